/*
 * Binder interface for asking for an install, either by library version or by a list of names,
 * with results reported back through a callback.
 */
package apksig;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallService extends IInterface {

    void startInstall(String packageName, int libraryVersion, Bundle bundle, SplitInstallServiceCallback callback) throws RemoteException;

    void startModulesInstall(String packageName, List names, Bundle bundle, SplitInstallServiceCallback callback) throws RemoteException;
}
