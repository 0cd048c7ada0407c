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

    /**
     * Inner adapter view types 1 and 2 collide with these and would be taken for headers and
     * footers.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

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
        // Positions below the header count are headers, regardless of the inner adapter.
        if (position < numHeaders) {
            return TYPE_HEADER;
        }

        if (innerAdapter != null) {
            int adjPosition = position - numHeaders;
            int adapterCount = innerAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                return innerAdapter.getItemViewType(adjPosition);
            }
        }

        return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int numHeaders = getHeaderCount();
        if (position < numHeaders) {
            // Header and footer views are created already filled, so there is nothing to bind.
            return;
        }

        int adjPosition = position - numHeaders;
        if (innerAdapter != null) {
            int adapterCount = innerAdapter.getItemCount();
            if (adjPosition < adapterCount) {
                // The inner adapter sees positions with the header offset removed. With 2 headers,
                // position 5 becomes 3.
                innerAdapter.onBindViewHolder(holder, adjPosition);
            }
        }

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Every header holder uses the first header view, and footers likewise. With more than
            // one, the same view is reused. An empty list throws here.
            View v = headers.get(0);
            return new HeaderFooterViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = footers.get(0);
            return new HeaderFooterViewHolder(v);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public HeaderFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
