/*
 * Reads the boolean stored under "key_check1" whenever a broadcast arrives and, only if it is
 * true, starts the alpha activity in a new task. An unset flag counts as false.
 * Project_invenActivity sets this flag to true on its first launch.
 */
package com.ixdario;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

//부팅시 실행될 레시버
public class BootUpReceiver extends BroadcastReceiver {
	private static SharedPreferences prefs;
	private static Boolean autoStart;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		prefs=context.getSharedPreferences("key_check1", Context.MODE_PRIVATE);
		autoStart=prefs.getBoolean("key_check1", false);
		Intent i = new Intent(context, alpha.class);
		// startActivity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, so the flag is
		// added before launching.
		if(autoStart){
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		}
	}
}
