/*
 * Reports app identity to Unity. onCallBack checks only that the payload and committer are
 * non-null. It then commits success with the JSON from makeRealData. makeRealData collects the
 * package name, version code, display version and signature from CKAppInfoMgr, using the current
 * PrivoTroActivity.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求获取基包信息
 *
 */
public class UntiyToSDK_005_009_ReqAppInfo implements CKUnityCallBackInterface {

    //====================================================================
    //						interface
    //====================================================================
    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {

        // The payload's contents are never read, yet a null payload still drops the call with no
        // reply.
        if (null == _data ||null == _committer) {
            return;
        }

        CKLogMgr.getInstance().log("Unity调用获取应用信息");
        _committer.commitSuc(makeRealData());
    }

    //////////////////</----- data Make -----///////////////////
    public String makeRealData() {
        JSONObject jObj = new JSONObject();        // data

        try {
            jObj.put("packageName", CKAppInfoMgr.getInstance().getAppPackageName(PrivoTroActivity.getInstance()));
            // The version code is concatenated with "" so Unity receives it as a JSON string.
            jObj.put("versionCode", CKAppInfoMgr.getInstance().getAppVersionCode(PrivoTroActivity.getInstance()) + "");
            jObj.put("showVersion", CKAppInfoMgr.getInstance().getAppVersion(PrivoTroActivity.getInstance()));
            jObj.put("appSign", CKAppInfoMgr.getInstance().getAppSign(PrivoTroActivity.getInstance()));
        } catch (JSONException e) {
            // If one put throws, the puts after it are skipped, and the reply holds only the keys
            // added before the failure.
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回Unity：" + jObj.toString());
        return jObj.toString();
    }
    //////////////////----- data Make -----/>///////////////////
}
