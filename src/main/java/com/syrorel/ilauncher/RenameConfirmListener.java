/*
 * Applies the text typed in the rename dialog as the item's new title and, when the item has app
 * info, stores it through AppInfo.update.
 */
package com.syrorel.ilauncher;

import android.content.DialogInterface;
import android.widget.EditText;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.utils.Analytics;

class RenameConfirmListener implements DialogInterface.OnClickListener {
	private final EditText editText;
	RenameAppShortcut owner=null;

	RenameConfirmListener(RenameAppShortcut owner,EditText editText){
		this.owner=owner;
		this.editText = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String value = editText.getText().toString();
		// An empty entry returns early and leaves the item and its stored title unchanged.
		if (value == null || value.equals("")) {
			return;
		}

		AppInfo appInfo = owner.item.getAppInfo();
		// The item title changes even without app info; only the stored update and the event need
		// it.
		owner.item.setTitle(value);
		if (appInfo != null) {
			appInfo.title = value;
			AppInfo.update(owner.context, appInfo);
			Analytics.logEvent("3D_TOUCH_APP_RENAME_APPLY");
		}
	}
}
