/*
 * Parses server replies for the advertisement display-records screen and updates advList according
 * to msg.what. 11001 replaces the list, 11002 puts a new page in front, and 11003 appends a page
 * at the end after a delay. Each branch ends the list view's refresh or load-more state, and a
 * nonzero err goes to AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.infos.AdvShowInfo;
import com.brirolix.atm.objects.messages.AdvShowDetailsMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class AdvShowDetailsHandler implements Handler.Callback {
	final AdvShowDetailsActivity activity;

	AdvShowDetailsHandler(AdvShowDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// An arg1 of -1 marks a failed request; only the progress dialog is closed then.
		if (msg.arg1 != -1) {
			Type type = new AdvShowDetailsTypeToken(this).getType();
			AdvShowDetailsMessage myMessage = new Gson().fromJson(String.valueOf(msg.obj), type);

			if (msg.what == 11001) {
				// The load-more state is ended before the outcome is checked, so this happens on
				// success and on error alike.
				activity.listView.setLoadMoreSuccess();
				if (myMessage.getErr() == 0) {
					activity.advList = myMessage.getList4GuangGaoZhanXianJiLu();
					if (activity.advList == null || activity.advList.isEmpty()) {
						// A null or empty page leaves an empty list rather than null, so later
						// reads of advList see an empty list.
						activity.advList = new ArrayList<AdvShowInfo>();
						activity.showToast("您没有任何广告展现记录！");
						activity.listView.setRefreshSuccess("");
					} else {
						activity.adapter.notifyDataSetChanged();
						activity.listView.setRefreshSuccess("加载成功");
					}
				} else {
					activity.listView.setRefreshFail("加载失败");
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}

			if (msg.what == 11002) {
				if (myMessage.getErr() == 0) {
					ArrayList<AdvShowInfo> temp = myMessage.getList4GuangGaoZhanXianJiLu();
					if (temp == null || temp.isEmpty()) {
						if (activity.advList != null && !activity.advList.isEmpty()) {
							activity.showToast("您没有更多广告展现记录！");
						} else {
							activity.showToast("您没有任何广告展现记录！");
						}
						activity.listView.setRefreshSuccess("");
					} else {
						// The new page goes in front: an old list [C, D] with the page [A, B]
						// becomes [A, B, C, D], copied into a fresh list.
						temp.addAll(activity.advList);
						activity.advList = new ArrayList<AdvShowInfo>(temp);
						activity.adapter.notifyDataSetChanged();
						activity.listView.setRefreshSuccess("加载成功");
					}
				} else {
					activity.listView.setRefreshFail("加载失败");
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}

			if (msg.what == 11003) {
				if (myMessage.getErr() == 0) {
					final ArrayList<AdvShowInfo> temp = myMessage.getList4GuangGaoZhanXianJiLu();
					if (temp == null || temp.isEmpty()) {
						// The toast depends on whether records are already shown: one says there
						// are no more records, the other says there are none at all.
						if (activity.advList != null && !activity.advList.isEmpty()) {
							activity.showToast("您没有更多广告展现记录！");
						} else {
							activity.showToast("您没有任何广告展现记录！");
						}
						activity.listView.setLoadMoreSuccess();
					} else {
						// The new Handler binds to this thread's looper, so the runnable appends
						// the page on the same thread 1.5 seconds later.
						new Handler().postDelayed(new AdvShowDetailsDelayedRunnable(this, temp), 1500);
					}
				} else {
					activity.listView.setLoadMoreSuccess();
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}
		}
		return false;
	}
}
