/*
 * Asks Unity to show a one-button dialog: send packs title, content, button text and a button
 * event ID into JSON and forwards it under callback ID (6,4) with the success code. The key names
 * are what Unity parses, so any change here needs the same change on the Unity side.
 */
package com.privotro.protocol.sdktounity.mainid_006;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKMakeSDKToUnityCallBackID;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKToUnity_006_004_ReqShowOneBtn {

    private static SDKToUnity_006_004_ReqShowOneBtn _m_instance;
    public static SDKToUnity_006_004_ReqShowOneBtn getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKToUnity_006_004_ReqShowOneBtn();
        }
        return _m_instance;
    }

    private void connectSDKToUnity(String _res){
        CKLogMgr.getInstance().log("SDK调用Unity接口 SDKToUnity_006_004_ReqShowOneBtn _res=",_res);
        CKUnityAccessMgr.getInstance().connectSDKToUnity(
                CKEnumErrorCode.SUC,
                CKMakeSDKToUnityCallBackID.getCallBackID(6,4),
                _res);
    }

    /**
     * For example, title Notice, content Retry later, button text OK and event ID 3 give an object
     * holding those three strings and btnEventId 3; a null string argument removes its key instead
     * of writing null.
     */
    private String makeRealData(String _title,String _content,String _btnText,int _btnEventId){
        JSONObject dJObj = new JSONObject();
        try {
            dJObj.put("title",_title);
            dJObj.put("content",_content);
            dJObj.put("btnText",_btnText);
            dJObj.put("btnEventId",_btnEventId);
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
    public void send(String _title,String _content,String _btnText,int _btnEventId){
        connectSDKToUnity(makeRealData(_title,_content,_btnText,_btnEventId));
    }
}
