package app.device;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hand-written Binder proxy; the interface token and transaction codes must match the remote
 * service.
 */
public final class AdInfoBinder implements IInterface {

    public final IBinder binder;

    public AdInfoBinder(IBinder iBinder) {
        Intrinsics.checkNotNullParameter(iBinder, "AdInfoIBinder");
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final String getAdvertisingIdentifier() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(...)");
        Parcel obtain2 = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain2, "obtain(...)");
        try {
            obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.binder.transact(1, obtain, obtain2, 0);
            // Rethrows an exception reported by the remote side before reading reply data.
            obtain2.readException();
            String readString = obtain2.readString();
            // A null reply becomes the string "null", so this never returns null.
            return String.valueOf(readString);
        } finally {
            // Parcels return to the pool on every path, including a RemoteException.
            obtain.recycle();
            obtain2.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(...)");
        Parcel obtain2 = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain2, "obtain(...)");
        try {
            obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            obtain.writeInt(1);
            binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            // Any nonzero reply counts as true.
            return readInt != 0;
        } finally {
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
