/*
 * Shows the saved colour full-screen at the saved brightness. A double-tap toggles the system
 * bars, a pinch shrinks the colour area, and a long press drags it. Colour and brightness are read
 * from shared preferences. scaleX, scaleY and contentView are shared with ScaleGestureListener,
 * ColorShadowBuilder and the drag listeners. Hiding goes through hideRunnable 300 ms later, and
 * the first hide stores the auto-hide preference so later launches start hidden.
 */
package com.calnerex.softlightfree;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.u;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class FullscreenActivity extends u {
    private final Handler handler = new Handler();
    private final Runnable hideRunnable = new HideSystemUiRunnable(this);
    /**
     * Whether the system UI is currently shown.
     */
    private boolean controlsVisible;
    /**
     * Whether the auto-hide preference has already been saved.
     */
    private boolean ahideSaved;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Current scale of contentView, seeded from the view below; ScaleGestureListener only changes
     * it to values inside (0.1, 1).
     */
    float scaleX;
    float scaleY;
    View contentView;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //setting up view
        setContentView(R.layout.activity_fullscreen);
        android.support.v7.a.a_2 actionBar = f();
        if (actionBar != null) {
            actionBar.a(true);
        }

        //creating motion detectors
        gestureDetector = new GestureDetector(this, new FullscreenGestureListener(this));
        prefs = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
        findViewById(R.id.fullscreen_content).setBackgroundColor(prefs.getInt(getString(R.string.Preference_color), 0));
        //setting brightness
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The stored value is divided by 255; the default 100 gives about 0.39.
        layoutParams.screenBrightness = prefs.getInt(getString(R.string.Preference_bright), 100) / 255.f;
        getWindow().setAttributes(layoutParams);

        // Must be true before toggleControls below, so that call hides rather than shows.
        controlsVisible = true;
        contentView = findViewById(R.id.fullscreen_content);
        assert contentView != null;
        scaleX = contentView.getScaleX();
        scaleY = contentView.getScaleY();
        scaleDetector = new ScaleGestureDetector(
                this, new ScaleGestureListener(this));

        View dragAcceptor = findViewById(R.id.fullscreen_root);
        assert dragAcceptor != null;
        dragAcceptor.setOnDragListener(new DragToPositionListener(this));
        // Start hidden if auto-hide was saved before; otherwise this launch shows the navigation
        // hint.
        if (prefs.getBoolean(getString(R.string.Preference_ahide), false)) {
            ahideSaved = true;
            toggleControls();
        } else {
            ahideSaved = false;
            Toast.makeText(this, getString(R.string.navigation_hint), Toast.LENGTH_LONG).show();
        }
    }

    final void toggleControls() {
        if (controlsVisible)
            hideControls();
        else
            showControls();
    }

    private void hideControls() {
        android.support.v7.a.a_2 actionBar = f();
        if (actionBar != null)
            actionBar.c();
        controlsVisible = false;
        // hideRunnable applies the immersive flags 300 ms later; showControls removes it, so a
        // quick re-show is not undone.
        handler.postDelayed(hideRunnable, 300);
        // Only the first hide writes the preference; ahideSaved skips later writes.
        if (!ahideSaved) {
            prefs.edit().putBoolean(getString(R.string.Preference_ahide), true).apply();
            ahideSaved = true;
        }
    }

    @SuppressLint("InlinedApi")
    private void showControls() {
        android.support.v7.a.a_2 actionBar = f();
        if (actionBar != null)
            actionBar.b();
        // Keeps the full-screen layout flags so the content does not shift while the bars show.
        contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;
        handler.removeCallbacks(hideRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Both detectors see every event, so pinches and double-taps are tracked independently.
        gestureDetector.onTouchEvent(motionEvent);
        scaleDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
