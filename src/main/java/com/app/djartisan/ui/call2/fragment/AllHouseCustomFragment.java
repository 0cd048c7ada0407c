/*
 * Shows the custom subjects of one space in a vertical list and saves the whole SpaceSubjectBean
 * to HouseSpaceCache under cacheKey whenever the adapter reports a change. newInstance stores the
 * bean, type and cacheKey in the arguments, and onViewReady reads them back and builds the list
 * only when custom subjects exist. selectPosition and highlightPosition set the adapter's error or
 * focus row and scroll to it. onResume resets both marks. The getters hand the host the subjects,
 * the bean and the layout manager, and the subjects and layout manager stay null when there was
 * nothing to show.
 */
package com.app.djartisan.ui.call2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.databinding.FragmentAllHouseCustomBinding;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.ui.call2.adapter.NeedCollectSubjectAdapter;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;

import app.base.fragment.BaseBindingFragment;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllHouseCustomFragment extends BaseBindingFragment<FragmentAllHouseCustomBinding> {

    /**
     * Null until onViewReady finds custom subjects; selectPosition and highlightPosition
     * dereference it, so they need the list to exist first.
     */
    private NeedCollectSubjectAdapter adapter;
    /**
     * The list returned by getCustomSubjects, given to the adapter; null if onViewReady returned
     * early.
     */
    private  List<SubjectsInfoBean> subjects;

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Built in onViewReady and left package-private so the host can query visible rows through
     * getLayoutManager.
     */
    LinearLayoutManager layoutManager;

    public List<SubjectsInfoBean> getSubjects() {
        return subjects;
    }

    public SpaceSubjectBean getSpaceSubjectBean() {
        return spaceSubjectBean;
    }

    /**
     * Kept after onViewReady so the change listener can pass the same bean to HouseSpaceCache.
     */
    private SpaceSubjectBean spaceSubjectBean;
    /**
     * The cache key under which the edited bean is stored; it comes from the arguments.
     */
    private String cacheKey;

    @Override
    public void onResume() {
        // Clearing the error and focus rows and redrawing means marks from a previous visit do not
        // reappear after returning to this screen.
        super.onResume();
        if(adapter!=null){
            adapter.setErrorPosition(-1);
            adapter.setFocusPosition(-1);
            adapter.notifyDataSetChanged();
        }
        // Posts the message built from 8231 only when VideoCache says the guide is not needed.
        if(!VideoCache.getInstance().needGuide()){
            EventBus.getDefault().post(MessageFactory.create(8231));
        }
    }

    /**
     * Passed straight to the adapter; unlike in AllHouseBaseFragment, no value of type pre-focuses
     * a row here.
     */
    private int type;

    /**
     * Flags the row as an error in the adapter before scrolling to it.
     */
    public void selectPosition(int position){
        adapter.setErrorPosition(position);
        smoothScrollTo(binding.rcAllHouseBaseCustom,position);
    }


    /**
     * Keys used here must match the ones read in onViewReady; the bean is stored as a
     * Serializable.
     */
    public static AllHouseCustomFragment newInstance(SpaceSubjectBean spaceSubjectBean, int type, String cacheKey) {
        AllHouseCustomFragment fragment = new AllHouseCustomFragment();
        Bundle args = new Bundle();
        args.putSerializable("spaceSubjectBean", spaceSubjectBean);
        args.putString("cacheKey", cacheKey);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Arguments are read on each onViewReady, so a recreated fragment rebuilds from the same
        // bean, type and key.
        spaceSubjectBean = ((SpaceSubjectBean) getArguments().getSerializable("spaceSubjectBean"));
        type = getArguments().getInt("type", 0);
        cacheKey = getArguments().getString("cacheKey");

        // With no custom subjects the RecyclerView gets no adapter and the adapter-backed methods
        // must not be called.
        if(spaceSubjectBean == null || CollectionUtils.isEmpty(spaceSubjectBean.getCustomSubjects())){
            return;
        }
        subjects = spaceSubjectBean.getCustomSubjects();
        adapter = new NeedCollectSubjectAdapter(hostActivity,subjects,type);
        // Every data change rewrites the whole bean under cacheKey in HouseSpaceCache rather than
        // one subject.
        adapter.setDataChangedListener(new NeedCollectSubjectAdapter.OptionClickListener() {
            @Override
            public void onDataChanged() {
                // 确保在数据变化时更新 spaceSubjectBean
                HouseSpaceCache.getInstance().updateSubject(cacheKey,spaceSubjectBean);
            }
        });
         layoutManager = new LinearLayoutManager(hostActivity);
        binding.rcAllHouseBaseCustom.setLayoutManager(layoutManager);
        binding.rcAllHouseBaseCustom.setAdapter(adapter);
    }

    @Override
    public FragmentAllHouseCustomBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return FragmentAllHouseCustomBinding.inflate(inflater, container, false);
    }

    /**
     * 高亮指定 position 的项
     * @param position 需要高亮的项的索引
     */
    public void highlightPosition(int position) {
        // The focus row stays marked until onResume resets it to -1.
        adapter.setFocusPosition(position);
        // 滚动到指定位置，确保该项可见
        smoothScrollTo(binding.rcAllHouseBaseCustom, position);
    }

    /**
     * 滚动到指定位置
     * @param recyclerView RecyclerView
     * @param position 滚动到指定的位置
     */
    private void smoothScrollTo(RecyclerView recyclerView, int position) {
        // The range comes from the layout positions of the first and last attached children. A
        // position outside it goes to smoothScrollToPosition, and a position inside it is scrolled
        // by that child's top so it lands at the top edge. For example, with rows 10 to 15
        // attached and position 12, the child index is 2 and the list scrolls by that child's top
        // offset.
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));  // 当前可见的第一个条目位置
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)); // 当前可见最后一个条目位置

        if (position < firstVisibleItemPosition) {
            // 如果目标位置在可见区域之前，直接平滑滚动到该位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 如果目标位置在可见区域内，计算偏移量并平滑滚动
            int targetScrollOffset = position - firstVisibleItemPosition;
            // Makes sure the index computed from layout positions names an attached child before
            // getChildAt reads it.
            if (targetScrollOffset >= 0 && targetScrollOffset < recyclerView.getChildCount()) {
                View targetChild = recyclerView.getChildAt(targetScrollOffset);
                recyclerView.smoothScrollBy(0, targetChild.getTop());
            }
        } else {
            // 如果目标位置在可见区域之后，平滑滚动到该位置
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
