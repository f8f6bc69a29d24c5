/*
 * Opens the url parameter in the in-app browser after telling the view's state listener the
 * current display state.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

import net.daum.adam.publisher.impl.AdLogger;

final class OpenCommand extends MraidCommand {

    OpenCommand(Map params, MraidView view) {
        super(params, view);
    }

    @Override
    final void execute() {
        // The listener hears the state before the browser opens, and only if a listener is set.
        notifyStateChanged();
        String url = getParam("url");
        MraidBrowserController browserController = this.view.getBrowserController();
        AdLogger.log("MraidBrowserController", "Opening in-app browser: " + url);
        browserController.getBrowser().open(url);
    }
}
