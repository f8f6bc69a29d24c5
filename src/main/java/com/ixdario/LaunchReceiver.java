/*
 * Broadcast receiver that starts the alpha activity for any intent it receives;
 * FLAG_ACTIVITY_NEW_TASK is added because the receiver's context may not be an activity.
 */
package com.ixdario;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LaunchReceiver
  extends BroadcastReceiver
{
  LaunchReceiver(_gate gate)
  {
    super();
    this.gate = gate;
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    Intent launchIntent = new Intent(paramContext, alpha.class);
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.startActivity(launchIntent);
  }
  final _gate gate;
}
