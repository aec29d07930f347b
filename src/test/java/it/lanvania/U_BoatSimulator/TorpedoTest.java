/*
 * Drives a fresh game through screen taps and direct calls on MainActivity's static state, then
 * waits for the simulation to reach each expected state. Every test starts from newGame, which
 * leaves spawning off and a transporter present. resetOrders clears the target, course offset and
 * spawning flag that the tests change. Boat fields written directly are set while holding the
 * MainActivity.physics lock.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The jobs J6 (torpedoes) and J8 (the transport's RADIO screen) through touches, and the rules
// they rest on
public class TorpedoTest extends ScreenTest {

    /**
     * The player's boat, read in newGame once the game is running.
     */
    MainActivity.Boat player;

    @Before
    public void newGame() throws InterruptedException {
        // NEW GAME, a plain sea; the transporter enters at the east edge. The new game clears
        // spawningDisabled, so it is set after
        tap(100, 650);
        tap(800, 400);
        MainActivity.spawningDisabled = true;
        // The transporter's arrival shows the game has started, so playerBoat is read only after
        // it.
        waitFor(() -> MainActivity.transporter != null);
        player = MainActivity.playerBoat;
    }

    @After
    public void resetOrders() {
        // These are static fields and outlive the test, so they are restored for the next one.
        MainActivity.spawningDisabled = false;
        MainActivity.selectedBoatId = -1;
        MainActivity.courseOffset = 0;
    }

    /**
     * Returns the first boat of kind 4, the torpedo in these tests, or null when there is none. It
     * walks a snapshot array rather than the live list, which the running simulation also changes.
     */
    MainActivity.Boat torpedo() {
        for (MainActivity.Boat b : MainActivity.boats.toArray(new MainActivity.Boat[0]))
            if (b.kind == 4)
                return b;
        return null;
    }

    @Test
    public void torpedoFiredAtTheSelectedShipHitsItAndTheEmptyTubeReloads() throws InterruptedException {
        MainActivity.Boat ship = SimulationTest.addBoat(2, 1, 1, 0.6, 0.0, 0.0f, 0);
        // lying still: out of the AI's turns
        ship.active = false;
        // The ship can be tapped only once the interface holds a mark for it; the tap goes to the
        // mark's map position converted to screen pixels.
        waitFor(() -> InterfaceView.marks().stream().anyMatch(m -> m.id() == ship.id));
        InterfaceView.Mark mark = InterfaceView.marks().stream().filter(m -> m.id() == ship.id).findFirst().get();
        tap(InterfaceView.mapX(mark.x()), InterfaceView.mapY(mark.y()));
        assertEquals(ship.id, MainActivity.selectedBoatId);

        tap(897, 672);
        assertEquals(InterfaceView.TORPEDOES, MainActivity.activeScreen);
        // Tube F1's button (index 1 in tubeLoad): firing empties the tube to 0, and the new
        // torpedo records the player as its launcher.
        tap(515, 170);
        MainActivity.Boat torpedo = torpedo();
        assertEquals(player.id, torpedo.launcherId);
        assertEquals(0.0f, player.tubeLoad[1], 0.0f);
        assertTrue(SimulationTest.logged("Torpedo out"));
        // the empty tube's button now reloads it
        tap(515, 170);
        assertTrue(player.reloadOrdered[1]);

        tap(172, 672);
        waitFor(() -> InterfaceView.marks().stream().anyMatch(m -> m.id() == torpedo.id));
        // Time runs 32 times faster so the hit comes within the wait; one hit only lowers the hull
        // below maxHull.
        MainActivity.timeScale = 32;
        waitFor(() -> torpedo.destroyed && ship.hull < ship.spec.maxHull);
        assertTrue(SimulationTest.logged("Torpedo explosion"));
        assertEquals(player.id, ship.lastHitBy);
        // the control panel's FIRE takes the next loaded tube: the second hit sinks the ship
        tap(1139, 401);
        // Tube 1 was emptied, so FIRE takes tube 2.
        assertEquals(0.0f, player.tubeLoad[2], 0.0f);
        MainActivity.timeScale = 64;
        // Removal from boats marks the sinking, and the kill adds to warshipScore.
        waitFor(() -> !MainActivity.boats.contains(ship));
        assertTrue(SimulationTest.logged("Enemy " + ship.spec.name + " successfully destroyed"));
        assertTrue(MainActivity.warshipScore > 0.0f);
        // Meanwhile the reload ordered earlier refills tube 1 to 100.
        waitFor(() -> player.tubeLoad[1] == 100.0f);
        assertTrue(SimulationTest.logged("Tube F1 ready"));
    }

    @Test
    public void radioCallsTheTransportThatLinksFillsTheReservesAndIsReplaced() throws InterruptedException {
        // The transport is stopped at (0.5, 2.3) and reserve 6 is emptied so that the link and the
        // refill can be observed.
        MainActivity.Boat transport = MainActivity.transporter;
        synchronized (MainActivity.physics) {
            transport.orderedSpeed = 0;
            transport.posX = 0.5;
            transport.posY = 2.3;
            player.reserveLevels[6] = 0.0f;
            player.reserveLoaded[6] = false;
        }
        tap(997, 672);
        assertEquals(InterfaceView.RADIO, MainActivity.activeScreen);
        // transportState runs 2 before the call, 3 once called and 5 once linked; after REPLACED
        // the new transport is back at 1.
        waitFor(() -> MainActivity.transportState == 2);
        tap(797, 272);
        assertTrue(SimulationTest.logged("Torpedoes Transport called"));
        waitFor(() -> MainActivity.transportState == 3);
        MainActivity.timeScale = 128;
        waitFor(() -> MainActivity.transportState == 5);
        assertTrue(SimulationTest.logged("Torpedoes Transport in position"));
        assertTrue(SimulationTest.logged("Torpedoes Transport linked"));
        // Linked boats lie closer than 0.0064 to each other.
        assertTrue(MainActivity.distance(transport, player) < 0.0064);
        waitFor(() -> player.reserveLoaded[6]);
        assertEquals(100.0f, player.reserveLevels[6], 0.0f);

        tap(897, 422);
        assertTrue(SimulationTest.logged("Torpedoes Transport REPLACED"));
        waitFor(() -> MainActivity.transporter != null && MainActivity.transporter != transport);
        assertFalse(MainActivity.boats.contains(transport));
        // The replacement enters near x = 499, the east edge where the transporter first appeared.
        assertEquals(499.0, MainActivity.transporter.posX, 1.0);
        assertEquals(1, MainActivity.transportState);
    }

    @Test
    public void launchTurnsTowardATargetAbeamOrAlongTheOffsetAndAnEmptyTubeIsRefused() {
        // With this ship selected, launchTorpedo(1) fires tube F1 at it and returns true; the
        // second call on the now empty tube returns false.
        MainActivity.Boat ship = SimulationTest.addBoat(2, 1, 1, 1.0, 0.0, 0.0f, 0);
        MainActivity.selectedBoatId = ship.id;
        assertTrue(MainActivity.launchTorpedo(1));
        MainActivity.Boat t = torpedo();
        // The torpedo leaves on heading 0 and turns on a circle of radius 0.05 around turnOrigin.
        // Both (0, -0.1349892) and the turn's end lie on that circle, and from the end the ship
        // bears within 1 degree of finalHeading.
        assertEquals(0.0f, t.startHeading, 0.0f);
        // past 90: the arc ends ahead of the boat, the ship lies aft of it
        assertTrue(t.turnAngle > 90 && t.turnAngle < 120);
        assertEquals(t.turnAngle, t.finalHeading);
        assertEquals(0.05, MainActivity.distance(t.turnOriginX, t.turnOriginY, 0.0, -0.1349892), 1e-5);
        assertEquals(0.05, MainActivity.distance(t.turnOriginX, t.turnOriginY, t.turnEndX, t.turnEndY), 1e-5);
        assertEquals(t.finalHeading, MainActivity.bearing(t.turnEndX, t.turnEndY, ship.posX, ship.posY), 1.0);
        assertFalse(MainActivity.launchTorpedo(1));

        // tube R fires astern; without a target the offset (270: to port) is the final heading
        MainActivity.selectedBoatId = -1;
        MainActivity.courseOffset = 270;
        synchronized (MainActivity.physics) {
            MainActivity.boats.remove(t);
        }
        // Tube R is index 0. Its torpedo starts at 180 and turns 90 to reach the offset: 180 + 90
        // = 270.
        assertTrue(MainActivity.launchTorpedo(0));
        t = torpedo();
        assertEquals(180.0f, t.startHeading, 0.0f);
        assertEquals(90, t.turnAngle);
        assertEquals(270, t.finalHeading);
    }

    @Test
    public void reloadsDrawTheBowTubesTopReserveAndTheSternTubesRearReserve() throws InterruptedException {
        // Tubes 2 and 0 (R) are emptied, then both reloads are ordered from the TORPEDOES screen.
        // The bow tube draws on reserve 6 and the stern tube on reserve 8, which go to state -1
        // and drop below 100. Reserves 0 to 5 keep state 0 and stay full.
        synchronized (MainActivity.physics) {
            player.tubeLoad[2] = 0.0f;
            player.tubeLoad[0] = 0.0f;
        }
        tap(897, 672);
        tap(515, 262);
        // Tube R's button
        tap(515, 550);
        waitFor(() -> player.tubeLoad[2] > 0.0f && player.tubeLoad[0] > 0.0f);
        assertEquals(-1, player.reserveStates[6]);
        assertEquals(-1, player.reserveStates[8]);
        for (int i = 0; i < 6; i++) {
            assertEquals(0, player.reserveStates[i]);
            assertEquals(100.0f, player.reserveLevels[i], 0.0f);
        }
        assertTrue(player.reserveLevels[6] < 100.0f && player.reserveLevels[8] < 100.0f);
    }

    @Test
    public void externalReserveIsRefusedSubmergedAndMovesInAtTheSurface() throws InterruptedException {
        // At target depth 20 the boat goes under, and the tap at (1220, 138) is refused:
        // notAtSurface is set and reserve 0 stays at state 0. Back at depth 0 the same tap is
        // accepted. Reserve 0 goes to -1 and its load moves into the emptied reserve 6, leaving
        // reserve 0 empty and unloaded.
        synchronized (MainActivity.physics) {
            player.reserveLevels[6] = 0.0f;
            player.reserveLoaded[6] = false;
            player.targetDepth = 20;
        }
        tap(897, 672);
        waitFor(() -> player.depth > 0.0f);
        tap(1220, 138);
        assertTrue(view.notAtSurface);
        assertEquals(0, player.reserveStates[0]);

        player.targetDepth = 0;
        waitFor(() -> player.depth == 0.0f);
        tap(1220, 138);
        assertFalse(view.notAtSurface);
        assertEquals(-1, player.reserveStates[0]);
        MainActivity.timeScale = 64;
        waitFor(() -> player.reserveLoaded[6]);
        assertFalse(player.reserveLoaded[0]);
        assertEquals(0.0f, player.reserveLevels[0], 0.0f);
    }
}
