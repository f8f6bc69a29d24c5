/* Stand-in for the AdAM ad SDK: builds a OpenCommand. */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class OpenCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new OpenCommand(params, mraidView);
    }
}
