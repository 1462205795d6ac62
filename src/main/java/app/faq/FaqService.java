/*
 * Declares lookups for chapter, knowledge-point and study-material lists. Each lookup returns an
 * Observable that runs the request when a caller subscribes.
 */
package app.faq;

import com.velrono.data.server.faq.response.FAQChaperListRes;
import com.velrono.data.server.faq.response.FAQKnowledgeListRes;
import com.velrono.data.server.material.response.MaterialListRes;
import com.velrono.data.server.response.ExamMaterialListRes;

import rx.Observable;

/**
 * 答疑服务接口
 */
public interface FaqService {

    /**
     * 根据考试获取科目列表
     *
     * @param techId 考试id
     */
    Observable<FAQChaperListRes> getChapterList(int techId);


    /**
     * Lists the knowledge points of one chapter; the implementation sends the id as "chapter_id".
     */
    Observable<FAQKnowledgeListRes> getKnowledgeList(int chapterId);

    /**
     * 获取按考试分类的电子资料列表
     *
     * @param token 用户ID
     */
    Observable<ExamMaterialListRes> getExamMaterials(String token, int secondCategory);

    /**
     * 获取按闯关分类的电子资料列表
     *
     * @param token    用户ID
     * @param category_id 考试ID
     */
    Observable<MaterialListRes> getMaterialList(String token, int category_id);
}
