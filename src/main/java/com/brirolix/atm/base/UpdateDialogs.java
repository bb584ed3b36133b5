/*
 * Builds the app's custom alert dialogs and drives in-app APK updates. Each show method inflates a
 * layout, wraps it in an AlertDialog, shows it, and then attaches listener classes from this
 * package to the layout's buttons. Those listeners dismiss the dialog and may start an activity or
 * a download. downloadApk has no dialog: it posts a progress notification and hands it to
 * ApkDownloadCallback, which updates it as bytes arrive.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.VersionInfo;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class UpdateDialogs {

	/**
	 * Shows a notice dialog whose single button only closes it.
	 */
	public static void showNoticeDialog(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = factory.inflate(R.layout.dialog_notice, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		AlertDialog ad = builder.create();
		ad.show();

		// Buttons are looked up in the inflated view itself, which already exists before show, so
		// wiring them after show still works.
		TextView dl_notice_got_it_tv = (TextView) dialogView.findViewById(R.id.dl_notice_got_it_tv);
		dl_notice_got_it_tv.setOnClickListener(new DismissNoticeListener(ad));
	}

	/**
	 * Shows the available version's name, size and description. Cancel closes the dialog and
	 * notifies the activity's handler; update starts the download.
	 */
	public static void showVersionDialog(BaseActivity activity, VersionInfo info) {
		LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View versionView = factory.inflate(R.layout.dialog_version, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(versionView);
		AlertDialog ad = builder.create();
		ad.show();

		TextView dl_version_name = (TextView) versionView.findViewById(R.id.dl_version_name);
		dl_version_name.setText(info.getVersionName());
		TextView dl_version_size = (TextView) versionView.findViewById(R.id.dl_version_size);
		// Size is shown with an M suffix, so a size of 12 reads 12M.
		dl_version_size.setText(info.getSize() + "M");
		TextView dl_version_message = (TextView) versionView.findViewById(R.id.dl_version_message);
		dl_version_message.setText(info.getMiaoShu());

		TextView dl_version_cancel_btn = (TextView) versionView.findViewById(R.id.dl_version_cancel_btn);
		dl_version_cancel_btn.setOnClickListener(new DismissAndNotifyListener(ad, activity));
		TextView dl_version_update_btn = (TextView) versionView.findViewById(R.id.dl_version_update_btn);
		dl_version_update_btn.setOnClickListener(new DownloadApkListener(activity, info, ad));
	}

	/**
	 * Shows the not-auth prompt; one button closes it, the other opens NotAuthActivity.
	 */
	public static void showNotAuthDialog(Context context) {
		final LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = factory.inflate(R.layout.dialog_not_auth, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		final AlertDialog ad = builder.create();
		ad.show();

		TextView dl_not_auth_cancel_tv = (TextView) dialogView.findViewById(R.id.dl_not_auth_cancel_tv);
		dl_not_auth_cancel_tv.setOnClickListener(new DismissNotAuthListener(ad));
		TextView dl_not_auth_go_auth_tv = (TextView) dialogView.findViewById(R.id.dl_not_auth_go_auth_tv);
		dl_not_auth_go_auth_tv.setOnClickListener(new StartNotAuthListener(context, ad));
	}

	/**
	 * Package-private entry used by DownloadApkListener. It deletes any earlier copy of the target
	 * file, posts an empty progress notification, and starts the HTTP download with
	 * ApkDownloadCallback updating that notification.
	 */
	static void downloadApk(Context context, String url) {
		Toaster.showToast(context, "下载已在后台进行，下载结束后可通过点击通知栏安装应用！");
		// The target name is the last path segment of the URL, so a URL ending in /files/app.apk
		// saves as app.apk in the SD card directory.
		String fileName = new File(url).getName();
		File baseDir = AppUtils.getSdCardDir(context);
		File apkFile = new File(baseDir + "/" + fileName);
		// Any file left from an earlier download is deleted before the new one is written.
		if (apkFile.exists()) {
			apkFile.delete();
		}
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_layout);

		// The install intent points at the target file now, before it exists; it is only attached
		// to the notification built on success.
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		PendingIntent intent = PendingIntent.getActivity(context, 0, installIntent, 0);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.drawable.ic_logo_notification);
		builder.setContent(views);
		builder.setAutoCancel(true);
		// This first notification has no content intent; ApkDownloadCallback builds one with the
		// install intent on success.
		Notification notification = builder.build();
		// Every callback reuses this same fixed id, so later posts replace this notification
		// instead of stacking.
		manager.notify(2131165216, notification);

		HttpUtils http = new HttpUtils();
		RequestCallBack<File> callback = new ApkDownloadCallback(views, context, intent, manager, builder, notification);
		http.download(url, apkFile.toString(), true, callback);
	}

	/**
	 * Shows the auth-not-pass prompt; cancel closes it, and re-auth opens AuthNotPassActivity.
	 */
	public static void showAuthNotPassDialog(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = factory.inflate(R.layout.dialog_auth_not_pass, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		AlertDialog ad = builder.create();
		ad.show();

		TextView dl_auth_not_pass_cancel_tv = (TextView) dialogView.findViewById(R.id.dl_auth_not_pass_cancel_tv);
		dl_auth_not_pass_cancel_tv.setOnClickListener(new DismissAuthNotPassListener(ad));
		TextView dl_auth_not_pass_re_auth_tv = (TextView) dialogView.findViewById(R.id.dl_auth_not_pass_re_auth_tv);
		dl_auth_not_pass_re_auth_tv.setOnClickListener(new StartAuthNotPassListener(context, ad));
	}

	/**
	 * Shows a plain dialog whose only button closes it.
	 */
	public static void showSimpleDialog(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = factory.inflate(R.layout.dialog_simple, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		AlertDialog ad = builder.create();
		ad.show();

		TextView dl_simple_text_got_it_tv = (TextView) dialogView.findViewById(R.id.dl_simple_text_got_it_tv);
		dl_simple_text_got_it_tv.setOnClickListener(new DismissSimpleListener(ad));
	}

	/**
	 * Shows the dialog_zhifubao_not_attach layout; one button closes it, the other opens
	 * BindZhiFuBaoActivity.
	 */
	public static void showBindZhiFuBaoDialog(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = factory.inflate(R.layout.dialog_zhifubao_not_attach, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		AlertDialog ad = builder.create();
		ad.show();

		TextView dl_zhifubao_not_attach_cancel_tv = (TextView) dialogView.findViewById(R.id.dl_zhifubao_not_attach_cancel_tv);
		dl_zhifubao_not_attach_cancel_tv.setOnClickListener(new DismissBindDialogListener(ad));
		TextView dl_zhifubao_not_attach_attach_tv = (TextView) dialogView.findViewById(R.id.dl_zhifubao_not_attach_attach_tv);
		dl_zhifubao_not_attach_attach_tv.setOnClickListener(new StartBindZhiFuBaoListener(context, ad));
	}

	/**
	 * Shows a loading dialog with no buttons and returns it, since nothing here dismisses it; the
	 * caller must close it when its work ends.
	 */
	public static AlertDialog createDialog(Context context) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = factory.inflate(R.layout.dialog_loading_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		AlertDialog ad = builder.create();
		ad.show();
		return ad;
	}

}
