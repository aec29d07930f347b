/*
 * Draws the whole 2D interface as one custom View and reads its layout (positions, sizes, texts)
 * by name from MainActivity's static fields through reflection. Drawing and touch share one
 * source: buttons() builds the faces of the current screen or open dialog, onDraw paints that
 * list, and tap runs the topmost face that holds the touch, so a face can be tapped exactly when
 * it is drawn. State lives in MainActivity statics (activeScreen, projection, playerBoat,
 * missionInfo) and in this view's dialog, view and editing fields. Every touch ends in invalidate,
 * so the next onDraw rebuilds everything from that state. Saving and loading run on a worker
 * thread and come back to the UI thread through post.
 */
package it.lanvania.U_BoatSimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.IntConsumer;

import unnamed.SaveGameList;

/**
 * Draws the 2D interface from the layout fields of MainActivity and handles its touches: the main
 * menu with its dialogs, and the game screen with the info, control and bottom panels, the map and
 * the speed, course and depth dialogs, the game log, the options and the help links.
 */
public final class InterfaceView extends View {

    // Screens in MainActivity.activeScreen: the menu and its lists, the game and its screens (13 is the 3D view)
    public static final int MENU = 0, GAME = 1, MISSIONS = 2, LOAD = 3, SAVE = 4, TORPEDOES = 5, RADIO = 6, LOG = 7,
            OPTIONS = 8, HELP = 9, SCENE = 13;

    // Faces in reference pixels (the layout gives only their corners) and text sizes it lacks
    public static final int MENU_BUTTON_WIDTH = 290, MENU_BUTTON_HEIGHT = 90;
    /**
     * addButton divides widths by screen.scaleX and heights by screen.scaleY, so a 100-pixel
     * dialog button at a scale of 2 covers 50 pixels.
     */
    public static final int DIALOG_BUTTON_WIDTH = 200, DIALOG_BUTTON_HEIGHT = 100, BUTTON = 95, LOWER_BUTTON_HEIGHT = 45;
    /**
     * TAP_RADIUS works twice: a move farther than this turns a touch into a drag, and a map tap
     * picks the nearest mark only within this distance.
     */
    public static final int LABEL_SIZE = 20, TEXT_SIZE = 30, TITLE_SIZE = 40, TAP_RADIUS = 25, CHECK_BOX = 40, ICON = 60;
    // Buttons beside the tube rows and the EXT reserves, text of the reserve rows
    public static final int ROW_BUTTON_WIDTH = 70, ROW_BUTTON_HEIGHT = 50, ROW_TEXT_SIZE = 25;
    // The periscope reaches the surface from this depth up (m)
    public static final float PERISCOPE_DEPTH = 8.0f;

    /**
     * Colours are ARGB; OFF_COLOR marks a face that is switched off, unchecked or has no action.
     */
    public static final int BUTTON_COLOR = 0xFF0000FF, PANEL_COLOR = 0xFF202830, OFF_COLOR = 0xFF505050;
    // Own boat, then sides 0 allied, 1 enemy, 2 neutral; unknown side
    public static final int[] SIDE_COLORS = {Color.WHITE, Color.GREEN, Color.RED, Color.YELLOW};
    /**
     * Used by sideColor for any side outside 0 to 2.
     */
    public static final int UNKNOWN_COLOR = Color.LTGRAY;

    /**
     * Each name is the prefix of its layout fields (X, Y, Color, Text1, Text2...), which num and
     * field look up.
     */
    public static final String[] MENU_BUTTONS = {"newGameBtn", "newMissionBtn", "loadGameBtn", "saveGameBtn", "exitBtn"};
    /**
     * The order matches infoValues and the layout columns infoCol1 to infoCol9.
     */
    public static final String[] INFO_LABELS = {"SPEED", "COURSE", "DEPTH", "HULL", "BATTERY", "FUEL", "AIR", "DATE",
            "TIME ACC."};
    // Opened by info columns 1 to 3; each option steps one digit of the order (0 = the sign)
    public static final String[] ORDER_DIALOGS = {"speedDlg", "courseDlg", "depthDlg"};
    /**
     * Speed shows sign, tens and units; course and depth show hundreds, tens and units. The course
     * offset on the control panel reuses the course row.
     */
    public static final int[][] DIGIT_PLACES = {{0, 10, 1}, {100, 10, 1}, {100, 10, 1}};
    /**
     * Indexed by the dialog number and appended to the order value in drawDialog.
     */
    public static final String[] UNITS = {" kn", "°", " m"};
    // SAVE GAME AS... and LOAD GAME: their buttons and the rows of the selected file
    public static final String[] SAVE_BUTTONS = {"saveBtn", "overwriteBtn", "saveDeleteBtn", "saveBackBtn"};
    public static final String[] LOAD_BUTTONS = {"loadBtn", "loadDeleteBtn", "loadBackBtn"};
    /**
     * Joined after "save" or "load" to name the layout fields of each row that drawFiles shows.
     */
    public static final String[] FILE_ROWS = {"FileName", "FileDate", "GameDate", "GameType"};
    /**
     * The index decides the action in buttons: 0 saves and leaves for the menu, 1 to 3 choose the
     * map or a 3D mode, 4 opens the log, 5 the options.
     */
    public static final String[] BOTTOM_LABELS = {"MENU", "MAP", "PERISC.", "BRIDGE", "LOG", "OPTIONS"};
    // The check boxes of the options pages 0 to 7 and the flag each switches (MainActivity's, or this view's)
    public static final String[][] OPTION_BOXES = {{"pauseOnDetect", "timeAccOnDetect", "pauseOnTransport", "pauseOnHit"},
            {"showAllRanges", "showMyRanges", "darkMap"}, {"autoReload", "keepTransportNear"},
            {"sounds", "hiResTerrain", "darkInfoPanel"}, {"realisticRanges", "realisticAccuracy", "realisticReload"},
            {"realisticTurning", "realisticSpeed", "realisticDive"}, {"sonar", "hydrophones", "radar", "myRadio"},
            {"infiniteOxygen", "infiniteBattery", "invulnerability"}};
    /**
     * Parallel to OPTION_BOXES by page and position, so a box can switch a flag of a different
     * name; option() finds each flag in MainActivity or in this class.
     */
    public static final String[][] OPTION_FLAGS = {{"pauseOnContact", "resetSpeedOnContact", "verbose", "stopOnCollision"},
            {"showAllRanges", "showMyRanges", "darkMap"}, {"autoUpgrade", "autoAim"},
            {"soundEnabled", "hiResTerrain", "darkInfoPanel"}, {"detailedDetection", "fuzzyContacts", "realisticReload"},
            {"realisticTurning", "boostEnabled", "noInertia"}, {"autoHeadingOn", "scanOn", "nearScanOn", "surfaceScanOn"},
            {"fuelCheck", "infiniteBattery", "invulnerable"}};
    // Help links; only the two store pages have an address: the package of each
    public static final String[] HELP_LINKS = {"webSiteLink", "demoStoreLink", "facebookLink", "twitterLink", "youtubeLink",
            "fullStoreLink"};
    public static final String DEMO_PACKAGE = "it.lanvania.U_BoatSimulatorDemo", FULL_PACKAGE = "it.lanvania.U_BoatSimulator";
    /**
     * The US locale keeps the month as a fixed three-letter English abbreviation whatever the
     * device language.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy MMM dd-HH:mm:ss", Locale.US);

    // Map options (options page 1): ranges of every unit or of the own boat always, a dark map;
    // page 3: the map's terrain at every cell (else every fourth), a black info panel
    public static boolean showAllRanges, showMyRanges, darkMap, hiResTerrain, darkInfoPanel;

    // An open dialog (the prefix of its layout fields) or null; the view on the game screen:
    // 0 map, 1 periscope, 2 bridge
    public String dialog;
    /**
     * Set with the bottom buttons and reset to 0 whenever a game starts or loads.
     */
    public int view;
    // An EXT reserve was tapped submerged: NOT AT SURFACE shows until the next tap
    public boolean notAtSurface;
    // The box of the SAVE screen that takes the typing ("name" or "description", else null) and
    // the file name typed
    public String editing;
    /**
     * Starts empty and is cleared again each time openFiles runs; saveAs ignores an empty name.
     */
    public String fileName = "";

    /**
     * One Paint serves all drawing, so each helper sets style, colour and size before it draws,
     * because earlier calls leave them changed.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    /**
     * Fed touch events only while mapShown, so pinching elsewhere does nothing.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * A cached bitmap of the terrain; drawMap builds it again when terrainOf is not the current
     * ocean map.
     */
    public Bitmap terrain;
    public OceanMap terrainOf;
    /**
     * The pointer position at the last down or applied move; a move is measured from here.
     */
    public float lastX, lastY;
    /**
     * Set once a touch moves past TAP_RADIUS or a second finger lands; while set, lifting the
     * finger does not tap.
     */
    public boolean dragged;

    // A face that a tap runs: colour 0 draws none, a label is centred unless a text position is given
    public record Button(RectF rect, int color, String label, float size, float textX, float textY, Runnable action) {
    }

    // A unit on the map: position, heading, colour and the id of the boat it shows
    public record Mark(double x, double y, float heading, int color, int id) {
    }

