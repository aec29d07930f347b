/*
 * Runs an Android naval game. The activity builds the shared world state, the 3D view and the 2D
 * interface, and starts a simulation thread (BoatPhysics) that steps the units held in the static
 * lists below. New games, missions, saves and loads replace that world under the lock on physics.
 * Where MainActivity.class is also taken, it is always taken second. The GL renderer reads the
 * player boat on every frame, and the simulation talks back to the UI thread through uiHandler
 * messages. The static helpers give map geometry, sensor noise, weapon launches and the start
 * state of new units, and they rely on the unit table, save directories, screen scale and handler
 * that onCreate sets up first.
 */
package it.lanvania.U_BoatSimulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import it.lanvania.U_BoatSimulatorDemo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.DialogRunnable;
import unnamed.LicenseContext;
import unnamed.LicenseListener;
import unnamed.SaveGameList;
import unnamed.SaveStorage;

/**
 * Starts every part of the game and holds the state they share.
 */
public class MainActivity extends Activity implements LicenseContext {

    /**
     * The running activity, set first thing in onCreate. Each new activity replaces it, so static
     * code always reaches the newest one.
     */
    public static MainActivity instance;
    /**
     * Its directory fields are filled in onCreate before any mission is copied and before any game
     * is saved or loaded.
     */
    public static SaveStorage saveStorage = new SaveStorage();
    // the lists of the mission and save screens, and the description of the game in progress
    public static SaveGameList missionInfo = new SaveGameList();
    /**
     * startMission swaps in a fresh parser for each mission, so this holds the parser of the last
     * mission started, with its row count and flags.
     */
    public static MissionParser missionParser = new MissionParser();
    // Saves and loads the games; SaveGameList checks the saved files through it
    public static SaveGame gameLoader = new SaveGame();
    /**
     * Filled from the display metrics in onCreate. Its factors map real pixels to the 1280x720
     * layout.
     */
    public static Screen screen = new Screen();
    /**
     * Replaced by a new instance in each onCreate before LayoutSetup scales it.
     */
    public static ViewTransform projection = new ViewTransform();
    public static Matrix scaleMatrix = new Matrix();
    public static Matrix seaLevelMatrix = new Matrix();
    // Font size of the log and info texts, before scaling (the options page changes it)
    public static int baseFontSize = 30;
    /**
     * Bound to the main looper, so messages and runnables posted from the simulation or GL thread
     * run on the UI thread, through handleUiMessage. It is null until onCreate, so nothing may
     * post before then.
     */
    public static Handler uiHandler;

    /**
     * Created in onCreate with a LicenseCallback. checkAccess runs once there, and again each time
     * the retry dialog's positive button is pressed.
     */
    public com.google.android.vending.licensing.a licenseChecker;
    /**
     * Added to the root FrameLayout after sceneView, so the 2D interface is drawn over the 3D
     * scene.
     */
    public InterfaceView interfaceView;
    // The 3D view under the interface, and the renderer it runs: the scene, through the per frame
    // steps below
    public GLSurfaceView sceneView;
    public GLSurfaceView.Renderer renderer;
    /**
     * The scene that the anonymous renderer forwards its three callbacks to. It is built in
     * onCreate before the renderer exists.
     */
    public SceneRenderer scene;
    // Set while a game is saved or loaded: the main menu shows SAVING GAME ... or LOADING GAME ...
    public static volatile boolean savingGame, loadingGame;

    // Screen size and the factors from it to the 1280x720 reference layout
    public static final class Screen {
        public int widthPx, heightPx;
        /**
         * Each factor is the reference size over the real pixels, so it is below 1 on screens
         * larger than 1280x720. scale keeps the larger of the two.
         */
        public float scaleX = 1.0f, scaleY = 1.0f, scale = 1.0f;
    }

    // Map view: pixels to world units (set up by LayoutSetup.scaleLayoutForScreen)
    public static final class ViewTransform {
        public int maxX, maxY, width, height, centerX, centerY;
        public float zoom = 1.0f, invZoom = 1.0f, offsetX, offsetY;
        public float maxWorldX, maxWorldY, minWorldX, minWorldY, unitsPerPixel, fineUnitsPerPixel;
        // map point (nm) the view was centred on, kept with a saved game
        public float worldCenterX, worldCenterY;
    }

    // Answers of the licence check; anything but a licence shows the licence dialog
    public final class LicenseCallback implements LicenseListener {
        /**
         * Any result other than the LICENSED constant posts a DialogRunnable with false through
         * uiHandler, so the dialog work runs on the UI thread. A licensed result leaves the game
         * alone.
         */
        public void onResult(int result) {
            if (result != com.google.android.vending.licensing.a.LICENSED)
                uiHandler.post(new DialogRunnable(MainActivity.this, false));
        }

        /**
         * Any error posts a DialogRunnable with true instead, so an error and a refusal reach the
         * UI as two different cases.
         */
        public void onError(int error) {
            uiHandler.post(new DialogRunnable(MainActivity.this, true));
        }
    }

    /**
     * Builds everything in a fixed order: the handler and unit table that later steps depend on,
     * the licence check, the save directories and mission files, the screen scale and layout, a
     * resumed game if one was left, and finally the views. The game is loaded before the views
     * exist, so the renderer's first frame already sees the resumed player boat.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The handler must exist before the licence check starts, because LicenseCallback posts
        // its dialogs through it.
        uiHandler = new Handler(Looper.getMainLooper(), this::handleUiMessage);
        // Fills UnitTable.units, which loadBoatSpecs reads, so it must run before any boat is
        // built or the saved game below is loaded.
        UnitTable.initUnits();
        soundPlayer = new SoundPlayer(this);
        // The title bar and full-screen flags are set before setContentView at the end, because
        // Android needs window features requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        licenseChecker = new com.google.android.vending.licensing.a(this, new LicenseCallback());
        licenseChecker.checkAccess();

        // Each ensureDirectory result is stored in saveStorage. The mission copy and the
        // saved-game check below read these fields, so this step comes first.
        java.io.File files = getFilesDir();
        saveStorage.savedGameDir = SaveStorage.ensureDirectory(files, "Internal");
        saveStorage.saveDir = SaveStorage.ensureDirectory(files, "Saves");
        saveStorage.textDir = SaveStorage.ensureDirectory(files, "Missions");
        saveStorage.backupDir = SaveStorage.ensureDirectory(files, "Backup");
        saveStorage.tempDir = SaveStorage.ensureDirectory(files, "Temp");
        // Every file in the assets' Missions folder is copied through saveStorage. An IOException
        // anywhere in this block logs a warning, and startup goes on with whatever was copied.
        try {
            String[] missions = getAssets().list("Missions");
            // list may return null; then nothing is copied.
            if (missions != null)
                for (String name : missions)
                    saveStorage.copyMissionAsset(name);
        } catch (IOException e) {
            log("e", "Warning : missions not copied !");
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screen.widthPx = metrics.widthPixels;
        screen.heightPx = metrics.heightPixels;
        // For a 2400x1080 screen, scaleX is 1280 / 2400 = 0.533 and scaleY is 720 / 1080 = 0.667,
        // so scale becomes 0.667.
        screen.scaleX = 1280.0f / screen.widthPx;
        screen.scaleY = 720.0f / screen.heightPx;
        // The larger factor, so that sizes and texts fit both ways
        screen.scale = Math.max(screen.scaleX, screen.scaleY);
        // the scaling multiplies the map zoom in place, so a new activity starts from a fresh view
        projection = new ViewTransform();
        // initLayout runs first, then scaleLayoutForScreen works on the fresh projection and the
        // factors just computed. The font size is set only after both.
        LayoutSetup.initLayout();
        LayoutSetup.scaleLayoutForScreen();
        InterfaceView.setFontSize(baseFontSize);

        // the game left at the last stop is resumed behind the menu
        if (new java.io.File(saveStorage.savedGameDir, "SavedGame.dat").exists())
            loadGame(false);

        // Children of a FrameLayout stack in the order they are added: the GL surface first, the
        // interface on top.
        FrameLayout root = new FrameLayout(this);
        scene = new SceneRenderer();
        renderer = new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                // a new context builds the terrain again
                ocean.rebuildPending = true;
                scene.onSurfaceCreated(gl, config);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                scene.onSurfaceChanged(gl, width, height);
                // Raised for the other threads once the scene has taken the new size.
                viewChanged = true;
            }

            // The renderer draws nothing where the interface shows PERISCOPE LOWERED or NOT AT
            // SURFACE; the periscope and the bridge look ahead. Each frame drawn asks for the next.
            @Override
            public void onDrawFrame(GL10 gl) {
                // playerBoat is read once per frame into a local. A new game or a load swapping it
                // on another thread therefore cannot change the boat halfway through these lines.
                // Nothing is updated while there is no player.
                Boat player = playerBoat;
                if (player != null) {
                    // A depth of 0 or less (surfaced, or above the water) counts as on the
                    // surface, which the bridge view needs.
                    player.onSurface = player.depth <= 0.0f;
                    // With the periscope up this is depth minus InterfaceView.PERISCOPE_DEPTH, and
                    // 0 or less means the periscope can see. With the periscope down it is
                    // Float.MAX_VALUE, so no depth ever passes that test.
                    player.depthBelowPeriscope = player.periscopeUp ? player.depth - InterfaceView.PERISCOPE_DEPTH : Float.MAX_VALUE;
                    // viewScale carries the player's heading into the frame.
                    viewScale = player.heading;
                }
                scene.onDrawFrame(gl);
                frameRequested = true;
            }
        };
        sceneView = new GLSurfaceView(this);
        // The client version must be set before setRenderer, which starts the GL thread. The value
        // 2 asks for an OpenGL ES 2.0 context.
        sceneView.setEGLContextClientVersion(2);
        // Asks to keep the context across onPause. If the context is lost anyway, onSurfaceCreated
        // runs again and orders the terrain rebuild.
        sceneView.setPreserveEGLContextOnPause(true);
        sceneView.setRenderer(renderer);
        root.addView(sceneView);
        interfaceView = new InterfaceView(this);
        root.addView(interfaceView);
        setContentView(root);
    }

    // The simulation thread runs while the activity is started
    @Override
    protected void onStart() {
        super.onStart();
        // one thread at a time runs the simulation: the worker of the last start, still in a
        // long pass (a map being made) or never stopped, ends first
        stopSimulation();
        // A fresh worker thread is made at every start, because a Java Thread can be started only
        // once.
        startSimulation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView needs the activity's onResume and onPause passed on to it so that it
        // resumes and pauses its render thread.
        sceneView.onResume();
    }

    @Override
    protected void onPause() {
        // The render thread is paused before the activity's own onPause runs.
        sceneView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Clearing running asks the worker's pass to end. The join waits at most two seconds, so
        // leaving the app cannot hang on a long pass. The save below then takes the physics lock
        // and waits there if the worker still holds it.
        physics.running = false;
        try {
            // An interrupt only ends this wait early; the save still follows.
            physics.worker.join(2000);
        } catch (InterruptedException ignored) {
        }
        // leaving the game: it is written as the internal saved game, which the next start resumes
        saveGame(false);
        super.onStop();
    }

    // Messages of the simulation thread: 1 message, 2 alert, 3 game message, 4 redraw
    public boolean handleUiMessage(Message message) {
        // A what of 1 shows a short toast; 2 and 3 show a long one, and obj must then be a String.
        // A what of 4, or any other code, only redraws.
        if (message.what >= 1 && message.what <= 3)
            Toast.makeText(this, (String) message.obj,
                    message.what == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        // Every message, toast or not, invalidates the interface so it is redrawn with the latest
        // state.
        interfaceView.invalidate();
        // Returning true marks the message as handled for the Handler.
        return true;
    }

    /**
     * Clears the world and starts a new game with the player's VII-C at the map centre; with
     * terrain the ocean map is generated first (mapProgress counts to 100 until mapReady) and
     * startWhenMapReady moves the boat to open sea.
     */
    public static void startNewGame(boolean terrain) {
        // physics is taken first, then MainActivity.class. saveGame, startMission and
        // startWhenMapReady use the same order, so no two of them can each hold the lock the other
        // is waiting for. The simulation waits while the lists are replaced.
        synchronized (physics) {
            synchronized (MainActivity.class) {
                clearWorld();

                // The player's boat is kind 0 (U-boat), subtype 0, side 0 (allied). Specs are
                // loaded before initBoatState, so the hull and speeds come from the unit table.
                // Its position stays at 0,0.
                Boat boat = new Boat();
                boat.kind = 0;
                boat.subtype = 0;
                boat.side = 0;
                loadBoatSpecs(boat);
                initBoatState(boat);
                boats.add(boat);
                // boats was just cleared, so the player lands at index 0, the slot the list keeps
                // for it.
                playerBoat = boat;

                // Every game gets a fresh map. With terrain it stays unmade until the generation
                // requested below finishes and sets mapReady.
                ocean = new OceanMap();
                // Without terrain, the map counts as ready at once and game time runs straight
                // away. With terrain, time waits (simulationActive stays false) until
                // startWhenMapReady moves the boat.
                mapReady = !terrain;
                mapProgress = 0;
                generateRequested = terrain;

                timeScale = 1;
                gamePaused = false;
                gameRunning = true;
                simulationActive = !terrain;
            }
        }
        // Posted after both locks are released. Event 0 is the same start message a mission posts.
        BoatPhysics.postMessage(messageLog.addSimpleEvent((short) 0));
        // startWhenMapReady keeps polling through uiHandler until the map is ready.
        if (terrain)
            startWhenMapReady();
    }

