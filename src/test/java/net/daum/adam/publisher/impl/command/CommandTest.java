/*
 * Drives the AdCommandTask cycle and its helpers under Robolectric. Messages posted to the task's
 * handler move the cycle along: 10 sets up GPS, 20 starts the agree step, and 21 is the send step
 * that the dialog listeners post. AdCommandState is checked separately for command-name parsing
 * and item lists. Background work is joined and the main looper idled, so each assertion sees the
 * finished state. ThreadConfig.priority is static and shared, so it is reset after every test.
 */
package net.daum.adam.publisher.impl.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.ThreadConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> failures = new ArrayList<>();
    /**
     * Each test gets its own task, built on a new AdView whose failure messages collect in
     * failures.
     */
    private final AdCommandTask task = newTask();

    private AdCommandTask newTask() {
        AdView adView = new AdView(app);
        // failures::add fits OnAdFailedListener, so every onAdFailed message is appended; the
        // cycle test counts them.
        adView.setOnAdFailedListener(failures::add);
        return new AdCommandTask(adView);
    }

    @After
    public void resetPriority() {
        // Without this reset, the static priority would leak into later tests, because the
        // priority test leaves it at 99.
        ThreadConfig.priority = null;
    }

    /**
     * Robolectric shadow of the app's LocationManager, used to see which update listeners are
     * registered.
     */
    private ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    @Test
    public void commandNamesMapToIdsAndItemsJoinTheFullList() {
        AdCommandState state = new AdCommandState();
        int[] ids = new int[5];
        // agree, send and refresh map to 1, 2 and 3. The capitalised "Agree" and null both give 4,
        // so matching is case-sensitive and anything unrecognised falls to the same id.
        String[] names = {"agree", "send", "refresh", "Agree", null};
        for (int i = 0; i < names.length; i++) {
            state.setAgreeCommand(names[i]);
            ids[i] = state.getAgreeCommand();
        }
        assertEquals("[1, 2, 3, 4, 4]", Arrays.toString(ids));

        state.addAgreeItem("a");
        state.addSendItem("s");
        state.addAgreeItem("a");
        assertEquals(Arrays.asList("a", "a"), state.getAgreeList());
        assertEquals(Arrays.asList("s"), state.getSendList());
        // getCommands keeps insertion order across both kinds, and the repeated "a" shows that
        // duplicates are kept.
        assertEquals(Arrays.asList("a", "s", "a"), state.getCommands());
    }

    /**
     * Only the null setMessage may throw. A failed text assertion earlier would throw
     * AssertionError instead and fail the test, so those checks still count.
     */
    @Test(expected = NullPointerException.class)
    public void messageRuleKeepsTextAndRejectsNull() {
        AdCommandState state = new AdCommandState();
        state.setMessage("hello");
        assertEquals("hello", state.getMessage());
        state.setMessage("");
        assertEquals("", state.getMessage());
        state.setMessage(null);
    }

    @Test
    public void cycleRunsAgreeThenSendAndEndsOnTheView() throws Exception {
        // Message 20 with TRUE starts the cycle. The first idle runs the handler, which starts
        // agreeThread; join waits for that thread, and the second idle runs what it posted back.
        // The cycle must end in exactly one onAdFailed call and a static lastTime above zero.
        task.handler.sendMessage(Message.obtain(task.handler, 20, Boolean.TRUE));
        shadowOf(Looper.getMainLooper()).idle();
        task.agreeThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        assertTrue(AdCommandTask.lastTime > 0);
    }

    @Test
    public void agreeThreadTakesTheConfiguredPriorityOrFallsBack() throws Exception {
        ThreadConfig.priority = Thread.MIN_PRIORITY;
        // Message 20 without an object still starts the agree thread, and the thread's priority is
        // read after the idle.
        task.handler.sendEmptyMessage(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Thread.MIN_PRIORITY, task.agreeThread.getPriority());
        task.agreeThread.join();

        // 99 lies outside Thread's range of 1 to 10, where Thread.setPriority would throw; the
        // test expects the thread to keep the priority it inherits from the starting thread.
        ThreadConfig.priority = 99;
        task.handler.sendEmptyMessage(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Thread.currentThread().getPriority(), task.agreeThread.getPriority());
        task.agreeThread.join();
    }

    @Test
    public void gpsStartsOnlyWithALocationPermission() {
        // Without a granted location permission, message 10 registers no listener; once
        // ACCESS_COARSE_LOCATION is granted, the same message registers exactly one.
        task.handler.sendEmptyMessage(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations().getLocationUpdateListeners().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        task.handler.sendEmptyMessage(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, locations().getLocationUpdateListeners().size());
    }

    @Test
    public void locationFixesAreKeptAndUnavailableProvidersStopUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Calls initializeGps directly, bypassing the handler, and casts the single registered
        // listener to LocationUpdateListener.
        task.initializeGps();
        LocationUpdateListener listener = (LocationUpdateListener) locations().getLocationUpdateListeners().get(0);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(37.5);
        listener.onLocationChanged(fix);
        // The listener keeps the fix object itself on task.location, not a copy of its values.
        assertSame(fix, task.location);

        // An AVAILABLE status leaves the listener registered, while TEMPORARILY_UNAVAILABLE
        // removes it from the location manager.
        listener.onStatusChanged(LocationManager.NETWORK_PROVIDER, LocationProvider.AVAILABLE, null);
        assertEquals(1, locations().getLocationUpdateListeners().size());
        listener.onStatusChanged(LocationManager.NETWORK_PROVIDER, LocationProvider.TEMPORARILY_UNAVAILABLE, null);
        assertTrue(locations().getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void dialogListenersSendTheSendStep() {
        // The agree listener posts 21 with TRUE. The dismiss listener posts 21 with neither
        // Boolean as its object. The cancel listener resets the static lastTime to 0 and posts 21.
        // Idling between the checks drains each message, so each hasMessages call sees only the
        // newest one.
        new AgreeClickListener(task).onClick(null, 0);
        assertTrue(task.handler.hasMessages(21, Boolean.TRUE));
        shadowOf(Looper.getMainLooper()).idle();

        new DismissClickListener(task).onClick(null, 0);
        assertTrue(task.handler.hasMessages(21));
        assertFalse(task.handler.hasMessages(21, Boolean.FALSE) || task.handler.hasMessages(21, Boolean.TRUE));
        shadowOf(Looper.getMainLooper()).idle();

        AdCommandTask.lastTime = 5;
        new CancelDialogListener(task).onCancel(null);
        assertEquals(0, AdCommandTask.lastTime);
        assertTrue(task.handler.hasMessages(21));
    }

    @Test
    public void messageDialogSkipsError500AndEmptyMessages() {
        AdCommandState state = new AdCommandState();
        // Three runs must show nothing: error code 500 even with text, a null state, and code 0
        // with an empty message. Only code 0 with text raises a dialog.
        state.setMessage("점검 중");
        state.setErrorCode(500);
        new MessageDialogTask(task, state).run();
        new MessageDialogTask(task, null).run();
        state.setErrorCode(0);
        state.setMessage("");
        new MessageDialogTask(task, state).run();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        state.setMessage("점검 중");
        new MessageDialogTask(task, state).run();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("점검 중", shadowOf(dialog).getMessage());
        // Unlike the earlier call with a null dialog, this call hands the listener the shown
        // dialog, and the listener must close it.
        new DismissClickListener(task).onClick(dialog, 0);
        assertFalse(dialog.isShowing());
    }
}
