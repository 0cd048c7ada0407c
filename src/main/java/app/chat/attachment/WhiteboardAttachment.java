package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A notice line shown in the middle of a chat. */
public class WhiteboardAttachment implements MsgAttachment {
    private final String content;

    public WhiteboardAttachment(String content) { this.content = content; }

    public String getContent() { return content; }

    @Override
    public String toJson(boolean send) { return content; }
}
