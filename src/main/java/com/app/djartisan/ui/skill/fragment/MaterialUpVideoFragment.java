/*
 * Shows the practical-video upload step for one material and submits it for review. newInstance
 * packs the ids and a MaterialUpVideoDto, as JSON, into the arguments, and initView reads them
 * back into fields. initView then fills a required list and an optional "choose" list, hiding
 * whichever is empty. Tapping an item's upload action opens SkillOperationVideoActivity for that
 * question. The submit button checks the pass states held in dto before calling
 * ExamApi.submitMaterialQuestion, so initView must run before any click for dto and the ids to be
 * set.
 */
package com.app.djartisan.ui.skill.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.activity.SkillOperationVideoActivity;
import com.app.djartisan.ui.skill.adapter.MaterialUpVideoAdapter;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.skill.MaterialUpVideoDto;
import com.soltatro.framework.network.bean.skill.MaterialUpVideoInfoDto;
import com.soltatro.library.city.fragment.BaseFragment;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.network.skill.ExamApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.util.MessageFactory;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：上传视频界面
 */
public class MaterialUpVideoFragment extends BaseFragment {

    @BindView(R.id.required_list)
    AutoRecyclerView mRequiredList;

    @BindView(R.id.required_list_layout)
    AutoLinearLayout mRequiredListLayout;

    @BindView(R.id.choose_list_title)
    TextView mChooseListTitle;

    @BindView(R.id.choose_list)
    AutoRecyclerView mChooseList;

    @BindView(R.id.choose_list_layout)
    AutoLinearLayout mChooseListLayout;

    @BindView(R.id.but)
    RKAnimationButton mBut;

    /**
     * These are read in initView and also read by the adapters' upload callbacks at click time,
     * not when the adapters are created.
     */
    private Long paperId, materialId;

    /**
     * This is the copy parsed from the arguments JSON. If the stored string is missing or "null",
     * Gson returns null, and then initView shows no lists and submit does nothing.
     */
    private MaterialUpVideoDto dto;

    @OnClick(R.id.but)
    public void onViewClicked() {
        // Taps that ClickUtil reports as too fast are dropped, on top of the debouncing the
        // binding already applies.
        if (!ClickUtil.isNotFastClick()) return;
        submit();
    }

    /**
     * putLong unboxes each id, so passing a null paperId or materialId throws
     * NullPointerException.
     */
    public static Fragment newInstance(Long paperId, Long materialId, MaterialUpVideoDto dto) {
        Fragment fragment = new MaterialUpVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("paperId", paperId);
        bundle.putLong("materialId", materialId);
        bundle.putString("data", new Gson().toJson(dto));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Validation runs entirely on the local dto and shows a toast at the first problem found; the
     * request is only sent when every check passes.
     */
    private void submit(){
        if (dto == null) return;
        // Every required item must be past upload. The first item that is UNCOMMITTED or NO_PASS
        // stops submission with its title in the toast, and any other state is accepted.
        if (CollectionUtils.isNotEmpty(dto.getRequiredList())) {
            for (MaterialUpVideoInfoDto dto1 : dto.getRequiredList()) {
                switch (dto1.getPassState()) {
                    case "UNCOMMITTED":
                        ToastUtil.show(activity, "请上传" + dto1.getActualTitle() + "实操视频");
                        return;
                    case "NO_PASS":
                        ToastUtil.show(activity, "请重新上传" + dto1.getActualTitle() + "实操视频");
                        return;
                }
            }
        }
        // Optional items: SUBMITTED and PASS count toward the quota, and NO_PASS aborts at once.
        // Any other state, such as UNCOMMITTED, is neither counted nor blocking. If the choose
        // list is empty, the quota check below is skipped.
        if (CollectionUtils.isNotEmpty(dto.getChooseList())) {
            int i = 0;
            for (MaterialUpVideoInfoDto dto1 : dto.getChooseList()) {
                switch (dto1.getPassState()) {
                    case "SUBMITTED":
                    case "PASS":
                        i++;
                        break;
                    case "NO_PASS":
                        ToastUtil.show(activity, "请重新上传" + dto1.getActualTitle() + "实操视频");
                        return;
                }
            }

            // For example, with additionalCount 2 and states PASS, UNCOMMITTED, SUBMITTED, i ends
            // at 2 and submission goes ahead; with PASS and UNCOMMITTED only, i is 1 and the toast
            // is shown.
            if (i < dto.getAdditionalCount()) {
                ToastUtil.show(activity, "请上传必须上传的实操视频(任选" + dto.getAdditionalCount() + "个)");
                return;
            }
        }

        // Both callbacks below hide this dialog, so it cannot stay on screen after either outcome.
        LoadingDialog.showLoadingById(activity, R.string.submit);

        ExamApi.submitMaterialQuestion(materialId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                LoadingDialog.hideLoading();
                // On success the only action is to post a message built from this code on the
                // default EventBus. The fragment does not refresh dto itself.
                EventBus.getDefault().post(MessageFactory.create(92356));
            }

            @Override
            public void onFailure(String code, String msg, Object info) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The adapters are built before the ids are read, but their callbacks read paperId and
        // materialId only when an item is tapped.
        MaterialUpVideoAdapter requiredListAdapter = new MaterialUpVideoAdapter(activity) {
            @Override
            protected void onUploadClick(MaterialUpVideoInfoDto data) {
                  SkillOperationVideoActivity.start(activity,paperId,materialId,data.getQuestionId());
            }
        };
        mRequiredList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A change duration of 0 stops the cross-fade on item updates. requireNonNull throws if
        // the list has no item animator.
        Objects.requireNonNull(mRequiredList.getItemAnimator()).setChangeDuration(0L);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mRequiredList.setNestedScrollingEnabled(false);
        mRequiredList.setAdapter(requiredListAdapter);

        MaterialUpVideoAdapter chooseListAdapter = new MaterialUpVideoAdapter(activity) {
            @Override
            protected void onUploadClick(MaterialUpVideoInfoDto data) {
                SkillOperationVideoActivity.start(activity,paperId,materialId,data.getQuestionId());
            }
        };
        mChooseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        Objects.requireNonNull(mChooseList.getItemAnimator()).setChangeDuration(0L);
        mChooseList.setNestedScrollingEnabled(false);
        mChooseList.setAdapter(chooseListAdapter);

        paperId = getArguments().getLong("paperId");
        materialId = getArguments().getLong("materialId");
        dto = new Gson().fromJson(getArguments().getString("data"), MaterialUpVideoDto.class);

        // Both sections are hidden before the null check, so missing data leaves neither list
        // visible.
        mRequiredListLayout.setVisibility(View.GONE);

        mChooseListLayout.setVisibility(View.GONE);

        if (dto == null) return;

        // The button label depends on the overall pass state. A null state throws
        // NullPointerException here.
        if(dto.getPassState().equals("NO_PASS")){
            mBut.setText("重新提交审核");
        }else{
            mBut.setText("提交审核");
        }

        if (CollectionUtils.isNotEmpty(dto.getRequiredList())) {
            mRequiredListLayout.setVisibility(View.VISIBLE);

            requiredListAdapter.setItems(dto.getRequiredList());
        }

        if (CollectionUtils.isNotEmpty(dto.getChooseList()) ) {
            mChooseListLayout.setVisibility(View.VISIBLE);

            // The title shows the same additionalCount that submit checks the optional uploads
            // against.
            mChooseListTitle.setText("上传实操视频(任选" + dto.getAdditionalCount() + "个)");

            chooseListAdapter.setItems(dto.getChooseList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_up_video;
    }
}
