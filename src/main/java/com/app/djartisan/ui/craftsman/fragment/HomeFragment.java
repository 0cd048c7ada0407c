/*
 * Builds its own view tree in code: a row of four equal-width tab labels above a
 * SmartRefreshLayout that wraps a FrameLayout hosting the child fragments. Each tab's fragment is
 * created on the first switch to it and added with tag "tab" plus its index. After that it is only
 * hidden and shown, so it keeps its state. containerId is saved across recreation, and
 * onViewCreated re-finds the restored children by tag and hides them before the initial tab is
 * shown. Pull-down and load-more go through reload to the shown list with load type 2 or 3.
 */
package com.app.djartisan.ui.craftsman.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.djartisan.ui.billing.fragment.GrabOrderFragment;
import com.app.djartisan.ui.call2.fragment.CallGrabListFragment;
import com.app.djartisan.ui.call2.fragment.CallListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * The home tab's order lists, one shown at a time: construction orders (HousekeeperFragment), grab
 * orders (GrabOrderFragment), call grab orders (CallGrabListFragment) and call orders
 * (CallListFragment). The two order lists, which have no refresh layout of their own, are pulled
 * and paged through mRefreshLayout here; their "grab" buttons switch to tabs 1 and 2.
 */
public class HomeFragment extends Fragment {
    /**
     * The array length sets the tab count and sizes both arrays below. The index order must match
     * the factory chain in switchTab.
     */
    private static final String[] TAB_NAMES = {"施工订单", "抢单", "呼叫抢单", "呼叫订单"};
    private static final String KEY_CONTAINER_ID = "containerId";
    private static final String TAB_TAG = "tab";

    /**
     * Assigned in onCreateView, so it is null before the view exists. Load-more starts disabled
     * and is turned off again on every tab switch.
     */
    public SmartRefreshLayout mRefreshLayout;
    private final TextView[] tabViews = new TextView[TAB_NAMES.length];
    private final Fragment[] tabs = new Fragment[TAB_NAMES.length];
    /**
     * 0 means no container id has been assigned yet. Once generated, it is saved and reused so
     * restored children find their container.
     */
    private int containerId;
    /**
     * -1 means no tab has been shown by this instance yet. onViewCreated also reads it to decide
     * whether the tabs array still has to be refilled from the FragmentManager.
     */
    private int currentTab = -1;

    /** The tab shown first. */
    protected int getInitialTab() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(requireContext());
        // Converts 12dp to pixels; for example, at density 3 this gives 36px of vertical padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            TextView tab = new TextView(requireContext());
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // An effectively final copy, so each lambda switches to its own tab rather than to the
            // loop's last value.
            int index = i;
            tab.setOnClickListener(v -> switchTab(index));
            tabViews[i] = tab;
            // With zero width and weight 1, the four labels each take a quarter of the row.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabRow);
        mRefreshLayout = new SmartRefreshLayout(requireContext());
        FrameLayout content = new FrameLayout(requireContext());
        // Reusing the saved id lets child fragments restored by the FragmentManager, which
        // remember their container id, attach to this new FrameLayout.
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID);
        }
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        content.setId(containerId);
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(mRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Off by default; a refresh pulled on any tab goes through reload below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reload(3);
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the tabs array is empty but the FragmentManager has restored the
        // children. Looking them up by tag reuses them instead of adding duplicates, and hiding
        // all of them leaves only the initial tab visible after switchTab.
        if (savedInstanceState != null && currentTab < 0) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = getChildFragmentManager().findFragmentByTag(TAB_TAG + i);
                if (tabs[i] != null) {
                    ft.hide(tabs[i]);
                }
            }
            ft.commitAllowingStateLoss();
        }
        switchTab(getInitialTab());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView give the container the same id after recreation.
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    /** Shows tab 0 (construction orders), 1 (grab orders), 2 (call grab orders) or 3 (call orders). */
    public void switchTab(int index) {
        // Ignores out-of-range indexes, the tab already shown, and calls made while the fragment
        // has no view.
        if (index < 0 || index >= tabs.length || index == currentTab || getView() == null) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            ft.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            // Index 0 creates HousekeeperFragment, 1 GrabOrderFragment, 2 CallGrabListFragment,
            // and any other index that passed the guard (only 3) creates CallListFragment.
            tabs[index] = index == 0 ? HousekeeperFragment.newInstance() : index == 1 ? GrabOrderFragment.newInstance()
                    : index == 2 ? CallGrabListFragment.newInstance() : CallListFragment.newInstance();
            // The tag is how onViewCreated finds this fragment again after recreation.
            ft.add(containerId, tabs[index], TAB_TAG + index);
        } else {
            ft.show(tabs[index]);
        }
        // Allowing state loss keeps a switch made after the state was saved from throwing, but
        // such a switch may not survive recreation.
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabViews.length; i++) {
            // Selection state marks only the shown tab's label.
            tabViews[i].setSelected(i == index);
        }
        currentTab = index;
        // Stops any refresh started on the previous tab, and the new tab starts with load-more
        // off.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setEnableLoadMore(false);
    }

    /** Pull-down (2) or next page (3) of the shown list; the grab lists refresh themselves. */
    private void reload(int loadType) {
        // With no tab shown yet, tab is null and the refresh is simply finished.
        Fragment tab = currentTab >= 0 ? tabs[currentTab] : null;
        if (tab instanceof HousekeeperFragment) {
            ((HousekeeperFragment) tab).loadOrders(loadType);
        } else if (tab instanceof CallListFragment) {
            ((CallListFragment) tab).loadData(loadType);
        } else {
            // Without this, a pull on a tab that does not handle reloads would leave the refresh
            // indicator spinning.
            mRefreshLayout.finishRefresh();
        }
    }
}
