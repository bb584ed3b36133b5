package com.brirolix.atm.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.brirolix.atm.activities.others.LoginActivity;
import com.brirolix.atm.base.ErrorMessages;
import com.brirolix.atm.utils.ui.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AppUtils {
    private static final String KEY_NOT_FIRST_RUN = "notfirstrun";

    /**
     * Shows the text for an error code (999's text for a code without one). For 101, 102 and 104
     * the login is no longer valid, so it is cleared and the login screen opens.
     */
    public static void handleErrorCode(Activity activity, int err) {
        if (ErrorMessages.errorMessages == null) {
            ErrorMessages.initErrorMessages();
        }
        String text = ErrorMessages.errorMessages.get(err);
        if (text == null) {
            text = ErrorMessages.errorMessages.get(999);
        }
        Toaster.showToast(activity.getApplicationContext(), text);
        if (err == 101 || err == 102 || err == 104) {
            PrefsUtil.logout(activity);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /** The app's working folder on external storage, made again on each call. */
    public static File getSdCardDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /** The flag is not one of the account's prefs, so it survives a logout. */
    public static boolean isFirstRun(Context context) {
        return !"1".equals(PrefsUtil.getPref(context, KEY_NOT_FIRST_RUN));
    }

    public static void markNotFirstRun(Context context) {
        PrefsUtil.putPref(context, KEY_NOT_FIRST_RUN, "1");
    }

    public static boolean isCredentialsMissing(Context context) {
        return PrefsUtil.getPref(context, "ShouJiHao").isEmpty() || PrefsUtil.getPref(context, "Token").isEmpty();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** Splits an amount such as "12.34" into {"12", "34"}; always two parts, the fraction at least two digits. */
    public static String[] splitAmount(String amount) {
        String whole = "0";
        String fraction = "00";
        if (amount != null) {
            int dot = amount.indexOf('.');
            String w = dot < 0 ? amount : amount.substring(0, dot);
            String f = dot < 0 ? "" : amount.substring(dot + 1);
            if (!w.isEmpty()) {
                whole = w;
            }
            fraction = (f + "00").substring(0, Math.max(2, f.length()));
        }
        return new String[]{whole, fraction};
    }

    /** The JPEG quality for an image of the given size in MiB: the bigger, the lower, from 90 down to 20. */
    public static int getQualityForLevel(int level) {
        int quality = 100 - level * 2;
        return Math.max(20, Math.min(90, quality));
    }

    /** Writes the bitmap as a JPEG into getSdCardDir and returns the file's absolute path. */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, int quality) {
        File file = new File(getSdCardDir(context), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** In px. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /** "id1,id2,..." with no trailing comma. */
    public static String joinWithComma(ArrayList<String> ids) {
        StringBuilder joined = new StringBuilder();
        for (String id : ids) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(id);
        }
        return joined.toString();
    }
}
