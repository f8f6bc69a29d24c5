/*
 * Passes the useCustomClose parameter to the display controller; any value other than the exact
 * string "true" passes false.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class UseCustomCloseCommand extends MraidCommand {

    UseCustomCloseCommand(Map params, MraidView view) {
        super(params, view);
    }

    @Override
    final void execute() {
        boolean useCustomClose = getBooleanParam("useCustomClose");
        this.view.getDisplayController().setUseCustomClose(useCustomClose);
    }

}
