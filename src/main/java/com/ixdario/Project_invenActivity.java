/*
 * Hosts a web view that opens the address passed in the "click_url" extra, or a fixed or random
 * section page when that extra is "back". onCreate reads several boolean switches, each from its
 * own preference file, and records the install time on first launch. On later launches it counts
 * runs and enables the ad area once a day has passed since install. It then parses the Android
 * version out of the web view's user agent to pick plugin settings and chrome clients before
 * loading the page. Rotation, back-key and menu handling later reuse the ad flag, orientation
 * string and browserUrl set up there.
 */
package com.ixdario;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.StringTokenizer;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.AdView.AnimationType;

public class Project_invenActivity extends Activity implements View.OnClickListener {
	WebView webView;
	
	private LinearLayout rootLayout;
    /**
     * Display rotation seen at the previous configuration change; it starts at 0, the value of
     * Surface.ROTATION_0, so the first change is compared against upright.
     */
    private int lastRotation;
    
    
	/**
	 * Bound to the same R.id.webView_id as webView in onCreate, so both fields refer to one view.
	 */
	WebView secondWebView;
	boolean bootFlag;
	    private String clickUrl = null;
	    private Boolean firstRun;
		private Boolean fullscreen;
		/**
		 * Set once in onCreate to the start page; menu item 8 opens this value, so later
		 * navigation inside the web view does not change it.
		 */
		String browserUrl;
		/**
		 * Shared by all instances and reused by menu items 8 to 11, each of which overwrites its
		 * action and data before starting it.
		 */
		private static Intent browserIntent = new Intent();
		int hourOfDay;
		int dayOfWeek;
		int executeCount;
		/**
		 * Reassigned to a different preference file before almost every read or write, so which
		 * file it points at depends on the last assignment.
		 */
		private static SharedPreferences prefs;
		
		Long startTime;
		
		
		 	/**
		 	 * Chosen in onCreate from click_url, the random rule or the home page, and loaded
		 	 * once; being static, it outlives the activity instance.
		 	 */
		 	private static String currentUrl;
		  private static String appTitle="인벤";
		  boolean randomPage;

		    
		  
		/**
		 * homeUrl and four of the site pages below feed the random start page; the others serve
		 * menu cases 1, 2, 3, 6 and 7.
		 */
		private static  String homeUrl="http://m.inven.co.kr";
		private static  String aionUrl="http://m.inven.co.kr/?site=aion";
		private static String bnsUrl="http://m.inven.co.kr/?site=bns";
		private static  String lineage2Url="http://m.inven.co.kr/?site=lineage2";
		private static String wowUrl="http://m.inven.co.kr/?site=wow";
		private static String diablo3Url = "http://m.inven.co.kr/?site=diablo3";
		private static String lolUrl = "http://m.inven.co.kr/?site=lol";
		private static String bnsMirrorUrl="http://m.inven.co.kr/?site=bns";
		
		Activity activity = this;
	    /**
	     * True only when onCreate found an install date more than a day old; rotation and back
	     * handling show the ad only while this is set.
	     */
	    Boolean adShown = false;
	    private Boolean motionDetection;
	    private RelativeLayout adContainer;
		 
		 static Intent viewIntent = new Intent();
		    
		 //sharedPreferences(데이터저장_첫실행 확인)
	    private long installDate; //install date
	    private String pageTitle;//현재페이지 이름
	    
		 /**
		  * Path segment inserted into the link opened by menu ID 0; empty here, so the link is the
		  * forwarding base plus the page name.
		  */
		 String forwardingPath="";
			/**
			 * Pending file-chooser callback; onActivityResult hands it one result for request code
			 * 1 and then clears it.
			 */
			ValueCallback fileCallback;
			
		    AdView adView = null;
		    private AdView adview = null;

	

	Boolean openDefaultFlag = false;
	/**
	 * Read from "key_check6" in the "pref" file on non-first launches, defaulting to true;
	 * otherwise it keeps false.
	 */
	Boolean openDefault = false;

