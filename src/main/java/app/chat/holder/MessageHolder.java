/*
 * Builds and fills one chat row. create() makes a vertical layout holding a name line and the
 * content view inflated from getContentResId(), tags the row with this holder, and lets the
 * subclass find its views in inflateContentView(). bind() runs for each message shown in the row:
 * it sets the alignment, name, bubble and click handlers, then the subclass fills the content in
 * bindContentView(). The current message lives in message, so subclass code that reads it is valid
 * only after bind().
 */
package app.chat.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soltatro.library.R;

import app.chat.session.module.list.adapter.MessageAdapter;
import app.framework.core.im.uikit.session.util.SessionUtils;
import app.chat.session.module.list.selection.MessageSelection;
import app.im.kit.helper.SessionEventListener;
import lib.base.app.im.uikit.api.ContactSelector;

/**
 * One row of the chat list: the sender's name (received messages) above the body that the subclass
 * inflates from getContentResId() and binds; received bodies sit left, sent ones right.
 */
public abstract class MessageHolder {
    private final MessageAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    private TextView nameView;
    private View contentView;
    private LinearLayout row;

    /**
     * Returns false so a long press is not consumed; subclasses can attach it to their views.
     */
    protected final View.OnLongClickListener longClickListener = v -> false;

    public MessageHolder(MessageAdapter adapter) { this.adapter = adapter; }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    public MessageAdapter getAdapter() { return adapter; }

    public View create(ViewGroup parent) {
        context = parent.getContext();
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not dp.
        row.setPadding(24, 12, 24, 12);
        nameView = new TextView(context);
        nameView.setTextSize(12);
        row.addView(nameView);
        contentView = LayoutInflater.from(context).inflate(getContentResId(), row, false);
        row.addView(contentView);
        view = row;
        // MessageAdapter.getView() reads this tag back to reuse the holder with a recycled row.
        row.setTag(this);
        // Called after the content view is in the row, so findView() can reach its children.
        inflateContentView();
        return row;
    }

    public void bind(IMMessage m) {
        message = m;
        boolean received = isReceivedMessage();
        row.setGravity(received ? Gravity.START : Gravity.END);
        String name = getRobotName();
        // A non-empty robot name wins; otherwise a received message shows the display name looked
        // up from the sender's account.
        if (received && (name == null || name.isEmpty())) name = SessionUtils.getUserDisplayName(m.getFromAccount());
        // Hidden for sent messages and when no name was found; an empty name still leaves the line
        // visible.
        nameView.setVisibility(received && name != null ? View.VISIBLE : View.GONE);
        nameView.setText(name);
        // Captures this bind's message and looks up the session listener only at click time, so a
        // listener set later still gets the click.
        nameView.setOnClickListener(v -> {
            SessionEventListener l = ContactSelector.getSessionEventListener();
            if (l != null) l.onAvatarClicked(context, m.getFromAccount());
        });
        // Zero means no bubble, and the background call is skipped, leaving whatever background
        // the content layout has.
        int bubble = isBubbleEnabled() ? (received ? getLeftBubbleRes() : getRightBubbleRes()) : 0;
        if (bubble != 0) contentView.setBackgroundResource(bubble);
        contentView.setOnClickListener(v -> onItemClick());
        bindContentView();
        // The subclass hook gets the adapter's shared selection after the content is bound.
        clearPendingItems(adapter.getSelection());
    }

    protected <T extends View> T findView(int id) { return view.findViewById(id); }

    protected boolean isReceivedMessage() { return message.getDirect() == MsgDirectionEnum.In; }

    protected boolean isBubbleEnabled() { return true; }

    protected int getLeftBubbleRes() { return R.drawable.jmui_msg_receive_bg; }

    protected int getRightBubbleRes() { return R.drawable.bg_o_y; }

    /** Name shown above a received message; empty means the sender's name (alias, user info, else account). */
    protected String getRobotName() { return ""; }

    protected void clearPendingItems(MessageSelection selection) { }

    public void onItemClick() { }
}
