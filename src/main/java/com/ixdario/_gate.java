/*
 * Shows a settings and launcher screen whose checkboxes are saved to shared preferences and whose
 * buttons open Project_invenActivity at fixed pages. onCreate first decides whether to forward
 * straight to Project_invenActivity, using a one-shot open_default flag and a six-hour skip
 * window, then sets up the flipper, a base notification and the checkbox states. click1 saves each
 * checkbox and, for three of them, posts or removes notification id 1 using the static
 * notification state onCreate prepared. Back and both skip paths reuse one static Intent.
 */
package com.ixdario;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class _gate extends Activity implements View.OnClickListener {

	/**
	 * Static, so shared by every instance: onCreate fills notificationManager, context, appName
	 * and pendingIntent, and click1 reads them, so click1 relies on onCreate having run first.
	 */
	private static NotificationManager notificationManager;
	private static Context context; 
	private static Notification notification;
	private static CharSequence notificationTitle;
	private static CharSequence notificationText;
	private static PendingIntent pendingIntent;
	private static String appName;
	/**
	 * One Intent object reused for every launch from this screen; each launch sets its class and
	 * click_url again, but extras persist, so a url_name set by a button stays on it when Back or
	 * onCreate later sends click_url back.
	 */
	private static final Intent launchIntent = new Intent();
	CheckBox autoStartBox,startNoticeBox,motionBox,randomPageBox, fullscreenBox,limit24Box;
	TextView statusText;
	/**
	 * Reassigned to whichever preferences file was opened last; each block here reopens the file
	 * it needs before use.
	 */
	private static SharedPreferences  preferences;
	private RelativeLayout relativeLayout;
	ViewFlipper viewFlipper;
	/**
	 * Copy of key_check6 read in onCreate; it decides whether the six-hour window skips this
	 * screen.
	 */
	private boolean limit24Enabled;
	/**
	 * Milliseconds of the last six-hour window reset as saved under lastUpdateTime in pref; 0 when
	 * never saved.
	 */
	private long lastUpdateTime;
int touchStartX = 0;
private Handler handler = new Handler();
BroadcastReceiver receiver = null;
  private Boolean enabled = true;

 // Stops auto-flipping and slides in the next page from the right.
 void showNextView() {
	 viewFlipper.stopFlipping();
	 viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.appear_from_right));
	 viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.disappear_to_left));
	 viewFlipper.showNext();
 }

 // Stops auto-flipping and slides in the previous page from the left.
 void showPreviousView() {
	 viewFlipper.stopFlipping();
	 viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.appear_from_left));
	 viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.disappear_to_right));
	 viewFlipper.showPrevious();
 }

 /**
  * Click handling lives in click1; this method does nothing.
  */
 @Override
