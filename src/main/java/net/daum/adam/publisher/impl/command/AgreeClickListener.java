/*
 * Dialog button handler that closes the shared alert dialog and posts message 21 with Boolean
 * true. CommandHandler then calls makeSendCommand(true) and notifies the AdView.
 */
package net.daum.adam.publisher.impl.command;

import android.content.DialogInterface;

import net.daum.adam.publisher.impl.MessageFactory;
import net.daum.adam.publisher.impl.dialog.AlertDialogFactory;

/**
 * 동의 버튼 클릭시 다이얼로그를 닫고 true 값과 함께 메시지 21을 보낸다.
 */
final class AgreeClickListener implements DialogInterface.OnClickListener
{
    final AdCommandTask task;
    
    AgreeClickListener(AdCommandTask task)
    {
        this.task = task;
    }
 
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AlertDialogFactory.getInstance().dismiss();
        task.handler.sendMessage(MessageFactory.create(task.handler, 21, Boolean.valueOf(true)));
    }
}
