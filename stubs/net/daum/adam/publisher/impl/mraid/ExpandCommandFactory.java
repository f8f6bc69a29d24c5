/* Stand-in for the AdAM ad SDK: builds a ExpandCommand. */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class ExpandCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new ExpandCommand(params, mraidView);
    }
}
