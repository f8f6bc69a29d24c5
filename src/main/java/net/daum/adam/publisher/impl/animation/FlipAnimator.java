/*
 * Builds a two-stage 3D flip for an AdView and starts it. animate() creates one rotation from 0 to
 * 90 degrees and another from 270 to 360 degrees, both around the view's center. It hands them to
 * the view as its first and second animation, then starts whatever the view reports as its start
 * animation. Both stages share the listener given at construction, which is how callers learn when
 * each stage ends.
 */
package net.daum.adam.publisher.impl.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.AdView.AnimationType;

/**
 * 뷰에 적용되는 플립 관련 애니메이션 클래스
 */
public final class FlipAnimator
{
    private AnimationListener listener;
    private AdView adView;
    
    public FlipAnimator(AdView adView, AnimationListener aniListener)
    {
        this.adView = adView;
        this.listener = aniListener;
    }
    
    /**
     * 애니메이션 적용
     * @param aniType 적용될 애니메이션 타입
     */
    public final void animate(final AnimationType aniType)
    {
        if (aniType == AnimationType.FLIP_HORIZONTAL)
        {
            // XXX Flipping::1. Rotate True 를 먼저 적용.
            Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, adView.getWidth() / 2.0f, adView.getHeight() / 2.0f);
            // Each half runs 300 ms, so a full flip takes about 600 ms. The pivot is the view
            // center: a 320x50 view pivots at (160, 25).
            rotation.setDuration(300);
            rotation.setFillAfter(false);
            rotation.setAnimationListener(listener);
            // The first half speeds up toward 90 degrees and the second slows down into 360, so
            // the join between the two halves is the fastest moment.
            rotation.setInterpolator(new AccelerateInterpolator());
            adView.setFirstAnimation(rotation);
            
            // XXX Flipping::2. Flip False 애니메이션 생성. init.
            Rotate3dAnimation rotationReverse = new Rotate3dAnimation(270, 360, adView.getWidth() / 2.0f, adView.getHeight() / 2.0f);
            rotationReverse.setDuration(300);
            rotationReverse.setFillAfter(false);
            rotationReverse.setAnimationListener(listener);
            rotationReverse.setInterpolator(new DecelerateInterpolator());
            adView.setSecondAnimation(rotationReverse);
        }
        else if (aniType == AnimationType.FLIP_VERTICAL)
        {
            // XXX Flipping::1. Rotate True 를 먼저 적용.
            Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, adView.getWidth() / 2.0f, adView.getHeight() / 2.0f, true);
            rotation.setDuration(300);
            rotation.setFillAfter(false);
            rotation.setAnimationListener(listener);
            rotation.setInterpolator(new AccelerateInterpolator());
            adView.setFirstAnimation(rotation);
            
            // XXX Flipping::2. Flip False 애니메이션 생성. init.
            Rotate3dAnimation rotationReverse = new Rotate3dAnimation(270, 360, adView.getWidth() / 2.0f, adView.getHeight() / 2.0f, true);
            rotationReverse.setDuration(300);
            rotationReverse.setFillAfter(false);
            rotationReverse.setAnimationListener(listener);
            rotationReverse.setInterpolator(new DecelerateInterpolator());
            adView.setSecondAnimation(rotationReverse);
        }
        
        // NONE skips starting. Any other type, including one that matched neither branch above,
        // starts the view's current start animation if it has one.
        if (aniType != AnimationType.NONE && adView.getStartAnimation() != null)
        {
            adView.startAnimation(adView.getStartAnimation());
        }
    }   
}
