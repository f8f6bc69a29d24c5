/*
 * Runs command steps on the handler's thread according to msg.what: 20 starts a new
 * AgreeCommandThread, 21 builds the send command and tells the AdView the command is finished, and
 * 10 starts GPS if permission allows. An optional Boolean in msg.obj sets the initial flag for 20
 * and 21, and other codes are ignored.
 */
package net.daum.adam.publisher.impl.command;

import android.os.Handler;
import android.os.Message;

import net.daum.adam.publisher.impl.AdLogger;
import net.daum.adam.publisher.impl.ThreadConfig;

/**
 * 커맨드 관련 메시지를 처리하는 핸들러
 * (10: GPS 초기화, 20: agree 커맨드 쓰레드 실행, 21: send 커맨드 생성)
 */
final class CommandHandler extends Handler
{
    final AdCommandTask task;
    
    CommandHandler(AdCommandTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        // This stays false when obj is absent or not a Boolean, so sendEmptyMessage(21) ends in
        // makeSendCommand(false).
        boolean isInitial = false;
        switch (msg.what)
        {
            case 20:
                if (msg.obj != null &&
                    msg.obj instanceof Boolean)
                {
                    isInitial = ((Boolean)msg.obj).booleanValue();
                }
                task.agreeThread = new Thread(new AgreeCommandThread(task, isInitial), "AgreeCommandThread");
                int priority = task.agreeThread.getPriority();
                // Thread.setPriority throws for values outside MIN_PRIORITY..MAX_PRIORITY, and the
                // catch then restores the priority the thread was created with.
                try
                {
                    if (ThreadConfig.priority != null)
                    {
                        task.agreeThread.setPriority(ThreadConfig.priority.intValue());
                    }
                }
                catch (Exception e)
                {
                    task.agreeThread.setPriority(priority);
                }
                task.agreeThread.start();
                break;
            case 21:
                if (msg.obj != null &&
                    msg.obj instanceof Boolean)
                {
                    isInitial = ((Boolean)msg.obj).booleanValue();
                }
                task.makeSendCommand(isInitial);
                task.adView.onCommandFinished();
                break;
            case 10:
                AdLogger.log("AdCommandTask", "MSG_INITIALIZE_GPS");
                // Exceptions from the permission check or GPS setup are only logged, so a location
                // failure does not escape handleMessage.
                try
                {
                    if (task.isPermittedGPS())
                    {
                        task.initializeGps();
                    }
                    else
                    {
                        AdLogger.log("AdCommandTask", "위치 정보 수집 권한 없음");
                    }
                }
                catch (Exception e)
                {
                    AdLogger.log("AdCommandTask", "위치 정보 수집 기능 예외 발생", e);
                }
                break;
        }
    }
}