public void onClick(View v)

 {}
 public void click1 (View v) {
 


	 // Checkbox cases save the new state under a key that is also its file name, except
	 // checkBox24, which writes into pref; button cases open Project_invenActivity at a fixed page
	 // and close this screen.
	 switch(v.getId()){
	 case R.id.checkBox5: 
		 // commit() writes synchronously, so the next onCreate reads the new value.
		 preferences = getSharedPreferences("key_check5", MODE_PRIVATE);
	     SharedPreferences.Editor editor = preferences.edit();
		 editor.putBoolean("key_check5", fullscreenBox.isChecked());
		 editor.commit();
		 Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
	 break;
	 case R.id.checkBox2:
		 preferences = getSharedPreferences("key_check2", MODE_PRIVATE);
	     SharedPreferences.Editor editor2 = preferences.edit();
		 editor2.putBoolean("key_check2", startNoticeBox.isChecked());
		 editor2.commit();
		 
  		 // Unchecking posts an ongoing notification with id 1 and at once cancels id 1, so the net
  		 // effect is that any id-1 notice disappears; checking posts an ongoing one the user
  		 // cannot swipe away. All cases share id 1, so each replaces the last.
  		 if (!startNoticeBox.isChecked()){ 
			 int icon = R.drawable.notifi; 
			 CharSequence tickerText =  appName+" 중지되었습니다!";        
			 long when = System.currentTimeMillis();         
			  notification = new Notification(icon, tickerText, when);         
			  notificationTitle = appName+" 아이콘 등록이 중지되었습니다!";  
			  notificationText = appName;   
			  notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
			  notification.flags = Notification.FLAG_ONGOING_EVENT;
			  notificationManager.notify(1, notification);
			  notificationManager.cancel(1);
			  }else{        
					int icon = R.drawable.notifi; 
					CharSequence tickerText =  appName+" 시작!";        
					long when = System.currentTimeMillis();
				    notification = new Notification(icon, tickerText, when);   
				    notificationTitle = appName+" 시작 되었습니다!";     
				    notificationText = appName;   
				    notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
				    notification.flags = Notification.FLAG_ONGOING_EVENT;          
				    notificationManager.notify(1, notification);
			  }
		 Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
	 break;
	 case R.id.checkBox3:
		 preferences = getSharedPreferences("key_check3", MODE_PRIVATE);
		 SharedPreferences.Editor editor3 = preferences.edit();
		 editor3.putBoolean("key_check3", motionBox.isChecked());
		 editor3.commit();
	
  		   // This case uses FLAG_ONLY_ALERT_ONCE rather than ongoing, so its notice can be
  		   // dismissed; unchecking cancels id 1 first and then posts the stop notice, which stays
  		   // showing.
  		   if (!motionBox.isChecked()){ 
  		 	 int icon = R.drawable.notifi; 
  		 	 CharSequence tickerText = appName+" 동작감지가 중지되었습니다!";         
  		 	 long when = System.currentTimeMillis();         
  		 	 notification = new Notification(icon, tickerText, when);          
  		 	 notificationTitle = appName+"가 중지되었습니다!";
  		 	 notificationText = appName;
  		 	 notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
  		 	 notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
  		 	 notificationManager.cancel(1);
  		 	 notificationManager.notify(1, notification);
 		}else{       
 			int icon = R.drawable.notifi; 
 			CharSequence tickerText =    appName+" 동작 감지 시작!";         
 			long when = System.currentTimeMillis();        
 			notification = new Notification(icon, tickerText, when);        
 			notificationTitle = appName+" 동작 감지 시작 되었습니다!";  
 			notificationText = appName;   
 			notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
 			notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
 			notificationManager.notify(1, notification);
 		   }
 	Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
	 break;
	 case R.id.checkBox4:
		 preferences = getSharedPreferences("key_check4", MODE_PRIVATE);
	     SharedPreferences.Editor editor4 = preferences.edit();
		 editor4.putBoolean("key_check4", randomPageBox.isChecked());
		 editor4.commit();
		 Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
	 break;
	 case R.id.checkBox1:
		    preferences = getSharedPreferences("key_check1", MODE_PRIVATE);
		    SharedPreferences.Editor editor1 = preferences.edit();
		    editor1.putBoolean("key_check1", autoStartBox.isChecked());
		    editor1.commit();

		 // Same pattern as checkBox2: unchecking clears id 1 by posting then cancelling, checking
		 // posts an ongoing notice.
		 if (!autoStartBox.isChecked()){    
			    int icon = R.drawable.notifi; 
			    CharSequence tickerText = appName +" 자동시작  중지됨!"; 
			    long when = System.currentTimeMillis();         
			    notification = new Notification(icon, tickerText, when); 
			    notificationTitle = appName +" 자동시작 중지됨.";  
			    notificationText = appName;   
			    notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
			    notification.flags = Notification.FLAG_ONGOING_EVENT;          
			    notificationManager.notify(1, notification);
  				notificationManager.cancel(1);
		 }else{
			 int icon = R.drawable.notifi; 
			 CharSequence tickerText =  appName +" 자동시작 예약."; 
			 long when = System.currentTimeMillis();         
			 notification = new Notification(icon, tickerText, when); 
			 notificationTitle = appName+"시작 되었습니다!";
			 notificationText = appName+"-예약 자동 실행"; 
			 notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
			 notification.flags = Notification.FLAG_ONGOING_EVENT;        
			 notificationManager.notify(1, notification);
		 }
	 
		 Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
	 break;
	 case R.id.checkBox24:
		 // Unlike the other checkboxes, this state lives in pref as key_check6, next to limit24
		 // and lastUpdateTime, which onCreate reads together.
		 preferences = getSharedPreferences("pref", MODE_PRIVATE);
	     SharedPreferences.Editor editorc6 = preferences.edit();
	     editorc6.putBoolean("key_check6",  limit24Box.isChecked());
		 editorc6.commit();
		 
		 SharedPreferences checkPref = getSharedPreferences("pref", MODE_PRIVATE);
		 // Checking or unchecking restarts the six-hour window at the current time; onCreate then
		 // skips this screen until now plus 21600000 ms if key_check6 is true.
		 lastUpdateTime=System.currentTimeMillis();
		 SharedPreferences.Editor editorpref = checkPref.edit();
	     editorpref.putLong("lastUpdateTime" ,lastUpdateTime); 
	     editorpref.putBoolean("limit24", limit24Box.isChecked());
	     editorpref.commit();
		 // Reads back the value just committed to the same file, so it equals the time set above.
		 lastUpdateTime = checkPref.getLong("lastUpdateTime", 0);
		
		    // Only checking shows a toast; unchecking saves silently.
		    if(limit24Box.isChecked()){  
		    Toast.makeText(this, "6시간 동안 표시 되지 않습니다.", Toast.LENGTH_SHORT).show();
		    }
		    
	 break;
	 case	 R.id.button1:
		 // Each button sets the page and its label as click_url and url_name, starts
		 // Project_invenActivity and finishes, so this screen leaves the back stack.
		 launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "http://m.gameportal.example");
			launchIntent.putExtra("url_name","포털채널홈");
			startActivity(launchIntent);
			finish();
     break;
	 case	 R.id.button2:
		 launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "http://m.gameportal.example/?site=bns");
			launchIntent.putExtra("url_name","블레이드앤소울");
			startActivity(launchIntent);
			finish();
		     break;
	 case	 R.id.button3:
		 launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "http://m.gameportal.example/?site=lineage2");
			launchIntent.putExtra("url_name","리니지2");
			startActivity(launchIntent);
			finish();
			     break;
	 case	 R.id.button4:
		 launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "http://m.gameportal.example/?site=wow");
			launchIntent.putExtra("url_name","월드오브워크래프트");
			startActivity(launchIntent);
			finish();
			     break;
	 case	 R.id.button5:
		 launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "http://m.gameportal.example/?site=aion");
			launchIntent.putExtra("url_name","아이온");
			startActivity(launchIntent);
			finish();
			     break;
	 }
	   
	   receiver = new LaunchReceiver(this);
  
  }
 

 /**
  * Created with the instance, before onCreate, which attaches it to the flipper.
  */
 View.OnTouchListener touchListener = new GateSwipeListener(this); 
 
