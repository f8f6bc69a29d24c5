/*
 * Black full-screen FrameLayout that FullscreenChromeClient places over the decor view to hold a
 * page's custom view, with its background taken from the system black color resource.
 */
package com.ixdario;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

final class FullscreenContainer extends FrameLayout {
	final FullscreenChromeClient chromeClient;
	
	public FullscreenContainer(FullscreenChromeClient chromeClient, Context displayView) {
		super(displayView);
		this.chromeClient = chromeClient;
		setBackgroundColor(displayView.getResources().getColor(android.R.color.black));
	}
	@Override public final boolean onTouchEvent(MotionEvent evt) {
		// Consume every touch so it does not reach the views underneath.
		return true;
	}
}
