/*
 * Answers whether the storage permission is held and asks the user for it, against an activity
 * kept in a static field. The constructor must run before checkPermission, which is static but
 * reads that field, and each new instance replaces the activity for every caller.
 */
package com.solderia.bmwcoloring.activities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the storage permission of the creations screen: reading images from
 * Android 13 on, writing external storage before.
 */
public class PermissionActivity {
    private static final int REQUEST_CODE = 100;
    private static Activity activity;

    public PermissionActivity(Activity activity) {
        PermissionActivity.activity = activity;
    }

    /**
     * Both the check and the request go through here, so they always concern the same permission.
     */
    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static boolean checkPermission() {
        return ContextCompat.checkSelfPermission(activity, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        // The user's answer comes back to the stored activity's onRequestPermissionsResult under
        // request code 100.
        ActivityCompat.requestPermissions(activity, new String[]{storagePermission()}, REQUEST_CODE);
    }
}
