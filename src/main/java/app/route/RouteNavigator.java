package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Route paths and extra keys are repeated as literals with no shared constant, so renaming one
 * means changing every method that uses it.
 */
public class RouteNavigator {
    //跳转到登录页(带返回Result ID)
    public static void openPhoneLoginForResult(Context context, int requestCode) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/phoneLogin");
        // Android requires Intent.FLAG_ACTIVITY_NEW_TASK when an activity is started from a
        // Context that is not an Activity, such as the application context.
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.b(requestCode);
        intent.k();
    }

    public static void openPhoneLogin(Context context) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/phoneLogin");
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //安全设置页面
    public static void openAccountSecurity(Context context) {
        f.s.a.a.b.b(context, "/accountSecurity");
    }

    //绑定手机页面
    public static void openBindPhone(Context context) {
        f.s.a.a.b.b(context, "/bindPhone");
    }

    //跳转到密码登录页
    public static void openPasswordLogin(Context context) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/passwordLogin");
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }


    //跳转到发现圈子动态
    public static void openPublishDynamic(Context context) {
        openPublishDynamicWithPhoto(context, null);
    }

    /**
     * photoPath may be null; openPublishDynamic passes null for the plain publish page.
     */
    public static void openPublishDynamicWithPhoto(Context context, String photoPath) {
        String name = "";
        // Only an Activity context gives a source name. Any other Context, or null, leaves
        // intent_soucre as the empty string. The instanceof check alone already rules out null.
        if (context != null && context instanceof Activity) {
            name = ((Activity) context).getClass().getName();
        }
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/publishDynamic");
        intent.b("intent_soucre", name);
        intent.b("intent_photo_path", photoPath);
        intent.k();
    }

    //跳转到题库应用列表
    public static void openTikuAppList(Context context) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/tikuAppList");
        intent.k();
    }

    //用户信息页面
    public static void openUserInfo(Context context) {
        f.s.a.a.b.b(context, "/userInfo");
    }

    //查看单张图片
    public static void openSingleImageViewer(Context context, String url) {
        // The capacity is 1 because the list only ever holds this one url, and index 0 then
        // selects it.
        ArrayList<String> single = new ArrayList<String>(1);
        single.add(url);
        openImageViewer(context, single, 0);
    }

    public static void openHomeTab(Context context, int tabIndex) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/home");
        intent.b("switchTabIndex", tabIndex);
        // With CLEAR_TOP, if /home is already in the task, the activities above it are closed
        // instead of a second home being stacked on top.
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.k();
    }

    //跳转到协议详情
    public static void openProtocolDetail(Context context, String aid) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/protocolDetail");
        intent.b("aid", aid);
        intent.k();
    }

    //跳转注销账号
    public static void openAccountCancellation(Context context) {
        f.s.a.a.b.b(context, "/accountCancellation");
    }

    //跳转到话题详情页
    public static void openTopicDetailFull(Context context, long intentId, String belongPage, String belongSeat, String seatNum) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/topicDetail");
        intent.b("intent_topic_id", intentId);
        intent.b("belongPage", belongPage);
        intent.b("belongSeat", belongSeat);
        intent.b("seatNum", seatNum);
        intent.k();
    }

    //跳转到新手礼包页面
    public static void openNewGift(Context context, String url) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/newGiftAct");
        intent.b("extra_url", url);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    public static void openImageViewer(Context context, ArrayList<String> source, int position) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/imageViewer");
        // The whole list is passed along. position should be a valid index into it, for example 0
        // for a single image.
        intent.d("extra_sources", source);
        intent.b("select_position", position);
        intent.k();
    }


    //跳转到达人页
    public static void openAuthorDetail(Context context, long authorId) {
        // openAuthorDetailById builds the identical request, so change both together.
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/authorDetailAct");
        intent.b("authorId", authorId);
        intent.k();
    }

    //群列表
    public static void openLiveAuditoriumGroupList(Context context, String source) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/liveAuditoriumGroupListAct");
        intent.b("targetIntentIdString", source);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //文章详情
    public static void openArticleDetailWithVideo(Context context, long articleId, boolean isScrollComment,
                                                  long videoStartPlayPosition) {
        // Shares /articleDetailAct with openArticleDetailFromPage, but it passes no belong or seat
        // values and sets no CLEAR_TOP.
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/articleDetailAct");
        intent.b("articleId", articleId);
        intent.b("scrollToCommentArea", isScrollComment);
        intent.b("videoStartPlayPosition", videoStartPlayPosition);
        intent.k();
    }

    //直播详情
    public static void openGoodsLiveDetail(Context context, int liveId) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/goodsLiveDetailAct");
        intent.b("liveId", liveId);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //选择意向考试
    public static void openSelectIntentExam(Context context) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/selectIntentExam");
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //跳到我的tab页
    public static void openPersonTab(Context context, boolean showMyHandouts) {
        // Uses the same /home route as openHomeTab, but with a boolean extra instead of
        // switchTabIndex. It sets CLEAR_TOP without NEW_TASK, so context should be an Activity.
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/home");
        intent.b("extra_switch_person_tab", showMyHandouts);
        intent.d(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.k();
    }

    //跳转到文章详情页
    public static void openArticleDetailFromPage(Context context, long articleId, String belongPage, String belongSeat, String seatNum) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/articleDetailAct");
        intent.b("articleId", articleId);
        intent.b("belongPage", belongPage);
        intent.b("belongSeat", belongSeat);
        intent.b("seatNum", seatNum);
        // CLEAR_TOP closes any pages above an article page already in the task.
        intent.d(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.k();
    }

    //跳转到 addChat
    public static void openAddChatRecommend(Context context, String consultTeacherJson, String belongPage) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/addChatRecommendAct");
        intent.b("extra_consult_teacher_json", consultTeacherJson);
        intent.b("extra_belongPage", belongPage);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //优惠券专题列表
    public static void openCouponSpecialList(Context context, int firstLevelTagIds) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/couponspeciallist");
        intent.b("extra_second_category_id", firstLevelTagIds);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    public static void openGoodsCourseDetail(Context context, int groupId, String belongPage, String belongSeat) {
        // openGoodsCourseDetailWithSeat builds the same request plus extra_seat_num.
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/goodsCourseDetailAct");
        intent.b("extra_group_id", groupId);
        intent.b("extra_belong_page", belongPage);
        intent.b("extra_belong_seat", belongSeat);
        intent.k();
    }

    //投屏播放控制
    public static void openCastPlayControl(Context context, String url) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/castPlayControlActivity");
        intent.b("extra_url", url);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    /**
     * 跳转到课程详情
     * @param groupId 组id
     * @param belongPage 所属页面
     * @param belongSeat 所属位置
     */
    public static void openGoodsCourseDetailWithSeat(Context context, int groupId,
                                                     String belongPage, String belongSeat, String seatNum) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/goodsCourseDetailAct");
        intent.b("extra_group_id", groupId);
        intent.b("extra_belong_page", belongPage);
        intent.b("extra_belong_seat", belongSeat);
        intent.b("extra_seat_num", seatNum);
        intent.k();
    }

    /**
     * 打开券详情页
     */
    public static void openCouponDetail(Context context, long productId) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/couponDetailAct");
        intent.b("couponId", productId);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }
    //打开达人详情
    public static void openAuthorDetailById(Context context, long authorId) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/authorDetailAct");
        intent.b("authorId", authorId);
        intent.k();
    }

    /**
     * Shares /publishDynamic with openPublishDynamicWithPhoto and fills intent_soucre the same
     * way, adding the topic id, name and record flag.
     */
    public static void openPublishTopicDynamic(Context context, long intentId, String name, boolean record) {
        String soucre = "";
        if (context != null && context instanceof Activity) {
            soucre = ((Activity) context).getClass().getName();
        }
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/publishDynamic");
        intent.b("intent_topic_id", intentId);
        intent.b("intent_topic_name", name);
        intent.b("intent_dynamic_record", record);
        intent.b("intent_soucre", soucre);
        intent.k();
    }

    // 话题详情页
    public static void openTopicDetail(Context context, long intentId, String belongPage, String belongSeat) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/topicDetail");
        intent.b("intent_topic_id", intentId);
        intent.b("belongPage", belongPage);
        intent.b("belongSeat", belongSeat);
        intent.k();
    }

    public static void openAttention(Context context, long uid, int type) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/attention");
        intent.b("intent_uid", uid);
        intent.b("intent_tab_index", type);
        intent.k();
    }

    public static void openBrowser(Context context, String url) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/browse");
        intent.b("extra_url", url);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //跳到课程tab页
    public static void openCourseTab(Context context, boolean showCouseTab) {
        // Same pattern as openPersonTab, with extra_switch_course_tab as the flag.
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/home");
        intent.b("extra_switch_course_tab", showCouseTab);
        intent.d(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.k();
    }

    //试看页
    public static void openTrialVideoPlay(Context context, String url, String title,
                                          int lid, int cid, long playProcess) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/trialVideoPlay");
        intent.b("url", url);
        intent.b("name", title);
        // mode is always 2 here, and callers cannot choose it. playProcess is passed under the key
        // position.
        intent.b("mode", 2);
        intent.b("lid", lid);
        intent.b("cid", cid);
        intent.b("position", playProcess);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    /**
     * Kept only as a wrapper that opens the banner detail with iconId 0.
     */
    @Deprecated
    public static void openBanner(Context context, long bannerId, String title) {
        openBannerDetail(context, bannerId, title, 0L);
    }
    public static void openBannerDetail(Context context, long bannerId, String title, long iconId) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/addChatRecommendAct");
        intent.b("extra_bannerId", bannerId);
        intent.b("extra_title", title);
        intent.b("extra_iconId", iconId);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //跳转微信专用页
    public static void openWechatSaleOfficial(Context context, String consultTeacherJson,
                                              String belongPageStr, boolean isOfficialAccount) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/wechatsale");
        intent.b("extra_consult_teacher_json", consultTeacherJson);
        intent.b("extra_belongPage", belongPageStr);
        intent.b("extra_isOfficiaAccount", isOfficialAccount);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    /**
     * Same as openWechatSaleOfficial, but without extra_isOfficiaAccount.
     */
    public static void openWechatSale(Context context, String consultTeacherJson, String belongPageStr) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/wechatsale");
        intent.b("extra_consult_teacher_json", consultTeacherJson);
        intent.b("extra_belongPage", belongPageStr);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    //课程评价提交
    public static void openCourseEvaluateCommit(Context context, int goodsOrderCourseId, int goodsOrderCourseProductType, int goodsOrderGoodsId,
                                                int courseEvaluateActProductId, String objName, String productName, String teacherName) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/courseEvaluateCommitAct");
        intent.b("extra_handout_id", goodsOrderCourseId);
        intent.b("extra_product_type", goodsOrderCourseProductType);
        intent.b("extra_goods_id", goodsOrderGoodsId);
        intent.b("extra_product_id", courseEvaluateActProductId);
        intent.b("extra_obj_name", objName);
        // The product and teacher name calls are skipped when the value is null or empty.
        // Everything else is passed as given, including a null objName.
        if (!TextUtils.isEmpty(productName)) {
            intent.b("extra_product_name", productName);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            intent.b("extra_teacher_name", teacherName);
        }
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    // 音频课详情页
    public static void openMp3LessonDetail(Context context, int productId,
                                           long orderId, int goodsId, String productName,
                                           int productCurrIssue, int categoryId, int secondCategoryId) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/MP3LessonDetailAct");
        intent.b("extra_product_id", productId);
        intent.b("extra_order_id", orderId);
        intent.b("extra_goods_id", goodsId);
        intent.b("extra_product_name", productName);
        intent.b("extra_update_count", productCurrIssue);
        intent.b("extra_finish_count", categoryId);
        intent.b("extra_second_category", secondCategoryId);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }

    // 课程安排详情
    public static void openScCourseSchedule(Context context, int categoryId, String title,
                                            String subTitle, int fatherCourseId, int classStyleType, int categoryTitle, String checkUrl) {
        f.s.a.a.d.c intent = new f.s.a.a.d.c(context, "/SCCourseScheduleDetailAct");
        intent.b("category_name", title);
        intent.b("category_id", categoryId);
        intent.b("course_name", subTitle);
        intent.b("course_id", fatherCourseId);
        intent.b("course_type", classStyleType);
        intent.b("secondCategoryId", categoryTitle);
        intent.b("secondCategoryName", checkUrl);
        intent.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.k();
    }


}
