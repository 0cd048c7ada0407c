/*
 * Builds one system message row in code, showing the sender's name, a description taken from the
 * message type and attachment, and either accept/reject buttons or a status text. Click handlers
 * are set once in createView and act on the message field, which refresh replaces on each bind, so
 * a recycled row acts on the message it currently shows. A message counts as pending only when its
 * status is init and its type is one that needs an answer.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import app.framework.core.im.uikit.session.util.SessionUtils;
import lib.base.app.im.uikit.common.adapter.ViewHolder;

/** A system message row (built in code): who, what, and accept / reject while it waits; long press deletes. */
public class SystemMessageViewHolder extends ViewHolder<SystemMessage> {
    public interface SystemMessageListener {
        void onDelete(SystemMessage message);

        void onReject(SystemMessage message);

        void onAccept(SystemMessage message);
    }

    private TextView nameView, contentView, statusView;
    private Button acceptButton, rejectButton;
    /**
     * The last bound message; the click lambdas read it when tapped, not when created.
     */
    private SystemMessage message;

    @Override
    protected View createView() {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(24, 20, 24, 20);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(context);
        nameView.setTextSize(16);
        contentView = new TextView(context);
        contentView.setTextColor(Color.GRAY);
        texts.addView(nameView);
        texts.addView(contentView);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        acceptButton = new Button(context);
        acceptButton.setText("同意");
        rejectButton = new Button(context);
        rejectButton.setText("拒绝");
        statusView = new TextView(context);
        row.addView(acceptButton);
        row.addView(rejectButton);
        row.addView(statusView);
        // The adapter must be a SystemMessageAdapter, and its listener is captured once per row.
        SystemMessageListener l = ((SystemMessageAdapter) adapter).listener;
        acceptButton.setOnClickListener(v -> l.onAccept(message));
        rejectButton.setOnClickListener(v -> l.onReject(message));
        // Returning true consumes the long press.
        row.setOnLongClickListener(v -> {
            l.onDelete(message);
            return true;
        });
        return row;
    }

    @Override
    protected void refresh(SystemMessage item) {
        message = item;
        nameView.setText(SessionUtils.getUserDisplayName(item.getFromAccount()));
        contentView.setText(describe(item));
        // Example: a direct friend add at init is not pending, so it shows no buttons and an empty
        // status text.
        boolean pending = item.getStatus() == SystemMessageStatus.init && needsAnswer(item);
        acceptButton.setVisibility(pending ? View.VISIBLE : View.GONE);
        rejectButton.setVisibility(pending ? View.VISIBLE : View.GONE);
        statusView.setVisibility(pending ? View.GONE : View.VISIBLE);
        statusView.setText(statusText(item.getStatus()));
    }

    /**
     * Lets the owner re-render a holder directly, exactly as a bind would.
     */
    public void update(SystemMessage item) { refresh(item); }

    /**
     * Team invites and join applications, for regular and super teams, need an answer; a friend
     * message needs one only when its attachment is a verification request.
     */
    private static boolean needsAnswer(SystemMessage m) {
        if (m.getType() != SystemMessageType.AddFriend) {
            return m.getType() == SystemMessageType.TeamInvite || m.getType() == SystemMessageType.ApplyJoinTeam
                    || m.getType() == SystemMessageType.SuperTeamInvite || m.getType() == SystemMessageType.SuperTeamApply;
        }
        Object a = m.getAttachObject();
        return a instanceof AddFriendNotify && ((AddFriendNotify) a).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST;
    }

    private static String describe(SystemMessage m) {
        switch (m.getType()) {
            case AddFriend:
                // An AddFriend attachment is cast to AddFriendNotify; a null attachment gives
                // empty text.
                AddFriendNotify n = (AddFriendNotify) m.getAttachObject();
                if (n == null) return "";
                switch (n.getEvent()) {
                    case RECV_ADD_FRIEND_DIRECT: return "已添加你为好友";
                    case RECV_AGREE_ADD_FRIEND: return "通过了你的好友请求";
                    case RECV_REJECT_ADD_FRIEND: return "拒绝了你的好友请求";
                    // Covers verification requests and any other event; the request note is
                    // appended after a colon only when it is non-empty.
                    default: return "请求添加你为好友" + (n.getMsg() == null || n.getMsg().isEmpty() ? "" : "：" + n.getMsg());
                }
            case TeamInvite:
            // Shows the team id from the message target.
            case SuperTeamInvite: return "邀请你加入群 " + m.getTargetId();
            case ApplyJoinTeam:
            case SuperTeamApply: return "申请加入群 " + m.getTargetId();
            // Other types fall back to the message content, with null shown as empty.
            default: return m.getContent() == null ? "" : m.getContent();
        }
    }

    /**
     * init and any status not listed map to empty text.
     */
    private static String statusText(SystemMessageStatus s) {
        switch (s) {
            case passed: return "已同意";
            case declined: return "已拒绝";
            case ignored: return "已忽略";
            case expired: return "已过期";
            default: return "";
        }
    }
}
