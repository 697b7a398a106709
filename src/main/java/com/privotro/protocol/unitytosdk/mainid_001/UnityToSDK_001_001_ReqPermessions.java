/*
 * Handles a Unity request to grant dangerous permissions. It asks the permission manager to check
 * the configured app and system permission lists against the current activity. It answers Unity
 * through the committer with success or failure, sending the same payload of device language and
 * debug file text in both cases.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.privotro.config.PrivoTroConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_001_ReqPermessions implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(final CKUnityCommitter committer, String _data) {
        // A null payload or committer ends the request with no reply to Unity.
        if(_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("Unity请求危险权限授权");

        CKPermissionsMgr.getInstance().checkPermission(PrivoTroActivity.getInstance(), PrivoTroConfig.getInstance().getPermissions(), PrivoTroConfig.getInstance().getSystemPermissions(), true, new _ICKPermissionsCallBack() {
            @Override
            public void onSuc() {
                CKLogMgr.getInstance().log("危险权限授权成功");
                // Both outcomes send identical data, so only the commit method tells Unity the
                // result.
                committer.commitSuc(makeRealData());
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance().log("危险权限授权失败");
                committer.commitFail(makeRealData());
            }
        });


    }

    /**
     * Builds the reply JSON; if a put throws, the keys added so far are still returned.
     */
    public String makeRealData(){
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("language",CKDeviceInfoMgr.getInstance().getLanguage());
            jObj.put("debugFile",CKLogMgr.getInstance().getDebugFileStr());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回Unity系统语言：" + jObj.toString());
        return jObj.toString();
    }
}
