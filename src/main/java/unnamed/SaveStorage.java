package unnamed;

import android.content.res.AssetManager;

import it.lanvania.U_BoatSimulator.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * This class is used to manage saved games physical files
 */
public final class SaveStorage {

    // Paths for useful directories
    public File savedGameDir = null;     // Directory of SavedGame.dat
    public boolean logEnabled = false;   // OpenGL logging enabled ?
    public File saveDir = null;          // Saves directory
    public File textDir = null;          // Missions directory
    public File backupDir = null;
    public File glLogFile = null;        // OpenGL log file
    public File tempDir = null;
    public boolean glLogOpen = false;    // OpenGL log file status
    public String baseName = "";         // Base name used for file names


    /*
     * Copy the files from -from- directory to -to- directory and delete -from-
     * directory, if all were copied successfully
     */
    public static void copyFilesAndDelete(File from, File to) {
        // Files in the directory to be copied
        File[] ls;
        // If either argument is not a directory, or listing throws (for example a
        // SecurityException), both directories are left untouched.
        try {
            if (!(from.isDirectory() && to.isDirectory()))
                // Parameters error
                return;
            ls = from.listFiles();
        } catch (Exception e) {
            // Error listing files !
            return;
        }
        // listFiles returns null when the directory cannot be read. That case counts as empty, so
        // the source still goes on to be cleared and deleted.
        if (ls == null)
            // Nothing to copy
            ls = new File[0];
        int i;
        boolean success = true;
        boolean res;
        File f;
        File f2;
        // Stops at the first failed copy. Files already copied stay in -to-, and -from- is left as
        // it was.
        for (i = 0; i < ls.length; i++) {
            // Current file to be copied
            f = ls[i];
            // Copy result
            res = false;
            // Destination file
            f2 = new File(to, f.getName());
            // Stream to read file, stream to write file, both closed however the copy ends
            try (InputStream in = new FileInputStream(f); OutputStream out = new FileOutputStream(f2)) {
                // read may return fewer than 1024 bytes, so only the count it returned is written.
                // It returns -1 only at end of stream.
                byte[] b = new byte[1024];
                int read;
                while ((read = in.read(b)) != -1)
                    out.write(b, 0, read);
                // Flush output
                out.flush();
                res = true;
            } catch (Exception e) {
                // Error copying file!
            }
            if (!res) {
                success = false;
                break;
            }
        }

        if (!success)
            // Couldn't copy all files
            return;

        // The source is removed only after every copy succeeded and clearDirectory reported
        // success.
        try {
            if (!clearDirectory(from))
                // Directory not cleared
                return;

            // Delete the emptied directory
            from.delete();
        } catch (Exception e) {
            // Error deleting old directory !
        }
    }


    /*
     * Delete text file of current mission name
     */
    public final void deleteTextFile() {
        // With baseName "Alpha" this is textDir/Alpha.txt.
        File f = new File(textDir, StringUtil.appendAll(new StringBuilder(), baseName, ".txt"));
        if (f.exists())
            f.delete();
    }


    /*
     * Get current progress (.trn) file name
     */
    public final String trnFileName() {
        return StringUtil.appendAll(new StringBuilder(), baseName, ".trn");
    }


    /*
     * Create a directory in the specified parent
     */
    public static File ensureDirectory(File parent, String name) {
        // mkdirs returns false both on failure and when the directory already exists, so its
        // result is ignored. The returned File may therefore not exist. Null comes back only when
        // mkdirs throws.
        File dir = new File(parent, name);
        try {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            return dir;
        } catch (Exception e) {
            MainActivity.log("e", "Warning : " + name + " folder not created !");
            MainActivity.showMessage("Warning : " + name + " folder not created !");
            return null;
        }
    }


    /*
     * Delete all files in the directory
     */
    public static boolean clearDirectory(File dir) {
        // Files in the folder to be cleared
        File[] ls;
        try {
            if (!dir.isDirectory())
                return false;

            ls = dir.listFiles();
            // A null listing counts as success, so copyFilesAndDelete will go on to delete the
            // directory.
            if (ls == null)
                // Unexpected error
                return true;

            if (ls.length <= 0)
                // Empty directory
                return true;
        } catch (Exception e) {
            return false;
        }
        boolean success = true;
        // File.delete fails on a non-empty subdirectory. The loop stops at the first failure, and
        // deletions already done are not undone.
        for (File f : ls) {
            // Delete, on error set flag
            boolean res;
            try {
                res = f.delete();
            } catch (Exception e) {
                res = false;
            }
            if (!res) {
                success = false;
                // Couldn't delete this item
                break;
            }
        }
        // Return result
        return success;
    }


    /*
     * Copy a mission file from assets to text directory
     *
     * name : File name
     */
    public final void copyMissionAsset(String name) {
        // Requires MainActivity.instance to be set. The copy keeps the asset's name in textDir and
        // overwrites any file already there.
        AssetManager assetManager = MainActivity.instance.getAssets();
        // Destination file path
        String destPath = textDir.getAbsolutePath() + "/" + name;
        // Get asset stream, prepare destination stream; both are closed however the copy ends
        try (InputStream in = assetManager.open("Missions/" + name); OutputStream out = new FileOutputStream(destPath)) {
            // Copy asset to destination file
            byte[] b = new byte[1024];
            int read;
            while ((read = in.read(b)) != -1)
                out.write(b, 0, read);
            // Flush output
            out.flush();
        } catch (Exception e) {
            // Error copying mission !
        }
    }


    /*
     * Delete save files with current mission name
     */
    public final void deleteSaveFiles() {
        // General data
        String datFileName = datFileName(false);
        // Only the .dat and .trn files are removed. The .datbkp name from datFileName(true) is not
        // touched.
        File f = new File(saveDir, datFileName);
        if (f.exists())
            f.delete();
        // Progress file
        String trnFileName = trnFileName();
        f = new File(saveDir, trnFileName);
        if (f.exists())
            f.delete();
    }


    /*
     * Append a string to OpenGL log file
     */
    public final void appendGlLog(String s) {
        // Writes happen only when both logEnabled and glLogOpen are set.
        if (!logEnabled)
            return;

        if (!glLogOpen)
            return;
        // Try to log
        String err = "Warning : OpenGL Log file IO error !";
        try {
            // Opened in append mode on every call, so each string lands at the end of the file.
            // getBytes uses the platform default charset.
            try (FileOutputStream f = new FileOutputStream(glLogFile, true)) {
                f.write(s.getBytes());
            }
            return;
        } catch (FileNotFoundException e) {
            err = "Warning : OpenGL Log file not found !";
        } catch (IOException e) {
            // File IO error !
        }
        // Reached only on failure, because the successful write returns above.
        MainActivity.log("e", err);
    }


    /*
     * Get game data file name with current mission name
     * backup : Get backup file name instead of game file name ?
     */
    public final String datFileName(boolean backup) {
        // baseName "Alpha" gives "Alpha.datbkp" for the backup and "Alpha.dat" otherwise.
        if (backup)
            return StringUtil.appendAll(new StringBuilder(), baseName, ".datbkp");
        else
            return StringUtil.appendAll(new StringBuilder(), baseName, ".dat");
    }

}
