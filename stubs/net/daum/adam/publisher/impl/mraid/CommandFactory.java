/* Stand-in for the AdAM ad SDK: builds one MRAID command from the page's parameters. */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

interface CommandFactory {

    MraidCommand create(Map params, MraidView mraidView);
}
