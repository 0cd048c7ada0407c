// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);
}
