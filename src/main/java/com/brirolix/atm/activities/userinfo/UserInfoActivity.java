/*
 * Shows the signed-in user's profile from stored preferences: the masked phone, the name, the
 * ZhiFuBaoZhangHao account state, the RenZhengZT status and a keep-screen-on switch, plus logout.
 * Each refresh method reads one preference and writes one view, so initViews must find that view
 * before calling it. onCreate registers a broadcast receiver and starts a one-second Timer running
 * UserInfoRefreshTask, and onDestroy undoes both. onActivityResult rereads the account after code
 * 10002 and the status after code 10003.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.others.LoginActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.Timer;

public class UserInfoActivity extends BaseActivity
{
    private TextView phoneText;
    private TextView alipayText;
    private TextView nameText;
    private TextView authStatusText;

    /**
     * Hidden whenever RenZhengZT reads "1", in initViews and in onResume; nothing in this class
     * shows it again.
     */
    private ImageView authBadge;

    // 记录开屏状态
    boolean keepScreenOn;

    /**
     * Created with the field so that the same instance is registered in onCreate and passed to
     * unregisterReceiver in onDestroy.
     */
    private BroadcastReceiver changePhoneReceiver = new UserInfoChangePhoneReceiver(this);

    private Timer refreshTimer;

    /**
     * 更新保持屏幕点亮状态
     *
     * @param imageView
     *         用于切换状态
     * @param status
     *         保持状态
     */
    final void updateKeepScreenOn(ImageView imageView, boolean status)
    {
        // Keeps three things in step: the switch image, the "keepscreenon" preference ("1" or "0")
        // and the window's FLAG_KEEP_SCREEN_ON.
        if (status)
        {
            imageView.setImageResource(R.drawable.on);
        } else
        {
            imageView.setImageResource(R.drawable.off);
        }
        PrefsUtil.putPref(getApplicationContext(), "keepscreenon", status ? "1" : "0");
        if (status)
        {
            // The flag applies only while this activity's window is showing.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 注册修改手机号之后的接收器
     */
    private void registerChangePhoneReceiver()
    {
        // Only broadcasts with exactly this action string reach changePhoneReceiver.
        IntentFilter filter = new IntentFilter("com.brirolix.toobo.changephone");
        registerReceiver(changePhoneReceiver, filter);
    }

    /**
     * 启动定时器定时刷新界面
     */
    private void startRefreshTimer()
    {
        refreshTimer = new Timer();
        // The first run is immediate (delay 0), then it repeats every 1000 ms on the Timer's own
        // thread, until onDestroy cancels it.
        refreshTimer.schedule(new UserInfoRefreshTask(this), 0, 1000);
    }


    /**
     * 获取界面控件
     */
    private void initViews()
    {
        TextView titleText = (TextView) findViewById(R.id.tv_header_title);
        titleText.setText("个人信息");

        ImageView backImageView = (ImageView) findViewById(R.id.iv_header_close);
        backImageView.setImageResource(R.drawable.close_normal);
        backImageView.setOnClickListener(new UserInfoBackListener(this));

        authBadge = (ImageView) findViewById(R.id.iv_profile_me_auth_badge);

        if (PrefsUtil.getPref(this, "RenZhengZT").equals("1"))
        {
            authBadge.setVisibility(View.INVISIBLE);
        }

        phoneText = (TextView) findViewById(R.id.tv_profile_me_phone);
        // Each refresh call comes right after its findViewById, because the refresh writes to that
        // view.
        refreshPhone();

        alipayText = (TextView) findViewById(R.id.rl_profile_me_alipay);
        refreshAlipay();

        nameText = (TextView) findViewById(R.id.tv_profile_me_name);
        refreshName();

        authStatusText = (TextView) findViewById(R.id.tv_profile_me_auth_status);
        refreshAuthStatus();

        RelativeLayout changePhoneLayout = (RelativeLayout) findViewById(R.id.rl_profile_me_change_phone);
        changePhoneLayout.setOnClickListener(new UserInfoChangePhoneListener(this));

        RelativeLayout changeAlipayLayout = (RelativeLayout) findViewById(R.id.rl_profile_me_bind_alia_p);
        changeAlipayLayout.setOnClickListener(new UserInfoBindZhiFuBaoListener(this));

        RelativeLayout authLayout = (RelativeLayout) findViewById(R.id.rl_profile_me_auth);
        authLayout.setOnClickListener(new UserInfoAuthListener(this));

        ImageView switchImage = (ImageView) findViewById(R.id.iv_profile_me_power_keep_switch);

        // A stored "1" or an empty value counts as on, so the switch starts on until "0" has been
        // saved.
        keepScreenOn = PrefsUtil.getPref(getApplicationContext(), "keepscreenon").equals("1") ||
                        PrefsUtil.getPref(getApplicationContext(), "keepscreenon").isEmpty() ||
                        PrefsUtil.getPref(getApplicationContext(), "keepscreenon") == null;

        // Called once here so that the image, the preference and the window flag match the stored
        // state before any click.
        updateKeepScreenOn(switchImage, keepScreenOn);
        switchImage.setOnClickListener(new UserInfoToggleListener(this, switchImage));

        RelativeLayout switchLayout = (RelativeLayout) findViewById(R.id.rl_profile_me_power_switch);
        switchLayout.setOnClickListener(new UserInfoToggleButtonListener(this, switchImage));

        Button logoutButton = (Button) findViewById(R.id.bt_profile_me_logout);
        logoutButton.setOnClickListener(new UserInfoLogoutListener(this));
    }

    final void goToLogin()
    {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task and makes LoginActivity its
        // root, so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    final void refreshPhone()
    {
        String phone = PrefsUtil.getPref(getApplicationContext(), "ShouJiHao");

        // Null and empty both leave the field blank; any other value shows
        // PrefsUtil.getMaskedPhone's version instead of the raw number.
        if (phone == null)
        {
            phoneText.setText("");
        } else if (phone.isEmpty())
        {
            phoneText.setText("");
        } else
        {
            phoneText.setText(PrefsUtil.getMaskedPhone(this));
        }
    }

    private void refreshName()
    {
        String name = PrefsUtil.getPref(getApplicationContext(), "XingMing");

        if (name == null)
        {
            nameText.setText("");
        } else if (name.isEmpty())
        {
            nameText.setText("");
        } else
        {
            nameText.setText(name);
        }
    }

    private void refreshAlipay()
    {
        String account = PrefsUtil.getPref(getApplicationContext(), "ZhiFuBaoZhangHao");

        // Colours are ARGB: 0xffff8903 (orange) for an unbound account and 0xff999999 (grey) for a
        // bound account, which is shown masked.
        if (account == null)
        {
            alipayText.setTextColor(0xffff8903);
            alipayText.setText("未绑定");
        } else if (account.isEmpty())
        {
            alipayText.setTextColor(0xffff8903);
            alipayText.setText("未绑定");
        } else
        {
            alipayText.setTextColor(0xff999999);
            alipayText.setText(PrefsUtil.getMaskedAccount(this));
        }
    }

    final void refreshAuthStatus()
    {
        String status = PrefsUtil.getPref(getApplicationContext(), "RenZhengZT");

        // Null, "0" and any unknown value all show the not-authenticated text in orange. "1" (in
        // progress) and "2" (passed) are grey, and "3" (failed) is red.
        if (status == null)
        {
            authStatusText.setTextColor(0xffff8903);
            authStatusText.setText("未认证");
        } else
        {
            switch (status)
            {
                case "0":
                    authStatusText.setTextColor(0xffff8903);
                    authStatusText.setText("未认证");
                    break;
                case "1":
                    authStatusText.setTextColor(0xff999999);
                    authStatusText.setText("认证中");
                    break;
                case "2":
                    authStatusText.setTextColor(0xff999999);
                    authStatusText.setText("认证通过");
                    break;
                case "3":
                    authStatusText.setTextColor(0xffff0000);
                    authStatusText.setText("认证不通过");
                    break;
                default:
                    authStatusText.setTextColor(0xffff8903);
                    authStatusText.setText("未认证");
                    break;
            }
        }
    }

    @Override
    protected void setupView()
    {
        handler = new Handler(new UserInfoHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not RESULT_OK, changes nothing.
        if (requestCode == 10002 && resultCode == RESULT_OK)
        {
            refreshAlipay();
        }
        if (requestCode == 10003 && resultCode == RESULT_OK)
        {
            refreshAuthStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_me);

        initViews();
        registerChangePhoneReceiver();
        startRefreshTimer();
    }

    @Override
    protected void onDestroy()
    {
        // The receiver is unregistered and the timer cancelled before super.onDestroy, so both
        // stop with this activity. cancel does not interrupt a task run that is already in
        // progress.
        unregisterReceiver(changePhoneReceiver);
        refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 查看当前徽标是否显示
        if (PrefsUtil.getPref(getApplicationContext(), "RenZhengZT").equals("1"))
        {
            authBadge.setVisibility(View.INVISIBLE);
        }
    }
}
