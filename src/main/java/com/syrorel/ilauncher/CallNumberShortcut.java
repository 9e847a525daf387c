/*
 * Places a phone call to the number held in data, which ShortcutFactory fills from a recent
 * call-log entry.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrorel.alauncher.view.LauncherItem;

public class CallNumberShortcut extends TouchShortcut {
	public CallNumberShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		callNumber();
	}

	private void callNumber() {
		// For a data value of 5551234 the URI is tel:5551234; ACTION_CALL starts the call directly
		// and needs the CALL_PHONE permission.
		Uri uri = Uri.parse("tel:" + data);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		context.startActivity(intent);
	}

}
