/*
 * Drives the interface view with taps and drags, then checks the static state in MainActivity and
 * InterfaceView that those touches change. It covers a new game with and without terrain, the
 * three order dialogs, and centring, zooming, panning and selecting on the map. It also covers the
 * digit stepping the dialogs use and the radio label sizes. The game tests reach the map through
 * newPlainGame or the NEW GAME dialogs, so the tap coordinates are tied to the 1280x720 layout.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

// The jobs J2, J3 and J4 through touches on the interface view
public class InterfaceTest extends ScreenTest {

    // NEW GAME, then NO to the terrain question: a plain sea at once
    void newPlainGame() {
        // With no internal saved game, NEW GAME goes straight to the terrain question;
        // newGameWarnsThenWaitsForTheTerrain shows the warning that a saved game adds.
        tap(100, 650, 1);
        assertEquals("terrainDlg", view.dialog);
        // A plain sea needs no building, so mapReady is already true when the tap returns, unlike
        // the terrain path, which has to be polled.
        tap(800, 400, 1);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
        assertTrue(MainActivity.mapReady);
    }

    @Test
    public void newGameWarnsThenWaitsForTheTerrain() throws Exception {
        // An empty SavedGame.dat in the internal save folder is enough to make NEW GAME warn
        // before replacing a game.
        new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat").createNewFile();
        tap(100, 650, 1);
        assertEquals("newGameDlg", view.dialog);
        // Two taps on the same YES spot: the first accepts the warning and the second answers yes
        // to the terrain question that follows it.
        tap(500, 400, 2);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
        assertNull(view.dialog);
        // The terrain is built after the screen has changed, so the test polls mapReady instead of
        // reading heights at once.
        waitFor(() -> MainActivity.mapReady);
        // Samples heights on a 5-unit grid from -500 to 500 in both axes, 201 by 201 points; a
        // single sample at or above 0 shows that land was made.
        float highest = -1000;
        for (int x = -500; x <= 500; x += 5)
            for (int y = -500; y <= 500; y += 5)
                highest = Math.max(highest, MainActivity.ocean.heightAt(x, y));
        assertTrue(highest >= 0);
        assertEquals(0, MainActivity.playerBoat.kind);
    }

    @Test
    public void chosenCourseDepthAndSpeedBecomeOrdersTheBoatReaches() throws Exception {
        newPlainGame();
        String[] opened = new String[3];
        // Opens each order dialog from its top-bar button at x 60, 180 and 290, records which
        // dialog opened, and closes it with the button at 640,690.
        for (int i = 0; i < 3; i++) {
            tap(new float[]{60, 180, 290}[i], 50, 1);
            opened[i] = view.dialog;
            tap(640, 690, 1);
            assertNull(view.dialog);
        }
        // Left to right, the three buttons must open the dialogs in the order that ORDER_DIALOGS
        // lists them.
        assertEquals(String.join(",", InterfaceView.ORDER_DIALOGS), String.join(",", opened));

        tap(180, 50, 1);
        // Taps at 600,310 step a tens digit and taps at 700,310 step a units digit: nine tens make
        // 90, five tens make 50 and six units make 6, which are the three values asserted below.
        tap(600, 310, 9);
        tap(640, 690, 1);
        tap(290, 50, 1);
        tap(600, 310, 5);
        tap(640, 690, 1);
        tap(60, 50, 1);
        tap(700, 310, 6);
        tap(640, 690, 1);
        MainActivity.Boat boat = MainActivity.playerBoat;
        assertEquals(90, boat.orderedHeading);
        assertEquals(50, boat.targetDepth);
        assertEquals(6, boat.orderedSpeed);

        // Each tap on the time button doubles the scale: six taps reach 64, and the eight taps in
        // OptionsTest reach 256.
        tap(1200, 510, 6);
        assertEquals(64, MainActivity.timeScale);
        // Orders are targets, not instant values: heading and depth must end up exactly equal,
        // while speed only has to come within 0.1.
        waitFor(() -> boat.heading == 90 && boat.depth == 50 && Math.abs(boat.speed - 6) < 0.1);
        assertTrue(boat.posX > 0.01);
        // The info panel's second value shows the heading as three digits and a degree sign.
        assertEquals("090°", InterfaceView.infoValues()[1]);
    }

    @Test
    public void mapCentresZoomsPansAndSelects() {
        newPlainGame();
        MainActivity.Boat boat = MainActivity.playerBoat;
        MainActivity.ViewTransform t = MainActivity.projection;
        // Fixing the zoom at 1 means the halving below starts from a known value, whatever zoom a
        // new game leaves.
        t.zoom = 1;
        // The button at 1077,286 centres the map on the player's boat, so the boat's screen x must
        // equal the view's centre.
        tap(1077, 286, 1);
        assertEquals(t.centerX, InterfaceView.mapX(boat.posX), 0.01);
        float zoom = t.zoom, east = InterfaceView.mapX(boat.posX + 10) - InterfaceView.mapX(boat.posX);
        // The button at 1077,171 halves the zoom value, and a smaller value magnifies: 10 units
        // east then span twice as many pixels as before.
        tap(1077, 171, 1);
        assertEquals(zoom / 2, t.zoom, 1e-6);
        assertEquals(t.centerY, InterfaceView.mapY(boat.posY), 0.01);
        assertEquals(2 * east, InterfaceView.mapX(boat.posX + 10) - InterfaceView.mapX(boat.posX), 0.01);

        float x = InterfaceView.mapX(boat.posX), y = InterfaceView.mapY(boat.posY);
        // The map follows the finger: a drag of 80 right and 30 down moves the boat's mark by
        // exactly that much.
        touch(MotionEvent.ACTION_DOWN, 300, 300);
        touch(MotionEvent.ACTION_MOVE, 380, 330);
        touch(MotionEvent.ACTION_UP, 380, 330);
        assertEquals(x + 80, InterfaceView.mapX(boat.posX), 0.01);
        assertEquals(y + 30, InterfaceView.mapY(boat.posY), 0.01);

        // A tap 5 pixels from the boat's mark selects the boat; a tap 100 pixels away selects
        // nothing and resets selectedBoatId to -1.
        tap(InterfaceView.mapX(boat.posX) + 5, InterfaceView.mapY(boat.posY), 1);
        assertEquals(boat.id, MainActivity.selectedBoatId);
        tap(InterfaceView.mapX(boat.posX) + 100, InterfaceView.mapY(boat.posY), 1);
        assertEquals(-1, MainActivity.selectedBoatId);
    }

    @Test
    public void digitsStepWithinTheLimit() {
        // stepDigit steps the digit of the given weight and wraps it to 0 after 9, or when the
        // number would pass the limit in size. So 80 becomes 90, and the tens of 90 wrap to give
        // 0. 350 would become 360, which is over 359, so its tens wrap and give 300. -18 would
        // become -19, beyond 18, so its units wrap and give -10.
        assertEquals(90, InterfaceView.stepDigit(80, 10, 359));
        assertEquals(0, InterfaceView.stepDigit(90, 10, 359));
        assertEquals(300, InterfaceView.stepDigit(350, 10, 359));
        assertEquals(-10, InterfaceView.stepDigit(-18, 1, 18));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void radioTextsKeepOneSizeOnAnotherAspect() {
        // On a 1280x800 landscape screen, the radio's call label and replace label must still get
        // the same text size.
        assertEquals(MainActivity.radioCallLabelSize, MainActivity.radioReplaceLabelSize);
    }
}
