package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's activity under the name the code calls. It hands on to the
 * platform Activity, its fragment manager and its action bar.
 */
public class u extends Activity {

    /** The fragment manager. */
    public final FragmentManager e() {
        // A new wrapper is made on each call, unlike the support activity, which always returns
        // one manager.
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the theme has none. */
    public final a_2 f() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }
}
