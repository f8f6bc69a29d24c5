/* Stand-in for the AdAM ad SDK's logger: it writes to android.util.Log. */
package net.daum.adam.publisher.impl;

import android.util.Log;

public final class AdLogger
{
    public static void log(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable e)
    {
        Log.d(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e)
    {
        Log.e(tag, msg, e);
    }
}
