/*
 * Base class for every touch shortcut. It holds the context, launcher item, icon id, label and
 * optional data string as public fields, and its perform is an empty hook that subclasses
 * override.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.syrorel.alauncher.view.LauncherItem;

public class TouchShortcut {
    public Context context;
    public LauncherItem item;
    public int iconRes;
    public String title;
    public String data;

    public TouchShortcut(Context context,LauncherItem item,int iconRes,String title,String data){
        init(context, item,iconRes,title,data);
    }

    public void perform(){
    }

    /**
     * The constructor delegates here, and a later call reassigns all five fields at once.
     */
    public void init(Context context,LauncherItem item,int iconRes,String title,String data){
        this.context=context;
        this.item=item;
        this.iconRes=iconRes;
        this.title=title;
        this.data=data;
    }
}
