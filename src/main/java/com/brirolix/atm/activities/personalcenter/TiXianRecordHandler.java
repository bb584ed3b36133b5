/*
 * Parses server replies for the TiXian records screen and updates activity.records according to
 * msg.what. 18001 replaces the list, 18002 puts a new page in front, and 18003 appends a page at
 * the end after a 1.5 second delay. Every branch ends the list view's refresh or load-more state,
 * and a nonzero err goes to AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.infos.TiXianInfo;
import com.brirolix.atm.objects.messages.TiXianListMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class TiXianRecordHandler implements android.os.Handler.Callback {
	final TiXianRecordActivity activity;

	TiXianRecordHandler(TiXianRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The loading dialog is closed for every reply, failed ones too.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// An arg1 of -1 marks a failed request, and nothing is parsed then.
		if (msg.arg1 != -1) {
			Type type = new TiXianListTypeToken(this).getType();
			TiXianListMessage myMessage = new Gson().fromJson(String.valueOf(msg.obj), type);

			if (msg.what == 18001) {
				activity.listView.setLoadMoreSuccess();
				if (myMessage.getErr() == 0) {
					activity.records = myMessage.getList4TiXian();
					// A null or empty page becomes an empty list, so this branch never leaves
					// records null.
					if (activity.records == null || activity.records.isEmpty()) {
						activity.records = new ArrayList<TiXianInfo>();
						activity.showToast("您没有任何提现记录！");
						activity.listView.setRefreshSuccess("");
					} else {
						activity.recordAdapter.notifyDataSetChanged();
						activity.listView.setRefreshSuccess("加载成功");
					}
				} else {
					activity.listView.setRefreshFail("加载失败");
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}
			if (msg.what == 18002) {
				if (myMessage.getErr() == 0) {
					ArrayList<TiXianInfo> temp = myMessage.getList4TiXian();
					if (temp == null || temp.isEmpty()) {
						if (activity.records != null && !activity.records.isEmpty()) {
							activity.showToast("您没有更多提现记录！");
						} else {
							activity.showToast("您没有任何提现记录！");
						}
						activity.listView.setRefreshSuccess("");
					} else {
						// The new page goes in front: records [C, D] with the page [A, B] become
						// [A, B, C, D], copied into a fresh list.
						temp.addAll(activity.records);
						activity.records = new ArrayList<TiXianInfo>(temp);
						activity.recordAdapter.notifyDataSetChanged();
						activity.listView.setRefreshSuccess("加载成功");
					}
				} else {
					activity.listView.setRefreshFail("加载失败");
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}
			if (msg.what == 18003) {
				if (myMessage.getErr() == 0) {
					final ArrayList<TiXianInfo> temp = myMessage.getList4TiXian();
					// When records already exist the toast says there are no more; otherwise it
					// says there are none at all.
					if (temp == null || temp.isEmpty()) {
						if (activity.records != null && !activity.records.isEmpty()) {
							activity.showToast("您没有更多提现记录！");
						} else {
							activity.showToast("您没有任何提现记录！");
						}
						activity.listView.setLoadMoreSuccess();
					} else {
						new Handler().postDelayed(new TiXianDelayedAppendRunnable(this, temp), 1500);
					}
				} else {
					// On error load-more is still ended, so the list does not stay in its loading
					// state.
					activity.listView.setLoadMoreSuccess();
					AppUtils.handleErrorCode(activity, myMessage.getErr());
				}
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
