/*
 * Sticker message body whose toJson() builds a JSON object by concatenation, with the category
 * under catalog and the sticker name under chartlet, each placed between quotes as given.
 */
package app.chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A sticker message: the sticker's category and name. */
public class StickerAttachment implements MsgAttachment {
    private final String category, stickerName;

    public StickerAttachment(String category, String stickerName) {
        this.category = category;
        this.stickerName = stickerName;
    }

    public String getCategory() { return category; }

    public String getStickerName() { return stickerName; }

    @Override
    public String toJson(boolean send) { return "{\"catalog\":\"" + category + "\",\"chartlet\":\"" + stickerName + "\"}"; }
}
