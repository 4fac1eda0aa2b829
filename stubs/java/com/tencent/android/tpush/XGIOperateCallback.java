// Stand-in for Tencent XG push XGIOperateCallback (not served here): result of registerPush.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    /** data is the token. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
