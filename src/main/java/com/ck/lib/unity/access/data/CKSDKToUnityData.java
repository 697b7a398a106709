/*
 * Carries one reply from Java to Unity. The reply holds an error code, the callback id of the
 * request it answers, and an optional data string. makeRealData packs all three into one JSON
 * text. Null data is stored as an empty string.
 */
package com.ck.lib.unity.access.data;

import com.ck.lib.tool.CKLogMgr;

import org.json.JSONException;
import org.json.JSONObject;

//用于sdk和unity通信的类
public class CKSDKToUnityData {

    private int _m_iErrorCode;          //错误码
    private int _m_iCallBack;           //回掉函数
    private String  _m_sData;           //如果有需要返回的数据，那么就存在这里面

    //构造函数
    public CKSDKToUnityData(int _ErrorCode,int _CallBack,String _Data)
    {
        _m_iErrorCode=_ErrorCode;
        _m_iCallBack=_CallBack;

        // Null becomes "" so the value put under data is never null and the key is always present
        // in the JSON.
        if(_Data==null) {
            _m_sData = "";
        }
        else {
            _m_sData = _Data;
        }
    }

    //对外接口：生成最终要传输给Unity处理的数据
    public String makeRealData()
    {
        JSONObject tempJsonObj=new JSONObject();
        try {
            tempJsonObj.put("errorcode",_m_iErrorCode);
            tempJsonObj.put("callback", _m_iCallBack);
            tempJsonObj.put("data", _m_sData);
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("调用 CKSDKToUnityData makeRealData接口失败，异常e:",e.toString()," _m_iErrorCode:"+_m_iErrorCode+
                    " _m_iCallBack:"+_m_iCallBack," _m_sData:",_m_sData);
        }
        return tempJsonObj.toString();
    }


}
