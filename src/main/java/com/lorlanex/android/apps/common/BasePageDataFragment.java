/*
 * Fragment counterpart of the paged-list activity, with the same presenter wiring and showData,
 * appendData, showEmpty and showError callbacks. Its layout may add an optional SwipeRefreshLayout
 * that is shown over empty and error states so the user can pull to retry, and hidden again once
 * data arrives. The status view is treated as optional, and every use is null-checked. Because a
 * fragment's view can be created more than once, onCreateView detaches any previous presenter
 * before attaching a new one, and onDestroyView sets pendingRefresh so the next onResume reloads;
 * the presenter is finally detached in onDetach.
 */
package com.lorlanex.android.apps.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.base.AppBaseFragment;
import app.mvp.paging.PageListView;
import app.mvp.paging.PagingPresenter;
import app.ui.common.BaseRecyclerAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public abstract class BasePageDataFragment<T> extends AppBaseFragment implements PageListView<T> {

    public PagingPresenter presenter;

    public HqwxRefreshLayout refreshLayout;

    /**
     * Optional pull-to-retry layout looked up by R.id.refresh_layout; it is null when the layout
     * has no such view, and it is only made visible by showEmpty and showError.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    public BaseRecyclerAdapter adapter;

    public TitleBar titleBar;

    /**
     * True on creation and after each onDestroyView, so the first onResume with a new view reloads
     * the list; onResume then clears it.
     */
    public boolean pendingRefresh = true;

    public abstract PagingPresenter createPresenter();

    public abstract BaseRecyclerAdapter createAdapter();

    /**
     * Adds the page's rows to the adapter; showData clears the adapter before a first page.
     */
    public void setListData(List<T> data, boolean isFirst) {
        adapter.addData(data);
    }

    public void initViews() {
    }

    public void initData() {
    }

    public String getEmptyText() {
        return "暂无数据";
    }

    public int getEmptyIcon() {
        return R.mipmap.platform_empty;
    }

    /**
     * Name of the page for tracking; null unless a subclass names it.
     */
    @Nullable
    public String getPageName() {
        return null;
    }

    public int getLayoutId() {
        return R.layout.platform_common_fragment_list;
    }

    public void refreshData() {
        // The status view is hidden first so the list is visible while the auto-refresh runs.
        if (loadingView != null) {
            loadingView.hideView();
        }
        refreshLayout.getmSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void appendData(List<T> data, boolean hasNextPageStatus) {
        setListData(data, false);
        adapter.notifyDataSetChanged();
        refreshLayout.onLoadMoreStateChanged(hasNextPageStatus);
    }

    @Override
    public void showNoMore() {
        refreshLayout.onLoadMoreRequested();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        initViews();
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        this.loadingView = view.findViewById(R.id.status_view);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        if (null != swipeRefreshLayout) {
            // Pulling the retry layout stops its own spinner, hides it and the status view, then
            // hands the reload to the main refresh layout so the presenter does the loading.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    if (loadingView != null) {
                        loadingView.hideView();
                    }
                    refreshLayout.getmSmartRefreshLayout().autoRefresh();
                }
            });
        }

        titleBar = view.findViewById(R.id.title_bar);
        // onCreateView can run again for the same fragment after its view is destroyed, so the old
        // presenter is detached before a new one takes over.
        if (presenter != null) {
            presenter.onDetach();
        }
        presenter = createPresenter();
        presenter.onAttach(this);
        // The listener reads the presenter field when it fires, so it reaches the newest
        // presenter.
        refreshLayout.setRefreshAndLoadMoreListener(new HqwxRefreshListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                presenter.getRefreshDataList();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                presenter.getNextPageDataList();
            }
        });
        if (loadingView != null) {
            // Same retry as pulling the retry layout: both hide the swipe layout and status view
            // and start the main refresh.
            loadingView.setOnClickListener(v -> {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
                loadingView.hideView();
                refreshLayout.getmSmartRefreshLayout().autoRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        adapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marking a refresh as pending here makes a recreated view load its data on the next
        // onResume.
        pendingRefresh = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            refreshData();
        }
        pendingRefresh = false;
    }

    @Override
    public void showEmpty() {
        refreshLayout.onLoadMoreNoMoreData();
        // The retry layout is shown over the empty state so the user can pull to load again.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.showErrorWithBgColor(getEmptyIcon(), getEmptyText());
        }
        // Runs last, so an override sees the empty state already on screen.
        onEmptyShown();
    }

    /**
     * Called at the end of showEmpty, after the empty state is on screen.
     */
    public void onEmptyShown() {
    }

    @Override
    public void showData(List<T> data, int pageNum, boolean hasNextPageStatus) {
        adapter.clearData();
        setListData(data, true);
        adapter.notifyDataSetChanged();
        refreshLayout.onRefreshStateChanged(hasNextPageStatus);
        // The swipe spinner is only stopped when more pages exist, but the layout is hidden in
        // every case, so a first page always brings the list back into view.
        if (hasNextPageStatus && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.hideView();
        }
    }

    @Override
    public void showError(boolean isRefresh, Throwable throwable) {
        refreshLayout.onRefreshCompleted(isRefresh);
        if (loadingView != null) {
            loadingView.showDefaultError();
        }
        // On failure the retry layout is stopped and shown so a pull can start a new attempt.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
