/*
 * Triggers the user center button at a given index for a login type. It parses Unity's JSON and
 * forwards `index` and `loginType` to `SDKUserCenterMgr.clickSDKUserCenterForIndex`. Afterwards it
 * commits success with a null payload.
 */
package com.privotro.protocol.unitytosdk.mainid_002;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.usercenter.SDKUserCenterMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_002_008_ReqProcessUserCenterByIndex implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        if (_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("unity调用SDK处理第index选项");
        _process(committer,_data);
        // Runs after `_process` returns, with a null payload, whatever index was parsed or whether
        // the click call accepted it.
        committer.commitSuc(null);
    }


    private void _process(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        int index = -1;
        int loginType = 0;
        try {
            JSONObject obj = new JSONObject(_data);
            // Defaults are -1 for `index` and 0 for `loginType`. No range check is made here, so
            // these values reach the manager as they are.
            index = obj.has("index")?obj.getInt("index"):-1;
            loginType = obj.has("loginType")?obj.getInt("loginType"):0;
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("Unity调用SDK点击第index选项的用户中心按钮，SDK解析Unity数据异常 e：",e.toString()," data:",_data);
        }
        SDKUserCenterMgr.getInstance().clickSDKUserCenterForIndex(index,loginType);
    }
}
