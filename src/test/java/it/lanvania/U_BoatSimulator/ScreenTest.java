/*
 * Base class for screen tests: each test gets a freshly set-up MainActivity and its interfaceView,
 * sends taps as DOWN/UP pairs, and after each batch of taps draws the view so the frame they lead
 * to is laid out. waitFor wraps SimulationTest.waitFor with a 60 s limit and fails the test when
 * the condition never holds.
 */
package it.lanvania.U_BoatSimulator;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

// MainActivity started for each test, and taps on its interface view (1280x720: layout = pixels)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class ScreenTest {

    ActivityController<MainActivity> controller;
    InterfaceView view;

    @Before
    public void start() {
        // setup() takes the activity through to resumed, so each test starts on a running
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        view = controller.get().interfaceView;
    }

    @After
    public void stop() {
        // Paused and stopped after every test, matching the setup() in start().
        controller.pause().stop();
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    // The taps, then the frame they lead to drawn
    void tap(float x, float y, int times) {
        for (int i = 0; i < times; i++) {
            touch(MotionEvent.ACTION_DOWN, x, y);
            touch(MotionEvent.ACTION_UP, x, y);
        }
        // The bitmap matches the 1280x720 screen; drawing it runs the view's drawing for the state
        // the taps left.
        view.draw(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)));
    }

    void tap(float x, float y) {
        tap(x, y, 1);
    }

    void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue(SimulationTest.waitFor(done, 60000));
    }
}
