/*
 * Deletes a file or directory named by Unity and replies through the committer. The payload gives
 * filePath and callbackId. Only a success reply carries them back; every failure reply sends null
 * data, so a failure carries no callbackId.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_008_ReqDeleteFile implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(final CKUnityCommitter committer, final String _data) {
        CKLogMgr.getInstance().log("Unity调用SDK 请求删除文件 _data:", _data);
        _process(committer, _data);
    }

    private void _process(final CKUnityCommitter committer, final String _data) {
        // These are the defaults for absent keys: an empty path and callbackId zero.
        String _filePath = "";
        int _callbackId = 0;

        try {
            JSONObject jObj = new JSONObject(_data);
            if (jObj.has("filePath")) {
                _filePath = jObj.getString("filePath");  //文件路径
            }
            if (jObj.has("callbackId")) {
                _callbackId = jObj.getInt("callbackId");
            }
        } catch (JSONException e) {
            // Bad JSON, or a callbackId that can't be read as an int, ends here.
            committer.commitFail(null);
            e.printStackTrace();
            return;
        }

        if (_filePath.isEmpty()) {
            CKLogMgr.getInstance().log("_filePath ==null");
            committer.commitFail(null);
            return;
        }

        // Success is decided by this existence check made before the delete. A path that doesn't
        // exist, such as one already removed by an earlier request, fails.
        if (CKFileMgr.getInstance().isExists(_filePath)) {
            CKLogMgr.getInstance().log("判断要删除的文件存在，则删除成功", _filePath);
            CKFileMgr.getInstance().deleteFileAndDir(_filePath,false);
            // The reply echoes the requested path and callbackId, for example
            // {"callbackId":5,"filePath":"/x/a.dat"}.
            committer.commitSuc(makeRealData(_filePath, _callbackId));
        } else {
            CKLogMgr.getInstance().log("判断要删除的文件不存在，则删除失败", _filePath);
            committer.commitFail(null);
        }
    }

    public String makeRealData(String _filePath,int _callbackId) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("callbackId",_callbackId);
            jObj.put("filePath", _filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CKLogMgr.getInstance().log("SDK返回Unity配置：" + jObj.toString());
        return jObj.toString();
    }
}
