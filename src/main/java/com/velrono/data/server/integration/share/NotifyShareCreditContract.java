package com.velrono.data.server.integration.share;

import app.mvp.paging.MvpPresenter;
import app.mvp.paging.MvpView;

/**
 * 分享后通知后端增加积分
 */
public interface NotifyShareCreditContract {

    /**
     * Both callbacks carry contentId back so the view can tell which shared item a result belongs
     * to.
     */
    interface INotifyShareCreditMvpView extends MvpView {

        void onNotifyShareCreditSuccess(int credit, long contentId);

        void onNotifyShareCreditFailed(Throwable throwable, long contentId);
    }

    interface INotifyShareCreditMvpPresenter extends MvpPresenter<INotifyShareCreditMvpView> {

        /**
         * An empty phone ends in the failed callback without any network call.
         */
        void notifyShareCredit(String phone, int contentType, int type, int relatedId, long contentId);
    }
}
