/*
 * Launch screen that decides where the app opens. onCreate sends a first run to the guide and a
 * run with missing credentials to login, and clears the SD card cache in both cases. Otherwise it
 * sends a token login request through HttpHelper. Each destination is reached by posting a
 * Runnable that starts the target activity and finishes this one after 3000 ms.
 */
package com.brirolix.atm.activities.others;

import android.os.Bundle;
import android.os.Handler;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.ErrorMessages;
import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    /**
     * Copies the login reply's fields into preferences and sets FirstRequest to "1". The Token
     * stored here is what requestTokenLogin reads on later launches.
     */
    void saveUserInfo(UserInfoMessage message) {
        PrefsUtil.putPref(getApplicationContext(), "Token", message.getToken());
        PrefsUtil.putPref(getApplicationContext(), "RenZhengZT", message.getRenZhengZT());
        PrefsUtil.putPref(getApplicationContext(), "ZhiFuBaoZhangHao", message.getZhiFuBaoZhangHao());
        PrefsUtil.putPref(getApplicationContext(), "SFYuYinTiXing", message.getSFYuYinTiXing());
        PrefsUtil.putPref(getApplicationContext(), "XingMing", message.getXingMing());
        PrefsUtil.putPref(getApplicationContext(), "GGTime", message.getGGTime());
        PrefsUtil.putPref(getApplicationContext(), "FirstRequest", "1");
        PrefsUtil.putPref(getApplicationContext(), "macaddress", message.getMacAddress());
    }

    /**
     * Maps a saved leibie to its target screen. A value that matches no case schedules no
     * navigation.
     */
    private void dispatchByCategory(String leibie) {
        if (leibie != null) {
            switch (leibie) {
                case "TiXian":
                    goToTiXianRecord(leibie);
                    break;
                case "CheZhuGuangGao":
                    goToAdvSettings(leibie);
                    break;
                case "RenZheng2":
                    goToAuthNotPass(leibie);
                    break;
                case "RenZheng1":
                    goToAuthSuccessed(leibie);
                    break;
                case "XiaoXi":
                    goToMessages(leibie);
                    break;
                case "ChaBo":
                    goToChaBoSettings(leibie);
                    break;
            }
        }
    }

    final void clearCache() {
        // Deletes the whole AppUtils SD card directory, the same one PictureSaveCallback writes
        // image.jpg into.
        AppUtils.deleteRecursive(AppUtils.getSdCardDir(getApplicationContext()));
    }

    private void goToTiXianRecord(String leibie) {
        // Each goTo method posts on a new Handler with the same 3000 ms delay, so the splash stays
        // visible that long whichever screen follows.
        new Handler().postDelayed(new TiXianRecordRunnable(this, leibie), 3000);
    }

    private void goToGuide() {
        new Handler().postDelayed(new SplashToViewPagerJump(this), 3000);
    }

    private void goToAdvSettings(String leibie) {
        new Handler().postDelayed(new AdvSettingsRunnable(this, leibie), 3000);
    }

    private void requestTokenLogin() {
        // Phone, token and device id come from preferences; X and Y are always sent as "0".
        String phone = PrefsUtil.getPref(getApplicationContext(), "ShouJiHao");
        String token = PrefsUtil.getPref(getApplicationContext(), "Token");
        String duuid = PrefsUtil.getDeviceId(getApplicationContext());
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ShouJiHao");
        keys.add("Duuid");
        keys.add("Token");
        keys.add("X");
        keys.add("Y");
        Map<String, String> params = new HashMap<>();
        params.put("ShouJiHao", phone);
        params.put("Duuid", duuid);
        params.put("Token", token);
        params.put("X", "0");
        params.put("Y", "0");
        String url = "https://server.example/App/M_CheZhu/DoLoginByToken";
        // keys lists the same five names as params. The call also passes this activity and the
        // code 10001.
        HttpHelper.postFormWithHandler(url, keys, params, this, 10001);
    }

    private void goToAuthSuccessed(String leibie) {
        new Handler().postDelayed(new AuthSuccessedRunnable(this, leibie), 3000);
    }

    final void dispatchSavedCategory() {
        String leibie = PrefsUtil.getPref(getApplicationContext(), "leibie");
        // The saved leibie is cleared before dispatch, so it drives navigation on one launch only.
        PrefsUtil.putPref(getApplicationContext(), "leibie", "");
        if (leibie == null || leibie.isEmpty()) {
            goToMain();
        } else
            dispatchByCategory(leibie);
    }

    private void goToAuthNotPass(String leibie) {
        new Handler().postDelayed(new AuthNotPassRunnable(this, leibie), 3000);
    }

    private void goToMain() {
        new Handler().postDelayed(new MainStartRunnable(this), 3000);
    }

    private void goToChaBoSettings(String leibie) {
        new Handler().postDelayed(new ChaBoSettingsRunnable(this, leibie), 3000);
    }

    private void goToMessages(String leibie) {
        new Handler().postDelayed(new SplashToMessageListJump(this, leibie), 3000);
    }

    final void jumpToLogin() {
        new Handler().postDelayed(new SplashToLoginJump(this), 3000);
    }

    @Override
    protected void setupView() {
        // Replaces the inherited handler with one whose callback is SplashMessageHandler bound to
        // this activity.
        handler = new Handler(new SplashMessageHandler(this));
    }

    @Override
    public void onBackPressed() {
        // Reports the process end to analytics; System.exit(0) then ends the whole process after
        // the normal back handling.
        MobclickAgent.onKillProcess(this);
        super.onBackPressed();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Error messages are set up before any request is sent.
        ErrorMessages.initErrorMessages();

        // A first run takes priority over missing credentials. Both of those paths clear the
        // cache, while the token path keeps it.
        if (AppUtils.isFirstRun(this)) {
            clearCache();
            goToGuide();
        } else if (AppUtils.isCredentialsMissing(this)) {
            clearCache();
            jumpToLogin();
        } else
            requestTokenLogin();
    }
}
