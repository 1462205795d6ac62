/* Stand-in for the live classroom SDK's WeChat pay request. */
package lib.live.common.thirdparty.model;

public class PayRequest {

    public final String platform;
    public final String appId;
    public final String nonceStr;
    public final String partnerId;
    public final String prepayId;
    public final String packageValue;
    public final String sign;
    public final String extData;

    public PayRequest(String platform, String appId, String nonceStr, String partnerId, String prepayId,
                      String packageValue, String sign, String extData) {
        this.platform = platform;
        this.appId = appId;
        this.nonceStr = nonceStr;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.sign = sign;
        this.extData = extData;
    }
}
