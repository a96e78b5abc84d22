package com.obvarix.vehicleauction.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * description: 接收微信
 */
public class WXEntryActivity extends WXCallbackActivity {
}
