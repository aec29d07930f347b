/*
 * Reads the script file, sets the screen qualifiers before the activity is built, then carries out
 * each line as one step. After every step the main looper is idled and a report line is printed,
 * naming any dialog still showing. Taps and shots go to the activity's decor view; back and text
 * go to a showing dialog when it can take them; shots are written as PNG files under
 * target/screens.
 */
package it.lanvania.U_BoatSimulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command: runs MainActivity in Robolectric and carries out the script named by -Dscript
 * (tap X Y, wait MS, text WORDS, back, shot NAME; a first line "size WxH" picks the screen).
 * Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void run() throws Exception {
        String path = System.getProperty("script");
        // Without the script property the list is empty: the activity starts, "[start]" is
        // reported and no step runs.
        List<String> lines = path == null ? List.of() : Files.readAllLines(new File(path).toPath());
        int width = 1280, height = 720;
        // Only the first line may set the size: "size 1920x1080" gives 1920 and 1080; later size
        // lines are skipped in the loop.
        if (!lines.isEmpty() && lines.get(0).startsWith("size ")) {
            String[] wh = lines.get(0).substring(5).trim().split("x");
            width = Integer.parseInt(wh[0]);
            height = Integer.parseInt(wh[1]);
        }
        // Set before buildActivity so the activity is created with this configuration; at mdpi one
        // dp is one pixel, so script coordinates are pixels.
        RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-land-mdpi");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        report("start");
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith("size "))
                continue;
            // Splits at the first space only: "tap 100 200" gives "tap" and "100 200".
            String[] w = line.split(" ", 2);
            switch (w[0]) {
                case "tap": {
                    // Runs of spaces between the numbers are allowed.
                    String[] xy = w[1].trim().split(" +");
                    tap(activity.getWindow().getDecorView(), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                }
                case "wait":
                    // the main looper's clock follows real time, so delayed posts run too
                    SimulationTest.waitFor(() -> false, Long.parseLong(w[1].trim()));
                    break;
                case "text":
                    // A text step with no words types an empty string.
                    type(activity, w.length > 1 ? w[1] : "");
                    break;
                case "back": {
                    Dialog d = openDialog();
                    if (d != null)
                        d.onBackPressed();
                    else
                        activity.onBackPressed();
                    break;
                }
                case "shot":
                    shot(activity.getWindow().getDecorView(), w[1].trim());
                    // After the activity's shot a showing dialog gets its own, so "menu" writes
                    // menu.png and menu-dialog.png.
                    Dialog d = openDialog();
                    if (d != null)
                        shot(d.getWindow().getDecorView(), w[1].trim() + "-dialog");
                    break;
                default:
                    // An unknown step is printed, then idled and reported like any other.
                    System.out.println("unknown step: " + line);
            }
            idle();
            report(line);
        }
    }

    static void idle() {
        // Runs the tasks already due by the looper's clock without moving it on; only wait steps
        // let time pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing.
        return d != null && d.isShowing() ? d : null;
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // The UP's event time is 50 ms after the DOWN's.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    static void type(MainActivity activity, String words) {
        Dialog d = openDialog();
        // a dialog without a text field in focus (the licence dialog) leaves the keys to the activity
        if (d != null && (d.getCurrentFocus() == null || !d.getCurrentFocus().onCheckIsTextEditor()))
            d = null;
        // An editable TextView in focus gets the words appended directly; otherwise they become
        // key events from the virtual keyboard map, sent to the dialog's or the activity's decor
        // view, and nothing is sent when getEvents returns null.
        View focus = d != null ? d.getCurrentFocus() : activity.getCurrentFocus();
        if (focus instanceof TextView && ((TextView) focus).onCheckIsTextEditor()) {
            ((TextView) focus).append(words);
            return;
        }
        View target = d != null ? d.getWindow().getDecorView() : activity.getWindow().getDecorView();
        KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(words.toCharArray());
        if (events != null)
            for (KeyEvent e : events)
                target.dispatchKeyEvent(e);
    }

    static void shot(View view, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each side is at least 1 because createBitmap rejects a zero size, as a view not yet laid
        // out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void report(String step) {
        StringBuilder sb = new StringBuilder("[" + step + "]");
        Dialog d = openDialog();
        // For an AlertDialog the title and message are printed, e.g. "[back] dialog: Title /
        // Message"; any other dialog shows only its class name.
        if (d instanceof AlertDialog)
            sb.append(" dialog: ").append(shadowOf((AlertDialog) d).getTitle())
                    .append(" / ").append(shadowOf((AlertDialog) d).getMessage());
        else if (d != null)
            sb.append(" dialog: ").append(d.getClass().getSimpleName());
        System.out.println(sb);
    }
}
