/*
 * Shows each paid service as a title, a flow of option buttons labelled with name and formatted
 * price, and an optional link to a description page. Selection is stored on the option beans
 * themselves. A tap updates isSelect across that service's options and refreshes the whole list,
 * which rebuilds the buttons with the new styles. getSelectedIds walks every service and collects
 * the price ids of the selected options. Within one service at most one option is selected, and
 * tapping the selected option clears it.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.PaidServiceBan;
import com.soltatro.framework.network.bean.eshop.PaidSpecsValBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.ClickUtil;
import web.events.launcher.PageLauncher;

import java.util.ArrayList;
import java.util.List;

public class PaidServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<PaidServiceBan> services;
    /**
     * One list is reused for results. getSelectedIds clears and refills it on each call, so a list
     * returned earlier changes on the next call.
     */
    private final List<String> selectedIds;

    public PaidServiceAdapter(@NonNull Context context) {
        this.context = context;
        selectedIds = new ArrayList<>();
    }

    /**
     * Must be called before the adapter is asked for its count, since services starts as null.
     */
    public void setServices(@NonNull List<PaidServiceBan> list) {
        services = list;
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        selectedIds.clear();
        // Null or empty services give an empty result.
        if (CollectionUtils.isEmpty(services)) return selectedIds;
        for (PaidServiceBan ban : services) {
            // Null services, services without options and null options are skipped rather than
            // failing.
            if (ban == null || CollectionUtils.isEmpty(ban.getSpecsValList())) continue;
            for (PaidSpecsValBean bean : ban.getSpecsValList()) {
                if (bean == null || !bean.isSelect()) continue;
                selectedIds.add(bean.getGoodsServicePriceId());
            }
        }
        return selectedIds;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PaidServiceViewHolder viewHolder = (PaidServiceViewHolder) holder;
        PaidServiceBan ban = services.get(i);
        viewHolder.titleView.setText(ban.getServiceItemName());
        if (!CollectionUtils.isEmpty(ban.getSpecsValList())) {
            // Old buttons are removed before adding, so a recycled row does not keep the previous
            // service's options.
            viewHolder.buttonsLayout.removeAllViews();
            for (int j = 0; j < ban.getSpecsValList().size(); j++) {
                // Passing i and j lets each button find its own option bean again when tapped.
                viewHolder.buttonsLayout.addView(createSpecButton(ban.getSpecsValList().get(j).getServiceSpecsName() + ""
                        + MoneyUtil.format(ban.getSpecsValList().get(j).getPrice()), i, j));
            }
        }
        // The description row hides when the service has no URL. Otherwise a tap opens the URL
        // through PageLauncher.
        if (TextUtils.isEmpty(ban.getServiceUrl())) {
            viewHolder.introduceLayout.setVisibility(View.GONE);
        } else {
            viewHolder.introduceLayout.setVisibility(View.VISIBLE);
            viewHolder.introduceLayout.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) return;
                PageLauncher.openUrl(context, ban.getServiceUrl());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_paid_service, parent, false);
        return new PaidServiceViewHolder(itemView);
    }

    private static class PaidServiceViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RKFlowLayout buttonsLayout;
        private final AutoLinearLayout introduceLayout;

        @SuppressLint("CutPasteId")
        PaidServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.service_title);
            buttonsLayout = itemView.findViewById(R.id.add_button);
            introduceLayout = itemView.findViewById(R.id.introduce_layout);
        }
    }

    /**
     * Builds one option button for service i, option j. Width is the label length plus 2, times a
     * scaled unit: a 6-character label gives 8 units. Height is a scaled 60, with scaled 24
     * margins on the right and bottom only.
     */
    private View createSpecButton(String name, int i, int j) {
        int small = AutoUtils.getPercentWidthSizeBigger(24);
        int width = AutoUtils.getPercentWidthSizeBigger(18);
        int height = AutoUtils.getPercentWidthSizeBigger(60);
        RKAnimationButton button = new RKAnimationButton(context, null, android.R.attr.borderlessButtonStyle);
        AutoViewGroup.LayoutParams params = new AutoViewGroup.LayoutParams((name.length() + 2) * width, height);
        params.setMargins(0, 0, small, small);
        button.setLayoutParams(params);
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(0, AutoUtils.getPercentWidthSize(24));
        button.getRKViewAnimationBase().setRroundCorner(30);
        button.getRKViewAnimationBase().setAnimationEffect(false);
        button.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
        button.setText(name);
        List<PaidSpecsValBean> list = services.get(i).getSpecsValList();
        // A selected option gets stroke width 1; an unselected one gets none.
        if (list.get(j).isSelect()) {//表示选中
            button.setTextColor(Color.parseColor(""));
            button.setBackgroundColor(Color.parseColor(""));
            button.getRKViewAnimationBase().setStrokeWidth(1);
        } else {
            button.setTextColor(Color.parseColor(""));
            button.setBackgroundColor(Color.parseColor(""));
            button.getRKViewAnimationBase().setStrokeWidth(0);
        }
        // Single choice per service. Tapping a selected option clears them all; tapping any other
        // selects only index j. With options A, B, C and A selected, tapping C leaves only C
        // selected, and tapping C again leaves none.
        button.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            // 判断是否已经选中样式
            if (list.get(j).isSelect()) {
                //表示，已经选择，那么他的操作将是取消该项
                for (int k = 0; k < list.size(); k++) {
                    list.get(k).setSelect(false);//不选中
                }
            } else {
                for (int k = 0; k < list.size(); k++) {
                    list.get(k).setSelect(k == j);
                }
            }
            // The list is the object taken from getSpecsValList and is set back on the same
            // service. notifyDataSetChanged then rebinds every row so all buttons redraw with
            // their new state.
            services.get(i).setSpecsValList(list);
            notifyDataSetChanged();
        });
        return button;
    }
}
