package unnamed;

import android.graphics.Paint;

import it.lanvania.U_BoatSimulator.MainActivity;
import it.lanvania.U_BoatSimulator.MissionParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/*
 * This class is used to manage saved game descriptions
 */
public final class SaveGameList {

    // Useful classes
    public final class SaveEntry {
        /**
         * lines always holds 10 slots, filled by wrapText. linesReady false means they no longer
         * match text.
         */
        public boolean isSavedGame = true;     // Saved game or mission ?
        public String name = "";               // Name of the saved game or mission
        public long lastModified = 0;          // File last modification time
        public String dateText = "";           // Last modification time (formatted)
        public long gameDate = 0;              // Game date and time
        public boolean missionActive = false;  // Game of a mission?
        public String text = "";               // Text description of the mission
        public boolean linesReady = false;     // Are mission description lines ready ?
        public String lines[] = new String[10];// Text description of the mission (word wrapped)
    }

    /**
     * Same layout as SaveEntry, for an entry of the mission list.
     */
    public final class MissionEntry {
        public String name = "";               // Name of the mission
        public long lastModified = 0;          // File last modification time
        public String dateText = "";           // Last modification time (formatted)
        public long gameDate = 0;              // Game date and time
        public String text = "";               // Text description of the mission
        public boolean missionActive = false;  // Game of a mission?
        public String lines[] = new String[10];// Text description of the mission (word wrapped)
    }

    // Store info of the selected save game
    public SaveEntry currentEntry = null;
    // Lists of saved games to be shown
    public ArrayList<SaveEntry> saveEntries = new ArrayList<SaveEntry>();
    /**
     * Kept equal to saveEntries.size(): every add is paired with an increment, and resetLists
     * zeroes both.
     */
    public int saveCount = 0;              // Number of entries
    /**
     * Not range-checked when set. Each getter compares it with saveEntries.size() and returns a
     * default when it is out of range.
     */
    public int saveIndex = 0;              // Currently selected entry
    public String currentText = "";
    public long currentGameDate = 0;
    public boolean currentMissionActive = false;
    public String defaultText = "";
    /**
     * Shared and reset by every formatTime call.
     */
    public GregorianCalendar calendar = new GregorianCalendar();
    public boolean hasSavedGame = false;    // SavedGame.dat found?

    // Store info of the selected mission
    public MissionEntry currentMission = null;
    // Lists of missions to be shown
    public ArrayList<MissionEntry> missionEntries = new ArrayList<MissionEntry>();
    public int missionCount = 0;              // Number of entries
    public int missionIndex = 0;              // Currently selected entry


