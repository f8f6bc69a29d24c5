/*
 * Stand-in for the AdAM ad SDK's agree step. With no server to ask, it hands on to message 21 with
 * its value.
 */
package net.daum.adam.publisher.impl.command;

import net.daum.adam.publisher.impl.MessageFactory;

final class AgreeCommandThread implements Runnable
{
    private final AdCommandTask task;
    private final boolean isInitial;

    AgreeCommandThread(AdCommandTask task, boolean isInitial)
    {
        this.task = task;
        this.isInitial = isInitial;
    }

    @Override
    public void run()
    {
        task.handler.sendMessage(MessageFactory.create(task.handler, 21, Boolean.valueOf(isInitial)));
    }
}
