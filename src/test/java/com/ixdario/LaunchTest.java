/*
 * Robolectric tests of the app's entry paths: splash handing off to the list screen, _gate either
 * forwarding to the web screen or staying on screen, the boot broadcast launching alpha, and alpha
 * posting the status-bar shortcut. Each test gets a fresh Robolectric application, so preferences
 * and posted notifications start empty. The helpers write the auto-start flag and read
 * notification id 1, the id the app posts its shortcut under.
 */
package com.ixdario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Robolectric builds a new application per test, so preferences and system services read
     * through it never carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The auto-start flag lives in a preferences file with the same name as its key, and commit()
     * writes synchronously so the next activity built sees it.
     */
    private void autoStart(boolean on) {
        app.getSharedPreferences("key_check1", 0).edit().putBoolean("key_check1", on).commit();
    }

    private Notification shortcut() {
        // Reads notification id 1 from the shadow NotificationManager and returns null when
        // nothing is posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void splashOpensTheListAndFinishes() {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // Idling the main looper runs work that splash posted during setup, so the hand-off has
        // happened before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listview.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gateForwardsToTheWebScreenUnlessAskedToShowItself() {
        _gate activity = Robolectric.buildActivity(_gate.class).setup().get();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Project_invenActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("back", web.getStringExtra("click_url"));
        assertTrue(activity.isFinishing());

        // With open_default set, _gate stays on screen instead of forwarding, and the last
        // assertion shows it clears the flag so the following launch forwards again.
        app.getSharedPreferences("pref", 0).edit().putBoolean("open_default", true).commit();
        activity = Robolectric.buildActivity(_gate.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(false, activity.isFinishing());
        assertEquals(false, app.getSharedPreferences("pref", 0).getBoolean("open_default", true));
    }

    @Test
    public void bootStartsAlphaOnlyWithAutoStart() {
        // Without the auto-start flag the receiver starts nothing. The looper is idled so the
        // broadcast is delivered before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        autoStart(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(alpha.class.getName(), started.getComponent().getClassName());
        // The start comes from a non-activity context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void alphaPostsTheOngoingShortcutOnlyWithAutoStart() {
        List<Activity> destroyed = new ArrayList<>();
        // Records destroyed activities, showing that alpha finishes during create() but is never
        // torn down while only create() has run.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { destroyed.add(a); }
        });
        assertTrue(Robolectric.buildActivity(alpha.class).create().get().isFinishing());
        assertTrue(destroyed.isEmpty());
        assertNull(shortcut());

        autoStart(true);
        Robolectric.buildActivity(alpha.class).create();
        // The masked flag must equal FLAG_ONGOING_EVENT, and the shortcut's content intent leads
        // back to splash.
        assertEquals(Notification.FLAG_ONGOING_EVENT, shortcut().flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(splash.class.getName(), shadowOf(shortcut().contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
