/*
 * Asks Unity to show a two-button dialog: send builds a JSON object with the title, the content,
 * and a text plus an event ID for each button, then forwards it under callback ID (6,5) with the
 * success code. The event IDs are copied through unchanged, so their meaning is set by the caller
 * and by Unity, not here.
 */
package com.privotro.protocol.sdktounity.mainid_006;

import com.ck.lib.ckenum.CKEnumErrorCode;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKMakeSDKToUnityCallBackID;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKToUnity_006_005_ReqShowTwoBtn {

    private static SDKToUnity_006_005_ReqShowTwoBtn _m_instance;
    public static SDKToUnity_006_005_ReqShowTwoBtn getInstance(){
        if(_m_instance == null){
            _m_instance = new SDKToUnity_006_005_ReqShowTwoBtn();
        }
        return _m_instance;
    }

    private void connectSDKToUnity(String _res){
        CKLogMgr.getInstance().log("SDK调用Unity接口 SDKToUnity_006_005_ReqShowTwoBtn _res=",_res);
        CKUnityAccessMgr.getInstance().connectSDKToUnity(
                CKEnumErrorCode.SUC,
                CKMakeSDKToUnityCallBackID.getCallBackID(6,5),
                _res);
    }

    /**
     * Six keys are written from the arguments; for example, title Update, content New version, OK
     * with 1 and Later with 2 give btnOneText OK, btnOneEventId 1, btnTwoText Later and
     * btnTwoEventId 2. A null string drops its key.
     */
    private String makeRealData(String _title,String _content,String _btnOneText,int _btnOneEventId,String _btnTwoText,int _btnTwoEventId){
        JSONObject dJObj = new JSONObject();
        try {
            dJObj.put("title",_title);
            dJObj.put("content",_content);
            dJObj.put("btnOneText",_btnOneText);
            dJObj.put("btnOneEventId",_btnOneEventId);
            dJObj.put("btnTwoText",_btnTwoText);
            dJObj.put("btnTwoEventId",_btnTwoEventId);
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
    public void send(String _title,String _content,String _btnOneText,int _btnOneEventId,String _btnTwoText,int _btnTwoEventId){
        connectSDKToUnity(makeRealData(_title,_content,_btnOneText,_btnOneEventId,_btnTwoText,_btnTwoEventId));
    }
}
