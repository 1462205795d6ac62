/*
 * Loads pages through RxJava 1 and feeds them to a PageListView. loadMore and refresh work out an
 * offset and a size. loadData then subscribes to the subclass's createObservable, doing the work
 * on the IO scheduler and delivering results on the main thread. The subscriber reads the list
 * from the response's declared "data" field by reflection, and dispatchData counts the items and
 * asks the view to replace, append, or show no-more or empty. Each subscription joins the shared
 * CompositeSubscription, so onDetach cancels any request still in flight.
 */
package app.mvp.paging;

import android.util.Log;

import app.account.error.ApiException;

import com.lorlanex.android.platform.server.BaseRes;

import java.lang.reflect.Field;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class RxPageListPresenter<V extends PageListView<T>, RETURN_RES extends BaseRes, T>
        extends BasePresenter<V> {

    public static final int DEFAULT_PAGE_SIZE = 15;
    public int pageSize;
    /**
     * lastLoadedCount is the offset sent with the current next-page request, while loadedCount
     * grows as items arrive.
     */
    public int lastLoadedCount = 0; //用于点击时赋值loadedCount
    public int requestSize = DEFAULT_PAGE_SIZE;//请求大小
    public int loadedCount;//已加载的有效数据大小

    public abstract Observable<RETURN_RES> createObservable(boolean isClear, int start/*起始位置*/,
            int count/*长度*/);

    public void loadData(final boolean more, final boolean isClear, final int start, final int count) {
        if (getCompositeSubscription() != null) {
            Observable<RETURN_RES> observable = createObservable(isClear, start, count);
            // The source subscribes on IO because of the first subscribeOn. doOnSubscribe runs on
            // the main thread because of the subscribeOn(mainThread) below it, so showLoadingView
            // touches the view on the UI thread.
            Subscription o = observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (isActive()) {
                                getMvpView().showLoadingView();
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createSubscriber(isClear, count));

            getCompositeSubscription().add(o);
        } else {
            // Reached only if the composite subscription field has been set to null; no request is
            // made in that case.
            Log.e("TAG", "BaseLoadMorePresenter getData please set onRefreshViewEvent first");
        }
    }

    public Subscriber createSubscriber(final boolean isClear, final int count) {
        return new Subscriber<RETURN_RES>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(RETURN_RES res) {
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();

                    // getDeclaredField only searches the runtime class itself. A response that
                    // inherits "data" from a superclass, or holds something other than a List
                    // there, leaves list null and is treated as an empty page.
                    if (res.isSuccessful()) {
                        List list = null;
                        Class c = res.getClass();
                        try {
                            Field f = c.getDeclaredField("data");
                            f.setAccessible(true);
                            list = (List) f.get(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The page index is always 0 here; isClear decides between replacing
                        // (refresh) and appending (load more).
                        dispatchData(list, 0, isClear);
                    } else {
                        // A non-success response reaches showError as an ApiException carrying the
                        // server's status code and message.
                        getMvpView().showError(isClear, new ApiException(res.getStatusCode(), res.getMessage()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().hideLoadingView();
                    // onCompleted does nothing, so loading is hidden only here and in onNext.
                    getMvpView().showError(isClear, e);
                }
            }
        };
    }

    /**
     * 加载更多，初始情况也是加载更多
     *
     */
    public void loadMore(boolean more) {
        // The next request starts at the number of items counted so far; after two pages of 15 it
        // starts at 30.
        lastLoadedCount = loadedCount;

        requestSize = getSafePageSize();
        more = more || lastLoadedCount == 0;
        loadData(more, false, lastLoadedCount, requestSize);
    }

    /**
     * 刷新数据
     *
     */
    public void refresh(boolean more) {
        requestSize = getSafePageSize();
        // The count is reset before the request so that items from the fresh first page are
        // counted from zero.
        loadedCount = 0;

        //reset
        lastLoadedCount = 0;
        loadData(more, true, 0, requestSize);
    }

    private int getSafePageSize() {
        // Any size of 5 or less, including the unset 0, falls back to 15; a size of 20 is used as
        // is.
        return pageSize > 5 ? pageSize : DEFAULT_PAGE_SIZE;
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public void dispatchData(List<T> data, int currentPageIndex, boolean isFull) {
        // The whole dispatch is skipped while the view is inactive, so loadedCount does not
        // advance for results that arrive then.
        if (isActive()) {
            if (data != null && data.size() > 0) {
                loadedCount += data.size();
                // The end is judged against the safe size: with pageSize 0, a 10-item page is the
                // end because 10 < 15.
                boolean end = data.size() < getSafePageSize();

                if (isFull) {
                    getMvpView().showData(data, currentPageIndex, end);
                } else {
                    getMvpView().appendData(data, end);
                }
            } else {
                if (getMvpView() != null) {
                    // An empty result after earlier items means the list is exhausted; with
                    // nothing ever loaded, the list is empty.
                    if (loadedCount > 0) {
                        getMvpView().showNoMore();
                    } else {
                        getMvpView().showEmpty();
                    }
                }
            }
        }
    }
}
