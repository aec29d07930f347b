/*
 * Pushes a convoy's turn order onto its ships by scanning MainActivity.boats and giving each live
 * member the convoy's heading and twice its base speed.
 */
package it.lanvania.U_BoatSimulator;

/**
 * Orders that a whole convoy (a ContactTracker) gives to the ships sailing in it.
 */
public final class ConvoyManager {

    /**
     * Passes a convoy's new course to its ships. The caller has just put the ordered heading in
     * convoy.orderedHeading and sets turnPending and turnOrderTime right after
     * (BoatPhysics.applyHitDamage turns a torpedoed convoy away, Autopilot.assignGroupTarget turns
     * it from a threat). While turnPending, BoatPhysics.update moves the formation on
     * orderedHeading at twice its speed (baseSpeed * 2) until the order is two hours old. Every ship of the convoy that is still afloat gets the same
     * heading and speed, so the ships turn with their formation; Autopilot.isEngaged keeps them
     * on it while the order holds.
     */
    public static void applyCourseChange(ContactTracker convoy) {
        for (int i = 0; i < MainActivity.boats.size(); i++) {
            MainActivity.Boat boat = MainActivity.boats.get(i);
            // Membership is tested by reference to the same ContactTracker; destroyed ships keep
            // their last orders.
            if (boat.group == convoy && !boat.destroyed) {
                boat.orderedHeading = convoy.orderedHeading;
                // The float product is truncated: a baseSpeed of 4.6 gives 9.2 and an ordered
                // speed of 9.
                boat.orderedSpeed = (int) (convoy.baseSpeed * 2.0f);
            }
        }
    }
}
