/*
 * Adapts blocking network and local-data calls into RxJava 1 Observables for the app's IServerApi
 * contract. Nearly every method wraps one call on remoteApi, localApi or cspApi in
 * Observable.create, then emits the result once and completes, or forwards the thrown exception to
 * onError. The Observables are cold and set no scheduler, so the blocking call runs again on each
 * subscription, on the subscribing thread. A few methods chain several requests and write the
 * results through the StudyDataDao held by AppHolder2, covering homework, lessons, e-books,
 * purchased goods and goods categories. The answer-submission methods build a form request through
 * httpRequester and parse the JSON reply by hand, and methods ending in Sync return a value
 * directly, mostly null on failure.
 */
package app.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsCategory;
import com.velrono.data.models.LessonListModel;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.GoodsUserBuyerItemBean;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.LastLearnLesson;
import com.velrono.data.server.entity.LessonListHeaderCourseInfo;
import com.velrono.data.server.entity.PaperContent;
import com.velrono.data.server.entity.Paragraph;
import com.velrono.data.server.entity.QuestionAnswerDetail;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.StudyGoodsCategoryDataBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EBookListRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.GoodsUserBuyListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InnerMaterialRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperAnswerInfo;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PreListenListRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionAnswerDetailRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StudyGoodsCategoryListRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitResultRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswer;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TrivalRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserAnnounceRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.response.VideoTagRes;
import com.velrono.data.server.response.YunsishuKnowledge;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.server.entity.Status;

import app.data.api.ApiConfig;
import app.data.api.AppHolder2;
import app.edu.data.db.AppDatabase;
import app.edu.data.db.StudyDataDao;
import app.edu.data.model.CourseServiceResult;
import app.edu.data.model.GoodsInfo;
import app.edu.data.model.GoodsUserBuyResult;
import app.edu.data.model.HomeworkResult;
import app.edu.data.model.LessonDetailWrapper;
import app.data.api.server.BaseApi;
import app.exception.ApiErrorException;
import app.exception.AppErrorCodes;
import app.exception.CodeMessageException;
import api.subscriber.ResponseOnSubscribe;
import app.push.Logger;
import app.dns.HttpRequester;
import app.account.error.ApiException;
import app.html.util.HtmlUtils2;
import app.live.base.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Inherits httpRequester and getCommonParams() from BaseApi; the hand-built submit methods near
 * the end use both. Every other method goes through one of the three delegates held below.
 */
public class ServerApiImpl extends BaseApi implements IServerApi {
    /**
     * Log tag for the Log.e calls in the e-book, homework and lesson pipelines.
     */
    public static final String TAG = "ServerApi";
    /**
     * Holds 40042, but rejectIfExpired, fetchDetailInfo and fetchGoodsUserBuyResult compare
     * against the literal 40042, so changing this value alone changes none of them.
     */
    public static final int SESSION_EXPIRED_CODE = 40042;
    /**
     * Serves the index, home banners, exam time, trivial list and activities. It is built from the
     * same requester, host and appId as BaseApi.
     */
    public LocalApi localApi;
    /**
     * Most methods go through this delegate. It is declared as AppConfig, and fetchAppConfig
     * returns this same instance to callers.
     */
    public AppConfig remoteApi;
    /**
     * Only fetchArticleLiveClasses uses this delegate. It is built from the requester alone,
     * without host or appId.
     */
    public LiveClassApi cspApi;

    /**
     * All three delegates share the one HttpRequester passed in, so connection settings made on it
     * apply to every call this class makes.
     */
    public ServerApiImpl(HttpRequester httpRequester, String host, String appId) {
        super(httpRequester, host, appId);
        localApi = new LocalApiImpl(httpRequester, host, appId);
        remoteApi = new RemoteApiImpl(httpRequester, host, appId);
        cspApi = new CspApiImpl(httpRequester);
    }

