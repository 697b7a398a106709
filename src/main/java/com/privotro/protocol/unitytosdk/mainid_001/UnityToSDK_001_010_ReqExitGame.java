/*
 * Answers Unity's exit request with a success reply carrying no data, then asks the exit manager
 * to exit; because the reply is committed first, it is sent before exit runs.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

public class UnityToSDK_001_010_ReqExitGame implements CKUnityCallBackInterface{

    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_010_ReqExitGame Unity调用SDK 退出游戏");

        committer.commitSuc(null);

        SDKExitMgr.getInstance().exit();
    }
}
