/*
 * Presenter operations for refreshing, next page, page size and resetting.
 */
package app.mvp.paging;

public interface PagingPresenter<V extends MvpView> extends MvpPresenter<V> {

    void getRefreshDataList();

    void getNextPageDataList();

    void setOnePageCount(int count);

    void resetPage();
}
