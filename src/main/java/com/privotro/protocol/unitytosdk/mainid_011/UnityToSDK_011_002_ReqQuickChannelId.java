/*
 * Answers a Unity request by committing success with an empty JSON object, after only checking the
 * inputs for null.
 */
package com.privotro.protocol.unitytosdk.mainid_011;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONObject;

/**
 @类名：获取Quick渠道ID接口
 */
public class UnityToSDK_011_002_ReqQuickChannelId implements CKUnityCallBackInterface
{
    @Override
    public void onCallBack(final CKUnityCommitter _committer, final String _unitySendJsonData) {
        // If either argument is null, no reply is committed at all.
        if (_unitySendJsonData == null || _committer == null) return;
        CKLogMgr.getInstance().log("unity调用SDK 获取Quick 渠道ID接口 ");
        _committer.commitSuc(makeRealData());
    }

    /**
     * 构建返回参数
     * @return
     */
    public String makeRealData() {
        // Always yields the text {}.
        return new JSONObject().toString();
    }
}
