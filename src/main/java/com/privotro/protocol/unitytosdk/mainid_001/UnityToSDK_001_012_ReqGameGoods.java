/*
 * Answers a Unity request for game goods data. It reads request fields from the JSON in `_data`,
 * using fixed defaults for any missing key. It then posts them as form parameters to the given
 * url. The reply to the committer is asynchronous: `_process` returns before the HTTP callback
 * runs. Only `onSuc` or `onFaile` commits the result, or an early failure when parsing fails or
 * the url is empty.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.httppost.CKHttpPostMgr;
import com.ck.lib.tool.httppost._ICKHttpPostCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_012_ReqGameGoods implements CKUnityCallBackInterface {
    @Override
    public void onCallBack(CKUnityCommitter committer, String _data) {
        CKLogMgr.getInstance().log("Unity调用SDK 下载PHP游戏商品数据 _data:", _data);
        _process(committer, _data);
    }

    /**
     * Every field is final and assigned inside the try. The catch block returns, so the code after
     * it only runs once all six values are set.
     */
    private void _process(final CKUnityCommitter _committer, String _data) {
        final String url;
        final int type;
        final int gameId;
        final int platformId;
        final  String channel;
        final  String systemType;
        try{
            JSONObject obj = new JSONObject(_data);
            url = obj.has("url")?obj.getString("url"):"";
            // Keys missing from the request fall back to built-in defaults. For example,
            // `{"url":"u"}` alone posts type=402, gameid=5 and platform=38, with empty channel and
            // systemType.
            type = obj.has("type")?obj.getInt("type"):402;
            gameId = obj.has("gameId")?obj.getInt("gameId"):5;
            platformId = obj.has("platformId")?obj.getInt("platformId"):38;
            channel = obj.has("channel")?obj.getString("channel"):"";
            systemType = obj.has("systemType")?obj.getString("systemType"):"";
        }catch (JSONException e){
            _committer.commitFail(null);
            e.printStackTrace();
            return;
        }
        // An absent url defaults to "", so a missing or empty url fails here with a null payload,
        // before any request is sent.
        if(url.isEmpty()){
            _committer.commitFail(null);
            return;
        }
        // The request keys `gameId` and `platformId` are sent under different parameter names,
        // `gameid` and `platform`. `type`, `channel` and `systemType` keep their names.
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("gameid",String.valueOf(gameId));
        params.put("platform",String.valueOf(platformId));
        params.put("channel",channel);
        params.put("systemType",systemType);
        CKLogMgr.getInstance().log("请求PHP后台配置的商品数据 type：" + type," gameId:" + gameId," platform:" + platformId," channel:",channel," systemType:",systemType," url:",url);
        CKHttpPostMgr.getInstance().postDataByData(url, params, new _ICKHttpPostCallBack() {
            @Override
            public void onSuc(String _response) {
                CKLogMgr.getInstance().log("下载游戏商品数据成功：",_response);
                // The committer captured by the anonymous callback receives the wrapped response
                // once the POST completes.
                _committer.commitSuc(makeRealData(_response));
            }

            @Override
            public void onFaile(int _errorCode) {
                CKLogMgr.getInstance().log("下载游戏商品数据失败：" + _errorCode);
                _committer.commitFail(null);
            }
        });
    }
    /**
     * Stores the raw response under `gameGoodsConfig` as a string value, not a nested object. A
     * response `{"a":1}` becomes `{"gameGoodsConfig":"{\"a\":1}"}`, so Unity must parse the inner
     * string again.
     */
    public String makeRealData(String _data){
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameGoodsConfig",_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + obj.toString());
        return obj.toString();
    }

}
