/*
 * Builds the shared error-message table once, when the application process starts.
 */
package com.brirolix.atm;

import android.app.Application;

import com.brirolix.atm.base.ErrorMessages;

public class TooboApplication extends Application {
	public void onCreate() {
		super.onCreate();
		ErrorMessages.initErrorMessages();
	}
}
