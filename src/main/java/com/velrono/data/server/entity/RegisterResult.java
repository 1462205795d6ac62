/*
 * Maps registration result codes to user-facing messages through a static table filled once when
 * the class loads. getMessage returns the table's text for a known code, and a generic failure
 * text with the code appended for any other code, so it never returns null.
 */
package com.velrono.data.server.entity;

import android.util.SparseArray;

public class RegisterResult {
    public static final int RegisterRequestException = 0;// 请求接口异常
    public static final int Successful = 1; // 注册成功
    public static final int UserNameAlreadyExist = 203; // 用户名已存在
    public static final int UserTokenExpired = 206; // 用户登录信息已过期，请重新登录
    public static final int UpperLimitMessageNum = 210; // 此手机号发送短信数已达当天发送上限
    public static final int InvalidPhoneNum = 211; // 手机号码无效
    public static final int InvalidMessageCode = 230; // 验证码无效或已过期

    /**
     * Public and not final, so entries put in from elsewhere also change what getMessage returns.
     */
    public static SparseArray<String> sResultArray;

    static {
        sResultArray = new SparseArray<>(6);
        sResultArray.put(RegisterRequestException, "注册接口请求异常");
        sResultArray.put(Successful, "注册成功");
        sResultArray.put(UserNameAlreadyExist, "用户名已存在");
        sResultArray.put(UserTokenExpired, "用户登录信息已过期，请重新登录");
        sResultArray.put(UpperLimitMessageNum, "此手机号发送短信数已达当天发送上限");
        sResultArray.put(InvalidPhoneNum, "手机号码无效");
        sResultArray.put(InvalidMessageCode, "验证码无效或已过期");
    }

    public static String getMessage(int code) {
        // For example, 999 is absent from the table, so the result is the failure prefix followed
        // by 999.
        String res = sResultArray.get(code);
        if (res == null) {
            res = "操作失败：" + code;
        }
        return res;
    }
}
