/*
 * Dialog button handler that closes the app: it moves the listview activity's task to the back,
 * then finishes that activity.
 */
package com.ixdario;

import android.content.DialogInterface;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
	final listview listView;
	ExitClickListener(listview listView_)
	{
		this.listView = listView_;
	}

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
      listView.moveTaskToBack(true);
      listView.finish();
  }
}
