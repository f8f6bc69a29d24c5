/*
 * Builds the app's single main screen: a long scrolling list of link rows, a status-bar shortcut
 * notification, an ad banner, and an options menu. onCreate does the work in a fixed order. It
 * posts the notification, URL-encodes the search terms, and works out two date flags. It then
 * updates install and run-count preferences, shows a first-run guide dialog, fills an ItemAdapter
 * row by row, and wires the ad view and click listener. Those two flags and marketName decide
 * which optional rows appear and whether the ad is made visible. onMenuItemSelected and onKeyDown
 * handle the menu and back keys, and onDestroy releases the ad view and removes the notification.
 */
package com.ixdario;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

import net.daum.adam.publisher.AdView;

/**
 * Activity whose onCreate must finish before any menu or key handling matters, because it sets up
 * the shared static notificationManager, prefs and encoded search strings used afterwards.
 */
public class listview extends Activity {
	/**
	 * Install time in milliseconds read from the "pref" file; it stays 0 for the whole first run,
	 * which both onCreate branches and the first-run dialog test.
	 */
	private long installDate;
	/**
	 * Static and reassigned in turn to three different preference files during onCreate; after
	 * either branch it is left pointing at the "pref" file.
	 */
	private static SharedPreferences prefs;
	/**
	 * Static so onDestroy can cancel the same notification that onCreate posted.
	 */
	static NotificationManager notificationManager;

	static Intent defaultIntent = new Intent();
	
	/**
	 * Shared intent reused by menu cases 4 and 6; each use overwrites its action and data before
	 * starting it, so nothing from a previous tap carries over.
	 */
	static Intent browserIntent = new Intent();

	private AdView adView = null;
	// 게임매니아 이름용
	static String gameManiaName = "게임매니아";

	private static String humorName = "유머";
	/**
	 * Menu label built from gameManiaName plus a trailing space, used in the rating row near the
	 * end of the list.
	 */
	static String gameManiaLabel = gameManiaName + " ";
	private static String gameWord = "게임";

	/**
	 * Same text as gameWord, so encodedGameBlogWord and encodedGameWord end up equal.
	 */
	private static String gameKeyword = gameWord;
	private static String photoKeyword = "재미있는 사진모음";
	private TextView dataTextView;
	private static String funnyVideoName = "웃긴영상";
	private static String maniaSevenName = "앱허브";

	private static String guideSuffix = " 공략";
	private static String videoSuffix = " 영상";
	private static String musicVideoLabel = "뮤직비디오";
	static String packageName = "com.ixdario";
	/**
	 * Fixed id shared by notify and cancel; reusing the same id makes a new notify replace the old
	 * entry rather than stack a second one.
	 */
	static int notificationId = 1;

	ListView listView;
	int currentHour;
	int dayOfWeek;
	/**
	 * Run counter mirrored from the "excute_time" preference; it is only updated on runs after the
	 * first.
	 */
	int executeCount;
	int year;
	int month;
    int dayOfMonth;
    Long lastRunTime;
	
	/**
	 * Store name that prefixes the random-app URL and selects the Twitter and rating row variants;
	 * with the empty value set here, the empty-name branches are the ones taken.
	 */
	String marketName = "";
	/**
	 * True when today is after a fixed cutoff day; it can switch on the Twitter rows, the leisure
	 * link rows and the ad gate.
	 */
	boolean okDay = false;
	boolean unusedFlag = false;
	/**
	 * Becomes true only on a later run once a day has passed since install, or when okDay holds;
	 * it controls the leisure link rows and the ad banner's visibility.
	 */
	Boolean adOn = false;
	private static String encodedHumorWord;
	private static String encodedGuideSuffix;
	private static String encodedVideoSuffix;
	private static String musicVideoName;
	private static String encodedGameWord;
	private static String encodedGameBlogWord;
	private static String encodedPhotoKeyword;

