/*
 * Receives image-load events from the xUtils bitmap loader for the photo that AuthInfoHandler
 * requests, and turns them into screen effects. Each library callback (onLoadStarted,
 * onLoadCompleted, onLoadFailed) casts the view to ImageView and hands it to showLoading,
 * showBitmap or showLoadError. The start and failure paths raise toasts using the context of the
 * handler's activity.
 */
package com.brirolix.atm.activities.userinfo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.brirolix.atm.utils.ui.Toaster;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class AuthImageLoadCallback extends BitmapLoadCallBack {
    /**
     * Kept so the callback can reach handler.activity, whose application context backs both
     * toasts.
     */
    final AuthInfoHandler handler;

    AuthImageLoadCallback(AuthInfoHandler handler) {
        this.handler = handler;
    }

    public void showBitmap(ImageView imageView, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        imageView.setImageBitmap(bitmap);
    }

    public void showLoadError(ImageView imageView, String uri, Drawable drawable) {
        // The toast says the photo failed to load and to check the network. The failure drawable
        // passed in is not applied to the view here.
        Toaster.showToast(handler.activity.getApplicationContext(), "照片加载失败，请检查网络！");
    }

    public void showLoading(ImageView imageView, String uri, BitmapDisplayConfig config) {
        // The super call reaches the library's own onLoadStarted rather than the override below,
        // so it does not loop back into showLoading.
        super.onLoadStarted(imageView, uri, config);
        Toaster.showToast(handler.activity.getApplicationContext(), "照片加载中，请稍后……");
    }

    // The library callbacks forward to the ImageView-typed handlers above.
    @Override
    public void onLoadCompleted(View view, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        // The cast throws ClassCastException if the loader is pointed at a view that is not an
        // ImageView; the other two callbacks cast the same way.
        showBitmap((ImageView) view, uri, bitmap, config, from);
    }

    @Override
    public void onLoadFailed(View view, String uri, Drawable drawable) {
        showLoadError((ImageView) view, uri, drawable);
    }

    @Override
    public void onLoadStarted(View view, String uri, BitmapDisplayConfig config) {
        showLoading((ImageView) view, uri, config);
    }
}
