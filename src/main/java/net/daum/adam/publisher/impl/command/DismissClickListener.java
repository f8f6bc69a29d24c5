/*
 * Button handler that closes the shared dialog and posts an empty message 21. Unlike cancel, it
 * leaves AdCommandTask.lastTime unchanged, and the send command is built with isInitial false.
 */
package net.daum.adam.publisher.impl.command;

import android.content.DialogInterface;

import net.daum.adam.publisher.impl.dialog.AlertDialogFactory;

/**
 * 다이얼로그를 닫고 메시지 21을 보내는 버튼 클릭 리스너
 */
final class DismissClickListener implements DialogInterface.OnClickListener
{
    final AdCommandTask task;
    
    DismissClickListener(AdCommandTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        AlertDialogFactory.getInstance().dismiss();
        task.handler.sendEmptyMessage(21);
    }
}
