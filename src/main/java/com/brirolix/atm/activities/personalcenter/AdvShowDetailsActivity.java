/*
 * Lists ad display records in a ZrcListView with pull-to-refresh and load-more, both started as
 * soon as the list is set up. Requests go to one list endpoint, and the reply arrives on a Handler
 * backed by AdvShowDetailsHandler. With no extra key the request fetches the first page (11001).
 * FirstID asks for newer records (11002), and LastID asks for older ones (11003). An empty advList
 * always falls back to the first-page request.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.infos.AdvShowInfo;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class AdvShowDetailsActivity extends BaseActivity {
    ZrcListView listView;
    AdvShowAdapter adapter;
    ArrayList<AdvShowInfo> advList;
    AlertDialog progressDialog;

    /**
     * One Toast is reused, so quick repeated messages replace its text instead of queuing up.
     */
    private Toast toast;

    final void showToast(String msg) {
        if (null == toast) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    private void initViews() {
        initTitleBar();
        initList();
    }

    private void initList() {
        listView = (ZrcListView) findViewById(R.id.list);
        // 设置下拉刷新的样式
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(0xFFFF8903);
        header.setCircleColor(0xFFFF8903);
        listView.setHeadable(header);
        // 设置加载更多的样式
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xFFFF8903);
        listView.setFootable(footer);
        listView.setOnRefreshStartListener(new AdvShowDetailsTopLoadListener(this));
        listView.setOnLoadMoreStartListener(new AdvShowDetailsBottomLoadListener(this));
        adapter = new AdvShowAdapter(this);
        listView.setAdapter(adapter);
        // 进入页面时开始刷新并加载更多
        listView.refresh();
        listView.startLoadMore();
    }

    private void initTitleBar() {
        TextView titleText = (TextView) findViewById(R.id.tv_header_text);
        titleText.setText("广告展现明细");
        ImageView closeButton = (ImageView) findViewById(R.id.iv_header_back);
        closeButton.setImageResource(R.mipmap.iconfont_back);
        closeButton.setOnClickListener(new AdvShowDetailsCloseListener(this));
    }

    /**
     * Uses the first record's ID as FirstID. For a list [a,b,c], FirstID is a's
     * GuangGaoZhanXianJiLuID.
     */
    final void loadNewerPage() {
        if (advList.isEmpty())
            loadFirstPage();
        else {
            ArrayList<String> corpora = PrefsUtil.getRequestKeys();
            Map<String, String> params = PrefsUtil.getAuthParams(this);
            corpora.add("FirstID");
            params.put("FirstID", advList.get(0).getGuangGaoZhanXianJiLuID());
            HttpHelper.postFormWithHandler("https://api.server.example/App/M_GuangGaoZhanXianJiLu/List",
                    corpora, params, this, 11002);
        }
    }

    /**
     * Uses the last record's ID as LastID. For a list [a,b,c], LastID is c's ID.
     */
    final void loadOlderPage() {
        if (advList.isEmpty())
            loadFirstPage();
        else {
            ArrayList<String> corpora = PrefsUtil.getRequestKeys();
            Map<String, String> params = PrefsUtil.getAuthParams(this);
            corpora.add("LastID");
            params.put("LastID", advList.get(advList.size() - 1).getGuangGaoZhanXianJiLuID());
            HttpHelper.postFormWithHandler("https://api.server.example/App/M_GuangGaoZhanXianJiLu/List",
                    corpora, params, this, 11003);
        }
    }

    /**
     * Sends only the shared keys and auth params. With no cursor, the request is for the first
     * page.
     */
    private void loadFirstPage() {
        ArrayList<String> corpora = PrefsUtil.getRequestKeys();
        Map<String, String> params = PrefsUtil.getAuthParams(this);
        HttpHelper.postFormWithHandler("https://api.server.example/App/M_GuangGaoZhanXianJiLu/List",
                corpora, params, this, 11001);
    }

    @Override
    protected void setupView() {
        handler = new Handler(new AdvShowDetailsHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrc_list_view);
        progressDialog = UpdateDialogs.createDialog(this);
        // advList is assigned before initViews, so it is not null when initList starts the refresh
        // and load-more.
        advList = new ArrayList<>();
        initViews();
    }
}
