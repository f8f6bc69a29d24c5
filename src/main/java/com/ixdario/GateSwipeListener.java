/*
 * Horizontal swipe handler for the _gate screen: it records the x position on press and, on
 * release, compares the end x with that start to step the gate's view flipper.
 */
package com.ixdario;

import android.view.MotionEvent;
import android.view.View;

final class GateSwipeListener implements View.OnTouchListener {
	final _gate gate;
	
	GateSwipeListener(_gate gate) {
		this.gate = gate; 
	}
	public final boolean onTouch(View arg0, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			gate.touchStartX = (int) event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {         
			int touchEndX = (int) event.getX();
			// Start 300, end 100 is a leftward swipe and shows the next view; equal x changes
			// nothing.
			if (touchEndX < gate.touchStartX) {
				gate.showNextView();
			} else if (touchEndX > gate.touchStartX) {
				gate.showPreviousView();
			}
			gate.touchStartX = touchEndX;
			gate.viewFlipper.stopFlipping();
		}
		return true;
	}
}
