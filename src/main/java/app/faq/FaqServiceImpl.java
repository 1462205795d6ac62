/*
 * Implements FaqService by wrapping blocking HTTP posts in Observables. Each method builds its URL
 * from ApiConfig.baseUrl plus a fixed path, starts from the common parameters, and adds its
 * arguments as strings through putNonNull. It then posts through the inherited httpRequester and
 * parses the reply into the response class. The parsed response is emitted once and followed by
 * completion; any exception thrown along the way goes to onError instead. No scheduler is set
 * here, so the request runs on the subscribing thread, and every new subscription sends the
 * request again.
 */
package app.faq;

import androidx.annotation.NonNull;

import com.velrono.data.server.faq.response.FAQChaperListRes;
import com.velrono.data.server.faq.response.FAQKnowledgeListRes;
import com.velrono.data.server.material.response.MaterialListRes;
import com.velrono.data.server.response.ExamMaterialListRes;

import app.data.api.ApiConfig;
import app.data.api.server.BaseApi;
import app.dns.HttpRequester;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * 答疑服务
 */
public class FaqServiceImpl extends BaseApi implements FaqService {

    /**
     * buildUrl below always prefixes ApiConfig.baseUrl, so the two URLs handed to BaseApi do not
     * change the endpoints built in this class.
     */
    public FaqServiceImpl(HttpRequester client, String bookUtl, String chaperUrl) {
        super(client, bookUtl, chaperUrl);
    }

    @Override
    public Observable<FAQChaperListRes> getChapterList(final int techId) {
        // Observable.create defers the work to subscription, so nothing is sent until a caller
        // subscribes.
        return Observable.create(new Observable.OnSubscribe<FAQChaperListRes>() {

            @Override
            public void call(Subscriber<? super FAQChaperListRes> subscriber) {
                try {
                    String url = buildUrl("/qbox_api/v1/pratice/get_chapter_list_by_tech_id");
                    // The arguments are added after the common parameters, so a key here with the
                    // same name as a common one replaces it.
                    Hashtable<String, String> params = getCommonParams();
                    // techId is an int boxed to Integer, so it is never null and is always sent;
                    // for example, 12 becomes "tech_id" = "12".
                    putNonNull(params, "tech_id", techId);
                    // This call blocks until the reply is parsed; a network or parse failure
                    // throws and is routed to onError below.
                    FAQChaperListRes chaperList = httpRequester.post(url, params, FAQChaperListRes.class);
                    subscriber.onNext(chaperList);
                    // Completion follows the single onNext, so a successful subscriber sees
                    // exactly one item.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<FAQKnowledgeListRes> getKnowledgeList(final int chapterId) {
        return Observable.create(new Observable.OnSubscribe<FAQKnowledgeListRes>() {

            @Override
            public void call(Subscriber<? super FAQKnowledgeListRes> subscriber) {
                try {
                    String url = buildUrl("/qbox_api/v1/pratice/get_knowledge_list_by_chapter_id");
                    Hashtable<String, String> params = getCommonParams();
                    // Like tech_id above, chapter_id is a boxed int and so is always present in
                    // the request.
                    putNonNull(params, "chapter_id", chapterId);
                    FAQKnowledgeListRes chaperList = httpRequester.post(url, params, FAQKnowledgeListRes.class);
                    subscriber.onNext(chaperList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<ExamMaterialListRes> getExamMaterials(final String token, final int secondCategory) {
        return Observable.create(new Observable.OnSubscribe<ExamMaterialListRes>() {
            @Override
            public void call(Subscriber<? super ExamMaterialListRes> subscriber) {
                try {
                    // This is the same path that getMaterialList uses; that method sends
                    // category_id, while this one sends secondCategory and parses an
                    // ExamMaterialListRes.
                    String url = buildUrl("/qbox_api/v1/pratice/get_tech_book_list");
                    Hashtable<String, String> params = getCommonParams();
                    // A null token is skipped, so the request then carries no "zaltenex_token" key
                    // at all.
                    putNonNull(params, "zaltenex_token", token);
                    putNonNull(params, "secondCategory", secondCategory);
                    ExamMaterialListRes res = httpRequester.post(url, params, ExamMaterialListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MaterialListRes> getMaterialList(String token, final int category_id) {
        return Observable.create(new Observable.OnSubscribe<MaterialListRes>() {
            @Override
            public void call(Subscriber<? super MaterialListRes> subscriber) {
                try {
                    // This posts to the same path as getExamMaterials, but sends category_id and
                    // parses the reply as a MaterialListRes.
                    String url = buildUrl("/qbox_api/v1/pratice/get_tech_book_list");
                    Hashtable<String, String> params = getCommonParams();
                    putNonNull(params, "zaltenex_token", token);
                    putNonNull(params, "category_id", category_id);
                    MaterialListRes res = httpRequester.post(url, params, MaterialListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public String buildUrl(@NonNull String path) {
        // The path is appended by plain concatenation with no slash handling, so the base and the
        // path must join correctly as given.
        return ApiConfig.baseUrl + path;
    }

    // Skips null values so they are not sent as "null"
    private void putNonNull(Hashtable<String, String> params, String key, Object value) {
        if (value == null) {
            return;
        }
        // The value is already known to be non-null here, and Hashtable.put rejects null values;
        // putting a key that is already present overwrites the earlier value.
        params.put(key, String.valueOf(value));
    }

}
