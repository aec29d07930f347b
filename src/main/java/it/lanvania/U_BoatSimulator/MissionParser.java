/*
 * Turns mission-file text into game state held in MainActivity. For each line, parseKeyValue
 * splits "key=value" into the shared key and value fields, and parseProperty then reads them, so
 * the two must run in that order. Block markers go to handleCommand. Unit and convoy settings are
 * gathered in this parser's fields between a START and END marker, and on the END marker they are
 * turned into a boat or a laid-out convoy and added to MainActivity's lists. Each failure is
 * reported through logError and returns false.
 */
package it.lanvania.U_BoatSimulator;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.SaveStorage;
import unnamed.StringUtil;

public final class MissionParser  {
    /**
     * Starts true, so logError and writeLog do nothing until it is cleared.
     */
    public boolean silent = true;
    /**
     * Read only when building error messages, together with line.
     */
    public int row = 0;

    //mission file loading variables
    public boolean unitStarted = false;
    /**
     * Both start flags block nesting: a second START of the same kind fails until the matching END
     * clears the flag.
     */
    public boolean convoyStarted = false;
    public MainActivity.Boat currentUnit;
    public ContactTracker currentConvoy;
    /**
     * These convoy settings are gathered between START_CONVOY and END_CONVOY and are never reset,
     * so a later convoy inherits any value it does not set itself.
     */
    public int convoyTeam = 0;
    public int numComShipsInColumn = 2;
    public int shipsSize = 0;
    public int shipsSubType = 0;
    public int numColumns = 1;
    public double convoyLocX = 0;
    public double convoyLocY = 0;
    public int convoyCourse = 0;
    /**
     * Filled by parseKeyValue and read by every branch of parseProperty.
     */
    public String key;
    public String value;
    // end mission loading vars

    public int timeHour = -1;
    /**
     * Raw text of the current line, used only inside error messages.
     */
    public String line;

    /**
     * Builds one error text from the row, the line and the message, then shows it and appends it
     * to the log.
     */
    public final void logError(String errMsg) {
        if(silent) return;
        // For example, row 12, line "unit_speed=abc" and "Number format error !" give "Error in
        // row 12, (unit_speed=abc) : Number format error !".
        errMsg = StringUtil.newBuilderWith("Error in row ").append(this.row).append(", (").append(this.line).append(") : ").append(errMsg).toString();
        if(!silent) {
            MainActivity.showMessage(errMsg);
            this.writeLog(errMsg);
        }
    }

    /**
     * Appends one message to the mission log, and only when both logging flags on the save storage
     * are set.
     */
    public final void writeLog(String msg) {
        if(silent) return;
        final SaveStorage storage = MainActivity.saveStorage;
        // Each entry ends with "\n\r", so consecutive messages land on separate lines.
        msg = msg + "\n\r";
        if(storage.logEnabled && storage.glLogOpen) {
            FileOutputStream stream;
            String errMsg = "Warning : Mission Log file IO error !";
            try {
                // The target is opened in append mode on every call, so each message costs one
                // open, write and close.
                stream = new FileOutputStream(storage.tempDir, true);
                stream.write(msg.getBytes());
                stream.close();
                // A successful write returns here and skips the warning below.
                return;
            } catch (FileNotFoundException e) {
                // FileNotFoundException is a subclass of IOException, so its catch has to come
                // first to give its own warning.
                errMsg = "Warning : Mission Log file not found !";
            } catch(IOException ignored) {
            }

            // Only failures reach this point, with the not-found text or the generic IO text.
            MainActivity.log("e", errMsg);
        }
    }

