// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (com.umeng.umsdk:share-wx,
// not served by the registry). The real one hands WeChat's callback intent to the share SDK; no share or WeChat
// sign-in is rebuilt here, so this one has nothing to deliver and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
