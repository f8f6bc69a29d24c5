/*
 * Launch screen that posts a SplashLaunchRunnable to its main-thread handler with no delay, so it
 * runs after onCreate returns.
 */
package com.ixdario;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class splash extends Activity {

	private Handler handler = new Handler();
	
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.handler.postDelayed(new SplashLaunchRunnable(this), 0L);
	}
}
