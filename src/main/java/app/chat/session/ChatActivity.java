package app.chat.session;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.session.module.list.adapter.MessageAdapter;
import app.framework.core.im.uikit.session.util.SessionUtils;

/** One-to-one chat: the session's messages, drawn by the chat holders, and a line to send text. */
public class ChatActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";

    private final List<IMMessage> items = new ArrayList<>();
    private String account;
    private MessageAdapter adapter;
    private ListView listView;

    private final Observer<List<IMMessage>> receiveObserver = msgs -> runOnUiThread(() -> {
        for (IMMessage m : msgs) if (account.equals(m.getSessionId())) items.add(m);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
        }
        refresh();
    });
    private final Observer<IMMessage> statusObserver = m -> runOnUiThread(() -> {
        if (!account.equals(m.getSessionId())) return;
        for (IMMessage i : items) if (i.isTheSame(m)) { refresh(); return; }
        items.add(m);
        refresh();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(SessionUtils.getUserDisplayName(account));
        root.addView(title);
        listView = new ListView(this);
        listView.setDivider(null);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            input.setText("");
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        items.addAll(NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true));
        adapter = new MessageAdapter(items);
        listView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        listView.setSelection(items.size() - 1);
    }

}
