package it.lanvania.U_BoatSimulator;

/**
 * The methods here lock on this instance and, for firing, spawning and respawning, on
 * MainActivity.class.
 */
public final class BoatPhysics implements Runnable {

    // time step of the current tick, added to the effect timers
    public float deltaTime;
    public volatile boolean running = false;
    public float accumulator = 0.0F;
    public float brakeRate = 0.0F;

    /* ======== AI state machine of one boat: scan, select targets, steer and fire */
    public final synchronized void advanceState2(MainActivity.Boat boat) {
        float range;
        if (MainActivity.useAltRange) {
            range = boat.spec.altRange;
        } else {
            range = boat.spec.range;
        }
        // attackRange ends as the smaller of range and rangeCap; range 8 with rangeCap 6 gives 6.
        float attackRange = boat.spec.rangeCap;
        if (range < attackRange) {
            attackRange = range;
        }

        switch (boat.aiState) {
            case 0: // startup
                boat.aiTimer = 0.0F;
                boat.aiState = 10;
                break;

            case 10: // roaming: decide again once the timer has run out
                if (tickElapsed(boat, 5.0F)) {
                    boat.aiState = 20;
                }
                break;

            case 20: // run initial scans
                updateTracks(boat);
                scanTargets2(boat);
                updateContacts(boat);
                updateTargets(boat);
                boat.aiState = 25;
                break;

            case 25: // group boats share a target
                if (boat.inGroup) {
                    // Other sides except 2, plus side -1, within 25 units, types 0 and 1, own
                    // group skipped.
                    MainActivity.Contact cnk = findTarget(boat, 25.0F, false, true, false, true, false, true, false,
                            true, true, false, false, false, false);
                    if (cnk != null) {
                        Autopilot.assignGroupTarget(boat, cnk);
                    }
                }
                boat.aiState = 30;
                break;

            case 30: // tune pilot headings
                if (boat.contacts.size() != 0) {
                    // Any side, no group filter, types 0, 1, 2, 4 and 5 within 0.3 units; a
                    // contact this close is approached slowly before farther ones are looked at.
                    MainActivity.Contact cnk = findTarget(boat, 0.3F, true, true, true, true, false, false, false,
                            true, true, true, false, true, true);
                    if (cnk != null) {
                        boat.targetHeading = (int) MainActivity.headingToward(boat.heading, cnk.bearing);
                        // Integer division truncates: a maximum surface speed of 10 gives 2, and
                        // anything below 4 gives 0.
                        boat.targetSpeed = boat.maxSurfaceSpeed / 4;
                    } else {
                        // Same filters as the close search, but boats of the own group are
                        // skipped, the range is 1 and the speed is full surface speed.
                        MainActivity.Contact np = findTarget(boat, 1.0F, true, true, true, true, false, true, false,
                                true, true, true, false, true, true);
                        if (np != null) {
                            boat.targetHeading = (int) MainActivity.headingToward(boat.heading, np.bearing);
                            boat.targetSpeed = boat.maxSurfaceSpeed;
                        } else {
                            // fire at a target within attack range while surfaced
                            if (attackRange > 0.0F & boat.side != 2 & boat.depth == 0.0F) {
                                // Other sides except 2 and -1, own group skipped, types 0 and 1
                                // only.
                                MainActivity.Contact soc = findTarget(boat, attackRange, false, true, false, false,
                                        false, true, false, true, true, false, false, false, false);
                                if (soc != null) {
                                    int type = soc.type;
                                    // A type 0 contact is fired on only when both the contact and
                                    // its boat are at depth 4 or less. Type 1 passes directly.
                                    if (type != 0 ? type == 1 || type == 2
                                            : !(soc.depth > 4.0F)
                                                    && !(MainActivity.boatById(soc.boatId).depth > 4.0F)) {
                                        if ((float) MainActivity.distanceBetween(boat,
                                                MainActivity.referenceBoat) <= 2.0F) {
                                            MainActivity.soundPlayer.play(1,
                                                    MainActivity.volumeFor(boat, 2.0F, 10.0F));
                                        } else {
                                            MainActivity.soundPlayer.play(2,
                                                    MainActivity.volumeFor(boat, 20.0F, 10.0F));
                                        }
                                        // This takes the lock on MainActivity.class while the lock
                                        // on this is already held, so other code must not take the
                                        // two in the reverse order.
                                        synchronized (MainActivity.class) {
                                            MainActivity.fireAt(boat, MainActivity.boatById(soc.boatId));
                                        }
                                    }
                                }
                            }
                            // Returning here skips the 5-unit search below; aiState is already
                            // reset, as on the normal path.
                            if (Autopilot.isEngaged(boat)) {
                                boat.aiState = 0;
                                return;
                            }
                            // Other sides except 2 and -1, own group skipped, types 0, 1, 2, 4 and
                            // 5 within 5 units.
                            np = findTarget(boat, 5.0F, false, true, false, false, false, true, false, true, true,
                                    true, false, true, true);
                            if (np != null) {
                                boat.targetHeading = (int) blendAngle(boat.heading, np.bearing, np.course);
                                boat.targetSpeed = boat.maxSurfaceSpeed;
                            } else if (!Autopilot.isEngaged(boat)) {
                                Autopilot.engage(boat);
                            }
                        }
                    }
                } else if (!Autopilot.isEngaged(boat)) {
                    Autopilot.engage(boat);
                }
                // Every path through state 30 ends back in state 0, which zeroes aiTimer. Each
                // decision cycle therefore runs states 0, 10, 20, 25 and 30, one state per call,
                // and then waits in state 10 again.
                boat.aiState = 0; // loop back to mode 0
                break;

            // Any unknown state restarts the cycle.
            default:
                boat.aiState = 0;
                break;
        }
    }

