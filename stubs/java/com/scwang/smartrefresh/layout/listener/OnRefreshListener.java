package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's {@code OnRefreshListener} (the library is not served
 * here): called when the user pulls the list down far enough and lets go.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
