/*
 * Lets the user bind a new phone number through two form posts. requestCode sends the new number
 * to ask for a verification code. submitChange sends the number together with the typed code.
 * Click listeners in this package call these methods and disable their own buttons, and
 * resetCountdown enables the send-code button again. setupView installs a Handler backed by
 * ChangePhoneHandler.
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

public class ChangePhoneWthNewPhoneActivity extends BaseActivity
{

    /**
     * Starts disabled; resetCountdown is the method in this class that enables it again.
     */
    Button sendCodeButton;

    /**
     * Overwritten from newPhoneInput on every requestCode or submitChange call, even when the
     * input is empty.
     */
    String newPhone;
    EditText newPhoneInput;
    private EditText codeInput;

    Button submitButton;

    /**
     * Seconds left before another code can be requested; resetCountdown sets it back to 60.
     */
    int countdownSeconds = 60;
    boolean countingDown = false;
    Timer countdownTimer;

    /**
     * 获取界面控件
     */
    private void initViews()
    {
        TextView titleText = (TextView) findViewById(R.id.tv_header_title);
        titleText.setText("换绑手机");

        ImageView closeImage = (ImageView) findViewById(R.id.iv_header_close);
        closeImage.setImageResource(R.drawable.close_normal);
        closeImage.setOnClickListener(new CloseClickListener(this));

        // 发送验证码按钮
        sendCodeButton = (Button) findViewById(R.id.bt_change_phone_send_code);
        sendCodeButton.setEnabled(false);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

        // 新手机号输入框
        newPhoneInput = (EditText) findViewById(R.id.et_change_phone_phone);
        newPhoneInput.addTextChangedListener(new NewPhoneTextWatcher(this));

        // 提交按钮
        submitButton = (Button) findViewById(R.id.bt_change_phone_submit);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new SubmitClickListener(this));

        // 验证码输入框
        codeInput = (EditText) findViewById(R.id.et_change_phone_code);
        codeInput.addTextChangedListener(new CodeTextWatcher(this));
    }


    /**
     * 设置页面布局和获取控件
     *
     * @param savedInstanceState
     *         保存数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_second);

        initViews();
    }

    /**
     * 提交换绑手机号的更改
     */
    final void submitChange()
    {
        String code = codeInput.getText().toString();
        newPhone = newPhoneInput.getText().toString();

        // If either field is empty, a toast is shown and no request is made; nothing beyond
        // emptiness is checked here.
        if (code.isEmpty() || newPhone.isEmpty())
        {
            Toaster.showToast(getApplicationContext(), "手机号或验证码输入不能为空！");
        } else
        {
            // Each form field is named in keys, so the two names added here match the two entries
            // put into values below.
            ArrayList<String> keys = PrefsUtil.getRequestKeys();
            keys.add("XinShouJiHao");
            keys.add("YanZhengMa");

            Map<String, String> values = PrefsUtil.getAuthParams(this);
            values.put("XinShouJiHao", newPhone);
            values.put("YanZhengMa", code);

            // The integer 10001 tags this submit post; requestCode uses 10002, so the two posts
            // carry different codes.
            HttpHelper.postFormWithHandler("https://api.carowner.example/App/M_CheZhu/ChangeShouJiHao", keys, values, this, 10001);
        }
    }

    /**
     * 重置倒计时控件
     */
    final void resetCountdown()
    {
        // No timer yet when the first code request fails.
        if (countdownTimer != null)
        {
            // Cancelling first stops further ticks from overwriting the button text after it is
            // reset.
            countdownTimer.cancel();
        }
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("获取验证码");
        countdownSeconds = 60;
    }

    /**
     * 请求验证码，调用服务器接口
     */
    final void requestCode()
    {
        newPhone = newPhoneInput.getText().toString();
        // Only emptiness is checked here; SendCodeClickListener checks the number's format before
        // calling.
        if (newPhone.isEmpty())
        {
            Toaster.showToast(getApplicationContext(), "手机号输入不能为空！");
        } else
        {
            ArrayList<String> keys = PrefsUtil.getRequestKeys();
            keys.add("XinShouJiHao");

            Map<String, String> values = PrefsUtil.getAuthParams(this);
            values.put("XinShouJiHao", newPhone);

            HttpHelper.postFormWithHandler("https://api.carowner.example/App/M_CheZhu/SendYanZhengMa4ChangeShouJiHao", keys, values, this, 10002);
        }
    }

    @Override
    protected void setupView()
    {
        // The callback is a ChangePhoneHandler bound to this activity, stored in the handler field
        // from BaseActivity.
        handler = new Handler(new ChangePhoneHandler(this));
    }
}
