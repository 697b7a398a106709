/*
 * Tells Unity the SDK has logged out: send turns the login type into a one-key JSON object and
 * hands it to CKUnityAccessMgr under callback ID (6,2), always with the success code. The instance
 * holds no data, so calls are independent and can repeat.
 */
package com.privotro.protocol.sdktounity.mainid_006;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKMakeSDKToUnityCallBackID;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKToUnity_006_002_ReqLogout {

    /**
     * Built on the first getInstance call.
     */
    private static SDKToUnity_006_002_ReqLogout _m_instance;
    public static SDKToUnity_006_002_ReqLogout getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKToUnity_006_002_ReqLogout();
        }
        return _m_instance;
    }

    private void connectSDKToUnity(String _res){
        CKLogMgr.getInstance().log("SDK调用Unity接口 SDKToUnity_006_002_ReqLogout _res=",_res);
        CKUnityAccessMgr.getInstance().connectSDKToUnity(
                CKEnumErrorCode.SUC,
                CKMakeSDKToUnityCallBackID.getCallBackID(6,2),
                _res);
    }

    private String makeRealData(int _loginType){
        JSONObject dJObj = new JSONObject();
        // Any error from put is handled only by this catch, which prints the trace; the object,
        // possibly without loginType, is still logged and sent.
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
