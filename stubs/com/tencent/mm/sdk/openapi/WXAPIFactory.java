// Stand-in for the WeChat SDK (com.tencent.mm.sdk): billing. No WeChat client here, so nothing is
// paid: sendReq(PayReq) answers the way WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity, whose handleIntent then delivers a PayResp with errCode -2
// (user cancelled).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";

    /**
     * Both factories ignore appId and checkSignature here, while the real WeChat SDK keeps them
     * for the API it makes.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only PayReq is handled, and any other request, such as sign-in, returns false; the
            // real SDK hands such requests to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = -2;
            handler.onResp(resp);
            return true;
        }
    }
}
