/*
 * Cancel handler for the shared alert dialog. It closes the dialog, resets the static
 * AdCommandTask.lastTime to 0 and posts an empty message 21, so the send command is built with
 * isInitial false.
 */
package net.daum.adam.publisher.impl.command;

import android.content.DialogInterface;

import net.daum.adam.publisher.impl.dialog.AlertDialogFactory;

/**
 * 다이얼로그 취소 리스너, 마지막 시각을 초기화하고 메시지 21을 보낸다.
 */
final class CancelDialogListener implements DialogInterface.OnCancelListener
{
    final AdCommandTask task;
    
    CancelDialogListener(AdCommandTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog)
    {
        AlertDialogFactory.getInstance().dismiss();
        AdCommandTask.lastTime = 0;
        task.handler.sendEmptyMessage(21);
    }
}
