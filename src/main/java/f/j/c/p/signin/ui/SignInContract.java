/*
 * Presenter and view pair for the sign-in prompt. The view shows the countdown, the result and the
 * rank list. The presenter sends the sign-in, requests ranks and records that the current sign-in
 * prompt was shown.
 */
package f.j.c.p.signin.ui;

import app.live.base.mvp.BasePresenter;
import app.live.base.mvp.BaseView;

public class SignInContract {
    public interface Presenter extends BasePresenter<View2> {
        /**
         * 请求签到排行
         */
        void openSortActivity();

        /**
         * 签到
         */
        void signIn();

        /**
         * 标记已显示签到
         */
        void markShown();
    }

    public interface View2 extends BaseView<Presenter> {
        /**
         * 显示签到的总倒计时
         */
        void showSignIn(long startTime, long endTime, String source);

        /**
         * 签到结果显示
         */
        void onSignInResult(boolean signedIn);

        /**
         * 显示答案卡排行列表
         */
        void showRanks(String str);
    }
}
