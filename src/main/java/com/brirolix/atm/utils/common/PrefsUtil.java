package com.brirolix.atm.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PrefsUtil {
    private static final String PREFS_NAME = "config";
    private static final String KEY_DEVICE_ID = "deviceid";
    /** The account's keys; the first-run flag, keepscreenon and the device id are kept on logout. */
    private static final String[] USER_KEYS = {"Token", "ShouJiHao", "RenZhengZT", "ZhiFuBaoZhangHao",
            "SFYuYinTiXing", "XingMing", "GGTime", "FirstRequest", "macaddress", "leibie"};

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" for a key never set. */
    public static String getPref(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** A null value is stored as "". */
    public static void putPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value == null ? "" : value).commit();
    }

    /** The Duuid sent to the server: made once and kept for later launches. */
    public static String getDeviceId(Context context) {
        String id = getPref(context, KEY_DEVICE_ID);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            putPref(context, KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** The names of the auth fields every request carries; a new list each call. */
    public static ArrayList<String> getRequestKeys() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ShouJiHao");
        keys.add("Duuid");
        keys.add("Token");
        return keys;
    }

    /** The values of the auth fields named by getRequestKeys; a new map each call. */
    public static Map<String, String> getAuthParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("ShouJiHao", getPref(context, "ShouJiHao"));
        params.put("Duuid", getDeviceId(context));
        params.put("Token", getPref(context, "Token"));
        return params;
    }

    /** The phone number with its middle digits hidden, e.g. 138****5678. */
    public static String getMaskedPhone(Context context) {
        return mask(getPref(context, "ShouJiHao"));
    }

    /** The Alipay account (a phone number or an email) with its middle hidden. */
    public static String getMaskedAccount(Context context) {
        String account = getPref(context, "ZhiFuBaoZhangHao");
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            return name.substring(0, Math.min(3, name.length() - 1)) + "****" + account.substring(at);
        }
        return mask(account);
    }

    private static String mask(String text) {
        if (text.length() < 8) {
            return text;
        }
        return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
    }

    public static void logout(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }
}
