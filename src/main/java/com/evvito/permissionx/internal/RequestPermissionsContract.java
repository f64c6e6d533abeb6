/*
 * Intent creation and result parsing are delegated to the AndroidX RequestMultiplePermissions
 * contract, with one step added in getSynchronousResult. That call comes before the system dialog.
 * When the inner contract has no immediate answer, the ungranted permissions are collected and
 * handed to rationaleHandler before the request proceeds.
 */
package com.evvito.permissionx.internal;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

import unnamed.RationaleHandler;

/**
 * Asks for several permissions at once. While the system asks, the rationale for the ones not
 * yet granted is shown at the top of the screen.
 */
public class RequestPermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    private final ActivityResultContracts.RequestMultiplePermissions request =
            new ActivityResultContracts.RequestMultiplePermissions();
    private final RationaleHandler rationaleHandler;

    public RequestPermissionsContract(RationaleHandler rationaleHandler) {
        this.rationaleHandler = rationaleHandler;
    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return request.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        SynchronousResult<Map<String, Boolean>> granted = request.getSynchronousResult(context, input);
        // A non-null result means every permission is already granted (an empty input also gives
        // one), so no rationale is shown and the request completes at once.
        if (granted == null) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : input) {
                // 0 is PackageManager.PERMISSION_GRANTED; anything else counts as not granted.
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    denied.add(permission);
                }
            }
            rationaleHandler.showRationaleDialog(denied.toArray(new String[0]));
        }
        return granted;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        return request.parseResult(resultCode, intent);
    }
}