@Override
protected void onCreate(Bundle savedInstanceState) {
	// With no install_date in pref (or 0), the fullscreen setting key_check5 is reset to false
	// before it is read below.
	preferences = getSharedPreferences("pref", MODE_PRIVATE);
	if(preferences.getLong("install_date", 0)==0){
		preferences = getSharedPreferences("key_check5", MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    editor.putBoolean("key_check5", false);
	    editor.commit();
		}	 
		preferences = getSharedPreferences("pref", MODE_PRIVATE);
		SharedPreferences.Editor editorD = preferences.edit();
		// open_default acts as a one-shot pass: false or absent forwards to Project_invenActivity
		// with click_url back; true lets this screen open once and is reset to false straight
		// away.
		Boolean defaultV =preferences.getBoolean("open_default", false);
		if(defaultV==false){
			launchIntent.setClass(this,  Project_invenActivity.class);
			launchIntent.putExtra("click_url", "back");
			startActivity(launchIntent);
  	    	// finish() does not end onCreate; the setup below still runs on the closing screen.
  	    	finish();
		}else{
			editorD.putBoolean("open_default", false);
			editorD.commit();
			Log.d("bb", Boolean.toString(defaultV)+" gate 배수로 연 현 상태");
			
		}


	super.onCreate(savedInstanceState);
	setContentView(R.layout.gate_config);
	
	 // The flipper starts auto-flipping with right-to-left slides; showNextView and
	 // showPreviousView stop it once either is called.
	 viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
     viewFlipper.setOnTouchListener(touchListener);
     viewFlipper.startFlipping();
     viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.appear_from_right));
     viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.disappear_to_left));
     
     relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
     relativeLayout.setVisibility(View.VISIBLE);
     
	// Application context, kept static for the notifications built here and in click1.
	context = getApplicationContext();
    	appName = getResources().getString(R.string.app_name);

     // Backgrounds of checkBox1 and checkBox4 get alpha 80 out of 255, about 31% opaque, and are
     // redrawn.
     Drawable d01 = findViewById(R.id.checkBox1).getBackground();
     Drawable d02 = findViewById(R.id.checkBox4).getBackground();
     d01.setAlpha(80);
     d02.setAlpha(80);
     d01.invalidateSelf();
     d02.invalidateSelf();
