/*
 * Receives the ad view's will-load callback and logs the URL it is handed at info level under the
 * tag "bb".
 */
package com.ixdario;

import android.util.Log;

import net.daum.adam.publisher.AdView;

final class AdWillLoadLogger implements AdView.OnAdWillLoadListener {
	
	AdWillLoadLogger( listview listview )
	{
		this.listView = listview;
	}
	
	final listview listView;

	@Override
	public final void onAdWillLoad( String url )
	{
		Log.i("bb", "광고를 불러옵니다. : " + url);
		return;
	}
}
