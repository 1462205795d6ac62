/*
 * Base activity for a vertical, paged list driven by a PagingPresenter. onCreate builds the screen
 * in a fixed order, attaches the presenter with this activity as its PageListView, and wires
 * pull-to-refresh to getRefreshDataList and load-more to getNextPageDataList. The presenter
 * answers through showData for a first page, appendData for later pages, and showEmpty or
 * showError, each of which updates the adapter, the refresh layout and the status view. The
 * pendingRefresh flag makes the first onResume start a refresh, so a subclass mainly supplies the
 * presenter, the adapter and setListData.
 */
package com.lorlanex.android.apps.common;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AppBaseActivity;
import com.lorlanex.android.apps.R;
import app.mvp.paging.PageListView;
import app.mvp.paging.PagingPresenter;
import app.ui.common.BaseRecyclerAdapter;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.HqwxRefreshListener;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class BasePageDataActivity<T> extends AppBaseActivity implements PageListView<T> {

    public PagingPresenter presenter;

    public HqwxRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public BaseRecyclerAdapter adapter;

    public TitleBar titleBar;

    /**
     * Starts true so the first onResume triggers refreshData; onResume clears it afterwards, so
     * later resumes reload only if something sets it back to true.
     */
    public boolean pendingRefresh = true;

    public abstract PagingPresenter createPresenter();

    public abstract BaseRecyclerAdapter createAdapter();

    /**
     * Called with isFirst true from showData, after the adapter has been cleared, and with false
     * from appendData; notifyDataSetChanged runs right after, so implementations only need to put
     * rows into the adapter.
     */
    public abstract void setListData(List<T> data, boolean isFirst);

    public void initViews() {
    }

    public void initData() {
    }

    public String getEmptyText() {
        return "暂无数据";
    }

    public String getTitleText() {
        return "";
    }

    public int getEmptyIcon() {
        return R.mipmap.platform_empty;
    }

    public int getLayoutId() {
        return R.layout.platform_common_activity_list;
    }

    /**
     * Starts the refresh layout's auto-refresh, whose onRefresh listener calls
     * presenter.getRefreshDataList, so the reload goes through the same path as a manual pull.
     */
    public void refreshData() {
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initViews runs after the layout is set but before refreshLayout, recyclerView,
        // loadingView, titleBar, presenter and adapter are assigned, so an override must not rely
        // on those fields.
        initViews();
        refreshLayout = (HqwxRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        // loadingView is not declared in this class; it comes from the superclass and is assigned
        // here from the status view.
        loadingView = (LoadingDataStatusView) findViewById(R.id.status_view);
        titleBar = findViewById(R.id.title_bar);
        titleBar.getMiddleTextView().setText(getTitleText());
        titleBar.setVisibility(View.VISIBLE);
        presenter = createPresenter();
        // The presenter is attached before the listeners are set, so a refresh started from the
        // list already has a view to report to.
        presenter.onAttach(this);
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

        // Tapping the error or empty status view hides it and starts a new refresh, which is how
        // showError and showEmpty offer a retry.
        loadingView.setOnClickListener(v -> {
            loadingView.hideView();
            refreshLayout.getmSmartRefreshLayout().autoRefresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter = createAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // initData runs last, once the presenter, listeners and adapter are all in place.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        // Resetting the flag here means a fresh refresh is requested if this object's onResume
        // runs again.
        pendingRefresh = true;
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
    public void showData(List<T> data, int pageNum, boolean hasNextPageStatus) {
        // A first page replaces everything: the adapter is emptied, filled with isFirst true,
        // redrawn, and the refresh layout learns whether a next page exists.
        adapter.clearData();
        setListData(data, true);
        adapter.notifyDataSetChanged();
        refreshLayout.onRefreshStateChanged(hasNextPageStatus);
    }

    @Override
    public void showEmpty() {
        // No rows at all: load-more is marked as finished and the status view shows the empty icon
        // and text, which subclasses can override.
        refreshLayout.onLoadMoreNoMoreData();

        loadingView.showErrorWithBgColor(getEmptyIcon(), getEmptyText());
    }

    @Override
    public void showError(boolean isRefresh, Throwable throwable) {
        // Ends the refresh or load-more state according to isRefresh, then shows the default error
        // on the status view, whose click handler retries.
        refreshLayout.onRefreshCompleted(isRefresh);
        loadingView.showDefaultError();
    }
}
