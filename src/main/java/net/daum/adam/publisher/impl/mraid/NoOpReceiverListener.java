/*
 * Receiver listener for the display controller that ignores every notification, whatever the flag.
 */
package net.daum.adam.publisher.impl.mraid;

import net.daum.adam.publisher.impl.receiver.ReceiverListener;

final class NoOpReceiverListener implements ReceiverListener {

    final MraidDisplayController owner;

    NoOpReceiverListener(MraidDisplayController mraidDisplayController) {
        this.owner = mraidDisplayController;
    }

    @Override
    public final void onReceived(final boolean flag) {
    }

}
