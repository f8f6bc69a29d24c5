/*
 * Shows the message from an AdCommandState in the shared alert dialog, using the AdView's context.
 */
package net.daum.adam.publisher.impl.command;

import net.daum.adam.publisher.impl.dialog.AlertDialogFactory;

/**
 * 에러 코드가 500이 아니고 메시지가 있는 경우 메시지를 다이얼로그로 보여주는 Task
 */
final class MessageDialogTask implements Runnable
{
    final AdCommandTask commandTask;
    final AdCommandState state;
    
    MessageDialogTask(AdCommandTask commandTask, AdCommandState state)
    {
        this.commandTask = commandTask;
        this.state = state;
    }
    
    @Override
    public final void run()
    {
        if (state != null)
        {
            // Nothing is shown for a null state, for error code 500, or for an empty message,
            // which setMessage stores as "" when given empty input.
            if (state.getErrorCode() != 500 &&
                state.getMessage().length() > 0)
            {
                AlertDialogFactory.getInstance().setMessage(state.getMessage()).setContext(commandTask.adView.getContext()).create().show();
            }
        }
    }
}
