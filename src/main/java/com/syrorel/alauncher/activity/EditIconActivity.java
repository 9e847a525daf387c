/*
 * Replaces an item's icon with an image the user picks. launch passes the item's package, class
 * and title as extras; onCreate opens a system image picker at once, and onActivityResult decodes
 * the image, scales it, stores it through AppInfo.update and broadcasts RESET_ACTION so the home
 * screen reloads. The activity shows no layout and finishes after the picker returns, whether or
 * not an image came back.
 */
package com.syrorel.alauncher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.view.LauncherItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The icon editor: the image the user picks becomes the item's icon.
 */
public class EditIconActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;

    public static void launch(Context context, LauncherItem item) {
        AppInfo app = item.getAppInfo();
        Intent intent = new Intent(context, EditIconActivity.class);
        intent.putExtra("package", app.packageName);
        intent.putExtra("class", app.className);
        intent.putExtra("title", app.title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap image = BitmapFactory.decodeStream(in);
                if (image != null) {
                    // A fresh AppInfo has no drawnIcon, so AppInfo.update always writes this icon;
                    // the extras rebuild the same package and class, hence the same file name as
                    // the item's own.
                    AppInfo app = new AppInfo();
                    app.packageName = getIntent().getStringExtra("package");
                    app.className = getIntent().getStringExtra("class");
                    app.title = getIntent().getStringExtra("title");
                    // Both sides become ICON_SIZE, so a 400 by 200 image is stretched to 96 by 96
                    // rather than cropped.
                    app.iconBitmap = Bitmap.createScaledBitmap(image, IconGenerator.ICON_SIZE, IconGenerator.ICON_SIZE, true);
                    AppInfo.update(this, app);
                    sendBroadcast(new Intent(Launcher.RESET_ACTION));
                }
            } catch (IOException e) {
                Log.e("EditIconActivity", "image not read", e);
            }
        }
        finish();
    }
}