    // nearest contact closer than dist that passes the side and type filters
    public final MainActivity.Contact findTarget(MainActivity.Boat boat, float dist, boolean f_EVIL_TEAM,
            boolean f_AXELEMENT_TEAM, boolean f_NUETRAL, boolean f_FRIENDLY_TEAM, boolean invTeam, boolean invKind,
            boolean invVisible, boolean f_BOATS, boolean f_DROPS, boolean f_AXE, boolean f_R, boolean f_DORPED,
            boolean f_5) {
        MainActivity.Contact ref;
        // scan through contacts list
        synchronized (this) {
            ref = null;
            // Starting the best distance at 99 caps every search below 99 units, even when dist is
            // larger. With dist 25 the cap is 25; with dist 150 it is still 99.
            float mvd = 99.0F;
            for (int ct = 0; ct < boat.contacts.size(); ct++) {
                MainActivity.Contact cnk = boat.contacts.get(ct);
                float dto = cnk.distance;
                MainActivity.Boat contactBoat = MainActivity.boatById(cnk.boatId);
                // Every contact's boatId must resolve to a boat, since its kind is read before any
                // check.
                int kind = contactBoat.kind;
                boolean typeMatch = true;

                // skip deep ships, the reference boat and boats of the own group
                if ((!(kind <= 2 & kind >= 1) || !(contactBoat.depth > 25.0F))
                        && !(invTeam & cnk.boatId == MainActivity.referenceBoat.id)
                        && (!(invKind & boat.inGroup) || boat.groupId != contactBoat.groupId)) {
                    if (invVisible) {
                        // DepthFactor.table must have an entry for every type and index the
                        // contacts carry.
                        float limit = DepthFactor.table[cnk.type][cnk.index].limit;
                        // A limit of zero or less means no cap. Otherwise the contact is dropped
                        // beyond limit plus 5, so a limit of 10 keeps contacts up to 15.
                        if (limit > 0.0F && dto > limit + 5.0F) {
                            continue;
                        }
                    }
                    int side = boat.side;
                    int contactSide = cnk.side;
                    boolean sideMatch;
                    synchronized (this) {
                        // f_EVIL_TEAM accepts the own side, f_AXELEMENT_TEAM any other side except
                        // 2 and -1, f_NUETRAL side 2, and f_FRIENDLY_TEAM side -1.
                        if (f_EVIL_TEAM & side == contactSide
                                || side != contactSide & f_AXELEMENT_TEAM & contactSide != 2 & contactSide != -1
                                || contactSide == 2 & f_NUETRAL) {
                            sideMatch = true;
                        } else {
                            sideMatch = f_FRIENDLY_TEAM & contactSide == -1;
                        }
                    }
                    if (sideMatch) {
                        int type = cnk.type;
                        synchronized (this) {
                            if (!(f_BOATS & type == 0) && !(type == 1 & f_DROPS)
                                    && (!(type == 2 & f_AXE) && (!(type == 3 & f_R) && !(type == 4 & f_DORPED)))) {
                                // The six type flags are include flags for types 0 to 5. A set
                                // flag leaves typeMatch true for its type; otherwise only f_5 with
                                // type 5 can set it. Any type outside 0 to 5 never matches.
                                typeMatch = f_5 & type == 5;
                            }
                        }
                        // Both comparisons are strict, so a contact exactly at dist is never
                        // returned. Among equal distances the earlier contact in the list wins.
                        if (typeMatch && (dto < dist && dto < mvd)) {
                            ref = cnk;
                            mvd = dto;
                        }
                    }
                }
            }
        }
        // finish scan targets
        return ref;
    }

