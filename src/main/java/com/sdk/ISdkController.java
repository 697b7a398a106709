/*
 * Sets the contract for an SDK backend. Callers register result callbacks for init, login, pay and
 * exit, supply the main activity, issue init, showLogin, pay and updateUserInfo requests, and
 * forward each Activity lifecycle event. showLogin and pay can fail with RemoteException, which
 * callers must handle.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

public interface ISdkController {

    void setPayCallback(IAsyncCallback<SdkPayInfo> callback);
    void setInitCallback(IAsyncCallback<Object> callback);
    void setLoginCallback(IAsyncCallback<ISdkLoginResult> callback);
    void setExitCallback(IAsyncCallback<Object> callback);
    void setMainActivity(Activity activity);

    void init();
    void showLogin(View parent) throws RemoteException;
    void pay(SdkPayInfo payInfo) throws  RemoteException;
    void updateUserInfo(SdkUserInfo userInfo);

    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRestart();
    void onDestroy();
    void onBackPressed();
    void onCreate(Bundle savedInstanceState);
}
