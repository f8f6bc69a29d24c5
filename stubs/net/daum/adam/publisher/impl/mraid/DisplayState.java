/* Stand-in for the AdAM ad SDK: the MRAID display states. */
package net.daum.adam.publisher.impl.mraid;

enum DisplayState {
    DEFAULT, EXPANDED, HIDDEN, DISABLED
}
