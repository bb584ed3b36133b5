/*
 * Reports an APK download's progress in one status-bar notification built from shared remote
 * views. Progress, failure and completion each rewrite those views and re-post them under one
 * fixed id, so every update replaces the previous one. Completion posts a fresh notification whose
 * tap fires the install intent.
 */
package com.brirolix.atm.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v7.app.NotificationCompat.Builder;
import android.widget.RemoteViews;

import com.brirolix.atm.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

final class ApkDownloadCallback extends RequestCallBack<File> {
    /**
     * Remote views created by the caller and already attached to the initial notification; every
     * callback edits this one instance.
     */
    final RemoteViews views;
    final Context context;
    final PendingIntent intent;
    final NotificationManager manager;
    final Builder builder;
    final Notification notification;

    ApkDownloadCallback(RemoteViews views, Context context, PendingIntent intent, NotificationManager manager, Builder builder, Notification notification) {
        this.views = views;
        this.context = context;
        this.intent = intent;
        this.manager = manager;
        this.builder = builder;
        this.notification = notification;
    }

    public void onFailure(HttpException error, String msg) {
        this.views.setTextViewText(R.id.notification_status_tv, "下载失败，请重新检查网络！");
        this.builder.setContent(this.views);
        this.manager.notify(2131165216, this.notification);
    }

    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        // Ratio of bytes received to the total. For example, 512 of 2048 gives 0.25, shown as 25
        // on the 0–100 bar and as 25%.
        float fraction = (float) ((double) current / total);
        this.views.setProgressBar(R.id.notification_progress, 100, (int) (fraction * 100.0f), false);
        this.views.setTextViewText(R.id.notification_percent_tv, String.valueOf((int) (fraction * 100.0f)) + "%");
        this.builder.setContent(this.views);
        this.manager.notify(2131165216, this.notification);
    }

    public void onSuccess(ResponseInfo<File> info) {
        this.views.setTextViewText(R.id.notification_status_tv, "下载完成！");
        this.views.setTextViewText(R.id.notification_percent_tv, "点击进行安装！");
        this.views.setProgressBar(R.id.notification_progress, 100, 100, false);
        // A new builder is needed so the finished notification carries the install intent and
        // cancels itself once tapped.
        Builder builder = new Builder(this.context);
        builder.setSmallIcon(R.drawable.ic_logo_notification);
        builder.setContent(this.views);
        builder.setAutoCancel(true);
        builder.setContentIntent(this.intent);
        Notification notification = builder.build();
        this.manager.notify(2131165216, notification);
    }
}
