// Stand-in for the platform's interface.
package android.app.enterprise;

public interface IEnterpriseSysScopeInterface {

    boolean isDeviceRooted();

    abstract class Stub extends android.os.Binder implements IEnterpriseSysScopeInterface {
    }
}
