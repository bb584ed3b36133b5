// Stand-in for Umeng update (com.umeng.update), not served by Maven Central. There is no update service here,
// so every check answers the update listener, on the main thread, with status 1 ("no update").
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    /** The automatic check. The answer is posted, so a listener set right after this call receives it. */
    public static void update(Context context) {
        check();
    }

    /** The check the user asks for. */
    public static void forceUpdate(Context context) {
        check();
    }

    /** Only called for an available update, which this stand-in never reports; so it shows nothing. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse(false));
                }
            }
        });
    }
}