	String orientation = "portrait";
	
	TextView adLabel;
	/**
	 * Static counter that onKeyDown decrements on each in-page back step.
	 */
	static int backCount;
	
	/*CheckOSVersion*/
	String osName=null;
	String majorVersion=null;
	String minorVersion=null;
	String userAgentToken=null;
	String platformVersion=null;
	String fullVersion=null;
	
	/**
	 * onDestroy removes pending messages with code 0 from this handler.
	 */
	private Handler handler = new Handler();
	View.OnTouchListener touchListener = new ConsumeTouchListener(this);
    /**
     * Order matters here: all preference reads and the start-URL choice happen before
     * super.onCreate, and the full-screen window feature requests must come before setContentView.
     */
    @Override
     public void onCreate(Bundle savedInstanceState) {
    	
    	
    	
    	//현재 Orientation을 알려줌
    	if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
    		orientation="portrait";
    	}else{
    		orientation="landscape";
    	}
    	
	
    	Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        startTime = System.currentTimeMillis();
        
        
        Intent intent=getIntent();
        	// The launching intent must carry click_url; the value "back" means "no direct
        	// address" and selects the home or random page instead.
        	clickUrl=intent.getStringExtra("click_url");
        	pageTitle=intent.getStringExtra("url_name");
        	prefs=getSharedPreferences("key_check4", MODE_PRIVATE);
        	randomPage=prefs.getBoolean("key_check4", false);
        	
        	prefs=getSharedPreferences("key_first_check", MODE_PRIVATE);
        	firstRun=prefs.getBoolean("key_first_check", false);
    	 // On the very first run "key_first_check" is false, so it is set to true and "key_check3"
    	 // is defaulted to true; the next read of key_check3 then sees true unless it was changed
    	 // since.
    	 if(!firstRun){
        	
        	SharedPreferences.Editor ed=prefs.edit();
        	ed.putBoolean("key_first_check", true);
        	ed.commit();
        	SharedPreferences.Editor ed2=getSharedPreferences("key_check3", MODE_PRIVATE).edit();
    		ed2.putBoolean("key_check3", true);
    		ed2.commit();
        }
    	prefs=getSharedPreferences("key_check3", MODE_PRIVATE);
    	 motionDetection=prefs.getBoolean("key_check3", false);

        // Same key and file that BootUpReceiver checks before starting its activity.
        prefs=getSharedPreferences("key_check1", MODE_PRIVATE);
    	bootFlag=prefs.getBoolean("key_check1", false);
    	
    	prefs=getSharedPreferences("key_check5", MODE_PRIVATE);
        fullscreen=prefs.getBoolean("key_check5", false);
        
        // Three outcomes: random flag on with "back" picks one of five pages; any other click_url
        // is loaded as given, keeping the url_name extra as the title; "back" without the random
        // flag goes home.
        if(randomPage&&clickUrl.equals("back")){
        	final   int ranOfSize=5;
        	// Math.random() is in [0,1), so multiplying by 5 and truncating gives 0 to 4; for
        	// example 0.73 gives 3.
        	int dayRan = (int) (Math.random()*ranOfSize);
       	
        	switch(dayRan){
        	case 0:
        		currentUrl = homeUrl;
        		pageTitle ="인벤홈";
        		break;
        	case 1:
        		currentUrl =bnsUrl;
        		pageTitle ="블레이드앤소울";
        		break;
        	case 2:
        		currentUrl = lineage2Url;
        		pageTitle ="리니지2";
        		break;
        	case 3:
        		currentUrl = wowUrl;
        		pageTitle ="월드오브워크래프트";
        		break;
        	case 4:
        		currentUrl = aionUrl;
        		pageTitle ="아이온";
        		break;
        	}

        }else if(!clickUrl.equals("back")){
        	currentUrl = clickUrl;
        }else {
        	pageTitle = "인벤채널홈";
        	currentUrl = homeUrl;
        }
    	
    	
        super.onCreate(savedInstanceState);
        
