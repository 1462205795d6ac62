/*
 * Keeps every loaded item in dataList and drives a PageListView through paging. A subclass fetches
 * in requestData and passes the results to dispatchData, which stores them and tells the view to
 * replace or append. An empty result shows "no more" or "empty", depending on whether anything was
 * already loaded. getNextPageDataList and getRefreshDataList set loadedCount and requestCount
 * before calling requestData, so a subclass can read those fields for the offset and size.
 */
package app.mvp.paging;

import java.util.ArrayList;
import java.util.List;

public abstract class PageListPresenter<T, V extends PageListView<T>> extends BasePresenter<V>
        implements PagingPresenter<V> {

    public static final int DEFAULT_PAGE_SIZE = 12;
    public List<T> dataList = new ArrayList<>();
    public int loadedCount = 0; //已加载的count
    public int requestCount = DEFAULT_PAGE_SIZE;//请求。上一次更新后会恢复成onePageCount
    public int onePageCount = DEFAULT_PAGE_SIZE;//每一页的大小


    public void dispatchData(List<T> data, int currentPageIndex, boolean isFull) {
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
            if (getMvpView() != null) {
                // With onePageCount 12, a page of 7 items sets end; a page of exactly 12 does not,
                // so the next request may come back empty and show "no more".
                boolean end = data.size() < onePageCount;

                if (isFull) {
                    getMvpView().showData(data, currentPageIndex, end);
                } else {
                    getMvpView().appendData(data, end);
                }

            }
        } else {
            if (getMvpView() != null) {
                if (dataList.size() > 0) {
                    getMvpView().showNoMore();
                } else {
                    getMvpView().showEmpty();
                }
            }
        }
    }

    public abstract void requestData(boolean more, boolean isFull);


    @Override
    public void getNextPageDataList() {
        loadedCount = dataList.size();
        requestCount = onePageCount;
        // The first argument is true only when nothing has been loaded yet.
        requestData(dataList.size() == 0, false);
    }

    @Override
    public void getRefreshDataList() {
        // loadedCount holds the size from before the latest next-page request. After two pages of
        // 12 it is 12, so refresh asks for 24 items in one request.
        requestCount = loadedCount + onePageCount;
        dataList.clear();
        loadedCount = dataList.size();
        requestData(false, true);
    }

    public int getCurrentPage() {
        // Integer division: with a page size of 12, both 24 and 25 items give page 3.
        return dataList.size() / onePageCount + 1;
    }

    @Override
    public void setOnePageCount(int count) {
        this.onePageCount = count;
    }

    @Override
    public void resetPage() {
        loadedCount = 0;
        dataList.clear();
        requestCount = onePageCount;
    }
}
