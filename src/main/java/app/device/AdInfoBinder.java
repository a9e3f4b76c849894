/*
 * Wraps the IBinder of the advertising-ID service and makes two blocking Binder calls on it:
 * transaction 1 reads the identifier string and transaction 2 reads the limit-ad-tracking flag.
 * Each call gets a request and a reply Parcel, writes the interface token, transacts, and rethrows
 * any exception the service reported. Both parcels are recycled in a finally block.
 */
package app.device;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

public final class AdInfoBinder implements IInterface {

    public final IBinder binder;

    public AdInfoBinder(IBinder binder) {
        Intrinsics.checkNotNullParameter(binder, "binder");
        this.binder = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final String getAdvertisingIdentifier() throws RemoteException {
        Parcel data = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(data, "obtain(...)");
        Parcel reply = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(reply, "obtain(...)");
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.binder.transact(1, data, reply, 0);
            // If the service wrote an exception into the reply, it is rethrown here, so the caller
            // gets an exception instead of reading a bad value.
            reply.readException();
            String readString = reply.readString();
            // A null reply string becomes the text "null", so this method never returns null.
            return String.valueOf(readString);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(data, "obtain(...)");
        Parcel reply = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(reply, "obtain(...)");
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Only this call writes an extra int argument of 1 after the token.
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            reply.readException();
            int readInt = reply.readInt();
            // Any nonzero reply counts as enabled.
            return readInt != 0;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
