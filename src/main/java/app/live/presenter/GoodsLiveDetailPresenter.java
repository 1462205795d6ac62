/*
 * Loads one live session's detail for the bound view and reshapes its HTML introduction for
 * display. The request runs on the IO scheduler, and the response is wrapped in a model whose
 * introduction is then rewritten. The model is delivered on the main thread. The subscription is
 * added to the presenter's composite subscription. Callbacks that run after the request check
 * isActive before touching the view.
 */
package app.live.presenter;

import android.text.TextUtils;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailModel;
import com.lorlanex.android.apps.common.live.response.GoodsLiveDetailRes;

import app.html.util.HtmlUtils;
import app.html.util.HtmlUtils2;
import app.live.api2.LiveApiManager;
import app.mvp.paging.BasePresenter;
import app.route.ServiceLocator;

import app.push.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsLiveDetailPresenter extends BasePresenter<GoodsLiveDetailContract.GoodsLiveDetailView>
        implements GoodsLiveDetailContract {


    @Override
    public void loadGoodsLiveDetail(int liveId) {
        // The token is read from the account service when the chain is built and sent as the
        // zaltenex_token query value.
        getCompositeSubscription().add(LiveApiManager.getInstance().getGoodsLiveDetailService()
                .getLiveDetail(liveId, ServiceLocator.getAccountService().getToken())
                .flatMap(new Func1<GoodsLiveDetailRes, Observable<GoodsLiveDetailModel>>() {
                    @Override
                    public Observable<GoodsLiveDetailModel> call(GoodsLiveDetailRes res) {
                        // A model is emitted even when the response is unsuccessful or has no
                        // data; the bean is then left unassigned and the view still receives that
                        // model through showGoodsLiveDetail.
                        GoodsLiveDetailModel model = new GoodsLiveDetailModel();
                        if (res.isSuccessful()) {
                            GoodsLiveDetailBean data = res.data;
                            if (data != null) {
                                model.mGoodsLiveDetailBean = data;
                            }
                        }

                        return Observable.just(model);
                    }
                })
                .doOnNext(new Action1<GoodsLiveDetailModel>() {
                    @Override
                    public void call(GoodsLiveDetailModel model) {
                        // Skips the rewrite when there is no bean or the introduction is null or
                        // empty, since TextUtils.isEmpty covers both.
                        if (model.mGoodsLiveDetailBean != null
                                && !TextUtils.isEmpty(model.mGoodsLiveDetailBean.introduce)) {
                            String introduce = model.mGoodsLiveDetailBean.introduce;
                            introduce= HtmlUtils2.fetchJsonpPayload(introduce);
                            // An escaped head with an image style is prepended and the whole
                            // string unescaped, so images render at full width with automatic
                            // height; entities already escaped inside the introduction are
                            // unescaped as well.
                            model.mGoodsLiveDetailBean.introduce = HtmlUtils.unescapeHtml("&lt;head&gt;&lt;style&gt;img{width:100%;height:auto !important;}&lt;/style&gt;&lt;/head&gt;" + introduce);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // With two subscribeOn calls in RxJava 1, the one nearest the source (io)
                        // runs the request, while this doOnSubscribe sits below the main-thread
                        // subscribeOn, so the loading view is shown on the main thread.
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GoodsLiveDetailModel>() {
                    @Override
                    public void onCompleted() {
                        // The loading view is hidden on completion only while the view is still
                        // attached.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view gets no detail callback, just the
                        // loading view hidden.
                        Logger.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                    }

                    @Override
                    public void onNext(GoodsLiveDetailModel model) {
                        if (isActive()) {
                            getMvpView().showGoodsLiveDetail(model);
                        }
                    }
                }));
    }
}
