/* Stand-in for the AdAM ad SDK: builds a command that opens the dialer on the "number" parameter. */
package net.daum.adam.publisher.impl.mraid;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

final class MakeCallCommandFactory implements CommandFactory {

    @Override
    public final MraidCommand create(Map params, MraidView mraidView) {
        return new MraidCommand(params, mraidView) {
            @Override
            final void execute() {
                this.view.startView(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getParam("number"))));
            }
        };
    }
}
