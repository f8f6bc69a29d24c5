/*
 * Stand-in for the AdAM ad SDK's banner view. It has no ad server and makes no network calls: the
 * command cycle runs, and its end tells the failed listener that no ad can be had.
 */
package net.daum.adam.publisher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import net.daum.adam.publisher.impl.MessageFactory;
import net.daum.adam.publisher.impl.command.AdCommandTask;

public class AdView extends FrameLayout
{
    public enum AnimationType { NONE, FLIP_HORIZONTAL, FLIP_VERTICAL }

    public interface OnAdClickedListener { void onAdClicked(); }
    public interface OnAdFailedListener { void onAdFailed(String message); }
    public interface OnAdLoadedListener { void onAdLoaded(); }
    public interface OnAdWillLoadListener { void onAdWillLoad(String url); }
    public interface OnAdClosedListener { void onAdClosed(); }

    private int refreshInterval;
    private AnimationType animationType = AnimationType.NONE;
    private OnAdClickedListener clickedListener;
    private OnAdFailedListener failedListener;
    private OnAdLoadedListener loadedListener;
    private OnAdWillLoadListener willLoadListener;
    private OnAdClosedListener closedListener;
    private Animation firstAnimation;
    private Animation secondAnimation;
    private AdCommandTask commandTask;

    public AdView(Context context)
    {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setRefreshInterval(int seconds) { refreshInterval = seconds; }
    public void setAnimationType(AnimationType type) { animationType = type; }
    public void setOnAdClickedListener(OnAdClickedListener listener) { clickedListener = listener; }
    public void setOnAdFailedListener(OnAdFailedListener listener) { failedListener = listener; }
    public void setOnAdLoadedListener(OnAdLoadedListener listener) { loadedListener = listener; }
    public void setOnAdWillLoadListener(OnAdWillLoadListener listener) { willLoadListener = listener; }
    public void setOnAdClosedListener(OnAdClosedListener listener) { closedListener = listener; }

    /**
     * Destroys the view: the listeners are dropped, so a cycle still running reports to no one.
     */
    public void destroy()
    {
        clickedListener = null;
        failedListener = null;
        loadedListener = null;
        willLoadListener = null;
        closedListener = null;
    }

    public void setFirstAnimation(Animation animation) { firstAnimation = animation; }
    public void setSecondAnimation(Animation animation) { secondAnimation = animation; }
    public Animation getStartAnimation() { return firstAnimation; }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (commandTask == null)
        {
            commandTask = new AdCommandTask(this);
            commandTask.handler.sendMessage(MessageFactory.create(commandTask.handler, 20, Boolean.TRUE));
        }
    }

    /**
     * Called by the command cycle; the SDK would ask its ad server here.
     */
    public void onCommandFinished()
    {
        if (failedListener != null)
        {
            failedListener.onAdFailed("no ad server in the AdAM stand-in");
        }
    }
}
