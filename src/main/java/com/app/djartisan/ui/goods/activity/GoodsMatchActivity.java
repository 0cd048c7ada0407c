/*
 * Shows one virtual good with the real goods matched to it. The static start method puts the
 * good's id in an intent extra, and initView reads it back (0 when absent) and hands it to the
 * view model. Each value the view model posts to its match LiveData fills the header image, the
 * name, the pack text and a list of the real goods. Loading, failure and content views are passed
 * to the view model through the state manager.
 */
package com.app.djartisan.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityGoodsMatchBinding;
import com.app.djartisan.goods.match.GoodsMatchViewModel;
import com.app.djartisan.ui.goods.adapter.GoodsMatchAdapter;
import com.soltatro.framework.mvvi.bean.UIErrorBean;

import app.base.activity.BaseStoreActivity;
import app.util.ImageLoadUtils;

public class GoodsMatchActivity extends BaseStoreActivity<GoodsMatchViewModel, ActivityGoodsMatchBinding> {

    private GoodsMatchAdapter goodsAdapter;

    /**
     * Must use the same extra key that initView reads back with getLongExtra.
     */
    public static void start(Activity activity, Long virtualGoodId) {
        Intent intent = new Intent(activity, GoodsMatchActivity.class);
        intent.putExtra("virtualGoodId", virtualGoodId);
        activity.startActivity(intent);
    }


    @Override
    public Class<GoodsMatchViewModel> getViewModelClass() {
        return GoodsMatchViewModel.class;
    }

    @Override
    public ActivityGoodsMatchBinding createBinding() {
        return ActivityGoodsMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("商品匹配");
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.back.setOnClickListener(view -> onBackPressed());
        // A missing extra yields the default 0, and that 0 is still passed to the view model.
        Long virtualGoodId = getIntent().getLongExtra("virtualGoodId",0);
        viewModel.setGoodsId(virtualGoodId);
        initStateManager(binding.loadingView.getRoot(),binding.loadFailedView.getRoot(),binding.okLayout);
        viewModel.setView(stateManager);
        // Each emission builds a new adapter and layout manager that replace the previous ones, so
        // the list only ever shows the latest result.
        viewModel.getMatchLiveData().observe(this, bean -> {
            goodsAdapter = new GoodsMatchAdapter(this);
            binding.autorvMatchGoods.setLayoutManager(new LinearLayoutManager(this));
            binding.autorvMatchGoods.setAdapter(goodsAdapter);
            goodsAdapter.setGoodsList(bean.getRealGoodeList());
            ImageLoadUtils.loadImage(binding.imgVir,bean.getVirtualGoods().getImage().getObjectUrl());
            binding.goodsName.setText(bean.getVirtualGoods().getGoodsName());
            binding.packingUnit.setText(bean.getVirtualGoods().getPackQuantityText());
        });
        // Errors are observed here but the handler does nothing with them.
        viewModel.getErrorLiveData().observe(this, (UIErrorBean error) -> {});
    }

}
