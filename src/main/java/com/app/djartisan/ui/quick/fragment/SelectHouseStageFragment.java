/*
 * Shows the goods of one house stage, taken from the fragment arguments, as a list of rows the
 * user can select or deselect one by one or all at once. Each goods item's selection lives in its
 * selectState field: 0 means unselected, 1 means selected, and 2 is a locked state that neither
 * the all-select toggle nor a row tap will change. After a row tap, the fragment redraws the
 * all-select icon and the list and posts an EventBus message carrying that item. Row buttons built
 * from each item's button list open other screens according to the button code.
 */
package com.app.djartisan.ui.quick.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.grabSheet.activity.ArtisanWorkEventActivity;
import com.app.djartisan.ui.grabSheet.activity.StageLookEventAndAcceptActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.housestage.SelectHouseStageListBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.NumberUtils;
import app.util.PriceSpans;

import java.util.List;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SelectHouseStageFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.house_stage_crv)
    CommonRecyclerView mRecyclerView;
    /**
     * Assigned only in initView, after the adapter exists, so loadGoods and its retry path must
     * not run before initView.
     */
    private EmptyStateLayout loadingHelper;
    @BindView(R.id.allSelected)
    ImageView mAllSelected;

    private StageGoodsAdapter adapter;
    /**
     * The selection flags are stored on the goods objects of this bean, so the all-select logic
     * and every adapter row read and change the same state.
     */
    private SelectHouseStageListBean.ListBean listBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artisan_select_house_stage;
    }

    /**
     * Passes the bean as a Parcelable under the key "listBean", which initView reads back; a null
     * bean leads to the no-data state.
     */
    @NonNull
    public static Fragment newInstance(SelectHouseStageListBean.ListBean listBean) {
        Fragment fragment = new SelectHouseStageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("listBean", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows content only when the bean has at least one goods item and hands that list to the
     * adapter; a null bean or an empty or null list shows the no-data error, whose retry runs this
     * method again.
     */
    private void loadGoods() {
        loadingHelper.showLoading();
        if (listBean != null && listBean.getSelectStageGoodsList() != null && listBean.getSelectStageGoodsList().size() > 0) {
            loadingHelper.showContent();
            adapter.setItems(listBean.getSelectStageGoodsList());
        } else
            loadingHelper.showError(ResultCodes.codeNoData);
    }

    /**
     * Order matters: the bean must be read before the icon is refreshed, and the adapter must
     * exist before loadGoods calls setItems.
     */
    @Override
    protected void initView() {
        if (getArguments() != null)
            listBean = getArguments().getParcelable("listBean");

        // Only reads listBean, so it is safe before the adapter exists; an empty or missing list
        // shows the selected icon, because hasUnselectedGoods returns false.
        refreshAllSelectedIcon();

        // Starts with a null list, because loadGoods supplies the items, and passes the recycler
        // view as its own empty layout, with 1 for upFetchEnable and 0 for loadMoreEnable.
        adapter = new StageGoodsAdapter(null, mRecyclerView, mRecyclerView, 1, 0);
        adapter.withoutItemDecoration();
        mRecyclerView.setAdapter(adapter);

        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadGoods();
            }
        };
        loadGoods();
    }

    /**
     * Sets every item whose state is 0 or 1 to 1 when isSelect is true and to 0 when it is false;
     * items in state 2 are skipped in both cases.
     */
    private void listBeanSetAllSelected(boolean isSelect) {
        if (listBean == null || CollectionUtils.isEmpty(listBean.getSelectStageGoodsList()))
            return;
        for (SelectHouseStageListBean.ListBean.SelectStageGoodsListBean goodsListBean : listBean.getSelectStageGoodsList()) {
            if (isSelect && goodsListBean.getSelectState() != 2)
                goodsListBean.setSelectState(1);
            if (!isSelect && goodsListBean.getSelectState() != 2)
                goodsListBean.setSelectState(0);
        }
    }

    /**
     * Shows the selected icon only when no item is in state 0, so a list made up only of state 1
     * and state 2 items counts as fully selected.
     */
    private void refreshAllSelectedIcon() {
        if (hasUnselectedGoods()) {
            mAllSelected.setImageResource(R.mipmap.icon_weixuan);
        } else {
            mAllSelected.setImageResource(R.mipmap.xuanzhong);
        }
    }

    //判断是否所有商品都为选中状态
    private boolean hasUnselectedGoods() {
        // Returns true as soon as an item in state 0 is found; a missing or empty list returns
        // false.
        if (listBean == null || CollectionUtils.isEmpty(listBean.getSelectStageGoodsList()))
            return false;
        for (SelectHouseStageListBean.ListBean.SelectStageGoodsListBean goodsListBean : listBean.getSelectStageGoodsList()) {
            if (goodsListBean.getSelectState() == 0)
                return true;
        }
        return false;
    }

    /**
     * Works as a toggle: if any item is unselected, all are selected; otherwise all are
     * deselected. The view is then redrawn in full, because every row can change.
     */
    @OnClick({R.id.allSelectedLayout})
    public void onViewClicked(View view) {
        if (!ClickUtil.isValidClick())
            return;
        switch (view.getId()) {
            case R.id.allSelectedLayout:
                // Example: states [0,1,2] give true, so the list becomes [1,1,2] and the icon
                // shows selected; a second click gives false, so the list becomes [0,0,2].
                listBeanSetAllSelected(hasUnselectedGoods());
                refreshAllSelectedIcon();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Inner class, so rows can refresh the fragment's all-select icon and call getActivity.
     */
    public class StageGoodsAdapter extends CommonRecyclerAdapter<SelectHouseStageListBean.ListBean.SelectStageGoodsListBean> {

        public StageGoodsAdapter(List<SelectHouseStageListBean.ListBean.SelectStageGoodsListBean> lists,
                                 CommonRecyclerView mRecyclerView,
                                 ViewGroup emptyLayout,
                                 int upFetchEnable, int loadMoreEnable) {
            super(lists, mRecyclerView, emptyLayout, upFetchEnable, loadMoreEnable);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_select_house_stage;
        }

        /**
         * Each bind resets every view it touches, because holders are reused for other items.
         */
        @SuppressLint("SetTextI18n")
        @Override
        protected void bindItem(CommonViewHolder holder, SelectHouseStageListBean.ListBean.SelectStageGoodsListBean data, int position) {
            ImageView selectView = (ImageView) holder.findView(R.id.item_select);
            RKAnimationImageView imageView = (RKAnimationImageView) holder.findView(R.id.item_image);
            TextView nameView = (TextView) holder.findView(R.id.item_name);
            View line = holder.findView(R.id.line);
            TextView priceView = (TextView) holder.findView(R.id.item_price);
            TextView specView = (TextView) holder.findView(R.id.item_spec);
            TextView numView = (TextView) holder.findView(R.id.item_num);
            AutoLinearLayout buttonLayout = (AutoLinearLayout) holder.findView(R.id.button_layout);

            // The divider is shown only under the last row.
            if (position == items.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            priceView.setText(PriceSpans.formatPlainPrice(data.getPrice(), data.getUnitName()));
            specView.setText(TextUtils.isEmpty(data.getSpecsVal()) ? "" : "规格：" + data.getSpecsVal());

            // A count of zero or less hides the quantity text instead of showing a zero.
            if (data.getShopCount() > 0) {
                numView.setVisibility(View.VISIBLE);
                numView.setText("x" + NumberUtils.formatDecimal(data.getShopCount()));
            } else {
                numView.setVisibility(View.GONE);
            }
            // Any state other than 0 or 1, such as the locked state 2, uses a third icon.
            if (data.getSelectState() == 0) {
                selectView.setImageResource(R.mipmap.icon_weixuan);
            } else if (data.getSelectState() == 1) {
                selectView.setImageResource(R.mipmap.xuanzhong);
            } else {
                selectView.setImageResource(R.mipmap.dfkmx_icon_weixuan);
            }
            ImageLoadUtils.loadImage(imageView, data.getImageUrl());
            nameView.setText(data.getGoodsName());

            //设置选择按钮监听事件
            selectView.setOnClickListener(view -> {
                if (!ClickUtil.isValidClick())
                    return;
                // A locked item shows a toast and keeps its state; no event is posted.
                if (data.getSelectState() == 2) {
                    ToastUtil.show(getActivity(), "该阶段有人工商品，不可取消");
                    return;
                }
                // Flips between 0 and 1 only; state 2 never reaches this point.
                if (data.getSelectState() == 0) {
                    data.setSelectState(1);
                } else {
                    data.setSelectState(0);
                }
                refreshAllSelectedIcon();
                // notify listeners that this item's selection changed
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(1638, data));
                // A full refresh redraws this row's icon; the all-select icon has already been
                // updated above.
                notifyDataSetChanged();
            });

            // Removes buttons left over from the item this holder showed before, so buttons do not
            // pile up on recycled rows.
            buttonLayout.removeAllViews();
            if (!CollectionUtils.isEmpty(data.getButtonList())) {
                for (ButtonBean buttonBean : data.getButtonList()) {
                    RKAnimationButton button = buttonBean.createButton(activity);
                    // The width grows with the label length: for a 4-character name it is 24*2 +
                    // 4*22 = 136 units, with a fixed height of 50. Both are scaled with
                    // getPercentHeightSize.
                    AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(AutoUtils.getPercentHeightSize(24 * 2 + buttonBean.getButtonName().length() * 22), AutoUtils.getPercentHeightSize(50));
                    layoutParams.leftMargin = AutoUtils.getPercentWidthSize(24);
                    button.setLayoutParams(layoutParams);
                    button.setTextColor(Color.parseColor("#656566"));
                    button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#d8d9da"));
                    button.getRKViewAnimationBase().setStrokeWidth(1);
                    button.setOnClickListener(v -> {
                        if (!ClickUtil.isValidClick())
                            return;
                        // Codes other than these four create a button that does nothing on click.
                        // Codes 1010 and 1013 open the same screen with mode 1 or 2 for the goods
                        // id.
                        switch (buttonBean.getButtonCode()) {
                            case "1001":
                                ArtisanWorkEventActivity.start(((Activity) context), 1, "", data.getOrderItemId(), "", 2);
                                break;
                            case "1003":
                                SubmitAcceptanceActivity.startWithType((Activity) context, "", data.getOrderItemId(), "", "", 2);
                                break;
                            case "1010":
                                StageLookEventAndAcceptActivity.start(activity, data.getGoodsId(), 1);
                                break;
                            case "1013":
                                StageLookEventAndAcceptActivity.start(activity, data.getGoodsId(), 2);
                                break;
                        }
                    });
                    buttonLayout.addView(button);
                }
            }
        }

        @Override
        protected void onItemClick(int position) {

        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView mRecyclerView, ViewGroup emptyLayout) {

        }
    }
}
