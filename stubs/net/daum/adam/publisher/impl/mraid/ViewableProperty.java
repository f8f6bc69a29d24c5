/* Stand-in for the AdAM ad SDK: the viewable change-event property, as a JSON pair. */
package net.daum.adam.publisher.impl.mraid;

final class ViewableProperty {

    private final boolean viewable;

    private ViewableProperty(boolean viewable) {
        this.viewable = viewable;
    }

    static ViewableProperty create(boolean viewable) {
        return new ViewableProperty(viewable);
    }

    @Override
    public String toString() {
        return "\"viewable\":" + viewable;
    }
}
