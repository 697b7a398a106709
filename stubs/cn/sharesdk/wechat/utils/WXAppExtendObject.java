/*
 * Stand-in for ShareSDK's WeChat app-extend payload (outside code that can't be had here).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
