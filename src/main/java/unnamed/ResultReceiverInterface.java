/*
 * Binder interface for receiving a result code and an optional Bundle. The stub unpacks
 * transaction 1 and forwards it to deliverResult on the outer ResultDispatcher of its
 * ResultCallbackImpl subclass; the proxy only wraps a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

    /*
     * Binder stub that forwards received results to the ResultDispatcher
     * of the ResultCallbackImpl subclass.
     */
    abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
        public static final int transactionCode;

        static {
            transactionCode = 0;
        }

        public ResultReceiverStub() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; answering with the descriptor lets
                // callers check which interface the remote side implements.
                if (code == 1598968902) {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } else {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode = data.readInt();
                // An int flag comes before the Bundle: 0 means null, and any other value means a
                // Bundle follows in the parcel.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // The stub must be subclassed by ResultDispatcher.ResultCallbackImpl; otherwise
                // this cast throws ClassCastException.
                ResultDispatcher.ResultCallbackImpl callback = (ResultDispatcher.ResultCallbackImpl) this;
                ResultDispatcher dispatcher = callback.outer;
                dispatcher.deliverResult(resultCode, bundle);

                return true;
            }
        }

        /**
         * Client-side handle that keeps the remote binder and returns it from asBinder.
         */
        public static final class ResultReceiverProxy implements ResultReceiverInterface {
            public IBinder remote;

            public ResultReceiverProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }

}
