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

    public interface OnAdClickedListener { void a(); }
    public interface OnAdFailedListener { void a(String message); }
    public interface OnAdLoadedListener { void a(); }
    public interface OnAdWillLoadListener { void a(String url); }
    public interface OnAdClosedListener { void a(); }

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

    public void a(int seconds) { refreshInterval = seconds; }
    public void a(AnimationType type) { animationType = type; }
    public void a(OnAdClickedListener listener) { clickedListener = listener; }
    public void a(OnAdFailedListener listener) { failedListener = listener; }
    public void a(OnAdLoadedListener listener) { loadedListener = listener; }
    public void a(OnAdWillLoadListener listener) { willLoadListener = listener; }
    public void a(OnAdClosedListener listener) { closedListener = listener; }

    /**
     * Destroys the view: the listeners are dropped, so a cycle still running reports to no one.
     */
    public void g()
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
            failedListener.a("no ad server in the AdAM stand-in");
        }
    }
}
