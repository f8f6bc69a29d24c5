/*
 * Dialog button handler that opens the viewconfig activity by retargeting the shared static
 * listview.defaultIntent and starting it from the held listview activity.
 */
package com.ixdario;

import android.content.DialogInterface;

final class ConfigClickListener
  implements DialogInterface.OnClickListener
{
  final listview listView;
  ConfigClickListener(listview listView_)
  {
	  this.listView = listView_;
  }
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	  listview.defaultIntent.setClass(listView.getApplicationContext(), viewconfig.class);
	  listView.startActivity(listview.defaultIntent);
  }
}
