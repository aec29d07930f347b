/*
 * Holds a static check that the aircraft state machines use, and it has no state of its own. It
 * reads only the boat's depth and targetDepth fields and changes nothing. When the two values are
 * equal it returns false, so an aircraft at exactly its ordered altitude may attack.
 */
package it.lanvania.U_BoatSimulator;

/**
 * Tactical checks of the aircraft state machines, BoatPhysics.updateFighter (fighter) and
 * updatePatrolPlane (sea patrol airplane).
 */
public final class Tactics {

    /**
     * True while the aircraft is still climbing to its ordered altitude. Depth is negative
     * altitude, so a depth above targetDepth means climbing. The aircraft then starts no attack and
     * restarts its cycle at state 0 to scan again: a fighter just launched from its carrier climbs
     * to 100 m first, and a patrol plane sent home by state 999 climbs to 1000 m before it hunts
     * again. Descending to attack, or holding the ordered altitude, does not block.
     */
    public static boolean isBlocked(MainActivity.Boat boat) {
        return boat.depth > boat.targetDepth;
    }
}
