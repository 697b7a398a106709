/*
 * Stand-in for ShareSDK's Yixin message (outside code that can't be had here).
 */
package cn.sharesdk.yixin.utils;

import android.os.Bundle;

public class YXMessage {
    public final Bundle extras;

    public YXMessage(Bundle extras) {
        this.extras = extras;
    }
}
