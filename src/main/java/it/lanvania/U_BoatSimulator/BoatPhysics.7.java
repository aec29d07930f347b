package it.lanvania.U_BoatSimulator;

// Contact handling for the boats: reports passed on by allied spotters and detections made
// by a boat's own sensor. New contacts of the player's boat are posted as alerts.
public final class BoatPhysics implements Runnable {
    public double elapsedTime = 0.0d;
    public float accumulator = 0.0f;

    // Takes over the targets that an allied boat of the same side has spotted.
    public final synchronized void scanTargets2(MainActivity.Boat freund) {
        float d;
        float angle;
        float bearing;

        if (freund.health <= 0.0f) {
            return;
        }
        // Only a boat no deeper than 2 receives shared reports.
        if (freund.depth > 2.0f) {
            return;
        }
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat bersaglio = MainActivity.boats.get(i);
            if (bersaglio != freund && !bersaglio.destroyed) {
                // id of the boat of our side that spotted the target, -1 if none
                int spotterId;
                // Only sides 0 and 1 keep shared spotting data, so a boat of any other side takes
                // no reports.
                if (freund.side != 0) {
                    if (freund.side != 1 || !bersaglio.spottedBySide1) {
                        continue;
                    }
                    spotterId = bersaglio.spotterIdSide1;
                    if (spotterId == -1) {
                        continue;
                    }
                } else {
                    if (!bersaglio.spottedBySide0) {
                        continue;
                    }
                    spotterId = bersaglio.spotterIdSide0;
                    if (spotterId == -1) {
                        continue;
                    }
                }
                // A missing spotter, or this boat being the spotter itself, ends the whole pass
                // with return, so later targets in the list are not examined either.
                MainActivity.Boat mym2 = MainActivity.findBoat(spotterId);
                if (mym2 == null) {
                    return;
                }
                if (mym2 == freund) {
                    return;
                }
                // d is first the distance to the spotter. In realistic mode it is recomputed to
                // the reported position below. Otherwise this spotter distance is the value stored
                // as the contact's distance.
                d = (float) MainActivity.distanceBetween(freund, mym2);
                MainActivity.Contact mycontact2 = null;
                // Linear search by target id. The first match is used, and the list gains a
                // contact only when none matched, so it holds at most one per target.
                int j = 0;
                while (true) {
                    if (j >= freund.contacts.size()) {
                        break;
                    }
                    MainActivity.Contact mycontact3 = freund.contacts.get(j);
                    if (mycontact3.targetId != bersaglio.id) {
                        j++;
                    } else {
                        mycontact2 = mycontact3;
                        break;
                    }
                }
                // reports are only taken from spotters within 500
                if (Float.compare(d, 500.0f) <= 0.0f || !((freund != MainActivity.playerBoat) | (bersaglio != MainActivity.selectedBoat))) {
                    boolean isNew;
                    // Side is copied only once the target is identified by this boat's side. Until
                    // then the contact keeps the side it already had.
                    if (mycontact2 != null) {
                        if (freund.side == 0) {
                            if (bersaglio.identifiedBySide0) {
                                mycontact2.side = bersaglio.side;
                            }
                        } else if (freund.side == 1 && bersaglio.identifiedBySide1) {
                            mycontact2.side = bersaglio.side;
                        }
                        isNew = false;
                    } else {
                        mycontact2 = new MainActivity.Contact();
                        mycontact2.targetId = bersaglio.id;
                        if (freund.side == 0) {
                            if (bersaglio.identifiedBySide0) {
                                mycontact2.side = bersaglio.side;
                            }
                        } else if (freund.side == 1 && bersaglio.identifiedBySide1) {
                            mycontact2.side = bersaglio.side;
                        }
                        // Type and subtype are copied only when the contact is created, never
                        // refreshed.
                        mycontact2.type = bersaglio.type;
                        mycontact2.subtype = bersaglio.subtype;
                        isNew = true;
                    }
                    mycontact2.posX = bersaglio.posX;
                    mycontact2.posY = bersaglio.posY;
                    mycontact2.speed = bersaglio.speed;
                    mycontact2.heading = bersaglio.heading;
                    mycontact2.depth = bersaglio.depth;
                    if (MainActivity.realisticMode) {
                        // use the values reported by the spotter instead of the true ones
                        if (freund.side == 0) {
                            mycontact2.posX = bersaglio.spottedXSide0;
                            mycontact2.posY = bersaglio.spottedYSide0;
                            mycontact2.speed = bersaglio.spottedSpeedSide0;
                            mycontact2.heading = bersaglio.spottedHeadingSide0;
                            mycontact2.depth = bersaglio.spottedDepthSide0;
                        } else if (freund.side == 1) {
                            mycontact2.posX = bersaglio.spottedXSide1;
                            mycontact2.posY = bersaglio.spottedYSide1;
                            mycontact2.speed = bersaglio.spottedSpeedSide1;
                            mycontact2.heading = bersaglio.spottedHeadingSide1;
                            mycontact2.depth = bersaglio.spottedDepthSide1;
                        }
                        d = (float) MainActivity.distanceBetweenPoints(freund.posX, freund.posY, mycontact2.posX, mycontact2.posY);
                        angle = MainActivity.relativeBearingToPoint(freund, mycontact2.posX, mycontact2.posY);
                        bearing = MainActivity.bearingToPoint(freund, mycontact2.posX, mycontact2.posY);
                    } else {
                        angle = MainActivity.relativeBearing(freund, bersaglio);
                        bearing = MainActivity.bearing(freund, bersaglio);
                    }
                    mycontact2.relativeBearing = angle;
                    mycontact2.bearing = bearing;
                    mycontact2.displayX = (float) mycontact2.posX;
                    mycontact2.displayY = (float) mycontact2.posY;
                    // Speed is divided by 3600 to get a per-second value, e.g. 18 gives 0.005.
                    mycontact2.speedPerSecond = mycontact2.speed / 3600.0f;
                    // Heading is shifted by 90 degrees before conversion, e.g. heading 90 gives 0
                    // radians and heading 0 gives about -1.571.
                    mycontact2.headingRadians = (float) Math.toRadians(mycontact2.heading - 90.0f);
                    mycontact2.lastSeen = MainActivity.gameClock.getTimeInMillis();
                    mycontact2.active = true;
                    mycontact2.lost = false;
                    mycontact2.sensorContact = false;
                    mycontact2.stale = false;
                    mycontact2.sharedReport = true;
                    mycontact2.predicted = false;
                    // distanceChange must be taken before distance is overwritten. It is positive
                    // when the contact closed in, e.g. 800 then 750 gives 50.
                    if (!isNew) {
                        mycontact2.distanceChange = mycontact2.distance - d;
                    }
                    mycontact2.distance = d;
                    if (isNew) {
                        freund.contacts.add(mycontact2);
                        // Only new contacts of types 0 to 3 on the player's boat are posted.
                        if (freund == MainActivity.playerBoat && mycontact2.type >= 0 && mycontact2.type <= 3) {
                            // A side 0 contact is posted without touching time. Every other side
                            // value may also stop time or reset compression, as the options say.
                            if (mycontact2.side == 0) {
                                postAlert(MainActivity.messageLog.addTorpedoEvent((short) 0, mycontact2.type, mycontact2.subtype, (short) 64, mycontact2.bearing, mycontact2.distance));
                            } else if (mycontact2.side == 1) {
                                postAlert(MainActivity.messageLog.addTorpedoEvent((short) 16, mycontact2.type, mycontact2.subtype, (short) 64, mycontact2.bearing, mycontact2.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.timeRunning = false;
                                }
                                if (MainActivity.resetTimeOnContact) {
                                    MainActivity.timeCompression = 1;
                                }
                            } else if (mycontact2.side == 2) {
                                postAlert(MainActivity.messageLog.addTorpedoEvent((short) 32, mycontact2.type, mycontact2.subtype, (short) 64, mycontact2.bearing, mycontact2.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.timeRunning = false;
                                }
                                if (MainActivity.resetTimeOnContact) {
                                    MainActivity.timeCompression = 1;
                                }
                            } else {
                                postAlert(MainActivity.messageLog.addTorpedoEvent((short) 48, mycontact2.type, mycontact2.subtype, (short) 64, mycontact2.bearing, mycontact2.distance));
                                if (MainActivity.pauseOnContact) {
                                    MainActivity.timeRunning = false;
                                }
                                if (MainActivity.resetTimeOnContact) {
                                    MainActivity.timeCompression = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Detects the boats within range of this boat's own sensor.
    public final synchronized void updateDetections(MainActivity.Boat freund) {
        if (freund.health <= 0.0f) {
            return;
        }
        float radar = freund.sensor.range;
        float depth = freund.sensor.depthRange;
        // A range of 0 means no detection at all. This returns before detectionLevel is reset, so
        // the old level stays.
        if (radar == 0.0f) {
            return;
        }
        // Reset on every pass that gets this far. Returns below leave it at 0.
        freund.detectionLevel = 0.0f;
        // Types 1 and 2 detect only down to depth 5, and type 3 only at depth 0 or above the
        // surface.
        if (freund.type == 1 || freund.type == 2) {
            if (freund.depth > 5.0f) {
                return;
            }
        } else if (freund.type == 3 && freund.depth > 0.0f) {
            return;
        }
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat bersaglio = MainActivity.boats.get(i);
            // Targets with negative depth are never detected.
            if (bersaglio != freund && !bersaglio.destroyed && !(bersaglio.depth < 0.0f)) {
                float dist = (float) MainActivity.distanceBetween(freund, bersaglio);
                MainActivity.Contact mycontact = null;
                int j = 0;
                while (true) {
                    if (j >= freund.contacts.size()) {
                        break;
                    }
                    MainActivity.Contact mycontact2 = freund.contacts.get(j);
                    if (mycontact2.targetId != bersaglio.id) {
                        j++;
                    } else {
                        mycontact = mycontact2;
                        break;
                    }
                }
                // Both the distance and the depth difference must be within range, bounds
                // included.
                if (Float.compare(dist, radar) <= 0.0f) {
                    if (Float.compare(Math.abs(freund.depth - bersaglio.depth), depth) <= 0.0f) {
                        // Detection happens only when rollDamage returns true. A failed roll
                        // leaves any existing contact untouched.
                        if (rollDamage(freund, bersaglio)) {
                            boolean isNew = false;
                            if (mycontact == null) {
                                mycontact = new MainActivity.Contact();
                                mycontact.targetId = bersaglio.id;
                                mycontact.type = bersaglio.type;
                                mycontact.subtype = bersaglio.subtype;
                                // Only targets of type 4 or 5 get their side at first sight.
                                if (((mycontact.type == 5 ? 1 : 0) | (mycontact.type == 4 ? 1 : 0)) != 0) {
                                    mycontact.side = bersaglio.side;
                                }
                                isNew = true;
                            }
                            mycontact.posX = bersaglio.posX;
                            mycontact.posY = bersaglio.posY;
                            mycontact.speed = bersaglio.speed;
                            mycontact.heading = bersaglio.heading;
                            mycontact.depth = bersaglio.depth;
                            mycontact.lastSeen = MainActivity.gameClock.getTimeInMillis();
                            mycontact.active = true;
                            mycontact.lost = false;
                            mycontact.sensorContact = true;
                            mycontact.stale = false;
                            mycontact.sharedReport = false;
                            mycontact.predicted = false;
                            mycontact.relativeBearing = MainActivity.relativeBearing(freund, bersaglio);
                            mycontact.bearing = MainActivity.bearing(freund, bersaglio);
                            if (MainActivity.realisticMode) {
                                // add measurement noise and keep the noise bounds of each value
                                dist = (float) MainActivity.addNoise(dist, 0.1d, false);
                                // Each noise bound must be read right after its own addNoise call,
                                // since the next call replaces lastNoiseMin and lastNoiseMax. The
                                // bounds of relativeBearing are not kept.
                                mycontact.distanceNoiseMin = MainActivity.lastNoiseMin;
                                mycontact.distanceNoiseMax = MainActivity.lastNoiseMax;
                                mycontact.bearing = (float) MainActivity.addNoise(mycontact.bearing, 2.0d, true);
                                mycontact.bearingNoiseMin = MainActivity.lastNoiseMin;
                                mycontact.bearingNoiseMax = MainActivity.lastNoiseMax;
                                mycontact.relativeBearing = (float) MainActivity.addNoise(mycontact.relativeBearing, 2.0d, true);
                                mycontact.heading = (float) MainActivity.addNoise(mycontact.heading, 2.0d, true);
                                mycontact.headingNoiseMin = MainActivity.lastNoiseMin;
                                mycontact.headingNoiseMax = MainActivity.lastNoiseMax;
                                mycontact.speed = (float) MainActivity.addNoise(mycontact.speed, 1.0d, false);
                                mycontact.speedNoiseMin = MainActivity.lastNoiseMin;
                                mycontact.speedNoiseMax = MainActivity.lastNoiseMax;
                                mycontact.depth = (float) MainActivity.addNoise(mycontact.depth, 25.0d, false);
                                mycontact.depthNoiseMin = MainActivity.lastNoiseMin;
                                mycontact.depthNoiseMax = MainActivity.lastNoiseMax;
                                // In realistic mode the position is rebuilt from the noisy bearing
                                // and distance, replacing the true coordinates copied above.
                                mycontact.posX = MainActivity.projectCoordinate(true, freund.posX, 0.0d, mycontact.bearing, dist);
                                mycontact.posY = MainActivity.projectCoordinate(false, freund.posY, 0.0d, mycontact.bearing, dist);
                            }
                            mycontact.speedPerSecond = mycontact.speed / 3600.0f;
                            mycontact.headingRadians = (float) Math.toRadians(mycontact.heading - 90.0f);
                            mycontact.displayX = (float) mycontact.posX;
                            mycontact.displayY = (float) mycontact.posY;
                            if (!isNew) {
                                mycontact.distanceChange = mycontact.distance - dist;
                            }
                            mycontact.distance = dist;
                            // a surfaced boat passes the target on to its side
                            if (freund.depth <= 0.0f) {
                                if (freund.side == 0) {
                                    bersaglio.spottedBySide0 = true;
                                    bersaglio.spottedTimeSide0 = MainActivity.gameClock.getTimeInMillis();
                                    bersaglio.spotterIdSide0 = freund.id;
                                    bersaglio.spottedXSide0 = mycontact.posX;
                                    bersaglio.spottedYSide0 = mycontact.posY;
                                    bersaglio.spottedSpeedSide0 = mycontact.speed;
                                    bersaglio.spottedHeadingSide0 = mycontact.heading;
                                    bersaglio.spottedDepthSide0 = mycontact.depth;
                                } else if (freund.side == 1) {
                                    bersaglio.spottedBySide1 = true;
                                    bersaglio.spottedTimeSide1 = MainActivity.gameClock.getTimeInMillis();
                                    bersaglio.spotterIdSide1 = freund.id;
                                    bersaglio.spottedXSide1 = mycontact.posX;
                                    bersaglio.spottedYSide1 = mycontact.posY;
                                    bersaglio.spottedSpeedSide1 = mycontact.speed;
                                    bersaglio.spottedHeadingSide1 = mycontact.heading;
                                    bersaglio.spottedDepthSide1 = mycontact.depth;
                                }
                            }
                            if (isNew) {
                                freund.contacts.add(mycontact);
                                // Own-sensor alerts on the player's boat cover only types 0 to 2.
                                if (freund == MainActivity.playerBoat && ((mycontact.type == 0) | (mycontact.type == 1) | (mycontact.type == 2))) {
                                    postAlert(MainActivity.messageLog.addTorpedoEvent((short) 48, mycontact.type, mycontact.subtype, (short) 16, mycontact.bearing, mycontact.distance));
                                    if (MainActivity.pauseOnContact) {
                                        MainActivity.timeRunning = false;
                                    }
                                    if (MainActivity.resetTimeOnContact) {
                                        MainActivity.timeCompression = 1;
                                    }
                                }
                            }
                            // Plays a sound when the player's boat is detected by a boat other
                            // than the selected one.
                            if (bersaglio == MainActivity.playerBoat && freund != MainActivity.selectedBoat) {
                                MainActivity.soundManager.play(0, MainActivity.alertSoundFor(bersaglio, 2.0f, 250.0f));
                            }
                        }
                    } else if (bersaglio == MainActivity.playerBoat) {
                        freund.detectionLevel = 0.0f;
                    }
                } else if (bersaglio == MainActivity.playerBoat) {
                    freund.detectionLevel = 0.0f;
                }
            }
        }
    }
}
