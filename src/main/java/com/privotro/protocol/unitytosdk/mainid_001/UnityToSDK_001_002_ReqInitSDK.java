/*
 * Handles Unity's SDK start-up request by starting six SDK modules together: ads, login, user
 * center, pay, update check and exit. Each module's callback bumps one of two step counters held
 * in fields. The success counter commits success after six done steps, and the failure counter
 * commits failure after its first. Both counters are rebuilt on each request, so every call starts
 * from zero.
 */
package com.privotro.protocol.unitytosdk.mainid_001;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.stepcounter.CKStepCounterMgr;
import com.ck.lib.tool.stepcounter._ICKStepDoneCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.ad.SDKADMgr;
import com.sdk.ad._ISDKADInitCallBack;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.checkupdate._ISDKCheckUpdateInitCallBack;
import com.sdk.exit.SDKExitMgr;
import com.sdk.exit._ISDKExitInitCallBack;
import com.sdk.login.SDKLoginMgr;
import com.sdk.login._ISDKLoginInitCallBack;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayInitCallBack;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.sdk.usercenter._ISDKUserCenterInitCallBack;

public class UnityToSDK_001_002_ReqInitSDK implements CKUnityCallBackInterface {

    /**
     * Needs six done steps, one per module init below, so adding or removing an init call means
     * changing the 6 given where it is built.
     */
    private CKStepCounterMgr _m_dInitSucStepCount=null;
    /**
     * A target of one step means the first module to fail ends the request with commitFail,
     * without waiting for the rest.
     */
    private CKStepCounterMgr _m_dInitFailStepCount=null;


    @Override
    public void onCallBack(final CKUnityCommitter committer, String _data) {
        // A null payload or committer ends the request with no reply.
        if (_data == null || committer == null)
            return;
        CKLogMgr.getInstance().log("Unity调用初始化SDK接口");

        CKLogMgr.getInstance().isDebug();
        //初始化进度处理
        _m_dInitSucStepCount = new CKStepCounterMgr(6, new _ICKStepDoneCallBack() {
            @Override
            public void onDone() {
                // Reached only once all six modules have called onSuc; for example, five successes
                // leave the count at five and nothing is sent.
                committer.commitSuc(null);              //初始化成功
            }
        });
        _m_dInitFailStepCount = new CKStepCounterMgr(1, new _ICKStepDoneCallBack() {
            @Override
            public void onDone() {
                committer.commitFail(null);           //初始化失败
            }
        });

        // The counters are set before the first init, so a callback that fires at once still finds
        // them in place.
        SDKADMgr.getinstance().init(PrivoTroActivity.getInstance(), new _ISDKADInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });
        SDKLoginMgr.getInstance().init(PrivoTroActivity.getInstance(), new _ISDKLoginInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });
        SDKUserCenterMgr.getInstance().init(PrivoTroActivity.getInstance(), new _ISDKUserCenterInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });
        SDKPayMgr.getInstance().init(PrivoTroActivity.getInstance(), new _ISDKPayInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });
        // Update check and exit take no activity but count toward the same six steps.
        SDKCheckUpdateMgr.getInstance().init(new _ISDKCheckUpdateInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });
        SDKExitMgr.getInstance().init(new _ISDKExitInitCallBack() {
            @Override
            public void onSuc() {
                _m_dInitSucStepCount.addDoneStepCount();
            }

            @Override
            public void onFail() {
                _m_dInitFailStepCount.addDoneStepCount();
            }
        });



    }


}
