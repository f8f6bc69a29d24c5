/* Stand-in for the AdAM ad SDK's MRAID display controller: it keeps the display state and size. */
package net.daum.adam.publisher.impl.mraid;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class MraidDisplayController {

    private final MraidView view;
    DisplayState state = DisplayState.DEFAULT;
    FrameLayout expandedContainer;
    final int maxWidth;
    final int maxHeight;
    boolean useCustomClose;

    MraidDisplayController(MraidView view) {
        this.view = view;
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        maxWidth = (int) (metrics.widthPixels / metrics.density);
        maxHeight = (int) (metrics.heightPixels / metrics.density);
        view.setOnKeyListener(new BackKeyListener(this));
    }

    MraidView getView() {
        return view;
    }

    DisplayState getState() {
        return state;
    }

    void expand(String url, int width, int height, boolean useCustomClose) {
        setUseCustomClose(useCustomClose);
        expandedContainer = new FrameLayout(view.getContext());
        expandedContainer.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        if (url != null) {
            view.loadUrl(url);
        }
        state = DisplayState.EXPANDED;
    }

    void close() {
        if (state == DisplayState.EXPANDED) {
            expandedContainer = null;
            state = DisplayState.DEFAULT;
        } else {
            state = DisplayState.HIDDEN;
        }
    }

    void setUseCustomClose(boolean useCustomClose) {
        this.useCustomClose = useCustomClose;
    }
}