    public InterfaceView(Context context) {
        super(context);
        // The app starts at the main menu
        MainActivity.activeScreen = MENU;
        // the boxes of the save screen take the keys
        setFocusableInTouchMode(true);
        // zoom is nautical miles per pixel, so the scale factor is inverted: spreading the fingers
        // by 1.25 multiplies zoom by 0.8 and shows less sea per pixel.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomMap(1.0f / detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    // A layout field of MainActivity by name; null when there is none (as exitBtnText2)
    public static Object field(String name) {
        try {
            // The layout fields are static, hence get(null).
            return MainActivity.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            // A missing name gives null, which callers test with field(...) != null to find the
            // optional parts of a layout.
            return null;
        }
    }

    public static int num(String name) {
        // Unboxing fails with a NullPointerException when no field has this name, so only required
        // layout fields may be read this way.
        return (Integer) field(name);
    }

    // An option's flag, set first when set is given
    public static boolean option(String name, Boolean set) {
        // MainActivity is tried first, then this class; the first class that has the field is both
        // set and read.
        for (Class<?> c : new Class<?>[]{MainActivity.class, InterfaceView.class})
            try {
                if (set != null)
                    c.getField(name).setBoolean(null, set);
                // The value is read back after setting, so the toggle in optionButtons sees the
                // new state.
                return c.getField(name).getBoolean(null);
            } catch (ReflectiveOperationException ignored) {
            }
        // A name in neither class reads as false and sets nothing.
        return false;
    }

    // The log and info font: baseFontSize scaled as the layout scales it, and the log laid out at it
    public static void setFontSize(int base) {
        // Clamped to 20..40: the + button at 40 stays at 40, and 18 becomes 20.
        MainActivity.baseFontSize = Math.max(20, Math.min(40, base));
        // For example, base 30 at a screen scale of 1.5 gives 20 pixels.
        MainActivity.scaledFontSize = Math.round((float) MainActivity.baseFontSize / MainActivity.screen.scale);
        MainActivity.logTextHeight = MainActivity.scaledFontSize;
        MainActivity.logViewPadding = MainActivity.scaledFontSize / 3;
        MainActivity.logViewHeight = MainActivity.logBottom - MainActivity.logTop;
        // The log is laid out again with the new height and padding so that its scroll limit
        // matches.
        MainActivity.messageLog.updateLogLayout();
    }

    // Drags the log by dy pixels, from the newest lines (logScrollLimit) to the first (0)
    public static void scrollLog(float dy) {
        // The same lock drawLog holds, so the offset does not change while entries are drawn.
        synchronized (MainActivity.messageLog) {
            // logScrollLimit is zero or negative. With a limit of -300 and an offset of -290,
            // dragging by -20 gives -310, clamped to -300.
            if (MainActivity.logScrollable)
                MainActivity.logScrollOffset = Math.max(MainActivity.logScrollLimit, Math.min(0, MainActivity.logScrollOffset + Math.round(dy)));
        }
    }

    // A reference size scaled to the screen
    public static float size(int reference) {
        // For example, 25 reference pixels at a scale of 1.25 give 20.
        return reference / MainActivity.screen.scale;
    }

    // Screen position of a map position (nm): projection maps 0..1000 from offset at zoom nm a pixel
    public static float mapX(double x) {
        // Map x runs from -500 to 500 and is shifted to 0..1000. With offsetX 0 and zoom 2, map x
        // 0 lands at 500 / 2 = 250 pixels.
        return (float) ((x + 500.0 - MainActivity.projection.offsetX) / MainActivity.projection.zoom);
    }

    public static float mapY(double y) {
        return (float) ((y + 500.0 - MainActivity.projection.offsetY) / MainActivity.projection.zoom);
    }

    // Scales the map by factor (nm a pixel) around the screen point fx, fy
    public static void zoomMap(float factor, float fx, float fy) {
        MainActivity.ViewTransform p = MainActivity.projection;
        // The clamp works in unscaled units, so the limits of 0.005 and 2 nm a pixel hold on every
        // screen scale.
        float zoom = Math.max(0.005f, Math.min(2.0f, p.zoom * factor / MainActivity.screen.scale)) * MainActivity.screen.scale;
        // The map point under the focus is offset + f * zoom. Growing the offset by f * (old -
        // new) keeps it fixed: with f 100 and zoom 1 going to 0.5, the point is 100 before and 50
        // + 50 = 100 after.
        p.offsetX += fx * (p.zoom - zoom);
        p.offsetY += fy * (p.zoom - zoom);
        p.zoom = zoom;
    }

    // The value with one decimal digit stepped up, 9 wrapping to 0; a digit past the limit goes to 0
    public static int stepDigit(int value, int place, int limit) {
        // Works on the magnitude, so a negative order keeps its sign.
        int a = Math.abs(value);
        // A 9 steps back to 0 without carrying: 129 at place 10 becomes 139, and 199 becomes 109.
        a += (a / place % 10 == 9 ? -9 : 1) * place;
        // For example, a course of 350 stepped at place 10 gives 360, above 359, so its tens digit
        // 6 is removed and the result is 300.
        if (a > limit)
            a -= a / place % 10 * place;
        return value < 0 ? -a : a;
    }

    // The player's order shown by dialog k, its limit on the side of value, and setting it
    public static int order(int k) {
        MainActivity.Boat b = MainActivity.playerBoat;
        // Dialog 0 is speed, 1 course and 2 depth; the same index picks DIGIT_PLACES, UNITS and
        // the now value in drawDialog.
        return k == 0 ? b.orderedSpeed : k == 1 ? b.orderedHeading : b.targetDepth;
    }

    public static int limit(int k, int value) {
        MainActivity.Boat b = MainActivity.playerBoat;
        // Deeper than 1 m counts as submerged here, so the submerged speed limits apply.
        boolean under = b.depth > 1.0f;
        if (k == 0)
            return value < 0 ? -(under ? b.minSubmergedSpeed : b.minSurfaceSpeed) : under ? b.maxSubmergedSpeed : b.maxSurfaceSpeed;
        // The course tops out at 359; depth is capped by the boat type's maxDepth.
        return k == 1 ? 359 : b.spec.maxDepth;
    }

    public static void setOrder(int k, int value) {
        MainActivity.Boat b = MainActivity.playerBoat;
        // The lower bound is -limit(k, -1) and the upper bound limit(k, 1); a depth order of 300
        // with a maxDepth of 220 becomes 220.
        value = Math.max(-limit(k, -1), Math.min(limit(k, 1), value));
        if (k == 0)
            b.orderedSpeed = value;
        else if (k == 1)
            b.orderedHeading = value;
        else
            b.targetDepth = value;
    }

    // Steps digit i of the order of dialog k
    public static void stepOrder(int k, int i) {
        int place = DIGIT_PLACES[k][i], value = order(k);
        // Place 0 flips the sign. Otherwise the step is checked against the limit on the value's
        // own side: a depth of 150 stepped at place 100 with a maxDepth of 220 gives 250, which
        // loses its hundreds and becomes 50.
        setOrder(k, place == 0 ? -value : stepDigit(value, place, limit(k, value)));
    }

    public static String digit(int k, int i) {
        int place = DIGIT_PLACES[k][i], value = order(k);
        // For example, 125 at place 10 shows "2", and the sign column shows "+" for zero too.
        return place == 0 ? value < 0 ? "-" : "+" : String.valueOf(Math.abs(value) / place % 10);
    }

    // Texts of the nine info columns
    public static String[] infoValues() {
        MainActivity.Boat b = MainActivity.playerBoat;
        // The heading is rounded before the modulo so 359.6 shows 000; the last column shows the
        // time factor, or II while paused.
        return new String[]{String.format(Locale.US, "%.1f kn", b.speed), String.format(Locale.US, "%03d°",
                Math.round(b.heading) % 360), Math.round(b.depth) + " m", Math.round(b.hullPercent) + "%",
                Math.round(b.battery) + "%", Math.round(b.fuel) + "%", Math.round(b.air) + "%",
                DATE_FORMAT.format(MainActivity.calendar.getTime()),
                MainActivity.simulationActive ? "x" + MainActivity.timeScale : "II"};
    }

    public static int sideColor(int side) {
        // Side 0 takes index 1 because index 0 is the own boat's colour.
        return side >= 0 && side <= 2 ? SIDE_COLORS[side + 1] : UNKNOWN_COLOR;
    }

    // The units the map shows: the own boat, and the player's contacts or, with showAllUnits, every boat
    public static ArrayList<Mark> marks() {
        ArrayList<Mark> marks = new ArrayList<>();
        MainActivity.Boat player = MainActivity.playerBoat;
        // Iterates over an array taken from the list, and null entries are skipped.
        for (MainActivity.Boat b : MainActivity.boats.toArray(new MainActivity.Boat[0]))
            if (b != null && !b.destroyed && (b == player || MainActivity.showAllUnits))
                marks.add(new Mark(b.posX, b.posY, b.heading, b == player ? SIDE_COLORS[0] : sideColor(b.side), b.id));
        // Contacts are added only when not every boat is shown, so a unit is never marked twice. A
        // contact's mark carries its targetId, which a map tap stores as selectedBoatId.
        if (!MainActivity.showAllUnits)
            for (MainActivity.Contact c : player.contacts.toArray(new MainActivity.Contact[0]))
                if (c != null && !c.lost)
                    marks.add(new Mark(c.posX, c.posY, c.heading, sideColor(c.side), c.targetId));
        return marks;
    }

    // A screen of the running game: the info panel and the bottom buttons stay over each
    public static boolean inGame() {
        int s = MainActivity.activeScreen;
        // MENU, MISSIONS, LOAD and SAVE (0, 2 to 4) are the menu screens; everything else,
        // including the 3D view, keeps the game panels.
        return s == GAME || s >= TORPEDOES && s <= HELP || s == SCENE;
    }

    // The map or the 3D view, with the control panel
    public static boolean controlsShown() {
        return MainActivity.activeScreen == GAME || MainActivity.activeScreen == SCENE;
    }

    public boolean mapShown() {
        // Panning, pinching and tapping marks need the map to be ready and no dialog over it.
        return MainActivity.activeScreen == GAME && view == 0 && dialog == null && MainActivity.mapReady;
    }

    public void addButton(ArrayList<Button> list, int x, int y, int width, int height, int color, String label,
                          Runnable action) {
        // The rectangle keeps its reference size through the screen's scaleX and scaleY.
        list.add(new Button(new RectF(x, y, x + width / MainActivity.screen.scaleX, y + height / MainActivity.screen.scaleY),
                color, label, size(LABEL_SIZE), -1, -1, action));
    }

    // The faces of the screen, or of the open dialog, that taps reach
    public ArrayList<Button> buttons(boolean ofDialog) {
        ArrayList<Button> list = new ArrayList<>();
        // k is the order dialog's number, or -1 for a confirmation dialog or none.
        int k = Arrays.asList(ORDER_DIALOGS).indexOf(dialog);
        // A confirmation dialog has only YES and NO; what they do depends on the dialog and screen
        // in answer.
        if (ofDialog && k < 0) {
            for (int i = 1; i <= 2; i++) {
                boolean yes = i == 1;
                addButton(list, num(dialog + "Button" + i + "X"), num(dialog + "Button" + i + "Y"), DIALOG_BUTTON_WIDTH,
                        DIALOG_BUTTON_HEIGHT, BUTTON_COLOR, yes ? "YES" : "NO", () -> answer(yes));
            }
        } else if (ofDialog) {
            String p = ORDER_DIALOGS[k];
            // The three digit columns split the box halfway between neighbouring option texts,
            // pushed right by 10 reference pixels, so each column is wide enough to tap.
            float[] edges = {num(p + "BoxLeft"), (num(p + "Option1X") + num(p + "Option2X")) / 2.0f + size(10),
                    (num(p + "Option2X") + num(p + "Option3X")) / 2.0f + size(10), num(p + "BoxRight")};
            for (int i = 0; i < 3; i++) {
                int digit = i;
                // Colour 0 makes the column invisible; it only catches taps.
                list.add(new Button(new RectF(edges[i], num(p + "Line1Y1"), edges[i + 1], num(p + "BoxBottom")), 0, null,
                        0, -1, -1, () -> stepOrder(k, digit)));
            }
            if (k == 1)
                for (int i = 0; i < 2; i++) {
                    String mark = i == 0 ? "courseDlgLeftMark" : "courseDlgRightMark";
                    // Each arrow mark is a tap square reaching twice its drawn radius on every
                    // side.
                    float x = num(mark + "X"), y = num(mark + "Y"), r = 2 * MainActivity.courseDlgMarkRadius;
                    // Adding 359 is turning by -1 modulo 360: a course of 0 goes to 359 on the
                    // left mark, and 359 goes to 0 on the right one.
                    int turn = i == 0 ? 359 : 1;
                    list.add(new Button(new RectF(x - r, y - r, x + r, y + r), 0, null, 0, -1, -1,
                            () -> setOrder(1, (order(1) + turn) % 360)));
                }
            if (k == 2)
                for (int i = 1; i <= 2; i++) {
                    boolean up = i == 1;
                    // The face of the current periscope state is lit, the other greyed.
                    addButton(list, num("periscopeBtn" + i + "X"), num("periscopeBtn" + i + "Y"), BUTTON, BUTTON,
                            MainActivity.playerBoat.periscopeUp == up ? BUTTON_COLOR : OFF_COLOR, up ? "UP" : "DOWN",
                            () -> MainActivity.playerBoat.periscopeUp = up);
                }
        } else if (MainActivity.activeScreen == MENU) {
            // While a save or load runs the menu has no faces, so no tap can start a second one.
            if (!MainActivity.savingGame && !MainActivity.loadingGame)
                for (String p : MENU_BUTTONS)
                    addButton(list, num(p + "X"), num(p + "Y"), MENU_BUTTON_WIDTH, MENU_BUTTON_HEIGHT, num(p + "Color"),
                            null, p.equals("newGameBtn") ? this::newGame : p.equals("exitBtn") ? this::exit
                                    : p.equals("loadGameBtn") ? () -> openFiles(LOAD) : p.equals("saveGameBtn") ? () -> openFiles(SAVE)
                                    : p.equals("newMissionBtn") ? this::openMissions : null);
        } else if (MainActivity.activeScreen == SAVE || MainActivity.activeScreen == LOAD) {
            // Both file screens share fileButtons, told apart by activeScreen.
            fileButtons(list);
        } else if (MainActivity.activeScreen == MISSIONS) {
            missionButtons(list);
        } else if (inGame() && MainActivity.mapReady) {
            // Info columns 1 to 3 (speed, course, depth) open their order dialogs when tapped.
            for (int i = 0; i < 3; i++) {
                String p = "infoCol" + (i + 1), opens = ORDER_DIALOGS[i];
                list.add(new Button(new RectF(num(p + "Left"), num(p + "Top"), num(p + "Right"), num(p + "Bottom")), 0,
                        null, 0, -1, -1, () -> dialog = opens));
            }
            for (int i = 0; i < 6; i++) {
                int index = i;
                // over the map and the 3D view where the layout puts them; over the other game screens,
                // whose rows reach down to the bottom panel, in that panel
                addButton(list, num("bottomBtn" + (i + 1) + "X"), controlsShown() ? num("bottomBtn" + (i + 1) + "Y")
                                : MainActivity.bottomPanelTop, BUTTON, BUTTON,
                        BUTTON_COLOR, BOTTOM_LABELS[i], i == 0 ? () -> save(false)
                                : i <= 3 ? () -> {
                                    // MAP the map; PERISC. and BRIDGE the 3D view in their mode
                                    MainActivity.activeScreen = index == 1 ? GAME : SCENE;
                                    // MAP, PERISC. and BRIDGE are indices 1 to 3, so view becomes
                                    // 0, 1 or 2.
                                    view = index - 1;
                                    MainActivity.attackPeriscope = index == 2;
                                    MainActivity.bridgeView = index == 3;
                                    MainActivity.viewChanged = true;
                                } : () -> MainActivity.activeScreen = index == 4 ? LOG : OPTIONS);
            }
            // HELP sits at torpedoBtn3's place, added before the screen's own faces, which are
            // drawn over it and take taps first.
            addButton(list, MainActivity.torpedoBtn3X, MainActivity.torpedoBtn3Y, BUTTON, LOWER_BUTTON_HEIGHT, BUTTON_COLOR,
                    "HELP", () -> MainActivity.activeScreen = HELP);
            if (MainActivity.activeScreen == OPTIONS)
                optionButtons(list);
            if (MainActivity.activeScreen == HELP)
                helpButtons(list);
            addButton(list, MainActivity.torpedoBtn1X, MainActivity.torpedoBtn1Y, BUTTON, LOWER_BUTTON_HEIGHT, BUTTON_COLOR,
                    "TORPEDO", () -> MainActivity.activeScreen = TORPEDOES);
            addButton(list, MainActivity.torpedoBtn2X, MainActivity.torpedoBtn2Y, BUTTON, LOWER_BUTTON_HEIGHT, BUTTON_COLOR,
                    "RADIO", () -> MainActivity.activeScreen = RADIO);
            if (MainActivity.activeScreen == TORPEDOES)
                torpedoButtons(list);
            if (MainActivity.activeScreen == RADIO) {
                addButton(list, MainActivity.radioCallBtnX, MainActivity.radioCallBtnY, BUTTON, BUTTON, BUTTON_COLOR, "CALL",
                        MainActivity::callTransport);
                addButton(list, MainActivity.radioReplaceBtnX, MainActivity.radioReplaceBtnY, BUTTON, BUTTON, BUTTON_COLOR,
                        "REPLACE", MainActivity::replaceTransport);
            }
            // The remaining faces (zoom, centre, run, time and fire) exist only over the map and
            // the 3D view.
            if (!controlsShown())
                return list;
            MainActivity.ViewTransform t = MainActivity.projection;
            MainActivity.Boat player = MainActivity.playerBoat;
            addButton(list, MainActivity.ctrlTopLeftBtnX, MainActivity.ctrlTopLeftBtnY, BUTTON, BUTTON, BUTTON_COLOR,
                    "ZOOM +", () -> zoomMap(0.5f, t.centerX, t.centerY));
            addButton(list, MainActivity.ctrlTopRightBtnX, MainActivity.ctrlTopRightBtnY, BUTTON, BUTTON, BUTTON_COLOR,
                    "ZOOM -", () -> zoomMap(2.0f, t.centerX, t.centerY));
            addButton(list, MainActivity.ctrlBottomLeftBtnX, MainActivity.ctrlBottomLeftBtnY, BUTTON, BUTTON, BUTTON_COLOR,
                    "CENTER", () -> {
                        // CENTER solves mapX(player.posX) = centerX for the offset, putting the
                        // own boat in the middle of the view.
                        t.offsetX = (float) (player.posX + 500.0 - t.centerX * t.zoom);
                        t.offsetY = (float) (player.posY + 500.0 - t.centerY * t.zoom);
                    });
            addButton(list, MainActivity.ctrlBottomRightBtnX, MainActivity.ctrlBottomRightBtnY, BUTTON, BUTTON,
                    BUTTON_COLOR, MainActivity.simulationActive ? "PAUSE" : "RUN",
                    () -> MainActivity.simulationActive = !MainActivity.simulationActive);
            for (int i = 0; i < 2; i++) {
                String p = i == 0 ? "ctrlLowerLeft" : "ctrlLowerRight";
                boolean faster = i == 1;
                // FAST and SLOW take their own text positions. The factor doubles up to 1024 and
                // halves down to 1, so 1024 stays 1024 and 1 stays 1.
                list.add(new Button(new RectF(num(p + "BtnX"), num(p + "BtnY"), num(p + "BtnX") + BUTTON / MainActivity.screen.scaleX,
                        num(p + "BtnY") + LOWER_BUTTON_HEIGHT / MainActivity.screen.scaleY), BUTTON_COLOR, faster ? "FAST" : "SLOW",
                        MainActivity.ctrlLowerTextSize, num(p + "TextX"), num(p + "TextY"),
                        () -> MainActivity.timeScale = faster ? Math.min(1024, MainActivity.timeScale * 2) : Math.max(1, MainActivity.timeScale / 2)));
            }
            // FIRE at the selected ship, else the course offset's three digits, each stepped by a tap
            if (MainActivity.torpedoTarget() != null)
                addButton(list, MainActivity.ctrlCenterBtnX, MainActivity.ctrlCenterBtnY, BUTTON, BUTTON, BUTTON_COLOR, "FIRE", () -> {
                    // Bow tubes 1 to 4 are tried before the stern tube 0, and the first launch
                    // that succeeds ends the loop.
                    for (int tube : new int[]{1, 2, 3, 4, 0})
                        if (MainActivity.launchTorpedo(tube))
                            break;
                });
            else
                for (int i = 0; i < 3; i++) {
                    // The course offset reuses the course places 100, 10 and 1 and is stepped
                    // within 359 like a course.
                    int place = DIGIT_PLACES[1][i];
                    // The offset box is cut into three equal columns, one for each digit.
                    float w = (MainActivity.courseOffsetBoxRight - MainActivity.courseOffsetBoxLeft) / 3.0f, left = MainActivity.courseOffsetBoxLeft + i * w;
                    list.add(new Button(new RectF(left, MainActivity.courseOffsetBoxTop, left + w, MainActivity.courseOffsetBoxBottom), 0,
                            String.valueOf(MainActivity.courseOffset / place % 10), MainActivity.courseOffsetSize, -1, -1,
                            () -> MainActivity.courseOffset = stepDigit(MainActivity.courseOffset, place, 359)));
                }
        }
        return list;
    }

    // A face of the menu's size where the layout puts the one whose fields start with p, with its text
    public void layoutButton(ArrayList<Button> list, String p, Runnable action) {
        float x = num(p + "X"), y = num(p + "Y");
        // The menu face size is scaled like addButton, but the text, its size and position come
        // from the layout fields.
        list.add(new Button(new RectF(x, y, x + MENU_BUTTON_WIDTH / MainActivity.screen.scaleX, y + MENU_BUTTON_HEIGHT
                / MainActivity.screen.scaleY), BUTTON_COLOR, (String) field(p + "Text"), num(p + "TextSize"),
                num(p + "TextX"), num(p + "TextY"), action));
    }

    // A text that taps reach too, from x to its end and from top to bottom
    public void textButton(ArrayList<Button> list, String text, float x, float y, float size, float top, float bottom,
                           Runnable action) {
        paint.setTextSize(size);
        // The tap area spans the text's measured width at its own size, and the caller gives the
        // height.
        list.add(new Button(new RectF(x, top, x + paint.measureText(text), bottom), 0, text, size, x, y, action));
    }

    // OPTIONS: previous and next page, the page's check boxes with their texts, on page 1 the font size
    public void optionButtons(ArrayList<Button> list) {
        addButton(list, MainActivity.optionsPrevBtnX, MainActivity.optionsPrevBtnY, BUTTON, BUTTON, BUTTON_COLOR, "<",
                () -> MainActivity.optionsPage = Math.max(0, MainActivity.optionsPage - 1));
        addButton(list, MainActivity.optionsNextBtnX, MainActivity.optionsNextBtnY, BUTTON, BUTTON, BUTTON_COLOR, ">",
                () -> MainActivity.optionsPage = Math.min(7, MainActivity.optionsPage + 1));
        int page = MainActivity.optionsPage;
        for (int i = 0; i < OPTION_BOXES[page].length; i++) {
            String p = OPTION_BOXES[page][i], flag = OPTION_FLAGS[page][i];
            // The flag is read when the faces are built, so the box's colour and X show its
            // current state.
            boolean on = option(flag, null);
            // The toggle reads the flag again when run, so it always inverts the current value.
            Runnable toggle = () -> option(flag, !option(flag, null));
            addButton(list, num(p + "BoxX"), num(p + "BoxY"), CHECK_BOX, CHECK_BOX, on ? BUTTON_COLOR : OFF_COLOR, on ? "X" : null,
                    toggle);
            // The text reaches the taps at the height of its box, so tapping the words switches
            // the box too.
            textButton(list, (String) field(p + "Text"), num(p + "TextX"), num(p + "TextY"), num(p + "TextSize"), num(p + "BoxY"),
                    num(p + "BoxY") + CHECK_BOX / MainActivity.screen.scaleY, toggle);
        }
        if (page == 1)
            for (int i = 0; i < 2; i++) {
                // The font size steps by 2, and setFontSize holds it within 20 to 40.
                int step = i == 0 ? -2 : 2;
                String p = i == 0 ? "fontSizeLeftBtn" : "fontSizeRightBtn";
                addButton(list, num(p + "X"), num(p + "Y"), BUTTON, LOWER_BUTTON_HEIGHT, BUTTON_COLOR, i == 0 ? "-" : "+",
                        () -> setFontSize(MainActivity.baseFontSize + step));
            }
    }

    // HELP: each link's icon and text; a store link opens the store page of its package
    public void helpButtons(ArrayList<Button> list) {
        for (String p : HELP_LINKS) {
            // Only the two store links get an action; the other icons and texts take a tap and do
            // nothing.
            String app = p.equals("demoStoreLink") ? DEMO_PACKAGE : p.equals("fullStoreLink") ? FULL_PACKAGE : null;
            Runnable open = app == null ? null : () -> getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + app)));
            addButton(list, num(p + "IconX"), num(p + "IconY"), ICON, ICON, BUTTON_COLOR, null, open);
            textButton(list, (String) field(p + "Text"), num(p + "TextX"), num(p + "TextY"), num(p + "TextSize"), num(p + "IconY"),
                    num(p + "IconY") + ICON / MainActivity.screen.scaleY, open);
        }
    }

    // The torpedo screen: a tube's button fires it when loaded or starts its reload when it is empty
    // and a reserve can feed it; an EXT reserve's moves it inboard, at the surface only
    public void torpedoButtons(ArrayList<Button> list) {
        MainActivity.Boat player = MainActivity.playerBoat;
        for (int i = 0; i < 5; i++) {
            int tube = i;
            // A tube is ready at 100 % load. It counts as empty only when it is at 0, no reload is
            // ordered and the matching reserve check (stern for tube 0, bow otherwise) passes.
            boolean ready = player.tubeLoad[i] >= 100.0f, empty = player.tubeLoad[i] == 0.0f && !player.reloadOrdered[i]
                    && (i == 0 ? MainActivity.canReloadStern() : MainActivity.canReloadBow());
            addButton(list, MainActivity.tubeButtonX[i], MainActivity.tubeButtonY[i], ROW_BUTTON_WIDTH, ROW_BUTTON_HEIGHT,
                    ready || empty ? BUTTON_COLOR : OFF_COLOR, ready ? "FIRE" : "LOAD", ready ? () -> MainActivity.launchTorpedo(tube)
                            : empty ? () -> player.reloadOrdered[tube] = true : null);
        }
        for (int i = 0; i < 2; i++) {
            int slot = 7 * i;
            // Reserve slots 0 and 7 are the two EXT rows; MOVE is active only while the slot is
            // loaded and its state is 0.
            boolean full = player.reserveLoaded[slot] && player.reserveStates[slot] == 0;
            addButton(list, MainActivity.externalReserveX[i], MainActivity.externalReserveY[i], ROW_BUTTON_WIDTH, ROW_BUTTON_HEIGHT,
                    full ? BUTTON_COLOR : OFF_COLOR, "MOVE", full ? () -> {
                        // The assignment inside the test sets notAtSurface whenever the boat is
                        // below the surface; only at the surface does the state become -1.
                        if (!(notAtSurface = player.depth > 0.0f))
                            player.reserveStates[slot] = -1;
                    } : null);
        }
    }

    // NEW GAME: the WARNING dialog when an internal save exists, else the terrain question
    public void newGame() {
        // A saved game in the internal directory asks for confirmation first, since the new game
        // deletes it.
        dialog = new File(MainActivity.saveStorage.savedGameDir, "SavedGame.dat").exists() ? "newGameDlg" : "terrainDlg";
    }

    public void answer(boolean yes) {
        // On the file screens every dialog is a file dialog, so fileAnswer takes them all.
        if (MainActivity.activeScreen == SAVE || MainActivity.activeScreen == LOAD) {
            fileAnswer(yes);
            return;
        }
        // Both startMissionDlg and deleteMissionDlg end in MissionDlg.
        if (dialog.endsWith("MissionDlg")) {
            missionAnswer(yes);
            return;
        }
        if (dialog.equals("newGameDlg")) {
            // YES to the warning goes on to the terrain question; NO closes it and leaves the menu
            // as it was.
            dialog = yes ? "terrainDlg" : null;
            return;
        }
        // The only dialog left is the terrain question: either answer starts a game, deletes the
        // internal save and passes the answer to startNewGame.
        dialog = null;
        view = 0;
        MainActivity.activeScreen = GAME;
        MainActivity.deleteSavedGame();
        MainActivity.startNewGame(yes);
    }

    // The lists of LOAD GAME (the internal saved game first) and SAVE GAME AS... ([NOW] first)
    public void openFiles(int screen) {
        // The flag tells loadSaves whether the list is for loading or saving.
        MainActivity.missionInfo.loadSaves(screen == LOAD);
        fileName = "";
        editing = null;
        MainActivity.activeScreen = screen;
    }

    // The selected entry is a file of saveDir (not [NOW], the internal saved game or its place)
    public static boolean fileSelected() {
        SaveGameList files = MainActivity.missionInfo;
        // An empty name or the internal saved game cannot be overwritten or deleted from these
        // screens.
        return !files.getSaveName().isEmpty() && !files.currentEntry.isSavedGame;
    }

    public void fileButtons(ArrayList<Button> list) {
        boolean save = MainActivity.activeScreen == SAVE;
        SaveGameList files = MainActivity.missionInfo;
        for (String p : save ? SAVE_BUTTONS : LOAD_BUTTONS) {
            // BACK goes to the menu, DELETE and OVERWRITE ask only when a file is selected, LOAD
            // asks when the entry has a name, and SAVE writes the typed name.
            Runnable action = p.endsWith("BackBtn") ? () -> MainActivity.activeScreen = MENU
                    : p.endsWith("DeleteBtn") ? () -> dialog = fileSelected() ? "deleteGameDlg" : null
                    : p.equals("overwriteBtn") ? () -> dialog = fileSelected() ? "overwriteDlg" : null
                    : p.equals("loadBtn") ? () -> dialog = files.getSaveName().isEmpty() ? null : "loadDlg"
                    : () -> saveAs(fileName);
            layoutButton(list, p, action);
        }
        // the entries listed ([NOW] by its date), a tap on one selects it; on SAVE the name and description boxes take the typing
        String[] names = new String[files.saveCount];
        for (int i = 0; i < names.length; i++)
            names[i] = files.saveEntries.get(i).name.isEmpty() ? files.saveEntries.get(i).dateText : files.saveEntries.get(i).name;
        // Choosing an entry also ends any typing in progress.
        listButtons(list, save ? "save" : "load", names, files.saveIndex, index -> {
            files.saveIndex = index;
            editing = null;
        });
        for (int i = 0; save && i < 2; i++) {
            String box = i == 0 ? "saveFileNameBox" : "saveDescBox", edits = i == 0 ? "name" : "description";
            list.add(new Button(new RectF(num(box + "Left"), num(box + "Top"), num(box + "Right"), num(box + "Bottom")), 0, null,
                    0, -1, -1, () -> edit(edits)));
        }
    }

    // The box takes the keys, and the soft keyboard shows
    public void edit(String box) {
        editing = box;
        // Focus sends the keys to onKeyDown, and showSoftInput brings up the keyboard.
        requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method this view edits text only while a box takes the typing.
        return editing != null;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) {
        // An input connection that is not a full editor passes the typed text on as key events,
        // which onKeyDown handles.
        return new BaseInputConnection(this, false);
    }

    // A key typed into the edited box: a character, DEL the last one, ENTER ends the typing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys pass to the View when no box is being edited or the screen is not SAVE.
        if (editing == null || MainActivity.activeScreen != SAVE)
            return super.onKeyDown(keyCode, event);
        SaveGameList files = MainActivity.missionInfo;
        // The name box edits fileName; the description box edits the text of the selected entry.
        String text = editing.equals("name") ? fileName : files.saveEntries.get(files.saveIndex).text;
        // getUnicodeChar gives 0 for keys that produce no character, so those add nothing.
        int c = event.getUnicodeChar();
        if (keyCode == KeyEvent.KEYCODE_ENTER)
            editing = null;
        else if (keyCode == KeyEvent.KEYCODE_DEL)
            text = text.substring(0, Math.max(0, text.length() - 1));
        else if (c != 0)
            text += (char) c;
        // After ENTER, editing is null and fileName is kept as it was; only the description box
        // goes through setText.
        if (editing == null || editing.equals("name"))
            fileName = editing == null ? fileName : text;
        else
            files.setText(text);
        invalidate();
        return true;
    }

    // SAVE and OVERWRITE write name.dat and name.trn
    public void saveAs(String name) {
        // An empty name writes nothing and leaves the screen as it is.
        if (name.isEmpty())
            return;
        // The base name is set before save, which writes the files under it.
        MainActivity.saveStorage.baseName = name;
        save(true);
    }

    /**
     * Writes the game, named or (MENU, leaving the game) as the internal saved game that LOAD GAME
     * lists first and brings back; SAVING GAME ... shows on the menu meanwhile.
     */
    public void save(boolean named) {
        // The menu shows first, so drawMainMenu displays the saving message while the thread runs.
        MainActivity.activeScreen = MENU;
        MainActivity.savingGame = true;
        // The save runs off the UI thread; post brings the flag reset and the redraw back to it.
        new Thread(() -> {
            MainActivity.saveGame(named);
            post(() -> {
                MainActivity.savingGame = false;
                invalidate();
            });
        }).start();
    }

    // LOAD restores the selected game, then the game screen; LOADING GAME ... shows on the menu meanwhile
    public void load(SaveGameList.SaveEntry entry) {
        MainActivity.saveStorage.baseName = entry.name;
        MainActivity.activeScreen = MENU;
        MainActivity.loadingGame = true;
        new Thread(() -> {
            // Loads the named files for a listed entry, or the internal game when the entry is the
            // saved game.
            boolean loaded = MainActivity.loadGame(!entry.isSavedGame);
            post(() -> {
                // A failed load stays on the menu with the loading message gone.
                if (loaded) {
                    view = 0;
                    MainActivity.activeScreen = GAME;
                }
                MainActivity.loadingGame = false;
                invalidate();
            });
        }).start();
    }

    public void fileAnswer(boolean yes) {
        // The dialog is read and then cleared, so NO only closes it.
        String asked = dialog;
        dialog = null;
        SaveGameList files = MainActivity.missionInfo;
        if (!yes)
            return;
        if (asked.equals("overwriteDlg"))
            saveAs(files.getSaveName());
        else if (asked.equals("loadDlg"))
            load(files.saveEntries.get(files.saveIndex));
        else {
            // The third case is the delete dialog: the selected file is removed and the list is
            // read again for the same screen.
            MainActivity.saveStorage.baseName = files.getSaveName();
            MainActivity.saveStorage.deleteSaveFiles();
            files.loadSaves(MainActivity.activeScreen == LOAD);
        }
    }


    // NEW MISSION: the mission files listed, the newest first
    public void openMissions() {
        MainActivity.missionInfo.loadMissions();
        MainActivity.activeScreen = MISSIONS;
    }

    // START, DELETE and BACK as the layout places them, previous and next in the free column
    // between, and the names of the mission files (as many as the boxes' height holds), the
    // selected one marked
    public void missionButtons(ArrayList<Button> list) {
        SaveGameList info = MainActivity.missionInfo;
        int n = info.missionCount;
        String[] faces = {"startBtn", "missionDeleteBtn", "missionBackBtn"};
        // With no missions, START and DELETE have no action.
        Runnable[] actions = {n > 0 ? () -> dialog = "startMissionDlg" : null, n > 0 ? () -> dialog = "deleteMissionDlg" : null,
                () -> MainActivity.activeScreen = MENU};
        for (int i = 0; i < 3; i++)
            layoutButton(list, faces[i], actions[i]);
        for (int i = 0; i < 2; i++) {
            // Stepping by n - 1 is one back modulo n: with 5 missions, index 0 goes to 4.
            int step = i == 0 ? n - 1 : 1;
            // PREVIOUS and NEXT each take half of a menu button's width less 5, side by side from
            // overwriteBtn's place.
            addButton(list, MainActivity.overwriteBtnX + Math.round(i * (MENU_BUTTON_WIDTH / 2 + 5) / MainActivity.screen.scaleX),
                    MainActivity.overwriteBtnY, MENU_BUTTON_WIDTH / 2 - 5, MENU_BUTTON_HEIGHT, BUTTON_COLOR,
                    i == 0 ? "PREVIOUS" : "NEXT", n > 0 ? () -> info.missionIndex = (info.missionIndex + step) % n : null);
        }
        String[] names = new String[n];
        for (int i = 0; i < n; i++)
            names[i] = info.missionEntries.get(i).name;
        listButtons(list, "mission", names, info.missionIndex, index -> info.missionIndex = index);
    }

    // The names of a screen's list right of its boxes (fields starting with p), as many as the boxes'
    // height holds from the one that shows the selected one, which is marked; a tap on a name selects it
    public void listButtons(ArrayList<Button> list, String p, String[] names, int selected, IntConsumer select) {
        // The row pitch is the gap between the name and date box tops. With top 100, pitch 50 and
        // the description box ending at 400, six rows fit; selecting entry 8 lists entries 3 to 8.
        int top = num(p + "FileNameBoxTop"), pitch = num(p + "FileDateBoxTop") - top;
        int rows = (num(p + "DescBoxBottom") - top) / pitch, first = Math.max(0, selected - rows + 1);
        float left = num(p + "FileNameBoxRight") + size(25);
        for (int i = first; i < Math.min(names.length, first + rows); i++) {
            int index = i, y = top + (i - first) * pitch;
            // Each row runs from the boxes' right edge to 25 pixels short of the screen edge, with
            // its text placed as in the name box.
            list.add(new Button(new RectF(left, y, getWidth() - size(25), y + num(p + "FileNameBoxBottom") - top),
                    i == selected ? BUTTON_COLOR : 0, names[i], num(p + "FileNameSize"),
                    left + num(p + "FileNameX") - num(p + "FileNameBoxLeft"), y + num(p + "FileNameY") - top,
                    () -> select.accept(index)));
        }
    }

    // YES to START: the mission's game (an error in its file keeps the list); YES to DELETE: the
    // file removed and the list read again
    public void missionAnswer(boolean yes) {
        String asked = dialog;
        dialog = null;
        // The mission's name becomes baseName before deleteTextFile, which removes its file.
        if (yes && asked.equals("deleteMissionDlg")) {
            MainActivity.saveStorage.baseName = MainActivity.missionInfo.getMissionName();
            MainActivity.saveStorage.deleteTextFile();
            MainActivity.missionInfo.loadMissions();
        } else if (yes && MainActivity.startMission()) {
            view = 0;
            MainActivity.activeScreen = GAME;
        }
    }

    public void exit() {
        ((Activity) getContext()).finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scale events come first, so a pinch is handled even if its moves would also pan.
        if (mapShown())
            scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                dragged = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger marks the touch as dragged, so ending a pinch never taps.
                dragged = true;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean log = MainActivity.activeScreen == LOG && dialog == null;
                // Only one-finger moves pan or scroll, and only after leaving TAP_RADIUS or once a
                // drag has begun.
                if ((mapShown() || log) && event.getPointerCount() == 1 && (dragged || Math.hypot(x - lastX, y - lastY) > size(TAP_RADIUS))) {
                    dragged = true;
                    if (log)
                        scrollLog(y - lastY);
                    else {
                        // The offset moves against the finger, scaled by zoom, so the map follows
                        // the finger.
                        MainActivity.projection.offsetX -= (x - lastX) * MainActivity.projection.zoom;
                        MainActivity.projection.offsetY -= (y - lastY) * MainActivity.projection.zoom;
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a touch that never became a drag counts as a tap.
                if (!dragged)
                    tap(x, y);
                break;
        }
        // Every touch event redraws, so any state changed above shows at once.
        invalidate();
        return true;
    }

    public void tap(float x, float y) {
        // Any tap hides the NOT AT SURFACE notice; MOVE may set it again.
        notAtSurface = false;
        // the face drawn last (on top) takes the tap
        ArrayList<Button> faces = buttons(dialog != null);
        // Faces are checked from the end of the list, the one drawn last first, so a face over
        // another takes the tap.
        for (int i = faces.size() - 1; i >= 0; i--)
            if (faces.get(i).rect.contains(x, y)) {
                if (faces.get(i).action != null)
                    faces.get(i).action.run();
                // A face without an action still takes the tap, so nothing below it reacts.
                return;
            }
        // A selection dialog closes on a tap beside it and its periscope panel
        int k = Arrays.asList(ORDER_DIALOGS).indexOf(dialog);
        // An order dialog closes on a tap outside its frame; for depth, the periscope panel beside
        // it counts as inside.
        if (k >= 0 && !new RectF(num(dialog + "Left"), num(dialog + "Top"), num(dialog + "Right"), num(dialog + "Bottom")).contains(x, y)
                && !(k == 2 && new RectF(MainActivity.periscopePanelLeft, MainActivity.periscopePanelTop,
                MainActivity.periscopePanelRight, MainActivity.periscopePanelBottom).contains(x, y)))
            dialog = null;
        else if (mapShown()) {
            // A map tap first clears the selection and then picks the nearest mark within
            // TAP_RADIUS; a tap on empty sea leaves nothing selected.
            MainActivity.selectedBoatId = -1;
            float nearest = size(TAP_RADIUS);
            for (Mark m : marks()) {
                float d = (float) Math.hypot(mapX(m.x) - x, mapY(m.y) - y);
                if (d < nearest) {
                    nearest = d;
                    MainActivity.selectedBoatId = m.id;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the 3D view shows through between the panels
        if (MainActivity.activeScreen != SCENE)
            canvas.drawColor(0xFF0A2A4A);
        if (inGame())
            drawGame(canvas);
        if (MainActivity.activeScreen == LOG)
            drawLog(canvas);
        if (MainActivity.activeScreen == OPTIONS)
            drawOptions(canvas);
        if (MainActivity.activeScreen == HELP)
            text(canvas, MainActivity.helpTitle, MainActivity.helpTitleX, MainActivity.helpTitleY, MainActivity.helpTitleSize);
        if (MainActivity.activeScreen == TORPEDOES)
            drawTorpedoes(canvas);
        if (MainActivity.activeScreen == RADIO)
            drawRadio(canvas);
        // Faces come after the screen's content, the menu texts over the faces, and the open
        // dialog with its own faces last, on top.
        for (Button b : buttons(false))
            drawButton(canvas, b);
        if (MainActivity.activeScreen == MENU)
            drawMainMenu(canvas);
        if (MainActivity.activeScreen == SAVE || MainActivity.activeScreen == LOAD)
            drawFiles(canvas);
        if (MainActivity.activeScreen == MISSIONS)
            drawMissions(canvas);
        if (dialog != null) {
            drawDialog(canvas);
            for (Button b : buttons(true))
                drawButton(canvas, b);
        }
    }

    public void drawMainMenu(Canvas canvas) {
        // While saving or loading, the matching message replaces the menu texts.
        if (MainActivity.savingGame || MainActivity.loadingGame) {
            String p = MainActivity.savingGame ? "savingMsg" : "loadingMsg";
            text(canvas, (String) field(p + "Text"), num(p + "X"), num(p + "Y"), num(p + "TextSize"));
            return;
        }
        // Each menu button has up to two text lines, and a missing Text2 field means a single
        // line.
        for (String p : MENU_BUTTONS)
            for (int i = 1; i <= 2; i++)
                if (field(p + "Text" + i) != null)
                    text(canvas, (String) field(p + "Text" + i), num(p + "Text" + i + "X"), num(p + "Text" + i + "Y"),
                            num(p + "TextSize"));
    }

    // The selected file of SAVE GAME AS... or LOAD GAME: number, name, dates, type and description
    public void drawFiles(Canvas canvas) {
        boolean save = MainActivity.activeScreen == SAVE;
        String p = save ? "save" : "load";
        SaveGameList files = MainActivity.missionInfo;
        text(canvas, (String) field(p + "Title"), num(p + "TitleX"), num(p + "TitleY"), num(p + "TitleSize"));
        // an internal saved game that can't be read leaves an empty list
        if (files.saveCount == 0)
            return;
        SaveGameList.SaveEntry entry = files.saveEntries.get(files.saveIndex);
        text(canvas, (String) field(p + "FileNumLabel"), num(p + "FileNumLabelX"), num(p + "FileNumLabelY"), num(p + "FileNumLabelSize"));
        text(canvas, (files.saveIndex + 1) + "/" + files.saveCount, num(p + "FileNumX"), num(p + "FileNumY"), num(p + "FileNumSize"));
        // On SAVE, the first entry or a box being edited shows the typed name instead of the
        // stored one.
        String name = save && (files.saveIndex == 0 || editing != null) ? fileName : files.getSaveName();
        // An underscore after the name acts as the cursor while the name box takes the typing.
        String[] values = {editing != null && editing.equals("name") ? name + "_" : name, entry.dateText,
                files.getGameDateText(), files.getMissionActive() ? "MISSION" : "FREE GAME"};
        for (int i = 0; i < FILE_ROWS.length; i++)
            row(canvas, p + FILE_ROWS[i], values[i]);
        row(canvas, p + "Desc", null);
        canvas.drawLine(num(p + "SeparatorX1"), num(p + "SeparatorY1"), num(p + "SeparatorX2"), num(p + "SeparatorY2"), paint);
        if (!save)
            canvas.drawLine(MainActivity.loadDividerX1, MainActivity.loadDividerY1, MainActivity.loadDividerX2, MainActivity.loadDividerY2, paint);
        paint.setTextSize(num(p + "DescSize"));
        // wrapText breaks the description at the paint's current text size, so the size is set
        // just before.
        files.wrapText(paint);
        // the lines that fit in the box
        for (int i = 0; i < 10 && num(p + "DescY") + i * num(p + "DescSize") < num(p + "DescBoxBottom"); i++)
            text(canvas, files.getLine(i), num(p + "DescX"),
                    num(p + "DescY") + i * num(p + "DescSize"), num(p + "DescSize"));
    }

    // START NEW MISSION : the selected file's name, file date, game date and description
    public void drawMissions(Canvas canvas) {
        SaveGameList info = MainActivity.missionInfo;
        // With no missions, an empty MissionEntry keeps the rows drawable.
        SaveGameList.MissionEntry m = info.missionIndex < info.missionCount ? info.missionEntries.get(info.missionIndex)
                : info.new MissionEntry();
        text(canvas, MainActivity.missionTitle, MainActivity.missionTitleX, MainActivity.missionTitleY, MainActivity.missionTitleSize);
        text(canvas, MainActivity.missionFileNumLabel, MainActivity.missionFileNumLabelX, MainActivity.missionFileNumLabelY,
                MainActivity.missionFileNumLabelSize);
        // The min keeps the count at 0/0 when there are no missions.
        text(canvas, Math.min(info.missionIndex + 1, info.missionCount) + "/" + info.missionCount, MainActivity.missionFileNumX,
                MainActivity.missionFileNumY, MainActivity.missionFileNumSize);
        String[] rows = {"missionFileName", "missionFileDate", "missionGameDate", "missionDesc"};
        String[] values = {m.name, m.dateText, info.formatTime(m.gameDate), null};
        for (int i = 0; i < 4; i++)
            row(canvas, rows[i], values[i]);
        canvas.drawLine(MainActivity.missionSeparatorX1, MainActivity.missionSeparatorY1, MainActivity.missionSeparatorX2,
                MainActivity.missionSeparatorY2, paint);
        paint.setTextSize(MainActivity.missionDescSize);
        info.wrapText(paint);
        // Lines are spaced 4/3 of the text size apart, up to ten, stopping at the first empty one.
        for (int j = 0; j < 10 && m.lines[j] != null; j++)
            if (MainActivity.missionDescY + j * MainActivity.missionDescSize * 4 / 3 < MainActivity.missionDescBoxBottom)
                text(canvas, m.lines[j], MainActivity.missionDescX, MainActivity.missionDescY + j * MainActivity.missionDescSize * 4 / 3,
                        MainActivity.missionDescSize);
    }

    // A row whose fields start with r: its label, its box and the value in it (none when null)
    public void row(Canvas canvas, String r, String value) {
        // Each row's label, box and value come from layout fields that start with its prefix r.
        text(canvas, (String) field(r + "Label"), num(r + "LabelX"), num(r + "LabelY"), num(r + "LabelSize"));
        rect(canvas, Color.WHITE, false, num(r + "BoxLeft"), num(r + "BoxTop"), num(r + "BoxRight"), num(r + "BoxBottom"));
        if (value != null)
            text(canvas, value, num(r + "X"), num(r + "Y"), num(r + "Size"));
    }

    public void drawGame(Canvas canvas) {
        MainActivity.Boat player = MainActivity.playerBoat;
        if (MainActivity.activeScreen == GAME && view == 0 && MainActivity.mapReady)
            drawMap(canvas);
        // The periscope view needs the periscope up at 8 m or shallower, and the bridge needs the
        // boat at the surface; otherwise a notice covers the view.
        String overlay = !controlsShown() ? null : view == 1 && !(player.periscopeUp && player.depth <= PERISCOPE_DEPTH) ? "periscopeLoweredMsg"
                : view == 2 && player.depth > 0.0f ? "notAtSurfaceMsg" : null;
        if (overlay != null)
            text(canvas, (String) field(overlay), num(overlay + "X"), num(overlay + "Y"), num(overlay + "Size"));

        // The panels are drawn after the map, so they cover its edges.
        rect(canvas, darkInfoPanel ? Color.BLACK : PANEL_COLOR, true, 0, 0, getWidth(), MainActivity.topPanelHeight);
        rect(canvas, PANEL_COLOR, true, 0, MainActivity.bottomPanelTop, getWidth(), getHeight());
        if (controlsShown()) {
            panel(canvas, MainActivity.ctrlPanelLeft, MainActivity.ctrlPanelTop, MainActivity.ctrlPanelRight, MainActivity.ctrlPanelBottom);
            canvas.drawLine(MainActivity.ctrlPanelLeft, MainActivity.ctrlPanelDividerY, MainActivity.ctrlPanelRight,
                    MainActivity.ctrlPanelDividerY, paint);
            if (MainActivity.torpedoTarget() == null) {
                text(canvas, MainActivity.courseOffsetLabel, MainActivity.courseOffsetLabelX, MainActivity.courseOffsetLabelY,
                        MainActivity.courseOffsetLabelSize);
                rect(canvas, Color.WHITE, false, MainActivity.courseOffsetBoxLeft, MainActivity.courseOffsetBoxTop,
                        MainActivity.courseOffsetBoxRight, MainActivity.courseOffsetBoxBottom);
            }
        }
        String[] values = infoValues();
        for (int i = 1; i <= 9; i++) {
            String p = "infoCol" + i;
            rect(canvas, Color.WHITE, false, num(p + "Left"), num(p + "Top"), num(p + "Right"), num(p + "Bottom"));
            text(canvas, INFO_LABELS[i - 1], num(p + "LabelX"), num(p + "LabelY"), size(LABEL_SIZE));
            text(canvas, values[i - 1], num(p + "ValueX"), num(p + "ValueY"), MainActivity.scaledFontSize);
        }
        // Until the map is ready, a wait dialog shows its progress, and postInvalidateDelayed
        // keeps redrawing it every 100 ms.
        if (!MainActivity.mapReady) {
            drawFrame(canvas, "waitDlg");
            text(canvas, MainActivity.waitDlgText, MainActivity.waitDlgTextX, MainActivity.waitDlgTextY, MainActivity.waitDlgTextSize);
            // The bar fills its share of the box, with progress capped at 100 so it never runs
            // past the frame.
            rect(canvas, BUTTON_COLOR, true, MainActivity.waitDlgBarLeft, MainActivity.waitDlgBarTop, MainActivity.waitDlgBarLeft
                    + (MainActivity.waitDlgBarRight - MainActivity.waitDlgBarLeft) * Math.min(100.0f, MainActivity.mapProgress)
                    / 100.0f, MainActivity.waitDlgBarBottom);
            rect(canvas, Color.WHITE, false, MainActivity.waitDlgBarLeft, MainActivity.waitDlgBarTop, MainActivity.waitDlgBarRight,
                    MainActivity.waitDlgBarBottom);
            postInvalidateDelayed(100);
        }
    }

    // Tubes R and 1 to 4 with their load, the reserves with their torpedo (its level while it moves)
    public void drawTorpedoes(Canvas canvas) {
        MainActivity.Boat player = MainActivity.playerBoat;
        panel(canvas, MainActivity.leftPanelLeft, MainActivity.leftPanelTop, MainActivity.leftPanelRight, MainActivity.leftPanelBottom);
        canvas.drawLine(MainActivity.leftPanelLeft, MainActivity.leftPanelDividerY, MainActivity.leftPanelRight, MainActivity.leftPanelDividerY, paint);
        panel(canvas, MainActivity.rightPanelLeft, MainActivity.rightPanelTop, MainActivity.rightPanelRight, MainActivity.rightPanelBottom);
        canvas.drawLine(MainActivity.rightPanelLeft, MainActivity.rightPanelHeaderY, MainActivity.rightPanelRight, MainActivity.rightPanelHeaderY, paint);
        panel(canvas, MainActivity.rightLowerPanelLeft, MainActivity.rightLowerPanelTop, MainActivity.rightLowerPanelRight,
                MainActivity.rightLowerPanelBottom);
        for (int i = 0; i < 5; i++) {
            float p = player.tubeLoad[i], left = MainActivity.tubeRowLeft[i];
            rect(canvas, BUTTON_COLOR, true, left, MainActivity.tubeRowTop[i], left + (MainActivity.tubeRowRight[i] - left) * p / 100.0f,
                    MainActivity.tubeRowBottom[i]);
            rect(canvas, Color.WHITE, false, left, MainActivity.tubeRowTop[i], MainActivity.tubeRowRight[i], MainActivity.tubeRowBottom[i]);
            text(canvas, MainActivity.tubeNames[i], MainActivity.tubeLabelX[i], MainActivity.tubeLabelY[i], size(TEXT_SIZE));
            // A tube shows READY at full load, its percent while loading or ordered, and EMPTY
            // otherwise.
            text(canvas, p >= 100.0f ? "READY" : p > 0.0f || player.reloadOrdered[i] ? Math.round(p) + "%" : "EMPTY",
                    MainActivity.tubeValueX[i], MainActivity.tubeValueY[i], size(TEXT_SIZE));
        }
        for (int j = 0; j < 9; j++) {
            float left = MainActivity.reserveRowLeft[j];
            rect(canvas, BUTTON_COLOR, true, left, MainActivity.reserveRowTop[j], left + (MainActivity.reserveRowRight[j] - left)
                    * player.reserveLevels[j] / 100.0f, MainActivity.reserveRowBottom[j]);
            rect(canvas, Color.WHITE, false, left, MainActivity.reserveRowTop[j], MainActivity.reserveRowRight[j], MainActivity.reserveRowBottom[j]);
            text(canvas, MainActivity.reserveNames[j], MainActivity.reserveLabelX[j], MainActivity.reserveLabelY[j], size(ROW_TEXT_SIZE));
            // A moving reserve shows its level in percent; a still one shows 1 when it holds a
            // torpedo and 0 when empty.
            text(canvas, player.reserveStates[j] != 0 ? Math.round(player.reserveLevels[j]) + "%" : player.reserveLoaded[j] ? "1" : "0",
                    MainActivity.reserveValueX[j], MainActivity.reserveValueY[j], size(ROW_TEXT_SIZE));
        }
        if (notAtSurface)
            text(canvas, MainActivity.notAtSurfaceMsg2, MainActivity.notAtSurfaceMsg2X, MainActivity.notAtSurfaceMsg2Y, MainActivity.notAtSurfaceMsg2Size);
    }

    // The transport's call and replace rows and its status (transportState 1 to 5)
    public void drawRadio(Canvas canvas) {
        for (String p : new String[]{"radioTitle", "radioCallLabel", "radioStatusLabel", "radioReplaceLabel"})
            text(canvas, (String) field(p), num(p + "X"), num(p + "Y"), num(p + "Size"));
        // transportState 1 to 5 picks the status text at index state - 1.
        text(canvas, new String[]{MainActivity.radioStatusUnknown, MainActivity.radioStatusIdle, MainActivity.radioStatusIncoming,
                        MainActivity.radioStatusWaiting, MainActivity.radioStatusLinked}[MainActivity.transportState - 1],
                MainActivity.radioStatusX, MainActivity.radioStatusY, MainActivity.radioStatusSize);
    }

    public void drawMap(Canvas canvas) {
        MainActivity.ViewTransform t = MainActivity.projection;
        OceanMap ocean = MainActivity.ocean;
        // every cell of the 1001 x 1001 map with HiRes terrain, else every fourth
        int step = hiResTerrain ? 1 : 4, n = 1000 / step + 1;
        // The bitmap is rebuilt for a new map, a changed one or a changed resolution. The first
        // test already holds while terrainOf is null, so terrain is not read before it exists.
        if (ocean != terrainOf || ocean.dirty || terrain.getWidth() != n) {
            int[] palette = new int[256], pixels = new int[n * n];
            // The palette is indexed by the height byte, with h & 0xFF putting -128..-1 at
            // 128..255. Heights of 0 and up are land colours, lower ones blues: h = -100 gives
            // rgb(0, 50, 110).
            for (int h = -128; h < 128; h++)
                palette[h & 0xFF] = h >= 0 ? Color.rgb(70 + h, 120 + h / 2, 50) : Color.rgb(0, 50 + 120 * (100 + h) / 100, 110 + 120 * (100 + h) / 100);
            for (int cell = 0; cell < pixels.length; cell++)
                pixels[cell] = palette[ocean.heightmap.get((cell / n * 1001 + cell % n) * step) & 0xFF];
            terrain = Bitmap.createBitmap(pixels, n, n, Bitmap.Config.ARGB_8888);
            terrainOf = ocean;
            ocean.dirty = false;
        }
        // One bitmap pixel covers step cells, so it is scaled by step / zoom. The offset shift is
        // in bitmap pixels, and its -0.5 moves each cell's centre onto its map position.
        matrix.setScale(step / t.zoom, step / t.zoom);
        matrix.preTranslate((-0.5f - t.offsetX) / step, (-0.5f - t.offsetY) / step);
        canvas.drawBitmap(terrain, matrix, null);
        if (darkMap || MainActivity.isNight)
            canvas.drawColor(0x99000000);
        // The border lies half a cell outside the ±500 limit, around the outer cells.
        rect(canvas, Color.WHITE, false, mapX(-500.5), mapY(-500.5), mapX(500.5), mapY(500.5));

        if (MainActivity.showRoutes)
            for (MainActivity.Route route : new MainActivity.Route[]{MainActivity.firstRoute, MainActivity.secondRoute, MainActivity.thirdRoute})
                for (int i = 1; route.visible && i < route.points.size(); i++) {
                    MainActivity.RoutePoint a = route.points.get(i - 1), b = route.points.get(i);
                    canvas.drawLine(mapX(a.x), mapY(a.y), mapX(b.x), mapY(b.y), paint);
                }
        for (ContactTracker convoy : MainActivity.convoys.toArray(new ContactTracker[0]))
            if (convoy != null && (MainActivity.showAllUnits || convoy.side == 0)) {
                float x = mapX(convoy.posX), y = mapY(convoy.posY), r = size(14);
                rect(canvas, sideColor(convoy.side), false, x - r, y - r, x + r, y + r);
            }
        for (Mark m : marks()) {
            float x = mapX(m.x), y = mapY(m.y), length = size(20);
            MainActivity.Boat boat = MainActivity.boatById(m.id);
            paint.setColor(m.color);
            paint.setStyle(Paint.Style.STROKE);
            // A heading of 0 points up the screen, and 90 points right.
            canvas.drawLine(x, y, x + length * (float) Math.sin(Math.toRadians(m.heading)),
                    y - length * (float) Math.cos(Math.toRadians(m.heading)), paint);
            // Visual and hearing ranges are circled for every unit, for the selected one, or for
            // the own boat by option, scaled from nm by zoom.
            if (boat != null && (showAllRanges || m.id == MainActivity.selectedBoatId || boat == MainActivity.playerBoat && showMyRanges))
                for (float range : new float[]{boat.spec.visualRange, boat.spec.hearingRange})
                    canvas.drawCircle(x, y, range / t.zoom, paint);
            if (m.id == MainActivity.selectedBoatId)
                canvas.drawCircle(x, y, size(TAP_RADIUS) / 2, paint);
            // The filled dot is drawn last, over the line and circles, in the mark's colour.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, size(6), paint);
        }
    }

    // GAME LOG: every entry with its time in its colour, from the scroll offset down, within logTop..logBottom
    public void drawLog(Canvas canvas) {
        text(canvas, MainActivity.logTitle, MainActivity.logTitleX, MainActivity.logTitleY, MainActivity.logTitleSize);
        MessageLog log = MainActivity.messageLog;
        canvas.save();
        canvas.clipRect(0, MainActivity.logTop, getWidth(), MainActivity.logBottom);
        paint.setTextSize(MainActivity.logTextHeight);
        synchronized (log) {
            // Each entry moves the baseline down by the text height plus 3 before it is drawn,
            // starting from the top plus the scroll offset.
            float y = MainActivity.logTop + MainActivity.logScrollOffset;
            for (MessageLog.Entry e : log.entries) {
                y += MainActivity.logTextHeight + 3;
                // Only entries that overlap the clipped log area are formatted and drawn.
                if (y > MainActivity.logTop && y - MainActivity.logTextHeight < MainActivity.logBottom) {
                    String line = log.formatEntry(true, e);
                    // formatEntry sets lastColor, so the colour is read after the line is
                    // formatted.
                    paint.setColor(log.lastColor);
                    canvas.drawText(line, MainActivity.leftColumnX, y, paint);
                }
            }
        }
        canvas.restore();
    }

    // OPTIONS : and the page name; on page 1 the font size text and its sample at that size
    public void drawOptions(Canvas canvas) {
        text(canvas, MainActivity.optionsTitle, MainActivity.optionsTitleX, MainActivity.optionsTitleY, MainActivity.optionsTitleSize);
        text(canvas, MainActivity.optionsPageNames[MainActivity.optionsPage], MainActivity.optionsPageNameX,
                MainActivity.optionsPageNameY, MainActivity.optionsTitleSize);
        if (MainActivity.optionsPage == 1) {
            text(canvas, MainActivity.fontSizeText, MainActivity.fontSizeTextX, MainActivity.fontSizeTextY, MainActivity.fontSizeTextSize);
            text(canvas, MainActivity.fontSample, MainActivity.fontSampleX, MainActivity.fontSampleY, MainActivity.scaledFontSize);
        }
    }

    // The open dialog: a confirmation, or the speed, course or depth selection
    public void drawDialog(Canvas canvas) {
        drawFrame(canvas, dialog);
        int k = Arrays.asList(ORDER_DIALOGS).indexOf(dialog);
        if (k < 0) {
            for (int i = 1; i <= 2; i++)
                text(canvas, (String) field(dialog + "Line" + i), num(dialog + "Line" + i + "X"), num(dialog + "Line" + i + "Y"),
                        num(dialog + "TextSize"));
            return;
        }
        MainActivity.Boat player = MainActivity.playerBoat;
        String p = dialog;
        int value = order(k);
        // The now value comes from the boat, while the order and its maximum come from order and
        // limit.
        String[] labels = {"Now " + Math.round(new float[]{player.speed, player.heading, player.depth}[k]), "Order",
                "Max " + limit(k, 1)};
        for (int i = 1; i <= 3; i++) {
            // Divider lines and labels are optional per dialog and drawn only where the layout has
            // them.
            if (field(p + "Line" + i + "X1") != null)
                canvas.drawLine(num(p + "Line" + i + "X1"), num(p + "Line" + i + "Y1"), num(p + "Line" + i + "X2"),
                        num(p + "Line" + i + "Y2"), paint);
            if (field(p + "Label" + i + "X") != null)
                text(canvas, labels[i - 1], num(p + "Label" + i + "X"), num(p + "Label" + i + "Y"), size(TEXT_SIZE));
            text(canvas, digit(k, i - 1), num(p + "Option" + i + "X"), num(p + "Option" + i + "Y"), size(TEXT_SIZE));
        }
        // The course is padded to three digits, so 5 shows 005°.
        text(canvas, (k == 1 ? String.format(Locale.US, "%03d", value) : String.valueOf(value)) + UNITS[k], num(p + "ValueX"),
                num(p + "ValueY"), size(TEXT_SIZE));
        rect(canvas, Color.WHITE, false, num(p + "BoxLeft"), num(p + "BoxTop"), num(p + "BoxRight"), num(p + "BoxBottom"));
        if (k == 1) {
            float x = MainActivity.courseDlgCircleX, y = MainActivity.courseDlgCircleY, r = MainActivity.courseDlgCircleRadius;
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y, r, paint);
            canvas.drawCircle(MainActivity.courseDlgLeftMarkX, MainActivity.courseDlgLeftMarkY, MainActivity.courseDlgMarkRadius, paint);
            canvas.drawCircle(MainActivity.courseDlgRightMarkX, MainActivity.courseDlgRightMarkY, MainActivity.courseDlgMarkRadius, paint);
            // The needle shows the ordered course, 0 pointing up.
            canvas.drawLine(x, y, x + r * (float) Math.sin(Math.toRadians(value)), y - r * (float) Math.cos(Math.toRadians(value)), paint);
        }
        if (k == 2) {
            panel(canvas, MainActivity.periscopePanelLeft, MainActivity.periscopePanelTop, MainActivity.periscopePanelRight,
                    MainActivity.periscopePanelBottom);
            text(canvas, MainActivity.periscopeLabel, MainActivity.periscopeLabelX, MainActivity.periscopeLabelY, MainActivity.periscopeLabelSize);
        }
    }

    // Frame, header band and title of the dialog whose fields start with p
    public void drawFrame(Canvas canvas, String p) {
        float left = num(p + "Left"), top = num(p + "Top"), right = num(p + "Right"), bottom = num(p + "Bottom");
        rect(canvas, PANEL_COLOR, true, left, top, right, bottom);
        // The header band is optional and drawn only when the layout gives it.
        if (field(p + "HeaderBottom") != null)
            rect(canvas, BUTTON_COLOR, true, left, top, num(p + "HeaderRight"), num(p + "HeaderBottom"));
        rect(canvas, Color.WHITE, false, left, top, right, bottom);
        // Without a TitleSize field the title uses the default TITLE_SIZE.
        text(canvas, (String) field(p + "Title"), num(p + "TitleX"), num(p + "TitleY"),
                field(p + "TitleSize") != null ? num(p + "TitleSize") : size(TITLE_SIZE));
    }

    // A solid face in its colour, with its label
    public void drawButton(Canvas canvas, Button b) {
        if (b.color != 0)
            rect(canvas, b.color, true, b.rect.left, b.rect.top, b.rect.right, b.rect.bottom);
        if (b.label == null)
            return;
        // A negative textX means centred; the baseline goes a third of the size below the centre
        // so the text sits roughly in the middle.
        boolean centred = b.textX < 0;
        paint.setTextAlign(centred ? Paint.Align.CENTER : Paint.Align.LEFT);
        text(canvas, b.label, centred ? b.rect.centerX() : b.textX, centred ? b.rect.centerY() + b.size / 3 : b.textY, b.size);
        // The alignment goes back to left, which every other text assumes.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void text(Canvas canvas, String text, float x, float y, float size) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    public void panel(Canvas canvas, float left, float top, float right, float bottom) {
        rect(canvas, PANEL_COLOR, true, left, top, right, bottom);
        rect(canvas, Color.WHITE, false, left, top, right, bottom);
    }

    // A filled or outlined rectangle; the lines that follow take its colour and width
    public void rect(Canvas canvas, int color, boolean filled, float left, float top, float right, float bottom) {
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke width is set on every rectangle, and later lines keep it.
        paint.setStrokeWidth(size(2));
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
