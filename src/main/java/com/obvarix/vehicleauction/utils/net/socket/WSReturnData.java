package com.obvarix.vehicleauction.utils.net.socket;

/**
 * One WebSocket message: its messageId and its content as JSON text.
 */
public class WSReturnData {
    private String messageId;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
