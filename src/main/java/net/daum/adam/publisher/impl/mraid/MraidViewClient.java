/*
 * Drives an MRAID web view through page loading. Each page start launches a thread that checks for
 * slow content and, while the display state is DISABLED, shows a cancellable loading dialog. A
 * page finish or a load error stops that thread and dismisses the dialog. On a finished page with
 * MRAID content and no ready event yet, it initializes the bridge, fires placement and viewable
 * changes and notifies the ready listeners. Links with the mraid scheme go to the view as
 * commands, and others go to the view's URL handler.
 */
package net.daum.adam.publisher.impl.mraid;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import net.daum.adam.publisher.impl.AdLogger;
import net.daum.adam.publisher.impl.MessageFactory;
import net.daum.adam.publisher.impl.ThreadConfig;

final class MraidViewClient extends WebViewClient {

    final MraidView mraidView;
    /**
     * Starts true and is set false on page finish or error; nothing in this class sets it back to
     * true.
     */
    AtomicBoolean loading = null;
    Object lock = null;
    Handler handler = null;
    Thread delayThread = null;
    ProgressDialog loadingDialog = null;

    public MraidViewClient(final MraidView mraidView, Handler handler) {
        super();
        this.mraidView = mraidView;
        this.handler = handler;
        this.loading = new AtomicBoolean(true);
        this.lock = new Object();
    }

    /**
     * Interrupts and clears a running checker thread, so that only one checker started here is
     * alive at a time. A finished thread is left in the field.
     */
    private void stopDelayThread() {
        if (this.delayThread != null && this.delayThread.isAlive()) {
            this.delayThread.interrupt();
            this.delayThread = null;
        }
    }

    final void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing())
            this.loadingDialog.dismiss();
    }

    /**
     * True only when the view and its controller exist and the state is DISABLED; a null view
     * gives false.
     */
    static boolean isStateDisabled(final MraidView mraidView) {
        return mraidView != null && mraidView.getDisplayController() != null
                && mraidView.getDisplayController().getState().equals(DisplayState.DISABLED);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        AdLogger.log("MraidView", "Loaded resource: " + url);
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.loading.set(false);
        // The callback's own view decides the dialog handling, while the rest of the method works
        // on the field.
        MraidView mraidView = view instanceof MraidView ? (MraidView) view : null;
        stopDelayThread();
        try {
            if (isStateDisabled(mraidView))
                dismissLoadingDialog();
        } catch (Exception e) {
            AdLogger.logError("MraidView", e.toString(), e);
        }
        // Initialization is gated on the ready event not having fired yet and on the page holding
        // MRAID content.
        if (!this.mraidView.readyEventFired && this.mraidView.mraidContent) {
            this.mraidView.initializeState();
            this.mraidView.bridge.onPageLoaded();
            this.mraidView.fireChangeEvent(new PlacementTypeProperty(this.mraidView.placementType));
            this.mraidView.fireChangeEvent(ViewableProperty.create(true));
            this.mraidView.notifyReady();
            if (this.mraidView.getReadyListener() != null)
                this.mraidView.getReadyListener().onReady();
            this.mraidView.finishInitialization();
        }
        // A prepared loaded message, when one is set, goes to its handler after each finished
        // page.
        if (this.mraidView.loadedMessage != null) {
            this.mraidView.loadedMessage.sendToTarget();
        }
        if (this.mraidView.getLoadListener() != null)
            this.mraidView.getLoadListener().onLoaded();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        MraidView mraidView = null;
        try {
            mraidView = view instanceof MraidView ? (MraidView) view : null;
            stopDelayThread();
            this.delayThread = new ContentDelayCheckThread(this, "CheckIfContentDelayLoading", mraidView);
            int priority = this.delayThread.getPriority();
            try {
                // If the configured priority is rejected, for example because it is out of the
                // valid range, the thread keeps its original priority.
                this.delayThread.setPriority(ThreadConfig.threadPriority);
            } catch (Exception e) {
                this.delayThread.setPriority(priority);
            }
            this.delayThread.start();
            // Any dialog already showing is dismissed first, so dialogs are replaced rather than
            // stacked. Cancelling the new one stops loading and closes the ad.
            if (isStateDisabled(mraidView)) {
                dismissLoadingDialog();
                this.loadingDialog = ProgressDialog.show(mraidView.getContext(), "", "페이지를 불러오고 있습니다.\n잠시만 기다려주세요.", false);
                this.loadingDialog.setCancelable(true);
                this.loadingDialog.setOnCancelListener(new ExpandCancelListener(this));
            }
        } catch (Exception e) {
            AdLogger.logError("MraidView", e.toString(), e);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.loading.set(false);
        MraidView mraidView = view instanceof MraidView ? (MraidView) view : null;
        stopDelayThread();
        try {
            if (isStateDisabled(mraidView))
                dismissLoadingDialog();
        } catch (Exception e) {
            AdLogger.logError("MraidView", e.toString(), e);
        }
        AdLogger.log("MraidView", "Error: " + description);
        // Reports the error to the handler as message code 1 carrying the description, after a 1
        // ms delay.
        this.handler.sendMessageDelayed(MessageFactory.obtain(1, description), 1L);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean result = false;
        // An mraid URL is taken as a command only while MRAID is enabled; otherwise the view's
        // handleUrl decides whether the web view loads it.
        if (this.mraidView.isMraidEnabled() && scheme.equals("mraid")) {
            this.mraidView.handleCommand(URI.create(url));
            result = true;
        } else {
            result = this.mraidView.handleUrl(url);
        }
        return result;
    }


}
