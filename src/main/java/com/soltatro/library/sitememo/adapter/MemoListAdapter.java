/*
 * Base adapter for a list of memos, where each row can be opened in SiteMemoActivity or deleted.
 * Subclasses must supply onMemoDeleted, which MemoDeleteCallback calls after the server confirms a
 * delete. The rows come from setMemos, which replaces the list, or appendMemos, which adds to it.
 * The delete request goes to one of two HouseApi classes, chosen by AppConfig.getAppType.
 */
package com.soltatro.library.sitememo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.siteMemo.activity.SiteMemoActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class MemoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MemoBean> memos;

    /**
     * Package-private so MemoDeleteCallback can use it for its toasts.
     */
    final Context context;

    protected MemoListAdapter(@NonNull Context context) {
        this.context = context;
        this.memos = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. appendMemos later adds to this same list, so the caller's
     * list grows with it.
     */
    public void setMemos(@NonNull List<MemoBean> memos) {
        this.memos = memos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MemoViewHolder holder = (MemoViewHolder) viewHolder;
        final MemoBean bean = memos.get(i);

        holder.remarkView.setText(bean.getContent());

        //备忘录创建时间
        try {
            holder.createDateView.setText(bean.getCreateDate());
        } catch (Exception e) {
            holder.createDateView.setText("");
        }

        StringBuilder builder = new StringBuilder();
        // Builds text such as skill name, a colon, then the real name, falling back to the
        // nickname when the real name is empty.
        builder.append(bean.getSkillPackageName()).append(":");
        builder.append(TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName());

        // The if/else below sets the date view again, so what it finally shows is decided here.
        // Mentioned memos show the reminder time as month, day, hour and minute, and all others
        // show the creation date as a day string.
        if (bean.getIsMention() == 1) {
            builder.append("\t提到了你");
            holder.createDateView.setText(DateFormatter.toMonthDayHourMinute(bean.getReminderTime()));
        } else {
            holder.createDateView.setText(DateFormatter.toDayString(bean.getCreateDate()));
        }

        holder.memberNameView.setText(builder.toString());


        holder.layoutView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            // The context must be an Activity for the cast. The memo's id and type decide what
            // SiteMemoActivity opens.
            SiteMemoActivity.launch((Activity) context, bean.getId(), bean.getMemoType());
        });

        holder.deleteView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            // The loading dialog stays up until MemoDeleteCallback hides it in onSuccess or
            // onFailure.
            LoadingDialog.showLoadingById(context, R.string.remove);
            MemoDeleteCallback callback = new MemoDeleteCallback(this);
            // 按应用类型选择删除接口
            switch (AppConfig.getAppType()) {
                // App types 1 and 5 share one delete endpoint and type 2 uses the other; any other
                // type sends no request.
                case 1:
                case 5:
                    app.house.api.HouseApi.deleteMemo(bean.getId(), callback);
                    break;
                case 2:
                    app.house.HouseApi.deleteMemo(bean.getId(), callback);
                    break;
            }

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sitememolist, viewGroup, false);
        return new MemoViewHolder(view);
    }


    private static class MemoViewHolder extends RecyclerView.ViewHolder {

        private final TagTextView remarkView;
        private final TextView createDateView;
        private final TextView memberNameView;
        private final AutoLinearLayout layoutView;
        private final TextView deleteView;

        @SuppressLint("CutPasteId")
        MemoViewHolder(View itemView) {
            super(itemView);
            remarkView = itemView.findViewById(R.id.remark);
            createDateView = itemView.findViewById(R.id.createDate);
            memberNameView = itemView.findViewById(R.id.memberName);
            layoutView = itemView.findViewById(R.id.layout);
            deleteView = itemView.findViewById(R.id.delete);
        }
    }


    public void appendMemos(@NonNull List<MemoBean> memos) {
        // A null argument counts as an empty list, so nothing is added and a zero-length range is
        // reported.
        if (memos == null) {
            memos = new ArrayList<>();
        }

        this.memos.addAll(memos);
        // Start is the old size; for example 10 old plus 5 new gives start 10 with count 5.
        notifyItemRangeInserted(this.memos.size() - memos.size(), memos.size());
    }

    /**
     * Called after a successful delete; this adapter removes nothing itself, so refreshing the
     * list is up to the subclass.
     */
    protected abstract void onMemoDeleted();
}
