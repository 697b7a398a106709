/*
 * Reports how many user center buttons the SDK provides for a login type. Unity sends
 * `{"loginType":n}`, and the reply is `{"amount":count}` from `SDKUserCenterMgr`.
 */
package com.privotro.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_002_006_ReqUserCenterAmount implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        // A null `_data` or committer returns without committing anything, so Unity gets no reply
        // at all.
        if (_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("unity调用SDK获取用户中心按钮个数");
        _process(committer,_data);
    }

    private void _process(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        int loginType = 0;
        try {
            JSONObject obj = new JSONObject(_data);
            // If parsing fails, the error is logged and `loginType` keeps 0, so the call still
            // succeeds, using the count for login type 0.
            loginType = obj.has("loginType")?obj.getInt("loginType"):0;
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK获取第index选项名字，SDK解析Unity数据异常 e：",e.toString()," data:",_data);
        }
        // Success is committed on every path past the null check; this method has no failure
        // reply.
        committer.commitSuc(makeRealData(loginType));
    }
    private String makeRealData(int _loginType){
        JSONObject obj = new JSONObject();
        try {
            obj.put("amount",SDKUserCenterMgr.getInstance().getSDKUserCenterAmount(_loginType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
