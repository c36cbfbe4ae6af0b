package android.support.v4.app;

/**
 * Stand-in for the support library's fragment manager, which the code reaches only through u.e().
 * It hands on to the platform FragmentManager.
 */
public final class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public ap a() {
        return new ap(manager.beginTransaction());
    }

    /** The fragment added under the tag, or null. */
    public t a(String tag) {
        return (t) manager.findFragmentByTag(tag);
    }
}
