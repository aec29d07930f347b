/*
 * Tests loading and starting missions from text files in two ways. One goes through touches on the
 * missions screen; the other uses startFile, which writes a file, selects it and calls
 * MainActivity.startMission directly. Files hold key=value rows between START_UNIT/END_UNIT and
 * START_CONVOY/END_CONVOY markers. An error shows as a toast naming the row number and its text,
 * and the failed start leaves the missions screen up with no game running.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

// The jobs J9 and J17 through touches on the interface view (1280x720: layout = pixels), and the
// rules of the mission files as START reads them
public class MissionTest extends ScreenTest {

    static File missionFile(String name, String text) throws IOException {
        // Missions are read from the text folder as their name plus .txt, so a file written here
        // joins the list the next time the list is loaded.
        File file = new File(MainActivity.saveStorage.textDir, name + ".txt");
        Files.writeString(file.toPath(), text);
        return file;
    }

    // NEW MISSION, NEXT until the mission is selected, START, YES
    void startByTouches(String name) {
        tap(100, 540);
        assertEquals(InterfaceView.MISSIONS, MainActivity.activeScreen);
        // Takes at most missionCount NEXT taps, so a missing name fails at the assert below
        // instead of looping forever.
        for (int i = 0; i < MainActivity.missionInfo.missionCount && !name.equals(MainActivity.missionInfo.getMissionName()); i++)
            tap(545, 645);
        assertEquals(name, MainActivity.missionInfo.getMissionName());
        tap(150, 645);
        assertEquals("startMissionDlg", view.dialog);
        tap(500, 400);
    }

    static void assertShown(String message) throws InterruptedException {
        // Polls the latest toast for up to 5000 ms instead of reading it only once.
        assertTrue(SimulationTest.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void bundledMissionStartsWithItsUnitsOnTheMap() {
        startByTouches("Sample Convoy");
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
        assertTrue(MainActivity.missionActive);
        assertTrue(SimulationTest.logged("Game started"));
        // The mission's start hour, 21, replaces the clock of a new game.
        assertEquals(21, MainActivity.calendar.get(Calendar.HOUR_OF_DAY));
        MainActivity.Boat player = MainActivity.playerBoat, transport = MainActivity.transporter;
        assertEquals(0, player.kind + player.subtype + player.side);
        assertEquals(180, player.orderedHeading);
        assertEquals(1, transport.subtype);
        // The transporter's x comes from the file and must match to within 0.5.
        assertEquals(-30.0, transport.posX, 0.5);
        assertEquals(1, MainActivity.convoys.size());
        // the VII-C, the VII-F, the destroyer and the convoy's ships, every one shown
        assertTrue(MainActivity.boats.size() > 3);
        // marks() must hold one map mark per boat, so no boat is hidden in this mission.
        assertEquals(MainActivity.boats.size(), InterfaceView.marks().size());
    }

    @Test
    public void fileWithAMistakeShowsItAndStartsNothing() throws Exception {
        // Rows are counted from 1 and the empty row counts too: Description is 1, START_UNIT 2,
        // unit_type 3, unit_subtype 4 and the empty row 5, so the bad speed is reported in row 6.
        File broken = missionFile("Broken", "Description=A unit with a bad speed\nSTART_UNIT\nunit_type=Submarine\n"
                + "unit_subtype=UBoatVIIC\n\nunit_speed=fast\nEND_UNIT\n");
        startByTouches("Broken");
        assertShown("Error in row 6, (unit_speed=fast) : Number format error !");
        assertEquals(InterfaceView.MISSIONS, MainActivity.activeScreen);
        // After a failed start, neither the game nor the mission is left running.
        assertFalse(MainActivity.gameRunning || MainActivity.missionActive);

        int listed = MainActivity.missionInfo.missionCount;
        // DELETE at 750,645 asks first; after YES the file is gone and the list is one shorter.
        tap(750, 645);
        assertEquals("deleteMissionDlg", view.dialog);
        tap(500, 400);
        assertNull(view.dialog);
        assertFalse(broken.exists());
        assertEquals(listed - 1, MainActivity.missionInfo.missionCount);
        tap(1050, 645);
        assertEquals(InterfaceView.MENU, MainActivity.activeScreen);
    }

    @Test
    public void missionEndsWhenNoEnemyShipIsLeft() throws InterruptedException {
        startByTouches("Sample Convoy");
        // Under the lock on MainActivity.physics, every side 1 boat of kind up to 2 is set to zero
        // hull and marked destroyed, and each one is counted in pendingRemovals.
        synchronized (MainActivity.physics) {
            for (MainActivity.Boat b : MainActivity.boats)
                if (b.side == 1 && b.kind <= 2) {
                    b.hull = 0;
                    b.destroyed = true;
                    MainActivity.pendingRemovals++;
                }
        }
        // A faster time scale makes the check that ends the mission come round sooner.
        MainActivity.timeScale = 16;
        assertShown("MISSION SUCCESSFUL !!\n\rGame ended.");
        assertTrue(MainActivity.gameOver);
        assertEquals(1, MainActivity.missionResult);
        assertTrue(SimulationTest.logged("MISSION COMPLETED"));
        long ended = MainActivity.calendar.getTimeInMillis();
        // With a false condition, waitFor only sleeps for 300 ms; the game clock must not move
        // once the game is over.
        SimulationTest.waitFor(() -> false, 300);
        assertEquals(ended, MainActivity.calendar.getTimeInMillis());
        assertEquals("II", InterfaceView.infoValues()[8]);
    }

    // START as the mission screen runs it, on a file written here
    static boolean startFile(String text) throws IOException {
        File file = missionFile("Rules", text);
        // Reloads the list so the new file is found, then steps missionIndex to it. Deleting the
        // file after the start means each call writes and reads a fresh one.
        MainActivity.missionInfo.loadMissions();
        while (!MainActivity.missionInfo.getMissionName().equals("Rules"))
            MainActivity.missionInfo.missionIndex++;
        boolean started = MainActivity.startMission();
        file.delete();
        return started;
    }

    @Test
    public void unitAndConvoyAreReadWhole() throws IOException {
        // Keys are matched regardless of case, and spaces around = are ignored, as the warship's
        // UNIT_TYPE row shows.
        assertTrue(startFile("Description=Rules\nTime_Hour=6\nShowAllUnits=yes\n"
                + "START_UNIT\nunit_type=Submarine\nunit_subtype=UBoatVIIC\nunit_team=Allied\nunit_locX=0\nunit_locY=0\n"
                + "unit_course=0\nunit_depth=0\nunit_speed=0\nEND_UNIT\n"
                + "START_UNIT\nUNIT_TYPE = Warship\nunit_subtype=Destroyer\nunit_team=Enemy\nunit_locX=12.5\nunit_locY=7\n"
                + "unit_course=45.5\nunit_depth=0\nunit_speed=12\nEND_UNIT\n"
                + "START_CONVOY\nconvoy_team=Allied\nconvoy_numComShipsInColumn=1\nconvoy_shipsSize=1\n"
                + "convoy_shipsSubType=1\nconvoy_numColumns=3\nconvoy_locX=5\nconvoy_locY=-5\nconvoy_course=30\nEND_CONVOY\n"));
        assertEquals(6, MainActivity.calendar.get(Calendar.HOUR_OF_DAY));
        assertTrue(MainActivity.showAllUnits);
        assertNull(MainActivity.transporter);
        MainActivity.Boat destroyer = MainActivity.boats.get(1);
        assertEquals(1, destroyer.kind);
        assertEquals(1, destroyer.subtype);
        assertEquals(1, destroyer.side);
        assertEquals(12.5, destroyer.posX, 1e-9);
        // The file's y axis is turned over: the destroyer's locY of 7 gives posY -7, and the
        // convoy's locY of -5 gives posY 5.
        assertEquals(-7.0, destroyer.posY, 1e-9);
        // The heading keeps its fraction, 45.5, while the ordered heading drops it and becomes 45.
        assertEquals(45.5f, destroyer.heading, 1e-6);
        assertEquals(45, destroyer.orderedHeading);
        assertEquals(12, destroyer.orderedSpeed);

        // one merchant row of size 1: a heavy cruiser ahead of an oiler, a single column
        ContactTracker convoy = MainActivity.convoys.get(0);
        assertEquals(0, convoy.side);
        assertEquals(5.0, convoy.posX, 1e-9);
        assertEquals(5.0, convoy.posY, 1e-9);
        // Only two ships even though numColumns is 3; together with the player and the destroyer,
        // that makes four boats.
        assertEquals(2, convoy.contacts.size());
        assertEquals(1, convoy.contacts.get(0).kind);
        assertEquals(2, convoy.contacts.get(0).subtype);
        assertEquals(2, convoy.contacts.get(1).kind);
        assertEquals(3, convoy.contacts.get(1).subtype);
        assertEquals(4, MainActivity.boats.size());
    }

    @Test
    public void missingEndOrUnknownKeyIsReportedWithItsRowAndStartsNothing() throws Exception {
        assertFalse(startFile("START_UNIT\nunit_type=Submarine\nunit_subtype=UBoatVIIC\n"));
        // A file that ends inside a unit is reported at its last row, row 3.
        assertShown("Error in row 3, (unit_subtype=UBoatVIIC) : END_UNIT not found !");
        assertFalse(MainActivity.gameRunning);
        // The comment row counts as row 1, so the misspelt key is reported in row 2.
        assertFalse(startFile("# no such key\nunit_sped=8\n"));
        assertShown("Error in row 2, (unit_sped=8) : Unknown key !");
        assertFalse(startFile("Description=No U-boat\n"));
        // A file with no U-boat unit is refused, and the error is reported at its last row.
        assertShown("Error in row 1, (Description=No U-boat) : No UBoatVIIC unit found !");
    }

    @Test
    public void eachStartReadsItsFileAfresh() throws IOException {
        // a value refused by the last file is not the next file's default
        assertFalse(startFile("START_CONVOY\nconvoy_numComShipsInColumn=-1\n"));
        assertTrue(startFile("START_UNIT\nunit_type=Submarine\nunit_subtype=UBoatVIIC\nEND_UNIT\nSTART_CONVOY\nEND_CONVOY\n"));
        assertEquals(2, MainActivity.convoys.get(0).contacts.size());
    }
}
