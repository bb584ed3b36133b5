/*
 * First step in changing the bound phone: the user enters the old number, requests a code, and
 * types it in. sendOldPhoneCode posts the old number as JiuShouJiHao, tagged 11002. verifyCode
 * posts the entered code as YanZhengMa, tagged 11001. Both methods read the phone field into phone
 * first. countdown, countingDown and countdownTimer hold the resend state that resetCountdown
 * restores.
 */
package com.brirolix.atm.activities.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public class ChangePhoneWithOriginalPhoneActivity extends BaseActivity {


    EditText phoneInput;
    Button getCodeButton;
    Timer countdownTimer;
    /**
     * Countdown value; resetCountdown puts it back to 60.
     */
    int countdown = 60;
    boolean countingDown = false;
    Button nextButton;
    private String phone;
    private EditText codeInput;

    private void initViews() {
        ((TextView) findViewById(R.id.pagetitle)).setText("换绑手机");
        ImageView back = (ImageView) findViewById(R.id.pageback);
        back.setImageResource(R.drawable.icon_back);
        back.setOnClickListener(new ChangePhoneBackClickListener(this));
        getCodeButton = (Button) findViewById(R.id.send);
        // Both the get-code button and the next button start disabled.
        getCodeButton.setEnabled(false);
        getCodeButton.setOnClickListener(new ChangePhoneCodeClickListener(this));
        phoneInput = (EditText) findViewById(R.id.phone);
        phoneInput.addTextChangedListener(new ChangePhoneNumberWatcher(ChangePhoneWithOriginalPhoneActivity.this));
        nextButton = (Button) findViewById(R.id.next);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new ChangePhoneNextClickListener(ChangePhoneWithOriginalPhoneActivity.this));
        codeInput = (EditText) findViewById(R.id.code);
        codeInput.addTextChangedListener(new ChangePhoneCodeWatcher(ChangePhoneWithOriginalPhoneActivity.this));
        TextView skip = (TextView) findViewById(R.id.skip);
        skip.setOnClickListener(new ChangePhoneSendCodeClickListener(ChangePhoneWithOriginalPhoneActivity.this));
    }

    final void verifyCode() {
        String code = codeInput.getText().toString();
        phone = phoneInput.getText().toString();
        // An empty phone or code gives a toast and sends nothing. Only the code is added to the
        // auth params; the phone is stored in phone but not sent.
        if (!code.isEmpty() && !phone.isEmpty()) {
            ArrayList<String> keys = PrefsUtil.getRequestKeys();
            keys.add("YanZhengMa");
            Map<String, String> params = PrefsUtil.getAuthParams(ChangePhoneWithOriginalPhoneActivity.this);
            params.put("YanZhengMa", code);
            HttpHelper.postFormWithHandler("https://api.service.example/App/M_CheZhu/YanZhengShouJiHao", keys, params, ChangePhoneWithOriginalPhoneActivity.this, 11001);
        } else {
            Toaster.showToast(getApplicationContext(), "手机号或验证码输入不能为空！");
        }
    }

    final void resetCountdown() {
        // The timer is null if no countdown has started, hence the check. Cancelling discards its
        // scheduled tasks before the button is re-enabled and relabelled.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        getCodeButton.setEnabled(true);
        getCodeButton.setText("获取验证码");
        countdown = 60;
    }

    final void sendOldPhoneCode() {
        phone = phoneInput.getText().toString();
        // An empty number shows a toast instead of sending a request.
        if (phone.isEmpty()) {
            Toaster.showToast(getApplicationContext(), "手机号输入不能为空！");
        } else {
            ArrayList<String> keys = PrefsUtil.getRequestKeys();
            keys.add("JiuShouJiHao");

            Map<String, String> params = PrefsUtil.getAuthParams(ChangePhoneWithOriginalPhoneActivity.this);
            params.put("JiuShouJiHao", phone);
            HttpHelper.postFormWithHandler("https://api.service.example/App/M_CheZhu/SendYanZhengMa4YanZhengShouJiHao", keys, params, ChangePhoneWithOriginalPhoneActivity.this, 11002);
        }
    }

    @Override
    protected void setupView() {
        // Backs this screen's handler with ChangePhoneResultHandler.
        handler = new Handler(new ChangePhoneResultHandler(ChangePhoneWithOriginalPhoneActivity.this));
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.module_bind_changephone_layout);
        // All views and listeners are wired only after the layout is set.
        initViews();
    }

}
