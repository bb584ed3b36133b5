package com.brirolix.atm;

import android.app.Application;

public class TooboApplication extends Application {
	public void onCreate() {
		super.onCreate();
	}
}
