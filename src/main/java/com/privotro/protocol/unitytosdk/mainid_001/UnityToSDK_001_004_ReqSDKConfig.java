/*
 * Answers Unity's request for SDK configuration at once with one JSON object of device facts.
 * These are the open UDID, Android SDK version, model, MAC address, network operator code and
 * type, screen resolution, language, memory, core count, and max and min CPU frequency. It adds
 * the login manager's flag for whether the game shows a login button. No failure reply is ever
 * sent, and a null payload or committer gets no reply.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKAPNMgr;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.CKNetWorkMgr;
import com.ck.lib.tool.openudid.CKOpenUDIDMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.login.SDKLoginMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_004_ReqSDKConfig implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(final CKUnityCommitter committer, String _data) {
        if(_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("Unity调用SDK获取配置");
        // The reply is built and sent in the same call, before this method returns.
        committer.commitSuc(makeRealData());

    }


    public String makeRealData(){
        JSONObject jObj = new JSONObject();
        // Keys are put in order; if any put throws, the catch keeps the keys already added and the
        // object is still returned, so Unity can receive a partial config.
        try {
            jObj.put("udid",CKOpenUDIDMgr.getInstance().getUDID(PrivoTroActivity.getInstance()));
            jObj.put("osVersion",CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersion());  //手机sdk版本号
            jObj.put("deviceModel",CKDeviceInfoMgr.getInstance().getDeviceModel());
            jObj.put("macAddress",CKDeviceInfoMgr.getInstance().getMacAddress());
            jObj.put("networkCode",CKAPNMgr.getInstance().getNetWorkCode(PrivoTroActivity.getInstance())); //网络运营商代码
            jObj.put("networkType",CKNetWorkMgr.getInstance().getCurrentNetworkType(PrivoTroActivity.getInstance())); //网络类型
            jObj.put("deviceResolution",CKDeviceInfoMgr.getInstance().getSceenResolution(PrivoTroActivity.getInstance())); //设备分辨率
            jObj.put("language",CKDeviceInfoMgr.getInstance().getLanguage());
            jObj.put("totalMemory",CKDeviceInfoMgr.getInstance().getTotalMemory());
            jObj.put("numCores",CKDeviceInfoMgr.getInstance().getNumCores());
            jObj.put("maxCpuFrequence",CKDeviceInfoMgr.getInstance().getCpuFrequence());
            jObj.put("minCpuFrequence",CKDeviceInfoMgr.getInstance().getMinCpuFreq());
            jObj.put("isShowLoginBtn",SDKLoginMgr.getInstance().isShowGameLoginBtn());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回Unity配置：" + jObj.toString());
        return jObj.toString();
    }
}