// 노티피 설정 --------------------------------------------
     notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
     
			// Base notification with the tap action; click1 replaces notification but reuses
			// pendingIntent, so each notice from this screen opens splash when touched. This one
			// is built but not posted here.
			int icon = R.drawable.notifi; 
			CharSequence tickerText =  appName+" 아이콘등록!";        
			long when = System.currentTimeMillis();         
			notification = new Notification(icon, tickerText, when);         
			notificationTitle =  appName+"시작하고 있습니다!";        
			notificationText = appName;            
			Intent notificationIntent = new Intent(this, splash.class); 
			pendingIntent = PendingIntent.getActivity(this,0, notificationIntent, 0); 
			notification.setLatestEventInfo(context, notificationTitle, notificationText, pendingIntent);          
	

				autoStartBox=(CheckBox)findViewById(R.id.checkBox1);
			        startNoticeBox=(CheckBox)findViewById(R.id.checkBox2);
			        motionBox=(CheckBox)findViewById(R.id.checkBox3);
			        randomPageBox=(CheckBox)findViewById(R.id.checkBox4);
			        fullscreenBox=(CheckBox)findViewById(R.id.checkBox5);
			        limit24Box=(CheckBox)findViewById(R.id.checkBox24);
			        statusText=(TextView)findViewById(R.id.textView3);
		// Checkboxes 1 to 5 are restored from their own files, unchecked when never saved;
		// checkBox24 comes from pref.
		preferences = getSharedPreferences("key_check1", MODE_PRIVATE);
		boolean autoStartChecked = preferences.getBoolean("key_check1", false);
		autoStartBox.setChecked(autoStartChecked);
		preferences = getSharedPreferences("key_check2", MODE_PRIVATE);
		boolean startNoticeChecked = preferences.getBoolean("key_check2", false);
		startNoticeBox.setChecked(startNoticeChecked);
		preferences = getSharedPreferences("key_check3", MODE_PRIVATE);
		boolean motionChecked = preferences.getBoolean("key_check3", false);
		motionBox.setChecked(motionChecked);
		preferences = getSharedPreferences("key_check4", MODE_PRIVATE);
		boolean randomPageChecked = preferences.getBoolean("key_check4", false);
		randomPageBox.setChecked(randomPageChecked);
		preferences = getSharedPreferences("key_check5", MODE_PRIVATE);
		boolean fullscreenChecked = preferences.getBoolean("key_check5", false);
		fullscreenBox.setChecked(fullscreenChecked);
		preferences = getSharedPreferences("pref", MODE_PRIVATE);
		boolean limit24Checked = preferences.getBoolean("key_check6", false);
		limit24Enabled=limit24Checked;
		limit24Box.setChecked(limit24Checked);
		
		 preferences = getSharedPreferences("pref", MODE_PRIVATE);
		 // 0 when never saved, so the test below becomes 21600000 > now, which fails and takes the
		 // reset branch.
		 lastUpdateTime = preferences.getLong("lastUpdateTime", 0);
		 

		    // Example: limit checked 2 h ago leaves lastUpdateTime + 21600000 ahead of now, so
		    // with key_check6 true the screen forwards; checked 7 h ago, it falls to the reset
		    // branch.
		    SharedPreferences checkPref = getSharedPreferences("pref", MODE_PRIVATE);

		    // Within 6 hours of the last reset the gate is skipped while the limit is on.
		    if(lastUpdateTime+21600000>System.currentTimeMillis()){
		    	// 21600000 ms = 6 h × 3600 s × 1000. Inside the window, the screen forwards only
		    	// if the limit was saved as on and it has not forwarded already.
		    	if(limit24Enabled && !isFinishing()){  
		    	// Skips this screen the same way Back does.
		    	launchIntent.setClass(this,  Project_invenActivity.class);
		    	launchIntent.putExtra("click_url", "back");
		    	startActivity(launchIntent);
		    	finish();
		    	}
		    }else{
		    	 // Window expired: starts a fresh window at now and turns the limit off in both
		    	 // preferences and the checkbox, so the user must check it again to skip the
		    	 // screen.
		    	 lastUpdateTime=System.currentTimeMillis();
		    	 preferences = getSharedPreferences("pref", MODE_PRIVATE);
		    	 SharedPreferences.Editor editorpref = preferences.edit();
			     editorpref.putLong("lastUpdateTime" ,lastUpdateTime); 
			     editorpref.putBoolean("limit24", false);
			     editorpref.putBoolean("key_check6", false);
			     limit24Box.setChecked(false);
			     editorpref.commit();
			     // Same pref file, so this reads back the time just committed.
			     lastUpdateTime = checkPref.getLong("lastUpdateTime", 0);
		    }
		 
		 }

 

@Override
public void onDestroy() {
super.onDestroy();

}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean isHandled;


    // Back does not return to the previous screen: it opens Project_invenActivity with click_url
    // back, closes this one and returns true to consume the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	launchIntent.setClass(this,  Project_invenActivity.class);
		launchIntent.putExtra("click_url", "back");
		startActivity(launchIntent);
    	finish();
    	isHandled = true;

    } else {
    // Other keys keep the default Activity handling.
    isHandled = super.onKeyDown(keyCode, event);

    }

return isHandled;
}

}
