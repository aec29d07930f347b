/*
 * Runs the simulation thread. Each run() pass measures elapsed time, updates lighting and spawns
 * or removes boats. While the simulation is active, the pass also scales the step by timeScale,
 * advances the game calendar and calls update(). update() ages contacts, applies damage, moves
 * convoys and boats, advances reloads and runs each boat's AI state machine. Each state machine
 * scans sensors, picks contacts with findTarget and sets the ordered heading, speed and depth that
 * steering and physics carry out. State is shared through MainActivity statics and each Boat,
 * mostly under this instance's monitor. Boats are only marked for removal, and updateSpawns
 * removes at most one per pass. writeFrameBuffers packs each frame into one of three rotating
 * slots.
 */
package it.lanvania.U_BoatSimulator;

import android.os.Message;
import it.lanvania.U_BoatSimulator.MainActivity.Boat;
import java.nio.Buffer;
import java.util.Calendar;

// Boat simulation: AI state machines, steering and the player's phase timers.
public final class BoatPhysics implements Runnable {
    /**
     * run() reads this flag at the top of each pass. Clearing it from another thread ends the loop
     * once the current pass, including its sleep, has finished. Because the field is volatile, the
     * simulation thread sees the write without taking a lock.
     */
    public volatile boolean running = false;
    /**
     * Holds the real seconds elapsed since the previous pass, as measured in run(). On simulated
     * passes it is multiplied by timeScale before update(), so every timer, rate and integration
     * step reached from update() reads the scaled value. For example, 0.02 s at timeScale 8
     * becomes 0.16.
     */
    public float deltaTime;
    /**
     * Carries the fraction of a game millisecond from one pass to the next, so the calendar moves
     * only in whole milliseconds without losing the remainder. For example, passes of 0.4 and then
     * 0.7 ms add up to 1.1, which advances the calendar by 1 and keeps 0.1 for later.
     */
    public double pendingMillis = 0D;
    /**
     * Holds the floor of pendingMillis from the last pass that reached at least one millisecond,
     * which is the amount that pass added to the calendar.
     */
    public int wholeMillis;
    public Thread worker = null;
    // clock hand angle in degrees
    public float clockAngle = 0F;
    // minutes and seconds (in seconds) of the last ambient light update
    public float lightSeconds = 0F;
    /**
     * Holds the calendar second at which clockAngle was last computed. run() recomputes the clock
     * angle only when the current second differs from this value.
     */
    public int lastSecond = 0;
    public float brakeRate = 0.0f;
    public float iAccelerationPhysics = 0.0f;
    public float iHeadingRateStepPhysics = 0.0f;

    // Refreshes relative bearing, absolute bearing and range of every contact of the boat.
    public final synchronized void updateTargets(MainActivity.Boat boat) {
        // Contacts are walked by index. Each one has its bearings and range refreshed from its
        // stored posX and posY, and those may be a reported or dead-reckoned estimate rather than
        // the target's true position. The bearing math runs twice under the MainActivity.class
        // lock with identical steps, once for the relative bearing and once for the absolute
        // bearing.
        for (int i = 0; i < boat.contacts.size(); i++) {
            MainActivity.Contact contact = boat.contacts.get(i);
            float relativeBearing;
            synchronized (MainActivity.class) {
                double dx = contact.posX - boat.posX;
                // With this sign convention, the Y difference is taken as boat minus contact and
                // the degrees are negated. After the 90 is added below, a contact with smaller Y
                // therefore gets bearing 0 and one with larger X gets 90. Trace: dx 0 and a Y
                // difference of 10 give atan2 90, angle −90, bearing 0. dx 10 and a Y difference
                // of 0 give angle 0, bearing 90.
                double angle = -Math.toDegrees(Math.atan2(boat.posY - contact.posY, dx));
                // Maps −180 to 180 so the angle stays in (−180, 180]. A contact lying straight
                // along −X then ends at bearing 270.
                if (angle == -180.0d) {
                    angle = 180.0d;
                }
                // After adding 90, the value lies in (−90, 270]. Together, the two checks bring it
                // into [0, 360). A value above 180 is lowered by 360 and, now negative, raised by
                // 360 again, so only negative values actually change. Example: angle −135 gives
                // −45, which becomes 315.
                double absoluteBearing = angle + 90.0d;
                if (absoluteBearing > 180.0d) {
                    absoluteBearing -= 360.0d;
                }
                if (absoluteBearing < 0.0d) {
                    absoluteBearing += 360.0d;
                }
                // The relative bearing is the absolute bearing minus the boat's own heading,
                // folded into (−180, 180]. Example: absolute 10 with heading 350 gives −340, which
                // folds to 20.
                relativeBearing = (float) absoluteBearing - boat.heading;
                if (relativeBearing > 180.0f) {
                    relativeBearing -= 360.0f;
                }
                if (relativeBearing <= -180.0f) {
                    relativeBearing += 360.0f;
                }
            }
            contact.relativeBearing = relativeBearing;
            float bearing;
            synchronized (MainActivity.class) {
                double dx = contact.posX - boat.posX;
                double angle = -Math.toDegrees(Math.atan2(boat.posY - contact.posY, dx));
                if (angle == -180.0d) {
                    angle = 180.0d;
                }
                double absoluteBearing = angle + 90.0d;
                if (absoluteBearing > 180.0d) {
                    absoluteBearing -= 360.0d;
                }
                if (absoluteBearing < 0.0d) {
                    absoluteBearing += 360.0d;
                }
                bearing = (float) absoluteBearing;
            }
            contact.bearing = bearing;
            // The old distance is still in the contact at this point, so the change can be taken
            // before the new range overwrites it.
            float range = (float) MainActivity.contactRange(boat, contact);
            // distanceChange is the old range minus the new one, so it is positive while the
            // contact is closing. A range that falls from 5.0 to 4.8 stores 0.2.
            contact.distanceChange = contact.distance - range;
            contact.distance = range;
        }
    }

    // State machine of a fighter: attacks nearby targets or closes on its leader in phases.
    public final void updateFighter(MainActivity.Boat boat) {
        synchronized (this) {
            // The leader is read once into a local variable. When it is null, landingPhase is
            // forced to −1, so state 100 re-resolves the leader from leaderId before any phase
            // uses the local. A newly resolved leader only reaches the local on the next call,
            // which is also when phase 0 first uses it.
            MainActivity.Boat leader = boat.leader;
            if (leader == null) {
                boat.landingPhase = -1;
            }
            switch (boat.aiState) {
                // State −100 copies the leader's heading on every call while speed is below 50,
                // then moves to −90. A boat with no leader keeps its own heading in this state.
                case -100:
                    if (leader != null) {
                        boat.heading = leader.heading;
                    }
                    if (boat.speed >= 50.0f) {
                        boat.aiState = -90;
                    }
                    break;
                // State −90 orders targetDepth −100, a negative depth above the zero surface
                // level, and then enters the normal cycle at state 0.
                case -90:
                    boat.targetDepth = -100;
                    boat.aiState = 0;
                    break;
                // States 0, 10 and 15 form the wait between decisions. State 0 zeroes stateTimer,
                // state 10 holds for 4 seconds of scaled time and state 15 for 1 more second.
                // tickElapsed zeroes the timer when it reports expiry, so each wait starts from
                // zero.
                case 0:
                    boat.stateTimer = 0.0f;
                    boat.aiState = 10;
                    break;
                case 10:
                    if (tickElapsed(boat, 4.0f)) {
                        boat.aiState = 15;
                    }
                    break;
                case 15:
                    if (tickElapsed(boat, 1.0f)) {
                        boat.aiState = 20;
                    }
                    break;
                case 20:
                    // State 20 runs the fighter's sensor pass in a fixed order: own position
                    // report, dead reckoning of known contacts, radio, radar and sight.
                    // updateTargets comes last, so bearing and range are computed from the
                    // positions just refreshed. Fighters never use hydrophones or sonar.
                    reportOwnPosition(boat);
                    deadReckonContacts(boat);
                    scanRadio(boat);
                    scanRadar(boat);
                    scanSight(boat);
                    updateTargets(boat);
                    boat.aiState = 25;
                    break;
                case 25:
                    // State 25 picks a branch in priority order. A hull at or below 25 percent
                    // goes to 900. An escort, or any fighter while combat is inactive, goes to 100
                    // to follow its leader. Only the remaining fighters reach the blocked check in
                    // state 27.
                    if (boat.hullPercent <= 25.0f) {
                        boat.aiState = 900;
                    } else if (boat.isEscort | !MainActivity.combatActive) {
                        boat.aiState = 100;
                    } else {
                        boat.aiState = 27;
                    }
                    break;
                case 27:
                    if (Tactics.isBlocked(boat)) {
                        boat.aiState = 0;
                    } else {
                        boat.aiState = 30;
                    }
                    break;
                case 30: {
                    // This search returns only type 0 contacts of another or unknown side that are
                    // outside the fighter's own group. Because findTarget starts its best distance
                    // at 99, nothing at range 99 or more is returned despite the 500. The fighter
                    // heads straight down the contact's bearing at full surface speed, and within
                    // 1 it orders targetDepth −15.
                    MainActivity.Contact contact = findTarget(boat, 500.0f, false, true, false, true, false, true, false, true, false, false, false, false, false);
                    if (contact != null) {
                        boat.orderedHeading = (int) contact.bearing;
                        boat.orderedSpeed = boat.maxSurfaceSpeed;
                        if (contact.distance <= 1.0f) {
                            boat.targetDepth = -15;
                        }
                        boat.aiState = 40;
                    } else {
                        boat.aiState = 100;
                    }
                    break;
                }
                case 40: {
                    MainActivity.Contact contact = null;
                    // State 40 searches within the spec's weaponRange for type 0 contacts of other
                    // sides. Unlike state 30, this search excludes the unknown side. A weaponRange
                    // of zero or less skips the search, and the fighter returns to state 15.
                    float weaponRange = boat.spec.weaponRange;
                    if (weaponRange > 0.0f) {
                        contact = findTarget(boat, weaponRange, false, true, false, false, false, true, false, true, false, false, false, false, false);
                    }
                    if (contact != null) {
                        MainActivity.Boat target = MainActivity.boatById(contact.targetId);
                        float depth = target.depth;
                        // A target deeper than 3 with its periscope down is not attacked, and the
                        // fighter returns to state 15 at once.
                        boolean deep = depth > 3.0f;
                        boolean submarine = target.periscopeUp;
                        if (!submarine & deep) {
                            boat.aiState = 15;
                            break;
                        }
                        // Otherwise the fighter fires only when the target is not deeper than 8
                        // with its periscope up and lies within 5 degrees of the fighter's
                        // relative bearing. Example: depth 6, periscope up, at relative bearing −4
                        // is attacked. The same target at depth 10, or at bearing 7, is not.
                        if (!(depth > 8.0f & submarine) && !(Math.abs(MainActivity.relativeBearing(boat, target)) > 5.0d)) {
                            synchronized (MainActivity.class) {
                                MainActivity.attack(boat, MainActivity.boatById(contact.targetId));
                            }
                        }
                    }
                    boat.aiState = 15;
                    break;
                }
                case 100: {
                    // State 100 advances at most one landing phase per call and always returns to
                    // state 20, so the sensor pass and state 25 run between phases and can divert
                    // the fighter. The phases aim at points 0.5, 0.25 and 0.025 from the leader at
                    // angle 180 to its heading, and then at the leader itself. The matching depth
                    // orders are −100, −50, −20 and −13.
                    int phase = boat.landingPhase;
                    if (phase == -1) {
                        // The assignment inside the test resolves the leader from leaderId. A null
                        // result sends the fighter to state 999, which restores its course heading
                        // and restarts the cycle.
                        if ((boat.leader = MainActivity.boatById(boat.leaderId)) == null) {
                            boat.aiState = 999;
                            break;
                        }
                        boat.landingPhase = 0;
                    } else if (phase == 0) {
                        // Phase 0 aims at the point that projectCoordinate gives from the leader's
                        // position and heading, with angle 180 and distance 0.5, at full surface
                        // speed. Closing within a tenth of mapSize of that point moves the fighter
                        // to phase 1.
                        double px = MainActivity.projectCoordinate(true, leader.posX, leader.heading, 180.0d, 0.5d);
                        double py = MainActivity.projectCoordinate(false, leader.posY, leader.heading, 180.0d, 0.5d);
                        boat.targetDepth = -100;
                        boat.orderedHeading = (int) MainActivity.bearingTo(boat, px, py);
                        boat.orderedSpeed = boat.maxSurfaceSpeed;
                        if (MainActivity.distance(boat.posX, boat.posY, px, py) < MainActivity.mapSize * 0.1d) {
                            boat.landingPhase = 1;
                        }
                    } else if (phase == 1) {
                        // Phase 1 repeats the approach with distance 0.25, speed 100 and
                        // targetDepth −50. Reaching the point advances the phase only when the
                        // leader's deck is free.
                        double px = MainActivity.projectCoordinate(true, leader.posX, leader.heading, 180.0d, 0.25d);
                        double py = MainActivity.projectCoordinate(false, leader.posY, leader.heading, 180.0d, 0.25d);
                        boat.targetDepth = -50;
                        boat.orderedHeading = (int) MainActivity.bearingTo(boat, px, py);
                        boat.orderedSpeed = 100;
                        if (MainActivity.distance(boat.posX, boat.posY, px, py) < MainActivity.mapSize * 0.1d) {
                            MainActivity.Boat escorted = boat.leader;
                            // The fighter claims the deck by clearing deckFree and recording
                            // landingStartTime. Another fighter that reaches this point stays in
                            // phase 1 until deckFree is true again.
                            if (escorted.deckFree) {
                                escorted.deckFree = false;
                                escorted.landingStartTime = MainActivity.gameTimeMillis;
                                boat.landingPhase = 2;
                            }
                        }
                    } else if (phase == 2) {
                        // Phase 2 closes to distance 0.025 at speed 50, and the arrival radius
                        // shrinks to 0.005 of mapSize.
                        double px = MainActivity.projectCoordinate(true, leader.posX, leader.heading, 180.0d, 0.025d);
                        double py = MainActivity.projectCoordinate(false, leader.posY, leader.heading, 180.0d, 0.025d);
                        boat.targetDepth = -20;
                        boat.orderedHeading = (int) MainActivity.bearingTo(boat, px, py);
                        boat.orderedSpeed = 50;
                        if (MainActivity.distance(boat.posX, boat.posY, px, py) < MainActivity.mapSize * 0.005d) {
                            boat.landingPhase = 3;
                        }
                    } else if (phase == 3) {
                        // Phase 3 aims at the leader's own position at 10 above the leader's
                        // speed, truncated to an int. Closing within 0.02 of mapSize moves the
                        // fighter to phase 4.
                        double lx = leader.posX;
                        double ly = leader.posY;
                        boat.targetDepth = -13;
                        boat.orderedHeading = (int) MainActivity.bearingTo(boat, lx, ly);
                        boat.orderedSpeed = (int) boat.leader.speed + 10;
                        if (MainActivity.distance(boat.posX, boat.posY, lx, ly) < MainActivity.mapSize * 0.02d) {
                            boat.landingPhase = 4;
                        }
                    } else if (phase == 4 & !boat.arrived) {
                        boat.arrived = true;
                        MainActivity.pendingRemovals++;
                    }
                    boat.aiState = 20;
                    break;
                }
                // State 900 brings a boat that is above the surface (depth below zero) down to 0
                // at cruise speed, or stops a boat already at or below the surface. It then sets
                // state 90, which has no case, so the default branch restarts at 0 on the next
                // call.
                case 900:
                    if (boat.depth < 0.0f) {
                        boat.targetDepth = 0;
                        boat.orderedSpeed = boat.spec.cruiseSpeed;
                    } else {
                        boat.orderedSpeed = 0;
                    }
                    boat.aiState = 90;
                    break;
                // State 999 returns the boat to courseHeading at targetDepth −100 and restarts the
                // cycle.
                case 999:
                    boat.orderedHeading = boat.courseHeading;
                    boat.targetDepth = -100;
                    boat.aiState = 0;
                    break;
                // Any state not listed, including 90, restarts at 0.
                default:
                    boat.aiState = 0;
                    break;
            }
        }
    }

    // Sea patrol airplane state machine: scans, drops depth charges and engages targets in range.
    public final synchronized void updatePatrolPlane(MainActivity.Boat boat) {
        // This is the same cycle as the fighter, with nextState holding the next state. Its default
        // of 10 means state 0 only resets the timer. States 10 and 15 return early and keep their
        // state until their wait ends.
        int state = boat.aiState;
        int nextState = 10;
        if (state != 0) {
            if (state != 10) {
                if (state != 15) {
                    // State 20 is the same sensor pass as the fighter's and ends with
                    // updateTargets, so the range tests in state 30 use fresh values.
                    if (state == 20) {
                        reportOwnPosition(boat);
                        deadReckonContacts(boat);
                        scanRadio(boat);
                        scanRadar(boat);
                        scanSight(boat);
                        updateTargets(boat);
                        nextState = 25;
                    } else if (state == 25) {
                        // Here the blocked check runs before the hull check, the reverse of the
                        // fighter order.
                        if (Tactics.isBlocked(boat)) {
                            nextState = 0;
                        } else {
                            nextState = 30;
                        }
                    } else if (state == 30) {
                        if (boat.hullPercent <= 25.0f) {
                            nextState = 900;
                        } else {
                            // With combat inactive, no depth charges or no target, the method leaves
                            // directly in 999 without passing through nextState.
                            if (!MainActivity.combatActive || boat.depthCharges == 0) {
                                boat.aiState = 999;
                                return;
                            }
                            // This uses the same filter as the fighter's state 30: type 0 contacts
                            // of another or unknown side, outside the own group. Because
                            // findTarget starts its best distance at 99, any result is nearer than
                            // 99.
                            MainActivity.Contact contact = findTarget(boat, 500.0f, false, true, false, true, false, true, false, true, false, false, false, false, false);
                            if (contact == null) {
                                boat.aiState = 999;
                                return;
                            }
                            boat.orderedHeading = (int) contact.bearing;
                            float range = contact.distance;
                            // Within 5 of the contact the plane orders targetDepth −100. The
                            // heading is set to the contact's bearing in every case.
                            if (range <= 5.0f) {
                                boat.targetDepth = -100;
                            }
                            // A depth charge drops only within range 0.05, one per pass. The zero check
                            // above keeps a boat with a count of zero from firing.
                            if (range <= 0.05d) {
                                // The charge depth is the contact's stored depth, which may be a
                                // fuzzed estimate, truncated toward zero. For example, 47.8 is
                                // passed as 47.
                                MainActivity.dropDepthCharge(boat, (int) contact.depth);
                                boat.depthCharges--;
                            }
                            nextState = 40;
                        }
                    } else if (state == 40) {
                        MainActivity.Contact contact = null;
                        float weaponRange = boat.spec.weaponRange;
                        if (weaponRange > 0.0f) {
                            // State 40 searches weaponRange for type 0 contacts of other sides
                            // outside the own group, the same filter as the fighter's state 40.
                            contact = findTarget(boat, weaponRange, false, true, false, false, false, true, false, true, false, false, false, false, false);
                        }
                        if (contact != null) {
                            boolean engage = true;
                            // Kind 0 contacts face the same depth and heading checks as in the
                            // fighter. Kind 1 is engaged without them, and any other kind never is.
                            int kind = contact.type;
                            if (kind == 0) {
                                MainActivity.Boat target = MainActivity.boatById(contact.targetId);
                                float depth = target.depth;
                                boolean deep = depth > 3.0f;
                                boolean submarine = target.periscopeUp;
                                if (deep & !submarine || (depth > 8.0f & submarine || Math.abs(MainActivity.relativeBearing(boat, target)) > 5.0d)) {
                                    engage = false;
                                }
                            } else if (kind != 1) {
                                engage = false;
                            }
                            if (engage) {
                                // The sound depends on how far the firing boat is from the
                                // player's boat. Within 2, sound 1 plays with volume arguments 2
                                // and 10; farther away, sound 2 plays with 20 and 10. The merchant
                                // and warship firing code uses the same pair.
                                if (((float) MainActivity.distance(boat, MainActivity.playerBoat)) <= 2.0f) {
                                    MainActivity.soundPlayer.playSound(1, MainActivity.soundVolume(boat, 2.0f, 10.0f));
                                } else {
                                    MainActivity.soundPlayer.playSound(2, MainActivity.soundVolume(boat, 20.0f, 10.0f));
                                }
                                synchronized (MainActivity.class) {
                                    MainActivity.attack(boat, MainActivity.boatById(contact.targetId));
                                }
                            }
                        }
                        nextState = 15;
                    } else if (state == 900) {
                        // State 900 matches the fighter's: descend to 0 at cruise speed if above
                        // the surface, otherwise stop, then go to state 90.
                        if (boat.depth < 0.0f) {
                            boat.targetDepth = 0;
                            boat.orderedSpeed = boat.spec.cruiseSpeed;
                        } else {
                            boat.orderedSpeed = 0;
                        }
                        nextState = 90;
                    } else {
                        // State 999 restores courseHeading but orders targetDepth −1000, where the
                        // fighter orders −100. Every other state, including 90, falls through to
                        // nextState 0.
                        if (state == 999) {
                            boat.orderedHeading = boat.courseHeading;
                            boat.targetDepth = -1000;
                        }
                        nextState = 0;
                    }
                } else {
                    // Returning early skips the final assignment, so the boat stays in state 15 or
                    // 10 until tickElapsed reports that the wait is over.
                    if (!tickElapsed(boat, 1.0f)) {
                        return;
                    }
                    nextState = 20;
                }
            } else {
                if (!tickElapsed(boat, 4.0f)) {
                    return;
                }
                nextState = 15;
            }
        } else {
            boat.stateTimer = 0.0f;
        }
        boat.aiState = nextState;
    }

    // Turns the boat's heading toward its ordered heading at a rate limited by hull state and speed.
    public final synchronized void steer(MainActivity.Boat boat) {
        // A kind 4 boat in aiState 10 is on the arc that updateWaypoint computes, and that method
        // sets heading and position itself. moveBoat skips the same case for the same reason.
        if (boat.kind == 4 && boat.aiState == 10) {
            return;
        }
        // While the player's boat is locked, its heading is left alone, and so are turnDirection
        // and turnSpeed.
        if (boat == MainActivity.playerBoat & MainActivity.playerLocked) {
            return;
        }
        float heading = boat.heading;
        float ordered = boat.orderedHeading;
        float turnSpeed = boat.turnSpeed;
        int turnClass = boat.spec.sizeClass;
        float integrity = boat.hullPercent / 100.0f;
        float speed = Math.abs(boat.speed);
        float cruise = boat.spec.cruiseSpeed;
        // A boat at zero speed cannot turn. This returns before turnDirection or turnSpeed change,
        // so both keep their last values.
        if (speed == 0.0f) {
            return;
        }
        // turnSide returns 1, −1 or 0. The value is stored in turnDirection, which
        // updateRudderAndPropellers reads for the sign of the rudder.
        int side = MainActivity.turnSide(heading, ordered);
        boat.turnDirection = side;
        // When already on the ordered heading, the heading is snapped to it and wrapped once into
        // [0, 360), so an ordered −10 becomes 350 and 360 becomes 0. turnSpeed is reset so the
        // next turn starts from rest.
        if (side == 0) {
            boat.heading = ordered;
            if (ordered < 0.0f) {
                boat.heading = ordered + 360.0f;
            }
            float wrapped = boat.heading;
            if (wrapped >= 360.0f) {
                boat.heading = wrapped - 360.0f;
            }
            boat.turnSpeed = 0.0f;
            // headingRadians uses heading − 90 so that moveBoat's cos and sin steps move a boat
            // with heading 90 along +X.
            boat.headingRadians = (float) Math.toRadians(boat.heading - 90.0f);
            if (boat.kind == 3) {
                boat.bankAngle = 0.0f;
            }
            return;
        }
        // The player's last nonzero turn side is kept globally. Side 0 has already returned above,
        // so this field is never overwritten with 0 here.
        if (boat == MainActivity.playerBoat) {
            if (side == 1) {
                MainActivity.playerTurnSide = 1;
            }
            if (side == -1) {
                MainActivity.playerTurnSide = -1;
            }
        }
        float diff;
        synchronized (MainActivity.class) {
            // The signed shortest difference is folded into (−180, 180]. Only its size is used
            // afterwards, and the direction comes from side. Example: heading 350 with ordered
            // heading 10 gives −340, which folds to 20.
            diff = ordered - heading;
            if (diff > 180.0f) {
                diff -= 360.0f;
            }
            if (diff <= -180.0f) {
                diff += 360.0f;
            }
        }
        float remaining = Math.abs(diff);
        float maxRate = 0.3f;
        float rate;
        float accel;
        float minRate;
        // Boats of sizeClass 0 get a base rate of 10, acceleration 1 and a floor of 0.3 degrees
        // per second. All other size classes get 5, 0.5 and 0.1.
        if (turnClass == 0) {
            rate = 10.0f;
            accel = 1.0f;
            minRate = 0.3f;
        } else {
            rate = 5.0f;
            accel = 0.5f;
            minRate = 0.1f;
        }
        int kind = boat.kind;
        // Kind 3 boats override rate and acceleration with 30 and 3 but keep the 0.3 floor from
        // maxRate's starting value. Every other kind takes its floor from minRate.
        if (kind == 3) {
            rate = 30.0f;
            accel = 3.0f;
        } else {
            maxRate = minRate;
        }
        // The cap is the rate times hull integrity. It is scaled down linearly inside the last 10
        // degrees of the turn, and again below half of cruise speed. Example: a sizeClass 0 boat
        // at full hull, with 5 degrees left and speed at a quarter of cruise, gets 10 × 0.5 × 0.5
        // = 2.5.
        float limit = rate * integrity;
        if (remaining < 10.0f) {
            limit *= remaining / 10.0f;
        }
        if (speed < cruise / 2.0f) {
            limit *= 2.0f * speed / cruise;
        }
        // Speed is known to be nonzero at this point, so the test keeps the larger of the cap and
        // the floor. A cap of 0.05 against a floor of 0.1 gives 0.1.
        if (!(limit < maxRate & speed != 0.0f)) {
            maxRate = limit;
        }
        // In realistic mode, kinds 0 to 2 replace the cap with spec.turnRate times absolute speed,
        // scaled inside 10 degrees and by integrity. The result is never below spec.turnRate
        // itself, and acceleration is set to 1.
        if (MainActivity.realisticTurning && kind <= 2) {
            float specRate = boat.spec.turnRate;
            float bySpeed = Math.abs(boat.speed) * specRate;
            float scaled = (remaining < 10.0f ? bySpeed * (remaining / 10.0f) : bySpeed) * integrity;
            maxRate = (scaled < specRate & speed != 0.0f) ? specRate : scaled;
            accel = 1.0f;
        }
        // maxTurnSpeed is stored for updateRudderAndPropellers, which sets the rudder from
        // turnSpeed divided by this value.
        boat.maxTurnSpeed = maxRate;
        // The bank angle uses turnSpeed from before this call's update, at 1.5 times its value
        // with the sign of the turn side.
        if (boat.kind == 3) {
            if (side == 1) {
                boat.bankAngle = turnSpeed * 1.5f;
            }
            if (side == -1) {
                boat.bankAngle = -turnSpeed * 1.5f;
            }
        }
        float dt = deltaTime;
        // Turn speed grows by integrity × dt × accel per call, with the increment itself capped at
        // maxRate. The next two tests first lower maxRate to the smaller of the new turn speed and
        // the cap, then lower remaining to the smaller of that and the angle left. Example:
        // turnSpeed 2, step 0.5, cap 5 and 20 degrees left give a rate of 2.5.
        float step = integrity * dt * accel;
        float newTurnSpeed = turnSpeed + (step > maxRate ? maxRate : step);
        if (!(newTurnSpeed > maxRate)) {
            maxRate = newTurnSpeed;
        }
        if (!(maxRate > remaining)) {
            remaining = maxRate;
        }
        float newHeading;
        // For steps of one second or less, the heading moves by rate × dt. Above one second, as at
        // a high timeScale, it moves by the full rate once, so a large step does not multiply the
        // turn. Example: rate 2.5 with dt 0.4 turns 1 degree.
        if (dt <= 1.0f) {
            float turn = dt * remaining;
            if (side == 1) {
                newHeading = turn + heading;
            } else {
                newHeading = heading - turn;
            }
        } else if (side == 1) {
            newHeading = heading + remaining;
        } else {
            newHeading = heading - remaining;
        }
        // A single wrap is enough, because the step never exceeds the angle left, which is at most
        // 180 degrees.
        if (newHeading < 0.0f) {
            newHeading += 360.0f;
        }
        if (newHeading >= 360.0f) {
            newHeading -= 360.0f;
        }
        if (newHeading == ordered) {
            remaining = 0.0f;
        }
        // turnSide decides whether the turn is complete. A heading that lands close enough for
        // turnSide to report 0 is snapped to the ordered value, and turnSpeed resets.
        if (MainActivity.turnSide(newHeading, ordered) == 0) {
            boat.heading = ordered;
            if (ordered < 0.0f) {
                boat.heading = ordered + 360.0f;
            }
            float wrapped = boat.heading;
            if (wrapped >= 360.0f) {
                boat.heading = wrapped - 360.0f;
            }
            boat.turnSpeed = 0.0f;
            boat.headingRadians = (float) Math.toRadians(newHeading - 90.0f);
            if (boat.kind == 3) {
                boat.bankAngle = 0.0f;
            }
            return;
        }
        // Otherwise the new heading is kept, and the applied rate becomes turnSpeed, the base that
        // the next call's acceleration builds on.
        boat.heading = newHeading;
        boat.turnSpeed = remaining;
        boat.headingRadians = (float) Math.toRadians(newHeading - 90.0f);
    }

