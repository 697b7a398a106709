/*
 * Tells Unity whether payment should use the SDK's own pay window. It always replies
 * `{"isUsePlatformPayWnd":1}` or `0` taken from `SDKPayMgr`.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_001_ReqIsUsePlatformPayWnd implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        // `_data` is never parsed, but a null value still means no reply is committed.
        if (_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("unity调用SDK是否使用SDK充值界面");
        committer.commitSuc(makeRealData());
    }
    private String makeRealData(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("isUsePlatformPayWnd",SDKPayMgr.getInstance().isUsePlatformPayWnd()?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
