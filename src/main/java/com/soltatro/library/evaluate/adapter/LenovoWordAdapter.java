/*
 * Lists suggestion words for a search, one text row each, and passes a tapped word to the subclass
 * through onWordClick. setLenovoWords must be called before the adapter is asked for its count,
 * because the list field starts as null and getItemCount reads its size directly. setKeyword
 * stores a keyword on the adapter.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.search.LenovoWordBean;
import com.soltatro.library.R;

import app.util.ClickUtil;

import java.util.List;

public abstract class LenovoWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds the caller's list object. getLenovoWords returns that same object, so changes made
     * through it show up here.
     */
    private List<LenovoWordBean> lenovoWords;
    private String keyword;

    public LenovoWordAdapter(@NonNull Context context) {
        this.context = context;

    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void setLenovoWords(@NonNull List<LenovoWordBean> list) {
        lenovoWords = list;
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }

    @Override
    public int getItemCount() {
        return lenovoWords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LenovoWordViewHolder viewHolder = (LenovoWordViewHolder) holder;
        final LenovoWordBean bean = lenovoWords.get(position);
        viewHolder.wordView.setText(bean.getLenovoWord());

        // The click passes the word text, not the bean. Taps are dropped while ClickUtil.canClick
        // returns false.
        viewHolder.wordView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            onWordClick(bean.getLenovoWord());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_lenovo_word, parent, false);
        return new LenovoWordViewHolder(itemView);

    }

    public List<LenovoWordBean> getLenovoWords() {
        return lenovoWords;
    }

    /**
     * 关键字搜索回调
     */
    public abstract void onWordClick(String word);

    private static class LenovoWordViewHolder extends RecyclerView.ViewHolder {

        private final TextView wordView;

        @SuppressLint("CutPasteId")
        LenovoWordViewHolder(View itemView) {
            super(itemView);
            wordView = itemView.findViewById(R.id.lenovo_word);
        }
    }
}
