/*
 * Shows the user's ads in a drag-sortable DragSortListView, with a popup of edit, delete and
 * enable/disable buttons on each item. Server replies arrive on a Handler backed by
 * AdvListHandler, which is built in setupView. The list is loaded on a background thread in
 * onCreate and again when a screen opened for result returns RESULT_OK. A drop rebuilds
 * realSortedAdvertisements through moveItem. getAdvIds then turns that list into an ID list for
 * the sort save that saveSortOrderInBackground runs on its own thread.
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
import com.brirolix.atm.objects.infos.CheZhuAdvInfo;
import com.brirolix.atm.objects.messages.CheZhuAdvListMessage;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Map;

public class AdvSettingsActivity extends BaseActivity {
    TextView cheZhuGuangGaoShuJu;
    private DragSortListView advListView;
    AdvListAdapter advAdapter;
    PopupWindow popupMenu;
    /**
     * This is the list as loaded from the server; drag reorders never change it.
     */
    ArrayList<CheZhuAdvInfo> advertisements;
    /**
     * The order after the last drop, rebuilt from advertisements each time, and the source of the
     * IDs in getAdvIds.
     */
    ArrayList<CheZhuAdvInfo> realSortedAdvertisements;

    boolean refreshing;
    AlertDialog progressDialog;
    CheZhuAdvInfo currentSelectedAdv;

    private DragSortListView.DropListener onDrop = new AdvSettingsDropListener(this);

    /**
     * Builds the row view for itemIndex without a recycled view and measures it with spec 0
     * (UNSPECIFIED), which gives the row's natural height. It returns -1 if no adapter is set.
     */
    int getItemHeight(int itemIndex) {
        ListAdapter adapter = advListView.getAdapter();
        if (null == adapter) {
            return -1;
        } else {
            View item = adapter.getView(itemIndex, null, advListView);
            item.measure(0, 0);
            return item.getMeasuredHeight();
        }
    }

    /**
     * Each call starts again from advertisements, so only the latest drag is reflected. For
     * example, [A,B,C] with from 0 and to 2 gives [B,C,A].
     */
    void moveItem(int from, int to) {
        realSortedAdvertisements.clear();
        realSortedAdvertisements = new ArrayList<>(advertisements);
        CheZhuAdvInfo item = realSortedAdvertisements.get(from);
        realSortedAdvertisements.remove(from);
        realSortedAdvertisements.add(to, item);
    }

    /**
     * Builds and sizes the popup but does not show it; popupMenu keeps it so the caller can
     * display it and dismissPopup can close it.
     */
    void showPopupMenu(int itemIndex, CheZhuAdvInfo adv) {
        // 获取PopupWindow实例
        View popupView = getLayoutInflater().inflate(R.layout.popup_adv_settings, null, false);
        popupMenu = new PopupWindow(popupView, 250, 280);
        // 使用动画
        popupMenu.setAnimationStyle(R.style.popwin_anim_style);
        popupView.setOnTouchListener(new AdvSettingsTouchListener(this));
        ImageButton imgBtnAdvSettingsPopupEdit = (ImageButton) popupView.findViewById(R.id.ib_adv_settings_popup_edit);
        ImageButton imgBtnAdvSettingsPopupEditBottom = (ImageButton) popupView.findViewById(R.id.ib_adv_settings_popup_edit_bottom);
        ImageButton imgBtnAdvSettingsPopup = (ImageButton) popupView.findViewById(R.id.ib_adv_settings_popup);
        LinearLayout llAdvSettingsPopup = (LinearLayout) popupView.findViewById(R.id.ll_adv_settings_popup);
        LinearLayout llAdvSettingsPopupEdit = (LinearLayout) popupView.findViewById(R.id.ll_adv_settings_popup_edit);
        if (adv.getSFQiYong().equals("0"))
            imgBtnAdvSettingsPopup.setImageResource(R.mipmap.menu_disabled);
        else
            imgBtnAdvSettingsPopup.setImageResource(R.mipmap.menu_enabled);
        // The buttons are square, each one item-height wide. All three show by default; ShenHeZT
        // "1" leaves only the edit button (count 1), and "3" hides the toggle (count 2). With a
        // 120 px row the widths are 360, 120 and 240.
        int count = 3;
        if (adv.getShenHeZT().equals("1")) {
            imgBtnAdvSettingsPopup.setEnabled(false);
            imgBtnAdvSettingsPopup.setVisibility(View.GONE);
            llAdvSettingsPopup.setVisibility(View.GONE);
            imgBtnAdvSettingsPopupEditBottom.setEnabled(false);
            imgBtnAdvSettingsPopupEditBottom.setVisibility(View.GONE);
            llAdvSettingsPopupEdit.setVisibility(View.GONE);
            count = 1;
        }
        if (adv.getShenHeZT().equals("3")) {
            imgBtnAdvSettingsPopup.setEnabled(false);
            imgBtnAdvSettingsPopup.setVisibility(View.GONE);
            --count;
        }
        imgBtnAdvSettingsPopupEdit.setOnClickListener(new AdvDeletePromptListener(this, adv));
        imgBtnAdvSettingsPopupEditBottom.setOnClickListener(new AdvSelectClickListener(this, adv));
        imgBtnAdvSettingsPopup.setOnClickListener(new AdvToggleClickListener(this, adv));
        // These calls replace the 250 by 280 size given to the constructor.
        popupMenu.setHeight(getItemHeight(itemIndex));
        popupMenu.setWidth(getItemHeight(itemIndex) * count);
    }

    /**
     * The status text depends on ShenHeZT only while SFQiYong is "0". An enabled ad always shows
     * grey "已启用", whatever its review state.
     */
    void setStatusText(TextView cheZhuGuangGaoZhuangTai, CheZhuAdvInfo adv) {
        if (adv.getSFQiYong().equals("0")) {
            switch (adv.getShenHeZT()) {
                case "1":
                    cheZhuGuangGaoZhuangTai.setTextColor(0xFF757575);
                    cheZhuGuangGaoZhuangTai.setText("审核中");
                    break;
                case "3":
                    cheZhuGuangGaoZhuangTai.setTextColor(Color.RED);
                    cheZhuGuangGaoZhuangTai.setText("审核未通过，原因：" + adv.getShenHeBuTongGuoYuanYin());
                    break;
                default:
                    cheZhuGuangGaoZhuangTai.setTextColor(Color.RED);
                    cheZhuGuangGaoZhuangTai.setText("已禁用");
                    break;
            }
        } else {
            cheZhuGuangGaoZhuangTai.setTextColor(0xFF757575);
            cheZhuGuangGaoZhuangTai.setText("已启用");
        }
    }

    void showDeleteDialog(CheZhuAdvInfo adv) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_dialog_garbage, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setView(layout).create();
        // The dialog is shown before its buttons are wired, and both listeners get the dialog so
        // they can dismiss it.
        dialog.show();
        TextView cancel = (TextView) layout.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new AdvDialogCancelListener(this, dialog));
        TextView garbageCollectConfirm = (TextView) layout.findViewById(R.id.btn_yes);
        garbageCollectConfirm.setOnClickListener(new AdvDeleteConfirmListener(this, adv, dialog));
    }

    void updateAdvList(final CheZhuAdvListMessage cheZhuAdvListMessage) {
        advertisements.clear();
        // The field now points to the list from the message, and the adapter is told to redraw.
        advertisements = cheZhuAdvListMessage.getCheZhuGuangGaoList();
        // 刷新广告列表
        advAdapter.notifyDataSetChanged();
    }

    void saveSortOrderInBackground(final String ids) {
        new Thread(new AdvSortRunnable(this, ids)).start();
    }

    /**
     * The result follows the dropped order, not the order loaded from the server.
     */
    final ArrayList<String> getAdvIds() {
        ArrayList<String> CheZhuGuangGaoIDs = new ArrayList<>();
        for (CheZhuAdvInfo adv : realSortedAdvertisements)
            CheZhuGuangGaoIDs.add(adv.getCheZhuGuangGaoID());
        return CheZhuGuangGaoIDs;
    }

    void openModifyAdv(CheZhuAdvInfo adv) {
        Intent intent = new Intent(this, ModifyAdvActivity.class);
        intent.putExtra("adv_type", DialogFlag.FLAG_MODIFYADV.ordinal());
        intent.putExtra("CheZhuGuangGaoID", adv.getCheZhuGuangGaoID());
        intent.putExtra("NeiRong", adv.getNeiRong());
        startActivityForResult(intent, 1);
    }

    /**
     * Sends the key names (the shared request keys plus CheZhuGuangGaoID) and the auth params with
     * the ad ID. Code 13001 marks this request apart from the toggle (13002).
     */
    void deleteAdvRequest(final String CheZhuGuangGao) {
        ArrayList<String> corpora = PrefsUtil.getRequestKeys();
        corpora.add("CheZhuGuangGaoID");
        Map<String, String> params = PrefsUtil.getAuthParams(this);
        params.put("CheZhuGuangGaoID", CheZhuGuangGao);
        HttpHelper.postFormWithHandler("https://api.server.example/App/M_CheZhuGuangGao/Delete",
                corpora, params, this, 13001);
    }

    private void scheduleHideHint() {
        // The Handler is created on the main thread from onCreate, so AdvHideHintRunnable runs
        // there 10 seconds later.
        new Handler().postDelayed(new AdvHideHintRunnable(this), 10000);
    }

    final void toggleAdvEnabled(CheZhuAdvInfo adv) {
        ArrayList<String> corpora = PrefsUtil.getRequestKeys();
        corpora.add("CheZhuGuangGaoID");
        Map<String, String> params = PrefsUtil.getAuthParams(this);
        params.put("CheZhuGuangGaoID", adv.getCheZhuGuangGaoID());
        HttpHelper.postFormWithHandler("https://api.server.example/App/M_CheZhuGuangGao/JinYongQiYong",
                corpora, params, this, 13002);
    }

    private void initTitleBar() {
        TextView yeMianBiaoTi = (TextView) findViewById(R.id.tv_header_text);
        yeMianBiaoTi.setText("我的车贴");
        ImageView fanHui = (ImageView) findViewById(R.id.iv_header_back);
        fanHui.setImageResource(R.mipmap.iconfont_back);
        fanHui.setOnClickListener(new AdvBackClickListener(this));
        ImageView addAdvertisement = (ImageView) findViewById(R.id.iv_header_settings);
        addAdvertisement.setImageResource(R.mipmap.add_advertisement_icon);
        addAdvertisement.setOnClickListener(new AdvAddClickListener(this));
    }

    private void initViews() {
        cheZhuGuangGaoShuJu = (TextView) findViewById(R.id.tv_chezhuguanggaoshuju);
        advertisements = new ArrayList<>();
        realSortedAdvertisements = new ArrayList<>();
        advListView = (DragSortListView)findViewById(R.id.advertisement_list);
        // The drop listener is attached before the adapter, so any drag already has its handler.
        advListView.setDropListener(onDrop);
        advAdapter = new AdvListAdapter(this);
        advListView.setAdapter(advAdapter);
    }

    private void initAll() {
        initTitleBar();
        initViews();
    }

    final void loadAdvList() {
        new Thread(new AdvLoadRunnable(this)).start();
    }

    // 菜单项选项框可能为空
    final void dismissPopup() {
        // The field is cleared after dismissing, so the next showPopupMenu builds a fresh popup.
        if (null != popupMenu && popupMenu.isShowing()) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    @Override
    protected void setupView() {
        handler = new Handler(new AdvListHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from openModifyAdv. A successful result from either code reloads the whole
        // list from the server.
        if (requestCode == 2 && resultCode == RESULT_OK)
            loadAdvList();
        if (requestCode == 1 && resultCode == RESULT_OK)
            loadAdvList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_settings);
        // The progress dialog is created before loadAdvList starts its thread, so the load can
        // show and hide it.
        progressDialog = UpdateDialogs.createDialog(this);
        initAll();
        loadAdvList();
        scheduleHideHint();
    }

    // 按返回键时，如果带有leibie参数，则跳转到MainActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (e.getAction() == KeyEvent.ACTION_DOWN)) {
            // The redirect happens only for a non-empty "leibie" extra. super.onKeyDown still runs
            // afterwards in every case.
            if (null != getIntent().getStringExtra("leibie") &&
                    !getIntent().getStringExtra("leibie").isEmpty()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 菜单项选项框可能为空
        dismissPopup();
    }
}
