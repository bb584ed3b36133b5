/*
 * Base activity that lets subclasses build their layout in one hook, reports pause and resume to
 * the Umeng analytics agent, and applies the stored keep-screen-on preference each time it
 * resumes.
 */
package com.brirolix.atm.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.brirolix.atm.utils.common.PrefsUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
    /**
     * Handler that dialog listeners post to. DismissAndNotifyListener sends it message -1, so it
     * must be non-null by the time that listener fires.
     */
    public Handler handler;

    /**
     * 动态初始化页面布局，由子类重写
     */
    protected void setupView() {}

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        String keepScreenOn = PrefsUtil.getPref(getApplicationContext(), "keepscreenon");
        // A missing or empty preference is stored as "1", so the screen stays on by default.
        if (keepScreenOn == null || keepScreenOn.isEmpty()) {
            PrefsUtil.putPref(getApplicationContext(), "keepscreenon", "1");
        }
        if (PrefsUtil.getPref(getApplicationContext(), "keepscreenon").equals("1")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
