/*
 * Adapts a list of items to RecyclerView rows built from view bindings. Subclasses supply
 * createBinding to make a binding for each view type and bindItem to fill it. onCreateViewHolder
 * wraps the binding in a BindingViewHolder, and onBindViewHolder passes that binding back with the
 * item at the position. The list is held by reference, so setItems adopts the caller's list and
 * getItems hands the same list out.
 */
package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

public abstract class BindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> items;

    public BindingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends to the current list and notifies only the inserted range, so existing rows are not
     * rebound.
     */
    public void addItems(List<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Range starts at the old size and counts the items added. Null input adds nothing and
        // notifies an empty range.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        T item = items.get(position);
        if (holder.binding == null) return;
        bindItem(holder.binding, item, position);
    }

    protected abstract ViewBinding createBinding(ViewGroup parent, int viewType);

    protected abstract void bindItem(ViewBinding binding, T item, int position);

    @Override
    public @NotNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ViewBinding binding = createBinding(parent, viewType);
        // When the subclass returns no binding, a bare View lets RecyclerView still get a holder.
        if (binding == null) {
            return new BindingViewHolder(new View(context));
        }
        return new BindingViewHolder(binding);
    }

    public List<T> getItems() {
        return items;
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        private ViewBinding binding;

        BindingViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        BindingViewHolder(View v) {
            super(v);
        }

    }
}
