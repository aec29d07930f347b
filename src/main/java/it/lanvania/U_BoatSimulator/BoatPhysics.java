package it.lanvania.U_BoatSimulator;

// Boat simulation: AI state machines, steering and the player's phase timers.
public final class BoatPhysics implements Runnable {
    public float deltaTime;
    public int count;
    public Thread worker = null;
    public volatile boolean running = false;
    public double elapsedTime = 0.0d;
    public float accumulator = 0.0f;
    public int lastSecond = 0;
    public float brakeRate = 0.0f;

    // Refreshes relative bearing, absolute bearing and range of every contact of the boat.
    public final synchronized void updateTargets(MainActivity.Boat target) {
        for (int i = 0; i < target.contacts.size(); i++) {
            MainActivity.Contact csTrg = target.contacts.get(i);
            float relativeBearing;
            synchronized (MainActivity.class) {
                double dx = csTrg.estX - target.posX;
                // The angle is clockwise from +X, because the Y difference is own minus contact
                // and the result is negated. A contact at smaller Y ends up at 0, larger X at 90,
                // larger Y at 180 and smaller X at 270.
                double alfaB0 = -Math.toDegrees(Math.atan2(target.posY - csTrg.estY, dx));
                // This folds -180 to 180, so a contact straight along -X gives the same bearing
                // whichever sign the zero Y difference has.
                if (alfaB0 == -180.0d) {
                    alfaB0 = 180.0d;
                }
                // Adding 90 measures the angle from the smaller-Y direction, and the two wraps
                // bring it into [0, 360). For example, dx -1 and Y difference 1 give 135, then
                // -135, then -45, then 315.
                double alfaB02 = alfaB0 + 90.0d;
                if (alfaB02 > 180.0d) {
                    alfaB02 -= 360.0d;
                }
                if (alfaB02 < 0.0d) {
                    alfaB02 += 360.0d;
                }
                // The relative bearing is kept in (-180, 180]. For example, bearing 350 with
                // heading 10 gives 340, then -20.
                relativeBearing = (float) alfaB02 - target.heading;
                if (relativeBearing > 180.0f) {
                    relativeBearing -= 360.0f;
                }
                if (relativeBearing <= -180.0f) {
                    relativeBearing += 360.0f;
                }
            }
            csTrg.relativeBearing = relativeBearing;
            float bearing;
            synchronized (MainActivity.class) {
                double dx2 = csTrg.estX - target.posX;
                double alfaB03 = -Math.toDegrees(Math.atan2(target.posY - csTrg.estY, dx2));
                if (alfaB03 == -180.0d) {
                    alfaB03 = 180.0d;
                }
                double alfaB04 = alfaB03 + 90.0d;
                if (alfaB04 > 180.0d) {
                    alfaB04 -= 360.0d;
                }
                if (alfaB04 < 0.0d) {
                    alfaB04 += 360.0d;
                }
                bearing = (float) alfaB04;
            }
            csTrg.bearing = bearing;
            float newLenData = (float) MainActivity.contactRange(target, csTrg);
            // Old minus new range, so a positive range rate means the contact is closing.
            csTrg.rangeRate = csTrg.range - newLenData;
            csTrg.range = newLenData;
        }
    }

