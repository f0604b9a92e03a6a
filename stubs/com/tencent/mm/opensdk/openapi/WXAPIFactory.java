// Stand-in for the WeChat open SDK factory (WXAPIFactory) and the WeChat app behind it: WeChat is not installed and every pay request answers "user cancelled" (errCode -2), unless a test's own call (setStubInstalled / setStubPaid) says otherwise.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Like the real app, the answer to a pay request goes back to the caller's
 * {@code <package>.wxapi.WXPayEntryActivity} (started when the manifest declares it), whose
 * {@link IWXAPI#handleIntent} hands it to {@link IWXAPIEventHandler#onResp}. The last answer is also
 * kept for {@link #getStubLastResp()}.
 */
public class WXAPIFactory {

    private static volatile boolean installed;
    private static volatile boolean paid;
    private static volatile PayResp lastResp;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StubWXAPI(context, appId);
    }

    /** Test-only: whether WeChat counts as installed. */
    public static void setStubInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Test-only: true makes pay requests answer paid (errCode 0) instead of cancelled (-2). */
    public static void setStubPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Test-only: the last pay answer given, or null. */
    public static PayResp getStubLastResp() {
        return lastResp;
    }

    private static final class StubWXAPI implements IWXAPI {

        private final Context context;
        private String appId;

        StubWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.transaction = pay.transaction;
            resp.prepayId = pay.prepayId;
            resp.extData = pay.extData;
            lastResp = resp;

            String pkg = context.getPackageName();
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                    .putExtras(extras);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null
                    || extras.getInt("_wxapi_command_type", -1) != PayReq.COMMAND_PAY_BY_WX) {
                return false;
            }
            handler.onResp(new PayResp(extras));
            return true;
        }
    }
}
