package com.ixdario;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class splash extends Activity {

	private Handler handler = new Handler();
	
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		SharedPreferences localSharedPreferences = getSharedPreferences("pref", 
				Context.MODE_PRIVATE);
		long l = localSharedPreferences.getLong("install_date", 0L);
		this.handler.postDelayed(new SplashLaunchRunnable(this), 0L);
	}
}