    // State machine of an escorting boat: attacks nearby targets or closes on its leader in phases.
    public final void updateEscort(MainActivity.Boat target) {
        synchronized (this) {
            MainActivity.Boat leader = target.leader;
            // Without a leader the escort phase restarts at -1, where state 100 looks the leader
            // up again by leaderId.
            if (leader == null) {
                target.escortPhase = -1;
            }
            // The normal cycle runs 0 (reset timer), 10 (wait 4 s), 15 (wait 1 s), 20 (refresh
            // tracks and contacts) and 25 (branch). States 40 and 100 return to 15 and 20, so
            // scanning and acting repeat.
            switch (target.aiState) {
                // In the start state the boat holds the leader's heading until its speed reaches
                // 50. It then orders depth -100 and enters the cycle at 0.
                case -100:
                    target.heading = leader.heading;
                    if (target.speed >= 50.0f) {
                        target.aiState = -90;
                    }
                    break;
                case -90:
                    target.orderedDepth = -100;
                    target.aiState = 0;
                    break;
                case 0:
                    target.stateTimer = 0.0f;
                    target.aiState = 10;
                    break;
                case 10:
                    if (tickElapsed(target, 4.0f)) {
                        target.aiState = 15;
                    }
                    break;
                case 15:
                    if (tickElapsed(target, 1.0f)) {
                        target.aiState = 20;
                    }
                    break;
                case 20:
                    startTimers(target);
                    updateTracks(target);
                    scanTargets2(target);
                    scanNearTargets(target);
                    updateContacts(target);
                    updateTargets(target);
                    target.aiState = 25;
                    break;
                case 25:
                    // The damage check comes first, so at 25% hull or less the task is abandoned.
                    // Escorts, and every boat while combat is inactive, take the escort routine.
                    if (target.hullIntegrity <= 25.0f) {
                        target.aiState = 900;
                    } else if (target.isEscort | !MainActivity.combatActive) {
                        target.aiState = 100;
                    } else {
                        target.aiState = 27;
                    }
                    break;
                case 27:
                    if (Tactics.isBlocked(target)) {
                        target.aiState = 0;
                    } else {
                        target.aiState = 30;
                    }
                    break;
                case 30: {
                    MainActivity.Contact trg = findTarget(target, 500.0f, false, true, false, true, false, true, false, true, false, false, false, false, false);
                    if (trg != null) {
                        target.orderedHeading = (int) trg.bearing;
                        target.orderedSpeed = target.maxSpeed;
                        if (trg.range <= 1.0f) {
                            target.orderedDepth = -15;
                        }
                        target.aiState = 40;
                    } else {
                        target.aiState = 100;
                    }
                    break;
                }
                case 40: {
                    MainActivity.Contact trg = null;
                    float weaponRange = target.spec.weaponRange;
                    if (weaponRange > 0.0f) {
                        trg = findTarget(target, weaponRange, false, true, false, false, false, true, false, true, false, false, false, false, false);
                    }
                    if (trg != null) {
                        MainActivity.Boat trgBoat = MainActivity.boatById(trg.boatId);
                        float trgDepth = trgBoat.depth;
                        // A non-submarine deeper than 3 is passed over. A submarine deeper than 8,
                        // or a heading difference above 5 degrees, also withholds the attack.
                        // Every outcome returns to 15 for the 1 s wait.
                        boolean deep = trgDepth > 3.0f;
                        boolean submarine = trgBoat.submarine;
                        if (!submarine & deep) {
                            target.aiState = 15;
                            break;
                        }
                        if (!(trgDepth > 8.0f & submarine) && !(Math.abs(MainActivity.headingDifference(target, trgBoat)) > 5.0d)) {
                            synchronized (MainActivity.class) {
                                MainActivity.attack(target, MainActivity.boatById(trg.boatId));
                            }
                        }
                    }
                    target.aiState = 15;
                    break;
                }
                case 100: {
                    // Each pass through this state advances at most one phase and then returns to
                    // 20 for a fresh scan. Phases 0 to 2 close on points offset 180 degrees from
                    // the leader's heading at 0.5, 0.25 and 0.025, then phase 3 closes on the
                    // leader itself. Ordered depth shallows from -100 to -13 and ordered speed
                    // drops.
                    int phase = target.escortPhase;
                    if (phase == -1) {
                        if ((target.leader = MainActivity.boatById(target.leaderId)) == null) {
                            target.aiState = 999;
                        }
                        target.escortPhase = 0;
                    } else if (phase == 0) {
                        double px = MainActivity.offsetCoordinate(true, leader.posX, leader.heading, 180.0d, 0.5d);
                        MainActivity.Boat current = target.leader;
                        double py = MainActivity.offsetCoordinate(false, current.posY, current.heading, 180.0d, 0.5d);
                        target.orderedDepth = -100;
                        target.orderedHeading = (int) MainActivity.bearingTo(target, px, py);
                        target.orderedSpeed = target.maxSpeed;
                        // The phase advances inside 10% of mapSize; with mapSize 100 that is 10.
                        if (MainActivity.distance(target.posX, target.posY, px, py) < MainActivity.mapSize * 0.1d) {
                            target.escortPhase = 1;
                        }
                    } else if (phase == 1) {
                        double px = MainActivity.offsetCoordinate(true, leader.posX, leader.heading, 180.0d, 0.25d);
                        MainActivity.Boat current = target.leader;
                        double py = MainActivity.offsetCoordinate(false, current.posY, current.heading, 180.0d, 0.25d);
                        target.orderedDepth = -50;
                        target.orderedHeading = (int) MainActivity.bearingTo(target, px, py);
                        target.orderedSpeed = 100;
                        if (MainActivity.distance(target.posX, target.posY, px, py) < MainActivity.mapSize * 0.1d) {
                            MainActivity.Boat escorted = target.leader;
                            // Only one escort can claim a waiting leader: this clears the flag and
                            // stamps the time. An escort that finds the flag already clear stays
                            // in phase 1.
                            if (escorted.awaitingEscort) {
                                escorted.awaitingEscort = false;
                                escorted.escortTime = MainActivity.gameTime;
                                target.escortPhase = 2;
                            }
                        }
                    } else if (phase == 2) {
                        double px = MainActivity.offsetCoordinate(true, leader.posX, leader.heading, 180.0d, 0.025d);
                        MainActivity.Boat current = target.leader;
                        double py = MainActivity.offsetCoordinate(false, current.posY, current.heading, 180.0d, 0.025d);
                        target.orderedDepth = -20;
                        target.orderedHeading = (int) MainActivity.bearingTo(target, px, py);
                        target.orderedSpeed = 50;
                        // This threshold is 0.5% of mapSize, much tighter than the 10% used
                        // before.
                        if (MainActivity.distance(target.posX, target.posY, px, py) < MainActivity.mapSize * 0.005d) {
                            target.escortPhase = 3;
                        }
                    } else if (phase == 3) {
                        double lx = leader.posX;
                        double ly = leader.posY;
                        target.orderedDepth = -13;
                        target.orderedHeading = (int) MainActivity.bearingTo(target, lx, ly);
                        // Ordered speed is 10 above the leader's speed, truncated to int.
                        target.orderedSpeed = (int) target.leader.speed + 10;
                        if (MainActivity.distance(target.posX, target.posY, lx, ly) < MainActivity.mapSize * 0.02d) {
                            target.escortPhase = 4;
                        }
                    } else if (phase == 4) {
                        target.arrived = true;
                        MainActivity.arrivedCount++;
                    }
                    target.aiState = 20;
                    break;
                }
                case 900:
                    if (target.depth < 0.0f) {
                        target.orderedDepth = 0;
                        target.orderedSpeed = target.spec.cruiseSpeed;
                    } else {
                        target.orderedSpeed = 0;
                    }
                    // State 90 has no case of its own, so the default branch sends the boat to 0
                    // on the next call. A damaged boat therefore issues one order and re-enters
                    // the cycle.
                    target.aiState = 90;
                    break;
                case 999:
                    target.orderedHeading = target.baseHeading;
                    target.orderedDepth = -100;
                    target.aiState = 0;
                    break;
                default:
                    target.aiState = 0;
                    break;
            }
        }
    }

