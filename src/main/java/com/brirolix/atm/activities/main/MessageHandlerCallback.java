/*
 * Handles the messages posted to MainActivity's handler. Network replies are parsed from msg.obj
 * with Gson and applied to the activity, and message 10005 steps the counters. Each what value has
 * its own if, so one message runs at most one branch. Every path returns false, which lets the
 * Handler's own handleMessage run as well. Replies with err 0 update the screen; others go to
 * AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.objects.messages.MainDynamicMessage;
import com.brirolix.atm.objects.messages.QiYongListMessage;
import com.brirolix.atm.objects.messages.VersionInfoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class MessageHandlerCallback implements Handler.Callback {
    @Override
	public boolean handleMessage(Message msg) {
        // error message
        if (-1 == msg.arg1) {
            return false;
        }
        // 发送数据消息
        if (msg.what == 10007) {
            // Reply to sendChaBo: success shows the activity's shared toast.
            Type errType = new MainErrorMessageType(this).getType();
            ErrorMessage errInfo = new Gson().fromJson(String.valueOf(msg.obj), errType);
            if (errInfo.getErr() == 0) {
                // The first success creates the toast; later ones only change its text, so quick
                // repeated sends do not stack toasts.
                if (null == activity.toast) {
                    activity.toast = Toast.makeText(activity.getApplicationContext(), "数据发送成功！", Toast.LENGTH_SHORT);
                } else {
                    activity.toast.setText("数据发送成功！");
                }
                activity.toast.show();
            } else {
                AppUtils.handleErrorCode(activity, errInfo.getErr());
            }
        }
        if (msg.what == 10012) {
            // Works like 10011 below, but an empty version list or an up-to-date build shows the
            // notice dialog instead of the real-name prompt.
            Type versionInfoType = new MainVersionInfoType(this).getType();
            VersionInfoMessage mVersionInfoMessage = new Gson().fromJson(String.valueOf(msg.obj), versionInfoType);
            if (mVersionInfoMessage.getErr() == 0) {
                if (mVersionInfoMessage.getVerInfo().size() == 0) {
                    UpdateDialogs.showNoticeDialog(activity);
                    return false;
                }
                // 检查是否为最新版本
                if (mVersionInfoMessage.getVerInfo().get(0).getVersionCode() > AppUtils.getVersionCode(activity)) {
                    UpdateDialogs.showVersionDialog(activity, mVersionInfoMessage.getVerInfo().get(0));
                } else { // 检查公告
                    UpdateDialogs.showNoticeDialog(activity);
                }
            } else {
                AppUtils.handleErrorCode(activity, mVersionInfoMessage.getErr());
            }
        }

        // 定时刷新的消息
        if (msg.what == 10006) {
            // Home figures reply tagged by requestMainData; onMainDynamicMessage checks its err.
            Type type = new MainDynamicMessageType(this).getType();
            MainDynamicMessage mMainDynamicMessage = new Gson().fromJson(
                    String.valueOf(msg.obj), type);
            activity.onMainDynamicMessage(mMainDynamicMessage);
        }

        if (msg.what == 10005) {
            // Counter tick with no payload: one step of tickCounters.
            activity.tickCounters();
        }

        // 加载启用列表
        if (msg.what == 10002) {
            Type qiyongListMessageType = new MainQiYongListType(this).getType();
            QiYongListMessage qiyongListMessage = new Gson().fromJson(String.valueOf(msg.obj),
                    qiyongListMessageType);
            if (qiyongListMessage.getErr() == 0) {
                activity.qiYongList = qiyongListMessage.getQiYongList();
                // More than five items keeps a subList view of the first five as the preview, so 8
                // items give items 0 to 4. Five or fewer share the same list.
                if (activity.qiYongList.size()>5) {
                    activity.previewList = activity.qiYongList.subList(0, 5);
                } else {
                    activity.previewList = activity.qiYongList;
                }
            } else {
                AppUtils.handleErrorCode(activity, qiyongListMessage.getErr());
            }

            // The adapter is notified even after an error, when the lists keep their earlier
            // contents.
            activity.qiYongAdapter.notifyDataSetChanged();
        }

        // check the app version
        if (msg.what == 10011) {
            // Startup version check from requestVersionInfo. An empty list ends here with no
            // dialog and no real-name prompt, and a newer build shows the version dialog. Only an
            // up-to-date result goes on to checkRealNameStatus.
            Type versionInfoType = new MainVersionCheckType(this).getType();
            VersionInfoMessage mVersionInfoMessage = new Gson().fromJson(String.valueOf(msg.obj), versionInfoType);
            if (mVersionInfoMessage.getErr() == 0) {
                if (mVersionInfoMessage.getVerInfo().size() == 0) {
                    return false;
                }
                // 检查是否为最新版本
                if (mVersionInfoMessage.getVerInfo().get(0).getVersionCode() > AppUtils.getVersionCode(activity.getApplicationContext())) {
                    UpdateDialogs.showVersionDialog(activity, mVersionInfoMessage.getVerInfo().get(0));
                } else { // 检查实名认证状态
                    activity.checkRealNameStatus();
                }
            } else {
                AppUtils.handleErrorCode(activity, mVersionInfoMessage.getErr());
            }
        }
        // A what of -1 also leads to the real-name prompt.
        if (msg.what == -1) {
            activity.checkRealNameStatus();
        }

        return false;
    }

    MessageHandlerCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    MainActivity activity;
}
