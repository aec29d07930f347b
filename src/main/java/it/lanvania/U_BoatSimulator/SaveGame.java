/*
 * Saves the whole simulation to a tagged binary file and restores it, and keeps the terrain
 * heightmap in a separate raw file. saveGame fills one ByteBuffer in a fixed order: an 8-byte file
 * header, a type-9 header record, the type-1 globals, the type-4 message log, one type-2 record
 * per boat with its contact and ripple sub-records, then writeTrackers' type-6 trackers.
 * writeChecksum, applyXorMask and commitSaveFile then close the data, mask it and store it. Every
 * field inside a record is a 0 marker, a type code and a short key with its value (arrays add an
 * element count), so loadGame and readSaveHeader dispatch on record bytes while readValue routes
 * each key to MainActivity, missionInfo or the current* object of the record being read. Calls
 * share the buffer, the byte counters and those current* objects through public fields, so a load,
 * check or save must finish before the next one starts on the same instance.
 */
package it.lanvania.U_BoatSimulator;

import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

import unnamed.SaveStorage;
import unnamed.StringUtil;

public final class SaveGame {
    /**
     * Number of bytes taken from the last file read. loadGame's checksum loop and
     * applyXorMask(false) size their word counts from it. allocateBuffer does not reset it, and
     * loadGame overwrites it with the terrain file's size once the save has been parsed.
     */
    public int bytesRead = 0;
    /**
     * Count of bytes put into buffer since allocateBuffer; every writer adds exactly what it puts,
     * so it matches the write position. writeChecksum pads it to a multiple of 4, computeChecksum
     * and applyXorMask(true) take their word counts from it, and commitSaveFile writes exactly
     * this many bytes.
     */
    public int bytesWritten = 0;
    /**
     * Objects that readValue writes keyed fields into, chosen by key range: 4096 to 7170 go to
     * currentBoat, 12288 to 12297 to currentRipple, 20480 to 21593 to currentBoatContact, 28672 to
     * 28930 to currentTracker, and -32768 to -32760 to currentTrackerContact. The record readers
     * create a fresh object before each record; saveGame and writeTrackers also set them while
     * writing.
     */
    public MainActivity.Boat currentBoat;
    public ContactTracker currentTracker;
    public EffectManager.Ripple currentRipple;
    public MessageLog.Entry currentLogEntry;
    public Contact currentTrackerContact;
    public MainActivity.Contact currentBoatContact;
    /**
     * Outputs of readTypedValue: each type code fills only its own field, and readValue copies the
     * one the key calls for. A field not touched by the current value keeps what the last value of
     * that type left in it.
     */
    public double loadedDouble = 0.0d;
    public boolean loadedFlag = false;
    public float loadedFloat = 0.0f;
    public int loadedInt = 0;
    public long loadedLong = 0;
    public short loadedShort = 0;
    public String loadedString = "";
    /**
     * Fields of one message-log entry. readLogEntry resets them before each entry and passes
     * them to MainActivity.messageLog.addRaw at its closing byte.
     */
    public int entryGridRow = 0;
    public int entryGridColumn = 0;
    public long entryTime = 0;
    public float entryBearing = 0.0f;
    public float entryRange = 0.0f;
    /**
     * Working buffer for one load, header check or save, created by allocateBuffer and set back to
     * null when the operation ends on most paths. Its position is the single read or write cursor
     * shared by every helper, so the helpers must be called in the order of the file layout.
     */
    public ByteBuffer buffer = null;
    public short entrySubject = 0;
    /**
     * XOR of the 32-bit words in front of the checksum slot; computeChecksum sets it while saving,
     * and loadGame recomputes it to compare with the file's last word.
     */
    public int checksum = 0;
    public short entryType = 0;
    public short entryDetection = 0;
    /**
     * Key 4100 of the boat being read is 0: the player's boat. The running game marks it only by
     * MainActivity.playerBoat, so the save writes 0 for that boat and 1 for every other.
     */
    public boolean playerRecord;

