/*
 * Shows one text page in a WebView, with the title text and page chosen by the "flag_name" intent
 * extra, which holds a DialogFlag ordinal. onCreate builds a dialog through UpdateDialogs, then
 * initViews wires the views and calls showDocument. The back arrow and the page client are
 * separate classes that each hold this activity.
 */
package com.brirolix.atm.activities.others;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.base.UpdateDialogs;

public class AgreementActivity extends Activity {
    AlertDialog dialog;
    private TextView titleView;
    private WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_agreement);
        // The dialog is built before initViews, so it already exists when showDocument starts a
        // page load.
        this.dialog = UpdateDialogs.createDialog(this);
        initViews();
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.titlebar_title);
        this.webView = (WebView) findViewById(R.id.webview);
        // Passing true also clears cached disk files, so each visit fetches the page again rather
        // than showing a stored copy.
        this.webView.clearCache(true);
        this.webView.setWebViewClient(new AgreementWebViewClient(this));
        ImageView leftButton = (ImageView) findViewById(R.id.titlebar_left_imgview);
        leftButton.setImageResource(R.drawable.return_button);
        leftButton.setOnClickListener(new AgreementFinishListener(this));
        // Without the extra the FLAG_NULL ordinal is used, so the screen opens with nothing
        // loaded.
        showDocument(getIntent().getIntExtra("flag_name", DialogFlag.FLAG_NULL.ordinal()));
    }

    private void showDocument(int flagIndex) {
        // flagIndex must be a valid ordinal; a value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException. LoginActivity, for one, passes
        // FLAG_ZHUCEXIEYI.ordinal().
        switch (DialogFlag.values()[flagIndex]) {
            case FLAG_FALVTIAOKUAN:
                this.titleView.setText(R.string.falvtiaokuan);
                this.webView.loadUrl("http://a.service.example/Html/FaLvTiaoKuan.html");
                return;
            case FLAG_GUANYUWOMEN:
                this.titleView.setText(R.string.guanyuwomen);
                this.webView.loadUrl("http://a.service.example/Html/GuanYuWoMen.html");
                return;
            case FLAG_JIFEIGUIZE:
                this.titleView.setText(R.string.app_jifeiguize);
                this.webView.loadUrl("http://a.service.example/Html/JiFeiGuiZe.html");
                return;
            case FLAG_TIXIANGUIZE:
                this.titleView.setText(R.string.app_tixianguize);
                this.webView.loadUrl("http://a.service.example/Html/TiXianGuiZe.html");
                return;
            case FLAG_WEIGUICHUFA:
                this.titleView.setText(R.string.weiguichufa);
                this.webView.loadUrl("http://a.service.example/Html/WeiGuiChuFa.html");
                return;
            case FLAG_ZHUCEXIEYI:
                this.titleView.setText(R.string.zhucexieyi);
                this.webView.loadUrl("http://a.service.example/Html/ZhuCeXieYi.html");
                return;
            case FLAG_XINSHOUZHINAN:
                // This case alone sets a literal title rather than a string resource.
                this.titleView.setText("新手指南");
                this.webView.loadUrl("http://a.service.example/Html/XinShouZhiNan.html");
                return;
            // FLAG_NULL and any unlisted flag leave the title and the WebView as they are.
            case FLAG_NULL:
                return;
            default:
                return;
        }
    }
}
