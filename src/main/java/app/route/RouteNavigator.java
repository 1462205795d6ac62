/*
 * Opens app screens through the router library: each method builds a request for a fixed path,
 * adds extras by key, may set intent flags, and starts it. A few paths are started directly with
 * Router.startUri and carry no extras. Every method is static and keeps no state. Several paths
 * are reached by more than one method ("/home", "/articleDetailAct", "/topicDetail",
 * "/publishDynamic", "/goodsCourseDetailAct", "/authorDetailAct", "/addChatRecommendAct",
 * "/wechatsale"), so the extra keys that a target reads must agree across all the methods that
 * open it.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public class RouteNavigator {
    //跳转到登录页(带返回Result ID)
    public static void openPhoneLoginForResult(Context context, int requestCode) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/phoneLogin");
        // NEW_TASK is added only for a non-Activity Context such as the application; an Activity
        // starts the screen in its own task, which is what lets the request code bring a result
        // back to it.
        if (!(context instanceof Activity)) {
            intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The request code is attached after the flag check; callers match it in their result
        // handling to tell this login apart from other requests.
        intent.activityRequestCode(requestCode);
        intent.start();
    }

    public static void openPhoneLogin(Context context) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/phoneLogin");
        // The flag is set in every case, so any Context works here, including the one
        // LoginInterceptor takes from a router request.
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //安全设置页面
    public static void openAccountSecurity(Context context) {
        com.sankuai.waimai.router.Router.startUri(context, "/accountSecurity");
    }

    //绑定手机页面
    public static void openBindPhone(Context context) {
        com.sankuai.waimai.router.Router.startUri(context, "/bindPhone");
    }

    //跳转到密码登录页
    public static void openPasswordLogin(Context context) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/passwordLogin");
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }


    //跳转到发现圈子动态
    public static void openPublishDynamic(Context context) {
        // Delegates with a null photo path, so "intent_photo_path" is still put, but as null.
        openPublishDynamicWithPhoto(context, null);
    }

    public static void openPublishDynamicWithPhoto(Context context, String photoPath) {
        // The source stays "" unless context is an Activity, in which case it becomes that
        // Activity's class name; a null or application Context therefore sends "".
        String name = "";
        if (context != null && context instanceof Activity) {
            name = ((Activity) context).getClass().getName();
        }
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/publishDynamic");
        // The key is spelled "intent_soucre"; openPublishTopicDynamic writes the same key, so both
        // must keep this spelling to reach the same reader.
        intent.putExtra("intent_soucre", name);
        intent.putExtra("intent_photo_path", photoPath);
        intent.start();
    }

    //跳转到题库应用列表
    public static void openTikuAppList(Context context) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/tikuAppList");
        intent.start();
    }

    //用户信息页面
    public static void openUserInfo(Context context) {
        com.sankuai.waimai.router.Router.startUri(context, "/userInfo");
    }

    //查看单张图片
    public static void openSingleImageViewer(Context context, String url) {
        // A single URL is wrapped in a one-element list, and index 0 is selected, so the same
        // multi-image viewer shows it.
        ArrayList<String> single = new ArrayList<String>(1);
        single.add(url);
        openImageViewer(context, single, 0);
    }

    public static void openHomeTab(Context context, int tabIndex) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/home");
        // The tab index goes under "switchTabIndex"; openPersonTab and openCourseTab open the same
        // "/home" path with boolean extras instead.
        intent.putExtra("switchTabIndex", tabIndex);
        // Unlike openPersonTab and openCourseTab, which set only CLEAR_TOP, this adds NEW_TASK as
        // well; CLEAR_TOP closes any activities above an existing home screen in the task.
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.start();
    }

    //跳转到协议详情
    public static void openProtocolDetail(Context context, String aid) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/protocolDetail");
        // The agreement id is sent as a String under "aid", unchanged.
        intent.putExtra("aid", aid);
        intent.start();
    }

    //跳转注销账号
    public static void openAccountCancellation(Context context) {
        com.sankuai.waimai.router.Router.startUri(context, "/accountCancellation");
    }

    //跳转到话题详情页
    public static void openTopicDetailFull(Context context, long intentId, String belongPage, String belongSeat, String seatNum) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/topicDetail");
        // "intent_topic_id" is the same key that openTopicDetail and openPublishTopicDynamic use;
        // seatNum is the one extra that openTopicDetail does not send.
        intent.putExtra("intent_topic_id", intentId);
        intent.putExtra("belongPage", belongPage);
        intent.putExtra("belongSeat", belongSeat);
        intent.putExtra("seatNum", seatNum);
        intent.start();
    }

    //跳转到新手礼包页面
    public static void openNewGift(Context context, String url) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/newGiftAct");
        // "extra_url" is also the key used by openBrowser and openCastPlayControl.
        intent.putExtra("extra_url", url);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    public static void openImageViewer(Context context, ArrayList<String> source, int position) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/imageViewer");
        // The list is passed as given, and position is not checked against its size, so a list of
        // 3 with position 5 goes through unchanged.
        intent.putStringArrayListExtra("extra_sources", source);
        intent.putExtra("select_position", position);
        intent.start();
    }


    //跳转到达人页
    public static void openAuthorDetail(Context context, long authorId) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/authorDetailAct");
        // openAuthorDetailById builds exactly the same request, with the same path and key.
        intent.putExtra("authorId", authorId);
        intent.start();
    }

    //群列表
    public static void openLiveAuditoriumGroupList(Context context, String source) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/liveAuditoriumGroupListAct");
        // The source string is stored under "targetIntentIdString".
        intent.putExtra("targetIntentIdString", source);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //文章详情
    public static void openArticleDetailWithVideo(Context context, long articleId, boolean isScrollComment,
                                                  long videoStartPlayPosition) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/articleDetailAct");
        // The id is put as a long, the same as in openArticleDetailFromPage, which sends page and
        // seat extras in place of the scroll flag and play position.
        intent.putExtra("articleId", articleId);
        intent.putExtra("scrollToCommentArea", isScrollComment);
        intent.putExtra("videoStartPlayPosition", videoStartPlayPosition);
        intent.start();
    }

    //直播详情
    public static void openGoodsLiveDetail(Context context, int liveId) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/goodsLiveDetailAct");
        // liveId is put as an int, unlike the long ids of the article and author screens.
        intent.putExtra("liveId", liveId);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //选择意向考试
    public static void openSelectIntentExam(Context context) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/selectIntentExam");
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //跳到我的tab页
    public static void openPersonTab(Context context, boolean showMyHandouts) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/home");
        intent.putExtra("extra_switch_person_tab", showMyHandouts);
        // Only CLEAR_TOP is set here; unlike openHomeTab, NEW_TASK is not added.
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.start();
    }

    //跳转到文章详情页
    public static void openArticleDetailFromPage(Context context, long articleId, String belongPage, String belongSeat, String seatNum) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/articleDetailAct");
        intent.putExtra("articleId", articleId);
        intent.putExtra("belongPage", belongPage);
        intent.putExtra("belongSeat", belongSeat);
        intent.putExtra("seatNum", seatNum);
        // CLEAR_TOP closes the activities above an article screen that is already in the task,
        // instead of stacking a new copy on top of them; openArticleDetailWithVideo does not set
        // this flag.
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.start();
    }

    //跳转到 addChat
    public static void openAddChatRecommend(Context context, String consultTeacherJson, String belongPage) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/addChatRecommendAct");
        // The teacher data goes through as a raw JSON string; nothing here parses or checks it.
        intent.putExtra("extra_consult_teacher_json", consultTeacherJson);
        intent.putExtra("extra_belongPage", belongPage);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //优惠券专题列表
    public static void openCouponSpecialList(Context context, int firstLevelTagIds) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/couponspeciallist");
        // The int given as firstLevelTagIds is stored under "extra_second_category_id".
        intent.putExtra("extra_second_category_id", firstLevelTagIds);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    public static void openGoodsCourseDetail(Context context, int groupId, String belongPage, String belongSeat) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/goodsCourseDetailAct");
        // These keys use the "extra_belong_page" and "extra_belong_seat" spellings, not the
        // "belongPage" and "belongSeat" of the article and topic screens;
        // openGoodsCourseDetailWithSeat writes the same keys and adds "extra_seat_num".
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.start();
    }

    //投屏播放控制
    public static void openCastPlayControl(Context context, String url) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/castPlayControlActivity");
        intent.putExtra("extra_url", url);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    /**
     * 跳转到课程详情
     * @param groupId 组id
     * @param belongPage 所属页面
     * @param belongSeat 所属位置
     */
    public static void openGoodsCourseDetailWithSeat(Context context, int groupId,
                                                     String belongPage, String belongSeat, String seatNum) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/goodsCourseDetailAct");
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        // This is the one extra that openGoodsCourseDetail does not send to the same path.
        intent.putExtra("extra_seat_num", seatNum);
        intent.start();
    }

    /**
     * 打开券详情页
     */
    public static void openCouponDetail(Context context, long productId) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/couponDetailAct");
        // The id passed as productId is stored under "couponId".
        intent.putExtra("couponId", productId);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }
    //打开达人详情
    public static void openAuthorDetailById(Context context, long authorId) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/authorDetailAct");
        intent.putExtra("authorId", authorId);
        intent.start();
    }

    public static void openPublishTopicDynamic(Context context, long intentId, String name, boolean record) {
        // The source is worked out in the same way as in openPublishDynamicWithPhoto, falling back
        // to "" when context is not an Activity.
        String soucre = "";
        if (context != null && context instanceof Activity) {
            soucre = ((Activity) context).getClass().getName();
        }
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/publishDynamic");
        // No photo path is put; the topic id, name and record flag go to the same
        // "/publishDynamic" path instead.
        intent.putExtra("intent_topic_id", intentId);
        intent.putExtra("intent_topic_name", name);
        intent.putExtra("intent_dynamic_record", record);
        intent.putExtra("intent_soucre", soucre);
        intent.start();
    }

    // 话题详情页
    public static void openTopicDetail(Context context, long intentId, String belongPage, String belongSeat) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/topicDetail");
        // The same keys as openTopicDetailFull, without "seatNum".
        intent.putExtra("intent_topic_id", intentId);
        intent.putExtra("belongPage", belongPage);
        intent.putExtra("belongSeat", belongSeat);
        intent.start();
    }

    public static void openAttention(Context context, long uid, int type) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/attention");
        intent.putExtra("intent_uid", uid);
        // type is stored as "intent_tab_index", so the value chooses which tab opens.
        intent.putExtra("intent_tab_index", type);
        intent.start();
    }

    public static void openBrowser(Context context, String url) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/browse");
        // NEW_TASK is set, so any Context can start the browser screen.
        intent.putExtra("extra_url", url);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //跳到课程tab页
    public static void openCourseTab(Context context, boolean showCouseTab) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/home");
        // Same "/home" path and CLEAR_TOP flag as openPersonTab, with a different boolean key.
        intent.putExtra("extra_switch_course_tab", showCouseTab);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.start();
    }

    //试看页
    public static void openTrialVideoPlay(Context context, String url, String title,
                                          int lid, int cid, long playProcess) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/trialVideoPlay");
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        // mode is fixed at 2 on every call; callers cannot change it.
        intent.putExtra("mode", 2);
        intent.putExtra("lid", lid);
        intent.putExtra("cid", cid);
        // playProcess is stored as a long under "position".
        intent.putExtra("position", playProcess);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    @Deprecated
    public static void openBanner(Context context, long bannerId, String title) {
        // Delegates with iconId 0L, so the "extra_iconId" key is always present.
        openBannerDetail(context, bannerId, title, 0L);
    }
    public static void openBannerDetail(Context context, long bannerId, String title, long iconId) {
        // Goes to "/addChatRecommendAct", the same path as openAddChatRecommend, but carries
        // banner id, title and icon extras in place of the teacher JSON.
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/addChatRecommendAct");
        intent.putExtra("extra_bannerId", bannerId);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_iconId", iconId);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //跳转微信专用页
    public static void openWechatSaleOfficial(Context context, String consultTeacherJson,
                                              String belongPageStr, boolean isOfficialAccount) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/wechatsale");
        intent.putExtra("extra_consult_teacher_json", consultTeacherJson);
        intent.putExtra("extra_belongPage", belongPageStr);
        // The key is spelled "extra_isOfficiaAccount".
        intent.putExtra("extra_isOfficiaAccount", isOfficialAccount);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    /**
     * Same as openWechatSaleOfficial, except that "extra_isOfficiaAccount" is never put.
     */
    public static void openWechatSale(Context context, String consultTeacherJson, String belongPageStr) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/wechatsale");
        intent.putExtra("extra_consult_teacher_json", consultTeacherJson);
        intent.putExtra("extra_belongPage", belongPageStr);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    //课程评价提交
    public static void openCourseEvaluateCommit(Context context, int goodsOrderCourseId, int goodsOrderCourseProductType, int goodsOrderGoodsId,
                                                int courseEvaluateActProductId, String objName, String productName, String teacherName) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/courseEvaluateCommitAct");
        // goodsOrderCourseId is stored under "extra_handout_id", and courseEvaluateActProductId
        // under "extra_product_id".
        intent.putExtra("extra_handout_id", goodsOrderCourseId);
        intent.putExtra("extra_product_type", goodsOrderCourseProductType);
        intent.putExtra("extra_goods_id", goodsOrderGoodsId);
        intent.putExtra("extra_product_id", courseEvaluateActProductId);
        intent.putExtra("extra_obj_name", objName);
        // The product and teacher names are added only when non-empty, so a null or "" leaves the
        // key out entirely.
        if (!TextUtils.isEmpty(productName)) {
            intent.putExtra("extra_product_name", productName);
        }
        if (!TextUtils.isEmpty(teacherName)) {
            intent.putExtra("extra_teacher_name", teacherName);
        }
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    // 音频课详情页
    public static void openMp3LessonDetail(Context context, int productId,
                                           long orderId, int goodsId, String productName,
                                           int productCurrIssue, int categoryId, int secondCategoryId) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/MP3LessonDetailAct");
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        // productCurrIssue is stored as "extra_update_count", and categoryId as
        // "extra_finish_count".
        intent.putExtra("extra_update_count", productCurrIssue);
        intent.putExtra("extra_finish_count", categoryId);
        intent.putExtra("extra_second_category", secondCategoryId);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }

    // 课程安排详情
    public static void openScCourseSchedule(Context context, int categoryId, String title,
                                            String subTitle, int fatherCourseId, int classStyleType, int categoryTitle, String checkUrl) {
        com.sankuai.waimai.router.common.DefaultUriRequest intent = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/SCCourseScheduleDetailAct");
        // title goes under "category_name", subTitle under "course_name", the int categoryTitle
        // under "secondCategoryId", and checkUrl under "secondCategoryName".
        intent.putExtra("category_name", title);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("course_name", subTitle);
        intent.putExtra("course_id", fatherCourseId);
        intent.putExtra("course_type", classStyleType);
        intent.putExtra("secondCategoryId", categoryTitle);
        intent.putExtra("secondCategoryName", checkUrl);
        intent.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.start();
    }


}
