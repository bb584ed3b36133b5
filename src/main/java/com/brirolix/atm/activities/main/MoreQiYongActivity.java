/*
 * Shows the full QiYong list passed in by MainActivity and offers sendChaBo to post a ChaBo by its
 * id. The list arrives as the serializable extra "sendqiyonglist". Replies are handled by
 * MoreQiYongMessageHandler on this activity's own handler, tagged 10007 as in MainActivity.
 * Leaving plays a slide-right transition that mirrors the slide-left used on entry.
 */
package com.brirolix.atm.activities.main;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.objects.infos.QiYongInfo;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class MoreQiYongActivity extends BaseActivity {


    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish, where the platform picks it up as the
        // exit animation.
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set view 
        this.setContentView(R.layout.activity_more_qiyong);

        LinearLayout closeLayout = (LinearLayout)findViewById(R.id.morequiyong_linear_close_layout);
        closeLayout.setOnClickListener(new MoreQiYongCloseListener(this));
        // qiyong list view
        ListView moreQiYongListView = (ListView)findViewById(R.id.morequiyong_listview);
        // The cast is unchecked. The extra is the ArrayList put in by MoreQiYongClickListener, and
        // getSerializableExtra gives null if the activity is started without it.
        qiYongList = (ArrayList<QiYongInfo>)getIntent().getSerializableExtra("sendqiyonglist");
        // adapter sets
        MoreQiYongAdapter adapter = new MoreQiYongAdapter(this);
        moreQiYongListView.setAdapter(adapter);

    }
    @Override
    protected void setupView() {
        handler = new Handler(new MoreQiYongMessageHandler(this));
    }

    /**
     * Same request as MainActivity.sendChaBo, but the 10007 reply goes to this activity's handler.
     */
    final void sendChaBo(QiYongInfo qiYongInfo) {
        ArrayList<String> keys = PrefsUtil.getRequestKeys();
        Map<String, String> authParams = PrefsUtil.getAuthParams(this);
        keys.add("ChaBoID");
        authParams.put("ChaBoID", qiYongInfo.getChaBoID());
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_ChaBo/SendChaBo",
                keys, authParams, this, 10007);
    }
    // qiyong list
    ArrayList<QiYongInfo> qiYongList;
    Toast toast;

    long lastTapTime = 0;
}
