/* Stand-in for the AdAM ad SDK: builds a CloseCommand. */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class CloseCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new CloseCommand(params, mraidView);
    }
}
