/*
 * Opens a message composer through ACTION_SENDTO with an smsto: URI; ShortcutFactory passes null
 * data, so its URI names no recipient.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syrorel.alauncher.view.LauncherItem;

public class SmsComposeShortcut extends TouchShortcut {
	public SmsComposeShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		composeSms();
	}

	private void composeSms() {
		Uri uri;

		// Data 5551234 gives smsto:5551234, and null gives a bare smsto: rather than smsto:null.
		if (data != null)
			uri = Uri.parse("smsto:" + data);
		else
			uri = Uri.parse("smsto:");

		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		context.startActivity(intent);
	}

}
