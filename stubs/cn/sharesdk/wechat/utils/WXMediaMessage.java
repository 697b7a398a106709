/*
 * Stand-in for ShareSDK's WeChat message (outside code that can't be had here).
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