    /**
     * Restores the game from SavedGame.dat or the slot file named by MainActivity.saveStorage, then loads
     * the terrain file. There is no result, so a failed load cannot be told apart from a
     * successful one by the caller.
     */
    public final void loadGame(boolean isSaved) {
        // Clearing happens before the file is opened, so every early return below leaves these
        // lists empty, and any global fields that readValue set before a failure keep their new
        // values.
        MainActivity.messageLog.entries.clear();
        MainActivity.boats.clear();
        MainActivity.convoys.clear();
        // The boats of the game replaced go with it; a file without a player's boat fails below
        MainActivity.playerBoat = MainActivity.transporter = null;
        // Allocates the 3,000,000-byte buffer. A save file larger than that overflows the put
        // below, and the load ends with fileLoaded still 0.
        if (!allocateBuffer(false)) {
            return;
        }
        byte fileLoaded = 0;
        try {
            int i;
            File target;
            // isSaved picks the slot file that saveStorage.datFileName(false) names in saveDir;
            // otherwise the fixed SavedGame.dat in savedGameDir is used. The terrain load,
            // saveGame and commitSaveFile repeat the same choice, so a load and a save with the
            // same flag use the same pair of files.
            if (isSaved) {
                SaveStorage saveStorage = MainActivity.saveStorage;
                target = new File(saveStorage.saveDir, saveStorage.datFileName(false));
            } else {
                target = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
            }
            // File.length() gives 0 for a missing file, so that case skips the stream and leaves
            // fileLoaded at 0.
            int fileLength = (int) target.length();
            if (fileLength != 0) {
                byte[] temp = new byte[(fileLength + 50)];
                try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(target))) {
                    this.bytesRead = 0;
                    // read may return fewer bytes than asked for, so the loop keeps filling temp
                    // at offset bytesRead until fileLength bytes have arrived or read returns -1
                    // at end of stream. If the file ends early, bytesRead stays below fileLength
                    // and only those bytes are used.
                    do {
                        i = bis.read(temp, this.bytesRead, fileLength - this.bytesRead);
                        if (i > 0) {
                            this.bytesRead += i;
                        }
                    } while (this.bytesRead != fileLength && i >= 0);
                }
                ((Buffer) buffer).position(0);
                // Copies exactly bytesRead bytes. The position left at bytesRead does not matter,
                // because applyXorMask moves it back to 0 first.
                buffer.put(temp, 0, this.bytesRead);
                fileLoaded = 1;
            }
        } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException | IOException ex) {
        }
        // fileLoaded stays 0 for a missing, empty or unreadable file, and also when the file is
        // larger than the buffer, because the catch above leaves it untouched.
        if (fileLoaded == 0) {
            buffer = null;
            return;
        }
        // Unmasks before the checksum test, because saveGame computed the checksum over the plain
        // words and masked afterwards.
        if (!applyXorMask(false)) {
            buffer = null;
            return;
        }
        boolean checksumOk;
        try {
            ((Buffer) buffer).position(0);
            // Folds every 32-bit word except the last into checksum, then compares the result with
            // the last word, which writeChecksum stored. Example: a 20-byte file has 5 words; the
            // first getInt plus (20 - 8) / 4 = 3 loop reads cover words 0 to 3, and word 4 is the
            // stored checksum.
            this.checksum = buffer.getInt();
            int wordCount = (this.bytesRead - 8) / 4;
            for (int i3 = 0; i3 < wordCount; i3++) {
                this.checksum ^= buffer.getInt();
            }
            checksumOk = this.checksum == buffer.getInt();
        } catch (ReadOnlyBufferException e2) {
            checksumOk = false;
        }
        // A checksum mismatch ends the load before any record is parsed, so no boat or global
        // value comes from a damaged file.
        if (!checksumOk) {
            buffer = null;
            return;
        }
        // skipHeader leaves the position on the first record type byte, just past the version word
        // and any extra header bytes.
        if (!skipHeader()) {
            buffer = null;
            return;
        }
        boolean recordsOk = true;
        try {
            // Top-level records, each opened by its type byte: 9 header, 1 global values, 4
            // message log, 2 boat, 6 contact tracker. After each record the next byte is read, -1
            // (written by writeChecksum) ends the loop, and an unknown type fails the load.
            byte readType = buffer.get();
            Loop:
            do {
                switch (readType) {
                    case 1:
                        while (true) {
                            byte value = buffer.get();
                            // Global values run until -15. Bytes other than the 0 marker and -15
                            // are passed over without error; a field that fails to parse ends the
                            // whole load, not just this record.
                            if (value == 0 && !readValue()) {
                                recordsOk = false;
                                break Loop;
                            }
                            if (value == -15) {
                                break;
                            }
                        }
                        break;
                    // Each boat record gets a new Boat. readBoat adds it to MainActivity.boats
                    // only on its -14 closing byte, so a boat cut short is never added.
                    case 2:
                        currentBoat = new MainActivity.Boat();
                        if (!readBoat()) {
                            recordsOk = false;
                            break Loop;
                        }
                        break;
                    // Log entries, each opened by 5, until -12; other bytes are passed over.
                    // readLogEntry hands each complete entry to messageLog.addRaw, so the log is
                    // rebuilt in file order.
                    case 4:
                        while (true) {
                            byte value2 = buffer.get();
                            if (value2 == 5 && !readLogEntry()) {
                                recordsOk = false;
                                break Loop;
                            }
                            if (value2 == -12) {
                                break;
                            }
                        }
                        break;
                    case 6: {
                        ContactTracker contactTracker = new ContactTracker();
                        this.currentTracker = contactTracker;
                        // Only 7 (contact), 0 (field) and -10 (close) are accepted. The tracker is
                        // added to MainActivity.convoys only once its closing byte is read.
                        contactTracker.contacts.clear();
                        try {
                            while (true) {
                                byte value4 = buffer.get();
                                if (value4 == 7) {
                                    this.currentTrackerContact = new Contact();
                                    if (!readTrackerContact()) {
                                        recordsOk = false;
                                        break Loop;
                                    }
                                } else if (value4 != 0) {
                                    if (value4 == -10) {
                                        MainActivity.convoys.add(this.currentTracker);
                                        break;
                                    }
                                    recordsOk = false;
                                    break Loop;
                                } else if (!readValue()) {
                                    recordsOk = false;
                                    break Loop;
                                }
                            }
                        } catch (BufferUnderflowException | NullPointerException e4) {
                            recordsOk = false;
                            break Loop;
                        }
                        break;
                    }
                    // The header record, which readSaveHeader also checks. Its keys -4096 to -4093
                    // go to missionInfo rather than to the running game; only the flag is copied
                    // out after the loop.
                    case 9:
                        while (true) {
                            byte value3 = buffer.get();
                            if (value3 == 0 && !readValue()) {
                                recordsOk = false;
                                break Loop;
                            }
                            if (value3 == -7) {
                                break;
                            }
                        }
                        break;
                    default:
                        recordsOk = false;
                        break Loop;
                }
                // The loop condition tests the next type before the switch sees it, so -1 ends the
                // records without falling into the default case.
                readType = buffer.get();
            } while (readType != -1);
        } catch (BufferUnderflowException e3) {
            recordsOk = false;
        }
        // A load needs every record to parse and a boat record that set playerBoat. Otherwise the
        // buffer is dropped, and the cleared lists stay empty.
        if (!recordsOk || MainActivity.playerBoat == null) {
            buffer = null;
            return;
        }
        // The game flag is saved only in the header, which readValue puts into missionInfo
        MainActivity.missionActive = MainActivity.missionInfo.currentMissionActive;
        // Centres the width-by-height area, scaled by zoom, inside 1000 units. Example: width = 500
        // and zoom = 1 give offsetX = (1000 - 500) / 2 = 250.
        MainActivity.ViewTransform viewTransform = MainActivity.projection;
        float zoom = viewTransform.zoom;
        viewTransform.offsetX = (1000.0f - (viewTransform.width * zoom)) / 2.0f;
        viewTransform.offsetY = (1000.0f - viewTransform.height * zoom) / 2.0f;
        MainActivity.displayDirty = true;

        // minWorldY/maxWorldY and minWorldX/maxWorldX are bounds half a scaled extent on each side of worldCenterY and worldCenterX. They are computed
        // before the centre is moved to the player's position below, so they are based on the view position
        // restored from keys 1536 and 1537.
        float centerY = viewTransform.worldCenterY;
        viewTransform.minWorldY = centerY - ((zoom * viewTransform.height) / 2.0f);
        viewTransform.maxWorldY = centerY + ((viewTransform.height * zoom) / 2.0f);
        float centerX = viewTransform.worldCenterX;
        viewTransform.minWorldX = centerX - ((zoom * viewTransform.width) / 2.0f);
        viewTransform.maxWorldX = centerX + ((viewTransform.width * zoom) / 2.0f);
        // playerBoat is set by readBoat when the boat with key 4100 = 0 is read.
        viewTransform.worldCenterX = (float) MainActivity.playerBoat.posX;
        MainActivity.projection.worldCenterY = (float) MainActivity.playerBoat.posY;
        MainActivity.refresh();
        // Terrain is loaded like the save but with no mask and no checksum: its raw bytes go
        // straight into ocean.heightmap. A missing or empty terrain file leaves heightmap as it
        // was, and a read or copy error is swallowed before any byte is put, so the rest of the
        // load still completes.
        try {
            File file;
            if (isSaved) {
                SaveStorage saveStorage2 = MainActivity.saveStorage;
                file = new File(saveStorage2.saveDir, saveStorage2.trnFileName());
            } else {
                file = new File(MainActivity.saveStorage.savedGameDir, "Terrain.dat");
            }
            int fileLength = (int) file.length();
            if (fileLength != 0) {
                byte[] temp2 = new byte[(fileLength * 2)];
                try (BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(file))) {
                    this.bytesRead = 0;
                    int i4;
                    do {
                        i4 = bis2.read(temp2, this.bytesRead, fileLength - this.bytesRead);
                        if (i4 > 0) {
                            this.bytesRead += i4;
                        }
                    } while (this.bytesRead != fileLength && i4 >= 0);
                }
                ((Buffer) MainActivity.ocean.heightmap).position(0);
                MainActivity.ocean.heightmap.put(temp2, 0, this.bytesRead);
            }
        } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException | IOException ex2) {
        }
        // These flags and mapReady are set whether or not a terrain file was read, so the ocean
        // uses whatever heightmap holds at this point.
        MainActivity.ocean.dirty = true;
        MainActivity.ocean.rebuildPending = true;
        MainActivity.mapReady = true;
        // When debugMode is false, the player's durability and fuelReserve are set to 25 after
        // every load, overriding the values read from keys 5384 and 5393.
        if (!MainActivity.debugMode) {
            MainActivity.Boat boat = MainActivity.playerBoat;
            boat.durability = 25;
            boat.fuelReserve = 25;
        }
        MainActivity.boatsChanged = true;
        buffer = null;
    }

    /**
     * Checks that the header of a save can be parsed, without loading it. Only the first 1000
     * bytes are read into the small buffer, so the checksum cannot be checked here. Parsing the
     * header fields still stores keys -4095 to -4093 into MainActivity.missionInfo, so it is updated even
     * by a check that later fails.
     */
    public final boolean readSaveHeader(boolean isSaved) {
        int loaded;
        // Only 1000 bytes are allocated here, enough for the 8-byte file header and the type-9
        // record that saveGame writes first.
        if (!allocateBuffer(true)) {
            return false;
        }
        try {
            File target;
            if (isSaved) {
                SaveStorage saveStorage = MainActivity.saveStorage;
                target = new File(saveStorage.saveDir, saveStorage.datFileName(false));
            } else {
                target = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
            }
            // A missing or empty file fails the check before any stream is opened.
            if ((int) target.length() != 0) {
                byte[] temp = new byte[1050];
                try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(target))) {
                    this.bytesRead = 0;
                    int read;
                    do {
                        // Asks for at most 1000 bytes. A shorter file stops when read returns -1,
                        // and bytesRead then holds its true length, which sets how many words are
                        // unmasked.
                        read = bis.read(temp, this.bytesRead, 1000 - this.bytesRead);
                        if (read > 0) {
                            this.bytesRead += read;
                        }
                    } while (this.bytesRead < 1000 && read >= 0);
                }
                ((Buffer) buffer).position(0);
                buffer.put(temp, 0, this.bytesRead);
                loaded = 1;
            } else {
                loaded = 0;
            }
        } catch (IndexOutOfBoundsException | BufferOverflowException | ReadOnlyBufferException | IOException ex) {
            loaded = 0;
        }
        if (loaded == 0) {
            buffer = null;
            return false;
        }
        // Unmasks bytesRead / 4 words; with a full 1000 bytes read, all 250 words are plain.
        if (!applyXorMask(false)) {
            buffer = null;
            return false;
        }
        if (!skipHeader()) {
            buffer = null;
            return false;
        }
        // Only the leading header records are checked; any other record type ends the check successfully
        try {
            byte readType = buffer.get();
            // Worked size with saveGame's layout: the 8-byte file header, the type byte, the four
            // header fields and -7 take 51 + 2n bytes for a mission text of n chars, and the next
            // type byte must still fall inside the 1000 bytes. So n can be at most 474; a longer
            // text underflows and the check fails.
            while (readType == 9) {
                int recordOk = 1;
                while (true) {
                    byte value = buffer.get();
                    if (value == 0 && !readValue()) {
                        recordOk = 0;
                        break;
                    }
                    if (value == -7) {
                        break;
                    }
                }
                if (recordOk == 0) {
                    loaded = 0;
                    break;
                }
                // After a good record the next type byte decides: another 9 repeats the loop, -1
                // stops it, and anything else leaves the loop with loaded still 1, so the check
                // succeeds.
                readType = buffer.get();
                if (readType == -1) {
                    break;
                }
            }
        } catch (BufferUnderflowException e) {
            loaded = 0;
        }
        if (loaded == 0) {
            buffer = null;
            return false;
        }
        buffer = null;
        return true;
    }

    /**
     * Writes the whole game state, adds the checksum, masks it and replaces the save file through
     * a backup. Returns false on any failure. With no boats in MainActivity.boats, it writes nothing
     * and reports success, so an existing file is kept.
     */
    public final boolean saveGame(boolean isSaved) {
        if (MainActivity.boats.isEmpty()) {
            return true;
        }
        if (!allocateBuffer(false)) {
            return false;
        }
        boolean result;
        // File header: a header length of 4 followed by the app's versionCode. skipHeader on load
        // reads the length, passes over the version word and then skips 4 - 4 = 0 more bytes; the
        // versionCode is never compared on load.
        buffer.putInt(4);
        this.bytesWritten += 4;
        try {
            int versionId = MainActivity.instance.getPackageManager().getPackageInfo(MainActivity.instance.getPackageName(), 0).versionCode;
            buffer.putInt(versionId);
            this.bytesWritten += 4;
            result = true;
        } catch (PackageManager.NameNotFoundException | BufferOverflowException | ReadOnlyBufferException ignored) {
            result = false;
        }
        if (!result) {
            return false;
        }
        // The header record is also what readSaveHeader reads. The text under key -4096 is dropped on
        // load. Keys -4095 to -4093 go to MainActivity.missionInfo, so the save time is stored twice: here
        // and under key 512.
        if (!writeByte((byte) 9) || !writeString((short) -4096, "1.36")) {
            result = false;
        } else if (!writeLong((short) -4095, MainActivity.calendar.getTimeInMillis())) {
            result = false;
        } else if (!writeString((short) -4094, MainActivity.missionInfo.getText())) {
            result = false;
        } else if (!writeBool((short) -4093, MainActivity.missionActive)) {
            result = false;
        } else if (!writeByte((byte) -7)) {
            result = false;
        }

        if (!result) {
            buffer = null;
            return false;
        }
        // Global record: every value is written unconditionally, and -15 closes it. Key 0 stores
        // the boat count; loadGame accepts it and discards it, because it rebuilds the list from
        // the boat records.
        if (!writeByte((byte) 1)) {
            result = false;
        } else if (!writeInt((short) 0, MainActivity.boats.size())) {
            result = false;
        } else if (!writeInt((short) 1, MainActivity.nextBoatId)) {
            result = false;
        } else if (!writeInt((short) 16, MainActivity.shipsSide0)) {
            result = false;
        } else if (!writeInt((short) 17, MainActivity.shipsSide1)) {
            result = false;
        } else if (!writeInt((short) 18, MainActivity.shipsSide2)) {
            result = false;
        } else if (!writeInt((short) 19, MainActivity.groupBoatsSide0)) {
            result = false;
        } else if (!writeInt((short) 20, MainActivity.groupBoatsSide1)) {
            result = false;
        } else if (!writeInt((short) 256, MainActivity.timeScale)) {
            result = false;
        } else if (!writeLong((short) 512, MainActivity.calendar.getTimeInMillis())) {
            result = false;
        } else if (!writeLong((short) 513, MainActivity.gameTimeMillis)) {
            result = false;
        } else if (!writeBool((short) 768, MainActivity.transportCalled)) {
            result = false;
        } else if (!writeFloat((short) 769, MainActivity.transporterRendezvousHeading)) {
            result = false;
        } else if (!writeInt((short) 770, 5)) {
            result = false;
        } else if (!writeDoubleArray((short) 771, MainActivity.waypointXs)) {
            result = false;
        } else if (!writeDoubleArray((short) 772, MainActivity.waypointYs)) {
            result = false;
        } else if (!writeDouble((short) 773, MainActivity.rendezvousX)) {
            result = false;
        } else if (!writeDouble((short) 774, MainActivity.rendezvousY)) {
            result = false;
        } else if (!writeFloat((short) 775, MainActivity.playerRendezvousHeading)) {
            result = false;
        } else {
            // The value stored is 0-4, and any other ordinal is saved as 0. readValue maps stored
            // 0-4 back to transportState = 1-5 and rejects anything else, so both mappings must change
            // together.
            switch (StringUtil.ordinal(MainActivity.transportState)) {
                case 0:
                    result = writeInt((short) 776, 0);
                    break;
                case 1:
                    result = writeInt((short) 776, 1);
                    break;
                case 2:
                    result = writeInt((short) 776, 2);
                    break;
                case 3:
                    result = writeInt((short) 776, 3);
                    break;
                case 4:
                    result = writeInt((short) 776, 4);
                    break;
                default:
                    result = writeInt((short) 776, 0);
                    break;
            }
            if (!result) {
                result = false;
            } else if (!writeBool((short) 777, MainActivity.pumping)) {
                result = false;
            } else if (!writeBool((short) 778, MainActivity.installing)) {
                result = false;
            } else if (!writeFloat((short) 1024, MainActivity.ambientR)) {
                result = false;
            } else if (!writeFloat((short) 1025, MainActivity.ambientG)) {
                result = false;
            } else if (!writeFloat((short) 1026, MainActivity.ambientB)) {
                result = false;
            } else if (!writeBool((short) 1280, MainActivity.respawnPending)) {
                result = false;
            } else if (!writeInt((short) 1281, MainActivity.waypointIndex)) {
                result = false;
            } else if (!writeBool((short) 1283, MainActivity.gameOver)) {
                result = false;
            } else if (!writeBool((short) 1284, MainActivity.gamePaused)) {
                result = false;
            } else if (!writeInt((short) 1285, MainActivity.selectedBoatId)) {
                result = false;
            } else if (!writeInt((short) 1282, MainActivity.missionResult)) {
                result = false;
            } else if (!writeFloat((short) 1536, MainActivity.projection.worldCenterX)) {
                result = false;
            } else if (!writeFloat((short) 1537, MainActivity.projection.worldCenterY)) {
                result = false;
            } else if (!writeFloat((short) 1538, MainActivity.projection.zoom)) {
                result = false;
            } else if (!writeInt((short) 1792, MainActivity.patrolPlanesSide0)) {
                result = false;
            } else if (!writeInt((short) 1793, MainActivity.patrolPlanesSide1)) {
                result = false;
            } else if (!writeInt((short) 1794, MainActivity.convoyCount)) {
                result = false;
            } else if (!writeInt((short) 1795, MainActivity.spareCount1)) {
                result = false;
            } else if (!writeInt((short) 1796, MainActivity.spareCount2)) {
                result = false;
            } else if (!writeBool((short) 1797, MainActivity.spareFlag)) {
                result = false;
            } else if (!writeFloat((short) 2048, MainActivity.shipScore)) {
                result = false;
            } else if (!writeBool((short) 2064, MainActivity.pauseOnContact)) {
                result = false;
            } else if (!writeBool((short) 2065, MainActivity.resetSpeedOnContact)) {
                result = false;
            } else if (!writeBool((short) 2066, MainActivity.verbose)) {
                result = false;
            } else if (!writeBool((short) 2067, MainActivity.stopOnCollision)) {
                result = false;
            } else if (!writeBool((short) 2080, MainActivity.autoUpgrade)) {
                result = false;
            } else if (!writeBool((short) 2081, MainActivity.autoAim)) {
                result = false;
            } else if (!writeBool((short) 2082, MainActivity.spareOption1)) {
                result = false;
            } else if (!writeBool((short) 2083, MainActivity.spareOption2)) {
                result = false;
            } else if (!writeBool((short) 2096, MainActivity.spareOption3)) {
                result = false;
            } else if (!writeDouble((short) 2112, MainActivity.cameraX)) {
                result = false;
            } else if (!writeDouble((short) 2113, MainActivity.cameraY)) {
                result = false;
            } else if (!writeDouble((short) 2114, MainActivity.cameraHeight)) {
                result = false;
            } else if (!writeDouble((short) 2115, MainActivity.cameraYaw)) {
                result = false;
            } else if (!writeDouble((short) 2116, MainActivity.cameraPitch)) {
                result = false;
            } else if (!writeFloat((short) 2117, MainActivity.viewScale)) {
                result = false;
            } else if (!writeDouble((short) 2118, MainActivity.spareX)) {
                result = false;
            } else if (!writeDouble((short) 2119, MainActivity.spareY)) {
                result = false;
            } else if (!writeByte((byte) -15)) {
                result = false;
            }
        }
        if (!result) {
            buffer = null;
            return false;
        }
        // The log record is written only when there are entries. A save without one has no type-4
        // record, and loadGame then leaves the cleared log empty.
        if (!MainActivity.messageLog.entries.isEmpty()) {
            if (!writeByte((byte) 4)) {
                result = false;
            } else {
                for (int i = 0; i < MainActivity.messageLog.entries.size(); i++) {
                    // Each entry is a 5 ... -11 sub-record with all eight fields written
                    // unconditionally, in the types that readValue expects: shorts for type,
                    // subject and detection, a long for time, ints for grid row and column, floats
                    // for bearing and range.
                    currentLogEntry = MainActivity.messageLog.entries.get(i);
                    if (!writeByte((byte) 5)) {
                        result = false;
                        break;
                    } else if (!writeShort((short) 24576, currentLogEntry.type)) {
                        result = false;
                        break;
                    } else if (!writeLong((short) 24577, currentLogEntry.time)) {
                        result = false;
                        break;
                    } else if (!writeShort((short) 24578, currentLogEntry.subject)) {
                        result = false;
                        break;
                    } else if (!writeInt((short) 24579, currentLogEntry.gridRow)) {
                        result = false;
                        break;
                    } else if (!writeInt((short) 24580, currentLogEntry.gridColumn)) {
                        result = false;
                        break;
                    } else if (!writeShort((short) 24581, currentLogEntry.detection)) {
                        result = false;
                        break;
                    } else if (!writeFloat((short) 24582, currentLogEntry.bearing)) {
                        result = false;
                        break;
                    } else if (!writeFloat((short) 24583, currentLogEntry.range)) {
                        result = false;
                        break;
                    } else if (!writeByte((byte) -11)) {
                        result = false;
                        break;
                    }
                }
                if (!result) {
                    buffer = null;
                    return false;
                } else if (!writeByte((byte) -12)) {
                    result = false;
                }
            }
        }

        if (!result) {
            buffer = null;
            return false;
        }
        // Each boat becomes one type-2 record: its own fields, then its contacts as type-3
        // sub-records, then its ripples as type-8 sub-records, then -14. readBoat expects this
        // nesting and links nothing until -14.
        int i2 = 0;
        while (i2 < MainActivity.boats.size()) {
            MainActivity.Boat boat = MainActivity.boats.get(i2);
            currentBoat = boat;
            // The IfChanged and IfNonZero writers skip a field whose value equals the given
            // default. readValue never sets a skipped field, so it stays as the fresh
            // MainActivity.Boat() created it unless loadBoatSpecs changes it; a default here that
            // differs from that starting value alters the field across a save and load. Keys 4096
            // to 4098 and 4100 are always written: readBoat needs kind and subtype, and 4100 marks
            // the player. The && chain stops at the first failure.
            result = writeByte((byte) 2) && writeInt((short) 4096, boat.id) && writeInt((short) 4097, boat.kind)
                    && writeInt((short) 4098, boat.subtype) && writeIntIfChanged((short) 4099, boat.side, 0)
                    && writeInt((short) 4100, boat == MainActivity.playerBoat ? 0 : 1) && writeBoolIfChanged((short) 4176, boat.inGroup, false)
                    && writeIntIfChanged((short) 4177, boat.groupId, -1) && writeFloatIfChanged((short) 4178, boat.minuteTimer, 0.0f)
                    && writeBoolIfChanged((short) 4352, boat.destroyed, false) && writeBoolIfChanged((short) 4353, boat.retreated, false)
                    && writeBoolIfChanged((short) 4354, boat.collided, false) && writeFloatIfChanged((short) 4355, boat.hull, 0.0f)
                    && writeFloatIfChanged((short) 4608, boat.hullPercent, 100.0f) && writeFloatIfChanged((short) 4609, boat.fuel, 100.0f)
                    && writeFloatIfChanged((short) 4610, boat.battery, 100.0f) && writeFloatIfChanged((short) 4611, boat.air, 100.0f)
                    && writeDoubleIfNonZero((short) 4864, boat.posX) && writeDoubleIfNonZero((short) 4865, boat.posY)
                    && writeFloatIfChanged((short) 4866, boat.depth, 0.0f) && writeFloatIfChanged((short) 4867, boat.heading, 0.0f)
                    && writeIntIfChanged((short) 4868, boat.targetDepth, 0) && writeIntIfChanged((short) 4869, boat.orderedHeading, 0)
                    && writeIntIfChanged((short) 4870, boat.courseHeading, 0) && writeFloatIfChanged((short) 4871, boat.speed, 0.0f)
                    && writeIntIfChanged((short) 4872, boat.orderedSpeed, 0) && writeFloatIfChanged((short) 4873, boat.turnSpeed, 0.0f)
                    && writeIntIfChanged((short) 4874, boat.turnDirection, 0) && writeFloatIfChanged((short) 4875, boat.stateTimer, 0.0f)
                    && writeIntIfChanged((short) 4876, boat.aiState, 0) && writeFloatIfChanged((short) 4877, boat.headingRadians, 0.0f)
                    && writeFloatIfChanged((short) 4878, boat.speedPerSecond, 0.0f) && writeFloatIfChanged((short) 4879, boat.speedRate, 0.0f)
                    && writeIntIfChanged((short) 4880, boat.maxSurfaceSpeed, 0) && writeIntIfChanged((short) 4881, boat.maxSubmergedSpeed, 0)
                    && writeFloatIfChanged((short) 5121, boat.travelled, 0.0f) && writeBoolIfChanged((short) 5122, boat.turnStarted, false)
                    && writeIntIfChanged((short) 5123, boat.finalHeading, 0) && writeDoubleIfNonZero((short) 5124, boat.turnEndX)
                    && writeDoubleIfNonZero((short) 5125, boat.turnEndY) && writeFloatIfChanged((short) 5126, boat.turnOriginX, 0.0f)
                    && writeFloatIfChanged((short) 5127, boat.turnOriginY, 0.0f) && writeDoubleIfNonZero((short) 5128, boat.spareX1)
                    && writeDoubleIfNonZero((short) 5129, boat.spareY1) && writeDoubleIfNonZero((short) 5130, boat.spareX2)
                    && writeDoubleIfNonZero((short) 5131, boat.spareY2) && writeFloatIfChanged((short) 5132, boat.remainingDistance, 0.0f)
                    && writeIntIfChanged((short) 5120, boat.turnAngle, 0) && writeIntIfChanged((short) 5376, boat.phaseATrigger, 0)
                    && writeIntIfChanged((short) 5377, boat.phaseBTrigger, 0) && writeIntIfChanged((short) 5378, boat.burstCount, 0)
                    && writeFloatArray((short) 5379, 5, boat.tubeLoad) && writeBooleanArray((short) 5380, 5, boat.reloadOrdered)
                    && writeIntIfChanged((short) 5381, boat.launcherId, -1) && writeBooleanArray((short) 5382, 9, boat.reserveLoaded)
                    && writeFloatArray((short) 5360, 9, boat.reserveLevels);
            if (result) {
                byte statesWritten;
                try {
                    // There is no int-array writer, so states is written inline with the array layout
                    // writeFloatArray uses: 0 marker, type 19, count 9, key 5361, then the
                    // elements. states must hold at least 9 entries, or the IndexOutOfBoundsException
                    // below fails the save.
                    if (writeByte((byte) 0)) {
                        buffer.put((byte) 19);
                        this.bytesWritten += 1;
                        buffer.putInt(9);
                        this.bytesWritten += 4;
                        buffer.putShort((short) 5361);
                        this.bytesWritten += 2;
                        for (byte i3 = 0; i3 < 9; i3++) {
                            buffer.putInt(boat.reserveStates[i3]);
                            this.bytesWritten += 4;
                        }
                        statesWritten = 1;
                    } else {
                        statesWritten = 0;
                    }
                } catch (BufferOverflowException | ReadOnlyBufferException | IndexOutOfBoundsException ignored) {
                    statesWritten = 0;
                }
                // Key 6656 saves contacts.size() only when it is non-zero, and it is ignored on load.
                // contacts is rebuilt from the type-3 records that follow.
                result = statesWritten != 0 && writeIntIfChanged((short) 5408, boat.landingPhase, 37)
                        && writeIntIfChanged((short) 5409, boat.aircraftLeft, 0) && writeBoolIfChanged((short) 5410, boat.active, true)
                        && writeLongIfNonZero((short) 5411, boat.waitStartTime) && writeBoolIfChanged((short) 5440, boat.arrived, false)
                        && writeIntIfChanged((short) 5441, boat.lastHitBy, -1) && writeIntIfChanged((short) 5504, boat.depthCharges, 8)
                        && writeIntIfChanged((short) 5505, boat.targetId, -1) && writeIntIfChanged((short) 5506, boat.leaderId, -1)
                        && writeIntIfChanged((short) 5632, boat.aircraftAirborne, 39) && writeBoolIfChanged((short) 5383, boat.phaseAActive, false)
                        && writeIntIfChanged((short) 5384, boat.durability, 220) && writeFloatIfChanged((short) 5385, boat.phaseATimer, 0.0f)
                        && writeIntIfChanged((short) 5386, boat.phaseAState, 0) && writeBoolIfChanged((short) 5392, boat.phaseBActive, false)
                        && writeIntIfChanged((short) 5393, boat.fuelReserve, 1000) && writeFloatIfChanged((short) 5394, boat.phaseBTimer, 0.0f)
                        && writeIntIfChanged((short) 5395, boat.phaseBState, 0) && writeBoolIfChanged((short) 6144, boat.periscopeUp, false)
                        && writeBoolIfChanged((short) 6145, boat.deckFree, false) && writeBoolIfChanged((short) 6400, boat.side0Spotted, false)
                        && writeBoolIfChanged((short) 6401, boat.side0SelfReport, false) && writeLongIfNonZero((short) 6402, boat.side0SpotTime)
                        && writeIntIfChanged((short) 6403, boat.side0SpotterId, -1) && writeBoolIfChanged((short) 6404, boat.side1Spotted, false)
                        && writeBoolIfChanged((short) 6405, boat.side1SelfReport, false) && writeLongIfNonZero((short) 6406, boat.side1SpotTime)
                        && writeIntIfChanged((short) 6407, boat.side1SpotterId, -1) && writeDoubleIfNonZero((short) 6416, boat.side0Longitude)
                        && writeDoubleIfNonZero((short) 6417, boat.side0Latitude) && writeFloatIfChanged((short) 6418, boat.side0Speed, 0.0f)
                        && writeFloatIfChanged((short) 6419, boat.side0Heading, 0.0f) && writeFloatIfChanged((short) 6420, boat.side0Depth, 0.0f)
                        && writeDoubleIfNonZero((short) 6432, boat.side1Longitude) && writeDoubleIfNonZero((short) 6433, boat.side1Latitude)
                        && writeFloatIfChanged((short) 6434, boat.side1Speed, 0.0f) && writeFloatIfChanged((short) 6435, boat.side1Heading, 0.0f)
                        && writeFloatIfChanged((short) 6436, boat.side1Depth, 0.0f) && writeIntIfChanged((short) 6656, boat.contacts.size(), 0)
                        && writeIntIfChanged((short) 6657, boat.trackedId, 0) && writeFloatIfChanged((short) 6658, boat.turnLength, 0.0f)
                        && writeFloatIfChanged((short) 6659, boat.startHeading, 0.0f) && writeFloatIfChanged((short) 6912, boat.breakDepth, 0.0f)
                        && writeBoolIfChanged((short) 6913, boat.detected, true) && writeIntIfChanged((short) 7168, boat.minSurfaceSpeed, 0)
                        && writeBoolIfChanged((short) 7169, boat.turnPending, false) && writeLongIfNonZero((short) 7170, boat.turnOrderTime);
            }
            // Contacts are written only when the boat's fields succeeded, because result is part
            // of the loop condition. On load each type-3 record becomes a new
            // MainActivity.Contact, added in file order.
            for (int i5 = 0; result && i5 < boat.contacts.size(); i5++) {
                MainActivity.Contact contact = boat.contacts.get(i5);
                this.currentBoatContact = contact;
                result = writeByte((byte) 3) && writeIntIfChanged((short) 20480, contact.type, -1)
                        && writeIntIfChanged((short) 20481, contact.model, -1) && writeIntIfChanged((short) 20482, contact.side, -1)
                        && writeIntIfChanged((short) 20483, contact.targetId, -1) && writeDoubleIfNonZero((short) 20736, contact.posX)
                        && writeDoubleIfNonZero((short) 20737, contact.posY) && writeFloatIfChanged((short) 20738, contact.speed, 0.0f)
                        && writeFloatIfChanged((short) 20739, contact.heading, 0.0f) && writeFloatIfChanged((short) 20740, contact.depth, 0.0f)
                        && writeFloatIfChanged((short) 20741, contact.bearing, 0.0f) && writeFloatIfChanged((short) 20742, contact.relativeBearing, 0.0f)
                        && writeFloatIfChanged((short) 20816, contact.distance, 100.0f) && writeFloatIfChanged((short) 20992, contact.fixLongitude, 0.0f)
                        && writeFloatIfChanged((short) 20993, contact.fixLatitude, 0.0f) && writeFloatIfChanged((short) 20994, contact.speedPerSecond, 0.0f)
                        && writeFloatIfChanged((short) 20995, contact.headingRadians, 0.0f) && writeLongIfNonZero((short) 21248, contact.lastSeen)
                        && writeBoolIfChanged((short) 21504, contact.detected, false) && writeFloatIfChanged((short) 21249, contact.distanceChange, 0.0f)
                        && writeFloatIfChanged((short) 21250, contact.tag, 0.0f) && writeBoolIfChanged((short) 21251, contact.lost, false)
                        && writeBoolIfChanged((short) 21252, contact.stale, false) && writeBoolIfChanged((short) 21253, contact.sensorContact, false)
                        && writeBoolIfChanged((short) 21254, contact.visualContact, false) && writeBoolIfChanged((short) 21255, contact.relayed, false)
                        && writeFloatIfChanged((short) 21584, contact.distanceLow, 0.0f) && writeFloatIfChanged((short) 21585, contact.distanceHigh, 0.0f)
                        && writeFloatIfChanged((short) 21586, contact.bearingLow, 0.0f) && writeFloatIfChanged((short) 21587, contact.bearingHigh, 0.0f)
                        && writeFloatIfChanged((short) 21588, contact.headingLow, 0.0f) && writeFloatIfChanged((short) 21589, contact.headingHigh, 0.0f)
                        && writeFloatIfChanged((short) 21590, contact.speedLow, 0.0f) && writeFloatIfChanged((short) 21591, contact.speedHigh, 0.0f)
                        && writeFloatIfChanged((short) 21592, contact.depthLow, 0.0f) && writeFloatIfChanged((short) 21593, contact.depthHigh, 0.0f)
                        && writeByte((byte) -13);
            }
            // Ripples follow the contacts, each closed by -8, and readRipple adds them to
            // currentBoat.ripples in the same order. Key 12297 comes first here, but readValue
            // accepts the keys of a record in any order.
            for (int i6 = 0; result && i6 < boat.ripples.size(); i6++) {
                EffectManager.Ripple ripple = boat.ripples.get(i6);
                this.currentRipple = ripple;
                result = writeByte((byte) 8) && writeBoolIfChanged((short) 12297, ripple.expired, false)
                        && writeBoolIfChanged((short) 12288, ripple.active, false)
                        && writeBoolIfChanged((short) 12289, ripple.started, false)
                        && writeFloatIfChanged((short) 12290, ripple.age, 0.0f)
                        && writeFloatIfChanged((short) 12291, ripple.fadeLimit, 0.0f)
                        && writeFloatIfChanged((short) 12292, ripple.offsetX, 0.0f)
                        && writeFloatIfChanged((short) 12293, ripple.offsetZ, 0.0f)
                        && writeFloatIfChanged((short) 12294, ripple.offsetY, 0.0f)
                        && writeFloatIfChanged((short) 12295, ripple.level, 100.0f)
                        && writeFloatIfChanged((short) 12296, ripple.alpha, 100.0f)
                        && writeByte((byte) -8);
            }
            // -14 closes the boat; readBoat looks up the spec and sets the player, leader and
            // transporter links when it reads this byte.
            if (result) {
                result = writeByte((byte) -14);
            }
            if (!result) {
                buffer = null;
                return false;
            }
            i2++;
        }
        // The final steps must keep this order: trackers finish the record data, writeChecksum
        // appends the -1 end, padding, length and checksum over that data, applyXorMask masks
        // every word including the checksum, and only then does commitSaveFile write the buffer
        // out.
        if (!writeTrackers()) {
            buffer = null;
            return false;
        } else if (!writeChecksum()) {
            buffer = null;
            return false;
        } else if (!applyXorMask(true)) {
            buffer = null;
            return false;
        } else if (!commitSaveFile(isSaved)) {
            // commitSaveFile moved the old save to the backup name before writing. Restoring
            // deletes the partly written new file, if any, and renames the backup back. With no
            // backup, nothing is touched.
            File saveFile;
            File backupFile;
            if (isSaved) {
                SaveStorage saveStorage = MainActivity.saveStorage;
                saveFile = new File(saveStorage.saveDir, saveStorage.datFileName(false));
                backupFile = new File(saveStorage.saveDir, saveStorage.datFileName(true));
            } else {
                saveFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
                backupFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGameBkp.dat");
            }
            // Restore the previous save from the backup
            if (backupFile.exists()) {
                saveFile.delete();
                backupFile.renameTo(saveFile);
            }
            buffer = null;
            return false;
        } else {
            buffer = null;
            // The game counts as saved only once the file is committed; every failure above
            // returns before these flags change.
            MainActivity.stateDirty = false;
            MainActivity.gameSaved = true;
            // Deletes the activity's preference file MainActivity.xml from the shared_prefs
            // directory beside the app's files directory after every successful save;
            // getFilesDir().getParent() gives that app data directory.
            File prefsFile = new File(MainActivity.instance.getFilesDir().getParent() + "/shared_prefs/", "MainActivity.xml");
            if (prefsFile.exists()) {
                prefsFile.delete();
            }
            return true;
        }
    }

    /**
     * Writes each tracker in MainActivity.convoys as a type-6 record, with its contacts as 7/-9
     * sub-records, closed by -10. The first failed write returns false, and saveGame discards the
     * partial output.
     */
    public final boolean writeTrackers() {
        int i = 0;
        while (i < MainActivity.convoys.size()) {
            ContactTracker contactTracker = MainActivity.convoys.get(i);
            this.currentTracker = contactTracker;
            if (!writeByte((byte) 6)) {
                return false;
            }
            // Tracker fields follow the boat rule: a value equal to its default is skipped, and on
            // load it keeps the value the new ContactTracker() created in loadGame starts with.
            if (!writeDoubleIfNonZero((short) 28672, contactTracker.posX)) {
                return false;
            }
            if (!writeDoubleIfNonZero((short) 28673, this.currentTracker.posY)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28674, this.currentTracker.baseCourse, 0.0f)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28675, this.currentTracker.baseSpeed, 0.0f)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28676, this.currentTracker.course, 0.0f)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28677, this.currentTracker.courseRadians, 0.0f)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28678, this.currentTracker.speed, 0.0f)) {
                return false;
            }
            if (!writeFloatIfChanged((short) 28679, this.currentTracker.speedPerSecond, 0.0f)) {
                return false;
            }
            if (!writeIntIfChanged((short) 28680, this.currentTracker.side, -1)) {
                return false;
            }
            if (!writeIntIfChanged((short) 28681, this.currentTracker.convoyIndex, -1)) {
                return false;
            }
            if (!writeIntIfChanged((short) 28928, this.currentTracker.orderedHeading, 0)) {
                return false;
            }
            if (!writeBoolIfChanged((short) 28929, this.currentTracker.turnPending, false)) {
                return false;
            }
            if (!writeLongIfNonZero((short) 28930, this.currentTracker.turnOrderTime)) {
                return false;
            }
            // Tracker contacts use the lowest short keys, Short.MIN_VALUE (-32768) up to -32760,
            // which readValue routes to currentTrackerContact. The boat a contact refers to is
            // saved only as boatId and is found again on load.
            for (int n = 0; n < this.currentTracker.contacts.size(); ++n) {
                Contact contact = currentTracker.contacts.get(n);
                this.currentTrackerContact = contact;
                if (!this.writeByte((byte) 7)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero(Short.MIN_VALUE, contact.offsetX)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero((short) -32767, contact.offsetY)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero((short) -32766, contact.range)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero((short) -32765, contact.bearing)) {
                    return false;
                }
                if (!this.writeIntIfChanged((short) -32764, contact.kind, 0)) {
                    return false;
                }
                if (!this.writeIntIfChanged((short) -32763, contact.subtype, 0)) {
                    return false;
                }
                if (!this.writeIntIfChanged((short) -32762, contact.boatId, -1)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero((short) -32761, contact.posX)) {
                    return false;
                }
                if (!this.writeDoubleIfNonZero((short) -32760, contact.posY)) {
                    return false;
                }
                if (!this.writeByte((byte) -9)) {
                    return false;
                }
            }
            if (!this.writeByte((byte) -10)) {
                return false;
            }
            ++i;
        }
        return true;
    }

    /**
     * Replaces the save file through a backup: an existing save is first renamed to the backup
     * name after any older backup is deleted, then the first bytesWritten bytes of buffer are
     * written under the save name, and the backup is deleted on success. It returns false if the
     * rename or the write fails, which leaves the backup in place for saveGame to restore. buffer
     * must be array-backed, as ByteBuffer.allocate makes it.
     */
    public final boolean commitSaveFile(boolean isSaved) {
        File saveFile;
        File backup;
        boolean backupOk = true;

        if (isSaved) {
            saveFile = new File(MainActivity.saveStorage.saveDir, MainActivity.saveStorage.datFileName(false));
            backup = new File(MainActivity.saveStorage.saveDir, MainActivity.saveStorage.datFileName(true));
        } else {
            saveFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
            backup = new File(MainActivity.saveStorage.savedGameDir, "SavedGameBkp.dat");
        }
        // Keep the current save as backup while the new one is written
        if (saveFile.exists()) {
            if (backup.exists()) {
                backup.delete();
            }
            // renameTo reports failure as false instead of throwing. In that case the older backup
            // is already gone, nothing is written, and the current save stays under its own name.
            backupOk = saveFile.renameTo(backup);
        }
        if (!backupOk) {
            return false;
        }
        File backupFile;
        try {
            File currentFile;
            // The paths are built again by the same rule as above, so both pairs name the same two
            // files.
            if (isSaved) {
                currentFile = new File(MainActivity.saveStorage.saveDir, MainActivity.saveStorage.datFileName(false));
                backupFile = new File(MainActivity.saveStorage.saveDir, MainActivity.saveStorage.datFileName(true));
            } else {
                currentFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
                backupFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGameBkp.dat");
            }
            try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(currentFile))) {
                ((Buffer) buffer).position(0);
                // Writes only the bytesWritten bytes of data; the rest of the 3,000,000-byte array
                // is left out.
                stream.write(buffer.array(), 0, bytesWritten);
                stream.flush();
            }
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        // Reached only after a complete write and flush, when the backup is no longer needed.
        if (backupFile.exists()) {
            backupFile.delete();
        }
        return true;
    }

    public final boolean writeChecksum() {
        if (!this.writeByte((byte) (-1))) {
            return false;
        }
        // Pad to a multiple of 4 bytes, then write the total length and the XOR checksum
        final int padding = 4 - (this.bytesWritten + 1) % 4;
        boolean ok;
        try {
            this.buffer.put((byte) padding);
            ++this.bytesWritten;
            for (int n2 = 0; n2 < padding; ++n2) {
                this.buffer.put((byte) 0);
                ++this.bytesWritten;
            }
            ok = true;
        } catch (BufferOverflowException | ReadOnlyBufferException ex) {
            ok = false;
        }
        if (!ok) {
            return false;
        }
        try {
            // Stores the final file length: the current count plus this int and the checksum int.
            // Continuing the example, 16 + 8 = 24. loadGame takes the length from the file itself
            // and only checks the checksum, but this word is still folded into the checksum.
            this.buffer.putInt(this.bytesWritten + 8);
            this.bytesWritten += 4;
            ok = true;
        } catch (BufferOverflowException | ReadOnlyBufferException ex) {
            ok = false;
        }
        if (!ok) {
            return false;
        }
        ok = false;
        try {
            // computeChecksum folds every word written so far, the length word included, and the
            // checksum then goes in as the last word. In the example, the five words of bytes 0 to
            // 19 give the checksum stored at bytes 20 to 23.
            if (this.computeChecksum()) {
                this.buffer.putInt(this.checksum);
                this.bytesWritten += 4;
                ok = true;
            }
        } catch (BufferOverflowException | ReadOnlyBufferException ex2) {
        }
        return ok;
    }

    /**
     * Writes MainActivity.ocean.heightmap as a fixed 1002001 bytes, unmasked, with no checksum and no backup;
     * the file is overwritten in place. Errors are swallowed and nothing is returned. ocean.heightmap must be
     * array-backed and hold at least that many bytes.
     */
    public static void saveTerrain(boolean isSaved) {
        File target;
        try {
            if (isSaved) {
                SaveStorage saveStorage = MainActivity.saveStorage;
                target = new File(saveStorage.saveDir, saveStorage.trnFileName());
            } else {
                target = new File(MainActivity.saveStorage.savedGameDir, "Terrain.dat");
            }
            try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(target))) {
                ((Buffer) MainActivity.ocean.heightmap).position(0);
                stream.write(MainActivity.ocean.heightmap.array(), 0, 1002001);
                stream.flush();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e2) {
        }
    }

    /**
     * Writes a float field only when value differs from threshold, and reports success when it
     * skips, so an omitted field is not a failure. A written field takes 8 bytes: the 0 marker,
     * type 5, the key and the float. The test is exact ==, so NaN never equals the threshold and
     * is always written, while -0.0f equals 0.0f and is skipped.
     */
    public final boolean writeFloatIfChanged(short key, float value, float threshold) {
        if (value == threshold) {
            return true;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 5);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putFloat(value);
            this.bytesWritten += 4;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Writes an int field unconditionally: the 0 marker, type 3, the key and the value, 8 bytes in
     * all. Each step adds the size just put to bytesWritten, which keeps it equal to the write
     * position that commitSaveFile and the checksum depend on.
     */
    public final boolean writeInt(short key, int value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 3);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putInt(value);
            this.bytesWritten += 4;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Int form of the skip-on-default writer. Callers pass defaults such as -1 or 0, and a value
     * equal to the default adds no bytes and still returns true.
     */
    public final boolean writeIntIfChanged(short key, int value, int threshold) {
        if (value == threshold) {
            return true;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 3);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putInt(value);
            this.bytesWritten += 4;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Long field written always: the 0 marker, type 4, the key and the value, 12 bytes. Used for
     * times that must be present, such as the calendar and game clock.
     */
    public final boolean writeLong(short key, long value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 4);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putLong(value);
            this.bytesWritten += 8;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Skips only a value of 0; unlike the IfChanged writers, there is no default to choose. A zero
     * time therefore loads as the field's starting value.
     */
    public final boolean writeLongIfNonZero(short key, long value) {
        if (value == 0) {
            return true;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 4);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putLong(value);
            this.bytesWritten += 8;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Short field: the 0 marker, type 2, the key and the value, 6 bytes. readValue copies these
     * from loadedShort, which only types 2 and 18 fill.
     */
    public final boolean writeShort(short key, short value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 2);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putShort(value);
            this.bytesWritten += 2;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * String field: the 0 marker, type 7, the key, an int char count, then each char as 2 bytes,
     * so a text of n chars takes 8 + 2n bytes. value must not be null, because length() is called
     * before the try and a NullPointerException is not caught.
     */
    public final boolean writeString(short key, String value) {
        int i = value.length();
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 7);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putInt(i);
            this.bytesWritten += 4;
            for (int n = 0; n < i; ++n) {
                buffer.putChar(value.charAt(n));
                this.bytesWritten += 2;
            }
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        } catch (IndexOutOfBoundsException ex3) {
        }
        return false;
    }

    /**
     * Puts one byte at the cursor. It writes record type bytes, closing bytes and the 0 marker in
     * front of every field, and false here means the buffer is full.
     */
    public final boolean writeByte(byte value) {
        try {
            buffer.put(value);
            bytesWritten = 1 + bytesWritten;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * small gives 1000 bytes for readSaveHeader. Loads and saves use 3,000,000, which caps the size of
     * a save file. Resets bytesWritten but not bytesRead.
     */
    public final boolean allocateBuffer(boolean small) {
        try {
            // buffer is cleared first, so a failed allocation leaves it null rather than holding
            // the previous operation's data.
            buffer = null;
            if (small) {
                buffer = ByteBuffer.allocate(1000);
            } else {
                buffer = ByteBuffer.allocate(3000000);
            }
            ((Buffer) buffer).position(0);
            bytesWritten = 0;
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * XORs each whole 32-bit word from the start of buffer with a fixed constant, in place.
     * writeMode picks the length: bytesWritten when masking a save, bytesRead when unmasking a
     * loaded file. A length of 10 covers 10 / 4 = 2 words and leaves the last 2 bytes as they are,
     * which saveGame avoids by padding. Applying it twice restores the data.
     */
    public final boolean applyXorMask(boolean writeMode) {
        int length;
        if (writeMode) {
            length = bytesWritten;
        } else {
            length = bytesRead;
        }
        length /= 4;
        try {
            ((Buffer) buffer).position(0);
            int pos = 0;
            for (int i = 0; i < length; i++) {
                // getInt moves the position forward by 4, so the position is set back to pos
                // before putInt overwrites the same word.
                int value = buffer.getInt() ^ 0x72727272;
                ((Buffer) buffer).position(pos);
                buffer.putInt(value);
                pos += 4;
            }
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Reads the fields of a type-8 sub-record into currentRipple until -8, then adds it to
     * currentBoat.ripples. Any byte other than 0 or -8 fails.
     */
    public final boolean readRipple() {
        try {
            do {
                byte val = buffer.get();
                if (val == -8) {
                    currentBoat.ripples.add(currentRipple);
                    return true;
                } else if (val != 0) {
                    return false;
                }
            } while (readValue());
            return false;
        } catch (BufferUnderflowException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    /**
     * Moves the position past the file header: a header length, then the version word, then
     * headerLength - 4 more bytes, since the length counts the version word. saveGame writes a
     * length of 4, so reading resumes at offset 8. A length below 5 skips nothing more; one
     * reaching past the buffer's limit fails with underflow.
     */
    public final boolean skipHeader() {
        ((Buffer) buffer).position(0);
        try {
            int headerLength = buffer.getInt();
            buffer.getInt();
            for (int i = 0; i < headerLength - 4; i++) {
                buffer.get();
            }
            return true;
        } catch (BufferUnderflowException e) {
            return false;
        }
    }

    /**
     * Reads one log entry up to -11. The entry fields are cleared first, so a field missing from
     * this entry reads as 0 instead of carrying over from the previous entry.
     */
    public final boolean readLogEntry() {
        try {
            entryType = 0;
            entryTime = 0;
            entrySubject = 0;
            entryGridRow = 0;
            entryGridColumn = 0;
            entryDetection = 0;
            entryBearing = 0.0f;
            entryRange = 0.0f;
            byte value;
            do {
                value = buffer.get();
                if (value == -11) {
                    // addRaw runs before the loop condition sees -11, so each entry is added
                    // exactly once, with the fields read since the reset.
                    MainActivity.messageLog.addRaw(entryType, entryTime, entrySubject, entryGridRow, entryGridColumn, entryDetection, entryBearing, entryRange);
                } else if (value != 0) {
                    return false;
                } else if (!readValue()) {
                    return false;
                }
            } while (value != -11);
            return true;
        } catch (BufferUnderflowException ignored) {
            return false;
        }
    }

    /**
     * Reads one type-2 boat record into currentBoat, which loadGame creates just before. 0 starts
     * a field, 3 a contact, 8 a ripple, and -14 closes the record; any other byte fails. kind and
     * subtype must have been read before -14 for the spec lookup. playerRecord is not reset
     * between boats, but saveGame writes key 4100 for every boat, so each record sets it before
     * its -14.
     */
    public final boolean readBoat() {
        try {
            while (true) {
                byte val = buffer.get();
                if (val == -14) {
                    MainActivity.loadBoatSpecs(currentBoat);
                    // kind and subtype come from keys 4097 and 4098, which saveGame always writes; they
                    // must be valid indices into UnitTable.units.
                    currentBoat.spec = UnitTable.units[currentBoat.kind][currentBoat.subtype];
                    // For a boat of kind 3 and subtype 0, leader is rebuilt from the saved leaderId
                    // rather than stored.
                    if (currentBoat.kind == 3 & currentBoat.subtype == 0) {
                        currentBoat.leader = MainActivity.boatById(currentBoat.leaderId);
                    }
                    MainActivity.boats.add(currentBoat);
                    // The boat with key 4100 = 0 becomes playerBoat; a later one replaces an earlier one.
                    if (playerRecord) {
                        MainActivity.playerBoat = currentBoat;
                    }
                    if (currentBoat.kind == 0 & currentBoat.subtype == 1) {
                        MainActivity.transporter = currentBoat;
                    }
                    return true;
                } else if (val == 3) {
                    // Each contact and ripple gets a new object before its sub-record is read,
                    // because readValue writes into whatever currentBoatContact or currentRipple
                    // holds at that moment.
                    currentBoatContact = new MainActivity.Contact();
                    if (!readBoatContact()) {
                        return false;
                    }
                } else if (val != 8) {
                    if (val == 0) {
                        if (!readValue()) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    currentRipple = new EffectManager.Ripple();
                    if (!readRipple()) {
                        return false;
                    }
                }
            }
        } catch (BufferUnderflowException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    /**
     * Reads one tracker contact until -9, then adds it to currentTracker. Its boat is not saved: it is
     * found by boatId and linked back to this contact and its tracker; a slot naming no boat keeps none.
     */
    public final boolean readTrackerContact() {
        try {
            do {
                byte val = buffer.get();
                if (val == -9) {
                    currentTracker.contacts.add(currentTrackerContact);
                    MainActivity.Boat boat = MainActivity.boatById(currentTrackerContact.boatId);
                    if (boat != null) {
                        boat.groupEntry = currentTrackerContact;
                        boat.group = currentTracker;
                    }
                    return true;
                } else if (val != 0) {
                    return false;
                }
            } while (readValue());
            return false;
        } catch (BufferUnderflowException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    /**
     * Reads a type-3 contact until -13 and adds it to currentBoat.contacts. Any byte other than 0 or -13
     * fails.
     */
    public final boolean readBoatContact() {
        try {
            do {
                byte val = buffer.get();
                if (val == -13) {
                    currentBoat.contacts.add(currentBoatContact);
                    return true;
                } else if (val != 0) {
                    return false;
                }
            } while (readValue());
            return false;
        } catch (BufferUnderflowException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
    }

    /**
     * Reads one field after its 0 marker: a type byte, then for scalars the key and value, or for
     * arrays (type 16 and up) an int count and the key, with the elements read inside the array
     * key's case. The key then sends the value to a MainActivity global, missionInfo, an entry
     * field or the matching current* object. The key also decides which loaded field is copied, so
     * each key must arrive with the type saveGame writes for it. An unknown key fails, so a key
     * added only to the writer stops every load.
     */
    public final boolean readValue() {
        try {
            int count = 0;
            byte valtype = buffer.get();
            short prop;
            // For arrays the count comes before the key, the reverse of the scalar layout where
            // the key comes before the value; the array writers use the same order.
            if (valtype >= 16) {
                count = buffer.getInt();
                prop = buffer.getShort();
            } else {
                prop = buffer.getShort();
                if (!readTypedValue(valtype)) {
                    return false;
                }
            }
            switch (prop) {
                case 0:
                    // boat count, rebuilt from the boat records
                    break;
                // Keys 1 to 2119 are the global values of the type-1 record and overwrite the
                // MainActivity statics as they are read, before the rest of the file has been
                // checked.
                case 1:
                    MainActivity.nextBoatId = loadedInt;
                    break;
                case 16:
                    MainActivity.shipsSide0 = loadedInt;
                    break;
                case 17:
                    MainActivity.shipsSide1 = loadedInt;
                    break;
                case 18:
                    MainActivity.shipsSide2 = loadedInt;
                    break;
                case 19:
                    MainActivity.groupBoatsSide0 = loadedInt;
                    break;
                case 20:
                    MainActivity.groupBoatsSide1 = loadedInt;
                    break;
                case 256:
                    MainActivity.timeScale = loadedInt;
                    break;
                case 512:
                    MainActivity.calendar.setTimeInMillis(loadedLong);
                    break;
                case 513:
                    MainActivity.gameTimeMillis = loadedLong;
                    break;
                case 768:
                    MainActivity.transportCalled = loadedFlag;
                    break;
                case 769:
                    MainActivity.transporterRendezvousHeading = loadedFloat;
                    break;
                case 770:
                    break;
                case 771:
                    // Array keys check their element type and read count elements in place,
                    // reusing prop as the index; any other type fails the load. The count from the
                    // file is used as given, so the target array must have at least that many
                    // slots.
                    if (valtype == 22) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            MainActivity.waypointXs[prop] = loadedDouble;
                        }
                        break;
                    }
                    return false;
                case 772:
                    if (valtype == 22) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            MainActivity.waypointYs[prop] = loadedDouble;
                        }
                        break;
                    }
                    return false;
                case 773:
                    MainActivity.rendezvousX = loadedDouble;
                    break;
                case 774:
                    MainActivity.rendezvousY = loadedDouble;
                    break;
                case 775:
                    MainActivity.playerRendezvousHeading = loadedFloat;
                    break;
                case 776:
                    // Inverse of the mapping in saveGame: stored 0-4 become transportState 1-5, and any other
                    // value fails the load.
                    switch (loadedInt) {
                        case 0:
                            MainActivity.transportState = 1;
                            break;
                        case 1:
                            MainActivity.transportState = 2;
                            break;
                        case 2:
                            MainActivity.transportState = 3;
                            break;
                        case 3:
                            MainActivity.transportState = 4;
                            break;
                        case 4:
                            MainActivity.transportState = 5;
                            break;
                        default:
                            return false;
                    }
                    break;
                case 777:
                    MainActivity.pumping = loadedFlag;
                    break;
                case 778:
                    MainActivity.installing = loadedFlag;
                    break;
                case 1024:
                    MainActivity.ambientR = loadedFloat;
                    break;
                case 1025:
                    MainActivity.ambientG = loadedFloat;
                    break;
                case 1026:
                    MainActivity.ambientB = loadedFloat;
                    break;
                case 1280:
                    MainActivity.respawnPending = loadedFlag;
                    break;
                case 1281:
                    MainActivity.waypointIndex = loadedInt;
                    break;
                case 1282:
                    MainActivity.missionResult = loadedInt;
                    break;
                case 1283:
                    MainActivity.gameOver = loadedFlag;
                    break;
                case 1284:
                    MainActivity.gamePaused = loadedFlag;
                    break;
                case 1285:
                    MainActivity.selectedBoatId = loadedInt;
                    break;
                case 1536:
                    MainActivity.projection.worldCenterX = loadedFloat;
                    break;
                case 1537:
                    MainActivity.projection.worldCenterY = loadedFloat;
                    break;
                case 1538:
                    MainActivity.projection.zoom = loadedFloat;
                    break;
                case 1792:
                    MainActivity.patrolPlanesSide0 = loadedInt;
                    break;
                case 1793:
                    MainActivity.patrolPlanesSide1 = loadedInt;
                    break;
                case 1794:
                    MainActivity.convoyCount = loadedInt;
                    break;
                case 1795:
                    MainActivity.spareCount1 = loadedInt;
                    break;
                case 1796:
                    MainActivity.spareCount2 = loadedInt;
                    break;
                case 1797:
                    MainActivity.spareFlag = loadedFlag;
                    break;
                case 2048:
                    MainActivity.shipScore = loadedFloat;
                    break;
                case 2064:
                    MainActivity.pauseOnContact = loadedFlag;
                    break;
                case 2065:
                    MainActivity.resetSpeedOnContact = loadedFlag;
                    break;
                case 2066:
                    MainActivity.verbose = loadedFlag;
                    break;
                case 2067:
                    MainActivity.stopOnCollision = loadedFlag;
                    break;
                case 2080:
                    MainActivity.autoUpgrade = loadedFlag;
                    break;
                case 2081:
                    MainActivity.autoAim = loadedFlag;
                    break;
                case 2082:
                    MainActivity.spareOption1 = loadedFlag;
                    break;
                case 2083:
                    MainActivity.spareOption2 = loadedFlag;
                    break;
                case 2096:
                    MainActivity.spareOption3 = loadedFlag;
                    break;
                case 2112:
                    MainActivity.cameraX = loadedDouble;
                    break;
                case 2113:
                    MainActivity.cameraY = loadedDouble;
                    break;
                case 2114:
                    MainActivity.cameraHeight = loadedDouble;
                    break;
                case 2115:
                    MainActivity.cameraYaw = loadedDouble;
                    break;
                case 2116:
                    MainActivity.cameraPitch = loadedDouble;
                    break;
                case 2117:
                    MainActivity.viewScale = loadedFloat;
                    break;
                case 2118:
                    MainActivity.spareX = loadedDouble;
                    break;
                case 2119:
                    MainActivity.spareY = loadedDouble;
                    break;
                case 4096:
                    // Keys 4096 to 7170 belong to the type-2 boat record and write into
                    // currentBoat, which loadGame sets just before calling readBoat.
                    currentBoat.id = loadedInt;
                    break;
                case 4097:
                    currentBoat.kind = loadedInt;
                    break;
                case 4098:
                    currentBoat.subtype = loadedInt;
                    break;
                case 4099:
                    currentBoat.side = loadedInt;
                    break;
                case 4100:
                    playerRecord = loadedInt == 0;
                    break;
                case 4176:
                    currentBoat.inGroup = loadedFlag;
                    break;
                case 4177:
                    currentBoat.groupId = loadedInt;
                    break;
                case 4178:
                    currentBoat.minuteTimer = loadedFloat;
                    break;
                case 4352:
                    currentBoat.destroyed = loadedFlag;
                    // pendingRemovals counts the fields 4352 and 5440 read as true, and expiredRipples counts expired
                    // ripples. Neither is reset here, so both keep counting across loads,
                    // including loads that fail later.
                    if (loadedFlag) {
                        MainActivity.pendingRemovals++;
                        break;
                    }
                    break;
                case 4353:
                    currentBoat.retreated = loadedFlag;
                    break;
                case 4354:
                    currentBoat.collided = loadedFlag;
                    break;
                case 4355:
                    currentBoat.hull = loadedFloat;
                    break;
                case 4608:
                    currentBoat.hullPercent = loadedFloat;
                    break;
                case 4609:
                    currentBoat.fuel = loadedFloat;
                    break;
                case 4610:
                    currentBoat.battery = loadedFloat;
                    break;
                case 4611:
                    currentBoat.air = loadedFloat;
                    break;
                case 4864:
                    currentBoat.posX = loadedDouble;
                    break;
                case 4865:
                    currentBoat.posY = loadedDouble;
                    break;
                case 4866:
                    currentBoat.depth = loadedFloat;
                    break;
                case 4867:
                    currentBoat.heading = loadedFloat;
                    break;
                case 4868:
                    currentBoat.targetDepth = loadedInt;
                    break;
                case 4869:
                    currentBoat.orderedHeading = loadedInt;
                    break;
                case 4870:
                    currentBoat.courseHeading = loadedInt;
                    break;
                case 4871:
                    currentBoat.speed = loadedFloat;
                    break;
                case 4872:
                    currentBoat.orderedSpeed = loadedInt;
                    break;
                case 4873:
                    currentBoat.turnSpeed = loadedFloat;
                    break;
                case 4874:
                    currentBoat.turnDirection = loadedInt;
                    break;
                case 4875:
                    currentBoat.stateTimer = loadedFloat;
                    break;
                case 4876:
                    currentBoat.aiState = loadedInt;
                    break;
                case 4877:
                    currentBoat.headingRadians = loadedFloat;
                    break;
                case 4878:
                    currentBoat.speedPerSecond = loadedFloat;
                    break;
                case 4879:
                    currentBoat.speedRate = loadedFloat;
                    break;
                case 4880:
                    currentBoat.maxSurfaceSpeed = loadedInt;
                    break;
                case 4881:
                    currentBoat.maxSubmergedSpeed = loadedInt;
                    break;
                case 5120:
                    currentBoat.turnAngle = loadedInt;
                    break;
                case 5121:
                    currentBoat.travelled = loadedFloat;
                    break;
                case 5122:
                    currentBoat.turnStarted = loadedFlag;
                    break;
                case 5123:
                    currentBoat.finalHeading = loadedInt;
                    break;
                case 5124:
                    currentBoat.turnEndX = loadedDouble;
                    break;
                case 5125:
                    currentBoat.turnEndY = loadedDouble;
                    break;
                case 5126:
                    currentBoat.turnOriginX = loadedFloat;
                    break;
                case 5127:
                    currentBoat.turnOriginY = loadedFloat;
                    break;
                case 5128:
                    currentBoat.spareX1 = loadedDouble;
                    break;
                case 5129:
                    currentBoat.spareY1 = loadedDouble;
                    break;
                case 5130:
                    currentBoat.spareX2 = loadedDouble;
                    break;
                case 5131:
                    currentBoat.spareY2 = loadedDouble;
                    break;
                case 5132:
                    currentBoat.remainingDistance = loadedFloat;
                    break;
                case 5360:
                    // reserveLevels comes as a type-21 float array of 9, written by
                    // writeFloatArray.
                    if (valtype == 21) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            currentBoat.reserveLevels[prop] = loadedFloat;
                        }
                        break;
                    }
                    return false;
                case 5361:
                    // reserveStates is the int array that saveGame writes inline as type 19; there
                    // is no writer method for it.
                    if (valtype == 19) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            currentBoat.reserveStates[prop] = loadedInt;
                        }
                        break;
                    }
                    return false;
                case 5376:
                    currentBoat.phaseATrigger = loadedInt;
                    break;
                case 5377:
                    currentBoat.phaseBTrigger = loadedInt;
                    break;
                case 5378:
                    currentBoat.burstCount = loadedInt;
                    break;
                case 5379:
                    if (valtype == 21) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            currentBoat.tubeLoad[prop] = loadedFloat;
                        }
                        break;
                    }
                    return false;
                case 5380:
                    // Boolean arrays use type 16, and readTypedValue reads one byte per element,
                    // with only 1 meaning true.
                    if (valtype == 16) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            currentBoat.reloadOrdered[prop] = loadedFlag;
                        }
                        break;
                    }
                    return false;
                case 5381:
                    currentBoat.launcherId = loadedInt;
                    break;
                case 5382:
                    if (valtype == 16) {
                        for (prop = (short) 0; prop < count; prop++) {
                            if (!readTypedValue(valtype)) {
                                return false;
                            }
                            currentBoat.reserveLoaded[prop] = loadedFlag;
                        }
                        break;
                    }
                    return false;
                case 5383:
                    currentBoat.phaseAActive = loadedFlag;
                    break;
                case 5384:
                    currentBoat.durability = loadedInt;
                    break;
                case 5385:
                    currentBoat.phaseATimer = loadedFloat;
                    break;
                case 5386:
                    currentBoat.phaseAState = loadedInt;
                    break;
                case 5392:
                    currentBoat.phaseBActive = loadedFlag;
                    break;
                case 5393:
                    currentBoat.fuelReserve = loadedInt;
                    break;
                case 5394:
                    currentBoat.phaseBTimer = loadedFloat;
                    break;
                case 5395:
                    currentBoat.phaseBState = loadedInt;
                    break;
                case 5408:
                    currentBoat.landingPhase = loadedInt;
                    break;
                case 5409:
                    currentBoat.aircraftLeft = loadedInt;
                    break;
                case 5410:
                    currentBoat.active = loadedFlag;
                    break;
                case 5411:
                    currentBoat.waitStartTime = loadedLong;
                    break;
                case 5440:
                    currentBoat.arrived = loadedFlag;
                    if (loadedFlag) {
                        MainActivity.pendingRemovals++;
                    }
                    break;
                case 5441:
                    currentBoat.lastHitBy = loadedInt;
                    break;
                case 5504:
                    currentBoat.depthCharges = loadedInt;
                    break;
                case 5505:
                    currentBoat.targetId = loadedInt;
                    break;
                case 5506:
                    currentBoat.leaderId = loadedInt;
                    break;
                case 5632:
                    currentBoat.aircraftAirborne = loadedInt;
                    break;
                // Keys 5888 and 5889 are accepted and discarded. 6656 is the contacts size, rebuilt from
                // the contact records.
                case 5888:
                case 5889:
                case 6656:
                    break;
                case 6144:
                    currentBoat.periscopeUp = loadedFlag;
                    break;
                case 6145:
                    currentBoat.deckFree = loadedFlag;
                    break;
                case 6400:
                    currentBoat.side0Spotted = loadedFlag;
                    break;
                case 6401:
                    currentBoat.side0SelfReport = loadedFlag;
                    break;
                case 6402:
                    currentBoat.side0SpotTime = loadedLong;
                    break;
                case 6403:
                    currentBoat.side0SpotterId = loadedInt;
                    break;
                case 6404:
                    currentBoat.side1Spotted = loadedFlag;
                    break;
                case 6405:
                    currentBoat.side1SelfReport = loadedFlag;
                    break;
                case 6406:
                    currentBoat.side1SpotTime = loadedLong;
                    break;
                case 6407:
                    currentBoat.side1SpotterId = loadedInt;
                    break;
                case 6416:
                    currentBoat.side0Longitude = loadedDouble;
                    break;
                case 6417:
                    currentBoat.side0Latitude = loadedDouble;
                    break;
                case 6418:
                    currentBoat.side0Speed = loadedFloat;
                    break;
                case 6419:
                    currentBoat.side0Heading = loadedFloat;
                    break;
                case 6420:
                    currentBoat.side0Depth = loadedFloat;
                    break;
                case 6432:
                    currentBoat.side1Longitude = loadedDouble;
                    break;
                case 6433:
                    currentBoat.side1Latitude = loadedDouble;
                    break;
                case 6434:
                    currentBoat.side1Speed = loadedFloat;
                    break;
                case 6435:
                    currentBoat.side1Heading = loadedFloat;
                    break;
                case 6436:
                    currentBoat.side1Depth = loadedFloat;
                    break;
                case 6657:
                    currentBoat.trackedId = loadedInt;
                    break;
                case 6658:
                    currentBoat.turnLength = loadedFloat;
                    break;
                case 6659:
                    currentBoat.startHeading = loadedFloat;
                    break;
                case 6912:
                    currentBoat.breakDepth = loadedFloat;
                    break;
                case 6913:
                    currentBoat.detected = loadedFlag;
                    break;
                case 7168:
                    currentBoat.minSurfaceSpeed = loadedInt;
                    break;
                case 7169:
                    currentBoat.turnPending = loadedFlag;
                    break;
                case 7170:
                    currentBoat.turnOrderTime = loadedLong;
                    break;
                // Keys 12288 to 12297 fill currentRipple, which readBoat creates for each type-8
                // sub-record.
                case 12288:
                    currentRipple.active = loadedFlag;
                    break;
                case 12289:
                    currentRipple.started = loadedFlag;
                    break;
                case 12290:
                    currentRipple.age = loadedFloat;
                    break;
                case 12291:
                    currentRipple.fadeLimit = loadedFloat;
                    break;
                case 12292:
                    currentRipple.offsetX = loadedFloat;
                    break;
                case 12293:
                    currentRipple.offsetZ = loadedFloat;
                    break;
                case 12294:
                    currentRipple.offsetY = loadedFloat;
                    break;
                case 12295:
                    currentRipple.level = loadedFloat;
                    break;
                case 12296:
                    currentRipple.alpha = loadedFloat;
                    break;
                case 12297:
                    currentRipple.expired = loadedFlag;
                    if (loadedFlag) {
                        MainActivity.expiredRipples++;
                    }
                    break;
                // Keys 20480 to 21593 fill currentBoatContact, which readBoat creates for each
                // type-3 sub-record.
                case 20480:
                    currentBoatContact.type = loadedInt;
                    break;
                case 20481:
                    currentBoatContact.model = loadedInt;
                    break;
                case 20482:
                    currentBoatContact.side = loadedInt;
                    break;
                case 20483:
                    currentBoatContact.targetId = loadedInt;
                    break;
                case 20736:
                    currentBoatContact.posX = loadedDouble;
                    break;
                case 20737:
                    currentBoatContact.posY = loadedDouble;
                    break;
                case 20738:
                    currentBoatContact.speed = loadedFloat;
                    break;
                case 20739:
                    currentBoatContact.heading = loadedFloat;
                    break;
                case 20740:
                    currentBoatContact.depth = loadedFloat;
                    break;
                case 20741:
                    currentBoatContact.bearing = loadedFloat;
                    break;
                case 20742:
                    currentBoatContact.relativeBearing = loadedFloat;
                    break;
                case 20816:
                    currentBoatContact.distance = loadedFloat;
                    break;
                case 20992:
                    currentBoatContact.fixLongitude = loadedFloat;
                    break;
                case 20993:
                    currentBoatContact.fixLatitude = loadedFloat;
                    break;
                case 20994:
                    currentBoatContact.speedPerSecond = loadedFloat;
                    break;
                case 20995:
                    currentBoatContact.headingRadians = loadedFloat;
                    break;
                case 21248:
                    currentBoatContact.lastSeen = loadedLong;
                    break;
                case 21249:
                    currentBoatContact.distanceChange = loadedFloat;
                    break;
                case 21250:
                    currentBoatContact.tag = loadedFloat;
                    break;
                case 21251:
                    currentBoatContact.lost = loadedFlag;
                    break;
                case 21252:
                    currentBoatContact.stale = loadedFlag;
                    break;
                case 21253:
                    currentBoatContact.sensorContact = loadedFlag;
                    break;
                case 21254:
                    currentBoatContact.visualContact = loadedFlag;
                    break;
                case 21255:
                    currentBoatContact.relayed = loadedFlag;
                    break;
                case 21504:
                    currentBoatContact.detected = loadedFlag;
                    break;
                case 21584:
                    currentBoatContact.distanceLow = loadedFloat;
                    break;
                case 21585:
                    currentBoatContact.distanceHigh = loadedFloat;
                    break;
                case 21586:
                    currentBoatContact.bearingLow = loadedFloat;
                    break;
                case 21587:
                    currentBoatContact.bearingHigh = loadedFloat;
                    break;
                case 21588:
                    currentBoatContact.headingLow = loadedFloat;
                    break;
                case 21589:
                    currentBoatContact.headingHigh = loadedFloat;
                    break;
                case 21590:
                    currentBoatContact.speedLow = loadedFloat;
                    break;
                case 21591:
                    currentBoatContact.speedHigh = loadedFloat;
                    break;
                case 21592:
                    currentBoatContact.depthLow = loadedFloat;
                    break;
                case 21593:
                    currentBoatContact.depthHigh = loadedFloat;
                    break;
                // Log keys fill the entry fields that readLogEntry reset and later passes to
                // addRaw. They are read as shorts, a long, ints and floats to match writeShort,
                // writeLong, writeInt and writeFloat in saveGame.
                case 24576:
                    entryType = loadedShort;
                    break;
                case 24577:
                    entryTime = loadedLong;
                    break;
                case 24578:
                    entrySubject = loadedShort;
                    break;
                case 24579:
                    entryGridRow = loadedInt;
                    break;
                case 24580:
                    entryGridColumn = loadedInt;
                    break;
                case 24581:
                    entryDetection = loadedShort;
                    break;
                case 24582:
                    entryBearing = loadedFloat;
                    break;
                case 24583:
                    entryRange = loadedFloat;
                    break;
                // These keys write into currentTracker as it stands, so they only make sense
                // inside a type-6 record; if it is null, the NullPointerException handler fails
                // the read.
                case 28672:
                    currentTracker.posX = loadedDouble;
                    break;
                case 28673:
                    currentTracker.posY = loadedDouble;
                    break;
                case 28674:
                    currentTracker.baseCourse = loadedFloat;
                    break;
                case 28675:
                    currentTracker.baseSpeed = loadedFloat;
                    break;
                case 28676:
                    currentTracker.course = loadedFloat;
                    break;
                case 28677:
                    currentTracker.courseRadians = loadedFloat;
                    break;
                case 28678:
                    currentTracker.speed = loadedFloat;
                    break;
                case 28679:
                    currentTracker.speedPerSecond = loadedFloat;
                    break;
                case 28680:
                    currentTracker.side = loadedInt;
                    break;
                case 28681:
                    currentTracker.convoyIndex = loadedInt;
                    break;
                case 28928:
                    currentTracker.orderedHeading = loadedInt;
                    break;
                case 28929:
                    currentTracker.turnPending = loadedFlag;
                    break;
                case 28930:
                    currentTracker.turnOrderTime = loadedLong;
                    break;
                // Short.MIN_VALUE through -32760 are the tracker contact keys that writeTrackers
                // uses, read inside a type-7 sub-record.
                case -32768:
                    currentTrackerContact.offsetX = loadedDouble;
                    break;
                case -32767:
                    currentTrackerContact.offsetY = loadedDouble;
                    break;
                case -32766:
                    currentTrackerContact.range = loadedDouble;
                    break;
                case -32765:
                    currentTrackerContact.bearing = loadedDouble;
                    break;
                case -32764:
                    currentTrackerContact.kind = loadedInt;
                    break;
                case -32763:
                    currentTrackerContact.subtype = loadedInt;
                    break;
                case -32762:
                    currentTrackerContact.boatId = loadedInt;
                    break;
                case -32761:
                    currentTrackerContact.posX = loadedDouble;
                    break;
                case -32760:
                    currentTrackerContact.posY = loadedDouble;
                    break;
                case -4096:
                    break;
                case -4095:
                    MainActivity.missionInfo.currentGameDate = loadedLong;
                    break;
                case -4094:
                    MainActivity.missionInfo.currentText = loadedString;
                    break;
                case -4093:
                    MainActivity.missionInfo.currentMissionActive = loadedFlag;
                    break;
                default:
                    return false;
            }
        } catch (BufferUnderflowException ignored) {
            return false;
        } catch (NullPointerException ignored) {
            return false;
        }
        return true;
    }

    // Types 16-22 are the array forms of types 0-6 and read one element each
    public final boolean readTypedValue(byte type) {
        // Codes outside 0 to 7 and 16 to 22 return false, which fails the field.
        switch (type) {
            case 0:
            case 16:
                try {
                    // Any byte other than 1, including corrupt values, reads as false.
                    loadedFlag = buffer.get() == 1;
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 1:
            case 17:
                try {
                    // Type 1 has no writer in this class. Its single byte is consumed and
                    // discarded, and no loaded field is set.
                    buffer.get();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 2:
            case 18:
                try {
                    loadedShort = buffer.getShort();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 3:
            case 19:
                try {
                    loadedInt = buffer.getInt();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 4:
            case 20:
                try {
                    loadedLong = buffer.getLong();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 5:
            case 21:
                try {
                    loadedFloat = buffer.getFloat();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 6:
            case 22:
                try {
                    loadedDouble = buffer.getDouble();
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            case 7:
                try {
                    // A string is an int count followed by that many 2-byte chars, as writeString
                    // stores it. A count of 0 or less reads no chars.
                    int length = buffer.getInt();
                    loadedString = "";
                    for (int i = 0; i < length; i++) {
                        loadedString = loadedString + buffer.getChar();
                    }
                } catch (BufferUnderflowException ignored) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * XORs all words from offset 0 up to bytesWritten into checksum, then puts the position back
     * so the checksum can be written right after them. bytesWritten must be a multiple of 4 here,
     * which writeChecksum's padding and length word ensure. Example: 20 bytes give the first word
     * plus (20 - 4) / 4 = 4 more, all five words.
     */
    public final boolean computeChecksum() {
        int pos = buffer.position();
        try {
            ((Buffer) buffer).position(0);
            checksum = buffer.getInt();
            int wordCount = (bytesWritten - 4) / 4;
            for (int i = 0; i < wordCount; i++) {
                checksum ^= buffer.getInt();
            }
            ((Buffer) buffer).position(pos);
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Boolean array field: the 0 marker, type 16, an int count, the key, then one byte per
     * element, 1 for true and 0 for false. count must be 1 to 255, checked first, and value must
     * hold count elements, or the IndexOutOfBoundsException becomes false. Bytes put before a
     * failure stay in the buffer; callers stop, and saveGame drops the buffer.
     */
    public final boolean writeBooleanArray(short key, int count, boolean[] value) {
        if ((count == 0) | (count > 255)) {
            return false;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 16);
            this.bytesWritten += 1;
            buffer.putInt(count);
            this.bytesWritten += 4;
            buffer.putShort(key);
            this.bytesWritten += 2;
            for (int i = 0; i < count; i = (byte) (i + 1)) {
                if (value[i]) {
                    buffer.put((byte) 1);
                } else {
                    buffer.put((byte) 0);
                }
                this.bytesWritten += 1;
            }
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        } catch (IndexOutOfBoundsException ex3) {
        }
        return false;
    }

    /**
     * Always writes exactly 5 doubles under type 22, whatever value's length. An array shorter
     * than 5 fails through IndexOutOfBoundsException after the field's first bytes have been put.
     */
    public final boolean writeDoubleArray(short key, double[] value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 22);
            this.bytesWritten += 1;
            buffer.putInt(5);
            this.bytesWritten += 4;
            buffer.putShort(key);
            this.bytesWritten += 2;
            for (int i = 0; i < 5; i = (byte) (i + 1)) {
                buffer.putDouble(value[i]);
                this.bytesWritten += 8;
            }
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        } catch (IndexOutOfBoundsException ex3) {
        }
        return false;
    }

    /**
     * Float array field, type 21, with the same layout as writeBooleanArray but 4 bytes per
     * element; a count of 9 takes 1 + 1 + 4 + 2 + 36 = 44 bytes.
     */
    public final boolean writeFloatArray(short key, int count, float[] value) {
        if ((count == 0) | (count > 255)) {
            return false;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 21);
            this.bytesWritten += 1;
            buffer.putInt(count);
            this.bytesWritten += 4;
            buffer.putShort(key);
            this.bytesWritten += 2;
            for (int i = 0; i < count; i = (byte) (i + 1)) {
                buffer.putFloat(value[i]);
                this.bytesWritten += 4;
            }
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        } catch (IndexOutOfBoundsException ex3) {
        }
        return false;
    }

    /**
     * Bool field written always: the 0 marker, type 0, the key and one byte, 1 or 0, so 5 bytes.
     * readTypedValue treats only 1 as true.
     */
    public final boolean writeBool(short key, boolean value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 0);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            if (value) {
                buffer.put((byte) 1);
            } else {
                buffer.put((byte) 0);
            }
            this.bytesWritten += 1;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Skips the field when value equals threshold. For example, writeBoolIfChanged with
     * boat.active and true writes only when active is false, so an active boat spends no bytes on
     * it.
     */
    public final boolean writeBoolIfChanged(short key, boolean value, boolean threshold) {
        if (value == threshold) {
            return true;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 0);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            if (value) {
                buffer.put((byte) 1);
            } else {
                buffer.put((byte) 0);
            }
            this.bytesWritten += 1;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Double field written always: the 0 marker, type 6, the key and an 8-byte value, 12 bytes.
     */
    public final boolean writeDouble(short key, double value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 6);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putDouble(value);
            this.bytesWritten += 8;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Skips only an exact 0.0. Since 0.0 == -0.0 in Java, a negative zero is skipped too and loads
     * as the field's starting value.
     */
    public final boolean writeDoubleIfNonZero(short key, double value) {
        if (value == 0.0d) {
            return true;
        }
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 6);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putDouble(value);
            this.bytesWritten += 8;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

    /**
     * Float field written always: the 0 marker, type 5, the key and a 4-byte value, 8 bytes. It
     * has the same layout as writeFloatIfChanged, so readValue cannot tell which one wrote a
     * field.
     */
    public final boolean writeFloat(short key, float value) {
        try {
            if (!writeByte((byte) 0)) {
                return false;
            }
            buffer.put((byte) 5);
            this.bytesWritten += 1;
            buffer.putShort(key);
            this.bytesWritten += 2;
            buffer.putFloat(value);
            this.bytesWritten += 4;
            return true;
        } catch (BufferOverflowException ex) {
        } catch (ReadOnlyBufferException ex2) {
        }
        return false;
    }

}
