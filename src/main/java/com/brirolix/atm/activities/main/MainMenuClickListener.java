/*
 * Sends taps on the drawer rows to their screens by view id. The two settings rows open their
 * screens only when the stored RenZhengZT is "2"; "0" and "3" show their own dialogs, and any
 * other value shows the simple dialog. The version row sets updateRequested before forcing an
 * update check, so UpdateResponseListener knows to report an up-to-date result.
 */
package com.brirolix.atm.activities.main;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.others.AgreementActivity;
import com.brirolix.atm.activities.personalcenter.AdvSettingsActivity;
import com.brirolix.atm.activities.personalcenter.ChaBoSettingsActivity;
import com.brirolix.atm.activities.personalcenter.HelpActivity;
import com.brirolix.atm.activities.personalcenter.MessageListActivity;
import com.brirolix.atm.activities.personalcenter.MyWalletActivity;
import com.brirolix.atm.activities.userinfo.UserInfoActivity;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.umeng.update.UmengUpdateAgent;

class MainMenuClickListener implements View.OnClickListener {
    MainMenuClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here match no case and do nothing.
        switch (v.getId()) {
            case R.id.menu_listview_layout_userinfo: // 编辑用户信息
                Intent userInfoIntent = new Intent(activity, UserInfoActivity.class);
                activity.startActivity(userInfoIntent);
                break;
            case R.id.menu_listview_layout_setting: // 设置
                // 1. 审核通过之后才能进入到活动的设置页面 2. 审核过程中则无法进入
                switch (PrefsUtil.getPref(activity.getApplicationContext(), "RenZhengZT")) {
                    case "0": // 未提交
                        UpdateDialogs.showNotAuthDialog(activity);
                        break;
                    case "2": // 审核通过
                        Intent chaboSettingsIntent = new Intent(activity, ChaBoSettingsActivity.class);
                        activity.startActivity(chaboSettingsIntent);
                        break;
                    case "3": // 审核不通过
                        UpdateDialogs.showAuthNotPassDialog(activity);
                        break;
                    default: // 审核中
                        UpdateDialogs.showSimpleDialog(activity);
                        break;
                }
                break;
            case R.id.menu_listview_layout_advsettings:
                // Same gate as the settings row, leading to AdvSettingsActivity instead.
                switch (PrefsUtil.getPref(activity.getApplicationContext(), "RenZhengZT")) {
                    case "0": // 未提交
                        UpdateDialogs.showNotAuthDialog(activity);
                        break;
                    case "2": // 审核通过
                        Intent advSettingsIntent = new Intent(activity, AdvSettingsActivity.class);
                        activity.startActivity(advSettingsIntent);
                        break;
                    case "3": // 审核不通过
                        UpdateDialogs.showAuthNotPassDialog(activity);
                        break;
                    default: // 审核中
                        UpdateDialogs.showSimpleDialog(activity);
                        break;
                }
                break;
            case R.id.menu_listview_layout_mywallet:
                // 我的钱包
                Intent mywalletIntent = new Intent(activity, MyWalletActivity.class);
                activity.startActivity(mywalletIntent);
                break;
            case R.id.menu_listview_layout_message:
                // 消息
                Intent messageIntent = new Intent(activity, MessageListActivity.class);
                activity.startActivity(messageIntent);
                break;
            case R.id.menu_listview_layout_falvtiao:
                // 法律条款
                Intent falvtiao_intent = new Intent(activity, AgreementActivity.class);
                // AgreementActivity learns which text to show from the ordinal of
                // FLAG_FALVTIAOKUAN, so reordering DialogFlag changes the value sent.
                falvtiao_intent.putExtra("flag_name", DialogFlag.FLAG_FALVTIAOKUAN.ordinal());
                activity.startActivity(falvtiao_intent);
                break;
            case R.id.menu_listview_layout_help:
                // 帮助
                Intent help_intent = new Intent(activity, HelpActivity.class);
                activity.startActivity(help_intent);
                break;
            case R.id.menu_listview_layout_banbensehngji:
                // 版本升级
                activity.updateRequested = true;
                UmengUpdateAgent.forceUpdate(activity);
                break;
        }
    }

    MainActivity activity;
}
