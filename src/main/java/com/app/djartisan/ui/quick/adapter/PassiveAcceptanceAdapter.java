/*
 * Renders acceptance nodes as three nested lists. Each outer HKSelectAcceptanceListBean row shows
 * a type heading and its goods. Each goods row can collapse its list of AcceptListBean items, and
 * each item shows a selection icon. The outer row's type is passed from bindItem through bindGoods
 * to bindAcceptItems: type 1 makes items toggleable and type 2 ignores clicks. Selection and
 * collapse state live in the beans themselves as notSelect and iconClick, so a click flips a flag
 * and refreshes the nested adapter, and getSelectedItems hands back the outer list for the caller
 * to read those flags.
 */
package com.app.djartisan.ui.quick.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.accept.AcceptListBean;
import com.soltatro.framework.network.bean.accept.HKSelectAcceptanceListBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.List;

/**
 * 验收节点选择适配器
 */
public class PassiveAcceptanceAdapter extends CommonRecyclerAdapter<HKSelectAcceptanceListBean> {


    /**
     * Passes null as the initial data; rows appear only once the base adapter is given items.
     */
    public PassiveAcceptanceAdapter(CommonRecyclerView refreshLayout) {
        super(null, refreshLayout, refreshLayout, 1, 0);

    }


    /**
     * Builds the innermost list for one goods entry; type decides both the icon set and whether
     * taps toggle selection.
     */
    private void bindAcceptItems(CommonRecyclerView commonRecyclerView, int type, List<AcceptListBean> acceptList) {
        commonRecyclerView.setAdapter(new CommonRecyclerAdapter<AcceptListBean>(acceptList, commonRecyclerView, commonRecyclerView, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_house_keeper_accept_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder viewHolder, AcceptListBean item, final int position) {

                ImageView select = (ImageView) viewHolder.findView(R.id.select);
                TextView name = (TextView) viewHolder.findView(R.id.name);
                RKAnimationLinearLayout layout = (RKAnimationLinearLayout) viewHolder.findView(R.id.layout);

                layout.getRKViewAnimationBase().setRroundCorner(0);
                name.setText(item.getTechnologyName());

                // For type 1 the icon reflects the notSelect flag; every other type always shows
                // the same icon whatever the flag.
                if (type == 1) {
                    select.setImageResource(R.mipmap.xuanzhong);
                    if (item.isNotSelect()) {
                        select.setImageResource(R.mipmap.icon_weixuan);

                    } else {
                        select.setImageResource(R.mipmap.xuanzhong);

                    }

                } else {
                    select.setImageResource(R.mipmap.icon_weixuan02);

                }
                View.OnClickListener onClickListener = view -> {
                    // Type 2 taps do nothing, so those items keep their icon.
                    if (type == 2) {
                        return;
                    }
                    // Writes the inverse of the current flag back into the shared bean and redraws
                    // only this inner list, so the change survives rebinds and is visible through
                    // getSelectedItems.
                    acceptList.get(position).setNotSelect(!item.isNotSelect());

                    notifyDataSetChanged();
                };
                layout.setOnClickListener(onClickListener);
                select.setOnClickListener(onClickListener);


            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * Returns the whole list, not a filtered one; selection must be read from each nested
     * AcceptListBean's notSelect flag.
     */
    public List<HKSelectAcceptanceListBean> getSelectedItems() {
        return items;
    }

    @Override
    protected void bindItem( final CommonViewHolder viewHolder, HKSelectAcceptanceListBean item, int position) {

        CommonRecyclerView itemCrv = (CommonRecyclerView) viewHolder.findView(R.id.item_crv);
        TextView acceptType = (TextView) viewHolder.findView(R.id.accept_type);
        if (item.getType() == 1) {
            acceptType.setText("待验收节点");

        } else {
            acceptType.setText("未提交节点，请等待工匠提交后验收");

        }


        // Goods are bound only when the list has entries.
        if (!CollectionUtils.isEmpty(item.getGoodsList())) {
            // 节点全部验收通过时默认收起
            for (HKSelectAcceptanceListBean.GoodsListBean goodsListBean : item.getGoodsList()) {
                List<AcceptListBean> acceptList = goodsListBean.getAcceptList();
                if (acceptList == null) {
                    continue;
                }
                int num = 0;
                for (AcceptListBean acceptListBean : acceptList) {
                    if (acceptListBean.getState() == 2) {
                        num++;
                    }
                }
                // A goods entry collapses when every item has state 2, e.g. 3 items all in state 2
                // gives num 3 == size 3. An empty item list also matches, since 0 == 0. This only
                // ever sets the flag to true.
                if (num == acceptList.size()) {
                    goodsListBean.setIconClick(true);
                }
            }
            bindGoods(itemCrv, item.getType(), item.getGoodsList());
        }


    }


    /**
     * Builds the middle list of goods for one node and forwards type unchanged to each goods
     * entry's item list.
     */
    private void bindGoods(CommonRecyclerView commonRecyclerView, int type, List<HKSelectAcceptanceListBean.GoodsListBean> goodsList) {
        commonRecyclerView.setAdapter(new CommonRecyclerAdapter<HKSelectAcceptanceListBean.GoodsListBean>(goodsList, commonRecyclerView, commonRecyclerView, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_dispatch_work_event_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder viewHolder, HKSelectAcceptanceListBean.GoodsListBean item, int p) {
                TextView name = (TextView) viewHolder.findView(R.id.name);
                ImageView down = (ImageView) viewHolder.findView(R.id.down);
                View view = viewHolder.findView(R.id.line);
                CommonRecyclerView itemCrv = (CommonRecyclerView) viewHolder.findView(R.id.dispatch_item_crv);
                name.setText(item.getGoodsName());
                // The divider height is fixed at 8 pixels, since LayoutParams sizes are in pixels.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 8);
                view.setLayoutParams(linearParams);
                // Only the last goods entry hides its divider.
                if (p == goodsList.size() - 1) {
                    view.setVisibility(View.GONE);
                }

                // The item list is attached only when there is at least one item to show.
                if (item.getAcceptList() != null && item.getAcceptList().size() > 0) {
                    bindAcceptItems(itemCrv, type, item.getAcceptList());
                }
                // iconClick true means collapsed: the item list is hidden and the up icon is
                // shown.
                if (item.isIconClick()) {
                    down.setImageResource(R.mipmap.icon_up);
                    itemCrv.setVisibility(View.GONE);

                } else {
                    itemCrv.setVisibility(View.VISIBLE);

                    down.setImageResource(R.mipmap.icon_down);
                }
                down.setOnClickListener(view1 -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Flips the collapse flag in the bean and redraws only the goods list, so the
                    // state persists while that list exists.
                    item.setIconClick(!item.isIconClick());
                    notifyDataSetChanged();
                });

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }


    @Override
    protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup parent) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the item_crv list and the accept_type text that bindItem looks
        // up.
        return R.layout.adapter_passive_acceptance_layout;
    }

    @Override
    protected void onItemClick(int itemPosition) {

    }
}
