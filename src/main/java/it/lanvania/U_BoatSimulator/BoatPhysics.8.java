package it.lanvania.U_BoatSimulator;

// Members used here but declared elsewhere in the class:
//   public static void postAlert(String obj)
//   public final synchronized boolean rollHitWithRange(MainActivity.Boat boat, MainActivity.Boat other, float range)
public final class BoatPhysics implements Runnable {
    public float deltaTime;
    /**
     * Volatile lets another thread see a change to this flag without taking the lock.
     */
    public volatile boolean running = false;

    public double      elapsedTime = 0.0;
    public float accumulator = 0f;

    // -------------------------------------------------------------------------
    // Contact update: detection of every other boat by the given observer
    // -------------------------------------------------------------------------
    public final synchronized void updateContacts(MainActivity.Boat observer) {

        // The reset happens before the early-outs, so an observer that detects nothing always ends
        // with alertLevel 0.
        observer.alertLevel = 0.0f;

        // --- Early-out: ships deeper than 5 and type-3 boats below the surface detect nothing
        if ((observer.type == 1 || observer.type == 2) && observer.depth > 5.0f) return;
        if ((observer.type == 3) && observer.depth > 0.0f)             return;

        // Kept from one target to the next when the size class matches no table entry
        float range = 0f;

        for (int j = 0; j < MainActivity.boats.size(); j++) {
            final MainActivity.Boat target = MainActivity.boats.get(j);

            // --- Skip: self and sunk boats; types 4 and 5 are detected only by the player's boat
            if (target == observer || target.sunk) continue;
            if ((observer != MainActivity.playerBoat) & (target.type == 4)) continue;
            if ((observer != MainActivity.playerBoat) & (target.type == 5)) continue;

            // --- Find existing contact record for the target (null if first acquisition)
            MainActivity.Contact existing = null;
            // Contacts are matched by targetId, and the first match wins.
            for (int k = 0; k < observer.contacts.size(); k++) {
                MainActivity.Contact candidate = observer.contacts.get(k);
                if (candidate.targetId == target.id) { existing = candidate; break; }
            }

            float distance = (float) MainActivity.distance(observer, target);

            // --- Determine detection range from the observer's specs and the target's type
            if (!MainActivity.detailedDetection) {
                // Single range regardless of target type
                range = observer.specs.sensorRange;

            } else if ((observer.type == 0) & (observer.depth > 0f)) {
                // Submerged submarine
                switch (target.type) {
                    default:
                        range = observer.specs.submergedRangeOther;
                        break;
                    case 0:
                        // A submarine at exactly depth 8 is ranged as "other", not as a submarine.
                        // The test is an exact float match.
                        range = (target.depth != 8.0f) ? observer.specs.submergedRangeSubmarine
                                : observer.specs.submergedRangeOther;
                        break;
                    case 1:
                    case 2:
                        // A size class outside 0..2 leaves the range from the previous target in
                        // place.
                        switch (target.specs.sizeClass) {
                            case 0:
                                range = observer.specs.submergedRangeSmallShip;
                                break;
                            case 1:
                                range = observer.specs.submergedRangeMediumShip;
                                break;
                            case 2:
                                range = observer.specs.submergedRangeLargeShip;
                                break;
                        }
                        break;
                    case 3:
                        // Size class 1 has no entry here, so the range from the previous target,
                        // or 0 for the first, is used.
                        switch (target.specs.sizeClass) {
                            case 0:
                                range = observer.specs.submergedRangeSmallCraft;
                                break;
                            case 2:
                                range = observer.specs.submergedRangeLargeCraft;
                                break;
                        }
                        break;
                    case 4:
                        range = observer.specs.submergedRangeOther;
                        break;
                }

            } else {
                // Any other observer
                switch (target.type) {
                    default:
                        range = observer.specs.surfaceRangeOther;
                        break;
                    case 0:
                        // This uses the same exact depth-8 rule as the submerged table.
                        range = (target.depth != 8.0f) ? observer.specs.surfaceRangeSubmarine : observer.specs.surfaceRangeOther;
                        break;
                    case 1:
                    case 2:
                        switch (target.specs.sizeClass) {
                            case 0:
                                range = observer.specs.surfaceRangeSmallShip;
                                break;
                            case 1:
                                range = observer.specs.surfaceRangeMediumShip;
                                break;
                            case 2:
                                range = observer.specs.surfaceRangeLargeShip;
                                break;
                        }
                        break;
                    case 3:
                        switch (target.specs.sizeClass) {
                            case 0:
                                range = observer.specs.surfaceRangeSmallCraft;
                                break;
                            case 2:
                                range = observer.specs.surfaceRangeLargeCraft;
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
                    observer.alertLevel = 0.0f;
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
                    observer.alertLevel = 0.0f;
                }
                continue;
            }

            // --- Targets at depth 8 are detected only with periscope detection on and periscope raised
            if (target.depth == 8.0f & (!MainActivity.periscopeDetection | !target.periscopeRaised)) {
                if (target == MainActivity.playerBoat) {
                    observer.alertLevel = 0.0f;
                }
                continue;
            }

            // A failed roll leaves an existing contact exactly as it was last seen, with no
            // refresh of lastSeen or its flags, and creates no new contact.
            if (!rollHitWithRange(observer, target, outerRange)) continue;

            boolean first = false;

            // --- Create a new Contact record on first acquisition
            if (existing == null) {
                existing      = new MainActivity.Contact();
                existing.targetId = target.id;
                existing.type = target.type;
                existing.model = target.model;
                // Side is set to -1 only when the contact is created. A known contact seen again
                // beyond range keeps its last side.
                if (!withinRange) existing.side = -1; // side unknown until within range
                first = true;
            }

            existing.posX = target.posX;
            existing.posY = target.posY;
            existing.speed = target.speedKnots;
            existing.heading = target.heading;
            existing.depth = target.depth;

            // Once the target is within range, its real side always replaces the unknown or stale
            // side.
            if (withinRange) existing.side = target.side;

            existing.tag = target.tag;
            existing.lastSeen = MainActivity.clock.getTimeInMillis();
            existing.tracked = true;
            existing.updated = true;
            existing.lost   = false;
            existing.expired    = false;
            existing.highlighted = false;
            existing.selected   = false;
            existing.relativeBearing = MainActivity.relativeBearing(observer, target);
            existing.bearing = MainActivity.bearing(observer, target);

            // --- Estimation errors: the wider the zone, the larger the error.
            //     Each error call leaves its bounds in MainActivity.errorLow / errorHigh.
            if (MainActivity.contactErrors) {
                // From here on the distance is the estimate, so the projected position,
                // closingRate and the stored distance all carry the distance error.
                distance = (float) MainActivity.distanceWithError(distance);

                // Bounds must be copied right after their own call, because the next withError
                // call overwrites errorLow and errorHigh.
                existing.distanceLow   = MainActivity.errorLow;
                existing.distanceHigh = MainActivity.errorHigh;
                existing.bearing          = (float) (withinHalfRange  ? MainActivity.withError(existing.bearing, 0.1, true)
                        : withinRange  ? MainActivity.withError(existing.bearing, 0.5, true)
                        : withinMidRange ? MainActivity.withError(existing.bearing, 1.0, true)
                        :                  MainActivity.withError(existing.bearing, 2.0, true));

                existing.bearingLow   = MainActivity.errorLow;
                existing.bearingHigh = MainActivity.errorHigh;
                existing.relativeBearing           = (float) (withinHalfRange  ? MainActivity.withError(existing.relativeBearing, 0.1, true)
                        : withinRange  ? MainActivity.withError(existing.relativeBearing, 0.5, true)
                        : withinMidRange ? MainActivity.withError(existing.relativeBearing, 1.0, true)
                        :                  MainActivity.withError(existing.relativeBearing, 2.0, true));

                // Heading: beyond range it is estimated relative to the bearing, then wrapped to 0..360
                if (withinHalfRange) {
                    existing.heading          = (float) MainActivity.withError(existing.heading, 2.5, true);
                    existing.headingLow = MainActivity.errorLow;
                    existing.headingHigh = MainActivity.errorHigh;
                } else if (!withinRange) {
                    if (withinMidRange) {
                        // Beyond range the error is applied to the heading relative to the
                        // already-erred bearing and then shifted back. For heading 30 and bearing
                        // 350 the relative value is -320; with an error of +10 that gives -310,
                        // plus 350 gives 40.
                        existing.heading          = (float) MainActivity.withError(existing.heading - existing.bearing, 20.0, true);
                        existing.headingLow = MainActivity.errorLow + existing.bearing;
                        existing.headingHigh = MainActivity.errorHigh + existing.bearing;
                        // Low and high bounds are wrapped separately, so an interval that crosses
                        // north comes out with headingLow above headingHigh, for example 350 to
                        // 10.
                        if (existing.headingLow >= 360.0f) existing.headingLow -= 360.0f;
                        if (existing.headingLow < 0.0f)    existing.headingLow += 360.0f;
                        if (existing.headingHigh >= 360.0f)    existing.headingHigh -= 360.0f;
                        if (existing.headingHigh < 0.0f)       existing.headingHigh += 360.0f;
                        existing.heading += existing.bearing;
                        // One add or subtract of 360 is enough because heading minus bearing stays
                        // within ±360 before the bounded error is added.
                        if (existing.heading >= 360.0f) existing.heading = existing.heading - 360.0f;
                        if (existing.heading < 0.0f)    existing.heading = existing.heading + 360.0f;
                    } else {
                        existing.heading          = (float) MainActivity.withError(existing.heading - existing.bearing, 45.0, true);
                        existing.headingLow = MainActivity.errorLow + existing.bearing;
                        existing.headingHigh = MainActivity.errorHigh + existing.bearing;
                        if (existing.headingLow >= 360.0f) existing.headingLow -= 360.0f;
                        if (existing.headingLow < 0.0f)    existing.headingLow += 360.0f;
                        if (existing.headingHigh >= 360.0f)    existing.headingHigh -= 360.0f;
                        if (existing.headingHigh < 0.0f)       existing.headingHigh += 360.0f;
                        existing.heading += existing.bearing;
                        if (existing.heading >= 360.0f) existing.heading = existing.heading - 360.0f;
                        if (existing.heading < 0.0f)    existing.heading = existing.heading + 360.0f;
                    }
                } else {
                    // Between half range and range the heading keeps a direct error of 5, which is
                    // larger than the 2.5 used inside half range.
                    existing.heading          = (float) MainActivity.withError(existing.heading, 5.0, true);
                    existing.headingLow = MainActivity.errorLow;
                    existing.headingHigh = MainActivity.errorHigh;
                }

                // Speed
                existing.speed           = (float) (withinHalfRange  ? MainActivity.withError(existing.speed, 1.0, false)
                        : withinRange  ? MainActivity.withError(existing.speed, 2.0, false)
                        : withinMidRange ? MainActivity.withError(existing.speed, 5.0, false)
                        :                  MainActivity.withError(existing.speed, 10.0, false));
                existing.speedLow   = MainActivity.errorLow;
                existing.speedHigh = MainActivity.errorHigh;

                // Depth
                existing.depth           = (float) MainActivity.depthWithError(existing.depth);
                existing.depthLow   = MainActivity.errorLow;
                existing.depthHigh = MainActivity.errorHigh;

                // Position projected from the observer along the estimated bearing and distance
                existing.posX = MainActivity.projectCoordinate(true,  observer.posX, 0.0, existing.bearing, distance);
                existing.posY = MainActivity.projectCoordinate(false, observer.posY, 0.0, existing.bearing, distance);
            }

            // --- Speed per second and heading in radians
            existing.speedPerSecond   = existing.speed / 3600.0f;
            // The -90 makes heading 90 point along +X and heading 0 along -Y, matching the cos/sin
            // steps in advance and moveBoat.
            existing.headingRadians     = (float) Math.toRadians(existing.heading - 90.0f);

            // --- Position for the plot
            existing.plotX = (float) existing.posX;
            existing.plotY = (float) existing.posY;

            // --- Closing rate relative to previous sample
            if (!first) existing.closingRate = existing.distance - distance;
            existing.distance = distance;

            // --- An observer at or above the surface reports the target to its side
            if (observer.depth <= 0f) {
                if (observer.side != 0) {
                    if (observer.side == 1) {
                        target.spottedBySide1  = true;
                        target.spottedBySide1Fresh  = true;
                        target.spottedBySide1Time     = MainActivity.clock.getTimeInMillis();
                        target.spotterIdSide1 = observer.id;
                        target.reportedXSide1 = existing.posX;
                        target.reportedYSide1 = existing.posY;
                        target.reportedSpeedSide1 = existing.speed;
                        target.reportedHeadingSide1 = existing.heading;
                        target.reportedDepthSide1 = existing.depth;
                    }
                } else if (observer.type != 2) {
                    target.spottedBySide0  = true;
                    target.spottedBySide0Fresh  = true;
                    target.spottedBySide0Time     = MainActivity.clock.getTimeInMillis();
                    target.spotterIdSide0 = observer.id;
                    target.reportedXSide0 = existing.posX;
                    target.reportedYSide0 = existing.posY;
                    target.reportedSpeedSide0 = existing.speed;
                    target.reportedHeadingSide0 = existing.heading;
                    target.reportedDepthSide0 = existing.depth;
                }
            }

            // --- Commit new contact to list and post an alert for the player's boat
            if (first) {
                observer.contacts.add(existing);

                // Only the player's boat alerts, and only for contact types 0 to 3.
                if ((observer == MainActivity.playerBoat) & (existing.type <= 3) & (existing.type >= 0)) {
                    switch (existing.side) {
                        case 0: {
                            MessageLog messageLog = MainActivity.messageLog;
                            postAlert(messageLog.addTorpedoEvent((short) 0, existing.type, existing.model, (short) 0, existing.bearing, existing.distance));
                            // Either setting can change the global simulation state from inside
                            // this loop, and both may apply together.
                            if (MainActivity.pauseOnContact) MainActivity.simulationRunning = false;
                            if (MainActivity.slowDownOnContact) MainActivity.timeCompression = 1;
                            break;
                        }
                        case 1: {
                            MessageLog messageLog = MainActivity.messageLog;
                            postAlert(messageLog.addTorpedoEvent((short) 16, existing.type, existing.model, (short) 0, existing.bearing, existing.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationRunning = false;
                            if (MainActivity.slowDownOnContact) MainActivity.timeCompression = 1;
                            break;
                        }
                        case 2: {
                            MessageLog messageLog = MainActivity.messageLog;
                            postAlert(messageLog.addTorpedoEvent((short) 32, existing.type, existing.model, (short) 0, existing.bearing, existing.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationRunning = false;
                            if (MainActivity.slowDownOnContact) MainActivity.timeCompression = 1;
                            break;
                        }
                        // This case also catches side -1, which a contact first seen beyond range
                        // carries.
                        default: {
                            MessageLog messageLog = MainActivity.messageLog;
                            postAlert(messageLog.addTorpedoEvent((short) 48, existing.type, existing.model, (short) 0, existing.bearing, existing.distance));
                            if (MainActivity.pauseOnContact) MainActivity.simulationRunning = false;
                            if (MainActivity.slowDownOnContact) MainActivity.timeCompression = 1;
                            break;
                        }
                    }
                }
            }
        }
    }


    // -------------------------------------------------------------------------
    // advance — Euler integration of one torpedo's position using its speed + heading
    // -------------------------------------------------------------------------
    public final void advance(Torpedo torpedo) {
        // This locks the same monitor as updateContacts, so a torpedo step never interleaves with
        // a contact pass. The step is speed × deltaTime, for example 0.01 × 2 = 0.02 along the
        // heading.
        synchronized (this) {
            final float step = torpedo.speed * deltaTime;

            torpedo.posX += (float) Math.cos(torpedo.headingRadians) * step;
            torpedo.posY += step * (float) Math.sin(torpedo.headingRadians);
        }
    }

    // -------------------------------------------------------------------------
    // moveBoat — Euler integration of one boat's position using its speed + heading
    // -------------------------------------------------------------------------
    public final void moveBoat(MainActivity.Boat boat) {
        synchronized (this) {
            // A type-4 boat in state 10 does not move at all.
            if ((boat.type == 4) && (boat.state == 10)) return;
            // Distance traveled this tick
            final float deltaX = boat.speed * deltaTime;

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
        // The size is read on every iteration, so each boat present at that moment is moved once.
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            moveBoat(MainActivity.boats.get(i));
        }
    }
}
