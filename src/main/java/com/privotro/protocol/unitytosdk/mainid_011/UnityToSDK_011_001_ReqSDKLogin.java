/*
 * Handles a login request from Unity. The request JSON becomes a LoginData holder, and
 * SDKLoginMgr.login is then started with the PrivoTroActivity instance, the login type and the
 * auto-login flag. The anonymous _ISDKLoginCallBack keeps the committer and answers through it
 * whenever the SDK reports back. Success packs the SDK results into one JSON string for commitSuc,
 * and failure passes the SDK message to commitFail unchanged.
 */
package com.privotro.protocol.unitytosdk.mainid_011;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.CysSDKLog;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login._ISDKLoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名：SDK登陆接口
 ***/
public class UnityToSDK_011_001_ReqSDKLogin implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(final CKUnityCommitter _committer, final String _unitySendJsonData) {
        // With either argument null nothing is committed, so Unity gets neither a success nor a
        // failure reply.
        if (_unitySendJsonData == null || _committer == null) return;
        CKLogMgr.getInstance().log("unity调用SDK登录接口 ");
        //转化json
        _processLogin(_committer, _unitySendJsonData);
    }

    /**
     * 处理登陆
     *
     * @param _committer
     * @param _unitySendJsonData
     */
    private void _processLogin(final CKUnityCommitter _committer, final String _unitySendJsonData) {
        CKLogMgr.getInstance().log("解析Unity回调的数据");
        // Parsing never throws: bad or partial JSON still gives a LoginData built from defaults.
        final LoginData loginData = _analysisData(_unitySendJsonData);
        SDKLoginMgr.getInstance().
                login(PrivoTroActivity.getInstance(), loginData.loginType, loginData.isAutoLogin, new _ISDKLoginCallBack() {
                    @Override
                    public void onSuc(int loginType, String _sdkAppId, String _sdkLoginJsonData, String _extValue) {
                        // The committed string comes from makeRealData and carries the loginType
                        // passed to onSuc, not the parsed request value.
                        CKLogMgr.getInstance().log("SDK登录成功回调" + " loginType=" + loginType, " _sdkAppId=", _sdkAppId, " _sdkLoginJsonData=", _sdkLoginJsonData, " _extValue=", _extValue);
                        //提交成功回调
                        _committer.commitSuc(makeRealData(loginType, _sdkAppId, _sdkLoginJsonData, _extValue));
                    }

                    @Override
                    public void onFail(String msg) {
                        CKLogMgr.getInstance().log("SDK登录失败回调");
                        //提交失败回调
                        _committer.commitFail(msg);
                    }
                });
    }

    /**
     * 解析data数据
     *
     * @param _unitySendJsonData
     * @return
     */
    private LoginData _analysisData(String _unitySendJsonData) {
        LoginData data = new LoginData();
        String 	extValue	=   "";
        int loginType=0;
        int isAutoLoginFlag=0;
        // Keys are read in order, and a missing key keeps its default of 0, 0 or "". A value that
        // fails to read stops the rest, so {"loginType":2,"isAutoLogin":"x"} gives loginType 2
        // with auto-login off.
        try {
            JSONObject obj = new JSONObject(_unitySendJsonData);
            if(obj.has("loginType"))
                loginType = obj.getInt("loginType");
            if(obj.has("isAutoLogin"))
                isAutoLoginFlag = obj.getInt("isAutoLogin");
            if(obj.has("extValue"))
                extValue = obj.getString("extValue");
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：", e.toString(), " data:", _unitySendJsonData);
        }
        data.loginType = loginType;
        // Only the exact value 1 turns auto-login on; 0, 2 or -1 all leave it false.
        if(isAutoLoginFlag==1) {
            data.isAutoLogin=true;
        }
        else
            data.isAutoLogin=false;

        data.extValue = extValue;
        return data;
    }

    /**
     * 构造返回数据
     * @param _loginType
     * @param _sdkAppId
     * @param _sdkLoginJsonData
     * @param _sdkExtValue
     * @return
     */
    private String makeRealData(int _loginType, String _sdkAppId, String _sdkLoginJsonData, String _sdkExtValue) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("loginType", _loginType);
            jObj.put("sdkAppId", _sdkAppId);
            CysSDKLog.Info("JSON:" + _sdkLoginJsonData);
            // The SDK login data is put in as a plain string, so a payload like {"uid":"7"} shows
            // up escaped inside the result rather than as a nested object. As org.json does, a
            // null value leaves its key out.
            jObj.put("sdkLoginData", _sdkLoginJsonData);
            jObj.put("sdkExtValue",_sdkExtValue);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj.toString();
    }


    /**
     * 登录数据束
     */
    private class LoginData {
        /**
         * Filled only by _analysisData, and loginType and isAutoLogin from here are what reach
         * SDKLoginMgr.login.
         */
        public int loginType;
        public boolean isAutoLogin;
        public String extValue;
    }

}
