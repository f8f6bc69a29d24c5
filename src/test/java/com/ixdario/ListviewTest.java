/*
 * Robolectric tests of the list screen, listview, covering first-launch setup, the launch counter
 * and Korean-only banner, row clicks, options-menu items and the back and menu keys. Rows are
 * found by label through the ItemAdapter and clicked through the ListView, so each click returns
 * whatever activity intent it started, or null. installedLongAgo() makes a launch count as a later
 * launch, which skips the first-launch dialog and shortcut.
 */
package com.ixdario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListviewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() drives create, start and resume. The idle afterwards runs posted work such as the
     * first-launch guide dialog.
     */
    private listview start() {
        listview activity = Robolectric.buildActivity(listview.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void installedLongAgo() {
        // An install_date of 1000 ms after the epoch makes the install look old, and an
        // excute_time of 4 lets the next launch be seen raising it to 5.
        app.getSharedPreferences("pref", 0).edit().putLong("install_date", 1000L).putInt("excute_time", 4).commit();
    }

    /**
     * Scans every adapter position for a MenuItem2 whose texts contain the label. It throws when
     * no row matches, so calling it alone asserts that the row exists.
     */
    private int row(listview activity, String text) {
        ItemAdapter adapter = (ItemAdapter) activity.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (java.util.Arrays.asList(((MenuItem2) adapter.getItem(i)).getTexts()).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private Intent click(listview activity, String text) {
        int position = row(activity, text);
        // Fires the list's item click listener with a null view and the position used as both
        // position and id. Returns the next started intent, or null when the click started no
        // activity.
        activity.listView.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchRecordsInstallPostsShortcutAndGuidesToSettings() {
        listview activity = start();

        // A first launch records install_date, switches auto-start on and posts shortcut id 1
        // pointing at splash, while the list fills with over a hundred rows.
        assertTrue(app.getSharedPreferences("pref", 0).getLong("install_date", 0) > 0);
        assertTrue(app.getSharedPreferences("key_check1", 0).getBoolean("key_check1", false));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(splash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(((ItemAdapter) activity.listView.getAdapter()).getCount() > 100);
        row(activity, "휴식공간 Links");

        // The guide dialog's positive button leads to the settings screen, viewconfig.
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guide.isShowing());
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(viewconfig.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerCarriesTheAppListenersThroughTheCommandCycle() throws Exception {
        start();
        // Polls up to 200 times with 10 ms sleeps, about two seconds in all, idling the looper on
        // each pass so work posted back to the main thread can write its "bb" log line before the
        // final check.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("bb").stream().noneMatch(l -> l.msg.contains("no ad server")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowLog.getLogsForTag("bb").stream().anyMatch(l -> l.msg.contains("no ad server")));
    }

    @Test
    public void laterLaunchCountsAndTurnsAdsOnForKoreanOnly() {
        installedLongAgo();
        listview activity = start();

        // Each launch raises excute_time by one, here from 4 to 5.
        assertEquals(5, app.getSharedPreferences("pref", 0).getInt("excute_time", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // In the default locale the banner view stays INVISIBLE even after the first launch is
        // past.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adview).getVisibility());
    }

    @Test
    @Config(qualifiers = "ko")
    public void koreanLocaleShowsTheBannerOnceAdsAreOn() {
        installedLongAgo();
        assertEquals(View.VISIBLE, start().findViewById(R.id.adview).getVisibility());
    }

    @Test
    public void rowClicksOpenTheirTargets() {
        installedLongAgo();
        listview activity = start();

        Intent web = click(activity, "아이온");
        assertEquals(Project_invenActivity.class.getName(), web.getComponent().getClassName());
        // Portal rows open the web screen and pass their page in the click_url extra, while the
        // rows below start intents whose data is the address itself.
        assertEquals("http://m.inven.co.kr/?site=aion", web.getStringExtra("click_url"));
        assertEquals("http://m.kma.go.kr/m/index.jsp", click(activity, "오늘의 기상청날씨").getDataString());
        assertEquals("http://m.naver.com", click(activity, "새창 실행하기").getDataString());
        // The label is read from a static field on listview rather than written out, so the test
        // keeps finding the row.
        assertEquals("market://details?id=com.ixdario", click(activity, listview.gameManiaLabel).getDataString());
        assertEquals(viewconfig.class.getName(), click(activity, "환경설정").getComponent().getClassName());
        // The links row is a header and starts nothing.
        assertNull(click(activity, "휴식공간 Links"));

        // Without the YouTube package the click only shows a toast. Once the package is installed
        // in the shadow package manager, the same row targets WatchActivity.
        assertNull(click(activity, "YouTube"));
        assertEquals("오류 - 유튜브가 설치되어 있지 않습니다!", ShadowToast.getTextOfLatestToast());
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(app.getPackageManager()).installPackage(youtube);
        assertEquals("com.google.android.youtube.WatchActivity", click(activity, "YouTube").getComponent().getClassName());

        // Removing the shortcut cancels notification id 1, shows a toast and starts nothing.
        assertNull(click(activity, "상단 표시줄 아이콘 삭제"));
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
        assertEquals("상단 표시줄의 앱아이콘이 삭제 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The exit row finishes the activity.
        click(activity, "나가기");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirPages() {
        listview activity = start();
        // Pages are indexed by menu item id. The null entries belong to ids that are not checked
        // for an address: 2 finishes the screen and 5 opens settings.
        String[] pages = {"http://apphub.example/forwarding/new_app.php", null, null, "http://m.youtube.com/?source=mobileproducts=gorganic",
            "http://apphub.example/m", null, "http://fortune-site.example/bosal/m"};
        for (int id : new int[] {0, 3, 4, 6}) {
            shadowOf(activity).clickMenuItem(id);
            assertEquals(pages[id], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Menu id 5 opens viewconfig and passes the app name in the appname extra.
        shadowOf(activity).clickMenuItem(5);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewconfig.class.getName(), settings.getComponent().getClassName());
        assertEquals("게임매니아", settings.getStringExtra("appname"));
        shadowOf(activity).clickMenuItem(2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndMenuKeyOpensTheMenu() {
        installedLongAgo();
        listview activity = start();

        // Back is handled on key down and opens a confirm dialog, and the negative button leaves
        // the activity running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("프로그램을 종료하시겠습니까?", shadowOf(exit).getMessage());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button both moves the task to the back and finishes.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertNotNull(shadowOf(activity).getOptionsMenu());
        // onKeyDown returns false for keys it does not handle, such as volume up, so the system
        // still processes them.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
