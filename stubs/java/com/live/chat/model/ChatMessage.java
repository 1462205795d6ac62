/* Stand-in for the live classroom SDK's chat message (com.live.chat.model.ChatMessage); no registry serves the SDK. */
package com.live.chat.model;

public class ChatMessage {

    private final long messageId;
    private final long sequenceId;
    private final long senderId;
    private String senderName;
    private final int senderRole;
    private final String content;
    private final long time;
    private int sendState;
    private int auditState;

    public ChatMessage(long messageId, long sequenceId, long senderId, String senderName, int senderRole,
                       String content, long time) {
        this.messageId = messageId;
        this.sequenceId = sequenceId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderRole = senderRole;
        this.content = content;
        this.time = time;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }
}
