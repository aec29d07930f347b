package it.lanvania.U_BoatSimulator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the 2D interface from the layout fields of MainActivity.
 */
public final class InterfaceView extends View {

    // Face of a main menu button in reference pixels (the layout gives only its corner)
    public static final int MENU_BUTTON_WIDTH = 290, MENU_BUTTON_HEIGHT = 90;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InterfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF0A2A4A);
        drawMainMenu(canvas);
    }

    public void drawMainMenu(Canvas canvas) {
        drawMenuButton(canvas, MainActivity.newGameBtnX, MainActivity.newGameBtnY, MainActivity.newGameBtnColor,
                MainActivity.newGameBtnTextSize, MainActivity.newGameBtnText1, MainActivity.newGameBtnText1X,
                MainActivity.newGameBtnText1Y, MainActivity.newGameBtnText2, MainActivity.newGameBtnText2X,
                MainActivity.newGameBtnText2Y);
        drawMenuButton(canvas, MainActivity.newMissionBtnX, MainActivity.newMissionBtnY, MainActivity.newMissionBtnColor,
                MainActivity.newMissionBtnTextSize, MainActivity.newMissionBtnText1, MainActivity.newMissionBtnText1X,
                MainActivity.newMissionBtnText1Y, MainActivity.newMissionBtnText2, MainActivity.newMissionBtnText2X,
                MainActivity.newMissionBtnText2Y);
        drawMenuButton(canvas, MainActivity.loadGameBtnX, MainActivity.loadGameBtnY, MainActivity.loadGameBtnColor,
                MainActivity.loadGameBtnTextSize, MainActivity.loadGameBtnText1, MainActivity.loadGameBtnText1X,
                MainActivity.loadGameBtnText1Y, MainActivity.loadGameBtnText2, MainActivity.loadGameBtnText2X,
                MainActivity.loadGameBtnText2Y);
        drawMenuButton(canvas, MainActivity.saveGameBtnX, MainActivity.saveGameBtnY, MainActivity.saveGameBtnColor,
                MainActivity.saveGameBtnTextSize, MainActivity.saveGameBtnText1, MainActivity.saveGameBtnText1X,
                MainActivity.saveGameBtnText1Y, MainActivity.saveGameBtnText2, MainActivity.saveGameBtnText2X,
                MainActivity.saveGameBtnText2Y);
        drawMenuButton(canvas, MainActivity.exitBtnX, MainActivity.exitBtnY, MainActivity.exitBtnColor,
                MainActivity.exitBtnTextSize, MainActivity.exitBtnText1, MainActivity.exitBtnText1X,
                MainActivity.exitBtnText1Y, null, 0, 0);
    }

    // A solid face in the button's colour, with its one or two lines of text
    public void drawMenuButton(Canvas canvas, int x, int y, int color, int textSize, String text1, int text1X,
                               int text1Y, String text2, int text2X, int text2Y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(x, y, x + MENU_BUTTON_WIDTH / MainActivity.screen.scaleX,
                y + MENU_BUTTON_HEIGHT / MainActivity.screen.scaleY, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        canvas.drawText(text1, text1X, text1Y, paint);
        if (text2 != null)
            canvas.drawText(text2, text2X, text2Y, paint);
    }
}
