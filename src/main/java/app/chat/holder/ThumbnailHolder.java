package app.chat.holder;

import android.content.res.Resources;

import app.chat.session.module.list.adapter.MessageAdapter;

/** Base of image-like bodies; they are no wider than about half the screen. */
public abstract class ThumbnailHolder extends MessageHolder {
    public ThumbnailHolder(MessageAdapter adapter) { super(adapter); }

    public static int getImageMaxEdge() {
        // Uses the whole display width, not the window's. For example, a 1080 px wide screen gives
        // (int) 556.2 = 556.
        return (int) (0.515 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}
