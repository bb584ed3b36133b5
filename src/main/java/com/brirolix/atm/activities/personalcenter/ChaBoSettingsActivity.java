/*
 * Shows the user's ChaBo items in a drag-sortable list and lets them reorder, edit, enable or
 * disable, and delete them. The list is reloaded on a background thread through ChaBoListRequest
 * whenever the screen resumes or an edit returns. Replies are handled by
 * ChaBoSettingsMessageHandler: 12002 for delete and 12003 for enable or disable. Two lists are
 * kept: chaBoList holds the loaded items, and sortedList holds the reordered copy that moveItem
 * builds and getChaBoIds reads. A per-item options popup and a title-bar add menu are built on
 * demand and dismissed again on resume.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.ChaBoInfo;
import com.brirolix.atm.objects.messages.ChaBoListMessage;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Map;

public class ChaBoSettingsActivity extends BaseActivity {

	ChaBoListAdapter adapter;
	ArrayList<ChaBoInfo> chaBoList;
	ArrayList<ChaBoInfo> sortedList;

	PopupWindow optionsPopup;

	TextView hintView;

	PopupWindow menuPopup;

	/**
	 * Drag-and-drop reordering is handed to ChaBoDropListener, which receives this activity.
	 */
	private DragSortListView.DropListener dropListener = new ChaBoDropListener(this);

	AlertDialog loadingDialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when the activity was started with a non-empty "leibie" extra does Back relaunch
		// MainActivity with CLEAR_TOP and finish this screen; in every case the default key
		// handling still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (getIntent().getStringExtra("leibie") != null && !getIntent().getStringExtra("leibie").isEmpty()) {
				Intent intent = new Intent(ChaBoSettingsActivity.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void setupView() {
		handler = new Handler(new ChaBoSettingsMessageHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one openModify uses, so a successful edit reloads the list from
		// the server.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			refreshList();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chabo_settings);

		loadingDialog = UpdateDialogs.createDialog(this);

		initList();
		initTitleBar();
		scheduleHideHint();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Popups are closed first so that none stays attached to rows the reload is about to
		// replace.
		dismissOptions();
		dismissMenu();
		refreshList();
	}

	/**
	 * Inflates a fresh row for the index through the list's adapter and measures it with
	 * measure(0, 0), which is the UNSPECIFIED spec, so the row reports its natural height; -1 is
	 * returned when no adapter is set.
	 */
	int measureItemHeight(int index) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return -1;
		} else {
			View view = adapter.getView(index, null, listView);
			view.measure(0, 0);
			return view.getMeasuredHeight();
		}
	}

	/**
	 * Starts from a new copy of chaBoList and moves one element. For example, [A,B,C] with from 0
	 * and to 2 becomes [B,C] after the remove and [B,C,A] after the insert. chaBoList itself is
	 * left unchanged.
	 */
	void moveItem(int from, int to) {
		sortedList.clear();
		sortedList = new ArrayList<>(chaBoList);
		ChaBoInfo chaBo = sortedList.get(from);
		sortedList.remove(from);
		sortedList.add(to, chaBo);
	}

	/**
	 * Builds the row's options popup, with the visible buttons chosen by review status: "1" leaves
	 * only the delete button, "3" leaves delete and edit, and any other status leaves all three.
	 * The popup is sized square per button, so a 120 px row with three buttons gives a popup 120
	 * px high and 360 px wide.
	 */
	void showOptionsPopup(int position, final ChaBoInfo info) {
		View layout = getLayoutInflater().inflate(R.layout.popup_chabo, null, false);
		this.optionsPopup = new PopupWindow(layout, 300, 280);
		optionsPopup.setAnimationStyle(R.style.popwin_anim_style);
		layout.setOnTouchListener(new ChaBoTouchListener(this));

		ImageButton deleteButton = layout.findViewById(R.id.button_item);
		ImageButton editButton = layout.findViewById(R.id.button_edit);
		ImageButton toggleButton = layout.findViewById(R.id.button_delete);
		//----------
		LinearLayout editDivider = layout.findViewById(R.id.layout_groupB);
		LinearLayout toggleDivider = layout.findViewById(R.id.layout_groupC);
		//----------

		int buttonCount = 0;

		// Under review, both the toggle and edit buttons and both dividers are hidden, so
		// buttonCount becomes 1.
		if (info.getShenHeZT().equals("1")) {//审核中
			toggleButton.setEnabled(false);
			toggleButton.setVisibility(View.GONE);

			//-----------
			editDivider.setVisibility(View.GONE);
			editButton.setEnabled(false);
			editButton.setVisibility(View.GONE);
			toggleDivider.setVisibility(View.GONE);
			//-----------

			buttonCount = 1;
		} else {
			buttonCount = 3;
		}

		// A rejected item loses only the toggle button; this check runs after the branch above, so
		// it reduces 3 to 2.
		if (info.getShenHeZT().equals("3")) {//审核不通过
			toggleButton.setEnabled(false);
			toggleButton.setVisibility(View.GONE);
			buttonCount--;
		}

		// The icon shows the opposite action: disabled items ("0") get one drawable and all other
		// values get the other.
		if (info.getSFQiYong().equals("0")) {//未启用
			toggleButton.setImageResource(R.drawable.chabo_opt_enable_1);
		} else {
			toggleButton.setImageResource(R.drawable.chabo_opt_enable);
		}

		//-------- Listeners --------
		deleteButton.setOnClickListener(new ChaBoDeletePromptListener(this, info));

		editButton.setOnClickListener(new ChaBoEditClickListener(this, info));

		toggleButton.setOnClickListener(new ChaBoToggleClickListener(this, info));
		//---------------------------

		optionsPopup.setHeight(measureItemHeight(position));
		// The width is based on the same measured row height, so the buttons come out square.
		optionsPopup.setWidth(measureItemHeight(position) * buttonCount);
	}


	/**
	 * Each call starts a new thread, so the request never blocks the UI thread.
	 */
	final void refreshList() {
		new Thread(new ChaBoListRequest(this)).start();
	}

	/**
	 * The reference is cleared so that the next showOptionsPopup builds a fresh window.
	 */
	final void dismissOptions() {
		if (optionsPopup != null && optionsPopup.isShowing()) {
			optionsPopup.dismiss();
			optionsPopup = null;
		}
	}

	void showMenuPopup(View anchor) {
		View layout = getLayoutInflater().inflate(R.layout.popup_chaboadd_choose, null, false);
		this.menuPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		menuPopup.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);

		layout.setOnTouchListener(new NoOpTouchListener(this));

		LinearLayout addView = layout.findViewById(R.id.loyout_addChaBo);
		LinearLayout chooseView = layout.findViewById(R.id.loyout_chooseChaBo);

		addView.setOnClickListener(new AddChaBoClickListener(this));

		chooseView.setOnClickListener(new ChooseChaBoClickListener(this));

		// The menu drops below the anchor with a 26 px vertical offset.
		menuPopup.showAsDropDown(anchor, 0, 26);
	}

	final void dismissMenu() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
			menuPopup = null;
		}
	}


	/**
	 * Status "2" shows grey "enabled" when SFQiYong is "1" and red "disabled" otherwise. Status
	 * "3" shows red text with the rejection reason appended. Status "1" and any unrecognised value
	 * fall through to grey "under review".
	 */
	void setStatusText(TextView button, ChaBoInfo info) {
		switch (info.getShenHeZT()) {
			case "2"://已通过
				if (info.getSFQiYong().equals("1"))//已启用
				{
					button.setTextColor(0xff757575);
					button.setText("已启用");
				} else//已禁用
				{
					button.setTextColor(Color.RED);
					button.setText("已禁用");
				}
				break;
			case "3"://审核不通过
				button.setTextColor(Color.RED);
				button.setText("审核未通过，原因：" + info.getShenHeBuTongGuoYuanYin());
				break;
			case "1"://审核中
			default:
				button.setTextColor(0xff757575);
				button.setText("审核中");
				break;
		}
	}

	/**
	 * The dialog is shown before the listeners are attached, and both listeners receive it so they
	 * can act on the same instance.
	 */
	void showDeleteConfirm(ChaBoInfo info) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.dialog_sortsave_confirm, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		AlertDialog dialog = builder.create();
		dialog.show();

		TextView cancelButton = layout.findViewById(R.id.text_cancel);
		TextView deleteButton = layout.findViewById(R.id.text_delete);

		//---------- Listeners ----------
		cancelButton.setOnClickListener(new ChaBoDialogClickListener(this, dialog));

		deleteButton.setOnClickListener(new ChaBoDeleteClickListener(this, info, dialog));
		//-------------------------------
	}

	/**
	 * Clears the old list, then points chaBoList at the list carried by the message before telling
	 * the adapter to redraw.
	 */
	void updateList(ChaBoListMessage data) {
		chaBoList.clear();
		chaBoList = data.getChaBoList();
		adapter.notifyDataSetChanged();
	}

	void saveSortOrderInBackground(String ids) {
		new Thread(new SortSaveRunnable(this, ids)).start();
	}

	/**
	 * Returns the IDs in sortedList order; the result is empty until moveItem has run, because
	 * initList starts sortedList empty.
	 */
	final ArrayList<String> getChaBoIds() {
		ArrayList<String> array = new ArrayList<>();
		for (ChaBoInfo info : sortedList) {
			array.add(info.getChaBoID());
		}

		return array;
	}

	/**
	 * The type ordinal, ID and current content let the modify screen open in edit mode with the
	 * text filled in; request code 1 is caught by onActivityResult.
	 */
	void openModify(ChaBoInfo info) {
		Intent intent = new Intent(this, ModifyChaBoActivity.class);
		intent.putExtra("chabo_type", DialogFlag.FLAG_MODIFYCHABO.ordinal());
		intent.putExtra("ChaBoID", info.getChaBoID());
		intent.putExtra("NeiRong", info.getNeiRong());
		startActivityForResult(intent, 1);
	}

	/**
	 * "ChaBoID" is added both to the key list and to the parameter map so they stay in step; the
	 * reply reaches this activity's handling as 12002.
	 */
	void deleteChaBo(String valueID) {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		keys.add("ChaBoID");
		Map<String, String> kv = PrefsUtil.getAuthParams(this);
		kv.put("ChaBoID", valueID);
		HttpHelper.postFormWithHandler("https://api.example/App/M_ChaBo/Delete", keys, kv, this, 12002);
	}


	private void scheduleHideHint() {
		// Posts HideViewRunnable 10,000 ms after onCreate on the main thread's looper.
		new Handler().postDelayed(new HideViewRunnable(this), 10000);
	}

	private DragSortListView listView;

	/**
	 * Uses the same request shape as deleteChaBo but a different endpoint; the reply is tagged
	 * 12003.
	 */
	final void toggleEnabled(ChaBoInfo info) {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		keys.add("ChaBoID");
		Map<String, String> kv = PrefsUtil.getAuthParams(this);
		kv.put("ChaBoID", info.getChaBoID());
		HttpHelper.postFormWithHandler("https://api.example/App/M_ChaBo/JinYongQiYong", keys, kv, this, 12003);
	}

	/**
	 * Must run before refreshList, moveItem or measureItemHeight, because it creates both lists
	 * and binds listView.
	 */
	private void initList() {
		this.chaBoList = new ArrayList<>();
		this.sortedList = new ArrayList<>();
		this.listView = findViewById(R.id.list_chabo);
		listView.setDropListener(dropListener);
		this.adapter = new ChaBoListAdapter(this);
		listView.setAdapter(adapter);
	}

	private void initTitleBar() {
		hintView = findViewById(R.id.text_title1);
		TextView title = findViewById(R.id.text_title2);
		title.setText("插播设置");

		ImageView backIcon = findViewById(R.id.image_back_arrow);
		backIcon.setImageResource(R.drawable.btn_return);
		backIcon.setOnClickListener(new BackClickListener(this));

		ImageView addIcon = findViewById(R.id.image_cover_func);
		addIcon.setImageResource(R.drawable.btn_add);
		addIcon.setOnClickListener(new ToggleMenuClickListener(this));
	}

}