    /*
     * Load lists of saved games descriptions
     *
     * forLoading : list of LOAD GAME, slot 0 being SavedGame.dat; else of SAVE GAME AS, slot 0 being [NOW]
     */
    public final void loadSaves(boolean forLoading) {
        // Reset list
        resetLists();
        // Get files in the directory
        File[] ls = MainActivity.saveStorage.saveDir.listFiles();
        // listFiles is null when saveDir is missing or unreadable. Then only the leading entry
        // below is added.
        if (ls != null) {
            for (File f : ls) {
                // Check if it's a file
                if (f.isFile()) {
                    String fn = f.getName();
                    // Check if filename ends with .dat
                    // Files ending with .datbkp are not shown
                    if (hasExtension(fn, ".dat")) {
                        // A file is found, reset some game description values
                        currentText = "";
                        // These values are copied into the entry after loading. Clearing them
                        // first keeps the previous file's values out of this entry.
                        currentGameDate = 0;
                        currentMissionActive = false;
                        // Base name
                        int i = fn.lastIndexOf('.');
                        // hasExtension already guaranteed a dot after the first character, so
                        // "Alpha.dat" gives "Alpha".
                        if (i > 0)
                            MainActivity.saveStorage.baseName = fn.substring(0, i);
                        else
                            MainActivity.saveStorage.baseName = fn;
                        // Read the .dat file's header
                        if (!MainActivity.gameLoader.readSaveHeader(true))
                            continue;
                        // Index used to move the new entry to an appropriate position
                        int j;
                        // Get last modification time
                        long ft = f.lastModified();
                        // Associated file exists, add entry to list
                        currentEntry = new SaveEntry();
                        // Files from the directory are never marked as SavedGame; only
                        // SavedGame.dat below is.
                        currentEntry.isSavedGame = false;
                        int i2 = fn.lastIndexOf('.');
                        if (i2 > 0)
                            currentEntry.name = fn.substring(0, i2);
                        else
                            currentEntry.name = fn;
                        currentEntry.lastModified = ft;
                        currentEntry.dateText = formatTime(ft);
                        currentEntry.gameDate = currentGameDate;
                        currentEntry.missionActive = currentMissionActive;
                        currentEntry.text = currentText;
                        currentEntry.linesReady = false;
                        // Find position in which to insert the new item
                        for (j = 0; j < saveEntries.size(); j++) {
                            // Keeps the list newest first by inserting before the first entry that
                            // is not newer. Example: times 300, 100 plus a new 200 gives 300, 200,
                            // 100. Equal times go before the existing entry.
                            if (ft >= saveEntries.get(j).lastModified)
                                // Found position
                                break;
                        }
                        // The search ran off the end, so add(size) appends.
                        if (j >= saveEntries.size())
                            // Add to end
                            j = saveEntries.size();
                        // Add to list
                        saveEntries.add(j, currentEntry);
                        // Increment counters
                        saveCount++;
                    }
                }
            }
        }

        // Reset some game description values
        currentText = "";
        // Cleared again so that loading SavedGame.dat starts from defaults.
        currentGameDate = 0;
        currentMissionActive = false;

        // Slot 0 holds SavedGame.dat, or an empty placeholder when the file is absent. If the file
        // exists but fails to load, nothing goes into slot 0 and hasSavedGame keeps its previous
        // value.
        if (forLoading) {
            // Create file object
            File savedGameFile = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat");
            if (savedGameFile.exists()) {
                // Read the .dat file's header
                if (MainActivity.gameLoader.readSaveHeader(false)) {
                    // Get last modification time
                    long ft = savedGameFile.lastModified();
                    // Associated file exists, add entry to list
                    currentEntry = new SaveEntry();
                    currentEntry.isSavedGame = true;
                    // Unlike directory entries, the name keeps its extension. lastModified is left
                    // at 0.
                    currentEntry.name = "SavedGame.dat";
                    currentEntry.dateText = formatTime(ft);
                    currentEntry.gameDate = currentGameDate;
                    currentEntry.missionActive = currentMissionActive;
                    currentEntry.text = currentText;
                    currentEntry.linesReady = false;
                    // Add to list
                    saveEntries.add(0, currentEntry);
                    // Increment counter
                    saveCount++;
                    // We have a SavedGame
                    hasSavedGame = true;
                }
            } else {
                // We don't have a SavedGame
                currentEntry = new SaveEntry();
                // The placeholder keeps its defaults: isSavedGame true, and empty name and text.
                saveEntries.add(0, currentEntry);
                // Increment counter
                saveCount++;
                // We don't have a SavedGame
                hasSavedGame = false;
            }
        } else {
            // Add entry for the current game to the list
            currentEntry = new SaveEntry();
            // Slot 0 stands for the game in progress, dated "[NOW]", with the current game time
            // and mission state.
            currentEntry.isSavedGame = false;
            currentEntry.name = "";
            currentEntry.dateText = "[NOW]";
            currentEntry.text = defaultText;
            currentEntry.linesReady = false;
            currentEntry.gameDate = MainActivity.calendar.getTimeInMillis();
            currentEntry.missionActive = MainActivity.missionActive;
            // Add to list
            saveEntries.add(0, currentEntry);
            // Increment counter
            saveCount++;
        }
    }


