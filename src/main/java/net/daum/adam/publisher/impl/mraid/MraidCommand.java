/*
 * Base class for MRAID commands: it holds the request's parameter map and view, and gives
 * subclasses typed readers over string parameter values.
 */
package net.daum.adam.publisher.impl.mraid;

import java.util.Map;

abstract class MraidCommand {

    protected Map params;
    protected MraidView view;

    MraidCommand(final Map params, MraidView view) {
        this.params = params;
        this.view = view;
    }

    abstract void execute();

    /**
     * Returns -1 both when the key is absent and when the value is not a base-10 integer; for
     * example, "320" gives 320 and "abc" gives -1.
     */
    protected final int getIntParam(String key) {
        String stringValue = (String) this.params.get(key);
        if (stringValue == null) {
            return -1;
        } else {
            int value = -1;
            try {
                value = Integer.parseInt(stringValue, 10);
                return value;
            } catch (NumberFormatException e) {
                return value;
            }
        }
    }

    protected final String getParam(String key) {
        return (String) this.params.get(key);
    }

    protected final void notifyStateChanged() {
        if (this.view != null && this.view.getStateListener() != null)
            this.view.getStateListener().onStateChanged(this.view.getDisplayController().getState());
    }

    /**
     * Only the exact string "true" counts; "TRUE" or an absent key gives false.
     */
    protected final boolean getBooleanParam(String key) {
        return "true".equals(this.params.get(key));
    }

}
