/*
 * Stand-in for the AdAM ad SDK's load delay check: when the page is still loading after a while,
 * it reports that through the client's handler like a load error.
 */
package net.daum.adam.publisher.impl.mraid;

import net.daum.adam.publisher.impl.MessageFactory;

final class ContentDelayCheckThread extends Thread {

    static final long DELAY = 15000L;
    private final MraidViewClient client;

    ContentDelayCheckThread(MraidViewClient client, String name, MraidView view) {
        super(name);
        this.client = client;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
            return;
        }
        if (client.loading.get()) {
            client.handler.sendMessage(MessageFactory.obtain(1, "content delayed"));
        }
    }
}
