/*
 * Shows the spaces of one order in a two-column grid and keeps them in step with HouseSpaceCache
 * under cacheKey. onViewReady picks the list by type: type 0 filters base spaces from the cache,
 * type 1 uses the passed list, and any other type keeps only passed spaces that have subjects. It
 * then builds HouseSpaceAdapter, and it starts observing SpaceViewModel.spaceList before asking
 * the view model to load. An EventBus message 8226 rebuilds the list for types below 2.
 * cacheNewSpaces removes cached spaces whose id does not appear in a second list.
 */
package com.app.djartisan.ui.call2.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.djartisan.databinding.FragmentHouseSpaceBinding;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.call.viewmodel2.SpaceViewModel;
import com.app.djartisan.dialog.GridSpaceItemDecoration;
import com.app.djartisan.ui.call2.adapter.HouseSpaceAdapter;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.zhy.autolayout.utils.AutoUtils;

import app.base.fragment.BaseVmFragment;
import app.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseSpaceFragment extends BaseVmFragment<SpaceViewModel, FragmentHouseSpaceBinding> {

    private List<SpaceSubjectBean> spaces;
    private List<SpaceSubjectBean> otherSpaces;

    private String cacheKey;
    private int type;
    private HouseSpaceAdapter adapter;
    /**
     * Stored as a Serializable Long but read with getLong, so a missing or null id becomes 0.
     */
    private Long grabOrderId;

    /**
     * Latest list from the view model, also passed on to the adapter.
     */
    private List<SpaceSimpleBean> spaceList;

    private void requestSpaces() {
        viewModel.loadSpaceList(grabOrderId);
    }

    /**
     * Bound to this fragment's lifecycle; each emitted list replaces the adapter's simple-space
     * list, so the adapter must exist before observing starts.
     */
    private void observeSpaceList() {
        viewModel.spaceList.observe(this, new Observer<List<SpaceSimpleBean>>() {
            @Override
            public void onChanged(List<SpaceSimpleBean> list) {
                spaceList = list;
                adapter.setSpaceSimpleList(spaceList);
            }
        });
    }

    @Override
    public Class<SpaceViewModel> getViewModelClass() {
        return SpaceViewModel.class;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        switch (msg.what) {
            // Event 8226 rebuilds a type 0 or 1 list from the cache for this cacheKey, filtered as
            // for type 0; the view-only list (type 2) keeps the spaces it was given.
            case 8226:
                if (type < 2) {
                    spaces = filterBaseSpaces(HouseSpaceCache.getInstance().getSubjects(cacheKey));
                    adapter.setSpaces(spaces);
                }
                break;
        }
    }
    /**
     * Keeps, in order, only spaces whose getIsBaseSpace() returns 0. The input must not be null,
     * because the for-each loop dereferences it.
     */
    private List<SpaceSubjectBean> filterBaseSpaces(List<SpaceSubjectBean> spaceSubjectBeans) {
        List<SpaceSubjectBean> baseSpaces = new ArrayList<>();
        for (SpaceSubjectBean spaceSubjectBean : spaceSubjectBeans) {
            if (spaceSubjectBean.getIsBaseSpace() == 0) {
                baseSpaces.add(spaceSubjectBean);
            }
        }
        return baseSpaces;
    }


    /**
     * The list is cast to Serializable, so callers must pass a List implementation that is
     * Serializable, such as ArrayList, or the cast throws ClassCastException.
     */
    public static HouseSpaceFragment newInstance(List<SpaceSubjectBean> spaceList, Long mGrabOrderId, String cacheKey, int type) {
        HouseSpaceFragment fragment = new HouseSpaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) spaceList);
        args.putSerializable("mGrabOrderId", mGrabOrderId);
        args.putString("cacheKey", cacheKey);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        grabOrderId = getArguments().getLong("mGrabOrderId");
        type = getArguments().getInt("type");
        cacheKey = getArguments().getString("cacheKey");
        List<SpaceSubjectBean> list = ((List<SpaceSubjectBean>) getArguments().getSerializable("list"));
        // For example, type 0 ignores the passed list and reads the cache, type 1 shows the passed
        // list unchanged, and type 2 drops passed spaces with neither base nor custom subjects.
        if (type < 2) {
            if (type == 1)
                spaces = list;
            // 基础信息过滤出基础空间
            if (type == 0) {
                spaces = filterBaseSpaces(HouseSpaceCache.getInstance().getSubjects(cacheKey));
            }

        } else {
            spaces = list;
            //自定义 过滤出有数据的
            spaces = filterValidSpaces(list);
        }
        // The adapter also gets the order id as the house id and cacheKey as the call id.
        adapter = new HouseSpaceAdapter(getActivity(), spaces, type);
        adapter.setHouseId(grabOrderId);
        adapter.setCallId(cacheKey);
        binding.rcHouseSpace.setLayoutManager(new GridLayoutManager(hostActivity,2));
        //间距
        binding.rcHouseSpace.addItemDecoration(new GridSpaceItemDecoration(2,0,AutoUtils.getPercentWidthSize(16)));
        binding.rcHouseSpace.setAdapter(adapter);

        // Observing first means the adapter, built above, is in place when the first list is
        // delivered, and the request then fills it.
        observeSpaceList();
        requestSpaces();
    }

    /**
     * For each space in the first list, the second list is scanned for an equal id; spaces with no
     * match are collected and then removed from the cache under cacheKey. Nothing is removed if
     * either list is empty. For example, ids A, B and C against A and C remove B. Ids are compared
     * with equals, so each getId() in the first list must be non-null.
     */
    private void cacheNewSpaces(List<SpaceSubjectBean> spaceSubjectList, List<SpaceSubjectBean> customSubjectList) {
        List<SpaceSubjectBean> removeSpaceSubjects = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(spaceSubjectList) && CollectionUtils.isNotEmpty(customSubjectList)) {
            for (SpaceSubjectBean data : spaceSubjectList) {
                boolean isExist = false;
                for (SpaceSubjectBean data2 : customSubjectList) {
                    // 判断空间是否在列表中
                    if (data.getId().equals(data2.getId())) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    //不在列表中，则清空缓存
                    removeSpaceSubjects.add(data);
                }
            }
        }

        // 如果存在要移除的空间，就循环移除
        if (CollectionUtils.isNotEmpty(removeSpaceSubjects)) {
            for (SpaceSubjectBean data : removeSpaceSubjects) {
                HouseSpaceCache.getInstance().removeSubject(cacheKey, data);
            }
        }
    }

    /**
     * Returns a new list, which is empty for null or empty input, that skips null spaces and
     * spaces whose base and custom subjects are both empty. For example, a space with two custom
     * subjects and no base subjects is kept.
     */
    private List<SpaceSubjectBean> filterValidSpaces(List<SpaceSubjectBean> spaces) {
        List<SpaceSubjectBean> spaceSubjectBeans = new ArrayList<>();
        if(CollectionUtils.isEmpty(spaces)){
            return spaceSubjectBeans;
        }
        for (SpaceSubjectBean space : spaces) {
             if(space == null || (CollectionUtils.isEmpty(space.getBaseSubjects())&&CollectionUtils.isEmpty(space.getCustomSubjects()))){
                 continue;
             }
             spaceSubjectBeans.add(space);
        }
        return spaceSubjectBeans;
    }

    @Override
    public FragmentHouseSpaceBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentHouseSpaceBinding.inflate(inflater, container, false);
    }

    /**
     * Enabling EventBus is what lets onMessage receive the 8226 refresh.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
