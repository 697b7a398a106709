/*
 * Shows a full-screen loading page whose layout is looked up by name in the main activity's
 * package. The keyBack intent extra decides whether key releases reach the default activity
 * handling.
 */
package com.ck.lib.tool.loading;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ck.lib.main.CKMain;
import com.ck.lib.tool.CKLogMgr;

public class CKLoadingActivity extends Activity {

    private boolean keyBack = false;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // Hides the navigation bar; the sticky immersive flag lets a swipe reveal it briefly
        // before it hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Without the main activity, no layout is set and keyBack keeps its false default.
        if (null == CKMain.getInstance ().getMainActivity()) {
            CKLogMgr.getInstance().logError("调用CKLoadingActivity onCreate接口失败  null == CKMain.getInstance ().getMainActivity return");
            return;
        }
        setContentView(CKMain.getInstance().getMainActivity().getResources().getIdentifier ("ck_loadingactivity", "layout", CKMain.getInstance().getMainActivity().getPackageName ()));
        keyBack = getIntent ().getBooleanExtra ("keyBack", false);
    }

    @Override
    public boolean onKeyUp(int _keyCode, KeyEvent _event) {
        // When keyBack is false, key releases skip the framework's default handling, including
        // closing on Back.
        if (keyBack) {
            return super.onKeyUp(_keyCode, _event);
        }
        return false;
    }
}