    // Player phase A: while surfaced, waits 3 s then 1 s after the trigger before raising the flag.
    public final void tickPhaseA() {
        synchronized (this) {
            MainActivity.Boat player = MainActivity.playerBoat;
            int done = 0;
            // A depth above zero cancels the phase at any point and clears both the flag and the
            // state.
            if (player.depth > 0.0f) {
                player.phaseAActive = false;
                player.phaseAState = 0;
                return;
            }
            // The states run 0 → 10 → 20 → 30. State 30 has no branch, so once it is reached the
            // flag stays raised until the boat dives and the depth check above resets it. From the
            // trigger, the wait is 3 seconds and then 1 second of scaled time.
            int state = player.phaseAState;
            if (state != 0) {
                if (state != 10) {
                    if (state == 20) {
                        synchronized (this) {
                            // The nested lock is on the same object whose monitor is already held.
                            // Java monitors are reentrant, so it does not block.
                            if (!((player.phaseATimer += deltaTime) < 1.0f)) {
                                player.phaseATimer = 0.0f;
                                done = 1;
                            }
                        }
                        if (done != 0) {
                            MainActivity.Boat current = MainActivity.playerBoat;
                            current.phaseAActive = true;
                            current.phaseAState = 30;
                        }
                    }
                } else {
                    synchronized (this) {
                        if (!((player.phaseATimer += deltaTime) < 3.0f)) {
                            player.phaseATimer = 0.0f;
                            done = 1;
                        }
                    }
                    if (done != 0) {
                        MainActivity.playerBoat.phaseAState = 20;
                    }
                }
            } else {
                player.phaseAActive = false;
                // State 0 keeps the flag down and waits for a nonzero trigger, which starts state
                // 10 with a zeroed timer.
                if (player.phaseATrigger != 0) {
                    player.phaseATimer = 0.0f;
                    player.phaseAState = 10;
                }
            }
        }
    }

    // Player phase B: while surfaced, waits 4 s after the trigger before raising the flag.
    public final void tickPhaseB() {
        synchronized (this) {
            MainActivity.Boat player = MainActivity.playerBoat;
            int done = 0;
            // As in phase A, a depth above zero resets both the flag and the state.
            if (player.depth > 0.0f) {
                player.phaseBActive = false;
                player.phaseBState = 0;
                return;
            }
            int state = player.phaseBState;
            if (state != 0) {
                // State 10 accumulates 4 seconds and then raises the flag in state 20. State 20
                // has no branch, so it holds the flag until the boat dives.
                if (state == 10) {
                    synchronized (this) {
                        if (!((player.phaseBTimer += deltaTime) < 4.0f)) {
                            player.phaseBTimer = 0.0f;
                            done = 1;
                        }
                    }
                    if (done != 0) {
                        MainActivity.Boat current = MainActivity.playerBoat;
                        current.phaseBActive = true;
                        current.phaseBState = 20;
                    }
                }
            } else {
                player.phaseBActive = false;
                // A nonzero trigger starts the wait with a fresh timer. Until then, state 0 keeps
                // the flag down.
                if (player.phaseBTrigger != 0) {
                    player.phaseBTimer = 0.0f;
                    player.phaseBState = 10;
                }
            }
        }
    }

    /**
     * The methods here lock on this instance and, for firing, spawning and respawning, on
     * MainActivity.class.
     */
    // Merchant state machine: scan, select targets, steer and fire
    public final synchronized void updateMerchant(MainActivity.Boat boat) {
        float range;
        // useAltRange selects the spec's visualRangeOther, and otherwise visualRange is used. In
        // this method the result only serves as the upper bound on attackRange.
        if (MainActivity.useAltRange) {
            range = boat.spec.visualRangeOther;
        } else {
            range = boat.spec.visualRange;
        }
        // attackRange ends as the smaller of range and weaponRange; 8 against 6 gives 6.
        float attackRange = boat.spec.weaponRange;
        if (range < attackRange) {
            attackRange = range;
        }

        switch (boat.aiState) {
            case 0: // startup
                boat.stateTimer = 0.0F;
                boat.aiState = 10;
                break;

            // State 10 waits 5 seconds of scaled time, and tickElapsed resets stateTimer when the
            // wait ends.
            case 10: // roaming: decide again once the timer has run out
                if (tickElapsed(boat, 5.0F)) {
                    boat.aiState = 20;
                }
                break;

            case 20: // run initial scans
                // Merchants scan with dead reckoning, radio and sight only. They make no own
                // position report and use no radar, hydrophones or sonar.
                deadReckonContacts(boat);
                scanRadio(boat);
                scanSight(boat);
                updateTargets(boat);
                boat.aiState = 25;
                break;

            case 25: // group boats share a target
                // Group members look within 25 for type 0 or 1 contacts of other or unknown sides
                // outside their group, and hand the nearest one to Autopilot.assignGroupTarget.
                if (boat.inGroup) {
                    MainActivity.Contact cnk = findTarget(boat, 25.0F, false, true, false, true, false, true, false,
                            true, true, false, false, false, false);
                    if (cnk != null) {
                        Autopilot.assignGroupTarget(boat, cnk);
                    }
                }
                boat.aiState = 30;
                break;

            case 30: // tune pilot headings
                // State 30 works through its checks in priority order. First it turns away from a
                // contact of any side and any type except 3 within 0.3, and then from one outside
                // the own group within 1. Next it fires if it can, then evades within 5, and
                // otherwise hands over to the autopilot.
                if (boat.contacts.size() != 0) {
                    MainActivity.Contact cnk = findTarget(boat, 0.3F, true, true, true, true, false, false, false,
                            true, true, true, false, true, true);
                    if (cnk != null) {
                        boat.orderedHeading = (int) MainActivity.headingAway(boat.heading, cnk.bearing);
                        boat.orderedSpeed = boat.maxSurfaceSpeed / 4;
                    } else {
                        // The second search differs from the first only in its range of 1.0 and in
                        // skipping the own group. A hit here is turned away from at full speed
                        // rather than quarter speed.
                        MainActivity.Contact np = findTarget(boat, 1.0F, true, true, true, true, false, true, false,
                                true, true, true, false, true, true);
                        if (np != null) {
                            boat.orderedHeading = (int) MainActivity.headingAway(boat.heading, np.bearing);
                            boat.orderedSpeed = boat.maxSurfaceSpeed;
                        } else {
                            // fire at a target within attack range while surfaced
                            if (attackRange > 0.0F & boat.side != 2 & boat.depth == 0.0F) {
                                // The firing search returns type 0 or 1 contacts of other sides
                                // outside the own group, within attackRange. Merchants of side 2,
                                // boats whose depth is not exactly 0 and boats with no weapon
                                // range never get this far.
                                MainActivity.Contact soc = findTarget(boat, attackRange, false, true, false, false,
                                        false, true, false, true, true, false, false, false, false);
                                if (soc != null) {
                                    int type = soc.type;
                                    // Type 1 and 2 contacts are fired on at any depth. A type 0
                                    // contact is fired on only when both its stored depth and the
                                    // real boat's depth are at most 4.
                                    if (type != 0 ? type == 1 || type == 2
                                            : !(soc.depth > 4.0F)
                                                    && !(MainActivity.boatById(soc.targetId).depth > 4.0F)) {
                                        if ((float) MainActivity.distance(boat,
                                                MainActivity.playerBoat) <= 2.0F) {
                                            MainActivity.soundPlayer.playSound(1,
                                                    MainActivity.soundVolume(boat, 2.0F, 10.0F));
                                        } else {
                                            MainActivity.soundPlayer.playSound(2,
                                                    MainActivity.soundVolume(boat, 20.0F, 10.0F));
                                        }
                                        synchronized (MainActivity.class) {
                                            MainActivity.attack(boat, MainActivity.boatById(soc.targetId));
                                        }
                                    }
                                }
                            }
                            // An engaged autopilot ends the cycle here, after any shot, so the
                            // evasion search and autopilot engagement below are skipped.
                            if (Autopilot.isEngaged(boat)) {
                                boat.aiState = 0;
                                return;
                            }
                            // The evasion search covers other sides outside the own group, within
                            // 5, for types 0, 1, 2, 4 and 5. A hit is answered with evasionHeading
                            // at full surface speed.
                            np = findTarget(boat, 5.0F, false, true, false, false, false, true, false, true, true,
                                    true, false, true, true);
                            if (np != null) {
                                boat.orderedHeading = (int) evasionHeading(boat.heading, np.bearing, np.speed);
                                boat.orderedSpeed = boat.maxSurfaceSpeed;
                            } else if (!Autopilot.isEngaged(boat)) {
                                Autopilot.engage(boat);
                            }
                        }
                    }
                } else if (!Autopilot.isEngaged(boat)) {
                    // A merchant with no contacts at all hands control to the autopilot if it is
                    // not already engaged, then restarts the cycle like every other path.
                    Autopilot.engage(boat);
                }
                // Every path through state 30 ends back in state 0, which zeroes stateTimer. Each
                // decision cycle therefore runs states 0, 10, 20, 25 and 30, one state per call,
                // and then waits in state 10 again.
                boat.aiState = 0; // loop back to mode 0
                break;

            default:
                boat.aiState = 0;
                break;
        }
    }

    // nearest contact closer than dist that passes the side and type filters
    public final MainActivity.Contact findTarget(MainActivity.Boat boat, float dist, boolean ownSide,
            boolean otherSides, boolean neutralSide, boolean unknownSide, boolean skipPlayer,
            boolean skipOwnGroup, boolean rangeLimited, boolean uboats, boolean warships,
            boolean merchants, boolean aircraft, boolean torpedoes, boolean depthCharges) {
        // Returns the nearest contact that passes every filter and is strictly closer than both
        // dist and any earlier match. On a tie, the earlier entry in list order wins. Because the
        // running best starts at 99, no contact at distance 99 or more is ever returned, whatever
        // dist is passed. An empty contact list returns null.
        MainActivity.Contact nearest;
        // scan through contacts list
        synchronized (this) {
            nearest = null;
            float nearestDistance = 99.0F;
            for (int ct = 0; ct < boat.contacts.size(); ct++) {
                MainActivity.Contact contact = boat.contacts.get(ct);
                float contactDistance = contact.distance;
                MainActivity.Boat contactBoat = MainActivity.boatById(contact.targetId);
                // Every contact's targetId must resolve to a boat, since its kind is read before any
                // check.
                int kind = contactBoat.kind;
                // The first clause skips kinds 1 and 2 deeper than 25, the depth at which
                // executePhysicsCycle starts sinking damaged ships faster. Kind 0 boats pass at
                // any depth.
                boolean typeMatch = true;

                // skip deep ships, the reference boat and boats of the own group
                if ((!(kind <= 2 & kind >= 1) || !(contactBoat.depth > 25.0F))
                        && !(skipPlayer & contact.targetId == MainActivity.playerBoat.id)
                        && (!(skipOwnGroup & boat.inGroup) || boat.groupId != contactBoat.groupId)) {
                    // With rangeLimited set, a contact farther than its unit type's visualRange
                    // plus 5 is skipped, and a visualRange of zero or less disables the test.
                    // Example: a visualRange of 8 drops a contact at 13.5 but keeps one at 12.
                    if (rangeLimited) {
                        // UnitTable.units must have an entry for every type and model the
                        // contacts carry.
                        float limit = UnitTable.units[contact.type][contact.model].visualRange;
                        if (limit > 0.0F && contactDistance > limit + 5.0F) {
                            continue;
                        }
                    }
                    // The side test uses the side recorded on the contact. That side can be −1
                    // until the observer learns it, so unknownSide decides whether such contacts
                    // count.
                    int side = boat.side;
                    int contactSide = contact.side;
                    boolean sideMatch;
                    synchronized (this) {
                        // ownSide accepts the own side, otherSides any other side except
                        // 2 and -1, neutralSide side 2, and unknownSide side -1.
                        if (ownSide & side == contactSide
                                || side != contactSide & otherSides & contactSide != 2 & contactSide != -1
                                || contactSide == 2 & neutralSide) {
                            sideMatch = true;
                        } else {
                            sideMatch = unknownSide & contactSide == -1;
                        }
                    }
                    if (sideMatch) {
                        int type = contact.type;
                        synchronized (this) {
                            if (!(uboats & type == 0) && !(type == 1 & warships)
                                    && (!(type == 2 & merchants) && (!(type == 3 & aircraft) && !(type == 4 & torpedoes)))) {
                                // The six type flags are include flags for types 0 to 5. A set
                                // flag leaves typeMatch true for its type; otherwise only
                                // depthCharges with type 5 can set it. Any type outside 0 to 5
                                // never matches.
                                typeMatch = depthCharges & type == 5;
                            }
                        }
                        // Both comparisons are strict, so a contact exactly at dist is excluded.
                        if (typeMatch && (contactDistance < dist && contactDistance < nearestDistance)) {
                            nearest = contact;
                            nearestDistance = contactDistance;
                        }
                    }
                }
            }
        }
        // finish scan targets
        return nearest;
    }

