/*
 * Ad-failure callback for the ad view that logs the failure message it receives as a warning under
 * tag "bb".
 */
package com.ixdario;

import android.util.Log;

import net.daum.adam.publisher.AdView;

final class AdFailedListener
  implements AdView.OnAdFailedListener
{
	final listview listView;
	AdFailedListener(listview listView2)
	{
		this.listView = listView2;
	}

  public final void onAdFailed(String paramString) {
	 Log.w("bb", paramString);
  }
}
