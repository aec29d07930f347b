/*
 * Tests the game log, options, help and sound screens through touches, and reads what a frame
 * draws through the Texts canvas instead of its pixels. Options live in static fields of
 * MainActivity and InterfaceView that outlive a test. For that reason resetOptions restores the
 * ones these tests change, and eachCheckBoxSwitchesItsFlag restores its own. The log checks rely
 * on the row layout: each row is the font size plus 3 pixels high, and rows start 175 pixels down
 * plus the scroll offset.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import it.lanvania.U_BoatSimulatorDemo.R;

import java.util.ArrayList;
import java.util.List;

// The jobs J13 to J16 (game log, options, help, sounds) through touches on the interface view; texts
// measured as drawn
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest extends ScreenTest {

    // The texts a frame draws, each with its colour and size
    static class Texts extends Canvas {
        /**
         * One record per drawText call, holding the text, its colour as a signed int, its rounded
         * size and its rounded baseline y, joined so that a test can match on a prefix.
         */
        final List<String> drawn = new ArrayList<>();

        Texts() {
            // A 1280x720 bitmap, the size the tests' tap coordinates are laid out for.
            super(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Records the call without calling super, so nothing is actually rendered.
            drawn.add(text + " #" + paint.getColor() + " " + Math.round(paint.getTextSize()) + "@" + Math.round(y));
        }
    }

    @After
    public void resetOptions() {
        // Static options survive from one test to the next; these are the ones the tests below can
        // leave changed.
        MainActivity.soundEnabled = true;
        MainActivity.infiniteBattery = MainActivity.invulnerable = MainActivity.spawningDisabled = false;
        InterfaceView.setFontSize(30);
    }

    /**
     * Drags at x 700 and only vertically, since the log scrolls by y.
     */
    void drag(float y0, float y1) {
        touch(MotionEvent.ACTION_DOWN, 700, y0);
        touch(MotionEvent.ACTION_MOVE, 700, y1);
        touch(MotionEvent.ACTION_UP, 700, y1);
    }

    List<String> frame() {
        Texts canvas = new Texts();
        view.draw(canvas);
        return canvas.drawn;
    }

    // NEW GAME, NO to the terrain question (spawning off after it, as it clears the flag), then the
    // OPTIONS button turned to page
    void options(int page) {
        tap(100, 650, 1);
        tap(800, 400, 1);
        MainActivity.spawningDisabled = true;
        assertTrue(MainActivity.mapReady);
        tap(597, 560, 1);
        assertEquals(InterfaceView.OPTIONS, MainActivity.activeScreen);
        // The page button at 1147,247 is tapped page times, starting from the first page.
        tap(1147, 247, page);
    }

    static boolean drawn(List<String> texts, String start) {
        // Matches by prefix, so a test can give just the text, or the text with its colour, size
        // and y.
        return texts.stream().anyMatch(t -> t.startsWith(start));
    }

    @Test
    public void logListsEveryEntryWithItsTimeInItsColourAndScrollsByDrag() throws Exception {
        tap(100, 650, 1);
        tap(800, 400, 1);
        SimulationTest.addBoat(1, 1, 1, 1.5, 0.0, 270.0f, 5);
        waitFor(() -> SimulationTest.logged("New enemy war ship detected"));
        // paused, so that no new entry moves the log to its newest lines meanwhile
        tap(1202, 286, 1);
        // The LOG button at 497,560 opens the log screen.
        tap(497, 560, 1);
        assertEquals(InterfaceView.LOG, MainActivity.activeScreen);
        MessageLog log = MainActivity.messageLog;
        List<String> texts = frame();
        // Each of the first two entries appears with the text formatEntry makes, in lastColor, at
        // size 30.
        for (MessageLog.Entry e : log.entries.subList(0, 2))
            assertTrue(drawn(texts, log.formatEntry(true, e) + " #" + log.lastColor + " 30"));
        // -1 is white as an ARGB int. With rows 30 + 3 pixels high and an offset of 0, the first
        // row's baseline is 175 + 33 = 208.
        assertTrue(drawn(texts, "1942 Mar 05-12:00:00 : Game started #-1 30@208"));

        for (int i = 0; i < 30; i++)
            log.addSimpleEvent((short) 80);
        // With 31 entries the log is taller than the view, so the newest scroll position is
        // negative and the oldest row is scrolled out of sight.
        int newest = MainActivity.logScrollLimit;
        assertTrue(newest < 0);
        assertFalse(drawn(frame(), "1942 Mar 05-12:00:00 : Game started"));
        drag(300, 400);
        // A drag of 100 pixels down moves the offset 100 toward the oldest rows.
        assertEquals(newest + 100, MainActivity.logScrollOffset);
        // Two drags of 600 pixels would carry the offset past 0, so it stops at 0 and the first
        // row is back at 208.
        drag(100, 700);
        drag(100, 700);
        assertEquals(0, MainActivity.logScrollOffset);
        assertTrue(drawn(frame(), "1942 Mar 05-12:00:00 : Game started #-1 30@208"));
        // Dragging up just as far stops at the newest limit.
        drag(700, 100);
        drag(700, 100);
        assertEquals(newest, MainActivity.logScrollOffset);

        // The button at 172,672 returns to the game.
        tap(172, 672, 1);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
    }

    @Test
    public void optionsTurnTheirPagesAndInfiniteBatteryKeepsTheBatteryFullSubmerged() throws Exception {
        options(0);
        assertTrue(drawn(frame(), "Game #"));
        // The eight pages, one per row of boxes in eachCheckBoxSwitchesItsFlag, do not wrap: eight
        // taps forward stop on the last page, Cheats, and seven taps back return to the first
        // page, Game.
        tap(1147, 247, 8);
        assertTrue(drawn(frame(), "Cheats #"));
        tap(97, 247, 7);
        assertTrue(drawn(frame(), "Game #"));
        tap(1147, 247, 7);
        // On the last page the box at 400,350 is tapped inside it at 420,370; once it is set, the
        // box draws an X.
        tap(420, 370, 1);
        assertTrue(MainActivity.infiniteBattery);
        assertTrue(drawn(frame(), "X #"));

        // on the map, dived to 50 m at 6 kn (as the depth and speed dialogs order), time at 256x
        tap(172, 672, 1);
        // Sets the orders the depth and speed dialogs would give: depth 50 and speed 6.
        InterfaceView.setOrder(2, 50);
        InterfaceView.setOrder(0, 6);
        tap(1200, 510, 8);
        MainActivity.Boat boat = MainActivity.playerBoat;
        long start = MainActivity.calendar.getTimeInMillis();
        // More than an hour of game time dived at 50 m, yet the battery must still read exactly
        // 100.
        waitFor(() -> boat.depth == 50 && MainActivity.calendar.getTimeInMillis() - start > 3600000);
        assertEquals(100.0f, boat.battery, 0.0f);
    }

    @Test
    public void storeLinksOpenTheStorePagesOfTheirPackages() {
        tap(100, 650, 1);
        tap(800, 400, 1);
        // HELP is at 1097,672.
        tap(1097, 672, 1);
        assertEquals(InterfaceView.HELP, MainActivity.activeScreen);
        assertTrue(drawn(frame(), "HELP (External links)"));
        // Each store link starts an ACTION_VIEW intent with a market link to its package: the
        // demo's link is at 300,320 and the full game's at 730,330.
        tap(300, 320, 1);
        Intent demo = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, demo.getAction());
        assertEquals("market://details?id=it.lanvania.U_BoatSimulatorDemo", demo.getDataString());
        tap(730, 330, 1);
        assertEquals("market://details?id=it.lanvania.U_BoatSimulator", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        // These two taps must not start any activity.
        tap(300, 420, 1);
        tap(180, 230, 1);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void gunfireIsSilentWhileSoundsAreOffAndHeardWhenOn() throws Exception {
        // On page 3 the first box, at 300,250 and tapped at 320,270, is soundEnabled, the tenth
        // flag in eachCheckBoxSwitchesItsFlag.
        options(3);
        tap(320, 270, 1);
        assertFalse(MainActivity.soundEnabled);
        // Invulnerable, so the player stays in play while the enemy fires.
        MainActivity.invulnerable = true;
        SimulationTest.addBoat(1, 1, 1, 1.5, 0.0, 270.0f, 5);
        MainActivity.timeScale = 16;
        waitFor(() -> SimulationTest.logged("hit by a cannon shot"));
        // No gun sound may be played while sounds are off, even though a hit has been logged.
        assertFalse(shadowOf(MainActivity.soundPlayer.soundPool).wasResourcePlayed(R.raw.snd_gun_near));
        tap(320, 270, 1);
        assertTrue(MainActivity.soundEnabled);
        waitFor(() -> shadowOf(MainActivity.soundPlayer.soundPool).wasResourcePlayed(R.raw.snd_gun_near));
    }

    // Every check box, page by page, switches the one flag the game reads under its name
    @Test
    public void eachCheckBoxSwitchesItsFlag() throws Exception {
        // Flag names in the order of the boxes: page by page, and top to bottom within a page.
        String[] flags = {"pauseOnContact", "resetSpeedOnContact", "verbose", "stopOnCollision", "showAllRanges",
                "showMyRanges", "darkMap", "autoUpgrade", "autoAim", "soundEnabled", "hiResTerrain", "darkInfoPanel",
                "detailedDetection", "fuzzyContacts", "realisticReload", "realisticTurning", "boostEnabled", "noInertia",
                "autoHeadingOn", "scanOn", "nearScanOn", "surfaceScanOn", "fuelCheck", "infiniteBattery", "invulnerable"};
        // Each row is one page, giving the boxes' x first and then each box's y; the tap lands 20
        // pixels inside the box's corner. The row lengths 4+3+2+3+3+3+4+3 account for all 25
        // flags.
        int[][] boxes = {{250, 200, 300, 400, 500}, {325, 200, 300, 400}, {375, 250, 350}, {300, 250, 350, 450},
                {350, 250, 350, 450}, {400, 250, 350, 450}, {450, 200, 300, 400, 500}, {400, 250, 350, 450}};
        boolean[] before = new boolean[flags.length];
        // option with null reads a flag's value; with a value, it sets the flag.
        for (int i = 0; i < flags.length; i++)
            before[i] = InterfaceView.option(flags[i], null);
        options(0);
        for (int[] page : boxes) {
            for (int row = 1; row < page.length; row++)
                tap(page[0] + 20, page[row] + 20, 1);
            tap(1147, 247, 1);
        }
        // The flags are restored in finally, so a failed assert leaves no flag switched for later
        // tests.
        try {
            for (int i = 0; i < flags.length; i++)
                assertEquals(flags[i], !before[i], InterfaceView.option(flags[i], null));
        } finally {
            for (int i = 0; i < flags.length; i++)
                InterfaceView.option(flags[i], before[i]);
        }
    }

    // The font size buttons set the sample's size and lay the log out again at it
    @Test
    public void logIsLaidOutAndScrolledAtTheChosenFontSize() {
        options(1);
        // Three taps at 472,522 raise the base size from 30 to 36, by 2 per tap, and the sample
        // text is then drawn at 36.
        tap(472, 522, 3);
        assertEquals(36, MainActivity.baseFontSize);
        assertTrue(drawn(frame(), "Test 1234º #-1 36@530"));
        for (int i = 0; i < 30; i++)
            MainActivity.messageLog.addSimpleEvent((short) 80);
        assertEquals(31, MainActivity.messageLog.entries.size());
        // 31 lines of 36 + 3 and the padding below them in the 425 high view
        assertEquals(425 - 31 * 39 - 12, MainActivity.logScrollLimit);
        // One tap down, to 34, lays the log out again and moves the offset to the new newest
        // limit: 425 - 31 × 37 - 11, where the padding is a third of the size, 34 / 3 = 11 in
        // integers.
        tap(372, 522, 1);
        assertEquals(425 - 31 * 37 - 11, MainActivity.logScrollOffset);
        // Twenty more taps go no lower than 20.
        tap(372, 522, 20);
        assertEquals(20, MainActivity.scaledFontSize);
        // The LOG button at 497,672 on this screen, then a 50-pixel drag down from the newest
        // limit at size 20: 425 - 31 × 23 - 6 + 50.
        tap(497, 672, 1);
        drag(300, 350);
        int offset = 425 - 31 * 23 - 6 + 50;
        assertEquals(offset, MainActivity.logScrollOffset);
        MessageLog log = MainActivity.messageLog;
        // Entry 20 is the 21st row, so its baseline is 175 + offset + 21 × 23.
        assertTrue(drawn(frame(), log.formatEntry(true, log.entries.get(20)) + " #" + log.lastColor + " 20@" + (175 + offset + 21 * 23)));
    }
}
