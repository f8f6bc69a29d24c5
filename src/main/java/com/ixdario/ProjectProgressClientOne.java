/*
 * Chrome client subclass that feeds the WebView's page-load progress, 0 to 100, into the inherited
 * progressBar.
 */
package com.ixdario;

import android.app.Activity;
import android.webkit.WebView;

final class ProjectProgressClientOne extends FullscreenChromeClient
{
  ProjectProgressClientOne(Project_invenActivity project_invenActivity, Activity activity)
  {
    super(project_invenActivity, activity);
  }

  public final void onProgressChanged(WebView webview, int progress)
  {
    progressBar.setProgress(progress);
  }
}
