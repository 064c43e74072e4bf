package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's {@code com.scwang.smartrefresh.layout.SmartRefreshLayout}
 * (the library is not served here). It wraps one content view (its first child in the layout
 * file). Pulling down while the content is at its top, past the header height, starts a refresh
 * and calls the refresh listener; pulling up while the content is at its end starts a load-more
 * and calls the load-more listener, unless load-more is off or there is no more data. A progress
 * bar shows above or below the content until the caller finishes the refresh or the load.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final int headerHeight;
    private final ProgressBar header;
    private final ProgressBar footer;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;

    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 when no pull is under way. */
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = newIndicator(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = newIndicator(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar newIndicator(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        int size = headerHeight * 2 / 3;
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.topMargin = params.bottomMargin = (headerHeight - size) / 2;
        bar.setLayoutParams(params);
        bar.setVisibility(GONE);
        return bar;
    }

    /**
     * Only the first child becomes the content, and any further children stay as plain views under
     * the two bars. The library's layout also accepts a header and a footer written as its
     * children around the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header);
        addView(footer);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            settle(header);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            settle(footer);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    /**
     * Hides the bar and snaps the content back at once, with no animation. The library instead
     * animates the header or footer closed.
     */
    private void settle(View indicator) {
        state = IDLE;
        indicator.setVisibility(GONE);
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = dragDirectionFor(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = dragDirectionFor(dy);
                }
                if (dragDirection > 0) {
                    moveContent(Math.max(0, dy) / 2);
                } else if (dragDirection < 0) {
                    moveContent(Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** The pull a move of dy starts: down at the content's top, up at its end, else none. */
    private int dragDirectionFor(float dy) {
        if (state != IDLE) {
            return 0;
        }
        if (dy > touchSlop && refreshListener != null && !canContentScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && loadMoreListener != null
                && !canContentScroll(1)) {
            return -1;
        }
        return 0;
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void release() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0 && offset >= headerHeight) {
            state = REFRESHING;
            header.setVisibility(VISIBLE);
            moveContent(headerHeight);
            refreshListener.onRefresh(this);
        } else if (direction < 0 && -offset >= headerHeight) {
            state = LOADING;
            footer.setVisibility(VISIBLE);
            moveContent(-headerHeight);
            loadMoreListener.onLoadMore(this);
        } else if (direction != 0) {
            moveContent(0);
        }
    }

    private void moveContent(float to) {
        offset = to;
        if (content != null) {
            content.setTranslationY(to);
        }
    }
}
