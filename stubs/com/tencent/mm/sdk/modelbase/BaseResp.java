// Stand-in for the WeChat SDK (com.tencent.mm.sdk): an answer from WeChat. errCode 0 ok, -1 error,
// -2 user cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
