/*
 * Both public show methods build an argument bundle and route it through the private show, which
 * marks the dialog non-cancelable and adds it under one tag. onCreateDialog reads the bundle and
 * uses each given title, message or button text, falling back to resource strings for any key not
 * set.
 */
package com.pelnefen.game.fcm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * The play-time limit notice (防沉迷): a title, a message and one button that closes the game's
 * activity. It cannot be cancelled.
 */
public class FcmDialog extends DialogFragment {
    private static final String TAG = "fcm_dialog";

    /** The notice for play outside the allowed hours (timeSlot) or for used-up play time. */
    public static FcmDialog show(FragmentManager fm, boolean timeSlot) {
        // Only time_slot is set here, so the title, message and button all come from resources.
        Bundle args = new Bundle();
        args.putBoolean("time_slot", timeSlot);
        return show(fm, args);
    }

    public static FcmDialog showMessage(FragmentManager fm, String title, String message, String button) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("button", button);
        return show(fm, args);
    }

    private static FcmDialog show(FragmentManager fm, Bundle args) {
        FcmDialog dialog = new FcmDialog();
        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.show(fm, TAG);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // time_slot picks between the two default messages; when absent it reads false and the
        // workday text is used. An explicit message overrides either.
        int message = args.getBoolean("time_slot") ? R.string.leto_fcm_content_time : R.string.leto_fcm_content_workday;
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title", getString(R.string.leto_warm_tip)))
                .setMessage(args.getString("message", getString(message)))
                .setPositiveButton(args.getString("button", getString(R.string.leto_ok_to_exit)), (d, which) -> getActivity().finish())
                .create();
    }
}
