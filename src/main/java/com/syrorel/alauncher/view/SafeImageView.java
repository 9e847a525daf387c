/*
 * Wraps ImageView drawing so that a RuntimeException thrown while drawing is logged as a warning
 * and the frame carries on without the image.
 */
package com.syrorel.alauncher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

/**
 * An ImageView that draws nothing, instead of crashing, when its bitmap has been recycled.
 */
public class SafeImageView extends ImageView {
    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            Log.w("SafeImageView", "image not drawn", e);
        }
    }
}
