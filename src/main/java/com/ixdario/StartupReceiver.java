/*
 * Starts alpha whenever it receives a broadcast; its constructor keeps nothing.
 */
package com.ixdario;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StartupReceiver extends BroadcastReceiver
{
   StartupReceiver(viewconfig viewconfig)
   {

   }

   public final void onReceive(Context context, Intent intent)
   {
	  Intent myIntent = new Intent(context, alpha.class);

	   // The receiver's context is not an Activity, so starting an activity from it needs a new
	   // task.
	   myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	      context.startActivity(myIntent);
	
   }
}
