/*
 * Tests the 3D view by starting MainActivity under Robolectric with GLES20 replaced by the Gl
 * shadow, then calling the activity's renderer callbacks (surface created, surface changed, draw
 * frame) directly and reading back what the shadow recorded. The shadow's counters and hull list
 * are static and shared by every test, and glDrawArrays reads the renderer's fields, so open()
 * must set Gl.scene before any frame is drawn. Taps go to interfaceView at fixed 1280x720 layout
 * points. frames() lets the simulation thread answer each renderer frame before it keeps one, and
 * drawnAt() matches the recorded hull positions against boats.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// J5, the 3D view: the view buttons, and SceneRenderer driven through the renderer MainActivity hands its GLSurfaceView
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = SceneTest.Gl.class)
public class SceneTest {

    // GL as no-ops that note each draw: the count, and for a model part the kind and place it is drawn at
    @Implements(GLES20.class)
    public static class Gl extends ShadowGLES20 {
        /**
         * Read at every draw for its litProgram, partType, objectType and modelMatrix, so a draw
         * before open() has set it would dereference null.
         */
        static SceneRenderer scene;
        /**
         * program is the id last passed to glUseProgram; draws counts every glDrawArrays; buffers
         * is the last id handed out, which is also the number generated since it was last zeroed;
         * deleted sums the n of every glDeleteBuffers.
         */
        static int program, draws, buffers, deleted;
        /**
         * One entry per hull part drawn with the lit program: the object type, then model matrix
         * entries 12, 13 and 14, the translation column of GL's column-major matrices.
         */
        static List<float[]> hulls = new ArrayList<>();

        // buffer ids count up from 1 in each context, as a driver's do
        @Implementation
        protected static void glGenBuffers(int n, int[] ids, int offset) {
            // Ids continue from the static counter, so they keep counting up across calls until a
            // test zeroes buffers to stand for a fresh context.
            for (int i = 0; i < n; i++)
                ids[offset + i] = ++buffers;
        }

        @Implementation
        protected static void glDeleteBuffers(int n, int[] ids, int offset) {
            // Only the count is kept; which ids are deleted is ignored.
            deleted += n;
        }

        @Implementation
        protected static void glUseProgram(int id) {
            // Kept so glDrawArrays can tell draws with the lit program from the rest.
            program = id;
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            draws++;
            // Only lit-program draws of part type 0 are recorded, and the matrix is read at draw
            // time, so it must already hold this part's placement.
            if (program == scene.litProgram && scene.partType == 0)
                hulls.add(new float[]{scene.objectType, scene.modelMatrix[12], scene.modelMatrix[13], scene.modelMatrix[14]});
        }
    }

    ActivityController<MainActivity> controller;
    MainActivity activity;
    boolean running;

    @Before
    public void start() {
        // buffers and deleted are not reset here; the only test that checks them zeroes them
        // itself.
        Gl.hulls.clear();
        Gl.draws = 0;
    }

    @After
    public void stop() {
        // These are static fields that outlive the activity, so a test's screen and route settings
        // are put back before the next test.
        MainActivity.activeScreen = InterfaceView.MENU;
        MainActivity.showRoutes = MainActivity.firstRoute.visible = false;
        // Only an activity taken through setup() is paused and stopped; one that was only created
        // is left as it is.
        if (running)
            controller.pause().stop();
    }

    /**
     * running picks setup(), which takes the activity through to resumed, or create() alone;
     * either way the surface is then created and sized to the 1280x720 layout by calling the
     * renderer by hand.
     */
    void open(boolean running) {
        this.running = running;
        controller = Robolectric.buildActivity(MainActivity.class);
        if (running)
            controller.setup();
        else
            controller.create();
        activity = controller.get();
        Gl.scene = activity.scene;
        // The GL arguments are null because every GL call goes to the shadow; Gl.scene is set
        // first so any draw made here finds the scene.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1280, 720);
    }

    /**
     * Each tap is a DOWN then an UP at the same point and time; times repeats the pair, so
     * tap(700, 310, 8) taps eight times.
     */
    void tap(float x, float y, int times) {
        for (int i = 0; i < times; i++)
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                long t = SystemClock.uptimeMillis();
                activity.interfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            }
    }

    void tapBottom(int button) {
        // The button's layout corner from InterfaceView.num plus 10 px lands inside it; button 3
        // reads "bottomBtn3X" and "bottomBtn3Y".
        tap(InterfaceView.num("bottomBtn" + button + "X") + 10, InterfaceView.num("bottomBtn" + button + "Y") + 10, 1);
    }

    // The renderer's frames while the simulation answers each with a frame of its own; the hulls of the last
    float[][] frames() throws InterruptedException {
        // Each of four frames is followed by a wait of up to 5 s for frameRequested to go false;
        // only then is the list cleared and a fifth frame drawn, so the result holds that frame
        // alone.
        for (int i = 0; i < 4; i++) {
            activity.renderer.onDrawFrame(null);
            assertTrue(SimulationTest.waitFor(() -> !MainActivity.frameRequested, 5000));
        }
        Gl.hulls.clear();
        activity.renderer.onDrawFrame(null);
        return Gl.hulls.toArray(new float[0][]);
    }

    /**
     * A hull matches when its type equals the boat's kind and its translation equals (posX,
     * -depth/1852, posY); for a depth of 8 the y must be within 1e-6 of -0.0043196.
     */
    static boolean drawnAt(float[][] hulls, MainActivity.Boat boat) {
        for (float[] h : hulls)
            if (h[0] == boat.kind && Math.abs(h[1] - boat.posX) < 1e-4 && Math.abs(h[2] + boat.depth / 1852) < 1e-6
                    && Math.abs(h[3] - boat.posY) < 1e-4)
                return true;
        return false;
    }

    // alpha of the interface view's pixel over the middle of the screen
    int middleAlpha() {
        // The bitmap has the screen's size; the pixel's top byte is its alpha, 0 over the scene
        // screen and 255 over the map in the test below.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        activity.interfaceView.draw(new Canvas(bitmap));
        return bitmap.getPixel(640, 450) >>> 24;
    }

    @Test
    public void periscopeAtPeriscopeDepthThenBridgeOnTheSurfaceShowTheShipsInSightThenMap() throws InterruptedException {
        // Once the surface exists, every model part of every unit must have a buffer other than -1
        // and at least one triangle.
        open(true);
        for (UnitTable.UnitInfo[] row : UnitTable.units)
            for (UnitTable.UnitInfo unit : row)
                for (int i = 0; unit != null && i < unit.partCount; i++)
                    assertTrue(unit.partNames[i], unit.partBuffers[i] != -1 && unit.partTriangleCounts[i] > 0);

        tap(100, 650, 1);
        tap(800, 400, 1);
        MainActivity.Boat player = MainActivity.playerBoat;
        // A second boat offset by +0.5 in x and -2.0 in y from the player, with speed 0.
        MainActivity.Boat ship = SimulationTest.addBoat(2, 1, 2, player.posX + 0.5, player.posY - 2.0, 90.0f, 0);
        // depth 8 and the periscope raised in the depth dialog, at 64 times the speed
        tap(290, 50, 1);
        tap(700, 310, 8);
        tap(60, 160, 1);
        tap(640, 690, 1);
        tap(1200, 510, 6);
        // Waits up to 60 s for the simulation thread to bring the depth to exactly 8.0.
        assertTrue(SimulationTest.waitFor(() -> player.depth == 8.0f, 60000));
        // This control stops the simulation, as the next line checks, so boats hold still while
        // frames are compared with their positions.
        tap(MainActivity.ctrlBottomRightBtnX + 10, MainActivity.ctrlBottomRightBtnY + 10, 1);
        assertFalse(MainActivity.simulationActive);

        tapBottom(3);
        assertEquals(InterfaceView.SCENE, MainActivity.activeScreen);
        assertTrue(MainActivity.attackPeriscope && !MainActivity.bridgeView);
        assertEquals(0, middleAlpha());
        float[][] hulls = frames();
        // The scene's ship x must equal the player's posX exactly.
        assertEquals(player.posX, activity.scene.shipX, 0.0);
        // the raised periscope's head is above the water at periscope depth
        assertTrue(activity.scene.cameraY > 0.0f && activity.scene.cameraAboveWater);
        assertTrue(drawnAt(hulls, player));
        assertTrue(drawnAt(hulls, ship));

        // The same control restarts the simulation, the depth dialog is used again, and the test
        // waits for depth 0 before stopping it once more.
        tap(MainActivity.ctrlBottomRightBtnX + 10, MainActivity.ctrlBottomRightBtnY + 10, 1);
        tap(290, 50, 1);
        tap(700, 310, 2);
        tap(640, 690, 1);
        assertTrue(SimulationTest.waitFor(() -> player.depth == 0.0f, 60000));
        tap(MainActivity.ctrlBottomRightBtnX + 10, MainActivity.ctrlBottomRightBtnY + 10, 1);
        tapBottom(4);
        assertTrue(MainActivity.bridgeView && !MainActivity.attackPeriscope);
        hulls = frames();
        assertTrue(drawnAt(hulls, player));
        assertTrue(drawnAt(hulls, ship));

        // Back on the map the interface is opaque and the renderer must draw nothing.
        tapBottom(2);
        assertEquals(InterfaceView.GAME, MainActivity.activeScreen);
        assertTrue(activity.interfaceView.mapShown());
        assertEquals(255, middleAlpha());
        // Zeroed so that only this frame's draws are counted.
        Gl.draws = 0;
        activity.renderer.onDrawFrame(null);
        assertEquals(0, Gl.draws);
    }

    // A new game with a ship in sight, one out of sight, a hit's fire, flash and burst and a route; the frame is
    // written into the writer's slot
    int writeFrame(MainActivity.Boat near) {
        EffectManager.spawnRipple(near, 0.01f, false);
        MainActivity.effects.addExplosion(near);
        MainActivity.effects.addMissileBurst(near);
        MainActivity.showRoutes = MainActivity.firstRoute.visible = true;
        MainActivity.activeScreen = InterfaceView.SCENE;
        MainActivity.attackPeriscope = true;
        MainActivity.bridgeView = false;
        MainActivity.frameRequested = true;
        // Read before writeFrameBuffers, which moves renderWrite on; the returned slot is the one
        // just filled.
        int slot = MainActivity.renderWrite;
        MainActivity.physics.writeFrameBuffers();
        return slot;
    }

    @Test
    public void aFrameIsReadWholeFromTheSlotItWasWrittenInAndOnlyBoatsInSightAreDrawn() {
        open(false);
        MainActivity.startNewGame(false);
        MainActivity.Boat player = MainActivity.playerBoat;
        player.periscopeUp = true;
        player.depth = 8.0f;
        // near is 20 away in x and far 26 away; the test expects only near to be drawn.
        MainActivity.Boat near = SimulationTest.addBoat(1, 1, 1, player.posX + 20.0, player.posY, 0.0f, 0);
        MainActivity.Boat far = SimulationTest.addBoat(1, 1, 1, player.posX - 26.0, player.posY, 0.0f, 0);
        // Both indices start at 1, so the frame is written into slot 1 and the reader must stay on
        // that slot.
        MainActivity.renderRead = MainActivity.renderWrite = 1;
        int slot = writeFrame(near);
        assertEquals(2, MainActivity.renderWrite);
        ByteBuffer[][] streams = {MainActivity.sceneBuffers, MainActivity.boatBuffers, MainActivity.wakeBuffers,
                MainActivity.bowBuffers, MainActivity.flashBuffers, MainActivity.cursorBuffers};
        int[] written = new int[6];
        // Each stream's end position in the slot is recorded, then it is rewound to position 1;
        // after the draw each position must equal its recorded end, showing that the renderer read
        // every stream through from that slot.
        for (int i = 0; i < 6; i++) {
            written[i] = streams[i][slot].position();
            streams[i][slot].position(1);
        }

        activity.renderer.onDrawFrame(null);
        for (int i = 0; i < 6; i++)
            assertEquals(written[i], streams[i][slot].position());
        // the reader stays on its slot while the next one is the writer's
        assertEquals(1, MainActivity.renderRead);
        float[][] hulls = Gl.hulls.toArray(new float[0][]);
        assertTrue(drawnAt(hulls, player));
        assertTrue(drawnAt(hulls, near));
        assertFalse(drawnAt(hulls, far));
    }

    @Test
    public void periscopeLoweredOrTooDeepAndBridgeUnderwaterDrawNothing() {
        open(false);
        MainActivity.startNewGame(false);
        MainActivity.Boat player = MainActivity.playerBoat;
        writeFrame(player);
        int read = MainActivity.renderRead;
        // View 0 has the periscope down at 0.5, view 1 the periscope up at 9.0 and view 2 the
        // bridge at 0.5; each must draw nothing and leave renderRead where it was.
        for (int view = 0; view < 3; view++) {
            player.periscopeUp = view != 0;
            player.depth = view == 1 ? 9.0f : 0.5f;
            MainActivity.attackPeriscope = view < 2;
            MainActivity.bridgeView = view == 2;
            activity.renderer.onDrawFrame(null);
            assertEquals(0, Gl.draws);
            assertEquals(read, MainActivity.renderRead);
        }
        // The bridge view is still set from the last pass, so a depth of 0 alone turns drawing on.
        player.depth = 0.0f;
        activity.renderer.onDrawFrame(null);
        assertNotEquals(0, Gl.draws);
    }

    // The app paused and resumed: the new GL context loads every model part and the terrain again, deleting none
    // of its own new buffers
    @Test
    public void aNewContextLoadsTheModelsAndTerrainAgain() {
        open(false);
        activity.renderer.onDrawFrame(null);
        // The first frame has loaded everything, so buffers holds the ids one context needs;
        // zeroing both counters makes the next context count from scratch.
        int generated = Gl.buffers;
        Gl.buffers = Gl.deleted = 0;
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onDrawFrame(null);
        assertEquals(generated, Gl.buffers);
        assertEquals(0, Gl.deleted);
    }
}
