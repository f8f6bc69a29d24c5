/* Stand-in for the AdAM ad SDK's in-app browser: the system browser opens the address. */
package net.daum.adam.publisher.impl.mraid;

import android.content.Intent;
import android.net.Uri;

final class MraidBrowserController {

    private final MraidView view;

    MraidBrowserController(MraidView view) {
        this.view = view;
    }

    MraidBrowserController getBrowser() {
        return this;
    }

    void open(String url) {
        if (url != null) {
            view.startView(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
