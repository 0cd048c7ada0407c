/*
 * Sets up a CommonRecyclerView with a layout manager and default spacing, then adapts a list of
 * items to rows inflated from one layout. The constructor picks the layout manager from the layout
 * constant and calls the setupRecyclerView hook. Only after that does it add a default
 * SpaceItemDecoration, so a hook that adds its own decoration suppresses the default. Subclasses
 * give the row layout through getLayoutId, fill rows in bindItem and react to taps in onItemClick.
 * CommonViewHolder caches child views by id so repeated binds don't search the tree again.
 */
package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soltatro.library.widget.view.CommonRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 通用的Adapter
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout constants accepted by the constructor; any other value throws IllegalStateException.
     */
    public static final int LINEAR_VERTICAL = 1;
    public static final int LINEAR_HORIZONTAL = 2;
    public static final int GRID = 3;
    public static final int STAGGERED_GRID = 4;

    public Context context;
    public List<T> items;
    protected ViewGroup parent;
    protected RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private View currentItemView;
    protected CommonRecyclerView recyclerView;

    /**
     * spanCount is read only for GRID and STAGGERED_GRID. The recycler view must have an item
     * animator, or requireNonNull throws.
     */
    public CommonRecyclerAdapter(List<T> items, CommonRecyclerView recyclerView, ViewGroup parent, int layout, int spanCount) {
        if (items == null)
            this.items = new ArrayList<>();
        else
            this.items = items;
        this.parent = parent;
        this.context = parent.getContext();
        this.recyclerView = recyclerView;
        // A zero change duration makes change notifications update rows at once instead of
        // animating.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setNestedScrollingEnabled(false);
        switch (layout) {
            case LINEAR_VERTICAL:
                layoutManager = new LinearLayoutManager(parent.getContext());
                ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
                break;
            case LINEAR_HORIZONTAL:
                layoutManager = new LinearLayoutManager(parent.getContext());
                ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
                break;
            case GRID:
                layoutManager = new GridLayoutManager(parent.getContext(), spanCount);
                break;
            case STAGGERED_GRID:
                layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + layout);
        }
        recyclerView.setLayoutManager(layoutManager);

        // Runs after the layout manager is set, so the hook can rely on it, and before the default
        // decoration check.
        setupRecyclerView(recyclerView, parent);
        // Default spacing only for non-horizontal lists without decorations
        if (recyclerView.getItemDecorationCount() == 0 && layout != LINEAR_HORIZONTAL) {
            itemDecoration = new CommonRecyclerView.SpaceItemDecoration(33, 0);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    protected abstract void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent);

    public void setItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        // Runs after the new list is in place and before rows are rebound, so overrides see the
        // new items.
        onItemsReplaced();
        notifyDataSetChanged();
    }


    protected void onItemsReplaced() {
    }

    public void addItems(List<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Notifies from the first new index with the number added as the count. With 5 old and 3
        // new items this gives start 5, count 3.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Removes only the default decoration added by the constructor, leaving decorations added
     * elsewhere. Returns this for chaining.
     */
    public CommonRecyclerAdapter<T> withoutItemDecoration() {
        recyclerView.removeItemDecoration(itemDecoration);
        return this;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CommonViewHolder holder = (CommonViewHolder) viewHolder;
        T item = items.get(position);
        bindItem(holder, item, position);
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.getItemView().setOnClickListener(l -> onItemClick(position));
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = getLayoutId();
        // Inflates with attachToParent false so the row gets the parent's layout params while
        // RecyclerView does the attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        currentItemView = v;
        return new CommonViewHolder(v);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    protected abstract void bindItem(CommonViewHolder holder, T item, int position);

    protected abstract int getLayoutId();

    protected abstract void onItemClick(int position);

    public static class CommonViewHolder extends RecyclerView.ViewHolder {

        /**
         * A timer a row may hold. cancelTimer stops it and clears the field, so a second call does
         * nothing.
         */
        public CountDownTimer countDownTimer;

        public void cancelTimer() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        private final View itemView;
        private final SparseArray<View> views;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.views = new SparseArray<>();
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The first call for an id searches the item view and stores the result in the
         * SparseArray. Later calls with the same id return the stored view. The cast is unchecked,
         * so the caller's type must match the view.
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.append(id, view);
            }
            return (T) view;
        }
    }
}
