/*
 * Stand-in for ShareSDK's WeChat handler activity (outside code that can't be had here). It builds
 * the message from the starting intent's extras, hands a "show" request to
 * onShowMessageFromWXReq and any other to onGetMessageFromWXReq, then finishes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    /** "show" or "get". */
    public static final String EXTRA_REQUEST = "wechat_request";
    /** The app-extend payload's extInfo; without it the message has no media object. */
    public static final String EXTRA_EXT_INFO = "wechat_ext_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = new WXMediaMessage();
        String extInfo = getIntent().getStringExtra(EXTRA_EXT_INFO);
        if (extInfo != null) {
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = extInfo;
            msg.mediaObject = obj;
        }
        if ("show".equals(getIntent().getStringExtra(EXTRA_REQUEST))) {
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
