package com.Tellaza.Rajesh.Audio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Storage permission check shared by the list fragments.
 */
public class Utility {
    static final int REQUEST_READ_STORAGE = 123;

    /**
     * True when reading storage is granted; otherwise asks the user for it and is false. The
     * answer reaches MainActivity.onRequestPermissionsResult.
     */
    public static boolean checkPermission(Context context) {
        String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_READ_STORAGE);
        return false;
    }
}
