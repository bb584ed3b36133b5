/*
 * Dismisses AgreementActivity's waiting dialog once the WebView finishes loading a page.
 */
package com.brirolix.atm.activities.others;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {
    final AgreementActivity activity;

    AgreementWebViewClient(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The null and isShowing checks let this run safely for every later page load after the
        // dialog is gone.
        if (activity.dialog != null && activity.dialog.isShowing())
            activity.dialog.dismiss();
        super.onPageFinished(view, url);
    }
}
