/*
 * Stand-in for the device's advertising-ID service, an ad service that is not rebuilt here: a local
 * Binder that answers AdInfoBinder's two transactions with the id and flag its creator gave it.
 */
package adservice;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceStandIn extends Binder {

    private static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String advertisingId;
    private final boolean limitAdTracking;

    public AdIdServiceStandIn(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(TOKEN);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(advertisingId);
        } else {
            reply.writeInt(limitAdTracking ? 1 : 0);
        }
        return true;
    }
}
