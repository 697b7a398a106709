/*
 * Asks Unity to reset its login: send wraps the login type as JSON and passes it, with the success
 * code, to CKUnityAccessMgr under callback ID (6,3). Like the other main ID 6 senders, it keeps no
 * state between calls.
 */
package com.privotro.protocol.sdktounity.mainid_006;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKMakeSDKToUnityCallBackID;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKToUnity_006_003_ReqResetLogin {

    private static SDKToUnity_006_003_ReqResetLogin _m_instance;
    public static SDKToUnity_006_003_ReqResetLogin getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKToUnity_006_003_ReqResetLogin();
        }
        return _m_instance;
    }

    private void connectSDKToUnity(String _res){
        CKLogMgr.getInstance().log("SDK调用Unity接口 SDKToUnity_006_003_ReqResetLogin _res=",_res);
        // The payload is the same as the logout message's, so sub ID 3 is all that lets Unity tell
        // a reset from a logout; for login type 2 both send a loginType of 2.
        CKUnityAccessMgr.getInstance().connectSDKToUnity(
                CKEnumErrorCode.SUC,
                CKMakeSDKToUnityCallBackID.getCallBackID(6,3),
                _res);
    }

    private String makeRealData(int _loginType){
        JSONObject dJObj = new JSONObject();
        try {
            dJObj.put("loginType",_loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置："+dJObj.toString());
        return dJObj.toString();
    }

    /**
     *  SDK回调Unity 弹出此方法时,一定要确定明确输出的数据
     *  通过Unity和SDK之前的约定来解析Json
     */
    public void send(int _loginType){
        connectSDKToUnity(makeRealData(_loginType));
    }
}
