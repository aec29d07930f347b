/*
 * Starts the main activity once under Robolectric on a landscape 960x540dp xhdpi screen, which is
 * 1920x1080 pixels at xhdpi's factor of two. It then checks what launch leaves behind: the licence
 * dialog is the latest dialog shown, the save folders and the sample convoy text file exist, and
 * the NEW GAME button has been placed and sized for that screen.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    @Test
    public void startShowsLicenceDialogOverTheScaledMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so tasks posted during setup have run before the checks read the
        // dialog and the static fields.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(it.lanvania.U_BoatSimulatorDemo.R.string.license_title),
                shadowOf(dialog).getTitle().toString());

        assertTrue(MainActivity.saveStorage.saveDir.isDirectory());
        assertTrue(MainActivity.saveStorage.savedGameDir.isDirectory());
        assertTrue(MainActivity.saveStorage.tempDir.isDirectory());
        assertTrue(new File(MainActivity.saveStorage.textDir, "Sample Convoy.txt").isFile());

        // 1920x1080: X scaled by 1280/1920, Y by 720/1080, sizes by the larger factor
        assertEquals(1920, MainActivity.screen.widthPx);
        assertEquals(38, MainActivity.newGameBtnX);
        assertEquals(900, MainActivity.newGameBtnY);
        assertEquals(60, MainActivity.newGameBtnTextSize);
    }
}
