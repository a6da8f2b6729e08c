/*
 * Adds pull-to-refresh and load-more to a ListView by wrapping the list's own touch handling.
 * dispatchTouchEvent watches gestures that start with the list at its top; once the finger has
 * moved down past the touch slop, it cancels the list's own handling of the touch and turns
 * further movement into header padding through pullHeader. Releasing either starts a refresh or
 * hides the header again. The state moves from DONE to PULL_TO_REFRESH, then RELEASE_TO_REFRESH,
 * then REFRESHING, and back to DONE. The footer starts loadMore when it is clicked or when
 * scrolling stops with it visible. mLoading blocks further loads until the caller calls
 * onLoadMoreComplete.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 列表前面固定有一个刷新头部（位置 0），后面有一个加载更多的尾部，两者都不可作为 item 点击，
 * 所以数据行从位置 1 开始。
 * 在列表顶部下拉超过头部高度后松手触发 onRefresh；滚动到底部（尾部露出）停下或点击尾部触发 onLoadMore。
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    /** 头部收起 */
    private static final int DONE = 0;
    /** 正在下拉，未到刷新距离 */
    private static final int PULL_TO_REFRESH = 1;
    /** 下拉已超过刷新距离，松手即刷新 */
    private static final int RELEASE_TO_REFRESH = 2;
    /** 正在刷新 */
    private static final int REFRESHING = 3;
    /** 手指移动距离与头部拉开距离之比 */
    private static final int RATIO = 2;

    private View mHeaderView;
    private TextView mHeaderText;
    private ProgressBar mHeaderProgress;
    /**
     * Measured in init with UNSPECIFIED specs because the header has not been laid out yet; this
     * height is both the hidden offset and the pull distance needed to reach RELEASE_TO_REFRESH.
     */
    private int mHeaderHeight;

    private View mFooterView;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;

    private int mState = DONE;
    private boolean mLoading;
    /** 本次手势已在列表顶部开始记录 */
    private boolean mRecording;
    /** 本次手势正在拉出头部 */
    private boolean mPulling;
    /**
     * Y where the current pull is measured from; it is reset when pulling starts, so the slop
     * distance is not counted in the pull.
     */
    private float mStartY;
    private int mTouchSlop;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderView = inflater.inflate(R.layout.custom_listview_header, this, false);
        mHeaderText = (TextView) mHeaderView.findViewById(R.id.custom_listview_header_text);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.custom_listview_header_progress);
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        // Hides the header by giving it a negative top padding equal to its height.
        resetHeader();
        // Not selectable, so the header is never an item click target; it takes position 0.
        addHeaderView(mHeaderView, null, false);

        mFooterView = inflater.inflate(R.layout.custom_listview_footer, this, false);
        mFooterText = (TextView) mFooterView.findViewById(R.id.custom_listview_footer_text);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.custom_listview_footer_progress);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // Added last and also not selectable, so it is always the final position, getCount() - 1.
        addFooterView(mFooterView, null, false);

        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    /** 刷新结束，收起头部 */
    public void onRefreshComplete() {
        resetHeader();
    }

    /** 加载结束，尾部恢复为"加载更多" */
    public void onLoadMoreComplete() {
        mLoading = false;
        mFooterText.setText(R.string.custom_listview_load_more);
        mFooterProgress.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no refresh listener, during a refresh or with no adapter, touches go to the list
        // unchanged.
        if (mOnRefreshListener == null || mState == REFRESHING || getAdapter() == null) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture only counts toward pulling if it starts with the list at its top.
                mRecording = isAtTop();
                mStartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    if (!isAtTop()) {
                        mRecording = false;
                        break;
                    }
                    // The list may reach the top partway through a gesture; the start point is
                    // then taken from this move.
                    if (!mRecording) {
                        mRecording = true;
                        mStartY = y;
                    }
                    // The finger must move down more than the touch slop; upward moves or small
                    // moves leave scrolling to the list.
                    if (y - mStartY <= mTouchSlop) {
                        break;
                    }
                    // 从这里起由头部接管手势，列表本身取消这次触摸（不滚动，也不算点击）
                    mPulling = true;
                    mStartY = y;
                    // The cancel copy makes the list drop its pressed or scrolling state for this
                    // touch.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Halves the finger travel: with a 120 px header, a 300 px pull gives distance 150
                // and padding 30, which is RELEASE_TO_REFRESH. Going back above the start point
                // makes the distance negative, and the header stays hidden.
                pullHeader((int) ((y - mStartY) / RATIO));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRecording = false;
                if (mPulling) {
                    mPulling = false;
                    // Reaching the header height before release starts a refresh; a shorter pull
                    // springs the header back to hidden.
                    if (mState == RELEASE_TO_REFRESH) {
                        startRefresh();
                    } else {
                        resetHeader();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isAtTop() {
        // An empty list counts as at top; otherwise the first child must sit at or below the top
        // list padding.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    /** 头部拉开 distance 像素 */
    private void pullHeader(int distance) {
        mHeaderView.setPadding(0, distance - mHeaderHeight, 0, 0);
        // Text is only reset when the state changes, not on every move.
        int state = distance >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
        if (state != mState) {
            mState = state;
            mHeaderText.setText(state == RELEASE_TO_REFRESH
                    ? R.string.custom_listview_release_to_refresh
                    : R.string.custom_listview_pull_to_refresh);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        // Zero padding shows the whole header. It stays shown, and pulls are bypassed, until the
        // caller calls onRefreshComplete.
        mHeaderView.setPadding(0, 0, 0, 0);
        mHeaderText.setText(R.string.custom_listview_refreshing);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mOnRefreshListener.onRefresh();
    }

    private void resetHeader() {
        mState = DONE;
        mHeaderView.setPadding(0, -mHeaderHeight, 0, 0);
        mHeaderText.setText(R.string.custom_listview_pull_to_refresh);
        mHeaderProgress.setVisibility(View.GONE);
    }

    private void loadMore() {
        // 没有数据行、正在加载或正在刷新时不加载
        if (mOnLoadMoreListener == null || mLoading || mState == REFRESHING
                || getCount() <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        // Set before the callback so scroll stops or footer clicks during the load are ignored.
        mLoading = true;
        mFooterText.setText(R.string.custom_listview_loading);
        mFooterProgress.setVisibility(View.VISIBLE);
        mOnLoadMoreListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() - 1 is the footer: with 10 rows the count is 12 and the footer is position
        // 11, so this fires when scrolling stops with the footer on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
