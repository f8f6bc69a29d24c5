/*
 * Handles the back key for an MRAID ad view and always consumes it. When the page has finished
 * loading it calls the ad script's close; otherwise it stops loading and closes directly. Any
 * exception also ends in a close.
 */
package net.daum.adam.publisher.impl.mraid;

import android.view.KeyEvent;
import android.view.View;

import net.daum.adam.publisher.impl.AdLogger;

final class BackKeyListener implements View.OnKeyListener {

    final MraidDisplayController owner;

    BackKeyListener(MraidDisplayController mraidDisplayController) {
        this.owner = mraidDisplayController;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Progress 100 means the page is loaded, so the ad's script can handle the close.
                // An open expanded container is then closed natively as well.
                if (this.owner.getView() != null && this.owner.getView().getProgress() == 100) {
                    this.owner.getView().injectJavaScript("window.mraid.close()");
                    if (this.owner.expandedContainer != null) {
                        AdLogger.log("MraidDisplayController", "Close Expandable View Forcefully");
                        this.owner.close();
                    }
                } else {
                    this.owner.getView().stopLoading();
                    this.owner.close();
                }
            } catch (Exception e) {
                this.owner.close();
                AdLogger.logError("MraidDisplayController", e.toString(), e);
            }
            result = true;
        }
        return result;
    }

}
