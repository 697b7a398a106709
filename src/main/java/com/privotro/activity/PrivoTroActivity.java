/*
 * Hosts the Unity player as the main activity and passes each lifecycle event to the SDK layers in
 * a fixed order. CKMain goes first, then the launch, login, pay, ad, user-center, exit and update
 * managers, then the SDK controller. Controller calls are wrapped, so a Throwable from the
 * controller is logged instead of ending the callback. onCreate publishes the activity through
 * getInstance and captures the screen size that onConfigurationChanged later reapplies. Unity
 * sends its requests in through connectUnityToSDK.
 */
package com.privotro.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityAccessMgr;
import com.privotro.protocol.PrivoTroProtocolMgr;
import com.sdk.CysSDKLog;
import com.sdk.ISdkController;
import com.sdk.ad.SDKADMgr;
import com.sdk.checkupdate.SDKCheckUpdateMgr;
import com.sdk.exit.SDKExitMgr;
import com.sdk.launch.SDKLaunchMgr;
import com.sdk.login.SDKLoginMgr;
import com.sdk.pay.SDKPayMgr;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.sdk.wan17.Wan17SDKController;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class PrivoTroActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate after super.onCreate and never cleared, so getInstance returns null before
     * the first onCreate.
     */
    private static PrivoTroActivity instance; // 当前主Activity
    /**
     * Both sizes are captured once in onCreate and never updated afterwards.
     */
    private int width = 0; // 横屏游戏宽度
    private int height = 0; // 横屏游戏高度

    /**
     * Created in onCreate, and used by every later callback without a null check except onKeyDown.
     */
    private ISdkController sdkController;

    // 当前Activity单例
    public static PrivoTroActivity getInstance() {
        return instance;
    }

    public ISdkController getSdkController(){
        return sdkController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features and format are set before super.onCreate, because a window feature must
        // be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().takeSurface(null);
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        // RGB_565 asks for a 16-bit surface without alpha.
        getWindow().setFormat(PixelFormat.RGB_565);

        super.onCreate(savedInstanceState);

        instance = this;

        // CKMain gets the activity before any SDK manager, and every later callback keeps this
        // order.
        CKMain.getInstance().onCreate(this, savedInstanceState);

        CKLogMgr.getInstance().log("PrivoTroActivity oncreate");

        SDKLaunchMgr.getInstance().onCreate(this, savedInstanceState);

        // Registration runs inside onCreate, before the Unity player is built below, so it is in
        // place before Unity script can send requests.
        PrivoTroProtocolMgr.getInstance().regProtocol();

        SDKLoginMgr.getInstance().onCreate(this, savedInstanceState);
        SDKPayMgr.getInstance().onCreate(this, savedInstanceState);
        SDKADMgr.getinstance().onCreate(this, savedInstanceState);
        SDKUserCenterMgr.getInstance().onCreate(this, savedInstanceState);
        SDKExitMgr.getInstance().onCreate(this, savedInstanceState);
        SDKCheckUpdateMgr.getInstance().onCreate(this, savedInstanceState);

        // launch runs only after every manager has had its onCreate.
        SDKLaunchMgr.getInstance().launch(this);

        sdkController = new Wan17SDKController();
        // The activity is handed to the controller before the controller's onCreate runs.
        sdkController.setMainActivity(this);
        try {
            sdkController.onCreate(savedInstanceState);
        }catch (Throwable throwable){
            // Only the message is logged; the stack trace is not kept.
            CysSDKLog.Error(throwable.getMessage());
        }

        // The activity builds its own UnityPlayer into the inherited mUnityPlayer field, which
        // onConfigurationChanged also uses.
        mUnityPlayer = new UnityPlayer(this);
        // The Unity setting defaults to true, so the window goes fullscreen unless hide_status_bar
        // is set to false.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The Unity player view becomes the whole content and takes focus so it receives key
        // input.
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // getRealMetrics exists only from API 17, so older devices fall back to the resource
        // metrics, which can leave out the system bars.
        if (CKDeviceInfoMgr.getInstance().getDeviceAndroidSDKVersionCode() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            // Real metrics give the full display size, including the areas taken by system bars.
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        CKLogMgr.getInstance().log("PrivoTroActivity onstart");

        // Same order as onCreate: CKMain, then the managers, then the controller.
        CKMain.getInstance().onStart();

        SDKLaunchMgr.getInstance().onStart();
        SDKLoginMgr.getInstance().onStart();
        SDKPayMgr.getInstance().onStart();
        SDKADMgr.getinstance().onStart();
        SDKUserCenterMgr.getInstance().onStart();
        SDKExitMgr.getInstance().onStart();
        SDKCheckUpdateMgr.getInstance().onStart();

        try {
            sdkController.onStart();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        CKLogMgr.getInstance().log("PrivoTroActivity onrestart");

        CKMain.getInstance().onRestart();

        SDKLaunchMgr.getInstance().onRestart();
        SDKLoginMgr.getInstance().onRestart();
        SDKPayMgr.getInstance().onRestart();
        SDKADMgr.getinstance().onRestart();
        SDKUserCenterMgr.getInstance().onRestart();
        SDKExitMgr.getInstance().onRestart();
        SDKCheckUpdateMgr.getInstance().onRestart();

        try {
            sdkController.onRestart();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        CKLogMgr.getInstance().log("PrivoTroActivity onresume");

        CKMain.getInstance().onResume();

        SDKLaunchMgr.getInstance().onResume();
        SDKLoginMgr.getInstance().onResume();
        SDKPayMgr.getInstance().onResume();
        SDKADMgr.getinstance().onResume();
        SDKUserCenterMgr.getInstance().onResume();
        SDKExitMgr.getInstance().onResume();
        SDKCheckUpdateMgr.getInstance().onResume();

        try {
            sdkController.onResume();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        CKLogMgr.getInstance().log("PrivoTroActivity onpause");

        CKMain.getInstance().onPause();

        SDKLaunchMgr.getInstance().onPause();
        SDKLoginMgr.getInstance().onPause();
        SDKPayMgr.getInstance().onPause();
        SDKADMgr.getinstance().onPause();
        SDKUserCenterMgr.getInstance().onPause();
        SDKExitMgr.getInstance().onPause();
        SDKCheckUpdateMgr.getInstance().onPause();

        try {
            sdkController.onPause();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        CKLogMgr.getInstance().log("PrivoTroActivity onstop");

        CKMain.getInstance().onStop();

        SDKLaunchMgr.getInstance().onStop();
        SDKLoginMgr.getInstance().onStop();
        SDKPayMgr.getInstance().onStop();
        SDKADMgr.getinstance().onStop();
        SDKUserCenterMgr.getInstance().onStop();
        SDKExitMgr.getInstance().onStop();
        SDKCheckUpdateMgr.getInstance().onStop();

        try {
            sdkController.onStop();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        CKLogMgr.getInstance().log("PrivoTroActivity onNewIntent");

        CKMain.getInstance().onNewIntent(intent);

        SDKLaunchMgr.getInstance().onNewIntent(intent);
        SDKLoginMgr.getInstance().onNewIntent(intent);
        SDKPayMgr.getInstance().onNewIntent(intent);
        SDKADMgr.getinstance().onNewIntent(intent);
        SDKUserCenterMgr.getInstance().onNewIntent(intent);
        SDKExitMgr.getInstance().onNewIntent(intent);
        SDKCheckUpdateMgr.getInstance().onNewIntent(intent);

        try {
            sdkController.onNewIntent(intent);
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    protected void onDestroy() {

        // Here everything is forwarded before super.onDestroy runs, while the other callbacks call
        // super first.
        CKLogMgr.getInstance().log("PrivoTroActivity ondestroy");

        CKMain.getInstance().onDestroy();

        SDKLaunchMgr.getInstance().onDestroy();
        SDKLoginMgr.getInstance().onDestroy();
        SDKPayMgr.getInstance().onDestroy();
        SDKADMgr.getinstance().onDestroy();
        SDKUserCenterMgr.getInstance().onDestroy();
        SDKExitMgr.getInstance().onDestroy();
        SDKCheckUpdateMgr.getInstance().onDestroy();

        try {
            sdkController.onDestroy();
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }

        super.onDestroy();

        System.gc();
        // Ending the process after teardown means statics such as instance and the bridge
        // singletons start fresh on the next launch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CKLogMgr.getInstance().log("PrivoTroActivity onactivityresult");

        // Every layer receives every result, whichever layer started the request.
        CKMain.getInstance().onActivityResult(requestCode, resultCode, data);

        SDKLaunchMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKLoginMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKPayMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKADMgr.getinstance().onActivityResult(requestCode, resultCode, data);
        SDKUserCenterMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKExitMgr.getInstance().onActivityResult(requestCode, resultCode, data);
        SDKCheckUpdateMgr.getInstance().onActivityResult(requestCode, resultCode, data);

        try {
            sdkController.onActivityResult(requestCode, resultCode, data);
        }catch (Throwable throwable){
            CysSDKLog.Error(throwable.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CKLogMgr.getInstance().log("PrivoTroActivity onrequestpermissionsresult");

        // Only CKMain and the managers receive permission results; the controller is not called
        // here.
        CKMain.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

        SDKLaunchMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKLoginMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKPayMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKADMgr.getinstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUserCenterMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKExitMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKCheckUpdateMgr.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On every configuration change, the Unity view is forced back to the size captured in
        // onCreate. For example, a 1920x1080 view stays 1920x1080 after a rotation.
        mUnityPlayer.getView().getLayoutParams().width = width;
        mUnityPlayer.getView().getLayoutParams().height = height;

        CKLogMgr.getInstance().log("在这里强制设置一下屏幕的宽和高 width:" + width
                + " height:" + height);
        // 转换屏幕处理
        mUnityPlayer.configurationChanged(newConfig);
    }

    // 按键消息接收处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("CYS-SDK", String.format("key:%d, %s", keyCode, event.getCharacters()));
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast holds because onCreate always assigns a Wan17SDKController. Until it
            // reports init, back goes to the default handling.
            if (sdkController != null && ((Wan17SDKController)sdkController).isWan17Init()) {
                try {
                    sdkController.onBackPressed();
                    // super.onKeyDown is skipped for this press. If the controller throws, the
                    // press falls through to super instead.
                    return false;
                } catch (Throwable throwable) {
                    CysSDKLog.Error(throwable.getMessage());
                }
            }
        }
        // Every key other than back goes here. So does back before init or after a controller
        // failure.
        return super.onKeyDown(keyCode, event);
    }

    // 连接客户端和SDK的唯一接口函数，客户端的指令
    public void connectUnityToSDK(String _JsonStr) {
        // Unity calls this with its JSON request. The string is passed unchanged to the bridge,
        // which parses it and dispatches it to the registered handler.
        CKUnityAccessMgr.getInstance().connectUnityToSDK(_JsonStr);
    }

}
