/* Stand-in for the AdAM ad SDK: builds a command that hands the "url" parameter to a video player. */
package net.daum.adam.publisher.impl.mraid;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

final class PlayVideoCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new MraidCommand(params, mraidView) {
            @Override
            final void execute() {
                Uri uri = Uri.parse(getParam("url"));
                this.view.startView(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
            }
        };
    }
}
