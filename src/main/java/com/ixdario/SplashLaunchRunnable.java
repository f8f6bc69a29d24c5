/*
 * When run, starts the listview activity from the held splash activity, then finishes the splash
 * so Back cannot return to it.
 */
package com.ixdario;

import android.content.Intent;

final class SplashLaunchRunnable implements Runnable {
	
	SplashLaunchRunnable( splash splash )
	{
		this.splash = splash;
	}
	
	final splash splash;

	@Override
	public final void run()
	{
		Intent intent = new Intent();
		intent.setClass(this.splash, listview.class);
		this.splash.startActivity(intent);
		this.splash.finish();
	}
}
