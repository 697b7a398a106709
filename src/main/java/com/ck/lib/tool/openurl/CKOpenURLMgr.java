/*
 * Opens a link in one of two ways: with whatever app handles ACTION_VIEW for the address, or in
 * the in-app CKOpenURLByWebView activity. Both post the start to the given activity's UI thread.
 * The singleton also holds the enter-web flag that the WebView activity sets and clears.
 */
package com.ck.lib.tool.openurl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CKOpenURLMgr {
    public final String OpenURLActivityName = "CKOpenURLByWebView";

    private static CKOpenURLMgr _m_cInstance = new CKOpenURLMgr ( );

    private boolean _m_bIsEnterWeb = false;

    public static CKOpenURLMgr getInstance( ){
        if( null == _m_cInstance ) {
            _m_cInstance = new CKOpenURLMgr ();
        }

        return _m_cInstance;
    }

    public void openURLByDefault(final Activity _activity, final String _url ){

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse ( _url );
                Intent intent = new Intent ( Intent.ACTION_VIEW, uri);
                try{
                    // startActivity throws when no app can handle the URI, for example for an
                    // unknown scheme; the error is printed and dropped, so the caller gets no
                    // signal.
                    _activity.startActivity (intent);
                }catch ( Exception e){
                    e.printStackTrace ();
                }
            }
        });
    }

    /**
     * Set true by CKOpenURLByWebView.onCreate once it has loaded its page, and false by its
     * onDestroy.
     */
    public boolean getIsEnterWeb(){
        return _m_bIsEnterWeb;
    }

    public void setIsEnterWeb(boolean _isEnterWeb){
        this._m_bIsEnterWeb = _isEnterWeb;
    }

    public void openURLByWebView(final Activity _activity, final String _url){
        // A null activity returns silently, with no log and no callback.
        if(null == _activity){
            return;
        }

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(OpenURLActivityName);
                intent.putExtra("URL",_url);
                // setClass makes the intent explicit, so the OpenURLActivityName action does not
                // choose the target.
                intent.setClass(_activity, CKOpenURLByWebView.class);
                _activity.startActivity(intent);
            }
        });
    }
}
