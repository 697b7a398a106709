/*
 * Copies a file through the file manager's OBB copy to a path Unity names, using the activity, and
 * replies through the committer. It parses srcFilePath, targetFilePath and callbackId from Unity's
 * JSON, and each reply echoes those three values so Unity can match it by callbackId. Success is
 * judged by whether the target path exists after the copy.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.file.CKFileMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_001_009_ReqReadyOBBFile implements CKUnityCallBackInterface {

    @Override
    public void onCallBack(final CKUnityCommitter committer, final String _data) {
        CKLogMgr.getInstance().log("UnityToSDK_001_009_ReqReadyOBBFile Unity调用SDK 获取OBB下资源的FileStream _data:", _data);
        _process(committer, _data);
    }

    private void _process(final CKUnityCommitter committer, final String _data) {
        String _srcFilePath = "";
        String _targetFilePath = "";
        // These are the defaults for absent keys, and early failure replies carry them.
        int _callbackId = 0;
        JSONObject jObj;
        try {
            jObj = new JSONObject(_data);
            if (jObj.has("srcFilePath")) {
                _srcFilePath = jObj.getString("srcFilePath");  //源文件路径
            }
        } catch (JSONException e) {
            // Invalid JSON fails with empty paths and callbackId zero.
            committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
            e.printStackTrace();
            return;
        }

        try {
            if (jObj.has("targetFilePath")) {
                _targetFilePath = jObj.getString("targetFilePath");  //目标文件路径
            }

            if (jObj.has("callbackId")) {
                // A callbackId that can't be read as an int throws into the catch below, and that
                // reply keeps the srcFilePath already read.
                _callbackId = jObj.getInt("callbackId");
            }
        } catch (JSONException e) {
            committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
            e.printStackTrace();
            return;
        }

        // An absent key leaves its path empty and fails here.
        if (_srcFilePath.isEmpty() || _targetFilePath.isEmpty()) {
            CKLogMgr.getInstance().log("_targetFilePath ==null || _srcFilePath == null commitFail");
            committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
            return;
        }

        CKLogMgr.getInstance().log("开始拷贝资源：", _srcFilePath, " 到目标路径下：", _targetFilePath);

        // The OBB copy is given the source under an assets/ prefix, so "data/level1.bin" becomes
        // "assets/data/level1.bin", while replies still echo the unprefixed path Unity sent.
        String _realOBBfile="assets/"+_srcFilePath;
        CKFileMgr.getInstance().copyFilesForOBB(PrivoTroActivity.getInstance(), _realOBBfile, _targetFilePath);

        CKLogMgr.getInstance().log("拷贝资源完成：" + _srcFilePath, " 到目标路径下：", _targetFilePath);

        // A target present before the copy also passes this check.
        if (CKFileMgr.getInstance().isExists(_targetFilePath)) {
            CKLogMgr.getInstance().log("判断该文件存在 ", _targetFilePath, " 说明拷贝成功");
            committer.commitSuc(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
        } else {
            CKLogMgr.getInstance().log("判断该文件不存在 ", _targetFilePath, " 说明拷贝失败");
            committer.commitFail(makeRealData(_srcFilePath, _targetFilePath, _callbackId));
        }

    }


    public String makeRealData(String _srcFilePath, String _targetFilePath, int _callbackId) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("callbackId", _callbackId);
            jObj.put("targetFilePath", _targetFilePath);
            jObj.put("srcFilePath", _srcFilePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回Unity配置：" + jObj.toString());
        return jObj.toString();
    }
}
