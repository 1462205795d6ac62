/*
 * Paging view contract: replace with page index and end flag, append with end flag, error, empty,
 * no-more.
 */
package app.mvp.paging;

import java.util.List;

/**
 * 分页加载view基类
 *
 * @param <T>
 */

public interface PageListView<T> extends MvpView {

    void showData(List<T> dataList, int currentPageIndex, boolean isEnd);

    void showError(boolean clear, final Throwable e);

    void showEmpty();

    void appendData(List<T> dataList, boolean isEnd);

    void showNoMore();
}
