/*
 * Keeps AI boats on course between contacts. A turn order lives either on the convoy
 * (ContactTracker) or on the boat itself, as orderedHeading, turnPending and turnOrderTime, timed
 * in MainActivity.calendar game time, and isEngaged reads whichever applies. assignGroupTarget
 * creates a convoy order and hands it to ConvoyManager.applyCourseChange. updateSteering keeps a
 * boat's own order running and drops it once isEngaged fails. engage and applySteering clear the
 * boat's flag when its course is set some other way.
 */
package it.lanvania.U_BoatSimulator;

/**
 * The helm of an AI boat while no contact needs it. All methods are static and keep their state on
 * the boat and its convoy.
 *
 * A turn order holds a boat on a new course for two hours of game time. A ship in a convoy holds
 * its convoy's order (ContactTracker orderedHeading, turnPending and turnOrderTime), given by
 * BoatPhysics.applyHitDamage when the convoy is torpedoed or by assignGroupTarget when a threat is
 * sighted; BoatPhysics.update drops it after two hours. A ship sailing alone holds its own order
 * (Boat orderedHeading, turnPending and turnOrderTime), given by BoatPhysics.applyHitDamage when it
 * is torpedoed. While an order holds, the boat is engaged: the state machines
 * (BoatPhysics.updateMerchant, updateTransporter, updateWarship) skip their own searches and restart the cycle.
 * Otherwise they call engage, which takes a convoy ship back to its station and a lone ship back to
 * its base course.
 */
public final class Autopilot {

    /**
     * True while the boat holds a turn order: for a ship in a convoy, while its convoy's order
     * holds (its turnPending); for any other boat, while turnPending is set and the order is at
     * most two hours (7200000 ms, the convoy's limit in BoatPhysics.update) old.
     */
    public static boolean isEngaged(MainActivity.Boat boat) {
        // A convoy ship's own turnPending is not read here; only the convoy's flag counts, and
        // this method does not check the age of the convoy's order.
        if (boat.inGroup) {
            return boat.group.turnPending;
        }

        // The bound is inclusive: an order given at game time t still holds at t + 7200000 ms and
        // lapses one millisecond later. turnPending itself stays set until updateSteering or
        // engage clears it.
        return boat.turnPending && MainActivity.calendar.getTimeInMillis() - boat.turnOrderTime <= 7200000L;
    }

    /**
     * Takes the boat back to its course when nothing is near and no turn order holds. A ship in a
     * convoy within 0.1 of its station (the slot's map position) takes the convoy's course and
     * speed; farther away it heads for the station at full surface speed. A lone boat takes its
     * base course, courseHeading, at its present ordered speed. An expired turn order is dropped.
     */
    public static void engage(MainActivity.Boat boat) {
        // Cleared before either branch, so calling engage always ends a lone boat's own order,
        // expired or not.
        boat.turnPending = false;
        if (boat.inGroup) {
            ContactTracker convoy = boat.group;
            Contact station = boat.groupEntry;
            if (MainActivity.distance(boat.posX, boat.posY, station.posX, station.posY) <= 0.1d) {
                // The cast truncates and Math.round rounds: a convoy course of 123.9 gives 123,
                // and a speed of 7.5 gives 8.
                boat.orderedHeading = (int) convoy.course;
                boat.orderedSpeed = Math.round(convoy.speed);
            } else {
                boat.orderedHeading = (int) MainActivity.bearingTo(boat, station.posX, station.posY);
                // A lagging ship heads for its station at top speed to close up; once it is within
                // 0.1 it drops back to the convoy's speed.
                boat.orderedSpeed = boat.maxSurfaceSpeed;
            }
        } else {
            // A lone boat only gets its heading back; orderedSpeed keeps whatever was last set.
            boat.orderedHeading = boat.courseHeading;
        }
    }

    /**
     * A ship of a convoy has sighted a threat within 25 (a U-boat or warship of another side): the
     * whole convoy shares it as its target (targetId of every ship) and, unless a turn order
     * already holds, turns away from it. The new course is the reverse of the contact's bearing,
     * given to the ships as in BoatPhysics.applyHitDamage.
     */
    public static void assignGroupTarget(MainActivity.Boat boat, MainActivity.Contact contact) {
        ContactTracker convoy = boat.group;
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat member = MainActivity.boats.get(i);
            if (member.group == convoy) {
                member.targetId = contact.targetId;
            }
        }

        // A convoy that is already turning keeps its heading and start time, so further sightings
        // do not restart the two hours.
        if (!convoy.turnPending) {
            // A bearing of 30 gives 210, one of 270 gives 90.
            convoy.orderedHeading = ((int) contact.bearing + 180) % 360;
            // orderedHeading has to be set before this call, because the call copies it to the
            // ships.
            ConvoyManager.applyCourseChange(convoy);
            convoy.turnPending = true;
            convoy.turnOrderTime = MainActivity.calendar.getTimeInMillis();
        }
    }

    /**
     * Runs once per step of the transporter (BoatPhysics.updateTransporter). While its turn order holds, the
     * boat runs at full speed (the submerged limit below the surface) on the ordered course, as a
     * convoy doubles its speed while it turns; once the order is older than two hours it is
     * dropped and the state machine steers again.
     */
    public static void updateSteering(MainActivity.Boat boat) {
        if (!boat.turnPending) {
            return;
        }

        if (isEngaged(boat)) {
            boat.orderedSpeed = boat.depth > 0.0f ? boat.maxSubmergedSpeed : boat.maxSurfaceSpeed;
        } else {
            // Once the flag is cleared, later calls return at once and leave the speed to the
            // state machine.
            boat.turnPending = false;
        }
    }

    /**
     * The state machine has just set its own heading and speed from a contact: a turn order the
     * boat still holds is dropped, so those orders stand and updateSteering leaves the speed alone.
     */
    public static void applySteering(MainActivity.Boat boat) {
        boat.turnPending = false;
    }
}
