/*
 * Renders lottery draw records as one row type in a RecyclerView. The list is either replaced
 * through setItems or extended through addItems. Each bound row shows the remark, the date and a
 * signed, coloured amount.
 */
package com.app.djartisan.ui.lotterydraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.LayoutLotteryDrawRecordBinding;
import com.soltatro.framework.network.bean.lotterydraw.LotteryDrawRecordBean;

import java.util.ArrayList;
import java.util.List;

public class LotteryDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * setItems stores the caller's list itself, so a later addItems appends into that same list
     * object.
     */
    private List<LotteryDrawRecordBean> records = new ArrayList<>();

    public LotteryDrawAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<LotteryDrawRecordBean> list) {
        records.addAll(list);
        // After addAll the new rows sit at the tail. For example, 10 existing rows plus 5 added
        // gives a size of 15, so the insertion starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(records.size() - list.size(), list.size());
    }

    public void setItems(List<LotteryDrawRecordBean> items) {
        this.records = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, since setItems can store whatever reference it is
        // given.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LotteryDrawRecordBean bean = records.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.binding.tvInfo.setText(bean.getRemark());
        itemHolder.binding.tvTime.setText(bean.getCreateDate());
        StringBuilder sb = new StringBuilder();
        // A flow of -1 gives a "-" prefix in black, and any other flow gives "+" in colorAccent2.
        // For example, flow 1 with money 55.9f shows "+55.9".
        if(bean.getFlow()==-1){
            sb.append("-");
            itemHolder.binding.tvMoney.setTextColor(Color.BLACK);
        }else{
            sb.append("+");
            itemHolder.binding.tvMoney.setTextColor(context.getResources().getColor(R.color.colorAccent2));
        }
        // The float amount is appended through string concatenation, so it keeps Java's default
        // float text form.
        sb.append(""+bean.getMoney());
        itemHolder.binding.tvMoney.setText(sb.toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_lottery_draw_record,
                parent, false));
    }

    /**
     * Binds the row layout once when the holder is created, so onBindViewHolder only sets values
     * on the existing views.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        LayoutLotteryDrawRecordBinding binding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutLotteryDrawRecordBinding.bind(itemView);
        }
    }

}
