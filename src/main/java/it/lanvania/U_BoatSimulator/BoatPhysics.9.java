package it.lanvania.U_BoatSimulator;

import java.nio.Buffer;

/**
 * Simulation updates for boats, the player's upgrades and the frame hand-off to the render thread.
 * Every shown method except writeFrameBuffers is synchronized on this instance.
 */
public final class BoatPhysics implements Runnable {

    // Per-tick step added to installation and charge progress
    public float  deltaTime;

    public int    count;

    /**
     * volatile, so a write from one thread is seen by reads on another without taking the lock.
     */
    public volatile boolean running = false;

    public double elapsedTime   = 0.0;

    public float  accumulator   = 0.0f;

    public float  brakeRate     = 0.0f;

    /*
     * Serialize the view, nearby boats, effects and routes into the current
     * write slot of the triple-buffered frame buffers for the render thread.
     */
    public final void writeFrameBuffers() {

        if (MainActivity.activeScreen != 13) return;
        if (!MainActivity.frameRequested) return;

        // Cleared before writing, so each request yields at most one frame.
        MainActivity.frameRequested = false;

        // Every buffer in this call is written into the same slot index, so one frame is
        // consistent across all six. Positions are reset through Buffer so the call binds to
        // Buffer.position(int), and writing starts at byte 0.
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
        MainActivity.sceneBuffers[frame].putFloat(accumulator);
        // Player boat state
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.playerBoat.x);
        MainActivity.sceneBuffers[frame].putDouble(MainActivity.playerBoat.y);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.playerBoat.speed);
        MainActivity.sceneBuffers[frame].putFloat(MainActivity.playerBoat.heading);
        // Heading goes out twice: as stored, and converted to radians, which treats it as degrees.
        MainActivity.sceneBuffers[frame].putDouble(Math.toRadians((double)MainActivity.playerBoat.heading));

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);
            double distance;

            if (MainActivity.freeCamera) {
                distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, boat.x, boat.y);
            } else {
                distance = MainActivity.boatDistance(MainActivity.playerBoat, boat);
            }

            // 25.0 is the draw radius for boats, flashes, trails and route starts alike. In free
            // camera mode it is measured from the camera, else from the player boat.
            if (distance > 25.0)            continue;
            // State -1 marks a slot as absent. A boat whose slot 0 is absent is left out entirely,
            // including its wakes.
            if (boat.mounts.slotStates[0] == -1)  continue;

            // Each boat record opens with 1, and the 0 written after all boats ends the stream.
            // Field order must match the reader exactly.
            MainActivity.boatBuffers[frame].putInt(1);
            MainActivity.boatBuffers[frame].putInt(boat.kind);
            MainActivity.boatBuffers[frame].putInt(boat.variant);

            if (boat.detected) {
                MainActivity.boatBuffers[frame].putInt(1);
            } else {
                MainActivity.boatBuffers[frame].putInt(0);
            }

            MainActivity.boatBuffers[frame].putDouble(boat.x);
            MainActivity.boatBuffers[frame].putDouble(boat.y);
            MainActivity.boatBuffers[frame].putFloat(boat.speed);
            MainActivity.boatBuffers[frame].putFloat(boat.heading);
            MainActivity.boatBuffers[frame].putFloat(boat.depth);

            if (boat.firing) {
                MainActivity.boatBuffers[frame].putInt(1);
            } else {
                MainActivity.boatBuffers[frame].putInt(0);
            }

            MainActivity.boatBuffers[frame].putFloat(boat.pitch);
            MainActivity.boatBuffers[frame].putFloat(boat.roll);
            MainActivity.boatBuffers[frame].putFloat(boat.sway);

            int slotCount = boat.mounts.slotCount;

            for (int slot = 0; slot < slotCount;) {

                // Absent slots are skipped, so the slot index is written to tell the reader which
                // slot each record belongs to.
                if (boat.mounts.slotStates[slot] != -1) {

                    MainActivity.boatBuffers[frame].putInt(1);
                    MainActivity.boatBuffers[frame].putInt(slot);
                    MainActivity.boatBuffers[frame].putInt(boat.mounts.slotKinds[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.mounts.slotX[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.mounts.slotY[slot]);
                    MainActivity.boatBuffers[frame].putFloat(boat.mounts.slotAngle[slot]);
                    MainActivity.boatBuffers[frame].putInt(boat.mounts.slotStates[slot]);
                    MainActivity.boatBuffers[frame].putInt(boat.mounts.slotTimers[slot]);
                }

                slot++;
            }

            // Slot sentinel
            MainActivity.boatBuffers[frame].putInt(0);

            // Only kinds 0 to 2 send wakes. A group header is written on the first active ripple
            // and closed by 0 only if written, so a boat with no active ripples adds nothing to
            // this stream.
            if (boat.kind <= 2) {

                boolean headerWritten = false;

                for (int j = 0; j < boat.ripples.size(); j++) {

                    EffectManager.Ripple ripple = boat.ripples.get(j);

                    if (!ripple.active) continue;

                    if (!headerWritten) {
                        MainActivity.wakeBuffers[frame].putInt(1);
                        MainActivity.wakeBuffers[frame].putDouble(boat.x);
                        MainActivity.wakeBuffers[frame].putDouble(boat.y);
                        MainActivity.wakeBuffers[frame].putFloat(boat.speed);
                        MainActivity.wakeBuffers[frame].putFloat(boat.heading);
                        // The small offset keeps the written distance above zero even for an
                        // object at the viewpoint; the float literal is widened to double before
                        // the add. Flashes and trails do the same.
                        MainActivity.wakeBuffers[frame].putDouble(distance + 0.000001f);
                        headerWritten = true;
                    }

                    // Inside a group, 1 leads each ripple and 0 ends the group; at the outer
                    // level, 1 starts a group and the 0 written after all boats ends the stream.
                    MainActivity.wakeBuffers[frame].putInt(1);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.offsetX);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.offsetY);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.radius);
                    MainActivity.wakeBuffers[frame].putFloat(ripple.alpha);
                }

                if (headerWritten) MainActivity.wakeBuffers[frame].putInt(0);
            }
        }

        // Ends the wake stream once for all boats, even when no group was written.
        MainActivity.wakeBuffers[frame].putInt(0);
        // Boat sentinel

        MainActivity.boatBuffers[frame].putInt(0);
        for (int i = 0; i < MainActivity.effects.flashes.size(); i++) {

            EffectManager.Flash flash = MainActivity.effects.flashes.get(i);

            double distance;
            if (MainActivity.freeCamera) {
                distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, flash.x, flash.y);
            } else {
                distance = MainActivity.distance(MainActivity.playerBoat.x, MainActivity.playerBoat.y, flash.x, flash.y);
            }

            if (distance > 25.0) continue;

            MainActivity.flashBuffers[frame].putInt(1);
            MainActivity.flashBuffers[frame].putDouble(distance + 0.000001f);
            MainActivity.flashBuffers[frame].putFloat(flash.age);
            MainActivity.flashBuffers[frame].putFloat(flash.x);
            MainActivity.flashBuffers[frame].putFloat(flash.y);
            MainActivity.flashBuffers[frame].putFloat(flash.size);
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
                distance = MainActivity.distance(MainActivity.playerBoat.x, MainActivity.playerBoat.y, trail.x, trail.y);
            }

            if (distance > 25.0) continue;

            MainActivity.bowBuffers[frame].putInt(1);
            MainActivity.bowBuffers[frame].putDouble(distance + 0.000001f);
            MainActivity.bowBuffers[frame].putFloat(trail.age);
            MainActivity.bowBuffers[frame].putFloat(trail.x);
            MainActivity.bowBuffers[frame].putFloat(trail.y);
            MainActivity.bowBuffers[frame].putFloat(trail.size);
        }

        // Trail sentinel
        MainActivity.bowBuffers[frame].putInt(0);

        // Route markers; a route is skipped when its first point is out of range
        if (MainActivity.showRoutes) {

            if (MainActivity.firstRoute.visible) {
                // Each route must hold at least 54 points or get(i) throws. Points carry no
                // per-point marker, so the reader has to count 54 after each route header.
                for (int i = 0; i < 54; i++) {

                    MainActivity.RoutePoint point = MainActivity.firstRoute.points.get(i);
                    // Only the first point is range-checked. Breaking here drops the whole route,
                    // while once it passes all 54 points are written, even far ones.
                    if (i == 0) {

                        double distance;
                        if (MainActivity.freeCamera) {
                            distance = MainActivity.distance(MainActivity.cameraX, MainActivity.cameraY, point.x, point.y);
                        } else {
                            distance = MainActivity.distance(MainActivity.playerBoat.x, MainActivity.playerBoat.y, point.x, point.y);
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
                            distance = MainActivity.distance(MainActivity.playerBoat.x, MainActivity.playerBoat.y, point.x, point.y);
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
                            distance = MainActivity.distance(MainActivity.playerBoat.x, MainActivity.playerBoat.y, point.x, point.y);
                        }
                        if (distance > 25.0) break;

                        MainActivity.cursorBuffers[frame].putInt(1);
                        // The second int tags the route: 0 for the first and second route, 1 for
                        // this one.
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

        // Wraps over the three frame slots: frame 2 gives next 0.
        int next = 1 + frame;

        if (next == 3) next = 0;

        // Never advance onto the slot the render thread is reading
        if (next != MainActivity.renderRead) MainActivity.renderWrite = next;

        // Set even when the write slot did not advance, in which case the next request rewrites
        // this same slot.
        MainActivity.frameReady = true;
    }

    // True if any component, battery or stat of the player boat is not at its maximum
    public final synchronized boolean hasUnmetRequirements() {

        if (MainActivity.playerBoat.hullCondition     < 100.0f) return true;
        if (MainActivity.playerBoat.engineCondition      < 100.0f) return true;

        for (int i = 0; i < 5; i++) {
            // Components must be exactly 100 to count as met, unlike the hull and engine checks
            // above.
            if (MainActivity.playerBoat.componentProgress[i] != 100.0f) return true;
        }

        for (int i = 0; i < 9; i++) {
            if (!MainActivity.playerBoat.batteryReady[i]) return true;
        }

        // 220 and 1000 are the same caps restoreStats clamps to.
        if (MainActivity.playerBoat.durability < 220)  return true;
        return (MainActivity.playerBoat.fuel < 1000);
    }

    // Remove the contact with the given target id from every boat of the given team
    public final synchronized void removeSlotEntry(int targetId, int team) {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (boat.team == team) {

                for (int j = 0; j < boat.contacts.size(); j++) {

                    MainActivity.Contact contact = boat.contacts.get(j);

                    // Only the first matching contact per boat is removed. The break also ends the
                    // scan right after the list shrinks, so no element is skipped by the shifted
                    // index.
                    if (contact.targetId == targetId) {
                        boat.contacts.remove(contact);
                        break;
                    }
                }
            }
        }
    }

    // Forget a boat as a contact of either team once 14400000 time units have passed since it was recorded
    public final synchronized void expireTimedItems() {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (boat.knownToTeam0) {

                long since = boat.knownToTeam0Since;

                // The comparison is strict, so a contact recorded exactly 14400000 units ago is
                // still kept.
                if (MainActivity.gameTime - since > 14400000L) {
                    boat.knownToTeam0 = false;
                    // removeSlotEntry locks this same object; Java monitors are reentrant, so the
                    // nested call does not block.
                    removeSlotEntry(boat.id, 0);
                }
            }

            if (boat.knownToTeam1) {

                long since = boat.knownToTeam1Since;

                if (MainActivity.gameTime - since > 14400000L) {
                    boat.knownToTeam1 = false;
                    removeSlotEntry(boat.id, 1);
                }
            }
        }
    }

    // Buffer size is 64000 per unit of scale above 1, else 10000
    public final synchronized void updateBufferSize() {

        float scale = MainActivity.bufferScale;
        // Scale 1.5 gives 96000, while any scale at or below 1.0 gives the flat 10000, so the size
        // jumps to just over 64000 as scale crosses 1.0.
        if (scale > 1.0f) {
            MainActivity.bufferSize = (long)(scale * 64000.0f);
        } else {
            MainActivity.bufferSize = 10000L;
        }

        boolean flag  = MainActivity.bufferFlag;
    }

    // Queue the next unfinished component when auto-upgrade is on
    public final synchronized void autoSelectUpgrades() {

        if (!MainActivity.autoUpgrade)          return;
        if (MainActivity.playerMode == 5)  return;

        // When components cannot be queued this block is skipped, but the main-component check
        // below still runs.
        if (!MainActivity.canQueueComponents()) { } else {

            // Check if any component is already queued
            boolean queued = false;
            // Components 1 to 4 are handled here; component 0 has its own check, paired with
            // battery 8, below.
            for (int i = 1; i < 5; i++) {
                if (MainActivity.playerBoat.componentQueued[i]) queued = true;
            }

            if (!queued) {

                // Pick the first incomplete component
                for (int i = 1; i < 5; i++) {

                    if (MainActivity.playerBoat.componentProgress[i] < 100.0f) {
                        MainActivity.playerBoat.componentQueued[i] = true;

                        // From the top, release the first ready battery in state 0, stopping at a released one
                        for (int j = 6; j >= 1;) {
                            if (MainActivity.playerBoat.batteryState[j] == -1) break;
                            if (MainActivity.playerBoat.batteryState[j] == 0 & MainActivity.playerBoat.batteryReady[j]) {
                                MainActivity.playerBoat.batteryState[j] = -1;
                                break;
                            }
                            j--;
                        }
                        break;
                    }
                }
            }
        }

        // Independent of the block above, so one call can queue both a component in 1 to 4 and
        // component 0.
        if (!MainActivity.canQueueMainComponent())          return;
        if (MainActivity.playerBoat.componentQueued[0])    return;
        if (!(MainActivity.playerBoat.componentProgress[0] < 100.0f)) return;

        MainActivity.playerBoat.componentQueued[0] = true;
        MainActivity.playerBoat.batteryState[8]  = -1;
    }

    // Run the per-tick update of every active boat with health left, by kind and variant
    public final synchronized void updateBoats() {

        for (int i = 0; i < MainActivity.boats.size(); i++) {

            MainActivity.Boat boat = MainActivity.boats.get(i);

            if (!boat.active) continue;
            if (boat.health <= 0.0f) continue;

            // Kinds outside 0 to 4 match no case and are left untouched.
            switch (boat.kind) {

                case 4:
                    updateWaypoint(boat);
                    break;

                case 0:
                    if (boat.variant == 0) {
                        runStateMachine(boat);
                        tickPhaseB();
                        tickPhaseA();
                    } else if (boat.variant == 1) {
                        runAlternateStateMachine(boat);
                    }
                    break;

                case 1:
                    updateBoat2(boat);
                    break;

                case 2:
                    advanceState2(boat);
                    break;

                // The variant is checked again after the first step
                case 3:
                    if (boat.variant == 0) advanceState(boat);
                    if (boat.variant == 1) stepState(boat);
                    break;
            }
        }
    }

    // Restore durability and fuel by 50 and 250 per call, capped at 220 and 1000
    public final synchronized void restoreStats() {

        if (MainActivity.playerMode != 5) return;

        // Durability 190 becomes 240 and is clamped to 220; fuel 900 becomes 1150 and is clamped
        // to 1000.
        if (MainActivity.playerBoat.durability < 220) {
            MainActivity.playerBoat.durability += 50;
            if (MainActivity.playerBoat.durability > 220) MainActivity.playerBoat.durability = 220;
        }

        if (MainActivity.playerBoat.fuel < 1000) {
            MainActivity.playerBoat.fuel += 250;
            if (MainActivity.playerBoat.fuel > 1000) MainActivity.playerBoat.fuel = 1000;
        }
    }

    // Advance component installation and battery charge progress,
    // working on one started or empty slot at a time.
    public final synchronized void advanceProgress() {

        // Reset unfinished progress when not in mode 5
        if (MainActivity.installing & MainActivity.playerMode != 5) {

            // Runs when work was in progress and the mode has left 5. Entries strictly between 0
            // and 100 drop back to 0, while finished and unstarted ones stay.
            for (int i = 0; i < 5; i++) {
                if ((MainActivity.playerBoat.componentProgress[i]  < 100.0f) & (MainActivity.playerBoat.componentProgress[i] > 0.0f)) {
                    MainActivity.playerBoat.componentProgress[i] = 0.0f;
                    MainActivity.playerBoat.componentQueued[i] = false;
                }
            }

            for (int i = 0; i < 9; i++) {
                if ((MainActivity.playerBoat.batteryCharge[i] < 100.0f) & (MainActivity.playerBoat.batteryCharge[i] > 0.0f)) {
                    MainActivity.playerBoat.batteryCharge[i] = 0.0f;
                    MainActivity.playerBoat.batteryState[i]  = 0;
                    MainActivity.playerBoat.batteryReady[i] = false;
                }
            }

            // Cleared so this reset runs once per interruption.
            MainActivity.installing = false;
        }

        if (MainActivity.playerMode != 5) return;

        // Target choice, in order: first started component, first started battery, first empty
        // component, first empty battery. At most one is picked, so the two blocks below never
        // both run, and a started item always finishes before a new one begins.
        int component = -1;
        for (int i = 0; i < 5; i++) {
            if ((MainActivity.playerBoat.componentProgress[i] < 100.0f) & (MainActivity.playerBoat.componentProgress[i] > 0.0f)) {
                component = i;
                break;
            }
        }

        int battery = -1;
        if ((component == -1)) {
            for (int i = 0; i < 9; i++){
                if ((MainActivity.playerBoat.batteryCharge[i] < 100.0f) & (MainActivity.playerBoat.batteryCharge[i] > 0.0f)) {
                    battery = i;
                    break;
                }
            }
        }

        // No started target: claim the first empty slot
        if ((component == -1) & (battery == -1)) {
            for (int i = 0; i < 5; i++) {
                if (MainActivity.playerBoat.componentProgress[i] == 0.0f) {
                    component = i;
                    break;
                }
            }
        }

        if ((component == -1) & (battery == -1)) {
            for (int i = 0; i < 9; i++) {
                if (MainActivity.playerBoat.batteryCharge[i] == 0.0f) {
                    battery = i;
                    break;
                }
            }
        }

        // Install next component
        if (component != -1) {

            MainActivity.installing = true;

            // Progress is four times slower when slowInstall is set
            if (MainActivity.slowInstall) {
                // With deltaTime 0.5 this adds about 0.0417 per tick against 0.1667 at the normal
                // rate, so 2400 versus 600 ticks to reach 100.
                MainActivity.playerBoat.componentProgress[component] += deltaTime / 12.0f;
            } else {
                MainActivity.playerBoat.componentProgress[component] += deltaTime / 3.0f;
            }

            // Overshoot is clamped to 100 so the exact-100 checks in hasUnmetRequirements see it
            // as done.
            if (MainActivity.playerBoat.componentProgress[component] >= 100.0f) {
                MainActivity.playerBoat.componentProgress[component] = 100.0f;
                MainActivity.playerBoat.componentQueued[component] = false;
                MainActivity.installing                = false;
                showMessage(MainActivity.stringDecoder.decode((short)80));
            }
        }

        // Charge battery
        if (battery != -1) {

            MainActivity.installing = true;

            if (MainActivity.slowInstall) {
                MainActivity.playerBoat.batteryCharge[battery] += deltaTime / 12.0f;
            } else {
                MainActivity.playerBoat.batteryCharge[battery] += deltaTime / 3.0f;
            }

            if (MainActivity.playerBoat.batteryCharge[battery] >= 100.0f) {
                MainActivity.playerBoat.batteryCharge[battery] = 100.0f;
                // A finished battery is left in state 0 and marked ready, which is what
                // autoSelectUpgrades needs before releasing it.
                MainActivity.playerBoat.batteryState[battery]  = 0;
                MainActivity.playerBoat.batteryReady[battery] = true;
                MainActivity.installing                = false;
                showMessage(MainActivity.stringDecoder.decode((short)80));
            }
        }
    }
}
