// Stand-in: platform interface.
package android.app.enterprise;

public interface IEnterpriseSysScopeInterface {

    boolean isDeviceRooted();

    /**
     * Empty in this stub, whereas a generated AIDL Stub also provides asInterface and onTransact.
     */
    abstract class Stub extends android.os.Binder implements IEnterpriseSysScopeInterface {
    }
}
