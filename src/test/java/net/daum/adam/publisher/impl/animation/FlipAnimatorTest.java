/*
 * Runs FlipAnimator under Robolectric against a real AdView. Each flip type must leave a
 * Rotate3dAnimation that is both the view's stored start animation and its running animation,
 * while NONE leaves both empty. One AdView serves the whole loop, so the second flip type replaces
 * the first one's animations before its own assertions run.
 */
package net.daum.adam.publisher.impl.animation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.animation.Animation;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.AdView.AnimationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlipAnimatorTest {

    private final AdView adView = new AdView(RuntimeEnvironment.getApplication());

    @Test
    public void flipTypesBuildBothHalvesAndStartTheFirst() {
        // Lays the view out at 320 by 50 before any flip, so both types are built against a sized
        // view; the NONE test skips this because it expects nothing to be built.
        adView.layout(0, 0, 320, 50);
        for (AnimationType type : new AnimationType[] {AnimationType.FLIP_HORIZONTAL, AnimationType.FLIP_VERTICAL}) {
            // Each type gets a fresh animator with null as its second argument. assertSame then
            // shows that the animation returned by getStartAnimation is the same object the view
            // is running.
            new FlipAnimator(adView, null).animate(type);
            Animation first = adView.getStartAnimation();
            assertTrue(first instanceof Rotate3dAnimation);
            assertSame(first, adView.getAnimation());
        }
    }

    @Test
    public void noneStartsNothing() {
        new FlipAnimator(adView, null).animate(AnimationType.NONE);
        assertNull(adView.getStartAnimation());
        assertNull(adView.getAnimation());
    }
}
