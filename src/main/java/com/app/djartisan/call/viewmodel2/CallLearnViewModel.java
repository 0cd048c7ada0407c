/*
 * Fetches the study detail for a learn id and publishes it only when it carries a non-empty video
 * list; every other outcome goes to the error LiveData. Also defines CallLearnTab, a holder of
 * title, description and type, and a private builder that creates four of them.
 */
package com.app.djartisan.call.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.artisan.call.CallApi2;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.CallLearnDetailBean;
import com.soltatro.framework.network.bean.common.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class CallLearnViewModel extends BaseViewModel {

    private Long learnId;
    private EmptyStateLayout callback;
    private MutableLiveData<CallLearnDetailBean> learnResult = new MutableLiveData<>();

    private List<CallLearnTab> buildTabs() {
        List<CallLearnTab> tableList = new ArrayList<>();
        // Four tabs are built; the last has type "1" and the first three "0".
        tableList.add(new CallLearnTab("", "", "0"));
        tableList.add(new CallLearnTab("", "", "0"));
        tableList.add(new CallLearnTab("", "", "0"));
        tableList.add(new CallLearnTab("", "", "1"));
        return tableList;
    }


    public void setLearnId(Long learnId) {
        this.learnId = learnId;
    }


    @Override
    public void loadData() {
        // Uses the stored learnId, so setLearnId must run first; loadLearnDetail can also be
        // called directly with another id.
        loadLearnDetail(learnId);
    }


    public MutableLiveData<CallLearnDetailBean> getLearnResult() {
        return learnResult;
    }

    public Long getLearnId() {
        return learnId;
    }

    public void setCallback(EmptyStateLayout callback) {
        this.callback = callback;
    }

    public void loadLearnDetail(Long studyId) {
        CallApi2.getCallStudyDetail(studyId, new ResponseCallback<CallLearnDetailBean>() {
            @Override
            public void onSuccess(ResultBean<CallLearnDetailBean> resultBean) {
                CallLearnDetailBean detailBean = resultBean.getData();
                // Requires the detail, its more-video object and a non-empty video list; a missing
                // level or an empty list gives a UIErrorBean instead.
                if (detailBean == null || detailBean.getMoreVideoObj() == null
                        || CollectionUtils.isEmpty(detailBean.getMoreVideoObj().getVideoList())) {
                    getErrorLiveData().setValue(new UIErrorBean(""));

                } else {
                    learnResult.setValue(resultBean.getData());

                }
            }

            @Override
            public void onFailure(String code, String message, Object t) {
                getErrorLiveData().setValue(new UIErrorBean(code, message, t));

            }
        });
    }

    @Override
    public void refreshData() {

    }

    /**
     * An inner (non-static) class, so each tab keeps a reference to its view model.
     */
    public class CallLearnTab {
        public String title;
        public String desc;
        public String type;

        /**
         * This constructor leaves type null.
         */
        public CallLearnTab(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public CallLearnTab(String title, String desc, String type) {
            this.title = title;
            this.desc = desc;
            this.type = type;
        }
    }


}