    // State machine of an attacking boat: scans, fires torpedoes and engages targets in range.
    public final synchronized void updateAttack(MainActivity.Boat target) {
        // This is the same cycle as the escort, with i2 holding the next state. Its default of 10
        // means state 0 only resets the timer. States 10 and 15 return early and keep their state
        // until their wait ends.
        int i = target.aiState;
        int i2 = 10;
        if (i != 0) {
            if (i != 10) {
                if (i != 15) {
                    if (i == 20) {
                        startTimers(target);
                        updateTracks(target);
                        scanTargets2(target);
                        scanNearTargets(target);
                        updateContacts(target);
                        updateTargets(target);
                        i2 = 25;
                    } else if (i == 25) {
                        // Here the blocked check runs before the hull check, the reverse of the
                        // escort order.
                        if (Tactics.isBlocked(target)) {
                            i2 = 0;
                        } else {
                            i2 = 30;
                        }
                    } else if (i == 30) {
                        if (target.hullIntegrity <= 25.0f) {
                            i2 = 900;
                        } else {
                            // With combat inactive, no torpedoes or no target, the method leaves
                            // directly in 999 without passing through i2.
                            if (!MainActivity.combatActive || target.torpedoes == 0) {
                                target.aiState = 999;
                                return;
                            }
                            MainActivity.Contact trg = findTarget(target, 500.0f, false, true, false, true, false, true, false, true, false, false, false, false, false);
                            if (trg == null) {
                                target.aiState = 999;
                                return;
                            }
                            target.orderedHeading = (int) trg.bearing;
                            float range = trg.range;
                            if (range <= 5.0f) {
                                target.orderedDepth = -100;
                            }
                            // A torpedo fires only within range 0.05, one per pass. The zero check
                            // above keeps a boat with a count of zero from firing.
                            if (range <= 0.05d) {
                                MainActivity.fireTorpedo(target, (int) trg.firingAngle);
                                target.torpedoes--;
                            }
                            i2 = 40;
                        }
                    } else if (i == 40) {
                        MainActivity.Contact trg = null;
                        float weaponRange = target.spec.weaponRange;
                        if (weaponRange > 0.0f) {
                            trg = findTarget(target, weaponRange, false, true, false, false, false, true, false, true, false, false, false, false, false);
                        }
                        if (trg != null) {
                            boolean engage = true;
                            // Kind 0 contacts face the same depth and heading checks as in the
                            // escort. Kind 1 is engaged without them, and any other kind never is.
                            int i3 = trg.kind;
                            if (i3 == 0) {
                                MainActivity.Boat trgBoat = MainActivity.boatById(trg.boatId);
                                float trgDepth = trgBoat.depth;
                                boolean deep = trgDepth > 3.0f;
                                boolean submarine = trgBoat.submarine;
                                if (deep & !submarine || (trgDepth > 8.0f & submarine || Math.abs(MainActivity.headingDifference(target, trgBoat)) > 5.0d)) {
                                    engage = false;
                                }
                            } else if (i3 != 1) {
                                engage = false;
                            }
                            if (engage) {
                                // Within distance 2 of the player, sound 1 plays; otherwise sound
                                // 2 plays with wider volume parameters.
                                if (((float) MainActivity.boatDistance(target, MainActivity.player)) <= 2.0f) {
                                    MainActivity.sounds.play(1, MainActivity.soundVolume(target, 2.0f, 10.0f));
                                } else {
                                    MainActivity.sounds.play(2, MainActivity.soundVolume(target, 20.0f, 10.0f));
                                }
                                synchronized (MainActivity.class) {
                                    MainActivity.attack(target, MainActivity.boatById(trg.boatId));
                                }
                            }
                        }
                        i2 = 15;
                    } else if (i == 900) {
                        if (target.depth < 0.0f) {
                            target.orderedDepth = 0;
                            target.orderedSpeed = target.spec.cruiseSpeed;
                        } else {
                            target.orderedSpeed = 0;
                        }
                        i2 = 90;
                    } else {
                        // Every other state lands here, including 90 from the damage branch, and
                        // restarts at 0. State 999 also restores the base heading and orders depth
                        // -1000.
                        if (i == 999) {
                            target.orderedHeading = target.baseHeading;
                            target.orderedDepth = -1000;
                        }
                        i2 = 0;
                    }
                } else {
                    if (!tickElapsed(target, 1.0f)) {
                        return;
                    }
                    i2 = 20;
                }
            } else {
                if (!tickElapsed(target, 4.0f)) {
                    return;
                }
                i2 = 15;
            }
        } else {
            target.stateTimer = 0.0f;
        }
        target.aiState = i2;
    }

