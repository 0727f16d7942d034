// Stand-in for the TapTap login SDK's network callback type (no TapTap server here).
package com.taptap.sdk.net;

public class Api {
    public interface ApiCallback<T> {
        void onSuccess(T result);

        void onError(Throwable ex);
    }
}
