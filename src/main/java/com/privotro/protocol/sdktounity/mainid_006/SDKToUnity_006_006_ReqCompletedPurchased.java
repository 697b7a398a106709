/*
 * Reports a finished purchase to Unity: send puts the SDK product ID, two money amounts and extra
 * SDK info into JSON and passes it to CKUnityAccessMgr under callback ID (6,6), always flagged as
 * success. Each call sends one object built only from its own arguments.
 */
package com.privotro.protocol.sdktounity.mainid_006;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKMakeSDKToUnityCallBackID;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKToUnity_006_006_ReqCompletedPurchased {

    private static SDKToUnity_006_006_ReqCompletedPurchased _m_instance;
    public static SDKToUnity_006_006_ReqCompletedPurchased getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKToUnity_006_006_ReqCompletedPurchased();
        }
        return _m_instance;
    }

    private void connectSDKToUnity(String _res){
        CKLogMgr.getInstance().log("SDK调用Unity接口 SDKToUnity_006_006_ReqCompletedPurchased _res=",_res);
        CKUnityAccessMgr.getInstance().connectSDKToUnity(
                CKEnumErrorCode.SUC,
                CKMakeSDKToUnityCallBackID.getCallBackID(6,6),
                _res);
    }

    /**
     * Amounts arrive and leave as strings, so 6 and 0.99 reach Unity as the text "6" and "0.99",
     * not as numbers, and Unity must parse them itself; a null argument drops its key.
     */
    private String makeRealData(String _sdkProductId,String _rmbMoney,String _usMoney,String _sdkExtInfo){
        JSONObject dJObj = new JSONObject();
        try {
            dJObj.put("sdkProductId",_sdkProductId);
            dJObj.put("rmbMoney",_rmbMoney);
            dJObj.put("usMoney",_usMoney);
            dJObj.put("sdkExtInfo",_sdkExtInfo);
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
    public void send(String _sdkProductId,String _rmbMoney,String _usMoney,String _sdkExtInfo){
        connectSDKToUnity(makeRealData(_sdkProductId,_rmbMoney,_usMoney,_sdkExtInfo));
    }
}
