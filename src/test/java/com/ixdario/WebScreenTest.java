/*
 * Robolectric tests of the web screen, Project_invenActivity. They cover which page it loads for
 * its click_url extra, first-launch and ad rules keyed on install_date, rotation, the choice of
 * chrome client from the user-agent version, link handling in the page client, back through
 * history, menu items and buttons, fullscreen video and the file chooser. The tests set a
 * different Android version by editing Robolectric's default user agent, which is global state, so
 * it is restored after each test.
 */
package com.ixdario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    /**
     * Captured once before any test overrides it. Tests derive other versions by replacing its
     * "Android 4.0.3" token.
     */
    private static final String ROBO_UA = RoboWebSettings.getDefaultUserAgent();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreUserAgent() {
        // Without this reset, an override from one test would change which chrome client later
        // tests see.
        RoboWebSettings.setDefaultUserAgentOverride(ROBO_UA);
    }

    /**
     * Returns the controller rather than the activity so that the rotation test can drive
     * configuration changes on the same instance.
     */
    private ActivityController<Project_invenActivity> controller(String clickUrl) {
        return Robolectric.buildActivity(Project_invenActivity.class,
            new Intent(app, Project_invenActivity.class).putExtra("click_url", clickUrl)).setup();
    }

    private Project_invenActivity start(String clickUrl) {
        return controller(clickUrl).get();
    }

    /**
     * Stores install_date relative to now: 3600000 is one hour ago and 2 * 86400000 is two days
     * ago.
     */
    private void installed(long millisAgo) {
        app.getSharedPreferences("pref", 0).edit().putLong("install_date", System.currentTimeMillis() - millisAgo).commit();
    }

    private String loaded(Project_invenActivity activity) {
        // The shadow records the last address passed to loadUrl.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void backPicksARandomPortalPageOnlyWithKeyCheck4() {
        // Without key_check4, "back" loads the portal home page, and any other click_url is loaded
        // as given.
        assertEquals("http://m.inven.co.kr", loaded(start("back")));
        assertEquals("http://m.example.com/a", loaded(start("http://m.example.com/a")));

        app.getSharedPreferences("key_check4", 0).edit().putBoolean("key_check4", true).commit();
        List<String> pages = List.of("http://m.inven.co.kr", "http://m.inven.co.kr/?site=bns",
            "http://m.inven.co.kr/?site=lineage2", "http://m.inven.co.kr/?site=wow", "http://m.inven.co.kr/?site=aion");
        List<String> seen = new ArrayList<>();
        // Forty launches must each land on one of the five portal pages, and seeing at least two
        // different ones shows that the pick varies.
        for (int i = 0; i < 40; i++) {
            String url = loaded(start("back"));
            assertTrue(url, pages.contains(url));
            if (!seen.contains(url)) {
                seen.add(url);
            }
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    public void firstLaunchTurnsOnBootStartAndGuidesToSettings() {
        // A first launch switches on auto-start and records install_date, hides the ad label and
        // ad layout, and sets key_check3, which viewconfig shows as motionBox checked.
        Project_invenActivity activity = start("http://m.example.com");
        assertTrue(app.getSharedPreferences("key_check1", 0).getBoolean("key_check1", false));
        assertTrue(app.getSharedPreferences("pref", 0).getLong("install_date", 0) > 0);
        assertEquals(View.INVISIBLE, activity.adLabel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout4).getVisibility());
        assertTrue(app.getSharedPreferences("key_check3", 0).getBoolean("key_check3", false));
        assertTrue(Robolectric.buildActivity(viewconfig.class).setup().get().motionBox.isChecked());

        // The guide dialog's positive button opens viewconfig and finishes the web screen.
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(viewconfig.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A market link leaves the WebView as an implicit ACTION_VIEW intent with no component.
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "market://details?id=a");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNull(store.getComponent());
        assertEquals("market://details?id=a", store.getDataString());
    }

    @Test
    public void adsAppearInPortraitOnlyAfterOneDay() {
        // One hour after install, the counter goes from absent to 1, no guide dialog appears and
        // ads stay off. At two days, adShown is true and the ad layout is visible.
        installed(3600000L);
        Project_invenActivity activity = start("http://m.example.com");
        assertEquals(1, app.getSharedPreferences("pref", 0).getInt("excute_time", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.adShown);
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout4).getVisibility());

        installed(2 * 86400000L);
        activity = start("http://m.example.com");
        assertTrue(activity.adShown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout4).getVisibility());
    }

    @Test
    public void rotationMovesTheAdsAndTheLayout() {
        installed(2 * 86400000L);
        ActivityController<Project_invenActivity> controller = controller("http://m.example.com");
        Project_invenActivity activity = controller.get();

        // The controller keeps the same instance across the change, so the screen handles rotation
        // itself. Landscape hides the ad layout while keeping its space, removes the label, and
        // still fits the page and buttons.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals("landscape", activity.orientation);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.relativeLayout4).getVisibility());
        assertEquals(View.GONE, activity.adLabel.getVisibility());
        assertPageAndButtonsFit(activity);

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals("portrait", activity.orientation);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout4).getVisibility());
        assertEquals(View.VISIBLE, activity.adLabel.getVisibility());
        assertPageAndButtonsFit(activity);
    }

    private static void assertPageAndButtonsFit(Project_invenActivity activity) {
        // Idling lets the layout pass that follows the configuration change finish before sizes
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Robolectric's WebView keeps no frame, so its measured size is what the layout gave it.
        assertTrue(activity.webView.getMeasuredWidth() > 0 && activity.webView.getMeasuredHeight() > 0);
        for (String text : new String[] {"환경설정", "앱허브"}) {
            Button button = button(activity, text);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Each button's window position plus its size must lie within the decor view on all
            // four sides.
            assertTrue(text, at[0] >= 0 && at[1] >= 0 && at[0] + button.getWidth() <= root.getWidth()
                && at[1] + button.getHeight() <= root.getHeight());
        }
    }

    @Test
    public void openDefaultIsWrittenAtMultiplesOfTheCountWhileTheLimitIsOff() {
        installed(3600000L);
        // The counter is set just below 6000000 so that this launch reaches it. open_default is
        // then written only when key_check6 is stored as false, and an absent key is not enough.
        app.getSharedPreferences("pref", 0).edit().putInt("excute_time", 5999999).commit();
        start("back");
        assertFalse(app.getSharedPreferences("pref", 0).getBoolean("open_default", false));

        app.getSharedPreferences("pref", 0).edit().putInt("excute_time", 5999999).putBoolean("key_check6", false).commit();
        start("back");
        assertTrue(app.getSharedPreferences("pref", 0).getBoolean("open_default", false));
    }

    @Test
    public void fullscreenOptionHidesTheStatusBar() {
        // With key_check5 stored true, the window gets FLAG_FULLSCREEN.
        app.getSharedPreferences("key_check5", 0).edit().putBoolean("key_check5", true).commit();
        Project_invenActivity activity = start("back");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void userAgentVersionPicksTheChromeClient() {
        // The default user agent selects ProjectProgressClientOne and is left unchanged. 4.1.2
        // selects ProjectProgressClientTwo, 2.3.3 selects ProjectWebClient with plugins enabled,
        // and 4.4.2 sets no chrome client.
        Project_invenActivity activity = start("back");
        assertTrue(shadowOf(activity.webView).getWebChromeClient() instanceof ProjectProgressClientOne);
        assertEquals(ROBO_UA, activity.webView.getSettings().getUserAgentString());

        RoboWebSettings.setDefaultUserAgentOverride(ROBO_UA.replace("Android 4.0.3", "Android 4.1.2"));
        assertTrue(shadowOf(start("back").webView).getWebChromeClient() instanceof ProjectProgressClientTwo);

        RoboWebSettings.setDefaultUserAgentOverride(ROBO_UA.replace("Android 4.0.3", "Android 2.3.3"));
        activity = start("back");
        assertTrue(shadowOf(activity.webView).getWebChromeClient() instanceof ProjectWebClient);
        assertTrue(activity.webView.getSettings().getPluginsEnabled());

        RoboWebSettings.setDefaultUserAgentOverride(ROBO_UA.replace("Android 4.0.3", "Android 4.4.2"));
        assertNull(shadowOf(start("back").webView).getWebChromeClient());

        // A newer user agent is parsed to platformVersion "14" and also gets no chrome client.
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 14; SM-S911N; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/120.0.0.0 Mobile Safari/537.36");
        activity = start("back");
        assertEquals("14", activity.platformVersion);
        assertNull(shadowOf(activity.webView).getWebChromeClient());
    }

    @Test
    public void youtubeAddressesGetTheOldUserAgent() {
        // YouTube addresses get the default user agent with its version replaced by "Android 2.1".
        String ua = start("http://m.youtube.com/watch?v=1").webView.getSettings().getUserAgentString();
        assertEquals(ROBO_UA.replace("Android 4.0.3", "Android 2.1"), ua);
    }

    @Test
    public void pageClientTracksLoadsAndHandsSpecialLinksOn() {
        installed(2 * 86400000L);
        Project_invenActivity activity = start("http://m.example.com");
        WebView web = activity.webView;
        // Starting a page shows the progress bar and removes the ad label. Finishing reverses both
        // and records the address in browserUrl.
        WebPageClient client = (WebPageClient) shadowOf(web).getWebViewClient();
        View progress = activity.findViewById(R.id.progressBar1);

        client.onPageStarted(web, "http://m.daum.net/x", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, activity.adLabel.getVisibility());
        client.onPageFinished(web, "http://m.daum.net/x");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, activity.adLabel.getVisibility());
        assertEquals("http://m.daum.net/x", activity.browserUrl);

        // Replaying the load callbacks for the last loaded address resets the page state.
        // backCount is static and carries across tests, so it is read first rather than assumed to
        // be zero.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        int pagesStarted = Project_invenActivity.backCount;
        // An ordinary address is claimed by returning true and loaded in the same WebView, and the
        // started-page count rises by one.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.example.com/next"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pagesStarted + 1, Project_invenActivity.backCount);
        assertEquals("http://m.example.com/next", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Market, tel, vnd.youtube and .mp4 addresses are handed to an ACTION_VIEW intent, and the
        // WebView keeps its last loaded page.
        for (String special : new String[] {"market://details?id=a", "tel:0101234", "vnd.youtube:abc", "http://v.example.com/a.mp4"}) {
            client.shouldOverrideUrlLoading(web, special);
            Intent handedOn = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
            assertEquals(special, handedOn.getDataString());
            assertEquals("http://m.example.com/next", shadowOf(web).getLastLoadedUrl());
        }
        // A board address in write mode hides the banner.
        client.shouldOverrideUrlLoading(web, "http://m.example.com/board?mode=write");
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());

        // The error toast is the fixed prefix joined directly to the description, with no
        // separator.
        client.onReceivedError(web, -2, "no host", "http://x");
        assertEquals("로딩오류no host", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesThroughHistoryAndRestoresTheBanner() {
        installed(2 * 86400000L);
        Project_invenActivity activity = start("http://m.example.com");
        // The banner is hidden first so the test can show that going back through history restores
        // it.
        activity.adView.setVisibility(View.INVISIBLE);
        activity.adLabel.setVisibility(View.GONE);
        shadowOf(activity.webView).setCanGoBack(true);

        // Both the down and the up event are sent, as a real key press would. With history, back
        // calls goBack once and the screen stays open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.adLabel.getVisibility());
        assertFalse(activity.isFinishing());

        // With no history left, back finishes the activity.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuAndButtonsOpenTheirTargets() {
        Project_invenActivity activity = start("http://m.example.com");
        ShadowActivity shadow = shadowOf(activity);
        // Menu id 0 opens the app hub page. Id 8 opens the current page outside the app: first the
        // starting address, and then browserUrl once it changes.
        shadow.clickMenuItem(0);
        assertEquals("http://apps-hub.example/forwarding/new_app.php", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(8);
        assertEquals("http://m.example.com", shadow.getNextStartedActivity().getDataString());
        activity.browserUrl = "http://m.example.com/page";
        shadow.clickMenuItem(8);
        assertEquals("http://m.example.com/page", shadow.getNextStartedActivity().getDataString());

        // The app hub button loads its page in the WebView, while the settings button opens
        // viewconfig and finishes.
        button(activity, "앱허브").performClick();
        assertEquals("http://apps-hub.example", loaded(activity));
        button(activity, "환경설정").performClick();
        assertEquals(viewconfig.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = start("http://m.example.com");
        // Menu id 5 opens settings with the appname extra and finishes, and id 4 finishes the
        // screen.
        shadowOf(activity).clickMenuItem(5);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("게임매니아", settings.getStringExtra("appname"));
        assertTrue(activity.isFinishing());
        activity = start("http://m.example.com");
        shadowOf(activity).clickMenuItem(4);
        assertTrue(activity.isFinishing());
    }

    private static Button button(Activity activity, String text) {
        // The button bar is taken to be the last child of the WebView's parent. Every child of the
        // bar is cast to Button and matched by text, and an AssertionError naming the text is
        // thrown when none matches.
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.webView_id).getParent();
        ViewGroup buttons = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void fullScreenVideoCoversTheWindowUntilHidden() {
        Project_invenActivity activity = start("back");
        FullscreenChromeClient chrome = (FullscreenChromeClient) shadowOf(activity.webView).getWebChromeClient();
        // A one-element array lets the lambda count onCustomViewHidden calls.
        int[] hidden = {0};
        WebChromeClient.CustomViewCallback callback = () -> hidden[0]++;
        View video = new View(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();

        // Showing a custom view appends a FullscreenContainer after the existing decor children.
        // The container holds the video, returns true even for a null touch event, applies the
        // requested orientation and sets FLAG_FULLSCREEN.
        chrome.onShowCustomView(video, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, callback);
        View container = decor.getChildAt(children);
        assertTrue(container instanceof FullscreenContainer);
        assertSame(video, ((ViewGroup) container).getChildAt(0));
        assertTrue(container.onTouchEvent(null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Showing a second view while one is displayed invokes the callback once.
        chrome.onShowCustomView(new View(activity), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, callback);
        assertEquals(1, hidden[0]);

        // Hiding removes the container, restoring the child count, invokes the callback again and
        // clears FLAG_FULLSCREEN.
        chrome.onHideCustomView();
        assertEquals(children, decor.getChildCount());
        assertEquals(2, hidden[0]);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void chosenFileReachesThePageCallbackOnce() {
        Project_invenActivity activity = start("back");
        FullscreenChromeClient chrome = (FullscreenChromeClient) shadowOf(activity.webView).getWebChromeClient();
        List<Uri> received = new ArrayList<>();
        // The chooser is started for result with request code 1 and wraps an ACTION_GET_CONTENT
        // intent in EXTRA_INTENT.
        chrome.openFileChooser(received::add, "image/*", "");

        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri file = Uri.parse("content://files/1");
        // The same result is delivered twice, but the page callback receives it only once.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(List.of(file), received);

        chrome.openFileChooser(received::add, "image/*", "");
        // A cancelled chooser passes null to the page callback.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }
}
