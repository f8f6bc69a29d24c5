/*
 * Shows a page's custom view, such as a playing video, full screen over the host activity, feeds
 * load progress to a progress bar and sends file uploads to a system chooser. onShowCustomView
 * wraps the view in a FullscreenContainer on the decor view, saves the orientation, sets the
 * fullscreen flag and keeps the callback; onHideCustomView undoes each step from that saved state.
 * A non-null customView marks full screen as active, so show and hide must alternate. The host's
 * decor view is cast to FrameLayout.
 */
package com.ixdario;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class FullscreenChromeClient extends WebChromeClient {
	/**
	 * One match-parent size, used for both the custom view and the container that holds it.
	 */
	private final FrameLayout.LayoutParams layoutParams = 
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
	/*** INSTANCE VARIABLES ***/
    final ProgressBar progressBar;
	final Project_invenActivity activity;
    protected Activity hostActivity = null;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private FrameLayout contentLayout;
    private FrameLayout customViewContainer;
    private int originalOrientation;

    /*** METHODS ***/
    public FullscreenChromeClient(Project_invenActivity activity, Activity hostActivity) {
        super();
        this.activity = activity;
        // Looked up once at construction, so the passed activity must already have set a content
        // view containing progressBar1.
        progressBar = ((ProgressBar) activity.findViewById(R.id.progressBar1));
        this.hostActivity = hostActivity;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation,
            WebChromeClient.CustomViewCallback callback) {
        // Below API 14 none of the full-screen handling runs; only the superclass method is
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (customView != null) {    // If there's a custom view, don't start a new one
                // Dismisses the new view at once, so a second show while one is open never stacks
                // another container.
                callback.onCustomViewHidden();
                return;
            }
            // Store the original orientation, to be restored later
            originalOrientation = hostActivity.getRequestedOrientation();
            // Add a new full-screen FrameLayout on top of the window's decor view
            FrameLayout decorView = (FrameLayout) hostActivity.getWindow().getDecorView();
            customViewContainer = new FullscreenContainer(this, hostActivity);
            customViewContainer.addView(view, layoutParams);
            decorView.addView(customViewContainer, layoutParams);
            customView = view;
            setFullscreen(true);            // Hide the status bar
            customViewCallback = callback;  // Store the custom view callback
            hostActivity.setRequestedOrientation(requestedOrientation); // Apply the requested orientation
        }
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
    	if (customView != null) {
            setFullscreen(false);       // Show the status bar
            FrameLayout decorView = (FrameLayout) hostActivity.getWindow().getDecorView();
            decorView.removeView(customViewContainer);
            customViewContainer = null;
            customView = null;
            customViewCallback.onCustomViewHidden();
            hostActivity.setRequestedOrientation(originalOrientation);  // Restore original orientation
        }
    	return;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    	progressBar.setProgress(progress);
    	return;
    }

    
    // The chosen file comes back through Project_invenActivity.onActivityResult, request code 1.
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.fileCallback = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 1);
    }

    private void setFullscreen(boolean enabled) {
        Window window = hostActivity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Only the FLAG_FULLSCREEN bit changes; the OR and AND-NOT masks keep every other window
        // flag as it was.
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (enabled) {
            winParams.flags |= bits;    // Turns ON...
        } else {
            winParams.flags &= ~bits;   // Turns OFF...
            // When called from onHideCustomView, customView is still set because it is cleared
            // only afterwards, so the custom view's system UI flags are reset.
            if (customView != null) {
                customView.setSystemUiVisibility(0);
            } else {
                contentLayout.setSystemUiVisibility(0);
            }
        }
        window.setAttributes(winParams);
        return;
    }

}
