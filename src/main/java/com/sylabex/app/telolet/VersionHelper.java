package com.sylabex.app.telolet;

import android.os.Build;

public class VersionHelper {
	/** The SDK level of the Android that runs the app. */
	public static int sdk() {
		return Build.VERSION.SDK_INT;
	}
}
