/*
 * Tells Unity whether the exit manager has an exit tip box, always as a success reply.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.exit.SDKExitMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_011_ReqSDKIsHaveExitGameTipBox Unity调用SDK ");

        // The exit manager is queried on every request, so the answer reflects its state at call
        // time.
        committer.commitSuc(makeRealData(SDKExitMgr.getInstance().isHaveExitTipBox()));

    }

    public String makeRealData(boolean _isHaveExitGameTips){
        JSONObject jObj = new JSONObject();
        try {
            // The flag goes out as a number, not a JSON boolean: {"isHave":1} when the tip box
            // exists and {"isHave":0} otherwise.
            jObj.put("isHave",_isHaveExitGameTips?1:0);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回Unity配置：" + jObj.toString());
        return jObj.toString();
    }
}
