/*
 * Lists option descriptions: each row shows an option's content as the name and its description
 * below it. The list given to the constructor is used directly and must not be null, because
 * getItemCount calls size on it.
 */
package com.app.djartisan.ui.call2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemLookOptionDescBinding;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;

import java.util.List;

/**
 * 配置描述
 */
public class OptionDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list has package access and is read on every bind, so changes to it show up after the
     * adapter is notified.
     */
    List<SubjectOptionBean> options;
    private Context         context;

    public OptionDescAdapter(Context context,
                             List<SubjectOptionBean> options) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns the list's size; a null list throws here.
        return options.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        SubjectOptionBean optionBean = options.get(position);
        // Both text views are set on every bind, so recycled rows never keep the previous option's
        // text.
        optionViewHolder.binding.name.setText(optionBean.getOptionContent());
        optionViewHolder.binding.desc.setText(optionBean.getOptionDescription());
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup viewGroup, int i) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_look_option_desc,viewGroup,false));
    }


    /**
     * Binds the item layout once, in the constructor, from the inflated view.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        ItemLookOptionDescBinding binding;

        public OptionViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            binding = ItemLookOptionDescBinding.bind(itemView);
        }
    }



}