	private static String encodedGameManiaWord;
	/**
	 * These instance fields start as plain search terms and are replaced in onCreate by their
	 * URL-encoded form; since each new activity instance starts from the plain text again, they
	 * are never encoded twice.
	 */
	private String encodedGagConcert = "개그콘서트";
	private String encodedMentalBreak = "멘붕스쿨";
	private String encodedBraveNoble = "용감한 녀석들";
	private String encodedJungYeosa = "정여사";
	private String encodedDadSon = "아빠와 아들";
	private String encodedGagActors = "개그콘서트 희극배우들";
	private String encodedUncomfortableTruth = "불편한 진실";
	private String encodedLifeDiscovery = "생활의 발견";
	private String encodedRunningMan = "런닝맨";
	private String encodedInfiniteChallenge = "무한도전";
	private String encodedKkonggi = "꺽기도";
	private String encodedGagThief = "개그콘서트 좀도둑들";
	private String encodedGagElder = "개그콘서트 어르신";
	private String encodedBeggarDignity = "거지의 품격";
	private String encodedGagPinkLady = "개그콘서트 핑크레이디";
	private String encodedGagLastWord = "개그콘서트 막말자";
	private String encodedGagFour = "개그콘서트 네가지";
	private String encodedRecentSearch = "개그콘서트/최근 검색";
	/**
	 * Reports whether a package is present by asking PackageManager for its info; the lookup
	 * throws NameNotFoundException when the package is absent, which is turned into false, and any
	 * successful lookup yields true.
	 */
	public static boolean isPackageInstalled(String packagename,
			Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	// ============================================
	// onCreate
	// ============================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class must run first, before any view or window work below.
		super.onCreate(savedInstanceState);
		Context appContext = getApplicationContext();
		
		// This local shadows the static packageName field and holds the app's display name from
		// resources, used as the notification title and in the ticker text.
		String packageName = getResources().getString(R.string.app_name);
		notificationId = 1;
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Removing any earlier notification with the same id first means a re-created activity
		// shows a single fresh entry.
		notificationManager.cancel(notificationId);
		String tickerText = gameWord + "정보\n " + packageName + "~!";
		long when = System.currentTimeMillis();
		// Ticker text is gameWord followed by a suffix and the app name, and the timestamp is the
		// current time.
		Notification notificationOn = new Notification(R.drawable.notifi,
				tickerText, when);
		
		// Tapping the notification opens the splash activity through this PendingIntent, with
		// request code 0 and no flags.
		Intent notificationIntentOn = new Intent(this, splash.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntentOn, 0);
		// FLAG_ONLY_ALERT_ONCE makes later updates with the same id silent; the flags are
		// assigned, not ORed, so no other flag is set.
		notificationOn.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		String expandedTitle = packageName;
		String expandedDesc = "터치하면 빠른 접속";
		notificationOn.setLatestEventInfo(appContext, expandedTitle,
				expandedDesc, contentIntent);
		// Posting under notificationId ties this entry to the cancel calls here and in onDestroy.
		notificationManager.notify(notificationId, notificationOn);

		// Single-argument URLEncoder.encode uses the platform default charset; a space becomes "+"
		// and other non-ASCII bytes become %XX escapes, so a term like "용감한 녀석들" has its space
		// turned into "+".
		encodedGagConcert = URLEncoder.encode(encodedGagConcert);
		encodedMentalBreak = URLEncoder.encode(encodedMentalBreak);
		encodedBraveNoble = URLEncoder.encode(encodedBraveNoble);
		encodedJungYeosa = URLEncoder.encode(encodedJungYeosa);
		encodedDadSon = URLEncoder.encode(encodedDadSon);
		encodedGagActors = URLEncoder.encode(encodedGagActors);
		encodedUncomfortableTruth = URLEncoder
				.encode(encodedUncomfortableTruth);
		encodedLifeDiscovery = URLEncoder.encode(encodedLifeDiscovery);
		encodedRunningMan = URLEncoder.encode(encodedRunningMan);
		encodedInfiniteChallenge = URLEncoder.encode(encodedInfiniteChallenge);
		encodedKkonggi = URLEncoder.encode(encodedKkonggi);
		encodedGagThief = URLEncoder.encode(encodedGagThief);
		encodedGagElder = URLEncoder.encode(encodedGagElder);
		encodedBeggarDignity = URLEncoder.encode(encodedBeggarDignity);
		encodedGagPinkLady = URLEncoder.encode(encodedGagPinkLady);
		encodedGagLastWord = URLEncoder.encode(encodedGagLastWord);
		encodedGagFour = URLEncoder.encode(encodedGagFour);
		encodedRecentSearch = URLEncoder.encode(encodedRecentSearch);

		// The static encoded strings are recomputed from their plain static sources on every
		// onCreate, so repeated creations yield the same values.
		encodedGameManiaWord = URLEncoder.encode(gameManiaName);
		encodedHumorWord = URLEncoder.encode(humorName);

		encodedGuideSuffix = URLEncoder.encode(guideSuffix);
		encodedVideoSuffix = URLEncoder.encode(videoSuffix);
		musicVideoName = musicVideoLabel;
		encodedGameWord = URLEncoder.encode(gameWord);
		encodedGameBlogWord = URLEncoder.encode(gameKeyword);
		encodedPhotoKeyword = URLEncoder.encode(photoKeyword);
		// Language code of the current configuration, checked later so the ad banner is shown only
		// for "ko".
		Locale locale = getResources().getConfiguration().locale;
		String languageCd = locale.getLanguage();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// Only recorded here; lastRunTime is not read again in this class.
		lastRunTime = System.currentTimeMillis();
		
		// Both calendars start at the current instant, and set(year, month, day) replaces only the
		// date fields, so they keep the time of day they were created with.
		Calendar aDate = Calendar.getInstance();
		// Calendar months are zero-based, so the month argument is one less than the calendar
		// month number.
		aDate.set(2012, 10, 24);
		Calendar bDate = Calendar.getInstance();
		
		// Copies today's year, month and day from calendar into bDate, so the comparison below is
		// between today and the fixed cutoff.
		bDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// after() is strict: okDay is true when bDate's instant is later than aDate's, otherwise
		// false.
		if(bDate.after(aDate)){
			okDay = true;
		}else{
			okDay = false;
		}
		Log.d("bb", aDate +"nowDate aDate> vale");
		Log.d("bb", bDate +" = bDate> vale");
		Log.d("bb", Boolean.toString(okDay) +" = okday vale");
		 
		// The "pref" file holds install_date and excute_time; a missing install_date reads as 0,
		// which marks the first run.
		prefs = getSharedPreferences("pref", MODE_PRIVATE);
		installDate = prefs.getLong("install_date", 0);
		if (installDate == 0) { // 처음 설치된 유저 환경설정메뉴 가이드
			// First run only: the "key_check1" file gets key_check1 = true and "key_check3" gets
			// key_check3 = false, each in its own file and committed synchronously.
			prefs = getSharedPreferences("key_check1", MODE_PRIVATE);
			SharedPreferences.Editor editor1 = prefs.edit();
			editor1.putBoolean("key_check1", true);
			editor1.commit();
			prefs = getSharedPreferences("key_check3", MODE_PRIVATE);
			SharedPreferences.Editor editor1_1 = prefs.edit();
			editor1_1.putBoolean("key_check3", false);
			editor1_1.commit();
			// This reopens the file read at the start of onCreate.
			prefs = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Stores the install time so the next run takes the else branch; the installDate field
			// itself stays 0 for the rest of this run.
			editor.putLong("install_date", System.currentTimeMillis());
			editor.commit();
		} else {
			// Later runs: read the count, add one, commit, then read it back; a stored 4 becomes
			// 5, is written, and executeCount ends at 5.
			executeCount = prefs.getInt("excute_time", 0);
			++executeCount;
			prefs = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor editor1 = prefs.edit();
			editor1.putInt("excute_time", executeCount);
			editor1.commit();
			executeCount = prefs.getInt("excute_time", 0);
			// 86400000 ms is 24 × 60 × 60 × 1000, one day; an install at time T with the app
			// opened at T plus 25 hours passes, while T plus 23 hours passes only if okDay is
			// true.
			if (installDate + 86400000L < System.currentTimeMillis() || okDay) {
				Log.d("bb", "현재시간"+Long.toString(System.currentTimeMillis())); 
				adOn = true;
				Log.d("bb", "pass"); 
			}
		}
		// The dialog is created on every run but configured and shown only when installDate is
		// still 0, which is the first run.
		AlertDialog alert = new AlertDialog.Builder(listview.this).create();
		if (installDate == 0) {
			 
			WindowManager.LayoutParams lpWindow = alert.getWindow().getAttributes(); 
			// Dim amount 0 clears the usual darkening behind the dialog, and FLAG_BLUR_BEHIND is
			// added in its place.
			lpWindow.dimAmount = 0.0f; alert.getWindow().setAttributes(lpWindow);
			alert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			alert.setTitle("환경설정 메뉴 안내!\n사이트 바로가기등");
			alert.setMessage("처음 사용자 안내\n브라우져설정 하기.\n" +
					"<1.창 좀 더 크게 보기 설정>\n" +
					"<2.빠른 실행 등록 설정>\n" +
					" 다양한 옵션 등.\n" +
					"환경설정 바로가기.");

			// The single OK button is handled by ConfigClickListener, which receives this
			// activity.
			alert.setButton("OK", new ConfigClickListener(this));
			alert.setIcon(R.drawable.notifi);
			alert.show();
		}
		Log.d("bb", Boolean.toString(adOn) +" = ad_on value");
		// requestWindowFeature has to come before setContentView; Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		ItemAdapter listAdapter;

		// findViewById only works after setContentView above, so these lookups must stay below it.
		listView = (ListView) findViewById(R.id.myListview);
		// Rows appear in the order they are added; each MenuItem2 takes a drawable and four
		// strings, the last being a scheme-less address, a package name, or empty.
		listAdapter = new ItemAdapter(this);
		Resources resources = getResources();
		{
			// Top banner row whose target is built by swapping the host in "mania7.com/m", which
			// gives "apphub.example/m".
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.top_mobile), " "
							+ "","", ""
							, "mania7.com/m".replace("mania7.com", "apphub.example")));
			{
				// Rows that share a resource drawable with all-empty strings, such as this group's
				// neighbours, sit between groups of link rows.
				listAdapter
				.addItem(new MenuItem2(
						resources.getDrawable(R.drawable.empty)
						,
						"2012-11-30 New updated",
						"'Real time information search!'\n"
								+ " 하루의 시작은 게임 매니아와 함께!.\n "
								+ gameWord
								+ "사이트,토크 새소식 게임정보검색",
								"","apphub.example/m/bbs/board.php?bo_table=release&wr_id=23"
						));
			}
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.gong)
							,
							"   업데이트 내용",
							"",
							gameWord + "정보 토크,사이트 검색 지원",
							"apphub.example/m/bbs/board.php?bo_table=update"
							));

			// dataTextView is looked up in the layout here but is not used again in this class.
			dataTextView = (TextView) findViewById(R.id.dataItem01);
			{
				listAdapter
						.addItem(new MenuItem2(
								resources.getDrawable(R.drawable.empty)
								, "", "", "","" ));
			}
			{
				listAdapter
						.addItem(new MenuItem2(
								resources.getDrawable(R.drawable.empty)
								,
								" Game Speed Links/순위",
								"",
								"공략/포럼/뉴스/웹진",
								""));
			}

			// Ranked game-site rows: the third string holds a rank label for the first six and is
			// empty for the rest.
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "", "인벤", "1위",
							"m.inven.co.kr"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "", "플레이포럼",
							"2위", "m.playforum.net"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"게임메카", "3위", "m.gamemeca.com"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"게임조선", "4위", "m.gamechosun.co.kr"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"디스이즈게임", "5위", "m.thisisgame.com"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"카오스큐브", "6위", "www.chaoscube.co.kr"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"루리웹", "", "m.ruliweb.daum.net"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"게임동아", "", "game.donga.com"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"게임노트", "", "www.gamenote.com"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_search)
							, "",
							"디시게임", "", "m.dcinside.com/list.php?id=leagueoflegends"
							));
			// Per-game rows point at the same site with a different site query parameter for each
			// game.
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.top_img2)
							, "", "","",""
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.aion)
							, " ",
							"아이온", "Inven","m.inven.co.kr/?site=aion"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.diablo)
							, " ",
							"디아블로3", "","m.inven.co.kr/?site=diablo3"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.aki)
							, " ",
							"아키에이지", "","m.inven.co.kr/?site=archeage"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.lol)
							, " ",
							"리그오브레전드", "","m.inven.co.kr/?site=lol"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.bs)
							, " ",
							"블레이드앤소울", "","m.inven.co.kr/?site=bns"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.fifa3)
							, " ",
							"피파온라인3", "","m.inven.co.kr/?site=fifaonline3"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.le2)
							, " ",
							"리니지2", "","m.inven.co.kr/?site=lineage2"
							));
			listAdapter
					.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.wow1)
							, " ",
							"월드오브워크래프트", "","m.inven.co.kr/?site=wow"
							));
			listAdapter
				.addItem(new MenuItem2(
						resources.getDrawable(R.drawable.empty)
						, "", "", "",""
						));
			// Upcoming-title rows: the first string is a shared tag, then the title, then the
			// publisher, then the address.
			listAdapter
			.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.bless)
					, "기대작", "블레스",
					"피망", "m.bless.pmang.com"
					));
			listAdapter
			.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.ca2)
							, "기대작", "카발2", "ESTsoft","www.cabal2.co.kr"
							));
			listAdapter
			.addItem(new MenuItem2(
									resources.getDrawable(R.drawable.ikarus)
									, "기대작", "이카루스 온라인",
									"위메이드", "icarus.wemade.com/main"
									));
			listAdapter
			.addItem(new MenuItem2(
											resources.getDrawable(R.drawable.eos)
											, "기대작", "에오스",
											"NHN/nvius", "eos.hangame.com"
											));
			listAdapter
			.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.top_img)
					, "", ""
					, "","" ));
			// 실시간 토크

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.ic_menu_emoticons), " ",
					gameWord+"관련 실시간 토크", "Daum",
					"m.search.daum.net/search?nil_profile=btn&w=social&q="
							+ encodedGameWord));
			// Real-time talk searches append encodedGameWord, so the query carries the
			// percent-encoded form of gameWord.
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.ic_menu_emoticons), " ",
					gameWord+"관련 실시간 토크", "Naver",
					"m.search.naver.com/search.naver?where=m_realtime&sm=mtb_nmr&query="
							+ encodedGameWord));
			// This Nate row, like the other Nate search rows below, uses a fixed pre-encoded query
			// instead of one built from the encoded fields.
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.ic_menu_emoticons), " ",
					"소셜검색", "Nate",
					"m.search.nate.com/search/all.html?q=%EC%9C%A0%EB%A8%B8&ts=1353376372&csn=0&urlparam=%3Fcpcr%3DNMMA%26im%3D2%26ip%3D203.0.113.7%26me%3Dnt%26mg%3D2%257C3%26thr%3Dmnms%26q%3D%25C0%25AF%25B8%25D3%26asn%3D000000030%26e%3D1%26pv1%3Dn"));
			// One Twitter row is added, labelled "open" when com.twitter.android is installed and
			// "install" when it is not; when marketName is non-empty the row appears only if okDay
			// is true.
			if (marketName.equalsIgnoreCase("")) {
				if (isPackageInstalled("com.twitter.android",
						getApplicationContext())) {
					listAdapter
							.addItem(new MenuItem2(
									resources
											.getDrawable(android.R.drawable.ic_menu_search),
									"트위터", "트위터열기", "", "com.twitter.android"));
				} else {
					listAdapter
							.addItem(new MenuItem2(
									resources
											.getDrawable(android.R.drawable.ic_menu_search),
									"트위터", "트위터설치-현재상태:미설치", "",
									"com.twitter.android"));
				}

			}

			else if (okDay) {
				if (isPackageInstalled("com.twitter.android",
						getApplicationContext())) {
					listAdapter
							.addItem(new MenuItem2(
									resources
											.getDrawable(android.R.drawable.ic_menu_search),
									"트위터", "트위터열기", "", "com.twitter.android"));
				} else {
					listAdapter
							.addItem(new MenuItem2(
									resources
											.getDrawable(android.R.drawable.ic_menu_search),
									"트위터", "트위터설치-현재상태:미설치", "",
									"com.twitter.android"));
				}

			}
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.top_img2)
					, "", "", ""
					, ""));
			// News rows; the two search rows take encodedGameWord as the query value, and the Daum
			// one also appends empty begin and end date parameters.
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(android.R.drawable.ic_menu_search),
					"주요뉴스", "웹진인벤", "Inven","m.inven.co.kr/?site=webzine"));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(android.R.drawable.ic_menu_search),
					"주요뉴스", "뉴스연결", "루리웹","m.ruliweb.daum.net/mainnews.htm"));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(android.R.drawable.ic_menu_search),
					gameWord + "뉴스  검색", "정확도 검색", "naver",
					"m.news.naver.com/search.nhn?searchType=accuracy&searchQuery="
							+ encodedGameWord));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(android.R.drawable.ic_menu_search),
					gameWord + "뉴스  검색", "정확도 검색", "daum",
					"m.search.daum.net/search?w=news&q="+ encodedGameWord+"&begindate=&enddate="));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(android.R.drawable.ic_menu_search),
					" ", "생활 뉴스", "Ytn", "m.ytn.co.kr"));
			listAdapter
			.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.top_img)
					, "", ""
					,"","" ));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.empty)
							, " 매일 즐거운 유머 Funny Links",""
							,
							"","" ));

			// Humor and community rows put the site name first and a short description third,
			// leaving the second string empty.
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "디시인사이드","","겔러리/겔로그","m.dcinside.com"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "판",""
					,"웃기는동영상","m.pann.nate.com/talk/c20031"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "판 ",""
					,"배꼽조심유머","m.pann.nate.com/talk/c20030"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "판 ",""
					,"엽기호러","m.pann.nate.com/talk/c20032"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "판",""
					,"연예인톡","m.pann.nate.com/talk/c20028"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "텔존","", "댓글많은", "m.media.daum.net/entertain/hotreply"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "텔존","", "직찍포토","m.bbs1.telzone.daum.net/gaia/do/mobile/board/photo/list?bbsId=A000010"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "붐",""
					,"Naver","boom.naver.com/BoardListMain.nhn?categoryId=1&filter=0"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "웃긴대학",""
					,"행복한유머","m.humoruniv.com"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "일베저장소",""
					,"개드립,짤방","m.ilbe.com"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "오늘의유머","","오유","m.todayhumor.co.kr"));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "심심해닷컴",""
					,"심심할땐","www.simsimhe.com/plugin/mobile"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "뽐뿌","","카툰/유머","m.ppomppu.co.kr/new/bbs_list.php?id=humor"));

			//blog
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "Blog","","daum","m.blog.daum.net/_blog/_m/top/newArticle.do?division=T&t__nil_navi=travel"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "Blog","","naver","m.blog.naver.com"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "blog","","티스토리","www.tistory.com/m/new/list/category/%EC%82%AC%EC%A7%84"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "Blog","","티스토리","www.tistory.com/m/thankyou/2012?type=photo"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					, "interest.me","","","www.interest.me/"));
			listAdapter
			.addItem(new MenuItem2(
									resources
											.getDrawable(R.drawable.empty),
									"", "", "",""));
			
			// Video rows: "reco" and "best" are two list pages on the same host.
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					,"최신 동영상", "추천영상", "nate","m.pann.nate.com/video/reco"));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(
							R.drawable.ic_menu_emoticons)
					,"최신 동영상", "베스트", "nate","m.pann.nate.com/video/best"));


			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.empty),
					"","","",""));
			// Section header row that embeds gameKeyword in its second string and has no target.
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.empty),
					"실시간 블로그 자동 검색",  gameKeyword +" 컨텐츠 검색","", ""));

			// Blog search rows for photoKeyword and gameKeyword use the encoded forms computed in
			// onCreate, so spaces in the keyword arrive as "+".
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", photoKeyword + "관련", "Daum",
					"m.search.daum.net/"
							+ "search?nil_profile=btn&w=blog&q="
							+ encodedPhotoKeyword
							));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", photoKeyword + "관련", "Naver",
					"m.search.naver.com/search.naver?where=m_blog&sm=mtb_jum&query="
							+ encodedPhotoKeyword));


			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", photoKeyword + "관련", "Nate",
					"m.search.nate.com/search/all.html?q=%EC%9E%AC%EB%AF%B8%EC%9E%88%EB%8A%94+%EC%82%AC%EC%A7%84%EB%AA%A8%EC%9D%8C&ts=1353458949&csn=0&urlparam=%3Fcmn%3D0%26cpcr%3DNMTE%26dsn%3D1%26im%3D2%26ip%3D203.0.113.7%26me%3Dnt%26mec%3D%255E%255E%255E%255E%255E0%26mg%3D2%257C3%26si%3D0%26thr%3Dmnus%26q%3D%25C0%25E7%25B9%25CC%25C0%25D6%25B4%25C2%2B%25BB%25E7%25C1%25F8%25B8%25F0%25C0%25BD%26asn%3D000000541%26csn%3D0%26dp%3D0%26e%3D1%26e%3D1%26pv1%3Dn"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", gameKeyword + "관련", "Daum",
					"m.search.daum.net/search?nil_profile=btn&w=blog&q="
							+ encodedGameBlogWord));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", gameKeyword + "관련", "Naver",
					"m.search.naver.com/search.naver?where=m_blog&sm=mtb_jum&query="
							+ encodedGameBlogWord));


			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"", "유머 재미관련", "Nate",
					"m.search.nate.com/search/all.html?q=%EC%9C%A0%EB%A8%B8+%EC%9E%AC%EB%AF%B8&ts=1353408653&csn=0&urlparam=%3Fcmn%3D10001548758%26cpcr%3DNMTE%26dsn%3D1%26im%3D2%26ip%3D203.0.113.7%26me%3Dnt%26mec%3D1%255E39%255E20121121065543%255E%255E%255E15015090%26mg%3D2%257C3%26si%3D0%26thr%3Dmnus%26q%3D%25C0%25AF%25B8%25D3%2B%25C0%25E7%25B9%25CC%26asn%3D000000665%26csn%3D0%26dp%3D0%26e%3D1%26e%3D1%26pv1%3Dn"));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.empty),
					 "", "", "",""));


			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.empty),
					gameWord + " 키워드",  "포탈 정보 검색","", ""));

			// Portal search rows: Naver and Nate use encodedGameWord in two parameters each, Daum
			// in one.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(R.drawable.search)
							, "네이버 검색결과",  "관련검색","",
							"m.search.naver.com/search.naver?query="
									+ encodedGameWord
									+ "&where=m&sm=mtp_sug.top&qdt=0&acq="
									+ encodedGameWord + "&acr=1"));
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(R.drawable.search)
							, "다음 검색결과", "관련검색","",
							"m.search.daum.net/search?w=tot&nil_mtopsearch=btn&q="
									+ encodedGameWord));
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(R.drawable.search)
							, "네이트 검색결과",  "관련검색","",
							"m.search.nate.com/search/all.html?q="
									+ encodedGameWord + "&thr=mnms&input_search="
									+ encodedGameWord));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.search),
					"새창 실행하기",  "모바일 웹브라우져", "","m.naver.com"));

			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.empty), ""
					, "", "",""
					));
			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(R.drawable.you),
					"YouTube ", "코너별보기", "",""));

			// YouTube keyword rows build a search URL with the encoded show name as the query;
			// this one and the next carry fixed encoded queries instead.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", "mbc/무한도전", "",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q=%EB%AC%B4%ED%95%9C%EB%8F%84%EC%A0%84&submit="
									+ encodedInfiniteChallenge));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							,
							"키워드",
							"sbs/런닝맨",
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=search_all&q=%EB%9F%B0%EB%8B%9D%EB%A7%A8&submit=%EA%B2%80%EC%83%89#change_search"));

			// URLDecoder.decode undoes the encoding from onCreate, so the label shows the original
			// text with its slash and space back, while the URL keeps the encoded form.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							,
							"키워드",
							URLDecoder
									.decode(encodedRecentSearch),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagConcert
									+ "&submit="
									+ encodedGagConcert));

			// The label is a fixed prefix plus the decoded show name, and the URL query is the
			// encoded name alone.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedMentalBreak),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedMentalBreak));
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedKkonggi),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedKkonggi));
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedBraveNoble),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedBraveNoble));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedJungYeosa),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedJungYeosa));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", "개그콘서트/"
									+ URLDecoder
											.decode(encodedDadSon),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedDadSon));
			// This row and the ones that follow use the decoded full term as the label, without
			// the added prefix.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagActors),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagActors));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedUncomfortableTruth),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedUncomfortableTruth));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드",
							"개그콘서트/"
									+ URLDecoder
											.decode(encodedLifeDiscovery),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedLifeDiscovery));
			// 개그콘서트 좀도둑
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagThief),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagThief));

			// 개그콘서트 어르신
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagElder),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagElder));
			// 거지의 품격
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedBeggarDignity),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedBeggarDignity));
			// 개그콘서트 핑크레이디
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagPinkLady),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagPinkLady));
			// 막말자
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagLastWord),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagLastWord));
			// 네가지
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(android.R.drawable.ic_menu_search)
							, "키워드", URLDecoder
									.decode(encodedGagFour),
							"",
							"m.youtube.com/results?gl=KR&client=mv-google&hl=ko&search_type=videos&q="
									+ encodedGagFour));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(com.ixdario.R.drawable.top_img2)
							, "",""
							,"",""));

			// App hub rows point at the home page and two board pages on the same host.
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(com.ixdario.R.drawable.sym_action_chat)
							, "   HOME",
							"   앱허브", "","apphub.example/m"));

			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(com.ixdario.R.drawable.sym_action_chat)
							, "   웃음/유머",
							"    오늘의 웃기는글", "",
							"apphub.example/m/bbs/board.php?bo_table=humor"));
			listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(com.ixdario.R.drawable.sym_action_chat)
							, "   게임/소식",
							"    모바일게임소식", "","apphub.example/m/bbs/board.php?bo_table=game"));

			listAdapter.addItem(new MenuItem2(
					resources.getDrawable(com.ixdario.R.drawable.search),
					"즐길거리", "미니게임-무설치", "","gopherwoodstudios.com/sandtrap/sand-trap.htm"));
			
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(com.ixdario.R.drawable.naver)
					, "   만화",
					"   웹툰", "네이버 ","m.comic.naver.com/index.nhn"));
			
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(com.ixdario.R.drawable.daum)
					, "   만화",
					"   웹툰", "다음 ","m.cartoon.media.daum.net/m"));			
			
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(com.ixdario.R.drawable.nate)
					, "   만화",
					"   웹툰", "네이트","m.comics.nate.com/main/index?order=best"));
			
			// This YouTube header row has an empty target; the rows after it link to a board page
			// and two movie listing pages.
			listAdapter
			.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_upload_you_tube),
							"", "YouTube", "동영상검색",""));

			listAdapter
			.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_upload_you_tube), ""
							, "요즘 이슈비디오", "apphub.example",
							"apphub.example/m/bbs/board.php?bo_table=youtube"));
			listAdapter
			.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_upload_you_tube), ""
							, "영화평점/상영중", "",
							"movie.naver.com/movie/running/current.nhn"));
			listAdapter
			.addItem(new MenuItem2(
							resources.getDrawable(android.R.drawable.ic_menu_upload_you_tube), ""
							, "영화평점/예정작", "",
							"movie.naver.com/movie/running/premovie.nhn"));
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.top_img)
					, "", ""
					,"","" ));
				// Everyday-information rows: classifieds cafés, weather, job and traffic sites,
				// each with a short tag in the third string.
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.empty)
						,
								"", "생활정보","",""));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.ic_menu_emoticons)
						, "1위-중고나라",
						"900만회원", "Naver 카페", "m.cafe.naver.com/joonggonara"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.ic_menu_emoticons)
						, "2위-중고나라",
						"160만회원", "Daum 카페", "m.cafe.daum.net/vmffotl/_rec?boardType=M"));
				
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.ic_menu_emoticons)
						, "3위-중고카페",
						"189만회원", "Naver 카페", "m.cafe.naver.com/musicstar2"));
				
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "오늘의 기상청날씨","new open","m.kma.go.kr/m/index.jsp"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "교차로", "생활정보1위","m.icross.co.kr"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "벼룩시장", "생활정보","m.paper.findall.co.kr"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "워크넷", "고용노동부/취업","m.work.go.kr/main.jsp"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "잡코리아", "구인구직1위","m.jobkorea.co.kr"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "알바몬", "아르바이트","m.albamon.com"));
				
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "교통정보센타", "new open","m.its.go.kr/mltm/index"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "고속도로교통정보", "new open","m.roadplus.co.kr/main.do?op=main"));
				listAdapter
				.addItem(new MenuItem2(
						resources
								.getDrawable(R.drawable.search)
						,
								"", "국토 위치정보", "new open","m.nsdis.go.kr/index.jsp"));
				
			listAdapter
			.addItem(new MenuItem2(
					resources
							.getDrawable(R.drawable.top_img2)
					, "", ""
					,"","" ));
			// The leisure header and fortune-site row appear only when okDay or adOn is true, so a
			// first run before the cutoff day omits them.
			if(okDay || adOn){
				listAdapter
						.addItem(new MenuItem2(
								resources
										.getDrawable(R.drawable.empty)
								, "휴식공간 Links", "", "","" ));

				listAdapter.addItem(new MenuItem2(
						resources.getDrawable(R.drawable.yy), "운세나라-고민이 있을때 찾는곳", "신점/전화상담", "fortune-site.example",
						"fortune-site.example/bosal/m"));
			}
			{
				// Developer and settings rows; their targets are empty except for the feedback
				// board.
				listAdapter
						.addItem(new MenuItem2(
								resources
										.getDrawable(R.drawable.empty)
								, "개발자 정보", "", "","" ));

				// Any marketName other than "tstore" gets the plain rating row; "tstore" gets a
				// variant with a store label first.
				if (!marketName.equals("tstore")) {
					listAdapter.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.nation_m_kor),
							gameManiaLabel, "개발자에게 별점선물", "","" ));
				} else {
					listAdapter.addItem(new MenuItem2(
							resources.getDrawable(R.drawable.nation_m_kor),
							"Tstore", gameManiaLabel + " 개발자에게 별점선물", "","" ));
				}
													
				listAdapter.addItem(new MenuItem2(
						resources.getDrawable(android.R.drawable.ic_menu_preferences),
						"환경설정", "브라우져 새로고침,실행 아이콘등록", "","" ));
				listAdapter.addItem(new MenuItem2(
						resources.getDrawable(android.R.drawable.ic_menu_preferences),
						"삭제", "상단 표시줄 아이콘 삭제", "","" ));
				listAdapter.addItem(new MenuItem2(
						resources.getDrawable(R.drawable.gong),
						"기능개선요청/버그제보","계속 업데이트 됩니다.","앱허브","apphub.example/m/bbs/board.php?bo_table=feedback" ));
				// Exit row with an empty target, followed by a trailing blank row.
				listAdapter.addItem(new MenuItem2(
						resources.getDrawable(android.R.drawable.ic_lock_power_off),
						"나가기",  "프로그램 종료","", ""));
				{
					listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(R.drawable.empty)
							, "", ""
							,"","" ));
				}}
				
			{
					// One more blank row closes the list.
					listAdapter
					.addItem(new MenuItem2(
							resources
									.getDrawable(R.drawable.empty)
							, "", ""
							,"","" ));
			}
		}
		// The adapter is attached only after every row has been added.
		listView.setAdapter(listAdapter);
		
		// Each ad listener receives this activity; the AdView is looked up from the layout after
		// setContentView.
		adView = (AdView) findViewById(R.id.adview); 
        adView.setOnAdClickedListener(new AdClickListener(this)); 
        adView.setOnAdFailedListener(new AdFailedListener(this)); 
        adView.setOnAdLoadedListener(new AdLoadedListener(this)); 
        adView.setOnAdWillLoadListener(new AdWillLoadLogger(this)); 
        adView.setOnAdClosedListener(new AdClosedLogger(this)); 
		// Refresh interval and flip animation are set before any visibility change.
		adView.setRefreshInterval(20); 
		adView.setAnimationType(AdView.AnimationType.FLIP_VERTICAL);
		// When adOn is true the banner is visible only for the Korean locale and invisible
		// otherwise; when adOn is false its visibility is left as the layout defines it.
		if(adOn){
			if (languageCd.equals("ko")) {
				adView.setVisibility(View.VISIBLE);
			}			
			else {
				adView.setVisibility(View.INVISIBLE);
			}
			}
		// The click listener gets the same adapter instance that was set on the list, so it can
		// look up the row that was tapped.
		listView.setOnItemClickListener(new ItemClickListener(this, listAdapter));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item's id (0, 5, 3, 6, 4, 2) is what onMenuItemSelected switches on; all share
		// order 0, so they appear in insertion order.
		menu.add(0, 0, 0, "랜덤 NEW앱").setIcon(R.drawable.sym_action_chat);
        menu.add(0, 5, 0, "환경설정").setIcon(android.R.drawable.ic_menu_manage);
        menu.add(0, 3, 0, "YouTube").setIcon(android.R.drawable.sym_action_chat);
        menu.add(0, 6, 0, "운세나라").setIcon(R.drawable.yy);
        menu.add(0, 4, 0, "앱허브").setIcon(android.R.drawable.sym_action_chat);
        menu.add(0, 2, 0, "종료").setIcon(R.drawable.ic_menu_set_as);
			// Returns the base result, which keeps the menu shown.
			return super.onCreateOptionsMenu(menu);

		}

	@Override
	protected void onDestroy() {
		// The null check and reset stop a second destroy call on the same ad view.
		if (adView != null) { 
			adView.destroy(); 
			adView = null; 
			}
			// Cancels the notification posted in onCreate, using the shared static id.
			notificationManager.cancel(notificationId);
			super.onDestroy();			
	}

	// ============================================
	// 키를 눌렀을 경우
	// ============================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are consumed here. Every other key goes to the base class, so system keys
		// such as volume keep working.
		switch (keyCode) {
		// Back shows a confirmation dialog built from string resources; Yes goes to
		// ExitClickListener, and No has no listener, so it only closes the dialog.
		case KeyEvent.KEYCODE_BACK:
			String koAppName = getResources().getString(R.string.app_name);
			String koExitConfirm = getResources().getString(
					R.string.alert_msg_exit);
			String koYes = getResources().getString(R.string.button_yes);
			String koCancel = getResources().getString(R.string.button_no);
			new AlertDialog.Builder(listview.this)
					.setTitle(koAppName)
					.setMessage(koExitConfirm)
					.setPositiveButton(koYes,
							new ExitClickListener(this))
					.setNegativeButton(koCancel, null).show();

			// Breaking out reaches the final return true, so back is consumed and does not close
			// the activity by itself.
			break;
		// The menu key opens the same options menu that onCreateOptionsMenu fills.
		case KeyEvent.KEYCODE_MENU:
            openOptionsMenu();
            break;
		default:
            return super.onKeyDown(keyCode, event);
		}
		return true;

	}

	/**
	 * Dispatches on the ids assigned in onCreateOptionsMenu; an id with no case starts nothing,
	 * and every path ends in the base call.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        // i is used only by case 5 and k only by case 0; the other cases build or reuse their own
        // intents.
        Intent i=new Intent();
        Intent k=new Intent(Intent.ACTION_VIEW);
        switch(item.getItemId())
        {
            case 0:{//랜덤 앱
            	// marketName is put before the file name, so with an empty name the path ends in
            	// "/forwarding/new_app.php".
            	String uri = "http://apphub.example/forwarding/"+ marketName+"new_app.php";
            	k.setData(Uri.parse(uri));
                 startActivity(k);            	
            	break;
            }
            // finish() ends this activity, which later runs onDestroy and removes the
            // notification.
            case 2:{//종료
            	finish();            	
            	break;
            }
            case 3:{
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/?source=mobileproducts=gorganic"));
                startActivity(intent);
            	break;
            }
            case 4:{
                // Setting the action and data on the shared static intent each time replaces
                // whatever case 6 last left in it.
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://apphub.example/m"));
                startActivity(browserIntent);
            	
            	break;
            }
            case 5:{
                i.setClass(this, viewconfig.class);
                // The settings screen receives the app display name under the "appname" extra.
                i.putExtra("appname", getResources().getString(R.string.app_name));
                startActivity(i);
            	
            	break;
            }
            case 6:{
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://fortune-site.example/bosal/m" ));
                startActivity(browserIntent);
            	
            	break;
            }
        }
         
        // Passes every selection on to the base class after handling it, and returns the base
        // result.
        return super.onMenuItemSelected(featureId, item);
    }
}
