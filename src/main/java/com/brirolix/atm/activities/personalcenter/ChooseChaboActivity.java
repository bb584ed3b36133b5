package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.ZiDianInfo;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChooseChaboActivity extends BaseActivity {

	Button confirmButton;
	ArrayList<ZiDianInfo> zidianList;
	//保存选中的插播列表ID
	ArrayList<String> selectedIds;
	AlertDialog loadingDialog;
	ZiDianListAdapter adapter;

	/**
	 * Appends each ID with a trailing comma and then drops the last character, so ["7","9"]
	 * becomes "7,9," and then "7,9". An empty array leaves "" and substring(0, -1) then throws
	 * StringIndexOutOfBoundsException.
	 */
	final void saveSelection(ArrayList<String> array) {
		String ids = "";
		for (String id : array) {
			ids = ids.concat(id + ",");
		}

		ids = ids.substring(0, ids.length() - 1);

		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		keys.add("ZiDianID");
		Map<String, String> params = PrefsUtil.getAuthParams(this);
		params.put("ZiDianID", ids);
		HttpHelper.postFormWithHandler("https://api.example/App/M_ChaBo/SaveZiDian", keys, params, this, 19001);
	}

	private void initViews() {
		// Init title bar.
		TextView title = findViewById(R.id.text_title2);
		title.setText("选取插播");

		ImageView backIcon = findViewById(R.id.image_back_arrow);
		backIcon.setImageResource(R.drawable.btn_return);
		backIcon.setOnClickListener(new ChooseChaboCancelListener(this));

		ListView listView = findViewById(R.id.list_choose_chabo);
		this.adapter = new ZiDianListAdapter(this);
		listView.setAdapter(adapter);

		this.confirmButton = findViewById(R.id.button_choose_save);
		// The confirm button starts disabled; nothing in this class enables it.
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(new ChooseChaboConfirmListener(this));
	}

	private void loadZiDianList() {
		HttpHelper.postFormWithHandler("https://api.example/App/M_ChaBo/GetZiDianList", PrefsUtil.getRequestKeys(), PrefsUtil.getAuthParams(this), this, 19000);

	}

	@Override
	protected void setupView() {
		handler = new Handler(new ChooseChaboMessageHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_chabo);

		loadingDialog = UpdateDialogs.createDialog(this);
		// Both lists are created before initViews builds the adapter and before the list request
		// is sent.
		this.selectedIds = new ArrayList<>();
		this.zidianList = new ArrayList<>();
		initViews();
		loadZiDianList();
	}
}