        if(fullscreen==true){//풀스크린옵션.
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
         setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.html2_bottom);
        activity.setTitle(appTitle);//타이틀명
       
        
    	 rootLayout = (LinearLayout) findViewById(R.id.linear1);
        	
    		adView = (AdView) findViewById(R.id.adview);
            adView.setRefreshInterval(20);
            adView.setAnimationType(AnimationType.FLIP_VERTICAL);
    		adContainer=(RelativeLayout)findViewById(R.id.relativeLayout4);
    		adLabel=(TextView)findViewById(R.id.textView1);
    		
    		// The label starts invisible; below it is only removed further, and it becomes visible
    		// only through rotation or back handling.
    		adLabel.setVisibility(View.INVISIBLE);
    		 final AlertDialog dialog = new AlertDialog.Builder(this).create();
    		 prefs=getSharedPreferences("pref", MODE_PRIVATE);
    		 // A stored value of 0 means no install date yet, so this launch is treated as the
    		 // first one.
    		 installDate = prefs.getLong("install_date", 0); //install date
    		 if(installDate==0){//등록되지 않았따면.
    			
    			 	// The first launch turns on "key_check1", the flag BootUpReceiver reads.
    			 	prefs = getSharedPreferences("key_check1", MODE_PRIVATE);
    			 	SharedPreferences.Editor edit=prefs.edit();
    			 	edit.putBoolean("key_check1", true);
    			 	edit.commit();
    			 	
    		 		prefs=getSharedPreferences("pref", MODE_PRIVATE);
    				SharedPreferences.Editor editor = prefs.edit();
    				editor.putLong("install_date", System.currentTimeMillis());
    				editor.commit();
    				
    		 }else{//등록됬따면.  
    			 
    				prefs=getSharedPreferences("pref", MODE_PRIVATE);
    		    	// The run counter under "excute_time" is incremented, written back and
    		    	// re-read, so executeCount ends with the new value, e.g. 41 becomes 42; the
    		    	// first launch takes the other branch, so counting starts at 1 on the second
    		    	// launch.
    		    	executeCount = prefs.getInt("excute_time", 0);
    		    	executeCount++;
    		    	prefs=getSharedPreferences("pref", MODE_PRIVATE);
    				SharedPreferences.Editor editor = prefs.edit();
    				editor.putInt("excute_time", executeCount);
    				editor.commit();
    		    	
    		    	prefs=getSharedPreferences("pref", MODE_PRIVATE);
    		    	executeCount = prefs.getInt("excute_time", 0);
    				 openDefault = prefs.getBoolean("key_check6",true);
    				 // 86400000 ms is 24 hours: ads are enabled only when the current time is more
    				 // than a day past the stored install time.
    				 if((installDate+86400000L)<System.currentTimeMillis()){
    					 adShown=true;
    					 Log.d("bb", "현재시간"+Long.toString(System.currentTimeMillis()) );
    					// Portrait shows the ad container and view; landscape hides the container
    					// and removes the label from layout.
    					if(orientation=="portrait"){
    						adContainer.setVisibility(View.VISIBLE);
	    					adView.setVisibility(View.VISIBLE);
    					}else{
    						adContainer.setVisibility(View.INVISIBLE);
    						adLabel.setVisibility(View.GONE);
    				
	    				}
	    				
	    			 }else{//1일이전
    					 adLabel.setVisibility(View.GONE);
    					 adContainer.setVisibility(View.GONE);
	    				
	    				 
	    			 }
	    	 
    		 }
	
		 // Keeps the display on while this activity's window is showing.
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		 
		 
   		 secondWebView = (WebView)findViewById(R.id.webView_id);
      
