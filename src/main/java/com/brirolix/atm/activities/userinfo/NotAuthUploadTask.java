/*
 * Runnable that uploads the four auth photos as one multipart request, tagged REQUEST_UPLOAD for
 * NotAuthHandler.
 */
package com.brirolix.atm.activities.userinfo;

import java.io.File;
import java.util.ArrayList;

import com.brirolix.atm.utils.common.HttpHelper;

class NotAuthUploadTask implements Runnable {

	final NotAuthActivity activity;

	NotAuthUploadTask(NotAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The form field names match the files below by index: name i goes with imagePaths[i].
		ArrayList<String> names = new ArrayList<String>();
		names.add("JiaShiZhengZhaoPian");
		names.add("XingShiZhengZhaoPian");
		names.add("ShouChiXingShiZhengZhaoPian");
		names.add("CheLiangZhaoPian");
		// imagePaths entries 0 to 3 must all be non-null, since new File(null) throws
		// NullPointerException.
		ArrayList<File> files = new ArrayList<File>();
		files.add(new File(activity.imagePaths[0]));
		files.add(new File(activity.imagePaths[1]));
		files.add(new File(activity.imagePaths[2]));
		files.add(new File(activity.imagePaths[3]));
		HttpHelper.postMultipart(
				"https://app-server.example/App/M_CheZhu/SetRenZheng",
				names, files, activity,
				NotAuthActivity.REQUEST_UPLOAD);
	}
}
