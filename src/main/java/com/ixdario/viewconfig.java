/*
 * Settings screen with a swipeable, auto-flipping page carousel, a refreshing ad banner and six
 * check boxes restored from stored booleans. Taps routed to click1 store a box's new state, post
 * or clear the single status-bar notification with id 1, or open the in-app browser activity with
 * an address and title and close this screen. onCreate must run first: it fills the static app
 * name, context, notification manager and pending intent that click1 reuses. Back simply finishes
 * the activity.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import net.daum.adam.publisher.AdView;

public class viewconfig extends Activity implements View.OnClickListener{

	/**
	 * Each box is kept in its own preferences file named after its key, except limitBox, whose
	 * key_check6 lives in the file "pref".
	 */
	CheckBox autoStartBox;
	CheckBox startNoticeBox;
	CheckBox motionBox;
	CheckBox randomPageBox;
	CheckBox fullscreenBox;
	CheckBox limitBox;
	
	TextView statusText;

	// 애니메이션 관련
	ViewFlipper viewFlipper;
	/**
	 * Press x position written by ViewTouchListener on DOWN and compared with the release x on UP.
	 */
	int touchStartX = 0; 
	BroadcastReceiver bootReceiver = null;	
	/**
	 * Static and reassigned just before each read or write in this class, so it points at
	 * whichever file was opened most recently.
	 */
	private static SharedPreferences prefs;
	private RelativeLayout splashLayout;
	/**
	 * One static intent shared by all browser buttons; each button overwrites the target class and
	 * both extras before starting it.
	 */
	private static Intent	 intent = new Intent();
	private static CharSequence notificationText;
	private AdView adView = null;
	private static String appName;
	private static CharSequence notificationTitle;
	/**
	 * Notification objects shared between onCreate and click1; click1 builds a fresh notification
	 * each time but reuses the manager and pending intent created in onCreate.
	 */
	private static Notification notification;
	private static NotificationManager notificationManager;
	private static PendingIntent pendingIntent;
	private static Context appContext;
	/**
	 * Built during field initialization with this activity, so the listener can reach viewFlipper
	 * and touchStartX once onCreate has assigned them.
	 */
	View.OnTouchListener touchListener = new ViewTouchListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gate_config);
		

		// Cached statically because click1 builds every ticker and title text from it.
		appName = getResources().getString(R.string.app_name);

		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		// The touch listener is attached before auto-flip starts; a swipe calls stopFlipping, and
		// nothing in this class starts it again.
		viewFlipper.setOnTouchListener(touchListener);
		viewFlipper.startFlipping();  
		// Default transition has the new page entering from the right and the old one leaving to
		// the left, the same as a forward swipe.
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.appear_from_right));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.disappear_to_left));

		adView = (AdView)findViewById(R.id.adview);
		// Sets how often the banner reloads, in the ad library's own interval units, and flips
		// vertically between ads.
		adView.setRefreshInterval(25);
		adView.setAnimationType(AdView.AnimationType.FLIP_VERTICAL);

		splashLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		splashLayout.setVisibility(View.VISIBLE);
		appContext = getApplicationContext();
		
		// Fades the backgrounds of boxes 1 and 4. Alpha runs from 0 to 255, so 80 leaves about 31
		// percent opacity (80/255).
		Drawable drawable1 = findViewById(R.id.checkBox1).getBackground();
		Drawable drawable2 = findViewById(R.id.checkBox4).getBackground();
		drawable1.setAlpha(80);
		drawable2.setAlpha(80);
		drawable1.invalidateSelf();
		drawable2.invalidateSelf();
		
		// Prepares a notification without posting it; the pending intent reopens the splash
		// activity and is attached to every notification click1 posts.
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		CharSequence tickerText = appName + " 아이콘등록!";
		long when = System.currentTimeMillis();
		notification = new Notification(R.drawable.notifi, tickerText, when);
		notificationTitle = appName + "시작하고 있습니다!";
		notificationText = appName;
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, splash.class), 0);
		
		notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
	
				
				autoStartBox = (CheckBox) findViewById(R.id.checkBox1);
				startNoticeBox = (CheckBox) findViewById(R.id.checkBox2);
				motionBox = (CheckBox)findViewById(R.id.checkBox3);
				randomPageBox = (CheckBox)findViewById(R.id.checkBox4);
				fullscreenBox = (CheckBox)findViewById(R.id.checkBox5);
				limitBox = (CheckBox)findViewById(R.id.checkBox24);
				statusText = (TextView)findViewById(R.id.textView3);
				
				// Each box reads its key from its own file and shows unchecked when that key was
				// never written, because the default is false.
				Boolean key_check_value1 = false;
				prefs = getSharedPreferences("key_check1", MODE_PRIVATE);
				key_check_value1 = prefs.getBoolean("key_check1", false);
				autoStartBox.setChecked(key_check_value1);
				
				Boolean key_check_value2 = false;
				prefs = getSharedPreferences("key_check2", MODE_PRIVATE);	
				key_check_value2 = prefs.getBoolean("key_check2", false);
				startNoticeBox.setChecked(key_check_value2);
				
				Boolean key_check_value3 = false;
				prefs = getSharedPreferences("key_check3", MODE_PRIVATE);	
				key_check_value3 = prefs.getBoolean("key_check3", false);		
				motionBox.setChecked(key_check_value3);						
				
				Boolean key_check_value4 = false;
				prefs = getSharedPreferences("key_check4", MODE_PRIVATE);	
				key_check_value4 = prefs.getBoolean("key_check4", false);			
				randomPageBox.setChecked(key_check_value4);						
				
				Boolean key_check_value5 = false;
				prefs = getSharedPreferences("key_check5", MODE_PRIVATE);	
				key_check_value5 = prefs.getBoolean("key_check5", false);			
				fullscreenBox.setChecked(key_check_value5);
				
				Boolean key_check_value6 = false;
				// limitBox is the exception: key_check6 is read from "pref", the same file click1
				// writes lastUpdateTime and limit24 into.
				prefs = getSharedPreferences("pref", MODE_PRIVATE);
				key_check_value6 = prefs.getBoolean("key_check6", false);
				limitBox.setChecked(key_check_value6);

	}
	
	/**
	 * Has no body; box and button taps are handled in click1.
	 */
	@Override
	public void onClick(View v)
	{


	};		

	/**
	 * Dispatches on the tapped view's id. A CheckBox toggles before its click handler runs, so
	 * isChecked() already holds the new state that gets stored.
	 */
	public void click1(final View v) {
		switch (v.getId()) {

		case R.id.checkBox5:

			prefs = getSharedPreferences("key_check5", MODE_PRIVATE);
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("key_check5", fullscreenBox.isChecked());
				// commit() writes synchronously, so the value is stored before the method goes on.
				editor.commit();
			}
			break;
			
		case R.id.checkBox2:

			prefs = getSharedPreferences("key_check2", MODE_PRIVATE);
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("key_check2", startNoticeBox.isChecked());
				editor.commit();
				
				// Id 1 is shared by the start-notice, motion and auto-start cases, so each post
				// replaces whatever another case last showed.
				if (startNoticeBox.isChecked()) {
					
					CharSequence tickerText = appName + " 시작!";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + " 시작 되었습니다!";
					notificationText = appName;
					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					// Plain assignment replaces any flags the constructor set; ongoing keeps the
					// user from dismissing the entry.
					notification.flags = Notification.FLAG_ONGOING_EVENT;

					
					notificationManager.notify(1, notification);

				} else {
					CharSequence tickerText = appName + " 중지되었습니다!";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + " 아이콘 등록이 중지되었습니다!";
					notificationText = appName;
					
					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					notification.flags = Notification.FLAG_ONGOING_EVENT;
	
					// Posted and then cancelled at once, so no entry for id 1 remains in the
					// status bar afterwards.
					notificationManager.notify(1, notification);
					notificationManager.cancel(1);
				}
				Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.checkBox3: // 동작감지
			
			prefs = getSharedPreferences("key_check3", MODE_PRIVATE);
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("key_check3", motionBox.isChecked());
				editor.commit();
				
				// Unchecking cancels id 1 first and then posts a stop notice. Without the ongoing
				// flag, the user can dismiss that notice.
				if (!motionBox.isChecked()) {
					CharSequence tickerText = appName + " 동작감지가 중지되었습니다!";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + "가 중지되었습니다!";
					notificationText = appName;

					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					
					notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

					notificationManager.cancel(1);
					notificationManager.notify(1, notification);
				}
					
				// Written as a second if rather than an else; the two tests exclude each other
				// because the box state cannot change between them.
				if ( motionBox.isChecked() )
				{
					CharSequence tickerText = appName + "동작 감지 시작!";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + " 동작 감지 시작 되었습니다!";
					notificationText = appName;

					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					// Alert-once means re-posting id 1 while it is still shown does not sound or
					// vibrate again.
					notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
					
					notificationManager.notify(1, notification);
				}
				Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.checkBox4:

			prefs = getSharedPreferences("key_check4", MODE_PRIVATE);
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("key_check4", randomPageBox.isChecked());
				editor.commit();
				// The random-page box is only stored and confirmed with a toast; no notification
				// is touched.
				Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.checkBox1: // 자동시작

			prefs = getSharedPreferences("key_check1", MODE_PRIVATE);
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("key_check1", autoStartBox.isChecked());
				editor.commit();
				
				// Same pattern as the start-notice box: unchecking posts and then cancels id 1,
				// while checking leaves an ongoing auto-start entry.
				if (!autoStartBox.isChecked()) {
					
					CharSequence tickerText = appName + " 자동시작  중지됨!";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + " 자동시작 중지됨.";
					notificationText = appName;

					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					notification.flags = Notification.FLAG_ONGOING_EVENT;

					notificationManager.notify(1, notification);
					notificationManager.cancel(1);

				} else {
					CharSequence tickerText = appName + " 자동시작 예약.";
					long when = System.currentTimeMillis();
					notification = new Notification(R.drawable.notifi, tickerText, when);
					notificationTitle = appName + "시작 되었습니다!";
					notificationText = appName + "-예약 자동 실행";
					notification.setLatestEventInfo(appContext, notificationTitle, notificationText, pendingIntent);
					notification.flags = Notification.FLAG_ONGOING_EVENT;

					notificationManager.notify(1, notification);
				}
				Toast.makeText(this, "상태가 변경 되었습니다!.", Toast.LENGTH_SHORT).show();
			}
			break;
	
			
			case R.id.checkBox24:
				
				// Written to "pref" instead of a per-key file, matching where onCreate reads
				// key_check6.
				prefs = getSharedPreferences("pref", MODE_PRIVATE);
				{
					SharedPreferences.Editor editor2 = prefs.edit();
					editor2.putBoolean("key_check6", limitBox.isChecked());
					// Checking also records the current time in lastUpdateTime and sets limit24.
					// Unchecking writes only key_check6 as false, leaving the earlier time and
					// limit24 as they were.
					if(limitBox.isChecked()){
						Toast.makeText(this, "6시간 동안 표시 되지 않습니다.", Toast.LENGTH_SHORT).show();
						editor2.putLong("lastUpdateTime", System.currentTimeMillis());
						editor2.putBoolean("limit24", limitBox.isChecked());
					}
					// Commit sits outside the if, so key_check6 is saved in both states.
					editor2.commit();
				}
				break;
			
			
			
			
			// Each browser button sets the target class, click_url and url_name on the shared
			// intent, starts the browser activity and finishes this screen.
			case R.id.button1 :
				intent.setClass(viewconfig.this, Project_invenActivity.class);
				intent.putExtra("click_url", "http://m.portal.example");
				intent.putExtra("url_name", "채널홈");
			    startActivity(intent);	
			    finish();
			    break;
			case R.id.button2 :
				intent.setClass(viewconfig.this, Project_invenActivity.class);
				intent.putExtra("click_url", "http://m.portal.example/?site=bns");
				intent.putExtra("url_name", "블레이드앤소울");
			    startActivity(intent);	
			    finish();
			    break;
			case R.id.button3 :
				intent.setClass(viewconfig.this, Project_invenActivity.class);
				intent.putExtra("click_url", "http://m.portal.example/?site=lineage2");
				intent.putExtra("url_name", "리니지2");
			    startActivity(intent);	
			    finish();
			    break;
			case R.id.button4 :
				intent.setClass(viewconfig.this, Project_invenActivity.class);
				intent.putExtra("click_url", "http://m.portal.example/?site=wow");
				intent.putExtra("url_name", "월드오브워크래프트");
			    startActivity(intent);	
			    finish();
			    break;				
			case R.id.button5 :
				intent.setClass(viewconfig.this, Project_invenActivity.class);
				intent.putExtra("click_url", "http://m.portal.example/?site=aion");
				intent.putExtra("url_name", "아이온");
			    startActivity(intent);	
			    finish();
			    break;				
		
		}
			// Runs after the switch on every tap, even for an id that no case matches, and
			// replaces the receiver object held in the field each time.
			bootReceiver = new StartupReceiver(this);
		
	}
	/**
	 * Back finishes this activity and reports the key as handled; every other key goes to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();	
			result = true;
		}
	else
	  result = super.onKeyDown(keyCode, event);
		return result;
	}	
}