         // Only entered when executeCount is at least 6000000 and openDefault is false; on exact
         // multiples, such as 12000000, "open_default" is then set true in the "pref" file. On
         // first launch executeCount stays 0, so this is skipped.
         if(executeCount>=6000000&&!openDefault){
        	 if(executeCount%6000000==0){
        		 prefs=getSharedPreferences("pref", MODE_PRIVATE);
        		 SharedPreferences.Editor editor = prefs.edit();
        		 editor.putBoolean("open_default", true);
        		 editor.commit();
        		 }
         }
         
    	 // First launch also shows an undimmed, blur-behind guide dialog whose OK button is
    	 // handled by StartConfigDialogListener; on later launches the dialog is created but never
    	 // shown.
    	 if(installDate==0){
    		 WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    		 lp.dimAmount=0.0f;
    		 dialog.getWindow().setAttributes(lp);
    		 dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    		 dialog.setTitle("환경설정 메뉴 안내!\n사이트 바로가기등");
    		 dialog.setMessage("처음 사용자 안내\n브라우져설정 하기.\n<1.좀 더 크게 보기 설정법>\n<2.인벤컨텐츠 바로가기 4곳 랜덤가능>\n 링크모음 옵션 등.\n환경설정 바로가기.");
    		 dialog.setButton("OK", new StartConfigDialogListener(this));
    		 dialog.setIcon(R.drawable.notifi);
    		 dialog.show();
    	 
    	 }
    	 
    	 //Progress Bar
    	  final ProgressBar pbar=(ProgressBar)findViewById(R.id.progressBar1);
    		
         // Starts with a plain WebViewClient; the WebPageClient set after loadUrl replaces it.
         webView=(WebView)findViewById(R.id.webView_id);
         webView.setWebViewClient(new WebViewClient());// 새창사용/사용안함 을 결정하는 옵션
         WebSettings webSettings= webView.getSettings();
         
         
         String ua = webView.getSettings().getUserAgentString();
         Log.d("bb", ua);
 		// Takes the version from the ';' token that starts with " Android ". For " Android 4.1.2"
 		// the first 9 chars are " Android ", so substring(9,11) gives "4." and substring(9,12)
 		// gives "4.1". A shorter token such as " Android 14" gives "14" for both.
 		StringTokenizer st = new StringTokenizer(ua, ";");
 		 osName=null;
 		 majorVersion=null;
 		 minorVersion=null;
 		 userAgentToken=null;
 		 platformVersion=null;
 		 fullVersion=null;
 		while (st.hasMoreTokens()){
 			userAgentToken=st.nextToken();
 			if(userAgentToken.startsWith(" Android ")){//버전은 Android 구간에 존재
 			majorVersion = userAgentToken.substring(9,Math.min(11,userAgentToken.length()));
 			minorVersion = userAgentToken.substring(9,Math.min(12,userAgentToken.length()));
 			}
		
 		}
         // If no token starts with " Android ", both version strings stay null when they are used
         // below.
         Log.d("bb", majorVersion);
         Log.d("bb",minorVersion);
         
         
         platformVersion=majorVersion;
        
         fullVersion=minorVersion;
         
