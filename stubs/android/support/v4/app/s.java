package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.a.u;

/**
 * Stand-in for the support library's dialog fragment under the name the code calls. It hands on
 * to the platform DialogFragment; onAttach(Activity) reaches a(Activity) and onCreateDialog
 * reaches c(Bundle).
 */
public class s extends DialogFragment {

    public void a(Activity activity) {
    }

    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** Shows the dialog under the tag. */
    public final void a(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    public final Dialog a() {
        return getDialog();
    }

    public final String h() {
        return getTag();
    }

    public final Bundle i() {
        return getArguments();
    }

    public final void g(Bundle args) {
        setArguments(args);
    }

    public final u j() {
        return (u) getActivity();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }
}
