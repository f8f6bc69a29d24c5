/*
 * Reads the auto-start setting and, when it is on, posts an ongoing notification with id 1 that
 * opens splash when touched; either way the activity closes at once. StartupReceiver starts it.
 */
package com.ixdario;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class alpha extends Activity{

	private static NotificationManager notificationManager;
	private static Notification notification;
	private static SharedPreferences  preferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String appName = getResources().getString(R.string.app_name);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alpha);
		
		// key_check1 lives in its own file of the same name, written by the auto-start checkbox in
		// _gate; absent means off.
		preferences = getSharedPreferences("key_check1", MODE_PRIVATE);
        Boolean autoStart = preferences.getBoolean("key_check1", false);
        if(autoStart){
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
     		int icon = R.drawable.notifi; 
    		CharSequence tickerText =	"start up "+appName+" 시작!";        
    		long when = System.currentTimeMillis();         
    		notification = new Notification(icon, tickerText, when);       
    		Context context = getApplicationContext();     
        	Intent notificationIntent = new Intent(this, splash.class); 
        	PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0); 
        	notification.setLatestEventInfo(context, appName, "바로가기-터치하면 빠른접속.", pendingIntent);          
        	// Ongoing, so the user cannot swipe it away; _gate posts under the same id 1, so
        	// either replaces the other's notice.
        	notification.flags = Notification.FLAG_ONGOING_EVENT;
        	notificationManager.notify(1, notification);
        	
        }
		
        // Runs whether or not the notice was posted, so this screen never stays open.
        finish();
	};
}
