/*
 * Turns setExpandProperties into an expand command only for interstitial placements. For any other
 * placement it returns null, so nothing runs.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

final class ExpandPropertiesFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        MraidCommand command = null;
        if (mraidView.getPlacementType().equals(PlacementType.INTERSTITIAL))
            command = new ExpandCommand(params, mraidView);
        return command;
    }

}
