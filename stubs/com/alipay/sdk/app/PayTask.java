// Stand-in for the Alipay payment SDK (PayTask): answers "6001" (user cancelled) unless a test's own call to setStubResultStatus sets another status.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test-only: the resultStatus the next payments answer with ("9000" = paid, "6001" = cancelled). */
    public static void setStubResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * For "9000" the result echoes the order's app_id, out_trade_no and total_amount (from the
     * signed order string's biz_content) the way a successful app payment reports them.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            result.put("result", successResult(orderInfo));
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", "6001".equals(status) ? "cancelled" : "failed");
        }
        return result;
    }

    private static String successResult(String orderInfo) {
        try {
            Uri order = Uri.parse("?" + (orderInfo == null ? "" : orderInfo));
            String biz = order.getQueryParameter("biz_content");
            JSONObject content = biz == null ? new JSONObject() : new JSONObject(biz);
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("app_id", order.getQueryParameter("app_id"))
                    .put("out_trade_no", content.optString("out_trade_no"))
                    .put("total_amount", content.optString("total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
