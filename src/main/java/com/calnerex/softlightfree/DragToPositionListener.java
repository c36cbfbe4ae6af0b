/*
 * Drop handler on the fullscreen root that moves the dragged content view so its centre lands on
 * the drop point.
 */
package com.calnerex.softlightfree;

import android.view.DragEvent;
import android.view.View;

class DragToPositionListener implements View.OnDragListener {
    final FullscreenActivity activity;

    DragToPositionListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent drag) {
        switch (drag.getAction()) {
            case DragEvent.ACTION_DROP:
                View view = (View) drag.getLocalState();
                float x = drag.getX();
                float y = drag.getY();
                // Offsets by half the unscaled size. For example, a 200x100 view dropped at (500,
                // 800) gets x 400 and y 750.
                x -= view.getWidth() / 2;
                y -= view.getHeight() / 2;
                view.setX(x);
                view.setY(y);
                view.setVisibility(View.VISIBLE);
                break;

            // Restores visibility even when the drop lands outside the root.
            case DragEvent.ACTION_DRAG_ENDED:
                ((View) drag.getLocalState()).setVisibility(View.VISIBLE);
            default:
                break;

        }

        // Returning true for every action keeps this view receiving the rest of the drag.
        return true;
    }

}