    /**
     * This only marks effects expired and counts them; updateSpawns removes them later.
     */
    public final void tickTimers() {
        synchronized (this) {
            EffectManager effects = MainActivity.effects;
            // trails expire after 3 units of active time
            for (int tick = 1; tick != 0; tick = 0) {
                // The size is read once, so items added during the loop are not aged until the
                // next tick.
                int m = effects.trails.size();
                for (int i = 0; i < m; i++) {
                    EffectManager.Trail trail = effects.trails.get(i);
                    // Expired trails are skipped, so expiredTrails rises once per trail.
                    // updateSpawns lowers it by one per removed trail.
                    if (!trail.expired) {
                        // Age grows only while active, so an inactive trail never expires. With
                        // deltaTime 0.5, an active trail expires on its sixth tick.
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
                    // Ripples are aged only for kinds 1 and 2.
                    if (ship.kind == 2 || ship.kind == 1) {
                        EffectManager.tickRipples(ship, deltaTime);
                    }
                }
            }
        }
    }

    /**
     * This does nothing unless the game is running and not paused. Each call removes at most one
     * of each expired item, adds at most one ship and handles a pending respawn.
     */
    public final void updateSpawns() {
        if (MainActivity.gameRunning & !MainActivity.gamePaused) {
            // The non-short-circuit | reads all four counters; any positive one marks cleanup as
            // running.
            if (MainActivity.pendingRemovals > 0 | MainActivity.expiredRipples > 0
                    | MainActivity.expiredTrails > 0 | MainActivity.expiredFlashes > 0) {
                MainActivity.cleanupRunning = true;
                // While cleanup is blocked or deferred nothing is removed, and cleanupRunning
                // stays true until a later call.
                if (!MainActivity.cleanupBlocked & !MainActivity.cleanupDeferred) {
                    // remove the first expired ripple
                    if (MainActivity.expiredRipples > 0) {
                        int size = MainActivity.boats.size();
                        removeRipple:
                        for (int crex = 0; crex < size; crex++) {
                            MainActivity.Boat owner = MainActivity.boats.get(crex);
                            if (owner != null) {
                                int rippleCount = owner.ripples.size();
                                for (int crex_wave1 = 0; crex_wave1 < rippleCount; crex_wave1++) {
                                    EffectManager.Ripple wave1 = owner.ripples.get(crex_wave1);
                                    if (wave1.expired) {
                                        owner.ripples.remove(wave1);
                                        break removeRipple;
                                    }
                                }
                            }
                        }
                        // The ripple counter drops once per pass whether or not an expired ripple
                        // was found, and never below zero.
                        if (MainActivity.expiredRipples > 0) {
                            MainActivity.expiredRipples--;
                        }
                    }

                    // remove the first expired trail
                    if (MainActivity.expiredTrails > 0) {
                        int size = MainActivity.effects.trails.size();
                        if (size > 0) {
                            for (int crex_track = 0; crex_track < size; crex_track++) {
                                EffectManager.Trail beta = MainActivity.effects.trails.get(crex_track);
                                if (beta.expired) {
                                    MainActivity.effects.trails.remove(beta);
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
                        int size = MainActivity.effects.flashes.size();
                        if (size > 0) {
                            for (int crex_flash = 0; crex_flash < size; crex_flash++) {
                                EffectManager.Flash gamma = MainActivity.effects.flashes.get(crex_flash);
                                if (gamma.expired) {
                                    MainActivity.effects.flashes.remove(gamma);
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

                    if (MainActivity.pendingRemovals > 0) {
                        synchronized (this) {
                            // remove the first boat marked for removal, the boat at index 0 is never removed
                            for (int crex = 1; crex < MainActivity.boats.size(); crex++) {
                                MainActivity.Boat boat = MainActivity.boats.get(crex);
                                if (boat.destroyed | boat.removeRequested) {
                                    // Removing a kind 4 or 5 boat, a kind 3 subtype 0 boat or the
                                    // respawned boat does not raise boatsChanged.
                                    boolean flag10 = boat.kind == 4 | boat.kind == 5;
                                    boolean deleteFinalBoat = boat.kind == 3 & boat.subtype == 0;

                                    // drop every reference other boats hold to it
                                    for (int i5 = 0; i5 < MainActivity.boats.size(); i5++) {
                                        MainActivity.Boat other = MainActivity.boats.get(i5);
                                        if (other.targetId == boat.id) {
                                            other.targetId = -1;
                                        }
                                        if (other.trackedId == boat.id) {
                                            other.trackedId = -1;
                                        }
                                        for (int i7 = 0; i7 < other.contacts.size(); i7++) {
                                            MainActivity.Contact cnk = other.contacts.get(i7);
                                            if (cnk.boatId == boat.id) {
                                                other.contacts.remove(cnk);
                                            }
                                        }
                                        // When a kind 1 subtype 4 boat goes, kind 3 subtype 0
                                        // boats attached to it lose their parent and slot.
                                        if ((boat.kind == 1 & boat.subtype == 4)
                                                && (other.kind == 3 & other.subtype == 0)
                                                && other.parent == boat) {
                                            other.parent = null;
                                            other.parentSlot = -1;
                                        }
                                    }

                                    // Group boats are counted in the group counters, and other
                                    // kind 1 or 2 boats in the per-side ship counters. Each
                                    // counter is lowered only while positive.
                                    if (boat.inGroup) {
                                        boat.group.members.remove(boat.groupEntry);
                                        if (boat.group.members.isEmpty()) {
                                            MainActivity.groups.remove(boat.group); // forget group
                                        }
                                        if (boat.side == 0 && MainActivity.groupBoatsSide0 > 0) {
                                            MainActivity.groupBoatsSide0--;
                                        }
                                        if (boat.side == 1 && MainActivity.groupBoatsSide1 > 0) {
                                            MainActivity.groupBoatsSide1--;
                                        }
                                    } else if (boat.kind <= 2 & boat.kind >= 1) {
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

                                    boolean bt_ply = false;
                                    if (boat == MainActivity.respawnedBoat) {
                                        MainActivity.onRespawnedBoatLost();
                                        MainActivity.respawnedBoat = null;
                                        bt_ply = true;
                                    }

                                    // A destroyed child lowers the parent's activeChildren as well
                                    // as childCount; a boat that was only marked for removal
                                    // lowers only childCount.
                                    if (deleteFinalBoat) {
                                        MainActivity.Boat deleteBoat = boat.parent;
                                        if (deleteBoat != null) {
                                            if (boat.destroyed && deleteBoat.activeChildren > 0) {
                                                deleteBoat.activeChildren--;
                                            }
                                            if (deleteBoat.childCount > 0) {
                                                deleteBoat.childCount--;
                                            }
                                        }
                                    }
                                    if (boat.kind == 3 & boat.subtype == 1) {
                                        if (boat.side == 0 && MainActivity.kind3Side0 > 0) {
                                            MainActivity.kind3Side0--;
                                        }
                                        if (boat.side == 1 && MainActivity.kind3Side1 > 0) {
                                            MainActivity.kind3Side1--;
                                        }
                                    }
                                    consumeResources(boat);

                                    // A damaged side 1 boat of kind 2 or less marks the mission
                                    // lost. The win check below needs missionResult still 0, so a
                                    // loss set in the same pass is not turned into a win.
                                    if (MainActivity.missionActive && (boat.kind <= 2 & boat.side == 1)
                                            && boat.damage > 0.0F) {
                                        MainActivity.missionResult = -1;
                                    }
                                    if (MainActivity.selectedBoatId == boat.id) {
                                        MainActivity.selectedBoatId = -1;
                                    }
                                    MainActivity.boats.remove(boat);
                                    if (boat.ripples.size() > 0) {
                                        boat.ripples.clear();
                                    }
                                    if (!flag10 & !deleteFinalBoat & !bt_ply) {
                                        MainActivity.boatsChanged = true;
                                    }
                                    if (bt_ply) {
                                        // The replacement boat is created later in this same call,
                                        // after the spawn step.
                                        MainActivity.respawnPending = true;
                                    }
                                    break;
                                }
                            }
                            // pendingRemovals drops by one per pass even if no marked boat was
                            // found.
                            if (MainActivity.pendingRemovals > 0) {
                                MainActivity.pendingRemovals--;
                            }
                        }
                        // no ship of side 1 left
                        if (MainActivity.missionActive && MainActivity.missionResult == 0) {
                            boolean isHome = true;
                            for (int c1 = 0; c1 < MainActivity.boats.size(); c1++) {
                                MainActivity.Boat boatPtr = MainActivity.boats.get(c1);
                                // Any side 1 boat of kind 2 or less, including kind 0, keeps the
                                // mission going.
                                if (boatPtr != null && (boatPtr.side == 1 && boatPtr.kind <= 2)) {
                                    isHome = false;
                                    break;
                                }
                            }
                            if (isHome) {
                                MainActivity.missionResult = 1;
                            }
                        }
                    }
                    // stateDirty is set after every cleanup pass that was not blocked.
                    MainActivity.cleanupRunning = false;
                    MainActivity.stateDirty = true;
                }
            } else {
                MainActivity.cleanupRunning = false;
            }

            // spawn a new ship while a side is below its quota
            synchronized (MainActivity.class) {
                if (!MainActivity.spawningDisabled) {
                    int spawnMode = -1;
                    synchronized (MainActivity.class) {
                        // Quotas are filled in order: side 0 up to 5 ships, then side 1 up to 20,
                        // then side 2 up to 10.
                        if (MainActivity.shipsSide0 < 5) {
                            spawnMode = 0;
                        } else if (MainActivity.shipsSide1 < 20) {
                            spawnMode = 1;
                        } else if (MainActivity.shipsSide2 < 10) {
                            spawnMode = 2;
                        }
                    }
                    addBoat:
                    {
                        int activationMode;
                        if (spawnMode == 0 || spawnMode == 1) {
                            // Sides 0 and 1 get kind 1 or 2 at random; side 2 always gets kind 2.
                            activationMode = MainActivity.random.nextInt(2) + 1;
                        } else if (spawnMode == 2) {
                            activationMode = 2;
                        } else {
                            break addBoat;
                        }
                        MainActivity.Boat boat = new MainActivity.Boat();
                        boat.kind = activationMode;
                        boat.side = spawnMode;
                        boat.depth = 0.0F;
                        boat.heading = MainActivity.random.nextInt(360);
                        switch (boat.kind) {
                            case 0:
                                boat.subtype = 0;
                                boat.depth = MainActivity.random.nextInt(24) * 10;
                                break;
                            case 1:
                            case 2:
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
                        MainActivity.loadBoatSpecs(boat);
                        int maxSpeed;
                        if (boat.depth == 0.0F) {
                            maxSpeed = boat.maxSurfaceSpeed;
                        } else {
                            maxSpeed = boat.maxSubmergedSpeed;
                        }
                        // nextInt needs maxSpeed above zero. The result runs from 1 to maxSpeed,
                        // e.g. 1 to 12 for a maximum of 12.
                        boat.targetSpeed = (int) (boat.speed = MainActivity.random.nextInt(maxSpeed) + 1);
                        boat.targetDepth = (int) boat.depth;

                        // enter from a random edge of the map, on water
                        int edge = MainActivity.random.nextInt(4);
                        boolean placed = false;
                        while (!placed) {
                            if (edge == 0) {
                                // Positions lie on the square from -500 to 500. Each edge has its
                                // own 160-degree heading window: 100 to 260, 190 to 350, 270 to
                                // 430 wrapped past 360, and 10 to 170.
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
                            if (MainActivity.seabed.heightAt((float) boat.posX, (float) boat.posY) < 100.0F) {
                                placed = true;
                            }
                        }
                        // ships head roughly towards the reference boat
                        if (boat.kind == 2 | boat.kind == 1) {
                            float bearing = MainActivity.bearingBetween(boat, MainActivity.referenceBoat)
                                    + (MainActivity.random.nextInt(10) - 5);
                            // A bearing of 2 with offset -5 gives -3, stored as 357.
                            if (bearing < 0.0F) {
                                bearing += 360.0F;
                            }
                            boat.heading = bearing >= 360.0F ? bearing - 360.0F : bearing;
                        }
                        // The cast truncates, so a heading of 123.9 becomes 123.
                        boat.courseHeading = boat.targetHeading = (int) boat.heading;
                        MainActivity.initBoatState(boat);
                        // These increments pair with the decrements on removal, keeping the quotas
                        // current.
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

            // The flag is cleared before the callback, so a change raised during it is seen on the
            // next call.
            if (MainActivity.boatsChanged) {
                MainActivity.boatsChanged = false;
                MainActivity.onBoatsChanged();
            }
            if (MainActivity.continuousRefresh) {
                MainActivity.refresh();
            }
            if (MainActivity.respawnPending) {
                MainActivity.respawnPending = false;
                synchronized (MainActivity.class) {
                    if (MainActivity.respawnEnabled) {
                        MainActivity.Boat npage = new MainActivity.Boat();
                        boolean r_placedeployable = false;
                        npage.side = 0;
                        npage.kind = 0;
                        npage.subtype = 1;
                        MainActivity.loadBoatSpecs(npage);
                        // Speed ranges from 0 to 7 and heading from 190 to 349.
                        npage.targetSpeed = (int) (npage.speed = MainActivity.random.nextInt(8));
                        npage.targetHeading = (int) (npage.heading = MainActivity.random.nextInt(160) + 190);
                        npage.depth = 0.0F;
                        npage.targetDepth = 0;
                        MainActivity.initBoatState(npage);
                        // x of 499 puts the boat just inside the east edge at 500; y is a whole
                        // number from -250 to 249.
                        npage.posX = 499.0;
                        // find a deep enough spot on the east edge
                        while (!r_placedeployable) {
                            double posY = npage.posY = MainActivity.random.nextInt(500) - 250;
                            // The seabed here must be lower than -120, so the spot must be deeper
                            // than the below-100 rule for spawned ships. The loop repeats until
                            // such a spot is found.
                            if (MainActivity.seabed.heightAt((float) npage.posX, (float) posY) < -120.0F) {
                                r_placedeployable = true;
                            }
                        }
                        MainActivity.boats.add(npage);
                        MainActivity.respawnedBoat = npage;
                    } else {
                        // With respawn disabled, the lost boat is only forgotten.
                        MainActivity.respawnedBoat = null;
                    }
                    MainActivity.stateDirty = true;
                }
            }
        }
    }
}
