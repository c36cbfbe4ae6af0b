package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction under the name the code calls. It hands
 * on to the platform FragmentTransaction; a fragment put into a container replaces what it holds.
 */
public final class ap {
    private final FragmentTransaction transaction;

    ap(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public ap a(int containerId, t fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public ap a(int containerId, t fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
