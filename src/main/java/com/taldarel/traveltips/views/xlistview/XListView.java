/*
 * ListView with a pull-down header for refresh and a tappable footer for load more. onTouchEvent
 * tracks vertical drag while the first row is visible and grows the header by half the drag. On
 * release it either starts a refresh at the threshold height or collapses the header. The
 * refreshing and loading flags stay set until the owner calls stopRefresh or stopLoadMore, and the
 * listener is told once per start.
 */
package com.taldarel.traveltips.views.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a header that is pulled down to refresh and a footer that is tapped to load
 * more.
 */
public class XListView extends ListView {

    /**
     * Header height, in dp, past which a release starts a refresh. At density 2 it is 120 px,
     * reached after 240 px of drag since the header grows at half speed.
     */
    private static final int REFRESH_THRESHOLD_DP = 60;
    private static final int FOOTER_PADDING_DP = 12;

    final TextView header;
    final TextView footer;
    final int refreshThreshold;
    XListViewListener listener;
    boolean pullRefreshEnabled = true;
    boolean pullLoadEnabled;
    boolean refreshing;
    boolean loading;
    /**
     * Y of the last touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        refreshThreshold = (int) (REFRESH_THRESHOLD_DP * density);

        // ListView measures a row of height 0 as wrap-content, so the texts sit in wrapping
        // layouts: the header text starts at height 0 and grows while the list is pulled down.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        // Header and footer are added with null data and not selectable, so getItemAtPosition
        // returns null for them.
        addHeaderView(wrap(header, 0), null, false);

        // The footer text stays hidden until load-more is enabled.
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (FOOTER_PADDING_DP * density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setText("查看更多");
        footer.setOnClickListener(new XListViewFooterClickListener(this));
        footer.setVisibility(View.GONE);
        addFooterView(wrap(footer, LinearLayout.LayoutParams.WRAP_CONTENT), null, false);
    }

    private LinearLayout wrap(TextView text, int height) {
        LinearLayout layout = new LinearLayout(getContext());
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        layout.addView(text, new LinearLayout.LayoutParams(width, height));
        return layout;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // While a refresh runs, the header is left open; stopRefresh closes it later.
        if (!enable && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("查看更多");
    }

    void startLoadMore() {
        // Repeated taps give one onLoadMore until stopLoadMore clears loading; nothing happens
        // while load more is disabled.
        if (pullLoadEnabled && !loading) {
            loading = true;
            footer.setText("正在加载...");
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The header's current height is the pull state; it is read at each event and written back
        // through setHeaderHeight.
        int height = header.getLayoutParams().height;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is also set on the first move, since a row may have taken the down event.
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A pull starts only with the first row at the top. Once the header is open it
                // also follows upward drags back down to 0.
                boolean atTop = getFirstVisiblePosition() == 0;
                if (pullRefreshEnabled && atTop && (dy > 0 || height > 0)) {
                    // The header grows by half the drag, so it follows the finger at half speed.
                    height = Math.max(height + (int) (dy / 2), 0);
                    // Example: a 30 px move on a 100 px header gives 115; a -250 px move on it
                    // gives 0 through the max.
                    setHeaderHeight(height);
                    if (!refreshing) {
                        // The text flips at the threshold only while idle, so a running refresh
                        // keeps its refreshing text.
                        header.setText(height > refreshThreshold ? "松开刷新" : "下拉刷新");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Releasing while a refresh runs never starts a second one; a larger pull just
                // snaps back to the threshold.
                if (refreshing) {
                    // While refreshing the header stays open, at most at the threshold height.
                    setHeaderHeight(Math.min(height, refreshThreshold));
                } else if (pullRefreshEnabled && height > refreshThreshold
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a real ACTION_UP past the threshold starts a refresh; a cancelled
                    // gesture collapses the header instead.
                    refreshing = true;
                    header.setText("正在刷新...");
                    setHeaderHeight(refreshThreshold);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    // Below the threshold, or with refresh off, the header closes and the idle
                    // text returns.
                    setHeaderHeight(0);
                    header.setText("下拉刷新");
                }
                break;
            default:
                break;
        }
        // Every event still reaches ListView, so normal scrolling and row clicks work alongside
        // the pull.
        return super.onTouchEvent(ev);
    }
}