    /**
     * Matches the four markers with exact, case-sensitive equals, unlike the case-insensitive key
     * matching in parseProperty, and returns true when the marker was accepted.
     */
    public final boolean handleCommand(String cmd) {
        if(cmd.equals("START_UNIT")) {
            // A START_UNIT while a unit is open fails and leaves the open unit untouched.
            if(!this.unitStarted) {
                this.currentUnit = new MainActivity.Boat();
                this.unitStarted = true;
            } else {
                this.logError("END_UNIT not found !");
                return false;
            }
        } else if(cmd.equals("END_UNIT")) {
            boolean isVIIC = false;
            if(this.unitStarted) {
                // Specs and initial state are set before the boat enters the list, so other code
                // never finds a half-built boat there.
                MainActivity.loadBoatSpecs(this.currentUnit);
                MainActivity.initBoatState(this.currentUnit);
                MainActivity.boats.add(this.currentUnit);
                // If several units are type 0 / subtype 0, the last one closed becomes playerBoat.
                if(this.currentUnit.kind == 0 & this.currentUnit.subtype == 0) {
                    isVIIC = true;
                }

                if(isVIIC) {
                    MainActivity.playerBoat = this.currentUnit;
                }

                // A submarine of subtype 1 becomes the transporter; as with playerBoat, a later
                // one replaces an earlier one.
                if(this.currentUnit.kind == 0 & this.currentUnit.subtype == 1) {
                    MainActivity.transporter = this.currentUnit;
                }

                // Closing the block allows the next START_UNIT.
                this.unitStarted = false;
            } else {
                this.logError("START_UNIT not found !");
                return false;
            }
        } else if(cmd.equals("START_CONVOY")) {
            if(!this.convoyStarted) {
                // Only the tracker is new; the convoy settings fields keep their earlier values.
                this.currentConvoy = new ContactTracker();
                this.convoyStarted = true;
            } else {
                this.logError("END_CONVOY not found !");
                return false;
            }
        } else if(cmd.equals("END_CONVOY")) {
            if(this.convoyStarted) {
                // The settings are copied into locals, and columns is then clamped without
                // changing numColumns.
                ContactTracker convoy = this.currentConvoy;
                int team = this.convoyTeam;
                double locX = this.convoyLocX;
                double locY = this.convoyLocY;
                float course = this.convoyCourse;
                int numRows = this.numComShipsInColumn;
                int size = this.shipsSize;
                int subType = this.shipsSubType;
                int columns = this.numColumns;
                // Any contacts already in the tracker are removed before the layout is built.
                convoy.contacts.clear();
                // The convoy team becomes its side, and the timer resets below test it
                // against 0 and 1.
                convoy.side = team;
                convoy.posX = locX;
                convoy.posY = locY;
                convoy.baseCourse = course;
                convoy.course = course;
                // Base and current speed both start at 100, whatever the file says.
                convoy.baseSpeed = 100f;
                convoy.speed = 100f;
                // One ship type per merchant row, all columns of a row sharing it.
                int[] shipTypes = new int[numRows];
                int idx;

                for(idx = 0; idx < numRows; ++idx) {
                    // With subtype -1 each row independently gets type 0 or 1 at random; 0 and 1
                    // force that type.
                    if(subType == -1) {
                        shipTypes[idx] = MainActivity.random.nextInt(2);
                    } else if(subType == 0) {
                        shipTypes[idx] = 0;
                    } else {
                        shipTypes[idx] = 1;
                    }

                    // Size 1 lifts every row into types 2 and 3, so the final types range from 0
                    // to 3.
                    if(size == 1) {
                        shipTypes[idx] += 2;
                    }
                }

                // sort the rows by ship type, ascending
                if(numRows > 1) {
                    // The first bubble pass always runs. Passes repeat until one makes no swap.
                    boolean swapped = true;
                    while(swapped) {
                        swapped = false;
                        for(idx = 0; idx < numRows - 1; ++idx) {
                            if(shipTypes[idx + 1] < shipTypes[idx]) {
                                int tmp = shipTypes[idx];
                                shipTypes[idx] = shipTypes[idx + 1];
                                shipTypes[idx + 1] = tmp;
                                swapped = true;
                            }
                        }
                    }
                }

                // escort rows in front of and behind the merchant rows
                boolean leadEscorts, rearEscorts;
                // Rows of escorts by merchant row count: 1 row gets a lead row; 2 or 3 get a lead
                // row only with size 1; 4 always get a lead row and also a rear row with size 1.
                switch(numRows) {
                    case 1:
                        leadEscorts = true;
                        rearEscorts = false;
                        break;
                    case 2:
                    case 3:
                        if(size == 1) {
                            leadEscorts = true;
                        } else {
                            leadEscorts = false;
                        }
                        rearEscorts = false;
                        break;
                    case 4:
                        leadEscorts = true;
                        rearEscorts = size == 1;
                        break;
                    // Reached only with a row count outside 1 to 4, which parseProperty rejects
                    // but still stores; the convoy is then registered empty, with no speed update,
                    // timer reset or convoyIndex.
                    default:
                        MainActivity.initConvoy(this.currentConvoy);
                        MainActivity.convoys.add(this.currentConvoy);
                        this.convoyStarted = false;
                        return true;
                }

                // Merchant rows plus escort rows; for example 4 rows with size 1 give 4 + 1 + 1 =
                // 6.
                int totalRows = leadEscorts ? numRows + 1 : numRows;
                if(rearEscorts) {
                    ++totalRows;
                }

                // With size 1 escorts are subtype 2; otherwise subtype 1 if any row holds type 1
                // ships, else 0.
                int escortSubType;
                if(size == 1) {
                    escortSubType = 2;
                } else {
                    escortSubType = 0;
                    for(idx = 0; idx < numRows; ++idx) {
                        if(shipTypes[idx] == 1) {
                            escortSubType = 1;
                            break;
                        }
                    }
                }

                // Formations of one or two rows shrink to a single column, and wider ones allow at
                // most one column less than their row count; for example 4 rows of size 0 give
                // totalRows 5, so 5 columns become 4.
                if(totalRows <= 2) {
                    columns = 1;
                }

                if(columns > totalRows - 1) {
                    columns = totalRows - 1;
                }

                // centre the formation around the convoy origin
                float rowY;
                int step;
                // The loop yields rowY = (totalRows - 1) / 2, for example 2.5 for 6 rows, the y of
                // the first row placed.
                for(rowY = 0f, step = 2; step <= totalRows; ++step) {
                    rowY += 0.5f;
                }

                float startX;
                // Likewise startX = -(columns - 1) / 2, for example -2 for 5 columns, so columns
                // sit 1 apart around x = 0.
                for(step = 2, startX = 0f; step <= columns; ++step) {
                    startX -= 0.5f;
                }

                float posX;
                // The lead escort row takes the top y, and rowY then steps down one row.
                if(leadEscorts) {
                    posX = startX;
                    for(idx = 0; idx < columns; ++idx) {
                        convoy.addContact(1, escortSubType, posX, rowY);
                        posX += 1f;
                    }

                    --rowY;
                }

                // Rows are placed from the top down in sorted order, so the lowest ship type sits
                // nearest the front; rowY ends one row below the last merchant row.
                for(idx = 0; idx < numRows; ++idx) {
                    posX = startX;
                    for(step = 0; step < columns; ++step) {
                        convoy.addContact(2, shipTypes[idx], posX, rowY);
                        posX += 1f;
                    }

                    rowY -= 1f;
                }

                // Rear escorts always use subtype 2, which matches escortSubType because this row
                // exists only with size 1; startX is advanced directly since nothing later reads
                // it.
                if(rearEscorts) {
                    for(idx = 0; idx < columns; ++idx) {
                        convoy.addContact(1, 2, startX, rowY);
                        startX += 1f;
                    }
                }

                // extra flank escorts for the largest formations
                if(totalRows == 6) {
                    if(columns == 4) {
                        convoy.addContact(1, 0, -2.5f, 0f);
                        convoy.addContact(1, 0, 2.5f, 0f);
                        convoy.addContact(1, 0, 0f, 3.5f);
                        convoy.addContact(1, 0, 0f, -3.5f);
                    }

                    if(columns == 5) {
                        convoy.addContact(1, 0, -3f, -1f);
                        convoy.addContact(1, 0, -3f, 1f);
                        convoy.addContact(1, 0, 3f, -1f);
                        convoy.addContact(1, 0, 3f, 1f);
                        convoy.addContact(1, 0, -1f, 3.5f);
                        convoy.addContact(1, 0, 1f, 3.5f);
                        convoy.addContact(1, 0, -1f, -3.5f);
                        convoy.addContact(1, 0, 1f, -3.5f);
                    }
                }

                // These run only after every contact is placed, so they see the finished
                // formation.
                convoy.updateRangeBearing();
                convoy.updatePositions();
                convoy.updateSpeed();
                // A new convoy resets the timer of its own side only; a side other than 0 or 1
                // would reset neither.
                if(convoy.side == 0) {
                    MainActivity.alliedConvoyTimer = 0;
                }

                if(convoy.side == 1) {
                    MainActivity.enemyConvoyTimer = 0;
                }

                // The post-increment gives the first convoy index 0 and the next 1.
                convoy.convoyIndex = MainActivity.convoyCount++;
                MainActivity.initConvoy(this.currentConvoy);
                MainActivity.convoys.add(this.currentConvoy);
                // Closing the block allows the next START_CONVOY.
                this.convoyStarted = false;
            } else {
                this.logError("START_CONVOY not found !");
                return false;
            }
        } else {
            this.logError("Unknown command !");
            return false;
        }

        return true;
    }

