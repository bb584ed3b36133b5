/*
 * Runs the home screen: onCreate builds the sliding menu and views, starts the push and update
 * checks, asks for version info, starts a one-minute heartbeat timer and takes a partial wake
 * lock. Each onResume posts requests for the home figures and the QiYong list. Replies come back
 * through MessageHandlerCallback, keyed by the tag passed to HttpHelper, and land in
 * onMainDynamicMessage or the list fields. A new home reply starts a 50 ms timer whose ticks,
 * handled as message 10005, step four on-screen counters toward their targets until all four
 * arrive. The wake lock and heartbeat are let go in onDestroy, or on a double back press before
 * the process exits.
 */
package com.brirolix.atm.activities.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.QiYongInfo;
import com.brirolix.atm.objects.messages.MainDynamicMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.igexin.sdk.PushManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MainActivity extends BaseActivity {

    /**
     * Inflates the drawer, fills the name and masked phone from preferences, and binds each drawer
     * row to the one shared listener, which switches on the view id. It also stores
     * menuNewCountImage, which setBadgeVisible toggles, so it has to run before the first home
     * reply is handled.
     */
    private View createMenuView() {
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.main_menu, null);
        // 新消息提示
        menuNewCountImage = (ImageView) v.findViewById(R.id.menu_new_count);
        // 用户信息
        TextView tv_XingMing = (TextView) v.findViewById(R.id.tv_XingMing);
        String XingMing = PrefsUtil.getPref(getApplicationContext(), "XingMing");
        // A missing or empty name hides the field instead of showing a blank line.
        if (XingMing == null || XingMing.isEmpty()) {
            tv_XingMing.setVisibility(View.GONE);
        } else {
            tv_XingMing.setVisibility(View.VISIBLE);
            tv_XingMing.setText(XingMing);
        }
        TextView tv_shouJiHao = (TextView) v.findViewById(R.id.tv_shoujihao);
        tv_shouJiHao.setText(PrefsUtil.getMaskedPhone(getApplicationContext()));
        // 资料
        RelativeLayout menu_userInfo = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_userinfo);
        menu_userInfo.setOnClickListener(menuClickListener);
        // 设置
        RelativeLayout menu_setting = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_setting);
        menu_setting.setOnClickListener(menuClickListener);
        // 广告设置
        RelativeLayout menu_adv_settings = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_advsettings);
        menu_adv_settings.setOnClickListener(menuClickListener);
        // 我的钱包
        RelativeLayout menu_mywallet = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_mywallet);
        menu_mywallet.setOnClickListener(menuClickListener);
        // 消息
        RelativeLayout menu_myMessage = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_message);
        menu_myMessage.setOnClickListener(menuClickListener);
        // 当前版本
        TextView tv_version = (TextView)v.findViewById(R.id.menu_tv_banbenhao);
        tv_version.setText("当前版本：V" + AppUtils.getVersionName(this));
        // 法律条款
        RelativeLayout menu_falvtiao = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_falvtiao);
        menu_falvtiao.setOnClickListener(menuClickListener);
        // 帮助
        RelativeLayout menu_help = (RelativeLayout)v.findViewById(R.id.menu_listview_layout_help);
        menu_help.setOnClickListener(menuClickListener);
        // 版本升级
        // 注意是LinearLayout不是RelativeLayout
        LinearLayout menu_banbenshengji = (LinearLayout)v.findViewById(R.id.menu_listview_layout_banbensehngji);
        menu_banbenshengji.setOnClickListener(menuClickListener);

        return v;
    }

    /**
     * One instance serves all drawer rows; it picks the target from the clicked view's id.
     */
    private View.OnClickListener menuClickListener = new MainMenuClickListener(this);

    private void initSlidingMenu() {
        // slidingMenu is read later by MenuToggleListener and onKeyDown, so this has to run before
        // either can fire.
        slidingMenu = new SlidingMenu(this);
        // Mode
        slidingMenu.setMode(SlidingMenu.LEFT);
        // Touch Mode
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // sets the width of the shadow
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        // sets a drawable for the shadow
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        // sets the behind width
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // sets the fade degree
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // set menu
        slidingMenu.setMenu(createMenuView());
    }

    /**
     * Registers with the push service and, if a client id is already available, uploads it at
     * once; a null id means nothing is sent from here. It then asks the update agent to check on
     * any network with full downloads, and hooks the dialog buttons and the check result to this
     * activity.
     */
    private void initPushAndUmeng() {
        // Push
        PushManager.getInstance().initialize(this.getApplicationContext());
        String cId = PushManager.getInstance().getClientid(MainActivity.this);
        if (null != cId) {
            uploadClientId(cId);
        }
        // Version update
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        // Setting the parameter false will turn off delta update function.
        // Umeng will re-download the whole apk from the server.
        UmengUpdateAgent.setDeltaUpdate(false);

        // 给版本升级UMengDialog添加按钮监听事件
        UmengUpdateAgent.setDialogListener(new UpdateDialogListener(this));

        // 获取友盟升级更新响应
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
    }

    /**
     * Sets the title and the drawer-toggle button, and stores newCountImage, which setBadgeVisible
     * needs before the first home reply.
     */
    private void initTopBar() {
        // set the Title
        TextView titleTextView = (TextView)findViewById(R.id.text_title_name);
        titleTextView.setText("云帆");

        // set the backImage
        ImageView backImage = (ImageView)findViewById(R.id.toobo_image_back);
        backImage.setImageResource(R.drawable.menu_img_row);
        backImage.setOnClickListener(new MenuToggleListener(this));

        // 消息提示
        newCountImage = (ImageView)findViewById(R.id.main_image_newmessage);
    }

    /**
     * Finds the four counter TextViews that startCountAnimation reads its start values from, wires
     * the more-list and wallet areas, and sets up the list adapter.
     */
    private void initViews() {
        // income
        incomeCountText = (TextView)findViewById(R.id.main_text_count_income);
        incomeAmountText = (TextView)findViewById(R.id.main_text_amount_income);
        // total
        totalCountText = (TextView)findViewById(R.id.main_text_count_total);
        totalAmountText = (TextView)findViewById(R.id.main_text_amount_total);
        // more qiyong
        LinearLayout moreQiYongLayout = (LinearLayout)findViewById(R.id.main_layout_moreqiyong);
        moreQiYongLayout.setOnClickListener(new MoreQiYongClickListener(this));
        // wallet
        RelativeLayout walletLayout = (RelativeLayout)findViewById(R.id.main_layout_myWallet_top);
        walletLayout.setOnClickListener(new WalletClickListener(this));
        // init list view which shows qiyong
        initQiYongList();
    }

    private void initUi() {
        // top bar
        initTopBar();
        initViews();
    }

    /**
     * Both requests are asynchronous and come back as messages 10006 and 10002, so the order of
     * the calls here does not fix the order of the results.
     */
    private void refreshData() {
        // 请求主页数据
        requestMainData();
        // 请求启用列表
        requestQiYongList();
    }

    /**
     * Reads RenZhengZT and prompts only when it is "0"; any other value shows nothing here. The
     * stored value must not be null, because equals is called on it.
     */
    final void checkRealNameStatus() {
        String shenHeZhuangTai = PrefsUtil.getPref(getApplicationContext(), "RenZhengZT");
        // 如果在显示主页时，实名认证还未通过，那么会弹出提示
        if (shenHeZhuangTai.equals("0")) {
            // 未提交
            UpdateDialogs.showNotAuthDialog(MainActivity.this);
        }
    }
    /**
     * Starts both lists empty, so a list exists before the first 10002 reply replaces them.
     */
    private void initQiYongList() {
        qiYongList = new ArrayList<QiYongInfo>();
        previewList = new ArrayList<QiYongInfo>();
        // listview
        ListView qiYongListView = (ListView)findViewById(R.id.main_listview_qiyong);
        qiYongAdapter = new MainQiYongAdapter(MainActivity.this);
        qiYongListView.setAdapter(qiYongAdapter);
    }

    /**
     * The reply is message 10002, which replaces qiYongList and previewList and refreshes the
     * adapter.
     */
    private void requestQiYongList() {
        ArrayList<String> bizParamNames = PrefsUtil.getRequestKeys();
        Map<String, String> authParamMap = PrefsUtil.getAuthParams(MainActivity.this);
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_ChaBo/QiYongList", bizParamNames,
                authParamMap, MainActivity.this, 10002);
    }

    /**
     * Tagged 10011. The reply either opens the version dialog or goes on to checkRealNameStatus.
     */
    private void requestVersionInfo() {
        ArrayList<String> keys = PrefsUtil.getRequestKeys();
        Map<String, String> authParams = PrefsUtil.getAuthParams(MainActivity.this);
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_Home/GetVersion",
                keys, authParams, MainActivity.this, 10011);
    }

    /**
     * Adds the ChaBoID name to the keys and its value to the map, then posts. The reply is message
     * 10007, which shows a toast on success.
     */
    void sendChaBo(QiYongInfo qiYongInfo) {
        ArrayList<String> keys = PrefsUtil.getRequestKeys();
        Map<String, String> authParams = PrefsUtil.getAuthParams(MainActivity.this);
        keys.add("ChaBoID");
        authParams.put("ChaBoID", qiYongInfo.getChaBoID());
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_ChaBo/SendChaBo",
                keys, authParams, MainActivity.this, 10007);
    }

    /**
     * Moves each of the four shown numbers one step toward its target and marks it done when it
     * gets there. Counts whose target is above 100 step by 5, others by 1; amounts always step by
     * 1. A step that would pass the target snaps onto it. For example, target 232 from 0 goes 5,
     * 10, ... 230, then 235 would pass 232, so it snaps to 232 and sets the flag. A target below
     * the shown value is reached at once: shown 300, target 230 gives 230 on the first tick.
     * Targets are parsed from the strings on every tick, so they must be int text.
     */
    final void tickCounters() {
        //-----------income
        // count
        if (Integer.valueOf(incomeValues[0]) > 100) {
            // Landing exactly on the target, for example 225 + 5 = 230, leaves the flag false
            // until the next tick, when the snap sets it.
            if (incomeCountShown + 5 > Integer.valueOf(incomeValues[0])) {
                incomeCountShown = Integer.valueOf(incomeValues[0]);
                finishedFlags[0] = true;
            } else {
                incomeCountShown += 5;
                finishedFlags[0] = false;
            }
        } else {
            if (incomeCountShown + 1 > Integer.valueOf(incomeValues[0])) {
                incomeCountShown = Integer.valueOf(incomeValues[0]);
                finishedFlags[0] = true;
            } else {
                incomeCountShown += 1;
                finishedFlags[0] = false;
            }
        }
        // amount.
        if (incomeAmountShown + 1 > Integer.valueOf(incomeValues[1])) {
            incomeAmountShown = Integer.valueOf(incomeValues[1]);
            finishedFlags[1] = true;
        } else {
            incomeAmountShown += 1;
            finishedFlags[1] = false;
        }

        showIncome(incomeCountShown, incomeAmountShown);

        //-------total
        // count
        if (Integer.valueOf(totalValues[0]) > 100) {
            if (totalCountShown + 5 > Integer.valueOf(totalValues[0])) {
                totalCountShown = Integer.valueOf(totalValues[0]);
                finishedFlags[2] = true;
            } else {
                totalCountShown += 5;
                finishedFlags[2] = false;
            }
        } else {
            if (totalCountShown + 1 > Integer.valueOf(totalValues[0])) {
                totalCountShown = Integer.valueOf(totalValues[0]);
                finishedFlags[2] = true;
            } else {
                totalCountShown += 1;
                finishedFlags[2] = false;
            }
        }
        // amount.
        if (totalAmountShown + 1 > Integer.valueOf(totalValues[1])) {
            totalAmountShown = Integer.valueOf(totalValues[1]);
            finishedFlags[3] = true;
        } else {
            totalAmountShown += 1;
            finishedFlags[3] = false;
        }
        showTotals(totalCountShown, totalAmountShown);

        //-----------check the flags
        boolean allDone = true;
        // The timer stops only when all four flags are true in the same tick. A finished counter
        // stays finished, because each later tick snaps it onto its target again.
        for (boolean flag : finishedFlags) {
            if (!flag) {
                allDone = false;
                break;
            }
        }
        // Clearing the field is what lets startCountAnimation and this check tell a stopped timer
        // from a running one.
        if (allDone && null != countTimer) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * Tagged 10006; the reply is parsed and passed to onMainDynamicMessage.
     */
    final void requestMainData() {
        ArrayList<String> bizKeys = PrefsUtil.getRequestKeys();
        Map<String, String> bizParamsMap = PrefsUtil.getAuthParams(getApplicationContext());
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_Home/GetMain",
                bizKeys, bizParamsMap, MainActivity.this, 10006);
    }

    /**
     * On err 0 it splits both server amounts into the two-part arrays that tickCounters reads
     * (index 0 is the count, 1 is the amount). It then restarts the animation toward them and sets
     * the badges from the new-message count. Any other err goes to the shared error handler and
     * leaves the counters as they were.
     */
    void onMainDynamicMessage(MainDynamicMessage mMainDynamicMessage) {
        int error = mMainDynamicMessage.getErr();
        if (0 == error) {
            // income
            incomeValues = AppUtils.splitAmount(mMainDynamicMessage.getShouRu());
            // total
            totalValues = AppUtils.splitAmount(mMainDynamicMessage.getLeiJiShouRu());
            startCountAnimation();

            setBadgeVisible(mMainDynamicMessage.getNewCount());
        } else {
            AppUtils.handleErrorCode(MainActivity.this, error);
        }
    }

    /**
     * Resets all flags and takes the numbers now on screen as start points, so a refresh animates
     * from the old figures rather than from zero. It replaces any running timer before making a
     * new one. The first tick is scheduled at once, then every 50 ms.
     */
    private void startCountAnimation() {
        // init the flags
        for (int i = 0; i < finishedFlags.length; i++) {
            finishedFlags[i] = false;
        }
        // init start numbers
        incomeCountShown = Integer.valueOf(incomeCountText.getText().toString());
        incomeAmountShown = Integer.valueOf(incomeAmountText.getText().toString());
        totalCountShown = Integer.valueOf(totalCountText.getText().toString());
        totalAmountShown = Integer.valueOf(totalAmountText.getText().toString());
        if (null != countTimer) {
            countTimer.cancel();
            countTimer = null;
        }
        countTimer = new Timer();
        countTimer.schedule(new CounterTickTask(this), 0, 50);
    }

    /**
     * Any positive count shows both the top-bar and drawer badges. Zero or a negative count hides
     * both but keeps their space, since INVISIBLE is used rather than GONE.
     */
    private void setBadgeVisible(int newCount) {
        if (newCount > 0) {
            newCountImage.setVisibility(View.VISIBLE);
            menuNewCountImage.setVisibility(View.VISIBLE);
        } else {
            newCountImage.setVisibility(View.INVISIBLE);
            menuNewCountImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When the amount target is exactly two characters with a leading zero, such as "05", each
     * shown value gets a "0" prefix. The ticks 3 and 5 then read "03" and "05", and the final text
     * matches the target.
     */
    private void showTotals(int countShown, int amountShown) {
        totalCountText.setText(String.valueOf(countShown));
        if (totalValues[1].matches("0[0-9]")) {
            totalAmountText.setText("0"+ String.valueOf(amountShown));
        } else {
            totalAmountText.setText(String.valueOf(amountShown));
        }
    }

    /**
     * Same leading-zero rule as showTotals, applied to the income figures.
     */
    private void showIncome(int countShown, int amountShown) {
        incomeCountText.setText(String.valueOf(countShown));
        if (incomeValues[1].matches("0[0-9]")) {
            incomeAmountText.setText("0"+ String.valueOf(amountShown));
        } else {
            incomeAmountText.setText(String.valueOf(amountShown));
        }
    }

    private void startHeartbeat() {
        // heartbeat begins ...
        heartbeatTimer = new Timer();
        // Runs MainRefreshTask at once and then every 60 000 ms, until cancelHeartbeat.
        heartbeatTimer.schedule(new MainRefreshTask(this), 0, 1000 * 60);
    }

    private void cancelHeartbeat() {
        // A second call does nothing, because the field is cleared after the first cancel.
        if (null != heartbeatTimer) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    private void uploadClientId(String cid) {
        // Each call starts a new thread, so the request is made off the UI thread.
        new Thread(new ClientIdUploadTask(MainActivity.this, cid)).start();
    }

    /**
     * Tells the analytics agent the process is ending and stops the heartbeat. It is used by
     * onDestroy, by the double back press and by the exit button of the update dialog.
     */
    final void cleanupOnExit() {
        MobclickAgent.onKillProcess(this);
        cancelHeartbeat();
    }

    @Override
    protected void setupView() {
        // Replies and counter ticks for this activity are all posted to this handler, so
        // MessageHandlerCallback is where their tags are handled.
        handler = new Handler(new MessageHandlerCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Main content view
        setContentView(R.layout.activity_main);

        // sliding menu
        initSlidingMenu();

        // init ui
        initUi();

        // init push and Umeng
        initPushAndUmeng();

        // version check
        requestVersionInfo();

        // begins heartbeat
        startHeartbeat();

        // acquire wake lock
        acquireWakeLock();
    }

    private void acquireWakeLock() {
        // Takes at most one partial wake lock, which keeps the CPU running with the screen off. A
        // call while the field is set does nothing.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "yunfan");
            wakeLock.acquire();
        }
    }

    final void releaseWakeLock() {
        // Releases only a held lock, then clears the field so acquireWakeLock can take a new one.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onDestroy() {
        // release the wake lock
        releaseWakeLock();

        cleanupOnExit();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retVal;
        // Back closes an open drawer; otherwise it takes two presses within 2000 ms to exit. A
        // first press at 10 000 ms gives 10 000 - 0 > 2000, so it toasts and records the time. A
        // second press at 11 500 ms is 1 500 ms later and ends the process. A handled back press
        // returns true, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {

            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle();
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toaster.showToast(getApplicationContext(), "再按一次后退键退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // System.exit ends the process without onDestroy, so the wake lock and cleanup
                    // are run by hand first.
                    releaseWakeLock();
                    cleanupOnExit();
                    System.exit(0);
                }
            }

            retVal = true;
        } else {
            retVal = super.onKeyDown(keyCode, event);
        }

        return retVal;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Umeng - onProfileSignIn - begin
        String shouJiHao = PrefsUtil.getPref(getApplicationContext(), "ShouJiHao");
        MobclickAgent.onProfileSignIn(shouJiHao);
        // Umeng - onProfileSignIn - end

        // 刷新数据
        refreshData();

        if (PrefsUtil.getPref(getApplicationContext(), "RenZhengZT").equals("2")) {
        }
    }


    /****************************************
     *              MEMBERS                 *
     ***************************************/
    SlidingMenu slidingMenu;
    /**
     * Counter views; their current text is the start point of each count animation.
     */
    private TextView incomeCountText;
    private TextView incomeAmountText;
    private TextView totalCountText;
    private TextView totalAmountText;
    private ImageView menuNewCountImage;
    private ImageView newCountImage;

    /**
     * Numbers now on screen, stepped by tickCounters toward incomeValues and totalValues.
     */
    private int incomeCountShown = 0;
    private int incomeAmountShown = 0;
    private int totalCountShown = 0;
    private int totalAmountShown = 0;
    // Indicates whether the counters reach the end
    private boolean[] finishedFlags = {false, false, false, false};
    /**
     * Two-part targets from the last successful home reply: index 0 is the count text and index 1
     * the amount text.
     */
    private String[] incomeValues;
    private String[] totalValues;
    // timer counting toward data
    private Timer countTimer;
    private Timer heartbeatTimer;

    private PowerManager.WakeLock wakeLock;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always toasts.
     */
    private long lastBackPressTime = 0;
    // Umeng
    boolean updateRequested = false;

    /**
     * previewList holds at most the first five items of qiYongList, as a subList view of it when
     * the list is longer.
     */
    List<QiYongInfo> previewList;
    ArrayList<QiYongInfo> qiYongList;
    MainQiYongAdapter qiYongAdapter;
    /**
     * A single toast reused for send results, so repeated results replace its text instead of
     * queueing new toasts.
     */
    Toast toast;

    long lastTapTime = 0;
}
