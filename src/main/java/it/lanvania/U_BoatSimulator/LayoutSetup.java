/*
 * Writes a reference layout for the game's screens into static fields of MainActivity, then
 * rescales those same fields to the device. initLayout fills in positions, box edges, text sizes,
 * label strings and a few 3D and instrument sizes as fixed reference pixels. scaleLayoutForScreen
 * overwrites most of them in place: X positions and widths are divided by screen.scaleX, Y
 * positions and heights by screen.scaleY, and text sizes, radii and 3D sizes by the single
 * screen.scale. It then sets up the projection fields and two scale matrices. initLayout must
 * therefore run before each scaling pass, because a second pass without it divides the already
 * scaled values again.
 */
package it.lanvania.U_BoatSimulator;

/**
 * Final, with only static methods and no fields of its own, so it carries no state between calls.
 * Every read and write goes to MainActivity's static fields and to the objects held in
 * MainActivity.screen, MainActivity.projection, scaleMatrix and seaLevelMatrix. Those objects, and
 * the tube, reserve and page-name arrays, must exist before these methods run. Otherwise the first
 * access to them throws a NullPointerException, or an index out of bounds for arrays that are too
 * short.
 */
public final class LayoutSetup {

    // Sets every layout position, size and text for the 1280x720 reference layout
    public static void initLayout()
    {

        //	   <----------------  Menu Items  ---------------->

        MainActivity.layoutBaseSize=512;

        // Like layoutBaseSize just above, the view offsets are set here and are never changed by
        // scaleLayoutForScreen. The view therefore starts unshifted at every screen resolution.
        // layoutBaseSize keeps its reference 512 after scaling, since no line in the scaling pass
        // divides it.
        MainActivity.viewOffsetX=0;
        MainActivity.viewOffsetY=0;

        //	   main menu buttons
        MainActivity.newGameBtnX=25;  MainActivity.newGameBtnY=600; MainActivity.newGameBtnText1="NEW";      MainActivity.newGameBtnText1X=MainActivity.newGameBtnX+135;  MainActivity.newGameBtnText1Y=MainActivity.newGameBtnY+45; MainActivity.newGameBtnText2="GAME"; 	  MainActivity.newGameBtnText2X=MainActivity.newGameBtnX+125;  MainActivity.newGameBtnText2Y=MainActivity.newGameBtnY+80;	MainActivity.newGameBtnTextSize=40;   MainActivity.newGameBtnColor=0xFF0000FF; // blue
        // NEW MISSION uses the same X as NEW GAME and sits 100 pixels higher at Y 600 − 100 = 500,
        // so the two buttons form a left-hand column. Its second word is the longer MISSION, which
        // gets an X offset of 95 instead of the 125 used for GAME. The shorter words in this menu
        // get the larger offsets.
        MainActivity.newMissionBtnX=25;  MainActivity.newMissionBtnY=500; MainActivity.newMissionBtnText1="NEW";     MainActivity.newMissionBtnText1X=MainActivity.newMissionBtnX+135;   MainActivity.newMissionBtnText1Y=MainActivity.newMissionBtnY+45; MainActivity.newMissionBtnText2="MISSION";   MainActivity.newMissionBtnText2X=MainActivity.newMissionBtnX+95;  MainActivity.newMissionBtnText2Y=MainActivity.newMissionBtnY+80; MainActivity.newMissionBtnTextSize=40;   MainActivity.newMissionBtnColor=0xFF0000FF; // blue
        // The bottom row of menu buttons is spaced 300 pixels apart, at X 25, 325, 625 and 925,
        // all at Y 600. LOAD GAME puts LOAD at (455, 645) and GAME at (450, 680). The text size of
        // 40 and the colour are stored per button, so each can be changed without touching the
        // others.
        MainActivity.loadGameBtnX=325; MainActivity.loadGameBtnY=600; MainActivity.loadGameBtnText1="LOAD";    MainActivity.loadGameBtnText1X=MainActivity.loadGameBtnX+130;  MainActivity.loadGameBtnText1Y=MainActivity.loadGameBtnY+45; MainActivity.loadGameBtnText2="GAME";      MainActivity.loadGameBtnText2X=MainActivity.loadGameBtnX+125;  MainActivity.loadGameBtnText2Y=MainActivity.loadGameBtnY+80; MainActivity.loadGameBtnTextSize=40;   MainActivity.loadGameBtnColor=0xFF0000FF; // blue
        // SAVE's second line is the longer "GAME AS...", so its X offset drops to 90. That gives
        // (715, 680), against 125 for a plain GAME on the neighbouring buttons.
        MainActivity.saveGameBtnX=625; MainActivity.saveGameBtnY=600; MainActivity.saveGameBtnText1="SAVE";    MainActivity.saveGameBtnText1X=MainActivity.saveGameBtnX+130;  MainActivity.saveGameBtnText1Y=MainActivity.saveGameBtnY+45; MainActivity.saveGameBtnText2="GAME AS...";  MainActivity.saveGameBtnText2X=MainActivity.saveGameBtnX+90;   MainActivity.saveGameBtnText2Y=MainActivity.saveGameBtnY+80; MainActivity.saveGameBtnTextSize=40;   MainActivity.saveGameBtnColor=0xFF0000FF; // blue
        // EXIT is the only menu button with a single label. It sits 20 pixels lower than the
        // others (Y 600 + 65 = 665) and uses size 50 instead of 40. Its second-line coordinates
        // are set to 0, and this method assigns no second-line string for it.
        MainActivity.exitBtnX=925; MainActivity.exitBtnY=600; MainActivity.exitBtnText1="EXIT";    MainActivity.exitBtnText1X=MainActivity.exitBtnX+125;  MainActivity.exitBtnText1Y=MainActivity.exitBtnY+65; MainActivity.exitBtnText2X=0;           MainActivity.exitBtnText2Y=0;                        MainActivity.exitBtnTextSize=50;   MainActivity.exitBtnColor=0xFF0000FF; // blue

        // The saving and loading messages share the same spot, (100, 650), near the bottom of the
        // 720-pixel reference height. Both use the large size 120, which the scaling pass divides
        // by screen.scale, not by an axis factor.
        MainActivity.savingMsgX=100; MainActivity.savingMsgY=650; MainActivity.savingMsgText="SAVING GAME ...";             MainActivity.savingMsgTextSize=120;
        MainActivity.loadingMsgX=100; MainActivity.loadingMsgY=650; MainActivity.loadingMsgText="LOADING GAME ...";            MainActivity.loadingMsgTextSize=120;

        // save file screen
        MainActivity.saveTitle = "SAVE FILE AS :";
	    // The save-file screen begins with its title at (100, 75) in size 60. The file-number
	    // label and its value share the same Y 75 on the right side of the screen.
	    MainActivity.saveTitleX=100;MainActivity.saveTitleY=75;			MainActivity.saveTitleSize=60;
	    // The file-number label at X 950 and its value at X 1100 are 150 pixels apart. Both use
	    // size 35, which is smaller than the title's 60.
	    MainActivity.saveFileNumLabel="File n. :";				  	MainActivity.saveFileNumLabelX=950; MainActivity.saveFileNumLabelY=75; MainActivity.saveFileNumLabelSize=35;
	    MainActivity.saveFileNumX=1100; MainActivity.saveFileNumY=75; MainActivity.saveFileNumSize=35; 	 MainActivity.saveFileNameLabel="File name :" ;
        MainActivity.saveFileNameLabelX=200;  MainActivity.saveFileNameLabelY=130;   MainActivity.saveFileNameLabelSize=35;
        // The file-name box spans X 450 to 950 and Y 100 to 140, so it is 500 by 40 pixels. Its
        // label is drawn at Y 130, left of the box. The value inside the box uses box top + 30,
        // which is also 130, so label and value share one Y line.
        MainActivity.saveFileNameBoxLeft=450;  MainActivity.saveFileNameBoxTop=100; MainActivity.saveFileNameBoxRight=950;	MainActivity.saveFileNameBoxBottom=140;  		 // File Name
        // The value text starts 25 pixels inside the box, at (475, 130), in size 30. It is derived
        // from the box edges only at this point. Afterwards it is an independent number that the
        // scaling pass rounds on its own.
        MainActivity.saveFileNameX=MainActivity.saveFileNameBoxLeft+25;  MainActivity.saveFileNameY=MainActivity.saveFileNameBoxTop+30;	 MainActivity.saveFileNameSize=30;

        // Each following save-screen row moves down 50 pixels with the same 40-pixel box height,
        // leaving a 10-pixel gap between boxes. That gives file date 150 to 190, game date 200 to
        // 240 and game type 250 to 290. The label Y of each row is box top + 30, matching its
        // value text.
        MainActivity.saveFileDateLabel="File date :";
        MainActivity.saveFileDateLabelX=200;  MainActivity.saveFileDateLabelY=180;   MainActivity.saveFileDateLabelSize=35;
        // The file-date box repeats the X range 450 to 950 of the file-name box. Only the Y values
        // move, so the value text lands at (475, 180), on the same Y as its label at (200, 180).
        MainActivity.saveFileDateBoxLeft=450;  MainActivity.saveFileDateBoxTop=150; MainActivity.saveFileDateBoxRight=950;	MainActivity.saveFileDateBoxBottom=190;  		//  File date
        MainActivity.saveFileDateX=MainActivity.saveFileDateBoxLeft+25;  MainActivity.saveFileDateY=MainActivity.saveFileDateBoxTop+30;	 MainActivity.saveFileDateSize=30;

        MainActivity.saveGameDateLabel="Game date :";
        MainActivity.saveGameDateLabelX=200;  MainActivity.saveGameDateLabelY=230;   MainActivity.saveGameDateLabelSize=35;
        // The game-date row follows the same pattern, one step lower: box Y 200 to 240, label and
        // value at Y 230, value X 475.
        MainActivity.saveGameDateBoxLeft=450;  MainActivity.saveGameDateBoxTop=200; MainActivity.saveGameDateBoxRight=950;	MainActivity.saveGameDateBoxBottom=240;   		//  Game  date
        MainActivity.saveGameDateX=MainActivity.saveGameDateBoxLeft+25;  MainActivity.saveGameDateY=MainActivity.saveGameDateBoxTop+30;	 MainActivity.saveGameDateSize=30;

        MainActivity.saveGameTypeLabel="Game type :";
        MainActivity.saveGameTypeLabelX= 200; MainActivity.saveGameTypeLabelY=280; MainActivity.saveGameTypeLabelSize=35;
        // The game-type row is the last one-line row on this screen: box Y 250 to 290, label and
        // value at Y 280.
        MainActivity.saveGameTypeBoxLeft=450;  MainActivity.saveGameTypeBoxTop=250; MainActivity.saveGameTypeBoxRight=950;	MainActivity.saveGameTypeBoxBottom=290;       		     // Game type
        MainActivity.saveGameTypeX=MainActivity.saveGameTypeBoxLeft+25;  MainActivity.saveGameTypeY=MainActivity.saveGameTypeBoxTop+30;	 MainActivity.saveGameTypeSize=30;

        MainActivity.saveDescLabel = "File description :";
        MainActivity.saveDescLabelX=200;MainActivity.saveDescLabelY=350; MainActivity.saveDescLabelSize=35;
        // The description box is much larger than the one-line rows. It spans X 200 to 950 and Y
        // 360 to 560, which is 750 by 200 pixels, and starts 10 pixels below its label at Y 350.
        // Its text begins 10 pixels in from the left and 30 down, at (210, 390), a smaller inset
        // than the 25 used by the one-line boxes.
        MainActivity.saveDescBoxLeft= 200; MainActivity.saveDescBoxTop=360; MainActivity.saveDescBoxRight=950;	MainActivity.saveDescBoxBottom=560;		  // File description
        MainActivity.saveDescX=MainActivity.saveDescBoxLeft+10;  MainActivity.saveDescY=MainActivity.saveDescBoxTop+30;	 MainActivity.saveDescSize=30;

        // The save-screen separator has both ends at Y 200, so it is a horizontal line running
        // from X 50 to 1100. The scaling pass divides both Y ends by the same factor from the same
        // value, so the line stays level.
        MainActivity.saveSeparatorX1=50;
        MainActivity.saveSeparatorY1=200;MainActivity.saveSeparatorX2=1100; MainActivity.saveSeparatorY2=200;
        // The four save-screen buttons reuse the main menu's 300-pixel slots (X 25, 325, 625, 925)
        // at Y 600. Each has a single label 60 pixels below its origin. SAVE's label lands at (25
        // + 130, 600 + 60) = (155, 660).
        MainActivity.saveBtnX=25;MainActivity.saveBtnY=600; MainActivity.saveBtnText="SAVE";            MainActivity.saveBtnTextX=MainActivity.saveBtnX+130;   MainActivity.saveBtnTextY=MainActivity.saveBtnY+60;	   MainActivity.saveBtnTextSize=40;    // Save Button
        // OVERWRITE is the longest label in the row. It gets the smallest X offset, 95, giving
        // (420, 660), and a smaller text size of 35 instead of the 40 used by SAVE, DELETE and
        // BACK.
        MainActivity.overwriteBtnX=325; MainActivity.overwriteBtnY=600; MainActivity.overwriteBtnText="OVERWRITE";     MainActivity.overwriteBtnTextX=MainActivity.overwriteBtnX+95;   	MainActivity.overwriteBtnTextY=MainActivity.overwriteBtnY+60;	 MainActivity.overwriteBtnTextSize=35;    // Overwrite Button
        // DELETE's label sits at (625 + 110, 660) = (735, 660), and BACK's on the next line at
        // (925 + 130, 660) = (1055, 660).
        MainActivity.saveDeleteBtnX=625; MainActivity.saveDeleteBtnY=600; MainActivity.saveDeleteBtnText="DELETE";        MainActivity.saveDeleteBtnTextX=MainActivity.saveDeleteBtnX+110;   MainActivity.saveDeleteBtnTextY=MainActivity.saveDeleteBtnY+60;	   MainActivity.saveDeleteBtnTextSize=40;    // Delete Button
        MainActivity.saveBackBtnX=925; MainActivity.saveBackBtnY=600; MainActivity.saveBackBtnText="BACK";         MainActivity.saveBackBtnTextX=MainActivity.saveBackBtnX+130;   MainActivity.saveBackBtnTextY=MainActivity.saveBackBtnY+60;	   MainActivity.saveBackBtnTextSize=40;    // Back Button

        // load file screen
        MainActivity.loadDividerX1=975;  MainActivity.loadDividerY1=100;  MainActivity.loadDividerX2 = 975;	 MainActivity.loadDividerY2 = 350;
	    // The load screen's header and rows use the same reference numbers as the save screen, but
	    // they are stored in separate fields. Changing a save-screen value does not move the
	    // matching load-screen element, and the reverse is also true.
	    MainActivity.loadTitle = "LOAD FILE :"; MainActivity.loadTitleX=100;MainActivity.loadTitleY=75;			MainActivity.loadTitleSize=60;
	    MainActivity.loadFileNumLabel="File n. :";				  	MainActivity.loadFileNumLabelX=950; MainActivity.loadFileNumLabelY=75; MainActivity.loadFileNumLabelSize=35;
	    MainActivity.loadFileNumX=1100; MainActivity.loadFileNumY=75; MainActivity.loadFileNumSize=35; 	 MainActivity.loadFileNameLabel="File name :" ;
        MainActivity.loadFileNameLabelX=200;  MainActivity.loadFileNameLabelY=130;   MainActivity.loadFileNameLabelSize=35;
        // Load-screen file-name box: X 450 to 950, Y 100 to 140, with the value text at (475,
        // 130), the same geometry as the save screen.
        MainActivity.loadFileNameBoxLeft=450;  MainActivity.loadFileNameBoxTop=100; MainActivity.loadFileNameBoxRight=950;	MainActivity.loadFileNameBoxBottom=140;  		 // File Name
        MainActivity.loadFileNameX=MainActivity.loadFileNameBoxLeft+25;  MainActivity.loadFileNameY=MainActivity.loadFileNameBoxTop+30;	 MainActivity.loadFileNameSize=30;

        MainActivity.loadFileDateLabel="File date :";
        MainActivity.loadFileDateLabelX=200;  MainActivity.loadFileDateLabelY=180;   MainActivity.loadFileDateLabelSize=35;
        // The load screen's file-date, game-date and game-type rows follow the 50-pixel step of
        // the save screen: boxes at Y 150, 200 and 250, each 40 tall.
        MainActivity.loadFileDateBoxLeft=450;  MainActivity.loadFileDateBoxTop=150; MainActivity.loadFileDateBoxRight=950;	MainActivity.loadFileDateBoxBottom=190;  		//  File date
        MainActivity.loadFileDateX=MainActivity.loadFileDateBoxLeft+25;  MainActivity.loadFileDateY=MainActivity.loadFileDateBoxTop+30;	 MainActivity.loadFileDateSize=30;

        MainActivity.loadGameDateLabel="Game date :";
        MainActivity.loadGameDateLabelX=200;  MainActivity.loadGameDateLabelY=230;   MainActivity.loadGameDateLabelSize=35;
        MainActivity.loadGameDateBoxLeft=450;  MainActivity.loadGameDateBoxTop=200; MainActivity.loadGameDateBoxRight=950;	MainActivity.loadGameDateBoxBottom=240;   		//  Game  date
        MainActivity.loadGameDateX=MainActivity.loadGameDateBoxLeft+25;  MainActivity.loadGameDateY=MainActivity.loadGameDateBoxTop+30;	 MainActivity.loadGameDateSize=30;

        MainActivity.loadGameTypeLabel="Game type :";
        MainActivity.loadGameTypeLabelX= 200; MainActivity.loadGameTypeLabelY=280; MainActivity.loadGameTypeLabelSize=35;
        MainActivity.loadGameTypeBoxLeft=450;  MainActivity.loadGameTypeBoxTop=250; MainActivity.loadGameTypeBoxRight=950;	MainActivity.loadGameTypeBoxBottom=290;       		     // Game type
        MainActivity.loadGameTypeX=MainActivity.loadGameTypeBoxLeft+25;  MainActivity.loadGameTypeY=MainActivity.loadGameTypeBoxTop+30;	 MainActivity.loadGameTypeSize=30;

        MainActivity.loadDescLabel = "File description :";
        MainActivity.loadDescLabelX=200;MainActivity.loadDescLabelY=350; MainActivity.loadDescLabelSize=35;
        // The load screen's description box matches the save screen's: 750 by 200 pixels from
        // (200, 360), with text at (210, 390).
        MainActivity.loadDescBoxLeft= 200; MainActivity.loadDescBoxTop=360; MainActivity.loadDescBoxRight=950;	MainActivity.loadDescBoxBottom=560;		  // File description
        MainActivity.loadDescX=MainActivity.loadDescBoxLeft+10;  MainActivity.loadDescY=MainActivity.loadDescBoxTop+30;	 MainActivity.loadDescSize=30;

        // The load-screen separator is a horizontal line at Y 200 from X 50 to 1100, the same as
        // on the save screen.
        MainActivity.loadSeparatorX1=50;
        MainActivity.loadSeparatorY1=200;MainActivity.loadSeparatorX2=1100; MainActivity.loadSeparatorY2=200;
        // Only LOAD, DELETE and BACK are placed on the load screen. They take the save screen's X
        // slots 25, 625 and 925 at Y 600, so the 325 slot has no button here.
        MainActivity.loadBtnX=25;MainActivity.loadBtnY=600; MainActivity.loadBtnText="LOAD";            MainActivity.loadBtnTextX=MainActivity.loadBtnX+130;   MainActivity.loadBtnTextY=MainActivity.loadBtnY+60;	   MainActivity.loadBtnTextSize=40;    // Load Button
        MainActivity.loadDeleteBtnX=625; MainActivity.loadDeleteBtnY=600; MainActivity.loadDeleteBtnText="DELETE";        MainActivity.loadDeleteBtnTextX=MainActivity.loadDeleteBtnX+110;   MainActivity.loadDeleteBtnTextY=MainActivity.loadDeleteBtnY+60;	   MainActivity.loadDeleteBtnTextSize=40;    // Delete Button
        MainActivity.loadBackBtnX=925; MainActivity.loadBackBtnY=600; MainActivity.loadBackBtnText="BACK";         MainActivity.loadBackBtnTextX=MainActivity.loadBackBtnX+130;   MainActivity.loadBackBtnTextY=MainActivity.loadBackBtnY+60;	   MainActivity.loadBackBtnTextSize=40;    // Back Button


        // start new mission screen
        MainActivity.missionTitle = "START NEW MISSION :";
        // The new-mission screen uses the same title position, file-number fields and first three
        // rows as the save and load screens, again in separate fields.
        MainActivity.missionTitleX=100;MainActivity.missionTitleY=75;			MainActivity.missionTitleSize=60;
	    MainActivity.missionFileNumLabel="File n. :";				  	MainActivity.missionFileNumLabelX=950; MainActivity.missionFileNumLabelY=75; MainActivity.missionFileNumLabelSize=35;
	    MainActivity.missionFileNumX=1100; MainActivity.missionFileNumY=75; MainActivity.missionFileNumSize=35; 	 MainActivity.missionFileNameLabel="File name :" ;
        MainActivity.missionFileNameLabelX=200;  MainActivity.missionFileNameLabelY=130;   MainActivity.missionFileNameLabelSize=35;
        // Mission file-name box: X 450 to 950, Y 100 to 140, with the value text 25 in and 30 down
        // at (475, 130).
        MainActivity.missionFileNameBoxLeft=450;  MainActivity.missionFileNameBoxTop=100; MainActivity.missionFileNameBoxRight=950;	MainActivity.missionFileNameBoxBottom=140;  		 // File Name
        MainActivity.missionFileNameX=MainActivity.missionFileNameBoxLeft+25;  MainActivity.missionFileNameY=MainActivity.missionFileNameBoxTop+30;	 MainActivity.missionFileNameSize=30;

        MainActivity.missionFileDateLabel="File date :";
        MainActivity.missionFileDateLabelX=200;  MainActivity.missionFileDateLabelY=180;   MainActivity.missionFileDateLabelSize=35;
        MainActivity.missionFileDateBoxLeft=450;  MainActivity.missionFileDateBoxTop=150; MainActivity.missionFileDateBoxRight=950;	MainActivity.missionFileDateBoxBottom=190;  		//  File date
        MainActivity.missionFileDateX=MainActivity.missionFileDateBoxLeft+25;  MainActivity.missionFileDateY=MainActivity.missionFileDateBoxTop+30;	 MainActivity.missionFileDateSize=30;

        MainActivity.missionGameDateLabel="Game date :";
        MainActivity.missionGameDateLabelX=200;  MainActivity.missionGameDateLabelY=230;   MainActivity.missionGameDateLabelSize=35;
        // The mission game-date row is the last one-line row on this screen: box Y 200 to 240,
        // value at (475, 230).
        MainActivity.missionGameDateBoxLeft=450;  MainActivity.missionGameDateBoxTop=200; MainActivity.missionGameDateBoxRight=950;	MainActivity.missionGameDateBoxBottom=240;   		//  Game  date
        MainActivity.missionGameDateX=MainActivity.missionGameDateBoxLeft+25;  MainActivity.missionGameDateY=MainActivity.missionGameDateBoxTop+30;	 MainActivity.missionGameDateSize=30;

        MainActivity.missionDescLabel="File description :";
        // This screen has no game-type row, so the description label moves up from Y 350 to 300.
        // Its box now spans Y 310 to 560, making it 250 pixels tall instead of 200, while keeping
        // X 200 to 950.
        MainActivity.missionDescLabelX= 200; MainActivity.missionDescLabelY=300; MainActivity.missionDescLabelSize=35;
        MainActivity.missionDescBoxLeft=200;  MainActivity.missionDescBoxTop=310; MainActivity.missionDescBoxRight=950;	MainActivity.missionDescBoxBottom=560;       		     // File description
        // The mission description text starts at (200 + 10, 310 + 30) = (210, 340), 50 pixels
        // higher than on the save and load screens.
        MainActivity.missionDescX=MainActivity.missionDescBoxLeft+10;  MainActivity.missionDescY=MainActivity.missionDescBoxTop+30;	 MainActivity.missionDescSize=30;

        // The mission separator is again a horizontal line at Y 200 spanning X 50 to 1100.
        MainActivity.missionSeparatorX1=50;
        MainActivity.missionSeparatorY1=200;MainActivity.missionSeparatorX2=1100; MainActivity.missionSeparatorY2=200;
        // START, DELETE and BACK use the same 25, 625 and 925 slots as the load screen, with
        // labels 60 below the button origin. START's label is at (155, 660).
        MainActivity.startBtnX=25;MainActivity.startBtnY=600; MainActivity.startBtnText="START";            MainActivity.startBtnTextX=MainActivity.startBtnX+130;   MainActivity.startBtnTextY=MainActivity.startBtnY+60;	   MainActivity.startBtnTextSize=40;    // Start Button
        MainActivity.missionDeleteBtnX=625; MainActivity.missionDeleteBtnY=600; MainActivity.missionDeleteBtnText="DELETE";        MainActivity.missionDeleteBtnTextX=MainActivity.missionDeleteBtnX+110;   MainActivity.missionDeleteBtnTextY=MainActivity.missionDeleteBtnY+60;	   MainActivity.missionDeleteBtnTextSize=40;    // Delete Button
        MainActivity.missionBackBtnX=925; MainActivity.missionBackBtnY=600; MainActivity.missionBackBtnText="BACK";         MainActivity.missionBackBtnTextX=MainActivity.missionBackBtnX+130;   MainActivity.missionBackBtnTextY=MainActivity.missionBackBtnY+60;	   MainActivity.missionBackBtnTextSize=40;    // Back Button


        // panels
        MainActivity.topPanelHeight=75;
        // topPanelBottom is one less than the reference panel height of 75, so the panel covers
        // rows 0 through 74. The name field and the controls panel below are placed from
        // topPanelBottom. They read the reference 74 because this runs before any scaling.
        MainActivity.topPanelBottom=74;
        // The top-panel margin and column width are horizontal lengths. The scaling pass divides
        // both by screen.scaleX, not by screen.scale.
        MainActivity.topPanelMarginX=4;MainActivity.topPanelColumnWidth=120;
        // bottomPanelTop 625 plus bottomPanelHeight 95 is 720, so the bottom panel ends exactly at
        // the reference height. The log area, the bottom button row and the gauge fill height are
        // computed from these reference numbers further down, before either field is scaled.
        MainActivity.bottomPanelHeight=95;				  	MainActivity.bottomPanelTop=625; MainActivity.leftColumnX=112; MainActivity.rightColumnX=595;
        // The screen title is placed at (300, 50) in size 50, inside the 75-pixel top panel.
        MainActivity.titleX=300; MainActivity.titleY=50; MainActivity.titleTextSize=50;

        // info header columns
        MainActivity.infoCol1Left=5;  MainActivity.infoCol1Top=29;   MainActivity.infoCol1Right=MainActivity.infoCol1Left+120;  MainActivity.infoCol1Bottom=MainActivity.infoCol1Top+40;  MainActivity.infoCol1LabelX=12; MainActivity.infoCol1LabelY=22;  MainActivity.infoCol1ValueX=MainActivity.infoCol1Left+10; MainActivity.infoCol1ValueY=MainActivity.infoCol1Top+30;
        // Column widths differ: 120 for columns 1 and 3, 100 for columns 2 and 4 to 7, 300 for
        // column 8 and 90 for column 9. Column 2 covers 130 to 230 and column 3 covers 235 to 355,
        // leaving 5-pixel gaps, while column 4 starts at 390, leaving 35 pixels after column 3.
        MainActivity.infoCol2Left=130;  MainActivity.infoCol2Top=29;   MainActivity.infoCol2Right=MainActivity.infoCol2Left+100;  MainActivity.infoCol2Bottom=MainActivity.infoCol2Top+40;  MainActivity.infoCol2LabelX=125; MainActivity.infoCol2LabelY=22;  MainActivity.infoCol2ValueX=MainActivity.infoCol2Left+10; MainActivity.infoCol2ValueY=MainActivity.infoCol2Top+30;
        MainActivity.infoCol3Left=235;  MainActivity.infoCol3Top=29;   MainActivity.infoCol3Right=MainActivity.infoCol3Left+120;  MainActivity.infoCol3Bottom=MainActivity.infoCol3Top+40;  MainActivity.infoCol3LabelX=245; MainActivity.infoCol3LabelY=22;  MainActivity.infoCol3ValueX=MainActivity.infoCol3Left+10; MainActivity.infoCol3ValueY=MainActivity.infoCol3Top+30;
        // Columns 4 to 7 are 100 wide and 5 apart: 390 to 490, 495 to 595, 600 to 700 and 705 to
        // 805. Their labels sit between 0 and 15 pixels right of each box's left edge.
        MainActivity.infoCol4Left=390;  MainActivity.infoCol4Top=29;   MainActivity.infoCol4Right=MainActivity.infoCol4Left+100;  MainActivity.infoCol4Bottom=MainActivity.infoCol4Top+40;  MainActivity.infoCol4LabelX=390; MainActivity.infoCol4LabelY=22;  MainActivity.infoCol4ValueX=MainActivity.infoCol4Left+10; MainActivity.infoCol4ValueY=MainActivity.infoCol4Top+30;
        MainActivity.infoCol5Left=495;  MainActivity.infoCol5Top=29;   MainActivity.infoCol5Right=MainActivity.infoCol5Left+100;  MainActivity.infoCol5Bottom=MainActivity.infoCol5Top+40;  MainActivity.infoCol5LabelX=510; MainActivity.infoCol5LabelY=22;  MainActivity.infoCol5ValueX=MainActivity.infoCol5Left+10; MainActivity.infoCol5ValueY=MainActivity.infoCol5Top+30;
        MainActivity.infoCol6Left=600;  MainActivity.infoCol6Top=29;   MainActivity.infoCol6Right=MainActivity.infoCol6Left+100;  MainActivity.infoCol6Bottom=MainActivity.infoCol6Top+40;  MainActivity.infoCol6LabelX=615; MainActivity.infoCol6LabelY=22;  MainActivity.infoCol6ValueX=MainActivity.infoCol6Left+10; MainActivity.infoCol6ValueY=MainActivity.infoCol6Top+30;
        MainActivity.infoCol7Left=705;  MainActivity.infoCol7Top=29;   MainActivity.infoCol7Right=MainActivity.infoCol7Left+100;  MainActivity.infoCol7Bottom=MainActivity.infoCol7Top+40;  MainActivity.infoCol7LabelX=715; MainActivity.infoCol7LabelY=22;  MainActivity.infoCol7ValueX=MainActivity.infoCol7Left+10; MainActivity.infoCol7ValueY=MainActivity.infoCol7Top+30;
        // Column 8 is the widest box, from 835 to 1135. Its label X of 960 lies well inside the
        // box, while its value still starts near the left edge at 845.
        MainActivity.infoCol8Left=835;  MainActivity.infoCol8Top=29;   MainActivity.infoCol8Right=MainActivity.infoCol8Left+300;  MainActivity.infoCol8Bottom=MainActivity.infoCol8Top+40;  MainActivity.infoCol8LabelX=960; MainActivity.infoCol8LabelY=22;  MainActivity.infoCol8ValueX=MainActivity.infoCol8Left+10; MainActivity.infoCol8ValueY=MainActivity.infoCol8Top+30;
        // Column 9 runs from 1160 to 1250. Its label X of 1140 is left of the box's own left edge,
        // and its value starts at 1170.
        MainActivity.infoCol9Left=1160;  MainActivity.infoCol9Top=29;   MainActivity.infoCol9Right=MainActivity.infoCol9Left+90;  MainActivity.infoCol9Bottom=MainActivity.infoCol9Top+40;  MainActivity.infoCol9LabelX=1140; MainActivity.infoCol9LabelY=22;  MainActivity.infoCol9ValueX=MainActivity.infoCol9Left+10; MainActivity.infoCol9ValueY=MainActivity.infoCol9Top+30;
        // The name field starts at topPanelBottom, 74, so it begins right under the top panel. It
        // is 300 wide and ends at Y 500. The scaling pass divides this top and topPanelBottom by
        // scaleY from the same 74, so they still match afterwards.
        MainActivity.nameFieldLeft = 0;  MainActivity.nameFieldTop = MainActivity.topPanelBottom; MainActivity.nameFieldRight = 300; MainActivity.nameFieldBottom = 500; // Name Field

        // help messages
        MainActivity.newGameDlgLeft=300; MainActivity.newGameDlgTop=100;	MainActivity.newGameDlgRight=1000; MainActivity.newGameDlgBottom=500;
        MainActivity.newGameDlgTitleX=MainActivity.newGameDlgLeft+225;  MainActivity.newGameDlgTitleY=MainActivity.newGameDlgTop+75;	 MainActivity.newGameDlgTitleSize=50;  MainActivity.newGameDlgTitle="WARNING";                         // new game
        // The X offset of each text line depends on the message. Here both lines start at left +
        // 50 = 350, while the longer load and start messages put their first line at left + 25 and
        // their second at left + 100.
        MainActivity.newGameDlgLine1X=MainActivity.newGameDlgLeft+50;  MainActivity.newGameDlgLine1Y=MainActivity.newGameDlgTop+150;	 MainActivity.newGameDlgLine1="A New Game will delete your saved game.";
        MainActivity.newGameDlgLine2X=MainActivity.newGameDlgLeft+50;  MainActivity.newGameDlgLine2Y=MainActivity.newGameDlgTop+200;	 MainActivity.newGameDlgLine2="Do you want to create a New Game ?";
        MainActivity.newGameDlgTextSize=30;

        // Both dialog buttons sit 250 below the dialog top, at Y 350, with X left + 100 = 400 and
        // left + 400 = 700. Button2Y copies Button1Y, so the scaling pass divides the same 350
        // twice and the two buttons stay on one row.
        MainActivity.newGameDlgButton1X=MainActivity.newGameDlgLeft+100;  MainActivity.newGameDlgButton1Y=MainActivity.newGameDlgTop+250;	   // Button1
        MainActivity.newGameDlgButton2X=MainActivity.newGameDlgLeft+400;  MainActivity.newGameDlgButton2Y=MainActivity.newGameDlgButton1Y;	 //  Button2

        // The load dialog uses the same frame, title position and button row as the new-game
        // dialog; only its text lines are placed differently.
        MainActivity.loadDlgLeft=300; MainActivity.loadDlgTop=100;	MainActivity.loadDlgRight=1000; MainActivity.loadDlgBottom=500;
        MainActivity.loadDlgTitleX=MainActivity.loadDlgLeft+225; MainActivity.loadDlgTitleY=MainActivity.loadDlgTop+75;	 MainActivity.loadDlgTitleSize=50;  MainActivity.loadDlgTitle="WARNING";                         // load game message
        // The load dialog's first line is longer and starts at left + 25 = 325. Its second line
        // starts at left + 100 = 400, with both at the usual Y 250 and 300.
        MainActivity.loadDlgLine1X=MainActivity.loadDlgLeft+25;  MainActivity.loadDlgLine1Y=MainActivity.loadDlgTop+150;	 MainActivity.loadDlgLine1="A LOAD will replace your internal saved game.";
        MainActivity.loadDlgLine2X=MainActivity.loadDlgLeft+100;  MainActivity.loadDlgLine2Y=MainActivity.loadDlgTop+200;	 MainActivity.loadDlgLine2="Do you want to Load this game ?";
        MainActivity.loadDlgTextSize=30;

        // Load dialog buttons: (400, 350) and (700, 350), with the second Y copied from the first.
        MainActivity.loadDlgButton1X=MainActivity.loadDlgLeft+100;  MainActivity.loadDlgButton1Y=MainActivity.loadDlgTop+250;	   // Button1
        MainActivity.loadDlgButton2X=MainActivity.loadDlgLeft+400;  MainActivity.loadDlgButton2Y=MainActivity.loadDlgButton1Y;	 //  Button2

        // The overwrite dialog repeats the new-game layout exactly: frame 300 to 1000 by 100 to
        // 500, lines at X 350, buttons at 400 and 700.
        MainActivity.overwriteDlgLeft=300; MainActivity.overwriteDlgTop=100;	MainActivity.overwriteDlgRight=1000; MainActivity.overwriteDlgBottom=500;
        MainActivity.overwriteDlgTitleX=MainActivity.overwriteDlgLeft+225; MainActivity.overwriteDlgTitleY=MainActivity.overwriteDlgTop+75;	 MainActivity.overwriteDlgTitleSize=50;  MainActivity.overwriteDlgTitle="WARNING";                              // save message
        MainActivity.overwriteDlgLine1X=MainActivity.overwriteDlgLeft+50;  MainActivity.overwriteDlgLine1Y=MainActivity.overwriteDlgTop+150;	 MainActivity.overwriteDlgLine1="A SAVE will overwrite your saved game.";
        MainActivity.overwriteDlgLine2X=MainActivity.overwriteDlgLeft+50;  MainActivity.overwriteDlgLine2Y=MainActivity.overwriteDlgTop+200;	 MainActivity.overwriteDlgLine2="Do you want to overwrite this game ?";
        MainActivity.overwriteDlgTextSize=30;

        MainActivity.overwriteDlgButton1X=MainActivity.overwriteDlgLeft+100;  MainActivity.overwriteDlgButton1Y=MainActivity.overwriteDlgTop+250;	   // Button1
        MainActivity.overwriteDlgButton2X=MainActivity.overwriteDlgLeft+400;  MainActivity.overwriteDlgButton2Y=MainActivity.overwriteDlgButton1Y;	 //  Button2

        // The start-mission dialog uses the load dialog's line offsets: first line at left + 25 =
        // 325, second at left + 100 = 400.
        MainActivity.startMissionDlgLeft=300; MainActivity.startMissionDlgTop=100;	MainActivity.startMissionDlgRight=1000; MainActivity.startMissionDlgBottom=500;
        MainActivity.startMissionDlgTitleX=MainActivity.startMissionDlgLeft+225; MainActivity.startMissionDlgTitleY=MainActivity.startMissionDlgTop+75;	 MainActivity.startMissionDlgTitleSize=50;  MainActivity.startMissionDlgTitle="WARNING";                              // start mission message
        MainActivity.startMissionDlgLine1X=MainActivity.startMissionDlgLeft+25;  MainActivity.startMissionDlgLine1Y=MainActivity.startMissionDlgTop+150;	 MainActivity.startMissionDlgLine1="A START will replace your internal saved game.";
        MainActivity.startMissionDlgLine2X=MainActivity.startMissionDlgLeft+100;  MainActivity.startMissionDlgLine2Y=MainActivity.startMissionDlgTop+200;	 MainActivity.startMissionDlgLine2="Do you want to Start this mission ?";
        MainActivity.startMissionDlgTextSize=30;

        MainActivity.startMissionDlgButton1X=MainActivity.startMissionDlgLeft+100;  MainActivity.startMissionDlgButton1Y=MainActivity.startMissionDlgTop+250;	   // Button1
        MainActivity.startMissionDlgButton2X=MainActivity.startMissionDlgLeft+400;  MainActivity.startMissionDlgButton2Y=MainActivity.startMissionDlgButton1Y;	 //  Button2

        // The delete-game and delete-mission dialogs use the 50-pixel line offset, so both lines
        // start at X 350.
        MainActivity.deleteGameDlgLeft=300; MainActivity.deleteGameDlgTop=100;	MainActivity.deleteGameDlgRight=1000; MainActivity.deleteGameDlgBottom=500;
        MainActivity.deleteGameDlgTitleX=MainActivity.deleteGameDlgLeft+225; MainActivity.deleteGameDlgTitleY=MainActivity.deleteGameDlgTop+75;	 MainActivity.deleteGameDlgTitleSize=50;  MainActivity.deleteGameDlgTitle="WARNING";                              // delete saved game message
        MainActivity.deleteGameDlgLine1X=MainActivity.deleteGameDlgLeft+50;  MainActivity.deleteGameDlgLine1Y=MainActivity.deleteGameDlgTop+150;	 MainActivity.deleteGameDlgLine1="A DELETE will destroy your saved game.";
        MainActivity.deleteGameDlgLine2X=MainActivity.deleteGameDlgLeft+50;  MainActivity.deleteGameDlgLine2Y=MainActivity.deleteGameDlgTop+200;	 MainActivity.deleteGameDlgLine2="Do you want to Delete this Game ?";
        MainActivity.deleteGameDlgTextSize=30;

        MainActivity.deleteGameDlgButton1X=MainActivity.deleteGameDlgLeft+100;  MainActivity.deleteGameDlgButton1Y=MainActivity.deleteGameDlgTop+250;	   // Button1
        MainActivity.deleteGameDlgButton2X=MainActivity.deleteGameDlgLeft+400;  MainActivity.deleteGameDlgButton2Y=MainActivity.deleteGameDlgButton1Y;	 //  Button2

        // The delete-mission dialog has the same frame and button row as the others. Only its
        // strings differ from the delete-game dialog.
        MainActivity.deleteMissionDlgLeft=300; MainActivity.deleteMissionDlgTop=100;	MainActivity.deleteMissionDlgRight=1000; MainActivity.deleteMissionDlgBottom=500;
        MainActivity.deleteMissionDlgTitleX=MainActivity.deleteMissionDlgLeft+225; MainActivity.deleteMissionDlgTitleY=MainActivity.deleteMissionDlgTop+75;	 MainActivity.deleteMissionDlgTitleSize=50;  MainActivity.deleteMissionDlgTitle="WARNING";                          // delete mission message
        MainActivity.deleteMissionDlgLine1X=MainActivity.deleteMissionDlgLeft+50;  MainActivity.deleteMissionDlgLine1Y=MainActivity.deleteMissionDlgTop+150;	 MainActivity.deleteMissionDlgLine1="A DELETE will destroy your mission file.";
        MainActivity.deleteMissionDlgLine2X=MainActivity.deleteMissionDlgLeft+50;  MainActivity.deleteMissionDlgLine2Y=MainActivity.deleteMissionDlgTop+200;	 MainActivity.deleteMissionDlgLine2="Do you want to Delete this mission file ?";
        MainActivity.deleteMissionDlgTextSize=30;

        MainActivity.deleteMissionDlgButton1X=MainActivity.deleteMissionDlgLeft+100;  MainActivity.deleteMissionDlgButton1Y=MainActivity.deleteMissionDlgTop+250;	   // Button1
        MainActivity.deleteMissionDlgButton2X=MainActivity.deleteMissionDlgLeft+400;  MainActivity.deleteMissionDlgButton2Y=MainActivity.deleteMissionDlgButton1Y;	 //  Button2

        // The terrain dialog keeps the shared frame and title position, but its title text is
        // "IMPORTANT". Both of its lines start at left + 100 = 400.
        MainActivity.terrainDlgLeft=300; MainActivity.terrainDlgTop=100;	MainActivity.terrainDlgRight=1000; MainActivity.terrainDlgBottom=500;
        MainActivity.terrainDlgTitleX=MainActivity.terrainDlgLeft+225; MainActivity.terrainDlgTitleY=MainActivity.terrainDlgTop+75;	 MainActivity.terrainDlgTitleSize=50;  MainActivity.terrainDlgTitle="IMPORTANT";                          // create new terrain message
        MainActivity.terrainDlgLine1X=MainActivity.terrainDlgLeft+100;  MainActivity.terrainDlgLine1Y=MainActivity.terrainDlgTop+150;	 MainActivity.terrainDlgLine1="Do you want to create land and sea";
        MainActivity.terrainDlgLine2X=MainActivity.terrainDlgLeft+100;  MainActivity.terrainDlgLine2Y=MainActivity.terrainDlgTop+200;	 MainActivity.terrainDlgLine2="areas with different depths  ?";
        MainActivity.terrainDlgTextSize=30;

        // Terrain dialog buttons: (400, 350) and (700, 350), matching every other confirmation
        // dialog.
        MainActivity.terrainDlgButton1X=MainActivity.terrainDlgLeft+100;  MainActivity.terrainDlgButton1Y=MainActivity.terrainDlgTop+250;	   // Button1
        MainActivity.terrainDlgButton2X=MainActivity.terrainDlgLeft+400;  MainActivity.terrainDlgButton2Y=MainActivity.terrainDlgButton1Y;	 //  Button2

        // The wait dialog is smaller, 500 by 300: X 400 to 900, Y 100 to 400. Its right and bottom
        // edges are derived from left and top, so moving or resizing it means changing only the
        // base values and the two added lengths.
        MainActivity.waitDlgLeft=400; MainActivity.waitDlgTop=100;	MainActivity.waitDlgRight=MainActivity.waitDlgLeft+500; MainActivity.waitDlgBottom=MainActivity.waitDlgTop+300;
        // The wait title sits at (500, 175) and its text at (475, 250), in sizes 50 and 30.
        MainActivity.waitDlgTitleX=MainActivity.waitDlgLeft+100; MainActivity.waitDlgTitleY=MainActivity.waitDlgTop+75;	 MainActivity.waitDlgTitleSize=50;  MainActivity.waitDlgTitle="PLEASE WAIT";                          // wait for computation
        MainActivity.waitDlgTextX=MainActivity.waitDlgLeft+75;  MainActivity.waitDlgTextY=MainActivity.waitDlgTop+150;	 MainActivity.waitDlgTextSize=30;  MainActivity.waitDlgText="Creating a new terrain...";
        // The progress bar is 400 wide and 50 tall and starts 50 pixels in from the dialog's left
        // edge. That leaves 50 pixels on each side of the 500-wide dialog, so the bar runs from
        // 450 to 850. Its top at 300 puts its bottom at 350, which is 50 above the dialog's bottom
        // edge.
        MainActivity.waitDlgBarLeft=MainActivity.waitDlgLeft+50;  MainActivity.waitDlgBarTop=MainActivity.waitDlgTop+200;  MainActivity.waitDlgBarRight=MainActivity.waitDlgBarLeft+400;  MainActivity.waitDlgBarBottom=MainActivity.waitDlgBarTop+50;

        // speed selection dialog
        MainActivity.speedDlgLeft=300; MainActivity.speedDlgTop=100; MainActivity.speedDlgRight=MainActivity.speedDlgLeft+650;MainActivity.speedDlgBottom=MainActivity.speedDlgTop+365;MainActivity.speedDlgHeaderRight=MainActivity.speedDlgRight;MainActivity.speedDlgHeaderBottom=MainActivity.speedDlgTop+75; // frame
        MainActivity.speedDlgLine1X1=MainActivity.speedDlgLeft+210;MainActivity.speedDlgLine1Y1=MainActivity.speedDlgTop+85;MainActivity.speedDlgLine1X2=MainActivity.speedDlgLine1X1;MainActivity.speedDlgLine1Y2=MainActivity.speedDlgTop+245;
        MainActivity.speedDlgLine2X1=MainActivity.speedDlgLine1X1+150;MainActivity.speedDlgLine2Y1=MainActivity.speedDlgLine1Y1;MainActivity.speedDlgLine2X2=MainActivity.speedDlgLine2X1;MainActivity.speedDlgLine2Y2=MainActivity.speedDlgLine1Y2;
        // The first two row labels share X 350, at Y 210 and 285. The current value is drawn at
        // (810, 260), 150 right of the second divider.
        MainActivity.speedDlgLabel1X=MainActivity.speedDlgLeft+50;MainActivity.speedDlgLabel1Y=MainActivity.speedDlgTop+110;MainActivity.speedDlgLabel2X=MainActivity.speedDlgLeft+50;MainActivity.speedDlgLabel2Y=MainActivity.speedDlgTop+185;
        // The third label is at (350, 370), 85 below the second, which leaves room for the option
        // box drawn between them.
        MainActivity.speedDlgLabel3X=MainActivity.speedDlgLeft+50;MainActivity.speedDlgLabel3Y=MainActivity.speedDlgTop+270;MainActivity.speedDlgValueX=MainActivity.speedDlgLine2X1+150;MainActivity.speedDlgValueY=MainActivity.speedDlgTop+160;
        // The speed title sits at (340, 150), inside the 75-pixel header band.
        MainActivity.speedDlgTitleX=MainActivity.speedDlgLeft+40;MainActivity.speedDlgTitleY=MainActivity.speedDlgTop+50;

        MainActivity.speedDlgTitle="SELECT  NEW  SPEED";
        // The option box runs from X 510 to 770 and Y 285 to 335, starting at the first divider's
        // X. The three option labels at Y 325 are at X 530, 590 and 670, gaps of 60 and then 80.
        // The course and depth dialogs use an even 150 step instead.
        MainActivity.speedDlgBoxLeft=MainActivity.speedDlgLeft+210;MainActivity.speedDlgBoxTop=MainActivity.speedDlgTop+185;MainActivity.speedDlgBoxRight=MainActivity.speedDlgBoxLeft+260;MainActivity.speedDlgBoxBottom=MainActivity.speedDlgBoxTop+50;MainActivity.speedDlgOption1X=MainActivity.speedDlgBoxLeft+20;MainActivity.speedDlgOption1Y=MainActivity.speedDlgBoxTop+40;MainActivity.speedDlgOption2X=MainActivity.speedDlgOption1X+60;MainActivity.speedDlgOption2Y=MainActivity.speedDlgOption1Y;MainActivity.speedDlgOption3X=MainActivity.speedDlgOption2X+80;MainActivity.speedDlgOption3Y=MainActivity.speedDlgOption2Y;

        // course selection dialog
        MainActivity.courseDlgLeft=150; MainActivity.courseDlgTop=100; MainActivity.courseDlgRight=MainActivity.courseDlgLeft+850;MainActivity.courseDlgBottom=MainActivity.courseDlgTop+365;MainActivity.courseDlgHeaderRight=MainActivity.courseDlgRight;MainActivity.courseDlgHeaderBottom=MainActivity.courseDlgTop+75; // frame
        // The course dialog has three vertical dividers, each 150 pixels from the last: X 390, 540
        // and 690. Each copies the previous line's Y ends, so all three span 185 to 345.
        MainActivity.courseDlgLine1X1=MainActivity.courseDlgLeft+240;MainActivity.courseDlgLine1Y1=MainActivity.courseDlgTop+85;MainActivity.courseDlgLine1X2=MainActivity.courseDlgLine1X1;MainActivity.courseDlgLine1Y2=MainActivity.courseDlgTop+245;
        MainActivity.courseDlgLine2X1=MainActivity.courseDlgLine1X1+150;MainActivity.courseDlgLine2Y1=MainActivity.courseDlgLine1Y1;MainActivity.courseDlgLine2X2=MainActivity.courseDlgLine2X1;MainActivity.courseDlgLine2Y2=MainActivity.courseDlgLine1Y2;
        MainActivity.courseDlgLine3X1=MainActivity.courseDlgLine2X1+150;MainActivity.courseDlgLine3Y1=MainActivity.courseDlgLine2Y1;MainActivity.courseDlgLine3X2=MainActivity.courseDlgLine3X1;MainActivity.courseDlgLine3Y2=MainActivity.courseDlgLine2Y2;
        // The current course value is drawn at (840, 260), 150 past the third divider. The two
        // labels share X 250, at Y 210 and 370.
        MainActivity.courseDlgValueX=MainActivity.courseDlgLine3X1+150;MainActivity.courseDlgValueY=MainActivity.courseDlgTop+160;MainActivity.courseDlgLabel1X=MainActivity.courseDlgLeft+100;MainActivity.courseDlgLabel1Y=MainActivity.courseDlgTop+110;MainActivity.courseDlgLabel2X=MainActivity.courseDlgLeft+100;MainActivity.courseDlgLabel2Y=MainActivity.courseDlgTop+270;
        // The left and right marks sit at X 175 and 325, both at Y 285. That is 100 pixels either
        // side of the circle centre X of 275 set on the next line.
        MainActivity.courseDlgLeftMarkX=MainActivity.courseDlgLeft+25;MainActivity.courseDlgLeftMarkY=MainActivity.courseDlgTop+185;MainActivity.courseDlgRightMarkX=MainActivity.courseDlgLeft+175;MainActivity.courseDlgRightMarkY=MainActivity.courseDlgTop+185;
        // The circle centre is (275, 310) with radius 50, and the marks have radius 15. The
        // scaling pass divides both radii by screen.scale, not by an axis factor, so they are
        // never stretched along one axis.
        MainActivity.courseDlgCircleX=MainActivity.courseDlgLeft+125;MainActivity.courseDlgCircleY=MainActivity.courseDlgTop+210;MainActivity.courseDlgCircleRadius=50; MainActivity.courseDlgMarkRadius=15;
        // The course title is at (290, 150), in the header band.
        MainActivity.courseDlgTitleX=MainActivity.courseDlgLeft+140;MainActivity.courseDlgTitleY=MainActivity.courseDlgTop+50;

        MainActivity.courseDlgTitle="SELECT  NEW  COURSE";
        // The option box runs from X 390 to 800 and Y 285 to 335. The options at X 440, 590 and
        // 740 are 150 apart, the same step as the dividers, and each is 50 right of a divider.
        MainActivity.courseDlgBoxLeft=MainActivity.courseDlgLeft+240;MainActivity.courseDlgBoxTop=MainActivity.courseDlgTop+185;MainActivity.courseDlgBoxRight=MainActivity.courseDlgBoxLeft+410;MainActivity.courseDlgBoxBottom=MainActivity.courseDlgBoxTop+50;MainActivity.courseDlgOption1X=MainActivity.courseDlgBoxLeft+50;MainActivity.courseDlgOption1Y=MainActivity.courseDlgBoxTop+40;MainActivity.courseDlgOption2X=MainActivity.courseDlgOption1X+150;MainActivity.courseDlgOption2Y=MainActivity.courseDlgOption1Y;MainActivity.courseDlgOption3X=MainActivity.courseDlgOption2X+150;MainActivity.courseDlgOption3Y=MainActivity.courseDlgOption2Y;

        // depth selection dialog
        MainActivity.depthDlgLeft=200; MainActivity.depthDlgTop=100; MainActivity.depthDlgRight=MainActivity.depthDlgLeft+800;MainActivity.depthDlgBottom=MainActivity.depthDlgTop+365;MainActivity.depthDlgHeaderRight=MainActivity.depthDlgRight;MainActivity.depthDlgHeaderBottom=MainActivity.depthDlgTop+75; // frame
        MainActivity.depthDlgLine1X1=MainActivity.depthDlgLeft+190;MainActivity.depthDlgLine1Y1=MainActivity.depthDlgTop+85; MainActivity.depthDlgLine1X2=MainActivity.depthDlgLine1X1;MainActivity.depthDlgLine1Y2=MainActivity.depthDlgTop+245;
        MainActivity.depthDlgLine2X1=MainActivity.depthDlgLine1X1+150;MainActivity.depthDlgLine2Y1=MainActivity.depthDlgLine1Y1;MainActivity.depthDlgLine2X2=MainActivity.depthDlgLine2X1;MainActivity.depthDlgLine2Y2=MainActivity.depthDlgLine1Y2;
        MainActivity.depthDlgLine3X1=MainActivity.depthDlgLine2X1+150;MainActivity.depthDlgLine3Y1=MainActivity.depthDlgLine2Y1;MainActivity.depthDlgLine3X2=MainActivity.depthDlgLine3X1;MainActivity.depthDlgLine3Y2=MainActivity.depthDlgLine2Y2;
        // Depth labels share X 250, at Y 210, 285 and 370, and the value is at (840, 260), 150
        // past the third divider.
        MainActivity.depthDlgLabel1X=MainActivity.depthDlgLeft+50;MainActivity.depthDlgLabel1Y=MainActivity.depthDlgTop+110;MainActivity.depthDlgLabel2X=MainActivity.depthDlgLeft+50;MainActivity.depthDlgLabel2Y=MainActivity.depthDlgTop+185;MainActivity.depthDlgLabel3X=MainActivity.depthDlgLeft+50;MainActivity.depthDlgLabel3Y=MainActivity.depthDlgTop+270;MainActivity.depthDlgValueX=MainActivity.depthDlgLine3X1+150;MainActivity.depthDlgValueY=MainActivity.depthDlgTop+160;
        // The depth title is at (340, 150) in the header band, the same spot as the speed title.
        MainActivity.depthDlgTitleX=MainActivity.depthDlgLeft+140;MainActivity.depthDlgTitleY=MainActivity.depthDlgTop+50;

        MainActivity.depthDlgTitle="SELECT  NEW  DEPTH";
        // The depth option box and option positions match the course dialog's: box 390 to 800 by
        // 285 to 335, options at X 440, 590 and 740, Y 325.
        MainActivity.depthDlgBoxLeft=MainActivity.depthDlgLeft+190;MainActivity.depthDlgBoxTop=MainActivity.depthDlgTop+185;MainActivity.depthDlgBoxRight=MainActivity.depthDlgBoxLeft+410;MainActivity.depthDlgBoxBottom=MainActivity.depthDlgBoxTop+50;MainActivity.depthDlgOption1X=MainActivity.depthDlgBoxLeft+50;MainActivity.depthDlgOption1Y=MainActivity.depthDlgBoxTop+40;MainActivity.depthDlgOption2X=MainActivity.depthDlgOption1X+150;MainActivity.depthDlgOption2Y=MainActivity.depthDlgOption1Y;MainActivity.depthDlgOption3X=MainActivity.depthDlgOption2X+150;MainActivity.depthDlgOption3Y=MainActivity.depthDlgOption2Y;


        // periscope panel
        MainActivity.periscopePanelLeft=0;MainActivity.periscopePanelTop=MainActivity.depthDlgTop;MainActivity.periscopePanelRight=MainActivity.depthDlgLeft;MainActivity.periscopePanelBottom=MainActivity.depthDlgBottom;MainActivity.periscopeLabelX=MainActivity.periscopePanelLeft+30;MainActivity.periscopeLabelY=MainActivity.periscopePanelTop+200;MainActivity.periscopeLabel="Periscope"; MainActivity.periscopeLabelSize=30;
        // The two periscope buttons share X 50 and sit at Y 150 and 325, 50 and 225 below the
        // panel top.
        MainActivity.periscopeBtn1X=MainActivity.periscopePanelLeft+50;MainActivity.periscopeBtn1Y=MainActivity.periscopePanelTop+50;MainActivity.periscopeBtn2X=MainActivity.periscopePanelLeft+50;MainActivity.periscopeBtn2Y=MainActivity.periscopePanelTop+225;

        // controls panel
        MainActivity.ctrlPanelLeft=1005;MainActivity.ctrlPanelTop=MainActivity.topPanelBottom+25;MainActivity.ctrlPanelRight=1279;MainActivity.ctrlPanelBottom=MainActivity.ctrlPanelTop+510;MainActivity.ctrlPanelDividerY=MainActivity.ctrlPanelTop+375;   // main frame
        // The buttons form a two-column grid, with the left column at X 1030 and the right at
        // 1155. The top row is at Y 124 and the next at 239, 115 lower.
        MainActivity.ctrlTopLeftBtnX=MainActivity.ctrlPanelLeft+25;MainActivity.ctrlTopLeftBtnY=MainActivity.ctrlPanelTop+25;MainActivity.ctrlTopRightBtnX=MainActivity.ctrlPanelLeft+150;MainActivity.ctrlTopRightBtnY=MainActivity.ctrlPanelTop+25;
        MainActivity.ctrlBottomLeftBtnX=MainActivity.ctrlPanelLeft+25;MainActivity.ctrlBottomLeftBtnY=MainActivity.ctrlPanelTop+140;MainActivity.ctrlBottomRightBtnX=MainActivity.ctrlPanelLeft+150;MainActivity.ctrlBottomRightBtnY=MainActivity.ctrlPanelTop+140;
        // The centre button sits at (1092, 354), 62 right of the left column and 115 below the
        // second grid row.
        MainActivity.ctrlCenterBtnX=MainActivity.ctrlPanelLeft+87;MainActivity.ctrlCenterBtnY=MainActivity.ctrlPanelTop+255;
        // The lower-left button is below the divider at (1030, 489). Its text is 40 right and 30
        // down, at (1070, 519).
        MainActivity.ctrlLowerLeftBtnX=MainActivity.ctrlPanelLeft+25;MainActivity.ctrlLowerLeftBtnY=MainActivity.ctrlPanelTop+390;MainActivity.ctrlLowerLeftTextX=MainActivity.ctrlLowerLeftBtnX+40;MainActivity.ctrlLowerLeftTextY=MainActivity.ctrlLowerLeftBtnY+30;
        MainActivity.ctrlLowerRightBtnX=MainActivity.ctrlPanelLeft+150;MainActivity.ctrlLowerRightBtnY=MainActivity.ctrlPanelTop+390;
        // The lower-right text uses a smaller 20-pixel X inset, at (1175, 519). Both lower texts
        // share size 20.
        MainActivity.ctrlLowerRightTextX=MainActivity.ctrlLowerRightBtnX+20;MainActivity.ctrlLowerRightTextY=MainActivity.ctrlLowerRightBtnY+30;
        MainActivity.ctrlLowerTextSize=20;
        // The course-offset label sits at (1055, 384), between the centre button row at 354 and
        // the divider at 474.
        MainActivity.courseOffsetLabelX=MainActivity.ctrlPanelLeft+50;MainActivity.courseOffsetLabelY=MainActivity.ctrlPanelTop+285;   // Offset dialog
        MainActivity.courseOffsetLabel="Course Offset"; MainActivity.courseOffsetLabelSize=30;
        // The offset box spans X 1080 to 1205 and Y 404 to 454, so it is 125 by 50. The value
        // starts 35 in and 35 down, at (1115, 439), which is still above the divider at 474.
        MainActivity.courseOffsetBoxLeft=MainActivity.ctrlPanelLeft+75;MainActivity.courseOffsetBoxTop=MainActivity.ctrlPanelTop+305;MainActivity.courseOffsetBoxRight=MainActivity.courseOffsetBoxLeft+125;MainActivity.courseOffsetBoxBottom=MainActivity.courseOffsetBoxTop+50;MainActivity.courseOffsetX=MainActivity.courseOffsetBoxLeft+35;MainActivity.courseOffsetY=MainActivity.courseOffsetBoxTop+35;
        MainActivity.courseOffsetSize=30;
        // The icon positions copy the matching button origins. The scaling pass divides each icon
        // field and its button field separately, but from identical reference values with the same
        // factor, so every icon still sits on its button afterwards.
        MainActivity.ctrlTopLeftIconX=MainActivity.ctrlTopLeftBtnX;MainActivity.ctrlTopLeftIconY=MainActivity.ctrlTopLeftBtnY;MainActivity.ctrlBottomLeftIconX=MainActivity.ctrlBottomLeftBtnX;MainActivity.ctrlBottomLeftIconY=MainActivity.ctrlBottomLeftBtnY;
        MainActivity.ctrlBottomRightIconX=MainActivity.ctrlBottomRightBtnX;MainActivity.ctrlBottomRightIconY=MainActivity.ctrlBottomRightBtnY;MainActivity.ctrlTopRightIconX=MainActivity.ctrlTopRightBtnX;MainActivity.ctrlTopRightIconY=MainActivity.ctrlTopRightBtnY;

        // The left panel spans X 10 to 560 and Y 110 to 610, with a divider at 500. The right side
        // is split in two: an upper panel from 585 to 1270 by 110 to 475 with a header line at
        // 165, and a lower panel from 585 to 1270 by 500 to 610.
        MainActivity.leftPanelLeft=10;MainActivity.leftPanelTop=110;MainActivity.leftPanelRight=560;MainActivity.leftPanelBottom=610;MainActivity.leftPanelDividerY=500;
        MainActivity.rightPanelLeft=585;MainActivity.rightPanelTop=110;
        MainActivity.rightPanelRight=1270;MainActivity.rightPanelBottom=475;MainActivity.rightPanelHeaderY=165;
        MainActivity.rightLowerPanelLeft=585;MainActivity.rightLowerPanelTop=500;MainActivity.rightLowerPanelRight=1270;MainActivity.rightLowerPanelBottom=610;
        // The text of the lower right panel is at Y 555, midway between that panel's top 500 and
        // bottom 610.
        MainActivity.rightLowerPanelTextY=555;
        // The tube row tops must be filled before the loop that follows, because every other tube
        // coordinate is derived from them there. Index 0, named "Tube R" further down, is placed
        // lowest at 525. Indices 1 to 4 run down from 145 in steps of 92: 145, 237, 329 and 421.
        MainActivity.tubeRowTop[0]=525;MainActivity.tubeRowTop[1]=145;MainActivity.tubeRowTop[2]=237;MainActivity.tubeRowTop[3]=329;MainActivity.tubeRowTop[4]=421;
////////////////////////////  torpedo tubes (5 rows)  /////////////////////////////////////////////////////////////////////////////////////////
        for (int i=0; i<5;i++) {
        	// Each tube row is a 300 by 50 box from X 150 to 450. Its label sits at X 40 and its
        	// value at 280, both 35 below the row top, and its button is at X 480 on the row's top
        	// edge. For tube 1: box Y 145 to 195, label and value at Y 180. Every tube array needs
        	// at least 5 elements.
        	MainActivity.tubeRowLeft[i]=150;MainActivity.tubeRowRight[i]=MainActivity.tubeRowLeft[i]+300;MainActivity.tubeRowBottom[i]=MainActivity.tubeRowTop[i]+50;MainActivity.tubeLabelX[i]=40;
        	MainActivity.tubeLabelY[i]=MainActivity.tubeRowTop[i]+35;MainActivity.tubeValueX[i]=MainActivity.tubeRowLeft[i]+130;MainActivity.tubeValueY[i]=MainActivity.tubeRowTop[i]+35;MainActivity.tubeButtonX[i]=480;
        	MainActivity.tubeButtonY[i]=MainActivity.tubeRowTop[i];
        	}
        // The names follow the same index order as tubeRowTop, so index 0, "Tube R", belongs to
        // the row placed at Y 525, below tube 4's row.
        MainActivity.tubeNames[0]="Tube R";MainActivity.tubeNames[1]="Tube 1";MainActivity.tubeNames[2]="Tube 2";MainActivity.tubeNames[3]="Tube 3";MainActivity.tubeNames[4]="Tube 4";
        ////////////////////////////// torpedo reserves (9 rows) /////////////////////////////////////////////////////////////////////////////////////////
        MainActivity.reserveRowTop[0]=125;MainActivity.reserveRowTop[1]=180;MainActivity.reserveRowTop[2]=230;MainActivity.reserveRowTop[3]=280;MainActivity.reserveRowTop[4]=330;MainActivity.reserveRowTop[5]=380;MainActivity.reserveRowTop[6]=430;MainActivity.reserveRowTop[7]=513;MainActivity.reserveRowTop[8]=568;
        // Reserve rows are 300 by 30 boxes from X 850 to 1150, with labels at X 605 and values at
        // 980, both 25 below each row top. The row tops step by 50 from 180 to 430, after a 55 gap
        // from 125. A larger jump from 430 to 513 sets the last two rows apart. Every reserve
        // array needs at least 9 elements.
        for (int i=0; i<9;i++) {
        	MainActivity.reserveRowLeft[i]=850;MainActivity.reserveRowRight[i]=MainActivity.reserveRowLeft[i]+300;MainActivity.reserveRowBottom[i]=MainActivity.reserveRowTop[i]+30;MainActivity.reserveLabelX[i]=605;MainActivity.reserveLabelY[i]=MainActivity.reserveRowTop[i]+25;
        	MainActivity.reserveValueX[i]=MainActivity.reserveRowLeft[i]+130;MainActivity.reserveValueY[i]=MainActivity.reserveRowTop[i]+25;
        }

         // Reserve names share indices with reserveRowTop. Index 0 (the front external reserve) is
         // the top row at 125, and index 7 (the rear external reserve) is the row at 513.
         MainActivity.reserveNames[0]="EXT Reserve Front";MainActivity.reserveNames[1]="Reserve 1 Ant";MainActivity.reserveNames[2]="Reserve 2 Ant";MainActivity.reserveNames[3]="Reserve 3 Ant";MainActivity.reserveNames[4]="Reserve 4 Ant";
         MainActivity.reserveNames[5]="Reserve 5 Ant";MainActivity.reserveNames[6]="Reserve 6 Ant";MainActivity.reserveNames[7]="EXT Reserve Rear";MainActivity.reserveNames[8]="Reserve Rear";

         // The external reserve markers sit at X 1185, right of the 1150 row edge, 12 pixels above
         // the rows they belong to: row 0 gives Y 113 and row 7 gives Y 501. They read
         // reserveRowTop, so that array must be filled before this line.
         MainActivity.externalReserveX[0]=1185;MainActivity.externalReserveY[0]=MainActivity.reserveRowTop[0]-12; MainActivity.externalReserveX[1]=1185;MainActivity.externalReserveY[1]=MainActivity.reserveRowTop[7]-12;   // external reserves

            // The radio page places several fields relative to radioCallLabelY and
            // radioCallLabelSize. The title is at (550, 150) in size 50, and the call label at
            // (100, 300) in size 30.
            MainActivity.radioTitleX=550;MainActivity.radioTitleY=150;MainActivity.radioTitle="RADIO";MainActivity.radioTitleSize=50;MainActivity.radioCallLabelX=100;MainActivity.radioCallLabelY=300;MainActivity.radioCallLabel="Call the U-Boat VII-F torpedoes transport :";MainActivity.radioCallLabelSize=30;
            // The call button sits 75 above the call label, at (750, 225). The status label is two
            // text heights below the call label: 300 + 30 × 2 = 360. Changing radioCallLabelSize
            // therefore also moves the status label.
            MainActivity.radioCallBtnX=750;MainActivity.radioCallBtnY=MainActivity.radioCallLabelY-75;MainActivity.radioStatusLabelX=MainActivity.radioCallLabelX;MainActivity.radioStatusLabelY=MainActivity.radioCallLabelY+MainActivity.radioCallLabelSize*2; MainActivity.radioStatusLabel="U-Boat VII-F torpedoes transport status :";MainActivity.radioStatusLabelSize=30;
            // The status value reuses the status label's Y 360 at X 750, lining up with the call
            // button's X. The five status strings are alternative texts for this one position,
            // each in size 30.
            MainActivity.radioStatusX=750;MainActivity.radioStatusY=MainActivity.radioStatusLabelY;MainActivity.radioStatusSize=30; MainActivity.radioStatusUnknown="UNKNOWN";MainActivity.radioStatusIdle="IDLE";MainActivity.radioStatusIncoming="INCOMING";MainActivity.radioStatusWaiting="WAITING IN POSITION";MainActivity.radioStatusLinked="LINKED";MainActivity.radioReplaceLabelX=100;
            // The replace label sits five text heights below the call label: 300 + 30 × 5 = 450.
            // Like the status label, it moves with both the call label's Y and its size.
            MainActivity.radioReplaceLabelY=MainActivity.radioCallLabelY+MainActivity.radioCallLabelSize*5;MainActivity.radioReplaceLabel="REPLACE the U-Boat VII-F torpedoes transport :";MainActivity.radioReplaceLabelSize=30;
            // The replace button is 75 above its label, at (850, 375), 100 further right than the
            // call button. The options title sits at (400, 150) in size 50.
            MainActivity.radioReplaceBtnX=850;MainActivity.radioReplaceBtnY=MainActivity.radioReplaceLabelY-75;MainActivity.optionsTitleX=400;MainActivity.optionsTitleY=150;MainActivity.optionsTitle="OPTIONS : ";MainActivity.optionsTitleSize=50;
            // The options page name is drawn at (700, 150), on the same Y as the options title.
            MainActivity.optionsPageNameX=700;MainActivity.optionsPageNameY=150;

            // optionsPageNames needs at least 8 slots. The index is the page number, from 0 for
            // the first page to 7 for the last.
            MainActivity.optionsPageNames[0]="Game";MainActivity.optionsPageNames[1]="Map";MainActivity.optionsPageNames[2]="Torpedoes";MainActivity.optionsPageNames[3]="Sounds/Terrain";MainActivity.optionsPageNames[4]="Realism (1)";MainActivity.optionsPageNames[5]="Realism (2)";MainActivity.optionsPageNames[6]="My instruments";MainActivity.optionsPageNames[7]="Cheats";
            // optionsPage is reset to 0 on every initLayout call, so re-running the layout also
            // returns the options screen to its first page. The next and previous buttons share Y
            // 200, at X 1100 and 50. The first checkbox is at (250, 200), with its text 100 right
            // and 30 down at (350, 230).
            MainActivity.optionsPage=0; MainActivity.optionsNextBtnX=1100;MainActivity.optionsNextBtnY=200;MainActivity.optionsPrevBtnX=50;MainActivity.optionsPrevBtnY=200;MainActivity.pauseOnDetectBoxX=250;MainActivity.pauseOnDetectBoxY=200;MainActivity.pauseOnDetectTextX=MainActivity.pauseOnDetectBoxX+100;MainActivity.pauseOnDetectTextY=MainActivity.pauseOnDetectBoxY+30;
            // Each following checkbox row in this group is 100 lower and reuses the first row's
            // text X. The four boxes at X 250 land at Y 200, 300, 400 and 500, and their texts at
            // Y 230 to 530.
            MainActivity.pauseOnDetectText="Pause game when a new unit is detected";MainActivity.pauseOnDetectTextSize=30;MainActivity.timeAccOnDetectBoxX=250;MainActivity.timeAccOnDetectBoxY=MainActivity.pauseOnDetectBoxY+100;MainActivity.timeAccOnDetectTextX=MainActivity.pauseOnDetectTextX;MainActivity.timeAccOnDetectTextY=MainActivity.timeAccOnDetectBoxY+30;
            // Text sizes here copy pauseOnDetectTextSize while it still holds the reference 30.
            // The scaling pass divides each copy on its own with the same factor, so they stay
            // equal, as long as the copies are made before scaling.
            MainActivity.timeAccOnDetectText="Set Time Acc. 1x when a new unit is detected";MainActivity.timeAccOnDetectTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.pauseOnTransportBoxX=250;MainActivity.pauseOnTransportBoxY=MainActivity.timeAccOnDetectBoxY+100;MainActivity.pauseOnTransportTextX=MainActivity.pauseOnDetectTextX;MainActivity.pauseOnTransportTextY=MainActivity.pauseOnTransportBoxY+30;
            MainActivity.pauseOnTransportText="Pause game when Torpedoes Transport is available";MainActivity.pauseOnTransportTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.pauseOnHitBoxX=250;MainActivity.pauseOnHitBoxY=MainActivity.pauseOnTransportBoxY+100;MainActivity.pauseOnHitTextX=MainActivity.pauseOnDetectTextX;MainActivity.pauseOnHitTextY=MainActivity.pauseOnHitBoxY+30;
            // The group at X 325 starts at Y 200, with its text at (425, 230). The rows below it
            // in the group step down by 100, to Y 300 and 400.
            MainActivity.pauseOnHitText="Pause game when hit by enemy";MainActivity.pauseOnHitTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.showAllRangesBoxX=325;MainActivity.showAllRangesBoxY=200;MainActivity.showAllRangesTextX=MainActivity.showAllRangesBoxX+100;MainActivity.showAllRangesTextY=MainActivity.showAllRangesBoxY+30;
            MainActivity.showAllRangesText="Show always all instr. ranges (all units)";MainActivity.showAllRangesTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.showMyRangesBoxX=MainActivity.showAllRangesBoxX;MainActivity.showMyRangesBoxY=MainActivity.showAllRangesBoxY+100;MainActivity.showMyRangesTextX=MainActivity.showMyRangesBoxX+100;MainActivity.showMyRangesTextY=MainActivity.showMyRangesBoxY+30;
            // The dark-map row reuses showAllRangesTextX, so its text lines up at X 425, at Y 430.
            MainActivity.showMyRangesText="Show always instr. ranges (my sub)";MainActivity.showMyRangesTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.darkMapBoxX=MainActivity.showAllRangesBoxX;MainActivity.darkMapBoxY=MainActivity.showMyRangesBoxY+100;MainActivity.darkMapTextX=MainActivity.showAllRangesTextX;MainActivity.darkMapTextY=MainActivity.darkMapBoxY+30;
            // The font-size row sits 100 below the dark-map row, at Y 500. Its left button is at X
            // 325 and its right button 100 further at 425. The caption is at 425 + 100 = 525 and
            // the sample text at 425 + 475 = 900, both at Y 530.
            MainActivity.darkMapText="Force always map color dark";MainActivity.darkMapTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.fontSizeRightBtnX=MainActivity.showAllRangesBoxX+100;MainActivity.fontSizeRightBtnY=MainActivity.darkMapBoxY+100;MainActivity.fontSizeLeftBtnX=MainActivity.showAllRangesBoxX;MainActivity.fontSizeLeftBtnY=MainActivity.fontSizeRightBtnY;MainActivity.fontSizeTextX=MainActivity.showAllRangesTextX+100;MainActivity.fontSizeTextY=MainActivity.fontSizeRightBtnY+30;
            MainActivity.fontSizeText="Info panel/Log Font Size : ";MainActivity.fontSizeTextSize=MainActivity.pauseOnDetectTextSize; MainActivity.fontSampleX=MainActivity.showAllRangesTextX+475;MainActivity.fontSampleY=MainActivity.fontSizeRightBtnY+30;MainActivity.fontSample="Test 1234º";
            // The group at X 375 has two rows, at Y 250 and 350, with texts at X 475, 30 below
            // each box.
            MainActivity.autoReloadBoxX=375;MainActivity.autoReloadBoxY=250;MainActivity.autoReloadTextX=MainActivity.autoReloadBoxX+100;MainActivity.autoReloadTextY=MainActivity.autoReloadBoxY+30;
            MainActivity.autoReloadText="Torpedo Tubes auto reload";MainActivity.autoReloadTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.keepTransportNearBoxX=375;MainActivity.keepTransportNearBoxY=350;MainActivity.keepTransportNearTextX=MainActivity.keepTransportNearBoxX+100;MainActivity.keepTransportNearTextY=MainActivity.keepTransportNearBoxY+30;
            // The group at X 300 has three rows, at Y 250, 350 and 450, with texts at X 400.
            MainActivity.keepTransportNearText="Keep Torpedoes Transport near (25 NM)";MainActivity.keepTransportNearTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.soundsBoxX=300;MainActivity.soundsBoxY=250;MainActivity.soundsTextX=MainActivity.soundsBoxX+100;MainActivity.soundsTextY=MainActivity.soundsBoxY+30;
            MainActivity.soundsText="Enable sounds";MainActivity.soundsTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.hiResTerrainBoxX=300;MainActivity.hiResTerrainBoxY=350;MainActivity.hiResTerrainTextX=MainActivity.hiResTerrainBoxX+100;MainActivity.hiResTerrainTextY=MainActivity.hiResTerrainBoxY+30;
            MainActivity.hiResTerrainText="Enable HiRes for terrain on map (slow)";MainActivity.hiResTerrainTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.darkInfoPanelBoxX=300;MainActivity.darkInfoPanelBoxY=450;MainActivity.darkInfoPanelTextX=MainActivity.darkInfoPanelBoxX+100;MainActivity.darkInfoPanelTextY=MainActivity.darkInfoPanelBoxY+30;
            // The group at X 350 has three rows at Y 250, 350 and 450, with texts at X 450. Its
            // text sizes are set to 30 directly rather than copied from pauseOnDetectTextSize.
            MainActivity.darkInfoPanelText="Enable dark background for info panel";MainActivity.darkInfoPanelTextSize=MainActivity.pauseOnDetectTextSize;MainActivity.realisticRangesBoxX=350;MainActivity.realisticRangesBoxY=250;MainActivity.realisticRangesTextX=MainActivity.realisticRangesBoxX+100;MainActivity.realisticRangesTextY=MainActivity.realisticRangesBoxY+30;
            MainActivity.realisticRangesText="Realistic sensors (sight) ranges (EXPERT)";MainActivity.realisticRangesTextSize=30;MainActivity.realisticAccuracyBoxX=350;MainActivity.realisticAccuracyBoxY=MainActivity.realisticRangesBoxY+100;MainActivity.realisticAccuracyTextX=MainActivity.realisticRangesTextX;MainActivity.realisticAccuracyTextY=MainActivity.realisticAccuracyBoxY+30;
            MainActivity.realisticAccuracyText="Realistic sensors accuracy (EXPERT)";MainActivity.realisticAccuracyTextSize=30;MainActivity.realisticReloadBoxX=350;MainActivity.realisticReloadBoxY=MainActivity.realisticAccuracyBoxY+100;MainActivity.realisticReloadTextX=MainActivity.realisticAccuracyTextX;MainActivity.realisticReloadTextY=MainActivity.realisticReloadBoxY+30;
            // The group at X 400 has rows at Y 250, 350 and 450, with texts at X 500, each 30
            // below its box.
            MainActivity.realisticReloadText="Realistic torpedo reload time (20 min.)";MainActivity.realisticReloadTextSize=30;MainActivity.realisticTurningBoxX=400;MainActivity.realisticTurningBoxY=250;MainActivity.realisticTurningTextX=MainActivity.realisticTurningBoxX+100;MainActivity.realisticTurningTextY=MainActivity.realisticTurningBoxY+30;
            MainActivity.realisticTurningText="Realistic speed of turning (EXPERT)";MainActivity.realisticTurningTextSize=30;MainActivity.realisticSpeedBoxX=400;MainActivity.realisticSpeedBoxY=MainActivity.realisticTurningBoxY+100;MainActivity.realisticSpeedTextX=MainActivity.realisticSpeedBoxX+100;MainActivity.realisticSpeedTextY=MainActivity.realisticSpeedBoxY+30;
            MainActivity.realisticSpeedText="Realistic units'speed (EXPERT)";MainActivity.realisticSpeedTextSize=30;MainActivity.realisticDiveBoxX=400;MainActivity.realisticDiveBoxY=MainActivity.realisticSpeedBoxY+100;MainActivity.realisticDiveTextX=MainActivity.realisticDiveBoxX+100;MainActivity.realisticDiveTextY=MainActivity.realisticDiveBoxY+30;
            // The group at X 450 starts higher, at Y 200, and has four rows, 200 to 500, with
            // texts at X 550.
            MainActivity.realisticDiveText="Realistic dive speed (EXPERT)";MainActivity.realisticDiveTextSize=30;MainActivity.sonarBoxX=450;MainActivity.sonarBoxY=200;MainActivity.sonarTextX=MainActivity.sonarBoxX+100;MainActivity.sonarTextY=MainActivity.sonarBoxY+30;
            MainActivity.sonarText="Enable my SONAR";MainActivity.sonarTextSize=30;MainActivity.hydrophonesBoxX=450;MainActivity.hydrophonesBoxY=MainActivity.sonarBoxY+100;MainActivity.hydrophonesTextX=MainActivity.hydrophonesBoxX+100;MainActivity.hydrophonesTextY=MainActivity.hydrophonesBoxY+30;
            MainActivity.hydrophonesText="Enable my HYDROPHONES";MainActivity.hydrophonesTextSize=30;MainActivity.radarBoxX=450;MainActivity.radarBoxY=MainActivity.hydrophonesBoxY+100;MainActivity.radarTextX=MainActivity.radarBoxX+100;MainActivity.radarTextY=MainActivity.radarBoxY+30;
            MainActivity.radarText="Enable my RADAR";MainActivity.radarTextSize=30;MainActivity.myRadioBoxX=450;MainActivity.myRadioBoxY=MainActivity.radarBoxY+100;MainActivity.myRadioTextX=MainActivity.myRadioBoxX+100;MainActivity.myRadioTextY=MainActivity.myRadioBoxY+30;
            // The group starting here at X 400 has rows at Y 250, 350 and 450, the same
            // coordinates as the group that starts with realisticTurningBoxX. Its texts are at X
            // 500.
            MainActivity.myRadioText="Enable my RADIO";MainActivity.myRadioTextSize=30;MainActivity.infiniteOxygenBoxX=400;MainActivity.infiniteOxygenBoxY=250;MainActivity.infiniteOxygenTextX=MainActivity.infiniteOxygenBoxX+100;MainActivity.infiniteOxygenTextY=MainActivity.infiniteOxygenBoxY+30;
            MainActivity.infiniteOxygenText="Infinite Oxygen";MainActivity.infiniteOxygenTextSize=30;MainActivity.infiniteBatteryBoxX=400;MainActivity.infiniteBatteryBoxY=MainActivity.infiniteOxygenBoxY+100;MainActivity.infiniteBatteryTextX=MainActivity.infiniteBatteryBoxX+100;MainActivity.infiniteBatteryTextY=MainActivity.infiniteBatteryBoxY+30;
            MainActivity.infiniteBatteryText="Infinite Battery";MainActivity.infiniteBatteryTextSize=30;MainActivity.invulnerabilityBoxX=400;MainActivity.invulnerabilityBoxY=MainActivity.infiniteBatteryBoxY+100;MainActivity.invulnerabilityTextX=MainActivity.invulnerabilityBoxX+100;MainActivity.invulnerabilityTextY=MainActivity.invulnerabilityBoxY+30;
            // The help title is drawn at (400, 150) in size 50.
            MainActivity.invulnerabilityText="INVULNERABILITY";MainActivity.invulnerabilityTextSize=30;MainActivity.helpTitleX=400;MainActivity.helpTitleY=150;MainActivity.helpTitle="HELP (External links)";MainActivity.helpTitleSize=50;
            // The link rows put the icon at X 150 and the text 100 to the right at 250. Rows are
            // 100 apart from Y 200, with the text 30 below the icon's Y.
            MainActivity.webSiteLinkIconX=150;MainActivity.webSiteLinkIconY=200;MainActivity.webSiteLinkTextX=250;MainActivity.webSiteLinkTextY=230;MainActivity.webSiteLinkText="Web site with Instructions";MainActivity.webSiteLinkTextSize=30;
            // This link's text size copies webSiteLinkTextSize while it still holds the reference
            // 30. The same holds for the other link sizes below, and each copy is scaled
            // separately later.
            MainActivity.demoStoreLinkIconX=150;MainActivity.demoStoreLinkIconY=300;MainActivity.demoStoreLinkTextX=250;MainActivity.demoStoreLinkTextY=330;MainActivity.demoStoreLinkText="Google Play (DEMO)";MainActivity.demoStoreLinkTextSize=MainActivity.webSiteLinkTextSize;
            MainActivity.facebookLinkIconX=150;MainActivity.facebookLinkIconY=400;MainActivity.facebookLinkTextX=250;MainActivity.facebookLinkTextY=430;MainActivity.facebookLinkText="Facebook Page";MainActivity.facebookLinkTextSize=MainActivity.webSiteLinkTextSize;
            MainActivity.twitterLinkIconX=150;MainActivity.twitterLinkIconY=500;MainActivity.twitterLinkTextX=250;MainActivity.twitterLinkTextY=530;MainActivity.twitterLinkText="Twitter Page";MainActivity.twitterLinkTextSize=MainActivity.webSiteLinkTextSize;
            // The second column of links repeats the layout further right: icon at X 700, text at
            // 800, starting again at Y 200.
            MainActivity.youtubeLinkIconX=700;MainActivity.youtubeLinkIconY=200;MainActivity.youtubeLinkTextX=800;MainActivity.youtubeLinkTextY=230;MainActivity.youtubeLinkText="Tutorials on YouTube";MainActivity.youtubeLinkTextSize=MainActivity.webSiteLinkTextSize;
            MainActivity.fullStoreLinkIconX=700;MainActivity.fullStoreLinkIconY=300;MainActivity.fullStoreLinkTextX=800;MainActivity.fullStoreLinkTextY=330;MainActivity.fullStoreLinkText="Google Play (FULL)";MainActivity.fullStoreLinkTextSize=MainActivity.webSiteLinkTextSize;
            // The log title is at (525, 150) in size 50. The log area starts at logTop 175, just
            // under the title.
            MainActivity.logTitleX=525; MainActivity.logTitleY=150;MainActivity.logTitle="GAME  LOG";MainActivity.logTitleSize=50;MainActivity.logTop=175;
            // logBottom and the bottom button Y values come from the reference bottomPanelTop: 625
            // − 25 = 600 and 625 − 110 = 515. The scaling pass divides each of these by scaleY on
            // its own.
            MainActivity.logBottom=MainActivity.bottomPanelTop-25;MainActivity.bottomBtn1X=0;MainActivity.bottomBtn1Y=MainActivity.bottomPanelTop-110;MainActivity.bottomBtn2X=125;MainActivity.bottomBtn2Y=MainActivity.bottomPanelTop-110;
            // The bottom buttons step by 125 for the first three and by 100 after that: X 0, 125,
            // 250, 350, 450 and 550, all at Y 515.
            MainActivity.bottomBtn3X=250;MainActivity.bottomBtn3Y=MainActivity.bottomPanelTop-110;MainActivity.bottomBtn4X=350;MainActivity.bottomBtn4Y=MainActivity.bottomPanelTop-110;MainActivity.bottomBtn5X=450;MainActivity.bottomBtn5Y=MainActivity.bottomPanelTop-110;
            // bottomAltBtn uses the third button's position, (250, 515), as its own.
            MainActivity.bottomBtn6X=550;MainActivity.bottomBtn6Y=MainActivity.bottomPanelTop-110;MainActivity.bottomAltBtnX=250;MainActivity.bottomAltBtnY=MainActivity.bottomPanelTop-110;

            // The periscope-lowered and not-at-surface messages share (500, 250) and size 40.
            MainActivity.periscopeLoweredMsgX=500;MainActivity.periscopeLoweredMsgY=250;MainActivity.periscopeLoweredMsg="PERISCOPE LOWERED";MainActivity.periscopeLoweredMsgSize=40;MainActivity.notAtSurfaceMsgX=500;MainActivity.notAtSurfaceMsgY=250;MainActivity.notAtSurfaceMsg="NOT AT SURFACE";MainActivity.notAtSurfaceMsgSize=40;

            // A second not-at-surface message shares that same position and size.
            MainActivity.notAtSurfaceMsg2X=500;MainActivity.notAtSurfaceMsg2Y=250;MainActivity.notAtSurfaceMsg2="NOT AT SURFACE";MainActivity.notAtSurfaceMsg2Size=40;

            // The three torpedo buttons are 100 apart at Y 650: X 850, 950 and 1050.
            MainActivity.torpedoBtn1X=850;MainActivity.torpedoBtn1Y=650;
            MainActivity.torpedoBtn2X=950; MainActivity.torpedoBtn2Y=650;
            MainActivity.torpedoBtn3X=1050; MainActivity.torpedoBtn3Y=650;     // torpedo buttons

	////   <------------------   3D   fix   points  --------------------------->


        MainActivity.subHullSize=50; MainActivity.subTowerSize=20;MainActivity.subDetailSize=10;MainActivity.subFinSize=5;MainActivity.propellerDivisions=5;MainActivity.propeller2Divisions=5;MainActivity.propeller3Divisions=5;		// submarine
        // These torpedo sizes, and the hull, tower, detail and fin sizes just above, are divided
        // only by screen.scale later. The three propeller division counts start at 5. After
        // scaling they are cut to roughly a quarter plus one, with 2 as the floor.
        MainActivity.torpedoSize1=50; MainActivity.torpedoSize2=100;MainActivity.torpedoSize3=200;MainActivity.torpedoSize4=300;MainActivity.torpedoSize5=400;	  // torpedo


        // Instrument sizes 50 and 160 and instrument1Size 100 are divided by screen.scale later.
        // Instrument 1's position (20, 530) and width 250 are divided by the axis factors.
        MainActivity.instrumentSize1=50; MainActivity.instrumentSize2=160; MainActivity.instrument1X=20;MainActivity.instrument1Y=530;MainActivity.instrument1Width=250;MainActivity.instrument1Size=100;
        // The remaining instrument positions are (1165, 620), (700, 650), (800, 550) and (900,
        // 550). Instruments 4 and 5 are 100 apart on the same row, and instrumentRadius is 100.
        MainActivity.instrument2X=1165; MainActivity.instrument2Y=620;MainActivity.instrument3X=700;MainActivity.instrument3Y=650;MainActivity.instrument4X=800;MainActivity.instrument4Y=550;MainActivity.instrument5X=900;MainActivity.instrument5Y=550;MainActivity.instrumentRadius=100;	// Position
        // counterSize 25 is a size, so the scaling pass divides it by screen.scale.
        MainActivity.counterSize=25;		// counter

        // gaugeFillHeight is 680 minus the reference bottomPanelHeight of 95, giving 585. The
        // scaling pass divides it by scaleY. Because it is computed here from the unscaled height,
        // moving this subtraction after scaling would mix a scaled height with the fixed 680.
        MainActivity.counterBarSize=50;MainActivity.gaugePanelX=1000;MainActivity.gaugeBarX=600;MainActivity.gaugeNumberX=1100;MainActivity.gaugeFillWidth=20;MainActivity.gaugeFillHeight=680-MainActivity.bottomPanelHeight;MainActivity.gaugeTextOffsetY=20;

        // buttonCircleSize 5, and the circle and marker sizes below, are divided by screen.scale
        // later, so they shrink or grow evenly on both axes.
        MainActivity.buttonCircleSize=5;

              MainActivity.buttonCircleLargeSize=26;
              // The medium button circle, 23, is 3 smaller than the large one, 26, which matches
              // markerSize. markerStroke is 8 and is scaled the same way.
              MainActivity.buttonCircleMediumSize=23;
              MainActivity.markerSize=26;
              MainActivity.markerStroke=8;

        MainActivity.viewOffsetX=0.0f;
        MainActivity.viewOffsetY=0.0f;

}        // -------   end initLayout
/////////////////////////////  		 scale sizes/positions to the actual resolution  	---------------------------------------------------

public static void scaleLayoutForScreen(){

        // Assignments of this form divide a reference value in place and round with Math.round,
        // which rounds halves up. With screen.scale 0.5, torpedo size 50 becomes 100; with 1.6 it
        // becomes 31 (from 31.25). Since each field is overwritten, a second call without a fresh
        // initLayout divides the result again.
        MainActivity.torpedoSize1= Math.round((float)MainActivity.torpedoSize1 / MainActivity.screen.scale);
        MainActivity.torpedoSize2= Math.round((float)MainActivity.torpedoSize2 / MainActivity.screen.scale);
        MainActivity.torpedoSize3= Math.round((float)MainActivity.torpedoSize3 / MainActivity.screen.scale);
        MainActivity.torpedoSize4= Math.round((float)MainActivity.torpedoSize4 / MainActivity.screen.scale);
        MainActivity.torpedoSize5= Math.round((float)MainActivity.torpedoSize5 / MainActivity.screen.scale);
        // Both instrument sizes use the single screen.scale, so an instrument keeps its
        // proportions even when scaleX and scaleY differ.
        MainActivity.instrumentSize1= Math.round((float)MainActivity.instrumentSize1 / MainActivity.screen.scale);
        MainActivity.instrumentSize2= Math.round((float)MainActivity.instrumentSize2 / MainActivity.screen.scale);

        // Instrument positions are split by axis: X by screen.scaleX and Y by scaleY.
        // instrument1Width is a horizontal length, so it also uses scaleX. With scaleX 1.5, X 20
        // becomes 13 (from 13.33) and the width 250 becomes 167 (from 166.67).
        MainActivity.instrument1X= Math.round((float)MainActivity.instrument1X / MainActivity.screen.scaleX);
        MainActivity.instrument1Y= Math.round((float)MainActivity.instrument1Y / MainActivity.screen.scaleY);
        MainActivity.instrument1Width= Math.round((float)MainActivity.instrument1Width / MainActivity.screen.scaleX);

        // instrument1Size is a size rather than a position, so it uses screen.scale like the sizes
        // above, not an axis factor.
        MainActivity.instrument1Size= Math.round((float)MainActivity.instrument1Size / MainActivity.screen.scale);
        MainActivity.instrument2X= Math.round((float)MainActivity.instrument2X / MainActivity.screen.scaleX);
        MainActivity.instrument2Y= Math.round((float)MainActivity.instrument2Y / MainActivity.screen.scaleY);
        MainActivity.instrument3X= Math.round((float)MainActivity.instrument3X / MainActivity.screen.scaleX);
        MainActivity.instrument3Y= Math.round((float)MainActivity.instrument3Y / MainActivity.screen.scaleY);
        MainActivity.instrument4X= Math.round((float)MainActivity.instrument4X / MainActivity.screen.scaleX);
        MainActivity.instrument4Y= Math.round((float)MainActivity.instrument4Y / MainActivity.screen.scaleY);
        MainActivity.instrument5X= Math.round((float)MainActivity.instrument5X / MainActivity.screen.scaleX);
        MainActivity.instrument5Y= Math.round((float)MainActivity.instrument5Y / MainActivity.screen.scaleY);
        // The instrument radius uses screen.scale, so a round instrument is never stretched along
        // one axis.
        MainActivity.instrumentRadius= Math.round((float)MainActivity.instrumentRadius / MainActivity.screen.scale);

        // main menu
        MainActivity.newGameBtnX= Math.round((float)MainActivity.newGameBtnX / MainActivity.screen.scaleX);
        // Button and label coordinates are each rounded on their own, so a label's distance from
        // its button comes from two roundings rather than from a scaled offset. With scaleX 1.5,
        // button X 25 gives 17 and label X 160 gives 107, a distance of 90. For LOAD GAME, 325
        // gives 217 and 455 gives 303, a distance of 86 where 130 / 1.5 is 86.67.
        MainActivity.newGameBtnY= Math.round((float)MainActivity.newGameBtnY / MainActivity.screen.scaleY);
        MainActivity.newGameBtnText1X= Math.round((float)MainActivity.newGameBtnText1X / MainActivity.screen.scaleX);
        MainActivity.newGameBtnText1Y= Math.round((float)MainActivity.newGameBtnText1Y / MainActivity.screen.scaleY);
        MainActivity.newGameBtnText2X= Math.round((float)MainActivity.newGameBtnText2X / MainActivity.screen.scaleX);
        MainActivity.newGameBtnText2Y= Math.round((float)MainActivity.newGameBtnText2Y / MainActivity.screen.scaleY);
        // Text sizes use screen.scale. With scale 1.25 the 40-pixel labels become 32.
        MainActivity.newGameBtnTextSize= Math.round((float)MainActivity.newGameBtnTextSize / MainActivity.screen.scale);

        MainActivity.newMissionBtnX= Math.round((float)MainActivity.newMissionBtnX / MainActivity.screen.scaleX);
        MainActivity.newMissionBtnY= Math.round((float)MainActivity.newMissionBtnY / MainActivity.screen.scaleY);
        MainActivity.newMissionBtnText1X= Math.round((float)MainActivity.newMissionBtnText1X / MainActivity.screen.scaleX);
        MainActivity.newMissionBtnText1Y= Math.round((float)MainActivity.newMissionBtnText1Y / MainActivity.screen.scaleY);
        MainActivity.newMissionBtnText2X= Math.round((float)MainActivity.newMissionBtnText2X / MainActivity.screen.scaleX);
        MainActivity.newMissionBtnText2Y= Math.round((float)MainActivity.newMissionBtnText2Y / MainActivity.screen.scaleY);
        // The NEW MISSION label size is divided by the same screen.scale as the other button
        // labels, so all 40-pixel labels stay equal after scaling.
        MainActivity.newMissionBtnTextSize= Math.round((float)MainActivity.newMissionBtnTextSize / MainActivity.screen.scale);

        MainActivity.loadGameBtnX= Math.round((float)MainActivity.loadGameBtnX / MainActivity.screen.scaleX);
        MainActivity.loadGameBtnY= Math.round((float)MainActivity.loadGameBtnY / MainActivity.screen.scaleY);
        MainActivity.loadGameBtnText1X= Math.round((float)MainActivity.loadGameBtnText1X / MainActivity.screen.scaleX);
        MainActivity.loadGameBtnText1Y= Math.round((float)MainActivity.loadGameBtnText1Y / MainActivity.screen.scaleY);
        MainActivity.loadGameBtnText2X= Math.round((float)MainActivity.loadGameBtnText2X / MainActivity.screen.scaleX);
        MainActivity.loadGameBtnText2Y= Math.round((float)MainActivity.loadGameBtnText2Y / MainActivity.screen.scaleY);
        MainActivity.loadGameBtnTextSize= Math.round((float)MainActivity.loadGameBtnTextSize / MainActivity.screen.scale);

        MainActivity.saveGameBtnX= Math.round((float)MainActivity.saveGameBtnX / MainActivity.screen.scaleX);
        MainActivity.saveGameBtnY= Math.round((float)MainActivity.saveGameBtnY / MainActivity.screen.scaleY);
        MainActivity.saveGameBtnText1X= Math.round((float)MainActivity.saveGameBtnText1X / MainActivity.screen.scaleX);
        MainActivity.saveGameBtnText1Y= Math.round((float)MainActivity.saveGameBtnText1Y / MainActivity.screen.scaleY);
        MainActivity.saveGameBtnText2X= Math.round((float)MainActivity.saveGameBtnText2X / MainActivity.screen.scaleX);
        MainActivity.saveGameBtnText2Y= Math.round((float)MainActivity.saveGameBtnText2Y / MainActivity.screen.scaleY);
        // SAVE GAME's two label positions and its size are scaled the same way as the other menu
        // buttons. The colour fields are left unscaled.
        MainActivity.saveGameBtnTextSize= Math.round((float)MainActivity.saveGameBtnTextSize / MainActivity.screen.scale);

        // EXIT's second-line coordinates are 0, and 0 divided by any non-zero factor stays 0.
        MainActivity.exitBtnX= Math.round((float)MainActivity.exitBtnX / MainActivity.screen.scaleX);
        MainActivity.exitBtnY= Math.round((float)MainActivity.exitBtnY / MainActivity.screen.scaleY);
        MainActivity.exitBtnText1X= Math.round((float)MainActivity.exitBtnText1X / MainActivity.screen.scaleX);
        MainActivity.exitBtnText1Y= Math.round((float)MainActivity.exitBtnText1Y / MainActivity.screen.scaleY);
        MainActivity.exitBtnText2X= Math.round((float)MainActivity.exitBtnText2X / MainActivity.screen.scaleX);
        MainActivity.exitBtnText2Y= Math.round((float)MainActivity.exitBtnText2Y / MainActivity.screen.scaleY);
        // EXIT's larger size 50 is divided by the same screen.scale, so it stays 10/40 larger than
        // the other labels apart from rounding.
        MainActivity.exitBtnTextSize= Math.round((float)MainActivity.exitBtnTextSize / MainActivity.screen.scale);

        MainActivity.savingMsgX= Math.round((float)MainActivity.savingMsgX / MainActivity.screen.scaleX);
        // The saving and loading messages share reference coordinates, so dividing them by the
        // same factors keeps them at one shared spot after scaling.
        MainActivity.savingMsgY= Math.round((float)MainActivity.savingMsgY / MainActivity.screen.scaleY);

        // The message size of 120 is divided by screen.scale. With scale 1.6 it becomes 75.
        MainActivity.savingMsgTextSize= Math.round((float)MainActivity.savingMsgTextSize / MainActivity.screen.scale);
        MainActivity.loadingMsgX= Math.round((float)MainActivity.loadingMsgX / MainActivity.screen.scaleX);
        MainActivity.loadingMsgY= Math.round((float)MainActivity.loadingMsgY / MainActivity.screen.scaleY);
        MainActivity.loadingMsgTextSize= Math.round((float)MainActivity.loadingMsgTextSize / MainActivity.screen.scale);

        // save files menu
        MainActivity.saveTitleX= Math.round((float)MainActivity.saveTitleX / MainActivity.screen.scaleX);
        // Save-screen fields are scaled in the order they were set: labels, box edges, then value
        // text. Box left and right go through scaleX and top and bottom through scaleY. When
        // scaleX and scaleY differ, a box's aspect ratio follows the screen rather than the
        // reference layout.
        MainActivity.saveTitleY= Math.round((float)MainActivity.saveTitleY / MainActivity.screen.scaleY);
        MainActivity.saveTitleSize= Math.round((float)MainActivity.saveTitleSize / MainActivity.screen.scale);
        MainActivity.saveFileNumLabelX= Math.round((float)MainActivity.saveFileNumLabelX / MainActivity.screen.scaleX);
        MainActivity.saveFileNumLabelY= Math.round((float)MainActivity.saveFileNumLabelY / MainActivity.screen.scaleY);
        MainActivity.saveFileNumLabelSize= Math.round((float)MainActivity.saveFileNumLabelSize / MainActivity.screen.scale);
        MainActivity.saveFileNumX= Math.round((float)MainActivity.saveFileNumX / MainActivity.screen.scaleX);
        MainActivity.saveFileNumY= Math.round((float)MainActivity.saveFileNumY / MainActivity.screen.scaleY);
        MainActivity.saveFileNumSize= Math.round((float)MainActivity.saveFileNumSize / MainActivity.screen.scale);
        MainActivity.saveFileNameLabelX= Math.round((float)MainActivity.saveFileNameLabelX / MainActivity.screen.scaleX);
        MainActivity.saveFileNameLabelY= Math.round((float)MainActivity.saveFileNameLabelY / MainActivity.screen.scaleY);
        MainActivity.saveFileNameLabelSize= Math.round((float)MainActivity.saveFileNameLabelSize / MainActivity.screen.scale);
        // Box edges are rounded separately, so the scaled width can differ by one pixel from the
        // scaled reference width. With scaleX 1.5, 450 becomes 300 and 950 becomes 633, a width of
        // 333 where 500 / 1.5 is 333.33.
        MainActivity.saveFileNameBoxLeft= Math.round((float)MainActivity.saveFileNameBoxLeft / MainActivity.screen.scaleX);
        MainActivity.saveFileNameBoxTop= Math.round((float)MainActivity.saveFileNameBoxTop / MainActivity.screen.scaleY);
        MainActivity.saveFileNameBoxRight= Math.round((float)MainActivity.saveFileNameBoxRight / MainActivity.screen.scaleX);
        MainActivity.saveFileNameBoxBottom= Math.round((float)MainActivity.saveFileNameBoxBottom / MainActivity.screen.scaleY);
        // The value positions were derived from the box before scaling, so 450 + 25 = 475 becomes
        // 317 with scaleX 1.5. That is 17 pixels in from the scaled box edge of 300.
        MainActivity.saveFileNameX= Math.round((float)MainActivity.saveFileNameX / MainActivity.screen.scaleX);
        MainActivity.saveFileNameY= Math.round((float)MainActivity.saveFileNameY / MainActivity.screen.scaleY);
        MainActivity.saveFileNameSize= Math.round((float)MainActivity.saveFileNameSize / MainActivity.screen.scale);
        MainActivity.saveFileDateLabelX= Math.round((float)MainActivity.saveFileDateLabelX / MainActivity.screen.scaleX);
        MainActivity.saveFileDateLabelY= Math.round((float)MainActivity.saveFileDateLabelY / MainActivity.screen.scaleY);
        MainActivity.saveFileDateLabelSize= Math.round((float)MainActivity.saveFileDateLabelSize / MainActivity.screen.scale);
        MainActivity.saveFileDateBoxLeft= Math.round((float)MainActivity.saveFileDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.saveFileDateBoxTop= Math.round((float)MainActivity.saveFileDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.saveFileDateBoxRight= Math.round((float)MainActivity.saveFileDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.saveFileDateBoxBottom= Math.round((float)MainActivity.saveFileDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.saveFileDateX= Math.round((float)MainActivity.saveFileDateX / MainActivity.screen.scaleX);
        MainActivity.saveFileDateY= Math.round((float)MainActivity.saveFileDateY / MainActivity.screen.scaleY);
        // Value text sizes of 30 go through screen.scale, like the label sizes of 35 above them.
        MainActivity.saveFileDateSize= Math.round((float)MainActivity.saveFileDateSize / MainActivity.screen.scale);
        MainActivity.saveGameDateLabelX= Math.round((float)MainActivity.saveGameDateLabelX / MainActivity.screen.scaleX);
        MainActivity.saveGameDateLabelY= Math.round((float)MainActivity.saveGameDateLabelY / MainActivity.screen.scaleY);
        MainActivity.saveGameDateLabelSize= Math.round((float)MainActivity.saveGameDateLabelSize / MainActivity.screen.scale);
        MainActivity.saveGameDateBoxLeft= Math.round((float)MainActivity.saveGameDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.saveGameDateBoxTop= Math.round((float)MainActivity.saveGameDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.saveGameDateBoxRight= Math.round((float)MainActivity.saveGameDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.saveGameDateBoxBottom= Math.round((float)MainActivity.saveGameDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.saveGameDateX= Math.round((float)MainActivity.saveGameDateX / MainActivity.screen.scaleX);
        MainActivity.saveGameDateY= Math.round((float)MainActivity.saveGameDateY / MainActivity.screen.scaleY);
        MainActivity.saveGameDateSize= Math.round((float)MainActivity.saveGameDateSize / MainActivity.screen.scale);
        MainActivity.saveGameTypeLabelX= Math.round((float)MainActivity.saveGameTypeLabelX / MainActivity.screen.scaleX);
        MainActivity.saveGameTypeLabelY= Math.round((float)MainActivity.saveGameTypeLabelY / MainActivity.screen.scaleY);
        MainActivity.saveGameTypeLabelSize= Math.round((float)MainActivity.saveGameTypeLabelSize / MainActivity.screen.scale);
        MainActivity.saveGameTypeBoxLeft= Math.round((float)MainActivity.saveGameTypeBoxLeft / MainActivity.screen.scaleX);
        MainActivity.saveGameTypeBoxTop= Math.round((float)MainActivity.saveGameTypeBoxTop / MainActivity.screen.scaleY);
        MainActivity.saveGameTypeBoxRight= Math.round((float)MainActivity.saveGameTypeBoxRight / MainActivity.screen.scaleX);
        MainActivity.saveGameTypeBoxBottom= Math.round((float)MainActivity.saveGameTypeBoxBottom / MainActivity.screen.scaleY);
        MainActivity.saveGameTypeX= Math.round((float)MainActivity.saveGameTypeX / MainActivity.screen.scaleX);
        MainActivity.saveGameTypeY= Math.round((float)MainActivity.saveGameTypeY / MainActivity.screen.scaleY);
        MainActivity.saveGameTypeSize= Math.round((float)MainActivity.saveGameTypeSize / MainActivity.screen.scale);
        MainActivity.saveDescLabelX= Math.round((float)MainActivity.saveDescLabelX / MainActivity.screen.scaleX);
        MainActivity.saveDescLabelY= Math.round((float)MainActivity.saveDescLabelY / MainActivity.screen.scaleY);
        MainActivity.saveDescLabelSize= Math.round((float)MainActivity.saveDescLabelSize / MainActivity.screen.scale);
        // The description box edges follow the same per-axis rule. Its 200-pixel height becomes
        // 100 at scaleY 2 (from 360 → 180 and 560 → 280).
        MainActivity.saveDescBoxLeft= Math.round((float)MainActivity.saveDescBoxLeft / MainActivity.screen.scaleX);
        MainActivity.saveDescBoxTop= Math.round((float)MainActivity.saveDescBoxTop / MainActivity.screen.scaleY);
        MainActivity.saveDescBoxRight= Math.round((float)MainActivity.saveDescBoxRight / MainActivity.screen.scaleX);
        MainActivity.saveDescBoxBottom= Math.round((float)MainActivity.saveDescBoxBottom / MainActivity.screen.scaleY);
        MainActivity.saveDescX= Math.round((float)MainActivity.saveDescX / MainActivity.screen.scaleX);
        MainActivity.saveDescY= Math.round((float)MainActivity.saveDescY / MainActivity.screen.scaleY);
        MainActivity.saveDescSize= Math.round((float)MainActivity.saveDescSize / MainActivity.screen.scale);
        // Both separator Y ends are 200 and get the same factor, so the line is still horizontal
        // after scaling.
        MainActivity.saveSeparatorX1= Math.round((float)MainActivity.saveSeparatorX1 / MainActivity.screen.scaleX);
        MainActivity.saveSeparatorY1= Math.round((float)MainActivity.saveSeparatorY1 / MainActivity.screen.scaleY);
        MainActivity.saveSeparatorX2= Math.round((float)MainActivity.saveSeparatorX2 / MainActivity.screen.scaleX);
        MainActivity.saveSeparatorY2= Math.round((float)MainActivity.saveSeparatorY2 / MainActivity.screen.scaleY);
        // Each save-screen button and its label are scaled separately. The label offset of 60
        // below the button becomes whatever the two roundings produce.
        MainActivity.saveBtnX= Math.round((float)MainActivity.saveBtnX / MainActivity.screen.scaleX);
        MainActivity.saveBtnY= Math.round((float)MainActivity.saveBtnY / MainActivity.screen.scaleY);
        MainActivity.saveBtnTextX= Math.round((float)MainActivity.saveBtnTextX / MainActivity.screen.scaleX);
        MainActivity.saveBtnTextY= Math.round((float)MainActivity.saveBtnTextY / MainActivity.screen.scaleY);
        MainActivity.saveBtnTextSize= Math.round((float)MainActivity.saveBtnTextSize / MainActivity.screen.scale);
        MainActivity.overwriteBtnX= Math.round((float)MainActivity.overwriteBtnX / MainActivity.screen.scaleX);
        MainActivity.overwriteBtnY= Math.round((float)MainActivity.overwriteBtnY / MainActivity.screen.scaleY);
        MainActivity.overwriteBtnTextX= Math.round((float)MainActivity.overwriteBtnTextX / MainActivity.screen.scaleX);
        MainActivity.overwriteBtnTextY= Math.round((float)MainActivity.overwriteBtnTextY / MainActivity.screen.scaleY);
        // OVERWRITE's size 35 is scaled on its own, so it stays smaller than the other buttons'
        // 40.
        MainActivity.overwriteBtnTextSize= Math.round((float)MainActivity.overwriteBtnTextSize / MainActivity.screen.scale);
        MainActivity.saveDeleteBtnX= Math.round((float)MainActivity.saveDeleteBtnX / MainActivity.screen.scaleX);
        MainActivity.saveDeleteBtnY= Math.round((float)MainActivity.saveDeleteBtnY / MainActivity.screen.scaleY);
        MainActivity.saveDeleteBtnTextX= Math.round((float)MainActivity.saveDeleteBtnTextX / MainActivity.screen.scaleX);
        MainActivity.saveDeleteBtnTextY= Math.round((float)MainActivity.saveDeleteBtnTextY / MainActivity.screen.scaleY);
        MainActivity.saveDeleteBtnTextSize= Math.round((float)MainActivity.saveDeleteBtnTextSize / MainActivity.screen.scale);
        MainActivity.saveBackBtnX= Math.round((float)MainActivity.saveBackBtnX / MainActivity.screen.scaleX);
        MainActivity.saveBackBtnY= Math.round((float)MainActivity.saveBackBtnY / MainActivity.screen.scaleY);
        MainActivity.saveBackBtnTextX= Math.round((float)MainActivity.saveBackBtnTextX / MainActivity.screen.scaleX);
        MainActivity.saveBackBtnTextY= Math.round((float)MainActivity.saveBackBtnTextY / MainActivity.screen.scaleY);
        MainActivity.saveBackBtnTextSize= Math.round((float)MainActivity.saveBackBtnTextSize / MainActivity.screen.scale);

        // load files menu
        MainActivity.loadDividerX1= Math.round((float)MainActivity.loadDividerX1 / MainActivity.screen.scaleX);
        // Both divider X ends are 975 and both use scaleX, so the scaled line stays vertical.
        MainActivity.loadDividerY1= Math.round((float)MainActivity.loadDividerY1 / MainActivity.screen.scaleY);
        MainActivity.loadDividerX2= Math.round((float)MainActivity.loadDividerX2 / MainActivity.screen.scaleX);
        MainActivity.loadDividerY2= Math.round((float)MainActivity.loadDividerY2 / MainActivity.screen.scaleY);
        // The load-screen fields mirror the save-screen block. They are separate variables, so
        // each has to be scaled here even where its reference value matches a save-screen one.
        MainActivity.loadTitleX= Math.round((float)MainActivity.loadTitleX / MainActivity.screen.scaleX);
        MainActivity.loadTitleY= Math.round((float)MainActivity.loadTitleY / MainActivity.screen.scaleY);
        MainActivity.loadTitleSize= Math.round((float)MainActivity.loadTitleSize / MainActivity.screen.scale);
        MainActivity.loadFileNumLabelX= Math.round((float)MainActivity.loadFileNumLabelX / MainActivity.screen.scaleX);
        MainActivity.loadFileNumLabelY= Math.round((float)MainActivity.loadFileNumLabelY / MainActivity.screen.scaleY);
        MainActivity.loadFileNumLabelSize= Math.round((float)MainActivity.loadFileNumLabelSize / MainActivity.screen.scale);
        MainActivity.loadFileNumX= Math.round((float)MainActivity.loadFileNumX / MainActivity.screen.scaleX);
        MainActivity.loadFileNumY= Math.round((float)MainActivity.loadFileNumY / MainActivity.screen.scaleY);
        MainActivity.loadFileNumSize= Math.round((float)MainActivity.loadFileNumSize / MainActivity.screen.scale);
        MainActivity.loadFileNameLabelX= Math.round((float)MainActivity.loadFileNameLabelX / MainActivity.screen.scaleX);
        MainActivity.loadFileNameLabelY= Math.round((float)MainActivity.loadFileNameLabelY / MainActivity.screen.scaleY);
        MainActivity.loadFileNameLabelSize= Math.round((float)MainActivity.loadFileNameLabelSize / MainActivity.screen.scale);
        // Load-screen box edges are divided by the axis factors, exactly like the save screen's.
        MainActivity.loadFileNameBoxLeft= Math.round((float)MainActivity.loadFileNameBoxLeft / MainActivity.screen.scaleX);
        MainActivity.loadFileNameBoxTop= Math.round((float)MainActivity.loadFileNameBoxTop / MainActivity.screen.scaleY);
        MainActivity.loadFileNameBoxRight= Math.round((float)MainActivity.loadFileNameBoxRight / MainActivity.screen.scaleX);
        MainActivity.loadFileNameBoxBottom= Math.round((float)MainActivity.loadFileNameBoxBottom / MainActivity.screen.scaleY);
        MainActivity.loadFileNameX= Math.round((float)MainActivity.loadFileNameX / MainActivity.screen.scaleX);
        MainActivity.loadFileNameY= Math.round((float)MainActivity.loadFileNameY / MainActivity.screen.scaleY);
        MainActivity.loadFileNameSize= Math.round((float)MainActivity.loadFileNameSize / MainActivity.screen.scale);
        MainActivity.loadFileDateLabelX= Math.round((float)MainActivity.loadFileDateLabelX / MainActivity.screen.scaleX);
        MainActivity.loadFileDateLabelY= Math.round((float)MainActivity.loadFileDateLabelY / MainActivity.screen.scaleY);
        MainActivity.loadFileDateLabelSize= Math.round((float)MainActivity.loadFileDateLabelSize / MainActivity.screen.scale);
        MainActivity.loadFileDateBoxLeft= Math.round((float)MainActivity.loadFileDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.loadFileDateBoxTop= Math.round((float)MainActivity.loadFileDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.loadFileDateBoxRight= Math.round((float)MainActivity.loadFileDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.loadFileDateBoxBottom= Math.round((float)MainActivity.loadFileDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.loadFileDateX= Math.round((float)MainActivity.loadFileDateX / MainActivity.screen.scaleX);
        MainActivity.loadFileDateY= Math.round((float)MainActivity.loadFileDateY / MainActivity.screen.scaleY);
        MainActivity.loadFileDateSize= Math.round((float)MainActivity.loadFileDateSize / MainActivity.screen.scale);
        MainActivity.loadGameDateLabelX= Math.round((float)MainActivity.loadGameDateLabelX / MainActivity.screen.scaleX);
        MainActivity.loadGameDateLabelY= Math.round((float)MainActivity.loadGameDateLabelY / MainActivity.screen.scaleY);
        MainActivity.loadGameDateLabelSize= Math.round((float)MainActivity.loadGameDateLabelSize / MainActivity.screen.scale);
        MainActivity.loadGameDateBoxLeft= Math.round((float)MainActivity.loadGameDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.loadGameDateBoxTop= Math.round((float)MainActivity.loadGameDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.loadGameDateBoxRight= Math.round((float)MainActivity.loadGameDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.loadGameDateBoxBottom= Math.round((float)MainActivity.loadGameDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.loadGameDateX= Math.round((float)MainActivity.loadGameDateX / MainActivity.screen.scaleX);
        MainActivity.loadGameDateY= Math.round((float)MainActivity.loadGameDateY / MainActivity.screen.scaleY);
        MainActivity.loadGameDateSize= Math.round((float)MainActivity.loadGameDateSize / MainActivity.screen.scale);
        MainActivity.loadGameTypeLabelX= Math.round((float)MainActivity.loadGameTypeLabelX / MainActivity.screen.scaleX);
        MainActivity.loadGameTypeLabelY= Math.round((float)MainActivity.loadGameTypeLabelY / MainActivity.screen.scaleY);
        MainActivity.loadGameTypeLabelSize= Math.round((float)MainActivity.loadGameTypeLabelSize / MainActivity.screen.scale);
        MainActivity.loadGameTypeBoxLeft= Math.round((float)MainActivity.loadGameTypeBoxLeft / MainActivity.screen.scaleX);
        MainActivity.loadGameTypeBoxTop= Math.round((float)MainActivity.loadGameTypeBoxTop / MainActivity.screen.scaleY);
        MainActivity.loadGameTypeBoxRight= Math.round((float)MainActivity.loadGameTypeBoxRight / MainActivity.screen.scaleX);
        MainActivity.loadGameTypeBoxBottom= Math.round((float)MainActivity.loadGameTypeBoxBottom / MainActivity.screen.scaleY);
        MainActivity.loadGameTypeX= Math.round((float)MainActivity.loadGameTypeX / MainActivity.screen.scaleX);
        MainActivity.loadGameTypeY= Math.round((float)MainActivity.loadGameTypeY / MainActivity.screen.scaleY);
        MainActivity.loadGameTypeSize= Math.round((float)MainActivity.loadGameTypeSize / MainActivity.screen.scale);
        MainActivity.loadDescLabelX= Math.round((float)MainActivity.loadDescLabelX / MainActivity.screen.scaleX);
        MainActivity.loadDescLabelY= Math.round((float)MainActivity.loadDescLabelY / MainActivity.screen.scaleY);
        MainActivity.loadDescLabelSize= Math.round((float)MainActivity.loadDescLabelSize / MainActivity.screen.scale);
        MainActivity.loadDescBoxLeft= Math.round((float)MainActivity.loadDescBoxLeft / MainActivity.screen.scaleX);
        MainActivity.loadDescBoxTop= Math.round((float)MainActivity.loadDescBoxTop / MainActivity.screen.scaleY);
        MainActivity.loadDescBoxRight= Math.round((float)MainActivity.loadDescBoxRight / MainActivity.screen.scaleX);
        MainActivity.loadDescBoxBottom= Math.round((float)MainActivity.loadDescBoxBottom / MainActivity.screen.scaleY);
        MainActivity.loadDescX= Math.round((float)MainActivity.loadDescX / MainActivity.screen.scaleX);
        MainActivity.loadDescY= Math.round((float)MainActivity.loadDescY / MainActivity.screen.scaleY);
        MainActivity.loadDescSize= Math.round((float)MainActivity.loadDescSize / MainActivity.screen.scale);
        MainActivity.loadSeparatorX1= Math.round((float)MainActivity.loadSeparatorX1 / MainActivity.screen.scaleX);
        MainActivity.loadSeparatorY1= Math.round((float)MainActivity.loadSeparatorY1 / MainActivity.screen.scaleY);
        MainActivity.loadSeparatorX2= Math.round((float)MainActivity.loadSeparatorX2 / MainActivity.screen.scaleX);
        MainActivity.loadSeparatorY2= Math.round((float)MainActivity.loadSeparatorY2 / MainActivity.screen.scaleY);
        // The three load-screen buttons and their labels are scaled the same way as the
        // save-screen buttons.
        MainActivity.loadBtnX= Math.round((float)MainActivity.loadBtnX / MainActivity.screen.scaleX);
        MainActivity.loadBtnY= Math.round((float)MainActivity.loadBtnY / MainActivity.screen.scaleY);
        MainActivity.loadBtnTextX= Math.round((float)MainActivity.loadBtnTextX / MainActivity.screen.scaleX);
        MainActivity.loadBtnTextY= Math.round((float)MainActivity.loadBtnTextY / MainActivity.screen.scaleY);
        MainActivity.loadBtnTextSize= Math.round((float)MainActivity.loadBtnTextSize / MainActivity.screen.scale);
        MainActivity.loadDeleteBtnX= Math.round((float)MainActivity.loadDeleteBtnX / MainActivity.screen.scaleX);
        MainActivity.loadDeleteBtnY= Math.round((float)MainActivity.loadDeleteBtnY / MainActivity.screen.scaleY);
        MainActivity.loadDeleteBtnTextX= Math.round((float)MainActivity.loadDeleteBtnTextX / MainActivity.screen.scaleX);
        MainActivity.loadDeleteBtnTextY= Math.round((float)MainActivity.loadDeleteBtnTextY / MainActivity.screen.scaleY);
        MainActivity.loadDeleteBtnTextSize= Math.round((float)MainActivity.loadDeleteBtnTextSize / MainActivity.screen.scale);
        MainActivity.loadBackBtnX= Math.round((float)MainActivity.loadBackBtnX / MainActivity.screen.scaleX);
        MainActivity.loadBackBtnY= Math.round((float)MainActivity.loadBackBtnY / MainActivity.screen.scaleY);
        MainActivity.loadBackBtnTextX= Math.round((float)MainActivity.loadBackBtnTextX / MainActivity.screen.scaleX);
        MainActivity.loadBackBtnTextY= Math.round((float)MainActivity.loadBackBtnTextY / MainActivity.screen.scaleY);
        MainActivity.loadBackBtnTextSize= Math.round((float)MainActivity.loadBackBtnTextSize / MainActivity.screen.scale);

        // new mission menu
        MainActivity.missionTitleX= Math.round((float)MainActivity.missionTitleX / MainActivity.screen.scaleX);
        // The mission-screen fields follow the same rule: X by scaleX, Y by scaleY, sizes by
        // screen.scale.
        MainActivity.missionTitleY= Math.round((float)MainActivity.missionTitleY / MainActivity.screen.scaleY);
        MainActivity.missionTitleSize= Math.round((float)MainActivity.missionTitleSize / MainActivity.screen.scale);
        MainActivity.missionFileNumLabelX= Math.round((float)MainActivity.missionFileNumLabelX / MainActivity.screen.scaleX);
        MainActivity.missionFileNumLabelY= Math.round((float)MainActivity.missionFileNumLabelY / MainActivity.screen.scaleY);
        MainActivity.missionFileNumLabelSize= Math.round((float)MainActivity.missionFileNumLabelSize / MainActivity.screen.scale);
        MainActivity.missionFileNumX= Math.round((float)MainActivity.missionFileNumX / MainActivity.screen.scaleX);
        MainActivity.missionFileNumY= Math.round((float)MainActivity.missionFileNumY / MainActivity.screen.scaleY);
        MainActivity.missionFileNumSize= Math.round((float)MainActivity.missionFileNumSize / MainActivity.screen.scale);
        MainActivity.missionFileNameLabelX= Math.round((float)MainActivity.missionFileNameLabelX / MainActivity.screen.scaleX);
        MainActivity.missionFileNameLabelY= Math.round((float)MainActivity.missionFileNameLabelY / MainActivity.screen.scaleY);
        MainActivity.missionFileNameLabelSize= Math.round((float)MainActivity.missionFileNameLabelSize / MainActivity.screen.scale);
        MainActivity.missionFileNameBoxLeft= Math.round((float)MainActivity.missionFileNameBoxLeft / MainActivity.screen.scaleX);
        MainActivity.missionFileNameBoxTop= Math.round((float)MainActivity.missionFileNameBoxTop / MainActivity.screen.scaleY);
        MainActivity.missionFileNameBoxRight= Math.round((float)MainActivity.missionFileNameBoxRight / MainActivity.screen.scaleX);
        MainActivity.missionFileNameBoxBottom= Math.round((float)MainActivity.missionFileNameBoxBottom / MainActivity.screen.scaleY);
        MainActivity.missionFileNameX= Math.round((float)MainActivity.missionFileNameX / MainActivity.screen.scaleX);
        MainActivity.missionFileNameY= Math.round((float)MainActivity.missionFileNameY / MainActivity.screen.scaleY);
        MainActivity.missionFileNameSize= Math.round((float)MainActivity.missionFileNameSize / MainActivity.screen.scale);
        MainActivity.missionFileDateLabelX= Math.round((float)MainActivity.missionFileDateLabelX / MainActivity.screen.scaleX);
        MainActivity.missionFileDateLabelY= Math.round((float)MainActivity.missionFileDateLabelY / MainActivity.screen.scaleY);
        MainActivity.missionFileDateLabelSize= Math.round((float)MainActivity.missionFileDateLabelSize / MainActivity.screen.scale);
        MainActivity.missionFileDateBoxLeft= Math.round((float)MainActivity.missionFileDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.missionFileDateBoxTop= Math.round((float)MainActivity.missionFileDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.missionFileDateBoxRight= Math.round((float)MainActivity.missionFileDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.missionFileDateBoxBottom= Math.round((float)MainActivity.missionFileDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.missionFileDateX= Math.round((float)MainActivity.missionFileDateX / MainActivity.screen.scaleX);
        MainActivity.missionFileDateY= Math.round((float)MainActivity.missionFileDateY / MainActivity.screen.scaleY);
        MainActivity.missionFileDateSize= Math.round((float)MainActivity.missionFileDateSize / MainActivity.screen.scale);
        MainActivity.missionGameDateLabelX= Math.round((float)MainActivity.missionGameDateLabelX / MainActivity.screen.scaleX);
        MainActivity.missionGameDateLabelY= Math.round((float)MainActivity.missionGameDateLabelY / MainActivity.screen.scaleY);
        MainActivity.missionGameDateLabelSize= Math.round((float)MainActivity.missionGameDateLabelSize / MainActivity.screen.scale);
        MainActivity.missionGameDateBoxLeft= Math.round((float)MainActivity.missionGameDateBoxLeft / MainActivity.screen.scaleX);
        MainActivity.missionGameDateBoxTop= Math.round((float)MainActivity.missionGameDateBoxTop / MainActivity.screen.scaleY);
        MainActivity.missionGameDateBoxRight= Math.round((float)MainActivity.missionGameDateBoxRight / MainActivity.screen.scaleX);
        MainActivity.missionGameDateBoxBottom= Math.round((float)MainActivity.missionGameDateBoxBottom / MainActivity.screen.scaleY);
        MainActivity.missionGameDateX= Math.round((float)MainActivity.missionGameDateX / MainActivity.screen.scaleX);
        MainActivity.missionGameDateY= Math.round((float)MainActivity.missionGameDateY / MainActivity.screen.scaleY);
        MainActivity.missionGameDateSize= Math.round((float)MainActivity.missionGameDateSize / MainActivity.screen.scale);
        MainActivity.missionDescLabelX= Math.round((float)MainActivity.missionDescLabelX / MainActivity.screen.scaleX);
        MainActivity.missionDescLabelY= Math.round((float)MainActivity.missionDescLabelY / MainActivity.screen.scaleY);
        MainActivity.missionDescLabelSize= Math.round((float)MainActivity.missionDescLabelSize / MainActivity.screen.scale);
        // The taller mission description box, 310 to 560, is scaled by the same per-axis factors.
        MainActivity.missionDescBoxLeft= Math.round((float)MainActivity.missionDescBoxLeft / MainActivity.screen.scaleX);
        MainActivity.missionDescBoxTop= Math.round((float)MainActivity.missionDescBoxTop / MainActivity.screen.scaleY);
        MainActivity.missionDescBoxRight= Math.round((float)MainActivity.missionDescBoxRight / MainActivity.screen.scaleX);
        MainActivity.missionDescBoxBottom= Math.round((float)MainActivity.missionDescBoxBottom / MainActivity.screen.scaleY);
        MainActivity.missionDescX= Math.round((float)MainActivity.missionDescX / MainActivity.screen.scaleX);
        MainActivity.missionDescY= Math.round((float)MainActivity.missionDescY / MainActivity.screen.scaleY);
        MainActivity.missionDescSize= Math.round((float)MainActivity.missionDescSize / MainActivity.screen.scale);
        MainActivity.missionSeparatorX1= Math.round((float)MainActivity.missionSeparatorX1 / MainActivity.screen.scaleX);
        MainActivity.missionSeparatorY1= Math.round((float)MainActivity.missionSeparatorY1 / MainActivity.screen.scaleY);
        MainActivity.missionSeparatorX2= Math.round((float)MainActivity.missionSeparatorX2 / MainActivity.screen.scaleX);
        MainActivity.missionSeparatorY2= Math.round((float)MainActivity.missionSeparatorY2 / MainActivity.screen.scaleY);
        // START, DELETE and BACK positions on the mission screen are scaled independently of the
        // matching load-screen buttons.
        MainActivity.startBtnX= Math.round((float)MainActivity.startBtnX / MainActivity.screen.scaleX);
        MainActivity.startBtnY= Math.round((float)MainActivity.startBtnY / MainActivity.screen.scaleY);
        MainActivity.startBtnTextX= Math.round((float)MainActivity.startBtnTextX / MainActivity.screen.scaleX);
        MainActivity.startBtnTextY= Math.round((float)MainActivity.startBtnTextY / MainActivity.screen.scaleY);
        MainActivity.startBtnTextSize= Math.round((float)MainActivity.startBtnTextSize / MainActivity.screen.scale);
        MainActivity.missionDeleteBtnX= Math.round((float)MainActivity.missionDeleteBtnX / MainActivity.screen.scaleX);
        MainActivity.missionDeleteBtnY= Math.round((float)MainActivity.missionDeleteBtnY / MainActivity.screen.scaleY);
        MainActivity.missionDeleteBtnTextX= Math.round((float)MainActivity.missionDeleteBtnTextX / MainActivity.screen.scaleX);
        MainActivity.missionDeleteBtnTextY= Math.round((float)MainActivity.missionDeleteBtnTextY / MainActivity.screen.scaleY);
        MainActivity.missionDeleteBtnTextSize= Math.round((float)MainActivity.missionDeleteBtnTextSize / MainActivity.screen.scale);
        MainActivity.missionBackBtnX= Math.round((float)MainActivity.missionBackBtnX / MainActivity.screen.scaleX);
        MainActivity.missionBackBtnY= Math.round((float)MainActivity.missionBackBtnY / MainActivity.screen.scaleY);
        MainActivity.missionBackBtnTextX= Math.round((float)MainActivity.missionBackBtnTextX / MainActivity.screen.scaleX);
        MainActivity.missionBackBtnTextY= Math.round((float)MainActivity.missionBackBtnTextY / MainActivity.screen.scaleY);
        MainActivity.missionBackBtnTextSize= Math.round((float)MainActivity.missionBackBtnTextSize / MainActivity.screen.scale);

        // panels
        MainActivity.topPanelHeight= Math.round((float)MainActivity.topPanelHeight / MainActivity.screen.scaleY);
        // topPanelHeight and topPanelBottom are rounded separately, so after scaling they may not
        // differ by exactly one. At scaleY 0.5, 75 becomes 150 and 74 becomes 148. Fields copied
        // from topPanelBottom during initLayout hold their own reference copies and are scaled
        // where they are listed.
        MainActivity.topPanelBottom= Math.round((float)MainActivity.topPanelBottom / MainActivity.screen.scaleY);
        MainActivity.bottomPanelHeight= Math.round((float)MainActivity.bottomPanelHeight / MainActivity.screen.scaleY);
        // bottomPanelTop is scaled here. logBottom, the bottom button Y values and gaugeFillHeight
        // were computed from its reference value earlier and are divided separately further down.
        MainActivity.bottomPanelTop= Math.round((float)MainActivity.bottomPanelTop / MainActivity.screen.scaleY);
        MainActivity.leftColumnX= Math.round((float)MainActivity.leftColumnX / MainActivity.screen.scaleX);
        MainActivity.rightColumnX= Math.round((float)MainActivity.rightColumnX / MainActivity.screen.scaleX);
        MainActivity.titleX= Math.round((float)MainActivity.titleX / MainActivity.screen.scaleX);
        MainActivity.titleY= Math.round((float)MainActivity.titleY / MainActivity.screen.scaleY);
        MainActivity.titleTextSize= Math.round((float)MainActivity.titleTextSize / MainActivity.screen.scale);
        // The top-panel margin and column width are horizontal, so they use scaleX.
        MainActivity.topPanelMarginX= Math.round((float)MainActivity.topPanelMarginX / MainActivity.screen.scaleX);
        MainActivity.topPanelColumnWidth= Math.round((float)MainActivity.topPanelColumnWidth / MainActivity.screen.scaleX);

        // info header columns
        MainActivity.infoCol1Left= Math.round((float)MainActivity.infoCol1Left / MainActivity.screen.scaleX);
        // All eight values of each info column are scaled by the axis they belong to: left, right,
        // label X and value X by scaleX, and the rest by scaleY.
        MainActivity.infoCol1Top= Math.round((float)MainActivity.infoCol1Top / MainActivity.screen.scaleY);
        MainActivity.infoCol1Right= Math.round((float)MainActivity.infoCol1Right / MainActivity.screen.scaleX);
        MainActivity.infoCol1Bottom= Math.round((float)MainActivity.infoCol1Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol1LabelX= Math.round((float)MainActivity.infoCol1LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol1LabelY= Math.round((float)MainActivity.infoCol1LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol1ValueX= Math.round((float)MainActivity.infoCol1ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol1ValueY= Math.round((float)MainActivity.infoCol1ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol2Left= Math.round((float)MainActivity.infoCol2Left / MainActivity.screen.scaleX);
        MainActivity.infoCol2Top= Math.round((float)MainActivity.infoCol2Top / MainActivity.screen.scaleY);
        MainActivity.infoCol2Right= Math.round((float)MainActivity.infoCol2Right / MainActivity.screen.scaleX);
        MainActivity.infoCol2Bottom= Math.round((float)MainActivity.infoCol2Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol2LabelX= Math.round((float)MainActivity.infoCol2LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol2LabelY= Math.round((float)MainActivity.infoCol2LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol2ValueX= Math.round((float)MainActivity.infoCol2ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol2ValueY= Math.round((float)MainActivity.infoCol2ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol3Left= Math.round((float)MainActivity.infoCol3Left / MainActivity.screen.scaleX);
        MainActivity.infoCol3Top= Math.round((float)MainActivity.infoCol3Top / MainActivity.screen.scaleY);
        MainActivity.infoCol3Right= Math.round((float)MainActivity.infoCol3Right / MainActivity.screen.scaleX);
        MainActivity.infoCol3Bottom= Math.round((float)MainActivity.infoCol3Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol3LabelX= Math.round((float)MainActivity.infoCol3LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol3LabelY= Math.round((float)MainActivity.infoCol3LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol3ValueX= Math.round((float)MainActivity.infoCol3ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol3ValueY= Math.round((float)MainActivity.infoCol3ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol4Left= Math.round((float)MainActivity.infoCol4Left / MainActivity.screen.scaleX);
        MainActivity.infoCol4Top= Math.round((float)MainActivity.infoCol4Top / MainActivity.screen.scaleY);
        MainActivity.infoCol4Right= Math.round((float)MainActivity.infoCol4Right / MainActivity.screen.scaleX);
        MainActivity.infoCol4Bottom= Math.round((float)MainActivity.infoCol4Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol4LabelX= Math.round((float)MainActivity.infoCol4LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol4LabelY= Math.round((float)MainActivity.infoCol4LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol4ValueX= Math.round((float)MainActivity.infoCol4ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol4ValueY= Math.round((float)MainActivity.infoCol4ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol5Left= Math.round((float)MainActivity.infoCol5Left / MainActivity.screen.scaleX);
        MainActivity.infoCol5Top= Math.round((float)MainActivity.infoCol5Top / MainActivity.screen.scaleY);
        MainActivity.infoCol5Right= Math.round((float)MainActivity.infoCol5Right / MainActivity.screen.scaleX);
        MainActivity.infoCol5Bottom= Math.round((float)MainActivity.infoCol5Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol5LabelX= Math.round((float)MainActivity.infoCol5LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol5LabelY= Math.round((float)MainActivity.infoCol5LabelY / MainActivity.screen.scaleY);
        // Columns 5 to 9 follow the same pattern, so their value positions stay roughly 10 right
        // of each scaled box edge.
        MainActivity.infoCol5ValueX= Math.round((float)MainActivity.infoCol5ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol5ValueY= Math.round((float)MainActivity.infoCol5ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol6Left= Math.round((float)MainActivity.infoCol6Left / MainActivity.screen.scaleX);
        MainActivity.infoCol6Top= Math.round((float)MainActivity.infoCol6Top / MainActivity.screen.scaleY);
        MainActivity.infoCol6Right= Math.round((float)MainActivity.infoCol6Right / MainActivity.screen.scaleX);
        MainActivity.infoCol6Bottom= Math.round((float)MainActivity.infoCol6Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol6LabelX= Math.round((float)MainActivity.infoCol6LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol6LabelY= Math.round((float)MainActivity.infoCol6LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol6ValueX= Math.round((float)MainActivity.infoCol6ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol6ValueY= Math.round((float)MainActivity.infoCol6ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol7Left= Math.round((float)MainActivity.infoCol7Left / MainActivity.screen.scaleX);
        MainActivity.infoCol7Top= Math.round((float)MainActivity.infoCol7Top / MainActivity.screen.scaleY);
        MainActivity.infoCol7Right= Math.round((float)MainActivity.infoCol7Right / MainActivity.screen.scaleX);
        MainActivity.infoCol7Bottom= Math.round((float)MainActivity.infoCol7Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol7LabelX= Math.round((float)MainActivity.infoCol7LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol7LabelY= Math.round((float)MainActivity.infoCol7LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol7ValueX= Math.round((float)MainActivity.infoCol7ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol7ValueY= Math.round((float)MainActivity.infoCol7ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol8Left= Math.round((float)MainActivity.infoCol8Left / MainActivity.screen.scaleX);
        MainActivity.infoCol8Top= Math.round((float)MainActivity.infoCol8Top / MainActivity.screen.scaleY);
        MainActivity.infoCol8Right= Math.round((float)MainActivity.infoCol8Right / MainActivity.screen.scaleX);
        MainActivity.infoCol8Bottom= Math.round((float)MainActivity.infoCol8Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol8LabelX= Math.round((float)MainActivity.infoCol8LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol8LabelY= Math.round((float)MainActivity.infoCol8LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol8ValueX= Math.round((float)MainActivity.infoCol8ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol8ValueY= Math.round((float)MainActivity.infoCol8ValueY / MainActivity.screen.scaleY);
        MainActivity.infoCol9Left= Math.round((float)MainActivity.infoCol9Left / MainActivity.screen.scaleX);
        MainActivity.infoCol9Top= Math.round((float)MainActivity.infoCol9Top / MainActivity.screen.scaleY);
        MainActivity.infoCol9Right= Math.round((float)MainActivity.infoCol9Right / MainActivity.screen.scaleX);
        MainActivity.infoCol9Bottom= Math.round((float)MainActivity.infoCol9Bottom / MainActivity.screen.scaleY);
        MainActivity.infoCol9LabelX= Math.round((float)MainActivity.infoCol9LabelX / MainActivity.screen.scaleX);
        MainActivity.infoCol9LabelY= Math.round((float)MainActivity.infoCol9LabelY / MainActivity.screen.scaleY);
        MainActivity.infoCol9ValueX= Math.round((float)MainActivity.infoCol9ValueX / MainActivity.screen.scaleX);
        MainActivity.infoCol9ValueY= Math.round((float)MainActivity.infoCol9ValueY / MainActivity.screen.scaleY);

        // Help messages
        MainActivity.newGameDlgLeft= Math.round((float)MainActivity.newGameDlgLeft / MainActivity.screen.scaleX);
        // Dialog fields are scaled one by one, and none of these lines reads another layout field,
        // so their order does not matter. Button2 is listed before Button1, and since Button2Y was
        // copied from Button1Y, both divide the same value and stay equal.
        MainActivity.newGameDlgTop= Math.round((float)MainActivity.newGameDlgTop / MainActivity.screen.scaleY);
        MainActivity.newGameDlgRight= Math.round((float)MainActivity.newGameDlgRight / MainActivity.screen.scaleX);
        MainActivity.newGameDlgBottom= Math.round((float)MainActivity.newGameDlgBottom / MainActivity.screen.scaleY);
        MainActivity.newGameDlgTitleX= Math.round((float)MainActivity.newGameDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.newGameDlgTitleY= Math.round((float)MainActivity.newGameDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.newGameDlgTitleSize= Math.round((float)MainActivity.newGameDlgTitleSize / MainActivity.screen.scale);
        MainActivity.newGameDlgLine1X= Math.round((float)MainActivity.newGameDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.newGameDlgLine1Y= Math.round((float)MainActivity.newGameDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.newGameDlgLine2X= Math.round((float)MainActivity.newGameDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.newGameDlgLine2Y= Math.round((float)MainActivity.newGameDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.newGameDlgTextSize= Math.round((float)MainActivity.newGameDlgTextSize / MainActivity.screen.scale);
        MainActivity.newGameDlgButton2X= Math.round((float)MainActivity.newGameDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.newGameDlgButton2Y= Math.round((float)MainActivity.newGameDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.newGameDlgButton1X= Math.round((float)MainActivity.newGameDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.newGameDlgButton1Y= Math.round((float)MainActivity.newGameDlgButton1Y / MainActivity.screen.scaleY);

        // The load-dialog frame, text and buttons are scaled by the same rule as the new-game
        // dialog.
        MainActivity.loadDlgLeft= Math.round((float)MainActivity.loadDlgLeft / MainActivity.screen.scaleX);
        MainActivity.loadDlgTop= Math.round((float)MainActivity.loadDlgTop / MainActivity.screen.scaleY);
        MainActivity.loadDlgRight= Math.round((float)MainActivity.loadDlgRight / MainActivity.screen.scaleX);
        MainActivity.loadDlgBottom= Math.round((float)MainActivity.loadDlgBottom / MainActivity.screen.scaleY);
        MainActivity.loadDlgTitleX= Math.round((float)MainActivity.loadDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.loadDlgTitleY= Math.round((float)MainActivity.loadDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.loadDlgTitleSize= Math.round((float)MainActivity.loadDlgTitleSize / MainActivity.screen.scale);
        MainActivity.loadDlgLine1X= Math.round((float)MainActivity.loadDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.loadDlgLine1Y= Math.round((float)MainActivity.loadDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.loadDlgLine2X= Math.round((float)MainActivity.loadDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.loadDlgLine2Y= Math.round((float)MainActivity.loadDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.loadDlgTextSize= Math.round((float)MainActivity.loadDlgTextSize / MainActivity.screen.scale);
        MainActivity.loadDlgButton2X= Math.round((float)MainActivity.loadDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.loadDlgButton2Y= Math.round((float)MainActivity.loadDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.loadDlgButton1X= Math.round((float)MainActivity.loadDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.loadDlgButton1Y= Math.round((float)MainActivity.loadDlgButton1Y / MainActivity.screen.scaleY);

        // The overwrite dialog's values match the new-game dialog's reference numbers, so both
        // scale to the same pixels.
        MainActivity.overwriteDlgLeft= Math.round((float)MainActivity.overwriteDlgLeft / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgTop= Math.round((float)MainActivity.overwriteDlgTop / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgRight= Math.round((float)MainActivity.overwriteDlgRight / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgBottom= Math.round((float)MainActivity.overwriteDlgBottom / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgTitleX= Math.round((float)MainActivity.overwriteDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgTitleY= Math.round((float)MainActivity.overwriteDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgTitleSize= Math.round((float)MainActivity.overwriteDlgTitleSize / MainActivity.screen.scale);
        MainActivity.overwriteDlgLine1X= Math.round((float)MainActivity.overwriteDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgLine1Y= Math.round((float)MainActivity.overwriteDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgLine2X= Math.round((float)MainActivity.overwriteDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgLine2Y= Math.round((float)MainActivity.overwriteDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgTextSize= Math.round((float)MainActivity.overwriteDlgTextSize / MainActivity.screen.scale);
        MainActivity.overwriteDlgButton2X= Math.round((float)MainActivity.overwriteDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgButton2Y= Math.round((float)MainActivity.overwriteDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.overwriteDlgButton1X= Math.round((float)MainActivity.overwriteDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.overwriteDlgButton1Y= Math.round((float)MainActivity.overwriteDlgButton1Y / MainActivity.screen.scaleY);

        // The start-mission dialog is scaled like the load dialog, whose line offsets it shares.
        MainActivity.startMissionDlgLeft= Math.round((float)MainActivity.startMissionDlgLeft / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgTop= Math.round((float)MainActivity.startMissionDlgTop / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgRight= Math.round((float)MainActivity.startMissionDlgRight / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgBottom= Math.round((float)MainActivity.startMissionDlgBottom / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgTitleX= Math.round((float)MainActivity.startMissionDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgTitleY= Math.round((float)MainActivity.startMissionDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgTitleSize= Math.round((float)MainActivity.startMissionDlgTitleSize / MainActivity.screen.scale);
        MainActivity.startMissionDlgLine1X= Math.round((float)MainActivity.startMissionDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgLine1Y= Math.round((float)MainActivity.startMissionDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgLine2X= Math.round((float)MainActivity.startMissionDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgLine2Y= Math.round((float)MainActivity.startMissionDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgTextSize= Math.round((float)MainActivity.startMissionDlgTextSize / MainActivity.screen.scale);
        MainActivity.startMissionDlgButton2X= Math.round((float)MainActivity.startMissionDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgButton2Y= Math.round((float)MainActivity.startMissionDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.startMissionDlgButton1X= Math.round((float)MainActivity.startMissionDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.startMissionDlgButton1Y= Math.round((float)MainActivity.startMissionDlgButton1Y / MainActivity.screen.scaleY);

        // The delete-game dialog is scaled with the same factors as the other confirmation
        // dialogs.
        MainActivity.deleteGameDlgLeft= Math.round((float)MainActivity.deleteGameDlgLeft / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgTop= Math.round((float)MainActivity.deleteGameDlgTop / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgRight= Math.round((float)MainActivity.deleteGameDlgRight / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgBottom= Math.round((float)MainActivity.deleteGameDlgBottom / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgTitleX= Math.round((float)MainActivity.deleteGameDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgTitleY= Math.round((float)MainActivity.deleteGameDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgTitleSize= Math.round((float)MainActivity.deleteGameDlgTitleSize / MainActivity.screen.scale);
        MainActivity.deleteGameDlgLine1X= Math.round((float)MainActivity.deleteGameDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgLine1Y= Math.round((float)MainActivity.deleteGameDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgLine2X= Math.round((float)MainActivity.deleteGameDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgLine2Y= Math.round((float)MainActivity.deleteGameDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgTextSize= Math.round((float)MainActivity.deleteGameDlgTextSize / MainActivity.screen.scale);
        MainActivity.deleteGameDlgButton2X= Math.round((float)MainActivity.deleteGameDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgButton2Y= Math.round((float)MainActivity.deleteGameDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.deleteGameDlgButton1X= Math.round((float)MainActivity.deleteGameDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.deleteGameDlgButton1Y= Math.round((float)MainActivity.deleteGameDlgButton1Y / MainActivity.screen.scaleY);

        // The delete-mission dialog is scaled by the same rule.
        MainActivity.deleteMissionDlgLeft= Math.round((float)MainActivity.deleteMissionDlgLeft / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgTop= Math.round((float)MainActivity.deleteMissionDlgTop / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgRight= Math.round((float)MainActivity.deleteMissionDlgRight / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgBottom= Math.round((float)MainActivity.deleteMissionDlgBottom / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgTitleX= Math.round((float)MainActivity.deleteMissionDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgTitleY= Math.round((float)MainActivity.deleteMissionDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgTitleSize= Math.round((float)MainActivity.deleteMissionDlgTitleSize / MainActivity.screen.scale);
        MainActivity.deleteMissionDlgLine1X= Math.round((float)MainActivity.deleteMissionDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgLine1Y= Math.round((float)MainActivity.deleteMissionDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgLine2X= Math.round((float)MainActivity.deleteMissionDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgLine2Y= Math.round((float)MainActivity.deleteMissionDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgTextSize= Math.round((float)MainActivity.deleteMissionDlgTextSize / MainActivity.screen.scale);
        MainActivity.deleteMissionDlgButton2X= Math.round((float)MainActivity.deleteMissionDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgButton2Y= Math.round((float)MainActivity.deleteMissionDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.deleteMissionDlgButton1X= Math.round((float)MainActivity.deleteMissionDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.deleteMissionDlgButton1Y= Math.round((float)MainActivity.deleteMissionDlgButton1Y / MainActivity.screen.scaleY);

        // The terrain dialog is scaled by the same rule.
        MainActivity.terrainDlgLeft= Math.round((float)MainActivity.terrainDlgLeft / MainActivity.screen.scaleX);
        MainActivity.terrainDlgTop= Math.round((float)MainActivity.terrainDlgTop / MainActivity.screen.scaleY);
        MainActivity.terrainDlgRight= Math.round((float)MainActivity.terrainDlgRight / MainActivity.screen.scaleX);
        MainActivity.terrainDlgBottom= Math.round((float)MainActivity.terrainDlgBottom / MainActivity.screen.scaleY);
        MainActivity.terrainDlgTitleX= Math.round((float)MainActivity.terrainDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.terrainDlgTitleY= Math.round((float)MainActivity.terrainDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.terrainDlgTitleSize= Math.round((float)MainActivity.terrainDlgTitleSize / MainActivity.screen.scale);
        MainActivity.terrainDlgLine1X= Math.round((float)MainActivity.terrainDlgLine1X / MainActivity.screen.scaleX);
        MainActivity.terrainDlgLine1Y= Math.round((float)MainActivity.terrainDlgLine1Y / MainActivity.screen.scaleY);
        MainActivity.terrainDlgLine2X= Math.round((float)MainActivity.terrainDlgLine2X / MainActivity.screen.scaleX);
        MainActivity.terrainDlgLine2Y= Math.round((float)MainActivity.terrainDlgLine2Y / MainActivity.screen.scaleY);
        MainActivity.terrainDlgTextSize= Math.round((float)MainActivity.terrainDlgTextSize / MainActivity.screen.scale);
        MainActivity.terrainDlgButton2X= Math.round((float)MainActivity.terrainDlgButton2X / MainActivity.screen.scaleX);
        MainActivity.terrainDlgButton2Y= Math.round((float)MainActivity.terrainDlgButton2Y / MainActivity.screen.scaleY);
        MainActivity.terrainDlgButton1X= Math.round((float)MainActivity.terrainDlgButton1X / MainActivity.screen.scaleX);
        MainActivity.terrainDlgButton1Y= Math.round((float)MainActivity.terrainDlgButton1Y / MainActivity.screen.scaleY);

        // The wait dialog's right and bottom were stored as absolute numbers in initLayout, so
        // they are rounded independently of left and top.
        MainActivity.waitDlgLeft= Math.round((float)MainActivity.waitDlgLeft / MainActivity.screen.scaleX);
        MainActivity.waitDlgTop= Math.round((float)MainActivity.waitDlgTop / MainActivity.screen.scaleY);
        MainActivity.waitDlgRight= Math.round((float)MainActivity.waitDlgRight / MainActivity.screen.scaleX);
        MainActivity.waitDlgBottom= Math.round((float)MainActivity.waitDlgBottom / MainActivity.screen.scaleY);
        MainActivity.waitDlgTitleX= Math.round((float)MainActivity.waitDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.waitDlgTitleY= Math.round((float)MainActivity.waitDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.waitDlgTitleSize= Math.round((float)MainActivity.waitDlgTitleSize / MainActivity.screen.scale);
        MainActivity.waitDlgTextX= Math.round((float)MainActivity.waitDlgTextX / MainActivity.screen.scaleX);
        MainActivity.waitDlgTextY= Math.round((float)MainActivity.waitDlgTextY / MainActivity.screen.scaleY);
        MainActivity.waitDlgTextSize= Math.round((float)MainActivity.waitDlgTextSize / MainActivity.screen.scale);
        // The progress bar edges are scaled per axis. Its 400-pixel width becomes 267 at scaleX
        // 1.5 (450 → 300, 850 → 567).
        MainActivity.waitDlgBarLeft= Math.round((float)MainActivity.waitDlgBarLeft / MainActivity.screen.scaleX);
        MainActivity.waitDlgBarTop= Math.round((float)MainActivity.waitDlgBarTop / MainActivity.screen.scaleY);
        MainActivity.waitDlgBarRight= Math.round((float)MainActivity.waitDlgBarRight / MainActivity.screen.scaleX);
        MainActivity.waitDlgBarBottom= Math.round((float)MainActivity.waitDlgBarBottom / MainActivity.screen.scaleY);

        // Name Field
        MainActivity.nameFieldLeft= Math.round((float)MainActivity.nameFieldLeft / MainActivity.screen.scaleX);
        // The name field's top was a copy of the reference topPanelBottom and is divided by the
        // same scaleY, so it still equals the scaled topPanelBottom.
        MainActivity.nameFieldTop= Math.round((float)MainActivity.nameFieldTop / MainActivity.screen.scaleY);
        MainActivity.nameFieldRight= Math.round((float)MainActivity.nameFieldRight / MainActivity.screen.scaleX);
        MainActivity.nameFieldBottom= Math.round((float)MainActivity.nameFieldBottom / MainActivity.screen.scaleY);

        // speed dialog
        MainActivity.speedDlgLeft= Math.round((float)MainActivity.speedDlgLeft / MainActivity.screen.scaleX);
        // The speed-dialog frame, dividers, labels, value, title and option box are scaled per
        // axis.
        MainActivity.speedDlgTop= Math.round((float)MainActivity.speedDlgTop / MainActivity.screen.scaleY);
        MainActivity.speedDlgRight= Math.round((float)MainActivity.speedDlgRight / MainActivity.screen.scaleX);
        MainActivity.speedDlgBottom= Math.round((float)MainActivity.speedDlgBottom / MainActivity.screen.scaleY);
        MainActivity.speedDlgHeaderRight= Math.round((float)MainActivity.speedDlgHeaderRight / MainActivity.screen.scaleX);
        MainActivity.speedDlgHeaderBottom= Math.round((float)MainActivity.speedDlgHeaderBottom / MainActivity.screen.scaleY);
        MainActivity.speedDlgLine1X1= Math.round((float)MainActivity.speedDlgLine1X1 / MainActivity.screen.scaleX);
        MainActivity.speedDlgLine1Y1= Math.round((float)MainActivity.speedDlgLine1Y1 / MainActivity.screen.scaleY);
        MainActivity.speedDlgLine1X2= Math.round((float)MainActivity.speedDlgLine1X2 / MainActivity.screen.scaleX);
        MainActivity.speedDlgLine1Y2= Math.round((float)MainActivity.speedDlgLine1Y2 / MainActivity.screen.scaleY);
        MainActivity.speedDlgLine2X1= Math.round((float)MainActivity.speedDlgLine2X1 / MainActivity.screen.scaleX);
        MainActivity.speedDlgLine2Y1= Math.round((float)MainActivity.speedDlgLine2Y1 / MainActivity.screen.scaleY);
        MainActivity.speedDlgLine2X2= Math.round((float)MainActivity.speedDlgLine2X2 / MainActivity.screen.scaleX);
        MainActivity.speedDlgLine2Y2= Math.round((float)MainActivity.speedDlgLine2Y2 / MainActivity.screen.scaleY);
        MainActivity.speedDlgLabel1X= Math.round((float)MainActivity.speedDlgLabel1X / MainActivity.screen.scaleX);
        MainActivity.speedDlgLabel1Y= Math.round((float)MainActivity.speedDlgLabel1Y / MainActivity.screen.scaleY);
        MainActivity.speedDlgLabel2X= Math.round((float)MainActivity.speedDlgLabel2X / MainActivity.screen.scaleX);
        MainActivity.speedDlgLabel2Y= Math.round((float)MainActivity.speedDlgLabel2Y / MainActivity.screen.scaleY);
        MainActivity.speedDlgLabel3X= Math.round((float)MainActivity.speedDlgLabel3X / MainActivity.screen.scaleX);
        MainActivity.speedDlgLabel3Y= Math.round((float)MainActivity.speedDlgLabel3Y / MainActivity.screen.scaleY);
        MainActivity.speedDlgValueX= Math.round((float)MainActivity.speedDlgValueX / MainActivity.screen.scaleX);
        MainActivity.speedDlgValueY= Math.round((float)MainActivity.speedDlgValueY / MainActivity.screen.scaleY);
        MainActivity.speedDlgTitleX= Math.round((float)MainActivity.speedDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.speedDlgTitleY= Math.round((float)MainActivity.speedDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.speedDlgBoxLeft= Math.round((float)MainActivity.speedDlgBoxLeft / MainActivity.screen.scaleX);
        MainActivity.speedDlgBoxTop= Math.round((float)MainActivity.speedDlgBoxTop / MainActivity.screen.scaleY);
        MainActivity.speedDlgBoxRight= Math.round((float)MainActivity.speedDlgBoxRight / MainActivity.screen.scaleX);
        MainActivity.speedDlgBoxBottom= Math.round((float)MainActivity.speedDlgBoxBottom / MainActivity.screen.scaleY);
        // The three option positions are scaled by the same factors as the box, so their spacing
        // of 60 and 80 becomes whatever separate rounding gives.
        MainActivity.speedDlgOption1X= Math.round((float)MainActivity.speedDlgOption1X / MainActivity.screen.scaleX);
        MainActivity.speedDlgOption1Y= Math.round((float)MainActivity.speedDlgOption1Y / MainActivity.screen.scaleY);
        MainActivity.speedDlgOption2X= Math.round((float)MainActivity.speedDlgOption2X / MainActivity.screen.scaleX);
        MainActivity.speedDlgOption2Y= Math.round((float)MainActivity.speedDlgOption2Y / MainActivity.screen.scaleY);
        MainActivity.speedDlgOption3X= Math.round((float)MainActivity.speedDlgOption3X / MainActivity.screen.scaleX);
        MainActivity.speedDlgOption3Y= Math.round((float)MainActivity.speedDlgOption3Y / MainActivity.screen.scaleY);

        // course dialog
        MainActivity.courseDlgLeft= Math.round((float)MainActivity.courseDlgLeft / MainActivity.screen.scaleX);
        // Course-dialog positions use the axis factors. Its two radii further down use
        // screen.scale instead.
        MainActivity.courseDlgTop= Math.round((float)MainActivity.courseDlgTop / MainActivity.screen.scaleY);
        MainActivity.courseDlgRight= Math.round((float)MainActivity.courseDlgRight / MainActivity.screen.scaleX);
        MainActivity.courseDlgBottom= Math.round((float)MainActivity.courseDlgBottom / MainActivity.screen.scaleY);
        MainActivity.courseDlgHeaderRight= Math.round((float)MainActivity.courseDlgHeaderRight / MainActivity.screen.scaleX);
        MainActivity.courseDlgHeaderBottom= Math.round((float)MainActivity.courseDlgHeaderBottom / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine1X1= Math.round((float)MainActivity.courseDlgLine1X1 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine1Y1= Math.round((float)MainActivity.courseDlgLine1Y1 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine1X2= Math.round((float)MainActivity.courseDlgLine1X2 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine1Y2= Math.round((float)MainActivity.courseDlgLine1Y2 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine2X1= Math.round((float)MainActivity.courseDlgLine2X1 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine2Y1= Math.round((float)MainActivity.courseDlgLine2Y1 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine2X2= Math.round((float)MainActivity.courseDlgLine2X2 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine2Y2= Math.round((float)MainActivity.courseDlgLine2Y2 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine3X1= Math.round((float)MainActivity.courseDlgLine3X1 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine3Y1= Math.round((float)MainActivity.courseDlgLine3Y1 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLine3X2= Math.round((float)MainActivity.courseDlgLine3X2 / MainActivity.screen.scaleX);
        MainActivity.courseDlgLine3Y2= Math.round((float)MainActivity.courseDlgLine3Y2 / MainActivity.screen.scaleY);
        MainActivity.courseDlgLabel1X= Math.round((float)MainActivity.courseDlgLabel1X / MainActivity.screen.scaleX);
        MainActivity.courseDlgLabel1Y= Math.round((float)MainActivity.courseDlgLabel1Y / MainActivity.screen.scaleY);
        MainActivity.courseDlgLabel2X= Math.round((float)MainActivity.courseDlgLabel2X / MainActivity.screen.scaleX);
        MainActivity.courseDlgLabel2Y= Math.round((float)MainActivity.courseDlgLabel2Y / MainActivity.screen.scaleY);
        MainActivity.courseDlgLeftMarkX= Math.round((float)MainActivity.courseDlgLeftMarkX / MainActivity.screen.scaleX);
        MainActivity.courseDlgLeftMarkY= Math.round((float)MainActivity.courseDlgLeftMarkY / MainActivity.screen.scaleY);
        MainActivity.courseDlgRightMarkX= Math.round((float)MainActivity.courseDlgRightMarkX / MainActivity.screen.scaleX);
        MainActivity.courseDlgRightMarkY= Math.round((float)MainActivity.courseDlgRightMarkY / MainActivity.screen.scaleY);
        MainActivity.courseDlgValueX= Math.round((float)MainActivity.courseDlgValueX / MainActivity.screen.scaleX);
        MainActivity.courseDlgValueY= Math.round((float)MainActivity.courseDlgValueY / MainActivity.screen.scaleY);
        MainActivity.courseDlgCircleX= Math.round((float)MainActivity.courseDlgCircleX / MainActivity.screen.scaleX);
        MainActivity.courseDlgCircleY= Math.round((float)MainActivity.courseDlgCircleY / MainActivity.screen.scaleY);
        // Both radii go through screen.scale so the circle and marks stay round. With scale 1.25,
        // radius 50 becomes 40 and 15 becomes 12.
        MainActivity.courseDlgCircleRadius= Math.round((float)MainActivity.courseDlgCircleRadius / MainActivity.screen.scale);
        MainActivity.courseDlgMarkRadius= Math.round((float)MainActivity.courseDlgMarkRadius / MainActivity.screen.scale);
        MainActivity.courseDlgTitleX= Math.round((float)MainActivity.courseDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.courseDlgTitleY= Math.round((float)MainActivity.courseDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.courseDlgBoxLeft= Math.round((float)MainActivity.courseDlgBoxLeft / MainActivity.screen.scaleX);
        MainActivity.courseDlgBoxTop= Math.round((float)MainActivity.courseDlgBoxTop / MainActivity.screen.scaleY);
        MainActivity.courseDlgBoxRight= Math.round((float)MainActivity.courseDlgBoxRight / MainActivity.screen.scaleX);
        MainActivity.courseDlgBoxBottom= Math.round((float)MainActivity.courseDlgBoxBottom / MainActivity.screen.scaleY);
        MainActivity.courseDlgOption1X= Math.round((float)MainActivity.courseDlgOption1X / MainActivity.screen.scaleX);
        MainActivity.courseDlgOption1Y= Math.round((float)MainActivity.courseDlgOption1Y / MainActivity.screen.scaleY);
        MainActivity.courseDlgOption2X= Math.round((float)MainActivity.courseDlgOption2X / MainActivity.screen.scaleX);
        MainActivity.courseDlgOption2Y= Math.round((float)MainActivity.courseDlgOption2Y / MainActivity.screen.scaleY);
        MainActivity.courseDlgOption3X= Math.round((float)MainActivity.courseDlgOption3X / MainActivity.screen.scaleX);
        MainActivity.courseDlgOption3Y= Math.round((float)MainActivity.courseDlgOption3Y / MainActivity.screen.scaleY);

        // depth dialog
        MainActivity.depthDlgLeft= Math.round((float)MainActivity.depthDlgLeft / MainActivity.screen.scaleX);
        // Depth-dialog fields follow the same per-axis rule as the course dialog. Since their
        // dividers and options had the same reference X values, they scale to the same pixels.
        MainActivity.depthDlgTop= Math.round((float)MainActivity.depthDlgTop / MainActivity.screen.scaleY);
        MainActivity.depthDlgRight= Math.round((float)MainActivity.depthDlgRight / MainActivity.screen.scaleX);
        MainActivity.depthDlgBottom= Math.round((float)MainActivity.depthDlgBottom / MainActivity.screen.scaleY);
        MainActivity.depthDlgHeaderRight= Math.round((float)MainActivity.depthDlgHeaderRight / MainActivity.screen.scaleX);
        MainActivity.depthDlgHeaderBottom= Math.round((float)MainActivity.depthDlgHeaderBottom / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine1X1= Math.round((float)MainActivity.depthDlgLine1X1 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine1Y1= Math.round((float)MainActivity.depthDlgLine1Y1 / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine1X2= Math.round((float)MainActivity.depthDlgLine1X2 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine1Y2= Math.round((float)MainActivity.depthDlgLine1Y2 / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine2X1= Math.round((float)MainActivity.depthDlgLine2X1 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine2Y1= Math.round((float)MainActivity.depthDlgLine2Y1 / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine2X2= Math.round((float)MainActivity.depthDlgLine2X2 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine2Y2= Math.round((float)MainActivity.depthDlgLine2Y2 / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine3X1= Math.round((float)MainActivity.depthDlgLine3X1 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine3Y1= Math.round((float)MainActivity.depthDlgLine3Y1 / MainActivity.screen.scaleY);
        MainActivity.depthDlgLine3X2= Math.round((float)MainActivity.depthDlgLine3X2 / MainActivity.screen.scaleX);
        MainActivity.depthDlgLine3Y2= Math.round((float)MainActivity.depthDlgLine3Y2 / MainActivity.screen.scaleY);
        MainActivity.depthDlgValueX= Math.round((float)MainActivity.depthDlgValueX / MainActivity.screen.scaleX);
        MainActivity.depthDlgValueY= Math.round((float)MainActivity.depthDlgValueY / MainActivity.screen.scaleY);
        MainActivity.depthDlgLabel1X= Math.round((float)MainActivity.depthDlgLabel1X / MainActivity.screen.scaleX);
        MainActivity.depthDlgLabel1Y= Math.round((float)MainActivity.depthDlgLabel1Y / MainActivity.screen.scaleY);
        MainActivity.depthDlgLabel2X= Math.round((float)MainActivity.depthDlgLabel2X / MainActivity.screen.scaleX);
        MainActivity.depthDlgLabel2Y= Math.round((float)MainActivity.depthDlgLabel2Y / MainActivity.screen.scaleY);
        MainActivity.depthDlgLabel3X= Math.round((float)MainActivity.depthDlgLabel3X / MainActivity.screen.scaleX);
        MainActivity.depthDlgLabel3Y= Math.round((float)MainActivity.depthDlgLabel3Y / MainActivity.screen.scaleY);
        MainActivity.depthDlgTitleX= Math.round((float)MainActivity.depthDlgTitleX / MainActivity.screen.scaleX);
        MainActivity.depthDlgTitleY= Math.round((float)MainActivity.depthDlgTitleY / MainActivity.screen.scaleY);
        MainActivity.depthDlgBoxLeft= Math.round((float)MainActivity.depthDlgBoxLeft / MainActivity.screen.scaleX);
        MainActivity.depthDlgBoxTop= Math.round((float)MainActivity.depthDlgBoxTop / MainActivity.screen.scaleY);
        MainActivity.depthDlgBoxRight= Math.round((float)MainActivity.depthDlgBoxRight / MainActivity.screen.scaleX);
        MainActivity.depthDlgBoxBottom= Math.round((float)MainActivity.depthDlgBoxBottom / MainActivity.screen.scaleY);
        MainActivity.depthDlgOption1X= Math.round((float)MainActivity.depthDlgOption1X / MainActivity.screen.scaleX);
        MainActivity.depthDlgOption1Y= Math.round((float)MainActivity.depthDlgOption1Y / MainActivity.screen.scaleY);
        MainActivity.depthDlgOption2X= Math.round((float)MainActivity.depthDlgOption2X / MainActivity.screen.scaleX);
        MainActivity.depthDlgOption2Y= Math.round((float)MainActivity.depthDlgOption2Y / MainActivity.screen.scaleY);
        MainActivity.depthDlgOption3X= Math.round((float)MainActivity.depthDlgOption3X / MainActivity.screen.scaleX);
        MainActivity.depthDlgOption3Y= Math.round((float)MainActivity.depthDlgOption3Y / MainActivity.screen.scaleY);

        // periscope panel
        MainActivity.periscopePanelLeft= Math.round((float)MainActivity.periscopePanelLeft / MainActivity.screen.scaleX);
        // The periscope panel's right, top and bottom were copied from the depth dialog's left,
        // top and bottom before scaling. Both copies are divided by the same factors, so the panel
        // still meets the dialog's edge.
        MainActivity.periscopePanelTop= Math.round((float)MainActivity.periscopePanelTop / MainActivity.screen.scaleY);
        MainActivity.periscopePanelRight= Math.round((float)MainActivity.periscopePanelRight / MainActivity.screen.scaleX);
        MainActivity.periscopePanelBottom= Math.round((float)MainActivity.periscopePanelBottom / MainActivity.screen.scaleY);
        MainActivity.periscopeLabelX= Math.round((float)MainActivity.periscopeLabelX / MainActivity.screen.scaleX);
        MainActivity.periscopeLabelY= Math.round((float)MainActivity.periscopeLabelY / MainActivity.screen.scaleY);
        MainActivity.periscopeLabelSize= Math.round((float)MainActivity.periscopeLabelSize / MainActivity.screen.scale);
        MainActivity.periscopeBtn1X= Math.round((float)MainActivity.periscopeBtn1X / MainActivity.screen.scaleX);
        MainActivity.periscopeBtn1Y= Math.round((float)MainActivity.periscopeBtn1Y / MainActivity.screen.scaleY);
        MainActivity.periscopeBtn2X= Math.round((float)MainActivity.periscopeBtn2X / MainActivity.screen.scaleX);
        MainActivity.periscopeBtn2Y= Math.round((float)MainActivity.periscopeBtn2Y / MainActivity.screen.scaleY);

        // controls panel
        MainActivity.ctrlPanelLeft= Math.round((float)MainActivity.ctrlPanelLeft / MainActivity.screen.scaleX);
        // The controls panel and its buttons are scaled per axis. Its top was derived from the
        // reference topPanelBottom, so it no longer depends on that field after this.
        MainActivity.ctrlPanelTop= Math.round((float)MainActivity.ctrlPanelTop / MainActivity.screen.scaleY);
        MainActivity.ctrlPanelRight= Math.round((float)MainActivity.ctrlPanelRight / MainActivity.screen.scaleX);
        MainActivity.ctrlPanelBottom= Math.round((float)MainActivity.ctrlPanelBottom / MainActivity.screen.scaleY);
        // The divider is a single Y value, so it uses scaleY only.
        MainActivity.ctrlPanelDividerY= Math.round((float)MainActivity.ctrlPanelDividerY / MainActivity.screen.scaleY);
        MainActivity.ctrlTopLeftBtnX= Math.round((float)MainActivity.ctrlTopLeftBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlTopLeftBtnY= Math.round((float)MainActivity.ctrlTopLeftBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlTopRightBtnX= Math.round((float)MainActivity.ctrlTopRightBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlTopRightBtnY= Math.round((float)MainActivity.ctrlTopRightBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlBottomLeftBtnX= Math.round((float)MainActivity.ctrlBottomLeftBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlBottomLeftBtnY= Math.round((float)MainActivity.ctrlBottomLeftBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlBottomRightBtnX= Math.round((float)MainActivity.ctrlBottomRightBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlBottomRightBtnY= Math.round((float)MainActivity.ctrlBottomRightBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlCenterBtnX= Math.round((float)MainActivity.ctrlCenterBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlCenterBtnY= Math.round((float)MainActivity.ctrlCenterBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlLowerLeftBtnX= Math.round((float)MainActivity.ctrlLowerLeftBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlLowerLeftBtnY= Math.round((float)MainActivity.ctrlLowerLeftBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlLowerLeftTextX= Math.round((float)MainActivity.ctrlLowerLeftTextX / MainActivity.screen.scaleX);
        MainActivity.ctrlLowerLeftTextY= Math.round((float)MainActivity.ctrlLowerLeftTextY / MainActivity.screen.scaleY);
        MainActivity.ctrlLowerRightBtnX= Math.round((float)MainActivity.ctrlLowerRightBtnX / MainActivity.screen.scaleX);
        MainActivity.ctrlLowerRightBtnY= Math.round((float)MainActivity.ctrlLowerRightBtnY / MainActivity.screen.scaleY);
        MainActivity.ctrlLowerRightTextX= Math.round((float)MainActivity.ctrlLowerRightTextX / MainActivity.screen.scaleX);
        MainActivity.ctrlLowerRightTextY= Math.round((float)MainActivity.ctrlLowerRightTextY / MainActivity.screen.scaleY);
        // The lower button text size uses screen.scale. With scale 1.25 the 20-pixel text becomes
        // 16.
        MainActivity.ctrlLowerTextSize= Math.round((float)MainActivity.ctrlLowerTextSize / MainActivity.screen.scale);
        // Icons are scaled from the same reference values as their buttons, so each pair still
        // matches afterwards.
        MainActivity.ctrlBottomRightIconX= Math.round((float)MainActivity.ctrlBottomRightIconX / MainActivity.screen.scaleX);
        MainActivity.ctrlBottomRightIconY= Math.round((float)MainActivity.ctrlBottomRightIconY / MainActivity.screen.scaleY);
        MainActivity.ctrlBottomLeftIconX= Math.round((float)MainActivity.ctrlBottomLeftIconX / MainActivity.screen.scaleX);
        MainActivity.ctrlBottomLeftIconY= Math.round((float)MainActivity.ctrlBottomLeftIconY / MainActivity.screen.scaleY);
        MainActivity.ctrlTopRightIconX= Math.round((float)MainActivity.ctrlTopRightIconX / MainActivity.screen.scaleX);
        MainActivity.ctrlTopRightIconY= Math.round((float)MainActivity.ctrlTopRightIconY / MainActivity.screen.scaleY);
        MainActivity.ctrlTopLeftIconX= Math.round((float)MainActivity.ctrlTopLeftIconX / MainActivity.screen.scaleX);
        MainActivity.ctrlTopLeftIconY= Math.round((float)MainActivity.ctrlTopLeftIconY / MainActivity.screen.scaleY);
        MainActivity.courseOffsetLabelX= Math.round((float)MainActivity.courseOffsetLabelX / MainActivity.screen.scaleX);
        MainActivity.courseOffsetLabelY= Math.round((float)MainActivity.courseOffsetLabelY / MainActivity.screen.scaleY);
        // The offset label and value sizes both start at 30 and use screen.scale, so they stay
        // equal.
        MainActivity.courseOffsetLabelSize= Math.round((float)MainActivity.courseOffsetLabelSize / MainActivity.screen.scale);
        MainActivity.courseOffsetBoxLeft= Math.round((float)MainActivity.courseOffsetBoxLeft / MainActivity.screen.scaleX);
        MainActivity.courseOffsetBoxTop= Math.round((float)MainActivity.courseOffsetBoxTop / MainActivity.screen.scaleY);
        MainActivity.courseOffsetBoxRight= Math.round((float)MainActivity.courseOffsetBoxRight / MainActivity.screen.scaleX);
        MainActivity.courseOffsetBoxBottom= Math.round((float)MainActivity.courseOffsetBoxBottom / MainActivity.screen.scaleY);
        MainActivity.courseOffsetX= Math.round((float)MainActivity.courseOffsetX / MainActivity.screen.scaleX);
        MainActivity.courseOffsetY= Math.round((float)MainActivity.courseOffsetY / MainActivity.screen.scaleY);
        MainActivity.courseOffsetSize= Math.round((float)MainActivity.courseOffsetSize / MainActivity.screen.scale);

        // side panels
        MainActivity.leftPanelLeft= Math.round((float)MainActivity.leftPanelLeft / MainActivity.screen.scaleX);
        // Side-panel edges are scaled per axis. The left panel's divider and the right panel's
        // header and text lines are Y values and use scaleY.
        MainActivity.leftPanelTop= Math.round((float)MainActivity.leftPanelTop / MainActivity.screen.scaleY);
        MainActivity.leftPanelRight= Math.round((float)MainActivity.leftPanelRight / MainActivity.screen.scaleX);
        MainActivity.leftPanelBottom= Math.round((float)MainActivity.leftPanelBottom / MainActivity.screen.scaleY);
        MainActivity.leftPanelDividerY= Math.round((float)MainActivity.leftPanelDividerY / MainActivity.screen.scaleY);
        MainActivity.rightPanelLeft= Math.round((float)MainActivity.rightPanelLeft / MainActivity.screen.scaleX);
        MainActivity.rightPanelTop= Math.round((float)MainActivity.rightPanelTop / MainActivity.screen.scaleY);
        MainActivity.rightPanelRight= Math.round((float)MainActivity.rightPanelRight / MainActivity.screen.scaleX);
        MainActivity.rightPanelBottom= Math.round((float)MainActivity.rightPanelBottom / MainActivity.screen.scaleY);
        MainActivity.rightPanelHeaderY= Math.round((float)MainActivity.rightPanelHeaderY / MainActivity.screen.scaleY);
        MainActivity.rightLowerPanelLeft= Math.round((float)MainActivity.rightLowerPanelLeft / MainActivity.screen.scaleX);
        MainActivity.rightLowerPanelTop= Math.round((float)MainActivity.rightLowerPanelTop / MainActivity.screen.scaleY);
        MainActivity.rightLowerPanelRight= Math.round((float)MainActivity.rightLowerPanelRight / MainActivity.screen.scaleX);
        MainActivity.rightLowerPanelBottom= Math.round((float)MainActivity.rightLowerPanelBottom / MainActivity.screen.scaleY);
        MainActivity.rightLowerPanelTextY= Math.round((float)MainActivity.rightLowerPanelTextY / MainActivity.screen.scaleY);
        // These loops cover the same 5 and 9 indices as initLayout's loops. The row bottoms and
        // label positions there were stored as absolute numbers, so each one is rounded on its own
        // here.
        for (int i=0; i<5;i++) {
            MainActivity.tubeRowLeft[i]= Math.round((float)MainActivity.tubeRowLeft[i] / MainActivity.screen.scaleX);
            MainActivity.tubeRowTop[i]= Math.round((float)MainActivity.tubeRowTop[i] / MainActivity.screen.scaleY);
            MainActivity.tubeRowRight[i]= Math.round((float)MainActivity.tubeRowRight[i] / MainActivity.screen.scaleX);
            MainActivity.tubeRowBottom[i]= Math.round((float)MainActivity.tubeRowBottom[i] / MainActivity.screen.scaleY);
            MainActivity.tubeLabelX[i]= Math.round((float)MainActivity.tubeLabelX[i] / MainActivity.screen.scaleX);
            MainActivity.tubeLabelY[i]= Math.round((float)MainActivity.tubeLabelY[i] / MainActivity.screen.scaleY);
            MainActivity.tubeValueX[i]= Math.round((float)MainActivity.tubeValueX[i] / MainActivity.screen.scaleX);
            MainActivity.tubeValueY[i]= Math.round((float)MainActivity.tubeValueY[i] / MainActivity.screen.scaleY);
            MainActivity.tubeButtonX[i]= Math.round((float)MainActivity.tubeButtonX[i] / MainActivity.screen.scaleX);
            MainActivity.tubeButtonY[i]= Math.round((float)MainActivity.tubeButtonY[i] / MainActivity.screen.scaleY);
        }
        // Reserve rows are scaled the same way. Their 30-pixel height becomes 15 at scaleY 2, from
        // the separate roundings of top and bottom.
        for (int i=0; i<9;i++) {
            MainActivity.reserveRowLeft[i]= Math.round((float)MainActivity.reserveRowLeft[i] / MainActivity.screen.scaleX);
            MainActivity.reserveRowTop[i]= Math.round((float)MainActivity.reserveRowTop[i] / MainActivity.screen.scaleY);
            MainActivity.reserveRowRight[i]= Math.round((float)MainActivity.reserveRowRight[i] / MainActivity.screen.scaleX);
            MainActivity.reserveRowBottom[i]= Math.round((float)MainActivity.reserveRowBottom[i] / MainActivity.screen.scaleY);
            MainActivity.reserveLabelX[i]= Math.round((float)MainActivity.reserveLabelX[i] / MainActivity.screen.scaleX);
            MainActivity.reserveLabelY[i]= Math.round((float)MainActivity.reserveLabelY[i] / MainActivity.screen.scaleY);
            MainActivity.reserveValueX[i]= Math.round((float)MainActivity.reserveValueX[i] / MainActivity.screen.scaleX);
            MainActivity.reserveValueY[i]= Math.round((float)MainActivity.reserveValueY[i] / MainActivity.screen.scaleY);
        }

        // The external reserve markers were computed from the reference row tops and are divided
        // on their own here, so they keep their 12-pixel lift only up to rounding.
        MainActivity.externalReserveX[0]= Math.round((float)MainActivity.externalReserveX[0] / MainActivity.screen.scaleX);
        MainActivity.externalReserveY[0]= Math.round((float)MainActivity.externalReserveY[0] / MainActivity.screen.scaleY);

        MainActivity.externalReserveX[1]= Math.round((float)MainActivity.externalReserveX[1] / MainActivity.screen.scaleX);
        MainActivity.externalReserveY[1]= Math.round((float)MainActivity.externalReserveY[1] / MainActivity.screen.scaleY);

        //   RADIO  texts
        MainActivity.radioTitleX= Math.round((float)MainActivity.radioTitleX / MainActivity.screen.scaleX);
        // Radio fields are scaled by axis. radioStatusLabelY and radioReplaceLabelY were built
        // from a label Y plus a text size, so dividing the sum by scaleY scales that text-size
        // part by scaleY too, not by screen.scale.
        MainActivity.radioTitleY= Math.round((float)MainActivity.radioTitleY / MainActivity.screen.scaleY);
        MainActivity.radioTitleSize= Math.round((float)MainActivity.radioTitleSize / MainActivity.screen.scale);
        MainActivity.radioCallLabelX= Math.round((float)MainActivity.radioCallLabelX / MainActivity.screen.scaleX);
        MainActivity.radioCallLabelY= Math.round((float)MainActivity.radioCallLabelY / MainActivity.screen.scaleY);
        MainActivity.radioCallLabelSize= Math.round((float)MainActivity.radioCallLabelSize / MainActivity.screen.scale);
        MainActivity.radioCallBtnX= Math.round((float)MainActivity.radioCallBtnX / MainActivity.screen.scaleX);
        MainActivity.radioCallBtnY= Math.round((float)MainActivity.radioCallBtnY / MainActivity.screen.scaleY);
        MainActivity.radioStatusLabelX= Math.round((float)MainActivity.radioStatusLabelX / MainActivity.screen.scaleX);
        MainActivity.radioStatusLabelY= Math.round((float)MainActivity.radioStatusLabelY / MainActivity.screen.scaleY);
        MainActivity.radioStatusLabelSize= Math.round((float)MainActivity.radioStatusLabelSize / MainActivity.screen.scale);
        MainActivity.radioStatusX= Math.round((float)MainActivity.radioStatusX / MainActivity.screen.scaleX);
        MainActivity.radioStatusY= Math.round((float)MainActivity.radioStatusY / MainActivity.screen.scaleY);
        MainActivity.radioStatusSize= Math.round((float)MainActivity.radioStatusSize / MainActivity.screen.scale);
        MainActivity.radioReplaceLabelX= Math.round((float)MainActivity.radioReplaceLabelX / MainActivity.screen.scaleX);

        MainActivity.radioReplaceLabelY= Math.round((float)MainActivity.radioReplaceLabelY / MainActivity.screen.scaleY);
        MainActivity.radioReplaceLabelSize= Math.round((float)MainActivity.radioReplaceLabelSize / MainActivity.screen.scale);
        MainActivity.radioReplaceBtnX= Math.round((float)MainActivity.radioReplaceBtnX / MainActivity.screen.scaleX);
        MainActivity.radioReplaceBtnY= Math.round((float)MainActivity.radioReplaceBtnY / MainActivity.screen.scaleY);
        // The options title and page name are scaled here together with the radio fields.
        MainActivity.optionsTitleX= Math.round((float)MainActivity.optionsTitleX / MainActivity.screen.scaleX);
        MainActivity.optionsTitleY= Math.round((float)MainActivity.optionsTitleY / MainActivity.screen.scaleY);
        MainActivity.optionsTitleSize= Math.round((float)MainActivity.optionsTitleSize / MainActivity.screen.scale);
        MainActivity.optionsPageNameX= Math.round((float)MainActivity.optionsPageNameX / MainActivity.screen.scaleX);
        MainActivity.optionsPageNameY= Math.round((float)MainActivity.optionsPageNameY / MainActivity.screen.scaleY);


        //  OPTION  MENU

        MainActivity.optionsNextBtnX= Math.round((float)MainActivity.optionsNextBtnX / MainActivity.screen.scaleX);
        // The options next and previous buttons and every checkbox row are scaled per axis, with
        // their text sizes divided by screen.scale.
        MainActivity.optionsNextBtnY= Math.round((float)MainActivity.optionsNextBtnY / MainActivity.screen.scaleY);
        MainActivity.optionsPrevBtnX= Math.round((float)MainActivity.optionsPrevBtnX / MainActivity.screen.scaleX);
        MainActivity.optionsPrevBtnY= Math.round((float)MainActivity.optionsPrevBtnY / MainActivity.screen.scaleY);
        MainActivity.pauseOnDetectBoxX= Math.round((float)MainActivity.pauseOnDetectBoxX / MainActivity.screen.scaleX);
        MainActivity.pauseOnDetectBoxY= Math.round((float)MainActivity.pauseOnDetectBoxY / MainActivity.screen.scaleY);
        MainActivity.pauseOnDetectTextX= Math.round((float)MainActivity.pauseOnDetectTextX / MainActivity.screen.scaleX);
        MainActivity.pauseOnDetectTextY= Math.round((float)MainActivity.pauseOnDetectTextY / MainActivity.screen.scaleY);
        // The checkbox text sizes were copies of the reference 30 made in initLayout. Each is
        // divided here on its own, so all stay equal after scaling.
        MainActivity.pauseOnDetectTextSize= Math.round((float)MainActivity.pauseOnDetectTextSize / MainActivity.screen.scale);
        MainActivity.timeAccOnDetectBoxX= Math.round((float)MainActivity.timeAccOnDetectBoxX / MainActivity.screen.scaleX);
        MainActivity.timeAccOnDetectBoxY= Math.round((float)MainActivity.timeAccOnDetectBoxY / MainActivity.screen.scaleY);
        MainActivity.timeAccOnDetectTextX= Math.round((float)MainActivity.timeAccOnDetectTextX / MainActivity.screen.scaleX);
        MainActivity.timeAccOnDetectTextY= Math.round((float)MainActivity.timeAccOnDetectTextY / MainActivity.screen.scaleY);
        MainActivity.timeAccOnDetectTextSize= Math.round((float)MainActivity.timeAccOnDetectTextSize / MainActivity.screen.scale);
        MainActivity.pauseOnTransportBoxX= Math.round((float)MainActivity.pauseOnTransportBoxX / MainActivity.screen.scaleX);
        MainActivity.pauseOnTransportBoxY= Math.round((float)MainActivity.pauseOnTransportBoxY / MainActivity.screen.scaleY);
        MainActivity.pauseOnTransportTextX= Math.round((float)MainActivity.pauseOnTransportTextX / MainActivity.screen.scaleX);
        MainActivity.pauseOnTransportTextY= Math.round((float)MainActivity.pauseOnTransportTextY / MainActivity.screen.scaleY);

        MainActivity.pauseOnTransportTextSize= Math.round((float)MainActivity.pauseOnTransportTextSize / MainActivity.screen.scale);
        MainActivity.pauseOnHitBoxX= Math.round((float)MainActivity.pauseOnHitBoxX / MainActivity.screen.scaleX);
        MainActivity.pauseOnHitBoxY= Math.round((float)MainActivity.pauseOnHitBoxY / MainActivity.screen.scaleY);
        MainActivity.pauseOnHitTextX= Math.round((float)MainActivity.pauseOnHitTextX / MainActivity.screen.scaleX);
        MainActivity.pauseOnHitTextY= Math.round((float)MainActivity.pauseOnHitTextY / MainActivity.screen.scaleY);

        MainActivity.pauseOnHitTextSize= Math.round((float)MainActivity.pauseOnHitTextSize / MainActivity.screen.scale);
        MainActivity.autoReloadBoxX= Math.round((float)MainActivity.autoReloadBoxX / MainActivity.screen.scaleX);
        MainActivity.autoReloadBoxY= Math.round((float)MainActivity.autoReloadBoxY / MainActivity.screen.scaleY);
        MainActivity.autoReloadTextX= Math.round((float)MainActivity.autoReloadTextX / MainActivity.screen.scaleX);
        MainActivity.autoReloadTextY= Math.round((float)MainActivity.autoReloadTextY / MainActivity.screen.scaleY);
        MainActivity.autoReloadTextSize= Math.round((float)MainActivity.autoReloadTextSize / MainActivity.screen.scale);
        MainActivity.keepTransportNearBoxX= Math.round((float)MainActivity.keepTransportNearBoxX / MainActivity.screen.scaleX);
        MainActivity.keepTransportNearBoxY= Math.round((float)MainActivity.keepTransportNearBoxY / MainActivity.screen.scaleY);
        MainActivity.keepTransportNearTextX= Math.round((float)MainActivity.keepTransportNearTextX / MainActivity.screen.scaleX);
        MainActivity.keepTransportNearTextY= Math.round((float)MainActivity.keepTransportNearTextY / MainActivity.screen.scaleY);

        MainActivity.keepTransportNearTextSize= Math.round((float)MainActivity.keepTransportNearTextSize / MainActivity.screen.scale);
        // The X 325 group is scaled by the same rule. Its text X, copied into the dark-map and
        // font-size fields, is divided separately in each of those fields.
        MainActivity.showAllRangesBoxX= Math.round((float)MainActivity.showAllRangesBoxX / MainActivity.screen.scaleX);
        MainActivity.showAllRangesBoxY= Math.round((float)MainActivity.showAllRangesBoxY / MainActivity.screen.scaleY);
        MainActivity.showAllRangesTextX= Math.round((float)MainActivity.showAllRangesTextX / MainActivity.screen.scaleX);
        MainActivity.showAllRangesTextY= Math.round((float)MainActivity.showAllRangesTextY / MainActivity.screen.scaleY);

        MainActivity.showAllRangesTextSize= Math.round((float)MainActivity.showAllRangesTextSize / MainActivity.screen.scale);
        MainActivity.showMyRangesBoxX= Math.round((float)MainActivity.showMyRangesBoxX / MainActivity.screen.scaleX);
        MainActivity.showMyRangesBoxY= Math.round((float)MainActivity.showMyRangesBoxY / MainActivity.screen.scaleY);
        MainActivity.showMyRangesTextX= Math.round((float)MainActivity.showMyRangesTextX / MainActivity.screen.scaleX);
        MainActivity.showMyRangesTextY= Math.round((float)MainActivity.showMyRangesTextY / MainActivity.screen.scaleY);

        MainActivity.showMyRangesTextSize= Math.round((float)MainActivity.showMyRangesTextSize / MainActivity.screen.scale);
        MainActivity.darkMapBoxX= Math.round((float)MainActivity.darkMapBoxX / MainActivity.screen.scaleX);
        MainActivity.darkMapBoxY= Math.round((float)MainActivity.darkMapBoxY / MainActivity.screen.scaleY);
        MainActivity.darkMapTextX= Math.round((float)MainActivity.darkMapTextX / MainActivity.screen.scaleX);
        MainActivity.darkMapTextY= Math.round((float)MainActivity.darkMapTextY / MainActivity.screen.scaleY);

        MainActivity.darkMapTextSize= Math.round((float)MainActivity.darkMapTextSize / MainActivity.screen.scale);
        // The font-size buttons and caption are scaled per axis. Their X values were derived from
        // the X 325 group in initLayout but are now independent.
        MainActivity.fontSizeRightBtnX= Math.round((float)MainActivity.fontSizeRightBtnX / MainActivity.screen.scaleX);
        MainActivity.fontSizeRightBtnY= Math.round((float)MainActivity.fontSizeRightBtnY / MainActivity.screen.scaleY);
        MainActivity.fontSizeLeftBtnX= Math.round((float)MainActivity.fontSizeLeftBtnX / MainActivity.screen.scaleX);
        MainActivity.fontSizeLeftBtnY= Math.round((float)MainActivity.fontSizeLeftBtnY / MainActivity.screen.scaleY);
        MainActivity.fontSizeTextX= Math.round((float)MainActivity.fontSizeTextX / MainActivity.screen.scaleX);
        MainActivity.fontSizeTextY= Math.round((float)MainActivity.fontSizeTextY / MainActivity.screen.scaleY);

        MainActivity.fontSizeTextSize= Math.round((float)MainActivity.fontSizeTextSize / MainActivity.screen.scale);
        // The sample text position is scaled here. Its string is left unchanged.
        MainActivity.fontSampleX= Math.round((float)MainActivity.fontSampleX / MainActivity.screen.scaleX);
        MainActivity.fontSampleY= Math.round((float)MainActivity.fontSampleY / MainActivity.screen.scaleY);

        MainActivity.soundsBoxX= Math.round((float)MainActivity.soundsBoxX / MainActivity.screen.scaleX);
        MainActivity.soundsBoxY= Math.round((float)MainActivity.soundsBoxY / MainActivity.screen.scaleY);
        MainActivity.soundsTextX= Math.round((float)MainActivity.soundsTextX / MainActivity.screen.scaleX);
        MainActivity.soundsTextY= Math.round((float)MainActivity.soundsTextY / MainActivity.screen.scaleY);

        MainActivity.soundsTextSize= Math.round((float)MainActivity.soundsTextSize / MainActivity.screen.scale);
        MainActivity.hiResTerrainBoxX= Math.round((float)MainActivity.hiResTerrainBoxX / MainActivity.screen.scaleX);
        MainActivity.hiResTerrainBoxY= Math.round((float)MainActivity.hiResTerrainBoxY / MainActivity.screen.scaleY);
        MainActivity.hiResTerrainTextX= Math.round((float)MainActivity.hiResTerrainTextX / MainActivity.screen.scaleX);
        MainActivity.hiResTerrainTextY= Math.round((float)MainActivity.hiResTerrainTextY / MainActivity.screen.scaleY);

        MainActivity.hiResTerrainTextSize= Math.round((float)MainActivity.hiResTerrainTextSize / MainActivity.screen.scale);
        MainActivity.darkInfoPanelBoxX= Math.round((float)MainActivity.darkInfoPanelBoxX / MainActivity.screen.scaleX);
        MainActivity.darkInfoPanelBoxY= Math.round((float)MainActivity.darkInfoPanelBoxY / MainActivity.screen.scaleY);
        MainActivity.darkInfoPanelTextX= Math.round((float)MainActivity.darkInfoPanelTextX / MainActivity.screen.scaleX);
        MainActivity.darkInfoPanelTextY= Math.round((float)MainActivity.darkInfoPanelTextY / MainActivity.screen.scaleY);

        MainActivity.darkInfoPanelTextSize= Math.round((float)MainActivity.darkInfoPanelTextSize / MainActivity.screen.scale);
        // The realism groups use sizes set directly to 30, so they scale to the same value as the
        // copied sizes.
        MainActivity.realisticRangesBoxX= Math.round((float)MainActivity.realisticRangesBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticRangesBoxY= Math.round((float)MainActivity.realisticRangesBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticRangesTextX= Math.round((float)MainActivity.realisticRangesTextX / MainActivity.screen.scaleX);
        MainActivity.realisticRangesTextY= Math.round((float)MainActivity.realisticRangesTextY / MainActivity.screen.scaleY);
        MainActivity.realisticRangesTextSize= Math.round((float)MainActivity.realisticRangesTextSize / MainActivity.screen.scale);
        MainActivity.realisticAccuracyBoxX= Math.round((float)MainActivity.realisticAccuracyBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticAccuracyBoxY= Math.round((float)MainActivity.realisticAccuracyBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticAccuracyTextX= Math.round((float)MainActivity.realisticAccuracyTextX / MainActivity.screen.scaleX);
        MainActivity.realisticAccuracyTextY= Math.round((float)MainActivity.realisticAccuracyTextY / MainActivity.screen.scaleY);
        MainActivity.realisticAccuracyTextSize= Math.round((float)MainActivity.realisticAccuracyTextSize / MainActivity.screen.scale);
        MainActivity.realisticReloadBoxX= Math.round((float)MainActivity.realisticReloadBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticReloadBoxY= Math.round((float)MainActivity.realisticReloadBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticReloadTextX= Math.round((float)MainActivity.realisticReloadTextX / MainActivity.screen.scaleX);
        MainActivity.realisticReloadTextY= Math.round((float)MainActivity.realisticReloadTextY / MainActivity.screen.scaleY);

        MainActivity.realisticReloadTextSize= Math.round((float)MainActivity.realisticReloadTextSize / MainActivity.screen.scale);
        MainActivity.realisticTurningBoxX= Math.round((float)MainActivity.realisticTurningBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticTurningBoxY= Math.round((float)MainActivity.realisticTurningBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticTurningTextX= Math.round((float)MainActivity.realisticTurningTextX / MainActivity.screen.scaleX);
        MainActivity.realisticTurningTextY= Math.round((float)MainActivity.realisticTurningTextY / MainActivity.screen.scaleY);

        MainActivity.realisticTurningTextSize= Math.round((float)MainActivity.realisticTurningTextSize / MainActivity.screen.scale);
        MainActivity.realisticSpeedBoxX= Math.round((float)MainActivity.realisticSpeedBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticSpeedBoxY= Math.round((float)MainActivity.realisticSpeedBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticSpeedTextX= Math.round((float)MainActivity.realisticSpeedTextX / MainActivity.screen.scaleX);
        MainActivity.realisticSpeedTextY= Math.round((float)MainActivity.realisticSpeedTextY / MainActivity.screen.scaleY);

        MainActivity.realisticSpeedTextSize= Math.round((float)MainActivity.realisticSpeedTextSize / MainActivity.screen.scale);
        MainActivity.realisticDiveBoxX= Math.round((float)MainActivity.realisticDiveBoxX / MainActivity.screen.scaleX);
        MainActivity.realisticDiveBoxY= Math.round((float)MainActivity.realisticDiveBoxY / MainActivity.screen.scaleY);
        MainActivity.realisticDiveTextX= Math.round((float)MainActivity.realisticDiveTextX / MainActivity.screen.scaleX);
        MainActivity.realisticDiveTextY= Math.round((float)MainActivity.realisticDiveTextY / MainActivity.screen.scaleY);

        MainActivity.realisticDiveTextSize= Math.round((float)MainActivity.realisticDiveTextSize / MainActivity.screen.scale);
        // The four instrument checkbox rows are scaled per axis, like the other option rows.
        MainActivity.sonarBoxX= Math.round((float)MainActivity.sonarBoxX / MainActivity.screen.scaleX);
        MainActivity.sonarBoxY= Math.round((float)MainActivity.sonarBoxY / MainActivity.screen.scaleY);
        MainActivity.sonarTextX= Math.round((float)MainActivity.sonarTextX / MainActivity.screen.scaleX);
        MainActivity.sonarTextY= Math.round((float)MainActivity.sonarTextY / MainActivity.screen.scaleY);

        MainActivity.sonarTextSize= Math.round((float)MainActivity.sonarTextSize / MainActivity.screen.scale);
        MainActivity.hydrophonesBoxX= Math.round((float)MainActivity.hydrophonesBoxX / MainActivity.screen.scaleX);
        MainActivity.hydrophonesBoxY= Math.round((float)MainActivity.hydrophonesBoxY / MainActivity.screen.scaleY);
        MainActivity.hydrophonesTextX= Math.round((float)MainActivity.hydrophonesTextX / MainActivity.screen.scaleX);
        MainActivity.hydrophonesTextY= Math.round((float)MainActivity.hydrophonesTextY / MainActivity.screen.scaleY);

        MainActivity.hydrophonesTextSize= Math.round((float)MainActivity.hydrophonesTextSize / MainActivity.screen.scale);
        MainActivity.radarBoxX= Math.round((float)MainActivity.radarBoxX / MainActivity.screen.scaleX);
        MainActivity.radarBoxY= Math.round((float)MainActivity.radarBoxY / MainActivity.screen.scaleY);
        MainActivity.radarTextX= Math.round((float)MainActivity.radarTextX / MainActivity.screen.scaleX);
        MainActivity.radarTextY= Math.round((float)MainActivity.radarTextY / MainActivity.screen.scaleY);

        MainActivity.radarTextSize= Math.round((float)MainActivity.radarTextSize / MainActivity.screen.scale);
        MainActivity.myRadioBoxX= Math.round((float)MainActivity.myRadioBoxX / MainActivity.screen.scaleX);
        MainActivity.myRadioBoxY= Math.round((float)MainActivity.myRadioBoxY / MainActivity.screen.scaleY);
        MainActivity.myRadioTextX= Math.round((float)MainActivity.myRadioTextX / MainActivity.screen.scaleX);
        MainActivity.myRadioTextY= Math.round((float)MainActivity.myRadioTextY / MainActivity.screen.scaleY);

        MainActivity.myRadioTextSize= Math.round((float)MainActivity.myRadioTextSize / MainActivity.screen.scale);
        // The X 400 rows starting here scale to the same pixels as the X 400 realism rows, since
        // their reference coordinates are equal.
        MainActivity.infiniteOxygenBoxX= Math.round((float)MainActivity.infiniteOxygenBoxX / MainActivity.screen.scaleX);
        MainActivity.infiniteOxygenBoxY= Math.round((float)MainActivity.infiniteOxygenBoxY / MainActivity.screen.scaleY);
        MainActivity.infiniteOxygenTextX= Math.round((float)MainActivity.infiniteOxygenTextX / MainActivity.screen.scaleX);
        MainActivity.infiniteOxygenTextY= Math.round((float)MainActivity.infiniteOxygenTextY / MainActivity.screen.scaleY);

        MainActivity.infiniteOxygenTextSize= Math.round((float)MainActivity.infiniteOxygenTextSize / MainActivity.screen.scale);
        MainActivity.infiniteBatteryBoxX= Math.round((float)MainActivity.infiniteBatteryBoxX / MainActivity.screen.scaleX);
        MainActivity.infiniteBatteryBoxY= Math.round((float)MainActivity.infiniteBatteryBoxY / MainActivity.screen.scaleY);
        MainActivity.infiniteBatteryTextX= Math.round((float)MainActivity.infiniteBatteryTextX / MainActivity.screen.scaleX);
        MainActivity.infiniteBatteryTextY= Math.round((float)MainActivity.infiniteBatteryTextY / MainActivity.screen.scaleY);

        MainActivity.infiniteBatteryTextSize= Math.round((float)MainActivity.infiniteBatteryTextSize / MainActivity.screen.scale);
        MainActivity.invulnerabilityBoxX= Math.round((float)MainActivity.invulnerabilityBoxX / MainActivity.screen.scaleX);
        MainActivity.invulnerabilityBoxY= Math.round((float)MainActivity.invulnerabilityBoxY / MainActivity.screen.scaleY);
        MainActivity.invulnerabilityTextX= Math.round((float)MainActivity.invulnerabilityTextX / MainActivity.screen.scaleX);
        MainActivity.invulnerabilityTextY= Math.round((float)MainActivity.invulnerabilityTextY / MainActivity.screen.scaleY);

        MainActivity.invulnerabilityTextSize= Math.round((float)MainActivity.invulnerabilityTextSize / MainActivity.screen.scale);
        MainActivity.helpTitleX= Math.round((float)MainActivity.helpTitleX / MainActivity.screen.scaleX);
        MainActivity.helpTitleY= Math.round((float)MainActivity.helpTitleY / MainActivity.screen.scaleY);

        MainActivity.helpTitleSize= Math.round((float)MainActivity.helpTitleSize / MainActivity.screen.scale);
        // Link icons and texts are scaled per axis, and their sizes by screen.scale.
        MainActivity.webSiteLinkIconX= Math.round((float)MainActivity.webSiteLinkIconX / MainActivity.screen.scaleX);
        MainActivity.webSiteLinkIconY= Math.round((float)MainActivity.webSiteLinkIconY / MainActivity.screen.scaleY);
        MainActivity.webSiteLinkTextX= Math.round((float)MainActivity.webSiteLinkTextX / MainActivity.screen.scaleX);
        MainActivity.webSiteLinkTextY= Math.round((float)MainActivity.webSiteLinkTextY / MainActivity.screen.scaleY);

        MainActivity.webSiteLinkTextSize= Math.round((float)MainActivity.webSiteLinkTextSize / MainActivity.screen.scale);
        MainActivity.facebookLinkIconX= Math.round((float)MainActivity.facebookLinkIconX / MainActivity.screen.scaleX);
        MainActivity.facebookLinkIconY= Math.round((float)MainActivity.facebookLinkIconY / MainActivity.screen.scaleY);
        MainActivity.facebookLinkTextX= Math.round((float)MainActivity.facebookLinkTextX / MainActivity.screen.scaleX);
        MainActivity.facebookLinkTextY= Math.round((float)MainActivity.facebookLinkTextY / MainActivity.screen.scaleY);

        MainActivity.facebookLinkTextSize= Math.round((float)MainActivity.facebookLinkTextSize / MainActivity.screen.scale);
        MainActivity.fullStoreLinkIconX= Math.round((float)MainActivity.fullStoreLinkIconX / MainActivity.screen.scaleX);
        MainActivity.fullStoreLinkIconY= Math.round((float)MainActivity.fullStoreLinkIconY / MainActivity.screen.scaleY);
        MainActivity.fullStoreLinkTextX= Math.round((float)MainActivity.fullStoreLinkTextX / MainActivity.screen.scaleX);
        MainActivity.fullStoreLinkTextY= Math.round((float)MainActivity.fullStoreLinkTextY / MainActivity.screen.scaleY);

        MainActivity.fullStoreLinkTextSize= Math.round((float)MainActivity.fullStoreLinkTextSize / MainActivity.screen.scale);
        MainActivity.demoStoreLinkIconX= Math.round((float)MainActivity.demoStoreLinkIconX / MainActivity.screen.scaleX);
        MainActivity.demoStoreLinkIconY= Math.round((float)MainActivity.demoStoreLinkIconY / MainActivity.screen.scaleY);
        MainActivity.demoStoreLinkTextX= Math.round((float)MainActivity.demoStoreLinkTextX / MainActivity.screen.scaleX);
        MainActivity.demoStoreLinkTextY= Math.round((float)MainActivity.demoStoreLinkTextY / MainActivity.screen.scaleY);

        MainActivity.demoStoreLinkTextSize= Math.round((float)MainActivity.demoStoreLinkTextSize / MainActivity.screen.scale);
        MainActivity.twitterLinkIconX= Math.round((float)MainActivity.twitterLinkIconX / MainActivity.screen.scaleX);
        MainActivity.twitterLinkIconY= Math.round((float)MainActivity.twitterLinkIconY / MainActivity.screen.scaleY);
        MainActivity.twitterLinkTextX= Math.round((float)MainActivity.twitterLinkTextX / MainActivity.screen.scaleX);
        MainActivity.twitterLinkTextY= Math.round((float)MainActivity.twitterLinkTextY / MainActivity.screen.scaleY);

        MainActivity.twitterLinkTextSize= Math.round((float)MainActivity.twitterLinkTextSize / MainActivity.screen.scale);
        MainActivity.youtubeLinkIconX= Math.round((float)MainActivity.youtubeLinkIconX / MainActivity.screen.scaleX);
        MainActivity.youtubeLinkIconY= Math.round((float)MainActivity.youtubeLinkIconY / MainActivity.screen.scaleY);
        MainActivity.youtubeLinkTextX= Math.round((float)MainActivity.youtubeLinkTextX / MainActivity.screen.scaleX);
        MainActivity.youtubeLinkTextY= Math.round((float)MainActivity.youtubeLinkTextY / MainActivity.screen.scaleY);

        MainActivity.youtubeLinkTextSize= Math.round((float)MainActivity.youtubeLinkTextSize / MainActivity.screen.scale);
        // The log title and bounds are scaled. logBottom comes from the reference 600 and is
        // divided by scaleY here.
        MainActivity.logTitleX= Math.round((float)MainActivity.logTitleX / MainActivity.screen.scaleX);
        MainActivity.logTitleY= Math.round((float)MainActivity.logTitleY / MainActivity.screen.scaleY);

        MainActivity.logTitleSize= Math.round((float)MainActivity.logTitleSize / MainActivity.screen.scale);
        MainActivity.logTop= Math.round((float)MainActivity.logTop / MainActivity.screen.scaleY);

        MainActivity.logBottom= Math.round((float)MainActivity.logBottom / MainActivity.screen.scaleY);
        // The bottom buttons are scaled in a different order from the one in which they were set.
        // Order does not matter because no line reads another field.
        MainActivity.bottomBtn3X= Math.round((float)MainActivity.bottomBtn3X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn3Y= Math.round((float)MainActivity.bottomBtn3Y / MainActivity.screen.scaleY);
        MainActivity.bottomBtn4X= Math.round((float)MainActivity.bottomBtn4X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn4Y= Math.round((float)MainActivity.bottomBtn4Y / MainActivity.screen.scaleY);
        MainActivity.bottomBtn5X= Math.round((float)MainActivity.bottomBtn5X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn5Y= Math.round((float)MainActivity.bottomBtn5Y / MainActivity.screen.scaleY);
        MainActivity.bottomBtn6X= Math.round((float)MainActivity.bottomBtn6X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn6Y= Math.round((float)MainActivity.bottomBtn6Y / MainActivity.screen.scaleY);
        MainActivity.bottomBtn1X= Math.round((float)MainActivity.bottomBtn1X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn1Y= Math.round((float)MainActivity.bottomBtn1Y / MainActivity.screen.scaleY);
        MainActivity.bottomBtn2X= Math.round((float)MainActivity.bottomBtn2X / MainActivity.screen.scaleX);
        MainActivity.bottomBtn2Y= Math.round((float)MainActivity.bottomBtn2Y / MainActivity.screen.scaleY);
        // The alternative button shares the third button's reference position, so it scales to the
        // same pixels.
        MainActivity.bottomAltBtnX= Math.round((float)MainActivity.bottomAltBtnX / MainActivity.screen.scaleX);
        MainActivity.bottomAltBtnY= Math.round((float)MainActivity.bottomAltBtnY / MainActivity.screen.scaleY);

        // The three messages share one reference position, so they stay together after scaling.
        MainActivity.periscopeLoweredMsgX= Math.round((float)MainActivity.periscopeLoweredMsgX / MainActivity.screen.scaleX);
        MainActivity.periscopeLoweredMsgY= Math.round((float)MainActivity.periscopeLoweredMsgY / MainActivity.screen.scaleY);
        MainActivity.periscopeLoweredMsgSize= Math.round((float)MainActivity.periscopeLoweredMsgSize / MainActivity.screen.scale);
        MainActivity.notAtSurfaceMsgX= Math.round((float)MainActivity.notAtSurfaceMsgX / MainActivity.screen.scaleX);
        MainActivity.notAtSurfaceMsgY= Math.round((float)MainActivity.notAtSurfaceMsgY / MainActivity.screen.scaleY);
        MainActivity.notAtSurfaceMsgSize= Math.round((float)MainActivity.notAtSurfaceMsgSize / MainActivity.screen.scale);

        MainActivity.notAtSurfaceMsg2X= Math.round((float)MainActivity.notAtSurfaceMsg2X / MainActivity.screen.scaleX);
        MainActivity.notAtSurfaceMsg2Y= Math.round((float)MainActivity.notAtSurfaceMsg2Y / MainActivity.screen.scaleY);
        MainActivity.notAtSurfaceMsg2Size= Math.round((float)MainActivity.notAtSurfaceMsg2Size / MainActivity.screen.scale);


        // The torpedo buttons are scaled in reverse order, each from its own reference value.
        MainActivity.torpedoBtn3X= Math.round((float)MainActivity.torpedoBtn3X / MainActivity.screen.scaleX);
        MainActivity.torpedoBtn3Y= Math.round((float)MainActivity.torpedoBtn3Y / MainActivity.screen.scaleY);

        MainActivity.torpedoBtn2X= Math.round((float)MainActivity.torpedoBtn2X / MainActivity.screen.scaleX);
        MainActivity.torpedoBtn2Y= Math.round((float)MainActivity.torpedoBtn2Y / MainActivity.screen.scaleY);

        MainActivity.torpedoBtn1X= Math.round((float)MainActivity.torpedoBtn1X / MainActivity.screen.scaleX);
        MainActivity.torpedoBtn1Y= Math.round((float)MainActivity.torpedoBtn1Y / MainActivity.screen.scaleY);

        // 3D sizes use only screen.scale, so models keep their proportions whatever the screen's
        // aspect ratio.
        MainActivity.subHullSize= Math.round((float)MainActivity.subHullSize / MainActivity.screen.scale);   // 3D sizes

        MainActivity.subTowerSize= Math.round((float)MainActivity.subTowerSize / MainActivity.screen.scale);
        MainActivity.subDetailSize= Math.round((float)MainActivity.subDetailSize / MainActivity.screen.scale);
        MainActivity.subFinSize= Math.round((float)MainActivity.subFinSize / MainActivity.screen.scale);


        // Propeller division counts are first scaled, then cut to a quarter plus one with integer
        // division. With screen.scale 1: 5 → 5/4 + 1 = 2. With 0.5: 10 → 10/4 + 1 = 3. With 2: 2.5
        // rounds to 3 → 0 + 1 = 1, which the next line raises to 2.
        MainActivity.propellerDivisions= Math.round((float)MainActivity.propellerDivisions / MainActivity.screen.scale);
        MainActivity.propellerDivisions=MainActivity.propellerDivisions/4+1;		   // lower resolution for propellers
        // The floor of 2 applies whenever the scaled count rounds to 3 or less, which is any
        // screen.scale above about 1.43.
        if (MainActivity.propellerDivisions<2) MainActivity.propellerDivisions=2;
        // The second propeller follows the same scale, quarter-plus-one and floor-of-2 steps as
        // the first, starting from 5.
        MainActivity.propeller2Divisions= Math.round((float)MainActivity.propeller2Divisions / MainActivity.screen.scale);
        MainActivity.propeller2Divisions=MainActivity.propeller2Divisions/4+1;		// lower resolution for propellers
        if (MainActivity.propeller2Divisions<2) MainActivity.propeller2Divisions=2;

        // The third propeller repeats the same steps. All three start at 5, so all three end with
        // the same count.
        MainActivity.propeller3Divisions= Math.round((float)MainActivity.propeller3Divisions / MainActivity.screen.scale);
        MainActivity.propeller3Divisions=MainActivity.propeller3Divisions/4+1;
        if (MainActivity.propeller3Divisions<2) MainActivity.propeller3Divisions=2;



        // Counter sizes are divided by screen.scale.
        MainActivity.counterSize= Math.round((float)MainActivity.counterSize / MainActivity.screen.scale);
        MainActivity.counterBarSize= Math.round((float)MainActivity.counterBarSize / MainActivity.screen.scale);

        // Gauge X positions use scaleX. Their fill width, height and text offset are scaled
        // further down.
        MainActivity.gaugePanelX=Math.round((float)MainActivity.gaugePanelX / MainActivity.screen.scaleX);
        MainActivity.gaugeBarX=Math.round((float)MainActivity.gaugeBarX / MainActivity.screen.scaleX);
        MainActivity.gaugeNumberX=Math.round((float)MainActivity.gaugeNumberX / MainActivity.screen.scaleX);

        // viewport size and projection
        MainActivity.projection.maxX=MainActivity.screen.widthPx-1;
        // The projection uses the real pixel size. For a 1280 by 720 screen, maxX is 1279 and maxY
        // is 719, and width and height add the one back to give 1280 and 720.
        MainActivity.projection.maxY=MainActivity.screen.heightPx-1;
        MainActivity.projection.width=MainActivity.projection.maxX+1;
        MainActivity.projection.height=MainActivity.projection.maxY+1;
        // The centre is half of the largest pixel index rather than half of the width, so for a
        // 1280 width it is 1279 / 2.
        MainActivity.projection.centerX=MainActivity.projection.maxX/2;
        MainActivity.projection.centerY=MainActivity.projection.maxY/2;
        // zoom is multiplied in place, so like the layout fields it changes again on every call.
        // invZoom is its reciprocal: with zoom 1.0 and scale 1.25, zoom becomes 1.25 and invZoom
        // 0.8.
        MainActivity.projection.zoom=MainActivity.projection.zoom*MainActivity.screen.scale;
        MainActivity.projection.invZoom=1.0f/MainActivity.projection.zoom;
        // viewWidth and viewHeight give the screen's extent in world units at the current zoom.
        // With width 1280 and zoom 1.25, viewWidth is 1600.
        float viewWidth=MainActivity.projection.width*MainActivity.projection.zoom;
        float viewHeight=MainActivity.projection.height*MainActivity.projection.zoom;

        // offsetX and offsetY centre the view on a 1000-unit square. With width 1280 and zoom 1,
        // offsetX = (1000 − 1280) / 2 = −140; with height 720, offsetY = (1000 − 720) / 2 = 140.
        MainActivity.projection.offsetX=(1000.0f-viewWidth)/2.0f;
        MainActivity.projection.offsetY=(1000.0f-viewHeight)/2.0f;
        // The world bounds are symmetric about zero, extending half the view in each direction.
        // With viewHeight 720, Y runs from −360 to 360.
        MainActivity.projection.maxWorldY=viewHeight/2.0f;
        MainActivity.projection.minWorldY=-MainActivity.projection.maxWorldY;
        MainActivity.projection.maxWorldX=viewWidth/2.0f;
        MainActivity.projection.minWorldX=-MainActivity.projection.maxWorldX;
        // unitsPerPixel maps a 1000-unit span onto the screen width: 1000 / 1280 = 0.78125.
        // fineUnitsPerPixel does the same for a 0.05 span: 0.0000390625 at that width. Neither
        // depends on zoom.
        MainActivity.projection.unitsPerPixel=1000.0f/MainActivity.projection.width;
        MainActivity.projection.fineUnitsPerPixel=0.05f/MainActivity.projection.width;


        // The gauge fill is split by axis: width by scaleX, and height, 585 in reference pixels,
        // by scaleY.
        MainActivity.gaugeFillWidth=Math.round((float)MainActivity.gaugeFillWidth / MainActivity.screen.scaleX);
        MainActivity.gaugeFillHeight=Math.round((float)MainActivity.gaugeFillHeight / MainActivity.screen.scaleY);
        // The gauge text offset is vertical, so it uses scaleY rather than screen.scale.
        MainActivity.gaugeTextOffsetY=Math.round((float)MainActivity.gaugeTextOffsetY/ MainActivity.screen.scaleY);

        // Button circle and marker sizes use screen.scale. With scale 1.25, the large circle 26
        // becomes 21 (from 20.8).
        MainActivity.buttonCircleSize=Math.round((float)MainActivity.buttonCircleSize / MainActivity.screen.scale);

        MainActivity.buttonCircleLargeSize=Math.round((float)MainActivity.buttonCircleLargeSize / MainActivity.screen.scale);
        MainActivity.buttonCircleMediumSize=Math.round((float)MainActivity.buttonCircleMediumSize / MainActivity.screen.scale);
        MainActivity.markerSize=Math.round((float)MainActivity.markerSize / MainActivity.screen.scale);
        // markerStroke 8 becomes 6 (from 6.4) at scale 1.25.
        MainActivity.markerStroke=Math.round((float)MainActivity.markerStroke / MainActivity.screen.scale);
        // Unlike the fields above, scaledFontSize is computed from baseFontSize, which this method
        // does not change. Calling it again yields the same size for the same screen.scale.
        MainActivity.scaledFontSize=Math.round((float)MainActivity.baseFontSize / MainActivity.screen.scale);   //  Font size


        // scaleMatrix is reset and then given the same invZoom on both axes, so its mapping is
        // uniform. invZoom is recomputed from the already scaled zoom just before use.
        MainActivity.scaleMatrix.reset();
        MainActivity.projection.invZoom=1.0f/MainActivity.projection.zoom;
        MainActivity.scaleMatrix.setScale(MainActivity.projection.invZoom, MainActivity.projection.invZoom);

        // seaLevelMatrix gets its own factor. invZoom is overwritten with the constant divided by
        // zoom and passed to both axes. From here on projection.invZoom holds this sea-level
        // factor rather than 1 / zoom, and anything reading it after this method sees that value.
        MainActivity.seaLevelMatrix.reset();
        MainActivity.projection.invZoom=0.00010799136f/MainActivity.projection.zoom;  // rescale constant for the sea level slider
        MainActivity.seaLevelMatrix.setScale(MainActivity.projection.invZoom, MainActivity.projection.invZoom);

        int sliderStep = MainActivity.projection.width/100;

}



			   }
