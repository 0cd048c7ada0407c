package app.im.kit.helper;

import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import app.chat.attachment.ProductAttachment;
import app.chat.attachment.StickerAttachment;
import app.chat.attachment.TaskAttachment;
import app.chat.attachment.WhiteboardAttachment;
import app.chat.holder.NotificationHolder;
import app.chat.holder.ProductHolder;
import app.chat.holder.RobotHolder;
import app.chat.holder.StickerHolder;
import app.chat.holder.TaskHolder;
import app.chat.session.module.list.adapter.MessageAdapter;

/** Registers the app's own chat bodies: which holder draws which attachment. */
public class KitCustomizer {
    public static void apply() {
        MessageAdapter.register(ProductAttachment.class, ProductHolder.class);
        MessageAdapter.register(StickerAttachment.class, StickerHolder.class);
        MessageAdapter.register(TaskAttachment.class, TaskHolder.class);
        MessageAdapter.register(WhiteboardAttachment.class, NotificationHolder.class);
        MessageAdapter.register(RobotAttachment.class, RobotHolder.class);
    }
}
