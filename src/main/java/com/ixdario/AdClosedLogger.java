/*
 * Receives the ad view's close callback and only writes an info-level log entry under the tag
 * "bb".
 */
package com.ixdario;

import android.util.Log;

import net.daum.adam.publisher.AdView;

final class AdClosedLogger implements AdView.OnAdClosedListener {
	
	AdClosedLogger( listview listview )
	{
		this.listView = listview;
	}
	
	final listview listView;

	@Override
	public final void onAdClosed()
	{
		Log.i("bb", "광고를 닫았습니다.");
	}
}
