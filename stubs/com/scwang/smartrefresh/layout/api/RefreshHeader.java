// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the header type handed to header callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
