/*
 * Shows a web page inside its own activity. The address arrives as the "URL" intent extra, and the
 * layout and WebView are found by resource name in the host app's package through the main
 * activity's resources. While the page is up, CKOpenURLMgr's enter-web flag is true, and onDestroy
 * sets it back to false.
 */
package com.ck.lib.tool.openurl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.CKAppInfoMgr;
import com.ck.lib.tool.CKLogMgr;

public class CKOpenURLByWebView extends Activity {

    private WebView myWebView;
    private String loadURL;

    public CKOpenURLByWebView () {
        myWebView = null;
        loadURL = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the main activity no layout is set, nothing loads and the enter-web flag stays
        // false.
        if(null == CKMain.getInstance ().getMainActivity ()){
            CKLogMgr.getInstance ().logError("调用CKOpenURLByWebView onCreate接口失败，null == CKMain.getInstance ().getMainActivity ()");
            return;
        }

        // Page address handed over by CKOpenURLMgr.openURLByWebView
        String _strURL = getIntent().getStringExtra("URL");
        if (null != _strURL) {
            loadURL = _strURL;
        }

        String _strtPackageName = CKAppInfoMgr.getInstance().getAppPackageName(CKMain.getInstance().getMainActivity());

        // getIdentifier resolves names at run time, so the app must provide a layout named
        // ck_openurl_webview holding a view with id webView; a name that is not found yields 0.
        setContentView(CKMain.getInstance().getMainActivity().getResources().getIdentifier("ck_openurl_webview", "layout", _strtPackageName));
        myWebView = findViewById(CKMain.getInstance().getMainActivity().getResources().getIdentifier("webView", "id", _strtPackageName));
        myWebView.loadUrl(loadURL);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.getSettings().setUseWideViewPort(true);
        // 50 means the page starts at half scale.
        myWebView.setInitialScale(50);

        CKOpenURLMgr.getInstance().setIsEnterWeb(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CKOpenURLMgr.getInstance().setIsEnterWeb(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history, and closes the activity once there is no
        // page left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && null != myWebView && myWebView.canGoBack()) {
            myWebView.goBack();
        }  else if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        } else {
            super.onKeyDown(keyCode, event);
        }

        return false;
    }

    /**
     * Loads every followed link inside the same WebView instead of handing it to another app.
     */
    private class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return false;
        }
    }

}
