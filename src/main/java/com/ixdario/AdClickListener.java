/*
 * Ad-click callback for the ad view that only writes an info message to the log under tag "bb".
 */
package com.ixdario;

import android.util.Log;

import net.daum.adam.publisher.AdView;

final class AdClickListener
  implements AdView.OnAdClickedListener
{
	final listview listView;
	AdClickListener(listview listView_)
	{
		this.listView = listView_;
	}

  public final void onAdClicked() {
	  Log.i("bb", "광고를 클릭했습니다.");
  }
}
