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
			gate.pageIndex = (int) event.getX();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {         
			int z = (int) event.getX();
			if (z < gate.pageIndex) {
				gate.showNextView();
			} else if (z > gate.pageIndex) {
				gate.showPreviousView();
			}
			gate.pageIndex = z;
			gate.viewFlipper.stopFlipping();
		}
		return true;
	}
}
