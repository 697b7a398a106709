/*
 * Returns to Unity the storage size reported for a path that Unity supplies. _process reads the
 * path key and commits success with a JSON body built by makeRealData. makeRealData asks
 * CKDeviceInfoMgr for the size of that path and stores it as a string under the size key. Failure
 * is committed only when the payload does not parse.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据Path获取当前存储空间大小 KB
 *
 */
public class UnityToSDK_005_006_ReqStorageSizeByPath implements CKUnityCallBackInterface {

    //====================================================================
    //						interface
    //====================================================================
    @Override
    public void onCallBack(CKUnityCommitter _committer, String _data) {
        if (null == _data || null == _committer) {
            return;
        }

        CKLogMgr.getInstance().log("根据Path获取当前存储空间大小 KB _data", _data);
        _process(_committer,_data);
    }

    //====================================================================
    //						private method
    //====================================================================
    /**
     * 解析 path 并返回其存储空间大小
     */
    private void _process(CKUnityCommitter _committer,String _data) {
        // A payload without the path key passes an empty string on to CKDeviceInfoMgr instead of
        // failing.
        String path = "";


        ////////////// _data ////////////
        try {
            JSONObject jsonObj = new JSONObject(_data);

            if (jsonObj.has("path")) {
                path = jsonObj.getString("path");
            }

        } catch (JSONException e) {
            _committer.commitFail(null);
            e.printStackTrace();
            return ;
        }
        ///////////////////////////////

        _committer.commitSuc(makeRealData(path));
    }

    //////////////////</----- data Make -----///////////////////
    public String makeRealData(String _path) {
        JSONObject jObj = new JSONObject();        // data
        try {
            // Concatenating with "" makes Unity receive the number as a JSON string, e.g.
            // {"size":"1024"}, rather than as a number.
            jObj.put("size",  CKDeviceInfoMgr.getInstance().getTargetPathStorageSize(_path) + "");
        } catch (JSONException e) {
            // The exception is only printed; the reply is then whatever the object holds, an empty
            // {} if the put failed.
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回 根据Path获取当前存储空间大小 KB：" + jObj.toString());
        return jObj.toString();
    }
    //////////////////----- data Make -----/>///////////////////
}
