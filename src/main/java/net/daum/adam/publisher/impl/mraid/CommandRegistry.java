/*
 * Maps MRAID command names to factories and builds a command for a given name. A name that is not
 * registered gives null.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.HashMap;
import java.util.Map;

public final class CommandRegistry {

    /**
     * Filled once when the class loads and only read afterwards. Keys are case-sensitive, so
     * "useCustomClose" would not match the registered "usecustomclose".
     */
    private static Map factories = new HashMap();

    static {
        factories.put("close", new CloseCommandFactory());
        factories.put("expand", new ExpandCommandFactory());
        factories.put("usecustomclose", new UseCustomCloseCommandFactory());
        factories.put("open", new OpenCommandFactory());
        factories.put("setExpandProperties", new ExpandPropertiesFactory());
        factories.put("makeCall", new MakeCallCommandFactory());
        factories.put("playVideo", new PlayVideoCommandFactory());
    }

    public static MraidCommand create(String name, Map requestMap, MraidView mraidView) {
        MraidCommand result = null;
        CommandFactory factory = (CommandFactory) factories.get(name);
        if (factory != null) {
            result = factory.create(requestMap, mraidView);
        }
        return result;
    }
}
