/*
 * Expands the ad to a size read from the command parameters, limited to the display controller's
 * maximum.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class ExpandCommand extends MraidCommand {

    ExpandCommand(final Map params, MraidView view) {
        super(params, view);
    }

    @Override
    final void execute() {
        if (this.view != null) {
            int width = getIntParam("width");
            int height = getIntParam("height");
            String url = getParam("url");
            boolean useCustomClose = getBooleanParam("useCustomClose");
            if (this.view != null && this.view.getDisplayController() != null) {
                // A missing or unparsable width arrives as -1 and falls back to maxWidth, as does
                // an oversized one; for example, width 5000 with maxWidth 320 becomes 320.
                if (width <= 0 || width > this.view.getDisplayController().maxWidth) {
                    width = this.view.getDisplayController().maxWidth;
                }
                if (height <= 0 || height > this.view.getDisplayController().maxHeight) {
                    height = this.view.getDisplayController().maxHeight;
                }
            }
            this.view.getDisplayController().expand(url, width, height, useCustomClose);
        }
    }

}
