package com.soltatro.library.home.fragment;

import com.soltatro.library.city.fragment.BaseFragment;

/**
 * 所有List展示页面的基类
 */
public abstract class BaseListFragment extends BaseFragment {

    /**
     * 设置排序规则
     */
    public abstract void setSortType(int orderType);

    /**
     * 刷新数据
     * @param type 1 首次加载，2 刷新，3 加载更多
     */
    public abstract void loadData(int type);
}
