/*
 * Shows a plain text message and makes web links in it tappable. Each bind sets text colour and
 * padding by message direction, sets the text through the emoji helper, and attaches click and
 * long-click handlers. It then layers a LinkSpan over each matching URL span, which opens the
 * address through PageLauncher. Subclasses can change the text source by overriding
 * getTextContent, or reuse the binding by pointing bodyView at another TextView.
 */
package app.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.message.uikit.business.session.emoji.EmojiTextUtil;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.zhy.autolayout.utils.AutoUtils;

import app.chat.session.module.list.adapter.MessageAdapter;
import web.events.launcher.PageLauncher;

public class TextHolder extends MessageHolder {

    public TextHolder(MessageAdapter adapter) {
        super(adapter);
    }

    protected TextView bodyView;

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyView = findView(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {

        applyBubblePadding();
        // 文本消息展示
        bodyView.setOnClickListener(v -> onItemClick());

        EmojiTextUtil.setEmojiText(BaseApplication.getInstance(), bodyView, getTextContent(), 0);

        // LinkMovementMethod lets clickable spans in the text receive taps; without it the
        // LinkSpans added later would not respond.
        bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyView.setOnLongClickListener(longClickListener);

        // This must run after the text is set, since it reads the current text's spans and then
        // replaces the text.
        linkifyUrls(bodyView);

    }

    private void applyBubblePadding() {
        // Received messages get black text and the wider (30) padding on the left; sent messages
        // get white text and the wider padding on the right.
        if (isReceivedMessage()) {
            bodyView.setTextColor(Color.BLACK);
            bodyView.setPadding(AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(16) , AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(16));
        } else {
            bodyView.setTextColor(Color.WHITE);
            bodyView.setPadding(AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(16) , AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(16));
        }
    }

    protected String getTextContent() {
        return message.getContent();
    }

    /**
     * 将链接替换为可点击跳转的链接
     */
    private void linkifyUrls(TextView txt) {
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        final CharSequence text = txt.getText();
        // Text that is not Spannable carries no URL spans, so it is left unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) txt.getText();
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            if (urlSpans.length == 0) {
                return;
            }
            // The builder copies the existing spans too, so each original URLSpan stays and the
            // LinkSpan covers the same range.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            //为 http://、https://、www. 开头的链接设置点击跳转
            for (URLSpan uRLSpan : urlSpans) {
                String url = uRLSpan.getURL();
                // A URL such as "tel:123" matches none of the three prefixes and keeps only its
                // original span.
                if ((url.indexOf("http://") == 0) || (url.indexOf("https://") == 0) || (url.indexOf("www.") == 0)) {
                    LinkSpan linkSpan = new LinkSpan(txt.getContext(), url);
                    // Start and end are read from the original Spannable; they are valid in the
                    // copy because both hold the same text.
                    style.setSpan(linkSpan, sp.getSpanStart(uRLSpan), sp.getSpanEnd(uRLSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            txt.setText(style);
        }
    }

    /**
     * Inner class; each instance keeps the context it was created with and opens its url through
     * PageLauncher when clicked.
     */
    public class LinkSpan extends ClickableSpan {

        private String url;
        private Context context;

        LinkSpan(Context context, String u) {
            this.context = context;
            url = u;
        }

        @Override
        public void onClick(@NonNull View widget) {
            PageLauncher.openUrl(context, url);
        }
    }
}
