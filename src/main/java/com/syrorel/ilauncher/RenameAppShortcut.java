/*
 * Shows a dialog with a text field holding the item's current title, plus the item's icon.
 * Pressing Ok hands the typed text to RenameConfirmListener, which applies it. The analytics event
 * is logged right after the dialog is shown, whichever button is pressed later.
 */
package com.syrorel.ilauncher;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class RenameAppShortcut extends TouchShortcut {
	public RenameAppShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		showRenameDialog();
		Analytics.logEvent("3D_TOUCH_APP_RENAME");
	}

	private void showRenameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		View view = LayoutInflater.from(context).inflate(R.layout.dynamic_line_edit, null);
		final EditText edittext = (EditText) view.findViewById(R.id.edit_text);
		edittext.setHint(context.getString(R.string.folder_name));
		edittext.setText(item.getAppInfo().title);
		// Puts the cursor after the last character; a title of "Mail" gives selection index 4.
		edittext.setSelection(item.getAppInfo().title.length());

		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setImageBitmap(item.getAppInfo().iconBitmap);

		builder.setView(view);
		// The listener keeps this shortcut and the field, so it can read the text and reach item
		// and context when pressed; Cancel has no listener and only dismisses.
		builder.setPositiveButton("Ok", new RenameConfirmListener(this, edittext));
		builder.setNegativeButton(context.getString(R.string.cancel), null);

		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
