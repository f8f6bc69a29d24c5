/* Stand-in for the AdAM ad SDK: builds a UseCustomCloseCommand. */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class UseCustomCloseCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new UseCustomCloseCommand(params, mraidView);
    }
}
