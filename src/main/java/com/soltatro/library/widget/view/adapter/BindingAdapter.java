package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.j0;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import b.m.c_2;
import m.d.a.d_2;

/**
 * Keeps a list of items and binds each one to a binding made by the subclass. A null binding
 * yields a blank view whose rows are never bound.
 */
public abstract class BindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> items;

    public BindingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Range starts at the old size. The count passed is the new total size, not the number
        // added, so it can reach past the end. Null input adds nothing and notifies an empty
        // range.
        notifyItemRangeChanged(this.items.size() - items.size(), this.items.size());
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
    public void onBindViewHolder(@j0 @d_2 RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        T item = items.get(position);
        // Holders made from a blank view have no binding, so the row stays empty.
        if (holder.binding == null) return;
        bindItem(holder.binding, item, position);
    }

    protected abstract c_2 createBinding(ViewGroup parent, int viewType);

    protected abstract void bindItem(c_2 binding, T item, int position);

    @Override
    public @d_2 RecyclerView.ViewHolder onCreateViewHolder(@j0 @d_2 ViewGroup parent, int viewType) {
        c_2 binding = createBinding(parent, viewType);
        // A null binding becomes an empty placeholder view rather than a crash.
        if (binding == null) {
            return new BindingViewHolder(new View(context));
        }
        return new BindingViewHolder(binding);
    }

    public List<T> getItems() {
        return items;
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        private c_2 binding;

        BindingViewHolder(c_2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        BindingViewHolder(View v) {
            super(v);
        }

    }
}
