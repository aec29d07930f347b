/*
 * Keeps the game's event log in memory and turns its entries into display text. Each add method
 * builds an Entry with a type code, appends it, then calls updateLogLayout to recompute the log
 * view's scroll fields on MainActivity; most add methods stamp the game calendar's current time
 * and return the entry formatted without a date. formatEntry writes into the one shared buffer and
 * sets lastColor as a side effect, so a caller wanting the colour reads lastColor right after
 * formatting. All public methods are synchronized on the instance, so adding and formatting run
 * one thread at a time.
 */
package it.lanvania.U_BoatSimulator;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class MessageLog {

    /**
     * Reused by every formatEntry call and cleared at its start; the returned String is a copy,
     * while the builder's contents are overwritten by the next call.
     */
    public StringBuilder buffer = new StringBuilder();

    // Color of the last formatted entry, -1 when it has none
    public int lastColor;

    // inner entries class
    public final class Entry {

        // type of log entry
        public short type = 0;

        // time and date of logged event
        public long time = 0;

        // comprensive event subject
        public short subject = 0;

        // indices of the event's unit in the unit table
        public int gridRow = 0, gridColumn = 0;

        // type of detection
        public short detection = 0;

        // bearing,range of detected unit or sensor contact
        public float bearing = 0, range = 0;
    }

    // array containing entries
    public ArrayList<Entry> entries = new ArrayList<>();

    /**
     * Creates entries for current LOG
     */
    public final synchronized void addRaw(short type, long time, short subject, int gridRow, int gridColumn, short detection, float bearing, float range) {
        // Unlike the other add methods, every field, time included, comes from the caller, and
        // nothing is formatted or returned.
        Entry e = new Entry();
        e.type = type;
        e.time = time;
        e.subject = subject;
        e.gridRow = gridRow;
        e.gridColumn = gridColumn;
        e.detection = detection;
        e.bearing = bearing;
        e.range = range;
        entries.add(e);
        // Runs after the add so entries.size() already counts the new entry when the scroll offset
        // is computed.
        updateLogLayout();
    }

    /**
     * Creates a LOG entry of the given type at the current game time
     */
    public final synchronized String addSimpleEvent(short type) {
        Entry e = new Entry();
        e.type = type;
        // MainActivity.calendar supplies the game time, so formatEntry(true, e) later shows the
        // game's date rather than the device clock.
        e.time = MainActivity.calendar.getTimeInMillis();
        entries.add(e);
        updateLogLayout();
        // formatEntry also sets lastColor; for type 0 it stays -1.
        return formatEntry(false, e);
    }

    /**
     * Creates a LOG entry for a newly detected unit
     *
     * @param side side of the unit (0 allied, 16 enemy, 32 neutral, 48 unidentified)
     * @param gridRow unit table row
     * @param gridColumn unit table column
     * @param detection how the unit was detected
     * @param bearing bearing of the unit
     * @param range range of the unit
     */
    public final synchronized String addDetection(short side, int gridRow, int gridColumn, short detection, float bearing, float range) {
        Entry e = new Entry();
        // Type 224 is formatted as a detection, whose side codes are 0, 16, 32 and 48, unlike the
        // -1 to 2 codes of type 192; a code from the wrong scheme prints "???" and leaves
        // lastColor at -1.
        e.type = 224;
        e.time = MainActivity.calendar.getTimeInMillis();
        e.subject = side;
        e.gridRow = gridRow;
        e.gridColumn = gridColumn;
        e.detection = detection;
        e.bearing = bearing;
        e.range = range;
        entries.add(e);
        updateLogLayout();
        return formatEntry(false, e);
    }

    /**
     * Creates a LOG entry with a tube index
     *
     * @param tubeIndex tube index
     */
    public final synchronized String addTubeReady(short tubeIndex) {
        Entry e = new Entry();
        e.type = 144;
        e.time = MainActivity.calendar.getTimeInMillis();
        // subject carries the tube index; formatEntry prints 0 as R and 1 to 4 as F1 to F4.
        e.subject = tubeIndex;
        entries.add(e);
        updateLogLayout();
        return formatEntry(false, e);
    }

    /**
     * Creates a LOG entry for a destroyed unit
     *
     * @param side side of the unit (-1 unidentified, 0 allied, 1 enemy, 2 neutral)
     * @param gridRow unit table row
     * @param gridColumn unit table column
     */
    public final synchronized String addDestroyed(short side, int gridRow, int gridColumn) {
        Entry e = new Entry();
        e.type = 192;
        e.time = MainActivity.calendar.getTimeInMillis();
        e.subject = side;
        e.gridRow = gridRow;
        // These must be valid indices into UnitTable.units, since formatEntry reads the unit's
        // name from that cell and an out-of-range index throws there.
        e.gridColumn = gridColumn;
        entries.add(e);
        updateLogLayout();
        return formatEntry(false, e);
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------
    /**
     * Formats an entry as display text, optionally prefixed with its date and time,
     * and sets lastColor for it
     *
     * @param timeStamp whether to prefix the date and time
     * @param e entry
     */
    public final synchronized String formatEntry(boolean timeStamp, Entry e) {
        buffer.setLength(0);
        if (timeStamp) {
            // The calendar uses the device's default time zone; only the instant comes from
            // e.time.
            Calendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(e.time);
            buffer.append(calendar.get(Calendar.YEAR)).append(" ");
            buffer.append(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)).append(" ");
            // Day, hour, minute and second are all padded to two digits, so day 5 at 14:07:09
            // gives "05-14:07:09 : " after the year and short month.
            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                buffer.append("0");
            }
            buffer.append(calendar.get(Calendar.DAY_OF_MONTH)).append("-");
            buffer.append(String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY))).append(":");
            buffer.append(String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE))).append(":");
            buffer.append(String.format(Locale.US, "%02d", calendar.get(Calendar.SECOND)));
            buffer.append(" ");
            buffer.append(":");
            buffer.append(" ");
        }

        // Reset before the switch: types that set no colour, such as 0, 240, 241 and unknown
        // codes, report -1.
        this.lastColor = -1;
        switch (e.type) {

            case 0:
                this.buffer.append("Game started");
                break;

            // Types 16 to 112, including 34 between 32 and 48, are transport and resupply events
            // and all show magenta.
            case 16:
                this.buffer.append("Torpedoes Transport available");
                this.lastColor = Color.MAGENTA;
                break;

            case 32:
                this.buffer.append("Torpedoes Transport called");
                this.lastColor = Color.MAGENTA;
                break;

            case 34:
                this.buffer.append("Torpedoes Transport REPLACED");
                this.lastColor = Color.MAGENTA;
                break;

            case 48:
                this.buffer.append("Torpedoes Transport in position");
                this.lastColor = Color.MAGENTA;
                break;

            case 64:
                this.buffer.append("Torpedoes Transport linked");
                this.lastColor = Color.MAGENTA;
                break;

            case 80:
                this.buffer.append("One Torpedo transferred");
                this.lastColor = Color.MAGENTA;
                break;

            case 96:
                this.buffer.append("Submarine fully refuelled");
                this.lastColor = Color.MAGENTA;
                break;

            case 112:
                this.buffer.append("Torpedoes Transport call aborted");
                this.lastColor = Color.MAGENTA;
                break;

            case 128:
                this.buffer.append("Your U-Boat is destroyed !!");
                this.lastColor = Color.YELLOW;
                break;

            case 144:
                this.buffer.append("Tube ");
                // An unknown tube index prints "???" but the entry is still green, since the
                // colour is set after this switch.
                switch (e.subject) {
                    case 0:
                        this.buffer.append("R");
                        break;

                    case 1:
                        this.buffer.append("F1");
                        break;

                    case 2:
                        this.buffer.append("F2");
                        break;

                    case 3:
                        this.buffer.append("F3");
                        break;

                    case 4:
                        this.buffer.append("F4");
                        break;

                    default:
                        this.buffer.append("???");
                        break;
                }
                this.buffer.append(" ready");
                this.lastColor = Color.GREEN;
                break;

            case 160:
                this.buffer.append("Torpedo out");
                this.lastColor = Color.GREEN;
                break;

            case 176:
                this.buffer.append("Torpedo explosion !");
                this.lastColor = Color.YELLOW;
                break;

            case 192:
                // The default branch appends "???" with no trailing space and leaves lastColor at
                // -1, yet the unit name is still appended straight after it.
                switch (e.subject) {
                    case -1:
                        this.buffer.append("Unidentified ");
                        this.lastColor = Color.LTGRAY;
                        break;

                    case 0:
                        this.buffer.append("Allied ");
                        this.lastColor = Color.CYAN;
                        break;

                    case 1:
                        this.buffer.append("Enemy ");
                        this.lastColor = Color.RED;
                        break;

                    case 2:
                        this.buffer.append("Neutral ");
                        this.lastColor = Color.GRAY;
                        break;

                    default:
                        this.buffer.append("???");
                        break;
                }

                // The destroyed message names the exact unit, while a detection prints only the
                // unit's category.
                this.buffer.append(UnitTable.units[e.gridRow][e.gridColumn].name);
                this.buffer.append(" successfully destroyed !!");
                break;

            case 208:
                this.buffer.append("Your submarine has been hit by a cannon shot !");
                this.lastColor = Color.YELLOW;
                break;

            case 209:
                this.buffer.append("Your submarine has been hit by a AA gun shot !");
                this.lastColor = Color.YELLOW;
                break;

            case 210:
                this.buffer.append("Your submarine has been hit by a depth charge !");
                this.lastColor = Color.YELLOW;
                break;

            // Mission results set no colour, so lastColor stays -1.
            case 240:
                this.buffer.append("MISSION COMPLETED !!");
                break;

            case 241:
                this.buffer.append("MISSION FAILED !!");
                break;

            case 224:
                this.buffer.append("New ");
                switch (e.subject) {
                    case 0:
                        this.buffer.append("allied ");
                        this.lastColor = Color.CYAN;
                        break;

                    case 16:
                        this.buffer.append("enemy ");
                        this.lastColor = Color.RED;
                        break;

                    case 32:
                        this.buffer.append("neutral ");
                        this.lastColor = Color.GRAY;
                        break;

                    case 48:
                        this.buffer.append("unidentified ");
                        this.lastColor = Color.LTGRAY;
                        break;

                    default:
                        this.buffer.append("???");
                        break;
                }

                this.buffer.append(UnitTable.units[e.gridRow][e.gridColumn].category);
                // Detection codes step by 16; an unknown code appends "???" directly after the
                // category, without a space.
                switch (e.detection) {
                    case 0:
                        this.buffer.append(" detected in sight");
                        break;

                    case 16:
                        this.buffer.append(" detected by sonar");
                        break;

                    case 32:
                        this.buffer.append(" detected by hydrophones");
                        break;

                    case 48:
                        this.buffer.append(" detected by radar");
                        break;

                    case 64:
                        this.buffer.append(" reported by radio");
                        break;

                    default:
                        this.buffer.append("???");
                        break;
                }

                break;

            default:
                this.buffer.append("???");
                break;
        }

        // Only a nonzero range adds the suffix: addSimpleEvent, addTubeReady and addDestroyed
        // leave range at 0, and a detection at range exactly 0 gets none either. A bearing of 270
        // and range of 1.5 gives " at 270.0°, 1.500 NM".
        if (e.range != 0.0F) {
            this.buffer.append(" ");
            this.buffer.append("at ");
            this.buffer.append(String.format(Locale.US, "%.1f", e.bearing));
            this.buffer.append("°");
            this.buffer.append(",");
            this.buffer.append(" ");
            this.buffer.append(String.format(Locale.US, "%.3f", e.range));
            this.buffer.append(" ");
            this.buffer.append("NM");
        }

        return this.buffer.toString();
    }

    /**
     * Updates the log view's scroll offset so the newest entries stay visible
     * once the entries no longer fit in the view
     */
    public final synchronized void updateLogLayout() {
        int viewHeight = MainActivity.logViewHeight;
        int padding = MainActivity.logViewPadding;
        // Each entry is counted as logTextHeight + 3 pixels high: with a text height of 17 and 10
        // entries the total is 200.
        int totalHeight = (MainActivity.logTextHeight + 3) * this.entries.size();
        // With that total, a padding of 20 and a view height of 200, 220 exceeds 200, so the else
        // branch runs.
        if (totalHeight + padding <= viewHeight) {
            MainActivity.logScrollOffset = 0;
            MainActivity.logScrollLimit = 0;
            // While everything fits, the offset stays at 0 and scrolling is off.
            MainActivity.logScrollable = false;
        } else {
            // The offset becomes the negative overflow, -20 in the example above, which moves the
            // list up so its newest entries stay in view; logScrollLimit gets the same value.
            MainActivity.logScrollOffset = viewHeight - totalHeight - padding;
            MainActivity.logScrollLimit = MainActivity.logScrollOffset;
            MainActivity.logScrollable = true;
        }

    }
}
