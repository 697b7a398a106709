/*
 * Stand-in for ShareSDK's Yixin handler activity (outside code that can't be had here). It builds
 * the message from the starting intent's extras, hands it to onReceiveMessageFromYX, then finishes.
 */
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onReceiveMessageFromYX(new YXMessage(getIntent().getExtras()));
        finish();
    }

    public void onReceiveMessageFromYX(YXMessage message) {
    }
}