    /**
     * Ages trails and flashes by the scaled deltaTime and flags each one expired once its age
     * reaches 3, counting it in expiredTrails or expiredFlashes. updateSpawns uses those counts to
     * remove one expired trail and one expired flash per call. Ship ripples are aged separately
     * through EffectManager.
     */
    public final void ageEffects() {
        synchronized (this) {
            EffectManager effects = MainActivity.effects;
            // trails expire after 3 units of active time
            for (int tick = 1; tick != 0; tick = 0) {
                int m = effects.trails.size();
                for (int i = 0; i < m; i++) {
                    EffectManager.Trail trail = effects.trails.get(i);
                    // An expired trail is skipped entirely, so each trail raises the counter only
                    // once. Inactive trails keep their age but are still tested against the limit.
                    // Example: an active trail at deltaTime 0.5 expires on its sixth call.
                    if (!trail.expired) {
                        if (trail.active && !trail.expired) {
                            trail.age += deltaTime;
                        }
                        if (trail.age >= 3.0F) {
                            trail.expired = true;
                            MainActivity.expiredTrails++;
                        }
                    }
                }
            }
            // flashes expire the same way
            for (int tick = 1; tick != 0; tick = 0) {
                int m = effects.flashes.size();
                for (int i = 0; i < m; i++) {
                    EffectManager.Flash flash = effects.flashes.get(i);
                    if (!flash.expired) {
                        if (flash.active && !flash.expired) {
                            flash.age += deltaTime;
                        }
                        if (flash.age >= 3.0F) {
                            flash.expired = true;
                            MainActivity.expiredFlashes++;
                        }
                    }
                }
            }
            // ripples of ships
            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat ship = MainActivity.boats.get(i);
                synchronized (this) {
                    // Only kinds 1 and 2 have their ripples aged here. writeFrameBuffers emits
                    // wake data only for kinds 2 and below.
                    if (ship.kind == 2 || ship.kind == 1) {
                        EffectManager.tickRipples(ship, deltaTime);
                    }
                }
            }
        }
    }

    /**
     * Runs on every pass of run(), whether or not the simulation is active, but only while a game
     * is running and not paused. Each call does at most one removal of each kind, then at most one
     * spawn, then display refreshes and a transporter respawn. A backlog of removals therefore
     * drains at one item per pass.
     */
    public final void updateSpawns() {
        if (MainActivity.gameRunning & !MainActivity.gamePaused) {
            // These are non-short-circuit ors. Any pending count starts a cleanup pass and raises
            // cleanupRunning.
            if (MainActivity.pendingRemovals > 0 | MainActivity.expiredRipples > 0
                    | MainActivity.expiredTrails > 0 | MainActivity.expiredFlashes > 0) {
                MainActivity.cleanupRunning = true;
                // While cleanup is blocked or deferred, cleanupRunning stays true and the counters
                // stay untouched until a later pass.
                if (!MainActivity.cleanupBlocked & !MainActivity.cleanupDeferred) {
                    // remove the first expired ripple
                    if (MainActivity.expiredRipples > 0) {
                        // The labelled break stops at the first expired ripple across all boats.
                        // The counter is lowered whether or not one was found, so it cannot stay
                        // above zero when nothing is left to remove.
                        int size = MainActivity.boats.size();
                        removeRipple:
                        for (int boatIndex = 0; boatIndex < size; boatIndex++) {
                            MainActivity.Boat owner = MainActivity.boats.get(boatIndex);
                            if (owner != null) {
                                int rippleCount = owner.ripples.size();
                                for (int rippleIndex = 0; rippleIndex < rippleCount; rippleIndex++) {
                                    EffectManager.Ripple ripple = owner.ripples.get(rippleIndex);
                                    if (ripple.expired) {
                                        owner.ripples.remove(ripple);
                                        break removeRipple;
                                    }
                                }
                            }
                        }
                        if (MainActivity.expiredRipples > 0) {
                            MainActivity.expiredRipples--;
                        }
                    }

                    // remove the first expired trail
                    if (MainActivity.expiredTrails > 0) {
                        int size = MainActivity.effects.trails.size();
                        // An empty trail list still lowers the counter. A non-empty list that
                        // holds no expired trail leaves the counter as it is.
                        if (size > 0) {
                            for (int trailIndex = 0; trailIndex < size; trailIndex++) {
                                EffectManager.Trail trail = MainActivity.effects.trails.get(trailIndex);
                                if (trail.expired) {
                                    MainActivity.effects.trails.remove(trail);
                                    if (MainActivity.expiredTrails > 0) {
                                        MainActivity.expiredTrails--;
                                    }
                                    break;
                                }
                            }
                        } else if (MainActivity.expiredTrails > 0) {
                            MainActivity.expiredTrails--;
                        }
                    }

                    // remove the first expired flash
                    if (MainActivity.expiredFlashes > 0) {
                        // Flashes follow the same rule as trails: remove the first expired one,
                        // and lower the counter on removal or when the list is empty.
                        int size = MainActivity.effects.flashes.size();
                        if (size > 0) {
                            for (int flashIndex = 0; flashIndex < size; flashIndex++) {
                                EffectManager.Flash flash = MainActivity.effects.flashes.get(flashIndex);
                                if (flash.expired) {
                                    MainActivity.effects.flashes.remove(flash);
                                    if (MainActivity.expiredFlashes > 0) {
                                        MainActivity.expiredFlashes--;
                                    }
                                    break;
                                }
                            }
                        } else if (MainActivity.expiredFlashes > 0) {
                            MainActivity.expiredFlashes--;
                        }
                    }

                    // The counter is lowered once per call below, whether or not a marked boat was
                    // found, so a count larger than the number of marked boats decays.
                    if (MainActivity.pendingRemovals > 0) {
                        synchronized (this) {
                            // remove the first boat marked for removal, the boat at index 0 is never removed
                            for (int boatIndex = 1; boatIndex < MainActivity.boats.size(); boatIndex++) {
                                MainActivity.Boat boat = MainActivity.boats.get(boatIndex);
                                // Either destroyed or arrived marks a boat for removal. The first
                                // such boat after index 0 is taken.
                                if (boat.destroyed | boat.arrived) {
                                    // Kinds 4 and 5, and fighters, do not set boatsChanged, so
                                    // their removal does not force a full display refresh.
                                    boolean isWeapon = boat.kind == 4 | boat.kind == 5;
                                    boolean isFighter = boat.kind == 3 & boat.subtype == 0;

                                    // drop every reference other boats hold to it
                                    for (int otherIndex = 0; otherIndex < MainActivity.boats.size(); otherIndex++) {
                                        // Every boat, including the one being removed, drops its
                                        // target and tracked ids and any contact on it. No list
                                        // keeps a reference to the boat after it leaves.
                                        MainActivity.Boat other = MainActivity.boats.get(otherIndex);
                                        if (other.targetId == boat.id) {
                                            other.targetId = -1;
                                        }
                                        if (other.trackedId == boat.id) {
                                            other.trackedId = -1;
                                        }
                                        for (int contactIndex = 0; contactIndex < other.contacts.size(); contactIndex++) {
                                            MainActivity.Contact contact = other.contacts.get(contactIndex);
                                            if (contact.targetId == boat.id) {
                                                // The post-decrement keeps the loop index on the
                                                // element that shifted into the removed slot, so
                                                // that element is not skipped.
                                                other.contacts.remove(contactIndex--);
                                            }
                                        }
                                        // Removing a kind 1 subtype 4 boat orphans the fighters it
                                        // leads. With their leader null, updateFighter resets
                                        // landingPhase to −1, and state 100 then looks up leaderId
                                        // −1.
                                        if ((boat.kind == 1 & boat.subtype == 4)
                                                && (other.kind == 3 & other.subtype == 0)
                                                && other.leader == boat) {
                                            other.leader = null;
                                            other.leaderId = -1;
                                        }
                                    }

                                    // A group member leaves its group's list, and the group is
                                    // dropped from convoys once it is empty. The per-side group
                                    // counters fall, floored at zero. Grouped ships never lower
                                    // the shipsSide counters that the spawn quota reads.
                                    if (boat.inGroup) {
                                        boat.group.contacts.remove(boat.groupEntry);
                                        if (boat.group.contacts.isEmpty()) {
                                            MainActivity.convoys.remove(boat.group); // forget group
                                        }
                                        if (boat.side == 0 && MainActivity.groupBoatsSide0 > 0) {
                                            MainActivity.groupBoatsSide0--;
                                        }
                                        if (boat.side == 1 && MainActivity.groupBoatsSide1 > 0) {
                                            MainActivity.groupBoatsSide1--;
                                        }
                                    } else if (boat.kind <= 2 & boat.kind >= 1) {
                                        // Ungrouped kind 1 and 2 ships lower their side's counter,
                                        // which frees a spawn slot below on this call or a later
                                        // one.
                                        if (boat.side == 0 && MainActivity.shipsSide0 > 0) {
                                            MainActivity.shipsSide0--;
                                        }
                                        if (boat.side == 1 && MainActivity.shipsSide1 > 0) {
                                            MainActivity.shipsSide1--;
                                        }
                                        if (boat.side == 2 && MainActivity.shipsSide2 > 0) {
                                            MainActivity.shipsSide2--;
                                        }
                                    }

                                    boolean wasRespawned = false;
                                    // Losing the transporter notifies MainActivity and schedules a
                                    // replacement through respawnPending, which is handled at the
                                    // end of this method.
                                    if (boat == MainActivity.transporter) {
                                        MainActivity.onTransporterLost();
                                        MainActivity.transporter = null;
                                        wasRespawned = true;
                                    }

                                    // A destroyed child lowers the parent's aircraftLeft as well
                                    // as aircraftAirborne; a boat that was only marked for removal
                                    // lowers only aircraftAirborne.
                                    if (isFighter) {
                                        MainActivity.Boat carrier = boat.leader;
                                        if (carrier != null) {
                                            if (boat.destroyed && carrier.aircraftLeft > 0) {
                                                carrier.aircraftLeft--;
                                            }
                                            if (carrier.aircraftAirborne > 0) {
                                                carrier.aircraftAirborne--;
                                            }
                                        }
                                    }
                                    // Patrol planes, kind 3 subtype 1, lower their side's patrol
                                    // plane count, floored at zero.
                                    if (boat.kind == 3 & boat.subtype == 1) {
                                        if (boat.side == 0 && MainActivity.patrolPlanesSide0 > 0) {
                                            MainActivity.patrolPlanesSide0--;
                                        }
                                        if (boat.side == 1 && MainActivity.patrolPlanesSide1 > 0) {
                                            MainActivity.patrolPlanesSide1--;
                                        }
                                    }
                                    // Scoring runs before the boat leaves the list, while its
                                    // fields are still intact.
                                    scoreRemovedBoat(boat);

                                    // While a mission is active, removing a side 1 boat of kind 0
                                    // to 2 whose hull is still above zero fails the mission.
                                    if (MainActivity.missionActive && (boat.kind <= 2 & boat.side == 1)
                                            && boat.hull > 0.0F) {
                                        MainActivity.missionResult = -1;
                                    }
                                    // A selection that points at the removed boat is cleared so
                                    // the UI does not keep its id.
                                    if (MainActivity.selectedBoatId == boat.id) {
                                        MainActivity.selectedBoatId = -1;
                                    }
                                    MainActivity.boats.remove(boat);
                                    if (boat.ripples.size() > 0) {
                                        boat.ripples.clear();
                                    }
                                    // Ordinary boats set boatsChanged, which triggers
                                    // refreshDisplay(true) further down in this method.
                                    if (!isWeapon & !isFighter & !wasRespawned) {
                                        MainActivity.boatsChanged = true;
                                    }
                                    if (wasRespawned) {
                                        MainActivity.respawnPending = true;
                                    }
                                    // Only one boat is removed per call, so several boats marked
                                    // in the same step leave over several passes.
                                    break;
                                }
                            }
                            if (MainActivity.pendingRemovals > 0) {
                                MainActivity.pendingRemovals--;
                            }
                        }
                        // no ship of side 1 left
                        if (MainActivity.missionActive && MainActivity.missionResult == 0) {
                            // The mission succeeds once no boat of side 1 with kind 2 or below
                            // remains. This check runs only on calls that processed a removal.
                            boolean side1Gone = true;
                            for (int boatIndex = 0; boatIndex < MainActivity.boats.size(); boatIndex++) {
                                MainActivity.Boat remaining = MainActivity.boats.get(boatIndex);
                                if (remaining != null && (remaining.side == 1 && remaining.kind <= 2)) {
                                    side1Gone = false;
                                    break;
                                }
                            }
                            if (side1Gone) {
                                MainActivity.missionResult = 1;
                            }
                        }
                    }
                    // Clearing cleanupRunning and setting stateDirty marks the end of a cleanup
                    // pass.
                    MainActivity.cleanupRunning = false;
                    MainActivity.stateDirty = true;
                }
            } else {
                MainActivity.cleanupRunning = false;
            }

            // spawn a new ship while a side is below its quota
            synchronized (MainActivity.class) {
                // At most one boat is spawned per call. Sides are filled in order: side 0 up to 5
                // ships, then side 1 up to 20, then side 2 up to 10. Example: counts of 5, 12 and
                // 3 spawn a side 1 ship.
                if (!MainActivity.spawningDisabled) {
                    int side = -1;
                    synchronized (MainActivity.class) {
                        if (MainActivity.shipsSide0 < 5) {
                            side = 0;
                        } else if (MainActivity.shipsSide1 < 20) {
                            side = 1;
                        } else if (MainActivity.shipsSide2 < 10) {
                            side = 2;
                        }
                    }
                    addBoat:
                    {
                        int kind;
                        // Sides 0 and 1 get kind 1 or 2 at random, and side 2 always gets kind 2.
                        // With every quota full, side stays −1 and the labelled break skips the
                        // spawn.
                        if (side == 0 || side == 1) {
                            kind = MainActivity.random.nextInt(2) + 1;
                        } else if (side == 2) {
                            kind = 2;
                        } else {
                            break addBoat;
                        }
                        MainActivity.Boat boat = new MainActivity.Boat();
                        boat.kind = kind;
                        boat.side = side;
                        boat.depth = 0.0F;
                        boat.heading = MainActivity.random.nextInt(360);
                        switch (boat.kind) {
                            case 0:
                                boat.subtype = 0;
                                boat.depth = MainActivity.random.nextInt(24) * 10;
                                break;
                            case 1:
                            case 2:
                                // Kinds 1 and 2 take a subtype from 0 to 4, which loadBoatSpecs
                                // then reads.
                                boat.subtype = MainActivity.random.nextInt(5);
                                break;
                            case 3:
                                boat.subtype = MainActivity.random.nextInt(2);
                                break;
                            case 4:
                                boat.subtype = 0;
                                boat.targetDepth = 2;
                                break;
                        }
                        // maxSurfaceSpeed and maxSubmergedSpeed are read after loadBoatSpecs, so
                        // that call must set them.
                        MainActivity.loadBoatSpecs(boat);
                        int maxSpeed;
                        if (boat.depth == 0.0F) {
                            maxSpeed = boat.maxSurfaceSpeed;
                        } else {
                            maxSpeed = boat.maxSubmergedSpeed;
                        }
                        // Speed is drawn from 1 to maxSpeed inclusive and stored as both the
                        // actual and the ordered speed. maxSpeed must be at least 1, because
                        // Random.nextInt rejects a bound of zero or less.
                        boat.orderedSpeed = (int) (boat.speed = MainActivity.random.nextInt(maxSpeed) + 1);
                        boat.targetDepth = (int) boat.depth;

                        // enter from a random edge of the map, on water
                        int edge = MainActivity.random.nextInt(4);
                        // The edge is drawn once, and only the position along it is redrawn until
                        // heightAt there is below 100. Each edge aims its heading across the map:
                        // edge 0 at Y −500 uses 100 to 260, edge 1 at X 500 uses 190 to 350, edge
                        // 2 at Y 500 uses 270 to 430 wrapped, and edge 3 at X −500 uses 10 to 170.
                        boolean placed = false;
                        while (!placed) {
                            if (edge == 0) {
                                boat.posX = MainActivity.random.nextFloat() * 1000.0F - 500.0F;
                                boat.posY = -500.0;
                                boat.heading = MainActivity.random.nextFloat() * 160.0F + 100.0F;
                            } else if (edge == 1) {
                                boat.posX = 500.0;
                                boat.posY = MainActivity.random.nextFloat() * 1000.0F - 500.0F;
                                boat.heading = MainActivity.random.nextFloat() * 160.0F + 190.0F;
                            } else if (edge == 2) {
                                boat.posX = MainActivity.random.nextFloat() * 1000.0F - 500.0F;
                                boat.posY = 500.0;
                                float heading = MainActivity.random.nextFloat() * 160.0F + 270.0F;
                                boat.heading = heading;
                                if (heading >= 360.0F) {
                                    boat.heading = heading - 360.0F;
                                }
                            } else if (edge == 3) {
                                boat.posX = -500.0;
                                boat.posY = MainActivity.random.nextFloat() * 1000.0F - 500.0F;
                                boat.heading = MainActivity.random.nextFloat() * 160.0F + 10.0F;
                            }
                            if (MainActivity.ocean.heightAt((float) boat.posX, (float) boat.posY) < 100.0F) {
                                placed = true;
                            }
                        }
                        // ships head roughly towards the reference boat
                        if (boat.kind == 2 | boat.kind == 1) {
                            // Kinds 1 and 2 then replace that heading with the bearing to the
                            // player's boat, offset by −5 to +4 degrees and wrapped into [0, 360).
                            float bearing = MainActivity.bearing(boat, MainActivity.playerBoat)
                                    + (MainActivity.random.nextInt(10) - 5);
                            if (bearing < 0.0F) {
                                bearing += 360.0F;
                            }
                            boat.heading = bearing >= 360.0F ? bearing - 360.0F : bearing;
                        }
                        // courseHeading keeps the spawn heading as the course that state 999 of
                        // the AIs returns to.
                        boat.courseHeading = boat.orderedHeading = (int) boat.heading;
                        MainActivity.initBoatState(boat);
                        // The side counter rises here and falls in the removal code above, which
                        // keeps the quota in step with the boats present.
                        if (boat.side == 0) {
                            MainActivity.shipsSide0++;
                        } else if (boat.side == 1) {
                            MainActivity.shipsSide1++;
                        } else if (boat.side == 2) {
                            MainActivity.shipsSide2++;
                        }
                        MainActivity.boats.add(boat);
                        MainActivity.stateDirty = true;
                    }
                }
            }

            // boatsChanged is consumed once per call with a full display refresh.
            if (MainActivity.boatsChanged) {
                MainActivity.boatsChanged = false;
                MainActivity.refreshDisplay(true);
            }
            if (MainActivity.continuousRefresh) {
                MainActivity.refresh();
            }
            // The respawn flag is consumed whether or not respawning is enabled, so a disabled
            // respawn is not retried.
            if (MainActivity.respawnPending) {
                MainActivity.respawnPending = false;
                synchronized (MainActivity.class) {
                    if (MainActivity.respawnEnabled) {
                        MainActivity.Boat transporter = new MainActivity.Boat();
                        boolean placed = false;
                        transporter.side = 0;
                        // The replacement is a side 0, kind 0, subtype 1 boat, the combination
                        // that updateBoats hands to updateTransporter.
                        transporter.kind = 0;
                        transporter.subtype = 1;
                        MainActivity.loadBoatSpecs(transporter);
                        // Speed is drawn from 0 to 7 and heading from 190 to 349, and each is
                        // stored as both the actual and the ordered value.
                        transporter.orderedSpeed = (int) (transporter.speed = MainActivity.random.nextInt(8));
                        transporter.orderedHeading = (int) (transporter.heading = MainActivity.random.nextInt(160) + 190);
                        transporter.depth = 0.0F;
                        transporter.targetDepth = 0;
                        MainActivity.initBoatState(transporter);
                        // The replacement enters at X 499, with Y redrawn from −250 to 249 until
                        // heightAt there is below −120.
                        transporter.posX = 499.0;
                        // find a deep enough spot on the east edge
                        while (!placed) {
                            double posY = transporter.posY = MainActivity.random.nextInt(500) - 250;
                            if (MainActivity.ocean.heightAt((float) transporter.posX, (float) posY) < -120.0F) {
                                placed = true;
                            }
                        }
                        MainActivity.boats.add(transporter);
                        MainActivity.transporter = transporter;
                    } else {
                        // With respawning disabled, the transporter reference stays null.
                        MainActivity.transporter = null;
                    }
                    MainActivity.stateDirty = true;
                }
            }
        }
    }
    /**
     * Advances the world by one scaled deltaTime. Contacts age first, then conditions set speed
     * limits, convoys and boats integrate, reloads and transfers progress, convoys turn and move,
     * and effects and sightings expire. The AIs decide next, followed by grounding, collisions,
     * bounds and defeat checks and auto reload. lastUpdateTime closes the step for the next round
     * of contact aging.
     */
    public final void update()
    {
        MainActivity.speedRatio = MainActivity.speedValue / MainActivity.speedDivisor;

        // Contacts older than the timeout are marked stale; after four hours they are dropped.
        synchronized(this)
        {
            // Contacts are aged against lastUpdateTime, the calendar time stored at the end of the
            // previous step. The inner index is decremented after a removal so the next contact is
            // not skipped.
            for(int j, k = 0; k < MainActivity.boats.size(); k++)
                for(j = 0; j < MainActivity.boats.get(k).contacts.size(); j++)
                {
                    final MainActivity.Contact contact;
                    final long age;

                    // A contact becomes stale once its age reaches contactTimeout and stays stale
                    // until a sensor refreshes it.
                    if(((age = MainActivity.lastUpdateTime - (contact = MainActivity.boats.get(k).contacts.get(j)).lastSeen) >= MainActivity.contactTimeout)) contact.stale = true;
                    // All three branches compare against the same limit, so the player's boat, the
                    // transporter and every other boat drop a contact alike once its age exceeds
                    // 14400000.
                    if(((MainActivity.boats.get(k) == MainActivity.playerBoat) ? (age > 14400000L) : ((MainActivity.boats.get(k) == MainActivity.transporter) ? (age > 14400000L) : (age > 14400000L)))) MainActivity.boats.get(k).contacts.remove(j--);
                }
        }

        MainActivity.firstCount = 0;
        MainActivity.secondCount = 0;
        MainActivity.thirdCount = 0;
        MainActivity.fourthCount = 0;
        MainActivity.fifthCount = 0;
        MainActivity.sixthCount = 0;
        MainActivity.seventhCount = 0;

        // updateCondition runs for every boat, and destroyed ones return at once. It derives the
        // speed limits that executePhysicsCycle applies further down.
        synchronized(this) { for(int k = 0; k < MainActivity.boats.size(); k++) updateCondition(MainActivity.boats.get(k)); }

        ContactTracker contactTracker;

        synchronized(this)
        {
            for(int i = 0; i < MainActivity.convoys.size(); i++)
            {
                contactTracker = MainActivity.convoys.get(i);

                // Each tracker's speed per second and course in radians are refreshed here for
                // moveConvoy later in the same step.
                contactTracker.updateRangeBearing();

                // For example, a speed of 7200 gives a speedPerSecond of 2.0.
                synchronized(this) { contactTracker.speedPerSecond = contactTracker.speed / 3600.0f; }

                // A course of 90 gives 0 rad, and a course of 180 gives about 1.571 rad.
                synchronized(this) { contactTracker.courseRadians = ((float)(Math.toRadians(contactTracker.course - 90.0f))); }
            }
        }

        synchronized(this)
        {
            // Destroyed ships still pass through updateCondition above but are not moved here.
            for(int k = 0; k < MainActivity.boats.size(); k++) if(!MainActivity.boats.get(k).destroyed) executePhysicsCycle(MainActivity.boats.get(k));
        }

        // Bow tubes 1..4: advance the reload of one tube while draining a storage slot.
        synchronized(this)
        {
            // When the bow tubes cannot reload and no storage slot is busy, every bow reload order
            // is cancelled.
            if(!MainActivity.canReloadBow() && !hasOrdnance()) for(int i = 1; i < 5; i++) MainActivity.playerBoat.reloadOrdered[i] = false;

            // While transportState is 5, reloads and transfers are frozen with their levels kept.
            if(MainActivity.transportState != 5)
            {
                int tube = -1;

                // A tube already part-way through its reload (0 < tubeLoad < 100) is always picked
                // before a fresh one. Only one bow tube advances per tick.
                for(int i = 1; i < 5; i++) if((MainActivity.playerBoat.tubeLoad[i] < 100.0f) & (MainActivity.playerBoat.tubeLoad[i] > 0.0f)) { tube = i; break; }

                // A fresh tube must be empty (load exactly zero), ordered, and allowed to reload.
                if(tube == -1) for(int i = 1; i < 5; i++) if((MainActivity.playerBoat.tubeLoad[i] == 0.0f) & MainActivity.playerBoat.reloadOrdered[i] & MainActivity.canReloadBow()) { tube = i; break; }

                // A part-loaded tube advances only while its order stands and bow reloading is
                // possible. Otherwise it keeps its current level.
                if((tube > -1) && MainActivity.playerBoat.reloadOrdered[tube] && MainActivity.canReloadBow())
                {
                    // The load rises by deltaTime/12 or deltaTime/3 per call, so a tube fills from
                    // 0 to 100 in 1200 or 300 seconds of scaled time.
                    if(MainActivity.realisticReload) MainActivity.playerBoat.tubeLoad[tube] += deltaTime / 12.0f; else MainActivity.playerBoat.tubeLoad[tube] += deltaTime / 3.0f;

                    int slot = -1;

                    // Slots are searched from 6 down to 1. A slot already draining (-1) is
                    // preferred, then an idle full slot (reserveLoaded).
                    for(int i = 6; i >= 1; i--) { if(MainActivity.playerBoat.reserveStates[i] == -1) { slot = i; break; } }

                    if(slot == -1) for(int i = 6; i >= 1; i--) if((MainActivity.playerBoat.reserveStates[i] == 0) & MainActivity.playerBoat.reserveLoaded[i]) { slot = i; break; }

                    // The chosen slot is marked draining (−1) and drains at the same rate that the
                    // tube fills, clamped at zero. A slot must have been found for this index to
                    // be valid.
                    MainActivity.playerBoat.reserveStates[slot] = -1;

                    if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[slot] -= deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[slot] -= deltaTime / 3.0f;

                    if(MainActivity.playerBoat.reserveLevels[slot] <= 0.0f) MainActivity.playerBoat.reserveLevels[slot] = 0.0f;

                    // On completion the load is clamped to 100, the order is cleared, the source
                    // slot is emptied and idled, and a tube-ready message carrying the tube number
                    // is posted.
                    if(MainActivity.playerBoat.tubeLoad[tube] >= 100.0f)
                    {
                        MainActivity.playerBoat.tubeLoad[tube] = 100.0f;
                        MainActivity.playerBoat.reloadOrdered[tube] = false;

                        MainActivity.playerBoat.reserveLevels[slot] = 0.0f;
                        MainActivity.playerBoat.reserveLoaded[slot] = false;
                        MainActivity.playerBoat.reserveStates[slot] = 0;

                        postMessage(MainActivity.messageLog.addTubeReady((short) tube));
                    }
                }
            }
        }

        // Stern tube 0 reloads from storage slot 8.
        synchronized(this)
        {
            // The stern tube follows the bow rules, using only tube 0 and storage slot 8.
            if(!MainActivity.canReloadStern() && !hasOrdnance()) MainActivity.playerBoat.reloadOrdered[0] = false;

            if(MainActivity.transportState != 5)
            {
                int tube = -1;

                if((MainActivity.playerBoat.tubeLoad[0] > 0.0f) & (MainActivity.playerBoat.tubeLoad[0] < 100.0f)) tube = 0;

                if(tube == -1) { if((MainActivity.playerBoat.tubeLoad[0] == 0.0f) & MainActivity.playerBoat.reloadOrdered[0] & MainActivity.canReloadStern()) tube = 0; }

                // Unlike the bow path, a stern reload already in progress needs only its order
                // here, not a new canReloadStern check.
                if(tube == 0 && MainActivity.playerBoat.reloadOrdered[0])
                {
                    if(MainActivity.realisticReload) MainActivity.playerBoat.tubeLoad[0] += deltaTime / 12.0f; else MainActivity.playerBoat.tubeLoad[0] += deltaTime / 3.0f;

                    MainActivity.playerBoat.reserveStates[8] = -1;

                    if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[8] -= deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[8] -= deltaTime / 3.0f;

                    if(MainActivity.playerBoat.reserveLevels[8] <= 0.0f) MainActivity.playerBoat.reserveLevels[8] = 0.0f;

                    if(MainActivity.playerBoat.tubeLoad[0] >= 100.0f)
                    {
                        MainActivity.playerBoat.tubeLoad[0] = 100.0f;
                        MainActivity.playerBoat.reloadOrdered[0] = false;

                        MainActivity.playerBoat.reserveLevels[8] = 0.0f;
                        MainActivity.playerBoat.reserveLoaded[8] = false;
                        MainActivity.playerBoat.reserveStates[8] = 0;

                        postMessage(MainActivity.messageLog.addTubeReady((short) 0));
                    }
                }
            }
        }

        // Transfer from slot 0 into slots 1..6; cancelled while depth is above zero.
        synchronized (this)
        {
            // Slot 0 feeds slots 1 to 6 for as long as it is draining (−1).
            if((MainActivity.transportState != 5) && (MainActivity.playerBoat.reserveStates[0] == -1))
            {
                // A boat above zero depth loses both the slot being filled and all of slot 0's
                // contents, and pumping stops.
                if(MainActivity.playerBoat.depth > 0.0f)
                {
                    for(int i = 1; i <= 6; i++) if(MainActivity.playerBoat.reserveStates[i] == 1) { MainActivity.playerBoat.reserveLevels[i] = 0.0f; MainActivity.playerBoat.reserveStates[i] = 0; MainActivity.playerBoat.reserveLoaded[i] = false; break; }

                    MainActivity.playerBoat.reserveLevels[0] = 0.0f;
                    MainActivity.playerBoat.reserveStates[0] = 0;
                    MainActivity.playerBoat.reserveLoaded[0] = false;

                    MainActivity.pumping = false;
                }
                else
                {
                    int slot = -1;

                    // The target is a slot already filling (state 1) if there is one, otherwise
                    // the first idle slot below 100.
                    for(int i = 1; i <= 6; i++) if(MainActivity.playerBoat.reserveStates[i] == 1) { slot = i; break; }

                    if(slot == -1) for(int i = 1; i <= 6; i++) if((MainActivity.playerBoat.reserveStates[i] == 0) & (MainActivity.playerBoat.reserveLevels[i] < 100.0f)) { slot = i; break; }

                    if(slot != -1)
                    {
                        MainActivity.pumping = true;

                        MainActivity.playerBoat.reserveStates[slot] = 1;

                        // On each call the target fills and slot 0 drains by the same amount.
                        if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[slot] += deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[slot] += deltaTime / 3.0f;

                        MainActivity.playerBoat.reserveStates[0] = -1;

                        if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[0] -= deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[0] -= deltaTime / 3.0f;

                        // If slot 0 runs dry first, the target is set straight to full.
                        if(MainActivity.playerBoat.reserveLevels[0] <= 0.0f)
                        {
                            MainActivity.playerBoat.reserveLevels[0] = 0.0f;
                            MainActivity.playerBoat.reserveLevels[slot] = 100.0f;
                        }

                        // A full target is marked loaded and idled, slot 0 is emptied and idled,
                        // and pumping stops.
                        if(MainActivity.playerBoat.reserveLevels[slot] >= 100.0f)
                        {
                            MainActivity.playerBoat.reserveLevels[slot] = 100.0f;
                            MainActivity.playerBoat.reserveLoaded[slot] = true;
                            MainActivity.playerBoat.reserveStates[slot] = 0;

                            MainActivity.playerBoat.reserveLevels[0] = 0.0f;
                            MainActivity.playerBoat.reserveLoaded[0] = false;
                            MainActivity.playerBoat.reserveStates[0] = 0;

                            MainActivity.pumping = false;
                        }
                    }
                }
            }
        }

        // Transfer from slot 7 into slot 8; cancelled while depth is above zero.
        synchronized (this)
        {
            // Slot 7 feeds slot 8 by the same rules. No target search is needed, since slot 8 is
            // the only destination.
            if((MainActivity.transportState != 5) && (MainActivity.playerBoat.reserveStates[7] == -1))
            {
                if(MainActivity.playerBoat.depth > 0.0f)
                {
                    if(MainActivity.playerBoat.reserveStates[8] == 1) { MainActivity.playerBoat.reserveLevels[8] = 0.0f; MainActivity.playerBoat.reserveStates[8] = 0; MainActivity.playerBoat.reserveLoaded[8] = false; }

                    MainActivity.playerBoat.reserveLevels[7] = 0.0f;
                    MainActivity.playerBoat.reserveStates[7] = 0;
                    MainActivity.playerBoat.reserveLoaded[7] = false;

                    MainActivity.pumping = false;
                }
                else
                {
                    MainActivity.playerBoat.reserveStates[8] = 1;

                    if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[8] += deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[8] += deltaTime / 3.0f;

                    MainActivity.playerBoat.reserveStates[7] = -1;

                    MainActivity.pumping = true;

                    if(MainActivity.realisticReload) MainActivity.playerBoat.reserveLevels[7] -= deltaTime / 12.0f; else MainActivity.playerBoat.reserveLevels[7] -= deltaTime / 3.0f;

                    if(MainActivity.playerBoat.reserveLevels[7] <= 0.0f)
                    {
                        MainActivity.playerBoat.reserveLevels[7] = 0.0f;
                        MainActivity.playerBoat.reserveLevels[8] = 100.0f;
                    }

                    if(MainActivity.playerBoat.reserveLevels[8] >= 100.0f)
                    {
                        MainActivity.playerBoat.reserveLevels[8] = 100.0f;
                        MainActivity.playerBoat.reserveLoaded[8] = true;
                        MainActivity.playerBoat.reserveStates[8] = 0;

                        MainActivity.playerBoat.reserveLevels[7] = 0.0f;
                        MainActivity.playerBoat.reserveLoaded[7] = false;
                        MainActivity.playerBoat.reserveStates[7] = 0;

                        MainActivity.pumping = false;
                    }
                }
            }
        }

        // pumping is dropped once neither source slot, 0 or 7, is draining any more.
        if(MainActivity.pumping) if((MainActivity.playerBoat.reserveStates[0] == 0) & (MainActivity.playerBoat.reserveStates[7] == 0)) MainActivity.pumping = false;

        // Trackers with a turn pending for more than two hours fall back to their normal values.
        synchronized(this)
        {
            for(int j = 0; j < MainActivity.convoys.size(); j++)
            {
                final ContactTracker tracker;

                tracker = MainActivity.convoys.get(j);

                // A turn ordered by applyHitDamage lapses after 7200000 calendar ms, and the
                // tracker then returns to its base course and speed.
                if(tracker.turnPending && ((MainActivity.calendar.getTimeInMillis() - tracker.turnOrderTime) > 7200000L)) tracker.turnPending = false;

                // The tracker's course and speed change here, late in the tick. The speedPerSecond
                // and courseRadians values set earlier in this tick therefore use the previous
                // tick's values.
                if(tracker.turnPending) { tracker.course = tracker.orderedHeading; tracker.speed = tracker.baseSpeed * 2.0f; } else { tracker.course = tracker.baseCourse; tracker.speed = tracker.baseSpeed; }

                // moveConvoy integrates with the speedPerSecond and courseRadians computed earlier
                // in this step, and updatePositions then runs for the tracker.
                moveConvoy(tracker);

                tracker.updatePositions();
            }
        }

        // Boats move after executePhysicsCycle has set this step's speed and heading.
        moveAll();

        ageEffects();

        forgetOldSightings();

        updateBufferSize();

        expireSightings();

        // The AIs decide after movement and sensor aging, so their scans see this step's
        // positions.
        updateBoats();
        // Grounding is checked before collisions, and both after the AIs, so a boat destroyed by
        // grounding takes no part in collisions.
        checkGrounding();

        resolveCollisions();

        removeOutOfBounds();
        checkPlayerDefeat();
        // Auto reload runs last, so any tube it queues starts loading on the next step.
        autoReloadTubes();

        // checksDisabled suppresses the resource warnings and the ocean floor warning together.
        if(!MainActivity.checksDisabled)
        {
            checkResourceWarnings();

            checkOceanFloor();
        }

        MainActivity.lastUpdateTime = MainActivity.calendar.getTimeInMillis();
    }

    /**
     * Torpedo transporter state machine driven one transition per call. It locks only this instance;
     * the MainActivity statics it reads and writes are shared by every instance.
     */
    /** Advances the state machine of one boat by a single step. */
    public final synchronized void updateTransporter(final MainActivity.Boat boat) {
        // transferTorpedoes runs first on every call. Outside state 5 it wipes any partial loads,
        // and in state 5 it fills one tube or slot.
        transferTorpedoes();
        // The global state is read before the switch, so a move to 5 made further down takes
        // effect on the next call. In state 5 the timer runs and restoreStats fires when it
        // reports done. In any other state minuteTimer is zeroed on every call.
        if (MainActivity.transportState == 5) {
            // advanceTimer reports once per 60 seconds of scaled time. Each report adds 50
            // durability and 250 fuel reserve, capped at 220 and 1000. Example: fuel reserve goes
            // from 0 to 1000 in four reports, 240 seconds.
            if (advanceTimer(boat)) {
                restoreStats();
            }
        } else {
            boat.minuteTimer = 0.0f;
        }
        // Autopilot.updateSteering runs on every call, before the state switch.
        Autopilot.updateSteering(boat);
        switch (boat.aiState) {
            case 0x0 -> {
                boat.stateTimer = 0.0f;
                boat.aiState = 0x0A;
            }
            case 0x0A -> {
                // >= binds tighter than &, so this reads transportCalled and a valid waypointIndex.
                // tickElapsed is evaluated only when the proximity test fails. The distance is
                // always to waypoint 0, not to the current waypointIndex.
                if (((MainActivity.transportCalled & MainActivity.waypointIndex >= 0) && MainActivity.distance(boat.posX, boat.posY, MainActivity.waypointXs[0], MainActivity.waypointYs[0]) < 10.0d) || tickElapsed(boat, 5.0f)) {
                    boat.aiState = 0x14;
                }
            }
            // State 0x14 advances the global transportState: 1 while either boat has depth, 2 once
            // both are surfaced, 3 when a call is made, 4 on arrival at waypoint 0, and 5 when
            // both boats are parked for resupply. The checks run in that order within one pass, so
            // several steps can happen at once.
            case 0x14 -> {
                // Any depth on this boat or the lead drops the global state to 1 and skips the
                // stage checks for this pass.
                if ((boat.depth != 0.0f) | (MainActivity.playerBoat.depth != 0.0f)) {
                    MainActivity.transportState = 1;
                } else {
                    if (MainActivity.transportState == 1) {
                        MainActivity.transportState = 2;
                        // With verbose set, the first link pauses the simulation and posts event
                        // 16.
                        if (MainActivity.verbose) {
                            MainActivity.simulationActive = false;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 16));
                        }
                    }
                    final double remaining            = MainActivity.distance(boat.posX, boat.posY, MainActivity.waypointXs[0], MainActivity.waypointYs[0]);
                    // This is float division, so a fps of zero gives infinity, not an
                    // exception. With a positive timeScale, every remaining distance then
                    // counts as within one step.
                    final float  stepPerTimeScale = 0.010277778f / MainActivity.fps;

                    // Example: timeScale 128 at fps 1 gives a step of about 128 ×
                    // 0.010277778 ≈ 1.32. Doubling fps halves it.
                    final double stepDistance = MainActivity.timeScale * stepPerTimeScale;

                    if (MainActivity.transportState == 2) {
                        if (MainActivity.transportCalled) {
                            MainActivity.transportState = 3;
                        }
                        // leadEscortStopped demands exact values: speed and depth zero, heading
                        // equal to playerRendezvousHeading, and a position within 0.001 of the
                        // rendezvous point.
                        boolean leadEscortStopped = MainActivity.playerBoat.speed == 0.0f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.depth == 0.0f);
                        leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading) & Math.abs(MainActivity.playerBoat.posX - MainActivity.rendezvousX) < 0.001f & Math.abs(MainActivity.playerBoat.posY - MainActivity.rendezvousY) < 0.001f;
                        // The single & evaluates every operand, so needsResupply() and
                        // hasOrdnance() are called on every pass through state 2, whatever the
                        // earlier terms give.
                        if (leadEscortStopped &
                                (boat.speed == 0.0f) & (boat.depth == 0.0f) & (boat.heading == MainActivity.transporterRendezvousHeading) &
                                Math.abs(boat.posX - MainActivity.waypointXs[0]) < 0.001f & Math.abs(boat.posY - MainActivity.waypointYs[0]) < 0.001f &
                                needsResupply() & !hasOrdnance()) {
                            // Resupply starts directly from state 2 when both boats are parked,
                            // resupply is needed and no storage slot is busy.
                            MainActivity.transportState = 5;
                            MainActivity.transportCalled = false;
                            boat.minuteTimer = 0.0f;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                        }
                    }
                    if (MainActivity.transportState == 3) {
                        if (MainActivity.transportCalled) {
                            // Once within one step, the transporter is snapped onto waypoint 0
                            // with the rendezvous heading, so it cannot overshoot.
                            if (remaining < stepDistance) {
                                boat.speed = 0.0f;
                                boat.orderedSpeed = 0;
                                boat.orderedHeading = (int) (boat.heading = MainActivity.transporterRendezvousHeading);
                                boat.posX = MainActivity.waypointXs[0];
                                boat.posY = MainActivity.waypointYs[0];

                                MainActivity.transportState = 4;
                                // A waypointIndex of -1 marks arrival; later searches read it as
                                // atDestination.
                                MainActivity.waypointIndex = -1;
                                MainActivity.transportCalled = false;
                                postMessage(MainActivity.messageLog.addSimpleEvent((short) 48));
                            }
                        } else {
                            // Withdrawing the call while in state 3 returns to state 2 without
                            // moving the boat.
                            MainActivity.transportState = 2;
                        }
                    }
                    if (MainActivity.transportState == 4) {
                        boolean leadEscortStopped = MainActivity.playerBoat.speed == 0.0f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading);
                        leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.depth == 0.0f);
                        leadEscortStopped = leadEscortStopped & Math.abs(MainActivity.playerBoat.posX - MainActivity.rendezvousX) < 0.001f & Math.abs(MainActivity.playerBoat.posY - MainActivity.rendezvousY) < 0.001f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading);
                        // The transporter must also lie within the small fixed distance written
                        // here of the player's boat.
                        leadEscortStopped = leadEscortStopped & (MainActivity.distance(MainActivity.playerBoat, boat) <= 0.006399568053893745d);
                        // State 4 moves to 5 only when no storage slot is busy, and it snaps the
                        // transporter onto waypoint 0 again.
                        if (leadEscortStopped & !hasOrdnance()) {
                            boat.speed = 0.0f;
                            boat.orderedSpeed = 0;
                            boat.orderedHeading = (int) (boat.heading = MainActivity.transporterRendezvousHeading);
                            boat.posX = MainActivity.waypointXs[0];
                            boat.posY = MainActivity.waypointYs[0];
                            MainActivity.transportState = 5;
                            MainActivity.transportCalled = false;
                            boat.minuteTimer = 0.0f;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                        }
                    }
                    // There are two separate exits. Escort movement drops back to 2 silently,
                    // while a finished resupply drops back with event 96 and resets timeScale.
                    // Both can apply in the same pass.
                    if (MainActivity.transportState == 5) {
                        // Any change in the player's boat's speed, heading, depth or position, or
                        // in the transporter's speed, heading or depth, drops resupply back to
                        // state 2.
                        boolean escortsMoved = MainActivity.playerBoat.speed != 0.0f;
                        escortsMoved = escortsMoved | (MainActivity.playerBoat.heading != MainActivity.playerRendezvousHeading);
                        escortsMoved = escortsMoved | (MainActivity.playerBoat.depth != 0.0f);
                        escortsMoved = escortsMoved | (Math.abs(MainActivity.playerBoat.posX - MainActivity.rendezvousX) > 0.001f);
                        escortsMoved = escortsMoved | (Math.abs(MainActivity.playerBoat.posY - MainActivity.rendezvousY) > 0.001f);
                        // This boat's own heading is checked against transporterRendezvousHeading, as in the link test
                        // of state 2.
                        escortsMoved = escortsMoved | (boat.speed != 0.0f);
                        escortsMoved = escortsMoved | (boat.heading != MainActivity.transporterRendezvousHeading);
                        escortsMoved = escortsMoved | (boat.depth != 0.0f);
                        if (escortsMoved) {
                            MainActivity.transportState = 2;
                            MainActivity.transportCalled = false;
                        }
                        if ((!needsResupply())) {
                            MainActivity.transportState = 2;
                            MainActivity.transportCalled = false;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 96));
                            MainActivity.simulationActive = false;
                            MainActivity.timeScale = 1;
                        }
                    }
                }
                // Deeper than 2 the own position report, scanRadio and scanRadar stop. Deeper than 8
                // scanSight stops as well. The other updates run at any depth.
                if (boat.depth <= 2.0f) {
                    reportOwnPosition(boat);
                }
                deadReckonContacts(boat);
                if (boat.depth <= 2.0f) {
                    scanRadio(boat);
                }
                scanHydrophones(boat);
                if (boat.depth <= 2.0f) {
                    scanRadar(boat);
                }
                scanSonar(boat);
                if (boat.depth <= 8.0f) {
                    scanSight(boat);
                }
                updateTargets(boat);
                boat.aiState = 0x1B;
            }
            case 0x1B -> {
                // An engaged autopilot skips the searches and restarts the cycle.
                if (Autopilot.isEngaged(boat)) {
                    boat.aiState = 0x00;
                } else {
                    boat.aiState = 0x1E;
                }
            }
            case 0x1E -> {
                // approachAborted blocks the move to 0x23 when the approach has already reset the
                // state to 0.
                boolean approachAborted = false;
                // A contact within 50 of another, neutral or unknown side, of type 0, 1 or 3 and
                // other than the player's boat, skips the approach for this cycle. The state still
                // moves on.
                if (findTarget(boat, 50.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, false, true, false, false) == null) {
                    float  stepPerTimeScale;
                    double stepDistance;
                    // Route mode needs both a call and a waypointIndex of 0 or more. The −1 left
                    // after an arrival counts as off route.
                    if (MainActivity.transportCalled & MainActivity.waypointIndex >= 0) {
                        final double remaining = MainActivity.distance(boat.posX, boat.posY, MainActivity.waypointXs[MainActivity.waypointIndex], MainActivity.waypointYs[MainActivity.waypointIndex]);
                        stepPerTimeScale = 0.010277778f / MainActivity.fps;
                        stepDistance = MainActivity.timeScale * stepPerTimeScale;
                        // Each cycle re-aims at the current waypoint, so drift is corrected every
                        // pass.
                        boat.orderedHeading = (int) MainActivity.bearingTo(boat, MainActivity.waypointXs[MainActivity.waypointIndex], MainActivity.waypointYs[MainActivity.waypointIndex]);
                        // The caps run from loosest to tightest and only ever lower timeScale,
                        // so the tightest one that applies wins. Example: remaining 1.0,
                        // fps 25 and timeScale 1000 give 512, then 128, 64 and 32. The
                        // cap of 16 is skipped because 25 is not below 20.
                        if ((remaining < 100.0d) & (MainActivity.timeScale > 512)) {
                            MainActivity.timeScale = 512;
                        }
                        if ((remaining < 10.0d) & (MainActivity.timeScale > 128)) {
                            MainActivity.timeScale = 128;
                        }
                        if (remaining < 10.0d && MainActivity.fps < 40.0f && MainActivity.timeScale > 64) {
                            MainActivity.timeScale = 64;
                        }
                        // Below 2 the caps also depend on fps. At fps 15 with remaining 1, a
                        // timeScale of 100 falls to 64, then 32, then 16.
                        if (remaining < 2.00d) {
                            if (MainActivity.fps < 30.0f && MainActivity.timeScale > 32) {
                                MainActivity.timeScale = 32;
                            }
                            if (MainActivity.fps < 20.0f && MainActivity.timeScale > 16) {
                                MainActivity.timeScale = 16;
                            }
                        }
                        // Below 0.5, two further caps of 8 and 4 apply when fps is below 10 and
                        // below 5.
                        if (remaining < 0.50d) {
                            if (MainActivity.fps < 10.0f && MainActivity.timeScale > 8) {
                                MainActivity.timeScale = 8;
                            }
                            if (MainActivity.fps < 5.0f && MainActivity.timeScale > 4) {
                                MainActivity.timeScale = 4;
                            }
                        }

                        // The ordered speed is set by remaining distance: full speed above 0.25,
                        // half speed up to 0.25, and 1 below 0.05. The last two tiers also zero
                        // burstCount.
                        if (remaining > 0.25d) {
                            boat.orderedSpeed = boat.maxSurfaceSpeed;
                        }
                        if (remaining <= 0.25d) {
                            boat.orderedSpeed = boat.maxSurfaceSpeed / 2;
                            boat.burstCount = 0;
                        }
                        if (remaining < 0.05f) {
                            boat.orderedSpeed = 1;
                            boat.burstCount = 0;
                        }

                        // Depth limits the ordered speed to ±maxSubmergedSpeed. The same clamp is
                        // repeated in each search state.
                        if (boat.depth > 0.0f) {
                            if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                                boat.orderedSpeed = boat.maxSubmergedSpeed;
                            }
                            if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                                boat.orderedSpeed = -boat.maxSubmergedSpeed;
                            }
                        }
                        // Waypoints are used from the highest index down to 0, and index 0 is
                        // handled below. Leaving a waypoint needs the lead boat stopped,
                        // surfaced, on playerRendezvousHeading and within 0.001 of (rendezvousX, rendezvousY). Otherwise the
                        // approach aborts and the boat restarts its cycle.
                        if (MainActivity.waypointIndex > 0 && remaining < stepDistance) {
                            boolean leadEscortStopped = MainActivity.playerBoat.speed == 0.0f;
                            leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading);
                            leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.depth == 0.0f);
                            leadEscortStopped = leadEscortStopped & Math.abs(MainActivity.playerBoat.posX - MainActivity.rendezvousX) < 0.001f & Math.abs(MainActivity.playerBoat.posY - MainActivity.rendezvousY) < 0.001f;
                            leadEscortStopped = leadEscortStopped & (MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading);
                            if (!leadEscortStopped) {
                                boat.speed = 0.0f;
                                boat.orderedSpeed = 0;
                                MainActivity.transportCalled = false;
                                MainActivity.transportState = 2;
                                postAlert(MainActivity.messageLog.addSimpleEvent((short) 112));
                                MainActivity.simulationActive = false;
                                MainActivity.timeScale = 1;
                                boat.aiState = 0x00;
                                approachAborted = true;
                            } else {
                                // The position snap happens only at coarse steps. At a
                                // timeScale of 4 or less the boat keeps its own position and
                                // only re-aims at the next waypoint.
                                if (MainActivity.timeScale > 4) {
                                    boat.posX = MainActivity.waypointXs[MainActivity.waypointIndex];
                                    boat.posY = MainActivity.waypointYs[MainActivity.waypointIndex];
                                    boat.orderedHeading = (int) (boat.heading = MainActivity.playerRendezvousHeading);
                                }
                                // After the snap, the index steps down and the boat re-aims at the
                                // next waypoint in the same call. From index 1 this reaches 0,
                                // which the block below handles.
                                MainActivity.waypointIndex--;
                                boat.orderedHeading = (int) MainActivity.bearingTo(boat, MainActivity.waypointXs[MainActivity.waypointIndex], MainActivity.waypointYs[MainActivity.waypointIndex]);
                            }

                        }
                        if (MainActivity.waypointIndex == 0) {
                            final double  remainingToWaypoint0 = MainActivity.distance(boat.posX, boat.posY, MainActivity.waypointXs[0], MainActivity.waypointYs[0]);
                            // Arrival at waypoint 0 parks the transporter on it with the
                            // rendezvous heading, marks arrival by setting the index to −1, and
                            // posts event 48.
                            if (remainingToWaypoint0 < stepDistance) {
                                boat.speed = 0.0f;
                                boat.orderedSpeed = 0;
                                boat.orderedHeading = (int) (boat.heading = MainActivity.transporterRendezvousHeading);
                                boat.posX = MainActivity.waypointXs[0];
                                boat.posY = MainActivity.waypointYs[0];

                                MainActivity.waypointIndex = -1;
                                MainActivity.transportState = 4;
                                postMessage(MainActivity.messageLog.addSimpleEvent((short) 48));

                                // If the player's boat already sits on the rendezvous point and
                                // heading and no slot is busy, resupply starts at once with event
                                // 64. Unlike the other link tests, this one does not check the
                                // player's speed or depth.
                                if (Math.abs(MainActivity.playerBoat.posX - MainActivity.rendezvousX) < 0.001f && Math.abs(MainActivity.playerBoat.posY - MainActivity.rendezvousY) < 0.001f && MainActivity.playerBoat.heading == MainActivity.playerRendezvousHeading & !hasOrdnance()) {
                                    boat.speed = 0.0f;
                                    boat.orderedSpeed = 0;
                                    boat.orderedHeading = (int) (boat.heading = MainActivity.transporterRendezvousHeading);
                                    boat.posX = MainActivity.waypointXs[0];
                                    boat.posY = MainActivity.waypointYs[0];
                                    MainActivity.transportState = 5;
                                    boat.minuteTimer = 0.0f;
                                    postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                                }
                            }
                        }
                    } else {
                        // When not on a route, the boat follows the lead if autoAim is set and the
                        // lead is more than 25 away. If autoAim holds but the autopilot is engaged,
                        // orderedSpeed is left as it was.
                        final double gap = MainActivity.distance(boat, MainActivity.playerBoat);
                        if (MainActivity.autoAim & gap > 25.0d) {
                            if (!Autopilot.isEngaged(boat)) {
                                boat.orderedHeading = (int) MainActivity.bearing(boat, MainActivity.playerBoat);
                                boat.orderedSpeed = boat.maxSurfaceSpeed;
                            }
                        } else {
                            boat.orderedSpeed = 0;
                        }
                        // burstCount is cleared on every off-route cycle, whether or not the boat
                        // follows the lead.
                        boat.burstCount = 0;
                    }
                }
                if (!approachAborted) {
                    boat.aiState = 0x23;
                }
            }
            case 0x23 -> {
                // State 0x23 only passes through to 0x25.
                boat.aiState = 0x25;
            }
            case 0x25 -> {
                // This search runs only when transportCalled with waypointIndex at least 2; otherwise
                // closestTrack is null and the state moves on. Unlike the later searches, it
                // ignores holdFire.
                MainActivity.Contact closestTrack = MainActivity.transportCalled & (MainActivity.waypointIndex >= 2) ? findTarget(boat, 0.1349892f,
                        true, true, true, true,
                        false, false, true,
                        true, true, true, true, true, true) : null;
                // The transporter turns away at full speed, clamped while submerged, and restarts
                // the route from waypointIndex 4. The waypoint arrays therefore need at least five
                // entries.
                if (closestTrack != null) {
                    boat.orderedHeading = (int) MainActivity.headingAway(boat.heading, closestTrack.bearing);
                    boat.orderedSpeed = boat.maxSurfaceSpeed;
                    if (boat.depth > 0.0f) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    Autopilot.applySteering(boat);
                    MainActivity.waypointIndex = 0x04;
                    boat.aiState = 0;
                } else {
                    boat.aiState = 0x28;
                }
            }
            case 0x28 -> {
                // A waypointIndex of -1 is what arrival at waypoint 0 sets. The two searches differ
                // only in their fifth flag.
                final boolean atDestination = MainActivity.waypointIndex == -1;
                MainActivity.Contact closestTrack = MainActivity.transportCalled | atDestination ? findTarget(boat, 0.5f,
                        true, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true) : findTarget(boat, 0.5f,
                        true, true, true, true,
                        false, false, true,
                        true, true, true, true, true, true);
                // holdFire suppresses this reaction even when a contact has been found.
                if (!MainActivity.holdFire & closestTrack != null) {
                    // Within 0.1 of the lead the heading is kept, but the ordered speed is still
                    // raised.
                    if (MainActivity.distance(MainActivity.playerBoat, boat) >= 0.1f) {
                        boat.orderedHeading = (int) evasionHeading(boat.heading, closestTrack.bearing, closestTrack.speed);
                    }
                    boat.orderedSpeed = boat.maxSurfaceSpeed;
                    if (boat.depth > 0.0f) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    // applySteering runs after the ordered heading and speed are set, so it sees
                    // the clamped speed.
                    Autopilot.applySteering(boat);
                    // waypointIndex is reset to 4 only while transportCalled, so the -1 of an arrival
                    // survives an engagement.
                    if (MainActivity.transportCalled) {
                        MainActivity.waypointIndex = 0x04;
                    }
                    boat.aiState = 0;
                } else {
                    boat.aiState = 0x32;
                }
            }
            case 0x32 -> {
                // The search covers other or unknown sides within 1, excluding the player's boat,
                // for types 0, 1, 3, 4 and 5.
                MainActivity.Contact closestTrack = findTarget(boat, 1.0f,
                        false, true, false, true,
                        true, false, true,
                        true, true, false, true, true, true);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.orderedHeading = (int) evasionHeading(boat.heading, closestTrack.bearing, closestTrack.speed);
                    boat.orderedSpeed = boat.maxSurfaceSpeed;
                    if (boat.depth > 0.0f) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    Autopilot.applySteering(boat);
                    if (MainActivity.transportCalled) {
                        MainActivity.waypointIndex = 0x04;
                    }
                    boat.aiState = 0x00;
                } else {
                    boat.aiState = 0x3C;
                }
            }
            case 0x3C -> {
                // Within 5 the filter is the same except that type 5 is left out. The type test
                // below then lets only types 1 and 3 of those through.
                MainActivity.Contact closestTrack = findTarget(boat, 5.0f,
                        false, true, false, true,
                        true, false, true,
                        true, true, false, true, true, false);
                if (!MainActivity.holdFire & closestTrack != null && (closestTrack.type == 1 | closestTrack.type == 2 | closestTrack.type == 3)) {
                    if (MainActivity.distance(MainActivity.playerBoat, boat) >= 0.1f) {
                        boat.orderedHeading = (int) evasionHeading(boat.heading, closestTrack.bearing, closestTrack.speed);
                    }
                    boat.orderedSpeed = boat.maxSurfaceSpeed;
                    if (boat.depth > 0.0f) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    Autopilot.applySteering(boat);
                    if (MainActivity.transportCalled) {
                        MainActivity.waypointIndex = 0x04;
                    }
                    boat.aiState = 0x00;
                } else {
                    boat.aiState = 0x46;
                }
            }
            case 0x46 -> {
                final boolean atDestination = MainActivity.waypointIndex == -1;
                // When a call is active or the boat has arrived, the own side is excluded.
                // Otherwise every side counts.
                MainActivity.Contact closestTrack = MainActivity.transportCalled | atDestination ? findTarget(boat, 5.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true) : findTarget(boat, 5.0f,
                        true, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.orderedHeading = (int) evasionHeading(boat.heading, closestTrack.bearing, closestTrack.speed);
                    boat.orderedSpeed = boat.maxSurfaceSpeed;
                    if (boat.depth > 0.0f) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    // Unlike its neighbours, this state does not call applySteering.
                    if (MainActivity.transportCalled) {
                        MainActivity.waypointIndex = 0x04;
                    }
                    boat.aiState = 0x00;
                } else {
                    boat.aiState = 0x50;
                }
            }
            case 0x50 -> {
                // The search covers other, neutral and unknown sides within 50, for types 0, 1 and
                // 3, excluding the player's boat.
                MainActivity.Contact closestTrack = findTarget(boat, 50.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, false, true, false, false);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.orderedHeading = (int) evasionHeading(boat.heading, closestTrack.bearing, closestTrack.speed);
                    boat.orderedSpeed = boat.maxSurfaceSpeed;

                    // applySteering runs here before the depth clamp, so it sees the full
                    // maxSurfaceSpeed.
                    Autopilot.applySteering(boat);

                    if ((boat.depth > 0.0f)) {
                        if (boat.orderedSpeed > boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = boat.maxSubmergedSpeed;
                        }
                        if (boat.orderedSpeed < -boat.maxSubmergedSpeed) {
                            boat.orderedSpeed = -boat.maxSubmergedSpeed;
                        }
                    }
                    if (MainActivity.transportCalled) {
                        MainActivity.waypointIndex = 0x04;
                    }
                    boat.aiState = 0x00;
                } else {
                    // The boat follows the lead only when neither engaged nor arrived.
                    // burstCount is cleared either way.
                    final boolean atDestination = MainActivity.waypointIndex == -1;
                    if (!(MainActivity.transportCalled | atDestination)) {
                        final double gap = MainActivity.distance(boat, MainActivity.playerBoat);
                        if ((MainActivity.autoAim & (gap > 25.0d))) {
                            boat.orderedHeading = (int) MainActivity.bearing(boat, MainActivity.playerBoat);
                            boat.orderedSpeed = boat.maxSurfaceSpeed;
                        } else {
                            boat.orderedSpeed = 0;
                        }
                    }
                    boat.burstCount = 0;
                    boat.aiState = 0x00;
                }
            }
            default -> {
                boat.aiState = 0;
            }
        }
    }


	// PROCEDURE FOR DECISION-MAKING
	public final synchronized void updateWarship(final MainActivity.Boat boat)
	{
		float range;
		// The range is chosen the same way as the merchant's. It also sets the chase distance used
		// in state 70.
		if (MainActivity.useAltRange) {
			range = boat.spec.visualRangeOther;
		} else {
			range = boat.spec.visualRange;
		}
		
		float attackRange;
		// attackRange is the smaller of range and bearingCorrection.
		if (range < boat.spec.weaponRange) {
			attackRange = range;
		} else {
			attackRange = boat.spec.weaponRange;
		}
		
		// A boat of subtype 4 waits 30000 ms from waitStartTime before waitingTimeout is set; until
		// then state 20 keeps it from moving on.
		if (boat.subtype == 4 && !boat.waitingTimeout && boat.waitStartTime + 30000L < MainActivity.gameTimeMillis)
		{
			boat.waitingTimeout = true;
		}
		
		switch (boat.aiState)
		{
			case 0:
				// State 0 zeroes stateTimer, and state 10 then waits 5 seconds of scaled time.
				boat.stateTimer = 0;
				boat.aiState = 10;
				break;
			
			case 10:
				if (!tickElapsed(boat, 5.0F)) break;
				boat.aiState = 20;
				break;
			
			case 20:
				// Warships run every sensor: own position report, dead reckoning, radio,
				// hydrophones, radar, sonar and sight, followed by updateTargets.
				reportOwnPosition(boat);
				deadReckonContacts(boat);
				scanRadio(boat);
				scanHydrophones(boat);
				scanRadar(boat);
				scanSonar(boat);
				scanSight(boat);
				updateTargets(boat);
				
				// A subtype 4 boat that is still waiting stays in state 20 and repeats the full
				// scan on each call until waitingTimeout is set.
				if (boat.subtype != 4 || boat.waitingTimeout)
				{
					boat.aiState = 30;
					break;
				}
				break;
			
			case 30:
				// With no contacts, the autopilot takes over and the cycle restarts.
				if (boat.contacts.size() == 0)
				{
					if (!Autopilot.isEngaged(boat)) Autopilot.engage(boat);
					boat.aiState = 0;
				}
				else
				{
					boat.aiState = 40;
					break;
				}
				break;
			
			case 40:
				MainActivity.Contact nearest = findTarget(boat, 0.3F, true, true, true, true, true, false, false, false, true, true, false, true, false);
				
				if (nearest != null)
				{
					boat.orderedHeading = (int) MainActivity.headingAway(boat.heading, nearest.bearing);
					boat.orderedSpeed = boat.maxSurfaceSpeed / 4;
					boat.aiState = 0;
					break;
				}
				else
				{
					boat.aiState = 50;
					break;
				}
			
			case 50:
				if (boat.depth == 0F & attackRange > 0F)
				{
					nearest = findTarget(boat, attackRange, false, true, false, false, false, true, false, true, true, false, false, false, false);
				}
				else
				{
					nearest = null;
				}
				
				if (nearest != null)
				{
					// The !(x > 4F) form matches x <= 4F, except that a NaN depth also
					// passes.
					if (nearest.type == 1 || nearest.type == 0 && !(nearest.depth > 4F) && !(MainActivity.boatById(nearest.targetId).depth > 4F))
					{
						if ((float) MainActivity.distance(boat, MainActivity.playerBoat) <= 2F)
						{
							MainActivity.soundPlayer.playSound(1, MainActivity.soundVolume(boat, 2F, 10F));
						}
						else
						{
							MainActivity.soundPlayer.playSound(2, MainActivity.soundVolume(boat, 20F, 10F));
						}
						
						synchronized (MainActivity.class)
						{
							MainActivity.attack(boat, MainActivity.boatById(nearest.targetId));
						}
					}
				}
				
				boat.aiState = 55;
				break;
			
			case 55:
				if (boat.subtype != 4 || !MainActivity.isDay || boat.heading != boat.orderedHeading || boat.depth != 0F)
				{
					boat.aiState = 60;
					break;
				}
				
				nearest = findTarget(boat, 100F, false, true, false, true, false, true, false, true, false, false, false, false, false);
				
				// Firing clears waitingTimeout and restarts waitStartTime, so in subtype 4
				// fighters from this state are at least 30 s apart.
				if (nearest != null && nearest.type == 0 && boat.aircraftLeft > 0 && boat.aircraftAirborne < 5 && boat.waitingTimeout)
				{
					boat.waitingTimeout = false;
					boat.waitStartTime = MainActivity.gameTimeMillis;
					MainActivity.launchFighter(boat, nearest);
					boat.aiState = 0;
					break;
				}
				
				boat.aiState = 60;
				break;
			
			case 60:
				if (boat.depth == 0F)
				{
					nearest = findTarget(boat, 0.25F, false, true, false, true, false, true, false, true, false, false, false, false, false);
				}
				else
				{
					nearest = null;
				}
				
				if (boat.subtype == 4)
				{
					nearest = null;
				}
				
				if (nearest != null && nearest.type == 0 && nearest.depth >= 8F)
				{
					float contactDepth = nearest.depth;
					
					// Truncates toward zero, e.g. a depth of 12.9 is passed as 12.
					int chargeDepth = (int) contactDepth;
					MainActivity.dropDepthCharge(boat, chargeDepth);
					
					MainActivity.soundPlayer.playSound(4, MainActivity.soundVolume(boat, 0.5F, 250F));
				}
				
				boat.aiState = 65;
				break;
			
			case 65:
				if (boat.inGroup)
				{
					nearest = findTarget(boat, 25F, false, true, false, true, false, true, false, true, true, false, false, false, false);
					if (nearest != null)
					{
						Autopilot.assignGroupTarget(boat, nearest);
					}
				}
				
				boat.aiState = 68;
				break;
			
			case 68:
				if (Autopilot.isEngaged(boat))
				{
					boat.aiState = 0;
					break;
				}
				else
				{
					boat.aiState = 70;
					break;
				}
			
			case 70:
				nearest = findTarget(boat, range, false, true, false, false, false, true, false, true, true, false, false, false, false);
				if (boat.subtype == 4)
				{
					nearest = null;
				}
				if (nearest == null)
				{
					boat.aiState = 80;
					break;
				}
				
				int targetType = nearest.type;
				if (targetType == 0)
				{
					boat.orderedHeading = (int) nearest.bearing;
					boat.orderedSpeed = boat.maxSurfaceSpeed / 4 * 3;
					boat.aiState = 0;
					break;
				}
				
				if (targetType == 1)
				{
					MainActivity.Boat targetBoat = MainActivity.boatById(nearest.targetId);
					if ((float) MainActivity.distance(boat, targetBoat) <= attackRange / 2F)
					{
						boat.orderedSpeed = 0;
					}
					boat.aiState = 0;
					break;
				}
				
				boat.aiState = 80;
				break;
			
			case 80:
				nearest = findTarget(boat, 1F, true, false, true, false, false, true, false, true, true, true, false, false, false);
				if (nearest != null && nearest.type != 5)
				{
					boat.orderedHeading = (int) evasionHeading(boat.heading, nearest.bearing, nearest.speed);
					boat.orderedSpeed = boat.maxSurfaceSpeed / 2;
					boat.aiState = 0;
					break;
				}
				else
				{
					boat.aiState = 83;
					break;
				}
			
			case 83:
				if (boat.inGroup | boat.subtype != 4)
				{
					boat.aiState = 85;
					break;
				}
				
				nearest = findTarget(boat, 9F, false, true, false, true, false, true, false, true, true, false, false, false, false);
				if (nearest != null)
				{
					boat.orderedHeading = (int) evasionHeading(boat.heading, nearest.bearing, nearest.speed);
					boat.orderedSpeed = boat.maxSurfaceSpeed;
					boat.aiState = 0;
					break;
				}
				
				boat.aiState = 85;
				break;
			
			case 85:
				if (boat.inGroup & boat.subtype != 4)
				{
					nearest = findTarget(boat, 10F, false, true, false, true, false, true, false, true, true, false, false, false, false);
					if (nearest != null)
					{
						boat.orderedHeading = (int) nearest.bearing;
						boat.orderedSpeed = boat.maxSurfaceSpeed / 4 * 3;
						boat.aiState = 0;
						break;
					}
				}
				
				boat.aiState = 90;
				break;
			
			case 90:
				if (boat.inGroup)
				{
					boat.aiState = 100;
					break;
				}
				
				nearest = findTarget(boat, 500F, false, true, false, true, false, true, false, true, true, false, false, false, false);
				if (boat.subtype == 4)
				{
					nearest = null;
				}
				
				if (nearest != null)
				{
					// A target whose model exceeds the boat's subtype only restarts the cycle;
					// the heading is left alone.
					if (nearest.type == 1 & nearest.model > boat.subtype)
					{
						boat.aiState = 0;
						break;
					}
					
					if (nearest.type == 1 & attackRange == 0F)
					{
						boat.aiState = 0;
						break;
					}
					
					boat.orderedHeading = (int) nearest.bearing;
					boat.orderedSpeed = boat.maxSurfaceSpeed / 4 * 3;
					boat.aiState = 0;
					break;
				}
				else
				{
					boat.aiState = 100;
					break;
				}
			
			case 100:
				if (boat.inGroup)
				{
					nearest = null;
				}
				else
				{
					nearest = findTarget(boat, 5F, false, true, false, false, false, true, false, true, true, true, false, true, false);
				}
				
				if (nearest == null)
				{
					if (!Autopilot.isEngaged(boat)) Autopilot.engage(boat);
				}
				
				boat.aiState = 0;
				break;
			
			default:
				boat.aiState = 0;
				break;
		}
	}
	
	// MAIN ENGINE
	// -----------
	
	@Override
	public final void run()
	{
		long startTime = System.nanoTime();
		pendingMillis = 0D;
		
		while (running)
		{
			// CALCULATE DELTA TIME
			deltaTime = (System.nanoTime() - startTime) / 1000000000F;
			startTime = System.nanoTime();
			
			// GENERATE OCEAN MAP IF REQUESTED
			if (MainActivity.generateRequested)
			{
				MainActivity.generateRequested = false;
				MainActivity.generating = false;
				
				OceanMap oceanMap = MainActivity.ocean;
				
				MainActivity.mapProgress = 0F;
				
				oceanMap.heightmap.position(0);
				for (int cell = 0; cell < 1002001; ++cell)
				{
					oceanMap.heightmap.put((byte) -25);
				}
				oceanMap.heightmap.position(0);
				
				oceanMap.atolls.clear();
				oceanMap.reefs.clear();
				
				for (int i = 0; i < 50; ++i)
				{
					int x = oceanMap.random.nextInt(1001) - 500;
					int y = oceanMap.random.nextInt(1001) - 500;
					oceanMap.setPoint(x, y, (byte) -10);
					oceanMap.fillRadius(x, y, 100, (byte) -10);
					
					++MainActivity.mapProgress;
				}
				
				for (int i = 0; i < 10; ++i)
				{
					OceanMap.Atoll newAtoll = new OceanMap.Atoll();
					int x = oceanMap.random.nextInt(1001) - 500;
					int y = oceanMap.random.nextInt(1001) - 500;
					newAtoll.x = x;
					newAtoll.y = y;
					
					oceanMap.setPoint(x, y, (byte) 100);
					oceanMap.fillRadius(x, y, 100, (byte) 100);
					
					for (int j = 0; j < 3; ++j)
					{
						OceanMap.Rock newRock = new OceanMap.Rock();
						x = oceanMap.random.nextInt(201) - 100;
						y = oceanMap.random.nextInt(201) - 100;
						int worldX = x + newAtoll.x;
						int worldY = y + newAtoll.y;
						
						oceanMap.setPoint(worldX, worldY, (byte) 75);
						oceanMap.fillRadius(worldX, worldY, 50, (byte) 75);
						oceanMap.setPixel(worldX, worldY, (byte) 50);
						oceanMap.setPixel(worldX, worldY, (byte) 25);
						
						newAtoll.rocks.add(newRock);
					}
					
					oceanMap.atolls.add(newAtoll);
					MainActivity.mapProgress += 2F;
				}
				
				for (int i = 0; i < 25; ++i)
				{
					OceanMap.Reef newReef = new OceanMap.Reef();
					int x = oceanMap.random.nextInt(1001) - 500;
					int y = oceanMap.random.nextInt(1001) - 500;
					newReef.x = x;
					newReef.y = y;
					
					oceanMap.setPoint(x, y, (byte) -100);
					oceanMap.fillRadius(x, y, 100, (byte) -100);
					
					for (int j = 0; j < 10; ++j)
					{
						OceanMap.Pebble newPebble = new OceanMap.Pebble();
						x = oceanMap.random.nextInt(201) - 100;
						y = oceanMap.random.nextInt(201) - 100;
						int worldX = x + newReef.x;
						int worldY = y + newReef.y;
						
						oceanMap.setPoint(worldX, worldY, (byte) -50);
						oceanMap.fillRadius(worldX, worldY, 50, (byte) -50);
						
						newReef.pebbles.add(newPebble);
					}
					
					oceanMap.reefs.add(newReef);
					
					++MainActivity.mapProgress;
				}
				
				for (int cell = 0; cell < 1002001; ++cell)
				{
					oceanMap.heightmap.position(cell);
					
					byte current = oceanMap.heightmap.get();
					current += (byte) (oceanMap.random.nextInt(11) - 5);
					
					if (current > 100) current = 100;
					if (current < -100) current = -100;
					
					oceanMap.heightmap.position(cell);
					oceanMap.heightmap.put(current);
					
					if (cell == 200000) MainActivity.mapProgress += 1F;
					if (cell == 400000) MainActivity.mapProgress += 1F;
					if (cell == 600000) MainActivity.mapProgress += 1F;
					if (cell == 800000) MainActivity.mapProgress += 1F;
				}
				
				++MainActivity.mapProgress;
				
				SaveGame.saveTerrain(false);
				
				oceanMap.dirty = true;
				oceanMap.rebuildPending = true;
				MainActivity.mapReady = true;
				MainActivity.generating = true;
			}
			
			// CALCULATE FRAMES PER SECOND
			MainActivity.fps = 1.0F / deltaTime;
			
			// CALCULATE AMBIENT LIGHT
			int calHours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
			float calSeconds = MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
			if (calSeconds != lightSeconds)
			{
				lightSeconds = calSeconds;
				
				MainActivity.isDusk = MainActivity.isDawn = MainActivity.isDay = MainActivity.isNight = false;
				if (calHours < 5)
				{
					MainActivity.isNight = true;
					
					UnitTable.interpolate(calSeconds);
					
					MainActivity.ambientR = 0.95F;
					MainActivity.ambientG = 0.30F;
					MainActivity.ambientB = 0.375F;
				}
				
				if (calHours >= 5 & calHours < 6)
				{
					MainActivity.isDawn = true;
					
					MainActivity.skyRed = Math.round(calSeconds * 0.031111112F + 68F);
					MainActivity.skyGreen = Math.round(calSeconds * 0.036666665F + 68F);
					MainActivity.skyBlue = Math.round(calSeconds * 0.051944446F + 68F);
					
					UnitTable.interpolate(calSeconds);
					
					MainActivity.ambientR = calSeconds * 6.944446E-5F + 0.95F;
					MainActivity.ambientG = calSeconds * 8.333334E-5F + 0.3F;
					MainActivity.ambientB = calSeconds * 3.4722223E-5F + 0.375F;
				}
				
				if (calHours >= 6 & calHours < 18)
				{
					MainActivity.isDay = true;
					
					UnitTable.interpolate(calSeconds);
					
					int dayHours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
					if (calHours < 12)
					{
						dayHours -= 6;
						float daySeconds = dayHours * 3600F + MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
						
						MainActivity.ambientR = daySeconds * 3.7037036E-5F + 1.2F;
						MainActivity.ambientG = daySeconds * 1.8518518E-5F + 0.6F;
						MainActivity.ambientB = daySeconds * 2.3148148E-5F + 0.5F;
					}
					else
					{
						dayHours -= 12;
						float daySeconds = dayHours * 3600F + MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
						
						MainActivity.ambientR = 2.0F - daySeconds * 3.7037036E-5F;
						MainActivity.ambientG = 1.0F - daySeconds * 1.8518518E-5F;
						MainActivity.ambientB = 1.0F - daySeconds * 2.3148148E-5F;
					}
				}
				
				if (calHours >= 18 & calHours < 19)
				{
					MainActivity.isDusk = true;
					
					MainActivity.skyRed = Math.round(180F - calSeconds * 0.031111112F);
					MainActivity.skyGreen = Math.round(200F - calSeconds * 0.036666665F);
					MainActivity.skyBlue = Math.round(255F - calSeconds * 0.051944446F);
					
					UnitTable.interpolate(calSeconds);
					
					MainActivity.ambientR = 1.2F - calSeconds * 6.944446E-5F;
					MainActivity.ambientG = 0.6F - calSeconds * 8.333334E-5F;
					MainActivity.ambientB = 0.5F - calSeconds * 3.4722223E-5F;
				}
				
				if (calHours >= 19)
				{
					MainActivity.isNight = true;
					
					UnitTable.interpolate(calSeconds);
					
					MainActivity.ambientR = 0.95F;
					MainActivity.ambientG = 0.3F;
					MainActivity.ambientB = 0.375F;
				}
			}
			
			// SIMULATION BRANCH
			// -----------------
			
			MainActivity.speedOver100 = MainActivity.speedOver75 = false;
			updateSpawns();
			
			if (!MainActivity.gameOver & MainActivity.clockEnabled)
			{
				int second = MainActivity.calendar.get(Calendar.SECOND);
				if (second != lastSecond)
				{
					lastSecond = second;
					final int minutes = MainActivity.calendar.get(Calendar.MINUTE);
					final int hours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
					clockAngle = ((minutes * 60 + second) + (hours * 3600)) * 360F / 86400F;
				}
				
				if (MainActivity.displayDirty) MainActivity.refreshDisplay(false);
				writeFrameBuffers();
			}
			
			if (MainActivity.simulationActive & !MainActivity.gameOver)
			{
				deltaTime *= MainActivity.timeScale;
				if (deltaTime > 0.75F) MainActivity.speedOver75 = true;
				if (deltaTime > 1.0F) MainActivity.speedOver100 = true;
				
				pendingMillis += deltaTime * 1000D;
				
				if (pendingMillis >= 1D)
				{
					wholeMillis = (int) Math.floor(pendingMillis);
					pendingMillis -= wholeMillis;
					
					MainActivity.calendar.add(Calendar.MILLISECOND, wholeMillis);
					MainActivity.gameTimeMillis = MainActivity.calendar.getTimeInMillis();
				}
				
				if (MainActivity.missionActive)
				{
					if (MainActivity.missionResult == -1)
					{
						MainActivity.messageLog.addSimpleEvent((short) 241);
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						
						MainActivity.simulationActive = false;
						MainActivity.gameOver = true;
					}
					
					if (MainActivity.missionResult == 1)
					{
						MainActivity.messageLog.addSimpleEvent((short) 240);
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						
						MainActivity.simulationActive = false;
						MainActivity.gameOver = true;
					}
				}
				
				// UPDATE SIMULATION
				update();
				if (MainActivity.displayDirty) MainActivity.refreshDisplay(false);
				
				writeFrameBuffers();
				// Skips the timer reset, so the next delta includes the whole simulated frame.
				// The 1 ms rest keeps the pace near the frame rates the per-frame steps are made
				// for (the transporter's arrival window is one frame's run), on a fast host too.
				try
				{
					Thread.sleep(1L);
				}
				catch (InterruptedException ignored)
				{
				}
				continue;
			}
			
			try
			{
				Thread.sleep(25L);
			}
			catch (InterruptedException e)
			{
			}
			
			startTime = System.nanoTime();
		}
	}
	
	
	// ACTIONS
	// -------
	
	public static void checkOceanFloor()
	{
		OceanMap om = MainActivity.ocean;
		// heightAt is negated, so depth grows downward; subtracting the boat's depth leaves the
		// clearance under it, e.g. a floor at 25 with the boat at depth 6 gives 19 and warns.
		float depth = -om.heightAt((float) MainActivity.playerBoat.posX, (float) MainActivity.playerBoat.posY);
		float predictedDepth = depth - MainActivity.playerBoat.depth;
		
		if (MainActivity.nearFloorWarned)
		{
			// reset flag
			if (predictedDepth >= 20F)
			{
				MainActivity.nearFloorWarned = false;
			}
		}
		else if (predictedDepth < 20F)
		{
			// trigger alerts
			MainActivity.nearFloorWarned = true;
			MainActivity.simulationActive = false;
			MainActivity.timeScale = 1;
			
			final String alertMsg = "WARNING : You are near the ocean floor !!";
			
			postAlert(alertMsg); // SHOW ALERT MESSAGE
		}
	}
	
	public static void checkResourceWarnings()
	{
		if (MainActivity.playerBoat.hullPercent >= 50F) MainActivity.warnHealth50 = false;
		if (MainActivity.playerBoat.air >= 50F) MainActivity.warnOxygen50 = false;
		if (MainActivity.playerBoat.battery >= 50F) MainActivity.warnBattery50 = false;
		if (MainActivity.playerBoat.fuel >= 50F) MainActivity.warnFuel50 = false;
		
		if (MainActivity.playerBoat.hullPercent >= 25F) MainActivity.warnHealth25 = false;
		if (MainActivity.playerBoat.air >= 25F) MainActivity.warnOxygen25 = false;
		if (MainActivity.playerBoat.battery >= 25F) MainActivity.warnBattery25 = false;
		if (MainActivity.playerBoat.fuel >= 25F) MainActivity.warnFuel25 = false;
		
		if (MainActivity.playerBoat.hullPercent >= 5F) MainActivity.warnHealth5 = false;
		if (MainActivity.playerBoat.air >= 5F) MainActivity.warnOxygen5 = false;
		if (MainActivity.playerBoat.battery >= 5F) MainActivity.warnBattery5 = false;
		if (MainActivity.playerBoat.fuel >= 5F) MainActivity.warnFuel5 = false;
		
		MainActivity.warnHealth50 = warnIfBelow(MainActivity.playerBoat.hullPercent, 50F, MainActivity.warnHealth50, "health", "50%");
		MainActivity.warnOxygen50 = warnIfBelow(MainActivity.playerBoat.air, 50F, MainActivity.warnOxygen50, "oxygen reserve", "50%");
		MainActivity.warnBattery50 = warnIfBelow(MainActivity.playerBoat.battery, 50F, MainActivity.warnBattery50, "battery value", "50%");
		MainActivity.warnFuel50 = warnIfBelow(MainActivity.playerBoat.fuel, 50F, MainActivity.warnFuel50, "fuel reserve", "50%");
		
		MainActivity.warnHealth25 = warnIfBelow(MainActivity.playerBoat.hullPercent, 25F, MainActivity.warnHealth25, "health", "25%");
		MainActivity.warnOxygen25 = warnIfBelow(MainActivity.playerBoat.air, 25F, MainActivity.warnOxygen25, "oxygen reserve", "25%");
		MainActivity.warnBattery25 = warnIfBelow(MainActivity.playerBoat.battery, 25F, MainActivity.warnBattery25, "battery value", "25%");
		MainActivity.warnFuel25 = warnIfBelow(MainActivity.playerBoat.fuel, 25F, MainActivity.warnFuel25, "fuel reserve", "25%");
		
		MainActivity.warnHealth5 = warnIfBelow(MainActivity.playerBoat.hullPercent, 5F, MainActivity.warnHealth5, "health", "5%");
		MainActivity.warnOxygen5 = warnIfBelow(MainActivity.playerBoat.air, 5F, MainActivity.warnOxygen5, "oxygen reserve", "5%");
		MainActivity.warnBattery5 = warnIfBelow(MainActivity.playerBoat.battery, 5F, MainActivity.warnBattery5, "battery value", "5%");
		MainActivity.warnFuel5 = warnIfBelow(MainActivity.playerBoat.fuel, 5F, MainActivity.warnFuel5, "fuel reserve", "5%");
	}
	
	public static boolean warnIfBelow(float value, float threshold, boolean alreadyWarned, String resource, String pct)
	{
		if (alreadyWarned) return alreadyWarned;
		if (value >= threshold) return alreadyWarned;
		
		MainActivity.simulationActive = false;
		MainActivity.timeScale = 1;
		final String alertMsg = "WARNING : Your " + resource + " now is below " + pct;
		
		postAlert(alertMsg);
		return true;
	}
	
	public static void postMessage(final String msg)
	{
		final Message message = new Message();
		message.what = 1;
		message.obj = msg;
		MainActivity.uiHandler.sendMessage(message);
	}
	
	public static void postAlert(final String msg)
	{
		final Message message = new Message();
		message.what = 2;
		message.obj = msg;
		MainActivity.uiHandler.sendMessage(message);
	}

        /**
         * This is the radar roll used by scanRadar: range factor times size factor times
         * aspect factor, as a percent. A distance of 2 with visualRange 8 gives 0.75, and a
         * full-size target seen beam-on then scores 75.
         */
        public final synchronized boolean rollRadarDetection(MainActivity.Boat observer, MainActivity.Boat target) {
            double distance = MainActivity.distance(observer, target);
            float perc = (float) distance / observer.spec.visualRange;
            perc = 1 - perc;

            float chance1 = 0;
            float chance2 = 0;
            float chance3 = 0;
            float totalchance = 0;

            if (perc>1) perc=1;
            if (perc<0) perc=0;

            // Zeroing radarChance before each early return stops the player's displayed odds from
            // keeping a figure from an earlier roll.
            if (perc==0){
                if (target == MainActivity.playerBoat) observer.radarChance=0;
                return false;}
            chance1 = perc;

            if (target.spec.sizeClass==0)chance2 = (float) 0.5;else
                chance2 = 1;
            if (target.kind==3) chance2 = 2;

            if (target.kind==0 & target.depth==8 & target.periscopeUp) chance2 = (float) 0.025;


            float angle = Math.abs(MainActivity.bearing(observer,target)-target.heading);
            if (angle>=360) angle=angle-360;
            if (angle>=180) angle=angle-180;

            if (angle>90) angle=180 - angle;

            angle += 10; chance3 = angle; chance3 = chance3 /100;
            if (chance3>1) chance3 =1;
            if (chance3<=0) chance3 =0;

            if (chance3==0){
                if (target == MainActivity.playerBoat) observer.radarChance=0;
                return false;}

            totalchance = chance1 * chance2 * chance3;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;

            if (target == MainActivity.playerBoat) observer.radarChance=totalchance;

            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        public final synchronized void expireSightings() {
            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat boat = MainActivity.boats.get(i);
                if (boat.side0Spotted)
                    if (MainActivity.gameTimeMillis - boat.side0SpotTime > MainActivity.sightingTimeout) boat.side0Spotted = false;
                if (boat.side1Spotted)
                    if (MainActivity.gameTimeMillis - boat.side1SpotTime > MainActivity.sightingTimeout) boat.side1Spotted = false;
            }
        }

        public final synchronized void reportOwnPosition(MainActivity.Boat boat) {
            if (boat.hullPercent <= 0) return;
            if (boat.depth > 0) return;

            // a surfaced boat reveals itself to its own side
            if (boat.side == 0) {
                boat.side0Spotted = true;
                boat.side0SelfReport = true;
                boat.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                boat.side0SpotterId = boat.id;
                boat.side0Longitude = boat.posX;
                boat.side0Latitude = boat.posY;
                boat.side0Speed = boat.speed;
                boat.side0Heading = boat.heading;
                boat.side0Depth = boat.depth;
            } else if (boat.side == 1) {
                boat.side1Spotted = true;
                boat.side1SelfReport = true;
                boat.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                boat.side1SpotterId = boat.id;
                boat.side1Longitude = boat.posX;
                boat.side1Latitude = boat.posY;
                boat.side1Speed = boat.speed;
                boat.side1Heading = boat.heading;
                boat.side1Depth = boat.depth;
            }
        }

        /**
         * This is the sonar roll: five factors multiplied and scaled to a percent. Any factor
         * that reaches zero returns false at once.
         */
        public final synchronized boolean rollSonarDetection(MainActivity.Boat observer, MainActivity.Boat target) {
            float vr = observer.spec.sensorRange;
            float hr = observer.spec.sensorDepthRange;

            double distance = MainActivity.distance(observer, target);
            float Height = (float) Math.abs(observer.depth-target.depth);

            float chance1 = 0;
            float chance2 = 0;
            float chance3 = 0;
            float chance4 = 0;
            float chance5 = 0;
            float totalchance = 0;

            // The first factor falls linearly with distance. At 3 with sensorRange 4 it is 0.25,
            // and at or beyond the range it clamps to 0 and the roll fails.
            chance1 = (float) distance; chance1 /= vr; chance1 = 1 - chance1;
            if (chance1>1) chance1=1;
            if (chance1<0) chance1=0;

            if (observer == MainActivity.playerBoat & target.kind == 4) chance1 = 1;

            if (chance1==0){
                if (target == MainActivity.playerBoat) observer.sonarChance = 0;
                return false;
            }

            float perperc = vr /4;
            float perv = perperc;
            float perc = (float) distance;

            // This is a minimum-range ramp: zero inside 0.075, linear up to a quarter of
            // sensorRange, and full beyond that. With sensorRange 4, perv is 1, and a distance of
            // 0.5 gives (0.5-0.075)/(1-0.075), about 0.46.
            if (perc>perv) chance2 = 1; else
                if (perc<0.075f) chance2 = 0;else
            {chance2 = perc-0.075f; chance2 /= (perv-0.075f);}
            if (chance2>1) chance2=1;
            if (chance2<0) chance2=0;

            if (observer == MainActivity.playerBoat & target.kind == 4) chance2 = 1;

            if (chance2==0){
                if (target == MainActivity.playerBoat) observer.sonarChance = 0;
                return false;
            }

            // The same falloff applies over the depth gap: a gap of 20 with sensorDepthRange 40
            // gives 0.5.
            chance3 = Height; chance3 = chance3 /hr; chance3 = 1 - chance3;
            if (chance3>1) chance3 =1;
            if (chance3<0) chance3 =0;

            if (observer == MainActivity.playerBoat & target.kind == 4) chance3 = 1;

            if (observer.depth==0 & target.depth==0) chance3 =0;

            if (chance3==0){
                if (target == MainActivity.playerBoat) observer.sonarChance = 0;
                return false;
            }

            if (target.spec.sizeClass==0)chance4 = (float) 0.5;else
                chance4 = 1;

            if (observer != MainActivity.playerBoat & target.kind == 4) chance4 = (float) 0.1;

            // This uses the same aspect folding as rollRadarDetection, so beam-on scores 1.0 and end-on
            // scores 0.1.
            float angle = Math.abs(MainActivity.bearing(observer,target)-target.heading);
            if (angle>=360) angle=angle-360;
            if (angle>=180) angle=angle-180;


            if (angle>90) angle=180 - angle;

            angle += 10; chance5 = angle; chance5 = chance5 /100;
            if (chance5>1) chance5 =1;
            if (chance5<=0) chance5 =0;

            if (observer == MainActivity.playerBoat & target.kind == 4) chance5 =1;

            if (chance5==0){
                if (target == MainActivity.playerBoat) observer.sonarChance = 0;
                return false;
            }

            totalchance = chance1 * chance2 * chance3 * chance4 * chance5;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;
            if (target == MainActivity.playerBoat) observer.sonarChance = totalchance;

            // the player never misses type 4 and 5 targets, nor anything within 0.5
            if (observer == MainActivity.playerBoat & (target.kind == 5 | target.kind == 4)) totalchance=100;
            if (observer == MainActivity.playerBoat & (float) distance <= 0.5) totalchance=100;

            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        public final synchronized void deadReckonContacts(MainActivity.Boat boat) {
            // At gameTimeMillis 0 the contacts are left where they were last set.
            if (MainActivity.gameTimeMillis == 0) return;

            // dead-reckon every contact from its last fix
            for (int i = 0; i < boat.contacts.size(); i++) {
                MainActivity.Contact Temp = boat.contacts.get(i);
                long elapsed = MainActivity.gameTimeMillis - Temp.lastSeen;
                Temp.posX = MainActivity.deadReckonCoordinate(true, Temp.fixLongitude, Temp.speed, Temp.heading, elapsed);
                Temp.posY = MainActivity.deadReckonCoordinate(false, Temp.fixLatitude, Temp.speed, Temp.heading, elapsed);
            }
        }

        /**
         * This sight roll works against a range supplied by the caller, using only the range and
         * size factors with no aspect factor.
         */
        public final synchronized boolean rollSightDetection(MainActivity.Boat observer, MainActivity.Boat target, float range) {
            double distance = MainActivity.distance(observer, target);
            float perc = (float) distance / range;
            perc = 1 - perc;

            float chance1 = 0;
            float chance2 = 0;
            float totalchance = 0;

            if (perc>1) perc=1;
            if (perc<0) perc=0;

            if (perc==0){
                if (target == MainActivity.playerBoat) observer.sightChance=0;
                return false;}
            chance1 = perc;

            if (target.spec.sizeClass==0)chance2 = (float) 0.5;else
                chance2 = 1;

            if (target.kind==0 & target.depth==8 & target.periscopeUp & MainActivity.lowVisibility) chance2 = (float) 0.005;

            if (observer != MainActivity.playerBoat & target.kind == 4) chance2 = (float) 0.05;

            totalchance = chance1 * chance2;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;
            if (target == MainActivity.playerBoat) observer.sightChance=totalchance;

            // the player never misses type 4 and 5 targets
            if (observer == MainActivity.playerBoat & (target.kind == 5 | target.kind == 4) ) totalchance = 100;

            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        public final synchronized void scanHydrophones(MainActivity.Boat observer)
        {
            // Scan for other boats and populate observer.contacts with what is found
            if (observer.hullPercent <= 0) return;

            float hearingRange = observer.spec.hearingRange;
            if (hearingRange == 0) return;

            // Speed shrinks both scan ranges linearly. A hearingRange of 10 at speed 5 of maxSpeed
            // 10 gives 5, and at full speed both ranges reach 0.
            float speedRatio = Math.abs(observer.speed) / observer.spec.maxSpeed; // 0 at rest, 1 at full speed
            float range = hearingRange - (speedRatio * hearingRange);
            float fullDepthRange = observer.spec.hearingDepthRange;
            float depthRange = fullDepthRange - (Math.abs(observer.speed) / observer.spec.maxSpeed) * fullDepthRange;

            // The reset comes before the type and depth checks, so a boat that returns early is
            // left with hydrophoneChance 0.
            observer.hydrophoneChance = 0;
            if (observer.kind == 1 | observer.kind==2) {
                if (observer.depth > 5) return;
            } else if (observer.kind == 3) {
                if (observer.depth > 0) return;
            }

            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat target = MainActivity.boats.get(i);
                if (target != observer) // avoid self first
                    if (target.destroyed == false) // boat not sunk
                    {
                        if (!(target.depth < 0)) {
                            float distance = (float) MainActivity.distance(observer, target);
                            float depthGap = Math.abs(observer.depth - target.depth);
                            int contactIndex = -1;
                            for (int y = 0; y < observer.contacts.size(); y++) {
                                MainActivity.Contact contact = observer.contacts.get(y);
                                if (contact.targetId == target.id) {
                                    contactIndex = y;
                                    break;
                                }
                            }
                            if (Float.compare(distance, range) > 0) {
                                if (target == MainActivity.playerBoat) observer.hydrophoneChance = 0;
                            } else
                            if (Float.compare(depthGap, depthRange) > 0) {
                                if (target == MainActivity.playerBoat) observer.hydrophoneChance = 0;
                            } else // boat is in range, now roll to see if it is detected
                                if (rollHydrophoneDetection(observer, target))
                                {
                                    MainActivity.Contact contact;
                                    boolean newContact = false;
                                    if (contactIndex == -1) // new contact
                                    {
                                        contact = new MainActivity.Contact();
                                        contact.targetId = target.id;
                                        contact.type = target.kind;
                                        contact.model = target.subtype;
                                        if (contact.type == 5 | contact.type == 4)
                                            contact.side = target.side;
                                        newContact = true;
                                    } else // known contact
                                        contact = observer.contacts.get(contactIndex);
                                    contact.posX = target.posX;
                                    contact.posY = target.posY;
                                    contact.speed = target.speed;
                                    contact.heading = target.heading;
                                    contact.depth = target.depth;
                                    contact.lastSeen = MainActivity.calendar.getTimeInMillis();
                                    contact.detected = true;
                                    contact.lost = false;
                                    contact.stale = false;
                                    contact.sensorContact = true;
                                    contact.relayed = false;
                                    contact.visualContact = false;
                                    contact.relativeBearing = MainActivity.relativeBearing(observer, target);
                                    contact.bearing = MainActivity.bearing(observer, target);
                                    // blur the readings, keeping the bounds of each estimate
                                    if (MainActivity.fuzzyContacts) {
                                        distance = (float) MainActivity.fuzzDistance(distance);
                                        contact.distanceLow = MainActivity.fuzzLow;
                                        contact.distanceHigh = MainActivity.fuzzHigh;
                                        contact.bearing = (float) MainActivity.fuzz(contact.bearing, 2, true);
                                        contact.bearingLow = MainActivity.fuzzLow;
                                        contact.bearingHigh = MainActivity.fuzzHigh;
                                        contact.relativeBearing = (float) MainActivity.fuzz(contact.relativeBearing, 2, true);
                                        // Heading is blurred relative to the already blurred true
                                        // bearing. It and its bounds are then shifted back by
                                        // adding bearing and wrapped once into [0, 360), so a
                                        // bound of 30 with bearing 350 becomes 20.
                                        contact.heading = (float) MainActivity.fuzz(contact.heading - contact.bearing, 45, true);
                                        contact.headingLow = MainActivity.fuzzLow + contact.bearing;
                                        contact.headingHigh = MainActivity.fuzzHigh + contact.bearing;
                                        if (contact.headingLow >= 360)
                                            contact.headingLow = contact.headingLow - 360;
                                        if (contact.headingLow < 0)
                                            contact.headingLow = contact.headingLow + 360;
                                        if (contact.headingHigh >= 360)
                                            contact.headingHigh = contact.headingHigh - 360;
                                        if (contact.headingHigh < 0)
                                            contact.headingHigh = contact.headingHigh + 360;
                                        contact.heading = contact.heading + contact.bearing;
                                        if (contact.heading >= 360)
                                            contact.heading = contact.heading - 360;
                                        if (contact.heading < 0)
                                            contact.heading = contact.heading + 360;
                                        contact.speed = (float) MainActivity.fuzz(contact.speed, 5, false);
                                        contact.speedLow = MainActivity.fuzzLow;
                                        contact.speedHigh = MainActivity.fuzzHigh;
                                        contact.depth = (float) MainActivity.fuzz(contact.depth, 50, false);
                                        contact.depthLow = MainActivity.fuzzLow;
                                        contact.depthHigh = MainActivity.fuzzHigh;
                                        contact.posX = MainActivity.projectCoordinate(true, observer.posX, 0, contact.bearing, distance);
                                        contact.posY = MainActivity.projectCoordinate(false, observer.posY, 0, contact.bearing, distance);
                                    }
                                    contact.speedPerSecond = contact.speed / 3600;
                                    contact.headingRadians = (float) Math.toRadians(contact.heading - 90);
                                    // The fix is the base that deadReckonContacts projects
                                    // from.
                                    contact.fixLongitude = (float) contact.posX;
                                    contact.fixLatitude = (float) contact.posY; // rounds lon and lat
                                    if (newContact == false)
                                        contact.distanceChange = contact.distance - distance; // positive while closing
                                    contact.distance = distance;

                                    // share the sighting with the observer's side
                                    if (observer.depth <= 0) {
                                        if (observer.side == 0) {
                                            target.side0Spotted = true;
                                            target.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                                            target.side0SpotterId = observer.id;
                                            target.side0Longitude = contact.posX;
                                            target.side0Latitude = contact.posY;
                                            target.side0Speed = contact.speed;
                                            target.side0Heading = contact.heading;
                                            target.side0Depth = contact.depth;
                                        } else if (observer.side == 1) {
                                            target.side1Spotted = true;
                                            target.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                                            target.side1SpotterId = observer.id;
                                            target.side1Longitude = contact.posX;
                                            target.side1Latitude = contact.posY;
                                            target.side1Speed = contact.speed;
                                            target.side1Heading = contact.heading;
                                            target.side1Depth = contact.depth;
                                        }
                                    }

                                    if (newContact)
                                    {
                                        observer.contacts.add(contact);
                                        if (observer == MainActivity.playerBoat)
                                            if ( contact.type <= 3 & contact.type >= 0)
                                            {
                                                postAlert(MainActivity.messageLog.addDetection((short) 48, contact.type, contact.model, (short) 32, contact.bearing, contact.distance));
                                                if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                                                if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                                            }
                                    }
                                }
                        }
                    }
            }
        }

        public final synchronized void scanRadar(MainActivity.Boat observer)
        {
            // Scan for nearby boats at or near the surface and populate observer.contacts with what is found
            if (observer.hullPercent <= 0) return;

            float radarRange = observer.spec.visualRange;
            if (radarRange == 0) return;

            // A type 0 observer deeper than 2 cannot look, and it returns before radarChance is
            // reset.
            if (observer.depth>2 & observer.kind==0) return;

            observer.radarChance = 0;

            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat target = MainActivity.boats.get(i);
                if (target != observer) // avoid self first
                    if (target.destroyed == false) {
                        if (target.kind == 0) {
                            if (target.depth>8 & target.periscopeUp==true ||
                                    target.depth>2 & target.periscopeUp==false) continue;
                        } else
                            if (target.depth>0) continue;

                        float distance = (float) MainActivity.distance(observer, target);
                        int contactIndex = -1;
                        for (int y = 0; y < observer.contacts.size(); y++) {
                            MainActivity.Contact contact = observer.contacts.get(y);
                            if (contact.targetId == target.id) {
                                contactIndex = y;
                                break;
                            }
                        }
                        if (Float.compare(distance, radarRange) > 0) {
                            if (target == MainActivity.playerBoat) observer.radarChance = 0;
                        }
                        else // boat is in range, now roll to see if it is sighted
                            if (rollRadarDetection(observer, target)) {
                                MainActivity.Contact contact;
                                boolean newContact = false;
                                if (contactIndex == -1) // new contact
                                {
                                    contact = new MainActivity.Contact();
                                    contact.targetId = target.id;
                                    contact.type = target.kind;
                                    contact.model = target.subtype;
                                    newContact = true;
                                } else // known contact
                                    contact = observer.contacts.get(contactIndex);
                                contact.posX = target.posX;
                                contact.posY = target.posY;
                                contact.speed = target.speed;
                                contact.heading = target.heading;
                                contact.depth = target.depth;
                                contact.lastSeen = MainActivity.calendar.getTimeInMillis();
                                contact.detected = true;
                                contact.lost = false;
                                contact.stale = false;
                                contact.sensorContact = false;
                                contact.relayed = false;
                                contact.visualContact = true;
                                contact.relativeBearing = MainActivity.relativeBearing(observer, target);
                                contact.bearing = MainActivity.bearing(observer, target);
                                // blur the readings, keeping the bounds of each estimate
                                if (MainActivity.fuzzyContacts) {
                                    // The visual blur is tighter than the sensor blur in
                                    // scanHydrophones, and heading is blurred directly rather than
                                    // relative to the bearing.
                                    distance = (float) MainActivity.fuzz(distance, 0.1, false);
                                    contact.distanceLow = MainActivity.fuzzLow;
                                    contact.distanceHigh = MainActivity.fuzzHigh;
                                    contact.bearing = (float) MainActivity.fuzz(contact.bearing, 2, true);
                                    contact.bearingLow = MainActivity.fuzzLow;
                                    contact.bearingHigh = MainActivity.fuzzHigh;
                                    contact.relativeBearing = (float) MainActivity.fuzz(contact.relativeBearing, 2, true);
                                    contact.heading = (float) MainActivity.fuzz(contact.heading, 2, true);
                                    contact.headingLow = MainActivity.fuzzLow;
                                    contact.headingHigh = MainActivity.fuzzHigh;
                                    contact.speed = (float) MainActivity.fuzz(contact.speed, 1, false);
                                    contact.speedLow = MainActivity.fuzzLow;
                                    contact.speedHigh = MainActivity.fuzzHigh;
                                    contact.depth = (float) MainActivity.fuzz(contact.depth, 5, false);
                                    contact.depthLow = MainActivity.fuzzLow;
                                    contact.depthHigh = MainActivity.fuzzHigh;
                                    contact.posX = MainActivity.projectCoordinate(true, observer.posX, 0, contact.bearing, distance);
                                    contact.posY = MainActivity.projectCoordinate(false, observer.posY, 0, contact.bearing, distance);
                                }
                                contact.speedPerSecond = contact.speed / 3600;
                                contact.headingRadians = (float) Math.toRadians(contact.heading - 90);
                                contact.fixLongitude = (float) contact.posX;
                                contact.fixLatitude = (float) contact.posY; // rounds lon and lat
                                if (newContact == false)
                                    contact.distanceChange = contact.distance - distance; // positive while closing
                                contact.distance = distance;

                                // share the sighting with the observer's side
                                if (observer.depth <= 0) {
                                    if (observer.side == 0) {
                                        target.side0Spotted = true;
                                        target.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                                        target.side0SpotterId = observer.id;
                                        target.side0Longitude = contact.posX;
                                        target.side0Latitude = contact.posY;
                                        target.side0Speed = contact.speed;
                                        target.side0Heading = contact.heading;
                                        target.side0Depth = contact.depth;
                                    } else if (observer.side == 1) {
                                        target.side1Spotted = true;
                                        target.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                                        target.side1SpotterId = observer.id;
                                        target.side1Longitude = contact.posX;
                                        target.side1Latitude = contact.posY;
                                        target.side1Speed = contact.speed;
                                        target.side1Heading = contact.heading;
                                        target.side1Depth = contact.depth;
                                    }
                                }

                                if (newContact)
                                {
                                    observer.contacts.add(contact);
                                    if (observer == MainActivity.playerBoat)
                                        if ( contact.type <= 3 & contact.type >= 0)
                                        {
                                            postAlert(MainActivity.messageLog.addDetection((short) 48, contact.type, contact.model, (short) 48, contact.bearing, contact.distance));
                                            if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                                            if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                                        }
                                }
                            }
                    }
            }
        }

    // Contact handling for the boats: reports passed on by allied spotters and detections made
    // by a boat's own sensor. New contacts of the player's boat are posted as alerts.
    // Takes over the targets that an allied boat of the same side has spotted.
    public final synchronized void scanRadio(MainActivity.Boat observer) {
        float d;
        float relativeBearing;
        float bearing;

        if (observer.hullPercent <= 0.0f) {
            return;
        }
        if (observer.depth > 2.0f) {
            return;
        }
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat target = MainActivity.boats.get(i);
            if (target != observer && !target.destroyed) {
                // id of the boat of our side that spotted the target, -1 if none
                int spotterId;
                if (observer.side != 0) {
                    if (observer.side != 1 || !target.side1Spotted) {
                        continue;
                    }
                    spotterId = target.side1SpotterId;
                    if (spotterId == -1) {
                        continue;
                    }
                } else {
                    if (!target.side0Spotted) {
                        continue;
                    }
                    spotterId = target.side0SpotterId;
                    if (spotterId == -1) {
                        continue;
                    }
                }
                // A missing spotter, or this boat being the spotter itself, skips only this target.
                MainActivity.Boat spotter = MainActivity.boatById(spotterId);
                if (spotter == null) {
                    continue;
                }
                if (spotter == observer) {
                    continue;
                }
                // d is first the distance to the spotter. It is then recomputed to the reported
                // position in realistic mode, or to the target otherwise, and stored as the
                // contact's distance.
                d = (float) MainActivity.distance(observer, spotter);
                MainActivity.Contact contact = null;
                int j = 0;
                while (true) {
                    if (j >= observer.contacts.size()) {
                        break;
                    }
                    MainActivity.Contact candidate = observer.contacts.get(j);
                    if (candidate.targetId != target.id) {
                        j++;
                    } else {
                        contact = candidate;
                        break;
                    }
                }
                // reports are only taken from spotters within 500
                if (Float.compare(d, 500.0f) <= 0.0f || !((observer != MainActivity.playerBoat) | (target != MainActivity.selectedBoat))) {
                    boolean newContact;
                    if (contact != null) {
                        if (observer.side == 0) {
                            if (target.side0SelfReport) {
                                contact.side = target.side;
                            }
                        } else if (observer.side == 1 && target.side1SelfReport) {
                            contact.side = target.side;
                        }
                        newContact = false;
                    } else {
                        contact = new MainActivity.Contact();
                        contact.targetId = target.id;
                        if (observer.side == 0) {
                            if (target.side0SelfReport) {
                                contact.side = target.side;
                            }
                        } else if (observer.side == 1 && target.side1SelfReport) {
                            contact.side = target.side;
                        }
                        contact.type = target.kind;
                        contact.model = target.subtype;
                        newContact = true;
                    }
                    contact.posX = target.posX;
                    contact.posY = target.posY;
                    contact.speed = target.speed;
                    contact.heading = target.heading;
                    contact.depth = target.depth;
                    if (MainActivity.fuzzyContacts) {
                        // use the values reported by the spotter instead of the true ones
                        if (observer.side == 0) {
                            contact.posX = target.side0Longitude;
                            contact.posY = target.side0Latitude;
                            contact.speed = target.side0Speed;
                            contact.heading = target.side0Heading;
                            contact.depth = target.side0Depth;
                        } else if (observer.side == 1) {
                            contact.posX = target.side1Longitude;
                            contact.posY = target.side1Latitude;
                            contact.speed = target.side1Speed;
                            contact.heading = target.side1Heading;
                            contact.depth = target.side1Depth;
                        }
                        d = (float) MainActivity.distance(observer.posX, observer.posY, contact.posX, contact.posY);
                        relativeBearing = MainActivity.relativeBearingToPoint(observer, contact.posX, contact.posY);
                        bearing = MainActivity.bearingTo(observer, contact.posX, contact.posY);
                    } else {
                        d = (float) MainActivity.distance(observer, target);
                        relativeBearing = MainActivity.relativeBearing(observer, target);
                        bearing = MainActivity.bearing(observer, target);
                    }
                    contact.relativeBearing = relativeBearing;
                    contact.bearing = bearing;
                    contact.fixLongitude = (float) contact.posX;
                    contact.fixLatitude = (float) contact.posY;
                    contact.speedPerSecond = contact.speed / 3600.0f;
                    contact.headingRadians = (float) Math.toRadians(contact.heading - 90.0f);
                    contact.lastSeen = MainActivity.calendar.getTimeInMillis();
                    contact.detected = true;
                    contact.lost = false;
                    contact.sensorContact = false;
                    contact.stale = false;
                    contact.relayed = true;
                    contact.visualContact = false;
                    if (!newContact) {
                        contact.distanceChange = contact.distance - d;
                    }
                    contact.distance = d;
                    if (newContact) {
                        observer.contacts.add(contact);
                        if (observer == MainActivity.playerBoat && contact.type >= 0 && contact.type <= 3) {
                            if (contact.side == 0) {
                                postAlert(MainActivity.messageLog.addDetection((short) 0, contact.type, contact.model, (short) 64, contact.bearing, contact.distance));
                            } else if (contact.side == 1) {
                                postAlert(MainActivity.messageLog.addDetection((short) 16, contact.type, contact.model, (short) 64, contact.bearing, contact.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.simulationActive = false;
                                }
                                if (MainActivity.resetSpeedOnContact) {
                                    MainActivity.timeScale = 1;
                                }
                            } else if (contact.side == 2) {
                                postAlert(MainActivity.messageLog.addDetection((short) 32, contact.type, contact.model, (short) 64, contact.bearing, contact.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.simulationActive = false;
                                }
                                if (MainActivity.resetSpeedOnContact) {
                                    MainActivity.timeScale = 1;
                                }
                            } else {
                                postAlert(MainActivity.messageLog.addDetection((short) 48, contact.type, contact.model, (short) 64, contact.bearing, contact.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.simulationActive = false;
                                }
                                if (MainActivity.resetSpeedOnContact) {
                                    MainActivity.timeScale = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Detects the boats within range of this boat's sonar.
    public final synchronized void scanSonar(MainActivity.Boat observer) {
        if (observer.hullPercent <= 0.0f) {
            return;
        }
        float sonarRange = observer.spec.sensorRange;
        float depthRange = observer.spec.sensorDepthRange;
        // A range of 0 means no detection at all. This returns before sonarChance is reset, so
        // the old level stays.
        if (sonarRange == 0.0f) {
            return;
        }
        observer.sonarChance = 0.0f;
        if (observer.kind == 1 || observer.kind == 2) {
            if (observer.depth > 5.0f) {
                return;
            }
        } else if (observer.kind == 3 && observer.depth > 0.0f) {
            return;
        }
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat target = MainActivity.boats.get(i);
            if (target != observer && !target.destroyed && !(target.depth < 0.0f)) {
                float distance = (float) MainActivity.distance(observer, target);
                MainActivity.Contact contact = null;
                int j = 0;
                while (true) {
                    if (j >= observer.contacts.size()) {
                        break;
                    }
                    MainActivity.Contact candidate = observer.contacts.get(j);
                    if (candidate.targetId != target.id) {
                        j++;
                    } else {
                        contact = candidate;
                        break;
                    }
                }
                if (Float.compare(distance, sonarRange) <= 0.0f) {
                    if (Float.compare(Math.abs(observer.depth - target.depth), depthRange) <= 0.0f) {
                        // Detection happens only when rollSonarDetection returns true. A failed roll
                        // leaves any existing contact untouched.
                        if (rollSonarDetection(observer, target)) {
                            boolean newContact = false;
                            if (contact == null) {
                                contact = new MainActivity.Contact();
                                contact.targetId = target.id;
                                contact.type = target.kind;
                                contact.model = target.subtype;
                                if (((contact.type == 5 ? 1 : 0) | (contact.type == 4 ? 1 : 0)) != 0) {
                                    contact.side = target.side;
                                }
                                newContact = true;
                            }
                            contact.posX = target.posX;
                            contact.posY = target.posY;
                            contact.speed = target.speed;
                            contact.heading = target.heading;
                            contact.depth = target.depth;
                            contact.lastSeen = MainActivity.calendar.getTimeInMillis();
                            contact.detected = true;
                            contact.lost = false;
                            contact.sensorContact = true;
                            contact.stale = false;
                            contact.relayed = false;
                            contact.visualContact = false;
                            contact.relativeBearing = MainActivity.relativeBearing(observer, target);
                            contact.bearing = MainActivity.bearing(observer, target);
                            if (MainActivity.fuzzyContacts) {
                                // add measurement noise and keep the noise bounds of each value
                                distance = (float) MainActivity.fuzz(distance, 0.1d, false);
                                // Each noise bound must be read right after its own fuzz call,
                                // since the next call replaces fuzzLow and fuzzHigh. The
                                // bounds of relativeBearing are not kept.
                                contact.distanceLow = MainActivity.fuzzLow;
                                contact.distanceHigh = MainActivity.fuzzHigh;
                                contact.bearing = (float) MainActivity.fuzz(contact.bearing, 2.0d, true);
                                contact.bearingLow = MainActivity.fuzzLow;
                                contact.bearingHigh = MainActivity.fuzzHigh;
                                contact.relativeBearing = (float) MainActivity.fuzz(contact.relativeBearing, 2.0d, true);
                                contact.heading = (float) MainActivity.fuzz(contact.heading, 2.0d, true);
                                contact.headingLow = MainActivity.fuzzLow;
                                contact.headingHigh = MainActivity.fuzzHigh;
                                contact.speed = (float) MainActivity.fuzz(contact.speed, 1.0d, false);
                                contact.speedLow = MainActivity.fuzzLow;
                                contact.speedHigh = MainActivity.fuzzHigh;
                                contact.depth = (float) MainActivity.fuzz(contact.depth, 25.0d, false);
                                contact.depthLow = MainActivity.fuzzLow;
                                contact.depthHigh = MainActivity.fuzzHigh;
                                contact.posX = MainActivity.projectCoordinate(true, observer.posX, 0.0d, contact.bearing, distance);
                                contact.posY = MainActivity.projectCoordinate(false, observer.posY, 0.0d, contact.bearing, distance);
                            }
                            contact.speedPerSecond = contact.speed / 3600.0f;
                            contact.headingRadians = (float) Math.toRadians(contact.heading - 90.0f);
                            contact.fixLongitude = (float) contact.posX;
                            contact.fixLatitude = (float) contact.posY;
                            if (!newContact) {
                                contact.distanceChange = contact.distance - distance;
                            }
                            contact.distance = distance;
                            // a surfaced boat passes the target on to its side
                            if (observer.depth <= 0.0f) {
                                if (observer.side == 0) {
                                    target.side0Spotted = true;
                                    target.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                                    target.side0SpotterId = observer.id;
                                    target.side0Longitude = contact.posX;
                                    target.side0Latitude = contact.posY;
                                    target.side0Speed = contact.speed;
                                    target.side0Heading = contact.heading;
                                    target.side0Depth = contact.depth;
                                } else if (observer.side == 1) {
                                    target.side1Spotted = true;
                                    target.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                                    target.side1SpotterId = observer.id;
                                    target.side1Longitude = contact.posX;
                                    target.side1Latitude = contact.posY;
                                    target.side1Speed = contact.speed;
                                    target.side1Heading = contact.heading;
                                    target.side1Depth = contact.depth;
                                }
                            }
                            if (newContact) {
                                observer.contacts.add(contact);
                                if (observer == MainActivity.playerBoat && ((contact.type == 0) | (contact.type == 1) | (contact.type == 2))) {
                                    postAlert(MainActivity.messageLog.addDetection((short) 48, contact.type, contact.model, (short) 16, contact.bearing, contact.distance));
                                    if (MainActivity.pauseOnContact) {
                                        MainActivity.simulationActive = false;
                                    }
                                    if (MainActivity.resetSpeedOnContact) {
                                        MainActivity.timeScale = 1;
                                    }
                                }
                            }
                            if (target == MainActivity.playerBoat && observer != MainActivity.selectedBoat) {
                                MainActivity.soundPlayer.playSound(0, MainActivity.soundVolume(target, 2.0f, 250.0f));
                            }
                        }
                    } else if (target == MainActivity.playerBoat) {
                        observer.sonarChance = 0.0f;
                    }
                } else if (target == MainActivity.playerBoat) {
                    observer.sonarChance = 0.0f;
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Contact update: detection of every other boat by the given observer's sight
    // -------------------------------------------------------------------------
    public final synchronized void scanSight(MainActivity.Boat observer) {

        // The reset happens before the early-outs, so an observer that detects nothing always ends
        // with sightChance 0.
        observer.sightChance = 0.0f;

        // --- Early-out: ships deeper than 5 and type-3 boats below the surface detect nothing
        if ((observer.kind == 1 || observer.kind == 2) && observer.depth > 5.0f) return;
        if ((observer.kind == 3) && observer.depth > 0.0f)             return;

        for (int j = 0; j < MainActivity.boats.size(); j++) {
            final MainActivity.Boat target = MainActivity.boats.get(j);
            // Stays 0 for this target when its size class matches no table entry
            float range = 0f;

            // --- Skip: self and sunk boats; types 4 and 5 are detected only by the player's boat
            if (target == observer || target.destroyed) continue;
            if ((observer != MainActivity.playerBoat) & (target.kind == 4)) continue;
            if ((observer != MainActivity.playerBoat) & (target.kind == 5)) continue;

            // --- Find existing contact record for the target (null if first acquisition)
            MainActivity.Contact contact = null;
            for (int k = 0; k < observer.contacts.size(); k++) {
                MainActivity.Contact candidate = observer.contacts.get(k);
                if (candidate.targetId == target.id) { contact = candidate; break; }
            }

            float distance = (float) MainActivity.distance(observer, target);

            // --- Determine detection range from the observer's specs and the target's type
            if (!MainActivity.detailedDetection) {
                // Single range regardless of target type
                range = observer.spec.visualRange;

            } else if ((observer.kind == 0) & (observer.depth > 0f)) {
                // Submerged submarine
                switch (target.kind) {
                    default:
                        range = observer.spec.periscopeRangeOther;
                        break;
                    case 0:
                        range = (target.depth != 8.0f) ? observer.spec.periscopeRangeSubmarine
                                : observer.spec.periscopeRangeOther;
                        break;
                    case 1:
                    case 2:
                        // A size class outside 0..2 leaves the range at 0.
                        switch (target.spec.sizeClass) {
                            case 0:
                                range = observer.spec.periscopeRangeShipSize0;
                                break;
                            case 1:
                                range = observer.spec.periscopeRangeShipSize1;
                                break;
                            case 2:
                                range = observer.spec.periscopeRangeShipSize2;
                                break;
                        }
                        break;
                    case 3:
                        // Size class 1 has no entry here, so the range stays 0.
                        switch (target.spec.sizeClass) {
                            case 0:
                                range = observer.spec.periscopeRangeAircraftSize0;
                                break;
                            case 2:
                                range = observer.spec.periscopeRangeAircraftSize2;
                                break;
                        }
                        break;
                    case 4:
                        range = observer.spec.periscopeRangeOther;
                        break;
                }

            } else {
                // Any other observer
                switch (target.kind) {
                    default:
                        range = observer.spec.visualRangeOther;
                        break;
                    case 0:
                        range = (target.depth != 8.0f) ? observer.spec.visualRangeSubmarine : observer.spec.visualRangeOther;
                        break;
                    case 1:
                    case 2:
                        switch (target.spec.sizeClass) {
                            case 0:
                                range = observer.spec.visualRangeShipSize0;
                                break;
                            case 1:
                                range = observer.spec.visualRangeShipSize1;
                                break;
                            case 2:
                                range = observer.spec.visualRangeShipSize2;
                                break;
                        }
                        break;
                    case 3:
                        switch (target.spec.sizeClass) {
                            case 0:
                                range = observer.spec.visualRangeAircraftSize0;
                                break;
                            case 2:
                                range = observer.spec.visualRangeAircraftSize2;
                                break;
                        }
                        break;
                }
            }

            // Derive the detection radii from the range:
            //   halfRange  = close zone (range/2)
            //   outerRange = outer limit (range×3)
            //   midRange   = between range and outer limit
            float halfRange = range / 2f;
            float outerRange = range * 3f;
            float midRange = (range + outerRange) / 2f;

            // --- Out of outer range: no detection
            if (Float.compare(distance, outerRange) > 0) {
                if (target == MainActivity.playerBoat) {
                    observer.sightChance = 0.0f;
                }
                continue;
            }

            // --- Classify the detection zone
            boolean withinHalfRange = Float.compare(distance, halfRange) <= 0;
            boolean withinRange     = Float.compare(distance, range)  <= 0;
            boolean withinMidRange  = Float.compare(distance, midRange) <= 0;

            // --- Targets deeper than 8 are not detected
            if (Float.compare(target.depth, 8.0f) > 0) {
                if (target == MainActivity.playerBoat) {
                    observer.sightChance = 0.0f;
                }
                continue;
            }

            // --- Targets at depth 8 are detected only with periscope detection on and periscope raised
            if (target.depth == 8.0f & (!MainActivity.periscopeDetection | !target.periscopeUp)) {
                if (target == MainActivity.playerBoat) {
                    observer.sightChance = 0.0f;
                }
                continue;
            }

            if (!rollSightDetection(observer, target, outerRange)) continue;

            boolean newContact = false;

            // --- Create a new Contact record on first acquisition
            if (contact == null) {
                contact      = new MainActivity.Contact();
                contact.targetId = target.id;
                contact.type = target.kind;
                contact.model = target.subtype;
                if (!withinRange) contact.side = -1; // side unknown until within range
                newContact = true;
            }

            contact.posX = target.posX;
            contact.posY = target.posY;
            contact.speed = target.speed;
            contact.heading = target.heading;
            contact.depth = target.depth;

            if (withinRange) contact.side = target.side;

            contact.tag = target.tag;
            contact.lastSeen = MainActivity.calendar.getTimeInMillis();
            contact.detected = true;
            contact.visualContact = true;
            contact.lost   = false;
            contact.stale    = false;
            contact.sensorContact = false;
            contact.relayed   = false;
            contact.relativeBearing = MainActivity.relativeBearing(observer, target);
            contact.bearing = MainActivity.bearing(observer, target);

            // --- Estimation errors: the wider the zone, the larger the error.
            //     Each error call leaves its bounds in MainActivity.fuzzLow / fuzzHigh.
            if (MainActivity.fuzzyContacts) {
                // From here on the distance is the estimate, so the projected position,
                // distanceChange and the stored distance all carry the distance error.
                distance = (float) MainActivity.fuzzDistance(distance);

                // Bounds must be copied right after their own call, because the next fuzz
                // call overwrites fuzzLow and fuzzHigh.
                contact.distanceLow   = MainActivity.fuzzLow;
                contact.distanceHigh = MainActivity.fuzzHigh;
                contact.bearing          = (float) (withinHalfRange  ? MainActivity.fuzz(contact.bearing, 0.1, true)
                        : withinRange  ? MainActivity.fuzz(contact.bearing, 0.5, true)
                        : withinMidRange ? MainActivity.fuzz(contact.bearing, 1.0, true)
                        :                  MainActivity.fuzz(contact.bearing, 2.0, true));

                contact.bearingLow   = MainActivity.fuzzLow;
                contact.bearingHigh = MainActivity.fuzzHigh;
                contact.relativeBearing           = (float) (withinHalfRange  ? MainActivity.fuzz(contact.relativeBearing, 0.1, true)
                        : withinRange  ? MainActivity.fuzz(contact.relativeBearing, 0.5, true)
                        : withinMidRange ? MainActivity.fuzz(contact.relativeBearing, 1.0, true)
                        :                  MainActivity.fuzz(contact.relativeBearing, 2.0, true));

                // Heading: beyond range it is estimated relative to the bearing, then wrapped to 0..360
                if (withinHalfRange) {
                    contact.heading          = (float) MainActivity.fuzz(contact.heading, 2.5, true);
                    contact.headingLow = MainActivity.fuzzLow;
                    contact.headingHigh = MainActivity.fuzzHigh;
                } else if (!withinRange) {
                    if (withinMidRange) {
                        contact.heading          = (float) MainActivity.fuzz(contact.heading - contact.bearing, 20.0, true);
                        contact.headingLow = MainActivity.fuzzLow + contact.bearing;
                        contact.headingHigh = MainActivity.fuzzHigh + contact.bearing;
                        if (contact.headingLow >= 360.0f) contact.headingLow -= 360.0f;
                        if (contact.headingLow < 0.0f)    contact.headingLow += 360.0f;
                        if (contact.headingHigh >= 360.0f)    contact.headingHigh -= 360.0f;
                        if (contact.headingHigh < 0.0f)       contact.headingHigh += 360.0f;
                        contact.heading += contact.bearing;
                        if (contact.heading >= 360.0f) contact.heading = contact.heading - 360.0f;
                        if (contact.heading < 0.0f)    contact.heading = contact.heading + 360.0f;
                    } else {
                        contact.heading          = (float) MainActivity.fuzz(contact.heading - contact.bearing, 45.0, true);
                        contact.headingLow = MainActivity.fuzzLow + contact.bearing;
                        contact.headingHigh = MainActivity.fuzzHigh + contact.bearing;
                        if (contact.headingLow >= 360.0f) contact.headingLow -= 360.0f;
                        if (contact.headingLow < 0.0f)    contact.headingLow += 360.0f;
                        if (contact.headingHigh >= 360.0f)    contact.headingHigh -= 360.0f;
                        if (contact.headingHigh < 0.0f)       contact.headingHigh += 360.0f;
                        contact.heading += contact.bearing;
                        if (contact.heading >= 360.0f) contact.heading = contact.heading - 360.0f;
                        if (contact.heading < 0.0f)    contact.heading = contact.heading + 360.0f;
                    }
                } else {
                    contact.heading          = (float) MainActivity.fuzz(contact.heading, 5.0, true);
                    contact.headingLow = MainActivity.fuzzLow;
                    contact.headingHigh = MainActivity.fuzzHigh;
                }

                // Speed
                contact.speed           = (float) (withinHalfRange  ? MainActivity.fuzz(contact.speed, 1.0, false)
                        : withinRange  ? MainActivity.fuzz(contact.speed, 2.0, false)
                        : withinMidRange ? MainActivity.fuzz(contact.speed, 5.0, false)
                        :                  MainActivity.fuzz(contact.speed, 10.0, false));
                contact.speedLow   = MainActivity.fuzzLow;
                contact.speedHigh = MainActivity.fuzzHigh;

                // Depth
                contact.depth           = (float) MainActivity.depthWithError(contact.depth);
                contact.depthLow   = MainActivity.fuzzLow;
                contact.depthHigh = MainActivity.fuzzHigh;

                // Position projected from the observer along the estimated bearing and distance
                contact.posX = MainActivity.projectCoordinate(true,  observer.posX, 0.0, contact.bearing, distance);
                contact.posY = MainActivity.projectCoordinate(false, observer.posY, 0.0, contact.bearing, distance);
            }

            // --- Speed per second and heading in radians
            contact.speedPerSecond   = contact.speed / 3600.0f;
            // The -90 makes heading 90 point along +X and heading 0 along -Y, matching the cos/sin
            // steps in moveConvoy and moveBoat.
            contact.headingRadians     = (float) Math.toRadians(contact.heading - 90.0f);

            // --- Position for the plot
            contact.fixLongitude = (float) contact.posX;
            contact.fixLatitude = (float) contact.posY;

            // --- Closing rate relative to previous sample
            if (!newContact) contact.distanceChange = contact.distance - distance;
            contact.distance = distance;

            // --- An observer at or above the surface reports the target to its side
            if (observer.depth <= 0f) {
                if (observer.side != 0) {
                    if (observer.side == 1) {
                        target.side1Spotted  = true;
                        target.side1SelfReport  = true;
                        target.side1SpotTime     = MainActivity.calendar.getTimeInMillis();
                        target.side1SpotterId = observer.id;
                        target.side1Longitude = contact.posX;
                        target.side1Latitude = contact.posY;
                        target.side1Speed = contact.speed;
                        target.side1Heading = contact.heading;
                        target.side1Depth = contact.depth;
                    }
                } else if (observer.kind != 2) {
                    target.side0Spotted  = true;
                    target.side0SelfReport  = true;
                    target.side0SpotTime     = MainActivity.calendar.getTimeInMillis();
                    target.side0SpotterId = observer.id;
                    target.side0Longitude = contact.posX;
                    target.side0Latitude = contact.posY;
                    target.side0Speed = contact.speed;
                    target.side0Heading = contact.heading;
                    target.side0Depth = contact.depth;
                }
            }

            // --- Commit new contact to list and post an alert for the player's boat
            if (newContact) {
                observer.contacts.add(contact);

                if ((observer == MainActivity.playerBoat) & (contact.type <= 3) & (contact.type >= 0)) {
                    switch (contact.side) {
                        case 0: {
                            postAlert(MainActivity.messageLog.addDetection((short) 0, contact.type, contact.model, (short) 0, contact.bearing, contact.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                            if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                            break;
                        }
                        case 1: {
                            postAlert(MainActivity.messageLog.addDetection((short) 16, contact.type, contact.model, (short) 0, contact.bearing, contact.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                            if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                            break;
                        }
                        case 2: {
                            postAlert(MainActivity.messageLog.addDetection((short) 32, contact.type, contact.model, (short) 0, contact.bearing, contact.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                            if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                            break;
                        }
                        default: {
                            postAlert(MainActivity.messageLog.addDetection((short) 48, contact.type, contact.model, (short) 0, contact.bearing, contact.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationActive = false;
                            if (MainActivity.resetSpeedOnContact) MainActivity.timeScale = 1;
                            break;
                        }
                    }
                }
            }
        }
    }


    // -------------------------------------------------------------------------
    // moveConvoy — Euler integration of one convoy's position using its speed + heading
    // -------------------------------------------------------------------------
    public final void moveConvoy(ContactTracker convoy) {
        // This locks the same monitor as scanSight, so a convoy step never interleaves with
        // a contact pass. The step is speed × deltaTime, for example 0.01 × 2 = 0.02 along the
        // heading.
        synchronized (this) {
            final float step = convoy.speedPerSecond * deltaTime;

            convoy.posX += (float) Math.cos(convoy.courseRadians) * step;
            convoy.posY += step * (float) Math.sin(convoy.courseRadians);
        }
    }

    // -------------------------------------------------------------------------
    // moveBoat — Euler integration of one boat's position using its speed + heading
    // -------------------------------------------------------------------------
    public final void moveBoat(MainActivity.Boat boat) {
        synchronized (this) {
            if ((boat.kind == 4) && (boat.aiState == 10)) return;
            // Distance traveled this tick
            final float deltaX = boat.speedPerSecond * deltaTime;

            boat.posX += (float) Math.cos(boat.headingRadians) * deltaX;
            boat.posY += deltaX * (float) Math.sin(boat.headingRadians);

            // -----------------------------------------------------------------------------
            // MAP BOUNDARY CLAMPING: Prevents the player's boat from driving off-map
            // -----------------------------------------------------------------------------
            if (boat == MainActivity.playerBoat) {
                if (boat.posX > 500.0) boat.posX = 500.0;
                if (boat.posX < -500.0) boat.posX = -500.0;
                if (boat.posY > 500.0) boat.posY = 500.0;
                if (boat.posY < -500.0) boat.posY = -500.0;
            }
        }
    }

    // Move all boats by one timestep.
    public final synchronized void moveAll() {
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            moveBoat(MainActivity.boats.get(i));
        }
    }

    /*
     * Serialize the view, nearby boats, effects and routes into the current
     * write slot of the triple-buffered frame buffers for the render thread.
     */
    public final void writeFrameBuffers() {

        if (MainActivity.activeScreen != 13) return;
        if (!MainActivity.frameRequested) return;

        MainActivity.frameRequested = false;

        int frame = MainActivity.renderWrite;
        ((Buffer)MainActivity.sceneBuffers[frame]).position(0);
        ((Buffer)MainActivity.boatBuffers[frame]).position(0);
        ((Buffer)MainActivity.wakeBuffers[frame]).position(0);
        ((Buffer)MainActivity.bowBuffers[frame]).position(0);
        ((Buffer)MainActivity.flashBuffers[frame]).position(0);
        ((Buffer)MainActivity.cursorBuffers[frame]).position(0);

        // View scalars
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.cameraX);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.cameraHeight);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.cameraY);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.cameraYaw);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.cameraPitch);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.viewScale);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.viewAngle);
        MainActivity.sceneBuffers[frame].putFloat(clockAngle);
        // Player boat state
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.playerBoat.posX);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.playerBoat.posY);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.playerBoat.depth);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.playerBoat.heading);
        MainActivity.sceneBuffers[frame].putDouble(Math.toRadians(MainActivity.playerBoat.heading));

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);
            double distance;

            if (MainActivity.freeCamera) {
                distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, boat.posX, boat.posY);
            } else {
                distance = MainActivity.distance(MainActivity.playerBoat, boat);
            }

            if (distance > 25.0)            continue;
            if (boat.spec.partBuffers[0] == -1)  continue;

            MainActivity.boatBuffers[frame].putInt(1);
            MainActivity.boatBuffers[frame].putInt(boat.kind);
            MainActivity.boatBuffers[frame].putInt(boat.subtype);

            if (boat.detected) {
                MainActivity.boatBuffers[frame].putInt(1);
            } else {
                MainActivity.boatBuffers[frame].putInt(0);
            }

            MainActivity.boatBuffers[frame].putDouble(boat.posX);
            MainActivity.boatBuffers[frame].putDouble(boat.posY);
            MainActivity.boatBuffers[frame].putFloat(boat.depth);
            MainActivity.boatBuffers[frame].putFloat(boat.heading);
            MainActivity.boatBuffers[frame].putFloat(boat.bankAngle);

            if (boat.periscopeUp) {
                MainActivity.boatBuffers[frame].putInt(1);
            } else {
                MainActivity.boatBuffers[frame].putInt(0);
            }

            MainActivity.boatBuffers[frame].putFloat(boat.rudderAngle);
            MainActivity.boatBuffers[frame].putFloat(boat.leftPropellerAngle);
            MainActivity.boatBuffers[frame].putFloat(boat.rightPropellerAngle);

            int slotCount = boat.spec.partCount;

            for (int slot = 0; slot < slotCount;) {

                if (boat.spec.partBuffers[slot] != -1) {

                    MainActivity.boatBuffers[frame].putInt(1);
                    MainActivity.boatBuffers[frame].putInt(slot);
                    MainActivity.boatBuffers[frame].putInt(boat.spec.partTypes[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.spec.partX[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.spec.partY[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.spec.partZ[slot]);
                    MainActivity.boatBuffers[frame].putInt(boat.spec.partBuffers[slot]);
                    MainActivity.boatBuffers[frame].putInt(boat.spec.partTriangleCounts[slot]);
                }

                slot++;
            }

            // Slot sentinel
            MainActivity.boatBuffers[frame].putInt(0);

            if (boat.kind <= 2) {

                boolean headerWritten = false;

                for (int j = 0; j < boat.ripples.size(); j++) {

                    EffectManager.Ripple ripple = boat.ripples.get(j);

                    if (!ripple.active) continue;

                    if (!headerWritten) {
                        MainActivity.wakeBuffers[frame].putInt(1);
                        MainActivity.wakeBuffers[frame].putDouble(boat.posX);
                        MainActivity.wakeBuffers[frame].putDouble(boat.posY);
                        MainActivity.wakeBuffers[frame].putFloat(boat.depth);
                        MainActivity.wakeBuffers[frame].putFloat(boat.heading);
                        MainActivity.wakeBuffers[frame].putDouble(distance + 0.000001f);
                        headerWritten = true;
                    }

                    MainActivity.wakeBuffers[frame].putInt(1);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.age);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.offsetX);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.offsetZ);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.offsetY);
                }

                if (headerWritten) MainActivity.wakeBuffers[frame].putInt(0);
            }
        }

        MainActivity.wakeBuffers[frame].putInt(0);
        // Boat sentinel

        MainActivity.boatBuffers[frame].putInt(0);
        for (int i = 0; i < MainActivity.effects.flashes.size(); i++) {

            EffectManager.Flash flash = MainActivity.effects.flashes.get(i);

            double distance;
            if (MainActivity.freeCamera) {
                distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, flash.x, flash.y);
            } else {
                distance = MainActivity.distance(MainActivity.playerBoat.posX, MainActivity.playerBoat.posY, flash.x, flash.y);
            }

            if (distance > 25.0) continue;

            MainActivity.flashBuffers[frame].putInt(1);
            MainActivity.flashBuffers[frame].putDouble(distance + 0.000001f);
            MainActivity.flashBuffers[frame].putFloat(flash.age);
            MainActivity.flashBuffers[frame].putFloat(flash.x);
            MainActivity.flashBuffers[frame].putFloat(flash.y);
            MainActivity.flashBuffers[frame].putFloat(flash.height);
        }

        // Flash sentinel
        MainActivity.flashBuffers[frame].putInt(0);

        // Trails
        for (int i = 0; i < MainActivity.effects.trails.size(); i++) {

            EffectManager.Trail trail = MainActivity.effects.trails.get(i);

            double distance;
            if (MainActivity.freeCamera) {
                distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, trail.x, trail.y);
            } else {
                distance = MainActivity.distance(MainActivity.playerBoat.posX, MainActivity.playerBoat.posY, trail.x, trail.y);
            }

            if (distance > 25.0) continue;

            MainActivity.bowBuffers[frame].putInt(1);
            MainActivity.bowBuffers[frame].putDouble(distance + 0.000001f);
            MainActivity.bowBuffers[frame].putFloat(trail.age);
            MainActivity.bowBuffers[frame].putFloat(trail.x);
            MainActivity.bowBuffers[frame].putFloat(trail.y);
            MainActivity.bowBuffers[frame].putFloat(trail.height);
        }

        // Trail sentinel
        MainActivity.bowBuffers[frame].putInt(0);

        // Route markers; a route is skipped when its first point is out of range
        if (MainActivity.showRoutes) {

            if (MainActivity.firstRoute.visible) {
                for (int i = 0; i < 54; i++) {

                    MainActivity.RoutePoint point = MainActivity.firstRoute.points.get(i);
                    if (i == 0) {

                        double distance;
                        if (MainActivity.freeCamera) {
                            distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, point.x, point.y);
                        } else {
                            distance = MainActivity.distance(MainActivity.playerBoat.posX, MainActivity.playerBoat.posY, point.x, point.y);
                        }
                        if (distance > 25.0) break;

                        MainActivity.cursorBuffers[frame].putInt(1);
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    MainActivity.cursorBuffers[frame].putDouble(point.x);
                    MainActivity.cursorBuffers[frame].putDouble(point.y);

                    if (point.reached) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.selected) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.current) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }
                }
            }

            if (MainActivity.secondRoute.visible) {
                for (int i = 0; i < 54; i++) {

                    MainActivity.RoutePoint point = MainActivity.secondRoute.points.get(i);
                    if (i == 0) {

                        double distance;
                        if (MainActivity.freeCamera) {
                            distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, point.x, point.y);
                        } else {
                            distance = MainActivity.distance(MainActivity.playerBoat.posX, MainActivity.playerBoat.posY, point.x, point.y);
                        }
                        if (distance > 25.0) break;

                        MainActivity.cursorBuffers[frame].putInt(1);
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    MainActivity.cursorBuffers[frame].putDouble(point.x);
                    MainActivity.cursorBuffers[frame].putDouble(point.y);

                    if (point.reached) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.selected) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.current) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }
                }
            }

            if (MainActivity.thirdRoute.visible) {
                for (int i = 0; i < 54; i++) {

                    MainActivity.RoutePoint point = MainActivity.thirdRoute.points.get(i);
                    if (i == 0) {

                        double distance;
                        if (MainActivity.freeCamera) {
                            distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, point.x, point.y);
                        } else {
                            distance = MainActivity.distance(MainActivity.playerBoat.posX, MainActivity.playerBoat.posY, point.x, point.y);
                        }
                        if (distance > 25.0) break;

                        MainActivity.cursorBuffers[frame].putInt(1);
                        MainActivity.cursorBuffers[frame].putInt(1);
                    }

                    MainActivity.cursorBuffers[frame].putDouble(point.x);
                    MainActivity.cursorBuffers[frame].putDouble(point.y);

                    if (point.reached) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.selected) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }

                    if (point.current) {
                        MainActivity.cursorBuffers[frame].putInt(1);
                    } else {
                        MainActivity.cursorBuffers[frame].putInt(0);
                    }
                }
            }
        }

        // Cursor sentinel
        MainActivity.cursorBuffers[frame].putInt(0);

        int next = 1 + frame;

        if (next == 3) next = 0;

        // Never advance onto the slot the render thread is reading
        if (next != MainActivity.renderRead) MainActivity.renderWrite = next;

        MainActivity.frameReady = true;
    }

    // True while the player boat needs resupply: hull or engine, a tube, a slot, durability or fuel
    // is not at its maximum
    public final synchronized boolean needsResupply() {

        if (MainActivity.playerBoat.hullCondition     < 100.0f) return true;
        if (MainActivity.playerBoat.engineCondition      < 100.0f) return true;

        for (int i = 0; i < 5; i++) {
            if (MainActivity.playerBoat.tubeLoad[i] != 100.0f) return true;
        }

        for (int i = 0; i < 9; i++) {
            if (!MainActivity.playerBoat.reserveLoaded[i]) return true;
        }

        if (MainActivity.playerBoat.durability < 220)  return true;
        return (MainActivity.playerBoat.fuelReserve < 1000);
    }

    // Remove the contact with the given target id from every boat of the given side
    public final synchronized void removeSideContact(int targetId, int side) {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (boat.side == side) {

                for (int j = 0; j < boat.contacts.size(); j++) {

                    MainActivity.Contact contact = boat.contacts.get(j);

                    if (contact.targetId == targetId) {
                        boat.contacts.remove(contact);
                        break;
                    }
                }
            }
        }
    }

    // Forget a boat as a contact of either side once 14400000 time units have passed since it was recorded
    public final synchronized void forgetOldSightings() {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (boat.side0Spotted) {

                long since = boat.side0SpotTime;

                if (MainActivity.gameTimeMillis - since > 14400000L) {
                    boat.side0Spotted = false;
                    // removeSideContact locks this same object; Java monitors are reentrant, so the
                    // nested call does not block.
                    removeSideContact(boat.id, 0);
                }
            }

            if (boat.side1Spotted) {

                long since = boat.side1SpotTime;

                if (MainActivity.gameTimeMillis - since > 14400000L) {
                    boat.side1Spotted = false;
                    removeSideContact(boat.id, 1);
                }
            }
        }
    }

    // Buffer size is 64000 per unit of scale above 1, else 10000
    public final synchronized void updateBufferSize() {

        float scale = MainActivity.bufferScale;
        if (scale > 1.0f) {
            MainActivity.bufferSize = (long)(scale * 64000.0f);
        } else {
            MainActivity.bufferSize = 10000L;
        }
    }

    // Queue the reload of the next unloaded tube when auto reload is on
    public final synchronized void autoReloadTubes() {

        if (!MainActivity.autoUpgrade)          return;
        if (MainActivity.transportState == 5)  return;

        // When the bow tubes cannot reload this block is skipped, but the stern tube check
        // below still runs.
        if (!MainActivity.canReloadBow()) { } else {

            // Check if any bow tube is already queued
            boolean queued = false;
            // Bow tubes 1 to 4 are handled here; stern tube 0 has its own check, paired with
            // slot 8, below.
            for (int i = 1; i < 5; i++) {
                if (MainActivity.playerBoat.reloadOrdered[i]) queued = true;
            }

            if (!queued) {

                // Pick the first unloaded bow tube
                for (int i = 1; i < 5; i++) {

                    if (MainActivity.playerBoat.tubeLoad[i] < 100.0f) {
                        MainActivity.playerBoat.reloadOrdered[i] = true;

                        // From the top, release the first full slot in state 0, stopping at a released one
                        for (int j = 6; j >= 1;) {
                            if (MainActivity.playerBoat.reserveStates[j] == -1) break;
                            if (MainActivity.playerBoat.reserveStates[j] == 0 & MainActivity.playerBoat.reserveLoaded[j]) {
                                MainActivity.playerBoat.reserveStates[j] = -1;
                                break;
                            }
                            j--;
                        }
                        break;
                    }
                }
            }
        }

        // Independent of the block above, so one call can queue both a bow tube in 1 to 4 and
        // stern tube 0.
        if (!MainActivity.canReloadStern())          return;
        if (MainActivity.playerBoat.reloadOrdered[0])    return;
        if (!(MainActivity.playerBoat.tubeLoad[0] < 100.0f)) return;

        MainActivity.playerBoat.reloadOrdered[0] = true;
        MainActivity.playerBoat.reserveStates[8]  = -1;
    }

    // Run the per-tick update of every active boat with health left, by kind and variant
    public final synchronized void updateBoats() {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (!boat.active) continue;
            if (boat.hullPercent <= 0.0f) continue;

            switch (boat.kind) {

                case 4:
                    updateWaypoint(boat);
                    break;

                case 0:
                    if (boat.subtype == 0) {
                        updatePlayerSensors(boat);
                        tickPhaseB();
                        tickPhaseA();
                    } else if (boat.subtype == 1) {
                        updateTransporter(boat);
                    }
                    break;

                case 1:
                    updateWarship(boat);
                    break;

                case 2:
                    updateMerchant(boat);
                    break;

                // The variant is checked again after the first step
                case 3:
                    if (boat.subtype == 0) updateFighter(boat);
                    if (boat.subtype == 1) updatePatrolPlane(boat);
                    break;
            }
        }
    }

    // Restore durability and fuel by 50 and 250 per call, capped at 220 and 1000
    public final synchronized void restoreStats() {

        if (MainActivity.transportState != 5) return;

        if (MainActivity.playerBoat.durability < 220) {
            MainActivity.playerBoat.durability += 50;
            if (MainActivity.playerBoat.durability > 220) MainActivity.playerBoat.durability = 220;
        }

        if (MainActivity.playerBoat.fuelReserve < 1000) {
            MainActivity.playerBoat.fuelReserve += 250;
            if (MainActivity.playerBoat.fuelReserve > 1000) MainActivity.playerBoat.fuelReserve = 1000;
        }
    }

    // Load the tubes and reserve slots from the transporter,
    // working on one started or empty tube or slot at a time.
    public final synchronized void transferTorpedoes() {

        // Reset unfinished progress when not in mode 5
        if (MainActivity.installing & MainActivity.transportState != 5) {

            for (int i = 0; i < 5; i++) {
                if ((MainActivity.playerBoat.tubeLoad[i]  < 100.0f) & (MainActivity.playerBoat.tubeLoad[i] > 0.0f)) {
                    MainActivity.playerBoat.tubeLoad[i] = 0.0f;
                    MainActivity.playerBoat.reloadOrdered[i] = false;
                }
            }

            for (int i = 0; i < 9; i++) {
                if ((MainActivity.playerBoat.reserveLevels[i] < 100.0f) & (MainActivity.playerBoat.reserveLevels[i] > 0.0f)) {
                    MainActivity.playerBoat.reserveLevels[i] = 0.0f;
                    MainActivity.playerBoat.reserveStates[i]  = 0;
                    MainActivity.playerBoat.reserveLoaded[i] = false;
                }
            }

            MainActivity.installing = false;
        }

        if (MainActivity.transportState != 5) return;

        // Target choice, in order: first started tube, first started slot, first empty
        // tube, first empty slot. At most one is picked, so the two blocks below never
        // both run, and a started item always finishes before a new one begins.
        int tube = -1;
        for (int i = 0; i < 5; i++) {
            if ((MainActivity.playerBoat.tubeLoad[i] < 100.0f) & (MainActivity.playerBoat.tubeLoad[i] > 0.0f)) {
                tube = i;
                break;
            }
        }

        int slot = -1;
        if ((tube == -1)) {
            for (int i = 0; i < 9; i++){
                if ((MainActivity.playerBoat.reserveLevels[i] < 100.0f) & (MainActivity.playerBoat.reserveLevels[i] > 0.0f)) {
                    slot = i;
                    break;
                }
            }
        }

        // No started target: claim the first empty slot
        if ((tube == -1) & (slot == -1)) {
            for (int i = 0; i < 5; i++) {
                if (MainActivity.playerBoat.tubeLoad[i] == 0.0f) {
                    tube = i;
                    break;
                }
            }
        }

        if ((tube == -1) & (slot == -1)) {
            for (int i = 0; i < 9; i++) {
                if (MainActivity.playerBoat.reserveLevels[i] == 0.0f) {
                    slot = i;
                    break;
                }
            }
        }

        // Load next tube
        if (tube != -1) {

            MainActivity.installing = true;

            // Progress is four times slower when realisticReload is set
            if (MainActivity.realisticReload) {
                MainActivity.playerBoat.tubeLoad[tube] += deltaTime / 12.0f;
            } else {
                MainActivity.playerBoat.tubeLoad[tube] += deltaTime / 3.0f;
            }

            // Overshoot is clamped to 100 so the exact-100 checks in needsResupply see it
            // as done.
            if (MainActivity.playerBoat.tubeLoad[tube] >= 100.0f) {
                MainActivity.playerBoat.tubeLoad[tube] = 100.0f;
                MainActivity.playerBoat.reloadOrdered[tube] = false;
                MainActivity.installing                = false;
                postMessage(MainActivity.messageLog.addSimpleEvent((short)80));
            }
        }

        // Fill slot
        if (slot != -1) {

            MainActivity.installing = true;

            if (MainActivity.realisticReload) {
                MainActivity.playerBoat.reserveLevels[slot] += deltaTime / 12.0f;
            } else {
                MainActivity.playerBoat.reserveLevels[slot] += deltaTime / 3.0f;
            }

            if (MainActivity.playerBoat.reserveLevels[slot] >= 100.0f) {
                MainActivity.playerBoat.reserveLevels[slot] = 100.0f;
                // A finished slot is left in state 0 and marked ready, which is what
                // autoReloadTubes needs before releasing it.
                MainActivity.playerBoat.reserveStates[slot]  = 0;
                MainActivity.playerBoat.reserveLoaded[slot] = true;
                MainActivity.installing                = false;
                postMessage(MainActivity.messageLog.addSimpleEvent((short)80));
            }
        }
    }
    // Moves the boat's speed toward its ordered speed, changing it gradually within the engine limits.
    public final synchronized void updateSpeed(final MainActivity.Boat boat) {
        float rate = boat.speedRate;
        if (boat == MainActivity.playerBoat & MainActivity.followPlayer) return;
        float targetRate;
        // Submerged boats run on the submerged limits, surfaced ones on the surface limits.
        if (boat.depth > 0) {
            if (boat.orderedSpeed > boat.maxSubmergedSpeed) boat.orderedSpeed = boat.maxSubmergedSpeed;
            if (boat.orderedSpeed < boat.minSubmergedSpeed) boat.orderedSpeed = boat.minSubmergedSpeed;
        } else {
            if (boat.orderedSpeed > boat.maxSurfaceSpeed) boat.orderedSpeed = boat.maxSurfaceSpeed;
            if (boat.orderedSpeed < boat.minSurfaceSpeed) boat.orderedSpeed = boat.minSurfaceSpeed;
        }
        float target = boat.orderedSpeed;
        float speed = boat.speed;
        float maxRate = boat.spec.sizeClass == 0 ? 1 : .5F;
        float minRate = boat.kind == 3 ? 25 : .3F;
        if (boat.kind == 3) maxRate = 25;
        float step = boat.hullPercent * .5F / 100 * deltaTime;
        if (step > .5F) step = .5F;
        targetRate = (target - speed) / boat.spec.maxSpeed * boat.hullPercent / 100;
        if (targetRate > 0 & targetRate < minRate) targetRate = minRate;
        if (targetRate < 0 & targetRate > -minRate) targetRate = -minRate;
        if (targetRate > maxRate) targetRate = maxRate;
        if (targetRate < -maxRate) targetRate = -maxRate;
        if (target > speed) {
            if (rate < targetRate) {
                rate += step;
                if (rate > targetRate) rate = targetRate;
            }
            if (rate > targetRate) {
                rate -= step;
                if (rate < minRate) rate = minRate;
                if (rate < 0) rate = 0;
            }
            speed += rate * deltaTime;
            if (speed > target) speed = target;
        }
        if (target < speed) {
            if (rate > targetRate) {
                rate -= step;
                if (rate < targetRate) rate = targetRate;
            }
            if (rate < targetRate) {
                rate += step;
                if (rate > -minRate) rate = -minRate;
                if (rate > 0) rate = 0;
            }
            speed += rate * deltaTime;
            if (speed < target) speed = target;
        }
        if (speed == target) rate = 0;
        boat.speedRate = rate;
        boat.speed = speed;
        if (boat == MainActivity.playerBoat) {
            if (rate > 0) MainActivity.steerDirection = 1;
            if (rate < 0) MainActivity.steerDirection = -1;
        }
    }

    // Applies damage, repairs and refuelling, then derives the speed limits from the hull condition.
    public final synchronized void updateCondition(final MainActivity.Boat boat) {
        if (boat.destroyed) return;
        if (boat != MainActivity.playerBoat) {
            if (boat.hullPercent <= 25) {
                boat.hull -= deltaTime / 120;
                if (boat.hull <= 0) {
                    boat.hull = 0;
                    if (boat.kind > 3) {
                        boat.destroyed = true;
                        MainActivity.pendingRemovals++;
                    }
                }
            } else if (boat.kind != 3) {
                // Boats other than the player's self-repair only up to three quarters of max hull.
                if (boat.hull <= boat.spec.maxHull /4 *3 && (boat.hull += deltaTime / 60) >= boat.spec.maxHull /4 *3) boat.hull = boat.spec.maxHull /4 *3;
                if (MainActivity.battleActive & boat == MainActivity.transporter) {
                    if (MainActivity.transportState == 5) {
                        if (boat.hull < boat.spec.maxHull && (boat.hull += deltaTime / 60) >= boat.spec.maxHull) {
                            boat.hull = boat.spec.maxHull;
                            boat.damaged = false;
                        }
                    }
                }
            }
        } else {
            if (boat.hullPercent <= 25 & boat.depth != 0 & !MainActivity.invulnerable) {
                MainActivity.engineSound = -1;
                boat.hull -= deltaTime / 120;
                if (boat.hull <= 0) {
                    boat.hull = 0;
                    boat.destroyed = true;
                    MainActivity.pendingRemovals++;
                }
            }
            if (MainActivity.battleActive) {
                if (MainActivity.transportState == 5) {
                    if (boat.hull < boat.spec.maxHull) {
                        MainActivity.engineSound = 1;
                        if ((boat.hull += deltaTime / 60) >= boat.spec.maxHull) {
                            boat.hull = boat.spec.maxHull;
                            boat.damaged = false;
                        }
                    }
                    if (boat.fuel < 100) {
                        MainActivity.fuelTrend = 1;
                        if ((boat.fuel += deltaTime / 60) >= 100) boat.fuel = 100;
                    }
                } else if (boat.hullPercent > 25 | boat.depth == 0) {
                    if (boat.depth == 0) {
                        if (boat.hull < boat.spec.maxHull /4 *3) {
                            MainActivity.engineSound = 1;
                            if ((boat.hull += deltaTime / 60) >= boat.spec.maxHull /4 *3) boat.hull = boat.spec.maxHull /4 *3;
                        }
                    } else {
                        if (boat.hull < boat.spec.maxHull /2) {
                            MainActivity.engineSound = 1;
                            if ((boat.hull += deltaTime / 120) >= boat.spec.maxHull /2) boat.hull = boat.spec.maxHull /2;
                        }
                    }
                }
            }
        }
        // Below the safe depth the hull takes damage.
        if (boat.depth > boat.spec.safeDepth) {
            if (boat == MainActivity.playerBoat) MainActivity.engineSound = -1;
            if (boat != MainActivity.playerBoat | !MainActivity.invulnerable) boat.hull -= deltaTime;
            if (boat.hull < 0) boat.hull = 0;
            boat.damaged = true;
        }
        if (boat.kind == 5 & boat.depth > boat.breakDepth) {
            boat.hull = 0;
            boat.damaged = true;
            MainActivity.soundPlayer.playSound(5, MainActivity.soundVolume(boat, 1, 300));
            MainActivity.effects.addExplosion(boat);
        }
        if (boat != MainActivity.playerBoat | !MainActivity.invulnerable) {
            if (boat.depth > boat.spec.maxDepth) {
                boat.hull = 0;
                boat.damaged = true;
                if (boat.kind <= 3) {
                    boat.destroyed = true;
                    MainActivity.pendingRemovals++;
                }
            }
        }
        if (boat.hull == 0 & boat.kind > 3 & !boat.destroyed) {
            boat.destroyed = true;
            MainActivity.pendingRemovals++;
        }
        boat.hullPercent = boat.hull /boat.spec.maxHull *100;
        float factor, limit;
        // Share of full engine power left, from 0 at 25% hull to 1 at 100% hull.
        factor = (boat.hullPercent -25) /75;
        if (boat.kind >= 1 & boat.kind <= 3) if (!MainActivity.boostEnabled) factor /=2;
        if (factor > 1) factor = 1;
        if (factor < 0) factor = 0;
        boat.maxSurfaceSpeed = (int) (boat.spec.maxSpeed * factor);
        boat.maxSubmergedSpeed = (int) (boat.spec.cruiseSpeed * factor);
        boat.minSurfaceSpeed = (int) (boat.spec.minSurfaceSpeed * factor);
        boat.minSubmergedSpeed = (int) (boat.spec.minSubmergedSpeed * factor);
        limit = boat.spec.maxSpeed;
        if (boat.maxSurfaceSpeed > limit) boat.maxSurfaceSpeed = (int) limit;
        if (boat.maxSurfaceSpeed < 0) boat.maxSurfaceSpeed = 0;
        limit = boat.spec.cruiseSpeed;
        if (boat.maxSubmergedSpeed > limit) boat.maxSubmergedSpeed = (int) limit;
        if (boat.maxSubmergedSpeed < 0) boat.maxSubmergedSpeed = 0;
        limit = boat.spec.minSurfaceSpeed;
        if (boat.minSurfaceSpeed < limit) boat.minSurfaceSpeed = (int) limit;
        if (boat.minSurfaceSpeed > 0) boat.minSurfaceSpeed = 0;
        limit = boat.spec.minSubmergedSpeed;
        if (boat.minSubmergedSpeed < limit) boat.minSubmergedSpeed = (int) limit;
        if (boat.minSubmergedSpeed > 0) boat.minSubmergedSpeed = 0;
        if (boat.kind == 3 & boat.maxSurfaceSpeed < 50 & !boat.destroyed) {
            boat.destroyed = true;
            MainActivity.pendingRemovals++;
        }
        // No fuel stops the surface engines, an empty battery the submerged ones.
        if (boat.fuel <= 0) {
            boat.maxSurfaceSpeed = 0;
            boat.minSurfaceSpeed = 0;
        }
        if (boat.battery <= 0) {
            boat.maxSubmergedSpeed = 0;
            boat.minSubmergedSpeed = 0;
        }
    }

    // Animates the boat's moving parts: rudder (type 2) and the two counter-rotating propellers (types 3 and 4).
    public final void updateRudderAndPropellers(final MainActivity.Boat boat) {
        for (int i = 0, count = boat.spec.partCount; i < count; i++) {
            if (boat.spec.partTypes[i] == 2) {
                if (boat.turnDirection != 0) {
                    float rudderAngle = boat.turnSpeed / boat.maxTurnSpeed *30;
                    if (boat.turnDirection < 0) rudderAngle = -rudderAngle;
                    if (boat.speed < 0) rudderAngle = -rudderAngle;
                    boat.rudderAngle = rudderAngle;
                }
            }
            if (boat.spec.partTypes[i] == 3) {
                float angle = boat.leftPropellerAngle;
                if (boat.speed != 0 & MainActivity.rotorsSpin) {
                    float motionDelta = (deltaTime *boat.speed *360);
                    float maxStep = 72;
                    if (motionDelta > maxStep) motionDelta = maxStep;
                    if (motionDelta < -maxStep) motionDelta = -maxStep;
                    angle += motionDelta;
                    float max = 11520;
                    if (angle > max) angle -= max;
                    max = 5760;
                    if (angle > max) angle -= max;
                    max = 2880;
                    if (angle > max) angle -= max;
                    max = 1440;
                    if (angle > max) angle -= max;
                    max = 720;
                    if (angle > max) angle -= max;
                    max = 360;
                    if (angle > max) angle -= max;
                    if (angle < 0) angle += max;
                    boat.leftPropellerAngle = angle;
                }
            }
            if (boat.spec.partTypes[i] == 4) {
                float angle = boat.rightPropellerAngle;
                if (boat.speed != 0 & MainActivity.rotorsSpin) {
                    float motionDelta = (deltaTime *boat.speed *360);
                    float maxStep = 72;
                    if (motionDelta > maxStep) motionDelta = maxStep;
                    if (motionDelta < -maxStep) motionDelta = -maxStep;
                    angle -= motionDelta;
                    float max = -11520;
                    if (angle < max) angle += 11520;
                    max = -5760;
                    if (angle < max) angle += 5760;
                    max = -2880;
                    if (angle < max) angle += 2880;
                    max = -1440;
                    if (angle < max) angle += 1440;
                    max = -720;
                    if (angle < max) angle += 720;
                    max = -360;
                    if (angle < max) angle += 360;
                    if (angle > 0) angle -= 360;
                    boat.rightPropellerAngle = angle;
                }
            }
        }
    }

    public final synchronized float evasionHeading(final float heading, float bearing, float contactSpeed) {
        float result = heading;
        if (contactSpeed > 0) {
            // add the reverse of the bearing, wrapped to 0..360
            bearing = bearing >= 0 ? bearing - 180:bearing + 180;
            result += bearing;
            if (result >= 360) result -= 360;
            if (result < 0) result += 360;
        } else {
            result = MainActivity.headingAway(heading, bearing);
        }
        return result;
    }


    public final void executePhysicsCycle(MainActivity.Boat boat) {
        synchronized (this) {
            updateSpeed(boat);
            if (boat.depth <= 1.0f && boat.fuel <= 0.0f) {
                boat.orderedSpeed = 0;
            }
            if (boat.depth > 1.0f && boat.battery <= 0.0f) {
                boat.orderedSpeed = 0;
            }
            boat.speedPerSecond = boat.speed / 3600.0f;
            steer(boat);
            if (boat == MainActivity.playerBoat) {
                MainActivity.refresh();
            }
            switch (boat.kind) {
                case 0:
                    if (boat != MainActivity.playerBoat || (!MainActivity.followPlayer && !MainActivity.playerLocked)) {
                        if (boat.targetDepth > boat.depth) {
                            if (boat == MainActivity.playerBoat) {
                                MainActivity.lastSteerDir = 1;
                            }
                            boat.depth += deltaTime / 10.0f;
                            boat.depth += ((Math.abs(boat.speed) * deltaTime) / 10.0f);
                            if (!MainActivity.noInertia) {
                                boat.depth += deltaTime;
                            }
                            if (boat.depth >= boat.targetDepth) {
                                boat.depth = boat.targetDepth;
                            }
                            if (boat.depth > boat.spec.maxDepth) {
                                boat.depth = boat.spec.maxDepth;
                            }
                        }
                        if (boat.targetDepth < boat.depth) {
                            if (boat == MainActivity.playerBoat) {
                                MainActivity.lastSteerDir = -1;
                            }
                            boat.depth -= deltaTime / 10.0f;
                            boat.depth -= ((Math.abs(boat.speed) * deltaTime) / 10.0f);
                            if (!MainActivity.noInertia) {
                                boat.depth -= deltaTime;
                            }
                            if (boat.depth <= boat.targetDepth) {
                                boat.depth = boat.targetDepth;
                            }
                        }
                        if (boat.depth > 0.0f) {
                            if (boat.speed > boat.maxSubmergedSpeed & boat.orderedSpeed > boat.maxSubmergedSpeed) {
                                boat.orderedSpeed = boat.maxSubmergedSpeed;
                            }
                            if (boat.speed < (-boat.maxSubmergedSpeed) & boat.orderedSpeed < (-boat.maxSubmergedSpeed)) {
                                boat.orderedSpeed = -boat.maxSubmergedSpeed;
                            }
                        }
                    }
                    break;
                case 1:
                    if (boat.hullPercent <= 25.0f) {
                        if ((boat.depth >= 25.0f) || (boat.hull <= 0.0f)) {
                            boat.depth += deltaTime;
                        } else {
                            boat.depth += deltaTime / 10.0f;
                        }
                        boat.targetDepth = (int) boat.depth;
                        break;
                    }
                    break;
                case 2:
                    if (boat.hullPercent <= 25.0f) {
                        if ((boat.depth >= 25.0f) || (boat.hull <= 0.0f)) {
                            boat.depth += deltaTime;
                        } else {
                            boat.depth += deltaTime / 10.0f;
                        }
                        boat.targetDepth = (int) boat.depth;
                        break;
                    }
                    break;
                case 3:
                    if (boat.hullPercent <= 25.0f && boat.depth >= 0.0f) {
                        if (boat.depth < 25.0f) {
                            boat.depth += (deltaTime / 10.0f);
                        } else {
                            boat.depth += deltaTime;
                        }
                        boat.targetDepth = (int) boat.depth;
                        break;
                    } else {
                        if (boat.targetDepth > boat.depth) {
                            boat.depth += ((deltaTime * boat.speed) / 5.0f);
                            if (boat.depth >= boat.targetDepth) {
                                boat.depth = boat.targetDepth;
                            }
                        }
                        if (boat.targetDepth < boat.depth) {
                            boat.depth -= ((deltaTime * boat.speed) / 5.0f);
                            if (boat.depth <= boat.targetDepth) {
                                boat.depth = boat.targetDepth;
                                break;
                            }
                        }
                    }
                    break;
                case 4:
                    if (boat.depth > boat.targetDepth) {
                        boat.depth -= deltaTime * 0.5f;
                        if (boat.depth < boat.targetDepth) {
                            boat.depth = boat.targetDepth;
                        }
                    }
                    if (boat.depth < boat.targetDepth) {
                        boat.depth += deltaTime * 0.5f;
                        if (boat.depth > boat.targetDepth) {
                            boat.depth = boat.targetDepth;
                            break;
                        }
                    }
                    break;
                case 5:
                    // Moves 30 per unit of deltaTime while the depth is negative, then 5 per unit.
                    // Reaching the spec's maxDepth marks the boat destroyed.
                    if (boat.depth < 0.0f) {
                        boat.depth += deltaTime * 30.0f;
                    } else {
                        boat.depth += deltaTime * 5.0f;
                    }
                    if (boat.depth >= boat.spec.maxDepth) {
                        boat.destroyed = true;
                        MainActivity.pendingRemovals++;
                        MainActivity.soundPlayer.playSound(5, MainActivity.soundVolume(boat, 1.0f, 300.0f));
                        break;
                    }
                    break;
            }
            if (boat == MainActivity.playerBoat) {
                boat.hullPercent = (boat.hull / boat.spec.maxHull) * 100.0f;
                if (boat.depth > 1.0f) {
                    if (!MainActivity.infiniteBattery) {
                        MainActivity.batteryTrend = -1;
                        int gear = Math.round(boat.speed);
                        boat.battery = (float) (boat.battery - deltaTime * 5.7870370370370366e-05d);
                        // Battery drain grows with the rounded speed
                        switch (gear) {
                            case -5:
                                boat.battery = (float) (boat.battery - deltaTime * 0.018518518518518517d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case -4:
                                boat.battery = (float) (boat.battery - deltaTime * 0.008169934640522876d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case -3:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0027777777777777775d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case -2:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0008960573476702509d);
                                break;
                            case -1:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0002222222222222222d);
                                break;
                            case 1:
                                boat.battery = (float) (boat.battery - deltaTime * 8.680555555555555e-05d);
                                break;
                            case 2:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0003472222222222222d);
                                break;
                            case 3:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0007716049382716049d);
                                break;
                            case 4:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0013888888888888887d);
                                break;
                            case 5:
                                boat.battery = (float) (boat.battery - deltaTime * 0.0031928480204342275d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case 6:
                                boat.battery = (float) (boat.battery - deltaTime * 0.006313131313131312d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case 7:
                                boat.battery = (float) (boat.battery - deltaTime * 0.01111111111111111d);
                                MainActivity.batteryTrend = -2;
                                break;
                            case 8:
                                boat.battery = (float) (boat.battery - deltaTime * 0.018518518518518517d);
                                MainActivity.batteryTrend = -2;
                                break;
                        }
                        if (boat.battery < 0.0f) {
                            boat.battery = 0.0f;
                        }
                    }
                } else {
                    if (MainActivity.engineOn && boat.fuel > 0.0f) {
                        if (boat.speed == 0.0f) {
                            if (boat.battery < 100.0f) {
                                MainActivity.batteryTrend = 2;
                                MainActivity.fuelTrend = -1;
                            }
                            boat.battery = (float) (boat.battery + deltaTime * 0.006944444444444444d);
                        } else if (boat.speed <= 12.0f && boat.speed >= -8.0f) {
                            if (boat.battery < 100.0f) {
                                MainActivity.batteryTrend = 1;
                                MainActivity.fuelTrend = -1;
                            }
                            boat.battery = (float) (boat.battery + deltaTime * 0.003472222222222222d);
                        }
                        if (boat.battery > 100.0f) {
                            boat.battery = 100.0f;
                        }
                    }
                }
                if (boat.depth > 1.0f) {
                    if (!MainActivity.fuelCheck) {
                        MainActivity.airTrend = -1;
                        boat.air -= 3.85802E-4f * deltaTime;
                        if (boat.air < 0.0f) {
                            boat.air = 0.0f;
                        }
                    }
                } else if (MainActivity.engineOn) {
                    if (boat.air < 100.0f) {
                        MainActivity.airTrend = 1;
                    }
                    boat.air += 0.055555556f * deltaTime;
                    if (boat.air > 100.0f) {
                        boat.air = 100.0f;
                    }
                }
                if (boat.air <= 0.0f) {
                    boat.destroyed = true;
                    MainActivity.pendingRemovals++;
                }
                if (boat.depth <= 1.0f) {
                    if (boat.speed != 0.0f) {
                        MainActivity.fuelTrend = -1;
                    }
                    boat.fuel -= 3.3875E-6f * Math.abs(boat.speed) * deltaTime;
                    if (boat.fuel < 0.0f) {
                        boat.fuel = 0.0f;
                    }
                }
            }
            updateRudderAndPropellers(boat);
        }
    }

    public final synchronized void updatePlayerSensors(MainActivity.Boat boat) {
        switch (boat.aiState) {
            case 0:
                boat.stateTimer = 0.0f;
                boat.aiState = 10;
                return;
            case 10:
                if ((boat.depth <= 0.0f) | (boat.periscopeUp & (boat.depth <= 8.0f))) {
                    scanSight(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        scanSonar(boat);
                    }
                }
                deadReckonContacts(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.aiState = 20;
                    return;
                }
                return;
            case 20:
                if (boat.depth <= 2.0f) {
                    reportOwnPosition(boat);
                }
                if (boat.depth <= 2.0f && MainActivity.surfaceScanOn) {
                    scanRadio(boat);
                }
                boat.aiState = 30;
                return;
            case 30:
                if ((boat.depth <= 0.0f) | (boat.periscopeUp & (boat.depth <= 8.0f))) {
                    scanSight(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        scanSonar(boat);
                    }
                }
                deadReckonContacts(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.aiState = 40;
                    return;
                }
                return;
            case 40:
                if (MainActivity.scanOn) {
                    scanHydrophones(boat);
                }
                boat.aiState = 50;
                return;
            case 50:
                if ((boat.depth <= 0.0f) | (boat.periscopeUp & (boat.depth <= 8.0f))) {
                    scanSight(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        scanSonar(boat);
                    }
                }
                deadReckonContacts(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.aiState = 60;
                    return;
                }
                return;
            case 60:
                if (boat.depth <= 2.0f && MainActivity.nearScanOn) {
                    scanRadar(boat);
                }
                boat.aiState = 70;
                return;
            case 70:
                if ((boat.depth <= 0.0f) | (boat.periscopeUp & (boat.depth <= 8.0f))) {
                    scanSight(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        scanSonar(boat);
                    }
                }
                deadReckonContacts(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.aiState = 80;
                    return;
                }
                return;
            case 80:
                if (MainActivity.autoHeadingOn) {
                    scanSonar(boat);
                }
                boat.aiState = 90;
                return;
            case 90:
                if ((boat.depth <= 0.0f) | (boat.periscopeUp & (boat.depth <= 8.0f))) {
                    scanSight(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        scanSonar(boat);
                    }
                }
                deadReckonContacts(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.aiState = 10;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final synchronized boolean advanceTimer(MainActivity.Boat boat) {
        boat.minuteTimer += deltaTime;
        if (boat.minuteTimer < 60.0f) {
            return false;
        }
        boat.minuteTimer = 0.0f;
        return true;
    }

    /**
     * Same reset rule as advanceTimer. stateTimer is also the timer that phase 0 of
     * updatePlayerSensors clears.
     */
    public final synchronized boolean tickElapsed(MainActivity.Boat boat, float seconds) {
        boat.stateTimer += deltaTime;
        if (boat.stateTimer < seconds) {
            return false;
        }
        boat.stateTimer = 0.0f;
        return true;
    }

    /**
     * Uses speedPerSecond from executePhysicsCycle. It shares the aiState field and its values 0, 10
     * and 20 with updatePlayerSensors.
     */
    public final synchronized void updateWaypoint(MainActivity.Boat boat) {
        boat.remainingDistance -= deltaTime * boat.speedPerSecond;
        boat.travelled += deltaTime * boat.speedPerSecond;
        if (boat.remainingDistance <= 0.0f) {
            boat.destroyed = true;
            MainActivity.pendingRemovals++;
            return;
        }
        switch (boat.aiState) {
            case 0:
                // Straight leg before the turn starts
                if (boat.travelled >= 0.1349892f) {
                    boat.turnStarted = true;
                    if (boat.turnAngle != 0) {
                        boat.aiState = 10;
                        return;
                    } else {
                        boat.aiState = 20;
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                if (boat.travelled >= 0.1349892f + boat.turnLength) {
                    boat.heading = (float) boat.finalHeading;
                    boat.orderedHeading = boat.finalHeading;
                    boat.posX = MainActivity.projectCoordinate(true, boat.turnEndX, boat.heading, 0.0d, boat.travelled - (0.1349892f + boat.turnLength));
                    boat.posY = MainActivity.projectCoordinate(false, boat.turnEndY, boat.heading, 0.0d, boat.travelled - (boat.turnLength + 0.1349892f));
                    boat.aiState = 20;
                    return;
                } else {
                    float turned = Math.abs(((boat.travelled - 0.1349892f) / boat.turnLength) * ((float) boat.turnAngle));
                    if (boat.turnAngle > 0) {
                        boat.heading = boat.startHeading + turned;
                        boat.posX = MainActivity.projectCoordinate(true, boat.turnOriginX, boat.startHeading, turned - 90.0f, 0.05000000074505806d);
                        boat.posY = MainActivity.projectCoordinate(false, boat.turnOriginY, boat.startHeading, turned - 90.0f, 0.05000000074505806d);
                    } else {
                        boat.heading = boat.startHeading - turned;
                        boat.posX = MainActivity.projectCoordinate(true, boat.turnOriginX, boat.startHeading, 90.0f - turned, 0.05000000074505806d);
                        boat.posY = MainActivity.projectCoordinate(false, boat.turnOriginY, boat.startHeading, 90.0f - turned, 0.05000000074505806d);
                    }
                    if (boat.heading >= 360.0f) {
                        boat.heading -= 360.0f;
                    }
                    if (boat.heading < 0.0f) {
                        boat.heading += 360.0f;
                    }
                    boat.headingRadians = (float) Math.toRadians(boat.heading - 90.0f);
                    boat.orderedHeading = (int) boat.heading;
                    return;
                }
            case 20:
                return;
            default:
                return;
        }
    }

    public final synchronized void scoreRemovedBoat(MainActivity.Boat boat) {
        boolean hasOpenSegment = true;
        if (boat.lastHitBy != MainActivity.playerBoat.id || ((!boat.destroyed && boat.retreated) || (boat.kind <= 2 && boat.hullPercent > 0.0f))) {
            hasOpenSegment = false;
        }
        if (hasOpenSegment) {
            float amount = boat.spec.tonnage / 1000.0f;
            if (boat.side == 0) {
                if (boat.kind == 0) {
                    MainActivity.shipScore -= amount * 2.0f;
                }
                if (boat.kind == 1) {
                    MainActivity.shipScore -= amount * 2.0f;
                }
                if (boat.kind == 2) {
                    MainActivity.warshipScore -= amount * 2.0f;
                }
                if (boat.kind == 3) {
                    MainActivity.bonusScore -= 2000.0f * amount;
                }
            }
            if (boat.side == 1) {
                if (boat.kind == 1) {
                    MainActivity.shipScore += amount;
                }
                if (boat.kind == 2) {
                    MainActivity.warshipScore += amount;
                }
                if (boat.kind == 3) {
                    MainActivity.bonusScore += 1000.0f * amount;
                }
            }
            if (boat.side == 2) {
                MainActivity.warshipScore -= amount;
            }
            if (MainActivity.shipScore < 0.0f) {
                MainActivity.shipScore = 0.0f;
            }
            if (MainActivity.warshipScore < 0.0f) {
                MainActivity.warshipScore = 0.0f;
            }
            if (MainActivity.bonusScore < 0.0f) {
                MainActivity.bonusScore = 0.0f;
            }
            if (boat.kind <= 3) {
                postAlert(MainActivity.messageLog.addDestroyed((short) boat.side, boat.kind, boat.subtype));
            }
        }
    }

    public final synchronized boolean collides(MainActivity.Boat boat, MainActivity.Boat other) {
        float radiusSum = boat.spec.boundHalfWidth + other.spec.boundHalfWidth;
        buildHullPoints(boat);
        buildHullPoints(other);
        for (int i = 0; i < boat.hullPointsX.size(); i++) {
            float x = boat.hullPointsX.get(i).floatValue();
            float y = boat.hullPointsY.get(i).floatValue();
            for (int j = 0; j < other.hullPointsX.size(); j++) {
                if (((float) MainActivity.distance(x, y, other.hullPointsX.get(j).floatValue(), other.hullPointsY.get(j).floatValue())) < radiusSum) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Per-tick physics over MainActivity.boats: pairwise collisions, ground contact, bounds
     * removal, hit rolls and damage. Every method is synchronized on this instance.
     */
    public final synchronized void resolveCollisions() {
      double margin=0.1f;
      // The depth limit for the type rules
      float collisionDepthThreshold = 30f;

      //Reset "will collide" list
      for (int i = 0; i < MainActivity.boats.size(); i++) {
        Boat boat = MainActivity.boats.get(i);
        boat.collisionChecked = false;
      }

      //Check each pair of units for a collision
      for (int i = 0; i < MainActivity.boats.size(); i++) {
        for (int j = 0; j < MainActivity.boats.size(); j++) {
          if (i != j) {
            Boat boat = MainActivity.boats.get(i);
            // The boat's flag is tested inside the inner loop because a contact with an earlier j
            // can set it partway through the row.
            if (boat.collisionChecked == false && boat.destroyed == false) {
              Boat other = MainActivity.boats.get(j);
              if (other.collisionChecked == false && other.destroyed == false) {
                if (!(Math.abs(boat.posX - other.posX) > 1.0)) {
                  if (!(Math.abs(boat.posY - other.posY) > 1.0)) {
                    if (!(Math.abs(boat.depth - other.depth) > margin)) {
                      boolean kindsCollide = true;
                      switch (boat.kind) {
                        case 0:
                          if (other.kind != 0 && ! ( i == 0 & other.kind == 4 )) {
                            if (boat.depth <= collisionDepthThreshold) {
                              if (other.kind != 0 & other.kind != 1 & other.kind != 2 & other.kind != 5) {
                                kindsCollide = false;
                              }
                            } else {
                              if (other.kind != 0 & other.kind != 5) {
                                kindsCollide = false;
                              }
                            }
                          } else {
                            kindsCollide = false;
                          }
                          break;
                        case 1:
                          if ((other.depth >= collisionDepthThreshold & other.kind == 0) || other.kind == 3 || other.kind == 5) {
                            kindsCollide = false;
                          }
                          break;
                        case 2:
                          if ((other.depth >= collisionDepthThreshold & other.kind == 0) || other.kind == 3 || other.kind == 5) {
                            kindsCollide = false;
                          }
                          break;
                        case 4:
                          if (j == 0 || other.kind == 4 || (other.depth >= collisionDepthThreshold & other.kind == 0)
                              || other.kind == 3 || other.kind == 5) {
                            kindsCollide = false;
                          }
                          break;
                        case 5:
                          if (other.kind != 0) {
                            kindsCollide = false;
                          }
                          break;
                      }

                      if (kindsCollide) {
                        //Check,when boats are near,if bounding circles collide
                        float distance = (float) MainActivity.distance(boat, other);
                        if (Float.compare(distance, boat.spec.boundHalfLength + other.spec.boundHalfLength) <= 0 ) {
                          float contactDepthThreshold = ((boat.kind == 5 | other.kind == 5 ) ? 5f : 10f);
                          if (Math.abs(boat.depth - other.depth) <= contactDepthThreshold) {
                            if (collides(boat, other)) {
                              boat.collisionChecked = true;
                              other.collisionChecked = true;
                              boat.collided = true;
                              other.collided = true;

                              //ADD MESSAGE TO LOG
                              if (boat.kind == 4 & boat.turnStarted | other.kind == 4 & other.turnStarted) {
                                postMessage(MainActivity.messageLog.addSimpleEvent( (short) 176 ));
                              }

                              //APPLY DAMAGE TO UNITS
                              applyHitDamage(boat, other);
                              applyHitDamage(other, boat);

                              //TYPE 0 UNITS DIVE DEEPER
                              diveAfterCollision(boat, other);
                              diveAfterCollision(other, boat);

                              //A TYPE 4 UNIT IS CONSUMED ON CONTACT
                              if (boat.kind == 4) {
                                boat.destroyed = true;
                                MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                                MainActivity.effects.addExplosion(boat);
                                // The ripple's push distance is negated when the boat lies more
                                // than 90 degrees off the other's bearing, so the push sign
                                // depends on whether the unit lies ahead or behind.
                                float pushDistance = Math.abs(MainActivity.relativeBearing(other, boat)) > 90
                                    ? -distance : distance;
                                EffectManager.spawnRipple(other, pushDistance, false);
                              }

                              if (other.kind == 4) {
                                other.destroyed = true;
                                MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                                MainActivity.effects.addExplosion(other);
                                if (Math.abs(MainActivity.relativeBearing(boat, other)) > 90) {
                                  // distance is changed in place here. Case 4 never pairs two
                                  // type 4 units, so the two type 4 blocks cannot both run for one
                                  // contact.
                                  distance = -distance;
                                }
                                EffectManager.spawnRipple(boat, distance, false);
                              }

                              //A TYPE 5 UNIT IS CONSUMED ON CONTACT
                              if (boat.kind == 5) {
                                boat.destroyed = true;
                                MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                                MainActivity.effects.addMissileBurst(boat);
                                if (other == MainActivity.playerBoat ) {
                                  postMessage(MainActivity.messageLog.addSimpleEvent( (short) 210 ));
                                }
                              }

                              if (other.kind == 5) {
                                other.destroyed = true;
                                MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                                MainActivity.effects.addMissileBurst(other);
                                if (boat == MainActivity.playerBoat) {
                                  postMessage(MainActivity.messageLog.addSimpleEvent( (short) 210 ));
                                }
                              }

                              if ((boat.kind <= 3) & (other.kind <= 3)) {
                                MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(boat, 1.0F, 10.0F));
                              }

                              if (MainActivity.stopOnCollision) {
                                if (boat == MainActivity.playerBoat | other == MainActivity.playerBoat) {
                                  MainActivity.simulationActive = false;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    public final synchronized void checkGrounding() {
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            Boat unit = MainActivity.boats.get(i);
            if (unit.destroyed) continue;

            //GROUND LEVEL BELOW THE UNIT
            float seabedDepth = -MainActivity.ocean.heightAt((float) unit.posX, (float) unit.posY);

            //SKIP UNITS FAR FROM THE GROUND
            float clearance = seabedDepth - unit.depth;
            // Units with clearance above 20 are skipped for every type, and each case below
            // narrows this further (5, 1 or 0).
            if (clearance > 20) continue;

            switch (unit.kind) {
                case 0:
                    if (clearance > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    if(unit==MainActivity.playerBoat) {
                        postAlert("WARNING, you hit ground !!");
                        MainActivity.simulationActive = false;
                    }

                    MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(unit, 3.0F, 250.0F));

                    if (!(unit==MainActivity.playerBoat & MainActivity.invulnerable)) {
                        unit.hull = unit.hull - (Math.abs(unit.speed) + MainActivity.random.nextInt(20));
                    }

                    if ((unit.hull < 0 | unit != MainActivity.playerBoat)) {
                        unit.hull = 0;
                        unit.destroyed = true;
                        MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    }
                    unit.hullPercent = unit.hull / unit.spec.maxHull * 100;
                    // When seabedDepth is above 5, the unit rises 5, clamped at depth 0.
                    // Otherwise it is moved 0.01, and the sign of speed picks the angle argument.
                    if (seabedDepth > 5) {
                        unit.depth = unit.depth - 5;
                        if (unit.depth < 0) {
                            unit.depth = 0;
                        }
                        unit.targetDepth = (int) unit.depth;
                    } else {

                        if (unit.speed >= 0) {
                            unit.posX = MainActivity.projectCoordinate(true
                                        , unit.posX
                                        , unit.heading
                                        , 180f
                                        , 0.01f);
                            unit.posY = MainActivity.projectCoordinate(false
                                        , unit.posY
                                        , unit.heading
                                        , 180f
                                        , 0.01f);
                        } else {
                            unit.posX = MainActivity.projectCoordinate(true
                                        , unit.posX
                                        , unit.heading
                                        , 0
                                        , 0.01f);
                            unit.posY = MainActivity.projectCoordinate(false
                                        , unit.posY
                                        , unit.heading
                                        , 0
                                        , 0.01f);
                        }
                    }
                    break;

                case 1:
                    if (clearance > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(unit, 3.0F, 250.0F));
                    unit.hull = 0;
                    unit.destroyed = true;
                    MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    break;

                case 2:
                    if (clearance > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(unit, 3.0F, 250.0F));
                    unit.hull = 0;
                    unit.destroyed = true;
                    MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    break;

                case 3:
                    if (clearance > 1) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(unit, 3.0F, 250.0F));
                    unit.hull = unit.hull - (Math.abs(unit.speed) + MainActivity.random.nextInt(20));
                    unit.destroyed = true;
                    MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    continue;

                case 4:
                    if (clearance > 0) {
                        continue;
                    }
                    if(unit.turnStarted) {
                        //AMMO EXPLOSION
                        MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(unit, 3.0F, 250.0F));
                        MainActivity.effects.addExplosion(unit);

                        //ADD MESSAGE TO LOG
                        postMessage(MainActivity.messageLog.addSimpleEvent( (short) 176 ));
                    }
                    unit.destroyed = true;
                    MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    continue;

                case 5:
                    if (clearance > 0) {
                        continue;
                    }
                    MainActivity.soundPlayer.playSound(5, MainActivity.soundVolume(unit, 3.0F, 250.0F));
                    MainActivity.effects.addExplosion(unit);
                    unit.destroyed = true;
                    MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
                    continue;

                default:
                    continue;
            }

            unit.speed = 0;
            unit.orderedSpeed = 0;
        }
    }

    //***************************************************

    public final synchronized void checkPlayerDefeat() {

        // Once the player is destroyed, all resources are zeroed, the simulation pauses and
        // gameOver is set. In mission mode the status also becomes -1.
        if (MainActivity.playerBoat.destroyed ) {
            MainActivity.soundPlayer.playSound(3
                , MainActivity.soundVolume(MainActivity.playerBoat
                    , 1
                    , 10));

            //REMOVE ALL STATS.
            MainActivity.playerBoat.hull = 0;
            MainActivity.playerBoat.hullPercent = 0;
            MainActivity.playerBoat.fuel = 0;
            MainActivity.playerBoat.battery = 0;
            MainActivity.playerBoat.air = 0;

            MainActivity.simulationActive = false;
            MainActivity.gameOver =true;

            postAlert(MainActivity.messageLog.addSimpleEvent( (short) 128 ));
            if (MainActivity.missionActive) {
              MainActivity.missionResult = -1;
              MainActivity.messageLog.addSimpleEvent( (short) 241 );
              MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
            }
        }
    }

    public final synchronized boolean hasOrdnance() {
      for (int i=0; i<9; i++) {
        if( MainActivity.playerBoat.reserveStates[ i ] != 0) {
          return true;
        }
      }
      return false;
    }

    public final synchronized void removeOutOfBounds() {
      //RELEASE OUT OF BOUNDS UNITS
      for (int i = 1; i < MainActivity.boats.size(); i++) {
          Boat u = MainActivity.boats.get(i);

          if (!u.destroyed && u.posX > 500) {
              u.destroyed = true;
              MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
          }
          if (!u.destroyed && u.posX < -500) {
              u.destroyed = true;
              MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
          }
          if (!u.destroyed && u.posY > 500) {
              u.destroyed = true;
              MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
          }
          if (!u.destroyed && u.posY < -500) {
              u.destroyed = true;
              MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
          }
      }
    }

    public final synchronized void buildHullPoints(Boat u) {

       int type = u.kind;
       int variant = u.subtype;
       float x = (float) u.posX;
       float y = (float) u.posY;
       double angle = u.headingRadians;

       // Build rotated hull points
       u.hullPointsX.clear();
       u.hullPointsY.clear();
       for (int j = 0; j < UnitTable.units[type][variant].sampleOffsets.size(); j++) {
         float offset = UnitTable.units[type][variant].sampleOffsets.get(j);

         // Math.cos and Math.sin take radians, so headingRadians is used here as radians. Each offset
         // is a single scalar, so the hull is a line of points along that angle.
         float dx = (float) Math.cos(angle) * offset;
         float dy = offset * (float) Math.sin(angle);

         u.hullPointsX.add(dx+x);
         u.hullPointsY.add(dy+y);
       }
    }

    public final synchronized boolean rollHydrophoneDetection(Boat observer, Boat target) {

        // Effective range shrinks linearly with observer speed. For example, at half of maxSpeed a
        // range of 10 becomes 5, and at maxSpeed it becomes 0.
        float range = observer.spec.hearingRange - Math.abs(observer.speed) / observer.spec.maxSpeed * observer.spec.hearingRange;
        float depthRange = observer.spec.hearingDepthRange - Math.abs(observer.speed) / observer.spec.maxSpeed * observer.spec.hearingDepthRange;

        float distance = (float) MainActivity.distance(observer, target);
        float depthGap = Math.abs(observer.depth - target.depth);

        float rangeFactor = 1 - distance / range;

        if (rangeFactor > 1) {
            rangeFactor = 1;
        }
        if (rangeFactor < 0) {
            rangeFactor = 0;
        }

        if (rangeFactor == 0) {
            if (target == MainActivity.playerBoat) {
                // hydrophoneChance is written only when the player is the target.
                observer.hydrophoneChance =  0;
            }
            return false;
        } else {
            float depthFactor = 1 - depthGap / depthRange;

            if (depthFactor > 1) {
                depthFactor = 1;
            }

            if (depthFactor < 0) {
                depthFactor = 0;
            }

            if (depthFactor == 0) {
                if (target == MainActivity.playerBoat) {
                    observer.hydrophoneChance = 0;
                }
                return false;
            } else {
                //SPEED PERC
                float speedRatio = Math.abs(target.speed) / target.spec.maxSpeed;

                //VISIBILITY
                float sizeFactor = target.spec.sizeClass == 0 ? 0.5f : 1.0f;
                if (observer != MainActivity.playerBoat && target.kind == 4) {
                    sizeFactor = 0.05f;
                }

                float speedFactor =  speedRatio;

                if (speedFactor > 1) {
                    speedFactor = 1;
                }
                if (speedFactor < 0) {
                    speedFactor = 0;
                }

                float chance = rangeFactor * depthFactor * sizeFactor * speedFactor * 100;

                if (chance > 100) {
                    chance = 100;
                }

                if ( target == MainActivity.playerBoat) {
                  observer.hydrophoneChance =  chance;
                }

                // The override comes after hydrophoneChance is stored, so the stored value never shows
                // it.
                if (observer==MainActivity.playerBoat) {
                  if (target.kind == 5 | target.kind == 4) {
                    chance = 100;
                  }
                  if (distance <= 0.5f) {chance= 100;}
                }

                float roll = MainActivity.random.nextInt(99) + 1;
                if (roll < chance) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public final synchronized void applyHitDamage(Boat self, Boat target) {

      float closingSpeed = Math.abs(self.speed)+Math.abs(target.speed);

        switch (target.kind) {
            case 0 :
                switch (self.kind) {
                    case 0 :
                      if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (closingSpeed + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.id;
                      break;
                    case 1 :
                      if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (closingSpeed + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.id;
                      break;
                    case 2 :
                      if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (closingSpeed + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.id;
                      break;
                }
                break;

            case 5:

                // damage falls off with the gap between the hulls
                int gapDamage = (int) (25.0-computeHullGap(self, target)*1852.0/4.0);

                // damage
                if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (float) (gapDamage + MainActivity.random.nextInt(6));}

                // Type 4 and type 5 hits credit launcherId, not id.
                self.lastHitBy = target.launcherId;

                MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(self, 1.0F, 250.0F));
                break;

            case 4:
              if (target.turnStarted) {
                //damage
                  if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (150 + MainActivity.random.nextInt(100));}
                  self.lastHitBy = target.launcherId;

                MainActivity.soundPlayer.playSound(3, MainActivity.soundVolume(self, 3.0F, 250.0F));

                // turn the hit unit (or its convoy) to a new heading
                if (self!=MainActivity.playerBoat) {
                  if (self.inGroup) {
                    float bearing = (float) MainActivity.bearingFromConvoy(self.group, target);
                    int awayHeading = (int) MainActivity.headingAway(self.group.course, bearing);
                    awayHeading = (awayHeading + MainActivity.random.nextInt(30) - 30 / 2);
                    if (awayHeading >= 360) {
                        awayHeading = awayHeading - 360;
                    }
                    if (awayHeading < 0) {
                        awayHeading = awayHeading + 360;
                    }
                    self.group.orderedHeading = awayHeading;

                    ConvoyManager.applyCourseChange(self.group);

                    self.group.turnPending = true;
                    self.group.turnOrderTime = MainActivity.calendar.getTimeInMillis();

                } else {
                    float bearing = (float) MainActivity.bearing(self, target);

                    int awayHeading = (int) MainActivity.headingAway(self.heading, bearing);

                    awayHeading = (awayHeading + MainActivity.random.nextInt(30) - 30 / 2);

                    if (awayHeading >= 360) {
                        awayHeading = awayHeading - 360;
                    }
                    if (awayHeading < 0) {
                          awayHeading = awayHeading + 360;
                      } self.orderedHeading = awayHeading;
                      self.turnPending = true;
                      self.turnOrderTime = MainActivity.calendar.getTimeInMillis();
                  }
                }
              }
            break;

            default:

              //damage
                if(!(self==MainActivity.playerBoat & MainActivity.invulnerable)) {self.hull = self.hull - (closingSpeed + MainActivity.random.nextInt(50));}
                self.lastHitBy = target.id;
                break;
        }

            if (self.hull <= 0) {
                self.hull = 0;

              if (self.kind < 1 | self.kind > 3) {
                self.destroyed = true;
                MainActivity.pendingRemovals = MainActivity.pendingRemovals + 1;
              }
            }
            self.hullPercent = self.hull / self.spec.maxHull * 100;
    }

    public final synchronized void diveAfterCollision(Boat self, Boat target) {

        //ADJUST DEPTH AFTER A COLLISION
        if (self.kind == 0) {
            // A type 0 unit goes 30 deeper after hitting type 1 or 2. The player also goes 30
            // deeper after hitting another type 0. targetDepth is set to match each time.
            if ((target.kind == 1 | target.kind == 2)) {
                self.depth = self.depth + 30;
                self.targetDepth = (int) self.depth;
            }
            if (self == MainActivity.playerBoat & target.kind == 0) {
                self.depth = self.depth + 30;
                self.targetDepth = (int) self.depth;
            }
        }

    }

    public final synchronized double computeHullGap(Boat boatA, Boat boatB) {

      //Circle radii
      double radiusA = boatA.spec.boundHalfWidth;
      double radiusB = boatB.spec.boundHalfWidth;
      // The depth difference is divided by 1852 to turn meters into nautical miles, so it can be
      // combined with the planar hull-point distance.
      double depthGap = (boatA.depth - boatB.depth) / 1852;
      // If either hull has no points, minDistance stays 10000 and the gap is huge.
      double minDistance=10000;
      double pointDistance;

      buildHullPoints(boatA);
      buildHullPoints(boatB);

      //Closest hull point between two units hull
      for (int i = 0; i < boatA.hullPointsX.size(); i++) {
        float ax = boatA.hullPointsX.get(i);
        float ay = boatA.hullPointsY.get(i);

        for (int j = 0; j < boatB.hullPointsX.size(); j++) {
          float bx = boatB.hullPointsX.get(j);
          float by = boatB.hullPointsY.get(j);

          pointDistance = MainActivity.distance(ax, ay, bx, by);
          if (pointDistance < minDistance) {minDistance=pointDistance;}
        }
      }

      // This is the 3D distance between the closest hull points. For example, a planar
      // minDistance of 0.03 and depthGap of 0.04 give 0.05.
      double distance3d = Math.sqrt( depthGap * depthGap + minDistance * minDistance);

      //Circle surface gap
      double gap = distance3d - (radiusA + radiusB);
      if (gap < 0) {gap = 0;}

      return gap; // IN NM
    }

}
