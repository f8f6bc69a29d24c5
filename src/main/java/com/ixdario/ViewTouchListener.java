/*
 * Turns a horizontal swipe on the settings screen's ViewFlipper into a page change. The press
 * position is stored in viewconfig.touchStartX on DOWN. On UP, the sign of the difference picks
 * the next or previous page, each with its own slide-in and slide-out animations. Any release also
 * stops auto-flipping.
 */
package com.ixdario;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

final class ViewTouchListener implements View.OnTouchListener {
	
	ViewTouchListener( viewconfig viewconfig )
	{
		this.viewconfig = viewconfig;
	}

	final viewconfig viewconfig;

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
			viewconfig.touchStartX = (int)motionEvent.getX();
		}
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			int touchEndX = (int)motionEvent.getX();
			// Example: a press at x=300 and a release at x=120 give 120 < 300, so the next page
			// enters from the right. Equal positions fall through both branches, so the page
			// stays.
			if(touchEndX < viewconfig.touchStartX)
			{
				viewconfig.viewFlipper.stopFlipping();
				viewconfig.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(viewconfig, R.anim.appear_from_right));
				viewconfig.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(viewconfig, R.anim.disappear_to_left));
				viewconfig.viewFlipper.showNext();

			}
			else if(touchEndX > viewconfig.touchStartX)
			{
				viewconfig.viewFlipper.stopFlipping();
				viewconfig.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(viewconfig, R.anim.appear_from_left));
				viewconfig.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(viewconfig, R.anim.disappear_to_right));
				viewconfig.viewFlipper.showPrevious();
			}
			// Resets the start position to the release point, so a stray UP without a new DOWN
			// compares against this release.
			viewconfig.touchStartX = touchEndX;
			viewconfig.viewFlipper.stopFlipping();
		}
		// Returning true consumes the whole gesture; a false on DOWN would stop the flipper from
		// receiving the matching UP.
		return true;
	}
}
