package com.soltatro.framework.message.uikit.business.session.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/** Sets a chat text, its web addresses made into URLSpans (the text holders turn them into links). */
public class EmojiTextUtil {
    /**
     * A null text is shown as empty. Only web addresses become links.
     */
    public static void setEmojiText(Context context, TextView textView, String text, int align) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(s, Linkify.WEB_URLS);
        textView.setText(s);
    }
}
