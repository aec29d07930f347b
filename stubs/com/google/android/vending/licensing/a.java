// Stand-in for the licence client library's checker (outside code, not served by a registry): it asks
// the licensing server stand-in and hands the answer, through a_2 and b, to LicenseVerifier.
package com.google.android.vending.licensing;

import android.os.Handler;
import android.os.Looper;

import com.android.vending.licensing.LicensingService;

import java.security.SecureRandom;

import unnamed.DeviceValidator;
import unnamed.LicenseContext;
import unnamed.LicenseListener;
import unnamed.LicenseResultListenerStub;

public final class a implements DeviceValidator {
    public static final int LICENSED = 0;
    public static final int NOT_LICENSED = 1;
    public static final int LICENSED_OLD_KEY = 2;

    public final LicenseContext context;
    public final LicenseListener listener;
    // The answer is handled on the main thread
    public final Handler e = new Handler(Looper.getMainLooper());

    public a(LicenseContext context, LicenseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void checkAccess() {
        LicensingService.checkLicense(new SecureRandom().nextInt(), context.getClass().getName(), new a_2(this));
    }

    // The binder the server answers on
    public static final class a_2 extends LicenseResultListenerStub {
        public final a this$0;

        public a_2(a checker) {
            this$0 = checker;
        }
    }
}
