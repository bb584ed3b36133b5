/*
 * Shows an owner's verified details. onCreate sets the title and back button, injects annotated
 * views, looks up the name, plate-number and car-type fields, then posts the stored auth params to
 * GetRenZheng tagged 10001. setupView backs this screen's handler with AuthInfoHandler. Pressing
 * back with a non-empty "leibie" extra reopens MainActivity with CLEAR_TOP and finishes this
 * screen.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AuthSuccessedActivity extends BaseActivity {

    @ViewInject(R.id.head)
    ImageView photoView;
    TextView nameText, plateNumberText, carTypeText;


    private void loadAuthStatus() {
        HttpHelper.postFormWithHandler("https://api.service.example/App/M_CheZhu/GetRenZheng", PrefsUtil.getRequestKeys(), PrefsUtil.getAuthParams(AuthSuccessedActivity.this), this, 10001);
    }

    @Override
    protected void setupView() {
        handler = new Handler(new AuthInfoHandler(this));
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.module_auth_successed_layout);
        ((TextView) findViewById(R.id.pagetitle)).setText("车主认证");
        ImageView back = (ImageView) findViewById(R.id.pageback);
        back.setImageResource(R.drawable.icon_back);
        back.setOnClickListener(new AuthSuccessedBackListener(this));
        // Must follow setContentView so the annotated photoView can be found in the inflated
        // layout.
        ViewUtils.inject(this);
        nameText = (TextView) findViewById(R.id.name);
        plateNumberText = (TextView) findViewById(R.id.cardnum);
        carTypeText = (TextView) findViewById(R.id.result);
        loadAuthStatus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getStringExtra("leibie") != null && !getIntent().getStringExtra("leibie").isEmpty()) {
                Intent intent = new Intent(AuthSuccessedActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        // Reached after the MainActivity branch as well, so the default back handling still runs.
        return super.onKeyDown(keyCode, event);
    }
}
