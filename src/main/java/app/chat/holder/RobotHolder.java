/*
 * Displays robot chat messages on top of the plain text row. Each bind checks whether the robot
 * sent the message. If so, the robot container is filled from the attachment's response, and the
 * continue button appears only when the session is not with the robot account itself. Otherwise
 * the normal container is shown and TextHolder's binding runs. Clickable child indices reported
 * during binding are gathered through addClickableChild, and clearPendingItems later moves them
 * into a MessageSelection in place of the ids it held.
 */
package app.chat.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.message.uikit.viewholder.robot.RobotContentLinearLayout;
import com.soltatro.library.R;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zhy.autolayout.utils.AutoUtils;

import app.chat.common.robot.model.RobotResponse;
import lib.base.app.im.uikit.api.ContactSelector;
import app.chat.session.module.list.adapter.MessageAdapter;
import app.chat.session.module.list.selection.MessageSelection;

import java.util.HashSet;
import java.util.Set;

public class RobotHolder extends TextHolder implements RobotContentLinearLayout.ClickableChildCollector {
    public RobotHolder(MessageAdapter adapter) {
        super(adapter);
    }

    private LinearLayout normalContainer;

    private RobotContentLinearLayout robotContainer;

    private android.widget.TextView continueButton;

    /**
     * Indices collected during the current bind; a new set is created at the start of every
     * bindContentView, so indices from a previous message are dropped.
     */
    private Set<Integer> pendingIndices;

    @Override
    protected void clearPendingItems(MessageSelection draft) {
        // 清空原有选择，改为设置收集到的待处理项
        draft.getClickableIds().clear();
        // The set is copied and then emptied, so a second call after the same bind adds nothing.
        for (int i : pendingIndices) {
            draft.addClickableId(i);
        }
        pendingIndices.clear();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_robot;
    }

    @Override
    protected String getRobotName() {
        RobotAttachment attachment = (RobotAttachment) message.getAttachment();
        String robotName = "";
        // Only robot-sent messages get a name, looked up by the robot account; otherwise, or when
        // no user info is found, an empty string is returned.
        if (attachment.isRobotSend()) {
            String accid = attachment.getFromRobotAccount();
            UserInfo info = ContactSelector.getInstance().getUserInfo(accid);
            if (info != null) {
                robotName = info.getName();
            }
        }
        return robotName;
    }

    @Override
    public void inflateContentView() {
        normalContainer = findView(R.id.robot_in);
        robotContainer = findView(R.id.robot_out);
        robotContainer.setBackgroundResource(R.drawable.jmui_msg_receive_bg);
        robotContainer.setPadding(AutoUtils.getPercentWidthSize(30), AutoUtils.getPercentWidthSize(16) , AutoUtils.getPercentWidthSize(20), AutoUtils.getPercentWidthSize(16));
        continueButton = findView(R.id.tv_robot_session_continue);
        // The adapter's listener is checked on each click rather than at inflate time, so a
        // listener set on the adapter later is still used.
        continueButton.setOnClickListener(v -> {
            if (getAdapter().getEventListener() != null)
                getAdapter().getEventListener().onContinueRobotSession(message);
        });

        // 普通消息
        bodyView = normalContainer.findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        pendingIndices = new HashSet<>();

        RobotAttachment attachment = (RobotAttachment) message.getAttachment();
        if (attachment.isRobotSend()) {
            normalContainer.setVisibility(View.GONE);
            robotContainer.setVisibility(View.VISIBLE);

            // 是否展示请求人工按钮
            if (!message.getSessionId().equals(attachment.getFromRobotAccount())) {
                continueButton.setVisibility(View.VISIBLE);
            } else {
                continueButton.setVisibility(View.GONE);
            }


            // This holder is passed as the clickable-child collector, so children the layout
            // reports while binding land in pendingIndices.
            robotContainer.bindContent(this, new RobotResponse(attachment.getResponse()));
        } else {
            normalContainer.setVisibility(View.VISIBLE);
            robotContainer.setVisibility(View.GONE);

            continueButton.setVisibility(View.GONE);
            super.bindContentView();
        }
    }

    @Override
    public void addClickableChild(Class<? extends View> aClass, int i) {
        pendingIndices.add(i);
    }
}
