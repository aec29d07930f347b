/*
 * Holds one licence response, with its code, signed data and signature, together with the objects
 * that produced it. It has two static helpers. One decodes names by keeping the characters at odd
 * positions. The other uses such names to call a verify method on a Signature through reflection,
 * and returns false if any reflective step fails.
 */
package unnamed;

import it.lanvania.U_BoatSimulator.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Signature;

public final class LicenseVerifier {

    public final LicenseContext context;
    public final DeviceValidator validator;
    /**
     * reportResult and reportFailure cast this to MainActivity.LicenseCallback, so it must be one.
     */
    public final LicenseListener listener;
    public final int responseCode;
    public final String data;
    public final String signature;

    public LicenseVerifier(LicenseContext c, DeviceValidator v, LicenseListener pl_, int rc, String d, String s) {
        this.context = c;
        this.validator = v;
        this.listener = pl_;
        this.responseCode = rc;
        this.data = d;
        this.signature = s;
    }


    /*
     * Get the characters at odd positions
     */
    public static String takeOddChars(String sa) {
        // Example: "abcd" keeps indices 1 and 3, giving "bd". An empty or one-character input
        // gives "".
        int p2 = sa.length();
        String st = "";
        for (int p = 0; p < p2; p++)
        {
            char c = ' ';
            try { c = sa.charAt(p); }
            catch (IndexOutOfBoundsException ignored) {}
            if (p%2==1) st+= c;                         // Keep odd position
        }
        return st;
    }


    /*
     * Invoke a method looked up by reflection on the signature with the given bytes
     */
    public static boolean verifySignature(Signature s, byte[] data) {
        try {
            // The class and method names are both decoded with takeOddChars, then the byte[]
            // overload is looked up and invoked on s.
            Class<?> verifyClass = Class.forName(takeOddChars("sjcahvUak.msPefcGuvrtistdyW.gSbivgXncadtEu3rye"));
            Method verifyMethod = verifyClass.getMethod(takeOddChars("gvjeurtirfsy"), byte[].class);
            // The Boolean result is unboxed. An exception thrown inside the invoked method arrives
            // as InvocationTargetException and yields false.
            return ((Boolean) verifyMethod.invoke(s, new Object[]{data}));
        }
        catch (ClassNotFoundException | LinkageError
                | NoSuchMethodException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException ignored) {
            // Reflection failed
            return false;
        }
    }


    /*
    * Report a result to the listener
    *
    * result : result code
    */
    public final void reportResult(int result) {
        ((MainActivity.LicenseCallback) listener).onResult(result);
    }


    /*
    * Report a failure to the listener
    */
    public final void reportFailure() {
        ((MainActivity.LicenseCallback) listener).onError(37473);
    }

}