    // Turns the boat's heading toward its ordered heading at a rate limited by hull state and speed.
    public final synchronized void steer(MainActivity.Boat target) {
        // No turn happens for kind 4 in state 10, for the locked player, or at zero speed.
        if (target.kind == 4 && target.aiState == 10) {
            return;
        }
        if (target == MainActivity.player & MainActivity.playerLocked) {
            return;
        }
        float heading = target.heading;
        float ordered = target.orderedHeading;
        float turnSpeed = target.turnSpeed;
        int turnClass = target.spec.turnClass;
        float integrity = target.hullIntegrity / 100.0f;
        float speed = Math.abs(target.speed);
        float cruise = target.spec.cruiseSpeed;
        if (speed == 0.0f) {
            return;
        }
        int side = MainActivity.turnSide(heading, ordered);
        target.turnDirection = side;
        // When turnSide reports the boat already on course, it snaps to the ordered heading
        // normalised into [0, 360) and stops turning.
        if (side == 0) {
            target.heading = ordered;
            if (ordered < 0.0f) {
                target.heading = ordered + 360.0f;
            }
            float wrapped = target.heading;
            if (wrapped >= 360.0f) {
                target.heading = wrapped - 360.0f;
            }
            target.turnSpeed = 0.0f;
            target.headingRadians = (float) Math.toRadians(heading - 90.0f);
            if (target.kind == 3) {
                target.bankAngle = 0.0f;
            }
            return;
        }
        if (target == MainActivity.player) {
            if (side == 1) {
                MainActivity.playerTurnSide = 1;
            }
            if (side == -1) {
                MainActivity.playerTurnSide = -1;
            }
        }
        float diff;
        synchronized (MainActivity.class) {
            // This is the shortest signed difference in (-180, 180]. For example, ordered 10 with
            // heading 350 gives -340, then 20. Only its magnitude is used; the direction comes
            // from turnSide.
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
        if (turnClass == 0) {
            rate = 10.0f;
            accel = 1.0f;
            minRate = 0.3f;
        } else {
            rate = 5.0f;
            accel = 0.5f;
            minRate = 0.1f;
        }
        int kind = target.kind;
        // Kind 3 turns much faster and keeps the 0.3 floor whatever its class. The other kinds use
        // their class floor.
        if (kind == 3) {
            rate = 30.0f;
            accel = 3.0f;
        } else {
            maxRate = minRate;
        }
        // Worked example: class 0 at 80% hull gives 8. With 5 degrees to go that becomes 4. At a
        // quarter of cruise speed it is halved to 2. A result below the floor is raised to the
        // floor.
        float limit = rate * integrity;
        if (remaining < 10.0f) {
            limit *= remaining / 10.0f;
        }
        if (speed < cruise / 2.0f) {
            limit *= 2.0f * speed / cruise;
        }
        if (!(limit < maxRate & speed != 0.0f)) {
            maxRate = limit;
        }
        // Realistic turning applies to kinds 0 to 2. For example, speed 20 with turnRate 0.5 gives
        // 10. With 4 degrees to go that becomes 4, and 50% hull makes it 2. It never goes below
        // turnRate.
        if (MainActivity.realisticTurning && kind <= 2) {
            float specRate = target.spec.turnRate;
            float bySpeed = Math.abs(target.speed) * specRate;
            float scaled = (remaining < 10.0f ? bySpeed * (remaining / 10.0f) : bySpeed) * integrity;
            maxRate = (scaled < specRate & speed != 0.0f) ? specRate : scaled;
            accel = 1.0f;
        }
        target.maxTurnSpeed = maxRate;
        if (target.kind == 3) {
            if (side == 1) {
                // Bank follows the turn speed at 1.5 times, with its sign set by the turn side.
                target.bankAngle = turnSpeed * 1.5f;
            }
            if (side == -1) {
                target.bankAngle = -turnSpeed * 1.5f;
            }
        }
        float dt = deltaTime;
        // Turn speed ramps up by integrity times dt times accel each call. It is capped at maxRate
        // and then at the angle still to go, so the turn eases off near the ordered heading.
        float step = integrity * dt * accel;
        float newTurnSpeed = turnSpeed + (step > maxRate ? maxRate : step);
        if (!(newTurnSpeed > maxRate)) {
            maxRate = newTurnSpeed;
        }
        if (!(maxRate > remaining)) {
            remaining = maxRate;
        }
        float newHeading;
        // For frames up to 1 s the rate is scaled by dt. A longer frame applies the rate once,
        // unscaled.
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
        if (newHeading < 0.0f) {
            newHeading += 360.0f;
        }
        if (newHeading >= 360.0f) {
            newHeading -= 360.0f;
        }
        if (newHeading == ordered) {
            remaining = 0.0f;
        }
        // Once turnSide reports the new heading as reached, the boat snaps to the ordered heading
        // and its turn speed resets to zero.
        if (MainActivity.turnSide(newHeading, ordered) == 0) {
            target.heading = ordered;
            if (ordered < 0.0f) {
                target.heading = ordered + 360.0f;
            }
            float wrapped = target.heading;
            if (wrapped >= 360.0f) {
                target.heading = wrapped - 360.0f;
            }
            target.turnSpeed = 0.0f;
            target.headingRadians = (float) Math.toRadians(newHeading - 90.0f);
            if (target.kind == 3) {
                target.bankAngle = 0.0f;
            }
            return;
        }
        target.heading = newHeading;
        target.turnSpeed = remaining;
        target.headingRadians = (float) Math.toRadians(newHeading - 90.0f);
    }

    // Player phase A: while submerged, waits 3 s then 1 s after the trigger before raising the flag.
    public final void tickPhaseA() {
        synchronized (this) {
            MainActivity.Boat player = MainActivity.player;
            int done = 0;
            // Any depth above 0 cancels the phase and clears both the state and the flag on every
            // call.
            if (player.depth > 0.0f) {
                player.phaseAActive = false;
                player.phaseAState = 0;
                return;
            }
            // The states are 0 (wait for trigger), 10 (3 s), 20 (1 s) and 30 (flag raised). State
            // 30 has no branch, so the flag holds until depth exceeds 0. The timer is zeroed at
            // each threshold, so the overshoot of the last frame is dropped.
            int state = player.phaseAState;
            if (state != 0) {
                if (state != 10) {
                    if (state == 20) {
                        synchronized (this) {
                            if (!((player.phaseATimer += deltaTime) < 1.0f)) {
                                player.phaseATimer = 0.0f;
                                done = 1;
                            }
                        }
                        if (done != 0) {
                            MainActivity.Boat current = MainActivity.player;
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
                        MainActivity.player.phaseAState = 20;
                    }
                }
            } else {
                player.phaseAActive = false;
                if (player.phaseATrigger != 0) {
                    player.phaseATimer = 0.0f;
                    player.phaseAState = 10;
                }
            }
        }
    }

    // Player phase B: while submerged, waits 4 s after the trigger before raising the flag.
    public final void tickPhaseB() {
        synchronized (this) {
            MainActivity.Boat player = MainActivity.player;
            int done = 0;
            if (player.depth > 0.0f) {
                player.phaseBActive = false;
                player.phaseBState = 0;
                return;
            }
            // The states are 0 (wait for trigger), 10 (4 s) and 20 (flag raised). State 20 has no
            // branch, so the flag holds until depth exceeds 0.
            int state = player.phaseBState;
            if (state != 0) {
                if (state == 10) {
                    synchronized (this) {
                        if (!((player.phaseBTimer += deltaTime) < 4.0f)) {
                            player.phaseBTimer = 0.0f;
                            done = 1;
                        }
                    }
                    if (done != 0) {
                        MainActivity.Boat current = MainActivity.player;
                        current.phaseBActive = true;
                        current.phaseBState = 20;
                    }
                }
            } else {
                player.phaseBActive = false;
                if (player.phaseBTrigger != 0) {
                    player.phaseBTimer = 0.0f;
                    player.phaseBState = 10;
                }
            }
        }
    }
}
