package it.lanvania.U_BoatSimulator;

/**
 * Advances boats by one step of deltaTime. Every public method locks this instance, so calls from
 * different threads never interleave their updates to a boat or to the shared MainActivity
 * counters and flags.
 */
public final class BoatPhysics implements Runnable {

    public float deltaTime;
    public float iAccelerationPhysics = 0.0f;
    public float iHeadingRateStepPhysics = 0.0f;

    /**
     * The order matters. Steering updates first. The speed cutoff then runs before speedPerSecond
     * is derived and before steer() uses it. Depth changes next, and the player's resources are
     * settled last, using the depth and speed this cycle just produced.
     */
    public final void executePhysicsCycle(MainActivity.Boat boat) {
        synchronized (this) {
            updateSteering(boat);
            // A depth of 1 or less counts as surfaced and runs on fuel. Anything deeper runs on
            // battery. When the matching store is empty, the ordered speed is forced to zero.
            if (boat.depth <= 1.0f && boat.fuel <= 0.0f) {
                boat.orderedSpeed = 0;
            }
            if (boat.depth > 1.0f && boat.battery <= 0.0f) {
                boat.orderedSpeed = 0;
            }
            // Converts a per-hour speed to per-second. For example, speed 18 gives 0.005 per unit
            // of deltaTime. updateWaypoint relies on this value, so it is stale until this cycle
            // has run.
            boat.speedPerSecond = boat.speed / 3600.0f;
            steer(boat);
            if (boat == MainActivity.playerBoat) {
                MainActivity.refreshHud();
            }
            switch (boat.type) {
                case 0:
                    // When the player holds speed or heading, depth changes are skipped entirely
                    // for that cycle.
                    if (boat != MainActivity.playerBoat || (!MainActivity.keepSpeed && !MainActivity.keepHeading)) {
                        if (boat.targetDepth > boat.depth) {
                            if (boat == MainActivity.playerBoat) {
                                MainActivity.lastSteerDir = 1;
                            }
                            // The rate per unit of deltaTime is 0.1 + |speed|/10, plus 1 unless
                            // noInertia is set. For example, speed 5 with deltaTime 1 moves 0.1 +
                            // 0.5 + 1 = 1.6.
                            boat.depth += deltaTime / 10.0f;
                            boat.depth += ((Math.abs(boat.speed) * deltaTime) / 10.0f);
                            if (!MainActivity.noInertia) {
                                boat.depth += deltaTime;
                            }
                            // Snaps to the target so a large step never overshoots. The spec's
                            // maxDepth still caps the result afterwards.
                            if (boat.depth >= boat.targetDepth) {
                                boat.depth = (float) boat.targetDepth;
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
                                boat.depth = (float) boat.targetDepth;
                            }
                        }
                        if (boat.depth > 0.0f) {
                            // This uses the non-short-circuit &, which has no side effects here.
                            // The ordered speed is capped only while the actual speed is already
                            // beyond the submerged limit.
                            if (boat.speed > ((float) boat.maxSubmergedSpeed) & boat.orderedSpeed > boat.maxSubmergedSpeed) {
                                boat.orderedSpeed = boat.maxSubmergedSpeed;
                            }
                            if (boat.speed < ((float) (-boat.maxSubmergedSpeed)) & boat.orderedSpeed < (-boat.maxSubmergedSpeed)) {
                                boat.orderedSpeed = -boat.maxSubmergedSpeed;
                            }
                        }
                    }
                    break;
                case 1:
                    // A boat at 25% hull or less sinks. It goes at a tenth of the rate until it is
                    // 25 deep or its hull is gone, then at full rate. targetDepth follows the
                    // truncated depth so nothing pulls the boat back up.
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
                    // Sinking only starts from a depth of zero or more. Otherwise depth moves by
                    // speed/5 toward the target. At speed zero it never moves, and a negative
                    // speed moves it away from the target, where the clamp never triggers.
                    if (boat.hullPercent <= 25.0f && boat.depth >= 0.0f) {
                        if (boat.depth < 25.0f) {
                            boat.depth += (deltaTime / 10.0f);
                        } else {
                            boat.depth += deltaTime;
                        }
                        boat.targetDepth = (int) boat.depth;
                        break;
                    } else {
                        if (((float) boat.targetDepth) > boat.depth) {
                            boat.depth += ((deltaTime * boat.speed) / 5.0f);
                            if (boat.depth >= ((float) boat.targetDepth)) {
                                boat.depth = (float) boat.targetDepth;
                            }
                        }
                        if (((float) boat.targetDepth) < boat.depth) {
                            boat.depth -= ((deltaTime * boat.speed) / 5.0f);
                            if (boat.depth <= ((float) boat.targetDepth)) {
                                boat.depth = (float) boat.targetDepth;
                                break;
                            }
                        }
                    }
                    break;
                case 4:
                    // Fixed rate of 0.5 per unit of deltaTime in either direction, clamped at the
                    // target.
                    if (boat.depth > ((float) boat.targetDepth)) {
                        boat.depth -= deltaTime * 0.5f;
                        if (boat.depth < ((float) boat.targetDepth)) {
                            boat.depth = (float) boat.targetDepth;
                        }
                    }
                    if (boat.depth < ((float) boat.targetDepth)) {
                        boat.depth += deltaTime * 0.5f;
                        if (boat.depth > ((float) boat.targetDepth)) {
                            boat.depth = (float) boat.targetDepth;
                            break;
                        }
                    }
                    break;
                case 5:
                    // Moves 30 per unit of deltaTime while the depth is negative, then 5 per unit.
                    // Reaching the spec's maxDepth marks the boat finished.
                    if (boat.depth < 0.0f) {
                        boat.depth += deltaTime * 30.0f;
                    } else {
                        boat.depth += deltaTime * 5.0f;
                    }
                    if (boat.depth >= boat.spec.maxDepth) {
                        boat.finished = true;
                        MainActivity.finishedCount++;
                        MainActivity.messenger.send(5, MainActivity.elapsedFor(boat, 1.0f, 300.0f));
                        break;
                    }
                    break;
            }
            if (boat == MainActivity.playerBoat) {
                // Only the player's hullPercent is recomputed in this method.
                boat.hullPercent = (boat.hull / boat.spec.maxHull) * 100.0f;
                if (boat.depth > 1.0f) {
                    if (!MainActivity.infiniteBattery) {
                        MainActivity.batteryTrend = -1;
                        // Math.round rounds half up, so a speed of 4.5 uses the gear-5 rate. Gear
                        // 0, and any gear outside -5..8, gets only the base drain below, with the
                        // trend left at -1.
                        int intGearPhysics = Math.round(boat.speed);
                        // Base drain applies on every submerged step whatever the speed. It comes
                        // to 1/17280 per unit of deltaTime, or about 0.21 per 3600 units.
                        boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 5.7870370370370366e-05d));
                        // Battery drain grows with the rounded speed
                        switch (intGearPhysics) {
                            case -5:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.018518518518518517d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case -4:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.008169934640522876d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case -3:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0027777777777777775d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case -2:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0008960573476702509d));
                                break;
                            case -1:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0002222222222222222d));
                                break;
                            case 1:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 8.680555555555555e-05d));
                                break;
                            case 2:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0003472222222222222d));
                                break;
                            case 3:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0007716049382716049d));
                                break;
                            case 4:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0013888888888888887d));
                                break;
                            case 5:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.0031928480204342275d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case 6:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.006313131313131312d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case 7:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.01111111111111111d));
                                MainActivity.batteryTrend = -2;
                                break;
                            case 8:
                                boat.battery = (float) (((double) boat.battery) - (((double) deltaTime) * 0.018518518518518517d));
                                MainActivity.batteryTrend = -2;
                                break;
                        }
                        if (boat.battery < 0.0f) {
                            boat.battery = 0.0f;
                        }
                    }
                } else {
                    // Charging needs the engine on and fuel left. Standing still charges twice as
                    // fast, about 25 per 3600 units against 12.5. Speeds outside -8..12 give no
                    // charge. The trends change only while the battery is below 100.
                    if (MainActivity.engineOn && boat.fuel > 0.0f) {
                        if (boat.speed == 0.0f) {
                            if (boat.battery < 100.0f) {
                                MainActivity.batteryTrend = 2;
                                MainActivity.fuelTrend = -1;
                            }
                            boat.battery = (float) (((double) boat.battery) + (((double) deltaTime) * 0.006944444444444444d));
                        } else if (boat.speed <= 12.0f && boat.speed >= -8.0f) {
                            if (boat.battery < 100.0f) {
                                MainActivity.batteryTrend = 1;
                                MainActivity.fuelTrend = -1;
                            }
                            boat.battery = (float) (((double) boat.battery) + (((double) deltaTime) * 0.003472222222222222d));
                        }
                        if (boat.battery > 100.0f) {
                            boat.battery = 100.0f;
                        }
                    }
                }
                if (boat.depth > 1.0f) {
                    // Air drains only when fuelCheck is off. At 3.858e-4 per unit, a full 100
                    // lasts about 259,200 units. Refilling at the surface takes 1,800 units from
                    // empty.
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
                // Running out of air ends the player's run, whatever its depth.
                if (boat.air <= 0.0f) {
                    boat.finished = true;
                    MainActivity.finishedCount++;
                }
                // This method only ever sets the trend flags and never clears them.
                if (boat.depth <= 1.0f) {
                    if (boat.speed != 0.0f) {
                        MainActivity.fuelTrend = -1;
                    }
                    // Fuel burn is proportional to |speed|, so reversing burns fuel too. For
                    // example, speed 10 with deltaTime 1 burns 3.3875e-5.
                    boat.fuel -= 3.3875E-6f * Math.abs(boat.speed) * deltaTime;
                    if (boat.fuel < 0.0f) {
                        boat.fuel = 0.0f;
                    }
                }
            }
            updateSpinners(boat);
        }
    }

    /**
     * Phases cycle 10, 20, 30 and on through 90, then back to 10. The update phases (10, 30, 50,
     * 70, 90) repeat every call until one second has passed. Phases 20, 40, 60 and 80 each run
     * once and move straight on. Phase 0 only resets the timer, and unknown phases do nothing.
     */
    public final synchronized void runStateMachine(MainActivity.Boat boat) {
        switch (boat.phase) {
            case 0:
                boat.phaseTimer = 0.0f;
                boat.phase = 10;
                return;
            case 10:
                // Contacts update when surfaced, or at periscope depth of 8 or less if the boat
                // has a periscope.
                if ((boat.depth <= 0.0f) | (boat.hasPeriscope & (boat.depth <= 8.0f))) {
                    updateContacts(boat);
                }
                // pendingReset is shared, so only the first boat to reach an update phase consumes
                // it.
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        updateDetections(boat);
                    }
                }
                updateTracks(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.phase = 20;
                    return;
                }
                return;
            case 20:
                if (boat.depth <= 2.0f) {
                    startTimers(boat);
                }
                if (boat.depth <= 2.0f && MainActivity.surfaceScanOn) {
                    scanSurfaceTargets(boat);
                }
                boat.phase = 30;
                return;
            case 30:
                if ((boat.depth <= 0.0f) | (boat.hasPeriscope & (boat.depth <= 8.0f))) {
                    updateContacts(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        updateDetections(boat);
                    }
                }
                updateTracks(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.phase = 40;
                    return;
                }
                return;
            case 40:
                if (MainActivity.scanOn) {
                    scanTargets(boat);
                }
                boat.phase = 50;
                return;
            case 50:
                if ((boat.depth <= 0.0f) | (boat.hasPeriscope & (boat.depth <= 8.0f))) {
                    updateContacts(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        updateDetections(boat);
                    }
                }
                updateTracks(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.phase = 60;
                    return;
                }
                return;
            case 60:
                if (boat.depth <= 2.0f && MainActivity.nearScanOn) {
                    scanNearTargets(boat);
                }
                boat.phase = 70;
                return;
            case 70:
                if ((boat.depth <= 0.0f) | (boat.hasPeriscope & (boat.depth <= 8.0f))) {
                    updateContacts(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        updateDetections(boat);
                    }
                }
                updateTracks(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.phase = 80;
                    return;
                }
                return;
            case 80:
                if (MainActivity.autoHeadingOn) {
                    updateDetections(boat);
                }
                boat.phase = 90;
                return;
            case 90:
                if ((boat.depth <= 0.0f) | (boat.hasPeriscope & (boat.depth <= 8.0f))) {
                    updateContacts(boat);
                }
                if (MainActivity.pendingReset) {
                    MainActivity.pendingReset = false;
                    if (MainActivity.autoHeadingOn) {
                        updateDetections(boat);
                    }
                }
                updateTracks(boat);
                updateTargets(boat);
                if (tickElapsed(boat, 1.0f)) {
                    boat.phase = 10;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Resets to zero instead of subtracting 60, so any overshoot is lost. For example, 59.5 + 1
     * restarts at 0, not 0.5.
     */
    public final synchronized boolean advanceTimer(MainActivity.Boat boat) {
        boat.minuteTimer += deltaTime;
        if (boat.minuteTimer < 60.0f) {
            return false;
        }
        boat.minuteTimer = 0.0f;
        return true;
    }

    /**
     * Same reset rule as advanceTimer. phaseTimer is also the timer that phase 0 of
     * runStateMachine clears.
     */
    public final synchronized boolean tickElapsed(MainActivity.Boat boat, float seconds) {
        boat.phaseTimer += deltaTime;
        if (boat.phaseTimer < seconds) {
            return false;
        }
        boat.phaseTimer = 0.0f;
        return true;
    }

    /**
     * Uses speedPerSecond from executePhysicsCycle. It shares the phase field and its values 0, 10
     * and 20 with runStateMachine.
     */
    public final synchronized void updateWaypoint(MainActivity.Boat boat) {
        boat.remainingDistance -= deltaTime * boat.speedPerSecond;
        boat.travelled += deltaTime * boat.speedPerSecond;
        if (boat.remainingDistance <= 0.0f) {
            boat.finished = true;
            MainActivity.finishedCount++;
            return;
        }
        switch (boat.phase) {
            case 0:
                // Straight leg before the turn starts
                if (boat.travelled >= 0.1349892f) {
                    boat.turnStarted = true;
                    if (boat.turnAngle != 0) {
                        boat.phase = 10;
                        return;
                    } else {
                        boat.phase = 20;
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                // After the turn, the position is re-solved from the turn's end along the final
                // heading, using only the distance travelled beyond the arc.
                if (boat.travelled >= 0.1349892f + boat.turnLength) {
                    boat.heading = (float) boat.finalHeading;
                    boat.headingDegrees = boat.finalHeading;
                    boat.posX = MainActivity.solveArc(true, boat.turnEndX, boat.heading, 0.0d, (double) (boat.travelled - (0.1349892f + boat.turnLength)));
                    boat.posY = MainActivity.solveArc(false, boat.turnEndY, boat.heading, 0.0d, (double) (boat.travelled - (boat.turnLength + 0.1349892f)));
                    boat.phase = 20;
                    return;
                } else {
                    // The angle turned is the fraction of the arc covered times turnAngle. For
                    // example, turnLength 0.2 and travelled 0.2349892 give half the arc, so 45 of
                    // a 90 turn.
                    float turned = Math.abs(((boat.travelled - 0.1349892f) / boat.turnLength) * ((float) boat.turnAngle));
                    if (boat.turnAngle > 0) {
                        boat.heading = boat.startHeading + turned;
                        boat.posX = MainActivity.solveArc(true, (double) boat.turnOriginX, boat.startHeading, (double) (turned - 90.0f), 0.05000000074505806d);
                        boat.posY = MainActivity.solveArc(false, (double) boat.turnOriginY, boat.startHeading, (double) (turned - 90.0f), 0.05000000074505806d);
                    } else {
                        boat.heading = boat.startHeading - turned;
                        boat.posX = MainActivity.solveArc(true, (double) boat.turnOriginX, boat.startHeading, (double) (90.0f - turned), 0.05000000074505806d);
                        boat.posY = MainActivity.solveArc(false, (double) boat.turnOriginY, boat.startHeading, (double) (90.0f - turned), 0.05000000074505806d);
                    }
                    // A single wrap keeps the heading in [0, 360). This holds as long as one step
                    // moves it by less than 360.
                    if (boat.heading >= 360.0f) {
                        boat.heading -= 360.0f;
                    }
                    if (boat.heading < 0.0f) {
                        boat.heading += 360.0f;
                    }
                    // The angle is offset by -90, so a heading of 0 maps to -π/2 radians.
                    boat.headingRadians = (float) Math.toRadians((double) (boat.heading - 90.0f));
                    boat.headingDegrees = (int) boat.heading;
                    return;
                }
            case 20:
                return;
            default:
                return;
        }
    }

    public final synchronized void consumeResources(MainActivity.Boat boat) {
        boolean hasOpenSegment = true;
        // Scoring applies only to boats the player killed. It is skipped for a boat that retreated
        // without finishing, and for types 0 to 2 that still have hull left.
        if (boat.killedById != MainActivity.playerBoat.id || ((!boat.finished && boat.retreated) || (boat.type <= 2 && boat.hullPercent > 0.0f))) {
            hasOpenSegment = false;
        }
        if (hasOpenSegment) {
            // For example, a tonnage of 5000 gives 5. Side 0 losses cost double, side 1 earns
            // credit, and type 3 is weighted by 1000.
            float amount = boat.spec.tonnage / 1000.0f;
            if (boat.side == 0) {
                if (boat.type == 0) {
                    MainActivity.shipScore -= amount * 2.0f;
                }
                if (boat.type == 1) {
                    MainActivity.shipScore -= amount * 2.0f;
                }
                if (boat.type == 2) {
                    MainActivity.warshipScore -= amount * 2.0f;
                }
                if (boat.type == 3) {
                    MainActivity.bonusScore -= 2000.0f * amount;
                }
            }
            if (boat.side == 1) {
                if (boat.type == 1) {
                    MainActivity.shipScore += amount;
                }
                if (boat.type == 2) {
                    MainActivity.warshipScore += amount;
                }
                if (boat.type == 3) {
                    MainActivity.bonusScore += 1000.0f * amount;
                }
            }
            if (boat.side == 2) {
                MainActivity.warshipScore -= amount;
            }
            // Each score is floored at zero after the update.
            if (MainActivity.shipScore < 0.0f) {
                MainActivity.shipScore = 0.0f;
            }
            if (MainActivity.warshipScore < 0.0f) {
                MainActivity.warshipScore = 0.0f;
            }
            if (MainActivity.bonusScore < 0.0f) {
                MainActivity.bonusScore = 0.0f;
            }
            if (boat.type <= 3) {
                postAlert(MainActivity.messageTable.format((short) boat.side, boat.type, boat.nameIndex));
            }
        }
    }

    /**
     * Rebuilds both hull-point lists on every call. Any pair of points closer than the two radii
     * combined counts as a hit, so the cost grows with the product of the two list sizes.
     */
    public final synchronized boolean collides(MainActivity.Boat boat, MainActivity.Boat other) {
        float p = boat.spec.radius + other.spec.radius;
        buildHullPoints(boat);
        buildHullPoints(other);
        for (int i = 0; i < boat.hullPointsX.size(); i++) {
            float x3 = boat.hullPointsX.get(i).floatValue();
            float y3 = boat.hullPointsY.get(i).floatValue();
            for (int j = 0; j < other.hullPointsX.size(); j++) {
                if (((float) MainActivity.distance(x3, y3, other.hullPointsX.get(j).floatValue(), other.hullPointsY.get(j).floatValue())) < p) {
                    return true;
                }
            }
        }
        return false;
    }
}
