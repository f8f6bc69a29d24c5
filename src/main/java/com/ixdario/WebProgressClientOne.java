/*
 * Chrome client that moves a given ProgressBar to the WebView's load progress, 0 to 100; the
 * activity argument is not kept.
 */
package com.ixdario;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

final class WebProgressClientOne extends WebChromeClient
{
  private final ProgressBar progressBar;

  WebProgressClientOne(Project_invenActivity project_invenActivity, ProgressBar progressBar1)
  {
    progressBar = progressBar1;
  }

  public final void onProgressChanged(WebView webview, int progress)
  {
    progressBar.setProgress(progress);
  }
}
