package android.support.v7.a;

import android.app.ActionBar;
import android.view.View;

/**
 * Stand-in for the support library's action bar under the name the code calls. It hands on to the
 * platform ActionBar.
 */
public final class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the display options. */
    public void b(int options) {
        bar.setDisplayOptions(options);
    }

    /** Inflates the custom view from a layout. */
    public void a(int layoutId) {
        bar.setCustomView(layoutId);
    }

    /** The custom view. */
    public View a() {
        return bar.getCustomView();
    }

    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void c() {
        bar.hide();
    }

    public void b() {
        bar.show();
    }
}
