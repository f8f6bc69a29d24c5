/*
 * Runs when the user cancels the loading dialog shown while an expanded ad page loads. It stops
 * the web view's loading and closes the display controller.
 */
package net.daum.adam.publisher.impl.mraid;

import android.content.DialogInterface;

import net.daum.adam.publisher.impl.AdLogger;

final class ExpandCancelListener implements DialogInterface.OnCancelListener {

    final MraidViewClient owner;

    ExpandCancelListener(MraidViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        AdLogger.log("MraidView", "Close window before expandable ad loaded");
        this.owner.mraidView.stopLoading();
        this.owner.mraidView.getDisplayController().close();
    }

}
