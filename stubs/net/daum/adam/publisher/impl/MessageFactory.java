/* Stand-in for the AdAM ad SDK's message helper. */
package net.daum.adam.publisher.impl;

import android.os.Handler;
import android.os.Message;

public final class MessageFactory
{
    public static Message create(Handler handler, int what, Object obj)
    {
        return Message.obtain(handler, what, obj);
    }

    public static Message obtain(int what, Object obj)
    {
        return Message.obtain(null, what, obj);
    }
}
