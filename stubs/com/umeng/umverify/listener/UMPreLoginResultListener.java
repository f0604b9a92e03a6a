// Stand-in for the UMeng one-click login (umverify) pre-login (number prefetch) callback.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
