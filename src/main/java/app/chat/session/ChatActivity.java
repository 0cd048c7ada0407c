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
import com.soltatro.framework.message.ui.activity.GroupInformationActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat.session.module.list.adapter.MessageAdapter;
import app.framework.core.im.uikit.session.util.SessionUtils;

/**
 * A chat, one-to-one or a team's (EXTRA_TYPE): the session's messages, drawn by the chat holders, and a line
 * to send text. A team chat's title leads to the group's page.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TYPE = "type";

    private final List<IMMessage> items = new ArrayList<>();
    private String account;
    private SessionTypeEnum type;
    private MessageAdapter adapter;
    private ListView listView;

    /**
     * The SDK callback is moved to the UI thread, so items is only changed where the adapter reads
     * it.
     */
    private final Observer<List<IMMessage>> receiveObserver = msgs -> runOnUiThread(() -> {
        // A batch can hold messages of every session. Only those whose session id is this account
        // are kept, whatever their session type.
        for (IMMessage m : msgs) if (account.equals(m.getSessionId())) items.add(m);
        // Unread counts are cleared only while this chat is in front. Otherwise onResume clears
        // them later.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, type);
        }
        refresh();
    });
    private final Observer<IMMessage> statusObserver = m -> runOnUiThread(() -> {
        if (!account.equals(m.getSessionId())) return;
        // A status change for a message already in the list only redraws it. An unknown message,
        // such as one just sent from here, is appended.
        for (IMMessage i : items) if (i.isTheSame(m)) { refresh(); return; }
        items.add(m);
        refresh();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // Without the extra the chat is one-to-one.
        type = getIntent().hasExtra(EXTRA_TYPE) ? (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE) : SessionTypeEnum.P2P;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(SessionUtils.getSessionDisplayName(account, type));
        if (type == SessionTypeEnum.Team) title.setOnClickListener(v -> GroupInformationActivity.startActivity(this, account));
        root.addView(title);
        listView = new ListView(this);
        listView.setDivider(null);
        // A height of 0 with weight 1 lets the list fill the space between the title and the input
        // bar.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            // The input is cleared before the send. The message itself reaches the list through
            // statusObserver, not here.
            input.setText("");
            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, type, text), false);
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        // A blocking query, run on the main thread, that loads at most 100 stored messages before
        // the list is first shown.
        items.addAll(NIMClient.getService(MsgService.class).queryMessageListExBlock(
                MessageBuilder.createEmptyMessage(account, type, 0), QueryDirectionEnum.QUERY_OLD, 100, true));
        // The adapter holds this same list, not a copy, so appends show up on the next refresh().
        adapter = new MessageAdapter(items);
        listView.setAdapter(adapter);
        // The observers are registered after the history is loaded. onDestroy removes these same
        // instances.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(account, type);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // Keeps the newest message in view after every change.
        listView.setSelection(items.size() - 1);
    }

}
