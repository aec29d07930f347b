package it.lanvania.U_BoatSimulator;

/**
 * One slot of a convoy formation, an element of ContactTracker.contacts. This is not
 * MainActivity.Contact, which is a boat's sensor contact.
 */
public final class Contact {

    // Unit-table cell of the ship in this slot: row (kind) and column (subtype)
    public int kind = 0, subtype = 0;

    // Offset from the convoy centre in the formation, in nautical miles; addContact stores y
    // negated
    public double offsetX = 0.0, offsetY = 0.0;

    // Distance and bearing of the offset from the convoy centre, set by updateRangeBearing
    public double range = 0.0, bearing = 0.0;

    // Map position of the slot, set by updatePositions from the convoy's position and course
    public double posX = 0.0, posY = 0.0;

    // Id of the boat in this slot (-1: none), by which a loaded game links the two again
    public int boatId = -1;
}
