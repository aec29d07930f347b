// Stand-in for the store's licensing server (a sign-in/billing service that is not rebuilt): it always
// answers "not licensed", through the listener binder as the real service does.
package com.android.vending.licensing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LicensingService {
    public static final int NOT_LICENSED = 1;

    public static void checkLicense(long nonce, String packageName, IBinder listener) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
            data.writeInt(NOT_LICENSED);
            // Signed data and signature go as null; Google Play's service sends both with its
            // answer.
            data.writeString(null);
            data.writeString(null);
            listener.transact(1, data, reply, IBinder.FLAG_ONEWAY);
        } catch (RemoteException ignored) {
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
