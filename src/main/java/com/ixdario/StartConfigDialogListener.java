/*
 * Dialog click listener that, for whichever button is pressed, points Project_invenActivity's
 * shared static viewIntent at viewconfig, starts it and finishes the activity.
 */
package com.ixdario;

import android.content.DialogInterface;

final class StartConfigDialogListener
 implements android.content.DialogInterface.OnClickListener
{
	final Project_invenActivity activity;

	StartConfigDialogListener(Project_invenActivity project_invenActivity)
 {
	activity = project_invenActivity;
 }

 public final void onClick(DialogInterface dialogInterface, int paramInt)
 {
  Project_invenActivity.viewIntent.setClass(activity.getApplicationContext(),  viewconfig.class);
  activity.startActivity(Project_invenActivity.viewIntent);
  activity.finish();
 }
}
