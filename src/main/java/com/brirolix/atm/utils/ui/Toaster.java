package com.brirolix.atm.utils.ui;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    /** Shows a short toast; a null text shows nothing. */
    public static void showToast(Context context, String text) {
        if (text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
