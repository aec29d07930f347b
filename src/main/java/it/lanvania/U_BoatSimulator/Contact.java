package it.lanvania.U_BoatSimulator;

/**
 * One slot of a convoy formation, an element of ContactTracker.contacts. This is not
 * MainActivity.Contact, which is a boat's sensor contact.
 */
public final class Contact {

    // Unit-table cell of the ship in this slot: row (kind) and column (subtype)
    public int gridRow = 0, gridColumn = 0;

    // Offset from the convoy centre in the formation, in nautical miles; addContact stores y
    // negated
    public double x = 0.0, y = 0.0;

    // Distance and bearing of (x, y) from the convoy centre, set by updateRangeBearing
    public double range = 0.0, bearing = 0.0;

    // Map position of the slot, set by updateScreenPositions from the convoy origin and course
    public double screenX = 0.0, screenY = 0.0;

    // Id of the boat in this slot (-1: none), by which a loaded game links the two again
    public int boatId = -1;
}
