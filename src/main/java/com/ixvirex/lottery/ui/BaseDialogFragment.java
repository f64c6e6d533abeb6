/*
 * Subclasses pass their content layout to DialogFragment and call showLoading and hideLoading
 * around requests. The loading dialog, a bare ProgressBar that cannot be cancelled, is created on
 * first use and reused afterwards. hideLoading before any show does nothing.
 */
package com.ixvirex.lottery.ui;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/** A dialog destination with its content layout, and a loading dialog over it while a request runs. */
public class BaseDialogFragment extends DialogFragment {
    private Dialog loading;

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new Dialog(requireContext());
            loading.setCancelable(false);
            loading.setContentView(new ProgressBar(requireContext()));
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public boolean isLoadingShowing() {
        return loading != null && loading.isShowing();
    }
}