    /**
     * Passes url straight through as the single argument of remoteApi.getCourses. Unlike
     * fetchCourseByName, it does not check for the 40042 session status, so that status reaches
     * onNext like any other.
     */
    @Override
    public Observable<CourseRes> fetchCourse(final String url) {
        return Observable.create(new Observable.OnSubscribe<CourseRes>() {
            @Override
            public void call(Subscriber<? super CourseRes> subscriber) {
                try {
                    CourseRes res = remoteApi.getCourses(url);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards goodsId to remoteApi.getGoodsDetail. A non-zero status in the response is not
     * inspected here; the subscriber receives it through onNext and must check mStatus itself.
     */
    @Override
    public Observable<GoodsDetailRes> fetchGoodsDetail(final int goodsId) {
        return Observable.create(new Observable.OnSubscribe<GoodsDetailRes>() {
            @Override
            public void call(Subscriber<? super GoodsDetailRes> subscriber) {
                try {
                    GoodsDetailRes res = remoteApi.getGoodsDetail(goodsId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reads the pre-listen list for one category through remoteApi. Exceptions go unchanged to
     * onError.
     */
    @Override
    public Observable<PreListenListRes> fetchPreListen(final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<PreListenListRes>() {
            @Override
            public void call(Subscriber<? super PreListenListRes> subscriber) {
                try {
                    PreListenListRes res = remoteApi.getPreListenList(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Hands out the live remoteApi instance rather than a copy, so anything a caller changes on it
     * affects every other method of this class.
     */
    @Override
    public AppConfig fetchAppConfig() {
        return remoteApi;
    }

    /**
     * Served by localApi, not remoteApi. The type value is forwarded untouched.
     */
    @Override
    public Observable<IndexRes> fetchIndexByType(final int type) {
        return Observable.create(new Observable.OnSubscribe<IndexRes>() {
            @Override
            public void call(Subscriber<? super IndexRes> subscriber) {
                try {
                    IndexRes res = localApi.getIndex(type);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<UserInfoRes> fetchUserInfo(@Query("zaltenex_token") final String token) {
        return Observable.create(new Observable.OnSubscribe<UserInfoRes>() {
            @Override
            public void call(Subscriber<? super UserInfoRes> subscriber) {
                try {
                    UserInfoRes res = remoteApi.getUserInfo(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * retry(1L) resubscribes once after an onError, so remoteApi.saveTask can run twice. For
     * example, if the first attempt throws and the second succeeds, the subscriber sees only the
     * success. A second failure reaches onError.
     */
    @Override
    public Observable<SaveTaskRes> saveTaskAlt(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<SaveTaskRes>() {
            @Override
            public void call(Subscriber<? super SaveTaskRes> subscriber) {
                try {
                    SaveTaskRes res = remoteApi.saveTask(token, taskId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).retry(1L);
    }

    /**
     * Returns early when rejectIfExpired has already sent AppErrorCodes for status 40042. Any
     * other non-zero status passes to onNext unchanged.
     */
    @Override
    public Observable<UdbTokenRes> fetchUdbToken(final String token) {
        return Observable.create(new Observable.OnSubscribe<UdbTokenRes>() {
            @Override
            public void call(Subscriber<? super UdbTokenRes> subscriber) {
                try {
                    UdbTokenRes res = remoteApi.getUdbToken(token);
                    if (rejectIfExpired(res, subscriber)) {
                        return;
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token to remoteApi.getAppVersionType. The response is emitted without a status
     * check.
     */
    @Override
    public Observable<AppVersionTypeRes> fetchAppVersionType(final String token) {
        return Observable.create(new Observable.OnSubscribe<AppVersionTypeRes>() {
            @Override
            public void call(Subscriber<? super AppVersionTypeRes> subscriber) {
                try {
                    AppVersionTypeRes res = remoteApi.getAppVersionType(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the user's intention record through remoteApi. Errors are not translated.
     */
    @Override
    public Observable<UserIntentionRes> fetchUserIntention(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserIntentionRes>() {
            @Override
            public void call(Subscriber<? super UserIntentionRes> subscriber) {
                try {
                    UserIntentionRes res = remoteApi.getUserIntention(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The sign string is the only request argument, forwarded as-is to
     * remoteApi.getDiscoverCourses.
     */
    @Override
    public Observable<DiscoverCourseRes> fetchDiscoverCourses(final String sign) {
        return Observable.create(new Observable.OnSubscribe<DiscoverCourseRes>() {
            @Override
            public void call(Subscriber<? super DiscoverCourseRes> subscriber) {
                try {
                    DiscoverCourseRes res = remoteApi.getDiscoverCourses(sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The remote method takes taskId first and token second, the reverse of this method's
     * parameter order.
     */
    @Override
    public Observable<GetVideoLogRes> fetchVideoLog(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<GetVideoLogRes>() {
            @Override
            public void call(Subscriber<? super GetVideoLogRes> subscriber) {
                try {
                    GetVideoLogRes res = remoteApi.getVideoLog(taskId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token to remoteApi.getSignUpCategories. Failures surface only as onError.
     */
    @Override
    public Observable<AlreadySignUpCategoryRes> fetchSignUpCategories(final String token) {
        return Observable.create(new Observable.OnSubscribe<AlreadySignUpCategoryRes>() {
            @Override
            public void call(Subscriber<? super AlreadySignUpCategoryRes> subscriber) {
                try {
                    AlreadySignUpCategoryRes res = remoteApi.getSignUpCategories(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same shape as the other token-only fetches; the goods-category search list is emitted
     * unmodified.
     */
    @Override
    public Observable<SearchGoodsCategoryRes> fetchSearchCategories(final String token) {
        return Observable.create(new Observable.OnSubscribe<SearchGoodsCategoryRes>() {
            @Override
            public void call(Subscriber<? super SearchGoodsCategoryRes> subscriber) {
                try {
                    SearchGoodsCategoryRes res = remoteApi.getSearchGoodsCategories(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Chains onto fetchOnlineTask. For each OnlineTaskRes it makes a blocking getUdbToken call on
     * the thread that delivered the task. A failure of that second call is only printed and leaves
     * udbTokenRes null, so a HomeworkResult is still emitted. An error from the first call ends
     * the stream with onError.
     */
    @Override
    public Observable<HomeworkResult> fetchUserFlag(final String token, int categoryId) {
        return fetchOnlineTask(token, categoryId).flatMap(new Func1<OnlineTaskRes, Observable<HomeworkResult>>() {
            @Override
            public Observable<HomeworkResult> call(OnlineTaskRes onlineTaskRes) {
                HomeworkResult homeworkResult = new HomeworkResult();
                homeworkResult.onlineTaskRes = onlineTaskRes;
                try {
                    homeworkResult.udbTokenRes = remoteApi.getUdbToken(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Observable.just(homeworkResult);
            }
        });
    }

    /**
     * Runs on the caller's thread and turns any exception into a printed stack trace and a null
     * return, so callers must null-check the result.
     */
    @Override
    public CSChapterKnowledgeListDownloadListRes fetchKnowledgeDownloadListSync(String token, int taskId) {
        try {
            return remoteApi.getChapterKnowledgeDownloadList(token, taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Emits the payload that HtmlUtils2.fetchJsonpPayload extracts from the material's text
     * content. If data is null or the content is empty, it emits "" instead. A null res, or data
     * present with a null text_resource, throws at the dereference and arrives as onError.
     */
    @Override
    public Observable<String> fetchStringResult(final String token, final int taskId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    InnerMaterialRes res = remoteApi.getInnerMaterial(token, taskId);
                    String url = "";
                    if (res.data != null && !TextUtils.isEmpty(res.data.text_resource.content)) {
                        String content = res.data.text_resource.content;
                        url = HtmlUtils2.fetchJsonpPayload(content);
                    }
                    subscriber.onNext(url);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Banners come from localApi with page and size passed through. No paging arithmetic is done
     * here.
     */
    @Override
    public Observable<HomeBannerRes> fetchHomeBanners(final int categoryId, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<HomeBannerRes>() {
            @Override
            public void call(Subscriber<? super HomeBannerRes> subscriber) {
                try {
                    HomeBannerRes res = localApi.getHomeBanners(categoryId, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Exam time is read through localApi for the given category. The result is emitted as
     * returned.
     */
    @Override
    public Observable<ExamTimeRes> fetchExamTime(@NonNull final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<ExamTimeRes>() {
            @Override
            public void call(Subscriber<? super ExamTimeRes> subscriber) {
                try {
                    ExamTimeRes res = localApi.getExamTime(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Both arguments are captured by the anonymous class without an explicit final, which Java 8
     * allows because they are never reassigned.
     */
    @Override
    public Observable<PrivateSchoolTeacherRes> fetchPrivateSchoolTeachers(String token, String selectedSchoolId) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolTeacherRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolTeacherRes> subscriber) {
                try {
                    PrivateSchoolTeacherRes res = remoteApi.getPrivateSchoolTeachers(token, selectedSchoolId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Calls localApi directly with no try/catch, so any exception propagates to the caller instead
     * of becoming a null return as in the other synchronous methods.
     */
    @Override
    public TrivalRes fetchTrival(int id, int page, int size) {
        TrivalRes res = localApi.getTrival(id, page, size);
        return res;
    }

    /**
     * Looks up one agreement by id for the token's user. No status handling.
     */
    @Override
    public Observable<AgreementDetailRes> fetchAgreementDetail(final String token, final int agreementId) {
        return Observable.create(new Observable.OnSubscribe<AgreementDetailRes>() {
            @Override
            public void call(Subscriber<? super AgreementDetailRes> subscriber) {
                try {
                    AgreementDetailRes res = remoteApi.getAgreementDetail(token, agreementId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Also used as the first stage of fetchUserFlag, so changing its error behaviour changes that
     * pipeline as well.
     */
    @Override
    public Observable<OnlineTaskRes> fetchOnlineTask(final String token, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<OnlineTaskRes>() {
            @Override
            public void call(Subscriber<? super OnlineTaskRes> subscriber) {
                try {
                    OnlineTaskRes res = remoteApi.getOnlineTask(token, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The sign string is forwarded unchanged to remoteApi.getRecentCourseTask.
     */
    @Override
    public Observable<CourseFrgRecentTaskRes> fetchRecentCourseTask(final String sign) {
        return Observable.create(new Observable.OnSubscribe<CourseFrgRecentTaskRes>() {
            @Override
            public void call(Subscriber<? super CourseFrgRecentTaskRes> subscriber) {
                try {
                    CourseFrgRecentTaskRes res = remoteApi.getRecentCourseTask(sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * An id of 0 means "not given" and is sent as null; for example id=0 gives null while id=7
     * gives Integer 7. Any exception is swallowed without logging and null is returned.
     */
    @Override
    public LessonDetailRes fetchLessonDetail(@Nullable String token, int lessonId, int id) {
        LessonDetailRes res = null;
        try {
            res = remoteApi.getLessonDetail(token, lessonId, id == 0 ? null : Integer.valueOf(id));
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Buyer count is fetched by sign only. The raw response goes to onNext.
     */
    @Override
    public Observable<GoodsBuyerCountRes> fetchBuyerCount(final String sign) {
        return Observable.create(new Observable.OnSubscribe<GoodsBuyerCountRes>() {
            @Override
            public void call(Subscriber<? super GoodsBuyerCountRes> subscriber) {
                try {
                    GoodsBuyerCountRes res = remoteApi.getGoodsBuyerCount(sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses the cspApi delegate, which no other method in this class uses.
     */
    @Override
    public Observable<ArticleLiveClassRes> fetchArticleLiveClasses(final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<ArticleLiveClassRes>() {
            @Override
            public void call(Subscriber<? super ArticleLiveClassRes> subscriber) {
                try {
                    ArticleLiveClassRes res = cspApi.getLiveClass(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * goodsId is widened to long for remoteApi.getLessonList. The token follows it in the same
     * order as this method's parameters.
     */
    @Override
    public Observable<LessonListRes> fetchLessonList(int goodsId, String token) {
        return Observable.create(new Observable.OnSubscribe<LessonListRes>() {
            @Override
            public void call(Subscriber<? super LessonListRes> subscriber) {
                try {
                    LessonListRes res = remoteApi.getLessonList((long) goodsId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token and check-point id to remoteApi.getCheckPointDetail. Errors go to onError
     * unchanged.
     */
    @Override
    public Observable<CheckPointDetailRes> fetchCheckPointDetail(final String token, final int checkPointId) {
        return Observable.create(new Observable.OnSubscribe<CheckPointDetailRes>() {
            @Override
            public void call(Subscriber<? super CheckPointDetailRes> subscriber) {
                try {
                    CheckPointDetailRes res = remoteApi.getCheckPointDetail(token, checkPointId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Calls the same remoteApi.getCourses as fetchCourse, but with the token as its argument. It
     * also rejects the 40042 session status before emitting.
     */
    @Override
    public Observable<CourseRes> fetchCourseByName(@NonNull final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseRes>() {
            @Override
            public void call(Subscriber<? super CourseRes> subscriber) {
                try {
                    CourseRes res = remoteApi.getCourses(token);
                    if (rejectIfExpired(res, subscriber)) {
                        return;
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Synchronous counterpart of fetchWeiKePartTasks: an exception becomes a printed trace and a
     * null return.
     */
    @Override
    public CSWeiKePartTaskListRes fetchWeiKePartTasksSync(String token, int chapterId) {
        try {
            return remoteApi.getWeiKePartTasks(token, chapterId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies rejectIfExpired, so status 40042 becomes AppErrorCodes and the response itself is
     * never emitted.
     */
    @Override
    public Observable<LiveClassRes> fetchLiveClassByToken(@NonNull final String token) {
        return Observable.create(new Observable.OnSubscribe<LiveClassRes>() {
            @Override
            public void call(Subscriber<? super LiveClassRes> subscriber) {
                try {
                    LiveClassRes res = remoteApi.getLiveClasses(token);
                    if (rejectIfExpired(res, subscriber)) {
                        return;
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses ResponseOnSubscribe. Exceptions of type retrofit2.HttpException are rewrapped as ApiErrorException built
     * from their code() and message() values; every other exception passes through unchanged.
     */
    @Override
    public Observable<QuestionDetailRes> fetchQuestionDetail(final long id) {
        return Observable.create(new ResponseOnSubscribe<QuestionDetailRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionDetailRes> subscriber) {
                try {
                    QuestionDetailRes res = remoteApi.getQuestionDetail(id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // code() is the HTTP status and message() its reason phrase; for example a 404
                    // response becomes ApiErrorException(404, "Not Found").
                    if (e instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpError = (retrofit2.HttpException) e;
                        subscriber.onError(new ApiErrorException(httpError.code(), httpError.message()));
                    } else {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * All three ids are forwarded positionally to remoteApi.getGoodsList; nothing here treats 0 or
     * -1 specially.
     */
    @Override
    public Observable<GoodsListRes> fetchGoodsList(final int categoryId, final int groupId, final int parentGroupId) {
        return Observable.create(new Observable.OnSubscribe<GoodsListRes>() {
            @Override
            public void call(Subscriber<? super GoodsListRes> subscriber) {
                try {
                    GoodsListRes res = remoteApi.getGoodsList(categoryId, groupId, parentGroupId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Calls the unpaged remoteApi.getAgreementList with parentGroupId before groupId.
     * fetchAgreementList is the paged variant.
     */
    @Override
    public Observable<AgreementListRes> fetchAgreementListAlt(final String token, final int parentGroupId, final int groupId) {
        return Observable.create(new Observable.OnSubscribe<AgreementListRes>() {
            @Override
            public void call(Subscriber<? super AgreementListRes> subscriber) {
                try {
                    AgreementListRes res = remoteApi.getAgreementList(token, parentGroupId, groupId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Takes no arguments. Each subscription issues a fresh category request; nothing is cached.
     */
    @Override
    public Observable<CategoryRes> fetchCategories() {
        return Observable.create(new Observable.OnSubscribe<CategoryRes>() {
            @Override
            public void call(Subscriber<? super CategoryRes> subscriber) {
                try {
                    CategoryRes res = remoteApi.getCategories();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * logs must already be serialized by the caller, because it is sent as one string.
     */
    @Override
    public Observable<TaskFinishBatchUploadRes> uploadTaskFinish(final String token, final String logs) {
        return Observable.create(new Observable.OnSubscribe<TaskFinishBatchUploadRes>() {
            @Override
            public void call(Subscriber<? super TaskFinishBatchUploadRes> subscriber) {
                try {
                    TaskFinishBatchUploadRes res = remoteApi.uploadTaskFinishLogs(token, logs);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Asynchronous twin of fetchGroupProductsSync. Here a failure reaches onError instead of
     * becoming null.
     */
    @Override
    public Observable<GoodsGroupProductListRes> fetchGroupProducts(final int templateId, final String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupProductListRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupProductListRes> subscriber) {
                try {
                    GoodsGroupProductListRes res = remoteApi.getGoodsGroupProducts(templateId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A no-argument fetch of app categories. The result is emitted as returned.
     */
    @Override
    public Observable<AppCategoryRes> fetchAppCategories() {
        return Observable.create(new Observable.OnSubscribe<AppCategoryRes>() {
            @Override
            public void call(Subscriber<? super AppCategoryRes> subscriber) {
                try {
                    AppCategoryRes res = remoteApi.getAppCategories();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses the uc token for remoteApi.getPrivateSchoolInfo. No session-expiry check.
     */
    @Override
    public Observable<PrivateSchoolInfoRes> fetchPrivateSchoolInfo(final String ucToken) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolInfoRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolInfoRes> subscriber) {
                try {
                    PrivateSchoolInfoRes res = remoteApi.getPrivateSchoolInfo(ucToken);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Asynchronous form of fetchWeiKePartTasksSync. Exceptions reach onError instead of becoming
     * null.
     */
    @Override
    public Observable<CSWeiKePartTaskListRes> fetchWeiKePartTasks(String ucToken, int chapterId) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKePartTaskListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKePartTaskListRes> subscriber) {
                try {
                    CSWeiKePartTaskListRes res = remoteApi.getWeiKePartTasks(ucToken, chapterId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token and chapter id to remoteApi.getWeiKeKnowledgeCollections and emits the
     * raw response.
     */
    @Override
    public Observable<CSWeiKeKnowledgeCollectionListRes> fetchWeiKeKnowledgeCollections(String ucToken, int chapterId) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeKnowledgeCollectionListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeKnowledgeCollectionListRes> subscriber) {
                try {
                    CSWeiKeKnowledgeCollectionListRes res = remoteApi.getWeiKeKnowledgeCollections(ucToken, chapterId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and returns null after printing any exception.
     */
    @Override
    public GoodsGroupProductListRes fetchGroupProductsSync(int templateId, String ucToken) {
        try {
            return remoteApi.getGoodsGroupProducts(templateId, ucToken);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the token and check-point id through remoteApi.submitStringIntAction. The BaseRes
     * status is left for the subscriber to read.
     */
    @Override
    public Observable<BaseRes> submitStringIntAction(final String token, final int checkPointId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringIntAction(token, checkPointId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A network failure never surfaces as onError here: it is logged and replaced by an empty
     * response. The flatMap stage then either completes without items or emits the saved list.
     * Each resource inside each product list becomes one DBEBook. The row combines the resource's
     * own fields with its parent list's name, type, categories, school and time window, and is
     * tagged with userId. For example, two lists with three and zero resources give three rows,
     * all carrying the first list's product name.
     */
    @Override
    public Observable<List<DBEBook>> loadLocalEbooks(String token, final long userId) {
        return Observable.create(new Observable.OnSubscribe<EBookListRes>() {
            @Override
            public void call(Subscriber<? super EBookListRes> subscriber) {
                try {
                    EBookListRes bookListRes = remoteApi.getEBookList(token);
                    subscriber.onNext(bookListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    // Substitutes a freshly constructed EBookListRes, so the failure flows into
                    // the flatMap below as an ordinary value.
                    subscriber.onNext(new EBookListRes());
                    subscriber.onCompleted();
                }
            }
        }).flatMap(new Func1<EBookListRes, Observable<List<DBEBook>>>() {
            @Override
            public Observable<List<DBEBook>> call(EBookListRes bookListRes) {
                // Stops with an empty stream for a null response, a non-zero status, or a non-null
                // empty data list. A null data list passes this check but yields no e-books
                // further down.
                if (bookListRes == null || (bookListRes.mStatus != null && bookListRes.mStatus.code != 0) || (bookListRes.data != null && bookListRes.data.size() <= 0)) {
                    return Observable.empty();
                }
                List<DBEBook> ebooks = new ArrayList<>();
                if (bookListRes.data != null) {
                    for (EBookListRes.EBookList list : bookListRes.data) {
                        List<EBookListRes.EBookResource> resources = list.resources;
                        if (resources != null && resources.size() > 0) {
                            for (EBookListRes.EBookResource resource : resources) {
                                DBEBook dbeBook = new DBEBook();
                                dbeBook.setBookId(resource.id);
                                dbeBook.setBookName(resource.name);
                                dbeBook.setProductId(resource.productId);
                                dbeBook.setBookConverUrl(resource.frontCover);
                                dbeBook.setBookPublishTime(resource.publishTime);
                                dbeBook.setIsTry(resource.isTry);
                                dbeBook.setBookResourceUrl(resource.resourceVideoUrl);
                                dbeBook.setSort(resource.sort);
                                dbeBook.setProductName(list.name);
                                dbeBook.setBookType(list.type);
                                dbeBook.setFirstCategory(list.firstCategory);
                                dbeBook.setSecondCategory(list.secondCategory);
                                dbeBook.setCategoryId(list.categoryId);
                                dbeBook.setSchId(list.schId);
                                dbeBook.setStartTime(list.startTime);
                                dbeBook.setEndTime(list.endTime);
                                dbeBook.setUserId(userId);
                                ebooks.add(dbeBook);
                            }
                        }
                    }
                }
                // An empty result completes the stream with no onNext, and nothing is written to
                // the database.
                if (ebooks.isEmpty()) {
                    return Observable.empty();
                }
                // The list is saved before it is emitted, so by the time subscribers receive it
                // the rows are already stored for userId.
                StudyDataDao dao = AppHolder2.getInstance().getStudyDataDao();
                dao.saveEBooks(ebooks, userId);
                return Observable.just(ebooks);
            }
        });
    }

    /**
     * Fetches the user's feature flags with the token. No status interpretation.
     */
    @Override
    public Observable<UserFeatureRes> fetchUserFeatures(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserFeatureRes>() {
            @Override
            public void call(Subscriber<? super UserFeatureRes> subscriber) {
                try {
                    UserFeatureRes res = remoteApi.getUserFeatures(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * isRecent is passed as a plain int; this method applies no boolean conversion or default.
     */
    @Override
    public Observable<LiveClassRes> fetchLiveClass(final long classId, final long categoryId, final int isRecent, final String token) {
        return Observable.create(new Observable.OnSubscribe<LiveClassRes>() {
            @Override
            public void call(Subscriber<? super LiveClassRes> subscriber) {
                try {
                    LiveClassRes res = remoteApi.getLiveClassList(classId, categoryId, isRecent, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * On failure, type 1 swallows the exception and emits null followed by onCompleted, while
     * every other type reports onError. Type-1 subscribers must therefore accept a null item.
     */
    @Override
    public Observable<QuestionListRes> fetchQuestionList(@NonNull final String token,final int type,final int status, final int page, final int size) {
        return Observable.create(new ResponseOnSubscribe<QuestionListRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionListRes> subscriber) {
                try {
                    QuestionListRes res = remoteApi.getQuestionList(token,type,status, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    if (type==1) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * Synchronous read of localApi's default index; any exception propagates to the caller.
     */
    @Override
    public IndexRes fetchIndex() {
        return localApi.getDefaultIndex();
    }

    /**
     * Uses -1 as the "no id" sentinel and sends it as null; for example id=-1 gives null while
     * id=0 is sent as 0. Failures print a trace and return null.
     */
    @Override
    public GoodsGroupRes fetchGoodsGroupSimple(String token, int categoryId, int id, int page, int size) {
        try {
            return remoteApi.getGoodsGroups(token, categoryId, id == -1 ? null : Integer.valueOf(id), page, size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * As in fetchUserInfo, the annotation plays no part; the token reaches
     * remoteApi.getUserAnnounce only as an argument.
     */
    @Override
    public Observable<UserAnnounceRes> fetchUserAnnounce(@Query("zaltenex_token") final String token) {
        return Observable.create(new Observable.OnSubscribe<UserAnnounceRes>() {
            @Override
            public void call(Subscriber<? super UserAnnounceRes> subscriber) {
                try {
                    UserAnnounceRes res = remoteApi.getUserAnnounce(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * field and id are forwarded in that order after the token. The call is separate from the
     * category-only fetchNewBanners.
     */
    @Override
    public Observable<NewBannerRes> fetchNewBannersByType(final String token, final int field, final int id) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {
            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    NewBannerRes res = remoteApi.getNewBanners(token, field, id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Activities come from localApi; no argument is needed.
     */
    @Override
    public Observable<ActivityRes> fetchActivities() {
        return Observable.create(new Observable.OnSubscribe<ActivityRes>() {
            @Override
            public void call(Subscriber<? super ActivityRes> subscriber) {
                try {
                    ActivityRes res = localApi.getActivities();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token and category id to remoteApi.getUnitCheckPoints. Errors are passed on
     * unchanged.
     */
    @Override
    public Observable<CSUnitCheckPointListRes> fetchUnitCheckPoints(final String token, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<CSUnitCheckPointListRes>() {
            @Override
            public void call(Subscriber<? super CSUnitCheckPointListRes> subscriber) {
                try {
                    CSUnitCheckPointListRes unitCheckPointRes = remoteApi.getUnitCheckPoints(token, categoryId);
                    subscriber.onNext(unitCheckPointRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the id to remoteApi.getServiceQQList and emits the list response as returned.
     */
    @Override
    public Observable<ServiceQQListRes> fetchServiceQQs(final int id) {
        return Observable.create(new Observable.OnSubscribe<ServiceQQListRes>() {
            @Override
            public void call(Subscriber<? super ServiceQQListRes> subscriber) {
                try {
                    ServiceQQListRes res = remoteApi.getServiceQQList(id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }

            }
        });
    }

    /**
     * The remote method takes id before token, matching this method's parameter order.
     */
    @Override
    public Observable<StudyReportBeanRes> fetchStudyReports(final int id, final String token) {
        return Observable.create(new Observable.OnSubscribe<StudyReportBeanRes>() {
            @Override
            public void call(Subscriber<? super StudyReportBeanRes> subscriber) {
                try {
                    StudyReportBeanRes res = remoteApi.getStudyReport(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Joins the ids with commas and no trailing comma; for example {3, 8, 15} becomes "3,8,15",
     * and an empty array sends "". A failure prints a trace and returns null.
     */
    @Override
    public LessonListRes fetchLessonListByIds(@NonNull int[] ids, @NonNull String token) {
        LessonListRes res = null;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(ids[i]);
        }

        try {
            res = remoteApi.getLessonListByIds(stringBuilder.toString(), token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Two stages. The first reads the homework-template ids for one group. The second fetches
     * those homeworks and the user's answer details, attaches each answer to its topic, and saves
     * each homework under taskId and groupId. Errors in the second stage are only logged, so the
     * stream may emit null or a partly filled response instead of failing.
     */
    @Override
    public Observable<HomeworkListRes> fetchHomeworkByCount(final String token, final long taskId, int groupId) {
        // The same string is the request parameter and the key looked up in the returned map, so
        // the server must key the map by exactly this text; for example group 12 is requested and
        // read back as "12".
        final String groupIdStr = String.valueOf(groupId);
        return Observable.create(new Observable.OnSubscribe<HomeworkIdsRes>() {
            @Override
            public void call(Subscriber<? super HomeworkIdsRes> subscriber) {
                try {
                    HomeworkIdsRes res = remoteApi.getHomeworkIds(groupIdStr);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<HomeworkIdsRes, Observable<HomeworkListRes>>() {
            @Override
            public Observable<HomeworkListRes> call(HomeworkIdsRes homeworkIdsRes) {
                HomeworkListRes res = null;
                if (homeworkIdsRes != null && homeworkIdsRes.data != null && homeworkIdsRes.data.size() > 0) {
                    // A missing key or an empty list skips both fetches, and null is emitted.
                    List<Long> templateIds = homeworkIdsRes.data.get(groupIdStr);
                    if (templateIds != null && templateIds.size() > 0) {
                        long[] ids = new long[templateIds.size()];
                        for (int i = 0; i < templateIds.size(); i++) {
                            ids[i] = templateIds.get(i);
                        }
                        // Turns the list into a comma-joined string, for example [101, 102] into
                        // "101,102". The same string feeds both the homework list and the
                        // answer-detail request.
                        String str = StringUtils.join(",", ids);
                        try {
                            res = remoteApi.getHomeworkList(token, str);
                            QuestionAnswerDetailRes questionAnswerDetailRes = remoteApi.getQuestionAnswerDetails(token, str);
                            if (questionAnswerDetailRes.data != null) {
                                nextEntry:
                                for (Map.Entry<String, QuestionAnswerDetail> entry : questionAnswerDetailRes.data.entrySet()) {
                                    // The map key is the topic id; a non-numeric key throws here,
                                    // is caught below, and ends matching before anything is saved.
                                    long index = Long.valueOf(entry.getKey());
                                    QuestionAnswerDetail qas = entry.getValue();
                                    for (Homework homework : res.data) {
                                        if (homework.topicList != null) {
                                            for (Homework.Topic topic : homework.topicList) {
                                                // A detail is attached only when both the topic id
                                                // and the question id agree. The labelled continue
                                                // stops after the first such topic, so one answer
                                                // never attaches to two topics.
                                                if (topic.id == index && topic.qId == qas.question_id) {
                                                    topic.questionAnswerDetail = qas;
                                                    continue nextEntry;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Saving after attachment means the stored rows include the matched
                            // answer details.
                            for (Homework homework : res.data) {
                                AppHolder2.getInstance().getStudyDataDao().saveHomework(homework, taskId, groupId);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "", e);
                        }
                    }
                } else {
                    Observable.just(null);
                }

                // Emits whatever res holds: null when no ids were found or the first fetch failed,
                // otherwise the possibly annotated list.
                return Observable.just(res);
            }
        });
    }

    /**
     * Three stages. The first fetches the lesson detail and lets only status 0 through. The second
     * decodes the draft field. The third merges the lesson with the local database and fetches
     * homework ids for its paragraphs. The result is a LessonDetailWrapper holding the stored
     * lesson and, when available, the paragraph-to-homework map.
     */
    @Override
    public Observable<LessonDetailWrapper> fetchTaskStatus(final String token, final long oldLessonId, final long userId, final int newLessonId) {
        return Observable.create(new Observable.OnSubscribe<LessonDetailRes>() {
            @Override
            public void call(Subscriber<? super LessonDetailRes> subscriber) {
                try {
                    // newLessonId 0 is sent as null, and the last argument is always 1. A null
                    // response throws at the status read below and reaches onError.
                    LessonDetailRes res = remoteApi.getLessonDetailByLessonId(token, oldLessonId, newLessonId == 0 ? null : Integer.valueOf(newLessonId), Integer.valueOf(1));
                    if (rejectIfExpired(res, subscriber)) {
                        return;
                    }
                    if (res.mStatus.code == 0) {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    } else {
                        // Non-zero statuses other than 40042 become CodeMessageException, carrying
                        // the server's code and message, so later stages only ever see code 0.
                        subscriber.onError(new CodeMessageException(res.mStatus.code, res.mStatus.msg));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .map(new Func1<LessonDetailRes, LessonDetailRes>() {
                    @Override
                    public LessonDetailRes call(LessonDetailRes lessonDetailRes) {
                        try {
                            if (lessonDetailRes != null && lessonDetailRes.isSuccessful()) {
                                String draft = lessonDetailRes.data.getDraft();
                                if (!TextUtils.isEmpty(draft)) {
                                    // Replaces the stored draft with the payload extracted by
                                    // fetchJsonpPayload. If extraction throws, the trace is
                                    // printed and the response passes on with its draft unchanged.
                                    lessonDetailRes.data.setDraft(HtmlUtils2.fetchJsonpPayload(draft));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return lessonDetailRes;
                    }
                })
                .flatMap(new Func1<LessonDetailRes, Observable<LessonDetailWrapper>>() {
                    @Override
                    public Observable<LessonDetailWrapper> call(LessonDetailRes res) {
                        LessonDetailWrapper wrapper = new LessonDetailWrapper();
                        HomeworkIdsRes homeworkIdsRes = null;
                        StudyDataDao dao = AppHolder2.getInstance().getStudyDataDao();
                        DBLesson dbLesson = dao.getLesson(oldLessonId, userId);
                        // When the lesson is already stored for this user, its local row id and
                        // is_prestudy flag override the server's values. Otherwise the server
                        // lesson is inserted and takes the generated id, so later saves target the
                        // same row.
                        if (dbLesson != null) {
                            res.data.setId(dbLesson.getId());
                            res.data.setIs_prestudy(dbLesson.getIs_prestudy());
                        } else {
                            res.data.setUserId(userId);
                            long id = AppDatabase.getInstance().getLessonDao().insert(res.data);
                            res.data.setId(id);
                        }
                        wrapper.lesson = res.data;
                        if (res.data.paragraphs != null && res.data.paragraphs.size() > 0) {
                            Collections.sort(res.data.paragraphs, new Comparator<Paragraph>() {
                                @Override
                                public int compare(Paragraph p, Paragraph p2) {
                                    // Orders paragraphs by ascending point; for example points 30,
                                    // 5 and 12 sort to 5, 12, 30 before the ids are collected.
                                    return Integer.valueOf(p.point).intValue() - Integer.valueOf(p2.point).intValue();
                                }
                            });

                            StringBuilder builder = new StringBuilder();
                            for (Paragraph p : res.data.paragraphs) {
                                builder.append(p.id).append(",");
                            }
                            // Drops the trailing comma, for example "4,9,2," becomes "4,9,2". The
                            // list is known to be non-empty here, so the builder always ends in a
                            // comma.
                            builder.deleteCharAt(builder.length() - 1);
                            try {
                                homeworkIdsRes = remoteApi.getParagraphHomeworkIds(oldLessonId, builder.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If the paragraph lookup failed, homeworkIds stays unset but the
                            // wrapper is still emitted with the lesson.
                            if (homeworkIdsRes != null) {
                                wrapper.homeworkIds = homeworkIdsRes.data;
                            }
                        }
                        return Observable.just(wrapper);
                    }
                });
    }

    /**
     * id and status are forwarded with the token; which plan states status selects is decided by
     * the server.
     */
    @Override
    public Observable<StudyPlanRes> fetchStudyPlan(final String token, final int id, final int status) {
        return Observable.create(new Observable.OnSubscribe<StudyPlanRes>() {
            @Override
            public void call(Subscriber<? super StudyPlanRes> subscriber) {
                try {
                    StudyPlanRes res = remoteApi.getStudyPlan(token, id, status);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Synchronous twin of fetchGoodsEvaluates: any exception is dropped silently and null
     * returned.
     */
    @Override
    public GoodsEvaluateListRes fetchGoodsEvaluatesSync(int goodsId, int page, int size) {
        try {
            return remoteApi.getGoodsEvaluates(goodsId, page, size);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches per-category totals for the token's user. The response is not inspected.
     */
    @Override
    public Observable<CSCategoryTotalBeanListRes> fetchCategoryTotals(final String token) {
        return Observable.create(new Observable.OnSubscribe<CSCategoryTotalBeanListRes>() {
            @Override
            public void call(Subscriber<? super CSCategoryTotalBeanListRes> subscriber) {
                try {
                    CSCategoryTotalBeanListRes res = remoteApi.getCategoryTotals(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The remote method takes id first, then token, as here.
     */
    @Override
    public Observable<CloudStudyReportBeanListRes> fetchCloudStudyReports(final int id, final String token) {
        return Observable.create(new Observable.OnSubscribe<CloudStudyReportBeanListRes>() {
            @Override
            public void call(Subscriber<? super CloudStudyReportBeanListRes> subscriber) {
                try {
                    CloudStudyReportBeanListRes res = remoteApi.getCloudStudyReports(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards id and token to remoteApi.getTabScheduleLives and emits the response.
     */
    @Override
    public Observable<TabScheduleLiveDetailListRes> fetchTabScheduleLives(final int id, final String token) {
        return Observable.create(new Observable.OnSubscribe<TabScheduleLiveDetailListRes>() {
            @Override
            public void call(Subscriber<? super TabScheduleLiveDetailListRes> subscriber) {
                try {
                    TabScheduleLiveDetailListRes res = remoteApi.getTabScheduleLives(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Token-only form; fetchRecentLives below narrows the same data by a time window and category.
     */
    @Override
    public Observable<RecentLiveListRes> fetchRecentLivesByToken(final String token) {
        return Observable.create(new Observable.OnSubscribe<RecentLiveListRes>() {
            @Override
            public void call(Subscriber<? super RecentLiveListRes> subscriber) {
                try {
                    RecentLiveListRes res = remoteApi.getRecentLives(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Only the class id is sent; no token accompanies this request.
     */
    @Override
    public Observable<NewLessonListRes> fetchNewLessons(final int classId) {
        return Observable.create(new Observable.OnSubscribe<NewLessonListRes>() {
            @Override
            public void call(Subscriber<? super NewLessonListRes> subscriber) {
                try {
                    NewLessonListRes res = remoteApi.getNewLessons(classId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The int type precedes the token, as in the remote signature.
     */
    @Override
    public Observable<BaseRes> submitIntStringFlag(final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntStringFlag(type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * source is forwarded as given to remoteApi.getWeiKeChapters.
     */
    @Override
    public Observable<CSWeiKeChapterListRes> fetchWeiKeChapters(final String token, final int source) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeChapterListRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeChapterListRes> subscriber) {
                try {
                    CSWeiKeChapterListRes res = remoteApi.getWeiKeChapters(token, source);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Wraps remoteApi.getShareInfo and emits its response unchanged.
     */
    @Override
    public Observable<ShareInfoRes> fetchShareInfo(final String token, final String id) {
        return Observable.create(new Observable.OnSubscribe<ShareInfoRes>() {
            @Override
            public void call(Subscriber<? super ShareInfoRes> subscriber) {
                try {
                    ShareInfoRes res = remoteApi.getShareInfo(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Emits a BooleanRes whose flag value is left to the subscriber to read.
     */
    @Override
    public Observable<BooleanRes> fetchBooleanFlag(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<BooleanRes>() {
            @Override
            public void call(Subscriber<? super BooleanRes> subscriber) {
                try {
                    BooleanRes res = remoteApi.getBooleanFlag(token, id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Reads the user's exam subscription record with the token alone.
     */
    @Override
    public Observable<SubscribeExamInfoRes> fetchSubscribeExamInfo(final String token) {
        return Observable.create(new Observable.OnSubscribe<SubscribeExamInfoRes>() {
            @Override
            public void call(Subscriber<? super SubscribeExamInfoRes> subscriber) {
                try {
                    SubscribeExamInfoRes res = remoteApi.getSubscribeExamInfo(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, id and sign string in that order.
     */
    @Override
    public Observable<PhaseRes> fetchPhases(final String token, final int id, final String sineSign) {
        return Observable.create(new Observable.OnSubscribe<PhaseRes>() {
            @Override
            public void call(Subscriber<? super PhaseRes> subscriber) {
                try {
                    PhaseRes res = remoteApi.getPhases(token, id, sineSign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Stage data for one phase, keyed by phaseId and the sign string.
     */
    @Override
    public Observable<StageDataBeanRes> fetchStageData(final String token, final int phaseId, final String sineSign) {
        return Observable.create(new Observable.OnSubscribe<StageDataBeanRes>() {
            @Override
            public void call(Subscriber<? super StageDataBeanRes> subscriber) {
                try {
                    StageDataBeanRes res = remoteApi.getStageData(token, phaseId, sineSign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Hot keywords need no arguments; each subscription refetches them.
     */
    @Override
    public Observable<SearchHotKeywordRes> fetchHotKeywords() {
        return Observable.create(new Observable.OnSubscribe<SearchHotKeywordRes>() {
            @Override
            public void call(Subscriber<? super SearchHotKeywordRes> subscriber) {
                try {
                    SearchHotKeywordRes res = remoteApi.getHotKeywords();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The int user id goes before the token, matching remoteApi.submitIntString.
     */
    @Override
    public Observable<BaseRes> submitIntString(final int userId, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntString(userId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A no-argument category-group fetch; errors go to onError.
     */
    @Override
    public Observable<CategoryGroupRes> fetchCategoryGroups() {
        return Observable.create(new Observable.OnSubscribe<CategoryGroupRes>() {
            @Override
            public void call(Subscriber<? super CategoryGroupRes> subscriber) {
                try {
                    CategoryGroupRes res = remoteApi.getCategoryGroups();
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All four arguments go to remoteApi.getPhaseDetail in the order received.
     */
    @Override
    public Observable<PhaseDetailRes> fetchPhaseDetail(final String token, final int goodsId, final int id, final String sign) {
        return Observable.create(new Observable.OnSubscribe<PhaseDetailRes>() {
            @Override
            public void call(Subscriber<? super PhaseDetailRes> subscriber) {
                try {
                    PhaseDetailRes res = remoteApi.getPhaseDetail(token, goodsId, id, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token to remoteApi.getSignStatus. No 40042 check is applied.
     */
    @Override
    public Observable<UserSignStatusRes> fetchSignStatus(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserSignStatusRes>() {
            @Override
            public void call(Subscriber<? super UserSignStatusRes> subscriber) {
                try {
                    UserSignStatusRes res = remoteApi.getSignStatus(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Asynchronous counterpart of fetchGoodsEvaluatesSync. Failures reach onError here instead of
     * being hidden as null.
     */
    @Override
    public Observable<GoodsEvaluateListRes> fetchGoodsEvaluates(int goodsId, int page, int size) {
        return Observable.create(new Observable.OnSubscribe<GoodsEvaluateListRes>() {
            @Override
            public void call(Subscriber<? super GoodsEvaluateListRes> subscriber) {
                try {
                    GoodsEvaluateListRes res = remoteApi.getGoodsEvaluates(goodsId, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards goodsId, id, categoryId and token positionally to remoteApi.getProductSpecTypes.
     */
    @Override
    public Observable<ProductSpecTypeBeanListRes> fetchProductSpecTypes(int goodsId, int id, int categoryId, String token) {
        return Observable.create(new Observable.OnSubscribe<ProductSpecTypeBeanListRes>() {
            @Override
            public void call(Subscriber<? super ProductSpecTypeBeanListRes> subscriber) {
                try {
                    ProductSpecTypeBeanListRes res = remoteApi.getProductSpecTypes(goodsId, id, categoryId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Schedule for one goods id; no token is sent.
     */
    @Override
    public Observable<GoodsAllScheduleRes> fetchAllSchedule(final int goodsId) {
        return Observable.create(new Observable.OnSubscribe<GoodsAllScheduleRes>() {
            @Override
            public void call(Subscriber<? super GoodsAllScheduleRes> subscriber) {
                try {
                    GoodsAllScheduleRes res = remoteApi.getAllSchedule(goodsId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * numberDate is a preformatted string that this method does not parse; note its position
     * before categoryId, the reverse of fetchTodayTotalTask.
     */
    @Override
    public Observable<DayTotalTasksRes> fetchDayTotalTasks(final String token, final String numberDate, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<DayTotalTasksRes>() {
            @Override
            public void call(Subscriber<? super DayTotalTasksRes> subscriber) {
                try {
                    DayTotalTasksRes res = remoteApi.getDayTotalTasks(token, numberDate, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, check point and category to remoteApi.getCheckPointWeiKeTasks.
     */
    @Override
    public Observable<CheckPointLessonWeiKeTaskRes> fetchCheckPointWeiKeTasks(final String token, final int checkPointId, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<CheckPointLessonWeiKeTaskRes>() {
            @Override
            public void call(Subscriber<? super CheckPointLessonWeiKeTaskRes> subscriber) {
                try {
                    CheckPointLessonWeiKeTaskRes res = remoteApi.getCheckPointWeiKeTasks(token, checkPointId, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same shape as submitIntLongActionAlt; the two differ only in which remote method receives
     * the four values.
     */
    @Override
    public Observable<BaseRes> submitIntLongAction(final int goodsId, final long fromTime, final int pageSize, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntLongAction(goodsId, fromTime, pageSize, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Counterpart of submitIntLongAction with identical argument handling.
     */
    @Override
    public Observable<BaseRes> submitIntLongActionAlt(final int goodsId, final long fromTime, final int pageSize, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntLongActionAlt(goodsId, fromTime, pageSize, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All twelve values are forwarded in order without conversion or defaults, so the caller is
     * responsible for units and sentinel values.
     */
    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(final String token, final int id, final long sumId, final int parentType, final int chapterId, final long point,
                                                    final long watchTime, final int playTime, final int checkPointId, final int source, final long createTime, final String markJson) {
        return Observable.create(new Observable.OnSubscribe<SaveVideoLogRes>() {
            @Override
            public void call(Subscriber<? super SaveVideoLogRes> subscriber) {
                try {
                    SaveVideoLogRes res = remoteApi.saveVideoLog(token, id, sumId, parentType, chapterId, point, watchTime, playTime, checkPointId, source, createTime, markJson);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged agreement list. fetchDetailInfo calls the same remote method with templateId 0 and
     * mode 1000.
     */
    @Override
    public Observable<AgreementListRes> fetchAgreementList(final String token, final int parentTemplateId, final int templateId, final int mode) {
        return Observable.create(new Observable.OnSubscribe<AgreementListRes>() {
            @Override
            public void call(Subscriber<? super AgreementListRes> subscriber) {
                try {
                    AgreementListRes res = remoteApi.getAgreementListPaged(token, parentTemplateId, templateId, mode);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of fetchGoodsGroupSimple; it uses the same -1-to-null rule for id, but
     * errors reach onError.
     */
    @Override
    public Observable<GoodsGroupRes> fetchGoodsGroupExtended(final String token, final int categoryId, final int id, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    GoodsGroupRes res = remoteApi.getGoodsGroups(token, categoryId, id == -1 ? null : Integer.valueOf(id), page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards four values in order to remoteApi.getMaterialGroups and emits the result.
     */
    @Override
    public Observable<MaterialGroupBeanListRes> fetchMaterialGroups(final int id, final int goodsId, final int categoryId, final String sign) {
        return Observable.create(new Observable.OnSubscribe<MaterialGroupBeanListRes>() {
            @Override
            public void call(Subscriber<? super MaterialGroupBeanListRes> subscriber) {
                try {
                    MaterialGroupBeanListRes res = remoteApi.getMaterialGroups(id, goodsId, categoryId, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Page and size come before the category id in the remote call, mirroring this signature.
     */
    @Override
    public Observable<AppListRes> fetchAppList(final String token, final int page, final int size, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<AppListRes>() {
            @Override
            public void call(Subscriber<? super AppListRes> subscriber) {
                try {
                    AppListRes res = remoteApi.getAppList(token, page, size, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A null or "" imgUrl selects the endpoint without an image; anything else, even whitespace,
     * selects the image variant. Both calls pass the platform string "android".
     */
    @Override
    public Observable<QuestionAddRes> addQuestion(@NonNull final String token, final int lessonId, final int categoryId, @NonNull final String title, @NonNull final String content, @Nullable final String imgUrl) {
        return Observable.create(new ResponseOnSubscribe<QuestionAddRes>() {
            @Override
            public void doSubscribe(Subscriber<? super QuestionAddRes> subscriber) {
                try {
                    QuestionAddRes res;
                    if (imgUrl == null || imgUrl.equals("")) {
                        res = remoteApi.addQuestion(token, lessonId, categoryId, title, content, "android");
                    } else {
                        res = remoteApi.addQuestionWithImage(token, lessonId, categoryId, title, content, imgUrl, "android");
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the token, id and category id through remoteApi.submitStringInts.
     */
    @Override
    public Observable<BaseRes> submitStringInts(final String token, final int id, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringInts(token, id, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Collects three results into one CourseServiceResult. The course services are required, the
     * sign-services entrance is optional, and the agreements are required. It emits once at the
     * end, or fails with the first error recorded. For example, services code 0, entrance throws,
     * agreements code 0 emits services and agreements without entrance info.
     */
    @Override
    public Observable<CourseServiceResult> fetchDetailInfo(final int fgoodsId, final int fcategoryId, final long version, final int sign, final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseServiceResult>() {
            @Override
            public void call(Subscriber<? super CourseServiceResult> subscriber) {
                CourseServiceResult courseServiceResult = new CourseServiceResult();
                CourseServiceBeanRes courseServiceBeanRes;
                Exception error = null;
                try {
                    courseServiceBeanRes = remoteApi.getCourseServices(fgoodsId, fcategoryId, version, sign, token);
                    // A null response records no error and leaves services unset. Code 40042
                    // becomes AppErrorCodes, and any other non-zero code is neither stored nor
                    // treated as an error.
                    if (courseServiceBeanRes != null) {
                        if (courseServiceBeanRes.mStatus.code == 0) {
                            courseServiceResult.setCourseServices(courseServiceBeanRes.data);
                        } else if (courseServiceBeanRes.mStatus.code == 40042) {
                            error = new AppErrorCodes();
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                if (error == null) {
                    try {
                        // A Retrofit call executed synchronously on this subscription's thread.
                        // Every failure here is only printed and never sets error, so the entrance
                        // info is optional.
                        SignServicesEntranceInfoRes entranceInfoRes = AppHolder2.getInstance().getOrderService()
                                .getSignServicesEntranceInfo(token, fgoodsId, version).execute().body();
                        if (entranceInfoRes != null && entranceInfoRes.isSuccessful()) {
                            SignServicesEntranceInfoRes.SignServicesEntranceInfo signServicesEntranceInfo = entranceInfoRes.getData();
                            if (signServicesEntranceInfo != null) {
                                courseServiceResult.setSignServicesEntranceInfo(signServicesEntranceInfo);
                            }
                            // Logs the entrance data, null included, under the literal tag "TAG".
                            Log.e("TAG","ServerApiOkClientImpl call SignServicesEntranceInfoRes.SignServicesEntranceInfo data:" + signServicesEntranceInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (error == null) {
                    try {
                        // Runs only if no error has been recorded yet, which makes the three steps
                        // short-circuit in order.
                        AgreementListRes agreementListRes = remoteApi.getAgreementListPaged(token, fgoodsId, 0, 1000);
                        if (agreementListRes != null) {
                            if (agreementListRes.mStatus.code == 0) {
                                courseServiceResult.setAgreements(agreementListRes.data);
                            } else if (agreementListRes.mStatus.code == 40042) {
                                error = new AppErrorCodes();
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                }
                if (error == null) {
                    subscriber.onNext(courseServiceResult);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(error);
                }
            }
        });
    }

    @Override
    public Observable<GiftCouponBeanRes> fetchGiftCoupons(int categoryId) {
        return Observable.create(new Observable.OnSubscribe<GiftCouponBeanRes>() {
            @Override
            public void call(Subscriber<? super GiftCouponBeanRes> subscriber) {
                try {
                    GiftCouponBeanRes res = remoteApi.getGiftCoupons(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The empty-input check happens when this method is called, not on subscription, and yields an
     * Observable of null without any request. Otherwise the ids are joined with commas; for
     * example (4, 7) becomes "4,7".
     */
    @Override
    public Observable<HomeworkIdsRes> fetchHomeworkIds(int... groupIds) {
        if (groupIds.length == 0) return Observable.just(null);
        return Observable.create(new Observable.OnSubscribe<HomeworkIdsRes>() {
            @Override
            public void call(Subscriber<? super HomeworkIdsRes> subscriber) {
                try {
                    HomeworkIdsRes res = remoteApi.getHomeworkIds(StringUtils.join(",", groupIds));
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * An exception is swallowed and the stream just completes, so onCompleted without a prior
     * onNext means the upload threw.
     */
    @Override
    public Observable<VideoLogBatchUploadRes> uploadVideoLogs(final String token, final String logs) {
        return Observable.create(new Observable.OnSubscribe<VideoLogBatchUploadRes>() {
            @Override
            public void call(Subscriber<? super VideoLogBatchUploadRes> subscriber) {
                try {
                    VideoLogBatchUploadRes res = remoteApi.uploadVideoLogs(token, logs);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Forwards the token, sign and category id to remoteApi.getCategoryPhases.
     */
    @Override
    public Observable<CSCategoryPhaseListBeanRes> fetchCategoryPhases(final String token, final String sign, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<CSCategoryPhaseListBeanRes>() {
            @Override
            public void call(Subscriber<? super CSCategoryPhaseListBeanRes> subscriber) {
                try {
                    CSCategoryPhaseListBeanRes res = remoteApi.getCategoryPhases(token, sign, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Home activities for one id, with the token forwarded.
     */
    @Override
    public Observable<HomePageActivityRes> fetchHomeActivities(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<HomePageActivityRes>() {
            @Override
            public void call(Subscriber<? super HomePageActivityRes> subscriber) {
                try {
                    HomePageActivityRes res = remoteApi.getHomePageActivities(token, id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paging, type, ordering and direction flags are all forwarded as received; no defaults are
     * applied here.
     */
    @Override
    public Observable<RecentTaskRes> fetchRecentTasks(final String token, final int page, final int size, final int type, final int orderBy, final int asc, final String sign) {
        return Observable.create(new Observable.OnSubscribe<RecentTaskRes>() {
            @Override
            public void call(Subscriber<? super RecentTaskRes> subscriber) {
                try {
                    RecentTaskRes res = remoteApi.getRecentTasks(token, page, size, type, orderBy, asc, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Task info is paged by page and size under one group id.
     */
    @Override
    public Observable<CSWeiKeTaskInfoRes> fetchWeiKeTaskInfo(final String token, final int groupId, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<CSWeiKeTaskInfoRes>() {
            @Override
            public void call(Subscriber<? super CSWeiKeTaskInfoRes> subscriber) {
                try {
                    CSWeiKeTaskInfoRes res = remoteApi.getWeiKeTaskInfo(token, groupId, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards paging values and the id to remoteApi.getHomeLives.
     */
    @Override
    public Observable<HomeLiveListRes> fetchHomeLives(final String token, final int page, final int size, final int id) {
        return Observable.create(new Observable.OnSubscribe<HomeLiveListRes>() {
            @Override
            public void call(Subscriber<? super HomeLiveListRes> subscriber) {
                try {
                    HomeLiveListRes res = remoteApi.getHomeLives(token, page, size, id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The remote call takes id, then token, then sign.
     */
    @Override
    public Observable<LastLearnUnitTaskRes> fetchLastLearnUnit(final int id, final String token, final String sign) {
        return Observable.create(new Observable.OnSubscribe<LastLearnUnitTaskRes>() {
            @Override
            public void call(Subscriber<? super LastLearnUnitTaskRes> subscriber) {
                try {
                    LastLearnUnitTaskRes res = remoteApi.getLastLearnUnitTask(id, token, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of fetchKnowledgeDownloadListSync; errors reach onError instead of becoming
     * null.
     */
    @Override
    public Observable<CSChapterKnowledgeListDownloadListRes> fetchKnowledgeDownloadList(final String token, final int chapterId) {
        return Observable.create(new Observable.OnSubscribe<CSChapterKnowledgeListDownloadListRes>() {
            @Override
            public void call(Subscriber<? super CSChapterKnowledgeListDownloadListRes> subscriber) {
                try {
                    CSChapterKnowledgeListDownloadListRes res = remoteApi.getChapterKnowledgeDownloadList(token, chapterId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Only the token is needed to read the most recent goods video log.
     */
    @Override
    public Observable<LastUserGoodsVideoLogRes> fetchLastVideoLog(final String token) {
        return Observable.create(new Observable.OnSubscribe<LastUserGoodsVideoLogRes>() {
            @Override
            public void call(Subscriber<? super LastUserGoodsVideoLogRes> subscriber) {
                try {
                    LastUserGoodsVideoLogRes res = remoteApi.getLastUserGoodsVideoLog(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Fetches homeworks and answer details for the given ids, attaches each detail to its first
     * matching topic, and saves the homeworks under lessonId and groupId. Any exception, including
     * one during saving, ends in onError even though some rows may already be stored. An empty id
     * list yields an Observable of null without a request.
     */
    @Override
    public Observable<HomeworkListRes> fetchHomeworkListByIdsShort(@NonNull final String token, long lessonId, long groupId, long... groupIds) {
        if (groupIds.length == 0) return Observable.just(null);
        final String ids = StringUtils.join(",", groupIds);
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    HomeworkListRes res = remoteApi.getHomeworkList(token, ids);
                    QuestionAnswerDetailRes questionAnswerDetailRes = remoteApi.getQuestionAnswerDetails(token, ids);
                    if (questionAnswerDetailRes.data != null) {
                        nextEntry:
                        for (Map.Entry<String, QuestionAnswerDetail> entry : questionAnswerDetailRes.data.entrySet()) {
                            long index = Long.valueOf(entry.getKey());
                            QuestionAnswerDetail qas = entry.getValue();
                            for (Homework homework : res.data) {
                                if (homework.topicList != null) {
                                    for (Homework.Topic topic : homework.topicList) {
                                        if (topic.id == index && topic.qId == qas.question_id) {
                                            topic.questionAnswerDetail = qas;
                                            continue nextEntry;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    for (Homework homework : res.data) {
                        AppHolder2.getInstance().getStudyDataDao().saveHomework(homework, lessonId, groupId);
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits a paper, then reads the answer details for the new answer record. If the submit
     * returns no data, it emits null instead of failing. The returned userAnswerId is parsed with
     * Long.valueOf and stamped onto the result so callers can refer back to the record.
     */
    @Deprecated
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetailsV2(final String token, final int taskId, final int groupId, final int taskType, long startTime, long endTime,
                                                                                  final String answerList, final int id, final int sourceId, final int status, final long type,
                                                                                  long... chapterIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    // The answer-list string is sent as-is, after a fixed 0 and before type.
                    CSProPaperSubmitResultRes resultRes = remoteApi.submitProPaperV2(token, taskId, groupId, taskType, startTime, endTime, answerList, 0, type);
                    if (resultRes != null && resultRes.data != null) {
                        long userAnswerId = Long.valueOf(resultRes.data.userAnswerId);
                        String ida = StringUtils.join(",", chapterIds);
                        // chapterIds are comma-joined, for example (2, 5) gives "2,5", and the
                        // method's id is the last argument.
                        PaperQuestionAnswerDetailListRes paperQuestionAnswerDetailListRes = remoteApi.getPaperQuestionAnswerDetails(userAnswerId, ida, token, id);
                        paperQuestionAnswerDetailListRes.userAnswerId = userAnswerId;
                        subscriber.onNext(paperQuestionAnswerDetailListRes);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Synchronous and silent: any exception is dropped and null returned.
     */
    @Override
    public GoodsGroupMultiSpecificationBeanRes fetchMultiSpecGroupByMode(int groupId, String token, boolean isChecked, int templateId) {
        GoodsGroupMultiSpecificationBeanRes res = null;
        try {
            res = remoteApi.getMultiSpecGoodsGroup(groupId, token, isChecked, templateId);
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Forwards the id and token to remoteApi.getMaterialLessonDetail.
     */
    @Override
    public Observable<MaterialLessonDetailRes> fetchMaterialLesson(final int id, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialLessonDetailRes>() {
            @Override
            public void call(Subscriber<? super MaterialLessonDetailRes> subscriber) {
                try {
                    MaterialLessonDetailRes res = remoteApi.getMaterialLessonDetail(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Returns the raw course-service response. Unlike fetchDetailInfo, it maps neither 40042 nor
     * other status codes to errors.
     */
    @Override
    public Observable<CourseServiceBeanRes> fetchCourseServices(final int goodsId, final int categoryId, final long userId,final int sign, final String token) {
        return Observable.create(new Observable.OnSubscribe<CourseServiceBeanRes>() {
            @Override
            public void call(Subscriber<? super CourseServiceBeanRes> subscriber) {
                try {
                    CourseServiceBeanRes res = remoteApi.getCourseServices(goodsId, categoryId, userId, sign, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the long id and token through remoteApi.submitLongString.
     */
    @Override
    public Observable<BaseRes> submitLongStr(final long id, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitLongString(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Synchronous form of fetchGoodsInfo. It returns null on exception, on a null response or on a
     * non-zero status, and treats a missing status as success. For example, three new and five old
     * lessons produce two models and eight merged lessons saved together.
     */
    @Override
    public GoodsInfo fetchGoodsInfoAlt(int goodsId, int categoryId, int gId, String token, long version) {
        GoodsInfo goodsInfo = null;
        LessonAllListRes lessonAllListRes;
        try {
            lessonAllListRes = remoteApi.getAllLessons(token, goodsId, false);
            if (lessonAllListRes == null) {
                return goodsInfo;
            }
        } catch (Exception e) {
            return goodsInfo;
        }
        // Rebuilds the lists from the server response. Each model's lessons are replaced by
        // dao.mergeLocalLessons before saving, so what is stored and returned are the merged
        // database entities.
        if (lessonAllListRes.mStatus == null || lessonAllListRes.mStatus.code == 0) {
            goodsInfo = new GoodsInfo();
            List<LessonListModel> lessonListModels = new ArrayList<>(2);
            if (lessonAllListRes.data != null) {
                LastLearnLesson lastLearnLesson = lessonAllListRes.data.lastLearnLesson;
                if (lastLearnLesson != null) {
                    goodsInfo.lastLesson = lastLearnLesson.lastLesson;
                }
                LessonListHeaderCourseInfo headerCourseInfo = lessonAllListRes.data.course;
                if (headerCourseInfo != null) {
                    goodsInfo.courseInfo = headerCourseInfo;
                }
            }
            // New lessons (type 1) are added before old ones (type 0), which fixes the order of
            // models in the result and of rows in the save.
            if (lessonAllListRes.hasNewLesson()) {
                LessonListModel lessonListModel = new LessonListModel();
                lessonListModel.setType(1);
                // Reads data without a null check, so this branch needs hasNewLesson() to be false
                // whenever data is null; the same holds for hasOldLesson() below.
                lessonListModel.setLessons(lessonAllListRes.data.newLessons);
                lessonListModels.add(lessonListModel);
            }
            if (lessonAllListRes.hasOldLesson()) {
                LessonListModel lessonListModel = new LessonListModel();
                lessonListModel.setType(0);
                lessonListModel.setLessons(lessonAllListRes.data.oldLessons);
                lessonListModels.add(lessonListModel);
            }

            // With neither list present, the GoodsInfo carries an empty list and nothing is saved.
            if (lessonListModels.isEmpty()) {
                goodsInfo.lessonListModels = lessonListModels;
                return goodsInfo;
            }

            StudyDataDao dao = AppHolder2.getInstance().getStudyDataDao();
            for (LessonListModel model : lessonListModels) {
                List<DBLesson> dbLessons = dao.mergeLocalLessons(model.getLessons(), goodsId, version, model.getType());
                model.setLessons(dbLessons);
            }
            List<DBLesson> dbLessons = new ArrayList<>();
            for (LessonListModel model : lessonListModels) {
                dbLessons.addAll(model.getLessons());
            }
            // One save covers both lists with goodsId, categoryId, gId and version, after every
            // model has been merged.
            dao.saveLessons(dbLessons, goodsId, categoryId, gId, version);
            goodsInfo.lessonListModels = lessonListModels;
        }
        return goodsInfo;
    }

    /**
     * Order detail by id for the token's user, emitted unmodified.
     */
    @Override
    public Observable<OrderDetailRes> fetchOrderDetail(final String token, final long orderId) {
        return Observable.create(new Observable.OnSubscribe<OrderDetailRes>() {
            @Override
            public void call(Subscriber<? super OrderDetailRes> subscriber) {
                try {
                    OrderDetailRes res = remoteApi.getOrderDetail(token, orderId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Answer history comes from a Retrofit answer service executed synchronously, with 0L as its
     * last argument. Each answer detail becomes a fresh QuestionAnswerDetail on every topic whose
     * topic and question ids match; there is no early exit, so a later match overwrites an earlier
     * one. Homeworks are saved under userId and groupId after attachment.
     */
    @Override
    public Observable<HomeworkListRes> fetchHomeworkListByIds(@NonNull final String token, long userId, long lessonId, long groupId, long... groupIds) {
        if (groupIds.length == 0) return Observable.just(null);
        final String ids = StringUtils.join(",", groupIds);
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    HomeworkListRes res = remoteApi.getHomeworkList(token, ids);
                    NewlyUserAnswerDetailRes newlyUserAnswerDetailRes = AppHolder2.getInstance().getAnswerService()
                            .getNewlyUserAnswerDetail(token, lessonId, groupId, 0L).execute().body();
                    if (newlyUserAnswerDetailRes != null && newlyUserAnswerDetailRes.getData() != null && newlyUserAnswerDetailRes.getData().size() > 0) {
                        for (NewlyUserAnswerDetailRes.DataBean bean : newlyUserAnswerDetailRes.getData()) {
                            for (Homework homework : res.data) {
                                // A bean is tied to a homework through the homework's own id
                                // matching the bean's question id; the topics inside are then
                                // matched individually.
                                if (homework.id == bean.getQuestionId()) {
                                    for (NewlyUserAnswerDetailRes.DataBean.AnswerDetailBean answerDetailBean : bean.getAnswerDetail()) {
                                        for (Homework.Topic topic : homework.topicList) {
                                            if (topic.id == answerDetailBean.getTopicId() && topic.qId == answerDetailBean.getQuestionId()) {
                                                QuestionAnswerDetail questionAnswerDetail = new QuestionAnswerDetail();
                                                questionAnswerDetail.question_id = answerDetailBean.getQuestionId();
                                                questionAnswerDetail.topic_id = answerDetailBean.getTopicId();
                                                questionAnswerDetail.answers = answerDetailBean.getAnswer();
                                                // answerStr is the comma-joined form of the answer
                                                // list; for example ["A", "C"] becomes "A,C".
                                                questionAnswerDetail.answerStr = TextUtils.join(",", answerDetailBean.getAnswer());
                                                questionAnswerDetail.id = answerDetailBean.getUserHomeworkId();
                                                topic.questionAnswerDetail = questionAnswerDetail;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    for (Homework homework : res.data) {
                        AppHolder2.getInstance().getStudyDataDao().saveHomework(homework, userId, groupId);
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    /**
     * Forwards goodsId, version, sign and token to remoteApi.getGoodsDetailInfo.
     */
    @Override
    public Observable<GoodsDetailInfoRes> fetchGoodsDetailInfo(final int goodsId, final long version, final int sign, final String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsDetailInfoRes>() {
            @Override
            public void call(Subscriber<? super GoodsDetailInfoRes> subscriber) {
                try {
                    GoodsDetailInfoRes res = remoteApi.getGoodsDetailInfo(goodsId, version, sign, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Goods group for one goods and category, with sign and token forwarded.
     */
    @Override
    public Observable<GoodsGroupRes> fetchGoodsGroupByName(final int goodsId, final int categoryId, final int sign, final String token) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    GoodsGroupRes res = remoteApi.getGoodsGroup(goodsId, categoryId, sign, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * productSpecs is an opaque string forwarded as-is.
     */
    @Override
    public Observable<BaseRes> submitStringPair(final String token, final String productSpecs) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringPair(token, productSpecs);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Differs from fetchGoodsInfo in three ways. A failed request is logged and replaced by an
     * empty response instead of onError, and a null or non-zero status ends with an empty stream.
     * Lessons are merged with userId but not saved. Merged lessons receive question ids from a
     * second request, and goodsId is set on the result.
     */
    @Override
    public Observable<GoodsInfo> fetchGoodsStatus(final int goodsId, final String token, final long userId, final boolean isCarver) {
        return Observable.create(new Observable.OnSubscribe<LessonAllListRes>() {
            @Override
            public void call(Subscriber<? super LessonAllListRes> subscriber) {
                try {
                    LessonAllListRes res = remoteApi.getAllLessons(token, goodsId, isCarver);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    // A freshly constructed response lets the flatMap decide the outcome instead
                    // of the subscriber seeing an error.
                    subscriber.onNext(new LessonAllListRes());
                    subscriber.onCompleted();
                }
            }
        }).flatMap(new Func1<LessonAllListRes, Observable<GoodsInfo>>() {
            @Override
            public Observable<GoodsInfo> call(LessonAllListRes lessonAllListRes) {
                if (lessonAllListRes == null || (lessonAllListRes.mStatus != null && lessonAllListRes.mStatus.code != 0)) {
                    return Observable.empty();
                }

                GoodsInfo goodsInfo = new GoodsInfo();
                List<LessonListModel> lessonListModels = new ArrayList<>(2);
                if (lessonAllListRes.data != null) {
                    LastLearnLesson lastLearnLesson = lessonAllListRes.data.lastLearnLesson;
                    if (lastLearnLesson != null) {
                        goodsInfo.lastLesson = lastLearnLesson.lastLesson;
                    }
                    LessonListHeaderCourseInfo headerCourseInfo = lessonAllListRes.data.course;
                    if (headerCourseInfo != null) {
                        goodsInfo.courseInfo = headerCourseInfo;
                    }
                }
                if (lessonAllListRes.hasNewLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setType(1);
                    lessonListModel.setLessons(lessonAllListRes.data.newLessons);
                    lessonListModels.add(lessonListModel);
                }
                if (lessonAllListRes.hasOldLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setType(0);
                    lessonListModel.setLessons(lessonAllListRes.data.oldLessons);
                    lessonListModels.add(lessonListModel);
                }

                if (lessonListModels.isEmpty()) {
                    goodsInfo.lessonListModels = lessonListModels;
                    return Observable.just(goodsInfo);
                }

                StudyDataDao dao = AppHolder2.getInstance().getStudyDataDao();
                for (LessonListModel model : lessonListModels) {
                    List<DBLesson> dbLessons = dao.mergeLocalLessons(model.getLessons(), goodsId, userId, model.getType());
                    model.setLessons(dbLessons);
                }

                // The lesson ids come from the response as one string. An empty string skips the
                // homework-id request and leaves the merged lessons as they are.
                String qIds = lessonAllListRes.getLessonIds();
                if (!TextUtils.isEmpty(qIds)) {
                    HomeworkIdsRes homeworkIdsRes = null;
                    try {
                        homeworkIdsRes = remoteApi.getHomeworkIds(qIds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed or unsuccessful id request only prints a trace. The lessons keep
                    // whatever questionIds the merge gave them.
                    if (homeworkIdsRes != null && homeworkIdsRes.isSuccessful()) {
                        for (LessonListModel model : lessonListModels) {
                            for (DBLesson dbLesson : model.getLessons()) {
                                // Looked up by the lesson id as a string, for example lesson 55
                                // uses key "55". A missing key sets questionIds to null,
                                // overwriting any merged value.
                                dbLesson.questionIds = homeworkIdsRes.data.get(String.valueOf(dbLesson.getLesson_id()));
                            }
                        }
                    }
                }
                goodsInfo.lessonListModels = lessonListModels;
                goodsInfo.goodsId = goodsId;
                return Observable.just(goodsInfo);
            }
        });

    }

    /**
     * The answer list is serialized with a new Gson on each subscription, inside the try, so a
     * serialization failure reaches onError. A null list serializes to "null".
     */
    @Override
    public Observable<SubmitAnswerRes> submitHomeworkAnswers(@NonNull final String token, final long lessonId, final long courseId, final long m_class_id,
                                                             final long topicId, final long paragraphId, final List<HomeworkAnswer> homeworkAnswerList) {
        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    SubmitAnswerRes res = remoteApi.submitHomeworkAnswers(token, lessonId, courseId, m_class_id, topicId, paragraphId, new com.google.gson.Gson().toJson(homeworkAnswerList));
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same serialization as submitHomeworkAnswers, sent to remoteApi.submitTaskAnswers with the
     * ids in this method's order.
     */
    @Override
    public Observable<SubmitAnswerRes> submitAnswerWithList(@NonNull final String token, final int cid, final long projectId, final long groupId, final long paragraphId, final long actualId, final long quizPhaseId, final List<HomeworkAnswer> answerList) {
        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    SubmitAnswerRes res = remoteApi.submitTaskAnswers(token, cid, projectId, groupId, paragraphId, actualId, quizPhaseId, new com.google.gson.Gson().toJson(answerList));
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * taskId is a boxed Long and is forwarded as-is, null included.
     */
    @Override
    public Observable<HomeworkErrorRes> fetchHomeworkErrors(final String token, final Long taskId) {
        return Observable.create(new Observable.OnSubscribe<HomeworkErrorRes>() {
            @Override
            public void call(Subscriber<? super HomeworkErrorRes> subscriber) {
                try {
                    HomeworkErrorRes res = remoteApi.getHomeworkErrors(token, taskId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The answer list is serialized before the try block, so a Gson failure bypasses this method's
     * catch and is left to RxJava's subscribe handling.
     */
    @Deprecated
    @Override
    public Observable<CSProSubmitAnswerRes> submitProAnswers(final String token, final int type, final long lessonId, final long courseId, final long m_class_id
            , final int flag, final List<HomeworkAnswer> homeworkAnswerList, final int study_plan, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<CSProSubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super CSProSubmitAnswerRes> subscriber) {
                String answerList = new com.google.gson.Gson().toJson(homeworkAnswerList);
                try {
                    CSProSubmitAnswerRes res = remoteApi.submitProAnswers(token, type, lessonId, courseId, m_class_id, flag, answerList, study_plan, timestamp);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * searchType and courseId are strings passed through without parsing.
     */
    @Override
    public Observable<PrivateSchoolTaskRes> fetchPrivateSchoolTasks(String token, int schoolId, String searchType, String courseId) {
        return Observable.create(new Observable.OnSubscribe<PrivateSchoolTaskRes>() {
            @Override
            public void call(Subscriber<? super PrivateSchoolTaskRes> subscriber) {
                try {
                    PrivateSchoolTaskRes res = remoteApi.getPrivateSchoolTasks(token, schoolId, searchType, courseId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, check point, group and class ids positionally.
     */
    @Override
    public Observable<KnowledgeDetailRes> fetchKnowledgeDetail(final String token, final int checkPointId, final int groupId, final int classId) {
        return Observable.create(new Observable.OnSubscribe<KnowledgeDetailRes>() {
            @Override
            public void call(Subscriber<? super KnowledgeDetailRes> subscriber) {
                try {
                    KnowledgeDetailRes res = remoteApi.getKnowledgeDetail(token, checkPointId, groupId, classId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * categoryId precedes numberDate here, the reverse of fetchDayTotalTasks.
     */
    @Override
    public Observable<TodayTotalTaskRes> fetchTodayTotalTask(String token, int categoryId, String numberDate) {
        return Observable.create(new Observable.OnSubscribe<TodayTotalTaskRes>() {
            @Override
            public void call(Subscriber<? super TodayTotalTaskRes> subscriber) {
                try {
                    TodayTotalTaskRes res = remoteApi.getTodayTotalTask(token, categoryId, numberDate);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A class id of 0 is sent as null, while any other value is boxed; for example 0 gives null
     * and 42 gives 42L.
     */
    @Override
    public Observable<TutorFeedbackRes> fetchTutorFeedback(String token, int id, long m_class_id, String zid) {
        return Observable.create(new Observable.OnSubscribe<TutorFeedbackRes>() {
            @Override
            public void call(Subscriber<? super TutorFeedbackRes> subscriber) {
                try {
                    TutorFeedbackRes tutorFeedbackRes = remoteApi.getTutorFeedback(token, id, m_class_id == 0L ? null : Long.valueOf(m_class_id), zid);
                    subscriber.onNext(tutorFeedbackRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards all six values to remoteApi.saveTaskProgress. Unlike saveTaskAlt, it adds no retry.
     */
    @Override
    public Observable<SaveTaskRes> saveTask(String token, int groupId, int systemId, int type, int lessonId, int paragraphId) {
        return Observable.create(new Observable.OnSubscribe<SaveTaskRes>() {
            @Override
            public void call(Subscriber<? super SaveTaskRes> subscriber) {
                try {
                    SaveTaskRes saveTaskRes = remoteApi.saveTaskProgress(token, groupId, systemId, type, lessonId, paragraphId);
                    subscriber.onNext(saveTaskRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Posts a form to the task-homework submit path on ApiConfig.baseUrl and parses the reply by
     * hand. It emits a SubmitAnswerRes whose status is read but never checked, so a non-zero
     * status still arrives through onNext. An empty reply becomes ApiErrorException, and a reply
     * missing "status" or "data" throws JSONException into onError.
     */
    @Override
    public Observable<SubmitAnswerRes> submitAnswer(String token, int systemId, int groupId, final int type,
                                                    String answerList, @Nullable final Long courseId, @Nullable final Long lessonId, @Nullable final Long paragraphId, @Nullable final Long classId) {
        return Observable.create(new Observable.OnSubscribe<SubmitAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitAnswerRes> subscriber) {
                try {
                    // Starts from the shared common parameters, so every key added here overrides
                    // a common key of the same name.
                    Hashtable<String, String> values = getCommonParams();
                    values.put("zaltenex_token", token);
                    values.put("task_id", String.valueOf(systemId));
                    values.put("group_id", String.valueOf(groupId));
                    values.put("task_type", String.valueOf(type));
                    // Hashtable rejects null values, so a null answerList or token throws
                    // NullPointerException here and reaches onError.
                    values.put("answerList", answerList);
                    // Optional ids are sent only when positive; for example courseId 0 or null is
                    // omitted, while 42 is sent as "42".
                    if (courseId != null && courseId > 0L) {
                        values.put("course_id", String.valueOf(courseId));
                    }
                    if (lessonId != null && lessonId > 0L) {
                        values.put("lesson_id", String.valueOf(lessonId));
                    }
                    if (paragraphId != null && paragraphId > 0L) {
                        values.put("paragraph_id", String.valueOf(paragraphId));
                    }
                    if (classId != null && classId > 0L) {
                        values.put("m_class_id", String.valueOf(classId));
                    }
                    String url = ApiConfig.baseUrl + "/mobile/v2/taskwork/submit_task_home_work";
                    String response = httpRequester.request(url, null, values);
                    if (TextUtils.isEmpty(response)) {
                        subscriber.onError(new ApiErrorException("response is empty"));
                        return;
                    }
                    com.google.gson.Gson codec = new com.google.gson.Gson();

                    SubmitAnswerRes res = new SubmitAnswerRes();
                    JSONObject objectJson = new JSONObject(response);
                    // getString returns the nested status object as JSON text, which Gson then
                    // parses into Status.
                    Status status = codec.fromJson(objectJson.getString("status"), Status.class);
                    res.mStatus = status;

                    JSONArray dataArrayJson = objectJson.getJSONArray("data");
                    ArrayList<AnswerDetail> arrayList = new ArrayList<AnswerDetail>(dataArrayJson.length());
                    for (int i = 0; i < dataArrayJson.length(); i++) {
                        AnswerDetail answerDetail = new AnswerDetail();
                        JSONObject item = dataArrayJson.getJSONObject(i);
                        // Each field is copied only when its key is present, so a missing key
                        // leaves the AnswerDetail default instead of throwing.
                        if (item.has("id")) {
                            answerDetail.id = item.getLong("id");
                        }
                        if (item.has("sum_id")) {
                            answerDetail.sumId = item.getLong("sum_id");
                        }
                        if (item.has("uid")) {
                            answerDetail.uid = item.getLong("uid");
                        }
                        if (item.has("question_id")) {
                            answerDetail.questionId = item.getLong("question_id");
                        }
                        if (item.has("topic_id")) {
                            answerDetail.topicId = item.getLong("topic_id");
                        }
                        if (item.has("is_right")) {
                            answerDetail.isRight = item.getInt("is_right");
                        }
                        if (item.has("score")) {
                            answerDetail.score = item.getDouble("score");
                        }
                        if (item.has("tuid")) {
                            answerDetail.tuid = item.getLong("tuid");
                        }
                        if (item.has("comment")) {
                            answerDetail.comment = item.getString("comment");
                        }
                        if (item.has("comment_time")) {
                            answerDetail.commentTime = item.getLong("comment_time");
                        }
                        arrayList.add(answerDetail);
                    }
                    res.data = arrayList;

                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Posts to the study-plan homework path with the completion flag, study plan and both
     * timestamps always included. The four optional ids are added only when positive. The reply's
     * data is an object holding an answer_detail array and a knowledgesList array, and both must
     * be present or JSONException reaches onError.
     */
    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswerDetailed(String token, int systemId, int groupId, final int type,
                                                                            String answerList, @Nullable final Long courseId, @Nullable final Long lessonId, @Nullable final Long paragraphId, @Nullable final Long classId, @Nullable final int flag, @Nullable final int study_plan, @Nullable final long timestamp, @Nullable final long timestamp2) {
        return Observable.create(new Observable.OnSubscribe<SubmitYunsishuAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitYunsishuAnswerRes> subscriber) {
                try {
                    Hashtable<String, String> values = getCommonParams();
                    values.put("zaltenex_token", token);
                    values.put("task_id", String.valueOf(systemId));
                    values.put("group_id", String.valueOf(groupId));
                    values.put("task_type", String.valueOf(type));
                    values.put("q_complete_flag", String.valueOf(flag));
                    values.put("study_plan", String.valueOf(study_plan));
                    values.put("start_time", String.valueOf(timestamp));
                    values.put("end_time", String.valueOf(timestamp2));
                    values.put("answerList", answerList);
                    if (courseId != null && courseId > 0L) {
                        values.put("course_id", String.valueOf(courseId));
                    }
                    if (lessonId != null && lessonId > 0L) {
                        values.put("lesson_id", String.valueOf(lessonId));
                    }
                    if (paragraphId != null && paragraphId > 0L) {
                        values.put("paragraph_id", String.valueOf(paragraphId));
                    }
                    if (classId != null && classId > 0L) {
                        values.put("m_class_id", String.valueOf(classId));
                    }
                    String url = ApiConfig.baseUrl + "/uc/study_plan/submit_task_home_work";
                    String response = httpRequester.request(url, null, values);
                    if (!TextUtils.isEmpty(response)) {
                        com.google.gson.Gson codec = new com.google.gson.Gson();
                        SubmitYunsishuAnswerRes res = new SubmitYunsishuAnswerRes();
                        res.data = new SubmitYunsishuAnswer();
                        JSONObject objectJson = new JSONObject(response);
                        Status status = codec.fromJson(objectJson.getString("status"), Status.class);
                        res.mStatus = status;

                        JSONObject dataObject = objectJson.getJSONObject("data");
                        JSONArray answerArray = dataObject.getJSONArray("answer_detail");
                        ArrayList<AnswerDetail> answerDetails = new ArrayList<AnswerDetail>(answerArray.length());
                        for (int i = 0; i < answerArray.length(); i++) {
                            AnswerDetail detail = new AnswerDetail();
                            JSONObject item = answerArray.getJSONObject(i);
                            if (item.has("id")) {
                                detail.id = item.getLong("id");
                            }
                            if (item.has("sum_id")) {
                                detail.sumId = item.getLong("sum_id");
                            }
                            if (item.has("uid")) {
                                detail.uid = item.getLong("uid");
                            }
                            if (item.has("question_id")) {
                                detail.questionId = item.getLong("question_id");
                            }
                            if (item.has("topic_id")) {
                                detail.topicId = item.getLong("topic_id");
                            }
                            if (item.has("is_right")) {
                                detail.isRight = item.getInt("is_right");
                            }
                            if (item.has("score")) {
                                detail.score = item.getDouble("score");
                            }
                            if (item.has("tuid")) {
                                detail.tuid = item.getLong("tuid");
                            }
                            if (item.has("comment")) {
                                detail.comment = item.getString("comment");
                            }
                            if (item.has("comment_time")) {
                                detail.commentTime = item.getLong("comment_time");
                            }
                            answerDetails.add(detail);
                        }
                        res.data.answer_detail = answerDetails;

                        JSONArray knowledgesArray = dataObject.getJSONArray("knowledgesList");
                        ArrayList<YunsishuKnowledge> knowledgesList = new ArrayList<YunsishuKnowledge>(knowledgesArray.length());
                        for (int i = 0; i < knowledgesArray.length(); i++) {
                            YunsishuKnowledge yunsishuKnowledge = new YunsishuKnowledge();
                            JSONObject itemKnowledges = knowledgesArray.getJSONObject(i);
                            // Copies the title and knowWell into each knowledge entry only when
                            // present; entries missing both are still added with defaults.
                            if (itemKnowledges.has("title")) {
                                yunsishuKnowledge.title = itemKnowledges.getString("title");
                            }
                            if (itemKnowledges.has("knowWell")) {
                                yunsishuKnowledge.knowWell = itemKnowledges.getInt("knowWell");
                            }
                            knowledgesList.add(yunsishuKnowledge);
                        }
                        res.data.knowledgesList = knowledgesList;

                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ApiErrorException("response is empty!"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paper submit to the study-plan paper path. It always sends is_submit=1 and puts the answers
     * under json_answer_list, not answerList. The reply must contain a data object with an
     * answer_detail array; score is read as an int only if present.
     */
    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String token, int taskId, int groupId, final int type,
                                                                    String answerList, final long paperId, final int paperType, final long startTime, final long endTime, final int partId) {
        return Observable.create(new Observable.OnSubscribe<SubmitYunsishuAnswerRes>() {
            @Override
            public void call(Subscriber<? super SubmitYunsishuAnswerRes> subscriber) {
                try {
                    Hashtable<String, String> values = getCommonParams();
                    values.put("zaltenex_token", token);
                    values.put("task_id", String.valueOf(taskId));
                    values.put("part_id", String.valueOf(partId));
                    values.put("group_id", String.valueOf(groupId));
                    values.put("task_type", String.valueOf(type));
                    values.put("paper_id", String.valueOf(paperId));
                    values.put("paper_type", String.valueOf(paperType));
                    values.put("start_time", String.valueOf(startTime));
                    values.put("end_time", String.valueOf(endTime));
                    values.put("is_submit", String.valueOf(1));
                    values.put("json_answer_list", answerList);

                    String url = ApiConfig.baseUrl + "/uc/study_plan/submit_task_paper";
                    String response = httpRequester.request(url, null, values);
                    if (TextUtils.isEmpty(response)) {
                        subscriber.onError(new ApiErrorException("response is empty!"));
                        return;
                    }
                    com.google.gson.Gson codec = new com.google.gson.Gson();

                    SubmitYunsishuAnswerRes res = new SubmitYunsishuAnswerRes();
                    res.data = new SubmitYunsishuAnswer();
                    JSONObject objectJson = new JSONObject(response);
                    Status status = codec.fromJson(objectJson.getString("status"), Status.class);
                    res.mStatus = status;

                    JSONObject dataObject = objectJson.getJSONObject("data");
                    if (dataObject.has("score")) {
                        res.data.score = dataObject.getInt("score");
                    }

                    JSONArray answerArray = dataObject.getJSONArray("answer_detail");
                    ArrayList<AnswerDetail> answerDetails = new ArrayList<>(answerArray.length());
                    for (int i = 0; i < answerArray.length(); i++) {
                        AnswerDetail detail = new AnswerDetail();
                        JSONObject item = answerArray.getJSONObject(i);
                        if (item.has("id")) {
                            detail.id = item.getLong("id");
                        }
                        if (item.has("sum_id")) {
                            detail.sumId = item.getLong("sum_id");
                        }
                        if (item.has("uid")) {
                            detail.uid = item.getLong("uid");
                        }
                        if (item.has("question_id")) {
                            detail.questionId = item.getLong("question_id");
                        }
                        if (item.has("topic_id")) {
                            detail.topicId = item.getLong("topic_id");
                        }
                        if (item.has("is_right")) {
                            detail.isRight = item.getInt("is_right");
                        }
                        if (item.has("score")) {
                            detail.score = item.getDouble("score");
                        }
                        if (item.has("tuid")) {
                            detail.tuid = item.getLong("tuid");
                        }
                        if (item.has("comment")) {
                            detail.comment = item.getString("comment");
                        }
                        if (item.has("comment_time")) {
                            detail.commentTime = item.getLong("comment_time");
                        }
                        answerDetails.add(detail);
                    }
                    res.data.answer_detail = answerDetails;

                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All personal fields are forwarded unvalidated; any checking happens in remoteApi or the
     * server.
     */
    @Override
    public Observable<AgreementSignRes> signAgreement(final String token, final String mobile, final String username, final String idCard, final String companyName, final String position, final String signature) {
        return Observable.create(new Observable.OnSubscribe<AgreementSignRes>() {
            @Override
            public void call(Subscriber<? super AgreementSignRes> subscriber) {
                try {
                    AgreementSignRes res = remoteApi.signAgreement(token, mobile, username, idCard, companyName, position, signature);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the video id to remoteApi.getVideoTags and emits the response.
     */
    @Override
    public Observable<VideoTagRes> fetchVideoTags(int id) {
        return Observable.create(new Observable.OnSubscribe<VideoTagRes>() {
            @Override
            public void call(Subscriber<? super VideoTagRes> subscriber) {
                try {
                    VideoTagRes tagRes = remoteApi.getVideoTags(id);
                    subscriber.onNext(tagRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Id, paging and type go positionally to remoteApi.getArticles.
     */
    @Override
    public Observable<ArticleRes> fetchArticle(int id, int page, int size, int type) {
        return Observable.create(new Observable.OnSubscribe<ArticleRes>() {
            @Override
            public void call(Subscriber<? super ArticleRes> subscriber) {
                try {
                    ArticleRes articleRes = remoteApi.getArticles(id, page, size, type);
                    subscriber.onNext(articleRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token and id to remoteApi.getPatternStudyList.
     */
    @Override
    public Observable<PatternStudyListRes> fetchPatternStudyList(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<PatternStudyListRes>() {
            @Override
            public void call(Subscriber<? super PatternStudyListRes> subscriber) {
                try {
                    PatternStudyListRes listRes = remoteApi.getPatternStudyList(token, id);
                    subscriber.onNext(listRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /** Reports an expired session to the subscriber; returns true when it did. */
    private boolean rejectIfExpired(BaseRes res, @NonNull Subscriber subscriber) {
        // A null response or status returns false, so the caller continues and decides what to do
        // with it.
        if (res != null && res.mStatus != null) {
            // Only 40042 is handled. The subscriber then receives onError without onCompleted, and
            // callers return at once so nothing else is emitted.
            if (res.mStatus.code == 40042) {
                subscriber.onError(new AppErrorCodes());
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the token, id and phase id to remoteApi.getCheckPointPhaseUnits.
     */
    @Override
    public Observable<CheckPointPhaseUnitListRes> fetchCheckPointUnits(final String token, final int id, final int phaseId) {
        return Observable.create(new Observable.OnSubscribe<CheckPointPhaseUnitListRes>() {
            @Override
            public void call(Subscriber<? super CheckPointPhaseUnitListRes> subscriber) {
                try {
                    CheckPointPhaseUnitListRes res = remoteApi.getCheckPointPhaseUnits(token, id, phaseId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Loads the paper's content, gathers question ids from every group in order, fetches those
     * homeworks and saves each under userId with group 0L. It emits the list annotated with the
     * ids and the paper's type, answer time and video. For example, groups [11,12], [] and [13]
     * request "11,12,13". Missing content or no ids emits null instead of failing.
     */
    @Override
    public Observable<HomeworkListRes> fetchHomeworkList(final int id, final String token, long userId) {
        return Observable.create(new Observable.OnSubscribe<HomeworkListRes>() {
            @Override
            public void call(Subscriber<? super HomeworkListRes> subscriber) {
                try {
                    PaperContentRes res = remoteApi.getPaperContent(id, token);
                    if (res == null || res.data == null || res.data.question_list == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    ArrayList<Long> ids = new ArrayList<>();
                    List<PaperContent.QuestionList.QuestionGroup> questionGroups = res.data.question_list.group_list;
                    if (questionGroups != null) {
                        for (int i = 0; i < questionGroups.size(); i++) {
                            PaperContent.QuestionList.QuestionGroup questionGroup = questionGroups.get(i);
                            if (questionGroup.question_id_list != null && questionGroup.question_id_list.size() > 0) {
                                ids.addAll(questionGroup.question_id_list);
                            }
                        }
                    }
                    if (ids.size() > 0) {
                        String idString = StringUtils.join(",", ids);
                        HomeworkListRes homeworkListRes = remoteApi.getHomeworkList(token, idString);
                        homeworkListRes.ids = ids;
                        // paper_info is read without a null check, so a response without it throws
                        // and the subscriber receives onError.
                        homeworkListRes.paperType = res.data.paper_info.type;
                        homeworkListRes.answerTime = res.data.paper_info.answer_time;
                        homeworkListRes.paperVideo = res.data.paper_info.video;
                        for (Homework homework : homeworkListRes.data) {
                            AppHolder2.getInstance().getStudyDataDao().saveHomework(homework, userId, 0L);
                        }
                        subscriber.onNext(homeworkListRes);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Joins pass with commas and requests the details for record pastId with a fixed last argument
     * of 1.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetailsLegacy(final int id, final String token, final long pastId, long... pass) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    String idString = StringUtils.join(",", pass);
                    PaperQuestionAnswerDetailListRes listRes = remoteApi.getPaperQuestionAnswerDetails(pastId, idString, token, 1);
                    subscriber.onNext(listRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Two requests. The first finds this paper's latest answer record in a map keyed by the id as
     * a string, for example 305 gives "305". The second reads that record's details with a last
     * argument of 0. A missing map, key or entry emits null instead of failing.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> fetchPaperAnswerDetails(final int id, final String token, final int part, final int future, long... pass) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    PaperAnswerInfoRes answerInfoRes = remoteApi.getPaperAnswerInfo(id, token, part, future);
                    if (answerInfoRes == null || answerInfoRes.data == null || answerInfoRes.data.list == null
                            || !answerInfoRes.data.list.containsKey("" + id)) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    PaperAnswerInfo.AnswerInfo answerInfo = answerInfoRes.data.list.get("" + id);
                    if (answerInfo == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    long pastId = answerInfo.id;
                    String idString = StringUtils.join(",", pass);
                    PaperQuestionAnswerDetailListRes listRes = remoteApi.getPaperQuestionAnswerDetails(pastId, idString, token, 0);
                    subscriber.onNext(listRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Submits through remoteApi.submitProPaper with a fixed 0 before answerId. It then fetches the
     * details of the new record using the caller's status and stamps userAnswerId on the result. A
     * submit with no data emits null.
     */
    @Deprecated
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> submitPaperAnswersLegacy(final String token, final int type, final int id, final int part, final long time, final long fromTime, final String paperAnswerDetail, final int status, final int answerType, final int sourceId, final long answerId, long... groupIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    CSProPaperSubmitResultRes resultRes = remoteApi.submitProPaper(token, type, id, part, time,fromTime, paperAnswerDetail, 0, answerId);
                    if (resultRes == null || resultRes.data == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    long userAnswerId = Long.valueOf(resultRes.data.userAnswerId);
                    String ida = StringUtils.join(",", groupIds);
                    PaperQuestionAnswerDetailListRes paperQuestionAnswerDetailListRes = remoteApi.getPaperQuestionAnswerDetails(userAnswerId, ida, token, status);
                    paperQuestionAnswerDetailListRes.userAnswerId = userAnswerId;
                    subscriber.onNext(paperQuestionAnswerDetailListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses the category endpoint only when both sub and groupId are positive; for example sub=3
     * with groupId=0 takes the plain submit. A false or missing result emits null. Otherwise it
     * looks up the new answer record keyed by the paper id and returns its details with a last
     * argument of 0.
     */
    @Override
    public Observable<PaperQuestionAnswerDetailListRes> submitPaperAnswers(final String token, final int id, final int part, final int status, final int sub, final int groupId,
            long time, long fromTime, String paperAnswerDetail, final int sourceId, final int answerType, long... groupIds) {
        return Observable.create(new Observable.OnSubscribe<PaperQuestionAnswerDetailListRes>() {
            @Override
            public void call(Subscriber<? super PaperQuestionAnswerDetailListRes> subscriber) {
                try {
                    SubmitResultRes resultRes;
                    if(sub>0&&groupId>0) {
                        resultRes = remoteApi.submitPaperWithCategory(token, id, part, status, sub, groupId, time, fromTime, paperAnswerDetail);
                    }else{
                        resultRes = remoteApi.submitPaper(token, id, part, status, time, fromTime, paperAnswerDetail);
                    }
                    if (resultRes == null || !resultRes.data) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    PaperAnswerInfoRes answerInfoRes = remoteApi.getPaperAnswerInfo(id, token, sourceId, answerType);
                    if (answerInfoRes == null || answerInfoRes.data == null || answerInfoRes.data.list == null
                            || !answerInfoRes.data.list.containsKey("" + id)) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    PaperAnswerInfo.AnswerInfo answerInfo = answerInfoRes.data.list.get("" + id);
                    if (answerInfo == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    long pastId = answerInfo.id;
                    String ida = StringUtils.join(",", groupIds);
                    PaperQuestionAnswerDetailListRes paperQuestionAnswerDetailListRes = remoteApi.getPaperQuestionAnswerDetails(pastId, ida, token, 0);
                    subscriber.onNext(paperQuestionAnswerDetailListRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Makes two purchase-list requests with type 0: status 1 fills the buy list, and status 5
     * fills the expired list. The second runs only if the first succeeded. Code 40042 becomes
     * AppErrorCodes, other failures become ApiException with the server message, and exceptions
     * are logged. The subscriber receives either the filled result or the first error.
     */
    @Override
    public Observable<GoodsUserBuyResult> fetchGoodsUserBuyResult(final int page, final int size, final String token, int type, int status) {
        return Observable.create(new Observable.OnSubscribe<GoodsUserBuyResult>() {
            @Override
            public void call(Subscriber<? super GoodsUserBuyResult> subscriber) {
                GoodsUserBuyResult result = new GoodsUserBuyResult();
                Exception error;
                try {
                    GoodsUserBuyListRes res = remoteApi.getGoodsUserBuyList(page, size, token, 0, 1);
                    if (res.isSuccessful()) {
                        result.setBuyList(res.data);
                        error = null;
                    } else if (res.mStatus.code == 40042) {
                        error = new AppErrorCodes();
                    } else {
                        error = new ApiException(res.getMessage());
                    }
                } catch (Exception e) {
                    error = e;
                    // Inside the anonymous class, this refers to the OnSubscribe instance, not to
                    // ServerApiImpl.
                    Logger.error(this,
                            "\u5b66\u4e60\u4e2d\u5fc3\u63a5\u53e3getGoodsUserBuyList\u83b7\u53d6\u5931\u8d25", error);
                }
                if (error == null) {
                    try {
                        GoodsUserBuyListRes res = remoteApi.getGoodsUserBuyList(page, size, token, 0, 5);
                        if (res.isSuccessful()) {
                            result.setExpiredBuyList(res.data);
                        } else {
                            error = res.mStatus.code == 40042 ? new AppErrorCodes() : new ApiException(res.getMessage());
                        }
                    } catch (Exception e) {
                        error = e;
                        Logger.error(this,
                                "\u5b66\u4e60\u4e2d\u5fc3\u63a5\u53e3getGoodsUserBuyList(\u8fc7\u671f\u8bfe\u7a0b)\u83b7\u53d6\u5931\u8d25",
                                error);
                    }
                }
                if (error == null) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(error);
                }
            }
        });
    }

    /**
     * Forwards the token, id, sign, time window and type in order.
     */
    @Override
    public Observable<DateCalendarPrivateTaskRes> fetchDateCalendarPrivateTasks(final String token, final int id, final String sign, final long startTime, final long endTime, final int type) {
        return Observable.create(new Observable.OnSubscribe<DateCalendarPrivateTaskRes>() {
            @Override
            public void call(Subscriber<? super DateCalendarPrivateTaskRes> subscriber) {
                try {
                    DateCalendarPrivateTaskRes res = remoteApi.getDateCalendarPrivateTasks(token, id, sign, startTime, endTime, type);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged play-log fetch; page and size precede the token.
     */
    @Override
    public Observable<RecordSynPlayLogListRes> fetchRecordSynPlayLogs(final int page, final int size, final String token) {
        return Observable.create(new Observable.OnSubscribe<RecordSynPlayLogListRes>() {
            @Override
            public void call(Subscriber<? super RecordSynPlayLogListRes> subscriber) {
                try {
                    RecordSynPlayLogListRes res = remoteApi.getRecordSynPlayLogs(page, size, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the group id, token, type, sign and version to remoteApi.getGoodsGroupDetail.
     */
    @Override
    public Observable<GoodsGroupDetailRes> fetchGoodsGroupDetail(final int groupId, final String token, final int type, final int sign, final long version) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupDetailRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupDetailRes> subscriber) {
                try {
                    GoodsGroupDetailRes res = remoteApi.getGoodsGroupDetail(groupId, token, type, sign, version);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the id, long value, type and token through remoteApi.submitIntLongUpdate.
     */
    @Override
    public Observable<BaseRes> submitIntLongUpdate(final int id, final long value, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntLongUpdate(id, value, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Delegates to fetchGoodsGroupFiltered with a null filter, so both share its error handling.
     */
    @Override
    public Observable<GoodsGroupRes> fetchGoodsGroupByCategory(String token, int categoryId, int secondCategoryId, Integer groupId, int page, int size) {
        return fetchGoodsGroupFiltered(token, categoryId, secondCategoryId, groupId, null, page, size);
    }

    /**
     * Authority check for one id, emitted without interpretation.
     */
    @Override
    public Observable<CheckAuthorityRes> fetchCheckAuthority(final int id, final String token) {
        return Observable.create(new Observable.OnSubscribe<CheckAuthorityRes>() {
            @Override
            public void call(Subscriber<? super CheckAuthorityRes> subscriber) {
                try {
                    CheckAuthorityRes res = remoteApi.checkAuthority(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * groupId and filter are boxed, so null is forwarded as "not given" rather than replaced with
     * a default.
     */
    @Override
    public Observable<GoodsGroupRes> fetchGoodsGroupFiltered(final String token, final int categoryId, final int secondCategoryId, final Integer groupId, final Integer filter, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupRes> subscriber) {
                try {
                    GoodsGroupRes res = remoteApi.getGoodsGroupsFiltered(token, categoryId, secondCategoryId, groupId, filter, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token to remoteApi.getUserAddresses and emits the list.
     */
    @Override
    public Observable<UserAddressDetailListRes> fetchUserAddresses(final String token) {
        return Observable.create(new Observable.OnSubscribe<UserAddressDetailListRes>() {
            @Override
            public void call(Subscriber<? super UserAddressDetailListRes> subscriber) {
                try {
                    UserAddressDetailListRes res = remoteApi.getUserAddresses(token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable twin of fetchMultiSpecGroupByMode; failures reach onError instead of null.
     */
    @Override
    public Observable<GoodsGroupMultiSpecificationBeanRes> fetchMultiSpecGroup(final int groupId, final String token, final boolean isChecked, final int templateId) {
        return Observable.create(new Observable.OnSubscribe<GoodsGroupMultiSpecificationBeanRes>() {
            @Override
            public void call(Subscriber<? super GoodsGroupMultiSpecificationBeanRes> subscriber) {
                try {
                    GoodsGroupMultiSpecificationBeanRes res = remoteApi.getMultiSpecGoodsGroup(groupId, token, isChecked, templateId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Receipt detail for one order; the order id comes before the token.
     */
    @Override
    public Observable<ReceiptDetailBeanRes> fetchReceiptDetail(final long orderId, final String token) {
        return Observable.create(new Observable.OnSubscribe<ReceiptDetailBeanRes>() {
            @Override
            public void call(Subscriber<? super ReceiptDetailBeanRes> subscriber) {
                try {
                    ReceiptDetailBeanRes res = remoteApi.getReceiptDetail(orderId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Returns null on any exception, with nothing logged.
     */
    @Override
    public GoodsAreaRes fetchGoodsAreaSync(int id, boolean flag, int type) {
        try {
            return remoteApi.getGoodsArea(id, flag, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the address object as given; any validation happens in remoteApi.
     */
    @Override
    public Observable<CreateAddressRes> createAddress(final UserAddressDetailBean address, final String token) {
        return Observable.create(new Observable.OnSubscribe<CreateAddressRes>() {
            @Override
            public void call(Subscriber<? super CreateAddressRes> subscriber) {
                try {
                    CreateAddressRes res = remoteApi.createAddress(address, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the refer parameters object unchanged with the comma-style goods id string.
     */
    @Override
    public Observable<FreeGoodsOrderBeanRes> createFreeGoodsOrder(final String token, final String goodsIds, final String source, final int type, final LiveReferParams referParams) {
        return Observable.create(new Observable.OnSubscribe<FreeGoodsOrderBeanRes>() {
            @Override
            public void call(Subscriber<? super FreeGoodsOrderBeanRes> subscriber) {
                try {
                    FreeGoodsOrderBeanRes res = remoteApi.createFreeGoodsOrder(token, goodsIds, source, type, referParams);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paging and status come before the token, as in remoteApi.getUserOrders.
     */
    @Override
    public Observable<UserOrderBeanListRes> fetchUserOrders(final int page, final int size, final int status, final String token) {
        return Observable.create(new Observable.OnSubscribe<UserOrderBeanListRes>() {
            @Override
            public void call(Subscriber<? super UserOrderBeanListRes> subscriber) {
                try {
                    UserOrderBeanListRes res = remoteApi.getUserOrders(page, size, status, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Maps each purchased item to a DBUserGoods owned by userId. The goods type comes from type
     * and status via getGoodsTypeByPara, and the resource type is fixed at 0. The rows are saved,
     * then emitted. A null response, an empty list or no items all emit null, and request errors
     * reach onError.
     */
    @Override
    public Observable<List<DBUserGoods>> loadUserGoods(final int page, final int size, final String token, final long userId, final int type, final int status) {
        return Observable.create(new Observable.OnSubscribe<GoodsUserBuyListRes>() {
            @Override
            public void call(Subscriber<? super GoodsUserBuyListRes> subscriber) {
                try {
                    GoodsUserBuyListRes res = remoteApi.getGoodsUserBuyList(page, size, token, type, status);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<GoodsUserBuyListRes, Observable<List<DBUserGoods>>>() {
            @Override
            public Observable<List<DBUserGoods>> call(GoodsUserBuyListRes res) {
                // Lets a null data list through, but it produces no rows and ends in the null
                // emission below.
                if (res != null && (res.data == null || res.data.size() > 0)) {
                    List<DBUserGoods> goodsList = new ArrayList<>();
                    List<GoodsUserBuyerItemBean> items = res.data;
                    if (items != null) {
                        for (GoodsUserBuyerItemBean bean : items) {
                            DBUserGoods goods = new DBUserGoods();
                            goods.setGoodsId(bean.goodsId);
                            goods.setUserId(userId);
                            goods.setFirstCategory(bean.firstCategory);
                            goods.setSecondCategory(bean.secondCategory);
                            goods.setBuyType(bean.buyType);
                            goods.setStartTime(bean.startTime);
                            goods.setEndTime(bean.endTime);
                            goods.setStatus(bean.status);
                            goods.setResource(bean.resource);
                            goods.setCreateTime(bean.createTime);
                            goods.setGoodsName(bean.goodsName);
                            goods.setSignStatus(bean.signStatus);
                            goods.setLearningTime(bean.learningTime);
                            goods.setGoodsGroupId(bean.goodsGroupId);
                            goods.setGoodsResourceType(0);
                            // The sort order is page plus the item's index in this page; for
                            // example page 2, index 3 gives 5. indexOf returns the first element
                            // equal to bean, so the position depends on the bean type's equals().
                            goods.setSortOrder(page + items.indexOf(bean));
                            goods.setGoodsType(goods.getGoodsTypeByPara(type, status));
                            goods.setIsGoodsUp(bean.weight);
                            goods.setBuyOrderId(bean.buyOrderId);
                            goods.setVideoProgress(bean.videoProgress);
                            goods.setLiveProgress(bean.liveProgress);
                            goods.setHomeworkProgress(bean.homeworkProgress);
                            goods.setPaperProgress(bean.paperProgress);
                            goods.setAgreementName(bean.agreementName);
                            goods.setIsStudyPro(bean.getIsStudyPro());
                            GoodsUserBuyerItemBean.StudyProReport studyProReport = bean.getStudyProReport();
                            // The lesson count and study length are copied only when the item has
                            // a study report; otherwise they keep the DBUserGoods defaults.
                            if (studyProReport != null) {
                                goods.setLessonCount(studyProReport.getLessonCount());
                                goods.setStudyLength(studyProReport.getStudyLength());
                            }
                            goodsList.add(goods);
                        }
                    }
                    if (goodsList.isEmpty()) {
                        return Observable.just(null);
                    }
                    AppHolder2.getInstance().getStudyDataDao().saveUserGoods(goodsList, userId);
                    return Observable.just(goodsList);
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * Sends the token and long id through remoteApi.submitStringLong.
     */
    @Override
    public Observable<BaseRes> submitStringLong(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringLong(token, id);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Category-only banner fetch; fetchNewBannersByType is the token-and-field variant.
     */
    @Override
    public Observable<NewBannerRes> fetchNewBanners(final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {
            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    NewBannerRes res = remoteApi.getNewBannersByCategory(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Always emits the raw response. As a side effect, each category entry becomes a
     * DBUserGoodsCategory for this goods and userId and is saved before the emission. A database
     * failure turns the whole call into onError even though the fetch succeeded.
     */
    @Override
    public Observable<StudyGoodsCategoryListRes> fetchStudyGoodsCategories(final int goodsId, final String token, final long userId, final long version, final int type) {
        return Observable.create(new Observable.OnSubscribe<StudyGoodsCategoryListRes>() {
            @Override
            public void call(Subscriber<? super StudyGoodsCategoryListRes> subscriber) {
                try {
                    StudyGoodsCategoryListRes res = remoteApi.getStudyGoodsCategories(goodsId, token, version, type);
                    if (res != null && res.data != null && res.data.categoryIds != null
                            && res.data.categoryIds.size() > 0) {
                        List<DBUserGoodsCategory> categories = new ArrayList<>();
                        for (StudyGoodsCategoryDataBean.StudyGoodsCategoryBean bean : res.data.categoryIds) {
                            DBUserGoodsCategory category = new DBUserGoodsCategory();
                            category.setGoodsId(goodsId);
                            category.setCategoryId(bean.categoryId);
                            category.setFirstCategory(bean.firstCategory);
                            category.setSecondCategory(bean.secondCategory);
                            category.setCategoryId(bean.categoryId);
                            // Joins product ids into a comma list, for example [4, 9] becomes
                            // "4,9". Entries with no product ids leave the field unset.
                            if (bean.productIds != null && bean.productIds.size() > 0) {
                                StringBuffer buffer = new StringBuffer();
                                for (Integer productId : bean.productIds) {
                                    buffer.append(productId);
                                    buffer.append(",");
                                }
                                buffer.deleteCharAt(buffer.length() - 1);
                                category.setProductIds(buffer.toString());
                            }
                            category.setLearningTime(bean.learningTime);
                            category.setUserId(userId);
                            categories.add(category);
                        }
                        if (!categories.isEmpty()) {
                            AppHolder2.getInstance().getStudyDataDao().saveUserGoodsCategories(categories, userId);
                        }
                    }
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the time window and category id with the token.
     */
    @Override
    public Observable<SubmitSubscribeExamRes> submitSubscribeExam(final String token, final long startTime, final long endTime, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<SubmitSubscribeExamRes>() {
            @Override
            public void call(Subscriber<? super SubmitSubscribeExamRes> subscriber) {
                try {
                    SubmitSubscribeExamRes res = remoteApi.submitSubscribeExam(token, startTime, endTime, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All nine values are forwarded to remoteApi.submitEvaluate in order.
     */
    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(final int goodsId, final int lessonId, final int type, final int score, final long userId, final String content, final int anonymous, final String token, final String labels) {
        return Observable.create(new Observable.OnSubscribe<SubmitEvaluateRes>() {
            @Override
            public void call(Subscriber<? super SubmitEvaluateRes> subscriber) {
                try {
                    SubmitEvaluateRes res = remoteApi.submitEvaluate(goodsId, lessonId, type, score, userId, content, anonymous, token, labels);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The only synchronous method that declares its exception; callers must catch it, since no
     * null fallback is provided.
     */
    @Override
    public GoodsPintuanChildGoodsRes fetchPintuanChildGoodsSync(String token, int goodsId) throws Exception {
        return remoteApi.getPintuanChildGoods(token, goodsId);
    }

    /**
     * Forwards the goods, lesson, type, paging values and token to remoteApi.getEvaluates.
     */
    @Override
    public Observable<EvaluateListRes> fetchEvaluates(final int goodsId, final int lessonId, final int type, final int page, final int size, final String token) {
        return Observable.create(new Observable.OnSubscribe<EvaluateListRes>() {
            @Override
            public void call(Subscriber<? super EvaluateListRes> subscriber) {
                try {
                    EvaluateListRes res = remoteApi.getEvaluates(goodsId, lessonId, type, page, size, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The time value is passed through as a long; no unit conversion is done here.
     */
    @Override
    public Observable<CSProTodayLiveRes> fetchProTodayLives(final String token, final int categoryId, final long time, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<CSProTodayLiveRes>() {
            @Override
            public void call(Subscriber<? super CSProTodayLiveRes> subscriber) {
                try {
                    CSProTodayLiveRes res = remoteApi.getProTodayLives(token, categoryId, time, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the id, token and sign to remoteApi.getPatternProducts.
     */
    @Override
    public Observable<PatternProductListRes> fetchPatternProducts(final int id, final String token, final String sign) {
        return Observable.create(new Observable.OnSubscribe<PatternProductListRes>() {
            @Override
            public void call(Subscriber<? super PatternProductListRes> subscriber) {
                try {
                    PatternProductListRes res = remoteApi.getPatternProducts(id, token, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * stageId is a long and goes third, after id and type.
     */
    @Override
    public Observable<StageOneTypeDataBeanRes> fetchStageOneTypeData(final int id, final int type, final long stageId, final String token) {
        return Observable.create(new Observable.OnSubscribe<StageOneTypeDataBeanRes>() {
            @Override
            public void call(Subscriber<? super StageOneTypeDataBeanRes> subscriber) {
                try {
                    StageOneTypeDataBeanRes res = remoteApi.getStageOneTypeData(id, type, stageId, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Observable form of fetchGoodsInfoAlt. A failed request is logged and sent to onError, and a
     * null or non-zero status emits a null item instead of ending empty. Lessons are merged with
     * version and saved with goodsId, categoryId, gId and version before the GoodsInfo is emitted.
     */
    @Override
    public Observable<GoodsInfo> fetchGoodsInfo(final int goodsId, final int categoryId, final int gId, final String token, final long version) {
        return Observable.create(new Observable.OnSubscribe<LessonAllListRes>() {
            @Override
            public void call(Subscriber<? super LessonAllListRes> subscriber) {
                try {
                    LessonAllListRes res = remoteApi.getAllLessons(token, goodsId, false);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<LessonAllListRes, Observable<GoodsInfo>>() {
            @Override
            public Observable<GoodsInfo> call(LessonAllListRes lessonAllListRes) {
                if (lessonAllListRes == null || (lessonAllListRes.mStatus != null && lessonAllListRes.mStatus.code != 0)) {
                    return Observable.just(null);
                }
                GoodsInfo goodsInfo = new GoodsInfo();
                List<LessonListModel> lessonListModels = new ArrayList<>(2);
                if (lessonAllListRes.data != null) {
                    LastLearnLesson lastLearnLesson = lessonAllListRes.data.lastLearnLesson;
                    if (lastLearnLesson != null) {
                        goodsInfo.lastLesson = lastLearnLesson.lastLesson;
                    }
                    LessonListHeaderCourseInfo headerCourseInfo = lessonAllListRes.data.course;
                    if (headerCourseInfo != null) {
                        goodsInfo.courseInfo = headerCourseInfo;
                    }
                }
                if (lessonAllListRes.hasNewLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setType(1);
                    lessonListModel.setLessons(lessonAllListRes.data.newLessons);
                    lessonListModels.add(lessonListModel);
                }
                if (lessonAllListRes.hasOldLesson()) {
                    LessonListModel lessonListModel = new LessonListModel();
                    lessonListModel.setType(0);
                    lessonListModel.setLessons(lessonAllListRes.data.oldLessons);
                    lessonListModels.add(lessonListModel);
                }
                if (lessonListModels.isEmpty()) {
                    goodsInfo.lessonListModels = lessonListModels;
                    return Observable.just(goodsInfo);
                }
                StudyDataDao dao = AppHolder2.getInstance().getStudyDataDao();
                for (LessonListModel model : lessonListModels) {
                    model.setLessons(dao.mergeLocalLessons(model.getLessons(), goodsId, version, model.getType()));
                }
                List<DBLesson> dbLessons = new ArrayList<>();
                for (LessonListModel model : lessonListModels) {
                    dbLessons.addAll(model.getLessons());
                }
                dao.saveLessons(dbLessons, goodsId, categoryId, gId, version);
                goodsInfo.lessonListModels = lessonListModels;
                return Observable.just(goodsInfo);
            }
        });
    }

    /**
     * Sends the token, id, type and a string value through remoteApi.submitStringIntAndString.
     */
    @Override
    public Observable<BaseRes> submitStringIntAndString(final String token, final int id, final int type, final String value) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringIntAndString(token, id, type, value);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards five values to remoteApi.getLastLearnTask and emits the task.
     */
    @Override
    public Observable<CSLastLearnTaskBeanRes> fetchLastLearnTask(final String token, final int goodsId, final int categoryId, final int productId, final int type) {
        return Observable.create(new Observable.OnSubscribe<CSLastLearnTaskBeanRes>() {
            @Override
            public void call(Subscriber<? super CSLastLearnTaskBeanRes> subscriber) {
                try {
                    CSLastLearnTaskBeanRes res = remoteApi.getLastLearnTask(token, goodsId, categoryId, productId, type);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Time-bounded form of fetchRecentLivesByToken, filtered to one category.
     */
    @Override
    public Observable<RecentLiveListRes> fetchRecentLives(final String token, final long startTime, final long endTime, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<RecentLiveListRes>() {
            @Override
            public void call(Subscriber<? super RecentLiveListRes> subscriber) {
                try {
                    RecentLiveListRes res = remoteApi.getRecentLivesByTime(token, startTime, endTime, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Extends submitEvaluate with the teacher score, service score and an extra string, all
     * forwarded as given.
     */
    @Override
    public Observable<SubmitEvaluateRes> submitEvaluateDetailed(final int goodsId, final int lessonId, final int type, final int score, final long userId, final String content, final int anonymous, final String token, final String labels,
                                                                final int teacherScore, final int serviceScore, final String extra) {
        return Observable.create(new Observable.OnSubscribe<SubmitEvaluateRes>() {
            @Override
            public void call(Subscriber<? super SubmitEvaluateRes> subscriber) {
                try {
                    SubmitEvaluateRes res = remoteApi.submitEvaluateWithDetails(goodsId, lessonId, type, score, userId, content, anonymous, token, labels, teacherScore, serviceScore, extra);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the goods, category, version, type and token to remoteApi.getProductGroups.
     */
    @Override
    public Observable<ProductGroupBeanListRes> fetchProductGroups(final int goodsId, final int categoryId, final long version, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<ProductGroupBeanListRes>() {
            @Override
            public void call(Subscriber<? super ProductGroupBeanListRes> subscriber) {
                try {
                    ProductGroupBeanListRes res = remoteApi.getProductGroups(goodsId, categoryId, version, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Uses a long id, where fetchGroupMaterialDetailList takes an int group id for a different
     * remote method.
     */
    @Override
    public Observable<MaterialDetailListRes> fetchMaterialDetailList(final long id, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialDetailListRes>() {
            @Override
            public void call(Subscriber<? super MaterialDetailListRes> subscriber) {
                try {
                    MaterialDetailListRes res = remoteApi.getMaterialDetailList(id, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Group-level material list; the int id, type and token are forwarded.
     */
    @Override
    public Observable<MaterialDetailListRes> fetchGroupMaterialDetailList(final int id, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<MaterialDetailListRes>() {
            @Override
            public void call(Subscriber<? super MaterialDetailListRes> subscriber) {
                try {
                    MaterialDetailListRes res = remoteApi.getGroupMaterialDetailList(id, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * remoteApi.submitReceipt takes the token before the receipt, the reverse of this method's
     * parameters.
     */
    @Override
    public Observable<BaseRes> submitReceipt(final ReceiptSubmitBean receipt, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitReceipt(token, receipt);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the updated address object as given with the token.
     */
    @Override
    public Observable<BaseRes> updateAddress(final UserAddressDetailBean address, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.updateAddress(address, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the long id and token through remoteApi.submitLongStrAction.
     */
    @Override
    public Observable<BaseRes> submitLongStrAction(final long id, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitLongStrAction(id, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same argument layout as submitIntLongUpdate but routed to remoteApi.submitIntLongChange.
     */
    @Override
    public Observable<BaseRes> submitIntLongChange(final int id, final long value, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitIntLongChange(id, value, type, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged coupon list filtered by status.
     */
    @Override
    public Observable<UserCouponBeanListRes> fetchUserCoupons(final int page, final int size, final int status, final String token) {
        return Observable.create(new Observable.OnSubscribe<UserCouponBeanListRes>() {
            @Override
            public void call(Subscriber<? super UserCouponBeanListRes> subscriber) {
                try {
                    UserCouponBeanListRes res = remoteApi.getUserCoupons(page, size, status, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All eight values, including the refer parameters, are forwarded without change.
     */
    @Override
    public Observable<BaseRes> submitWithReferParams(final String token, final String goodsIds, final int type, final int count, final long id, final long startTime, final long endTime, final LiveReferParams referParams) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitWithReferParams(token, goodsIds, type, count, id, startTime, endTime, referParams);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, group id, goods ids and refer parameters to remoteApi.getCartGroupInfo.
     */
    @Override
    public Observable<CartGroupInfoRes> fetchCartGroupInfo(final String token, final int groupId, final String goodsIds, final LiveReferParams referParams) {
        return Observable.create(new Observable.OnSubscribe<CartGroupInfoRes>() {
            @Override
            public void call(Subscriber<? super CartGroupInfoRes> subscriber) {
                try {
                    CartGroupInfoRes res = remoteApi.getCartGroupInfo(token, groupId, goodsIds, referParams);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * goodsIds and couponIds are caller-built strings passed through unparsed.
     */
    @Override
    public Observable<CartGroupPriceRes> fetchCartGroupPrice(final String token, final long groupId, final String goodsIds, final String couponIds) {
        return Observable.create(new Observable.OnSubscribe<CartGroupPriceRes>() {
            @Override
            public void call(Subscriber<? super CartGroupPriceRes> subscriber) {
                try {
                    CartGroupPriceRes res = remoteApi.getCartGroupPrice(token, groupId, goodsIds, couponIds);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The price is forwarded as a double exactly as given; no rounding happens here.
     */
    @Override
    public Observable<CreateOrderRes> createOrder(final String token, final int type, final String goodsIds, final double price, final String couponIds, final long addressId, final long groupId, final String remark,
                                                  final LiveReferParams referParams) {
        return Observable.create(new Observable.OnSubscribe<CreateOrderRes>() {
            @Override
            public void call(Subscriber<? super CreateOrderRes> subscriber) {
                try {
                    CreateOrderRes res = remoteApi.createOrder(token, type, goodsIds, price, couponIds, addressId, groupId, remark, referParams);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, goods ids, price and sign to remoteApi.getAvailableCoupons.
     */
    @Override
    public Observable<AvailableCouponListRes> fetchAvailableCoupons(final String token, final String goodsIds, final double price, final String sign) {
        return Observable.create(new Observable.OnSubscribe<AvailableCouponListRes>() {
            @Override
            public void call(Subscriber<? super AvailableCouponListRes> subscriber) {
                try {
                    AvailableCouponListRes res = remoteApi.getAvailableCoupons(token, goodsIds, price, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Looks up an order by its code string.
     */
    @Override
    public Observable<OrderInfoRes> fetchOrderInfo(final String token, final String orderCode) {
        return Observable.create(new Observable.OnSubscribe<OrderInfoRes>() {
            @Override
            public void call(Subscriber<? super OrderInfoRes> subscriber) {
                try {
                    OrderInfoRes res = remoteApi.getOrderInfo(token, orderCode);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * All nine payment values go through unchanged to remoteApi.getPayUrl.
     */
    @Override
    public Observable<PayUrlRes> fetchPayUrl(final String token, final long orderId, final String orderCode, final int payType, final double amount, final String returnUrl, final String extra, final int source, final String sign) {
        return Observable.create(new Observable.OnSubscribe<PayUrlRes>() {
            @Override
            public void call(Subscriber<? super PayUrlRes> subscriber) {
                try {
                    PayUrlRes res = remoteApi.getPayUrl(token, orderId, orderCode, payType, amount, returnUrl, extra, source, sign);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the token and two longs through remoteApi.submitStringLongs.
     */
    @Override
    public Observable<BaseRes> submitStringLongs(final String token, final long id, final long value) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringLongs(token, id, value);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Category-only lookup; no token is sent.
     */
    @Override
    public Observable<ExamSubscriptionInfoRes> fetchExamSubscriptionInfo(final long categoryId) {
        return Observable.create(new Observable.OnSubscribe<ExamSubscriptionInfoRes>() {
            @Override
            public void call(Subscriber<? super ExamSubscriptionInfoRes> subscriber) {
                try {
                    ExamSubscriptionInfoRes res = remoteApi.getExamSubscriptionInfo(categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the share url, title, content, image and type with the token.
     */
    @Override
    public Observable<ShareKeyRes> fetchShareKey(final String token, final String url, final String title, final String content, final String image, final int type) {
        return Observable.create(new Observable.OnSubscribe<ShareKeyRes>() {
            @Override
            public void call(Subscriber<? super ShareKeyRes> subscriber) {
                try {
                    ShareKeyRes res = remoteApi.getShareKey(token, url, title, content, image, type);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged special-goods list for one id.
     */
    @Override
    public Observable<SpecialGoodsListRes> fetchSpecialGoods(final int id, final String token, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<SpecialGoodsListRes>() {
            @Override
            public void call(Subscriber<? super SpecialGoodsListRes> subscriber) {
                try {
                    SpecialGoodsListRes res = remoteApi.getSpecialGoods(id, token, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the token, id and four strings in order.
     */
    @Override
    public Observable<BaseRes> submitStringLongStrings(final String token, final long id, final String first, final String second, final String third, final String fourth) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringLongStrings(token, id, first, second, third, fourth);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Seven filter and paging values are forwarded positionally to remoteApi.getHomeAds.
     */
    @Override
    public Observable<HomeAdRes> fetchHomeAds(final int categoryId, final int secondCategoryId, final int position, final int type, final int page, final int size, final int platform) {
        return Observable.create(new Observable.OnSubscribe<HomeAdRes>() {
            @Override
            public void call(Subscriber<? super HomeAdRes> subscriber) {
                try {
                    HomeAdRes res = remoteApi.getHomeAds(categoryId, secondCategoryId, position, type, page, size, platform);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Paged special topics for one category.
     */
    @Override
    public Observable<HomeSpecialTopicRes> fetchHomeSpecialTopics(final int categoryId, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<HomeSpecialTopicRes>() {
            @Override
            public void call(Subscriber<? super HomeSpecialTopicRes> subscriber) {
                try {
                    HomeSpecialTopicRes res = remoteApi.getHomeSpecialTopics(categoryId, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the token, long id and string value through remoteApi.submitStringLongString.
     */
    @Override
    public Observable<BaseRes> submitStringLongString(final String token, final long id, final String value) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringLongString(token, id, value);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * QR code lookup by goods and category; no token is sent.
     */
    @Override
    public Observable<CourseQrCodeRes> fetchCourseQrCode(final int goodsId, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<CourseQrCodeRes>() {
            @Override
            public void call(Subscriber<? super CourseQrCodeRes> subscriber) {
                try {
                    CourseQrCodeRes res = remoteApi.getCourseQrCode(goodsId, categoryId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Logs the exception text through Logger.log and returns null.
     */
    @Override
    public GoodsRelativeRes fetchRelativeGoodsSync(String token, int goodsId, boolean flag, int type) {
        try {
            return remoteApi.getRelativeGoods(token, goodsId, flag, type);
        } catch (Exception e) {
            Logger.log("", e.toString());
            return null;
        }
    }

    /**
     * Forwards the boolean flag unchanged with the token, int id and long value.
     */
    @Override
    public Observable<BaseRes> submitStringIntLongFlag(final String token, final int id, final long value, final boolean flag) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    BaseRes res = remoteApi.submitStringIntLongFlag(token, id, value, flag);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Logs the exception text at info level and returns null; questionIds is passed as a single
     * string.
     */
    @Override
    public QuestionCollectResultRes collectQuestionSync(String token, String questionIds, int type) {
        try {
            return remoteApi.collectQuestion(token, questionIds, type);
        } catch (Exception e) {
            Log.i("", e.toString());
            return null;
        }
    }

    /**
     * Forwards the token and order id to remoteApi.getInvoiceDictTypes.
     */
    @Override
    public Observable<InvoiceDictTypeRes> fetchInvoiceDictTypes(final String token, final long orderId) {
        return Observable.create(new Observable.OnSubscribe<InvoiceDictTypeRes>() {
            @Override
            public void call(Subscriber<? super InvoiceDictTypeRes> subscriber) {
                try {
                    InvoiceDictTypeRes res = remoteApi.getInvoiceDictTypes(token, orderId);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Same argument layout as fetchProTodayLives, routed to remoteApi.getProLiveProducts.
     */
    @Override
    public Observable<CSProLiveProductRes> fetchProLiveProducts(final String token, final int categoryId, final long time, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<CSProLiveProductRes>() {
            @Override
            public void call(Subscriber<? super CSProLiveProductRes> subscriber) {
                try {
                    CSProLiveProductRes res = remoteApi.getProLiveProducts(token, categoryId, time, page, size);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Forwards the goods id, token and type to remoteApi.getCourseGroups.
     */
    @Override
    public Observable<CourseGroupRes> fetchCourseGroups(final int goodsId, final String token, final int type) {
        return Observable.create(new Observable.OnSubscribe<CourseGroupRes>() {
            @Override
            public void call(Subscriber<? super CourseGroupRes> subscriber) {
                try {
                    CourseGroupRes res = remoteApi.getCourseGroups(goodsId, token, type);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public String convertString(@NonNull String value) {
        return null;
    }

}
