package app.util;

import android.os.Message;

/**
 * Builds the android.os.Message events that screens post on the EventBus: what is the event code,
 * obj its optional payload. Menus reuse it with what as an icon and obj as the label.
 */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static Message create(int what) {
        return create(what, null);
    }

    public static Message create(int what, Object obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        return message;
    }

    public static Message createMessage(int what) {
        return create(what, null);
    }

    public static Message createMessage(int what, Object obj) {
        return create(what, obj);
    }

    public static Message obtain(int what) {
        return create(what, null);
    }

    public static Message obtain(int what, Object obj) {
        return create(what, obj);
    }

    public static Message createWithObj(int what, Object obj) {
        return create(what, obj);
    }

    public static Message createEmptyMessage(int what) {
        return create(what, null);
    }

    public static Message createMenuItem(int what, Object obj) {
        return create(what, obj);
    }

    public static Message obtainEvent(int what) {
        return create(what, null);
    }

    public static Message createEvent(int what) {
        return create(what, null);
    }
}
