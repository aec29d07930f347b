/*
 * Runs the simulation as the program does: a set-up MainActivity, a new game and the BoatPhysics
 * thread, with tests waiting in real time while timeScale speeds up game time. Its static helpers
 * are shared with the other test classes: waitFor polls a condition while letting the main looper
 * run, logged searches the message log, and addBoat builds a boat and adds it to the list under
 * the physics lock. quietNewGame starts a game without spawning and with the transporter stopped,
 * so only the boats a test adds act near the player.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import it.lanvania.U_BoatSimulatorDemo.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

/**
 * The simulation as the program runs it: MainActivity started, a new game, the BoatPhysics thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulationTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        controller.pause().stop();
        // Tests that call quietNewGame leave spawning off; it is switched back on for the tests
        // that follow.
        MainActivity.spawningDisabled = false;
    }

    /**
     * Each round idles the main looper by 20 ms of its clock so posted messages run, checks the
     * condition, then sleeps 20 ms of real time; a 5000 ms limit gives about 125 rounds. The last
     * check catches a condition that became true during the final sleep.
     */
    static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static boolean logged(String text) {
        // The entries are copied to an array first, so the loop walks a fixed snapshot while the
        // simulation may still be adding to the log.
        for (MessageLog.Entry e : MainActivity.messageLog.entries.toArray(new MessageLog.Entry[0]))
            if (MainActivity.messageLog.formatEntry(false, e).contains(text))
                return true;
        return false;
    }

    /**
     * orderedHeading keeps the heading cut to an int (270.0f gives 270), and speed and
     * orderedSpeed both take speed; specs are loaded before the state is initialised, and only
     * then is the boat added to the list.
     */
    static MainActivity.Boat addBoat(int kind, int subtype, int side, double x, double y, float heading, int speed) {
        MainActivity.Boat boat = new MainActivity.Boat();
        boat.kind = kind;
        boat.subtype = subtype;
        boat.side = side;
        boat.posX = x;
        boat.posY = y;
        boat.heading = heading;
        boat.orderedHeading = (int) heading;
        boat.speed = boat.orderedSpeed = speed;
        MainActivity.loadBoatSpecs(boat);
        MainActivity.initBoatState(boat);
        synchronized (MainActivity.physics) {
            MainActivity.boats.add(boat);
        }
        return boat;
    }

    private void quietNewGame() throws InterruptedException {
        // a new game clears the mission flags: spawning is switched off within its locks
        synchronized (MainActivity.physics) {
            synchronized (MainActivity.class) {
                MainActivity.startNewGame(false);
                MainActivity.spawningDisabled = true;
            }
        }
        // Waits up to 2 s for the transporter to exist before stopping it.
        assertTrue(waitFor(() -> MainActivity.transporter != null, 2000));
        // the transporter starts at the east edge, far from this test's action
        MainActivity.transporter.orderedSpeed = 0;
    }

    @Test
    public void newGameRunsThePlayerAtItsOrderedSpeedAndCourse() throws InterruptedException {
        MainActivity.startNewGame(false);
        assertTrue(logged("Game started"));
        // the log's text reaches the screen through uiHandler
        assertTrue(waitFor(() -> "Game started".equals(ShadowToast.getTextOfLatestToast()), 1000));
        MainActivity.playerBoat.orderedSpeed = 10;
        MainActivity.playerBoat.orderedHeading = 90;
        // At 256 times the speed the loop waits up to 20 s of real time for more than 1800000 ms
        // of game time.
        MainActivity.timeScale = 256;
        long start = MainActivity.calendar.getTimeInMillis();
        assertTrue(waitFor(() -> MainActivity.calendar.getTimeInMillis() - start > 1800000, 20000));
        MainActivity.Boat player = MainActivity.playerBoat;
        // hours holds milliseconds of game time; the expected x is 10 * ms / 3600000, so 1800000
        // ms gives 5.0, with 0.3 of leeway.
        long hours = MainActivity.calendar.getTimeInMillis() - start;
        assertEquals(10.0, player.speed, 0.01);
        assertEquals(90.0, player.heading, 0.01);
        // east at 10 kn, less the time spent speeding up
        assertEquals(10.0 * hours / 3600000.0, player.posX, 0.3);
        assertEquals(0.0, player.posY, 0.05);
    }

    @Test
    public void enemiesSpawnOnWaterAndMove() throws InterruptedException {
        MainActivity.startNewGame(true);
        // A random game: waits for the map to be ready and more than 20 boats.
        assertTrue(waitFor(() -> MainActivity.mapReady && MainActivity.boats.size() > 20, 20000));
        assertEquals(100.0f, MainActivity.mapProgress, 0.0f);
        MainActivity.Boat[] ships = MainActivity.boats.stream().filter(b -> b.kind == 1 || b.kind == 2)
                .toArray(MainActivity.Boat[]::new);
        for (MainActivity.Boat ship : ships)
            assertTrue(MainActivity.ocean.heightAt((float) ship.posX, (float) ship.posY) < 100.0f);
        double[] x = Arrays.stream(ships).mapToDouble(b -> b.posX).toArray();
        double[] y = Arrays.stream(ships).mapToDouble(b -> b.posY).toArray();
        MainActivity.timeScale = 256;
        // More than half of the ships must have moved over 0.5 from where they were; with 30
        // ships, ships.length / 2 is 15, so 16 must move.
        assertTrue(waitFor(() -> IntStream.range(0, ships.length)
                .filter(i -> MainActivity.distance(x[i], y[i], ships[i].posX, ships[i].posY) > 0.5).count() > ships.length / 2, 30000));
    }

    @Test
    public void enemyWarshipIsDetectedLoggedAndItsGunsDamageThePlayer() throws InterruptedException {
        quietNewGame();
        // Placed at (1.5, 0), the same range the sight rule test finds a contact at.
        MainActivity.Boat destroyer = addBoat(1, 1, 1, 1.5, 0.0, 270.0f, 5);
        assertTrue(waitFor(() -> logged("New enemy war ship detected"), 5000));
        MainActivity.Contact contact = MainActivity.playerBoat.contacts.get(0);
        assertEquals(destroyer.id, contact.targetId);
        MainActivity.timeScale = 16;
        // At 16 times the speed, up to 30 s for the hull to drop below 100%; then the log line and
        // the near gun sound must both be there.
        assertTrue(waitFor(() -> MainActivity.playerBoat.hullPercent < 100.0f, 30000));
        assertTrue(logged("hit by a cannon shot"));
        assertTrue(shadowOf(MainActivity.soundPlayer.soundPool).wasResourcePlayed(R.raw.snd_gun_near));
    }

    @Test
    public void lostUBoatEndsTheGame() throws InterruptedException {
        quietNewGame();
        // A hull of 1 so the first hits end the boat.
        MainActivity.playerBoat.hull = 1;
        addBoat(1, 1, 1, 1.0, 0.0, 270.0f, 5);
        MainActivity.timeScale = 16;
        // the low hull alerts pause the game: the user resumes it each time
        assertTrue(waitFor(() -> (MainActivity.simulationActive = !MainActivity.gameOver) == false, 60000));
        assertTrue(MainActivity.playerBoat.destroyed);
        assertFalse(MainActivity.simulationActive);
        assertTrue(logged("Your U-Boat is destroyed"));
    }
}
