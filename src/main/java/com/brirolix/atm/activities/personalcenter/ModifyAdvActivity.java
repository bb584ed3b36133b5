/*
 * Adds or edits one CheZhuGuangGao text. The mode comes from the "adv_type" extra: FLAG_ADDADV
 * means add, and every other value, including the FLAG_NULL default, means edit. Saving posts to
 * one endpoint. The ID is sent only when it is non-empty, and the reply code is the mode's flag
 * ordinal, so AdvSubmitCallback can tell an add from an edit.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.InputFilters;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class ModifyAdvActivity extends BaseActivity{
	private int advType;

	String advId;
	EditText contentEdit;
	Button saveButton;

	/**
	 * id must not be null, because isEmpty is called on it. An empty id leaves CheZhuGuangGaoID
	 * out of both the key list and the parameters.
	 */
	final void saveAdv(String content, String id) {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		if (!id.isEmpty())
			keys.add("CheZhuGuangGaoID");
		keys.add("NeiRong");

		Map<String, String> params = PrefsUtil.getAuthParams(this);
		if (!id.isEmpty())
			params.put("CheZhuGuangGaoID", id);
		params.put("NeiRong", content);

		// The reply code is FLAG_ADDADV's ordinal in add mode and FLAG_MODIFYADV's otherwise, even
		// when adv_type was missing.
		HttpHelper.postFormWithHandler("https://api.example/App/M_CheZhuGuangGao/Save", keys, params, this,
				advType == DialogFlag.FLAG_ADDADV.ordinal() ? DialogFlag.FLAG_ADDADV.ordinal() : DialogFlag.FLAG_MODIFYADV.ordinal());
	}

	private void initViews() {
		ImageView cancelBt = findViewById(R.id.image_back_arrow);
		cancelBt.setImageResource(R.drawable.btn_return);
		cancelBt.setOnClickListener(new ModifyAdvCancelClickListener(this));

		TextView title = findViewById(R.id.text_title2);
		contentEdit = findViewById(R.id.content_edit);
		saveButton = findViewById(R.id.button_save);

		Intent intent = getIntent();
		// Only FLAG_ADDADV is ever tested, so a missing extra behaves as edit mode and reads the
		// ID and content extras.
		advType = intent.getIntExtra("adv_type", DialogFlag.FLAG_NULL.ordinal());
		title.setText(advType == DialogFlag.FLAG_ADDADV.ordinal() ? "添加车贴" : "修改车贴");

		// In add mode the ID is empty, which makes saveAdv create a new item rather than update
		// one.
		advId = advType == DialogFlag.FLAG_ADDADV.ordinal() ? "" : intent.getStringExtra("CheZhuGuangGaoID");

		contentEdit.setText(advType == DialogFlag.FLAG_ADDADV.ordinal() ? ""
				: intent.getStringExtra("NeiRong"));

		//filters
		contentEdit.setFilters(new InputFilter[]{InputFilters.symbolFilter, InputFilters.lineBreakFilter});

		//listeners
		saveButton.setOnClickListener(new ModifyAdvSaveClickListener(this));
	}

	@Override
	protected void setupView() {
		handler = new Handler(new AdvSubmitCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_adv);
		initViews();
	}
}
