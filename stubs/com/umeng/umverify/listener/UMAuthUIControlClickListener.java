// Stand-in for the UMeng one-click login (umverify) login-page control click callback.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
