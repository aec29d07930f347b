package it.lanvania.U_BoatSimulator;

import java.util.ArrayList;

public final class ContactTracker {

    // Screen origin that contact positions are projected from
    public double originX = 0.0, originY = 0.0;

    public double reachX = 0.0, reachY = 0.0, reachZ = 0.0;

    public float scale = 0.0f, halfScale = 0.0f, range = 0.0f, viewOffsetX = 0.0f, viewOffsetY = 0.0f;

    public float minDepth = 0.0f;

    public int selectedIndex = -1;

    public int convoyIndex = -1;

    public int count = 0;

    public boolean dirty = false;

    public long stamp = 0;

    // Contacts with their unit-table indices and positions
    public ArrayList<Contact> contacts = new ArrayList<>();

    /**
     * Sets halfScale and viewOffsetY from the lowest maxSpeed among the contacts' units
     * (halved once more when full scale is not enabled).
     */
    public final void updateScale() {
        // Starting at 100 caps the result: with no contacts, or only units of maxSpeed 100 or
        // more, halfScale becomes 50, or 25 without full scale.
        int m = 100;
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);

            int gridRow = contact.gridRow;
            int gridColumn = contact.gridColumn;
            int maxSpeed = UnitTable.units[gridRow][gridColumn].maxSpeed;
            if (maxSpeed < m) {
                m = maxSpeed;
            }
        }

        // m / 2 is integer division before the cast, so a lowest maxSpeed of 15 gives 7, not 7.5.
        this.halfScale = (float) (m / 2);
        if (!MainActivity.boostEnabled) {
            this.halfScale /= 2.0F;
        }

        this.viewOffsetY = this.halfScale;
    }

    /** Computes each contact's range and bearing from (0, 0). */
    public final void updateRangeBearing() {
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);
            // Run this before updateScreenPositions, which reads range and bearing.
            contact.range = MainActivity.distance(0.0, 0.0, contact.x, contact.y);
            contact.bearing = MainActivity.bearing(0.0, 0.0, contact.x, contact.y);
        }
    }

    /** Update contact screen positions from their range and bearing. */
    public final void updateScreenPositions() {
        for (int q = 0; q < this.contacts.size(); q++) {
            Contact contact = this.contacts.get(q);
            // this.range is the tracker's own range field, while contact.range is the contact's
            // distance.
            contact.screenX = MainActivity.projectCoordinate(true, this.originX, this.range, contact.bearing, contact.range);
            contact.screenY = MainActivity.projectCoordinate(false, this.originY, this.range, contact.bearing, contact.range);
        }
    }

    /**
     * Adds a contact for the given unit-table cell at (x, -y).
     */
    public final void addContact(int gridRow, int gridColumn, float x, float y) {
        Contact contact = new Contact();
        contact.x = x * 1.0f;
        // Only y is negated; x is kept as given.
        contact.y = -y * 1.0f;
        contact.gridRow = gridRow;
        contact.gridColumn = gridColumn;
        this.contacts.add(contact);
    }
}