		 // A platform string of "3.", "4." or "5." uses setPluginState(ON); any other value, such
		 // as "2." or "14", falls to setPluginsEnabled(true).
		 if((platformVersion.equals("4.")||platformVersion.equals("3."))||platformVersion.equals("5.")){
			 webView.getSettings().setPluginState(PluginState.ON);
			 Log.d("bb", platformVersion);
         }else{          
        	 webSettings.setPluginsEnabled(true);
         }
		 Log.d("bb", "check");
         // youtube 페이지는 Android 2.1 UA로 요청
         if(clickUrl.indexOf("youtube.com")>=0){
        	 Log.d("bb", "passssss");
        	 ua=ua.replace("Android 1.5", "Android 2.1");
        	 ua=ua.replace("Android 1.6", "Android 2.1");
        	 ua=ua.replace("Android 2.2", "Android 2.1");
        	 ua=ua.replace("Android 2.3", "Android 2.1");
        	 ua=ua.replace("Android 3.1", "Android 2.1");
        	 ua=ua.replace("Android 3.2", "Android 2.1");
        	 ua=ua.replace("Android 4.0.0", "Android 2.1");
        	 ua=ua.replace("Android 4.0.1", "Android 2.1");
        	 ua=ua.replace("Android 4.0.2", "Android 2.1");
        	 ua=ua.replace("Android 4.0.3", "Android 2.1");
        	 ua=ua.replace("Android 4.0.4", "Android 2.1");
        	 ua=ua.replace("Android 4.0.5", "Android 2.1");
        	 ua=ua.replace("Android 4.0.6", "Android 2.1");
        	 ua=ua.replace("Android 4.0.7", "Android 2.1");
        	 ua=ua.replace("Android 4.0", "Android 2.1");
        	 ua=ua.replace("Android 4.1", "Android 2.1");
        	 ua=ua.replace("Android 4.2", "Android 2.1");
        	 ua=ua.replace("Android 4.3", "Android 2.1");
        	 ua=ua.replace("Android 4.4", "Android 2.1");
        	 ua=ua.replace("Android 4.5", "Android 2.1");
        	 ua=ua.replace("Android 4.6", "Android 2.1");
        	 ua=ua.replace("Android 4.7", "Android 2.1");
        	 ua=ua.replace("Android 5.0.0", "Android 2.1");
        	 ua=ua.replace("Android 5.0.1", "Android 2.1");
        	 ua=ua.replace("Android 5.0.2", "Android 2.1");
        	 ua=ua.replace("Android 5.0.3", "Android 2.1");
        	 ua=ua.replace("Android 5.0.4", "Android 2.1");
        	 ua=ua.replace("Android 5.0.5", "Android 2.1");
        	 ua=ua.replace("Android 5.0.6", "Android 2.1");
        	 ua=ua.replace("Android 5.0", "Android 2.1");
        	 ua=ua.replace("Android 5.1", "Android 2.1");
        	 ua=ua.replace("Android 5.2", "Android 2.1");
        	 ua=ua.replace("Android 5.3", "Android 2.1");
        	 ua=ua.replace("Android 5.4", "Android 2.1");
        	 ua=ua.replace("Android 5.5", "Android 2.1");
        	 ua=ua.replace("Android 5.6", "Android 2.1");
        	 ua=ua.replace("Android 5.7", "Android 2.1");
        	 
        	 // Only this branch overrides the user agent, and it tests clickUrl, so a "back"
        	 // launch never triggers it.
        	 webView.getSettings().setUserAgentString(ua);
         }
         webSettings.setJavaScriptEnabled(true);//자바스크립트 사용가능
         webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
         webSettings.setBuiltInZoomControls(true);//줌 인식.
         webSettings.setSaveFormData(true);
         webSettings.setSavePassword(true);
         
         webView.setVerticalScrollbarOverlay(true);
         // Chooses a progress chrome client by version bucket: "2." major, "3." major or 4.0, or
         // 4.1 to 4.3; other versions, such as 4.4, get none here.
         if(platformVersion.equals("2.")){//안드로이드 버전별 프로그래스바 관련 셋팅
        	 Log.d("bb", "here");
        	 webView.setWebChromeClient(new WebProgressClientOne(this, pbar));
        	
        	 }
         else if(platformVersion.equals("3.")||fullVersion.equals("4.0")){
         webView.setWebChromeClient(new WebProgressClientTwo(this, pbar));
         	}
         else if(fullVersion.equals("4.1")||fullVersion.equals("4.2")||fullVersion.equals("4.3")){
        	 webView.setWebChromeClient(new WebProgressClientThree(this,pbar));
         }
         // Same version buckets as above, here choosing a client built with this activity.
         if(platformVersion.equals("2.")){//안드로이드 버전별 프로그래스바 관련 셋팅
        	 webView.setWebChromeClient(new ProjectWebClient(this,this));
        	 
        	 }else{
       	  if(platformVersion.equals("3.")||fullVersion.equals("4.0")){
		     webView.setWebChromeClient(new ProjectProgressClientOne(this,this));
		     	
		     }else if(fullVersion.equals("4.1")||fullVersion.equals("4.2")||fullVersion.equals("4.3")){
		       webView.setWebChromeClient(new ProjectProgressClientTwo(this,this));
         }
		  }
         
