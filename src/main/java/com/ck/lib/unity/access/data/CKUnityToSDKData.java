/*
 * Parses one JSON request from Unity into a main protocol id, a sub id, a callback id and a data
 * string, which the getters expose. Parsing happens once in the constructor, and no error reaches
 * the caller.
 */
package com.ck.lib.unity.access.data;

import com.ck.lib.tool.CKLogMgr;

import org.json.JSONException;
import org.json.JSONObject;

//用于sdk和unity通信的类
public class CKUnityToSDKData {

    private int _m_iMainId;         //主协议号
    private int _m_iSubId;          //子协议号
    private int _m_iCallBack;       //回掉函数
    private String _m_sData;        //数据(长度任意)

    //构造函数
    public CKUnityToSDKData(String _JsonStr)
    {
        // On null or empty input every field keeps its default: the ids and the callback are 0 and
        // the data is null.
        if(null==_JsonStr || _JsonStr.isEmpty())
        {
            CKLogMgr.getInstance().logError("调用CKUnityToSDKData CKUnityToSDKData接口失败，null == _JsonStr || _JsonStr.isEmpty ");
            return;
        }

        try {
            // Fields are set one by one. If a key such as callback is missing, mainId and subId
            // are already set, callback stays 0 and data stays null.
            JSONObject tempJsonObject=new JSONObject(_JsonStr);
            _m_iMainId=tempJsonObject.getInt("mainId");
            _m_iSubId=tempJsonObject.getInt("subId");
            _m_iCallBack=tempJsonObject.getInt("callback");
            _m_sData=tempJsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            CKLogMgr.getInstance().logError("调用CKUnityToSDKData CKUnityToSDKData接口失败，异常：",e.toString());
        }
    }

    //函数：用来获取主协议号
    public int getMainId()
    {
        return this._m_iMainId;
    }

    //函数：用来获取子协议号
    public int getSubId()
    {
        return this._m_iSubId;
    }

    //函数：用来获取回掉
    public int getCallBack()
    {
        return this._m_iCallBack;
    }

    //函数：用来获取数据
    public String getData()
    {
        return this._m_sData;
    }

}
