/*
 * Opens the loading screen over a caller activity with a fixed request code, and closes it with
 * finishActivity using the same code. Closing happens either through an explicit closeLoading call
 * or when an optional timer thread wakes up.
 */
package com.ck.lib.tool.loading;

import android.app.Activity;
import android.content.Intent;

public class CKLoadingMgr {

    private static  CKLoadingMgr _m_cInstance = new CKLoadingMgr ();
    /**
     * This request code is used both to start and to finish the loading screen, so the two calls
     * must match.
     */
    private int LoadingCode = 5000;
    // Counts the loading screens shown, so a timer only closes the one it was started for.
    private volatile int _m_iShowCount = 0;

    public static CKLoadingMgr getInstnce() {
        if (null == _m_cInstance) {
            _m_cInstance = new CKLoadingMgr ();
        }
        return _m_cInstance;
    }

     public void showLoading(final Activity _activity, final long _timeOut, final boolean _isClickBack) {
        if (_activity == null) {
            return ;
        }
        // The counter is incremented on the calling thread before the screen is posted, so the
        // timer below compares against this show's number.
        final int showCount = ++_m_iShowCount;
        _activity.runOnUiThread (new Runnable () {
            @Override
            public void run() {
                Intent intent = new Intent (_activity, CKLoadingActivity.class);
                intent.putExtra ("keyBack", _isClickBack);
                _activity.startActivityForResult (intent, LoadingCode);
            }
        });
        // A timeout below 1 ms, for example 0, means no automatic close.
        if (_timeOut < 1) {
            return ;
        }
        new Thread (new Runnable () {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the thread still goes on to the close check.
                    Thread.sleep (_timeOut);
                } catch (InterruptedException e) {
                    e.printStackTrace ();
                }
                // Example: two shows with 3000 ms timeouts give counts 1 and 2; the first timer
                // sees 1 ≠ 2 and leaves the second screen open.
                if (showCount == _m_iShowCount) {
                    _activity.finishActivity (LoadingCode);
                }
            }
        }).start ();
     }

    public void closeLoading(Activity _activity) {
        if (_activity == null) {
            return ;
        }
        _activity.finishActivity (LoadingCode);
    }
}
