/*
 * Places a phone call to the number stored in data, which ShortcutFactory fills from a starred
 * contact.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrorel.alauncher.view.LauncherItem;

public class CallContactShortcut extends TouchShortcut {
	public CallContactShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		callContact();
	}

	private void callContact() {
		// Builds a tel: URI; ACTION_CALL starts the call directly instead of opening the dialer
		// and needs the CALL_PHONE permission.
		Uri uri = Uri.parse("tel:" + data);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		context.startActivity(intent);
	}

}
