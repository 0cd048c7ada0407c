/*
 * Shows a sticker message as a single image. The image's maximum width is capped at the thumbnail
 * edge size once at inflate time. Each bind resolves the sticker URI from its category and name
 * and loads it, with a failure drawable as the placeholder.
 */
package app.chat.holder;

import android.widget.ImageView;

import com.soltatro.framework.message.uikit.business.session.emoji.StickerManager;
import com.soltatro.library.R;
import com.ralneno.loader.GlideImageLoader;

import app.chat.attachment.StickerAttachment;
import app.chat.session.module.list.adapter.MessageAdapter;

/**
 * 贴图消息展示ViewHolder
 */

public class StickerHolder extends MessageHolder {

    public StickerHolder(MessageAdapter adapter) {
        super(adapter);
    }

    private ImageView imageView;

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sticker;
    }

    @Override
    public void inflateContentView() {
        imageView = findView(R.id.message_item_sticker_image);
        imageView.setMaxWidth(ThumbnailHolder.getImageMaxEdge());
    }

    @Override
    public void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // With no attachment nothing is loaded, and the image keeps what a previous bind showed.
        if (attachment == null) {
            return;
        }
        GlideImageLoader.loadImageWithPlaceholder(context,
                StickerManager.getInstance().getStickerUri(attachment.getCategory(), attachment.getStickerName()), imageView,
                R.drawable.nim_default_img_failed);
    }

    @Override
    protected int getLeftBubbleRes() {
        return 0;
    }

    @Override
    protected int getRightBubbleRes() {
        return 0;
    }
}
