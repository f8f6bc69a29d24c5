package net.daum.adam.publisher.impl.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MraidView view = new MraidView(activity, PlacementType.INLINE);
    private final MraidDisplayController display = view.getDisplayController();
    private final List<Object> events = new ArrayList<>();

    /**
     * Builds a map from alternating key and value strings; an odd count throws
     * ArrayIndexOutOfBoundsException when the last key is read.
     */
    private Map params(String... pairs) {
        Map map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Creates and executes in one step, so a name the registry does not know gives null and fails
     * here with NullPointerException.
     */
    private void run(String command, String... pairs) {
        CommandRegistry.create(command, params(pairs), view).execute();
    }

    /**
     * Casts to MraidViewClient whatever WebViewClient the view installed on itself.
     */
    private MraidViewClient client() {
        return (MraidViewClient) shadowOf(view).getWebViewClient();
    }

    @Test
    public void registryMapsNamesCaseSensitivelyAndExpandPropertiesToInterstitialsOnly() {
        // "Close" is unknown because names are case-sensitive, and "resize" has no command at all.
        // setExpandProperties maps to ExpandCommand only for an interstitial placement; the inline
        // view gets null.
        assertTrue(CommandRegistry.create("close", params(), view) instanceof CloseCommand);
        assertTrue(CommandRegistry.create("usecustomclose", params(), view) instanceof UseCustomCloseCommand);
        assertNull(CommandRegistry.create("Close", params(), view));
        assertNull(CommandRegistry.create("resize", params(), view));
        assertNull(CommandRegistry.create("setExpandProperties", params(), view));
        MraidView interstitial = new MraidView(activity, PlacementType.INTERSTITIAL);
        assertTrue(CommandRegistry.create("setExpandProperties", params(), interstitial) instanceof ExpandCommand);
    }

    @Test
    public void parameterRules() {
        // Any registered name would do here, since only the parameter getters are under test.
        MraidCommand command = CommandRegistry.create("close", params("n", "12", "x", "abc", "f", "12.5", "b", "true", "B", "TRUE"), view);
        // getIntParam gives 12 for "12", and -1 for "abc", for "12.5" and for a missing key.
        // getBooleanParam is true only for the lowercase "true"; "TRUE" and a missing key both
        // give false.
        assertEquals(12, command.getIntParam("n"));
        assertEquals(-1, command.getIntParam("x"));
        assertEquals(-1, command.getIntParam("f"));
        assertEquals(-1, command.getIntParam("missing"));
        assertTrue(command.getBooleanParam("b"));
        assertFalse(command.getBooleanParam("B"));
        assertFalse(command.getBooleanParam("missing"));
        // With no stateListener set this call must not throw. Once a listener is set, one call
        // reports the controller's current state, DEFAULT.
        command.notifyStateChanged();
        view.stateListener = events::add;
        command.notifyStateChanged();
        assertEquals(List.of(DisplayState.DEFAULT), events);
    }

    @Test
    public void expandClampsItsSizeAndCloseStepsBack() {
        // Width -1 and height 100000 both end up as the controller's maxWidth and maxHeight. The
        // url is loaded into the view, and useCustomClose comes from the parameters.
        run("expand", "width", "-1", "height", "100000", "url", "http://ad.example/big", "useCustomClose", "true");
        assertEquals(DisplayState.EXPANDED, display.getState());
        assertEquals(display.maxWidth, display.expandedContainer.getLayoutParams().width);
        assertEquals(display.maxHeight, display.expandedContainer.getLayoutParams().height);
        assertEquals("http://ad.example/big", shadowOf(view).getLastLoadedUrl());
        assertTrue(display.useCustomClose);
        // A second expand while already expanded resizes the container to 100 by 50. Because it
        // gives no useCustomClose, the flag goes back to false.
        run("expand", "width", "100", "height", "50");
        assertEquals(100, display.expandedContainer.getLayoutParams().width);
        assertEquals(50, display.expandedContainer.getLayoutParams().height);
        assertFalse(display.useCustomClose);

        run("usecustomclose", "useCustomClose", "true");
        assertTrue(display.useCustomClose);
        // close steps back one state at a time: EXPANDED to DEFAULT, which drops the expanded
        // container, then DEFAULT to HIDDEN.
        run("close");
        assertEquals(DisplayState.DEFAULT, display.getState());
        assertNull(display.expandedContainer);
        run("close");
        assertEquals(DisplayState.HIDDEN, display.getState());
    }

    @Test
    public void openCallAndVideoStartTheirActivities() {
        // open reports DEFAULT once to the state listener and starts an ACTION_VIEW intent for the
        // url. makeCall starts ACTION_DIAL with the number prefixed by tel:, and playVideo's
        // intent carries the video url as its data.
        view.stateListener = events::add;
        run("open", "url", "http://ad.example/land");
        assertEquals(List.of(DisplayState.DEFAULT), events);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://ad.example/land", open.getDataString());
        run("makeCall", "number", "0212345678");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
        run("playVideo", "url", "http://ad.example/v.mp4");
        assertEquals("http://ad.example/v.mp4", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void readySequenceRunsOnceForMraidContent() {
        int[] ready = {0};
        int[] loaded = {0};
        view.readyListener = () -> ready[0]++;
        view.loadListener = () -> loaded[0]++;
        // Before mraidContent is set, a finished page counts only as loaded, and the ready
        // listener stays at zero.
        client().onPageFinished(view, "http://ad.example");
        assertEquals(0, ready[0]);

        view.mraidContent = true;
        List<Message> sent = new ArrayList<>();
        // loadedMessage targets a main-looper handler whose callback records it, so the idle below
        // shows the message was sent exactly once.
        view.loadedMessage = Message.obtain(new Handler(Looper.getMainLooper(), sent::add), 7);
        // With MRAID content, the first finished page sets readyEventFired and the bridge's
        // pageLoaded, and loads the fireReadyEvent javascript URL.
        client().onPageFinished(view, "http://ad.example");
        assertTrue(view.readyEventFired);
        assertTrue(view.bridge.pageLoaded);
        assertEquals("javascript:window.mraidbridge.fireReadyEvent();", shadowOf(view).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        // A third finish, with readyEventFired already true and no loadedMessage, does not fire
        // ready again. ready stays at 1 while loaded counts all three finishes.
        view.loadedMessage = null;
        client().onPageFinished(view, "http://ad.example");
        assertEquals(1, ready[0]);
        assertEquals(3, loaded[0]);
    }

    @Test
    public void mraidLinksBecomeCommandsWhileEnabled() {
        assertTrue(client().shouldOverrideUrlLoading(view, "mraid://close"));
        assertEquals(DisplayState.DEFAULT, display.getState());
        assertEquals("mraid://close", shadowOf(activity).getNextStartedActivity().getDataString());

        view.mraidContent = true;
        assertTrue(client().shouldOverrideUrlLoading(view, "mraid://expand?width=100&height=50&url=http%3A%2F%2Fad.example%2Fx"));
        assertEquals(DisplayState.EXPANDED, display.getState());
        assertEquals("http://ad.example/x", shadowOf(view).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadingDialogShowsOnlyWhileDisabledAndCancelCloses() {
        // Outside DISABLED, starting a page shows no progress dialog; the page is then finished
        // before the DISABLED case begins.
        client().onPageStarted(view, "http://ad.example", null);
        assertNull(ShadowDialog.getLatestDialog());
        client().onPageFinished(view, "http://ad.example");

        // In DISABLED, a page start shows a ProgressDialog. A second start, as for a redirect,
        // dismisses it and leaves a new latest dialog, which the finish dismisses.
        display.state = DisplayState.DISABLED;
        client().onPageStarted(view, "http://ad.example", null);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        client().onPageStarted(view, "http://ad.example/redirect", null);
        assertFalse(dialog.isShowing());
        dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        client().onPageFinished(view, "http://ad.example");
        assertFalse(dialog.isShowing());

        client().onPageStarted(view, "http://ad.example", null);
        // Cancelling the dialog and letting the main looper run its posted work closes the ad to
        // HIDDEN.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DisplayState.HIDDEN, display.getState());
    }

    @Test
    public void loadErrorsGoToTheHandler() {
        List<Message> errors = new ArrayList<>();
        // This client gets its own handler. The callback copies each message with Message.obtain,
        // because the looper recycles the original once dispatch returns.
        MraidViewClient client = new MraidViewClient(view, new Handler(Looper.getMainLooper(), m -> errors.add(Message.obtain(m))));
        client.onPageStarted(view, "http://ad.example", null);
        // An error after a page start clears the loading flag at once. It reaches the handler as
        // what 1 with the description as obj; idling 5 ms of clock also covers a send delayed by
        // up to that much.
        client.onReceivedError(view, -2, "no host", "http://ad.example");
        assertFalse(client.loading.get());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
        assertEquals(1, errors.get(0).what);
        assertEquals("no host", errors.get(0).obj);
    }

    @Test
    public void backKeyIsConsumedAndClosesTheAd() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Keys other than back are not consumed and change nothing. Back returns true and closes a
        // DEFAULT inline ad to HIDDEN.
        assertFalse(new BackKeyListener(display).onKey(view, KeyEvent.KEYCODE_A, back));
        assertEquals(DisplayState.DEFAULT, display.getState());
        assertTrue(new BackKeyListener(display).onKey(view, KeyEvent.KEYCODE_BACK, back));
        assertEquals(DisplayState.HIDDEN, display.getState());

        // This view reports progress 100 and is expanded first to 10 by 10 with no url. Back then
        // loads the page's mraid.close() javascript, and the ad ends in DEFAULT.
        MraidView loaded = new MraidView(activity, PlacementType.INLINE) {
            @Override
            public int getProgress() {
                return 100;
            }
        };
        loaded.getDisplayController().expand(null, 10, 10, false);
        assertTrue(new BackKeyListener(loaded.getDisplayController()).onKey(loaded, KeyEvent.KEYCODE_BACK, back));
        assertEquals("javascript:window.mraid.close()", shadowOf(loaded).getLastLoadedUrl());
        assertEquals(DisplayState.DEFAULT, loaded.getDisplayController().getState());
    }
}
