/*
 * Tells Unity whether the SDK shows an exit tip box during gameplay. `_data` is ignored, and the
 * answer is always committed as success with a 0/1 flag.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：游戏内，SDK是否显示退出提示框
 */
public class UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame implements CKUnityCallBackInterface{
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_013_ReqSDKIsShowExitTipBoxForInGame Unity调用SDK ");
        committer.commitSuc(makeRealData());
    }

    public String makeRealData(){
        // Asks `isShowExitTipBoxForInGame` only when `isHaveExitTipBox` is true. With no exit tip
        // box the result is false, which gives `{"isShow":0}`.
        boolean isShow = SDKExitMgr.getInstance().isHaveExitTipBox()?SDKExitMgr.getInstance().isShowExitTipBoxForInGame():false;
        JSONObject obj = new JSONObject();
        try {
            obj.put("isShow",isShow?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + obj.toString());
        return obj.toString();
    }
}
