package com.soltatro.library.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.CommonImageBean;
import com.soltatro.framework.network.bean.eshop.StoreCertificationBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.zhy.autolayout.AutoRecyclerView;

import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺资质: the store's business licence and brand certificates
 * (EshopApi.queryStoreAppCertificate), one image a row.
 */
public class StoreDetailsQualificationsActivity extends BaseSliderActivity {

    /**
     * The image URLs in display order: the licence first, then the brand certificates.
     */
    private final List<String> images = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private EmptyStateLayout loadingHelper;
    private String storeId;

    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent(activity, StoreDetailsQualificationsActivity.class);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tubogramimage);
        storeId = getIntent().getStringExtra("storeId");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("店铺资质");
        title.setVisibility(View.VISIBLE);
        // The shared layout's menu and badge are hidden; this page has neither.
        findViewById(R.id.menu01).setVisibility(View.GONE);
        findViewById(R.id.red_image).setVisibility(View.GONE);
        AutoRecyclerView list = findViewById(R.id.water_diagram_arv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Full width and wrap-content height with adjustViewBounds, so each image keeps
                // its aspect ratio at full width.
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                image.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageLoadUtils.loadImage((ImageView) holder.itemView, images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        // ok_layout holds the list and is swapped with the loading and failed views.
        loadingHelper = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), findViewById(R.id.ok_layout)) {
            @Override
            protected void onRetry() {
                // A retry reloads everything from the server.
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        // Every load, the first one included, covers the list with the loading view.
        loadingHelper.showLoading();
        EshopApi.queryStoreAppCertificate(storeId, new ResponseCallback<StoreCertificationBean>() {
            @Override
            public void onSuccess(ResultBean<StoreCertificationBean> result) {
                StoreCertificationBean data = result.getData();
                // The list is cleared on each success, so a retry never shows images twice.
                images.clear();
                if (data != null) {
                    addImage(data.getLicenseImage());
                    if (data.getBrandImageList() != null) {
                        for (CommonImageBean image : data.getBrandImageList()) addImage(image);
                    }
                }
                // No usable image counts as empty and goes through onFailure with EMPTY_CODE.
                if (images.isEmpty()) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadingHelper.showContent();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                loadingHelper.showError(code, msg);
            }
        });
    }

    private void addImage(CommonImageBean image) {
        if (image == null) return;
        // objectUrl is preferred and imageUrl is the fallback. Null images, and images with
        // neither URL, are skipped.
        String url = TextUtils.isEmpty(image.getObjectUrl()) ? image.getImageUrl() : image.getObjectUrl();
        if (!TextUtils.isEmpty(url)) images.add(url);
    }
}
