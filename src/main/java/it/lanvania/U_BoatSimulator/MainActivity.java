package it.lanvania.U_BoatSimulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import it.lanvania.U_BoatSimulatorDemo.R;

import java.io.IOException;

import unnamed.DialogRunnable;
import unnamed.LicenseContext;
import unnamed.LicenseListener;
import unnamed.SaveStorage;

/**
 * Starts every part of the game and holds the state they share.
 */
public class MainActivity extends Activity implements LicenseContext {

    public static MainActivity instance;
    public static SaveStorage saveStorage = new SaveStorage();
    public static Screen screen = new Screen();
    public static ViewTransform projection = new ViewTransform();
    public static Matrix scaleMatrix = new Matrix();
    public static Matrix seaLevelMatrix = new Matrix();
    // Font size of the log and info texts, before scaling (the options page changes it)
    public static int baseFontSize = 30;
    public static Handler uiHandler;

    public com.google.android.vending.licensing.a licenseChecker;
    public InterfaceView interfaceView;

    // Screen size and the factors from it to the 1280x720 reference layout
    public static final class Screen {
        public int widthPx, heightPx;
        public float scaleX = 1.0f, scaleY = 1.0f, scale = 1.0f;
    }

    // Map view: pixels to world units (set up by LayoutSetup.scaleLayoutForScreen)
    public static final class ViewTransform {
        public int maxX, maxY, width, height, centerX, centerY;
        public float zoom = 1.0f, invZoom = 1.0f, offsetX, offsetY;
        public float maxWorldX, maxWorldY, minWorldX, minWorldY, unitsPerPixel, fineUnitsPerPixel;
    }

    // Answers of the licence check; anything but a licence shows the licence dialog
    public final class LicenseCallback implements LicenseListener {
        public void onResult(int result) {
            if (result != com.google.android.vending.licensing.a.LICENSED)
                uiHandler.post(new DialogRunnable(MainActivity.this, false));
        }

        public void onError(int error) {
            uiHandler.post(new DialogRunnable(MainActivity.this, true));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        uiHandler = new Handler(Looper.getMainLooper());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        licenseChecker = new com.google.android.vending.licensing.a(this, new LicenseCallback());
        licenseChecker.checkAccess();

        java.io.File files = getFilesDir();
        saveStorage.savedGameDir = SaveStorage.ensureDirectory(files, "Internal");
        saveStorage.saveDir = SaveStorage.ensureDirectory(files, "Saves");
        saveStorage.textDir = SaveStorage.ensureDirectory(files, "Missions");
        saveStorage.backupDir = SaveStorage.ensureDirectory(files, "Backup");
        saveStorage.tempDir = SaveStorage.ensureDirectory(files, "Temp");
        try {
            String[] missions = getAssets().list("Missions");
            if (missions != null)
                for (String name : missions)
                    saveStorage.copyMissionAsset(name);
        } catch (IOException e) {
            log("e", "Warning : missions not copied !");
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screen.widthPx = metrics.widthPixels;
        screen.heightPx = metrics.heightPixels;
        screen.scaleX = 1280.0f / screen.widthPx;
        screen.scaleY = 720.0f / screen.heightPx;
        // The larger factor, so that sizes and texts fit both ways
        screen.scale = Math.max(screen.scaleX, screen.scaleY);
        LayoutSetup.initLayout();
        LayoutSetup.scaleLayoutForScreen();

        FrameLayout root = new FrameLayout(this);
        interfaceView = new InterfaceView(this);
        root.addView(interfaceView);
        setContentView(root);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false)
                .setNegativeButton(R.string.license_exit, (d, w) -> finish());
        if (id == 1)
            return builder.setTitle(R.string.license_retry_title).setMessage(R.string.license_retry_text)
                    .setPositiveButton(R.string.license_retry, (d, w) -> licenseChecker.checkAccess()).create();
        return builder.setTitle(R.string.license_title).setMessage(R.string.license_text).create();
    }

    public static void log(String level, String text) {
        Log.println(level.equals("e") ? Log.ERROR : Log.INFO, "U-Boat", text);
    }

    public static void showMessage(String text) {
        log("i", text);
    }

