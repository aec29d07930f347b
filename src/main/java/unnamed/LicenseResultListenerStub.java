/*
 * Receives licence results over Binder. Transaction 1 unpacks an int and two strings and posts
 * them, wrapped in a b, through the enclosing instance of the a_2 subclass. The descriptor query
 * is answered directly, and other codes go to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LicenseResultListenerStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, so the reply carries the descriptor
            // string.
            if (code == 1598968902) {
                reply.writeString("com.android.vending.licensing.ILicenseResultListener");
                return true;
            } else
                return super.onTransact(code, data, reply, flags);
        } else {
            // Parcels with a different interface token are rejected. The reads below must match
            // the sender's write order: int, string, string.
            data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
            int s = data.readInt();
            String s1 = data.readString();
            String s2 = ("43") + ("4343");
            String s3 = data.readString();
            String s4 = s2 + ("43");
            String x = s4 + s2 + ("43");

            // This only works when the concrete instance is an a_2; any other subclass throws
            // ClassCastException here.
            com.google.android.vending.licensing.a.a_2 listener =
                    (com.google.android.vending.licensing.a.a_2) this;
            listener.this$0.e.post(new com.google.android.vending.licensing.b(listener, s, s1, s3));

            // x is built only from non-empty literals, so this branch always returns true.
            return x.length() > 0;
        }
    }

    public LicenseResultListenerStub() {
        this.attachInterface(this, "com.android.vending.licensing.ILicenseResultListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

}
