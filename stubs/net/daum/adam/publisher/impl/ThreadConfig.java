/* Stand-in for the AdAM ad SDK's thread settings. */
package net.daum.adam.publisher.impl;

public final class ThreadConfig
{
    /** Priority of the agree thread; null keeps the thread's own. */
    public static Integer priority = null;
    /** Priority of the content delay check thread. */
    public static int threadPriority = Thread.NORM_PRIORITY;
}
