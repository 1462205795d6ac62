/*
 * Loads a list in pages for an MVP view, keeping every loaded row in dataList and deriving from it
 * the offset (from) and the count (rowsCount) for the subclass's getData request.
 * getNextPageDataList and getRefreshDataList set these fields and then call getData. The subclass
 * passes results to handleCallBackWithDataList, which appends them and tells any attached view to
 * show or append them, or to report no more data or an empty list.
 */
package com.lorlanex.android.apps.api;

import app.mvp.paging.PageListView;
import app.mvp.paging.PagingPresenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGetPageDataPresenter<T, V extends PageListView<T>>
        extends BaseMvpPresenter<V> implements PagingPresenter<V> {

    public static final int DEFAULT_ONE_PAGE_COUNT = 20;

    public int from;
    public int rowsCount;
    public int onePageCount;
    public List<T> dataList;

    public BaseGetPageDataPresenter() {
        this(null);
    }

    public BaseGetPageDataPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        dataList = new ArrayList<>();
        from = 0;
        rowsCount = DEFAULT_ONE_PAGE_COUNT;
        onePageCount = DEFAULT_ONE_PAGE_COUNT;
    }

    public abstract void getData(boolean isRequesting, boolean reset);

    @Override
    public void getNextPageDataList() {
        // The offset equals the number of rows already loaded, so with 40 rows the next request
        // starts at 40.
        from = dataList.size();
        rowsCount = onePageCount;
        // isRequesting is true only when nothing has been loaded yet.
        getData(dataList.size() == 0, false);
    }

    public int getPage() {
        // Integer division gives the next page to fetch: with a page size of 20, both 40 and 45
        // loaded rows give page 3.
        return dataList.size() / onePageCount + 1;
    }

    @Override
    public void getRefreshDataList() {
        // Read before clearing: with 40 loaded, the refresh requests 40 rows from offset 0.
        rowsCount = Math.max(dataList.size(), onePageCount);
        dataList.clear();
        // dataList was just cleared, so this is always 0.
        from = dataList.size();
        getData(false, true);
    }

    public void handleCallBackWithDataList(List<T> data, boolean isRefresh) {
        handleCallBackWithDataList(data, isRefresh, -1);
    }

    public void handleCallBackWithDataList(List<T> data, boolean isRefresh, int total) {
        if (data != null && data.size() > 0) {
            // Rows are stored even when no view is attached, so later offsets stay correct.
            dataList.addAll(data);
            if (getMvpView() != null) {
                // With a known total, compare against it; otherwise a short page marks the end.
                boolean isLastPage;
                if (total > 0) {
                    // For example, with a total of 50, 30 earlier rows plus 20 new ones reach 50,
                    // which marks the last page.
                    isLastPage = dataList.size() >= total;
                } else {
                    isLastPage = data.size() < onePageCount;
                }
                if (isRefresh) {
                    getMvpView().showData(data, total, isLastPage);
                } else {
                    getMvpView().appendData(data, isLastPage);
                }
            }
        } else {
            if (getMvpView() != null) {
                // An empty result after earlier rows means the end was reached, while an empty
                // result on an empty list means there is no data at all.
                if (dataList.size() > 0) {
                    getMvpView().showNoMore();
                } else {
                    getMvpView().showEmpty();
                }
            }
        }
    }

    @Override
    public void resetPage() {
        // Unlike a refresh, this only resets the state and requests nothing.
        from = 0;
        dataList.clear();
        rowsCount = onePageCount;
    }

    @Override
    public void setOnePageCount(int onePageCount) {
        this.onePageCount = onePageCount;
    }
}
