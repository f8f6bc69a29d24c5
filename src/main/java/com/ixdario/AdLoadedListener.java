/*
 * Ad-loaded callback for the ad view that only writes an info message to the log under tag "bb".
 */
package com.ixdario;

import android.util.Log;

import net.daum.adam.publisher.AdView;

final class AdLoadedListener
  implements AdView.OnAdLoadedListener
{
	final listview listView;
	AdLoadedListener(listview listView_)
	{
		listView = listView_;
	}

  public final void onAdLoaded() {
      Log.i("bb", "광고가 정상적으로 로딩되었습니다.");
  }
}
