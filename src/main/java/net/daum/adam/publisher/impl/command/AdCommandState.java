package net.daum.adam.publisher.impl.command;

import java.util.ArrayList;

/**
 * 커맨드 진행 상태를 관리
 */
public final class AdCommandState
{
    /**
     * These are static, so every state instance shares them.
     */
    protected static String clientVersion = "";
    protected static String clientId = "";
    
    public static boolean debugEnabled = false;    // 디버그 모드 설정 여부
    public static boolean testEnabled = false;     // 테스트용 설정 여부
    public static boolean gpsEnabled = false;      // GPS 여부
    
    private String message = "";
    private int statusCode = 0;
    private int errorCode = 0;
    
    /**
     * This holds every agree and send item in the order added. Duplicates are kept.
     */
    private ArrayList commands = new ArrayList();
    
    private ArrayList agreeList = new ArrayList();
    /**
     * This stays 0 until set. Since parseCommand never returns 0, a 0 here means not set yet.
     */
    private int agreeCommand;
    
    private ArrayList sendList = new ArrayList();
    private int sendCommand;
    
    /**
     * 일치하는 하는 커맨드 ID 반환
     * @param name 커맨드 이름
     * @return 일치하는 커맨드 ID (agree: 1, send: 2, refresh: 3), 일치하는 커맨드가 없을 시 4(unknown) 반환
     */
    private static int parseCommand(String name)
    {
        // Matching is case-sensitive, so "Agree" gives 4. A null name also gives 4 rather than
        // throwing.
        return "agree".equals(name) ? 1 : "send".equals(name) ? 2 : "refresh".equals(name) ? 3 : 4;
    }
    
    /**
     * 새로운 커맨드 추가
     * @param action 추가할 커맨드
     */
    private void addCommand(String action)
    {
        commands.add(action);
    }
 
    /**
     * 상태 코드를 반환
     * @return 상태 코드
     */
    public final int getStatusCode()
    {
        return statusCode;
    }
    
    /**
     * 상태 코드를 설정
     * @param code 상태 코드
     */
    public final void setStatusCode(int code)
    {
        this.statusCode = code;
    }

    /**
     * agree 커맨드를 설정
     * @param name agree 커맨드
     */
    public final void setAgreeCommand(String name)
    {
        this.agreeCommand = parseCommand(name);
    }

    /**
     * agree 커맨드를 반환
     * @return agree 커맨드
     */
    public final int getAgreeCommand()
    {
        return agreeCommand;
    }

    /**
     * 에러 코드 설정
     * @param code 에러 코드
     */
    protected final void setErrorCode(int code)
    {
        this.errorCode = code;
    }

    /**
     * send 커맨드 설정
     * @param name send 커맨드
     */
    public final void setSendCommand(String name)
    {
        this.sendCommand = parseCommand(name);
    }

    /**
     * agree,send 등 수신한 모든 커맨드 반환
     * @return 수신한 모든 커맨드
     */
    public final ArrayList getCommands()
    {
        // This returns the live list, not a copy, so changes by the caller change this state. The
        // same goes for the agree and send lists.
        return commands;
    }
 
    /**
     * agree 항목 추가 (전체 커맨드 목록에도 추가됨)
     * @param action 추가할 항목
     */
    protected final void addAgreeItem(String action)
    {
        // The item goes into both agreeList and commands. Removing it from one list does not
        // remove it from the other.
        agreeList.add(action);
        addCommand(action);
    }
    
    /**
     * agree 항목 리스트 반환
     * @return agree 항목 리스트
     */
    public final ArrayList getAgreeList()
    {
        return agreeList;
    }
    
    /**
     * 전송할 메시지 설정
     * @param action 전송할 메시지
     */
    protected final void addSendItem(String action)
    {
        sendList.add(action);
        addCommand(action);
    }
    
    /**
     * 전송할 메시지 반환
     * @return 전송할 메시지
     */
    public final ArrayList getSendList()
    {
        return sendList;
    }
    
    /**
     * 에러발생시 보여줄 메시지 설정
     * @param msg 화면에 보여질 메시지
     */
    protected final void setMessage(String msg)
    {
        // A null msg throws NullPointerException here.
        if (msg.length() > 0)
        {
            this.message = msg;
        }
        else
        {
            this.message = ""; 
        }
    }

    /**
     * 에러 코드 반환
     * @return 에러 코드
     */
    protected final int getErrorCode()
    {
        return errorCode;
    }

    /**
     * 에러발생시 보여줄 메시지 반환
     * @return 화면에 보여질 메시지
     */
    protected final String getMessage()
    {
        return message;
    }

}
