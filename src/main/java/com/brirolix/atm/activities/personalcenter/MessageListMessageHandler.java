/*
 * Applies server replies to the message list after closing the loading dialog. The reply text in
 * obj is parsed as JSON, and what picks the action. A 14001 reply replaces the whole list, 14002
 * puts newly fetched messages in front of the current ones, and 14003 appends an older page after
 * a delay through LoadMoreRunnable. Each branch ends the list view's refresh or load-more state,
 * and a nonzero err also goes to the app's error handling.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.infos.MessageInfo;
import com.brirolix.atm.objects.messages.NewsListMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

class MessageListMessageHandler implements Handler.Callback {

    final MessageListActivity activity;

    MessageListMessageHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // An arg1 of -1 marks a failed request, and then closing the dialog is the only effect.
        if (message.arg1 != -1) {
            TypeToken<NewsListMessage> typeToken = new NewsListTypeToken(this);
            Type type = typeToken.getType();
            Gson gson = new Gson();
            NewsListMessage msgObj = gson.fromJson(String.valueOf(message.obj), type);
            if (message.what == 14001) {
                // The load-more state is cleared before err is checked, so it ends on both
                // outcomes.
                activity.listView.setLoadMoreSuccess();
                if (msgObj.getErr() == 0) {
                    // The whole list is replaced, and a null or empty result shows the "no
                    // messages" toast and leaves an empty list.
                    activity.messageList = msgObj.getXiaoXiList();
                    if (activity.messageList != null && !activity.messageList.isEmpty()) {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.setRefreshSuccess("加载成功");
                    } else {
                        activity.messageList = new ArrayList<>();
                        activity.showToast("您没有任何消息！");
                        activity.listView.setRefreshSuccess("");
                    }
                } else {
                    activity.listView.setRefreshFail("加载失败");
                    AppUtils.handleErrorCode(activity, msgObj.getErr());
                }
            }
            if (message.what == 14002) {
                if (msgObj.getErr() == 0) {
                    ArrayList<MessageInfo> msgList = msgObj.getXiaoXiList();
                    if (msgList == null || msgList.isEmpty()) {
                        // With no new items, the toast depends on whether anything is shown yet:
                        // "no more messages" when the list has entries, "no messages" when it does
                        // not.
                        if (activity.messageList != null && !activity.messageList.isEmpty()) {
                            activity.showToast("您没有更多消息！");
                        } else {
                            activity.showToast("您没有任何消息！");
                        }
                        activity.listView.setRefreshSuccess("");
                    } else {
                        // New items go first, so with [A, B] shown and [C] fetched the list
                        // becomes [C, A, B]. Copying into a fresh ArrayList gives the activity a
                        // list separate from the parsed reply's.
                        msgList.addAll(activity.messageList);
                        activity.messageList = new ArrayList<>(msgList);
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.setRefreshSuccess("加载成功");
                    }
                } else {
                    activity.listView.setRefreshFail("加载失败");
                    AppUtils.handleErrorCode(activity, msgObj.getErr());
                }
            }

            if (message.what == 14003) {
                if (msgObj.getErr() == 0) {
                    final ArrayList<MessageInfo> msgList = msgObj.getXiaoXiList();
                    if (msgList == null || msgList.isEmpty()) {
                        if (activity.messageList != null && !activity.messageList.isEmpty()) {
                            activity.showToast("您没有更多消息！");
                        } else {
                            activity.showToast("您没有任何消息！");
                        }
                        activity.listView.setLoadMoreSuccess();
                    } else {
                        // A Handler made with no arguments binds to the looper of the thread
                        // running this callback, so LoadMoreRunnable runs there 1500 ms after the
                        // reply.
                        Handler handler = new Handler();
                        handler.postDelayed(new LoadMoreRunnable(this, msgList), 1500);
                    }
                } else {
                    // On err the load-more state ends and no items are added.
                    activity.listView.setLoadMoreSuccess();
                    AppUtils.handleErrorCode(activity, msgObj.getErr());
                }
            }
        }
        return false;
    }

}
