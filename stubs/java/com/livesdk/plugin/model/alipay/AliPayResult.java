/* Stand-in for the live SDK plugin API's Alipay result: reads resultStatus out of what PayTask.pay answers. */
package com.livesdk.plugin.model.alipay;

public class AliPayResult {

    private String resultStatus;

    public AliPayResult(String result) {
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