    /**
     * Splits a line at its first '=' into trimmed key and value; for example " unit_speed = 12 "
     * gives key "unit_speed" and value "12".
     */
    public final boolean parseKeyValue(String line) {
        // Both are cleared first, so after a failure parseProperty sees empty strings rather than
        // the previous line's pair.
        this.key = "";
        this.value = "";
        int eqIndex = line.indexOf('=');
        // An index above 0 rejects both a missing '=' and a line that starts with '='.
        if(eqIndex > 0) {
            // A line ending in '=' has no value and is rejected with the same message.
            if(eqIndex != line.length() - 1) {
                this.key = line.substring(0, eqIndex);
                // Later '=' signs stay in the value: "a=b=c" gives key "a" and value "b=c".
                this.value = line.substring(eqIndex + 1);
                this.key = this.key.trim();
                this.value = this.value.trim();
            } else {
                this.logError("'=' not found !");
                return false;
            }

            return true;
        }

        this.logError("'=' not found !");
        return false;
    }

    // when descriptionOnly is set, only the mission description is applied
    public final boolean parseProperty(boolean descriptionOnly) {
        // Shared by the numeric branches; each sets it from its own range test.
        boolean outOfRange = false;
        // Description is the only key applied in both modes, and it sets both the default and the
        // current text.
        if(this.key.equalsIgnoreCase("Description")) {
            MainActivity.missionInfo.defaultText = this.value;
            MainActivity.missionInfo.currentText = this.value;
        } else if(this.key.equalsIgnoreCase("ShowAllUnits")) {
            // In description-only mode each other known key returns true before any block or value
            // check, while an unknown key still fails.
            if(descriptionOnly) {
                return true;
            }

            // Exactly "Yes", ignoring case, turns the flag on; any other value turns it off.
            MainActivity.showAllUnits = this.value.equalsIgnoreCase("Yes");
        } else if(this.key.equalsIgnoreCase("DenyNewShipsAtBorder")) {
            if(descriptionOnly) {
                return true;
            }

            MainActivity.spawningDisabled = this.value.equalsIgnoreCase("Yes");
        } else if(this.key.equalsIgnoreCase("DenyNewPatrolsAtBorder")) {
            if(descriptionOnly) {
                return true;
            }

            MainActivity.denyNewPatrolsAtBorder = this.value.equalsIgnoreCase("Yes");
        } else if(this.key.equalsIgnoreCase("Time_Hour")) {
            if(descriptionOnly) {
                return true;
            }

            // "?" maps to -1, the same value the field starts with.
            if(this.value.equalsIgnoreCase("?")) {
                this.timeHour = -1;
            } else {
                int hour;
                try {
                    // The hour is stored before the range test, so a rejected value such as 30
                    // stays in timeHour.
                    hour = Integer.parseInt(this.value);
                    this.timeHour = hour;
                    outOfRange = hour < -1 | hour > 23;
                } catch(NumberFormatException e) {
                    this.logError("Number format error !");
                    return false;
                }

                if(outOfRange) {
                    this.logError("The number cannot be < -1 or > 23 !");
                    return false;
                }
            }
        } else if(this.key.equalsIgnoreCase("unit_type")) {
            if(descriptionOnly) {
                return true;
            }

            // Every unit_ key needs an open START_UNIT block.
            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            if(this.value.equalsIgnoreCase("Submarine")) {
                this.currentUnit.kind = 0;
            } else if(this.value.equalsIgnoreCase("Warship")) {
                this.currentUnit.kind = 1;
            } else if(this.value.equalsIgnoreCase("CommercialShip")) {
                this.currentUnit.kind = 2;
            } else {
                // Airplane is tested last and maps to kind 3; any other value fails.
                if(!this.value.equalsIgnoreCase("Airplane")) {
                    this.logError("Unknown unit_type !");
                    return false;
                }

                this.currentUnit.kind = 3;
                return true;
            }

            return true;
        } else if(this.key.equalsIgnoreCase("unit_subtype")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            // Subtype names are looked up under the kind already set, so unit_type must come
            // before unit_subtype; a name from another kind's list, such as "Frigate" on a
            // submarine, fails.
            switch(this.currentUnit.kind) {
                case 0:
                    if(this.value.equalsIgnoreCase("UBoatVIIC")) {
                        this.currentUnit.subtype = 0;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("UBoatVIIF")) {
                        this.currentUnit.subtype = 1;
                        return true;
                    }
                    break;
                case 1:
                    if(this.value.equalsIgnoreCase("Frigate")) {
                        this.currentUnit.subtype = 0;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("Destroyer")) {
                        this.currentUnit.subtype = 1;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("HeavyCruiser")) {
                        this.currentUnit.subtype = 2;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("Battleship")) {
                        this.currentUnit.subtype = 3;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("AircraftCarrier")) {
                        this.currentUnit.subtype = 4;
                        return true;
                    }
                    break;
                case 2:
                    if(this.value.equalsIgnoreCase("LightMerchant")) {
                        this.currentUnit.subtype = 0;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("Merchant")) {
                        this.currentUnit.subtype = 1;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("BigMerchant")) {
                        this.currentUnit.subtype = 2;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("Oiler")) {
                        this.currentUnit.subtype = 3;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("OceanLiner")) {
                        this.currentUnit.subtype = 4;
                        return true;
                    }
                    break;
                case 3:
                    if(this.value.equalsIgnoreCase("Fighter")) {
                        this.currentUnit.subtype = 0;
                        return true;
                    }

                    if(this.value.equalsIgnoreCase("Patrol")) {
                        this.currentUnit.subtype = 1;
                        return true;
                    }
                    break;
            }

            this.logError("Unknown unit_subtype !");
            return false;
        } else if(this.key.equalsIgnoreCase("unit_team")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            // Units may be Allied 0, Enemy 1 or Neutral 2, while convoy_team accepts only the
            // first two.
            if(this.value.equalsIgnoreCase("Allied")) {
                this.currentUnit.side = 0;
            } else if(this.value.equalsIgnoreCase("Enemy")) {
                this.currentUnit.side = 1;
            } else {
                if(!this.value.equalsIgnoreCase("Neutral")) {
                    this.logError("Unknown unit_team !");
                    return false;
                }

                this.currentUnit.side = 2;
            }
        } else if(this.key.equalsIgnoreCase("unit_locX")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            try {
                // As in the other numeric branches, the parsed value is written before its range
                // test, so a rejected value stays on the unit.
                this.currentUnit.posX = Double.parseDouble(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            double locX = this.currentUnit.posX;
            outOfRange = locX < -500.0 | locX > 500.0;
            if(outOfRange) {
                this.logError("The number cannot be < -500 or > 500 !");
                return false;
            }
        } else if(this.key.equalsIgnoreCase("unit_locY")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            try {
                // The y value is stored negated, so "unit_locY=120" gives posY -120; the range is
                // symmetric, so the test gives the same result either way.
                this.currentUnit.posY = -Double.parseDouble(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            double locY = this.currentUnit.posY;
            outOfRange = locY < -500.0 | locY > 500.0;
            if(outOfRange) {
                this.logError("The number cannot be < -500 or > 500 !");
                return false;
            }
        } else if(this.key.equalsIgnoreCase("unit_course")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            try {
                this.currentUnit.heading = Float.parseFloat(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            float course = this.currentUnit.heading;
            // The upper bound is exclusive, so 360 fails while 359.9 passes.
            outOfRange = course < 0f | course >= 360f;
            if(outOfRange) {
                this.logError("The number cannot be < 0 or >= 360 !");
                return false;
            }

            // The base and ordered headings are the course truncated, for example 359.9 gives 359.
            this.currentUnit.courseHeading = (int) course;
            this.currentUnit.orderedHeading = (int) course;
        } else if(this.key.equalsIgnoreCase("unit_depth")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            try {
                this.currentUnit.depth = Float.parseFloat(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            float depth = this.currentUnit.depth;
            // Depth may be from -1000 to 350 inclusive.
            outOfRange = depth < -1000f | depth > 350f;
            if(outOfRange) {
                this.logError("The number cannot be < -1000 or > 350 !");
                return false;
            }

            // The target depth is the depth truncated toward zero, for example 12.7 gives 12 and
            // -12.7 gives -12.
            this.currentUnit.targetDepth = (int) depth;
        } else if(this.key.equalsIgnoreCase("unit_speed")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.unitStarted) {
                this.logError("START_UNIT not found !");
                return false;
            }

            try {
                this.currentUnit.speed = Float.parseFloat(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            float speed = this.currentUnit.speed;
            outOfRange = speed < -100f | speed > 300f;
            if(outOfRange) {
                this.logError("The number cannot be < -100 or > 300 !");
                return false;
            }

            // The ordered speed is the speed truncated toward zero, for example 7.9 gives 7.
            this.currentUnit.orderedSpeed = (int) speed;
        } else if(this.key.equalsIgnoreCase("convoy_team")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            // Neutral is not accepted for convoys; only Allied 0 and Enemy 1 reach convoy.side.
            if(this.value.equalsIgnoreCase("Allied")) {
                this.convoyTeam = 0;
            } else {
                if(!this.value.equalsIgnoreCase("Enemy")) {
                    this.logError("Unknown convoy_team !");
                    return false;
                }

                this.convoyTeam = 1;
            }
        } else if(this.key.equalsIgnoreCase("convoy_numComShipsInColumn")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            int parsed;
            try {
                parsed = Integer.parseInt(this.value);
                this.numComShipsInColumn = parsed;
                // The range 1 to 4 matches the row counts that the END_CONVOY layout handles.
                outOfRange = parsed < 1 | parsed > 4;
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            if(outOfRange) {
                this.logError("The number cannot be < 1 or > 4 !");
                return false;
            }
        } else if(this.key.equalsIgnoreCase("convoy_shipsSize")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            int parsed;
            try {
                parsed = Integer.parseInt(this.value);
                this.shipsSize = parsed;
                // Size 1 selects types 2 and 3 and the subtype 2 escorts at END_CONVOY; 0 keeps
                // types 0 and 1.
                outOfRange = parsed < 0 | parsed > 1;
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            if(outOfRange) {
                this.logError("The number cannot be < 0 or > 1 !");
                return false;
            }
        } else if(this.key.equalsIgnoreCase("convoy_shipsSubType")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            int parsed;
            try {
                parsed = Integer.parseInt(this.value);
                this.shipsSubType = parsed;
                // -1 asks for a random type on each row at END_CONVOY.
                outOfRange = parsed < -1 | parsed > 1;
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            if(outOfRange) {
                this.logError("The number cannot be < -1 or > 1 !");
                return false;
            }
        } else if(this.key.equalsIgnoreCase("convoy_numColumns")) {
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            int parsed;
            try {
                parsed = Integer.parseInt(this.value);
                this.numColumns = parsed;
                // Up to 5 columns are accepted here; END_CONVOY may still reduce them to fit the
                // row count.
                outOfRange = parsed < 1 | parsed > 5;
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            if(outOfRange) {
                this.logError("The number cannot be < 1 or > 5 !");
                return false;
            }
        } else {
            // Keys other than convoy_locX are tested inside this branch, while convoy_locX itself
            // skips it and is handled by the code after it.
            if(!this.key.equalsIgnoreCase("convoy_locX")) {
                if(this.key.equalsIgnoreCase("convoy_locY")) {
                    if(descriptionOnly) {
                        return true;
                    }

                    if(!this.convoyStarted) {
                        this.logError("START_CONVOY not found !");
                        return false;
                    }

                    try {
                        // Negated like unit_locY, so both y values use the same sign.
                        this.convoyLocY = -Double.parseDouble(this.value);
                    } catch(NumberFormatException e) {
                        this.logError("Number format error !");
                        return false;
                    }

                    double locY = this.convoyLocY;
                    outOfRange = locY < -500.0 | locY > 500.0;
                    if(outOfRange) {
                        this.logError("The number cannot be < -500 or > 500 !");
                        return false;
                    }
                } else if(this.key.equalsIgnoreCase("convoy_course")) {
                    if(descriptionOnly) {
                        return true;
                    }

                    if(!this.convoyStarted) {
                        this.logError("START_CONVOY not found !");
                        return false;
                    }

                    int parsed;
                    try {
                        parsed = Integer.parseInt(this.value);
                        // The course is whole degrees here, but END_CONVOY stores it in the convoy
                        // as a float.
                        this.convoyCourse = parsed;
                        outOfRange = parsed < 0 | parsed >= 360;
                    } catch(NumberFormatException e) {
                        this.logError("Number format error !");
                        return false;
                    }

                    if(outOfRange) {
                        this.logError("The number cannot be < 0 or >= 360 !");
                        return false;
                    }
                } else {
                    // An unknown key is reported like every other failure.
                    this.logError("Unknown key !");
                    return false;
                }

                // Reached after convoy_locY or convoy_course passes its checks.
                return true;
            }

            // From here on the key is convoy_locX.
            if(descriptionOnly) {
                return true;
            }

            if(!this.convoyStarted) {
                this.logError("START_CONVOY not found !");
                return false;
            }

            try {
                this.convoyLocX = Double.parseDouble(this.value);
            } catch(NumberFormatException e) {
                this.logError("Number format error !");
                return false;
            }

            double locX = this.convoyLocX;
            outOfRange = locX < -500.0 | locX > 500.0;
            if(outOfRange) {
                this.logError("The number cannot be < -500 or > 500 !");
                return false;
            }
        }

        // Every other key that passed its checks ends here.
        return true;
    }
}
