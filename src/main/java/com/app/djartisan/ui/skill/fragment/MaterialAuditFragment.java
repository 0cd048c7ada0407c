/*
 * Picks one of two layouts from the state value of a MaterialAuditDto and handles the back, dial
 * and bill buttons. newInstance stores the DTO as Gson JSON under "data". initView decodes it and
 * sets which layout is visible. onViewClicked reads the decoded DTO for the phone number, so dto
 * must be filled by initView before the dial button can do anything.
 */
package com.app.djartisan.ui.skill.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.skill.MaterialAuditDto;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.city.fragment.BaseFragment;
import com.google.gson.Gson;
import com.bravoza.frame.library.base.RKAppManager;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.PhoneUtil;

import org.greenrobot.eventbus.EventBus;

public class MaterialAuditFragment extends BaseFragment {

    @BindView(R.id.layout01)
    AutoLinearLayout mLayout01;
    @BindView(R.id.layout02)
    AutoLinearLayout mLayout02;

    private MaterialAuditDto dto;

    /**
     * Passing null is allowed: Gson writes it as the JSON text null, and initView decodes that
     * back to null.
     */
    public static Fragment newInstance(MaterialAuditDto dto) {
        Fragment fragment = new MaterialAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(dto));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        dto = new Gson().fromJson(getArguments().getString("data"), MaterialAuditDto.class);
        // The first layout is the default. It stays visible when dto is null or its state equals
        // "1"; every other state value shows the second layout instead.
        mLayout01.setVisibility(View.VISIBLE);
        mLayout02.setVisibility(View.GONE);
        if (dto == null) {
            return;
        }
        if (dto.getState().equals("1")) {
            return;
        }
        mLayout01.setVisibility(View.GONE);
        mLayout02.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.mobile_but, R.id.bill_but})
    public void onViewClicked(View view) {
        // The ClickUtil time gate runs before any branch, so a rejected tap does nothing at all.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                activity.onBackPressed();
                break;
            case R.id.mobile_but:
                // Without a DTO there is no number to dial, so the tap is ignored.
                if (dto == null) {
                    return;
                }
                PhoneUtil.dial(activity, dto.getMobile());
                break;
            case R.id.bill_but:
                // Calls finishAllActivity with the application's home class, then posts a message
                // with code 660051 on the default EventBus.
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
                EventBus.getDefault().post(MessageFactory.create(660051));
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_audit;
    }
}
