/*
 * Checks EnterpriseSysScope under Robolectric through the binder returned by onBind. One test
 * expects the device to read as rooted until a status broadcast with Result 1 arrives. The other
 * expects a caller whose uid differs from this process to get no binder.
 */
package com.sec.enterprise.mdm.services.sysscope;

import static org.junit.Assert.*;

import android.app.enterprise.IEnterpriseSysScopeInterface;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseSysScopeTest {

    @Test
    public void ownUidSeesScan() {
        EnterpriseSysScope service = Robolectric.setupService(EnterpriseSysScope.class);
        IEnterpriseSysScopeInterface binder = (IEnterpriseSysScopeInterface) service.onBind(new Intent());
        assertTrue(binder.isDeviceRooted());
        service.sendBroadcast(new Intent("com.sec.intent.action.SYSSCOPESTATUS").putExtra("Result", 1));
        // Robolectric queues the broadcast on the main looper, so the receiver only runs once the
        // looper is idled here.
        ShadowLooper.idleMainLooper();
        assertFalse(binder.isDeviceRooted());
    }

    @Test
    public void otherUidNoBinder() {
        // Adding one guarantees a calling uid unequal to this process's own uid.
        ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        assertNull(Robolectric.setupService(EnterpriseSysScope.class).onBind(new Intent()));
    }
}
