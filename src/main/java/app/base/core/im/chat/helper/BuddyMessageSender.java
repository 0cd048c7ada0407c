/*
 * Static helpers for IM chats. startChat() opens ChatActivity with the account and session type as
 * extras. The send methods wrap a task or product bean in its custom attachment and send it
 * through the NIM MsgService as a one-to-one message. startChat() refuses with a toast until
 * init() has set the ready flag or when the account is empty. The send methods return quietly on
 * an empty account or a missing bean.
 */
package app.base.core.im.chat.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bravoza.frame.library.view.ToastUtil;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.soltatro.framework.message.bean.IMProductBean;
import com.soltatro.framework.message.bean.IMTaskBean;

import app.chat.attachment.ProductAttachment;
import app.chat.attachment.TaskAttachment;
import app.chat.session.ChatActivity;

/** Opens chats (one-to-one unless a session type is given) and sends the app's own cards (task, product) to a buddy. */
public class BuddyMessageSender {
    /**
     * Set by init(); nothing here resets it.
     */
    private static boolean ready;

    public static void init() { ready = true; }

    public static void startChat(Context context, String account) {
        startChat(context, account, SessionTypeEnum.P2P);
    }

    public static void startChat(Context context, String account, SessionTypeEnum type) {
        if (!ready || TextUtils.isEmpty(account)) {
            ToastUtil.show(context, "暂时无法发起聊天");
            return;
        }
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(ChatActivity.EXTRA_ACCOUNT, account).putExtra(ChatActivity.EXTRA_TYPE, type));
    }

    public static void sendTaskMessage(String account, IMTaskBean task) {
        if (TextUtils.isEmpty(account) || task == null) return;
        // The task's header is passed as the content text of the custom message.
        send(MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, task.getMesHeader(), new TaskAttachment(task)));
    }

    /** Sends a product card (JSON of the goods); type 0 then opens the chat, other types only confirm. */
    public static void sendShareCard(Activity activity, String account, String productJson, int type) {
        // Parsed before the checks: a null or empty string gives null and returns, while malformed
        // JSON throws from Gson.
        IMProductBean product = new Gson().fromJson(productJson, IMProductBean.class);
        if (TextUtils.isEmpty(account) || product == null) return;
        send(MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, product.getGoodsName(), new ProductAttachment(product)));
        if (type == 0) startChat(activity, account);
        else ToastUtil.show(activity, "已发送");
    }

    private static void send(IMMessage message) {
        // The false argument is the resend flag, so each call goes out as a new message.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
