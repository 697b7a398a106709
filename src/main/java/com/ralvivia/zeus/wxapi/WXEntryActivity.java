package com.ralvivia.zeus.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * Receives WeChat callbacks through ShareSDK's WechatHandlerActivity. An app-message request
 * relaunches this app. A shown message carrying a WXAppExtendObject displays its extInfo as a
 * short toast.
 */
public class WXEntryActivity extends WechatHandlerActivity {
	/**
	 * 处理微信发出的向第三方应用请求app message
	 * <p>
	 * 此处仅仅只是打开应用自己
	 */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// Uses this package's launcher intent, so the app opens at its main entry Activity.
		Intent iLaunchMyself = getPackageManager()
				.getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <p>
	 * 若消息带有应用的自定义信息，则将其以Toast展示出来
	 */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

}
