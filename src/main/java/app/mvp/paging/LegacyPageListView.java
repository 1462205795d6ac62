/*
 * Deprecated paging view contract: replace or append a list, report errors flagged as pull-up or
 * not, show empty, toggle refreshing.
 */
package app.mvp.paging;

import java.util.List;

/**
 * 分页加载view基类
 *
 * @param <T>
 */
@Deprecated
public interface LegacyPageListView<T> extends MvpView {

    void showData(List<T> dataList);


    void appendData(List<T> dataList);

    void showError(boolean pullUp/*是不是上拉*/, final Throwable e);

    void showEmpty();

    void setRefreshing(boolean refreshing);

}
