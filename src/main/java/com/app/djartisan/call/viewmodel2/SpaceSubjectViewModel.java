/*
 * Loads the house-space question sheets for a call, then turns locally cached answers into the
 * payload that finishDemandCollection submits. loadData picks the loading request from mode and
 * callId, and the list is published to spaceSubjects. buildSubmitList reads the answered subjects
 * from HouseSpaceCache under a caller-supplied key and flattens each space's base and custom
 * subjects into SpaceCollectItemBean entries. toSubjectItem also follows the related subjects of
 * each chosen option. Load failures go to the base error live data, while submit failures go to
 * the public error field.
 */
package com.app.djartisan.call.viewmodel2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.call.cache.HouseSpaceCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.SpaceCollectItemBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.soltatro.framework.network.bean.call.SubmitSpaceSubjectBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SpaceSubjectViewModel extends BaseViewModel {

    private final MutableLiveData<List<SpaceSubjectBean>> spaceSubjectSource = new MutableLiveData<>();
    public LiveData<List<SpaceSubjectBean>> spaceSubjects = spaceSubjectSource;

    private final MutableLiveData<Object> submitSource = new MutableLiveData<>();
    public LiveData<Object> submitResult = submitSource;

    private final MutableLiveData<UIErrorBean> errorSource = new MutableLiveData<>();
    public LiveData<UIErrorBean> error = errorSource;

    public EmptyStateLayout uiHandler;

    public Long callId;
    public Long orderId;
    /**
     * Selects the loading request: 0 (the constructor default) uses querySpaceSubjectList, 1 uses
     * getDemandCollection with open 1, and 2 uses it with open 0. Any other value makes loadData
     * do nothing.
     */
    public int mode;

    public SpaceSubjectViewModel() {
        mode = 0;
    }

    @Override
    public void loadData() {
        // The three checks are independent ifs, but at most one can match because they compare the
        // same field against different values.
        if (mode == 0) {
            loadSpaceSubjects(callId);
        }
        if (mode == 1) {
            loadSpaceSubjectsByMode(callId, 1);
        }

        if (mode == 2) {
            loadSpaceSubjectsByMode(callId, 0);
        }
    }

    @Override
    public void refreshData() {

    }

    public void setUiHandler(EmptyStateLayout uiHandler) {
        this.uiHandler = uiHandler;
    }

    /**
     * Returns one entry per cached space that has at least one base or custom subject. It returns
     * an empty list when the cache holds nothing for the key.
     */
    public List<SubmitSpaceSubjectBean> buildSubmitList(String key) {
        List<SpaceSubjectBean> allSubject = HouseSpaceCache.getInstance().getSubjects(key);
        List<SubmitSpaceSubjectBean> spaceSubjects = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(allSubject)) {
            for (SpaceSubjectBean subjectBean : allSubject) {
                SubmitSpaceSubjectBean subSpace = new SubmitSpaceSubjectBean();
                // Spaces with neither base nor custom subjects are skipped, so they never appear
                // in the payload.
                if (!CollectionUtils.isNotEmpty(subjectBean.getBaseSubjects()) && !CollectionUtils.isNotEmpty(subjectBean.getCustomSubjects())) {
                    continue;
                }
                subSpace.setSpaceCollectItems(toSpaceItems(subjectBean));
                subSpace.setSpaceId(subjectBean.getId());
                subSpace.setSpaceName(subjectBean.getName());
                spaceSubjects.add(subSpace);
            }
        }
        return spaceSubjects;
    }

    public void loadSpaceSubjects(Long callId) {
        CallApi2.querySpaceSubjectList(callId, new ResponseCallback<ReturnList<SpaceSubjectBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<SpaceSubjectBean>> bean) {
                ReturnList<SpaceSubjectBean> data = bean.getData();
                // A null or empty list goes to onError with an empty message, so spaceSubjects
                // keeps its previous value.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }
                spaceSubjectSource.setValue(data.getList());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    /**
     * open is forwarded unchanged to getDemandCollection; loadData passes 1 for mode 1 and 0 for
     * mode 2.
     */
    public void loadSpaceSubjectsByMode(Long callId, int open) {
        CallApi2.getDemandCollection(callId, open, new ResponseCallback<ReturnList<SpaceSubjectBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<SpaceSubjectBean>> bean) {
                ReturnList<SpaceSubjectBean> data = bean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onError("");
                    return;
                }
                spaceSubjectSource.setValue(data.getList());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void submitSpaceSubjects(Long callId, List<SubmitSpaceSubjectBean> submitSpaceBeans) {
        CallApi2.finishDemandCollection(callId, submitSpaceBeans, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> bean) {
                submitSource.setValue(new Object());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                errorSource.setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    /**
     * Base subjects are flattened before custom subjects, keeping that order in the submitted
     * items.
     */
    private List<SpaceCollectItemBean> toSpaceItems(SpaceSubjectBean spaceSubjectBean) {
        List<SpaceCollectItemBean> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(spaceSubjectBean.getBaseSubjects())) {
            for (SubjectsInfoBean subjectBean : spaceSubjectBean.getBaseSubjects()) {
                result.addAll(toSubjectItem(subjectBean));
            }
        }
        if (CollectionUtils.isNotEmpty(spaceSubjectBean.getCustomSubjects())) {
            for (SubjectsInfoBean subjectBean : spaceSubjectBean.getCustomSubjects()) {
                result.addAll(toSubjectItem(subjectBean));
            }
        }
        return result;
    }

    private List<SpaceCollectItemBean> toSubjectItem(SubjectsInfoBean subjectsInfoBean) {
        // A type 3 subject gives one text item, but only when its text holder exists and has a
        // non-empty value. Types above 3, and type 3 with no text, give no items.
        List<SpaceCollectItemBean> result = new ArrayList<>();
        // 文本
        if (subjectsInfoBean.getOptionType() == 3 && subjectsInfoBean.getSubjectText() != null && !TextUtils.isEmpty(subjectsInfoBean.getSubjectText().getTextValue())) {
            SpaceCollectItemBean text = new SpaceCollectItemBean();
            text.setSpaceSubjectId(subjectsInfoBean.getId());
            text.setTextValue(subjectsInfoBean.getSubjectText().getTextValue());
            result.add(text);
        }
        // Types 2 and below give one choice item that collects the ids of selected options. The
        // item is added even when no option is selected, in which case the id list is empty.
        if (subjectsInfoBean.getOptionType() <= 2) {
            SpaceCollectItemBean choiceModel = new SpaceCollectItemBean();
            choiceModel.setSpaceSubjectId(subjectsInfoBean.getId());
            List<Long> choiceIds = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(subjectsInfoBean.getSubjectOptions())) {
                for (SubjectOptionBean optionBean : subjectsInfoBean.getSubjectOptions()) {
                    // Only options flagged 1 count as chosen. Their related subjects are flattened
                    // by recursion, so nested follow-up questions are submitted as well.
                    if (optionBean.getIsChoice() == 1) {
                        choiceIds.add(optionBean.getId());
                        if (CollectionUtils.isNotEmpty(optionBean.getRelationalSubjects())) {
                            // Items from related subjects are added before this subject's own
                            // choice item. For example, a type 1 subject whose chosen option A has
                            // a related type 3 subject with text "x" yields [text item "x", choice
                            // item with ids [A]].
                            result.addAll(toSubjectItems(optionBean.getRelationalSubjects()));
                        }
                    }
                }
            }
            choiceModel.setChoiceOptionIds(choiceIds);
            result.add(choiceModel);
        }
        return result;
    }

    /**
     * Flattens each subject with toSubjectItem, keeping the order of the list. It is used for the
     * related subjects of chosen options.
     */
    private List<SpaceCollectItemBean> toSubjectItems(List<SubjectsInfoBean> sub) {
        List<SpaceCollectItemBean> result = new ArrayList<>();
        for (SubjectsInfoBean subjectsInfoBean : sub) {
            result.addAll(toSubjectItem(subjectsInfoBean));
        }
        return result;
    }
}
