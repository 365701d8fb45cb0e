/*
 * Android service that answers one binder query: whether the device is rooted, based on the last
 * status broadcast it received. onCreate registers a receiver that stores each broadcast's
 * "Result" extra in mRooting, isDeviceRooted reads that value, and onDestroy unregisters the
 * receiver.
 */
package com.sec.enterprise.mdm.services.sysscope;

import android.app.Service;
import android.app.enterprise.IEnterpriseSysScopeInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class EnterpriseSysScope extends Service {

    Context mContext;

    /**
     * Starts at -1 and keeps that value until the first status broadcast arrives, so the device
     * reads as rooted until then.
     */
    int mRooting = -1;

    BroadcastReceiver mReceiver;

    private final IEnterpriseSysScopeInterface.Stub mBinder = new IEnterpriseSysScopeInterface.Stub() {

        @Override
        public boolean isDeviceRooted() {
            Log.d("EnterpriseSysScope", "isDeviceRooted");
            return EnterpriseSysScope.this.isDeviceRooted();
        }

    };

    @Override
    public void onCreate() {
        Log.d("EnterpriseSysScope", "onCreate()");
        super.onCreate();
        mContext = this;

        mContext.registerReceiver(mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // A broadcast without the extra stores 0, which also counts as rooted.
                mRooting = intent.getIntExtra("Result", 0);
            }
        }, new IntentFilter("com.sec.intent.action.SYSSCOPESTATUS"));
    }

    @Override
    public void onDestroy() {
        Log.d("EnterpriseSysScope", "onDestroy()");
        // Needs the same receiver instance that onCreate kept in mReceiver.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("EnterpriseSysScope", "onBind()");
        // Only callers running under this process's uid may bind
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return mBinder;
        }
        // Any other caller gets null, so no interface is handed out.
        return null;
    }

    public synchronized boolean isDeviceRooted() {
        // A scan result of 1 means the device passed the check
        boolean result = true;
        // Every other value, including -1 and 0, leaves result true.
        if (mRooting == 1) {
            Log.d("EnterpriseSysScope", "isDeviceRooted : OK");
            result = false;
        } else {
            Log.d("EnterpriseSysScope", "isDeviceRooted : NOK");
        }

        return result;

    }

}
