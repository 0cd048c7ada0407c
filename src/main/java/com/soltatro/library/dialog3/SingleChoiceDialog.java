/*
 * Shows a bottom sheet with a title, a close icon and a list whose rows the caller fills through
 * an ItemBinder. The dialog is built on BaseApplication's delegate, and the last one shown is kept
 * in a static field so dismissDialog can close it from anywhere. An empty or null list hides the
 * list and leaves only the title and close icon.
 */
package com.soltatro.library.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialog {
    /**
     * Holds only the most recent dialog; showing another replaces this reference.
     */
    private static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static <T> void showSingleChoiceDialog(Context context, String title, List<T> list, ItemBinder binder) {
        // A null or empty list becomes a new empty list, and the list view is then hidden below.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice, null);

        CommonRecyclerView chatNamePhoneList = contentView.findViewById(R.id.list_detail);
        TextView tvTitle = contentView.findViewById(R.id.title);
        ImageView cancel = contentView.findViewById(R.id.cancel);
        tvTitle.setText(title);
        if (CollectionUtils.isEmpty(list)) {
            chatNamePhoneList.setVisibility(View.GONE);
        } else {
            chatNamePhoneList.setVisibility(View.VISIBLE);
            setupChoiceList(list, chatNamePhoneList, binder);
        }

        // context is used only for inflating; the dialog itself is built on the application's
        // delegate, with rounded top corners.
        dialog = new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setRoundCornerTopLeft(30).setRoundCornerTopRight(30))
                .setCustomView(contentView)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        // A local copy, so the close icon dismisses its own dialog even after the static field
        // points at a newer one.
        Dialog shown = dialog;
        cancel.setOnClickListener(v -> shown.dismiss());
        dialog.show();
    }

    /**
     * The row layout's layout, name and value views go to the binder with the position only, not
     * the item, so the binder must look up its own data.
     */
    private static <T> void setupChoiceList(List<T> list, CommonRecyclerView chatNamePhoneList, ItemBinder binder) {
        chatNamePhoneList.setAdapter(new CommonRecyclerAdapter<T>(list, chatNamePhoneList, chatNamePhoneList, 1,
                0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_single_choice_adapter;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void bindItem(CommonViewHolder vh, T item, int position) {
                AutoLinearLayout linearLayout = (AutoLinearLayout) vh.findView(R.id.layout);
                TextView name = (TextView) vh.findView(R.id.name);
                ImageView value = (ImageView) vh.findView(R.id.value);
                binder.bindItem(linearLayout, name, value, position);
            }

            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    /**
     * Supplied by the caller to fill each row from its position.
     */
    public static abstract class ItemBinder {
        public abstract void bindItem(AutoLinearLayout layout, TextView name, ImageView value, int position);
    }
}
