/*
 * Base for fragments that inflates the subclass's layout from getLayoutId, binds ButterKnife
 * views, caches the Activity and then calls initView. EventBus registration is opt-in through
 * isEventBusEnabled and spans onCreate to onDestroy. Analytics page start and end are reported on
 * resume and pause. Helper methods start other Activities, optionally with extras or for a result.
 */
package com.soltatro.library.city.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import app.constants.PageNames;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    public View rootView;
    Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void navigateTo(Class<?> tClass) {
        Intent intent = new Intent(getActivity(), tClass);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isEventBusEnabled must give the same answer here and in onDestroy, or registration and
        // unregistration get out of step.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's layout parameters are not
        // applied. initView runs after binding, so bound fields are ready inside it.
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this,rootView);
        activity = getActivity();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same name choice as onResume so each page start is matched by its end. The name
        // falls back to the class's canonical name when PageNames gives none.
        if (TextUtils.isEmpty(PageNames.getFragmentPageName(this))) {
            MobclickAgent.onPageEnd(getClass().getCanonicalName());
        } else {
            MobclickAgent.onPageEnd(PageNames.getFragmentPageName(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(PageNames.getFragmentPageName(this))) {
            MobclickAgent.onPageStart(getClass().getCanonicalName());
        } else {
            MobclickAgent.onPageStart(PageNames.getFragmentPageName(this));
        }
    }

    protected void navigateTo(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), tClass);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void navigateForResult(Class<?> tClass, int requestCode) {
        Intent intent = new Intent(getActivity(), tClass);
        startActivityForResult(intent, requestCode);
    }

    protected void navigateForResult(Class<?> tClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), tClass);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    public boolean isEventBusEnabled() {
        return false;
    }
}
