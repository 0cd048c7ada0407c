/*
 * Shows a list of items in a bottom dialog with rounded top corners, where subclasses supply the
 * row layout, the view holder and how each item is bound. ItemAdapter creates rows through
 * getLayoutId and createViewHolder and passes each item, together with the dialog, to bindItem.
 * The dialog has no confirm or cancel buttons of its own.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoRecyclerView;

import java.util.List;

public abstract class ListPickerDialog<T> {
    private RKDialog dialog;
    private ItemAdapter adapter;

    @SuppressLint({"HandlerLeak", "UseSparseArrays"})
    protected ListPickerDialog(Activity context, String title, List<T> list) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_selectlist, null);
        TextView titleView = dialogView.findViewById(R.id.title);
        AutoRecyclerView recyclerView = dialogView.findViewById(R.id.autoRecyclerView);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        adapter = new ItemAdapter(context, list);//实例化适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//实例化布局管理者
        // A zero change duration makes updated rows redraw without the default cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);//适配器绑定到 RecyclerView 上
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(R.color.white)
                        .setRroundCorner(0).setRoundCornerTopLeft(40).setRoundCornerTopRight(40))
                .setBottomDisplay(true)
                .setCustomView(dialogView)
                .build();
    }

    public void show(){
        dialog.show();
        // The adapter holds the caller's list by reference, so rebinding here shows any changes
        // made to that list after construction.
        adapter.notifyDataSetChanged();
    }

    /**
     * An inner class rather than a static one, so it can reach the outer dialog and the abstract
     * row hooks.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<T> items;

        public ItemAdapter(Context context, List<T> itemList) {
            this.context = context;
            this.items = itemList;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The dialog is passed so that bindItem can dismiss it, for example from a row's click
            // handler.
            bindItem(holder, items.get(position),dialog);
        }


        @Override

        @NonNull

        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            return ListPickerDialog.this.createViewHolder(view);
        }
    }

    protected abstract int getLayoutId();

    protected abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, RKDialog rkDialog);
}
