/*
 * Subclasses FullscreenChromeClient through its constructor alone, adding no behaviour.
 */
package com.ixdario;

import android.app.Activity;

final class ProjectWebClient extends FullscreenChromeClient
{
   ProjectWebClient(Project_invenActivity project_invenActivity, Activity activity)
   {
     super(project_invenActivity, activity);
   }
 }
