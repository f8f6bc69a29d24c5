/*
 * Robolectric tests of the two settings screens, viewconfig and _gate, which share most checkboxes
 * and rules. Most boxes keep their state in a preferences file named after their own key. The
 * six-hour limit box instead writes key_check6, limit24 and lastUpdateTime into "pref", and _gate
 * also reads that timestamp to decide whether to forward or to reset the limit. Helpers click
 * views by id, swipe the ViewFlipper with a down/up pair, and open _gate in its stay-on-screen
 * mode.
 */
package com.ixdario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    private Notification shortcut() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /**
     * Clicks the view and reports whether it is now a checked CheckBox. For buttons it always
     * returns false, and callers that click buttons ignore the result.
     */
    private static boolean click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        return view instanceof CheckBox && ((CheckBox) view).isChecked();
    }

    /**
     * Sends a synthetic down at fromX and an up at toX at the same height. The tests show that 300
     * to 100, right to left, moves to the next page and 100 to 300 moves back.
     */
    private static void swipe(Activity activity, float fromX, float toX) {
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        flipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    /**
     * open_default makes _gate stay on screen. Without it _gate forwards to the web screen and
     * finishes, so every test that inspects the gate's views goes through this helper.
     */
    private _gate gate() {
        prefs("pref").edit().putBoolean("open_default", true).commit();
        return Robolectric.buildActivity(_gate.class).setup().get();
    }

    @Test
    public void settingsRestoreEachBoxFromItsOwnFile() {
        // key_check6 is written true in "pref" and false in its own file. limitBox coming up
        // checked shows that this box is read from "pref", while boxes whose keys were never
        // written come up unchecked.
        prefs("key_check2").edit().putBoolean("key_check2", true).commit();
        prefs("key_check5").edit().putBoolean("key_check5", true).commit();
        prefs("pref").edit().putBoolean("key_check6", true).commit();
        prefs("key_check6").edit().putBoolean("key_check6", false).commit();
        viewconfig activity = Robolectric.buildActivity(viewconfig.class).setup().get();

        assertFalse(activity.autoStartBox.isChecked());
        assertTrue(activity.startNoticeBox.isChecked());
        assertFalse(activity.randomPageBox.isChecked());
        assertTrue(activity.fullscreenBox.isChecked());
        assertTrue(activity.limitBox.isChecked());
    }

    @Test
    public void settingsBoxesStoreTheirStateAndPostTheShortcut() {
        viewconfig activity = Robolectric.buildActivity(viewconfig.class).setup().get();

        // Checking box 2 stores key_check2, posts shortcut id 1 and shows the change toast, and
        // unchecking it cancels the shortcut.
        assertTrue(click(activity, R.id.checkBox2));
        assertTrue(prefs("key_check2").getBoolean("key_check2", false));
        assertNotNull(shortcut());
        assertEquals("상태가 변경 되었습니다!.", ShadowToast.getTextOfLatestToast());
        assertFalse(click(activity, R.id.checkBox2));
        assertNull(shortcut());

        // Box 3 posts a shortcut whose flags are exactly FLAG_ONLY_ALERT_ONCE. Turning on box 1,
        // auto-start, reposts it with exactly FLAG_ONGOING_EVENT, and turning box 1 off cancels
        // it.
        assertTrue(click(activity, R.id.checkBox3));
        assertEquals(Notification.FLAG_ONLY_ALERT_ONCE, shortcut().flags);
        assertTrue(click(activity, R.id.checkBox1));
        assertTrue(prefs("key_check1").getBoolean("key_check1", false));
        assertEquals(Notification.FLAG_ONGOING_EVENT, shortcut().flags);
        assertFalse(click(activity, R.id.checkBox1));
        assertNull(shortcut());
        assertTrue(click(activity, R.id.checkBox4));
        assertTrue(prefs("key_check4").getBoolean("key_check4", false));
        assertTrue(click(activity, R.id.checkBox5));
        assertTrue(prefs("key_check5").getBoolean("key_check5", false));

        // Taken before the click so that lastUpdateTime can be checked as stamped during the
        // click, without relying on exact clock values.
        long before = System.currentTimeMillis();
        // Checking the limit box sets key_check6 and limit24 and stamps lastUpdateTime in "pref".
        // Unchecking clears key_check6 but leaves limit24 true.
        assertTrue(click(activity, R.id.checkBox24));
        assertTrue(prefs("pref").getBoolean("key_check6", false));
        assertTrue(prefs("pref").getBoolean("limit24", false));
        assertTrue(prefs("pref").getLong("lastUpdateTime", 0) >= before);
        assertEquals("6시간 동안 표시 되지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(click(activity, R.id.checkBox24));
        assertFalse(prefs("pref").getBoolean("key_check6", true));
        assertTrue(prefs("pref").getBoolean("limit24", false));
    }

    @Test
    public void settingsButtonsOpenPortalPagesAndBackCloses() {
        viewconfig activity = Robolectric.buildActivity(viewconfig.class).setup().get();
        // Portal buttons pass both click_url and url_name to the web screen and then finish the
        // settings screen.
        click(activity, R.id.button2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Project_invenActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.portal.example/?site=bns", web.getStringExtra("click_url"));
        assertEquals("블레이드앤소울", web.getStringExtra("url_name"));
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(viewconfig.class).setup().get();
        // onKeyDown returns true for back, so the key counts as consumed, and the screen finishes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipesFlipTheSettingsPages() {
        viewconfig settings = Robolectric.buildActivity(viewconfig.class).setup().get();
        // The flipper shows child 1 after a leftward swipe and does not start automatic flipping.
        // The same gesture rules then hold on _gate.
        swipe(settings, 300, 100);
        assertEquals(1, settings.viewFlipper.getDisplayedChild());
        assertFalse(settings.viewFlipper.isFlipping());
        swipe(settings, 100, 300);
        assertEquals(0, settings.viewFlipper.getDisplayedChild());

        _gate gate = gate();
        swipe(gate, 300, 100);
        assertEquals(1, gate.viewFlipper.getDisplayedChild());
        assertFalse(gate.viewFlipper.isFlipping());
        swipe(gate, 100, 300);
        assertEquals(0, gate.viewFlipper.getDisplayedChild());
    }

    @Test
    public void gateResetsFullscreenUntilInstalled() {
        // With no install_date stored, _gate writes key_check5 back to false. Once install_date
        // exists, the stored true survives.
        prefs("key_check5").edit().putBoolean("key_check5", true).commit();
        assertFalse(gate().fullscreenBox.isChecked());
        assertFalse(prefs("key_check5").getBoolean("key_check5", true));

        prefs("pref").edit().putLong("install_date", 1000L).commit();
        prefs("key_check5").edit().putBoolean("key_check5", true).commit();
        assertTrue(gate().fullscreenBox.isChecked());
    }

    @Test
    public void gateForwardsInsideTheSixHourWindowAndResetsAfterIt() {
        long now = System.currentTimeMillis();
        // With the limit on and lastUpdateTime one hour old, _gate forwards to the web screen with
        // "back" even though open_default is set, starts exactly one activity and finishes.
        prefs("pref").edit().putBoolean("key_check6", true).putLong("lastUpdateTime", now - 3600000L).commit();
        _gate gate = gate();
        assertEquals("back", shadowOf(gate).getNextStartedActivity().getStringExtra("click_url"));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(gate.isFinishing());
        gate = Robolectric.buildActivity(_gate.class).setup().get();
        assertEquals("back", shadowOf(gate).getNextStartedActivity().getStringExtra("click_url"));
        assertNull(shadowOf(gate).getNextStartedActivity());

        // Seven hours is 25,200,000 ms, past the six-hour window of 21,600,000 ms. _gate therefore
        // stays, unchecks the box, clears key_check6 and stamps lastUpdateTime with the current
        // time.
        prefs("pref").edit().putBoolean("key_check6", true).putLong("lastUpdateTime", now - 7 * 3600000L).commit();
        gate = gate();
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.limit24Box.isChecked());
        assertFalse(prefs("pref").getBoolean("key_check6", true));
        assertTrue(prefs("pref").getLong("lastUpdateTime", 0) >= now);
    }

    @Test
    public void gateBoxesAndButtonsFollowTheirOwnRules() {
        // A two-hour-old timestamp with key_check6 unset leaves the limit off, so gate() stays on
        // screen.
        prefs("pref").edit().putLong("lastUpdateTime", System.currentTimeMillis() - 2 * 3600000L).commit();
        _gate gate = gate();
        long before = System.currentTimeMillis();
        assertTrue(click(gate, R.id.checkBox2));
        assertNotNull(shortcut());
        assertFalse(click(gate, R.id.checkBox2));
        assertNull(shortcut());
        assertTrue(click(gate, R.id.checkBox24));
        assertTrue(prefs("pref").getBoolean("key_check6", false));
        assertTrue(prefs("pref").getBoolean("limit24", false));
        assertTrue(prefs("pref").getLong("lastUpdateTime", 0) >= before);
        assertEquals("6시간 동안 표시 되지 않습니다.", ShadowToast.getTextOfLatestToast());

        // Button 5 opens the web screen with its portal page and finishes _gate.
        click(gate, R.id.button5);
        Intent web = shadowOf(gate).getNextStartedActivity();
        assertEquals("http://m.gameportal.example/?site=aion", web.getStringExtra("click_url"));
        assertTrue(gate.isFinishing());

        gate = gate();
        // Back on _gate is consumed and forwards to the web screen with "back" instead of just
        // closing.
        assertTrue(gate.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        web = shadowOf(gate).getNextStartedActivity();
        assertEquals(Project_invenActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("back", web.getStringExtra("click_url"));
    }
}
