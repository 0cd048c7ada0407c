/*
 * Loads the accept forms of one order item and shows them, with the worker's profile, in a bottom
 * dialog. Construction starts the request at once. The dialog is built only when the request
 * succeeds and the activity is still alive, and nothing is shown on failure. Each form row shows
 * its name and remark, then either an image grid (work type 1) or a details button that opens a
 * screen chosen by work type. Tapping an image opens ImagesActivity over all images of that form.
 */
package com.soltatro.library.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean.ListBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.acceptance.activity.RenlavelDesignImageActivity;
import com.soltatro.library.ui.acceptance.activity.DesignListActivity;
import com.soltatro.library.ui.acceptance.activity.HouseBasicInputActivity;
import com.soltatro.library.ui.acceptance.activity.QuantityRoomActivity;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.billing.match.EshopApi;
import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtificialAcceptanceDialog {
    private final Activity activity;
    private RKDialog dialog;
    private final ListBean listBean;
    /**
     * Stays null unless the response carries a non-empty list, in which case showDialog hides the
     * form list.
     */
    private List<ListBean.AcceptFormListBean> acceptForms;

    public ArtificialAcceptanceDialog(Activity activity, ListBean listBean) {
        this.listBean = listBean;
        this.activity = activity;
        // The request starts here, so creating the object is enough to show the dialog later;
        // there is no separate show call.
        loadEvaluation();
    }

    private void loadEvaluation() {
        // A null listBean sends an empty order item id.
        EshopApi.searchAllEvaluateForms(listBean == null ? "" : listBean.getOrderItemId(),   new ResponseCallback<ListBean>() {
            @Override
            public void onSuccess(ResultBean<ListBean> resultBean) {
                ListBean bean = resultBean.getData();
                if (bean != null && !CollectionUtils.isEmpty(bean.getList())) {
                    acceptForms = bean.getList();
                }
                // The forms are stored before this check. The dialog is skipped when the activity
                // is finishing or destroyed, because a dialog needs a live activity window.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showDialog();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
            }
        });
    }

    private void setupFormList(CommonRecyclerView recyclerView, List<ListBean.AcceptFormListBean> acceptForms) {
        recyclerView.setAdapter(new CommonRecyclerAdapter<ListBean.AcceptFormListBean>(acceptForms, recyclerView, recyclerView, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_comment_list_crv_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ListBean.AcceptFormListBean item, int position) {
                TextView acceptFormType = (TextView) holder.findView(R.id.image_type);
                ExpandableTextView remark = (ExpandableTextView) holder.findView(R.id.comment_show);
                CommonRecyclerView imageList = (CommonRecyclerView) holder.findView(R.id.comment_bg);
                Button seeDetail = (RKAnimationButton) holder.findView(R.id.item_see_detail);
                acceptFormType.setText(item.getTechnologyName());
                // Rows are recycled, so both visibility branches run on every bind.
                if (TextUtils.isEmpty(item.getRemark())) {
                    remark.setVisibility(View.GONE);
                } else {
                    remark.setVisibility(View.VISIBLE);
                    remark.setContent(item.getRemark());
                }
                // Work type 1 shows the images inline and hides the details button. Any other type
                // hides the image grid and shows the button. With type 1 and no images, the row
                // shows only its name and remark.
                if (item.getWorkType() == 1) {
                    if (CollectionUtils.isEmpty(item.getImageList())) {
                        imageList.setVisibility(View.GONE);
                    } else {
                        imageList.setVisibility(View.VISIBLE);
                        setupImageList(imageList, item.getImageList());
                    }
                    seeDetail.setVisibility(View.GONE);
                } else {
                    imageList.setVisibility(View.GONE);
                    seeDetail.setVisibility(View.VISIBLE);
                }
                // The listener is set on every row, but the button is visible only when the work
                // type is not 1.
                seeDetail.setOnClickListener(v -> openAcceptForm(item, item.getWorkType()));
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    @SuppressLint("SetTextI18n")
    private void showDialog() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_artificial_acceptance, null);
        RKAnimationButton comment_work = inflate.findViewById(R.id.comment_work);
        TextView comment_data = inflate.findViewById(R.id.comment_person);
        TextView comment_person = inflate.findViewById(R.id.comment_now);
        TextView comment_now = inflate.findViewById(R.id.comment_day);
        RKAnimationImageView comment_head = inflate.findViewById(R.id.comment_head);
        ImageView cancel = inflate.findViewById(R.id.cancel);
        CommonRecyclerView evaluate_list_crv = inflate.findViewById(R.id.evaluate_list_crv);
        // Fills the header from listBean: the avatar with a fallback image, the real name, the
        // completion time, and the duration line only when the duration is non-empty.
        ImageLoadUtils.loadImage(comment_head, listBean.getAvatarUrl(), R.mipmap.img_head3x);
        comment_data.setText(listBean.getRealName());

        comment_person.setText(listBean.getCompleteOrderTime());
        if (!TextUtils.isEmpty(listBean.getCompleteDuration())) {
            comment_now.setText("完成时长：" + listBean.getCompleteDuration());
            comment_now.setVisibility(View.VISIBLE);
        } else {
            comment_now.setVisibility(View.GONE);
        }

        comment_head.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // User type 1 opens WorkerHomeActivity and any other value opens ArtisanHomeActivity,
            // both by the worker id.
            if (AppConfig.getUserType() == 1) {
                WorkerHomeActivity.start(activity, listBean.getWorkerId());
            } else {
                ArtisanHomeActivity.launch(activity, listBean.getWorkerId());
            }
        });
        comment_work.setText(listBean.getWorkTypeName());
        if (CollectionUtils.isEmpty(acceptForms)) {
            evaluate_list_crv.setVisibility(View.GONE);
        } else {
            evaluate_list_crv.setVisibility(View.VISIBLE);
            setupFormList(evaluate_list_crv, acceptForms);
        }
        // Builds a cancelable dialog shown at the bottom, with a transparent profile background
        // and top corners rounded by 30, around the inflated view.
        dialog = new RKDialog.Builder(activity).addProfile(new RKDialogProfile(11380343)
                .setStrokeWidth(0)
                .setBackgroundColorRes(android.R.color.transparent)
                .setRoundCornerTopLeft(30)
                .setRoundCornerTopRight(30))
                .setCancelable(true)
                .setBottomDisplay(true).
                        setCustomView(inflate).
                        setAllowPopAoftKey(true).build();
        // The listener reads the dialog field at click time. The field is assigned just above, so
        // dismiss always has a dialog to act on.
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
    }


    /**
     * Maps a work type to a detail screen keyed by the accept form id. Types 2 and 5 both open
     * QuantityRoomActivity, with flags 2 and 1. Types 6 and 7 open DesignListActivity, with flags
     * 1 and 2. Type 1 and any type outside 2 to 8 do nothing.
     */
    private void openAcceptForm(ListBean.AcceptFormListBean formListBean, int workType) {
        if (!ClickUtil.isClickAllowed()) {
            return;
        }

        switch (workType) {
            case 2:
                QuantityRoomActivity.start(activity, formListBean.getAcceptFormId(), 2);
                break;
            case 3:
                RenlavelDesignImageActivity.start(activity, formListBean.getAcceptFormId());
                break;
            case 4:
                // Type 4 parses the house id and the form id to long with AmountParser before
                // calling showFeatureUnavailable on the application.
                BaseApplication.getInstance().showFeatureUnavailable(activity, AmountParser.parseLong(formListBean.getHouseId()), AmountParser.parseLong(formListBean.getAcceptFormId()), 0);
                break;
            case 5:
                QuantityRoomActivity.start(activity, formListBean.getAcceptFormId(), 1);
                break;
            case 6:
                DesignListActivity.start(activity, formListBean.getAcceptFormId(), 1);
                break;
            case 7:
                DesignListActivity.start(activity, formListBean.getAcceptFormId(), 2);
                break;
            case 8:
                HouseBasicInputActivity.start(activity, formListBean.getAcceptFormId());
                break;
        }
    }

    private void setupImageList(CommonRecyclerView view, List<ListBean.AcceptFormListBean.ImageListBean> data) {
        view.setAdapter(new CommonRecyclerAdapter<ListBean.AcceptFormListBean.ImageListBean>(data,
                view, view, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ListBean.AcceptFormListBean.ImageListBean item, int position) {
                ImageView inner_comment_bg = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(inner_comment_bg, item.getObjectUrl());
                // Each tap rebuilds the URL list from the whole data list, so the viewer opens at
                // the tapped position with the other images available. The adapter's context must
                // be an Activity for the cast.
                inner_comment_bg.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    List<String> images = new ArrayList<>();
                    for (ListBean.AcceptFormListBean.ImageListBean bean : data) {
                        images.add(bean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, images, position);
                });

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }
}
