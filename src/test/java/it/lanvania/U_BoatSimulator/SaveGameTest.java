/*
 * Tests saving, loading, deleting and resuming games through touches on the menu, save and load
 * screens, and also through direct saveGame and loadGame calls. A save or load begins when it is
 * asked for and ends later, so the helpers wait on savingGame and loadingGame. paused stops the
 * simulation before any values are compared. Saves are stored in saveStorage.saveDir as name.dat
 * with a name.trn beside it, and the internal game that MENU or EXIT leaves is SavedGame.dat in
 * savedGameDir.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import unnamed.SaveGameList;

// The jobs J10, J11, J12 and J18 through touches on the interface view, and the rules of the save files
public class SaveGameTest extends ScreenTest {

    // As the start command types: key events to the window, which hands them to the focused view
    void type(String words) {
        // Goes through StartRunner, so the keys reach whichever field the last tap focused.
        StartRunner.type(controller.get(), words);
    }

    // NEW GAME (its WARNING when an internal save exists), NO to the terrain: a plain sea
    void newGame() {
        tap(100, 650);
        // The warning only appears when an internal saved game exists, and YES accepts it.
        if ("newGameDlg".equals(view.dialog))
            tap(500, 400);
        tap(800, 400);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
    }

    // From the menu: SAVE GAME AS..., a name and a description typed, SAVE
    void saveAs(String name, String description) {
        // SAVE GAME AS is at 700,650 on the menu; the name field is at 600,120 and the description
        // field at 500,450.
        tap(700, 650);
        assertEquals(InterfaceView.SAVE, MainActivity.activeScreen);
        tap(600, 120);
        type(name);
        tap(500, 450);
        // the game's description is there to be changed: DEL clears it
        for (int i = MainActivity.missionInfo.getText().length(); i > 0; i--)
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
                controller.get().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_DEL));
        type(description);
        tap(100, 650);
        // The save has begun but ends later, so the test waits up to 10 seconds for savingGame to
        // clear.
        assertTrue(MainActivity.savingGame);
        done(() -> !MainActivity.savingGame);
    }

    // MENU leaves the game, kept as the internal saved game
    void menu() {
        tap(40, 560);
        assertEquals(InterfaceView.MENU, MainActivity.activeScreen);
        // Leaving by MENU writes the internal save, so the test waits for it before doing anything
        // else.
        done(() -> !MainActivity.savingGame);
    }

    // The names listed right of the boxes
    List<String> listed() {
        List<String> names = new ArrayList<>();
        // Buttons whose left edge is at 975 pixels or more form the list of saved files; the rest
        // are the screen's commands.
        for (InterfaceView.Button b : view.buttons(false))
            if (b.rect().left >= 975)
                names.add(b.label());
        return names;
    }

    // A tap on the file's name in the list
    void select(String name) {
        for (InterfaceView.Button b : view.buttons(false))
            if (b.rect().left >= 975 && name.equals(b.label())) {
                tap(b.rect().centerX(), b.rect().centerY());
                break;
            }
        // The tap must make the file the selected save; otherwise the name was not in the list.
        assertEquals(name, MainActivity.missionInfo.getSaveName());
    }

    static void done(java.util.function.BooleanSupplier condition) {
        try {
            // An InterruptedException is turned into an AssertionError, so callers need not
            // declare anything.
            assertTrue(SimulationTest.waitFor(condition, 10000));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // Time stopped, and the pass of the simulation that ran ended
    static void paused() {
        MainActivity.simulationActive = false;
        long[] last = {0};
        // Stores each reading and compares it with the previous one: the condition is true only
        // when two polls in a row see the same game time.
        done(() -> last[0] == (last[0] = MainActivity.calendar.getTimeInMillis()));
    }

    File saved(String name) {
        return new File(MainActivity.saveStorage.saveDir, name);
    }

    @Test
    public void saveAsWritesTheTypedNameAndDescriptionThenDeletes() {
        newGame();
        menu();
        saveAs("alpha", "First Patrol");
        assertTrue(saved("alpha.dat").exists());
        // The terrain file saved beside it must be exactly 1002001 bytes long.
        assertEquals(1002001, saved("alpha.trn").length());
        saveAs("bravo", "Second Patrol");
        tap(700, 650);
        // The [NOW] entry comes first, then the newer save before the older one.
        assertEquals(List.of("[NOW]", "bravo", "alpha"), listed());
        select("alpha");
        // Index 2 counts [NOW] as 0; the description shown is the one saved with the file.
        assertEquals(2, MainActivity.missionInfo.saveIndex);
        assertEquals("First Patrol", MainActivity.missionInfo.getText());

        // SAVE at 400,650 over a selected file asks to overwrite it; after YES there is a new .dat
        // and no .datbkp left beside it.
        tap(400, 650);
        assertEquals("overwriteDlg", view.dialog);
        tap(500, 400);
        done(() -> !MainActivity.savingGame);
        assertTrue(saved("alpha.dat").exists());
        assertFalse(saved("alpha.datbkp").exists());

        tap(700, 650);
        select("alpha");
        // On the save screen the button at 700,650 is DELETE, and it asks first.
        tap(700, 650);
        assertEquals("deleteGameDlg", view.dialog);
        tap(500, 400);
        assertFalse(saved("alpha.dat").exists());
        assertEquals(List.of("[NOW]", "bravo"), listed());
        // The button at 1000,650 leaves for the menu.
        tap(1000, 650);
        assertEquals(InterfaceView.MENU, MainActivity.activeScreen);
    }

    @Test
    public void loadRestoresTheBoatAndTheDateOfTheSave() throws Exception {
        newGame();
        MainActivity.Boat boat = MainActivity.playerBoat;
        boat.orderedHeading = 90;
        boat.orderedSpeed = 6;
        MainActivity.timeScale = 64;
        // Allows up to 60 s of real time at 64x for the boat to move east.
        assertTrue(SimulationTest.waitFor(() -> boat.posX > 0.05, 60000));
        // Pausing before reading keeps the position, heading, speed and date equal to what the
        // save records.
        paused();
        double x = boat.posX, y = boat.posY;
        float heading = boat.heading, speed = boat.speed;
        long date = MainActivity.calendar.getTimeInMillis();
        menu();
        saveAs("bravo", "Loaded later");

        newGame();
        assertEquals(0, MainActivity.playerBoat.posX, 0.0);
        menu();
        tap(400, 650);
        assertEquals(InterfaceView.LOAD, MainActivity.activeScreen);
        // The load list has no [NOW] entry, and the internal save comes first.
        assertEquals(List.of("SavedGame.dat", "bravo"), listed());
        select("bravo");
        assertEquals("Loaded later", MainActivity.missionInfo.getText());
        // Time is stopped again so that nothing moves the clock or the boat between the load and
        // the checks.
        paused();
        tap(100, 650);
        assertEquals("loadDlg", view.dialog);
        tap(500, 400);
        assertTrue(MainActivity.loadingGame);
        done(() -> !MainActivity.loadingGame);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
        MainActivity.Boat loaded = MainActivity.playerBoat;
        // A delta of 0: the load must give back exactly the saved values.
        assertEquals(x, loaded.posX, 0.0);
        assertEquals(y, loaded.posY, 0.0);
        assertEquals(heading, loaded.heading, 0.0f);
        assertEquals(speed, loaded.speed, 0.0f);
        assertEquals(90, loaded.orderedHeading);
        assertEquals(date, MainActivity.calendar.getTimeInMillis());
    }

    @Test
    public void exitKeepsTheGameThatTheNextStartResumes() {
        newGame();
        paused();
        menu();
        // changed after MENU's save: only EXIT (the activity stopped) writes it
        MainActivity.playerBoat.posX = 12.5;
        MainActivity.playerBoat.orderedSpeed = 7;
        // EXIT at 1000,650 finishes the activity; stopping and destroying it writes the internal
        // save, with Terrain.dat beside it.
        tap(1000, 650);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertTrue(new File(MainActivity.saveStorage.savedGameDir, "Terrain.dat").exists());
        // Starts a fresh game in the statics, so the 12.5 and 7 checked below can only have come
        // back from the file.
        MainActivity.startNewGame(false);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        view = controller.get().interfaceView;
        assertEquals(12.5, MainActivity.playerBoat.posX, 0.01);
        assertEquals(7, MainActivity.playerBoat.orderedSpeed);
        // from the menu, LOAD GAME brings back the game left: the internal saved game, listed first
        tap(400, 650);
        assertEquals("SavedGame.dat", MainActivity.missionInfo.getSaveName());
        // DELETE asks nothing for it
        tap(700, 650);
        assertNull(view.dialog);
        // LOAD followed by YES brings the game back.
        tap(100, 650);
        tap(500, 400);
        done(() -> MainActivity.activeScreen == InterfaceView.GAME);
        assertEquals(7, MainActivity.playerBoat.orderedSpeed);
        menu();
        // NEW GAME warns that it replaces it, and does
        tap(100, 650);
        assertEquals("newGameDlg", view.dialog);
        tap(500, 400);
        tap(800, 400);
        // After YES to the warning and NO to the terrain question, the internal save is gone.
        assertFalse(new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat").exists());
    }

    @Test
    public void aGameIsSavedAndLoadedWhole() {
        MainActivity.startNewGame(false);
        paused();
        MainActivity.Boat player = MainActivity.playerBoat;
        // Values unlike a new game's in the tubes, reserves, hull, fuel and contacts, so after the
        // reload each one can only have come from the file.
        player.tubeLoad[2] = 40.0f;
        player.reserveStates[3] = -1;
        player.hull = 12.0f;
        player.fuel = 55.0f;
        MainActivity.Contact contact = new MainActivity.Contact();
        contact.targetId = 7;
        contact.bearing = 123.0f;
        player.contacts.add(contact);
        ContactTracker convoy = new ContactTracker();
        convoy.posX = 3.0;
        convoy.convoyIndex = 2;
        // a carrier, with its aircraft
        convoy.addContact(1, 4, 0.5f, 0.5f);
        MainActivity.convoys.add(convoy);
        // initConvoy turns the convoy's contacts into boats, and the last boat added is the
        // carrier.
        MainActivity.initConvoy(convoy);
        MainActivity.Boat ship = MainActivity.boats.get(MainActivity.boats.size() - 1);
        // A changed terrain byte checks that the heightmap is saved as well.
        MainActivity.ocean.heightmap.put(5000, (byte) 42);
        MainActivity.saveStorage.baseName = "whole";
        assertTrue(MainActivity.saveGame(true));

        MainActivity.startNewGame(false);
        MainActivity.simulationActive = false;
        // The load must rebuild the carrier's link to its convoy, so that its group is the same
        // object held in convoys, and must restore its eight aircraft.
        assertTrue(MainActivity.loadGame(true));
        MainActivity.Boat loaded = MainActivity.playerBoat;
        assertEquals(40.0f, loaded.tubeLoad[2], 0.0f);
        assertEquals(-1, loaded.reserveStates[3]);
        assertEquals(12.0f, loaded.hull, 0.0f);
        assertEquals(55.0f, loaded.fuel, 0.0f);
        assertEquals(123.0f, loaded.contacts.get(0).bearing, 0.0f);
        assertEquals(3.0, MainActivity.convoys.get(0).posX, 0.0);
        MainActivity.Boat loadedShip = MainActivity.boatById(ship.id);
        assertTrue(loadedShip.inGroup);
        assertTrue(loadedShip.group == MainActivity.convoys.get(0));
        assertEquals(8, loadedShip.aircraftLeft);
        assertTrue(SimulationTest.logged("Game started"));
        assertEquals(42, MainActivity.ocean.heightmap.get(5000));
    }

    @Test
    public void aFileCutShortIsRefusedAndHidesNoOtherFromTheList() throws Exception {
        MainActivity.startNewGame(false);
        MainActivity.saveStorage.baseName = "cut";
        assertTrue(MainActivity.saveGame(true));
        try (RandomAccessFile file = new RandomAccessFile(saved("cut.dat"), "rw")) {
            // With 8 bytes cut from the end the load fails, and it leaves no player and no boats
            // rather than a half-read game.
            file.setLength(file.length() - 8);
        }
        assertFalse(MainActivity.loadGame(true));
        assertNull(MainActivity.playerBoat);
        assertTrue(MainActivity.boats.isEmpty());

        // a file whose header can't be read is left out of the list, the others stay
        MainActivity.startNewGame(false);
        MainActivity.saveStorage.baseName = "good";
        assertTrue(MainActivity.saveGame(true));
        try (RandomAccessFile file = new RandomAccessFile(saved("bad.dat"), "rw")) {
            // A bad.dat of only 4 bytes, whose header cannot be read.
            file.writeInt(0x12345678);
        }
        SaveGameList files = MainActivity.missionInfo;
        files.loadSaves(false);
        // Three entries remain in the list, and none of them is bad.
        assertEquals(3, files.saveCount);
        for (SaveGameList.SaveEntry entry : files.saveEntries)
            assertFalse(entry.name.equals("bad"));
    }
}
