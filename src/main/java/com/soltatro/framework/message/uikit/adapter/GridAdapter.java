/*
 * Holds the state of the team member grid whose cells GridItemViewHolder draws. Its items mix
 * member entries with ADD and DELETE action cells. The listeners and viewMode are package fields
 * that the holder reads on each refresh. setViewMode stores the mode and redraws every visible
 * cell, so member names gain or lose the remove mark.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.content.Context;

import java.util.List;

import lib.base.app.im.uikit.common.adapter.TAdapter;
import lib.base.app.im.uikit.common.adapter.ViewHolderFactory;

/** The team member grid: member cells, plus add and delete cells; delete mode shows a remove mark on members. */
public class GridAdapter extends TAdapter<GridAdapter.GridItem> {
    public enum GridItemType { NORMAL, ADD, DELETE }

    public enum ViewMode { NORMAL, DELETE }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnRemoveListener {
        void onRemove(String account);
    }

    public interface OnItemClickListener {
        void onItemClick(String account);
    }

    /**
     * One grid cell's data; a null role marks a plain member, the only kind the holder offers for
     * removal.
     */
    public static class GridItem {
        private final GridItemType type;
        private final String teamId, account, role;

        public GridItem(GridItemType type, String teamId, String account, String role) {
            this.type = type;
            this.teamId = teamId;
            this.account = account;
            this.role = role;
        }

        public GridItemType getType() { return type; }

        public String getTeamId() { return teamId; }

        public String getAccount() { return account; }

        public String getRole() { return role; }
    }

    final OnRemoveListener removeListener;
    final OnAddClickListener addClickListener;
    /**
     * Can be set after construction, unlike the two listeners passed to the constructor.
     */
    OnItemClickListener itemClickListener;
    ViewMode viewMode = ViewMode.NORMAL;

    public GridAdapter(Context context, List<GridItem> items, ViewHolderFactory factory, OnRemoveListener removeListener,
                       OnAddClickListener addClickListener) {
        super(context, items, factory);
        this.removeListener = removeListener;
        this.addClickListener = addClickListener;
    }

    public void setItemClickListener(OnItemClickListener l) { itemClickListener = l; }

    /**
     * notifyDataSetChanged makes every visible holder refresh with the new mode.
     */
    public void setViewMode(ViewMode mode) {
        viewMode = mode;
        notifyDataSetChanged();
    }
}
