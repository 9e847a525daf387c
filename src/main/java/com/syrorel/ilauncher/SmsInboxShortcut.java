/*
 * Opens a message composer addressed to the sender in data, which ShortcutFactory fills from an
 * inbox row's address while the title holds the message body.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrorel.alauncher.view.LauncherItem;

public class SmsInboxShortcut extends TouchShortcut {
	public SmsInboxShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		composeSms();
	}

	private void composeSms() {
		Uri uri;

		// A null address yields a bare smsto: URI instead of the text smsto:null.
		if (data != null)
			uri = Uri.parse("smsto:" + data);
		else
			uri = Uri.parse("smsto:");

		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		context.startActivity(intent);
	}

}