    /*
     * Load lists of missions names
     */
    public final void loadMissions() {
        // Reset list
        resetLists();
        // Get files in the directory
        File[] ls = MainActivity.saveStorage.textDir.listFiles();
        // A null listing leaves the mission list empty.
        if (ls != null) {
            for (File f : ls) {
                // Check if it's a file
                if (f.isFile()) {
                    String fn = f.getName();
                    // Only .txt files
                    if (hasExtension(fn, ".txt")) {
                        currentGameDate = 0;
                        currentMissionActive = false;
                        currentText = "";
                        // Load mission
                        MissionParser mp = MainActivity.missionParser;
                        // Parser state is reset per file so that unit and convoy flags from the
                        // previous file do not carry over.
                        mp.silent = true;
                        mp.unitStarted = false;
                        mp.convoyStarted = false;
                        // An unreadable file is still listed, with empty text and zero game date.
                        if (f.exists()) {
                            // Is file readable?
                            if (f.canRead()) {
                                // Buffered reading
                                // Get file stream; it and the reader are closed however the reading ends
                                try (FileInputStream is = new FileInputStream(f);
                                     BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                                    String line;
                                    while ((line = reader.readLine()) != null) {
                                        // Remove leading and trailing spaces, useful for empty lines detection
                                        line = line.trim();
                                        // Skip empty lines and comments
                                        if (!line.isEmpty() && !line.startsWith("#")) {
                                            // Parse the line, then the key - value pair
                                            if (mp.parseKeyValue(line))
                                                // Stop reading when the pair is not applied
                                                if (!mp.parseProperty(true)) {
                                                    // Lines after the first rejected pair are not
                                                    // parsed.
                                                    break;
                                                }
                                        } // End if there is string in the read line
                                    } // End while there are lines available
                                } catch (FileNotFoundException e) {
                                    // File not found
                                } catch (IOException e) {
                                    // File IO error
                                }
                            }
                        }
                        // Get last modification time
                        long ft = f.lastModified();
                        // Index used to move the new entry to an appropriate position
                        int j;
                        // Add entry to the list
                        currentMission = new MissionEntry();
                        int i2 = fn.lastIndexOf('.');
                        if (i2 > 0)
                            currentMission.name = fn.substring(0, i2);
                        else
                            currentMission.name = fn;
                        currentMission.lastModified = ft;
                        currentMission.dateText = formatTime(ft);
                        currentMission.gameDate = currentGameDate;
                        currentMission.text = currentText;
                        // Mission entries always carry missionActive false.
                        currentMission.missionActive = false;
                        // Find position in which to insert the new item
                        for (j = 0; j < missionEntries.size(); j++) {
                            // Same newest-first insertion as in loadSaves.
                            if (ft >= missionEntries.get(j).lastModified)
                                // Found position
                                break;
                        }
                        if (j >= missionEntries.size())
                            // Add to end
                            j = missionEntries.size();
                        // Add to list
                        missionEntries.add(j, currentMission);
                        // Increment counters
                        missionCount++;
                    }
                }
            }
        }
    }


