package com.calnerex.softlightfree;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The shadow follows the view's scale. For example, width 1080 at scaleX 0.5 gives 540, and the
 * int cast drops fractions.
 */
class ColorShadowBuilder extends View.DragShadowBuilder {

    final FullscreenActivity activity;

    private Drawable drawable;

    public ColorShadowBuilder(FullscreenActivity activity, View v) {
        super(v);

        this.activity = activity;
        drawable = new ColorDrawable(activity.contentView.getSolidColor());
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        // Scale the width of the shadow like the content view
        int width = (int) (getView().getWidth() * activity.scaleX);

        // Scale the height of the shadow like the content view
        int height = (int) (getView().getHeight() * activity.scaleY);

        // The center touch point matches DragToPositionListener, which centers the dropped view
        // under the finger.
        drawable.setBounds(0, 0, width, height);

        // Set the size for the ghost image's shadow
        shadowSize.set(width, height);

        // Set the position where the ghost image's shadow should be under the user's finger
        shadowTouchPoint.set(width / 2, height / 2);
    }

}
