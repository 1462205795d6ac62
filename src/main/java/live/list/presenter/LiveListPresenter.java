/*
 * Pages through live lessons, 10 per request. getData turns the current offset into a page number.
 * If category ids are cached, it queries directly with them. If not, it first fetches all
 * categories, joins their ids with commas, caches the result in categoryIds and makes a blocking
 * list call inside flatMap. Results arrive on the main thread and go to
 * handleCallBackWithDataList, errors go to the view's showError, and the loading view follows the
 * showLoading flag.
 */
package live.list.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.api.BaseGetPageDataPresenter;
import com.lorlanex.android.apps.api.response.InterestCategoryResponse;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.common.live.response.LiveListRes;
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory;

import account.UserSession;
import app.analytics.IntentCategoryUtils;
import app.live.api2.LiveApiManager;
import app.mvp.paging.PageListView;
import app.mvp.paging.PagingPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

public class LiveListPresenter<V extends PageListView<GoodsLiveDetailBean>> extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V> implements PagingPresenter<V>{

    /**
     * Optional search text sent with every list request. Set it before getData so the next request
     * uses it.
     */
    public String keyword = null;

    /**
     * Comma-joined category ids. The first getData with no ids fills it, and every later request
     * reuses it.
     */
    public String categoryIds;//muti-CategoryIds

    public Context context;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LiveListPresenter(Context context) {
        this.context = context;
        setOnePageCount(10);
    }
    
    @Override
    public void getData(boolean showLoading, boolean refresh) {
        // Example with rowsCount 10: a from of 0 to 9 gives page 1, 15 gives 15/10+1 = 2, and 20
        // gives 3.
        int page = from < rowsCount ? 1 : (from / rowsCount + 1);

        Observable<LiveListRes> observable;

        // no category ids yet: load all categories first and query with their joined ids
        if (TextUtils.isEmpty(categoryIds)) {
            observable = ApiFactory.getInstance().getAdminApi()
                    .getAllCategoryList(1)
                    .flatMap(new Function<InterestCategoryResponse, ObservableSource<LiveListRes>>() {
                        @Override
                        public ObservableSource<LiveListRes> apply(InterestCategoryResponse interestCategoryResponse) throws Throwable {

                            LiveListRes data;
                            // A missing or empty category list produces an empty LiveListRes
                            // instead of an error, so onNext sees no data.
                            if (interestCategoryResponse != null && interestCategoryResponse.getData() != null && interestCategoryResponse.getData().size() > 0) {

                                StringBuffer sb = new StringBuffer();
                                for (InterestCategory category : interestCategoryResponse.getData()) {
                                    sb.append(category.getId()).append(",");
                                }
                                // Removes the trailing comma, so ids 3 and 7 become "3,7".
                                if (sb.length() > 1) {
                                    sb.delete(sb.toString().length() - 1, sb.toString().length());
                                }
                                categoryIds = sb.toString();

                                // execute() blocks the calling thread. Here that is the io
                                // scheduler thread, which is the one the first subscribeOn
                                // chooses.
                                data = LiveApiManager.getInstance().getLiveService()
                                        .getLiveList(sb.toString(), keyword, page, rowsCount,
                                                UserSession.getInstance().getUser().getPassport(), IntentCategoryUtils.getCategoryIds(context))
                                        .execute().body();
                            } else {
                                data = new LiveListRes();
                            }
                            return Observable.just(data);
                        }
                    });
        } else {
            observable = LiveApiManager.getInstance().getLiveService()
                    .getLiveListRx(categoryIds,
                            keyword,
                            page,
                            rowsCount,
                            UserSession.getInstance().getUser().getPassport(), IntentCategoryUtils.getCategoryIds(context)
                    );
        }

        // With two subscribeOn calls, the one nearest the source wins, so the requests run on io.
        // Results are then observed on the main thread.
        observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(new Observer<LiveListRes>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

                // The subscription is tracked in the presenter's composite disposable. The loading
                // view is shown only when showLoading is true and a view is attached.
                getCompositeDisposable().add(d);
                if (getMvpView() != null && showLoading) {
                    getMvpView().showLoadingView();
                }
            }

            @Override
            public void onNext(@NonNull LiveListRes baseResponse) {
                // Results are dropped unless isActive() returns true. When the response has no
                // data, the list stays null and is passed on as null, together with the refresh
                // flag.
                if (isActive()) {
                    getMvpView().hideLoadingView();
                    List<GoodsLiveDetailBean> list = null;
                    if (baseResponse.getData() != null) {
                        list = baseResponse.getData();
                    }
                    handleCallBackWithDataList(list, refresh);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

                // Failures from either path, including the category fetch and the blocking list
                // call, end up here along with the refresh flag.
                if (isActive()) {
                    getMvpView().hideLoadingView();
                    getMvpView().showError(refresh, e);
                }
                getMvpView();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
