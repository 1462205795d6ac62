/*
 * Checked exception that holds a server result code, the message text and an optional MsgInfo for
 * the caller to show.
 */
package app.account.error;

import com.lorlanex.android.account.entity.MsgInfo;

public class ApiException extends Exception{
    public int code;
    public String message;
    public MsgInfo msgInfo;

    /**
     * For a message without a server code; getCode returns 0.
     */
    public ApiException(String msg) {
        this(0, msg);
    }

    public ApiException(int code, String msg) {
        super(code + "-" + msg);
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * Returns msg on its own. For example, new ApiException(5, "x") reports "x" here and in
     * toString, while the "5-x" text passed to super appears in neither.
     */
    @Override
    public String getMessage() {
        return message;
    }
    public ApiException(int code, String msg, MsgInfo msginfo) {
        this(code, msg);
        this.msgInfo = msginfo;
    }
}
