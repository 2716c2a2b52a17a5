// Stand-in for the WeChat SDK's BaseResp: WeChat's answer, with its error code (0 = done, -2 = cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
}
