/*
 * Exercises a camera permission request under Robolectric. ask() builds the request with a
 * rationale, registers a callback that stores the delivered PermissionResult, and returns the
 * request that the shadow activity recorded. Each test then feeds an outcome back through
 * onRequestPermissionsResult, using the recorded request code and permissions so that the builder
 * matches it to its own request. It then checks which dialog is shown and what result reached the
 * callback.
 */
package com.evvito.permissionx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PermissionBuilder;
import unnamed.PermissionResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * One-element array so the lambda in ask() can write the result; it stays null until a result
     * is delivered.
     */
    private final PermissionResult[] result = {null};

    private ShadowActivity.PermissionsRequest ask() {
        new PermissionBuilder(activity).permission(Manifest.permission.CAMERA).rationale("使用扫一扫功能需要使用相机权限")
                .request(r -> result[0] = r);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void aGrantedPermissionReachesTheCallerAndTheRationaleGoes() {
        ShadowActivity.PermissionsRequest request = ask();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals("使用扫一扫功能需要使用相机权限",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());

        // Passing 0 is PackageManager.PERMISSION_GRANTED for the one requested permission. The
        // shadow application is granted the permission too, so a later check of the permission
        // agrees with the reported result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        assertTrue(result[0].isGranted());
        assertFalse(rationale.isShowing());
    }

    @Test
    public void aPermanentlyDeniedPermissionOffersTheSettingsAndReportsTheDenial() {
        ShadowActivity.PermissionsRequest request = ask();
        // -1 is PackageManager.PERMISSION_DENIED, and the shadow application holds no grant. The
        // latest dialog is then the one that offers the settings, not the rationale.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(settings.getButton(DialogInterface.BUTTON_POSITIVE));
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the negative button, which delivers the
        // denied result to the callback.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(result[0].isGranted());
    }
}