    // Format time for friendly printing
    public final String formatTime(long rawTime) {
        // Zero stands for an unknown time. Other values print as year, US short month, unpadded
        // day, then zero-padded 24-hour hh:mm:ss in the calendar's time zone.
        if (rawTime == 0)
            return "?";
        else {
            calendar.setTimeInMillis(rawTime);
            return StringUtil.newBuilderWith(calendar.get(Calendar.YEAR) + " ")
                    .append(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)).append(" ")
                    .append(calendar.get(Calendar.DATE)).append(" - ")
                    .append(String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY))).append(":")
                    .append(String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE))).append(":")
                    .append(String.format(Locale.US, "%02d", calendar.get(Calendar.SECOND))).toString();
        }
    }


    /*
     * Check if a filename has the given extension, exclude hidden files
     */
    public static boolean hasExtension(String fileName, String extension) {
        // i > 0 rejects names with no dot or only a leading dot. "a.b.dat" matches ".dat"; ".dat"
        // alone does not.
        int i = fileName.lastIndexOf('.');
        // If there is a '.' after the first char
        if (i > 0)
            return fileName.substring(i).equals(extension);
        else
            return false;
    }


    /*
     * Reset info lists
     */
    public final void resetLists() {
        // Indices are cleared together with the lists, so getters return defaults until a list is
        // reloaded.
        saveCount = 0;
        saveIndex = 0;
        saveEntries.clear();
        currentEntry = null;
        missionCount = 0;
        missionIndex = 0;
        missionEntries.clear();
        currentMission = null;
    }


    /*
     * Word wrapping of mission description text
     *
     * paint : Paint used to draw text
     */
    public final void wrapText(Paint paint) {
        // The selected entry of the list loaded last (loadSaves and loadMissions each empty the
        // other list): its lines
        String[] lines;
        // Current description
        String s;
        // Line number in screen
        int j;
        if (saveIndex < saveEntries.size()) {
            currentEntry = saveEntries.get(saveIndex);
            lines = currentEntry.lines;
            s = currentEntry.text;
        } else if (missionIndex < missionEntries.size()) {
            currentMission = missionEntries.get(missionIndex);
            lines = currentMission.lines;
            s = currentMission.text;
        } else
            return;
        // All 10 slots are cleared so lines from a longer previous text do not remain.
        for (j = 0; j < 10; j++)
            lines[j] = "";
        // At most 10 lines are produced; any text beyond the tenth is dropped.
        for (j = 0; j < 10; j++) {
            // Length of original text
            int l = s.length();
            // Get number of chars that fits in 15/16 of the description rectangle width
            int i = paint.breakText(s, true, (MainActivity.saveDescBoxRight - MainActivity.saveDescBoxLeft) * 15 / 16, null);
            // Zero means the text is empty or not even one character fits. Stopping here prevents
            // an endless loop.
            if (i <= 0)
                break;
            // Line found
            // Check if no more lines are needed
            if (i >= l) {
                // Save line to list
                lines[j] = s;
                // The rest fits on this line.
                break;
            }
            // Check if break happened on a space
            if (s.charAt(i - 1) != ' ') {
                // Try to break the line on the last space
                int k = s.lastIndexOf(' ', i);
                if (k > 0) {
                    // Save line to list
                    lines[j] = s.substring(0, k);
                    // Skips the space, so the next line does not start with it.
                    i = k + 1;
                } else
                    lines[j] = s.substring(0, i);
            } else
                // Save line to list
                lines[j] = s.substring(0, i);
            // Advance pointer
            s = s.substring(i);
        } // End for j
        if (saveIndex < saveEntries.size())
            currentEntry.linesReady = true;
    }


    /*
     * Get mission description
     */
    public final String getText() {
        // During a game with a non-empty currentText, that text is returned instead of the
        // selected entry's.
        if (MainActivity.missionActive && !(currentText.equals("")))
            return currentText;

        if (saveIndex >= saveEntries.size())
            return "";
        // Else a saved game has been selected
        currentEntry = saveEntries.get(saveIndex);
        return currentEntry.text;
    }


    /*
     * Get mission description line
     *
     * index : line number
     */
    public final String getLine(int index) {
        // lines has exactly 10 slots, indices 0 to 9.
        if (index > 9)
            return "";

        if (saveIndex >= saveEntries.size())
            return "";
        // Get current entry
        currentEntry = saveEntries.get(saveIndex);
        return currentEntry.lines[index];
    }


    /*
     * Get game date of current entry
     */
    public final String getGameDateText() {
        // "!" marks that no entry is selected.
        if (saveIndex >= saveEntries.size())
            return "!";
        // Get current entry
        currentEntry = saveEntries.get(saveIndex);
        return formatTime(currentEntry.gameDate);
    }


    /*
     * Get name of current mission
     */
    public final String getMissionName() {
        if (missionIndex >= missionEntries.size())
            return "";
        // Return current mission name
        currentMission = missionEntries.get(missionIndex);
        return currentMission.name;
    }


    /*
     * Get name of current entry
     */
    public final String getSaveName() {
        if (saveIndex >= saveEntries.size())
            return "";
        // Return current entry name
        currentEntry = saveEntries.get(saveIndex);
        return currentEntry.name;
    }


    /*
     * Get whether current entry is a mission game
     */
    public final Boolean getMissionActive() {
        if (saveIndex >= saveEntries.size())
            return false;
        // Return whether current entry is a mission game
        currentEntry = saveEntries.get(saveIndex);
        return currentEntry.missionActive;
    }


    /*
     * Set mission description text on current saved game entry
     *
     * s : mission description text
     */
    public final void setText(String s) {
        if (saveIndex >= saveEntries.size())
            return;
        // Save text in the list
        currentEntry = saveEntries.get(saveIndex);
        currentEntry.text = s;
        // wrapText must run again before the lines match the new text.
        currentEntry.linesReady = false;
    }

}
