/*
 * Checks that an answer marked as licensed is still refused when its signature does not verify.
 * The test first waits for the dialog the activity shows at start. It then hands the checker's
 * listener stub a parcel built by hand and expects the retry dialog to be the latest one shown.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.vending.licensing.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.lanvania.U_BoatSimulatorDemo.R;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    private static String latestTitle() {
        // Runs the main looper's pending tasks first, since the dialog can be posted to it rather
        // than shown within the call.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void licensedAnswerWithoutValidSignatureIsRefused() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        latestTitle();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
        data.writeInt(a.LICENSED);
        data.writeString("0|7|it.lanvania.U_BoatSimulatorDemo|1|user|0");
        data.writeString("forged");
        // Transaction 1, one-way, carries the response code, the signed data and a signature that
        // cannot match it, in the order written above.
        new a.a_2(activity.licenseChecker).transact(1, data, Parcel.obtain(), IBinder.FLAG_ONEWAY);
        assertEquals(activity.getString(R.string.license_retry_title), latestTitle());
    }
}
