/*
 * Turns double-taps into system-bar toggles and long presses into a drag of the content view.
 */
package com.calnerex.softlightfree;

import android.content.ClipData;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FullscreenGestureListener
        extends GestureDetector.SimpleOnGestureListener {

    final FullscreenActivity activity;

    FullscreenGestureListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        activity.toggleControls();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // The clip data is empty. The view itself travels as local state, and
        // DragToPositionListener makes it visible again after the drop or the drag end.
        ClipData data = ClipData.newPlainText("", "");
        View.DragShadowBuilder shadowBuilder = new ColorShadowBuilder(activity, activity.contentView);
        activity.contentView.startDrag(data, shadowBuilder, activity.contentView, 0);
        activity.contentView.setVisibility(View.INVISIBLE);
    }
}
