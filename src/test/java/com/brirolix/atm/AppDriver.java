package com.brirolix.atm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

import java.util.concurrent.Callable;

/** Drives the app under Robolectric as a user would: runs the main looper while the backend answers. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Registers the phone at the backend for this install and keeps the login as LoginActivity does,
     * past the first-run guide. The backend must be started. Returns the token.
     */
    public static String signIn(String phone) {
        Context context = RuntimeEnvironment.getApplication();
        String device = "&Duuid=" + PrefsUtil.getDeviceId(context);
        StubServer.call("/App/M_CheZhu/SendYanZhengMa4Reg?ShouJiHao=" + phone + device);
        String reply = StubServer.call("/App/M_CheZhu/Reg?ShouJiHao=" + phone + device + "&YanZhengMa=" + StubServer.lastSmsCode(phone) + "&X=0&Y=0");
        String token = reply.replaceAll(".*\"Token\":\"([^\"]*)\".*", "$1");
        PrefsUtil.putPref(context, "ShouJiHao", phone);
        PrefsUtil.putPref(context, "Token", token);
        PrefsUtil.putPref(context, "RenZhengZT", "0");
        AppUtils.markNotFirstRun(context);
        return token;
    }

    /** Runs the main looper for ms of real time, advancing the app's clock with it. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not reached");
                }
                run(50);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClassName("com.brirolix.atm", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the next screen the activity started, or null. */
    public static Intent nextIntent(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** Starts the next screen the activity opened, waiting for it to be opened. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) {
        final Intent[] found = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = nextIntent(from);
                return found[0] != null;
            }
        });
        try {
            Class<T> type = (Class<T>) Class.forName(found[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, found[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible text views on the screen, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
