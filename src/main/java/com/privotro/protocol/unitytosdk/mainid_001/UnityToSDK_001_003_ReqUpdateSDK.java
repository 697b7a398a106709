/*
 * Forwards Unity's update-check request to the update manager. It replies through the committer
 * with commitSuc or commitFail, carrying no data, as that manager's callback reports. A null
 * payload or committer gets no reply.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.checkupdate._ISDKCheckUpdateCallBack;

public class UnityToSDK_001_003_ReqUpdateSDK implements CKUnityCallBackInterface{

    @Override
    public void onCallBack(final CKUnityCommitter committer, String _data) {
        if(_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("Unity调用更新SDK接口");

        // The reply is sent from the callback, so it comes whenever the update check ends, not
        // when this method returns.
        SDKCheckUpdateMgr.getInstance().checkUpdate(new _ISDKCheckUpdateCallBack() {
            @Override
            public void onSuc() {
                CKLogMgr.getInstance().log("SDK 检查更新成功回调Unity");
                committer.commitSuc(null);
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance().log("SDK 检查更新失败回调Unity");
                committer.commitFail(null);
            }
        });

    }

}
