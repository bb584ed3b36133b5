/*
 * Login screen that signs in with a phone number and an SMS code. initViews starts both buttons
 * disabled and attaches text watchers, click listeners and an agreement checkbox listener, each a
 * separate class holding this activity. sendVerificationCode and register post forms through
 * HttpHelper with request codes 19002 and 19001. The handler that setupView builds around
 * LoginMessageHandler receives messages. saveUserInfo stores a UserInfoMessage in preferences, and
 * resetCountdown restores the code button.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class LoginActivity extends BaseActivity {
    CheckBox agreeCheckBox;
    /**
     * Seconds left on the code-button countdown; it begins at 60 and resetCountdown puts it back
     * to 60.
     */
    int countdownSeconds = 60;
    boolean countingDown = false;
    Timer countdownTimer;
    Button getCodeButton;
    EditText codeInput;
    EditText phoneInput;
    Button registerButton;
    /**
     * Phone number captured when a code is requested; register sends this value, not whatever
     * phoneInput holds later.
     */
    private String phone;

    /**
     * RenZhengZT written here is the value MainItemClickListener and MoreQiYongItemClickListener
     * later switch on. ShouJiHao comes from the phone captured at code request, not from the
     * reply, and FirstRequest is always written as "1".
     */
    final void saveUserInfo(UserInfoMessage userInfoMessage) {
        PrefsUtil.putPref(getApplicationContext(), "Token", userInfoMessage.getToken());
        PrefsUtil.putPref(getApplicationContext(), "RenZhengZT", userInfoMessage.getRenZhengZT());
        PrefsUtil.putPref(getApplicationContext(), "ZhiFuBaoZhangHao", userInfoMessage.getZhiFuBaoZhangHao());
        PrefsUtil.putPref(getApplicationContext(), "SFYuYinTiXing", userInfoMessage.getSFYuYinTiXing());
        PrefsUtil.putPref(getApplicationContext(), "XingMing", userInfoMessage.getXingMing());
        PrefsUtil.putPref(getApplicationContext(), "GGTime", userInfoMessage.getGGTime());
        PrefsUtil.putPref(getApplicationContext(), "FirstRequest", "1");
        PrefsUtil.putPref(getApplicationContext(), "macaddress", userInfoMessage.getMacAddress());
        PrefsUtil.putPref(getApplicationContext(), "ShouJiHao", this.phone);
    }

    final void resetCountdown() {
        // A cancelled java.util.Timer cannot schedule again, so the next countdown needs a new
        // Timer. The null check covers a reset before any countdown has run.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        this.getCodeButton.setEnabled(true);
        this.getCodeButton.setText("获取验证码");
        this.countdownSeconds = 60;
    }

    @Override
    protected void setupView() {
        // The handler field is inherited from BaseActivity; here it is built around
        // LoginMessageHandler.
        this.handler = new Handler(new LoginMessageHandler(this));
    }

    private void initViews() {
        ((TextView) findViewById(R.id.titlebar_title)).setText("登录");
        this.getCodeButton = (Button) findViewById(R.id.login_button_get_check_code);
        this.getCodeButton.setEnabled(false);
        this.getCodeButton.setOnClickListener(new SendCodeClickListener(this));
        this.phoneInput = (EditText) findViewById(R.id.login_phone_number);
        // PhoneTextWatcher and CodeTextWatcher hold this activity, so they can reach getCodeButton
        // and registerButton directly.
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        this.codeInput = (EditText) findViewById(R.id.login_input_code);
        this.codeInput.addTextChangedListener(new CodeTextWatcher(this));
        this.registerButton = (Button) findViewById(R.id.login_button_register);
        this.registerButton.setEnabled(false);
        this.registerButton.setOnClickListener(new LoginSubmitListener(this));
        ((TextView) findViewById(R.id.agreement_textview)).setOnClickListener(new AgreementLinkListener(this));
        this.agreeCheckBox = (CheckBox) findViewById(R.id.check_agreement);
        this.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    final void sendVerificationCode() {
        this.phone = this.phoneInput.getText().toString();
        // Only an empty field is refused here; the post goes out without any format or length
        // check.
        if (this.phone.isEmpty()) {
            Toaster.showToast(getApplicationContext(), "手机号输入不能为空！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ShouJiHao", this.phone);
        params.put("Duuid", PrefsUtil.getDeviceId(getApplicationContext()));
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ShouJiHao");
        keys.add("Duuid");
        // Passes this activity and request code 19002; register uses 19001, so the two requests
        // differ by code.
        HttpHelper.postFormWithHandler("https://a.service.example/App/M_CheZhu/SendYanZhengMa4Reg", keys, params, this, 19002);
    }

    final void register() {
        Map<String, String> params = new HashMap<>();
        // Uses the phone saved by sendVerificationCode; if register runs before any code request,
        // this value is null.
        params.put("ShouJiHao", this.phone);
        params.put("Duuid", PrefsUtil.getDeviceId(this));
        params.put("YanZhengMa", this.codeInput.getText().toString());
        params.put("X", "0");
        params.put("Y", "0");
        ArrayList<String> keys = new ArrayList<>();
        keys.add("ShouJiHao");
        keys.add("Duuid");
        keys.add("YanZhengMa");
        keys.add("X");
        keys.add("Y");
        HttpHelper.postFormWithHandler("https://a.service.example/App/M_CheZhu/Reg", keys, params, this, 19001);
    }

    final void openRegisterAgreement() {
        Intent intent = new Intent(this, AgreementActivity.class);
        // AgreementActivity reads this ordinal from the flag_name extra to choose the registration
        // agreement page.
        intent.putExtra("flag_name", DialogFlag.FLAG_ZHUCEXIEYI.ordinal());
        startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_startup_login);
        initViews();
    }

    public void onBackPressed() {
        // The analytics SDK is told the process is ending before System.exit(0) terminates it,
        // after the normal back handling.
        MobclickAgent.onKillProcess(this);
        super.onBackPressed();
        System.exit(0);
    }
}
