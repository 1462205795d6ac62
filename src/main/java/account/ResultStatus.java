/*
 * Maps server result codes to user-facing messages held in a SparseArray that the static block
 * fills once.
 */
package account;

import android.util.SparseArray;

public class ResultStatus {

    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_203 = 203;
    public static final int CODE_206 = 206;
    public static final int CODE_210 = 210;
    public static final int CODE_211 = 211;
    public static final int CODE_230 = 230;

    public static SparseArray<String> MESSAGES = new SparseArray<>(6);

    static {
        MESSAGES.put(CODE_0, "注册接口请求异常");
        MESSAGES.put(CODE_1, "注册成功");
        MESSAGES.put(CODE_203, "用户名已存在");
        MESSAGES.put(CODE_206, "用户登录信息已过期，请重新登录");
        MESSAGES.put(CODE_210, "此手机号发送短信数已达当天发送上限");
        MESSAGES.put(CODE_211, "手机号码无效");
        MESSAGES.put(CODE_230, "验证码无效或已过期");
    }

    /**
     * Unknown codes get a generic failure text with the code appended, so 999 gives "操作失败：999".
     */
    public static String getMessage(int rCode) {
        return MESSAGES.get(rCode, "操作失败：" + rCode);
    }

}
