/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and adds a bottom loading bar and a no-data label.
 * It turns pull-down and scroll-to-end gestures into onRefresh and onLoadMore callbacks. Pulling
 * down shows the spinner and calls onRefresh. Stopping the scroll on the last item while fewer
 * than totalCount items are shown calls startLoad, which blocks further loads and slides the bar
 * in. The host must call stopLoad when either request finishes; that re-arms loading and hides
 * both indicators. Optional listeners report scroll direction and raw scroll distance.
 */
package com.melmerix.chenghunjiclient.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;

import java.util.Arrays;

public class MyLoadRecyclerView extends LinearLayout {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout fresh;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private Context mContext;
    /**
     * Position of the last visible item. It is refreshed on every scroll event and read when
     * scrolling stops.
     */
    private int lastVisibleItem;
    private LinearLayout bottom;
    private TextView noData;

    /**
     * Total available items. Loading more only fires while the adapter holds fewer items than
     * this, so the default of 0 disables it until setTotalCount is called.
     */
    private long totalCount;

    /**
     * Cleared by startLoad and set again only by stopLoad, so only one load-more request is
     * outstanding at a time.
     */
    private boolean canLoad = true;
    private boolean useListChange = false;
    private boolean useScroll = false;

    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    private OnListChangeListener mListChangeListener;
    private OnLoadChangeListener mLoadChangeListener;
    private OnListScrollListener mListScrollListener;

    public MyLoadRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public MyLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.my_load_recyclerview_layout, null);
        fresh = (SwipeRefreshLayout) view.findViewById(R.id.my_load_recycler_fresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_load_recycler);
        bottom = (LinearLayout) view.findViewById(R.id.my_load_recycler_bottom);
        noData = (TextView) view.findViewById(R.id.my_load_recycler_nodata);

        // Slides the loading bar up from one full own height below into place. mHiddenAction is
        // the reverse, sliding it down by its own height.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f);
        mShowAction.setDuration(260);

        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                1.0f);
        mHiddenAction.setDuration(260);


        fresh.setColorSchemeResources(R.color.main);

        fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fresh.post(new Runnable() {
                    @Override
                    public void run() {
                        fresh.setRefreshing(true);
                    }
                });
                // mLoadChangeListener must already be set, because it is called directly here and
                // in startLoad.
                mLoadChangeListener.onRefresh();
            }
        });


        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 20 items and last visible position 19, 19 + 1 == 20, so a
                // totalCount of 50 starts a load. Position 0 is excluded, so a one-item list never
                // triggers. setAdapter must have been called first.
                if (canLoad && newState == RecyclerView.SCROLL_STATE_IDLE && ((lastVisibleItem + 1) ==
                        adapter.getItemCount()) && lastVisibleItem != 0) {
                    if (adapter.getItemCount() < totalCount) {
                        startLoad();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // read from the attached manager, whichever setter attached it
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    // Each span reports its own last position, and sorting then taking the largest
                    // gives the overall last; for example, [18, 19] gives 19.
                    int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
                    Arrays.sort(last);
                    lastVisibleItem = last[last.length - 1];
                } else if (manager instanceof LinearLayoutManager) {
                    lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                }



                if (useListChange) {
                    // A 2-pixel dead zone either way ignores tiny jitters. Scrolling toward later
                    // items reports true, and toward earlier items false.
                    if (dy < -2) {
                        mListChangeListener.onChanged(false);
                    } else if (dy > 2) {
                        mListChangeListener.onChanged(true);
                    }
                }
                if(useScroll){
                    mListScrollListener.onScroll(dy);
                }
            }
        });

        addView(view);
    }

    /**
     * Kept in a field because the scroll listener reads its item count.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadChangeListener(OnLoadChangeListener loadChangeListener) {
        mLoadChangeListener = loadChangeListener;
    }
    public void setListChangeListener(OnListChangeListener listChangeListener) {
        useListChange = true;
        mListChangeListener = listChangeListener;
    }

    public void setListScrollListener(OnListScrollListener listScrollListener) {
        useScroll = true;
        mListScrollListener = listScrollListener;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;

    }
    /**
     * Only shows the spinner. Unlike a user pull, it does not call onRefresh, so the host must
     * start its own request.
     */
    public void startRefresh() {
        if (!fresh.isRefreshing()) {
            fresh.post(new Runnable() {
                @Override
                public void run() {
                    fresh.setRefreshing(true);
                }
            });
        }
    }

    public void setFresh(boolean b){
        fresh.setRefreshing(b);
    }

    private void startLoad() {
        canLoad = false;
        // Cancels any hide animation still running so the show animation starts from its
        // beginning.
        bottom.clearAnimation();
        bottom.setVisibility(View.VISIBLE);
        bottom.startAnimation(mShowAction);
        mLoadChangeListener.onLoadMore();
    }

    public void stopLoad() {
        // Called by the host after a refresh or a load-more finishes. It clears both indicators
        // and hides the bar only if it is showing.
        canLoad = true;
        if (fresh.isRefreshing()) {
            fresh.post(new Runnable() {
                @Override
                public void run() {
                    fresh.setRefreshing(false);
                }
            });
        }
        if(bottom.getVisibility() == View.VISIBLE){
            bottom.clearAnimation();
            bottom.setVisibility(View.GONE);
            bottom.startAnimation(mHiddenAction);
        }

    }

    public void setNoData(String mark) {
        noData.setText(mark);
    }

    public void setHasData(boolean hasData) {
        // false shows the no-data text set by setNoData.
        if (hasData) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    public interface OnLoadChangeListener {
        void onRefresh();
        void onLoadMore();
    }
    public interface OnListChangeListener {
        void onChanged(boolean visible);
    }

    public interface OnListScrollListener {
        void onScroll(int distance);
    }




    public void setLinearLayout(LinearLayoutManager linearLayoutManager){
        // Replaces the layout manager; the linearLayoutManager field still refers to the one
        // created in initView.
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setGridLayout(int spanCount){
        gridLayoutManager = new GridLayoutManager(mContext,spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }
    public void setLayoutManager(RecyclerView.LayoutManager manager){
        mRecyclerView.setLayoutManager(manager);
    }
    public void setNestedScrolling(boolean b){
        mRecyclerView.setNestedScrollingEnabled(b);
    }

    public void setStaggeredGridLayout(int spanCount){
        StaggeredGridLayoutManager  staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Forwards to the inner RecyclerView rather than this layout, matching setNestedScrolling.
        mRecyclerView.setNestedScrollingEnabled(enabled);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getFresh() {
        return fresh;
    }

}
