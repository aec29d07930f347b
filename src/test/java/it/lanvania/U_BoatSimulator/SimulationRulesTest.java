/*
 * Calls BoatPhysics methods directly on the program's physics object and checks boat fields,
 * MainActivity's statics and the message log. start() keeps an order: the new game first, because
 * it clears spawningDisabled; then a wait for one pass of the thread to set the sensor ranges; and
 * last the flags that stop the simulation, cleared under the physics lock. Boats come from
 * SimulationTest.addBoat, which adds them to the list under the same lock.
 */
package it.lanvania.U_BoatSimulator;

import static it.lanvania.U_BoatSimulator.SimulationTest.addBoat;
import static it.lanvania.U_BoatSimulator.SimulationTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules the simulation rests on, called on the program's BoatPhysics with time stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulationRulesTest {

    private ActivityController<MainActivity> controller;
    /**
     * MainActivity's static physics object, read when the test instance is built; it is the object
     * the lock in start() and addBoat is taken on.
     */
    private final BoatPhysics physics = MainActivity.physics;

    @Before
    public void start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.startNewGame(false);
        // cleared by the new game
        MainActivity.spawningDisabled = true;
        // one pass of the thread sets the sensor ranges for the hour
        assertTrue(SimulationTest.waitFor(() -> MainActivity.playerBoat.spec.visualRange > 0.0f, 5000));
        // Cleared inside synchronized(physics), the lock addBoat also takes around the boat list,
        // so the change does not land while another holder of that lock is at work.
        synchronized (physics) {
            MainActivity.simulationActive = false;
            MainActivity.gameRunning = false;
        }
    }

    @After
    public void stop() {
        controller.pause().stop();
        // A static flag, so it is put back for the tests that follow.
        MainActivity.spawningDisabled = false;
    }

    @Test
    public void sightDetectsAShipInRangeOnly() {
        // near at (1.5, 0) and far at (0, 40), both with side 1; after the scans only near is a
        // contact, and its side is the one given.
        MainActivity.Boat near = addBoat(1, 1, 1, 1.5, 0.0, 270.0f, 5);
        MainActivity.Boat far = addBoat(1, 1, 1, 0.0, 40.0, 270.0f, 5);
        MainActivity.Boat player = MainActivity.playerBoat;
        for (int i = 0; i < 20; i++)
            physics.scanSight(player);
        assertEquals(1, player.contacts.size());
        assertEquals(near.id, player.contacts.get(0).targetId);
        assertTrue(far.id != player.contacts.get(0).targetId);
        assertEquals(1, player.contacts.get(0).side);
    }

    @Test
    public void onlyAnArmedTorpedoDamagesAndTurnsTheShipAway() {
        MainActivity.Boat merchant = addBoat(2, 1, 1, 0.0, 10.0, 0.0f, 8);
        MainActivity.Boat torpedo = addBoat(4, 0, 0, 0.0, 10.2, 0.0f, 30);
        torpedo.launcherId = MainActivity.playerBoat.id;
        float hull = merchant.hull;

        // While turnStarted is still false the hit leaves the hull unchanged; once it is set, the
        // hit takes at least 150 and lastHitBy becomes the launcher's id.
        physics.applyHitDamage(merchant, torpedo);
        assertEquals(hull, merchant.hull, 0.0f);

        torpedo.turnStarted = true;
        physics.applyHitDamage(merchant, torpedo);
        assertTrue(hull - merchant.hull >= 150.0f);
        assertEquals(MainActivity.playerBoat.id, merchant.lastHitBy);
        // the torpedo came from the south: the new course is north, give or take 15 degrees
        float turn = Math.abs(merchant.orderedHeading > 180 ? merchant.orderedHeading - 360 : merchant.orderedHeading);
        // Headings above 180 are folded below zero first, so an ordered 350 gives -10, a turn of
        // 10, within the limit.
        assertTrue(turn <= 15.0f);
    }

    @Test
    public void transportLinkBreaksWhenThePlayerMoves() {
        MainActivity.Boat player = MainActivity.playerBoat;
        // The transport sits at x 0.005, the same point as waypoint 0, with state 5 and aiState
        // 0x14 set just before each call.
        MainActivity.Boat transport = addBoat(0, 1, 0, 0.005, 0.0, 0.0f, 0);
        player.tubeLoad[1] = 0;
        MainActivity.playerRendezvousHeading = MainActivity.transporterRendezvousHeading = 0.0f;
        MainActivity.waypointXs[0] = 0.005;
        MainActivity.waypointYs[0] = 0.0;
        MainActivity.transportState = 5;
        transport.aiState = 0x14;
        physics.updateTransporter(transport);
        assertEquals(5, MainActivity.transportState);

        player.speed = 3.0f;
        // aiState is put back before the second call, so both calls start from the same state and
        // only the player's speed differs; the state then drops from 5 to 2.
        transport.aiState = 0x14;
        physics.updateTransporter(transport);
        assertEquals(2, MainActivity.transportState);
    }

    @Test
    public void playerLostInAMissionFailsIt() {
        // With a mission active and the player destroyed, one call must end the game, stop the
        // simulation, set missionResult to -1, empty the air and log both lines.
        MainActivity.missionActive = true;
        MainActivity.playerBoat.destroyed = true;
        physics.checkPlayerDefeat();
        assertTrue(MainActivity.gameOver);
        assertFalse(MainActivity.simulationActive);
        assertEquals(-1, MainActivity.missionResult);
        assertEquals(0.0f, MainActivity.playerBoat.air, 0.0f);
        assertTrue(logged("Your U-Boat is destroyed"));
        assertTrue(logged("MISSION FAILED"));
    }

    @Test
    public void enemyShipLeavingUnsunkFailsTheMission() {
        // A merchant at x 499 is marked destroyed and counted in pendingRemovals under the physics
        // lock; updateSpawns must then take it out of the list and set missionResult to -1.
        MainActivity.Boat merchant = addBoat(2, 1, 1, 499.0, 0.0, 90.0f, 8);
        MainActivity.missionActive = true;
        MainActivity.gameRunning = true;
        synchronized (physics) {
            merchant.destroyed = true;
            MainActivity.pendingRemovals++;
            physics.updateSpawns();
        }
        assertFalse(MainActivity.boats.contains(merchant));
        assertEquals(-1, MainActivity.missionResult);
    }

    @Test
    public void eachLostOrLandedBoatIsCountedForRemovalOnce() {
        // Baseline for the counter: each of the three cases below must raise it by exactly one.
        int removals = MainActivity.pendingRemovals;
        // a torpedo drained to zero hull below 25%
        MainActivity.Boat torpedo = addBoat(4, 0, 0, 0.0, 10.0, 0.0f, 30);
        torpedo.hull = 0.0f;
        torpedo.hullPercent = 10.0f;
        physics.updateCondition(torpedo);
        assertTrue(torpedo.destroyed);
        assertEquals(removals + 1, MainActivity.pendingRemovals);

        // an aircraft past its crush depth
        MainActivity.Boat plane = addBoat(3, 1, 1, 0.0, 20.0, 0.0f, 100);
        // One past the spec's maxDepth.
        plane.depth = plane.spec.maxDepth + 1.0f;
        physics.updateCondition(plane);
        assertTrue(plane.destroyed);
        assertEquals(removals + 2, MainActivity.pendingRemovals);

        // a fighter back on its carrier passes state 100 again before it is removed
        MainActivity.Boat carrier = addBoat(1, 4, 1, 0.0, 30.0, 0.0f, 10);
        MainActivity.Boat fighter = addBoat(3, 0, 1, 0.0, 30.0, 0.0f, 0);
        fighter.leader = carrier;
        fighter.landingPhase = 4;
        // updateFighter runs twice from aiState 100; the counter ending at removals + 3 shows the
        // second pass is not counted again.
        for (int i = 0; i < 2; i++) {
            fighter.aiState = 100;
            physics.updateFighter(fighter);
        }
        assertTrue(fighter.arrived);
        assertEquals(removals + 3, MainActivity.pendingRemovals);
    }

    @Test
    public void fighterWhoseCarrierIsGoneTakesTheFallbackCourse() {
        MainActivity.Boat fighter = addBoat(3, 0, 1, 0.0, 30.0, 0.0f, 0);
        // With leaderId -1 the first update moves aiState from 100 to 999, and the second sets
        // targetDepth to -100 and aiState to 0.
        fighter.leaderId = -1;
        fighter.aiState = 100;
        physics.updateFighter(fighter);
        assertEquals(999, fighter.aiState);
        physics.updateFighter(fighter);
        assertEquals(-100, fighter.targetDepth);
        assertEquals(0, fighter.aiState);
    }
}
