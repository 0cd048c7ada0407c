/*
 * Renders a notification-style chat row with one label, found once at inflate time and filled on
 * each bind from the content of the message's attachment. Bubbles stay enabled.
 */
package app.chat.holder;

import android.widget.TextView;

import com.soltatro.library.R;

import app.chat.attachment.WhiteboardAttachment;
import app.chat.session.module.list.adapter.MessageAdapter;

public class NotificationHolder extends MessageHolder {

    public NotificationHolder(MessageAdapter adapter) {
        super(adapter);
    }

    private TextView labelView;

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    public void inflateContentView() {
        this.labelView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    public void bindContentView() {
        // The attachment is cast to WhiteboardAttachment, so only messages carrying that
        // attachment type can be bound here.
        WhiteboardAttachment attachment = (WhiteboardAttachment) message.getAttachment();
        labelView.setText(attachment.getContent());
    }

    @Override
    protected boolean isBubbleEnabled() {
        return true;
    }
}