    /**
     * Writes the game with its terrain: named, to saveStorage.baseName's .dat and .trn, or as the
     * internal saved game (SavedGame.dat, Terrain.dat); the simulation waits meanwhile. False when
     * the file could not be written; with no game nothing is written.
     */
    public static boolean saveGame(boolean named) {
        synchronized (physics) {
            synchronized (MainActivity.class) {
                // A refused write returns false before the terrain is touched. Both returns
                // release the two locks on the way out.
                if (!gameLoader.saveGame(named))
                    return false;
                // With no units, no terrain file is written; only what gameLoader wrote remains.
                if (!boats.isEmpty())
                    SaveGame.saveTerrain(named);
                return true;
            }
        }
    }

    // A new simulation thread runs
    public static void startSimulation() {
        // running is set before the thread starts, so its first check already sees it.
        physics.running = true;
        physics.worker = new Thread(physics);
        physics.worker.start();
    }

    // Ends the simulation thread's pass and waits for it
    public static void stopSimulation() {
        // Clearing running asks the pass to end, and the join then waits with no limit, unlike the
        // two-second wait in onStop. Before the first start, worker is null and nothing is waited
        // for. An interrupt ends the wait early.
        physics.running = false;
        try {
            if (physics.worker != null)
                physics.worker.join();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Replaces the game by a saved one; false, and no game left, when the file is refused. The
     * simulation thread stops while the lists are replaced and runs on after.
     */
    public static boolean loadGame(boolean named) {
        // Remembers whether a thread was running, so one is started again after the load only in
        // that case. From onCreate no thread has started yet, so none is started here and onStart
        // does it.
        boolean running = physics.running;
        stopSimulation();
        // one save or load at a time goes through gameLoader
        synchronized (physics) {
            gameLoader.loadGame(named);
        }
        // A load that leaves a player boat counts as a game. A refused file leaves none, and the
        // method then returns false.
        gameRunning = playerBoat != null;
        // with no game left, time stands as at a start without one
        simulationActive &= gameRunning;
        if (running)
            startSimulation();
        return gameRunning;
    }

    // NEW GAME and a mission START replace the internal saved game: the old one goes at once
    public static void deleteSavedGame() {
        // Each File.delete result is ignored. A missing file is therefore no error, and the next
        // start simply finds nothing to resume.
        new java.io.File(saveStorage.savedGameDir, "SavedGame.dat").delete();
        new java.io.File(saveStorage.savedGameDir, "Terrain.dat").delete();
    }

    // The world emptied for a new game or a mission: no units, convoys, log or effects, the start
    // date, no mission and none of a mission's flags
    public static void clearWorld() {
        // Units, convoys, the message log, trails and flashes are emptied. The removal, expiry and
        // per-side counters are zeroed so that updateSpawns starts counting from nothing.
        boats.clear();
        convoys.clear();
        messageLog.entries.clear();
        effects.trails.clear();
        effects.flashes.clear();
        pendingRemovals = expiredRipples = expiredTrails = expiredFlashes = 0;
        shipsSide0 = shipsSide1 = shipsSide2 = groupBoatsSide0 = groupBoatsSide1 = 0;
        patrolPlanesSide0 = patrolPlanesSide1 = 0;
        convoyCount = 0;
        // No mission, a result of 0 (running), and no game over.
        missionActive = false;
        missionResult = 0;
        gameOver = false;
        transporter = null;
        // the torpedo transporter enters by the respawn of BoatPhysics.updateSpawns
        respawnPending = true;
        // The link goes back to state 1 (none), with no call pending.
        transportState = 1;
        transportCalled = false;
        // The calendar is put back to the start moment it was built with, and both time fields are
        // copied from it so that game time and the last update start equal.
        calendar.set(1942, Calendar.MARCH, 5, 12, 0, 0);
        gameTimeMillis = lastUpdateTime = calendar.getTimeInMillis();
        // the sensor ranges snap to the hour
        rampResetRequested = true;
        showAllUnits = spawningDisabled = denyNewPatrolsAtBorder = false;
    }

    // With terrain, time starts once the map is made, the player moved to the nearest open sea
    public static void startWhenMapReady() {
        // Reposts itself on uiHandler every 100 ms without holding either lock, so the map
        // generation is not blocked. The locks are taken only once mapReady is set.
        if (!mapReady) {
            uiHandler.postDelayed(MainActivity::startWhenMapReady, 100);
            return;
        }
        synchronized (physics) {
            synchronized (MainActivity.class) {
                Boat player = playerBoat;
                // Searches square rings of growing radius r around the map origin 0,0, not around
                // the boat. The edge columns x = -r and x = r take every y, and the columns
                // between take only y = -r and y = r, so each ring is its square's border. For r =
                // 1 that gives 8 points, and for r = 0 only the origin. The first whole-number
                // point whose heightAt is below -100 gets the player, and the labelled break ends
                // all three loops.
                search:
                for (int r = 0; r <= 500; r++)
                    for (int x = -r; x <= r; x++)
                        for (int y = -r; y <= r; y += (x == -r || x == r) ? 1 : 2 * r)
                            if (ocean.heightAt(x, y) < -100.0f) {
                                player.posX = x;
                                player.posY = y;
                                break search;
                            }
                // If no point within radius 500 qualifies, the player keeps its position. Time
                // starts either way.
                simulationActive = true;
            }
        }
    }

    /**
     * START on the mission screen: the world cleared as for a new game on a plain sea, then the
     * selected mission file read line by line through MissionParser, which words and shows each
     * error with its row. The hour, the flags, the player's VII-C and the VII-F come from the file;
     * a file that fails leaves no game and returns false.
     */
    public static boolean startMission() {
        // The selected mission's name also becomes saveStorage.baseName, the name used by named
        // saves of this game.
        String name = missionInfo.getMissionName();
        saveStorage.baseName = name;
        // a parser as new, so that no convoy setting or row of the last file carries over
        MissionParser mp = missionParser = new MissionParser();
        // ok stays true only while every line is accepted. The first refused line stops the
        // reading.
        boolean ok = true;
        synchronized (physics) {
            synchronized (MainActivity.class) {
                clearWorld();
                // kept until the file gives the VII-C: the simulation may still be in a step of the
                // last game
                Boat before = playerBoat;
                // While silent is false the parser reports its errors. It is set back to true once
                // the file is done, whether it succeeded or not.
                mp.silent = false;
                // The file is read from textDir as the name plus .txt. The try-with-resources
                // closes the reader even when reading throws.
                try (BufferedReader reader = new BufferedReader(new FileReader(new File(saveStorage.textDir, name + ".txt")))) {
                    for (String raw; ok && (raw = reader.readLine()) != null; ) {
                        // The row is counted before the blank and comment check, so those lines
                        // count too. Errors then name the row as it appears in the file, starting
                        // at 1.
                        mp.row++;
                        // The line is trimmed, so leading spaces hide neither a comment nor a
                        // command. A line without '=' goes to handleCommand. A line with '=' is
                        // split by parseKeyValue and, only if that succeeds (the &&
                        // short-circuits), applied by parseProperty(false).
                        mp.line = raw.trim();
                        // commands have no '=', comments start the line
                        if (!mp.line.isEmpty() && !mp.line.startsWith("#"))
                            ok = mp.line.indexOf('=') < 0 ? mp.handleCommand(mp.line)
                                    : mp.parseKeyValue(mp.line) && mp.parseProperty(false);
                    }
                } catch (IOException e) {
                    mp.logError("Mission file not read !");
                    ok = false;
                }
                // Reading ended while a unit or convoy block was still open. The missing END_UNIT
                // or END_CONVOY is reported, with the unit checked first.
                if (ok && (mp.unitStarted || mp.convoyStarted)) {
                    mp.logError(mp.unitStarted ? "END_UNIT not found !" : "END_CONVOY not found !");
                    ok = false;
                } else if (ok && (playerBoat == before || playerBoat == null)) {
                    mp.logError("No UBoatVIIC unit found !");
                    ok = false;
                }
                mp.silent = true;
                // A failure clears the half-built world again and leaves no game running.
                // Returning inside the synchronized blocks releases both locks.
                if (!ok) {
                    clearWorld();
                    gameRunning = simulationActive = false;
                    return false;
                }
                // A timeHour of 0 or more replaces the hour that clearWorld set; a negative one
                // keeps it. Both time fields are taken again afterwards so that they match the
                // calendar.
                if (mp.timeHour >= 0)
                    calendar.set(Calendar.HOUR_OF_DAY, mp.timeHour);
                gameTimeMillis = lastUpdateTime = calendar.getTimeInMillis();
                // the transporter of the file, else one by the respawn as in a new game
                respawnPending = transporter == null;
                missionActive = true;
                // Missions play on a plain new map that counts as ready at once, with no
                // generation.
                ocean = new OceanMap();
                mapReady = true;
                timeScale = 1;
                gamePaused = false;
                // Unlike startNewGame with terrain, game time runs at once.
                gameRunning = simulationActive = true;
            }
        }
        // as its WARNING says, the mission replaces the internal saved game
        deleteSavedGame();
        // Posted after the locks are released, as the same start event a new game uses.
        BoatPhysics.postMessage(messageLog.addSimpleEvent((short) 0));
        return true;
    }

    /**
     * RADIO, CALL: the transporter comes in astern along the player's course, through waypoints
     * 4..1, to the rendezvous alongside the player (0), where the player waits stopped and
     * surfaced; BoatPhysics.updateTransporter then links the two.
     */
    public static void callTransport() {
        // Only the physics lock is taken; the simulation waits while the waypoints and rendezvous
        // are written. A player boat must exist.
        synchronized (physics) {
            Boat player = playerBoat;
            // The rendezvous is the player's position now. Both headings take the player's
            // heading, so the transporter ends up alongside on the same course.
            rendezvousX = player.posX;
            rendezvousY = player.posY;
            playerRendezvousHeading = transporterRendezvousHeading = player.heading;
            // Waypoint 0 lies 0.005 nm to starboard, at the player's heading plus 90. For a player
            // at 0,0 heading 0, it is at x 0.005, y 0.
            waypointXs[0] = projectCoordinate(true, player.posX, player.heading, 90.0, 0.005);
            waypointYs[0] = projectCoordinate(false, player.posY, player.heading, 90.0, 0.005);
            // Waypoints 1 to 4 lie astern of waypoint 0 (heading plus 180) at 0.125 times 2 to the
            // power i nm: 0.25, 0.5, 1 and 2 nm. With heading 0 and waypoint 0 at 0.005,0,
            // waypoint 4 sits at 0.005,2.
            for (int i = 1; i < 5; i++) {
                waypointXs[i] = projectCoordinate(true, waypointXs[0], player.heading, 180.0, 0.125 * (1 << i));
                waypointYs[i] = projectCoordinate(false, waypointYs[0], player.heading, 180.0, 0.125 * (1 << i));
            }
            // The approach starts at waypoint 4, the farthest, and counts down to 0.
            waypointIndex = 4;
            transportCalled = true;
        }
        // Event 32 is posted once the lock is released.
        BoatPhysics.postMessage(messageLog.addSimpleEvent((short) 32));
    }

    // RADIO, REPLACE: the transporter leaves (removed as landed, not sunk) and updateSpawns
    // brings a new one in at the east edge; a call in progress is aborted (onTransporterLost)
    public static void replaceTransport() {
        synchronized (physics) {
            // If a transporter is present, it is flagged arrived so it is removed as landed rather
            // than destroyed, and counted in pendingRemovals for the removal pass. If there is
            // none, respawnPending asks updateSpawns for one.
            if (transporter != null) {
                transporter.arrived = true;
                pendingRemovals++;
            } else {
                respawnPending = true;
            }
        }
        // Event 34 is posted in both cases.
        BoatPhysics.postMessage(messageLog.addSimpleEvent((short) 34));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Neither dialog can be cancelled, and the negative button ends the activity. The only
        // ways out are exit or, for id 1, retry.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false)
                .setNegativeButton(R.string.license_exit, (d, w) -> finish());
        // id 1 is the retry dialog. Its positive button starts checkAccess again.
        if (id == 1)
            return builder.setTitle(R.string.license_retry_title).setMessage(R.string.license_retry_text)
                    .setPositiveButton(R.string.license_retry, (d, w) -> licenseChecker.checkAccess()).create();
        // Any other id gets the licence dialog, whose only button is exit.
        return builder.setTitle(R.string.license_title).setMessage(R.string.license_text).create();
    }

    public static void log(String level, String text) {
        // A level of "e" logs as an error. Any other level, "i" included, logs as info. Everything
        // goes under the tag U-Boat.
        Log.println(level.equals("e") ? Log.ERROR : Log.INFO, "U-Boat", text);
    }

    public static void showMessage(String text) {
        // Goes to logcat at info level and to BoatPhysics.postMessage.
        log("i", text);
        BoatPhysics.postMessage(text);
    }

    // ------------------------------------------------------------------
    // Nested types
    // ------------------------------------------------------------------

    /**
     * One unit on the map: U-boat, warship, merchant, aircraft, torpedo or depth charge.
     * Positions are in nautical miles (-500..500, y grows southward), depths in metres (positive
     * down, negative is the altitude of an aircraft), headings in degrees clockwise from north
     * (smaller y), speeds in knots.
     */
    public static final class Boat {

        /**
         * Unique among boats: initBoatState raises nextBoatId past every id in the list before
         * handing one out.
         */
        public int id;

        // 0 U-boat, 1 warship, 2 merchant, 3 aircraft, 4 torpedo, 5 depth charge
        public int kind;

        // column of the unit in UnitTable.units[kind]
        public int subtype;

        // 0 allied, 1 enemy, 2 neutral
        public int side;

        // UnitTable.units[kind][subtype], set by loadBoatSpecs
        public UnitTable.UnitInfo spec;

        // takes part in BoatPhysics.updateBoats
        public boolean active = true;

        public double posX, posY;
        /**
         * Positive is down and negative is altitude. A fighter on a carrier deck, for example,
         * starts at -13.
         */
        public float depth;
        /**
         * The ordered depth. For a depth charge it equals breakDepth.
         */
        public int targetDepth;

        public float heading;
        /**
         * Whole degrees. launchTorpedo rounds and wraps, so 359.7 becomes 0.
         */
        public int orderedHeading;
        // base course, restored by the aircraft in state 999
        public int courseHeading;
        // toRadians(heading - 90), the direction of motion
        public float headingRadians;

        public float speed;
        public int orderedSpeed;
        // speed / 3600, nautical miles per second
        public float speedPerSecond;
        // current acceleration
        public float speedRate;
        // speed limits derived from the hull; the minimums are reverse speeds (0 or less)
        public int maxSurfaceSpeed, maxSubmergedSpeed, minSurfaceSpeed, minSubmergedSpeed;

        // turn state written by steer, read by the rudder animation
        public float turnSpeed, maxTurnSpeed;
        public int turnDirection;

        // render angles: aircraft bank, rudder (part type 2), screws (part types 3 and 4)
        public float bankAngle, rudderAngle, leftPropellerAngle, rightPropellerAngle;
        /**
         * Read in each renderer frame to derive depthBelowPeriscope.
         */
        public boolean periscopeUp;
        // player: what the 3D view can see, kept by the renderer's frames (the bridge needs the
        // surface, the periscope a depth below it of 0 or less)
        public boolean onSurface;
        /**
         * Float.MAX_VALUE while the periscope is down.
         */
        public float depthBelowPeriscope;
        // yellow ring in the external view
        public boolean detected;
        public float tag;

        // torpedo run, set at launch: straight 0.1349892 nm, then an arc of turnAngle degrees
        public float remainingDistance, travelled, turnLength, startHeading;
        /**
         * Centre of the torpedo's turn arc, 0.05 nm abeam of the end of the arming leg. It is
         * stored as a float, while the arc's end point is a double.
         */
        public float turnOriginX, turnOriginY;
        public double turnEndX, turnEndY;
        /**
         * turnAngle is signed, -180 to 179, and positive means clockwise. finalHeading is the
         * start heading plus that turn, wrapped to 0..359.
         */
        public int turnAngle, finalHeading;
        // armed after the straight leg
        public boolean turnStarted;

        // depth charge: bursts below breakDepth
        public float breakDepth;
        // id of the boat that launched this torpedo or depth charge
        public int launcherId = -1;

        // AI state machine
        public int aiState;
        public float stateTimer;
        // 60 s resupply timer of the transporter
        public float minuteTimer;
        public int burstCount;
        /**
         * -1 means no boat.
         */
        public int targetId = -1, trackedId = -1;
        // evasive turn ordered after a torpedo hit
        public boolean turnPending;
        public long turnOrderTime;

        // aircraft: the carrier it takes off from and lands on
        public Boat leader;
        /**
         * The leader's id, or -1 for none. launchFighter sets it together with leader.
         */
        public int leaderId = -1;
        public int landingPhase;
        public boolean isEscort;
        // landed on the carrier: removed without being destroyed
        public boolean arrived;
        // patrol aircraft: depth charges left
        public int depthCharges;

        // carrier: deck free for one landing, aircraft owned and airborne, launch wait
        public boolean deckFree;
        public long landingStartTime;
        /**
         * A carrier (kind 1, subtype 4) starts with aircraftLeft at 8. Each launchFighter adds one
         * to aircraftAirborne.
         */
        public int aircraftLeft, aircraftAirborne;
        public boolean waitingTimeout;
        public long waitStartTime;

        // convoy: the tracker and the formation slot of this boat
        public boolean inGroup;
        public ContactTracker group;
        public it.lanvania.U_BoatSimulator.Contact groupEntry;
        /**
         * The convoy's convoyIndex, or -1 outside a convoy.
         */
        public int groupId = -1;

        // hull points 0..spec.maxHull; resources in percent
        public float hull;
        /**
         * hull over spec.maxHull, times 100. attack recomputes it after each hit.
         */
        public float hullPercent = 100.0f;
        public float fuel = 100.0f, battery = 100.0f, air = 100.0f;
        public float waterLevel;
        /**
         * attack sets destroyed together with an increment of pendingRemovals.
         */
        public boolean damaged, destroyed, retreated, collided, collisionChecked;
        // id of the last boat that hit this one
        public int lastHitBy = -1;

        // player: resupply state
        public int durability = 220;
        // Stock the transporter refills, 0..1000 (BoatPhysics.restoreStats); fuel above is the
        // tank in percent
        public int fuelReserve = 1000;
        public float hullCondition = 100.0f, engineCondition = 100.0f;

        // player: torpedo tubes, 0 = stern R, 1..4 = bow F1..F4; load in percent, reload ordered
        public float[] tubeLoad = new float[5];
        /**
         * Indexed like tubeLoad: 0 is the stern tube, 1 to 4 are the bow tubes.
         */
        public boolean[] reloadOrdered = new boolean[5];

        // player: reserve slots, 0 and 7 external (deck), 1..6 bow, 8 stern; state -1 draining,
        // 0 idle, 1 filling; level in percent
        public int[] reserveStates = new int[9];
        /**
         * Uses the same slot numbering as reserveStates. For a U-boat, initBoatState fills every
         * level to 100 and marks every slot loaded.
         */
        public float[] reserveLevels = new float[9];
        public boolean[] reserveLoaded = new boolean[9];

        // player: phase timers A and B
        public int phaseAState, phaseATrigger, phaseBState, phaseBTrigger;
        public float phaseATimer, phaseBTimer;
        public boolean phaseAActive, phaseBActive;

        // player: chance of being detected, shown per sensor (hydrophones, sonar, sight, radar)
        public float hydrophoneChance, sonarChance, sightChance, radarChance;

        // last sighting of this boat reported to side 0 and to side 1
        public boolean side0Spotted, side0SelfReport;
        public long side0SpotTime;
        public int side0SpotterId = -1;
        public double side0Longitude, side0Latitude;
        public float side0Speed, side0Heading, side0Depth;
        public boolean side1Spotted, side1SelfReport;
        public long side1SpotTime;
        public int side1SpotterId = -1;
        public double side1Longitude, side1Latitude;
        public float side1Speed, side1Heading, side1Depth;

        /**
         * launchTorpedo searches the player's list for the selected target's estimate.
         */
        public ArrayList<Contact> contacts = new ArrayList<>();
        public ArrayList<EffectManager.Ripple> ripples = new ArrayList<>();
        /**
         * The X and Y lists run in parallel, one hull point per index.
         */
        public ArrayList<Float> hullPointsX = new ArrayList<>();
        public ArrayList<Float> hullPointsY = new ArrayList<>();
        // kept with a saved game (keys 5128-5131); nothing in the game sets them
        public double spareX1, spareY1, spareX2, spareY2;
    }

    /**
     * What a boat's sensors tell about one other boat. The position is an estimate; the Low and
     * High fields bound each estimated value when sensor noise is on.
     */
    public static final class Contact {

        // id of the detected boat, its kind and unit-table column, its side (-1 unknown)
        public int targetId = -1, type = -1, model = -1, side = -1;

        /**
         * The estimated position. launchTorpedo aims at this rather than at the true position.
         */
        public double posX, posY;
        // position at the last fix, the base of the dead reckoning
        public float fixLongitude, fixLatitude;

        public float speed, heading, depth;
        public float speedPerSecond, headingRadians;

        // absolute bearing, bearing relative to the owner's heading, distance in nm
        public float bearing, relativeBearing, distance;
        // old minus new distance, positive while closing
        public float distanceChange;

        /**
         * fuzz sets these. Angle bounds are wrapped one by one, so a band across north has its low
         * value above its high value.
         */
        public float distanceLow, distanceHigh, bearingLow, bearingHigh, headingLow, headingHigh;
        public float speedLow, speedHigh, depthLow, depthHigh;

        // game ms of the last detection
        public long lastSeen;

        public boolean detected, lost, stale, sensorContact, relayed, visualContact;
        public float tag;
    }

    // One marker of a route
    public static final class RoutePoint {
        /**
         * Map coordinates in nautical miles, like Boat.posX.
         */
        public double x, y;
        public boolean reached, selected, current;
    }

    // A route of 54 markers; the renderer reads all 54 while it is visible.
    public static final class Route {
        /**
         * While visible is set, the renderer reads all 54 markers.
         */
        public boolean visible;
        public List<RoutePoint> points = new ArrayList<>();

        /**
         * All 54 markers are made up front, so the list starts with as many as the renderer reads.
         */
        public Route() {
            for (int i = 0; i < 54; i++) {
                points.add(new RoutePoint());
            }
        }
    }

    // Map view: pixels to world units (set up by LayoutSetup.scaleLayoutForScreen)


    // ------------------------------------------------------------------
    // Shared state
    // ------------------------------------------------------------------

    // All units; index 0 is the player and is never removed
    public static ArrayList<Boat> boats = new ArrayList<>();
    /**
     * One ContactTracker per convoy. initConvoy builds the boats of one.
     */
    public static ArrayList<ContactTracker> convoys = new ArrayList<>();

    // The player's VII-C, and the VII-F torpedo transporter (null while there is none)
    public static Boat playerBoat;
    /**
     * replaceTransport flags this boat arrived. onTransporterLost resets the link when it is gone.
     */
    public static Boat transporter;
    // The player always gets radio reports of this boat
    public static Boat selectedBoat;
    /**
     * The id of the map selection, or -1 for none. torpedoTarget looks it up.
     */
    public static int selectedBoatId = -1;
    /**
     * The next id to hand out. initBoatState raises it past any id already in boats: after a load
     * holding ids 1 to 7, it becomes 8 before use.
     */
    public static int nextBoatId = 1;

    // The simulation; the activity runs it on its own thread
    public static BoatPhysics physics = new BoatPhysics();

    // Game time, and the same instant in ms (BoatPhysics.run keeps both in step)
    public static Calendar calendar = new GregorianCalendar(1942, Calendar.MARCH, 5, 12, 0, 0);
    /**
     * The same instant as calendar, in milliseconds.
     */
    public static long gameTimeMillis = calendar.getTimeInMillis();
    public static long lastUpdateTime = gameTimeMillis;
    // A contact not seen for contactTimeout ms turns stale; a side's sighting of a boat lapses
    // after sightingTimeout ms
    public static long contactTimeout = 60000L;
    /**
     * 60 seconds for contacts and 30 minutes for sightings, both in game milliseconds.
     */
    public static long sightingTimeout = 1800000L;

    /**
     * Reset to 1 by every new game and mission.
     */
    public static int timeScale = 1;
    // true while game time runs
    public static boolean simulationActive = false;
    /**
     * gameRunning follows whether a player boat exists after a load.
     */
    public static boolean gameRunning, gamePaused, gameOver;
    public static boolean clockEnabled = true;
    public static boolean speedOver75, speedOver100;
    public static float fps;
    public static boolean debugMode;

    public static MessageLog messageLog = new MessageLog();
    public static SoundPlayer soundPlayer;
    public static boolean soundEnabled = true;
    public static EffectManager effects = new EffectManager();
    /**
     * One generator shared by fuzz and attack.
     */
    public static Random random = new Random();

    // Game log view, set with the font size (InterfaceView.setFontSize)
    public static int logViewHeight, logViewPadding, logTextHeight;
    public static int logScrollOffset, logScrollLimit;
    public static boolean logScrollable;

    // Frame streams for SceneRenderer, three slots each, written by
    // BoatPhysics.writeFrameBuffers: camera 84 bytes; per boat 64 bytes plus 32 per part; per
    // wake group 40 bytes plus 20 per ripple; per flash or trail 28 bytes; per route 8 plus
    // 54 x 28 bytes.
    public static final ByteBuffer[] sceneBuffers = {ByteBuffer.allocateDirect(128),
            ByteBuffer.allocateDirect(128), ByteBuffer.allocateDirect(128)};
    /**
     * By the sizes above, a boat with 4 parts takes 64 + 4 x 32 = 192 bytes, so one 262144-byte
     * slot holds 1365 of them. A route takes 8 + 54 x 28 = 1520 bytes, and the 84-byte camera
     * record fits its 128-byte slot.
     */
    public static final ByteBuffer[] boatBuffers = {ByteBuffer.allocateDirect(262144),
            ByteBuffer.allocateDirect(262144), ByteBuffer.allocateDirect(262144)};
    /**
     * A wake group of 10 ripples takes 40 + 10 x 20 = 240 bytes.
     */
    public static final ByteBuffer[] wakeBuffers = {ByteBuffer.allocateDirect(262144),
            ByteBuffer.allocateDirect(262144), ByteBuffer.allocateDirect(262144)};
    public static final ByteBuffer[] bowBuffers = {ByteBuffer.allocateDirect(65536),
            ByteBuffer.allocateDirect(65536), ByteBuffer.allocateDirect(65536)};
    /**
     * At 28 bytes each, a 65536-byte slot holds 2340 flashes or trails.
     */
    public static final ByteBuffer[] flashBuffers = {ByteBuffer.allocateDirect(65536),
            ByteBuffer.allocateDirect(65536), ByteBuffer.allocateDirect(65536)};
    public static final ByteBuffer[] cursorBuffers = {ByteBuffer.allocateDirect(8192),
            ByteBuffer.allocateDirect(8192), ByteBuffer.allocateDirect(8192)};
    /**
     * Indexes 0 to 2 into the three slots of each stream above.
     */
    public static volatile int renderWrite, renderRead;
    /**
     * onDrawFrame sets frameRequested after every frame it draws.
     */
    public static volatile boolean frameReady, frameRequested;
    // 13 = 3D view
    public static int activeScreen;
    // The 3D view's mode (one is set while activeScreen is 13, none for the external view of
    // freeCamera), the bridge binoculars, and the renderer's requests and state
    public static boolean bridgeView, attackPeriscope, observationPeriscope, zoomed;
    /**
     * onSurfaceChanged sets viewChanged once the scene has the new size.
     */
    public static volatile boolean viewChanged, renderingSuspended, drawingFrame;
    public static boolean terrainReady, selectionConfirmed;

    // External camera and routes sent with each frame
    public static double cameraX, cameraY, cameraHeight, cameraYaw, cameraPitch;
    /**
     * onDrawFrame copies the player's heading into viewScale on every frame.
     */
    public static float viewScale, viewAngle;
    public static boolean freeCamera, showRoutes;
    /**
     * Each route is built with its 54 markers.
     */
    public static Route firstRoute = new Route();
    public static Route secondRoute = new Route();
    public static Route thirdRoute = new Route();

    public static float bufferScale = 1.0f;
    public static long bufferSize = 10000L;
    public static boolean bufferFlag;

    // Time of day and light
    public static boolean isDay, isNight, isDawn, isDusk;
    public static float ambientR, ambientG, ambientB;
    public static int skyRed, skyGreen, skyBlue;
    /**
     * clearWorld sets rampResetRequested so that the sensor ranges snap to the hour.
     */
    public static boolean rampActive = true, rampResetRequested = true, rampResetDone = true;
    public static int rampLevel = 1;

    // Sea-floor map and its generation
    public static OceanMap ocean = new OceanMap();
    /**
     * startNewGame sets generateRequested when terrain is asked for. mapReady is set at once
     * without terrain, and by missions.
     */
    public static boolean generateRequested, generating, mapReady;
    /**
     * Counts up to 100 while the map is being made.
     */
    public static float mapProgress;
    // The aircraft landing thresholds are fractions of it (nm)
    public static double mapSize = 10.0;

    // Player's sensors: sonar, hydrophones, radar, radio; one sonar ping
    public static boolean autoHeadingOn = true, scanOn = true, nearScanOn = true, surfaceScanOn = true;
    public static boolean pendingReset;
    public static boolean engineOn = true;
    public static boolean playerLocked, followPlayer;

    // Options
    public static boolean pauseOnContact, resetSpeedOnContact, verbose, stopOnCollision;
    public static boolean autoUpgrade, autoAim;
    public static boolean detailedDetection, fuzzyContacts, realisticReload;
    public static boolean realisticTurning, boostEnabled, noInertia;
    /**
     * When invulnerable is set, attack leaves the player's hull untouched.
     */
    public static boolean fuelCheck, infiniteBattery, invulnerable;
    public static boolean useAltRange, periscopeDetection, lowVisibility;
    public static boolean rotorsSpin = true;
    public static boolean checksDisabled, linkedViewEnabled;
    // aircraft attack only while set; repairs and refuelling run only while battleActive is set
    public static boolean combatActive = true, battleActive = true;
    public static boolean holdFire;

    // Trend arrows of the player's gauges, -2..2
    public static int playerTurnSide, steerDirection, lastSteerDir;
    public static int batteryTrend, fuelTrend, airTrend, engineSound;
    public static boolean nearFloorWarned;
    public static boolean warnHealth50, warnHealth25, warnHealth5, warnOxygen50, warnOxygen25, warnOxygen5;
    public static boolean warnBattery50, warnBattery25, warnBattery5, warnFuel50, warnFuel25, warnFuel5;

    // Removal and spawning bookkeeping of BoatPhysics.updateSpawns
    public static int pendingRemovals, expiredRipples, expiredTrails, expiredFlashes;
    public static boolean cleanupRunning, cleanupBlocked, cleanupDeferred;
    public static boolean boatsChanged, stateDirty, displayDirty, continuousRefresh;
    public static boolean spawningDisabled, denyNewPatrolsAtBorder, showAllUnits;
    public static boolean respawnEnabled = true, respawnPending;
    /**
     * Zeroed by clearWorld. initConvoy counts convoy boats of sides 0 and 1 only.
     */
    public static int shipsSide0, shipsSide1, shipsSide2, groupBoatsSide0, groupBoatsSide1;
    public static int patrolPlanesSide0, patrolPlanesSide1;
    public static int firstCount, secondCount, thirdCount, fourthCount, fifthCount, sixthCount, seventhCount;
    public static float speedRatio, speedValue, speedDivisor = 1.0f;

    // Player's torpedo transfers and resupply
    public static boolean pumping, installing;
    // Course offset of the control panel's box (0..359 clockwise from the boat's heading): the
    // final heading of a torpedo fired without a target
    public static int courseOffset;
    // Run of the player's torpedo in nm (the G7e/T2 runs 5 km; its UnitTable row has no range)
    public static final float TORPEDO_RANGE = 2.7f;
    // Transporter link: 1 none, 2 available, 3 approaching, 4 in position, 5 linked
    public static int transportState = 1;
    /**
     * Set by callTransport, and cleared by onTransporterLost and clearWorld.
     */
    public static boolean transportCalled;
    // Transporter waypoints, used from waypointIndex down to 0 (the rendezvous); -1 = arrived
    public static int waypointIndex = -1;
    /**
     * Index 0 is the rendezvous point beside the player; 1 to 4 lie astern at 0.25 to 2 nm, as
     * callTransport places them.
     */
    public static double[] waypointXs = new double[5];
    public static double[] waypointYs = new double[5];
    // Rendezvous of the player and the headings the player and the transporter hold there
    public static double rendezvousX, rendezvousY;
    public static float playerRendezvousHeading, transporterRendezvousHeading;

    // Mission
    public static boolean missionActive;
    // -1 failed, 0 running, 1 succeeded
    public static int missionResult;
    public static float shipScore, warshipScore, bonusScore;
    /**
     * Zeroed by clearWorld.
     */
    public static int convoyCount;
    public static long alliedConvoyTimer, enemyConvoyTimer;

    // Bounds of the last fuzz, fuzzDistance or depthWithError estimate
    public static float fuzzLow, fuzzHigh;

    // Kept with a saved game though nothing else in the game reads them (SaveGame keys 1795-1797,
    // 2082-2096, 2118-2119); gameSaved is set by each save that succeeds
    public static int spareCount1, spareCount2;
    public static boolean spareFlag, spareOption1, spareOption2, spareOption3, gameSaved;
    public static double spareX, spareY;

    // ------------------------------------------------------------------
    // Geometry
    // ------------------------------------------------------------------

    // Distance in nautical miles between two map points.
    public static double distance(double x1, double y1, double x2, double y2) {
        // Straight-line distance in map units (nm). A point 3 east and 4 south of another is 5
        // away.
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double distance(Boat a, Boat b) {
        return distance(a.posX, a.posY, b.posX, b.posY);
    }

    // Distance from the boat to the estimated position of its contact.
    public static double contactRange(Boat boat, Contact contact) {
        // Measured to the estimate, not to the true position of the boat.
        return distance(boat.posX, boat.posY, contact.posX, contact.posY);
    }

    /**
     * Bearing from the first point to the second in [0, 360), clockwise from north: a point at
     * smaller y is at 0, at larger x at 90, at larger y at 180 (BoatPhysics.updateTargets).
     */
    public static float bearing(double x1, double y1, double x2, double y2) {
        // atan2 takes the x change first and y1 - y2 second, so a point at smaller y gives 0 and
        // one at larger x gives 90. From 0,0 to -1,0, atan2 gives -90, which the next step turns
        // into 270.
        float bearing = (float) Math.toDegrees(Math.atan2(x2 - x1, y1 - y2));
        if (bearing < 0.0f) {
            bearing += 360.0f;
        }
        // a tiny negative angle rounds to 360 in float
        if (bearing >= 360.0f) {
            bearing -= 360.0f;
        }
        return bearing;
    }

    public static float bearing(Boat from, Boat to) {
        return bearing(from.posX, from.posY, to.posX, to.posY);
    }

    public static float bearingTo(Boat from, double x, double y) {
        return bearing(from.posX, from.posY, x, y);
    }

    // Bearing from the convoy's centre to the boat.
    public static float bearingFromConvoy(ContactTracker convoy, Boat boat) {
        return bearing(convoy.posX, convoy.posY, boat.posX, boat.posY);
    }

    // Bearing of the second boat relative to the first one's heading, in (-180, 180].
    public static float relativeBearing(Boat from, Boat to) {
        return relativeBearingToPoint(from, to.posX, to.posY);
    }

    public static float relativeBearingToPoint(Boat from, double x, double y) {
        // A bearing of 350 with heading 10 gives 340, folded to -20 (20 degrees to port). A
        // bearing of 10 with heading 350 gives -340, folded to 20.
        float relative = bearingTo(from, x, y) - from.heading;
        if (relative > 180.0f) {
            relative -= 360.0f;
        }
        if (relative <= -180.0f) {
            relative += 360.0f;
        }
        return relative;
    }

    /**
     * Heading that takes a boat away from a contact at the absolute bearing given: the contact
     * ends up dead astern. The own heading does not change the result.
     */
    public static float headingAway(float heading, float bearing) {
        // A contact at bearing 300 gives 480, less 360, so 120.
        float away = bearing + 180.0f;
        if (away >= 360.0f) {
            away -= 360.0f;
        }
        if (away < 0.0f) {
            away += 360.0f;
        }
        return away;
    }

    /**
     * Side of the shortest turn from heading to ordered: 1 clockwise, -1 anticlockwise, 0 when
     * the two are less than half a degree apart.
     */
    public static int turnSide(float heading, float ordered) {
        // The loops fold any difference into (-180, 180]. From heading 350 to 10, the raw -340
        // becomes 20, so the turn is clockwise (1). Headings exactly 180 apart give 180, also
        // clockwise.
        float diff = ordered - heading;
        while (diff > 180.0f) {
            diff -= 360.0f;
        }
        while (diff <= -180.0f) {
            diff += 360.0f;
        }
        // The half-degree dead band keeps a boat almost on course from flipping its turn side each
        // step.
        if (Math.abs(diff) < 0.5f) {
            return 0;
        }
        return diff > 0.0f ? 1 : -1;
    }

    /**
     * One coordinate of the point dist nm from origin on the bearing angle + offset: x grows
     * with the sine, y shrinks with the cosine (bearing 0 is toward smaller y).
     */
    public static double projectCoordinate(boolean isX, double origin, double angle, double offset, double dist) {
        // Origin x 0, angle 90, offset 0 and distance 1 give x = 1. The y call gives origin - cos
        // 90, which is about the origin, so the point lies due east.
        double rad = Math.toRadians(angle + offset);
        if (isX) {
            return origin + dist * Math.sin(rad);
        }
        return origin - dist * Math.cos(rad);
    }

    // One coordinate of a contact dead-reckoned from its fix after elapsedMs of game time.
    public static double deadReckonCoordinate(boolean isX, float fix, float speed, float heading, long elapsedMs) {
        // elapsedMs over 3,600,000 gives hours, and hours times knots gives nm. 10 knots for
        // 1,800,000 ms moves the contact 5 nm along its heading.
        return projectCoordinate(isX, fix, heading, 0.0, speed * (elapsedMs / 3600000.0));
    }

    // The boat with that id, null if there is none.
    public static Boat boatById(int id) {
        // A linear scan returning the first boat with the id. An id that no boat has, such as -1,
        // gives null.
        for (int i = 0; i < boats.size(); i++) {
            Boat boat = boats.get(i);
            if (boat.id == id) {
                return boat;
            }
        }
        return null;
    }

    /**
     * Volume 0..1 at the player of a sound made at the boat: it falls to 0 at range nm and at a
     * depth gap of depthRange metres. Boats above the surface count as at depth 0, so a gun is
     * heard by a surfaced player whatever the aircraft's altitude.
     */
    public static float soundVolume(Boat boat, float range, float depthRange) {
        // At 2 nm with range 4, byRange is 0.5. An aircraft at -100 and a player at 50 m count as
        // 0 and 50, a gap of 50, so a depthRange of 100 gives 0.5 and a volume of 0.25. A player
        // boat must exist.
        float byRange = 1.0f - (float) distance(boat, playerBoat) / range;
        float gap = Math.abs(Math.max(boat.depth, 0.0f) - Math.max(playerBoat.depth, 0.0f));
        float byDepth = 1.0f - gap / depthRange;
        // If either factor is 0 or below, the result is silence. Otherwise a boat both too far and
        // too deep would come out as a positive product of two negatives.
        if (byRange <= 0.0f || byDepth <= 0.0f) {
            return 0.0f;
        }
        return byRange * byDepth;
    }

    // ------------------------------------------------------------------
    // Sensor noise
    // ------------------------------------------------------------------

    /**
     * value plus uniform noise within +-bound. fuzzLow and fuzzHigh get the estimate -+ bound,
     * which holds the true value. Angles come back in [0, 360).
     */
    public static double fuzz(double value, double bound, boolean angle) {
        // random.nextDouble() * 2 - 1 lies in [-1, 1), so the estimate is within bound of value,
        // and the bounds estimate minus and plus bound always enclose it. For value 10, bound 1
        // and estimate 10.4, the bounds are 9.4 and 11.4.
        double estimate = value + (random.nextDouble() * 2.0 - 1.0) * bound;
        double low = estimate - bound;
        double high = estimate + bound;
        // The estimate and each bound are wrapped into [0, 360) separately. Value 359, bound 2 and
        // estimate 360.5 give 0.5, with low 358.5 and high 2.5.
        if (angle) {
            estimate = (estimate % 360.0 + 360.0) % 360.0;
            low = (low % 360.0 + 360.0) % 360.0;
            high = (high % 360.0 + 360.0) % 360.0;
        }
        // The bounds leave through static fields, so a caller must read fuzzLow and fuzzHigh right
        // after the call, before the next fuzz overwrites them.
        fuzzLow = (float) low;
        fuzzHigh = (float) high;
        return estimate;
    }

    // A distance with an error of up to a tenth of it; never below 0.
    public static double fuzzDistance(float distance) {
        // The bound is a tenth of the distance, so 5 nm comes back between 4.5 and 5.5.
        double estimate = fuzz(distance, distance * 0.1, false);
        if (estimate < 0.0) {
            estimate = 0.0;
        }
        if (fuzzLow < 0.0f) {
            fuzzLow = 0.0f;
        }
        return estimate;
    }

    // A depth seen by eye: exact at or above the surface, up to 5 m off below it.
    public static double depthWithError(float depth) {
        // At or above the surface the bound is 0, so the estimate and both bounds equal the depth.
        // A random draw is still used.
        return fuzz(depth, depth > 0.0f ? 5.0 : 0.0, false);
    }

    // ------------------------------------------------------------------
    // Weapons
    // ------------------------------------------------------------------

    /**
     * Gun fire of shooter at target (the caller plays the sound and holds MainActivity.class).
     * A hit takes 1..10 hull points; the player is told, and the game pauses when the
     * "pause when hit" option is on.
     */
    public static void attack(Boat shooter, Boat target) {
        // A missing or already destroyed target takes no damage and gets no hit mark.
        if (target == null || target.destroyed) {
            return;
        }
        // The invulnerable option spares only the player's hull. The hit is still recorded and
        // reported below.
        if (!(target == playerBoat & invulnerable)) {
            // nextInt(10) gives 0 to 9, so each hit takes 1 to 10 hull points.
            target.hull -= 1 + random.nextInt(10);
        }
        target.lastHitBy = shooter.id;
        // as BoatPhysics.applyHitDamage: types 1 to 3 sink from zero hull on their own
        if (target.hull <= 0.0f) {
            target.hull = 0.0f;
            // Kinds 0, 4 and 5 (U-boats, torpedoes, depth charges) are destroyed at once and
            // queued in pendingRemovals.
            if (target.kind < 1 | target.kind > 3) {
                target.destroyed = true;
                pendingRemovals++;
            }
        }
        // Recomputed after every hit. A hull clamped to 0 gives 0 percent.
        target.hullPercent = target.hull / target.spec.maxHull * 100.0f;
        if (target == playerBoat) {
            // 208 a warship's cannon, 209 the AA gun of a merchant or an aircraft
            BoatPhysics.postMessage(messageLog.addSimpleEvent(shooter.kind == 1 ? (short) 208 : (short) 209));
            // Clearing simulationActive stops game time until it is set again.
            if (stopOnCollision) {
                simulationActive = false;
            }
        }
    }

    /**
     * A depth charge dropped by a ship or an aircraft, set to burst at depth metres. It starts at
     * the launcher's position and depth and sinks (BoatPhysics.executePhysicsCycle, kind 5).
     */
    public static void dropDepthCharge(Boat launcher, int depth) {
        Boat charge = new Boat();
        charge.kind = 5;
        charge.subtype = 0;
        charge.side = launcher.side;
        charge.posX = launcher.posX;
        charge.posY = launcher.posY;
        // The charge starts at the launcher's depth, so one dropped by an aircraft starts at its
        // negative altitude and sinks from there.
        charge.depth = launcher.depth;
        charge.targetDepth = depth;
        charge.heading = launcher.heading;
        charge.orderedHeading = (int) launcher.heading;
        // The charge bursts at the same depth it is ordered to.
        charge.breakDepth = depth;
        charge.launcherId = launcher.id;
        // Specs come before state, because initBoatState reads spec.maxHull, heading and
        // orderedHeading.
        loadBoatSpecs(charge);
        initBoatState(charge);
        boats.add(charge);
    }

    /**
     * A carrier launches one fighter against the contact: it starts on the deck (13 m up) on
     * the carrier's heading, runs up to take-off speed (BoatPhysics.updateFighter state -100) and
     * keeps the carrier as the leader it lands on.
     */
    public static void launchFighter(Boat carrier, Contact contact) {
        Boat plane = new Boat();
        plane.kind = 3;
        plane.subtype = 0;
        plane.side = carrier.side;
        plane.posX = carrier.posX;
        plane.posY = carrier.posY;
        // -13 m is 13 m above the water, the height of the deck.
        plane.depth = -13.0f;
        plane.targetDepth = -13;
        plane.heading = carrier.heading;
        plane.orderedHeading = (int) carrier.heading;
        plane.leader = carrier;
        plane.leaderId = carrier.id;
        plane.targetId = contact.targetId;
        // State -100 is the take-off run in updateFighter.
        plane.aiState = -100;
        loadBoatSpecs(plane);
        // Set after loadBoatSpecs, because maxSurfaceSpeed is only filled there. The fighter is
        // ordered to its top speed.
        plane.orderedSpeed = plane.maxSurfaceSpeed;
        initBoatState(plane);
        boats.add(plane);
        // The carrier counts one more of its aircraft in the air.
        carrier.aircraftAirborne++;
    }

    // The boat selected on the map when it is not the player's own, else null.
    public static Boat torpedoTarget() {
        // A selected id of -1, or an id no boat has, gives null. Selecting the player's own boat
        // also counts as no target.
        Boat target = boatById(selectedBoatId);
        return target == playerBoat ? null : target;
    }

    /**
     * Fires the player's tube (0 stern R, 1..4 bow) if it is loaded; false otherwise. The torpedo
     * leaves on the tube's heading, runs the 0.1349892 nm arming leg, turns on a 0.05 nm arc and
     * runs on its final heading (BoatPhysics.updateWaypoint): toward the point where the selected
     * target (as the player's contact of it shows it) meets it, or along courseOffset.
     */
    public static boolean launchTorpedo(int tube) {
        // Only the physics lock is taken; the torpedo enters boats while the simulation waits. A
        // player boat must exist, and tube must be 0 to 4.
        synchronized (physics) {
            Boat player = playerBoat;
            // Only a full tube (100) fires. A partly loaded one refuses and nothing changes.
            if (player.tubeLoad[tube] < 100.0f) {
                return false;
            }
            Boat t = new Boat();
            t.kind = 4;
            t.side = player.side;
            t.launcherId = player.id;
            t.posX = player.posX;
            t.posY = player.posY;
            t.depth = player.depth;
            // Tube 0 fires astern: a player heading of 350 gives 170.
            t.heading = t.startHeading = (player.heading + (tube == 0 ? 180.0f : 0.0f)) % 360.0f;
            // Rounded and wrapped, so 359.7 becomes 0.
            t.orderedHeading = Math.round(t.heading) % 360;
            loadBoatSpecs(t);
            // The torpedo starts at its top speed at once, with TORPEDO_RANGE nm to run.
            t.speed = t.orderedSpeed = t.spec.maxSpeed;
            t.remainingDistance = TORPEDO_RANGE;
            initBoatState(t);

            // The true position, speed and heading serve as the fallback when the player holds no
            // contact of the target.
            Boat target = torpedoTarget();
            double ax = 0.0, ay = 0.0;
            float aimSpeed = 0.0f, aimHeading = 0.0f;
            if (target != null) {
                ax = target.posX;
                ay = target.posY;
                aimSpeed = target.speed;
                aimHeading = target.heading;
            }
            // If the player holds a contact of the target, its estimate replaces the true values,
            // so any error in the contact carries into the aim.
            for (Contact c : player.contacts) {
                if (target != null && c.targetId == target.id) {
                    ax = c.posX;
                    ay = c.posY;
                    aimSpeed = c.speed;
                    aimHeading = c.heading;
                }
            }
            // sx, sy is the end of the 0.1349892 nm straight arming leg, where the arc begins.
            double sx = projectCoordinate(true, t.posX, t.startHeading, 0.0, 0.1349892);
            double sy = projectCoordinate(false, t.posY, t.startHeading, 0.0, 0.1349892);
            // Without a target this heading is final: the player's heading plus courseOffset. The
            // eight rounds below then recompute the same arc.
            float heading = player.heading + courseOffset;
            // the arc's end moves with the final heading, and the target meanwhile: a few rounds settle both
            for (int i = 0; i < 8; i++) {
                // The turn is folded to -180..179. Heading 10 from start 350 gives -340, then
                // (-340 + 540) % 360 - 180 = 20, a 20-degree clockwise turn.
                t.turnAngle = (Math.round(heading - t.startHeading) % 360 + 540) % 360 - 180;
                // side picks the beam the arc's centre lies on: starboard for a clockwise turn,
                // port otherwise.
                int side = t.turnAngle < 0 ? -1 : 1;
                t.turnOriginX = (float) projectCoordinate(true, sx, t.startHeading, 90.0 * side, 0.05);
                t.turnOriginY = (float) projectCoordinate(false, sy, t.startHeading, 90.0 * side, 0.05);
                // The arc's end lies on the circle at angle start + turnAngle - 90 x side from the
                // centre. With turnAngle 0 that angle is start - 90, which points back to sx, sy.
                t.turnEndX = projectCoordinate(true, t.turnOriginX, t.startHeading, t.turnAngle - 90.0 * side, 0.05);
                t.turnEndY = projectCoordinate(false, t.turnOriginY, t.startHeading, t.turnAngle - 90.0 * side, 0.05);
                // Arc length is radius times angle: 90 degrees gives 0.05 x 1.571 = 0.0785 nm.
                t.turnLength = 0.05f * (float) Math.toRadians(Math.abs(t.turnAngle));
                if (target != null) {
                    // Run time in hours is the straight leg plus the arc plus the distance from
                    // the arc's end to the aim point, over the torpedo's speed in knots. The
                    // target is moved along its heading by its speed times that time, and the new
                    // heading points at that spot. Each round moves the arc's end, and eight
                    // rounds let the two settle.
                    double hours = (0.1349892 + t.turnLength + distance(t.turnEndX, t.turnEndY, ax, ay)) / t.speed;
                    heading = bearing(t.turnEndX, t.turnEndY, projectCoordinate(true, ax, aimHeading, 0.0, aimSpeed * hours),
                            projectCoordinate(false, ay, aimHeading, 0.0, aimSpeed * hours));
                }
            }
            // A start of 350 with a 20-degree turn gives (350 + 20 + 360) % 360 = 10.
            t.finalHeading = (Math.round(t.startHeading) + t.turnAngle + 360) % 360;
            boats.add(t);
            // The tube is emptied. The launch message is posted after the lock is released.
            player.tubeLoad[tube] = 0.0f;
        }
        BoatPhysics.postMessage(messageLog.addSimpleEvent((short) 160));
        return true;
    }

    // True when a bow tube can draw a torpedo: a reserve slot 1..6 is draining, or full and idle.
    public static boolean canReloadBow() {
        // Reserve slots 1 to 6 feed the bow tubes. One slot draining, or idle and still loaded, is
        // enough.
        for (int i = 1; i <= 6; i++) {
            if (playerBoat.reserveStates[i] == -1 || playerBoat.reserveStates[i] == 0 && playerBoat.reserveLoaded[i]) {
                return true;
            }
        }
        return false;
    }

    // The same for the stern tube and reserve slot 8.
    public static boolean canReloadStern() {
        return playerBoat.reserveStates[8] == -1 || playerBoat.reserveStates[8] == 0 && playerBoat.reserveLoaded[8];
    }

    // ------------------------------------------------------------------
    // New units
    // ------------------------------------------------------------------

    // Unit-table entry and start speed limits of a boat whose kind and subtype are set.
    public static void loadBoatSpecs(Boat boat) {
        // kind and subtype must both be in range of UnitTable.units.
        boat.spec = UnitTable.units[boat.kind][boat.subtype];
        boat.maxSurfaceSpeed = boat.spec.maxSpeed;
        // The submerged top speed comes from the table's cruiseSpeed.
        boat.maxSubmergedSpeed = boat.spec.cruiseSpeed;
        boat.minSurfaceSpeed = boat.spec.minSurfaceSpeed;
        boat.minSubmergedSpeed = boat.spec.minSubmergedSpeed;
    }

    /**
     * Start state of a new boat after loadBoatSpecs: a fresh id, a whole hull, and the load of
     * its kind. A U-boat starts with every tube loaded and every reserve slot full.
     */
    public static void initBoatState(Boat boat) {
        // Before handing out an id, nextBoatId is raised past every id already present, so boats
        // from a load with high ids never share one with a new boat.
        for (int i = 0; i < boats.size(); i++) {
            if (boats.get(i).id >= nextBoatId) {
                nextBoatId = boats.get(i).id + 1;
            }
        }
        boat.id = nextBoatId++;
        boat.hull = boat.spec.maxHull;
        boat.hullPercent = 100.0f;
        // Heading 0 (toward smaller y) gives -pi/2 radians, the angle of the direction of motion.
        // heading must be set before this call.
        boat.headingRadians = (float) Math.toRadians(boat.heading - 90.0f);
        // Copies orderedHeading, so callers set it first, as dropDepthCharge, launchFighter and
        // launchTorpedo do.
        boat.courseHeading = boat.orderedHeading;
        // A U-boat starts with all 5 tubes full and all 9 reserve slots loaded.
        if (boat.kind == 0) {
            for (int i = 0; i < 5; i++) {
                boat.tubeLoad[i] = 100.0f;
            }
            for (int i = 0; i < 9; i++) {
                boat.reserveLevels[i] = 100.0f;
                boat.reserveLoaded[i] = true;
            }
        }
        // A carrier gets a free deck and eight aircraft to launch.
        if (boat.kind == 1 & boat.subtype == 4) {
            boat.deckFree = true;
            boat.aircraftLeft = 8;
        }
        // A patrol aircraft (kind 3, subtype 1) starts with four depth charges.
        if (boat.kind == 3 & boat.subtype == 1) {
            boat.depthCharges = 4;
        }
    }

    /**
     * Boats of a convoy built by MissionParser, one per formation slot: at the slot's position,
     * on the convoy's course and speed.
     */
    public static void initConvoy(ContactTracker convoy) {
        // One boat per formation slot, in slot order. The slot gives kind, subtype and position;
        // the convoy gives side, course and speed.
        for (int i = 0; i < convoy.contacts.size(); i++) {
            it.lanvania.U_BoatSimulator.Contact slot = convoy.contacts.get(i);
            Boat boat = new Boat();
            boat.kind = slot.kind;
            boat.subtype = slot.subtype;
            boat.side = convoy.side;
            boat.posX = slot.posX;
            boat.posY = slot.posY;
            boat.heading = convoy.course;
            // Course and speed are truncated to whole ordered values, so 87.9 becomes 87.
            boat.orderedHeading = (int) convoy.course;
            boat.speed = convoy.speed;
            boat.orderedSpeed = (int) convoy.speed;
            boat.inGroup = true;
            boat.group = convoy;
            boat.groupEntry = slot;
            boat.groupId = convoy.convoyIndex;
            loadBoatSpecs(boat);
            initBoatState(boat);
            // Set after initBoatState, once the id exists, so the slot records which boat fills
            // it.
            slot.boatId = boat.id;
            boats.add(boat);
            // Only sides 0 and 1 are counted. A neutral (side 2) convoy adds nothing here.
            if (boat.side == 0) {
                groupBoatsSide0++;
            } else if (boat.side == 1) {
                groupBoatsSide1++;
            }
        }
    }

    // The transporter is gone: a call in progress is aborted and the link starts over.
    public static void onTransporterLost() {
        // An alert is posted only when a call was pending or the link was at state 3 to 5
        // (approaching, in position, linked). In states 1 and 2 the link resets silently.
        if (transportCalled | transportState >= 3) {
            BoatPhysics.postAlert(messageLog.addSimpleEvent((short) 112));
        }
        transportCalled = false;
        transportState = 1;
    }

    // ------------------------------------------------------------------
    // Messages to the UI thread (uiHandler: what 3 game message, 4 redraw)
    // ------------------------------------------------------------------

    // A game message such as the mission end, shown over the game.
    public static void logMessage(String text) {
        // A what of 3 makes handleUiMessage show obj as a long toast and redraw.
        Message message = new Message();
        message.what = 3;
        message.obj = text;
        uiHandler.sendMessage(message);
    }

    // Asks for a redraw on the next pass of BoatPhysics.run.
    public static void refresh() {
        displayDirty = true;
    }

    // Redraws the display; arg1 is 1 when boats were added or removed.
    public static void refreshDisplay(boolean listChanged) {
        // The flag is cleared before the send, so a refresh() arriving after it asks again. A what
        // of 4 makes handleUiMessage only invalidate the interface.
        displayDirty = false;
        Message message = new Message();
        message.what = 4;
        message.arg1 = listChanged ? 1 : 0;
        uiHandler.sendMessage(message);
    }

    // Layout of the 2D interface, set by LayoutSetup
    public static int layoutBaseSize;
    public static float viewOffsetX, viewOffsetY;
    /**
     * Main menu buttons: each has a position, text strings with their own positions, a text size
     * and a colour.
     */
    public static int newGameBtnX, newGameBtnY;
    public static String newGameBtnText1;
    public static int newGameBtnText1X, newGameBtnText1Y;
    public static String newGameBtnText2;
    public static int newGameBtnText2X, newGameBtnText2Y, newGameBtnTextSize, newGameBtnColor, newMissionBtnX;
    public static int newMissionBtnY;
    public static String newMissionBtnText1;
    public static int newMissionBtnText1X, newMissionBtnText1Y;
    public static String newMissionBtnText2;
    public static int newMissionBtnText2X, newMissionBtnText2Y, newMissionBtnTextSize, newMissionBtnColor;
    public static int loadGameBtnX, loadGameBtnY;
    public static String loadGameBtnText1;
    public static int loadGameBtnText1X, loadGameBtnText1Y;
    public static String loadGameBtnText2;
    public static int loadGameBtnText2X, loadGameBtnText2Y, loadGameBtnTextSize, loadGameBtnColor;
    public static int saveGameBtnX, saveGameBtnY;
    public static String saveGameBtnText1;
    public static int saveGameBtnText1X, saveGameBtnText1Y;
    public static String saveGameBtnText2;
    public static int saveGameBtnText2X, saveGameBtnText2Y, saveGameBtnTextSize, saveGameBtnColor, exitBtnX;
    public static int exitBtnY;
    public static String exitBtnText1;
    public static int exitBtnText1X, exitBtnText1Y, exitBtnText2X, exitBtnText2Y, exitBtnTextSize;
    /**
     * Where the main menu writes its saving or loading notice while savingGame or loadingGame is
     * set.
     */
    public static int exitBtnColor, savingMsgX, savingMsgY;
    public static String savingMsgText;
    public static int savingMsgTextSize, loadingMsgX, loadingMsgY;
    public static String loadingMsgText;
    public static int loadingMsgTextSize;
    /**
     * Save screen: a title, then labels and boxes for file number, name, file date, game date,
     * type and description, a separator, and the save, overwrite, delete and back buttons.
     */
    public static String saveTitle;
    public static int saveTitleX, saveTitleY, saveTitleSize;
    public static String saveFileNumLabel;
    public static int saveFileNumLabelX, saveFileNumLabelY, saveFileNumLabelSize, saveFileNumX, saveFileNumY;
    public static int saveFileNumSize;
    public static String saveFileNameLabel;
    public static int saveFileNameLabelX, saveFileNameLabelY, saveFileNameLabelSize, saveFileNameBoxLeft;
    public static int saveFileNameBoxTop, saveFileNameBoxRight, saveFileNameBoxBottom, saveFileNameX;
    public static int saveFileNameY, saveFileNameSize;
    public static String saveFileDateLabel;
    public static int saveFileDateLabelX, saveFileDateLabelY, saveFileDateLabelSize, saveFileDateBoxLeft;
    public static int saveFileDateBoxTop, saveFileDateBoxRight, saveFileDateBoxBottom, saveFileDateX;
    public static int saveFileDateY, saveFileDateSize;
    public static String saveGameDateLabel;
    public static int saveGameDateLabelX, saveGameDateLabelY, saveGameDateLabelSize, saveGameDateBoxLeft;
    public static int saveGameDateBoxTop, saveGameDateBoxRight, saveGameDateBoxBottom, saveGameDateX;
    public static int saveGameDateY, saveGameDateSize;
    public static String saveGameTypeLabel;
    public static int saveGameTypeLabelX, saveGameTypeLabelY, saveGameTypeLabelSize, saveGameTypeBoxLeft;
    public static int saveGameTypeBoxTop, saveGameTypeBoxRight, saveGameTypeBoxBottom, saveGameTypeX;
    public static int saveGameTypeY, saveGameTypeSize;
    public static String saveDescLabel;
    public static int saveDescLabelX, saveDescLabelY, saveDescLabelSize, saveDescBoxLeft, saveDescBoxTop;
    public static int saveDescBoxRight, saveDescBoxBottom, saveDescX, saveDescY, saveDescSize, saveSeparatorX1;
    public static int saveSeparatorY1, saveSeparatorX2, saveSeparatorY2, saveBtnX, saveBtnY;
    public static String saveBtnText;
    public static int saveBtnTextX, saveBtnTextY, saveBtnTextSize, overwriteBtnX, overwriteBtnY;
    public static String overwriteBtnText;
    public static int overwriteBtnTextX, overwriteBtnTextY, overwriteBtnTextSize, saveDeleteBtnX;
    public static int saveDeleteBtnY;
    public static String saveDeleteBtnText;
    public static int saveDeleteBtnTextX, saveDeleteBtnTextY, saveDeleteBtnTextSize, saveBackBtnX;
    public static int saveBackBtnY;
    public static String saveBackBtnText;
    public static int saveBackBtnTextX, saveBackBtnTextY, saveBackBtnTextSize, loadDividerX1, loadDividerY1;
    public static int loadDividerX2, loadDividerY2;
    /**
     * Load screen, laid out like the save screen but without an overwrite button.
     */
    public static String loadTitle;
    public static int loadTitleX, loadTitleY, loadTitleSize;
    public static String loadFileNumLabel;
    public static int loadFileNumLabelX, loadFileNumLabelY, loadFileNumLabelSize, loadFileNumX, loadFileNumY;
    public static int loadFileNumSize;
    public static String loadFileNameLabel;
    public static int loadFileNameLabelX, loadFileNameLabelY, loadFileNameLabelSize, loadFileNameBoxLeft;
    public static int loadFileNameBoxTop, loadFileNameBoxRight, loadFileNameBoxBottom, loadFileNameX;
    public static int loadFileNameY, loadFileNameSize;
    public static String loadFileDateLabel;
    public static int loadFileDateLabelX, loadFileDateLabelY, loadFileDateLabelSize, loadFileDateBoxLeft;
    public static int loadFileDateBoxTop, loadFileDateBoxRight, loadFileDateBoxBottom, loadFileDateX;
    public static int loadFileDateY, loadFileDateSize;
    public static String loadGameDateLabel;
    public static int loadGameDateLabelX, loadGameDateLabelY, loadGameDateLabelSize, loadGameDateBoxLeft;
    public static int loadGameDateBoxTop, loadGameDateBoxRight, loadGameDateBoxBottom, loadGameDateX;
    public static int loadGameDateY, loadGameDateSize;
    public static String loadGameTypeLabel;
    public static int loadGameTypeLabelX, loadGameTypeLabelY, loadGameTypeLabelSize, loadGameTypeBoxLeft;
    public static int loadGameTypeBoxTop, loadGameTypeBoxRight, loadGameTypeBoxBottom, loadGameTypeX;
    public static int loadGameTypeY, loadGameTypeSize;
    public static String loadDescLabel;
    public static int loadDescLabelX, loadDescLabelY, loadDescLabelSize, loadDescBoxLeft, loadDescBoxTop;
    public static int loadDescBoxRight, loadDescBoxBottom, loadDescX, loadDescY, loadDescSize, loadSeparatorX1;
    public static int loadSeparatorY1, loadSeparatorX2, loadSeparatorY2, loadBtnX, loadBtnY;
    public static String loadBtnText;
    public static int loadBtnTextX, loadBtnTextY, loadBtnTextSize, loadDeleteBtnX, loadDeleteBtnY;
    public static String loadDeleteBtnText;
    public static int loadDeleteBtnTextX, loadDeleteBtnTextY, loadDeleteBtnTextSize, loadBackBtnX;
    public static int loadBackBtnY;
    public static String loadBackBtnText;
    public static int loadBackBtnTextX, loadBackBtnTextY, loadBackBtnTextSize;
    /**
     * Mission screen, with the same pattern of labels and boxes plus START, delete and back
     * buttons.
     */
    public static String missionTitle;
    public static int missionTitleX, missionTitleY, missionTitleSize;
    public static String missionFileNumLabel;
    public static int missionFileNumLabelX, missionFileNumLabelY, missionFileNumLabelSize, missionFileNumX;
    public static int missionFileNumY, missionFileNumSize;
    public static String missionFileNameLabel;
    public static int missionFileNameLabelX, missionFileNameLabelY, missionFileNameLabelSize;
    public static int missionFileNameBoxLeft, missionFileNameBoxTop, missionFileNameBoxRight;
    public static int missionFileNameBoxBottom, missionFileNameX, missionFileNameY, missionFileNameSize;
    public static String missionFileDateLabel;
    public static int missionFileDateLabelX, missionFileDateLabelY, missionFileDateLabelSize;
    public static int missionFileDateBoxLeft, missionFileDateBoxTop, missionFileDateBoxRight;
    public static int missionFileDateBoxBottom, missionFileDateX, missionFileDateY, missionFileDateSize;
    public static String missionGameDateLabel;
    public static int missionGameDateLabelX, missionGameDateLabelY, missionGameDateLabelSize;
    public static int missionGameDateBoxLeft, missionGameDateBoxTop, missionGameDateBoxRight;
    public static int missionGameDateBoxBottom, missionGameDateX, missionGameDateY, missionGameDateSize;
    public static String missionDescLabel;
    public static int missionDescLabelX, missionDescLabelY, missionDescLabelSize, missionDescBoxLeft;
    public static int missionDescBoxTop, missionDescBoxRight, missionDescBoxBottom, missionDescX, missionDescY;
    public static int missionDescSize, missionSeparatorX1, missionSeparatorY1, missionSeparatorX2;
    public static int missionSeparatorY2, startBtnX, startBtnY;
    public static String startBtnText;
    public static int startBtnTextX, startBtnTextY, startBtnTextSize, missionDeleteBtnX, missionDeleteBtnY;
    public static String missionDeleteBtnText;
    public static int missionDeleteBtnTextX, missionDeleteBtnTextY, missionDeleteBtnTextSize, missionBackBtnX;
    public static int missionBackBtnY;
    public static String missionBackBtnText;
    /**
     * Panels of the in-game screen: top and bottom bands, two columns, a title, and nine info
     * columns, each with a box, a label and a value.
     */
    public static int missionBackBtnTextX, missionBackBtnTextY, missionBackBtnTextSize, topPanelHeight;
    public static int topPanelBottom, topPanelMarginX, topPanelColumnWidth, bottomPanelHeight, bottomPanelTop;
    public static int leftColumnX, rightColumnX, titleX, titleY, titleTextSize, infoCol1Left, infoCol1Top;
    public static int infoCol1Right, infoCol1Bottom, infoCol1LabelX, infoCol1LabelY, infoCol1ValueX;
    public static int infoCol1ValueY, infoCol2Left, infoCol2Top, infoCol2Right, infoCol2Bottom, infoCol2LabelX;
    public static int infoCol2LabelY, infoCol2ValueX, infoCol2ValueY, infoCol3Left, infoCol3Top, infoCol3Right;
    public static int infoCol3Bottom, infoCol3LabelX, infoCol3LabelY, infoCol3ValueX, infoCol3ValueY;
    public static int infoCol4Left, infoCol4Top, infoCol4Right, infoCol4Bottom, infoCol4LabelX, infoCol4LabelY;
    public static int infoCol4ValueX, infoCol4ValueY, infoCol5Left, infoCol5Top, infoCol5Right, infoCol5Bottom;
    public static int infoCol5LabelX, infoCol5LabelY, infoCol5ValueX, infoCol5ValueY, infoCol6Left;
    public static int infoCol6Top, infoCol6Right, infoCol6Bottom, infoCol6LabelX, infoCol6LabelY;
    public static int infoCol6ValueX, infoCol6ValueY, infoCol7Left, infoCol7Top, infoCol7Right, infoCol7Bottom;
    public static int infoCol7LabelX, infoCol7LabelY, infoCol7ValueX, infoCol7ValueY, infoCol8Left;
    public static int infoCol8Top, infoCol8Right, infoCol8Bottom, infoCol8LabelX, infoCol8LabelY;
    public static int infoCol8ValueX, infoCol8ValueY, infoCol9Left, infoCol9Top, infoCol9Right, infoCol9Bottom;
    public static int infoCol9LabelX, infoCol9LabelY, infoCol9ValueX, infoCol9ValueY, nameFieldLeft;
    /**
     * Confirmation dialogs: each has a rectangle, a title, two text lines with a text size, and
     * two buttons.
     */
    public static int nameFieldTop, nameFieldRight, nameFieldBottom, newGameDlgLeft, newGameDlgTop;
    public static int newGameDlgRight, newGameDlgBottom, newGameDlgTitleX, newGameDlgTitleY;
    public static int newGameDlgTitleSize;
    public static String newGameDlgTitle;
    public static int newGameDlgLine1X, newGameDlgLine1Y;
    public static String newGameDlgLine1;
    public static int newGameDlgLine2X, newGameDlgLine2Y;
    public static String newGameDlgLine2;
    public static int newGameDlgTextSize, newGameDlgButton1X, newGameDlgButton1Y, newGameDlgButton2X;
    public static int newGameDlgButton2Y, loadDlgLeft, loadDlgTop, loadDlgRight, loadDlgBottom, loadDlgTitleX;
    public static int loadDlgTitleY, loadDlgTitleSize;
    public static String loadDlgTitle;
    public static int loadDlgLine1X, loadDlgLine1Y;
    public static String loadDlgLine1;
    public static int loadDlgLine2X, loadDlgLine2Y;
    public static String loadDlgLine2;
    public static int loadDlgTextSize, loadDlgButton1X, loadDlgButton1Y, loadDlgButton2X, loadDlgButton2Y;
    public static int overwriteDlgLeft, overwriteDlgTop, overwriteDlgRight, overwriteDlgBottom;
    public static int overwriteDlgTitleX, overwriteDlgTitleY, overwriteDlgTitleSize;
    public static String overwriteDlgTitle;
    public static int overwriteDlgLine1X, overwriteDlgLine1Y;
    public static String overwriteDlgLine1;
    public static int overwriteDlgLine2X, overwriteDlgLine2Y;
    public static String overwriteDlgLine2;
    public static int overwriteDlgTextSize, overwriteDlgButton1X, overwriteDlgButton1Y, overwriteDlgButton2X;
    public static int overwriteDlgButton2Y, startMissionDlgLeft, startMissionDlgTop, startMissionDlgRight;
    public static int startMissionDlgBottom, startMissionDlgTitleX, startMissionDlgTitleY;
    public static int startMissionDlgTitleSize;
    public static String startMissionDlgTitle;
    public static int startMissionDlgLine1X, startMissionDlgLine1Y;
    public static String startMissionDlgLine1;
    public static int startMissionDlgLine2X, startMissionDlgLine2Y;
    public static String startMissionDlgLine2;
    public static int startMissionDlgTextSize, startMissionDlgButton1X, startMissionDlgButton1Y;
    public static int startMissionDlgButton2X, startMissionDlgButton2Y, deleteGameDlgLeft, deleteGameDlgTop;
    public static int deleteGameDlgRight, deleteGameDlgBottom, deleteGameDlgTitleX, deleteGameDlgTitleY;
    public static int deleteGameDlgTitleSize;
    public static String deleteGameDlgTitle;
    public static int deleteGameDlgLine1X, deleteGameDlgLine1Y;
    public static String deleteGameDlgLine1;
    public static int deleteGameDlgLine2X, deleteGameDlgLine2Y;
    public static String deleteGameDlgLine2;
    public static int deleteGameDlgTextSize, deleteGameDlgButton1X, deleteGameDlgButton1Y;
    public static int deleteGameDlgButton2X, deleteGameDlgButton2Y, deleteMissionDlgLeft, deleteMissionDlgTop;
    public static int deleteMissionDlgRight, deleteMissionDlgBottom, deleteMissionDlgTitleX;
    public static int deleteMissionDlgTitleY, deleteMissionDlgTitleSize;
    public static String deleteMissionDlgTitle;
    public static int deleteMissionDlgLine1X, deleteMissionDlgLine1Y;
    public static String deleteMissionDlgLine1;
    public static int deleteMissionDlgLine2X, deleteMissionDlgLine2Y;
    public static String deleteMissionDlgLine2;
    public static int deleteMissionDlgTextSize, deleteMissionDlgButton1X, deleteMissionDlgButton1Y;
    public static int deleteMissionDlgButton2X, deleteMissionDlgButton2Y, terrainDlgLeft, terrainDlgTop;
    public static int terrainDlgRight, terrainDlgBottom, terrainDlgTitleX, terrainDlgTitleY;
    public static int terrainDlgTitleSize;
    public static String terrainDlgTitle;
    public static int terrainDlgLine1X, terrainDlgLine1Y;
    public static String terrainDlgLine1;
    public static int terrainDlgLine2X, terrainDlgLine2Y;
    public static String terrainDlgLine2;
    public static int terrainDlgTextSize, terrainDlgButton1X, terrainDlgButton1Y, terrainDlgButton2X;
    /**
     * The wait dialog has a title, a text and a bar rectangle instead of buttons.
     */
    public static int terrainDlgButton2Y, waitDlgLeft, waitDlgTop, waitDlgRight, waitDlgBottom, waitDlgTitleX;
    public static int waitDlgTitleY, waitDlgTitleSize;
    public static String waitDlgTitle;
    public static int waitDlgTextX, waitDlgTextY, waitDlgTextSize;
    public static String waitDlgText;
    /**
     * The speed, course and depth dialogs each have a frame, a header, guide lines, labels, a
     * value, a title, a box and three options. The course dialog adds a circle and two marks.
     */
    public static int waitDlgBarLeft, waitDlgBarTop, waitDlgBarRight, waitDlgBarBottom, speedDlgLeft;
    public static int speedDlgTop, speedDlgRight, speedDlgBottom, speedDlgHeaderRight, speedDlgHeaderBottom;
    public static int speedDlgLine1X1, speedDlgLine1Y1, speedDlgLine1X2, speedDlgLine1Y2, speedDlgLine2X1;
    public static int speedDlgLine2Y1, speedDlgLine2X2, speedDlgLine2Y2, speedDlgLabel1X, speedDlgLabel1Y;
    public static int speedDlgLabel2X, speedDlgLabel2Y, speedDlgLabel3X, speedDlgLabel3Y, speedDlgValueX;
    public static int speedDlgValueY, speedDlgTitleX, speedDlgTitleY;
    public static String speedDlgTitle;
    public static int speedDlgBoxLeft, speedDlgBoxTop, speedDlgBoxRight, speedDlgBoxBottom, speedDlgOption1X;
    public static int speedDlgOption1Y, speedDlgOption2X, speedDlgOption2Y, speedDlgOption3X, speedDlgOption3Y;
    public static int courseDlgLeft, courseDlgTop, courseDlgRight, courseDlgBottom, courseDlgHeaderRight;
    public static int courseDlgHeaderBottom, courseDlgLine1X1, courseDlgLine1Y1, courseDlgLine1X2;
    public static int courseDlgLine1Y2, courseDlgLine2X1, courseDlgLine2Y1, courseDlgLine2X2, courseDlgLine2Y2;
    public static int courseDlgLine3X1, courseDlgLine3Y1, courseDlgLine3X2, courseDlgLine3Y2, courseDlgValueX;
    public static int courseDlgValueY, courseDlgLabel1X, courseDlgLabel1Y, courseDlgLabel2X, courseDlgLabel2Y;
    public static int courseDlgLeftMarkX, courseDlgLeftMarkY, courseDlgRightMarkX, courseDlgRightMarkY;
    public static int courseDlgCircleX, courseDlgCircleY, courseDlgCircleRadius, courseDlgMarkRadius;
    public static int courseDlgTitleX, courseDlgTitleY;
    public static String courseDlgTitle;
    public static int courseDlgBoxLeft, courseDlgBoxTop, courseDlgBoxRight, courseDlgBoxBottom;
    public static int courseDlgOption1X, courseDlgOption1Y, courseDlgOption2X, courseDlgOption2Y;
    public static int courseDlgOption3X, courseDlgOption3Y, depthDlgLeft, depthDlgTop, depthDlgRight;
    public static int depthDlgBottom, depthDlgHeaderRight, depthDlgHeaderBottom, depthDlgLine1X1;
    public static int depthDlgLine1Y1, depthDlgLine1X2, depthDlgLine1Y2, depthDlgLine2X1, depthDlgLine2Y1;
    public static int depthDlgLine2X2, depthDlgLine2Y2, depthDlgLine3X1, depthDlgLine3Y1, depthDlgLine3X2;
    public static int depthDlgLine3Y2, depthDlgLabel1X, depthDlgLabel1Y, depthDlgLabel2X, depthDlgLabel2Y;
    public static int depthDlgLabel3X, depthDlgLabel3Y, depthDlgValueX, depthDlgValueY, depthDlgTitleX;
    public static int depthDlgTitleY;
    public static String depthDlgTitle;
    public static int depthDlgBoxLeft, depthDlgBoxTop, depthDlgBoxRight, depthDlgBoxBottom, depthDlgOption1X;
    public static int depthDlgOption1Y, depthDlgOption2X, depthDlgOption2Y, depthDlgOption3X, depthDlgOption3Y;
    /**
     * Periscope panel: a rectangle, a label and two buttons.
     */
    public static int periscopePanelLeft, periscopePanelTop, periscopePanelRight, periscopePanelBottom;
    public static int periscopeLabelX, periscopeLabelY;
    public static String periscopeLabel;
    public static int periscopeLabelSize, periscopeBtn1X, periscopeBtn1Y, periscopeBtn2X, periscopeBtn2Y;
    /**
     * Control panel: a divider, five buttons, two lower buttons with texts, the courseOffset box
     * and four icons.
     */
    public static int ctrlPanelLeft, ctrlPanelTop, ctrlPanelRight, ctrlPanelBottom, ctrlPanelDividerY;
    public static int ctrlTopLeftBtnX, ctrlTopLeftBtnY, ctrlTopRightBtnX, ctrlTopRightBtnY, ctrlBottomLeftBtnX;
    public static int ctrlBottomLeftBtnY, ctrlBottomRightBtnX, ctrlBottomRightBtnY, ctrlCenterBtnX;
    public static int ctrlCenterBtnY, ctrlLowerLeftBtnX, ctrlLowerLeftBtnY, ctrlLowerLeftTextX;
    public static int ctrlLowerLeftTextY, ctrlLowerRightBtnX, ctrlLowerRightBtnY, ctrlLowerRightTextX;
    public static int ctrlLowerRightTextY, ctrlLowerTextSize, courseOffsetLabelX, courseOffsetLabelY;
    public static String courseOffsetLabel;
    public static int courseOffsetLabelSize, courseOffsetBoxLeft, courseOffsetBoxTop, courseOffsetBoxRight;
    /**
     * The box's value is courseOffset, 0 to 359, which sets the final heading of a torpedo fired
     * without a target.
     */
    public static int courseOffsetBoxBottom, courseOffsetX, courseOffsetY, courseOffsetSize, ctrlTopLeftIconX;
    public static int ctrlTopLeftIconY, ctrlBottomLeftIconX, ctrlBottomLeftIconY, ctrlBottomRightIconX;
    public static int ctrlBottomRightIconY, ctrlTopRightIconX, ctrlTopRightIconY, leftPanelLeft, leftPanelTop;
    public static int leftPanelRight, leftPanelBottom, leftPanelDividerY, rightPanelLeft, rightPanelTop;
    public static int rightPanelRight, rightPanelBottom, rightPanelHeaderY, rightLowerPanelLeft;
    public static int rightLowerPanelTop, rightLowerPanelRight, rightLowerPanelBottom, rightLowerPanelTextY;
    /**
     * One entry per torpedo tube, indexed like Boat.tubeLoad: 0 is stern, 1 to 4 are bow.
     */
    public static int[] tubeRowTop = new int[5];
    public static int[] tubeRowLeft = new int[5];
    public static int[] tubeRowRight = new int[5];
    public static int[] tubeRowBottom = new int[5];
    public static int[] tubeLabelX = new int[5];
    public static int[] tubeLabelY = new int[5];
    public static int[] tubeValueX = new int[5];
    public static int[] tubeValueY = new int[5];
    public static int[] tubeButtonX = new int[5];
    public static int[] tubeButtonY = new int[5];
    public static String[] tubeNames = new String[5];
    /**
     * One entry per reserve slot, indexed like Boat.reserveStates.
     */
    public static int[] reserveRowTop = new int[9];
    public static int[] reserveRowLeft = new int[9];
    public static int[] reserveRowRight = new int[9];
    public static int[] reserveRowBottom = new int[9];
    public static int[] reserveLabelX = new int[9];
    public static int[] reserveLabelY = new int[9];
    public static int[] reserveValueX = new int[9];
    public static int[] reserveValueY = new int[9];
    public static String[] reserveNames = new String[9];
    /**
     * Two entries, as many as the external reserve slots 0 and 7.
     */
    public static int[] externalReserveX = new int[2];
    public static int[] externalReserveY = new int[2];
    /**
     * Radio page: title, CALL and REPLACE rows with their buttons, and a status line with five
     * status texts.
     */
    public static int radioTitleX, radioTitleY;
    public static String radioTitle;
    public static int radioTitleSize, radioCallLabelX, radioCallLabelY;
    public static String radioCallLabel;
    public static int radioCallLabelSize, radioCallBtnX, radioCallBtnY, radioStatusLabelX, radioStatusLabelY;
    public static String radioStatusLabel;
    public static int radioStatusLabelSize, radioStatusX, radioStatusY, radioStatusSize;
    public static String radioStatusUnknown, radioStatusIdle, radioStatusIncoming, radioStatusWaiting;
    public static String radioStatusLinked;
    public static int radioReplaceLabelX, radioReplaceLabelY;
    public static String radioReplaceLabel;
    public static int radioReplaceLabelSize, radioReplaceBtnX, radioReplaceBtnY, optionsTitleX, optionsTitleY;
    public static String optionsTitle;
    public static int optionsTitleSize, optionsPageNameX, optionsPageNameY;
    /**
     * Eight option pages; optionsPage selects which one is shown, and the next and previous
     * buttons move between them.
     */
    public static String[] optionsPageNames = new String[8];
    public static int optionsPage, optionsNextBtnX, optionsNextBtnY, optionsPrevBtnX, optionsPrevBtnY;
    /**
     * Each option has a checkbox position and a text position, its text, and its size.
     */
    public static int pauseOnDetectBoxX, pauseOnDetectBoxY, pauseOnDetectTextX, pauseOnDetectTextY;
    public static String pauseOnDetectText;
    public static int pauseOnDetectTextSize, timeAccOnDetectBoxX, timeAccOnDetectBoxY, timeAccOnDetectTextX;
    public static int timeAccOnDetectTextY;
    public static String timeAccOnDetectText;
    public static int timeAccOnDetectTextSize, pauseOnTransportBoxX, pauseOnTransportBoxY;
    public static int pauseOnTransportTextX, pauseOnTransportTextY;
    public static String pauseOnTransportText;
    public static int pauseOnTransportTextSize, pauseOnHitBoxX, pauseOnHitBoxY, pauseOnHitTextX;
    public static int pauseOnHitTextY;
    public static String pauseOnHitText;
    public static int pauseOnHitTextSize, showAllRangesBoxX, showAllRangesBoxY, showAllRangesTextX;
    public static int showAllRangesTextY;
    public static String showAllRangesText;
    public static int showAllRangesTextSize, showMyRangesBoxX, showMyRangesBoxY, showMyRangesTextX;
    public static int showMyRangesTextY;
    public static String showMyRangesText;
    public static int showMyRangesTextSize, darkMapBoxX, darkMapBoxY, darkMapTextX, darkMapTextY;
    public static String darkMapText;
    /**
     * Font size row: two arrow buttons, a text and a sample line.
     */
    public static int darkMapTextSize, fontSizeRightBtnX, fontSizeRightBtnY, fontSizeLeftBtnX;
    public static int fontSizeLeftBtnY, fontSizeTextX, fontSizeTextY;
    public static String fontSizeText;
    public static int fontSizeTextSize, fontSampleX, fontSampleY;
    public static String fontSample;
    public static int autoReloadBoxX, autoReloadBoxY, autoReloadTextX, autoReloadTextY;
    public static String autoReloadText;
    public static int autoReloadTextSize, keepTransportNearBoxX, keepTransportNearBoxY, keepTransportNearTextX;
    public static int keepTransportNearTextY;
    public static String keepTransportNearText;
    public static int keepTransportNearTextSize, soundsBoxX, soundsBoxY, soundsTextX, soundsTextY;
    public static String soundsText;
    public static int soundsTextSize, hiResTerrainBoxX, hiResTerrainBoxY, hiResTerrainTextX, hiResTerrainTextY;
    public static String hiResTerrainText;
    public static int hiResTerrainTextSize, darkInfoPanelBoxX, darkInfoPanelBoxY, darkInfoPanelTextX;
    public static int darkInfoPanelTextY;
    public static String darkInfoPanelText;
    public static int darkInfoPanelTextSize, realisticRangesBoxX, realisticRangesBoxY, realisticRangesTextX;
    public static int realisticRangesTextY;
    public static String realisticRangesText;
    public static int realisticRangesTextSize, realisticAccuracyBoxX, realisticAccuracyBoxY;
    public static int realisticAccuracyTextX, realisticAccuracyTextY;
    public static String realisticAccuracyText;
    public static int realisticAccuracyTextSize, realisticReloadBoxX, realisticReloadBoxY;
    public static int realisticReloadTextX, realisticReloadTextY;
    public static String realisticReloadText;
    public static int realisticReloadTextSize, realisticTurningBoxX, realisticTurningBoxY;
    public static int realisticTurningTextX, realisticTurningTextY;
    public static String realisticTurningText;
    public static int realisticTurningTextSize, realisticSpeedBoxX, realisticSpeedBoxY, realisticSpeedTextX;
    public static int realisticSpeedTextY;
    public static String realisticSpeedText;
    public static int realisticSpeedTextSize, realisticDiveBoxX, realisticDiveBoxY, realisticDiveTextX;
    public static int realisticDiveTextY;
    public static String realisticDiveText;
    public static int realisticDiveTextSize, sonarBoxX, sonarBoxY, sonarTextX, sonarTextY;
    public static String sonarText;
    public static int sonarTextSize, hydrophonesBoxX, hydrophonesBoxY, hydrophonesTextX, hydrophonesTextY;
    public static String hydrophonesText;
    public static int hydrophonesTextSize, radarBoxX, radarBoxY, radarTextX, radarTextY;
    public static String radarText;
    public static int radarTextSize, myRadioBoxX, myRadioBoxY, myRadioTextX, myRadioTextY;
    public static String myRadioText;
    public static int myRadioTextSize, infiniteOxygenBoxX, infiniteOxygenBoxY, infiniteOxygenTextX;
    public static int infiniteOxygenTextY;
    public static String infiniteOxygenText;
    public static int infiniteOxygenTextSize, infiniteBatteryBoxX, infiniteBatteryBoxY, infiniteBatteryTextX;
    public static int infiniteBatteryTextY;
    public static String infiniteBatteryText;
    public static int infiniteBatteryTextSize, invulnerabilityBoxX, invulnerabilityBoxY, invulnerabilityTextX;
    public static int invulnerabilityTextY;
    public static String invulnerabilityText;
    public static int invulnerabilityTextSize, helpTitleX, helpTitleY;
    public static String helpTitle;
    /**
     * Help page: one row per link, each with an icon position, a text position, its text and its
     * size.
     */
    public static int helpTitleSize, webSiteLinkIconX, webSiteLinkIconY, webSiteLinkTextX, webSiteLinkTextY;
    public static String webSiteLinkText;
    public static int webSiteLinkTextSize, demoStoreLinkIconX, demoStoreLinkIconY, demoStoreLinkTextX;
    public static int demoStoreLinkTextY;
    public static String demoStoreLinkText;
    public static int demoStoreLinkTextSize, facebookLinkIconX, facebookLinkIconY, facebookLinkTextX;
    public static int facebookLinkTextY;
    public static String facebookLinkText;
    public static int facebookLinkTextSize, twitterLinkIconX, twitterLinkIconY, twitterLinkTextX;
    public static int twitterLinkTextY;
    public static String twitterLinkText;
    public static int twitterLinkTextSize, youtubeLinkIconX, youtubeLinkIconY, youtubeLinkTextX;
    public static int youtubeLinkTextY;
    public static String youtubeLinkText;
    public static int youtubeLinkTextSize, fullStoreLinkIconX, fullStoreLinkIconY, fullStoreLinkTextX;
    public static int fullStoreLinkTextY;
    public static String fullStoreLinkText;
    /**
     * Game log: a title and the top and bottom bounds of the log area.
     */
    public static int fullStoreLinkTextSize, logTitleX, logTitleY;
    public static String logTitle;
    /**
     * Bottom bar: six buttons and one alternate button.
     */
    public static int logTitleSize, logTop, logBottom, bottomBtn1X, bottomBtn1Y, bottomBtn2X, bottomBtn2Y;
    public static int bottomBtn3X, bottomBtn3Y, bottomBtn4X, bottomBtn4Y, bottomBtn5X, bottomBtn5Y;
    /**
     * Texts the interface shows over the 3D view when the renderer draws nothing, with the
     * periscope lowered or the boat not at the surface.
     */
    public static int bottomBtn6X, bottomBtn6Y, bottomAltBtnX, bottomAltBtnY, periscopeLoweredMsgX;
    public static int periscopeLoweredMsgY;
    public static String periscopeLoweredMsg;
    public static int periscopeLoweredMsgSize, notAtSurfaceMsgX, notAtSurfaceMsgY;
    public static String notAtSurfaceMsg;
    public static int notAtSurfaceMsgSize, notAtSurfaceMsg2X, notAtSurfaceMsg2Y;
    public static String notAtSurfaceMsg2;
    /**
     * Three torpedo buttons, followed by the sizes of the drawn boat, propeller and torpedo
     * figures.
     */
    public static int notAtSurfaceMsg2Size, torpedoBtn1X, torpedoBtn1Y, torpedoBtn2X, torpedoBtn2Y;
    public static int torpedoBtn3X, torpedoBtn3Y, subHullSize, subTowerSize, subDetailSize, subFinSize;
    public static int propellerDivisions, propeller2Divisions, propeller3Divisions, torpedoSize1, torpedoSize2;
    public static int torpedoSize3, torpedoSize4, torpedoSize5, instrumentSize1, instrumentSize2, instrument1X;
    public static int instrument1Y, instrument1Width, instrument1Size, instrument2X, instrument2Y;
    public static int instrument3X, instrument3Y, instrument4X, instrument4Y, instrument5X, instrument5Y;
    /**
     * Instrument and gauge geometry, button circle sizes, marker size and stroke, and the scaled
     * font size.
     */
    public static int instrumentRadius, counterSize, counterBarSize, gaugePanelX, gaugeBarX, gaugeNumberX;
    public static int gaugeFillWidth, gaugeFillHeight, gaugeTextOffsetY, buttonCircleSize;
    public static int buttonCircleLargeSize, buttonCircleMediumSize, markerSize, markerStroke, scaledFontSize;
}
