/*
 * Maps integer result codes from login and other requests to Chinese messages. The constants name
 * the codes, the static block fills sResultArray once when the class loads, and getMessage looks a
 * code up, falling back to a generic text that includes the code.
 */
package com.velrono.data.server.entity;

import android.util.SparseArray;

/**
 * <p>
 * 登入当中的一些错误集合
 */
public class LoginResult {
    // 总错误码集合

    public final static int Successful = 1;// 登录成功
    public final static int CourseExpired = 3;
    public final static int UsernameUnExist = 101;// 用户名不存在
    public final static int PasswordWrong = 102;// 密码错误
    public final static int AccountIsFrozen = 103;// 帐户被冻结
    public final static int EmailIsWrong = 104;// 邮箱错误
    public final static int AccountIsDelete = 105;// 帐户已删除
    public final static int UsernameHasExist = 106;// 该用户名已存在
    public final static int UnfoundUserEmail = 107;// 未找到用户邮箱地址
    public final static int UserEmailHasExist = 108;// 用户邮箱已存在
    public final static int OtherDeviceHasLogin = 109;// 账号已在其他终端登录
    public final static int DeviceAlreadyRegister = 110;// 该手机号已被注册，请更换
    // 几种差异异常
    public final static int RequestParametersUnnormal = 2;// 请求参数异常
    public final static int InterfaceInternalUnnormal = 0;// 接口内部出现异常
    public final static int IllegalClient = 200;// 非法客户端
    public final static int UserNameIllegal = 201;//用户名不符合格式
    public final static int UserPasswordIllegal = 202;//密码不符合格式
    public final static int UserEmailIllegal = 203;// 邮箱不符合格式
    public final static int UserPhoneNumIllegal = 204;
    // 验证码相关
    public final static int NeedVerificationCode = 231;

    public final static int CredentialsExpired = 301; //使用的token失效，需要重新登录获取token
    public final static int InvalidUserCredentials = 302; //接口无效用户凭证，请登录后再访问接口
    public final static int NeedUserCredentials = 303; //此接口需要用户凭证，请登录后再访问接口

    public final static int RequestFailed = 401; // 请求失败
    public final static int RequestParametersError = 402; // 请求参数出错
    public final static int RequestedDataInvalid = 403; //请求的数据无效
    public final static int RequestDenied = 406; // 请求被拒绝

    //设备限制相关
    public final static int AccountDeviceOverNum = 405; // 您的账号登录设备数量已达到授权上限
    public final static int DeviceCanNotLogin = 407; // 您的设备被禁止登录

    /**
     * 错误码集合
     */
    public static SparseArray<String> sResultArray = new SparseArray<>(30);
    static {
        // The block puts 30 entries, matching the SparseArray's initial capacity of 30;
        // SparseArray keeps int keys sorted and replaces the value when a key is put twice, so a
        // new code reusing an existing number would overwrite its message. Success (1) also has a
        // message here.
        sResultArray.put(InterfaceInternalUnnormal, "接口内部出现异常");
        sResultArray.put(Successful, "登录成功");
        sResultArray.put(RequestParametersUnnormal, "请求参数异常");
        sResultArray.put(CourseExpired, "课程已过期");
        sResultArray.put(UsernameUnExist, "用户名不存在");
        sResultArray.put(PasswordWrong, "密码错误");
        sResultArray.put(AccountIsFrozen, "帐户被冻结");
        sResultArray.put(EmailIsWrong, "邮箱不属于该用户");
        sResultArray.put(AccountIsDelete, "账户已删除");
        sResultArray.put(UsernameHasExist, "用户名已存在");
        sResultArray.put(UnfoundUserEmail, "未找到用户邮箱地址");
        sResultArray.put(UserEmailHasExist, "用户邮箱已存在");
        sResultArray.put(OtherDeviceHasLogin, "账号已在其他终端登录");
        sResultArray.put(DeviceAlreadyRegister, "该手机号已被注册，请更换");

        sResultArray.put(IllegalClient, "非法客户端");
        sResultArray.put(UserNameIllegal, "用户名不符合格式");
        sResultArray.put(UserPasswordIllegal, "密码不符合格式");
        sResultArray.put(UserEmailIllegal, "邮箱不符合格式");
        sResultArray.put(UserPhoneNumIllegal, "手机号不符合格式");

        sResultArray.put(NeedVerificationCode, "需要验证码");

        sResultArray.put(CredentialsExpired, "用户凭据已过期，请重新登录");
        sResultArray.put(InvalidUserCredentials, "无效的用户凭据，请重新登录");
        sResultArray.put(NeedUserCredentials, "需要用户凭据，请重新登录");

        sResultArray.put(RequestFailed, "请求失败");
        sResultArray.put(RequestParametersError, "请求参数错误");
        sResultArray.put(RequestedDataInvalid, "请求数据无效");
        // 404 is put as a literal with no named constant, so it can only be looked up by number.
        sResultArray.put(404, "未找到请求数据");
        sResultArray.put(AccountDeviceOverNum, "您的账号登录设备数量已达到授权上限，若有疑问请联系客服");
        sResultArray.put(RequestDenied, "请求被拒绝");
        sResultArray.put(DeviceCanNotLogin, "您的设备被禁止登录，若有疑问请联系客服");
    }

    /**
     * 获取对应错误码的错误信息
     *
     * @param resultCode 错误码
     * @return 错误信息
     */
    public static String getMessage(int resultCode) {
        // Returns the stored text or, for an unknown code, the fallback built from it:
        // getMessage(102) gives 密码错误, while getMessage(999) gives 操作失败：999. The fallback string is
        // built on every call, even for known codes.
        return sResultArray.get(resultCode, "操作失败：" + resultCode);
    }
}
