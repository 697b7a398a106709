/*
 * Returns the name of one user center button. `index` and `loginType` are parsed from Unity's
 * JSON, and the index is checked against `SDKUserCenterMgr`'s count for that login type. The reply
 * is `{"msg":name,"index":i}`, or a failure when the index is out of range.
 */
package com.privotro.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_002_007_ReqUserCenterMsgByIndex implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        if (_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("Unity调用SDK获取用中心按钮名字");
        _process(committer,_data);
    }

    private void _process(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        int index = -1;
        int loginType = 0;
        try {
            JSONObject obj = new JSONObject(_data);
            // A missing key or a parse error leaves `index` at -1, so such a request always ends
            // in `commitFail`.
            index = obj.has("index")?obj.getInt("index"):-1;
            loginType = obj.has("loginType")?obj.getInt("loginType"):0;
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK获取第index选项名字，SDK解析Unity数据异常 e：",e.toString()," data:",_data);
        }
        // A negative index, or one equal to or beyond the reported amount, fails with a null payload.
        if(index >= 0 && index < SDKUserCenterMgr.getInstance().getSDKUserCenterAmount(loginType)){
            // For example, with an amount of 3 for the login type, index 2 passes the check and
            // commits `{"msg":...,"index":2}`.
            committer.commitSuc(makeRealData(index,loginType));
        }else{
            committer.commitFail(null);
        }
    }

    /**
     * The index is echoed back in the payload so Unity can match replies to requests for different
     * buttons.
     */
    private String makeRealData(int index, int loginType) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("msg",SDKUserCenterMgr.getInstance().getSDKUserCenterMsgByIndex(index,loginType));
            obj.put("index",index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
