/*
 * Pinch handler that scales FullscreenActivity's contentView along one axis per event:
 * horizontally when the horizontal span is wider, otherwise vertically. It keeps the result in the
 * activity's scale fields.
 */
package com.calnerex.softlightfree;

import android.view.ScaleGestureDetector;

class ScaleGestureListener
        extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final FullscreenActivity activity;

    ScaleGestureListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (detector.getCurrentSpanX() > detector.getCurrentSpanY()) {
            // A new scale is applied only inside (0.1, 1). For example, 0.5 × 1.5 = 0.75 is taken,
            // but 0.8 × 1.5 = 1.2 leaves scaleX unchanged.
            if (activity.scaleX * detector.getScaleFactor() > 0.1f && activity.scaleX * detector.getScaleFactor() < 1) {
                activity.scaleX *= detector.getScaleFactor();
                activity.contentView.setScaleX(activity.scaleX);
            }
        } else {
            if (activity.scaleY * detector.getScaleFactor() > 0.1f && activity.scaleY * detector.getScaleFactor() < 1) {
                activity.scaleY *= detector.getScaleFactor();
                activity.contentView.setScaleY(activity.scaleY);
            }
        }
        return true;
    }
}