         // Records the start page for the external-browser menu item before loading it.
         browserUrl=currentUrl;
         webView.loadUrl(currentUrl);
         // Installed after loading has begun; it receives the page's later callbacks.
         webView.setWebViewClient(new WebPageClient(this, pbar));
        
    }
	/**
	 * Toggles the ad area for the new orientation, then plays a rotate animation on the root
	 * layout based on the step from lastRotation to the current display rotation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
				// Ads come back in portrait only if the one-day delay had already passed at
				// launch.
				if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
					 orientation ="portrait";
					if(adShown){
					 adLabel.setVisibility(View.VISIBLE);
					 adContainer.setVisibility(View.VISIBLE);
					 adView.setVisibility(View.VISIBLE);
					}
					
					}else{
					 // 광고 삭제
					 adLabel.setVisibility(View.GONE);
					 adContainer.setVisibility(View.INVISIBLE);
					adView.setVisibility(View.INVISIBLE);
					orientation ="landscape";
				       	}
				   	rootLayout.setOrientation(newConfig.orientation);
				   	//Get an Animation object from an XML file. 
				   	Animation rotateToLeft = AnimationUtils.loadAnimation(this, R.anim.photoviewer_rotate_to_left); 
				   	Animation rotateToRight = AnimationUtils.loadAnimation(this, R.anim.photoviewer_rotate_to_right); 
				   	
				   	// Check current rotation to start appropriate animation. 
				   	WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
				   	Display display2 = windowManager.getDefaultDisplay(); 
				   	int rotation = display2.getRotation(); 
				   	// Steps 0 to 90, 270 to 0 and 270 to 90 play rotateToRight; 0 to 270, 90 to 0
				   	// and 90 to 270 play rotateToLeft; steps involving 180 or no change play
				   	// nothing.
				   	if ((lastRotation == Surface.ROTATION_0 && rotation == Surface.ROTATION_90) 
				   	|| (lastRotation == Surface.ROTATION_270 && rotation == Surface.ROTATION_0) 
				   	|| (lastRotation == Surface.ROTATION_270 && rotation == Surface.ROTATION_90)) rootLayout.startAnimation(rotateToRight); 
				   	else if ((lastRotation == Surface.ROTATION_0 && rotation == Surface.ROTATION_270) 
				   	|| (lastRotation == Surface.ROTATION_90 && rotation == Surface.ROTATION_0) 
				   	|| (lastRotation == Surface.ROTATION_90 && rotation == Surface.ROTATION_270)) rootLayout.startAnimation(rotateToLeft); 
				   	
				   	// Stored so the next change is compared against this rotation.
				   	lastRotation = rotation; 
				   	
				   	super.onConfigurationChanged(newConfig); 
				   	

				}

    
	/**
	 * Back with web history goes back inside the page and consumes the key; before that, if ads
	 * are enabled and the label is hidden, the ad view is shown again, plus the label in portrait.
	 * Without history, the key goes to the default handling, which finishes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			backCount--;
			Log.d("ss","backed");
			if(adShown){
				if(adLabel.getVisibility()==View.VISIBLE){
					Log.d("bb", "0");
				}else{
	    	  
	    	  Log.d("bb", "1");
	    	  adView.setVisibility(View.VISIBLE);
	    	  if(orientation=="portrait"){
	    		  adLabel.setVisibility(View.VISIBLE);
	    	  }
				}
			}
			webView.goBack();
			
			return true; 
			} 

		
		return super.onKeyDown(keyCode, event); 
	}
	/**
	 * Releases the ad view, then stops, detaches, clears and destroys the web view; the parent
	 * cast and removal sit inside the try, so a failure there still reaches super.onDestroy.
	 */
	@Override
	public void onDestroy() {        
		handler.removeMessages(0);
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		try {
			webView.stopLoading();
			((ViewGroup)webView.getParent()).removeView(webView);
			webView.clearCache(true);
			webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();        
	}
	/**
	 * Item IDs pick the cases in onOptionsItemSelected; the two entries added with ID 0 both open
	 * the same link.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 5, 0, "환경설정").setIcon(android.R.drawable.ic_menu_manage);
		menu.add(0, 0, 0, "랜덤 NEW앱").setIcon(R.drawable.sym_action_chat);

		menu.add(0, 0, 0, "예감사주").setIcon(R.drawable.yy);
		menu.add(0, 8, 0, "브라우져열기").setIcon(R.drawable.sym_action_chat);
		
		menu.add(0, 4, 0, "처음으로").setIcon(R.drawable.ic_menu_set_as);
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Dispatches on item ID: loads a section in the web view, opens an external viewer through
	 * ACTION_VIEW, or leaves this activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		
		switch(item.getItemId()){
		
		case 0:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://apps-hub.example/forwarding/"+forwardingPath+"new_app.php"));
			startActivity(i);
			break;
		case 1:
			webView.loadUrl(diablo3Url);
			break;
		case 2:
			webView.loadUrl(aionUrl);
			break;
		
		case 3://main Menu
			webView.loadUrl(homeUrl);
			break;
		case 4:

				finish();
			break;
		// Opens the settings activity with the app name as the "appname" extra, then closes this
		// activity.
		case 5:
			intent.setClass(this, viewconfig.class);
			intent.putExtra("appname", getResources().getString(R.string.app_name));
			startActivity(intent);
			finish();
			break;
			
		case 6:
			webView.loadUrl(lolUrl);
			Log.d("bb", lolUrl);
			break;
			
		case 7:
			webView.loadUrl(bnsMirrorUrl);
			break;
		// Opens browserUrl, the start page of this run, not whatever page is currently shown.
		case 8:
			browserIntent.setAction("android.intent.action.VIEW");
			browserIntent.setData(Uri.parse(browserUrl));
			startActivity(browserIntent);
			break;
		case 9:
			browserIntent.setAction("android.intent.action.VIEW");
			browserIntent.setData(Uri.parse("http://m.naver.com"));
			startActivity(browserIntent);
			break;
		case 10:
			browserIntent.setAction("android.intent.action.VIEW");
			browserIntent.setData(Uri.parse("http://m.daum.net"));
			startActivity(browserIntent);
			break;
		case 11:
			browserIntent.setAction("android.intent.action.VIEW");
			browserIntent.setData(Uri.parse("http://m.nate.com"));
			startActivity(browserIntent);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Only request code 1 is handled: the chosen Uri, or null when cancelled or given no data,
	 * goes to the stored callback, which is then cleared so it is not answered twice.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 1) {
			if (null == fileCallback)
				return;
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			fileCallback.onReceiveValue(result);
			fileCallback = null;
		}
	}
	
	/**
	 * Opens settings through the shared static viewIntent and closes this activity.
	 */
	public void click1(View v){
		viewIntent.setClass(getApplicationContext(), viewconfig.class);
		startActivity(viewIntent);
		finish();
	}
	/**
	 * Replaces the current page in the web view with the hub site.
	 */
	public void click2(View v){
		webView.loadUrl("http://apps-hub.example");
	}
	@Override
	public void onClick(View arg0) {
		
	}

}
