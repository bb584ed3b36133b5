/*
 * Shows the message center as a ZrcListView with pull-to-refresh and load-more. All list requests
 * go to one endpoint: 14001 loads from scratch, 14002 asks for items newer than the first held
 * message, and 14003 asks for items older than the last one. 14004 changes a message's read
 * status. Replies go to MessageListMessageHandler. messageList must exist before initViews,
 * because list setup immediately starts a refresh and a load-more.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.MessageInfo;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class MessageListActivity extends BaseActivity {
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when launched with a non-empty "leibie" extra does Back relaunch MainActivity with
		// CLEAR_TOP and finish; the default handling runs afterwards in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (getIntent().getStringExtra("leibie") != null && !getIntent().getStringExtra("leibie").isEmpty()) {
				Intent intent = new Intent(MessageListActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	ZrcListView listView;
	ArrayList<MessageInfo> messageList;
	MessageListAdapter adapter;

	AlertDialog loadingDialog;

	/**
	 * Sends the message's detail ID as both key and value; the reply arrives as 14004.
	 */
	void changeReadStatus(MessageInfo message) {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		keys.add("XiaoXiMingXiID");
		Map<String, String> kv = PrefsUtil.getAuthParams(this);
		kv.put("XiaoXiMingXiID", message.getXiaoXiMingXiID());
		HttpHelper.postFormWithHandler("https://api.example/App/M_XiaoXi/ChangeZT", keys, kv, this, 14004);
	}

	private Toast toast;

	/**
	 * One Toast is reused, so a new text replaces the one on screen instead of queueing another
	 * toast.
	 */
	void showToast(String msg) {
		if (toast == null) {
			toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	private void initViews() {

		// Init title bar.
		TextView title = findViewById(R.id.text_title2);
		title.setText("消息中心");

		ImageView backIcon = findViewById(R.id.image_back_arrow);
		backIcon.setImageResource(R.drawable.btn_return);
		backIcon.setOnClickListener(new MessageListBackClickListener(this));

		initListView();
	}
	

	private void initListView() {

		listView = findViewById(R.id.zlist_message);

		// The header and footer provide the pull-down refresh and pull-up load-more indicators,
		// tinted with the same colour.
		SimpleHeader header = new SimpleHeader(this);
		header.setTextColor(0xffff8903);
		header.setCircleColor(0xffff8903);
		listView.setHeadable(header);

		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xffff8903);
		listView.setFootable(footer);

		listView.setOnRefreshStartListener(new RefreshStartListener(this));
		listView.setOnLoadMoreStartListener(new LoadMoreStartListener(this));

		adapter = new MessageListAdapter(this);
		listView.setAdapter(adapter);

		// Starts a refresh and a load-more straight away, so the list fills without any gesture
		// from the user.
		listView.refresh();
		listView.startLoadMore();
	}


	/**
	 * Sends only the auth parameters, with no paging ID, so the server returns its default first
	 * page as 14001.
	 */
	private void loadMessages() {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		Map<String, String> kv = PrefsUtil.getAuthParams(this);
		HttpHelper.postFormWithHandler("https://api.example/App/M_XiaoXi/List", keys, kv, this, 14001);
	}

	/**
	 * With no messages held, falls back to a full load. Otherwise it sends the XiaoXiID at index 0
	 * as FirstID, so only items newer than the top message come back as 14002.
	 */
	final void refreshMessages() {
		if (messageList.isEmpty()) {
			loadMessages();
		} else {
			ArrayList<String> keys = PrefsUtil.getRequestKeys();
			Map<String, String> kv = PrefsUtil.getAuthParams(this);
			keys.add("FirstID");
			kv.put("FirstID", messageList.get(0).getXiaoXiID());
			HttpHelper.postFormWithHandler("https://api.example/App/M_XiaoXi/List", keys, kv, this, 14002);
		}
	}

	/**
	 * Sends the XiaoXiID of the last held item as LastID, for example index 19 when 20 messages
	 * are held, so older items come back as 14003. An empty list falls back to a full load.
	 */
	final void loadMoreMessages() {
		if (messageList.isEmpty()) {
			loadMessages();
		} else {
			ArrayList<String> keys = PrefsUtil.getRequestKeys();
			Map<String, String> kv = PrefsUtil.getAuthParams(this);
			keys.add("LastID");
			kv.put("LastID", messageList.get(messageList.size() - 1).getXiaoXiID());
			HttpHelper.postFormWithHandler("https://api.example/App/M_XiaoXi/List", keys, kv, this, 14003);
		}
	}

	@Override
	protected void setupView() {
		handler = new Handler(new MessageListMessageHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);

		loadingDialog = UpdateDialogs.createDialog(this);
		// Must be created before initViews, because the immediate refresh and load-more calls read
		// it.
		messageList = new ArrayList<>();
		initViews();
	}
}
