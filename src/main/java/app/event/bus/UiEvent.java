/*
 * Lists the UI-level event keys that EventMessage carries. They cover login and logout, exam and
 * category choice, question and video actions, FAQ actions, purchases and payments, downloads, and
 * a group of CSPRO-prefixed keys. The constants hold no data, so any values travel in the
 * EventMessage map. This is a separate enum, so a constant here never equals a DownloadEvent
 * constant: ON_DOWNLOAD_ADD and DownloadEvent.KEY_DOWNLOAD_ADD are distinct keys of different
 * types.
 */
package app.event.bus;

/**
 * Each constant's ordinal() follows declaration order, so inserting a constant above others shifts
 * their ordinals, and anything that stores or compares ordinals would then read a different
 * constant. valueOf and name() use the identifiers exactly as written, so renaming a constant
 * changes the string it maps to. Adding a constant at the end leaves every existing ordinal and
 * name unchanged. A switch over this enum without a default branch does nothing for constants
 * added later.
 */
public enum UiEvent {

    /**
     * 考试编号改变
     */
    ON_CHANGE_EXAM_NO,

    /**
     * 输入框内容改变
     */
    ON_EDIT_TEXT_CHANGE,

    /**
     * 调节音量
     */
    ON_ADJUST_VOLUME,

    /**
     * diaog 消失
     */
    ON_DIALOG_DISMISS,

    /**
     * 获取考试信息完成
     */
    ON_EXAMS_LOAD_COMPLETE,

    /**
     * 获取考试信息失败
     */
    ON_EXAMS_LOAD_FAILURE,

    /**
     * 选择了考试项
     */
    ON_EXAM_SELECTED,

    /**
     * 初始化加载完成
     */
    ON_INIT_LOADING_COMP,

    /**
     * 习题点赞
     */
    ON_QUESTION_PRAISE,

    /**
     * 习题收藏
     */
    ON_QUESTION_COLLECT,

    /**
     * 习题取消收藏
     */
    ON_QUESTION_COLLECT_CANCEL,


    /**
     * 视频点赞
     */
    ON_VIDEO_PRAISE,

    /**
     * 视频被用户查看
     */
    ON_VIDEO_VIEW,

    /**
     * 用户需要查看字幕
     */
    ON_VIDEO_NEED_SUBNAME,

    /**
     * 成功获取字幕
     */
    ON_SUBNAME_GOT,

    /**
     * 用户取消了收藏
     */
    ON_CALCEL_COLLECT,

    /**
     * 用户取消了关注老师
     */
    ON_CANCEL_FOLLOW_TEACHER,

    /**
     * 老师评判结束
     */
    ON_JUDGE_TEACHER,

    /**
     * 用户登录
     */
    ON_LOGIN,

    /**
     * 用户退出
     */
    ON_LOGOT,

    /**
     * 用户自动登录
     */
    ON_AUTOLOGIN,

    /**
     * TimeKeeper服务已创建
     */
    ON_TIME_KEEPER_SERVICE_CREATED,

    /**
     * videoActivity 传递数据
     */
    VIDEO_ACTIVITY_PASS_DATA,

    /**
     * video activity 销毁
     */
    VIDEO_ACTIVITY_DESTORY,

    /**
     * video activity 添加新下载
     */
    VIDEO_ACTIVITY_ADD_NEW_DOWNLOAD,

    /**
     * 在线学习页，看完视频后恢复
     */
    ON_STUDY_RESUME,

    /**
     * 下载量改变，update数字
     */
    ON_DOWNLOAD_COUNT_CHANGED,

    /**
     * 订单支付成功后
     */
    ON_PAY_SUCCESS,
    /**
     * 学习卡兑换成功
     */
    ON_STUDY_CARD_PAY_SUCCESS,

    /**
     * 更新状态公告
     */
    ON_UPDATE_STATE_ANNOUNCE,

    /**
     * 购买课程成功
     */
    ON_BUY_COURSE,

    /***引导完成*/
    ON_GUIDANCE_FINISH,

    /**
     * 随堂测试完成
     */
    ON_LESSON_COMPLETION,
    /**
     * 文章页重新选择类别（去首页）
     **/
    ON_ARTICLE_RESELECT_CATEGORY,

    /**
     * 文章页重新选择类别（去文章页）
     **/
    ON_HOME_RESELECT_CATEGORY,

    /**
     * 文章页跳转
     */
    ON_ARTICLE_JUMP,

    /**
     * 绑定手机号成功
     */
    ON_BIND_PHONE_NUMBER_SUCCESS,

    /**
     * 选课指导课程完成
     */
    ON_PRIVATE_SCHOOL_LESSON_COMPLETION,

    /**
     * 意向课程选择成功
     */
    ON_INTENT_EXAM_SELECT_SUCCESS,

    /***
     * 在首页时跳转到学习课
     */
    ON_JUMP_TO_STUDY_FRAGMENT,

    /**
     * 提交评价成功
     */
    ON_COMMIT_EVALUATE_SUCCESS,
    /**
     * 打开评价窗口
     */
    ON_OPEN_EVALUATE_WINDOW,
    /**
     * 提交csproposal
     */
    ON_CS_PAPER_SUBMIT,
    /**
     * 上传头像成功
     */
    ON_CHANGE_USER_HEADER_SUCCESS,

    /**
     * 修改昵称成功
     */
    ON_CHANGE_USER_NICKNAME_SUCCESS,

    /**
     * 惊喜优惠券支付
     */
    ON_REGISTER_FROM_SURPRISE_COUPON,

