// Stand-in for the licence client library's answer handler (outside code): checks the server's answer
// with LicenseVerifier and reports it to the listener.
package com.google.android.vending.licensing;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import unnamed.LicenseVerifier;

public final class b implements Runnable {
    public final a.a_2 listener;
    public final int responseCode;
    public final String signedData;
    public final String signature;

    public b(a.a_2 listener, int responseCode, String signedData, String signature) {
        this.listener = listener;
        this.responseCode = responseCode;
        this.signedData = signedData;
        this.signature = signature;
    }

    @Override
    public void run() {
        a checker = listener.this$0;
        LicenseVerifier verifier = new LicenseVerifier(checker.context, checker, checker.listener,
                responseCode, signedData, signature);
        if (responseCode == a.LICENSED || responseCode == a.LICENSED_OLD_KEY) {
            // A licence counts only with a valid signature; this build holds no key to check one with,
            // so the signature object is never initialised and the check fails.
            boolean valid = false;
            try {
                valid = signedData != null
                        && LicenseVerifier.verifySignature(Signature.getInstance("SHA1withRSA"), signedData.getBytes());
            } catch (NoSuchAlgorithmException ignored) {
            }
            if (!valid) {
                verifier.reportFailure();
                return;
            }
        }
        verifier.reportResult(responseCode);
    }
}
