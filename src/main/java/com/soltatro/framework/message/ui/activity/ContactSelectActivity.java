/*
 * Builds a contact picker in code from the friend accounts that ContactSelector supplies, leaving
 * out any account in the options' disable filter. onCreate fills the accounts list and a matching
 * list of display names, so a ListView row position is also an index into accounts. confirm reads
 * the checked positions back through that shared index and checks the count against the options.
 * It then both sets the activity result and broadcasts the same selection to every registered
 * listener before the page finishes.
 */
package com.soltatro.framework.message.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravoza.frame.library.view.ToastUtil;
import com.google.gson.Gson;
import com.soltatro.framework.component.ChatMessageHub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.framework.core.im.uikit.session.util.SessionUtils;
import app.startup.CallbackRegistry;
import lib.base.app.im.uikit.api.ContactSelector;

/**
 * Picks friends (built in code). The picked accounts go back as the "RESULT_DATA" extra and, as a JSON
 * list, to the CallbackRegistry listeners (message 6524).
 */
public class ContactSelectActivity extends AppCompatActivity {
    public static final String EXTRA_OPTIONS = "options";

    public enum SelectType { BUDDY, TEAM_MEMBER, TEAM }

    public static class Options implements Serializable {
        public String title;
        public SelectType type = SelectType.BUDDY;
        public boolean multiSelect = true;
        /**
         * The default leaves the count unbounded; confirm refuses any selection larger than this.
         */
        public int maxCount = Integer.MAX_VALUE;
        /** Accounts that are not offered (already members, for example). */
        public ArrayList<String> itemDisableFilter;
    }

    /**
     * Row i of the list shows accounts[i], and confirm relies on that order.
     */
    private final List<String> accounts = new ArrayList<>();
    private ListView listView;
    private Options options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to default Options: buddy type, multi-select, no limit and no
        // filter.
        options = (Options) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) options = new Options();
        for (String a : ContactSelector.getInstance().getFriendAccounts()) {
            // With a null filter every friend is offered.
            if (options.itemDisableFilter == null || !options.itemDisableFilter.contains(a)) accounts.add(a);
        }
        List<String> names = new ArrayList<>();
        for (String a : accounts) names.add(SessionUtils.getUserDisplayName(a));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        title.setTextSize(18);
        title.setText(options.title == null || options.title.isEmpty() ? "选择联系人" : options.title);
        root.addView(title);
        listView = new ListView(this);
        // The choice mode and the row layout both follow multiSelect, so the checkmarks shown
        // match what can be picked.
        listView.setChoiceMode(options.multiSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, options.multiSelect
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, names));
        // Zero height with weight 1 lets the list fill the space between the title and the button.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        root.addView(ok);
        setContentView(root);
    }

    private void confirm() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Walks the account indices instead of the sparse array, so the picks keep list order and
        // only in-range rows count; a null array selects nothing.
        for (int i = 0; i < accounts.size(); i++) if (checked != null && checked.get(i)) selected.add(accounts.get(i));
        // An empty pick shows a toast and leaves the page open.
        if (selected.isEmpty()) {
            ToastUtil.show(this, "请选择联系人");
            return;
        }
        // Example: with maxCount 200 and 201 rows checked, the toast names 200 and nothing is
        // returned.
        if (selected.size() > options.maxCount) {
            ToastUtil.show(this, "最多选择" + options.maxCount + "人");
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", selected));
        Message msg = Message.obtain();
        msg.what = 6524;
        msg.obj = new Gson().toJson(selected);
        // Iterates a copy, so a listener that registers or unregisters inside onMessage cannot
        // disturb the loop.
        for (ChatMessageHub.MessageListener l : new ArrayList<>(CallbackRegistry.getInstance().getListeners())) l.onMessage(msg);
        // Finishes only after both the result and the broadcast are out.
        finish();
    }
}
