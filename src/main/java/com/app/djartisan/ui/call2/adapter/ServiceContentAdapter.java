/*
 * Shows a numbered list of service scenes, one row per CallServiceSceneModelItemBean. Each row
 * gives the scene name, its content in brackets when there is any, and a line of services not
 * included when that text is present. setItems replaces the whole data set and redraws every row.
 * Until then the adapter starts with an empty list, so getItemCount returns 0.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.databinding.ItemServiceContentBinding;
import com.soltatro.framework.network.bean.call.CallServiceSceneModelItemBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CallServiceSceneModelItemBean> items;

    public ServiceContentAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * The caller's list is kept as given rather than copied, so later edits to it only appear
     * after another refresh such as this call.
     */
    public void setItems(@NonNull List<CallServiceSceneModelItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallServiceSceneModelItemBean item = items.get(position);
        ContentViewHolder contentViewHolder = (ContentViewHolder)holder;

        // Numbering is one-based from the adapter position: at position 0, scene name "Tiling" and
        // content "walls" become "1. Tiling(walls)", and empty content gives just "1. Tiling".
        String name = (position + 1) + ". " + item.getSceneName();
        String display = !TextUtils.isEmpty(item.getSceneContent())
            ? name + "(" + item.getSceneContent() + ")" : name;
        contentViewHolder.binding.itemName.setText(display);
        // Visibility is set in both branches because holders are reused, so a row without excluded
        // services must hide a line that an earlier item showed.
        if (TextUtils.isEmpty(item.getNotIncludeScene())) {
            contentViewHolder.binding.itemNotContent.setVisibility(View.GONE);
        } else {
            contentViewHolder.binding.itemNotContent.setVisibility(View.VISIBLE);
            contentViewHolder.binding.itemNotContent.setText("不包含的服务: " + item.getNotIncludeScene());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemServiceContentBinding binding = ItemServiceContentBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new ContentViewHolder(binding);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        private final ItemServiceContentBinding binding;

        @SuppressLint("CutPasteId")
        ContentViewHolder(ItemServiceContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
