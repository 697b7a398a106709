package com.ralvivia.zeus.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * Receives Yixin messages through ShareSDK's YixinHandlerActivity; the empty handler ignores them.
 */
public class YXEntryActivity extends YixinHandlerActivity {

	@Override
	public void onReceiveMessageFromYX(YXMessage message) {

	}
}