    /**
     * 注册成功
     */
    ON_REGISTER_SUCCESS,

    /**
     * 申请退款成功
     */
    ON_REQUEST_REFUND_RESTUDY_SUCCESS,

    /**
     * 添加了新下载任务
     */
    ON_DOWNLOAD_ADD,

    /**
     * 学友圈提问成功
     */
    ON_FAQ_COMMIT_SUCCESS,

    /**
     * 选择了笔记的目录
     */
    ON_FAQ_SELECT_CHAPTER,

    /**
     * 选择了笔记的知识点
     */
    ON_FAQ_SELECT_KNOWLEDGE,
    /**
     * 浏览量改变
     */
    ON_FAQ_READ_COUNT_CHANGE,

    /**
     * 收藏问题
     */
    ON_FAQ_COLLECT_QUESTION,

    /**
     * 取消收藏问题
     */
    ON_FAQ_CANCEL_COLLECT_QUESTION,

    /**
     * 点赞
     */
    ON_FAQ_LIKE_QUESTION,

    /**
     * 取消点赞
     */
    ON_FAQ_CANCEL_LIKE_QUESTION,

    /**
     * 采纳问题
     */
    ON_FAQ_ACCEPT_QUESTION_ANSWER,

    /**
     * 更新用户学分
     */
    ON_REFRESH_USER_CREDIT,

    /**
     * 刷新直播的订阅状态
     */
    ON_REFRESH_LIVE_SUBSCRIBE_STATE,

    /**
     * 单科协议书签署完成
     */
    ON_FINISH_SING_PROTOCOL,

    /**
     * 积分兑换成功
     */
    ON_INTEGRATION_EXCHANGE_GOODS_SUCCESS,

    /**
     * 刷新商品列表
     */
    ON_REFRESH_INTEGRATION_GOODS,

    /**
     * 知识库关闭
     */
    ON_QUESTION_ACTIVITY_DESTROY,

    /**
     * 知识库取消做题
     */
    ON_QUESTION_CANCEL_DO,

    /**
     * 继续学习已经完成的课程刷新
     */
    ON_REFRESH_CONTINUE_LESSON,

    /***
     * 购买商品成功
     */
    ON_BUY_GOODS,

    /***
     * 刷新商品详情
     */
    ON_REFRESH_GOODS_DETAIL,

    /**
     * 下载讲义
     */
    ON_DOWNLOAD_MATERIAL_SUCCESS,
    /**
     * The failure counterpart of ON_DOWNLOAD_MATERIAL_SUCCESS, with no doc comment of its own. It
     * is the last constant before the CSPRO-prefixed group, which starts right after the Csorpro
     * marker comment.
     */
    ON_DOWNLOAD_MATERIAL_FAILED,
    /***Csorpro**/
    /**
     * 套卷做题完成
     */
    CSPRO_ON_REVIEW_QUESTION_COMPLETED,

    /**
     * csPro 收藏题目
     */
    CSPRO_ON_QUESTION_COLLECT_EVENT,

    /**
     * csPro 提交作业
     */
    CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS,
    /**
     * 更新学习状态
     */
    CSPRO_UPDATE_STUDY_STATUS,

    /**
     * 刷新首页
     */
    CSPRO_REFRESH_HOME_FRAGMENT,

    /**
     * 刷新确认订单页面tops单数
     */
    REFRESH_ORDER_CONFIRM_TOP_PRICE,

    /**
     * second Category Changed
     */
    ON_CHANGE_SECOND_CATEGORY_ID,
    /**
     * 显示切换考试提示
     */
    ON_SHOW_CHANGE_STUDY_SCHEDULE_TIPS,
    /**
     * 跳转到校招today进行学习
     */
    ON_JUMP_TO_CSPRO_TODAY_STUDY,

    /**
     * 发现有新内容
     */
    ON_DISCOVER_HAS_NEW,

    /**
     * 微信分享成功
     */
    ON_WX_SHARE_SUCCESS,
    /**
     * 神策骑车好运弹窗弹出
     */
    ON_SENSORS_POP_SHOW,
    /**
     * 神策骑车好运弹窗取消
     */
    ON_SENSORS_POP_CLOSE,

    /**
     * 修改收货地址成功
     */
    ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS,
    /**
     * 手机号登录界面tab切换
     */
    ON_PHONE_LOGIN_ACTIVITY_CLOSE,
    /**
     * 注销状态改变
     */
    ON_ACCOUNT_CANNELLATION,
    /***
     * 领取新手有礼完成
     */
    ON_NEW_GIFT_FINISH,
    /***
     * 切换tab
     */
    ON_CHANGE_CSPRO_PLAN,

    /**
     * 互动课完成
     */
    ON_INTERACTIVE_LESSON_FINISH,

    /**
     * 非全屏互动课切换下一个任务
     */
    ON_INTERACTIVE_LESSON_NEXT_TASK,

    /**
     * 切换类别
     */
    ON_SWITCH_CATEGORY,

    /**
     * 切换感兴趣的类别
     */
    ON_CHANGE_INTERESTED_CATEGORY_ID,
    /**
     * 跳转首页
     */
    ON_JUMP_TO_HOME,
    /**
     * 订阅直播成功弹框关闭
     */
    ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE,
    /**
     * 更新未支付订单个数
     */
    ON_REFRESH_UNPAY_ORDER_COUNT,
    /**
     * 刷新反馈和勋章红点
     **/
    ON_REFRESH_FEEDBACK_RED_POINT,
    /**
     * 跳转客服小助手
     **/
    ON_JUMP_KFHELPER

}