    // Layout of the 2D interface, set by LayoutSetup
    public static int layoutBaseSize;
    public static float viewOffsetX, viewOffsetY;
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
    public static int exitBtnColor, savingMsgX, savingMsgY;
    public static String savingMsgText;
    public static int savingMsgTextSize, loadingMsgX, loadingMsgY;
    public static String loadingMsgText;
    public static int loadingMsgTextSize;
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
    public static int terrainDlgButton2Y, waitDlgLeft, waitDlgTop, waitDlgRight, waitDlgBottom, waitDlgTitleX;
    public static int waitDlgTitleY, waitDlgTitleSize;
    public static String waitDlgTitle;
    public static int waitDlgTextX, waitDlgTextY, waitDlgTextSize;
    public static String waitDlgText;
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
    public static int periscopePanelLeft, periscopePanelTop, periscopePanelRight, periscopePanelBottom;
    public static int periscopeLabelX, periscopeLabelY;
    public static String periscopeLabel;
    public static int periscopeLabelSize, periscopeBtn1X, periscopeBtn1Y, periscopeBtn2X, periscopeBtn2Y;
    public static int ctrlPanelLeft, ctrlPanelTop, ctrlPanelRight, ctrlPanelBottom, ctrlPanelDividerY;
    public static int ctrlTopLeftBtnX, ctrlTopLeftBtnY, ctrlTopRightBtnX, ctrlTopRightBtnY, ctrlBottomLeftBtnX;
    public static int ctrlBottomLeftBtnY, ctrlBottomRightBtnX, ctrlBottomRightBtnY, ctrlCenterBtnX;
    public static int ctrlCenterBtnY, ctrlLowerLeftBtnX, ctrlLowerLeftBtnY, ctrlLowerLeftTextX;
    public static int ctrlLowerLeftTextY, ctrlLowerRightBtnX, ctrlLowerRightBtnY, ctrlLowerRightTextX;
    public static int ctrlLowerRightTextY, ctrlLowerTextSize, courseOffsetLabelX, courseOffsetLabelY;
    public static String courseOffsetLabel;
    public static int courseOffsetLabelSize, courseOffsetBoxLeft, courseOffsetBoxTop, courseOffsetBoxRight;
    public static int courseOffsetBoxBottom, courseOffsetX, courseOffsetY, courseOffsetSize, ctrlTopLeftIconX;
    public static int ctrlTopLeftIconY, ctrlBottomLeftIconX, ctrlBottomLeftIconY, ctrlBottomRightIconX;
    public static int ctrlBottomRightIconY, ctrlTopRightIconX, ctrlTopRightIconY, leftPanelLeft, leftPanelTop;
    public static int leftPanelRight, leftPanelBottom, leftPanelDividerY, rightPanelLeft, rightPanelTop;
    public static int rightPanelRight, rightPanelBottom, rightPanelHeaderY, rightLowerPanelLeft;
    public static int rightLowerPanelTop, rightLowerPanelRight, rightLowerPanelBottom, rightLowerPanelTextY;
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
    public static int[] reserveRowTop = new int[9];
    public static int[] reserveRowLeft = new int[9];
    public static int[] reserveRowRight = new int[9];
    public static int[] reserveRowBottom = new int[9];
    public static int[] reserveLabelX = new int[9];
    public static int[] reserveLabelY = new int[9];
    public static int[] reserveValueX = new int[9];
    public static int[] reserveValueY = new int[9];
    public static String[] reserveNames = new String[9];
    public static int[] externalReserveX = new int[2];
    public static int[] externalReserveY = new int[2];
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
    public static String[] optionsPageNames = new String[8];
    public static int optionsPage, optionsNextBtnX, optionsNextBtnY, optionsPrevBtnX, optionsPrevBtnY;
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
    public static int fullStoreLinkTextSize, logTitleX, logTitleY;
    public static String logTitle;
    public static int logTitleSize, logTop, logBottom, bottomBtn1X, bottomBtn1Y, bottomBtn2X, bottomBtn2Y;
    public static int bottomBtn3X, bottomBtn3Y, bottomBtn4X, bottomBtn4Y, bottomBtn5X, bottomBtn5Y;
    public static int bottomBtn6X, bottomBtn6Y, bottomAltBtnX, bottomAltBtnY, periscopeLoweredMsgX;
    public static int periscopeLoweredMsgY;
    public static String periscopeLoweredMsg;
    public static int periscopeLoweredMsgSize, notAtSurfaceMsgX, notAtSurfaceMsgY;
    public static String notAtSurfaceMsg;
    public static int notAtSurfaceMsgSize, notAtSurfaceMsg2X, notAtSurfaceMsg2Y;
    public static String notAtSurfaceMsg2;
    public static int notAtSurfaceMsg2Size, torpedoBtn1X, torpedoBtn1Y, torpedoBtn2X, torpedoBtn2Y;
    public static int torpedoBtn3X, torpedoBtn3Y, subHullSize, subTowerSize, subDetailSize, subFinSize;
    public static int propellerDivisions, propeller2Divisions, propeller3Divisions, torpedoSize1, torpedoSize2;
    public static int torpedoSize3, torpedoSize4, torpedoSize5, instrumentSize1, instrumentSize2, instrument1X;
    public static int instrument1Y, instrument1Width, instrument1Size, instrument2X, instrument2Y;
    public static int instrument3X, instrument3Y, instrument4X, instrument4Y, instrument5X, instrument5Y;
    public static int instrumentRadius, counterSize, counterBarSize, gaugePanelX, gaugeBarX, gaugeNumberX;
    public static int gaugeFillWidth, gaugeFillHeight, gaugeTextOffsetY, buttonCircleSize;
    public static int buttonCircleLargeSize, buttonCircleMediumSize, markerSize, markerStroke, scaledFontSize;
}
