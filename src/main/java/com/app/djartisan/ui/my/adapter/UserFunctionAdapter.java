/*
 * Shows user function entries, each with a name, an optional corner badge and an icon loaded from
 * a URL, using view binding on the item_user_function_view layout. setFunctions replaces the list
 * and redraws everything. Taps are passed to an OnFunctionClickListener that is set separately and
 * can be changed at any time.
 */
package com.app.djartisan.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemUserFunctionViewBinding;
import com.soltatro.framework.network.bean.config.UserFunctionBean;

import app.util.ImageLoadUtils;

import java.util.List;

public class UserFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Null until setFunctions is called, and it can be set back to null. getItemCount reports 0 in
     * that case, so binding never reads the list while it is null.
     */
    private List<UserFunctionBean> functions;

    private OnFunctionClickListener clickListener;

    public UserFunctionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final UserFunctionBean function = functions.get(position);
        // onCreateViewHolder only creates FunctionViewHolder, so this check passes for every
        // holder this adapter binds.
        if (holder instanceof FunctionViewHolder) {
            FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
            viewHolder.binding.tvFunctionName.setText(function.getFunctionName());
            // The badge is hidden when its text is null or empty. Both branches set visibility, so
            // a recycled holder does not keep an old badge.
            if (!TextUtils.isEmpty(function.getAngleMark())) {
                viewHolder.binding.butAngleMark.setVisibility(View.VISIBLE);
                viewHolder.binding.butAngleMark.setText(function.getAngleMark());
            } else {
                viewHolder.binding.butAngleMark.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(function.getImgUrl())) {
                ImageLoadUtils.loadImage(viewHolder.binding.imgFunctionIcon, function.getImgUrl());
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks; when none is set, taps do nothing.
                    if (clickListener != null) {
                        clickListener.onFunctionClick(function);
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_function_view, parent, false);
        return new FunctionViewHolder(view);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        clickListener = listener;
    }

    public void setFunctions(List<UserFunctionBean> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnFunctionClickListener {
        void onFunctionClick(UserFunctionBean function);
    }

    private class FunctionViewHolder extends RecyclerView.ViewHolder {
        ItemUserFunctionViewBinding binding;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the row view that was already inflated rather than inflating a new one.
            binding = ItemUserFunctionViewBinding.bind(itemView);
        }

    }
}
