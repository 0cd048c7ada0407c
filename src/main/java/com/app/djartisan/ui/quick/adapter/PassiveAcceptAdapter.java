package com.app.djartisan.ui.quick.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.bean.decorate.AppAcceptFromListBean;

import java.util.List;

/**
 * The steward's order acceptance results: the finished-acceptance rows under the name the result
 * screen uses.
 */
public class PassiveAcceptAdapter extends AcceptanceDoneAdapter2 {

    public PassiveAcceptAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Only forwards to setBeans, so both names fill the same rows.
     */
    public void setList(List<AppAcceptFromListBean> list) {
        setBeans(list);
    }
}
