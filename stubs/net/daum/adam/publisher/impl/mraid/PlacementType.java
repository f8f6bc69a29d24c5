/* Stand-in for the AdAM ad SDK: where the ad is placed. */
package net.daum.adam.publisher.impl.mraid;

enum PlacementType {
    INLINE, INTERSTITIAL
}
