/*
 * Builds a chooser of all activities that answer a HOME intent. onCreate turns each match into a
 * ResolverItem with an explicit intent, shows them through ResolverListAdapter and adds a global
 * layout listener to the list; updateLayout caps the list's height. A tap starts the chosen home
 * screen and closes the chooser.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.syrorel.alauncher.R;

import java.util.ArrayList;

/**
 * The app's own home chooser, for devices whose system chooser does not answer apps: lists every
 * home screen; a tap starts the chosen one.
 */
public class ResolverActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    static Resources resources;
    BaseAdapter adapter;
    View layoutTarget;
    ViewGroup.LayoutParams layoutParam;
    final ArrayList<ResolverItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_resolver);
        resources = getResources();

        PackageManager pm = getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Every activity matching ACTION_MAIN with CATEGORY_HOME is listed, with no filtering by
        // default or by package.
        for (ResolveInfo ri : pm.queryIntentActivities(home, 0)) {
            // The copy keeps the action and category and adds the exact component, so starting it
            // goes straight to that home screen instead of the system chooser.
            Intent intent = new Intent(home).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            items.add(new ResolverItem(this, ri, ri.loadLabel(pm), ri.activityInfo.packageName, intent));
        }

        ListView list = (ListView) findViewById(R.id.list);
        adapter = new ResolverListAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        layoutTarget = list;
        // These are the list's own params, so updateLayout changes them in place before handing
        // them back through setLayoutParams.
        layoutParam = list.getLayoutParams();
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ResolverLayoutListener(this, this));
    }

    Drawable loadIconForResolveInfo(ResolveInfo ri) {
        return ri.loadIcon(getPackageManager());
    }

    /**
     * Keeps the target, the list of homes, no taller than two thirds of the screen.
     */
    static void updateLayout(ResolverActivity activity, View target, ViewGroup.LayoutParams param) {
        // On a 1920-pixel-high screen the cap is 1280; integer math truncates, so 1000 gives 666.
        int maxHeight = activity.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // Only a list taller than the cap is changed; a shorter one keeps its height.
        if (target.getHeight() > maxHeight) {
            param.height = maxHeight;
            target.setLayoutParams(param);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(items.get(position).intent);
        finish();
    }
}
