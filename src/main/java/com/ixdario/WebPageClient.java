/*
 * Web view client for Project_invenActivity that shows the progress bar while a page loads, hides
 * it when done, and keeps the activity's ad label and ad view in step with the page. onPageStarted
 * hides the label on a fixed set of hosts and adds one to the static backCount per load;
 * onPageFinished shows the label again in portrait when ads are shown and records the final URL in
 * browserUrl. shouldOverrideUrlLoading hands app schemes and URLs with listed fragments to outside
 * apps and loads all others in the same view.
 */
package com.ixdario;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

final class WebPageClient extends WebViewClient {
	final Project_invenActivity activity;
	private final ProgressBar progressBar;
	
	WebPageClient(Project_invenActivity activity,
			ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	public final void onPageFinished(WebView view, String url) {
		progressBar.setVisibility(View.GONE);
		// The label comes back only when adShown is true and orientation is "portrait"; this runs
		// after onPageStarted may have hidden it.
		if (activity.adShown == true) { if (activity.orientation == "portrait") {
			activity.adLabel.setVisibility(View.VISIBLE);
		} }
		activity.browserUrl = url;
		return;
	}
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
		String daumIgnored = "daum.net";
		String icrossPaperIgnored = "http://paper.icross.co.kr";
		String findallIgnored = "findall.co.kr";
		String simsimheIgnored = "simsimhe.com";
		// Plain substring tests, so a URL naming one of these hosts anywhere, even in its query,
		// hides the label.
		if (url.indexOf(icrossPaperIgnored) >= 0 || url.indexOf(findallIgnored) >= 0
				|| url.indexOf(simsimheIgnored) >= 0 || url.indexOf(daumIgnored) >= 0) {
			activity.adLabel.setVisibility(View.GONE);
			Log.d("bb", "daum checked");
		}
		// Counts every started load in the static backCount, shared by all instances.
		Project_invenActivity.backCount += 1;
		return;
	}
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) { Toast.makeText(activity.activity, "로딩오류" + description, 		
				Toast.LENGTH_SHORT).show(); }

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("bb", url + "ddd");
		// While ads are shown, a URL containing "mode=write" hides the ad view and label; the ad
		// view is not shown again by this class.
		if (activity.adShown == true) { String writeMode = "mode=write";
		if (url.indexOf(writeMode) >= 0) {
			activity.adView.setVisibility(View.INVISIBLE);
			activity.adLabel.setVisibility(View.GONE);
		} }
		// Outside links go to an ACTION_VIEW intent; if no app can take one, the exception is
		// caught and only printed, so the tap does nothing.
		try {
			if (url.startsWith("vnd.youtube")) {
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} else if (url.indexOf("market://") >= 0) {
				Log.d("bb", url);
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} else if ((url.indexOf("intent://") >= 0) || (url.indexOf("navercafe://") >= 0)
					|| (url.indexOf("market://") >= 0) || (url.indexOf("tel:") >= 0)
					|| (url.indexOf("appstore:") >= 0) || (url.indexOf("daumappcenter://") >= 0)
					|| (url.indexOf("naversearchapp://") >= 0) || (url.indexOf("tstore://") >= 0)
					|| (url.indexOf("com.") >= 0) || (url.indexOf("write") >= 0)
					|| (url.indexOf("video") >= 0) || (url.indexOf("login") >= 0)
					|| (url.indexOf("Login") >= 0) || (url.indexOf("Login") >= 0)
					|| (url.indexOf("kakaolink://") >= 0) || (url.indexOf("line://") >= 0)
					|| (url.indexOf("articleId=") >= 0)
					|| (url.indexOf("media") >= 0)) {
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} else if (url.indexOf(".mp4") >= 0 || url.indexOf(".wmv") >= 0) {
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} else if (url.indexOf(".clipid") >= 0) {
				Log.d("bb", url + "ddddddddddddddddd");
				activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} else {
				// Everything else loads in this view; returning true always stops the web view
				// from loading the URL itself.
				view.loadUrl(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
