// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WeChat sign-in (type 1).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {

        public String code;

        @Override
        public int getType() {
            return 1;
        }
    }
}
