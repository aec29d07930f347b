package it.lanvania.U_BoatSimulator;

import java.util.ArrayList;

public final class ContactTracker {

    // Map position of the convoy's centre, from which its slots' positions are projected
    public double posX = 0.0, posY = 0.0;

    public double reachX = 0.0, reachY = 0.0, reachZ = 0.0;

    public float baseCourse = 0.0f, baseSpeed = 0.0f, course = 0.0f, courseRadians = 0.0f, speed = 0.0f;

    public float speedPerSecond = 0.0f;

    public int side = -1;

    public int convoyIndex = -1;

    public int orderedHeading = 0;

    public boolean turnPending = false;

    public long turnOrderTime = 0;

    // Formation slots with their unit-table cells and positions
    public ArrayList<Contact> contacts = new ArrayList<>();

    /**
     * Sets baseSpeed and speed from the lowest maxSpeed among the slots' units
     * (halved once more when boost is not enabled).
     */
    public final void updateSpeed() {
        // Starting at 100 caps the result: with no slots, or only units of maxSpeed 100 or
        // more, baseSpeed becomes 50, or 25 without boost.
        int lowestMaxSpeed = 100;
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);

            int maxSpeed = UnitTable.units[contact.kind][contact.subtype].maxSpeed;
            if (maxSpeed < lowestMaxSpeed) {
                lowestMaxSpeed = maxSpeed;
            }
        }

        // lowestMaxSpeed / 2 is integer division before the cast, so a lowest maxSpeed of 15 gives
        // 7, not 7.5.
        this.baseSpeed = (float) (lowestMaxSpeed / 2);
        if (!MainActivity.boostEnabled) {
            this.baseSpeed /= 2.0F;
        }

        this.speed = this.baseSpeed;
    }

    /** Computes each slot's range and bearing from the convoy's centre, (0, 0). */
    public final void updateRangeBearing() {
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);
            // Run this before updatePositions, which reads range and bearing.
            contact.range = MainActivity.distance(0.0, 0.0, contact.offsetX, contact.offsetY);
            contact.bearing = MainActivity.bearing(0.0, 0.0, contact.offsetX, contact.offsetY);
        }
    }

    /** Update the slots' map positions from their range and bearing and the convoy's course. */
    public final void updatePositions() {
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);
            // this.course is the convoy's course, while contact.range is the slot's distance.
            contact.posX = MainActivity.projectCoordinate(true, this.posX, this.course, contact.bearing, contact.range);
            contact.posY = MainActivity.projectCoordinate(false, this.posY, this.course, contact.bearing, contact.range);
        }
    }

    /**
     * Adds a slot for the given unit-table cell at offset (x, -y).
     */
    public final void addContact(int kind, int subtype, float x, float y) {
        Contact contact = new Contact();
        contact.offsetX = x;
        // Only y is negated; x is kept as given.
        contact.offsetY = -y;
        contact.kind = kind;
        contact.subtype = subtype;
        this.contacts.add(contact);
    }
}
