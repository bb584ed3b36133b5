/*
 * Binds an account typed by the user. onCreate sets the title and wires the back and submit
 * listeners, and bindAccount posts the account together with the stored auth params, tagged 10001.
 */
package com.brirolix.atm.activities.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

public class BindZhiFuBaoActivity extends BaseActivity {


    EditText accountInput;
    String account;

    /**
     * The field name goes into the key list and the value into the map under the same name, so a
     * rename must change both lines together.
     */
    final void bindAccount(String account) {
        ArrayList<String> keys = PrefsUtil.getRequestKeys();
        keys.add("ZhiFuBaoZhangHao");
        Map<String, String> params = PrefsUtil.getAuthParams(BindZhiFuBaoActivity.this);
        params.put("ZhiFuBaoZhangHao", account);
        HttpHelper.postFormWithHandler("https://api.service.example/App/M_CheZhu/SetZhiFuBaoZhangHao", keys, params, BindZhiFuBaoActivity.this, 10001);
    }

    @Override
    protected void setupView() {
        // Backs this screen's handler with BindResultHandler.
        handler = new Handler(new BindResultHandler(this));
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.module_bind_zhifubao_layout);
        ((TextView) findViewById(R.id.pagetitle)).setText("绑定支付宝");
        ImageView back = (ImageView) findViewById(R.id.pageback);
        back.setImageResource(R.drawable.icon_back);
        back.setOnClickListener(new BindBackClickListener(this));
        accountInput = (EditText) findViewById(R.id.account);
        Button submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new BindSubmitClickListener(this));
    }
}
