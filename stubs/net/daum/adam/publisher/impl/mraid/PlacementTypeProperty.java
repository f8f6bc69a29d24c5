/* Stand-in for the AdAM ad SDK: the placementType change-event property, as a JSON pair. */
package net.daum.adam.publisher.impl.mraid;

final class PlacementTypeProperty {

    private final PlacementType placementType;

    PlacementTypeProperty(PlacementType placementType) {
        this.placementType = placementType;
    }

    @Override
    public String toString() {
        return "\"placementType\":\"" + placementType.name().toLowerCase() + "\"";
    }
}
