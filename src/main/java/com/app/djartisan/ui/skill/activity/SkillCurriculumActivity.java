/*
 * Shows one skill package's certification steps: a node progress bar in mAddView and, below it,
 * the fragment for the current step. onCreate reads the package id and title from the extras set
 * by start, then initView sets up the title bar and loading states and calls loadData(1). loadData
 * fetches the paper for that package and hands it to showPaper, which marks the current node and
 * swaps the container's fragment by the paper's curType. The menu text opens
 * SkillGoodsListActivity for the same package, and one EventBus message code reloads in place.
 */
package com.app.djartisan.ui.skill.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.fragment.MaterialActivateFragment;
import com.app.djartisan.ui.skill.fragment.MaterialAuditFragment;
import com.app.djartisan.ui.skill.fragment.MaterialDiplomaFragment;
import com.app.djartisan.ui.skill.fragment.MaterialDocFragment;
import com.app.djartisan.ui.skill.fragment.MaterialUpVideoFragment;
import com.app.djartisan.ui.skill.fragment.MaterialVideoFragment;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.NodeProgressBuilder;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.skill.MaterialActivateDto;
import com.soltatro.framework.network.bean.skill.MaterialAuditDto;
import com.soltatro.framework.network.bean.skill.MaterialDiplomaDto;
import com.soltatro.framework.network.bean.skill.MaterialNodeDto;
import com.soltatro.framework.network.bean.skill.MaterialUpVideoDto;
import com.soltatro.framework.network.bean.skill.PaperAppDto;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.skill.SkillCertificationApi;
import app.util.ClickUtil;
import app.network.callback.ResponseCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("SetTextI18n")
public class SkillCurriculumActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.add_view)
    AutoLinearLayout mAddView;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    /**
     * Read once in onCreate and 0 when the extra is absent; used for the paper request, the goods
     * list and the diploma fragment.
     */
    private Long skillPackageId;
    /**
     * Shown in the title with a fixed suffix and passed on unchanged to the goods list.
     */
    private String titleText;
    /**
     * Draws the step nodes into mAddView; showPaper renders it again on every load.
     */
    private NodeProgressBuilder materialNodeHelper;
    private EmptyStateLayout loadingHelper;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void initView() {
        materialNodeHelper = new NodeProgressBuilder(mAddView);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(titleText+"认证");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("技能包商品");
        mMenuText.setVisibility(View.VISIBLE);
        // The content view here is mOkLayout; retry calls loadData(1), so the loading view shows
        // again.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_curriculum);
        // getLongExtra returns the default 0 when no id was passed.
        skillPackageId = getIntent().getLongExtra("skillPackageId", 0);
        titleText = getIntent().getStringExtra("titleText");
        // Runs after both extras are read, because initView uses titleText and loadData uses
        // skillPackageId.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Only this code reloads, and in place (type 2), so the current step stays visible until
        // the new paper arrives.
        if (message.what == 92356) {
            loadData(2);
        }
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                // Passes the same package id and title this screen was started with.
                SkillGoodsListActivity.start(activity, skillPackageId, titleText);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity, Long skillPackageId, String titleText) {
        Intent intent = new Intent(activity, SkillCurriculumActivity.class);
        // These keys must match the ones onCreate reads; the Long is unboxed to long here, so it
        // must not be null.
        intent.putExtra("skillPackageId", skillPackageId);
        intent.putExtra("titleText", titleText);
        activity.startActivity(intent);
    }

    private void loadData(int type) {
        if (type == 1) {
            loadingHelper.showLoading();
        }
        SkillCertificationApi.getSkillCertificationPaper(skillPackageId, new ResponseCallback<PaperAppDto>() {
            @Override
            public void onSuccess(ResultBean<PaperAppDto> responseBean) {
                PaperAppDto paperAppDto = responseBean.getData();
                if (paperAppDto == null) {
                    // A null paper goes to the callback's single-argument onFailure with
                    // codeNoData, and the return keeps showPaper from running.
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                showPaper(paperAppDto);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    private void showPaper(PaperAppDto paper) {
        // A paper with no current step starts at LOOK_VIDEO; the default is written back into the
        // paper before curType is read.
        if (TextUtils.isEmpty(paper.getCurType())) {
            paper.setCurType("LOOK_VIDEO");
        }
        // Captured once so isCurrent and the switch below use the same step.
        String curType =paper.getCurType();
        materialNodeHelper.render(new NodeProgressBuilder.NodeDataSource<MaterialNodeDto>() {
            @Override
            public List<MaterialNodeDto> getItems() {
                return paper.getNodeList();
            }

            @Override
            public boolean isCurrent(MaterialNodeDto data) {
                if(curType.equals("ACTIVATE")){
                    MaterialActivateDto materialActivateDto = paper.getActivateObj();
                    if(materialActivateDto != null && materialActivateDto.getState() .equals("2")){
                        return false;
                    }
                }
                if(curType.equals("AUDIT")){
                    MaterialAuditDto materialAuditDto = paper.getAuditObj();
                    if(materialAuditDto != null && materialAuditDto.getState() .equals("2")){
                        return false;
                    }
                }

                return curType.equals(data.getType());
            }

            @Override
            public CharSequence getLabel(MaterialNodeDto data) {
                return data.getName();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Each step type gets its own fragment. Any unmatched type, AUDIT included, falls to the
        // audit fragment. A new fragment replaces the container's content on every load.
        switch (curType) {
            case "LOOK_VIDEO"://看视频
                transaction.replace(R.id.container, MaterialVideoFragment.newInstance(paper.getId(), paper.getMaterialId(), paper.getVideoObj()));
                break;
            case "UP_DIPLOMA"://上传证书
                // The paper-level pass state is copied into the diploma object before it goes to
                // the fragment; a null object is passed on as it is.
                MaterialDiplomaDto materialDiplomaDto =  paper.getDiplomaObj();
                if(materialDiplomaDto != null){
                    materialDiplomaDto.setPassState(paper.getPassState());
                }
                // Only the diploma fragment also receives skillPackageId.
                transaction.replace(R.id.container, MaterialDiplomaFragment.newInstance(skillPackageId, paper.getId(), paper.getMaterialId(), paper.getDiplomaObj()));
                break;
            case "UP_VIDEO"://上传视频
                // Same as the diploma step: the paper's pass state is copied into the upload-video
                // object when there is one.
                MaterialUpVideoDto materialUpVideoDto = paper.getUpVideoObj();
                if(materialUpVideoDto != null){
                    materialUpVideoDto.setPassState(paper.getPassState());
                }
                transaction.replace(R.id.container, MaterialUpVideoFragment.newInstance(paper.getId(), paper.getMaterialId(), paper.getUpVideoObj()));
                break;
            case "LOOK_DOC"://看文档
                transaction.replace(R.id.container, MaterialDocFragment.newInstance(paper.getId(), paper.getMaterialId(), paper.getDocObj()));
                break;
            case "ACTIVATE"://激活
                // The activate and audit fragments get only their own object, with no paper or
                // material id.
                transaction.replace(R.id.container, MaterialActivateFragment.newInstance(paper.getActivateObj()));
                break;
            default://审核
                transaction.replace(R.id.container, MaterialAuditFragment.newInstance(paper.getAuditObj()));
                break;
        }
        // commit schedules the fragment swap on the main thread rather than running it at once.
        transaction.commit();
    }
}
