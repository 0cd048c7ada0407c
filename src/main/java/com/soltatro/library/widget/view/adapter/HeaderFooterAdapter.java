/*
 * Wraps another adapter so that fixed header views come before its rows and footer views come
 * after them. Positions map as headers first, then inner rows shifted by the header count, then
 * footers. getItemViewType gives each header and footer its own type near Integer.MIN_VALUE.
 * onCreateViewHolder reads those types back to pick the view and passes every other type to the
 * inner adapter. The inner adapter may be null, and then only headers and footers are shown.
 */
package com.soltatro.library.widget.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Header Footer适配器
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter {

    private final ArrayList<View> headers;
    private final ArrayList<View> footers;

    private RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(ArrayList<View> headers, ArrayList<View> footers, RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        if (headers == null) {
            this.headers = new ArrayList<>();
        } else {
            this.headers = headers;
        }
        if (footers == null) {
            this.footers = new ArrayList<>();
        } else {
            this.footers = footers;
        }
    }

    public int getFooterCount() {
        return footers.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        if (innerAdapter != null) {
            return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
        } else {
            return getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderCount();
        // Positions below the header count are headers, regardless of the inner adapter. Headers
        // and footers take one view type each, counted up from Integer.MIN_VALUE; inner adapter
        // view types in that range would collide with them.
        if (position < numHeaders) {
            return Integer.MIN_VALUE + position;
        }

        if (innerAdapter != null) {
            int adjPosition = position - numHeaders;
            int adapterCount = innerAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return innerAdapter.getItemViewType(adjPosition);
            }
        }

        // Footer types continue after the header types. With 2 headers, 3 inner rows and position
        // 5, this gives MIN_VALUE + 2, which onCreateViewHolder maps to footers.get(0).
        return Integer.MIN_VALUE + position - (innerAdapter != null ? innerAdapter.getItemCount() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int numHeaders = getHeaderCount();
        // Headers and footers are ready-made views, so they are skipped here. Only positions
        // inside the inner range are forwarded, shifted back by the header count.
        if (position < numHeaders) {
            return;
        }

        int adjPosition = position - numHeaders;
        if (innerAdapter != null) {
            int adapterCount = innerAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                innerAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < Integer.MIN_VALUE + headers.size()) {
            // Each header and footer has its own view type, so each gets its own holder and view.
            View v = headers.get(viewType - Integer.MIN_VALUE);
            return new HeaderFooterViewHolder(v);
        } else if (viewType < Integer.MIN_VALUE + headers.size() + footers.size()) {
            View v = footers.get(viewType - Integer.MIN_VALUE - headers.size());
            return new HeaderFooterViewHolder(v);
        } else {
            // Any other type belongs to the inner adapter, which creates its own holder.
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public HeaderFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
