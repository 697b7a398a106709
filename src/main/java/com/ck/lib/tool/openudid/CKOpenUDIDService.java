/*
 * Answers bound clients with the openudid string from this app's openudid_prefs preferences, or
 * null when none is stored.
 */
package com.ck.lib.tool.openudid;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class CKOpenUDIDService extends Service {

    @Override
    public IBinder onBind(Intent _intent)
    {
        return new Binder () {
            @Override
            public boolean onTransact(int _code, Parcel _data, Parcel _reply, int _flags)
            {

                SharedPreferences prefs = CKOpenUDIDService.this.getSharedPreferences("openudid_prefs", MODE_PRIVATE);
                // The first int in the request is echoed back first, so the reply begins with the
                // caller's own token.
                int token = _data.readInt();
                _reply.writeInt (token);
                _reply.writeString (prefs.getString("openudid", null));
                return true;
            }
        };
    }
}
