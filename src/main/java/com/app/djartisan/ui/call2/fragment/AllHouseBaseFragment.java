/*
 * Shows the base subjects of one space in a vertical list and writes the whole SpaceSubjectBean
 * back to HouseSpaceCache under cacheKey each time the adapter reports a data change. The host
 * builds it with newInstance, and onViewReady reads those arguments back and sets up the adapter.
 * selectPosition and highlightPosition then mark a row as error or focus and scroll to it.
 * onResume clears both marks each time the fragment comes back. If the bean is null or has no base
 * subjects, the adapter, subjects and layout manager stay null.
 */
package com.app.djartisan.ui.call2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.databinding.FragmentAllHouseBaseBinding;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.ui.call2.adapter.NeedCollectSubjectAdapter;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;

import app.base.fragment.BaseBindingFragment;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllHouseBaseFragment extends BaseBindingFragment<FragmentAllHouseBaseBinding> {

    /**
     * Created only in onViewReady when base subjects exist, so selectPosition and
     * highlightPosition may be called only after the list has been built.
     */
    private NeedCollectSubjectAdapter adapter;
    /**
     * Taken from the bean's getBaseSubjects in onViewReady and handed to the adapter; null until
     * then.
     */
    List<SubjectsInfoBean> subjects;

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Package-private and exposed through getLayoutManager so the host can read scroll state; set
     * in onViewReady just before it is attached.
     */
    LinearLayoutManager layoutManager;
    private SpaceSubjectBean spaceSubjectBean;
    private String cacheKey;
    /**
     * Read from the arguments with a default of 0; a value of 0 makes the adapter auto-focus the
     * first row.
     */
    private int type;

    public List<SubjectsInfoBean> getSubjects() {
        return subjects;
    }

    public SpaceSubjectBean getSpaceSubjectBean() {
        return spaceSubjectBean;
    }

    @Override
    public void onResume() {
        // Both marks are reset to -1 and the list is redrawn, so an error or focus row set on an
        // earlier visit is not shown again when the fragment returns.
        super.onResume();
        if(adapter!=null){
            adapter.setErrorPosition(-1);
            adapter.setFocusPosition(-1);
            adapter.notifyDataSetChanged();
        }
        // The message built from 8231 is posted only when VideoCache reports that no guide is
        // needed.
        if(!VideoCache.getInstance().needGuide()){
            EventBus.getDefault().post(MessageFactory.create(8231));
        }
    }

    /**
     * Marks the row as an error in the adapter, then scrolls so that row is visible.
     */
    public void selectPosition(int position){
        adapter.setErrorPosition(position);
        smoothScrollTo(binding.rcAllHouseBaseInfo,position);
    }


    /**
     * The bean goes in as a Serializable, so it survives fragment recreation; onViewReady reads it
     * back with the same three keys.
     */
    public static AllHouseBaseFragment newInstance(SpaceSubjectBean spaceSubjectBean, int type, String cacheKey) {
        AllHouseBaseFragment fragment = new AllHouseBaseFragment();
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
        spaceSubjectBean = ((SpaceSubjectBean) getArguments().getSerializable("spaceSubjectBean"));
        type = getArguments().getInt("type", 0);
        cacheKey = getArguments().getString("cacheKey");

        // Returning here leaves the RecyclerView with no adapter or layout manager, and it leaves
        // adapter, subjects and layoutManager null.
        if(spaceSubjectBean == null || CollectionUtils.isEmpty(spaceSubjectBean.getBaseSubjects())){
            return;
        }
        subjects = spaceSubjectBean.getBaseSubjects();
        adapter = new NeedCollectSubjectAdapter(hostActivity,subjects,type);
        // Only type 0 pre-focuses row 0; other types start with no focused row.
        if(type == 0){
            adapter.setAutoFocusPosition(0);
        }
        // On every adapter data change, the bean that holds these subjects is stored again under
        // cacheKey, so the cache follows the user's edits.
        adapter.setDataChangedListener(new NeedCollectSubjectAdapter.OptionClickListener() {
            @Override
            public void onDataChanged() {
                // 确保在数据变化时更新 spaceSubjectBean
                HouseSpaceCache.getInstance().updateSubject(cacheKey,spaceSubjectBean);
            }
        });
         layoutManager = new LinearLayoutManager(hostActivity);
        binding.rcAllHouseBaseInfo.setLayoutManager(layoutManager);
        binding.rcAllHouseBaseInfo.setAdapter(adapter);
    }

    @Override
    public FragmentAllHouseBaseBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return FragmentAllHouseBaseBinding.inflate(inflater, container, false);
    }

    /**
     * Sets the focus mark, which onResume clears again, and scrolls to the row.
     */
    public void highlightPosition(int position) {
        adapter.setFocusPosition(position);
        smoothScrollTo(binding.rcAllHouseBaseInfo, position);
    }

    /**
     * Picks the scroll method from the layout positions of the first and last attached children:
     * targets outside that range use smoothScrollToPosition, and a target inside it is scrolled by
     * its own top so it moves to the top edge. For example, with rows 3 to 8 attached and position
     * 5, the offset is 2, child index 2 is taken, and the list scrolls by that child's top, say
     * 240 px.
     */
    private void smoothScrollTo(RecyclerView recyclerView, int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));  // 当前可见的第一个条目位置
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)); // 当前可见最后一个条目位置

        if (position < firstVisibleItemPosition) {
            // 如果目标位置在可见区域之前，直接平滑滚动到该位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 如果目标位置在可见区域内，计算偏移量并平滑滚动
            int targetScrollOffset = position - firstVisibleItemPosition;
            // Keeps the computed child index within the currently attached children before
            // getChildAt is used.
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
