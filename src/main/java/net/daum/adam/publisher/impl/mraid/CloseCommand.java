/*
 * Carries out the MRAID close command by passing it to the view's display controller.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class CloseCommand extends MraidCommand {

    CloseCommand(final Map params, MraidView view) {
        super(params, view);
    }

    @Override
    final void execute() {
        this.view.getDisplayController().close();
    }

}
