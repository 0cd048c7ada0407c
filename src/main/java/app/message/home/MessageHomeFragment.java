package app.message.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.soltatro.framework.message.ui.activity.FriendsAddListActivity;
import com.soltatro.library.ui.message.activity.InteractionMessageActivity;
import com.soltatro.library.ui.message.activity.SystemMessageActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.framework.core.im.uikit.session.util.SessionUtils;
import app.im.kit.ui.contact.ContactsManager;

/**
 * The messages tab (built in code): entries for system messages, interactions and new friends, then the
 * chat sessions, newest first, each with its unread count. It follows the SDK's session and
 * system-message observers.
 */
public class MessageHomeFragment extends Fragment {
    private static final String ARG_BACK = "back";
    private final List<RecentContact> sessions = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int fixedRows;

    private final Observer<List<RecentContact>> recentObserver = r -> post(this::refresh);
    private final Observer<Integer> systemUnreadObserver = n -> post(this::refresh);

    public static MessageHomeFragment createWithoutBackButton() { return create(false); }

    public static MessageHomeFragment create(boolean withBack) {
        MessageHomeFragment f = new MessageHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BACK, withBack);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setPadding(24, 24, 24, 24);
        title.setTextSize(18);
        boolean back = getArguments() != null && getArguments().getBoolean(ARG_BACK);
        title.setText(back ? "‹ 消息" : "消息");
        if (back) title.setOnClickListener(v -> requireActivity().onBackPressed());
        root.addView(title);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> open(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(systemUnreadObserver, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(systemUnreadObserver, false);
        super.onDestroyView();
    }

    private void post(Runnable r) {
        Activity a = getActivity();
        if (a != null) a.runOnUiThread(r);
    }

    void refresh() {
        if (adapter == null) return;
        rows.clear();
        rows.add("系统消息");
        rows.add("互动消息");
        if (ContactsManager.getInstance().isEnabled()) {
            int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
            rows.add("新朋友" + (unread > 0 ? "（" + unread + "）" : ""));
        }
        fixedRows = rows.size();
        sessions.clear();
        sessions.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        for (RecentContact c : sessions) {
            rows.add(SessionUtils.getSessionDisplayName(c.getContactId(), c.getSessionType()) + (c.getUnreadCount() > 0 ? "（" + c.getUnreadCount() + "）" : "")
                    + "\n" + c.getContent());
        }
        adapter.notifyDataSetChanged();
    }

    private void open(int position) {
        Activity a = requireActivity();
        if (position == 0) SystemMessageActivity.start(a);
        else if (position == 1) InteractionMessageActivity.start(a);
        else if (position < fixedRows) startActivity(new Intent(a, FriendsAddListActivity.class));
        else {
            RecentContact c = sessions.get(position - fixedRows);
            BuddyMessageSender.startChat(a, c.getContactId(), c.getSessionType());
        }
    }
}
