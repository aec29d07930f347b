package it.lanvania.U_BoatSimulator;

/**
 * Per-boat state machine driven one transition per call to step. step locks only this instance;
 * the MainActivity statics it reads and writes are shared by every instance.
 */
public final class BoatPhysics implements Runnable {

    public double elapsedTime = 0.0d;
    public float  accumulator = 0.0f;
    public float  brakeRate   = 0.0f;

    /** Advances the state machine of one boat by a single step. */
    public final synchronized void step(final MainActivity.Boat boat) {
        advanceProgress();
        // The global state is read before the switch, so a move to 5 made further down takes
        // effect on the next call. In state 5 the timer runs and restoreStats fires when it
        // reports done. In any other state fireDelay is zeroed on every call.
        if (MainActivity.state == 5) {
            if (advanceTimer(boat)) {
                restoreStats();
            }
        } else {
            boat.fireDelay = 0.0f;
        }
        Autopilot.updateSteering(boat);
        // Each call makes one transition. The cycle runs 0, 0x0A, 0x14, 0x1B, 0x1E, 0x23 and 0x25,
        // then the target searches 0x28, 0x32, 0x3C, 0x46 and 0x50. A search that finds a contact
        // returns to 0, and so does any unknown value.
        switch (boat.state) {
            case 0x0 -> {
                boat.stateTime = 0.0f;
                boat.state = 0x0A;
            }
            case 0x0A -> {
                // >= binds tighter than &, so this reads engaged and a valid targetIndex.
                // tickElapsed is evaluated only when the proximity test fails. The distance is
                // always to waypoint 0, not to the current targetIndex.
                if (((MainActivity.engaged & MainActivity.targetIndex >= 0) && MainActivity.distance(boat.posX, boat.posY, MainActivity.targetXs[0], MainActivity.targetYs[0]) < 10.0d) || tickElapsed(boat, 5.0f)) {
                    boat.state = 0x14;
                }
            }
            case 0x14 -> {
                // Any damage on this boat or the lead drops the global state to 1 and skips the
                // stage checks for this pass.
                if ((boat.damage != 0.0f) | (MainActivity.leadBoat.damage != 0.0f)) {
                    MainActivity.state = 1;
                } else {
                    if (MainActivity.state == 1) {
                        MainActivity.state = 2;
                        if (MainActivity.verbose) {
                            MainActivity.ready = false;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 16));
                        }
                    }
                    final double remaining            = MainActivity.distance(boat.posX, boat.posY, MainActivity.targetXs[0], MainActivity.targetYs[0]);
                    // This is float division, so a speedScale of zero gives infinity, not an
                    // exception. With a positive stepDistance, every remaining distance then
                    // counts as within one step.
                    final float  elapsedTimeInSeconds = 0.010277778f / MainActivity.speedScale;

                    // Example: stepDistance 128 at speedScale 1 gives a step of about 128 ×
                    // 0.010277778 ≈ 1.32. Doubling speedScale halves it.
                    final double stepDistance = MainActivity.stepDistance * elapsedTimeInSeconds;

                    // These are plain ifs, not else-ifs, so one call can pass through several
                    // stages. Entering 3 here runs the arrival check below in the same pass, and
                    // reaching 4 there runs the hold check after it.
                    if (MainActivity.state == 2) {
                        if (MainActivity.engaged) {
                            MainActivity.state = 3;
                        }
                        boolean leadEscortStopped = MainActivity.leadBoat.speed == 0.0f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.damage == 0.0f);
                        leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.team == MainActivity.leadTeam) & Math.abs(MainActivity.leadBoat.posX - MainActivity.leadX) < 0.001f & Math.abs(MainActivity.leadBoat.posY - MainActivity.leadY) < 0.001f;
                        // The single & evaluates every operand, so hasUnmetRequirements() and
                        // hasOrdnance() are called on every pass through state 2, whatever the
                        // earlier terms give.
                        if (leadEscortStopped &
                                (boat.speed == 0.0f) & (boat.damage == 0.0f) & (boat.team == MainActivity.ownTeam) &
                                Math.abs(boat.posX - MainActivity.targetXs[0]) < 0.001f & Math.abs(boat.posY - MainActivity.targetYs[0]) < 0.001f &
                                hasUnmetRequirements() & !hasOrdnance()) {
                            MainActivity.state = 5;
                            MainActivity.engaged = false;
                            boat.fireDelay = 0.0f;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                        }
                    }
                    if (MainActivity.state == 3) {
                        if (MainActivity.engaged) {
                            if (remaining < stepDistance) {
                                boat.speed = 0.0f;
                                boat.turnRate = 0;
                                boat.heading = (int) (boat.team = MainActivity.ownTeam);
                                boat.posX = MainActivity.targetXs[0];
                                boat.posY = MainActivity.targetYs[0];

                                MainActivity.state = 4;
                                // A targetIndex of -1 marks arrival; later searches read it as
                                // selfReserved.
                                MainActivity.targetIndex = -1;
                                MainActivity.engaged = false;
                                postMessage(MainActivity.messageLog.addSimpleEvent((short) 48));
                            }
                        } else {
                            MainActivity.state = 2;
                        }
                    }
                    if (MainActivity.state == 4) {
                        boolean leadEscortStopped = MainActivity.leadBoat.speed == 0.0f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.team == MainActivity.leadTeam);
                        leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.damage == 0.0f);
                        leadEscortStopped = leadEscortStopped & Math.abs(MainActivity.leadBoat.posX - MainActivity.leadX) < 0.001f & Math.abs(MainActivity.leadBoat.posY - MainActivity.leadY) < 0.001f;
                        leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.team == MainActivity.leadTeam);
                        leadEscortStopped = leadEscortStopped & (MainActivity.rangeBetween(MainActivity.leadBoat, boat) <= 0.006399568053893745d);
                        if (leadEscortStopped & !hasOrdnance()) {
                            boat.speed = 0.0f;
                            boat.turnRate = 0;
                            boat.heading = (int) (boat.team = MainActivity.ownTeam);
                            boat.posX = MainActivity.targetXs[0];
                            boat.posY = MainActivity.targetYs[0];
                            MainActivity.state = 5;
                            MainActivity.engaged = false;
                            boat.fireDelay = 0.0f;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                        }
                    }
                    // There are two separate exits. Escort movement drops back to 2 silently,
                    // while met requirements drop back with event 96 and reset stepDistance. Both
                    // can apply in the same pass.
                    if (MainActivity.state == 5) {
                        boolean escortsMoved = MainActivity.leadBoat.speed != 0.0f;
                        escortsMoved = escortsMoved | (MainActivity.leadBoat.team != MainActivity.leadTeam);
                        escortsMoved = escortsMoved | (MainActivity.leadBoat.damage != 0.0f);
                        escortsMoved = escortsMoved | (Math.abs(MainActivity.leadBoat.posX - MainActivity.leadX) > 0.001f);
                        escortsMoved = escortsMoved | (Math.abs(MainActivity.leadBoat.posY - MainActivity.leadY) > 0.001f);
                        // The escort's team is checked against leadTeam, the same as the lead
                        // boat's.
                        escortsMoved = escortsMoved | (MainActivity.escortBoat.speed != 0.0f);
                        escortsMoved = escortsMoved | (MainActivity.escortBoat.team != MainActivity.leadTeam);
                        escortsMoved = escortsMoved | (MainActivity.escortBoat.damage != 0.0f);
                        if (escortsMoved) {
                            MainActivity.state = 2;
                            MainActivity.engaged = false;
                        }
                        if ((!hasUnmetRequirements())) {
                            MainActivity.state = 2;
                            MainActivity.engaged = false;
                            postMessage(MainActivity.messageLog.addSimpleEvent((short) 96));
                            MainActivity.ready = false;
                            // The next approach starts from the smallest step, since the caps in
                            // 0x1E only lower it.
                            MainActivity.stepDistance = 1;
                        }
                    }
                }
                // Above damage 2 the timers, scanTargets2 and scanNearTargets stop. Above 8
                // updateContacts stops as well. The other updates run at any damage.
                if (boat.damage <= 2.0f) {
                    startTimers(boat);
                }
                updateTracks(boat);
                if (boat.damage <= 2.0f) {
                    scanTargets2(boat);
                }
                scanTargets(boat);
                if (boat.damage <= 2.0f) {
                    scanNearTargets(boat);
                }
                updateDetections(boat);
                if (boat.damage <= 8.0f) {
                    updateContacts(boat);
                }
                updateTargets(boat);
                boat.state = 0x1B;
            }
            case 0x1B -> {
                // An idle autopilot skips the searches and restarts the cycle.
                if (Autopilot.isIdle(boat)) {
                    boat.state = 0x00;
                } else {
                    boat.state = 0x1E;
                }
            }
            case 0x1E -> {
                boolean autonomousReserved = false;
                // This search uses the same range and flags as the one in 0x50. Waypoint
                // navigation runs only while it finds nothing; otherwise the cycle reaches 0x50
                // and engages the contact.
                if (findTarget(boat, 50.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, false, true, false, false) == null) {
                    float  elapsedTimeInSeconds;
                    double stepDistance;
                    if (MainActivity.engaged & MainActivity.targetIndex >= 0) {
                        final double remaining = MainActivity.distance(boat.posX, boat.posY, MainActivity.targetXs[MainActivity.targetIndex], MainActivity.targetYs[MainActivity.targetIndex]);
                        elapsedTimeInSeconds = 0.010277778f / MainActivity.speedScale;
                        stepDistance = MainActivity.stepDistance * elapsedTimeInSeconds;
                        boat.heading = (int) MainActivity.bearingTo(boat, MainActivity.targetXs[MainActivity.targetIndex], MainActivity.targetYs[MainActivity.targetIndex]);
                        // The caps run from loosest to tightest and only ever lower stepDistance,
                        // so the tightest one that applies wins. Example: remaining 1.0,
                        // speedScale 25 and stepDistance 1000 give 512, then 128, 64 and 32. The
                        // cap of 16 is skipped because 25 is not below 20.
                        if ((remaining < 100.0d) & (MainActivity.stepDistance > 512)) {
                            MainActivity.stepDistance = 512;
                        }
                        if ((remaining < 10.0d) & (MainActivity.stepDistance > 128)) {
                            MainActivity.stepDistance = 128;
                        }
                        if (remaining < 10.0d && MainActivity.speedScale < 40.0f && MainActivity.stepDistance > 64) {
                            MainActivity.stepDistance = 64;
                        }
                        if (remaining < 2.00d) {
                            if (MainActivity.speedScale < 30.0f && MainActivity.stepDistance > 32) {
                                MainActivity.stepDistance = 32;
                            }
                            if (MainActivity.speedScale < 20.0f && MainActivity.stepDistance > 16) {
                                MainActivity.stepDistance = 16;
                            }
                        }
                        if (remaining < 0.50d) {
                            if (MainActivity.speedScale < 10.0f && MainActivity.stepDistance > 8) {
                                MainActivity.stepDistance = 8;
                            }
                            if (MainActivity.speedScale < 5.0f && MainActivity.stepDistance > 4) {
                                MainActivity.stepDistance = 4;
                            }
                        }

                        // The turn rate is set by remaining distance: full rate above 0.25, half
                        // rate up to 0.25, and 1 below 0.05. The last two tiers also zero
                        // burstCount.
                        if (remaining > 0.25d) {
                            boat.turnRate = boat.maxTurnRate;
                        }
                        if (remaining <= 0.25d) {
                            boat.turnRate = boat.maxTurnRate / 2;
                            boat.burstCount = 0;
                        }
                        if (remaining < 0.05f) {
                            boat.turnRate = 1;
                            boat.burstCount = 0;
                        }

                        // Damage limits the turn rate to ±maxTurnStep. The same clamp is repeated
                        // in each search state.
                        if (boat.damage > 0.0f) {
                            if (boat.turnRate > boat.maxTurnStep) {
                                boat.turnRate = boat.maxTurnStep;
                            }
                            if (boat.turnRate < -boat.maxTurnStep) {
                                boat.turnRate = -boat.maxTurnStep;
                            }
                        }
                        // Waypoints are used from the highest index down to 0, and index 0 is
                        // handled below. Leaving a waypoint needs the lead boat stopped,
                        // undamaged, on leadTeam and within 0.001 of (leadX, leadY). Otherwise the
                        // approach aborts and the boat restarts its cycle.
                        if (MainActivity.targetIndex > 0 && remaining < stepDistance) {
                            boolean leadEscortStopped = MainActivity.leadBoat.speed == 0.0f;
                            leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.team == MainActivity.leadTeam);
                            leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.damage == 0.0f);
                            leadEscortStopped = leadEscortStopped & Math.abs(MainActivity.leadBoat.posX - MainActivity.leadX) < 0.001f & Math.abs(MainActivity.leadBoat.posY - MainActivity.leadY) < 0.001f;
                            leadEscortStopped = leadEscortStopped & (MainActivity.leadBoat.team == MainActivity.leadTeam);
                            if (!leadEscortStopped) {
                                boat.speed = 0.0f;
                                boat.turnRate = 0;
                                MainActivity.engaged = false;
                                MainActivity.state = 2;
                                postAlert(MainActivity.messageLog.addSimpleEvent((short) 112));
                                MainActivity.ready = false;
                                MainActivity.stepDistance = 1;
                                boat.state = 0x00;
                                // Keeps the state 0 set above in place of the 0x23 transition at
                                // the end of this case.
                                autonomousReserved = true;
                            } else {
                                // The position snap happens only at coarse steps. At a
                                // stepDistance of 4 or less the boat keeps its own position and
                                // only re-aims at the next waypoint.
                                if (MainActivity.stepDistance > 4) {
                                    boat.posX = MainActivity.targetXs[MainActivity.targetIndex];
                                    boat.posY = MainActivity.targetYs[MainActivity.targetIndex];
                                    boat.heading = (int) (boat.team = MainActivity.leadTeam);
                                }
                                MainActivity.targetIndex--;
                                boat.heading = (int) MainActivity.bearingTo(boat, MainActivity.targetXs[MainActivity.targetIndex], MainActivity.targetYs[MainActivity.targetIndex]);
                            }

                        }
                        // This is also reached in the same pass when the decrement above lands on
                        // 0.
                        if (MainActivity.targetIndex == 0) {
                            final double  remaining13 = MainActivity.distance(boat.posX, boat.posY, MainActivity.targetXs[0], MainActivity.targetYs[0]);
                            if (remaining13 < stepDistance) {
                                boat.speed = 0.0f;
                                boat.turnRate = 0;
                                boat.heading = (int) (boat.team = MainActivity.ownTeam);
                                boat.posX = MainActivity.targetXs[0];
                                boat.posY = MainActivity.targetYs[0];

                                MainActivity.targetIndex = -1;
                                MainActivity.state = 4;
                                postMessage(MainActivity.messageLog.addSimpleEvent((short) 48));

                                // Goes straight to state 5 when the lead is on station and no
                                // ordnance remains, so the state 4 wait is skipped.
                                if (Math.abs(MainActivity.leadBoat.posX - MainActivity.leadX) < 0.001f && Math.abs(MainActivity.leadBoat.posY - MainActivity.leadY) < 0.001f && MainActivity.leadBoat.team == MainActivity.leadTeam & !hasOrdnance()) {
                                    boat.speed = 0.0f;
                                    boat.turnRate = 0;
                                    boat.heading = (int) (boat.team = MainActivity.ownTeam);
                                    boat.posX = MainActivity.targetXs[0];
                                    boat.posY = MainActivity.targetYs[0];
                                    MainActivity.state = 5;
                                    boat.fireDelay = 0.0f;
                                    postMessage(MainActivity.messageLog.addSimpleEvent((short) 64));
                                }
                            }
                        }
                    } else {
                        // When not on a route, the boat follows the lead if autoAim is set and the
                        // lead is more than 25 away. If autoAim holds but the autopilot is idle,
                        // turnRate is left as it was.
                        final double gap = MainActivity.rangeBetween(boat, MainActivity.leadBoat);
                        if (MainActivity.autoAim & gap > 25.0d) {
                            if (!Autopilot.isIdle(boat)) {
                                boat.heading = (int) MainActivity.headingTo(boat, MainActivity.leadBoat);
                                boat.turnRate = boat.maxTurnRate;
                            }
                        } else {
                            boat.turnRate = 0;
                        }
                        boat.burstCount = 0;
                    }
                }
                if (!autonomousReserved) {
                    boat.state = 0x23;
                }
            }
            case 0x23 -> {
                boat.state = 0x25;
            }
            case 0x25 -> {
                MainActivity.Contact closestTrack = null;
                // This search runs only when engaged with targetIndex at least 2; otherwise
                // closestTrack stays null and the state moves on. Unlike the later searches, it
                // ignores holdFire.
                closestTrack = MainActivity.engaged & (MainActivity.targetIndex >= 2) ? findTarget(boat, 0.1349892f,
                        true, true, true, true,
                        false, false, true,
                        true, true, true, true, true, true) : closestTrack;
                if (closestTrack != null) {
                    boat.heading = (int) MainActivity.turnToward(boat.team, closestTrack.bearing);
                    boat.turnRate = boat.maxTurnRate;
                    if (boat.damage > 0.0f) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    Autopilot.applySteering(boat);
                    MainActivity.targetIndex = 0x04;
                    boat.state = 0;
                } else {
                    boat.state = 0x28;
                }
            }
            case 0x28 -> {
                MainActivity.Contact closestTrack = null;
                // A targetIndex of -1 is what arrival at waypoint 0 sets. The two searches differ
                // only in their fifth flag.
                final boolean selfReserved = MainActivity.targetIndex == -1;
                closestTrack = MainActivity.engaged | selfReserved ? findTarget(boat, 0.5f,
                        true, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true) : findTarget(boat, 0.5f,
                        true, true, true, true,
                        false, false, true,
                        true, true, true, true, true, true);
                if (!MainActivity.holdFire & closestTrack != null) {
                    // Within 0.1 of the lead the heading is kept, but the turn rate is still
                    // raised.
                    if (MainActivity.rangeBetween(MainActivity.leadBoat, boat) >= 0.1f) {
                        boat.heading = (int) blendAngle(boat.team, closestTrack.bearing, closestTrack.speed);
                    }
                    boat.turnRate = boat.maxTurnRate;
                    if (boat.damage > 0.0f) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    Autopilot.applySteering(boat);
                    // targetIndex is reset to 4 only while engaged, so a self-reserved -1 survives
                    // an engagement.
                    if (MainActivity.engaged) {
                        MainActivity.targetIndex = 0x04;
                    }
                    boat.state = 0;
                } else {
                    boat.state = 0x32;
                }
            }
            case 0x32 -> {
                MainActivity.Contact closestTrack = null;
                closestTrack = findTarget(boat, 1.0f,
                        false, true, false, true,
                        true, false, true,
                        true, true, false, true, true, true);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.heading = (int) blendAngle(boat.team, closestTrack.bearing, closestTrack.speed);
                    boat.turnRate = boat.maxTurnRate;
                    if (boat.damage > 0.0f) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    Autopilot.applySteering(boat);
                    if (MainActivity.engaged) {
                        MainActivity.targetIndex = 0x04;
                    }
                    boat.state = 0x00;
                } else {
                    boat.state = 0x3C;
                }
            }
            case 0x3C -> {
                MainActivity.Contact closestTrack = null;
                closestTrack = findTarget(boat, 5.0f,
                        false, true, false, true,
                        true, false, true,
                        true, true, false, true, true, false);
                // Only contact kinds 1, 2 and 3 are acted on here. & binds tighter than &&, so the
                // kind test runs only after the holdFire and null checks pass.
                if (!MainActivity.holdFire & closestTrack != null && (closestTrack.kind == 1 | closestTrack.kind == 2 | closestTrack.kind == 3)) {
                    if (MainActivity.rangeBetween(MainActivity.leadBoat, boat) >= 0.1f) {
                        boat.heading = (int) blendAngle(boat.team, closestTrack.bearing, closestTrack.speed);
                    }
                    boat.turnRate = boat.maxTurnRate;
                    if (boat.damage > 0.0f) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    Autopilot.applySteering(boat);
                    if (MainActivity.engaged) {
                        MainActivity.targetIndex = 0x04;
                    }
                    boat.state = 0x00;
                } else {
                    boat.state = 0x46;
                }
            }
            case 0x46 -> {
                MainActivity.Contact closestTrack = null;
                final boolean selfReserved = MainActivity.targetIndex == -1;
                // The two searches differ only in their first flag.
                closestTrack = MainActivity.engaged | selfReserved ? findTarget(boat, 5.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true) : findTarget(boat, 5.0f,
                        true, true, true, true,
                        true, false, true,
                        true, true, true, true, true, true);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.heading = (int) blendAngle(boat.team, closestTrack.bearing, closestTrack.speed);
                    boat.turnRate = boat.maxTurnRate;
                    if (boat.damage > 0.0f) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    if (MainActivity.engaged) {
                        MainActivity.targetIndex = 0x04;
                    }
                    boat.state = 0x00;
                } else {
                    boat.state = 0x50;
                }
            }
            case 0x50 -> {
                MainActivity.Contact closestTrack = null;
                closestTrack = findTarget(boat, 50.0f,
                        false, true, true, true,
                        true, false, true,
                        true, true, false, true, false, false);
                if (!MainActivity.holdFire & closestTrack != null) {
                    boat.heading = (int) blendAngle(boat.team, closestTrack.bearing, closestTrack.speed);
                    boat.turnRate = boat.maxTurnRate;

                    // applySteering runs here before the damage clamp, so it sees the full
                    // maxTurnRate.
                    Autopilot.applySteering(boat);

                    if ((boat.damage > 0.0f)) {
                        if (boat.turnRate > boat.maxTurnStep) {
                            boat.turnRate = boat.maxTurnStep;
                        }
                        if (boat.turnRate < -boat.maxTurnStep) {
                            boat.turnRate = -boat.maxTurnStep;
                        }
                    }
                    if (MainActivity.engaged) {
                        MainActivity.targetIndex = 0x04;
                    }
                    boat.state = 0x00;
                } else {
                    // The boat follows the lead only when neither engaged nor self-reserved.
                    // burstCount is cleared either way.
                    final boolean selfReserved = MainActivity.targetIndex == -1;
                    if (!(MainActivity.engaged | selfReserved)) {
                        final double gap = MainActivity.rangeBetween(boat, MainActivity.leadBoat);
                        if ((MainActivity.autoAim & (gap > 25.0d))) {
                            boat.heading = (int) MainActivity.headingTo(boat, MainActivity.leadBoat);
                            boat.turnRate = boat.maxTurnRate;
                        } else {
                            boat.turnRate = 0;
                        }
                    }
                    boat.burstCount = 0;
                    boat.state = 0x00;
                }
            }
            default -> {
                boat.state = 0;
            }
        }
    }

}
