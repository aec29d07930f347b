package it.lanvania.U_BoatSimulator;

import android.graphics.Bitmap;

import java.util.ArrayList;

import unnamed.StringUtil;

/////////////////////////////////
////// GLOBAL UNIT TABLE ////////
/////////////////////////////////
public final class UnitTable 
{
	/**
	 * Fixed 6 by 6 table of unit templates. The first index is the row, laid out by initUnits as 0
	 * U-boats, 1 war ships, 2 merchants, 3 aircraft, 4 torpedoes, 5 depth charges. The second
	 * index picks a unit within that row. Only 16 slots are filled (two U-boats, five war ships,
	 * five merchants, two aircraft, one torpedo, one depth charge); the rest stay null, so every
	 * loop over the table must skip nulls. The loops in this class hard-code 6 and 6, so resizing
	 * the array means changing them as well.
	 */
	public static UnitInfo[][] units=new UnitInfo[6][6];
	
	/**
	 * Snapshot flags for the hold modes. snapshotAValid means the stored start values are in
	 * place; snapshotBValid means the end values are. This class only ever assigns them as a pair
	 * (true/false, false/true or false/false), so here they are never both true.
	 */
	public static boolean snapshotAValid=false;
    public static boolean snapshotBValid=false;	
	
	/**
	 * Updates the current ramp values of every U-boat, ship and aircraft for the blend factor
	 * alpha. The mode flags live in MainActivity and are applied per unit in a fixed order: direct
	 * remap, inverse remap, snap to start, snap to end. When several flags are on, each later step
	 * overwrites the earlier one, so snap to end wins. With detailedDetection, the per level
	 * fields ramp1..ramp7 are written from the level chosen by rampLevel, plus ramp8..ramp14 for
	 * U-boats. Otherwise only the single ramp field is written. A rampLevel outside 0..2 matches
	 * no case and leaves the per level values as they were. A pending reset request is cleared at
	 * the end only once MainActivity.rampResetDone is also true; until then every call clears both
	 * snapshot flags again.
	 */
	public static void interpolate(float alpha)
	{
		//****INTERPOLATION OF RAMPED UNIT VALUES********
		if (!MainActivity.rampActive&!MainActivity.rampResetRequested) return;
		else if (MainActivity.rampResetRequested) { snapshotAValid=false; snapshotBValid=false; } //a reset clears both snapshot flags
		
        // While holding at start with the start values already applied, the whole pass is skipped,
        // so the snap happens once and is not redone on every call. Changing rampLevel or the
        // stored start values meanwhile has no effect until snapshotAValid is cleared, either by a
        // reset request or by the end snap.
        if(MainActivity.isDay&snapshotAValid) return;
        // The same applies to the end hold. If both hold flags are on, the pass that snaps to
        // start is followed in the same unit by the end snap. That leaves snapshotBValid set, so
        // later calls stop here.
        if(MainActivity.isNight&snapshotBValid) return;		
        
		// Only rows 0 to 3 carry ramp values. The torpedo (row 4) and the depth charge (row 5) are
		// never ramped.
		for (int q=0;q<=3;q++) //U-boats, ships and aircrafts  
         for (int k=0;k<6;k++)  //entities
         {
            // Unfilled slots are null. Without this skip, the field reads below would throw
            // NullPointerException.
            if (units[q][k]==null) continue; //skip empty object
					             
            // Direct mode calls StringUtil.remap with the start value, the end value, 3600, alpha,
            // and the end value again as the last argument. The inverse block below differs only
            // in passing the start value as that last argument.
            if(MainActivity.isDawn)
             {
              // With levels enabled, only the fields of the current rampLevel are read and the
              // single ramp value is left alone. With levels disabled, only the single ramp value
              // changes.
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                 // Level 0: each rampN is recomputed from its own rampNStartLevel0 and
                 // rampNEndLevel0 pair. The three cases differ only in the level suffix. A new
                 // ramp field has to be added to every case here, in the inverse block and in both
                 // snap blocks.
                 case  0: units[q][k].ramp1=StringUtil.remap(units[q][k].ramp1StartLevel0,units[q][k].ramp1EndLevel0,3600,alpha,units[q][k].ramp1EndLevel0);
                          units[q][k].ramp2=StringUtil.remap(units[q][k].ramp2StartLevel0,units[q][k].ramp2EndLevel0,3600,alpha,units[q][k].ramp2EndLevel0);
                          units[q][k].ramp3=StringUtil.remap(units[q][k].ramp3StartLevel0,units[q][k].ramp3EndLevel0,3600,alpha,units[q][k].ramp3EndLevel0);
                          units[q][k].ramp4=StringUtil.remap(units[q][k].ramp4StartLevel0,units[q][k].ramp4EndLevel0,3600,alpha,units[q][k].ramp4EndLevel0);
                          units[q][k].ramp5=StringUtil.remap(units[q][k].ramp5StartLevel0,units[q][k].ramp5EndLevel0,3600,alpha,units[q][k].ramp5EndLevel0);
                          units[q][k].ramp6=StringUtil.remap(units[q][k].ramp6StartLevel0,units[q][k].ramp6EndLevel0,3600,alpha,units[q][k].ramp6EndLevel0);
                          units[q][k].ramp7=StringUtil.remap(units[q][k].ramp7StartLevel0,units[q][k].ramp7EndLevel0,3600,alpha,units[q][k].ramp7EndLevel0);
                          // Ramps 8 to 14 are written only for U-boats. For rows 1 to 3 they keep
                          // their default 0.
                          if(q==0) {
                                    units[q][k].ramp8=StringUtil.remap(units[q][k].ramp8StartLevel0,units[q][k].ramp8EndLevel0,3600,alpha,units[q][k].ramp8EndLevel0);
                                    units[q][k].ramp9=StringUtil.remap(units[q][k].ramp9StartLevel0,units[q][k].ramp9EndLevel0,3600,alpha,units[q][k].ramp9EndLevel0);
                                    units[q][k].ramp10=StringUtil.remap(units[q][k].ramp10StartLevel0,units[q][k].ramp10EndLevel0,3600,alpha,units[q][k].ramp10EndLevel0);
                                    units[q][k].ramp11=StringUtil.remap(units[q][k].ramp11StartLevel0,units[q][k].ramp11EndLevel0,3600,alpha,units[q][k].ramp11EndLevel0);
                                    units[q][k].ramp12=StringUtil.remap(units[q][k].ramp12StartLevel0,units[q][k].ramp12EndLevel0,3600,alpha,units[q][k].ramp12EndLevel0);
                                    units[q][k].ramp13=StringUtil.remap(units[q][k].ramp13StartLevel0,units[q][k].ramp13EndLevel0,3600,alpha,units[q][k].ramp13EndLevel0);
                                    units[q][k].ramp14=StringUtil.remap(units[q][k].ramp14StartLevel0,units[q][k].ramp14EndLevel0,3600,alpha,units[q][k].ramp14EndLevel0);
                                   }
                          break;

                 // Level 1 follows the same pattern as level 0, reading the Level1 pairs.
                 case  1: units[q][k].ramp1=StringUtil.remap(units[q][k].ramp1StartLevel1,units[q][k].ramp1EndLevel1,3600,alpha,units[q][k].ramp1EndLevel1);
                          units[q][k].ramp2=StringUtil.remap(units[q][k].ramp2StartLevel1,units[q][k].ramp2EndLevel1,3600,alpha,units[q][k].ramp2EndLevel1);
                          units[q][k].ramp3=StringUtil.remap(units[q][k].ramp3StartLevel1,units[q][k].ramp3EndLevel1,3600,alpha,units[q][k].ramp3EndLevel1);
                          units[q][k].ramp4=StringUtil.remap(units[q][k].ramp4StartLevel1,units[q][k].ramp4EndLevel1,3600,alpha,units[q][k].ramp4EndLevel1);
                          units[q][k].ramp5=StringUtil.remap(units[q][k].ramp5StartLevel1,units[q][k].ramp5EndLevel1,3600,alpha,units[q][k].ramp5EndLevel1);
                          units[q][k].ramp6=StringUtil.remap(units[q][k].ramp6StartLevel1,units[q][k].ramp6EndLevel1,3600,alpha,units[q][k].ramp6EndLevel1);
                          units[q][k].ramp7=StringUtil.remap(units[q][k].ramp7StartLevel1,units[q][k].ramp7EndLevel1,3600,alpha,units[q][k].ramp7EndLevel1);
                          if(q==0) {
                                    units[q][k].ramp8=StringUtil.remap(units[q][k].ramp8StartLevel1,units[q][k].ramp8EndLevel1,3600,alpha,units[q][k].ramp8EndLevel1);
                                    units[q][k].ramp9=StringUtil.remap(units[q][k].ramp9StartLevel1,units[q][k].ramp9EndLevel1,3600,alpha,units[q][k].ramp9EndLevel1);
                                    units[q][k].ramp10=StringUtil.remap(units[q][k].ramp10StartLevel1,units[q][k].ramp10EndLevel1,3600,alpha,units[q][k].ramp10EndLevel1);
                                    units[q][k].ramp11=StringUtil.remap(units[q][k].ramp11StartLevel1,units[q][k].ramp11EndLevel1,3600,alpha,units[q][k].ramp11EndLevel1); 
                                    units[q][k].ramp12=StringUtil.remap(units[q][k].ramp12StartLevel1,units[q][k].ramp12EndLevel1,3600,alpha,units[q][k].ramp12EndLevel1);
                                    units[q][k].ramp13=StringUtil.remap(units[q][k].ramp13StartLevel1,units[q][k].ramp13EndLevel1,3600,alpha,units[q][k].ramp13EndLevel1);
                                    units[q][k].ramp14=StringUtil.remap(units[q][k].ramp14StartLevel1,units[q][k].ramp14EndLevel1,3600,alpha,units[q][k].ramp14EndLevel1);
                                   }
                          break;

                 // Level 2 follows the same pattern, reading the Level2 pairs.
                 case  2: units[q][k].ramp1=StringUtil.remap(units[q][k].ramp1StartLevel2,units[q][k].ramp1EndLevel2,3600,alpha,units[q][k].ramp1EndLevel2);
                          units[q][k].ramp2=StringUtil.remap(units[q][k].ramp2StartLevel2,units[q][k].ramp2EndLevel2,3600,alpha,units[q][k].ramp2EndLevel2);
                          units[q][k].ramp3=StringUtil.remap(units[q][k].ramp3StartLevel2,units[q][k].ramp3EndLevel2,3600,alpha,units[q][k].ramp3EndLevel2);
                          units[q][k].ramp4=StringUtil.remap(units[q][k].ramp4StartLevel2,units[q][k].ramp4EndLevel2,3600,alpha,units[q][k].ramp4EndLevel2);
                          units[q][k].ramp5=StringUtil.remap(units[q][k].ramp5StartLevel2,units[q][k].ramp5EndLevel2,3600,alpha,units[q][k].ramp5EndLevel2);
                          units[q][k].ramp6=StringUtil.remap(units[q][k].ramp6StartLevel2,units[q][k].ramp6EndLevel2,3600,alpha,units[q][k].ramp6EndLevel2);
                          units[q][k].ramp7=StringUtil.remap(units[q][k].ramp7StartLevel2,units[q][k].ramp7EndLevel2,3600,alpha,units[q][k].ramp7EndLevel2);
                          if(q==0) {
                                    units[q][k].ramp8=StringUtil.remap(units[q][k].ramp8StartLevel2,units[q][k].ramp8EndLevel2,3600,alpha,units[q][k].ramp8EndLevel2);
                                    units[q][k].ramp9=StringUtil.remap(units[q][k].ramp9StartLevel2,units[q][k].ramp9EndLevel2,3600,alpha,units[q][k].ramp9EndLevel2);
                                    units[q][k].ramp10=StringUtil.remap(units[q][k].ramp10StartLevel2,units[q][k].ramp10EndLevel2,3600,alpha,units[q][k].ramp10EndLevel2);
                                    units[q][k].ramp11=StringUtil.remap(units[q][k].ramp11StartLevel2,units[q][k].ramp11EndLevel2,3600,alpha,units[q][k].ramp11EndLevel2);
                                    units[q][k].ramp12=StringUtil.remap(units[q][k].ramp12StartLevel2,units[q][k].ramp12EndLevel2,3600,alpha,units[q][k].ramp12EndLevel2);
                                    units[q][k].ramp13=StringUtil.remap(units[q][k].ramp13StartLevel2,units[q][k].ramp13EndLevel2,3600,alpha,units[q][k].ramp13EndLevel2);
                                    units[q][k].ramp14=StringUtil.remap(units[q][k].ramp14StartLevel2,units[q][k].ramp14EndLevel2,3600,alpha,units[q][k].ramp14EndLevel2);
                                   }
                          break;
               }
               else //single ramp value
                units[q][k].ramp=StringUtil.remap(units[q][k].rampStart,units[q][k].rampEnd,3600,alpha,units[q][k].rampEnd);
             }
			
             // Inverse mode runs after direct mode on the same fields. If both flags are on, the
             // inverse result is what remains for this unit.
             if(MainActivity.isDusk)
             {
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                 // The arguments match the direct block except the last, which here is the start
                 // value of each pair.
                 case  0: units[q][k].ramp1=StringUtil.remapInverse(units[q][k].ramp1StartLevel0,units[q][k].ramp1EndLevel0,3600,alpha,units[q][k].ramp1StartLevel0);
					      units[q][k].ramp2=StringUtil.remapInverse(units[q][k].ramp2StartLevel0,units[q][k].ramp2EndLevel0,3600,alpha,units[q][k].ramp2StartLevel0);
					      units[q][k].ramp3=StringUtil.remapInverse(units[q][k].ramp3StartLevel0,units[q][k].ramp3EndLevel0,3600,alpha,units[q][k].ramp3StartLevel0);
					      units[q][k].ramp4=StringUtil.remapInverse(units[q][k].ramp4StartLevel0,units[q][k].ramp4EndLevel0,3600,alpha,units[q][k].ramp4StartLevel0);
					      units[q][k].ramp5=StringUtil.remapInverse(units[q][k].ramp5StartLevel0,units[q][k].ramp5EndLevel0,3600,alpha,units[q][k].ramp5StartLevel0);
					      units[q][k].ramp6=StringUtil.remapInverse(units[q][k].ramp6StartLevel0,units[q][k].ramp6EndLevel0,3600,alpha,units[q][k].ramp6StartLevel0);
					      units[q][k].ramp7=StringUtil.remapInverse(units[q][k].ramp7StartLevel0,units[q][k].ramp7EndLevel0,3600,alpha,units[q][k].ramp7StartLevel0);
					      // As in direct mode, only U-boats get ramps 8 to 14.
					      if(q==0) {
                                    units[q][k].ramp8=StringUtil.remapInverse(units[q][k].ramp8StartLevel0,units[q][k].ramp8EndLevel0,3600,alpha,units[q][k].ramp8StartLevel0);
					                units[q][k].ramp9=StringUtil.remapInverse(units[q][k].ramp9StartLevel0,units[q][k].ramp9EndLevel0,3600,alpha,units[q][k].ramp9StartLevel0);
					                units[q][k].ramp10=StringUtil.remapInverse(units[q][k].ramp10StartLevel0,units[q][k].ramp10EndLevel0,3600,alpha,units[q][k].ramp10StartLevel0);
					                units[q][k].ramp11=StringUtil.remapInverse(units[q][k].ramp11StartLevel0,units[q][k].ramp11EndLevel0,3600,alpha,units[q][k].ramp11StartLevel0);
						            units[q][k].ramp12=StringUtil.remapInverse(units[q][k].ramp12StartLevel0,units[q][k].ramp12EndLevel0,3600,alpha,units[q][k].ramp12StartLevel0);
						            units[q][k].ramp13=StringUtil.remapInverse(units[q][k].ramp13StartLevel0,units[q][k].ramp13EndLevel0,3600,alpha,units[q][k].ramp13StartLevel0);
                                    units[q][k].ramp14=StringUtil.remapInverse(units[q][k].ramp14StartLevel0,units[q][k].ramp14EndLevel0,3600,alpha,units[q][k].ramp14StartLevel0);
						           }
                          break;

				// Level 1 inverse, same pattern as level 0.
				case  1: units[q][k].ramp1=StringUtil.remapInverse(units[q][k].ramp1StartLevel1,units[q][k].ramp1EndLevel1,3600,alpha,units[q][k].ramp1StartLevel1);
					     units[q][k].ramp2=StringUtil.remapInverse(units[q][k].ramp2StartLevel1,units[q][k].ramp2EndLevel1,3600,alpha,units[q][k].ramp2StartLevel1);
					     units[q][k].ramp3=StringUtil.remapInverse(units[q][k].ramp3StartLevel1,units[q][k].ramp3EndLevel1,3600,alpha,units[q][k].ramp3StartLevel1);
					     units[q][k].ramp4=StringUtil.remapInverse(units[q][k].ramp4StartLevel1,units[q][k].ramp4EndLevel1,3600,alpha,units[q][k].ramp4StartLevel1);
					     units[q][k].ramp5=StringUtil.remapInverse(units[q][k].ramp5StartLevel1,units[q][k].ramp5EndLevel1,3600,alpha,units[q][k].ramp5StartLevel1);
					     units[q][k].ramp6=StringUtil.remapInverse(units[q][k].ramp6StartLevel1,units[q][k].ramp6EndLevel1,3600,alpha,units[q][k].ramp6StartLevel1);
				         units[q][k].ramp7=StringUtil.remapInverse(units[q][k].ramp7StartLevel1,units[q][k].ramp7EndLevel1,3600,alpha,units[q][k].ramp7StartLevel1);
				         if(q==0) {
                                   units[q][k].ramp8=StringUtil.remapInverse(units[q][k].ramp8StartLevel1,units[q][k].ramp8EndLevel1,3600,alpha,units[q][k].ramp8StartLevel1);
                                   units[q][k].ramp9=StringUtil.remapInverse(units[q][k].ramp9StartLevel1,units[q][k].ramp9EndLevel1,3600,alpha,units[q][k].ramp9StartLevel1);
				                   units[q][k].ramp10=StringUtil.remapInverse(units[q][k].ramp10StartLevel1,units[q][k].ramp10EndLevel1,3600,alpha,units[q][k].ramp10StartLevel1);
				                   units[q][k].ramp11=StringUtil.remapInverse(units[q][k].ramp11StartLevel1,units[q][k].ramp11EndLevel1,3600,alpha,units[q][k].ramp11StartLevel1);
				                   units[q][k].ramp12=StringUtil.remapInverse(units[q][k].ramp12StartLevel1,units[q][k].ramp12EndLevel1,3600,alpha,units[q][k].ramp12StartLevel1);
				                   units[q][k].ramp13=StringUtil.remapInverse(units[q][k].ramp13StartLevel1,units[q][k].ramp13EndLevel1,3600,alpha,units[q][k].ramp13StartLevel1);
					               units[q][k].ramp14=StringUtil.remapInverse(units[q][k].ramp14StartLevel1,units[q][k].ramp14EndLevel1,3600,alpha,units[q][k].ramp14StartLevel1);
                                  }
				         break;

				// Level 2 inverse, same pattern as level 0.
				case  2: units[q][k].ramp1=StringUtil.remapInverse(units[q][k].ramp1StartLevel2,units[q][k].ramp1EndLevel2,3600,alpha,units[q][k].ramp1StartLevel2);
					     units[q][k].ramp2=StringUtil.remapInverse(units[q][k].ramp2StartLevel2,units[q][k].ramp2EndLevel2,3600,alpha,units[q][k].ramp2StartLevel2);
					     units[q][k].ramp3=StringUtil.remapInverse(units[q][k].ramp3StartLevel2,units[q][k].ramp3EndLevel2,3600,alpha,units[q][k].ramp3StartLevel2);
					     units[q][k].ramp4=StringUtil.remapInverse(units[q][k].ramp4StartLevel2,units[q][k].ramp4EndLevel2,3600,alpha,units[q][k].ramp4StartLevel2);
					     units[q][k].ramp5=StringUtil.remapInverse(units[q][k].ramp5StartLevel2,units[q][k].ramp5EndLevel2,3600,alpha,units[q][k].ramp5StartLevel2);
					     units[q][k].ramp6=StringUtil.remapInverse(units[q][k].ramp6StartLevel2,units[q][k].ramp6EndLevel2,3600,alpha,units[q][k].ramp6StartLevel2);
					     units[q][k].ramp7=StringUtil.remapInverse(units[q][k].ramp7StartLevel2,units[q][k].ramp7EndLevel2,3600,alpha,units[q][k].ramp7StartLevel2);
					     if(q==0) {
                                   units[q][k].ramp8=StringUtil.remapInverse(units[q][k].ramp8StartLevel2,units[q][k].ramp8EndLevel2,3600,alpha,units[q][k].ramp8StartLevel2);
                                   units[q][k].ramp9=StringUtil.remapInverse(units[q][k].ramp9StartLevel2,units[q][k].ramp9EndLevel2,3600,alpha,units[q][k].ramp9StartLevel2);
                                   units[q][k].ramp10=StringUtil.remapInverse(units[q][k].ramp10StartLevel2,units[q][k].ramp10EndLevel2,3600,alpha,units[q][k].ramp10StartLevel2);
                                   units[q][k].ramp11=StringUtil.remapInverse(units[q][k].ramp11StartLevel2,units[q][k].ramp11EndLevel2,3600,alpha,units[q][k].ramp11StartLevel2);
                                   units[q][k].ramp12=StringUtil.remapInverse(units[q][k].ramp12StartLevel2,units[q][k].ramp12EndLevel2,3600,alpha,units[q][k].ramp12StartLevel2);
                                   units[q][k].ramp13=StringUtil.remapInverse(units[q][k].ramp13StartLevel2,units[q][k].ramp13EndLevel2,3600,alpha,units[q][k].ramp13StartLevel2);
                                   units[q][k].ramp14=StringUtil.remapInverse(units[q][k].ramp14StartLevel2,units[q][k].ramp14EndLevel2,3600,alpha,units[q][k].ramp14StartLevel2);
                                  }
                          break;
				}
				else
				 units[q][k].ramp=StringUtil.remapInverse(units[q][k].rampStart,units[q][k].rampEnd,3600,alpha,units[q][k].rampStart);
             }
						 
             //snap to start values
            if(MainActivity.isDay)
             {
              // Hold at start copies the stored start values straight in, overwriting whatever the
              // remap blocks above produced for this unit in this pass.
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                case  0: units[q][k].ramp1=units[q][k].ramp1StartLevel0;
						 units[q][k].ramp2=units[q][k].ramp2StartLevel0;
				         units[q][k].ramp3=units[q][k].ramp3StartLevel0;
				         units[q][k].ramp4=units[q][k].ramp4StartLevel0;
				         units[q][k].ramp5=units[q][k].ramp5StartLevel0;
				         units[q][k].ramp6=units[q][k].ramp6StartLevel0;
				         units[q][k].ramp7=units[q][k].ramp7StartLevel0;
				         if(q==0) {
                                   units[q][k].ramp8=units[q][k].ramp8StartLevel0;
                                   units[q][k].ramp9=units[q][k].ramp9StartLevel0;
				                   units[q][k].ramp10=units[q][k].ramp10StartLevel0;
				                   units[q][k].ramp11=units[q][k].ramp11StartLevel0;
				                   units[q][k].ramp12=units[q][k].ramp12StartLevel0;
				                   units[q][k].ramp13=units[q][k].ramp13StartLevel0;
					               units[q][k].ramp14=units[q][k].ramp14StartLevel0;
                                  }
                         break;
				// Level 1 start values, same fields and U-boat restriction as level 0.
				case  1: units[q][k].ramp1=units[q][k].ramp1StartLevel1;
					     units[q][k].ramp2=units[q][k].ramp2StartLevel1;
					     units[q][k].ramp3=units[q][k].ramp3StartLevel1;
				         units[q][k].ramp4=units[q][k].ramp4StartLevel1;
				         units[q][k].ramp5=units[q][k].ramp5StartLevel1;
				         units[q][k].ramp6=units[q][k].ramp6StartLevel1;
				         units[q][k].ramp7=units[q][k].ramp7StartLevel1;
				         if(q==0) {
                                   units[q][k].ramp8=units[q][k].ramp8StartLevel1;
                                   units[q][k].ramp9=units[q][k].ramp9StartLevel1;
				                   units[q][k].ramp10=units[q][k].ramp10StartLevel1;
				                   units[q][k].ramp11=units[q][k].ramp11StartLevel1;
				                   units[q][k].ramp12=units[q][k].ramp12StartLevel1;
				                   units[q][k].ramp13=units[q][k].ramp13StartLevel1;
					               units[q][k].ramp14=units[q][k].ramp14StartLevel1;
                                  }
                         break;
				// Level 2 start values, same fields and U-boat restriction as level 0.
				case  2: units[q][k].ramp1=units[q][k].ramp1StartLevel2;
					     units[q][k].ramp2=units[q][k].ramp2StartLevel2;
					     units[q][k].ramp3=units[q][k].ramp3StartLevel2;
				         units[q][k].ramp4=units[q][k].ramp4StartLevel2;
				         units[q][k].ramp5=units[q][k].ramp5StartLevel2;
				         units[q][k].ramp6=units[q][k].ramp6StartLevel2;
				         units[q][k].ramp7=units[q][k].ramp7StartLevel2;
				         if(q==0) {
                                   units[q][k].ramp8=units[q][k].ramp8StartLevel2;
                                   units[q][k].ramp9=units[q][k].ramp9StartLevel2;
				                   units[q][k].ramp10=units[q][k].ramp10StartLevel2;
				                   units[q][k].ramp11=units[q][k].ramp11StartLevel2;
				                   units[q][k].ramp12=units[q][k].ramp12StartLevel2;
				                   units[q][k].ramp13=units[q][k].ramp13StartLevel2;
					               units[q][k].ramp14=units[q][k].ramp14StartLevel2;
                                  }
                         break;
			   }
               else
					 units[q][k].ramp=units[q][k].rampStart;
				 
				 //marks which snapshot is currently applied
				 snapshotAValid=true; 
				 // The flags are set again for every unit visited; after the loop the effect is
				 // the same as setting them once. They change only if at least one unit in rows 0
				 // to 3 is non-null.
				 snapshotBValid=false;
             }				
             //snap to end values
             if(MainActivity.isNight)
             {
			 // Hold at end runs last, so with both hold flags on, the end values are what remain
			 // and snapshotBValid is the flag left set.
			 if(MainActivity.detailedDetection)
				 switch (MainActivity.rampLevel)
					 {
					 // Copies the level 0 end values, with the same fields and U-boat restriction
					 // as the start snap.
					 case  0: units[q][k].ramp1=units[q][k].ramp1EndLevel0;
							 units[q][k].ramp2=units[q][k].ramp2EndLevel0;
							 units[q][k].ramp3=units[q][k].ramp3EndLevel0;
							 units[q][k].ramp4=units[q][k].ramp4EndLevel0;
							 units[q][k].ramp5=units[q][k].ramp5EndLevel0;
				             units[q][k].ramp6=units[q][k].ramp6EndLevel0;
							 units[q][k].ramp7=units[q][k].ramp7EndLevel0;
							 if(q==0) {
                                       units[q][k].ramp8=units[q][k].ramp8EndLevel0;
                                       units[q][k].ramp9=units[q][k].ramp9EndLevel0;
							           units[q][k].ramp10=units[q][k].ramp10EndLevel0;
							           units[q][k].ramp11=units[q][k].ramp11EndLevel0;
						               units[q][k].ramp12=units[q][k].ramp12EndLevel0;
						               units[q][k].ramp13=units[q][k].ramp13EndLevel0;
							           units[q][k].ramp14=units[q][k].ramp14EndLevel0;
                                      }
							break;
					 // Level 1 end values, same pattern.
					 case  1: units[q][k].ramp1=units[q][k].ramp1EndLevel1;
							 units[q][k].ramp2=units[q][k].ramp2EndLevel1;
							 units[q][k].ramp3=units[q][k].ramp3EndLevel1;
							 units[q][k].ramp4=units[q][k].ramp4EndLevel1;
							 units[q][k].ramp5=units[q][k].ramp5EndLevel1;
							 units[q][k].ramp6=units[q][k].ramp6EndLevel1;
							 units[q][k].ramp7=units[q][k].ramp7EndLevel1;
							 if(q==0) {
                                       units[q][k].ramp8=units[q][k].ramp8EndLevel1;
                                       units[q][k].ramp9=units[q][k].ramp9EndLevel1;
							           units[q][k].ramp10=units[q][k].ramp10EndLevel1;
							           units[q][k].ramp11=units[q][k].ramp11EndLevel1;
						               units[q][k].ramp12=units[q][k].ramp12EndLevel1;
						               units[q][k].ramp13=units[q][k].ramp13EndLevel1;
							           units[q][k].ramp14=units[q][k].ramp14EndLevel1;
                                      }
							break;
					 // Level 2 end values, same pattern.
					 case  2: units[q][k].ramp1=units[q][k].ramp1EndLevel2;
							 units[q][k].ramp2=units[q][k].ramp2EndLevel2;
							 units[q][k].ramp3=units[q][k].ramp3EndLevel2;
							 units[q][k].ramp4=units[q][k].ramp4EndLevel2;
							 units[q][k].ramp5=units[q][k].ramp5EndLevel2;
							 units[q][k].ramp6=units[q][k].ramp6EndLevel2;
							 units[q][k].ramp7=units[q][k].ramp7EndLevel2;
							 if(q==0) {
                                       units[q][k].ramp8=units[q][k].ramp8EndLevel2;
                                       units[q][k].ramp9=units[q][k].ramp9EndLevel2;
							           units[q][k].ramp10=units[q][k].ramp10EndLevel2;
							           units[q][k].ramp11=units[q][k].ramp11EndLevel2;
						               units[q][k].ramp12=units[q][k].ramp12EndLevel2;
						               units[q][k].ramp13=units[q][k].ramp13EndLevel2;
							           units[q][k].ramp14=units[q][k].ramp14EndLevel2;
						              }
							break;
					 }
				 else
					units[q][k].ramp=units[q][k].rampEnd;
				 
				 //marks which snapshot is currently applied
				 snapshotAValid=false;
				 // Clearing the start flag means a later switch to hold at start snaps again
				 // instead of returning early at the top.
				 snapshotBValid=true;
             }				 
         }   //units loop	
		 //end interpolation
		 if (MainActivity.rampResetRequested&MainActivity.rampResetDone) MainActivity.rampResetRequested=false; //reset request handled
	}

	//set unit parameters
	public static void initUnits() 
	{
// Rebuilds the whole table. Every slot is nulled first, so a second call leaves no earlier
// template in a slot that is not assigned again. Each unit's length and width must be set before
// its samplePoints call, which reads them. computeDerived runs last because it walks every slot.
for (int q=0;q<6;q++)
 for (int k=0;k<6;k++)
  units[q][k]=null;

	//******************** U-boats **********************************************************************	
units[0][0]= new UnitInfo(); //U-Boat VII-C
// length and width feed samplePoints and the bounds. Length alone also drives scaledLength and
// turnRate in computeDerived.
units[0][0].length=        0.0362311f;
units[0][0].width=         0.0033477321f;
units[0][0].turnFactor=    3.75f;
units[0][0].imageAllied=   "unit_s5_UbootVIIC.png";
units[0][0].name=          "U-Boat VII-C";
units[0][0].tonnage=       1070;
// tonnageLabel is stored apart from tonnage and not built from it, so both must be edited
// together.
units[0][0].tonnageLabel=  "1070";
units[0][0].maxSpeed=      18;
units[0][0].cruiseSpeed=   8;
// Pitch limits are set only for the VII-C, and both are negative. Every other unit keeps 0.
units[0][0].maxPitch=      -12;
units[0][0].cruisePitch=   -5;
units[0][0].steeringSpeed= 250;
units[0][0].detectionRange=300;
//ship parts
units[0][0].partCount=     6; //Number of parts for selected unit
// The part arrays are sized from partCount, so partCount must be assigned before this line. Every
// index written below must stay under it; a part added without raising partCount throws
// ArrayIndexOutOfBoundsException. partIds is allocated here but never written in this method, so
// every entry stays 0.
units[0][0].partTypes= new int   [units[0][0].partCount]; units[0][0].partLinks= new int   [units[0][0].partCount]; 
units[0][0].partNames= new String[units[0][0].partCount]; units[0][0].partIds= new int   [units[0][0].partCount];
units[0][0].partX= new float [units[0][0].partCount]; units[0][0].partY= new float [units[0][0].partCount];
units[0][0].partZ= new float [units[0][0].partCount];
        // Part 0 is the hull. No position is written for it, so its x, y and z keep the array
        // default of 0. Every part in this table has a link of -1.
        units[0][0].partTypes[0]= 0;  units[0][0].partLinks[0]= -1; units[0][0].partNames[0]= "U-Boat_VIIC"; //hull
        units[0][0].partTypes[1]= 1;  units[0][0].partLinks[1]= -1; units[0][0].partNames[1]= "U-Boat_VIIC_Periscopio_attacco"; units[0][0].partX[1]= 0.0f ; units[0][0].partY[1]= 0.0006479482f ; units[0][0].partZ[1]= 0.0021598272f ; //attack periscope
        // The two rudders share one part name and type and differ only in the sign of x.
        units[0][0].partTypes[2]= 2;  units[0][0].partLinks[2]= -1; units[0][0].partNames[2]= "U-Boat_VIIC_Timone";       units[0][0].partX[2]= 0.0003239741f ; units[0][0].partY[2]= -0.016198704f ; units[0][0].partZ[2]= -0.0008639309f ; //right rudder
        units[0][0].partTypes[3]= 2;  units[0][0].partLinks[3]= -1; units[0][0].partNames[3]= "U-Boat_VIIC_Timone";       units[0][0].partX[3]= -0.0003239741f ; units[0][0].partY[3]= -0.016198704f ; units[0][0].partZ[3]= -0.0008639309f ; //left rudder
        // Throughout the table, the left screw is type 4 and the right screw type 3, with x
        // mirrored. Single and centre screws and aircraft propellers also use type 3.
        units[0][0].partTypes[4]= 4;  units[0][0].partLinks[4]= -1; units[0][0].partNames[4]= "U-Boat_VIIC_Elica_sx";     units[0][0].partX[4]= -0.0005939525f ; units[0][0].partY[4]= -0.0148488125f ; units[0][0].partZ[4]= -0.001511879f ; //left screw
        units[0][0].partTypes[5]= 3;  units[0][0].partLinks[5]= -1; units[0][0].partNames[5]= "U-Boat_VIIC_Elica_dx";     units[0][0].partX[5]= 0.0005939525f ; units[0][0].partY[5]= -0.0148488125f ; units[0][0].partZ[5]= -0.001511879f ; //right screw
// rampStart and rampEnd feed the single ramp value, which interpolate uses only when per level
// ramps are off. In every unit of this table rampEnd is below rampStart.
units[0][0].rampStart=         7.5f;
units[0][0].rampEnd=           2;
units[0][0].verticalSpeed=     2;
units[0][0].evasiveCenter=     250;
units[0][0].alarmSpeed=        35;
units[0][0].evasiveFakeCenter= 350;
units[0][0].hearingRange=      10;
units[0][0].bearingCorrection= 7;
// bearingPrecision is set for this unit and the two aircraft only; all others keep 0.
units[0][0].bearingPrecision=  0.5f;
units[0][0].attackPersistence= 0;
//ramp values, start and end for each level
units[0][0].ramp4StartLevel2=    5;
units[0][0].ramp5StartLevel2=    2;
units[0][0].ramp1StartLevel2=    9;
units[0][0].ramp2StartLevel2=    8;
units[0][0].ramp3StartLevel2=    7;
units[0][0].ramp6StartLevel2=    6;
units[0][0].ramp7StartLevel2=    5;
units[0][0].ramp4StartLevel1=    3;
units[0][0].ramp5StartLevel1=    1.5f;
units[0][0].ramp1StartLevel1=    8;
units[0][0].ramp2StartLevel1=    7;
units[0][0].ramp3StartLevel1=    5;
units[0][0].ramp6StartLevel1=    4;
units[0][0].ramp7StartLevel1=    3;
units[0][0].ramp4StartLevel0=    1.5f;
units[0][0].ramp5StartLevel0=    0.75f;
units[0][0].ramp1StartLevel0=    5;
units[0][0].ramp2StartLevel0=    4;
units[0][0].ramp3StartLevel0=    3;
units[0][0].ramp6StartLevel0=    2;
units[0][0].ramp7StartLevel0=    1;
units[0][0].ramp4EndLevel2=      1.5f;
units[0][0].ramp5EndLevel2=      0.75f;
units[0][0].ramp1EndLevel2=      7;
units[0][0].ramp2EndLevel2=      5;
units[0][0].ramp3EndLevel2=      4;
units[0][0].ramp6EndLevel2=      3;
units[0][0].ramp7EndLevel2=      2;
units[0][0].ramp4EndLevel1=      1;
units[0][0].ramp5EndLevel1=      0.75f;
units[0][0].ramp1EndLevel1=      4;
units[0][0].ramp2EndLevel1=      3;
units[0][0].ramp3EndLevel1=      1.5f;
units[0][0].ramp6EndLevel1=      1;
units[0][0].ramp7EndLevel1=      0.75f;
units[0][0].ramp4EndLevel0=      0.4f;
units[0][0].ramp5EndLevel0=      0.2f;
units[0][0].ramp1EndLevel0=      2;
units[0][0].ramp2EndLevel0=      1.5f;
units[0][0].ramp3EndLevel0=      1;
units[0][0].ramp6EndLevel0=      0.4f;
units[0][0].ramp7EndLevel0=      0.2f;
//ramp values used by U-boats only
units[0][0].ramp11StartLevel2=   4;
units[0][0].ramp12StartLevel2=   2;
units[0][0].ramp8StartLevel2=    8;
units[0][0].ramp9StartLevel2=    7;
units[0][0].ramp10StartLevel2=   6;
units[0][0].ramp13StartLevel2=   5;
units[0][0].ramp14StartLevel2=   4;
units[0][0].ramp11StartLevel1=   2;
units[0][0].ramp12StartLevel1=   1.5f;
units[0][0].ramp8StartLevel1=    7;
units[0][0].ramp9StartLevel1=    6;
units[0][0].ramp10StartLevel1=   4;
units[0][0].ramp13StartLevel1=   3;
units[0][0].ramp14StartLevel1=   2;
units[0][0].ramp11StartLevel0=   1;
units[0][0].ramp12StartLevel0=   0.75f;
units[0][0].ramp8StartLevel0=    4;
units[0][0].ramp9StartLevel0=    3;
units[0][0].ramp10StartLevel0=   2;
units[0][0].ramp13StartLevel0=   1;
units[0][0].ramp14StartLevel0=   0.75f;
units[0][0].ramp11EndLevel2=     1.5f;
units[0][0].ramp12EndLevel2=     0.75f;
units[0][0].ramp8EndLevel2=      6;
units[0][0].ramp9EndLevel2=      4;
units[0][0].ramp10EndLevel2=     3;
units[0][0].ramp13EndLevel2=     2;
units[0][0].ramp14EndLevel2=     1;
units[0][0].ramp11EndLevel1=     0.75f;
units[0][0].ramp12EndLevel1=     0.5f;
units[0][0].ramp8EndLevel1=      3.5f;
units[0][0].ramp9EndLevel1=      2;
units[0][0].ramp10EndLevel1=     1;
units[0][0].ramp13EndLevel1=     0.75f;
units[0][0].ramp14EndLevel1=     0.5f;
units[0][0].ramp11EndLevel0=     0.4f;
units[0][0].ramp12EndLevel0=     0.2f;
units[0][0].ramp8EndLevel0=      1.5f;
units[0][0].ramp9EndLevel0=      1;
units[0][0].ramp10EndLevel0=     0.5f;
units[0][0].ramp13EndLevel0=     0.4f;
units[0][0].ramp14EndLevel0=     0.2f;

//initialize ship points sampling table
samplePoints(0,0);
        
// The VII-F reuses the VII-C hull name, dimensions and screws but has no periscope part, so its
// parts are numbered 0 to 4. The same part index therefore means a different part in the two
// U-boats (here part 1 is a rudder). It sets no pitch limits or bearingPrecision, so those stay 0.
units[0][1]= new UnitInfo(); //U-Boat VII-F
units[0][1].length=        0.0362311f;
units[0][1].width=         0.0033477321f;
units[0][1].turnFactor=    3.75f;
units[0][1].imageAllied=   "unit_s5_UbootVIIF.png";
// The VII-C sets no category and keeps the empty default.
units[0][1].category=      "torpedoes transporter";
units[0][1].name=          "U-Boat VII-F";
units[0][1].tonnage=       1345;
units[0][1].tonnageLabel=  "1345";
units[0][1].maxSpeed=      18;
units[0][1].cruiseSpeed=   8;
units[0][1].steeringSpeed= 250;
units[0][1].detectionRange=300;
//ship parts
units[0][1].partCount=     5; //Number of parts for selected unit
units[0][1].partTypes= new int   [units[0][1].partCount]; units[0][1].partLinks= new int   [units[0][1].partCount]; 
units[0][1].partNames= new String[units[0][1].partCount]; units[0][1].partIds= new int   [units[0][1].partCount];
units[0][1].partX= new float [units[0][1].partCount]; units[0][1].partY= new float [units[0][1].partCount];
units[0][1].partZ= new float [units[0][1].partCount];
        units[0][1].partTypes[0]= 0;  units[0][1].partLinks[0]= -1; units[0][1].partNames[0]= "U-Boat_VIIC"; //hull
        units[0][1].partTypes[1]= 2;  units[0][1].partLinks[1]= -1; units[0][1].partNames[1]= "U-Boat_VIIC_Timone";       units[0][1].partX[1]= 0.0003239741f  ; units[0][1].partY[1]= -0.016198704f   ; units[0][1].partZ[1]= -0.0008639309f ; //right rudder
        units[0][1].partTypes[2]= 2;  units[0][1].partLinks[2]= -1; units[0][1].partNames[2]= "U-Boat_VIIC_Timone";       units[0][1].partX[2]= -0.0003239741f ; units[0][1].partY[2]= -0.016198704f   ; units[0][1].partZ[2]= -0.0008639309f ; //left rudder
        units[0][1].partTypes[3]= 4;  units[0][1].partLinks[3]= -1; units[0][1].partNames[3]= "U-Boat_VIIC_Elica_sx";     units[0][1].partX[3]=-0.0005939525f ; units[0][1].partY[3]= -0.0148488125f     ; units[0][1].partZ[3]= -0.001511879f  ; //left screw
        units[0][1].partTypes[4]= 3;  units[0][1].partLinks[4]= -1; units[0][1].partNames[4]= "U-Boat_VIIC_Elica_dx";     units[0][1].partX[4]= 0.0005939525f  ; units[0][1].partY[4]= -0.0148488125f     ; units[0][1].partZ[4]= -0.001511879f  ; //right screw
units[0][1].rampStart=         7.5f;
units[0][1].rampEnd=           2;
units[0][1].verticalSpeed=     2;
units[0][1].evasiveCenter=     250;
units[0][1].alarmSpeed=        35;
units[0][1].evasiveFakeCenter= 350;
units[0][1].hearingRange=      10;
units[0][1].bearingCorrection= 7;
units[0][1].attackPersistence= 0;

//ramp values, start and end for each level
units[0][1].ramp4StartLevel2=    5;
units[0][1].ramp5StartLevel2=    2;
units[0][1].ramp1StartLevel2=    9;
units[0][1].ramp2StartLevel2=    8;
units[0][1].ramp3StartLevel2=    7;
units[0][1].ramp6StartLevel2=    6;
units[0][1].ramp7StartLevel2=    5;
units[0][1].ramp4StartLevel1=    3;
units[0][1].ramp5StartLevel1=    1.5f;
units[0][1].ramp1StartLevel1=    8;
units[0][1].ramp2StartLevel1=    7;
units[0][1].ramp3StartLevel1=    5;
units[0][1].ramp6StartLevel1=    4;
units[0][1].ramp7StartLevel1=    3;
units[0][1].ramp4StartLevel0=    1.5f;
units[0][1].ramp5StartLevel0=    0.75f;
units[0][1].ramp1StartLevel0=    5;
units[0][1].ramp2StartLevel0=    4;
units[0][1].ramp3StartLevel0=    3;
units[0][1].ramp6StartLevel0=    2;
units[0][1].ramp7StartLevel0=    1;
units[0][1].ramp4EndLevel2=      1.5f;
units[0][1].ramp5EndLevel2=      0.75f;
units[0][1].ramp1EndLevel2=      7;
units[0][1].ramp2EndLevel2=      5;
units[0][1].ramp3EndLevel2=      4;
units[0][1].ramp6EndLevel2=      3;
units[0][1].ramp7EndLevel2=      2;
units[0][1].ramp4EndLevel1=      1;
units[0][1].ramp5EndLevel1=      0.75f;
units[0][1].ramp1EndLevel1=      4;
units[0][1].ramp2EndLevel1=      3;
units[0][1].ramp3EndLevel1=      1.5f;
units[0][1].ramp6EndLevel1=      1;
units[0][1].ramp7EndLevel1=      0.75f;
units[0][1].ramp4EndLevel0=      0.4f;
units[0][1].ramp5EndLevel0=      0.2f;
units[0][1].ramp1EndLevel0=      2;
units[0][1].ramp2EndLevel0=      1.5f;
units[0][1].ramp3EndLevel0=      1;
units[0][1].ramp6EndLevel0=      0.4f;
units[0][1].ramp7EndLevel0=      0.2f;
//ramp values used by U-boats only
units[0][1].ramp11StartLevel2=   4;
units[0][1].ramp12StartLevel2=   2;
units[0][1].ramp8StartLevel2=    8;
units[0][1].ramp9StartLevel2=    7;
units[0][1].ramp10StartLevel2=   6;
units[0][1].ramp13StartLevel2=   5;
units[0][1].ramp14StartLevel2=   4;
units[0][1].ramp11StartLevel1=   2;
units[0][1].ramp12StartLevel1=   1.5f;
units[0][1].ramp8StartLevel1=    7;
units[0][1].ramp9StartLevel1=    6;
units[0][1].ramp10StartLevel1=   4;
units[0][1].ramp13StartLevel1=   3;
units[0][1].ramp14StartLevel1=   2;
units[0][1].ramp11StartLevel0=   1;
units[0][1].ramp12StartLevel0=   0.75f;
units[0][1].ramp8StartLevel0=    4;
units[0][1].ramp9StartLevel0=    3;
units[0][1].ramp10StartLevel0=   2;
units[0][1].ramp13StartLevel0=   1;
units[0][1].ramp14StartLevel0=   0.75f;
units[0][1].ramp11EndLevel2=     1.5f;
units[0][1].ramp12EndLevel2=     0.75f;
units[0][1].ramp8EndLevel2=      6;
units[0][1].ramp9EndLevel2=      4;
units[0][1].ramp10EndLevel2=     3;
units[0][1].ramp13EndLevel2=     2;
units[0][1].ramp14EndLevel2=     1;
units[0][1].ramp11EndLevel1=     0.75f;
units[0][1].ramp12EndLevel1=     0.5f;
units[0][1].ramp8EndLevel1=      3.5f;
units[0][1].ramp9EndLevel1=      2;
units[0][1].ramp10EndLevel1=     1;
units[0][1].ramp13EndLevel1=     0.75f;
units[0][1].ramp14EndLevel1=     0.5f;
units[0][1].ramp11EndLevel0=     0.4f;
units[0][1].ramp12EndLevel0=     0.2f;
units[0][1].ramp8EndLevel0=      1.5f;
units[0][1].ramp9EndLevel0=      1;
units[0][1].ramp10EndLevel0=     0.5f;
units[0][1].ramp13EndLevel0=     0.4f;
units[0][1].ramp14EndLevel0=     0.2f;

//initialize ship points sampling table
samplePoints(0,1);
        
            //******************** war ships *************
            units[1][0]= new UnitInfo(); //Frigate
// War ships set no cruiseSpeed, pitch limits or ramp 8 to 14 values; those stay 0.
units[1][0].length=        0.049676027f;
units[1][0].width=         0.0059395246f;
units[1][0].turnFactor=    3f;
units[1][0].imageAllied=   "unit_s5_Frigate_allied.png";
units[1][0].imageEnemy=    "unit_s5_Frigate_enemy.png";
units[1][0].category=      "war ship";
units[1][0].name=          "Frigate";
units[1][0].tonnage=       1370;
units[1][0].tonnageLabel=  "1370";
units[1][0].maxSpeed=      20;
units[1][0].steeringSpeed= 100;
units[1][0].detectionRange=300;
//ship parts
units[1][0].partCount=     4; //Number of parts for selected unit
units[1][0].partTypes= new int   [units[1][0].partCount]; units[1][0].partLinks=new int   [units[1][0].partCount]; 
units[1][0].partNames= new String[units[1][0].partCount]; units[1][0].partIds=new int   [units[1][0].partCount];
units[1][0].partX= new float [units[1][0].partCount]; units[1][0].partY=new float [units[1][0].partCount];
units[1][0].partZ= new float [units[1][0].partCount];
        units[1][0].partTypes[0]= 0;  units[1][0].partLinks[0]= -1; units[1][0].partNames[0]= "Frigate"; //hull
        units[1][0].partTypes[1]= 2;  units[1][0].partLinks[1]= -1; units[1][0].partNames[1]= "Frigate_Timone";  units[1][0].partX[1]= 0.0f      ; units[1][0].partY[1]= -0.023434127f ; units[1][0].partZ[1]= -0.0003239741f ; //rudder
        units[1][0].partTypes[2]= 4;  units[1][0].partLinks[2]= -1; units[1][0].partNames[2]= "Frigate_Elica_sx"; units[1][0].partX[2]= -0.0005939525f ; units[1][0].partY[2]= -0.022948164f ; units[1][0].partZ[2]= -0.0008099352f ; //left screw
        units[1][0].partTypes[3]= 3;  units[1][0].partLinks[3]= -1; units[1][0].partNames[3]= "Frigate_Elica_dx"; units[1][0].partX[3]= +0.0005939525f ; units[1][0].partY[3]= -0.022948164f ; units[1][0].partZ[3]= -0.0008099352f ; //right screw
units[1][0].rampStart=         7.5f;
units[1][0].rampEnd=           2;
units[1][0].verticalSpeed=     2;
units[1][0].evasiveCenter=     250;
units[1][0].alarmSpeed=        25;
units[1][0].evasiveFakeCenter= 250;
units[1][0].hearingRange=      6;
units[1][0].bearingCorrection= 7;
units[1][0].attackPersistence= 0;
//ramp values, start and end for each level
units[1][0].ramp4StartLevel2=    6;
units[1][0].ramp5StartLevel2=    3;
units[1][0].ramp1StartLevel2=    9;
units[1][0].ramp2StartLevel2=    8;
units[1][0].ramp3StartLevel2=    7;
units[1][0].ramp6StartLevel2=    6;
units[1][0].ramp7StartLevel2=    5;
units[1][0].ramp4StartLevel1=    4;
units[1][0].ramp5StartLevel1=    2;
units[1][0].ramp1StartLevel1=    8;
units[1][0].ramp2StartLevel1=    7;
units[1][0].ramp3StartLevel1=    5;
units[1][0].ramp6StartLevel1=    4;
units[1][0].ramp7StartLevel1=    3;
units[1][0].ramp4StartLevel0=    2;
units[1][0].ramp5StartLevel0=    1;
units[1][0].ramp1StartLevel0=    5;
units[1][0].ramp2StartLevel0=    4;
units[1][0].ramp3StartLevel0=    3;
units[1][0].ramp6StartLevel0=    2;
units[1][0].ramp7StartLevel0=    1;
units[1][0].ramp4EndLevel2=      2;
units[1][0].ramp5EndLevel2=      1;
units[1][0].ramp1EndLevel2=      7;
units[1][0].ramp2EndLevel2=      5;
units[1][0].ramp3EndLevel2=      4;
units[1][0].ramp6EndLevel2=      3;
units[1][0].ramp7EndLevel2=      2;
units[1][0].ramp4EndLevel1=      1.5f;
units[1][0].ramp5EndLevel1=      0.75f;
units[1][0].ramp1EndLevel1=      4;
units[1][0].ramp2EndLevel1=      3;
units[1][0].ramp3EndLevel1=      1.5f;
units[1][0].ramp6EndLevel1=      1;
units[1][0].ramp7EndLevel1=      0.75f;
units[1][0].ramp4EndLevel0=      0.5f;
units[1][0].ramp5EndLevel0=      0.25f;
units[1][0].ramp1EndLevel0=      2;
units[1][0].ramp2EndLevel0=      1.5f;
units[1][0].ramp3EndLevel0=      1;
units[1][0].ramp6EndLevel0=      0.4f;
units[1][0].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(1,0);

units[1][1]= new UnitInfo(); //Destroyer class
units[1][1].length=        0.05777538f;
units[1][1].width=         0.0056695463f;
units[1][1].turnFactor=    3f;
units[1][1].imageAllied=   "unit_s5_Destroyer_allied.png";
units[1][1].imageEnemy=    "unit_s5_Destroyer_enemy.png";
units[1][1].category=      "war ship";
units[1][1].name=          "Destroyer";
units[1][1].tonnage=       1692;
units[1][1].tonnageLabel=  "1692";
units[1][1].maxSpeed=      37;
units[1][1].steeringSpeed= 100;
units[1][1].detectionRange=300;
// destroyer ship parts
units[1][1].partCount=     4; //Number of parts for selected unit
units[1][1].partTypes= new int   [units[1][1].partCount]; units[1][1].partLinks=new int   [units[1][1].partCount]; 
units[1][1].partNames= new String[units[1][1].partCount]; units[1][1].partIds=new int   [units[1][1].partCount];
units[1][1].partX= new float [units[1][1].partCount]; units[1][1].partY=new float [units[1][1].partCount];
units[1][1].partZ= new float [units[1][1].partCount];
        units[1][1].partTypes[0]= 0;  units[1][1].partLinks[0]= -1; units[1][1].partNames[0]= "Destroyer"; //hull
        units[1][1].partTypes[1]= 2;  units[1][1].partLinks[1]= -1; units[1][1].partNames[1]= "Destroyer_Timone";  units[1][1].partX[1]= 0.0f      ; units[1][1].partY[1]= -0.026457883f ; units[1][1].partZ[1]= -0.00043196545f ; //rudder
        units[1][1].partTypes[2]= 4;  units[1][1].partLinks[2]= -1; units[1][1].partNames[2]= "Destroyer_Elica_sx"; units[1][1].partX[2]= -0.0010799136f ; units[1][1].partY[2]= -0.02575594f  ; units[1][1].partZ[2]= -0.0009449244f ; //left screw
        units[1][1].partTypes[3]= 3;  units[1][1].partLinks[3]= -1; units[1][1].partNames[3]= "Destroyer_Elica_dx"; units[1][1].partX[3]= +0.0010799136f ; units[1][1].partY[3]= -0.02575594f  ; units[1][1].partZ[3]= -0.0009449244f ; //right screw
units[1][1].rampStart=         8;
units[1][1].rampEnd=           2;
units[1][1].verticalSpeed=     1.5f;
units[1][1].evasiveCenter=     200;
units[1][1].alarmSpeed=        20;
units[1][1].evasiveFakeCenter= 200;
units[1][1].hearingRange=      7;
units[1][1].bearingCorrection= 7;
units[1][1].attackPersistence= 0;
//ramp values, start and end for each level
units[1][1].ramp4StartLevel2=    6;
units[1][1].ramp5StartLevel2=    3;
units[1][1].ramp1StartLevel2=    9;
units[1][1].ramp2StartLevel2=    8;
units[1][1].ramp3StartLevel2=    7;
units[1][1].ramp6StartLevel2=    6;
units[1][1].ramp7StartLevel2=    5;
units[1][1].ramp4StartLevel1=    4;
units[1][1].ramp5StartLevel1=    2;
units[1][1].ramp1StartLevel1=    8;
units[1][1].ramp2StartLevel1=    7;
units[1][1].ramp3StartLevel1=    5;
units[1][1].ramp6StartLevel1=    4;
units[1][1].ramp7StartLevel1=    3;
units[1][1].ramp4StartLevel0=    2;
units[1][1].ramp5StartLevel0=    1;
units[1][1].ramp1StartLevel0=    5;
units[1][1].ramp2StartLevel0=    4;
units[1][1].ramp3StartLevel0=    3;
units[1][1].ramp6StartLevel0=    2;
units[1][1].ramp7StartLevel0=    1;
units[1][1].ramp4EndLevel2=      2;
units[1][1].ramp5EndLevel2=      1;
units[1][1].ramp1EndLevel2=      7;
units[1][1].ramp2EndLevel2=      5;
units[1][1].ramp3EndLevel2=      4;
units[1][1].ramp6EndLevel2=      3;
units[1][1].ramp7EndLevel2=      2;
units[1][1].ramp4EndLevel1=      1.5f;
units[1][1].ramp5EndLevel1=      0.75f;
units[1][1].ramp1EndLevel1=      4;
units[1][1].ramp2EndLevel1=      3;
units[1][1].ramp3EndLevel1=      1.5f;
units[1][1].ramp6EndLevel1=      1;
units[1][1].ramp7EndLevel1=      0.75f;
units[1][1].ramp4EndLevel0=      0.5f;
units[1][1].ramp5EndLevel0=      0.25f;
units[1][1].ramp1EndLevel0=      2;
units[1][1].ramp2EndLevel0=      1.5f;
units[1][1].ramp3EndLevel0=      1;
units[1][1].ramp6EndLevel0=      0.4f;
units[1][1].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(1,1);	         
	        
units[1][2]= new UnitInfo(); //Heavy cruiser class
units[1][2].length=        0.104211666f;
units[1][2].width=         0.010853132f;
units[1][2].turnFactor=    3f;
// sizeClass 1 marks the heavy cruiser, battleship, carrier, big merchant, oiler, liner and patrol
// airplane. All other units keep 0.
units[1][2].sizeClass=     1;
units[1][2].imageAllied=   "unit_s5_HeavyCruiser_allied.png";
units[1][2].imageEnemy=    "unit_s5_HeavyCruiser_enemy.png";
units[1][2].category=      "big war ship";
units[1][2].name=          "Heavy Cruiser";
units[1][2].tonnage=       9850;
units[1][2].tonnageLabel=  "9850";
units[1][2].maxSpeed=      32;
units[1][2].steeringSpeed= 100;
units[1][2].detectionRange=300;
//heavy cruiser ship parts
units[1][2].partCount=     4; //Number of parts for selected unit
units[1][2].partTypes= new int   [units[1][2].partCount]; units[1][2].partLinks=new int   [units[1][2].partCount]; 
units[1][2].partNames= new String[units[1][2].partCount]; units[1][2].partIds=new int   [units[1][2].partCount];
units[1][2].partX= new float [units[1][2].partCount]; units[1][2].partY=new float [units[1][2].partCount];
units[1][2].partZ= new float [units[1][2].partCount];
        units[1][2].partTypes[0]= 0;  units[1][2].partLinks[0]= -1; units[1][2].partNames[0]= "HeavyCruiser"; //hull
        units[1][2].partTypes[1]= 2;  units[1][2].partLinks[1]= -1; units[1][2].partNames[1]= "HeavyCruiser_Timone";  units[1][2].partX[1]= 0.0f               ; units[1][2].partY[1]= -0.048056155f ; units[1][2].partZ[1]= -0.0006479482f  ; //rudder
        units[1][2].partTypes[2]= 4;  units[1][2].partLinks[2]= -1; units[1][2].partNames[2]= "HeavyCruiser_Elica_sx"; units[1][2].partX[2]= -0.0016198704f ; units[1][2].partY[2]= -0.046436284f ; units[1][2].partZ[2]= -0.0016198704f  ; //left screw
        units[1][2].partTypes[3]= 3;  units[1][2].partLinks[3]= -1; units[1][2].partNames[3]= "HeavyCruiser_Elica_dx"; units[1][2].partX[3]= +0.0016198704f ; units[1][2].partY[3]= -0.046436284f ; units[1][2].partZ[3]= -0.0016198704f  ; //right screw
units[1][2].rampStart=         10;
units[1][2].rampEnd=           2.5f;
units[1][2].verticalSpeed=     1;
units[1][2].evasiveCenter=     150;
units[1][2].alarmSpeed=        10;
units[1][2].evasiveFakeCenter= 150;
units[1][2].hearingRange=      8;
units[1][2].bearingCorrection= 9;
units[1][2].attackPersistence= 1;

//ramp values, start and end for each level
units[1][2].ramp4StartLevel2=    6;
units[1][2].ramp5StartLevel2=    3;
units[1][2].ramp1StartLevel2=    9;
units[1][2].ramp2StartLevel2=    8;
units[1][2].ramp3StartLevel2=    7;
units[1][2].ramp6StartLevel2=    6;
units[1][2].ramp7StartLevel2=    5;
units[1][2].ramp4StartLevel1=    4;
units[1][2].ramp5StartLevel1=    2;
units[1][2].ramp1StartLevel1=    8;
units[1][2].ramp2StartLevel1=    7;
units[1][2].ramp3StartLevel1=    5;
units[1][2].ramp6StartLevel1=    4;
units[1][2].ramp7StartLevel1=    3;
units[1][2].ramp4StartLevel0=    2;
units[1][2].ramp5StartLevel0=    1;
units[1][2].ramp1StartLevel0=    5;
units[1][2].ramp2StartLevel0=    4;
units[1][2].ramp3StartLevel0=    3;
units[1][2].ramp6StartLevel0=    2;
units[1][2].ramp7StartLevel0=    1;
units[1][2].ramp4EndLevel2=      2;
units[1][2].ramp5EndLevel2=      1;
units[1][2].ramp1EndLevel2=      7;
units[1][2].ramp2EndLevel2=      5;
units[1][2].ramp3EndLevel2=      4;
units[1][2].ramp6EndLevel2=      3;
units[1][2].ramp7EndLevel2=      2;
units[1][2].ramp4EndLevel1=      1.5f;
units[1][2].ramp5EndLevel1=      0.75f;
units[1][2].ramp1EndLevel1=      4;
units[1][2].ramp2EndLevel1=      3;
units[1][2].ramp3EndLevel1=      1.5f;
units[1][2].ramp6EndLevel1=      1;
units[1][2].ramp7EndLevel1=      0.75f;
units[1][2].ramp4EndLevel0=      0.5f;
units[1][2].ramp5EndLevel0=      0.25f;
units[1][2].ramp1EndLevel0=      2;
units[1][2].ramp2EndLevel0=      1.5f;
units[1][2].ramp3EndLevel0=      1;
units[1][2].ramp6EndLevel0=      0.4f;
units[1][2].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(1,2);	

units[1][3]= new UnitInfo(); //Battleship class
units[1][3].length=        0.122570194f;
units[1][3].width=         0.016954644f;
units[1][3].turnFactor=    3f;
units[1][3].sizeClass=     1;
units[1][3].imageAllied=   "unit_s5_Battleship_allied.png";
units[1][3].imageEnemy=    "unit_s5_Battleship_enemy.png";
units[1][3].category=      "big war ship";
units[1][3].name=          "Battleship";
units[1][3].tonnage=       36727;
units[1][3].tonnageLabel=  "36727";
units[1][3].maxSpeed=      28;
units[1][3].steeringSpeed= 100;
units[1][3].detectionRange=300;
//battleship ship parts
units[1][3].partCount=     6; //Number of parts for selected unit
units[1][3].partTypes= new int   [units[1][3].partCount]; units[1][3].partLinks=new int   [units[1][3].partCount]; 
units[1][3].partNames= new String[units[1][3].partCount]; units[1][3].partIds=new int   [units[1][3].partCount];
units[1][3].partX= new float [units[1][3].partCount]; units[1][3].partY=new float [units[1][3].partCount];
units[1][3].partZ= new float [units[1][3].partCount];
        units[1][3].partTypes[0]= 0;  units[1][3].partLinks[0]= -1; units[1][3].partNames[0]= "Battleship"; //hull
        units[1][3].partTypes[1]= 2;  units[1][3].partLinks[1]= -1; units[1][3].partNames[1]= "Battleship_Timone";  units[1][3].partX[1]= 0.0f               ; units[1][3].partY[1]= -0.05561555f ; units[1][3].partZ[1]= -0.0018898488f ; //rudder
        units[1][3].partTypes[2]= 4;  units[1][3].partLinks[2]= -1; units[1][3].partNames[2]= "Battleship_Elica_sx"; units[1][3].partX[2]= -0.0037796977f ; units[1][3].partY[2]= -0.048596114f ; units[1][3].partZ[2]= -0.0021598272f ; //left screw
        units[1][3].partTypes[3]= 3;  units[1][3].partLinks[3]= -1; units[1][3].partNames[3]= "Battleship_Elica_dx"; units[1][3].partX[3]= 0.0037796977f  ; units[1][3].partY[3]= -0.048596114f ; units[1][3].partZ[3]= -0.0021598272f ; //right screw
        units[1][3].partTypes[4]= 4;  units[1][3].partLinks[4]= -1; units[1][3].partNames[4]= "Battleship_Elica_sx"; units[1][3].partX[4]= -0.0021598272f ; units[1][3].partY[4]= -0.05399568f  ; units[1][3].partZ[4]= -0.002699784f  ; //inner left screw
        units[1][3].partTypes[5]= 3;  units[1][3].partLinks[5]= -1; units[1][3].partNames[5]= "Battleship_Elica_dx"; units[1][3].partX[5]= 0.0021598272f  ; units[1][3].partY[5]= -0.05399568f  ; units[1][3].partZ[5]= -0.002699784f  ; //inner right screw
units[1][3].rampStart=         10;
units[1][3].rampEnd=           2.5f;
units[1][3].verticalSpeed=     1;
// The battleship sets no alarmSpeed or evasiveFakeCenter, so both stay 0.
units[1][3].evasiveCenter=     150;
units[1][3].hearingRange=      8;
units[1][3].bearingCorrection= 9;
units[1][3].attackPersistence= 2;
//ramp values, start and end for each level
units[1][3].ramp4StartLevel2=    7;
units[1][3].ramp5StartLevel2=    4;
units[1][3].ramp1StartLevel2=    10;
units[1][3].ramp2StartLevel2=    9;
units[1][3].ramp3StartLevel2=    8;
units[1][3].ramp6StartLevel2=    7;
units[1][3].ramp7StartLevel2=    6;
units[1][3].ramp4StartLevel1=    5;
units[1][3].ramp5StartLevel1=    3;
units[1][3].ramp1StartLevel1=    9;
units[1][3].ramp2StartLevel1=    8;
units[1][3].ramp3StartLevel1=    6;
units[1][3].ramp6StartLevel1=    5;
units[1][3].ramp7StartLevel1=    4;
units[1][3].ramp4StartLevel0=    3;
units[1][3].ramp5StartLevel0=    2;
units[1][3].ramp1StartLevel0=    6;
units[1][3].ramp2StartLevel0=    5;
units[1][3].ramp3StartLevel0=    4;
units[1][3].ramp6StartLevel0=    3;
units[1][3].ramp7StartLevel0=    2;
units[1][3].ramp4EndLevel2=      3;
units[1][3].ramp5EndLevel2=      1.5f;
units[1][3].ramp1EndLevel2=      8;
units[1][3].ramp2EndLevel2=      6;
units[1][3].ramp3EndLevel2=      5;
units[1][3].ramp6EndLevel2=      4;
units[1][3].ramp7EndLevel2=      3;
units[1][3].ramp4EndLevel1=      2;
units[1][3].ramp5EndLevel1=      1;
units[1][3].ramp1EndLevel1=      5;
units[1][3].ramp2EndLevel1=      4;
units[1][3].ramp3EndLevel1=      2;
units[1][3].ramp6EndLevel1=      1.5f;
units[1][3].ramp7EndLevel1=      1;
units[1][3].ramp4EndLevel0=      0.75f;
units[1][3].ramp5EndLevel0=      0.5f;
units[1][3].ramp1EndLevel0=      3;
units[1][3].ramp2EndLevel0=      2;
units[1][3].ramp3EndLevel0=      1.5f;
units[1][3].ramp6EndLevel0=      0.75f;
units[1][3].ramp7EndLevel0=      0.5f;
//initialize ship points sampling table
samplePoints(1,3);	
	         
units[1][4]= new UnitInfo(); //Aircraft Carrier class
units[1][4].length=        0.11447084f;
units[1][4].width=         0.018574515f;
units[1][4].turnFactor=    3f;
units[1][4].sizeClass=     1;
units[1][4].imageAllied=   "unit_s5_AircraftCarrier_allied.png";
units[1][4].imageEnemy=    "unit_s5_AircraftCarrier_enemy.png";
units[1][4].category=      "big war ship";
units[1][4].name=          "Aircraft Carrier";
units[1][4].tonnage=       13190;
units[1][4].tonnageLabel=  "13190";
units[1][4].maxSpeed=      25;
units[1][4].steeringSpeed= 100;
units[1][4].detectionRange=300;
//aircraft carrier ship parts
units[1][4].partCount=     4; //Number of parts for selected unit
units[1][4].partTypes= new int   [units[1][4].partCount]; units[1][4].partLinks=new int   [units[1][4].partCount]; 
units[1][4].partNames= new String[units[1][4].partCount]; units[1][4].partIds=new int   [units[1][4].partCount];
units[1][4].partX= new float [units[1][4].partCount]; units[1][4].partY=new float [units[1][4].partCount];
units[1][4].partZ= new float [units[1][4].partCount];
        units[1][4].partTypes[0]= 0;  units[1][4].partLinks[0]= -1; units[1][4].partNames[0]= "AircraftCarrier"; //hull
        units[1][4].partTypes[1]= 2;  units[1][4].partLinks[1]= -1; units[1][4].partNames[1]= "AircraftCarrier_Timone";  units[1][4].partX[1]= 0.0f               ; units[1][4].partY[1]= -0.049676027f ; units[1][4].partZ[1]= -0.0016198704f ; //rudder
        units[1][4].partTypes[2]= 4;  units[1][4].partLinks[2]= -1; units[1][4].partNames[2]= "AircraftCarrier_Elica_sx"; units[1][4].partX[2]= -0.002699784f ; units[1][4].partY[2]= -0.04508639f ; units[1][4].partZ[2]= -0.0021598272f ; //left screw
        units[1][4].partTypes[3]= 3;  units[1][4].partLinks[3]= -1; units[1][4].partNames[3]= "AircraftCarrier_Elica_dx"; units[1][4].partX[3]= 0.002699784f  ; units[1][4].partY[3]= -0.04508639f ; units[1][4].partZ[3]= -0.0021598272f ; //right screw
// The carrier sets no alarmSpeed, evasiveFakeCenter or bearingCorrection; all three stay 0.
units[1][4].rampStart=         10;
units[1][4].rampEnd=           2;
units[1][4].verticalSpeed=     1;
units[1][4].evasiveCenter=     150;
units[1][4].hearingRange=      8;
units[1][4].attackPersistence= 2;

//ramp values, start and end for each level
units[1][4].ramp4StartLevel2=    7;
units[1][4].ramp5StartLevel2=    4;
units[1][4].ramp1StartLevel2=    10;
units[1][4].ramp2StartLevel2=    9;
units[1][4].ramp3StartLevel2=    8;
units[1][4].ramp6StartLevel2=    7;
units[1][4].ramp7StartLevel2=    6;
units[1][4].ramp4StartLevel1=    5;
units[1][4].ramp5StartLevel1=    3;
units[1][4].ramp1StartLevel1=    9;
units[1][4].ramp2StartLevel1=    8;
units[1][4].ramp3StartLevel1=    6;
units[1][4].ramp6StartLevel1=    5;
units[1][4].ramp7StartLevel1=    4;
units[1][4].ramp4StartLevel0=    3;
units[1][4].ramp5StartLevel0=    2;
units[1][4].ramp1StartLevel0=    6;
units[1][4].ramp2StartLevel0=    5;
units[1][4].ramp3StartLevel0=    4;
units[1][4].ramp6StartLevel0=    3;
units[1][4].ramp7StartLevel0=    2;
units[1][4].ramp4EndLevel2=      3;
units[1][4].ramp5EndLevel2=      1.5f;
units[1][4].ramp1EndLevel2=      8;
units[1][4].ramp2EndLevel2=      6;
units[1][4].ramp3EndLevel2=      5;
units[1][4].ramp6EndLevel2=      4;
units[1][4].ramp7EndLevel2=      3;
units[1][4].ramp4EndLevel1=      2;
units[1][4].ramp5EndLevel1=      1;
units[1][4].ramp1EndLevel1=      5;
units[1][4].ramp2EndLevel1=      4;
units[1][4].ramp3EndLevel1=      2;
units[1][4].ramp6EndLevel1=      1.5f;
units[1][4].ramp7EndLevel1=      1;
units[1][4].ramp4EndLevel0=      0.75f;
units[1][4].ramp5EndLevel0=      0.5f;
units[1][4].ramp1EndLevel0=      3;
units[1][4].ramp2EndLevel0=      2;
units[1][4].ramp3EndLevel0=      1.5f;
units[1][4].ramp6EndLevel0=      0.75f;
units[1][4].ramp7EndLevel0=      0.5f;
//initialize ship points sampling table
samplePoints(1,4);	
			
        //******************** merchants **********************************************************************	
        units[2][0]= new UnitInfo(); //Light merchant
units[2][0].length=        0.056695465f;
units[2][0].width=         0.0075593954f;
units[2][0].turnFactor=    4f;
units[2][0].imageAllied=   "unit_s5_LightMerchant_allied.png";
units[2][0].imageEnemy=    "unit_s5_LightMerchant_enemy.png";
// Only merchants set a neutral image. For every other unit imageNeutral stays empty.
units[2][0].imageNeutral=  "unit_s5_LightMerchant_neutral.png";
units[2][0].category=      "merchant ship";
units[2][0].name=          "Light Merchant";
units[2][0].tonnage=       2490;
units[2][0].tonnageLabel=  "2490";
units[2][0].maxSpeed=      21;
units[2][0].steeringSpeed= 100;
units[2][0].detectionRange=300;
//light merchant ship parts
units[2][0].partCount=     4; //Number of parts for selected unit
units[2][0].partTypes= new int   [units[2][0].partCount]; units[2][0].partLinks=new int   [units[2][0].partCount]; 
units[2][0].partNames= new String[units[2][0].partCount]; units[2][0].partIds=new int   [units[2][0].partCount];
units[2][0].partX= new float [units[2][0].partCount]; units[2][0].partY=new float [units[2][0].partCount];
units[2][0].partZ= new float [units[2][0].partCount];
        units[2][0].partTypes[0]= 0;  units[2][0].partLinks[0]= -1; units[2][0].partNames[0]= "Light_Merchant"; //hull
        units[2][0].partTypes[1]= 2;  units[2][0].partLinks[1]= -1; units[2][0].partNames[1]= "Light_Merchant_Timone";  units[2][0].partX[1]= 0.0f      ; units[2][0].partY[1]= -0.026457883f ; units[2][0].partZ[1]=  -0.0010799136f ; //rudder
        units[2][0].partTypes[2]= 4;  units[2][0].partLinks[2]= -1; units[2][0].partNames[2]= "Light_Merchant_Elica_sx"; units[2][0].partX[2]= -0.0016198704f ; units[2][0].partY[2]= -0.024838014f ; units[2][0].partZ[2]= -0.0014038876f ; //left screw
        units[2][0].partTypes[3]= 3;  units[2][0].partLinks[3]= -1; units[2][0].partNames[3]= "Light_Merchant_Elica_dx"; units[2][0].partX[3]= 0.0016198704f  ; units[2][0].partY[3]= -0.024838014f ; units[2][0].partZ[3]= -0.0014038876f ; //right screw
// Merchants set no verticalSpeed, evasive, alarm or hearing values, so those stay 0.
units[2][0].rampStart=         5;
units[2][0].rampEnd=           1;
units[2][0].attackPersistence= 0;
//ramp values, start and end for each level
units[2][0].ramp4StartLevel2=    5;
units[2][0].ramp5StartLevel2=    2;
units[2][0].ramp1StartLevel2=    8;
units[2][0].ramp2StartLevel2=    7;
units[2][0].ramp3StartLevel2=    6;
units[2][0].ramp6StartLevel2=    5;
units[2][0].ramp7StartLevel2=    4;
units[2][0].ramp4StartLevel1=    3;
units[2][0].ramp5StartLevel1=    1.5f;
units[2][0].ramp1StartLevel1=    7;
units[2][0].ramp2StartLevel1=    6;
units[2][0].ramp3StartLevel1=    4;
units[2][0].ramp6StartLevel1=    3;
units[2][0].ramp7StartLevel1=    2;
units[2][0].ramp4StartLevel0=    1.5f;
units[2][0].ramp5StartLevel0=    0.75f;
units[2][0].ramp1StartLevel0=    4;
units[2][0].ramp2StartLevel0=    3;
units[2][0].ramp3StartLevel0=    2;
units[2][0].ramp6StartLevel0=    1;
units[2][0].ramp7StartLevel0=    0.75f;
units[2][0].ramp4EndLevel2=      1.5f;
units[2][0].ramp5EndLevel2=      0.75f;
units[2][0].ramp1EndLevel2=      6;
units[2][0].ramp2EndLevel2=      4;
units[2][0].ramp3EndLevel2=      3;
units[2][0].ramp6EndLevel2=      2;
units[2][0].ramp7EndLevel2=      1;
units[2][0].ramp4EndLevel1=      1;
units[2][0].ramp5EndLevel1=      0.75f;
units[2][0].ramp1EndLevel1=      3;
units[2][0].ramp2EndLevel1=      2;
units[2][0].ramp3EndLevel1=      1;
units[2][0].ramp6EndLevel1=      0.75f;
units[2][0].ramp7EndLevel1=      0.5f;
units[2][0].ramp4EndLevel0=      0.4f;
units[2][0].ramp5EndLevel0=      0.2f;
units[2][0].ramp1EndLevel0=      1.5f;
units[2][0].ramp2EndLevel0=      1;
units[2][0].ramp3EndLevel0=      0.75f;
units[2][0].ramp6EndLevel0=      0.4f;
units[2][0].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,0);	


units[2][1]= new UnitInfo(); //Merchant class
units[2][1].length=        0.07257019f;
units[2][1].width=         0.009179265f;
units[2][1].turnFactor=    4f;
units[2][1].imageAllied=   "unit_s5_MediumMerchant_allied.png";
units[2][1].imageEnemy=    "unit_s5_MediumMerchant_enemy.png";
units[2][1].imageNeutral=  "unit_s5_MediumMerchant_neutral.png";
units[2][1].category=      "merchant ship";
units[2][1].name=          "Merchant";
units[2][1].tonnage=       14474;
units[2][1].tonnageLabel=  "14474";
units[2][1].maxSpeed=      11;
units[2][1].steeringSpeed= 100;
units[2][1].detectionRange=300;
//merchant ship parts
units[2][1].partCount=     3; //Number of parts for selected unit
units[2][1].partTypes= new int   [units[2][1].partCount]; units[2][1].partLinks=new int   [units[2][1].partCount]; 
units[2][1].partNames= new String[units[2][1].partCount]; units[2][1].partIds=new int   [units[2][1].partCount];
units[2][1].partX= new float [units[2][1].partCount]; units[2][1].partY=new float [units[2][1].partCount];
units[2][1].partZ= new float [units[2][1].partCount];
        units[2][1].partTypes[0]= 0;  units[2][1].partLinks[0]= -1; units[2][1].partNames[0]= "Merchant"; //hull
        units[2][1].partTypes[1]= 2;  units[2][1].partLinks[1]= -1; units[2][1].partNames[1]= "Merchant_Timone";  units[2][1].partX[1]= 0.0f      ; units[2][1].partY[1]= -0.03347732f ; units[2][1].partZ[1]= -0.0f  ; //rudder
        // This merchant has only three parts, with a single screw on the centre line at x 0, typed
        // 3.
        units[2][1].partTypes[2]= 3;  units[2][1].partLinks[2]= -1; units[2][1].partNames[2]= "Merchant_Elica"; units[2][1].partX[2]= 0.0f               ; units[2][1].partY[2]= -0.032538153f  ; units[2][1].partZ[2]= -0.00092647946f ; //screw
units[2][1].rampStart=         5;
units[2][1].rampEnd=           1.5f;
units[2][1].bearingCorrection= 4;
units[2][1].attackPersistence= 0;
//ramp values, start and end for each level
units[2][1].ramp4StartLevel2=    5;
units[2][1].ramp5StartLevel2=    2;
units[2][1].ramp1StartLevel2=    8;
units[2][1].ramp2StartLevel2=    7;
units[2][1].ramp3StartLevel2=    6;
units[2][1].ramp6StartLevel2=    5;
units[2][1].ramp7StartLevel2=    4;
units[2][1].ramp4StartLevel1=    3;
units[2][1].ramp5StartLevel1=    1.5f;
units[2][1].ramp1StartLevel1=    7;
units[2][1].ramp2StartLevel1=    6;
units[2][1].ramp3StartLevel1=    4;
units[2][1].ramp6StartLevel1=    3;
units[2][1].ramp7StartLevel1=    2;
units[2][1].ramp4StartLevel0=    1.5f;
units[2][1].ramp5StartLevel0=    0.75f;
units[2][1].ramp1StartLevel0=    4;
units[2][1].ramp2StartLevel0=    3;
units[2][1].ramp3StartLevel0=    2;
units[2][1].ramp6StartLevel0=    1;
units[2][1].ramp7StartLevel0=    0.75f;
units[2][1].ramp4EndLevel2=      1.5f;
units[2][1].ramp5EndLevel2=      0.75f;
units[2][1].ramp1EndLevel2=      6;
units[2][1].ramp2EndLevel2=      4;
units[2][1].ramp3EndLevel2=      3;
units[2][1].ramp6EndLevel2=      2;
units[2][1].ramp7EndLevel2=      1;
units[2][1].ramp4EndLevel1=      1;
units[2][1].ramp5EndLevel1=      0.75f;
units[2][1].ramp1EndLevel1=      3;
units[2][1].ramp2EndLevel1=      2;
units[2][1].ramp3EndLevel1=      1;
units[2][1].ramp6EndLevel1=      0.75f;
units[2][1].ramp7EndLevel1=      0.5f;
units[2][1].ramp4EndLevel0=      0.4f;
units[2][1].ramp5EndLevel0=      0.2f;
units[2][1].ramp1EndLevel0=      1.5f;
units[2][1].ramp2EndLevel0=      1;
units[2][1].ramp3EndLevel0=      0.75f;
units[2][1].ramp6EndLevel0=      0.4f;
units[2][1].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,1);			 

units[2][2]= new UnitInfo(); //Big merchant class
units[2][2].length=        0.09665227f;
units[2][2].width=         0.011879049f;
units[2][2].turnFactor=    4f;
units[2][2].sizeClass=     1;
units[2][2].imageAllied=   "unit_s5_BigMerchant_allied.png";
units[2][2].imageEnemy=    "unit_s5_BigMerchant_enemy.png";
units[2][2].imageNeutral=  "unit_s5_BigMerchant_neutral.png";
units[2][2].category=      "big merchant ship";
units[2][2].name=          "Big Merchant";
units[2][2].tonnage=       22850;
units[2][2].tonnageLabel=  "22850";
units[2][2].maxSpeed=      21;
units[2][2].steeringSpeed= 100;
units[2][2].detectionRange=300;
//big merchant ship parts
units[2][2].partCount=     4; //Number of parts for selected unit
units[2][2].partTypes= new int   [units[2][2].partCount]; units[2][2].partLinks=new int   [units[2][2].partCount]; 
units[2][2].partNames= new String[units[2][2].partCount]; units[2][2].partIds=new int   [units[2][2].partCount];
units[2][2].partX= new float [units[2][2].partCount]; units[2][2].partY=new float [units[2][2].partCount];
units[2][2].partZ= new float [units[2][2].partCount];
        units[2][2].partTypes[0]= 0;  units[2][2].partLinks[0]= -1; units[2][2].partNames[0]= "Big_Merchant"; //hull
        units[2][2].partTypes[1]= 2;  units[2][2].partLinks[1]= -1; units[2][2].partNames[1]= "Big_Merchant_Timone";  units[2][2].partX[1]= 0.0f                ; units[2][2].partY[1]= -0.044006478f  ; units[2][2].partZ[1]= -0.0029697623f ; //rudder
        units[2][2].partTypes[2]= 4;  units[2][2].partLinks[2]= -1; units[2][2].partNames[2]= "Big_Merchant_Elica_sx";  units[2][2].partX[2]= -0.002699784f  ; units[2][2].partY[2]= -0.04211663f  ; units[2][2].partZ[2]= -0.0035097192f ; //left screw
        units[2][2].partTypes[3]= 3;  units[2][2].partLinks[3]= -1; units[2][2].partNames[3]= "Big_Merchant_Elica_dx";  units[2][2].partX[3]= 0.002699784f  ; units[2][2].partY[3]= -0.04211663f  ; units[2][2].partZ[3]= -0.0035097192f ; //right screw
units[2][2].rampStart=         6;
units[2][2].rampEnd=           1.75f;
units[2][2].bearingCorrection= 5;
units[2][2].attackPersistence= 1;

//ramp values, start and end for each level
units[2][2].ramp4StartLevel2=    6;
units[2][2].ramp5StartLevel2=    3;
units[2][2].ramp1StartLevel2=    9;
units[2][2].ramp2StartLevel2=    8;
units[2][2].ramp3StartLevel2=    7;
units[2][2].ramp6StartLevel2=    6;
units[2][2].ramp7StartLevel2=    5;
units[2][2].ramp4StartLevel1=    4;
units[2][2].ramp5StartLevel1=    2;
units[2][2].ramp1StartLevel1=    8;
units[2][2].ramp2StartLevel1=    7;
units[2][2].ramp3StartLevel1=    5;
units[2][2].ramp6StartLevel1=    4;
units[2][2].ramp7StartLevel1=    3;
units[2][2].ramp4StartLevel0=    2;
units[2][2].ramp5StartLevel0=    1;
units[2][2].ramp1StartLevel0=    5;
units[2][2].ramp2StartLevel0=    4;
units[2][2].ramp3StartLevel0=    3;
units[2][2].ramp6StartLevel0=    2;
units[2][2].ramp7StartLevel0=    1;
units[2][2].ramp4EndLevel2=      2;
units[2][2].ramp5EndLevel2=      1;
units[2][2].ramp1EndLevel2=      7;
units[2][2].ramp2EndLevel2=      5;
units[2][2].ramp3EndLevel2=      4;
units[2][2].ramp6EndLevel2=      3;
units[2][2].ramp7EndLevel2=      2;
units[2][2].ramp4EndLevel1=      1.5f;
units[2][2].ramp5EndLevel1=      0.75f;
units[2][2].ramp1EndLevel1=      4;
units[2][2].ramp2EndLevel1=      3;
units[2][2].ramp3EndLevel1=      1.5f;
units[2][2].ramp6EndLevel1=      1;
units[2][2].ramp7EndLevel1=      0.75f;
units[2][2].ramp4EndLevel0=      0.5f;
units[2][2].ramp5EndLevel0=      0.25f;
units[2][2].ramp1EndLevel0=      2;
units[2][2].ramp2EndLevel0=      1.5f;
units[2][2].ramp3EndLevel0=      1;
units[2][2].ramp6EndLevel0=      0.5f;
units[2][2].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,2);			 

units[2][3]= new UnitInfo(); //Oiler class
units[2][3].length=        0.082073435f;
units[2][3].width=         0.010799136f;
units[2][3].turnFactor=    4f; 
units[2][3].sizeClass=     1;
units[2][3].imageAllied=   "unit_s5_Oiler_allied.png";
units[2][3].imageEnemy=    "unit_s5_Oiler_enemy.png";
units[2][3].imageNeutral=  "unit_s5_Oiler_neutral.png";
units[2][3].category=      "big merchant ship";
units[2][3].name=          "Oiler";
units[2][3].tonnage=       10160;
units[2][3].tonnageLabel=  "10160";
units[2][3].maxSpeed=      20;
units[2][3].steeringSpeed= 100;
units[2][3].detectionRange=300;
//oiler ship parts
units[2][3].partCount=     4; //Number of parts for selected unit
units[2][3].partTypes= new int   [units[2][3].partCount]; units[2][3].partLinks=new int   [units[2][3].partCount]; 
units[2][3].partNames= new String[units[2][3].partCount]; units[2][3].partIds=new int   [units[2][3].partCount];
units[2][3].partX= new float [units[2][3].partCount]; units[2][3].partY=new float [units[2][3].partCount];
units[2][3].partZ= new float [units[2][3].partCount];
        units[2][3].partTypes[0]= 0;  units[2][3].partLinks[0]= -1; units[2][3].partNames[0]= "Oiler"; //hull
        units[2][3].partTypes[1]= 2;  units[2][3].partLinks[1]= -1; units[2][3].partNames[1]= "Oiler_Timone";   units[2][3].partX[1]= 0.0f                     ; units[2][3].partY[1]= -0.037392013f ; units[2][3].partZ[1]= -0.0032397409f ; //rudder
        units[2][3].partTypes[2]= 4;  units[2][3].partLinks[2]= -1; units[2][3].partNames[2]= "Oiler_Elica_sx"; units[2][3].partX[2]= -0.002699784f  ; units[2][3].partY[2]= -0.035637148f ; units[2][3].partZ[2]= -0.0035097192f ; //left screw
        units[2][3].partTypes[3]= 3;  units[2][3].partLinks[3]= -1; units[2][3].partNames[3]= "Oiler_Elica_dx"; units[2][3].partX[3]= 0.002699784f   ; units[2][3].partY[3]= -0.035637148f ; units[2][3].partZ[3]= -0.0035097192f ; //right screw
units[2][3].rampStart=         6;
units[2][3].rampEnd=           1.75f;
units[2][3].bearingCorrection= 5;
units[2][3].attackPersistence= 1;

//ramp values, start and end for each level
units[2][3].ramp4StartLevel2=    6;
units[2][3].ramp5StartLevel2=    3;
units[2][3].ramp1StartLevel2=    9;
units[2][3].ramp2StartLevel2=    8;
units[2][3].ramp3StartLevel2=    7;
units[2][3].ramp6StartLevel2=    6;
units[2][3].ramp7StartLevel2=    5;
units[2][3].ramp4StartLevel1=    4;
units[2][3].ramp5StartLevel1=    2;
units[2][3].ramp1StartLevel1=    8;
units[2][3].ramp2StartLevel1=    7;
units[2][3].ramp3StartLevel1=    5;
units[2][3].ramp6StartLevel1=    4;
units[2][3].ramp7StartLevel1=    3;
units[2][3].ramp4StartLevel0=    2;
units[2][3].ramp5StartLevel0=    1;
units[2][3].ramp1StartLevel0=    5;
units[2][3].ramp2StartLevel0=    4;
units[2][3].ramp3StartLevel0=    3;
units[2][3].ramp6StartLevel0=    2;
units[2][3].ramp7StartLevel0=    1;
units[2][3].ramp4EndLevel2=      2;
units[2][3].ramp5EndLevel2=      1;
units[2][3].ramp1EndLevel2=      7;
units[2][3].ramp2EndLevel2=      5;
units[2][3].ramp3EndLevel2=      4;
units[2][3].ramp6EndLevel2=      3;
units[2][3].ramp7EndLevel2=      2;
units[2][3].ramp4EndLevel1=      1.5f;
units[2][3].ramp5EndLevel1=      0.75f;
units[2][3].ramp1EndLevel1=      4;
units[2][3].ramp2EndLevel1=      3;
units[2][3].ramp3EndLevel1=      1.5f;
units[2][3].ramp6EndLevel1=      1;
units[2][3].ramp7EndLevel1=      0.75f;
units[2][3].ramp4EndLevel0=      0.5f;
units[2][3].ramp5EndLevel0=      0.25f;
units[2][3].ramp1EndLevel0=      2;
units[2][3].ramp2EndLevel0=      1.5f;
units[2][3].ramp3EndLevel0=      1;
units[2][3].ramp6EndLevel0=      0.5f;
units[2][3].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,3);			 

units[2][4]= new UnitInfo(); //Liner class
units[2][4].length=        0.14848812f;
units[2][4].width=         0.015658747f;
units[2][4].turnFactor=    4f; 
units[2][4].sizeClass=     1;
units[2][4].imageAllied=   "unit_s5_Liner_allied.png";
units[2][4].imageEnemy=    "unit_s5_Liner_enemy.png";
units[2][4].imageNeutral=  "unit_s5_Liner_neutral.png";
units[2][4].category=      "big merchant ship";
units[2][4].name=          "Ocean Liner";
units[2][4].tonnage=       48158;
units[2][4].tonnageLabel=  "48158";
units[2][4].maxSpeed=      22;
units[2][4].steeringSpeed= 100;
units[2][4].detectionRange=300;
//liner ship parts
units[2][4].partCount=     5;    //Number of ship parts
units[2][4].partTypes= new int   [units[2][4].partCount]; units[2][4].partLinks=new int   [units[2][4].partCount]; 
units[2][4].partNames= new String[units[2][4].partCount]; units[2][4].partIds=new int   [units[2][4].partCount];
units[2][4].partX= new float [units[2][4].partCount]; units[2][4].partY=new float [units[2][4].partCount];
units[2][4].partZ= new float [units[2][4].partCount];
        units[2][4].partTypes[0]= 0;  units[2][4].partLinks[0]= -1; units[2][4].partNames[0]= "Liner"; //hull
        units[2][4].partTypes[1]= 2;  units[2][4].partLinks[1]= -1; units[2][4].partNames[1]= "Liner_Timone";   units[2][4].partX[1]= 0.0f                     ; units[2][4].partY[1]= -0.06911447f ; units[2][4].partZ[1]=  0.0f ; //rudder
        units[2][4].partTypes[2]= 4;  units[2][4].partLinks[2]= -1; units[2][4].partNames[2]= "Liner_Elica_sx"; units[2][4].partX[2]= -0.004049676f  ; units[2][4].partY[2]= -0.06344493f ; units[2][4].partZ[2]= -0.0035097192f ; //left screw
        units[2][4].partTypes[3]= 3;  units[2][4].partLinks[3]= -1; units[2][4].partNames[3]= "Liner_Elica_dx"; units[2][4].partX[3]= 0.004049676f   ; units[2][4].partY[3]= -0.06344493f ; units[2][4].partZ[3]= -0.0035097192f ; //right screw
        // The liner's centre screw, at x 0, uses type 3 like the right screws.
        units[2][4].partTypes[4]= 3;  units[2][4].partLinks[4]= -1; units[2][4].partNames[4]= "Liner_Elica_c"; units[2][4].partX[4]= 0.0f                      ; units[2][4].partY[4]= -0.06776458f ; units[2][4].partZ[4]= -0.0035097192f ; //center screw
units[2][4].rampStart=         5;
units[2][4].rampEnd=           1;
units[2][4].attackPersistence= 2;
//ramp values, start and end for each level
units[2][4].ramp4StartLevel2=    6;
units[2][4].ramp5StartLevel2=    3;
units[2][4].ramp1StartLevel2=    9;
units[2][4].ramp2StartLevel2=    8;
units[2][4].ramp3StartLevel2=    7;
units[2][4].ramp6StartLevel2=    6;
units[2][4].ramp7StartLevel2=    5;
units[2][4].ramp4StartLevel1=    4;
units[2][4].ramp5StartLevel1=    2;
units[2][4].ramp1StartLevel1=    8;
units[2][4].ramp2StartLevel1=    7;
units[2][4].ramp3StartLevel1=    5;
units[2][4].ramp6StartLevel1=    4;
units[2][4].ramp7StartLevel1=    3;
units[2][4].ramp4StartLevel0=    2;
units[2][4].ramp5StartLevel0=    1;
units[2][4].ramp1StartLevel0=    5;
units[2][4].ramp2StartLevel0=    4;
units[2][4].ramp3StartLevel0=    3;
units[2][4].ramp6StartLevel0=    2;
units[2][4].ramp7StartLevel0=    1;
units[2][4].ramp4EndLevel2=      2;
units[2][4].ramp5EndLevel2=      1;
units[2][4].ramp1EndLevel2=      7;
units[2][4].ramp2EndLevel2=      5;
units[2][4].ramp3EndLevel2=      4;
units[2][4].ramp6EndLevel2=      3;
units[2][4].ramp7EndLevel2=      2;
units[2][4].ramp4EndLevel1=      1.5f;
units[2][4].ramp5EndLevel1=      0.75f;
units[2][4].ramp1EndLevel1=      4;
units[2][4].ramp2EndLevel1=      3;
units[2][4].ramp3EndLevel1=      1.5f;
units[2][4].ramp6EndLevel1=      1;
units[2][4].ramp7EndLevel1=      0.75f;
units[2][4].ramp4EndLevel0=      0.5f;
units[2][4].ramp5EndLevel0=      0.25f;
units[2][4].ramp1EndLevel0=      2;
units[2][4].ramp2EndLevel0=      1.5f;
units[2][4].ramp3EndLevel0=      1;
units[2][4].ramp6EndLevel0=      0.5f;
units[2][4].ramp7EndLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,4);
       
//******************** aircrafts **********************************************************************
units[3][0]= new UnitInfo(); //fighter airplane
// Both aircraft are wider than they are long, so the edge samplePoints would compute is negative.
// Neither aircraft calls samplePoints, so their sampleOffsets lists stay empty. They also set no
// turnFactor, which leaves their turnRate at Infinity after computeDerived.
units[3][0].length=        0.005399568f;
units[3][0].width=         0.0059395246f;
units[3][0].imageAllied=   "unit_s5_Air_Seafire_allied.png";
units[3][0].imageEnemy=    "unit_s5_Air_Seafire_enemy.png";
units[3][0].category=      "fighter airplane";
units[3][0].name=          "Fighter Airplane";
units[3][0].tonnage=       3;
units[3][0].tonnageLabel=  "3";
units[3][0].maxSpeed=      300;
units[3][0].steeringSpeed= 10;
units[3][0].detectionRange=100;
units[3][0].rampStart=     15;
units[3][0].rampEnd=       2.5f;
units[3][0].hearingRange=  20;
units[3][0].bearingPrecision=0.5f;
// base aircraft parts
units[3][0].partCount=     2; //Number of parts for selected unit
units[3][0].partTypes= new int   [units[3][0].partCount]; units[3][0].partLinks=new int   [units[3][0].partCount]; 
units[3][0].partNames= new String[units[3][0].partCount]; units[3][0].partIds=new int   [units[3][0].partCount];
units[3][0].partX= new float [units[3][0].partCount]; units[3][0].partY=new float [units[3][0].partCount];
units[3][0].partZ= new float [units[3][0].partCount];
        units[3][0].partTypes[0]= 0;      units[3][0].partLinks[0]= -1; units[3][0].partNames[0]= "Air_Fighter"; //body
        // The propeller has a positive y, while every ship and U-boat rudder and screw has a
        // negative y.
        units[3][0].partTypes[1]= 3;      units[3][0].partLinks[1]= -1; units[3][0].partNames[1]= "Air_Fighter_Elica"; units[3][0].partX[1]= 0.f                          ; units[3][0].partY[1]= 0.0024298057f ; units[3][0].partZ[1]=  0.0f ; //propeller
units[3][0].attackPersistence= 0;
//ramp values, start and end for each level
units[3][0].ramp4StartLevel2=    8;
units[3][0].ramp5StartLevel2=    4;
units[3][0].ramp1StartLevel2=    11;
units[3][0].ramp2StartLevel2=    10;
units[3][0].ramp3StartLevel2=    9;
units[3][0].ramp6StartLevel2=    8;
units[3][0].ramp7StartLevel2=    7;
units[3][0].ramp4StartLevel1=    6;
units[3][0].ramp5StartLevel1=    3;
units[3][0].ramp1StartLevel1=    10;
units[3][0].ramp2StartLevel1=    9;
units[3][0].ramp3StartLevel1=    7;
units[3][0].ramp6StartLevel1=    6;
units[3][0].ramp7StartLevel1=    5;
units[3][0].ramp4StartLevel0=    4;
units[3][0].ramp5StartLevel0=    2;
units[3][0].ramp1StartLevel0=    7;
units[3][0].ramp2StartLevel0=    6;
units[3][0].ramp3StartLevel0=    5;
units[3][0].ramp6StartLevel0=    4;
units[3][0].ramp7StartLevel0=    3;
units[3][0].ramp4EndLevel2=      5;
units[3][0].ramp5EndLevel2=      2;
units[3][0].ramp1EndLevel2=      9;
units[3][0].ramp2EndLevel2=      7;
units[3][0].ramp3EndLevel2=      6;
units[3][0].ramp6EndLevel2=      5;
units[3][0].ramp7EndLevel2=      4;
units[3][0].ramp4EndLevel1=      3;
units[3][0].ramp5EndLevel1=      1;
units[3][0].ramp1EndLevel1=      6;
units[3][0].ramp2EndLevel1=      5;
units[3][0].ramp3EndLevel1=      4;
units[3][0].ramp6EndLevel1=      3;
units[3][0].ramp7EndLevel1=      2;
units[3][0].ramp4EndLevel0=      1;
units[3][0].ramp5EndLevel0=      0.75f;
units[3][0].ramp1EndLevel0=      4;
units[3][0].ramp2EndLevel0=      3;
units[3][0].ramp3EndLevel0=      2;
units[3][0].ramp6EndLevel0=      1;
units[3][0].ramp7EndLevel0=      0.5f;

units[3][1]= new UnitInfo();////////////////// BIGGER AIRPLANE (SEA PATROL) ////////////////////////
units[3][1].length=        0.011339093f;
units[3][1].width=         0.016198704f;
units[3][1].imageAllied=   "unit_s5_Air_Halifax_allied.png";
units[3][1].imageEnemy=    "unit_s5_Air_Halifax_enemy.png";
units[3][1].category=      "big sea patrol airplane";
units[3][1].name=          "Sea patrol Airplane";
units[3][1].tonnage=       25;
// Here the label and the integer tonnage disagree (25 against "24.950"), because the two are
// stored independently.
units[3][1].tonnageLabel=  "24.950";
units[3][1].maxSpeed=      150;
units[3][1].steeringSpeed= 10;
units[3][1].detectionRange=100;
units[3][1].rampStart=     15;
units[3][1].rampEnd=       2.5f;
units[3][1].bearingPrecision=0.5f;
units[3][1].hearingRange=  20;
units[3][1].sizeClass=     1;
// patrol airplane parts
units[3][1].partCount=     5; //Number of parts for selected unit
units[3][1].partTypes= new int   [units[3][1].partCount]; units[3][1].partLinks=new int   [units[3][1].partCount]; 
units[3][1].partNames= new String[units[3][1].partCount]; units[3][1].partIds=new int   [units[3][1].partCount];
units[3][1].partX= new float [units[3][1].partCount]; units[3][1].partY=new float [units[3][1].partCount];
units[3][1].partZ= new float [units[3][1].partCount];
        units[3][1].partTypes[0]= 0;  units[3][1].partLinks[0]= -1; units[3][1].partNames[0]= "Air_Patrol"; //body
        // All four propellers share one name and type, mirrored in pairs on x.
        units[3][1].partTypes[1]= 3;  units[3][1].partLinks[1]= -1; units[3][1].partNames[1]= "Air_Patrol_Elica";       units[3][1].partX[1]= 0.003887689f  ; units[3][1].partY[1]= 0.0027807776f; units[3][1].partZ[1]= 0.0003239741f  ; //outer right propeller
        units[3][1].partTypes[2]= 3;  units[3][1].partLinks[2]= -1; units[3][1].partNames[2]= "Air_Patrol_Elica";       units[3][1].partX[2]= 0.0018898488f ; units[3][1].partY[2]= 0.003212743f ; units[3][1].partZ[2]= 0.00016198705f ; //inner right propeller
        units[3][1].partTypes[3]= 3;  units[3][1].partLinks[3]= -1; units[3][1].partNames[3]= "Air_Patrol_Elica";       units[3][1].partX[3]= -0.0018898488f; units[3][1].partY[3]= 0.003212743f ; units[3][1].partZ[3]= 0.00016198705f ; //inner left propeller
        units[3][1].partTypes[4]= 3;  units[3][1].partLinks[4]= -1; units[3][1].partNames[4]= "Air_Patrol_Elica";       units[3][1].partX[4]= -0.003887689f ; units[3][1].partY[4]= 0.0027807776f; units[3][1].partZ[4]= 0.0003239741f ; //outer left propeller
units[3][1].attackPersistence= 2;
//ramp values, start and end for each level
units[3][1].ramp4StartLevel2=    9;
units[3][1].ramp5StartLevel2=    5;
units[3][1].ramp1StartLevel2=    12;
units[3][1].ramp2StartLevel2=    11;
units[3][1].ramp3StartLevel2=    10;
units[3][1].ramp6StartLevel2=    9;
units[3][1].ramp7StartLevel2=    8;
units[3][1].ramp4StartLevel1=    7;
units[3][1].ramp5StartLevel1=    4;
units[3][1].ramp1StartLevel1=    11;
units[3][1].ramp2StartLevel1=    10;
units[3][1].ramp3StartLevel1=    8;
units[3][1].ramp6StartLevel1=    7;
units[3][1].ramp7StartLevel1=    6;
units[3][1].ramp4StartLevel0=    5;
units[3][1].ramp5StartLevel0=    3;
units[3][1].ramp1StartLevel0=    8;
units[3][1].ramp2StartLevel0=    7;
units[3][1].ramp3StartLevel0=    6;
units[3][1].ramp6StartLevel0=    5;
units[3][1].ramp7StartLevel0=    4;
units[3][1].ramp4EndLevel2=      6;
units[3][1].ramp5EndLevel2=      3;
units[3][1].ramp1EndLevel2=      10;
units[3][1].ramp2EndLevel2=      8;
units[3][1].ramp3EndLevel2=      7;
units[3][1].ramp6EndLevel2=      6;
units[3][1].ramp7EndLevel2=      5;
units[3][1].ramp4EndLevel1=      4;
units[3][1].ramp5EndLevel1=      2;
units[3][1].ramp1EndLevel1=      7;
units[3][1].ramp2EndLevel1=      6;
units[3][1].ramp3EndLevel1=      5;
units[3][1].ramp6EndLevel1=      4;
units[3][1].ramp7EndLevel1=      3;
units[3][1].ramp4EndLevel0=      2;
units[3][1].ramp5EndLevel0=      1;
units[3][1].ramp1EndLevel0=      5;
units[3][1].ramp2EndLevel0=      4;
units[3][1].ramp3EndLevel0=      3;
units[3][1].ramp6EndLevel0=      2;
units[3][1].ramp7EndLevel0=      1;

//******************** torpedoes **********************************************************************
units[4][0]= new UnitInfo();
// Rows 4 and 5 lie outside interpolate's loop, so the torpedo and depth charge set no ramp values
// at all.
units[4][0].length=        0.0038660907f;
units[4][0].width=         0.00028779698f;
units[4][0].name=          "Torpedo G7e/T2";
// The integer field cannot hold 1.6, so only the label carries that figure.
units[4][0].tonnage=       0;
units[4][0].tonnageLabel=  "1.6";
units[4][0].maxSpeed=      30;
units[4][0].cruiseSpeed=   30;
units[4][0].steeringSpeed= 50;
units[4][0].detectionRange=50;
// torpedo part
units[4][0].partCount=     1; //single part
units[4][0].partTypes= new int   [units[4][0].partCount]; units[4][0].partLinks=new int   [units[4][0].partCount]; 
units[4][0].partNames= new String[units[4][0].partCount]; units[4][0].partIds=new int   [units[4][0].partCount];
units[4][0].partX= new float [units[4][0].partCount]; units[4][0].partY=new float [units[4][0].partCount];
units[4][0].partZ= new float [units[4][0].partCount];
        units[4][0].partTypes[0]= 0;  units[4][0].partLinks[0]= -1; units[4][0].partNames[0]= "Torpedo"; //body
//initialize points sampling table
samplePoints(4,0);

//******************** depth charges **********************************************************************
units[5][0]= new UnitInfo();
// The depth charge is exactly as wide as it is long, so samplePoints gets an edge of 0 and stores
// only the centre plus a zero and a negative zero. computeDerived then ignores these dimensions
// for the bounds and uses its fixed depth charge size.
units[5][0].length=        0.0005399568f;
units[5][0].width=         0.0005399568f;
units[5][0].name=          "Deep Charge Mark VII";
units[5][0].tonnage=       0;
units[5][0].tonnageLabel=  "0.1";
units[5][0].steeringSpeed= 200;
units[5][0].detectionRange=200;
// Single part: every part array has length 1 and only index 0 is written.
units[5][0].partCount=     1;    //single part
units[5][0].partTypes= new int   [units[5][0].partCount]; units[5][0].partLinks=new int   [units[5][0].partCount]; 
units[5][0].partNames= new String[units[5][0].partCount]; units[5][0].partIds=new int   [units[5][0].partCount];
units[5][0].partX= new float [units[5][0].partCount]; units[5][0].partY=new float [units[5][0].partCount];
units[5][0].partZ= new float [units[5][0].partCount];
        units[5][0].partTypes[0]= 0;  units[5][0].partLinks[0]= -1; units[5][0].partNames[0]= "DepthCharge"; //body
//initialize points sampling table
samplePoints(5,0);
//compute derived values for all units
computeDerived();
  }    //End assignement method
  
/*
* Fills the unit's list of sample offsets along its length: zero, then symmetric
* steps of a quarter of the width up to the half length minus half the width,
* then both ends.
*/
public static void samplePoints(int q, int k) 
{
	// q and k must name a filled slot, or the first field access throws NullPointerException. The
	// width must be positive. With width 0 the step is 0, i never grows past 0, and the loop keeps
	// adding entries without end. When the width is at or above the length, the edge is 0 or
	// negative, the loop body never runs, and the list holds only the centre and the two end
	// values.
	float i;
	// Half the width, used both to pull the edge in and, halved again, as the step.
	float bounding_limit =(units[q][k].width/2);
	// The edge is half the length minus half the width, the farthest sample from the centre. For
	// the VII-C: 0.0362311/2 - 0.0033477321/2 ≈ 0.0181156 - 0.0016739 = 0.0164417.
	Float  bounding_edge =(units[q][k].length/2)-bounding_limit;
	
	// Cleared first so a repeated call does not append a second set of offsets to the same list.
	units[q][k].sampleOffsets.clear(); //clear  previous points
		
	units[q][k].sampleOffsets.add(0.0f); //center
	// The step is a quarter of the width. For the VII-C: 0.0033477321/4 ≈ 0.00083693.
	float steps =bounding_limit/2;
	
	// Offsets run step, 2*step, and so on while below the edge, added in +/- pairs. For the VII-C,
	// 0.0164417/0.00083693 ≈ 19.6, giving 19 pairs; with the centre and the two ends that is 41
	// entries. i is summed in float, so when the edge lies close to a multiple of the step,
	// rounding can add or drop the last pair.
	for (i=0+steps; i < bounding_edge; i=i+steps) 
	{
	   units[q][k].sampleOffsets.add(i);
       units[q][k].sampleOffsets.add(-i);
	}
	
	// Both ends are always appended after the loop, even when the last loop value lies right next
	// to them. With an edge of 0 these are two more zero entries.
	units[q][k].sampleOffsets.add(bounding_edge);
    units[q][k].sampleOffsets.add(-bounding_edge);
}

/*
* Computes the derived bounds, scaled length, turn rate and hull points of every unit
*/
public static void computeDerived() 
{
    // Walks every filled slot and derives bounds, scaledLength and turnRate from the current
    // length, width and turnFactor, and maxHull from the tonnage. After any of those change, it
    // must run again for the derived values to follow.
    for (int q=0;q<6;q++)
     for (int k=0;k<6;k++)
      {
        if (units[q][k]==null) continue;

        // Depth charges (row 5) get fixed bounds of 0.025 each way instead of values from their
        // size. Their half length of 0.0002699784 would give a bound about 93 times smaller.
        if (q==5)
         { //fixed bounds for depth charges
           units[q][k].boundHalfLength=0.050f / 2;
           units[q][k].boundHalfWidth=0.050f / 2;
         }
        else
         {
           // For the VII-C: boundHalfLength ≈ 0.0181156 and boundHalfWidth ≈ 0.0016739.
           units[q][k].boundHalfLength=units[q][k].length / 2;
           units[q][k].boundHalfWidth=units[q][k].width / 2;
         }
        
       // The product is cut to an int before it is stored in the float field, so the fraction is
       // dropped. For the VII-C, 0.0362311 * 3704 ≈ 134.2 gives 134. A product that lands a hair
       // under a whole number in float arithmetic drops to the lower integer.
       units[q][k].scaledLength=(int)(units[q][k].length * 3704);
       
       // turnRate is 1 / (length * 2*PI * turnFactor * 10). For the VII-C: 0.0362311 * 6.2831855 *
       // 3.75 * 10 ≈ 8.537, so turnRate ≈ 0.1171. A longer hull or a larger turnFactor gives a
       // smaller rate. With turnFactor 0 (both aircraft, the torpedo and the depth charge), the
       // float division by zero yields positive Infinity rather than an exception.
       units[q][k].turnRate=(1 / ((units[q][k].length * 6.2831855f * units[q][k].turnFactor) * 10));

       // maxHull grows with the square root of the tonnage. A torpedo hit takes 150 to 249 hull
       // points (BoatPhysics.applyHitDamage), so a U-boat or an escort seldom survives one, a light
       // merchant survives about half of them, and the biggest ships need three. For the VII-C,
       // 100 + 2 * sqrt(1070) ≈ 165.4; the battleship gets about 483. The torpedo and the depth
       // charge (tonnage 0) get 100, which keeps hullPercent finite for them.
       units[q][k].maxHull=100 + 2 * (float) Math.sqrt(units[q][k].tonnage);
      }  //units loop
	}

////////////////////GLOBAL TABLE DATA STRUCTURE ///////////////////////////////////////////////////   
public static final class UnitInfo 
{
    // Identity and metadata strings
    public String category = "";   // Unit category
    /**
     * One unit template. Every field starts at 0, an empty string or null, and initUnits sets only
     * the fields a unit needs, so an unset value reads as that default.
     */
    public String name = "";       // Unit name
    public float length = 0f;
    public float width = 0f;
    /**
     * Set only for U-boats and ships. A value of 0 makes turnRate infinite in computeDerived.
     */
    public float turnFactor = 0f;
    public float turnRate = 0f;    // Derived: 1/(length * 2*PI * turnFactor * 10)
    /**
     * The table uses only 0 and 1.
     */
    public int   sizeClass = 0;
    public int   tonnage = 0;
    public float maxHull = 0f;     // Derived: hull points, 100 + 2 * sqrt(tonnage)
    /**
     * Not derived from tonnage, and the two can differ, as for the patrol airplane and the
     * torpedo.
     */
    public String tonnageLabel = ""; // Tonnage as displayed text
    /**
     * Always a whole number, since computeDerived truncates the product to int before storing it.
     */
    public float scaledLength = 0f;  // Derived: length * 3704
    public int   maxSpeed = 0;
    public int   cruiseSpeed = 0;

    /**
     * Only the VII-C sets pitch limits, and both are negative.
     */
    public int   maxPitch = 0;
    public int   cruisePitch = 0;
    public int   steeringSpeed = 0;
    public int   detectionRange = 0;

    // Derived bounds
    public float boundHalfLength = 0;
    public float boundHalfWidth = 0;

    // Single ramp value, used when per level ramps are disabled
    public float rampStart = 0f;
    public float rampEnd = 0f;
    /**
     * interpolate writes this only when per level ramps are disabled.
     */
    public float ramp = 0f;         // Current value
    public float verticalSpeed = 0f;
    public float evasiveCenter = 0f;
    public float alarmSpeed = 0f;
    public float evasiveFakeCenter = 0f;
    public float hearingRange = 0f;
    public float bearingCorrection = 0f;
    public float bearingPrecision = 0f;

    /**
     * The table uses 0, 1 and 2.
     */
    public int   attackPersistence = 0;

    // Current values of the per level ramps (8..14 used by U-boats only)
    public float ramp1 = 0f;
    public float ramp2 = 0f;
    public float ramp3 = 0f;
    public float ramp4 = 0f;
    public float ramp5 = 0f;
    public float ramp6 = 0f;
    public float ramp7 = 0f;
    public float ramp8 = 0f;
    public float ramp9 = 0f;
    public float ramp10 = 0f;
    public float ramp11 = 0f;
    public float ramp12 = 0f;
    public float ramp13 = 0f;
    public float ramp14 = 0f;

    // Start and end values of each ramp for levels 0, 1 and 2
    public float ramp1StartLevel2 = 0f;
    public float ramp1EndLevel2 = 0f;
    public float ramp1StartLevel1 = 0f;
    public float ramp1EndLevel1 = 0f;
    public float ramp1StartLevel0 = 0f;
    public float ramp1EndLevel0 = 0f;
    public float ramp2StartLevel2 = 0f;
    public float ramp2EndLevel2 = 0f;
    public float ramp2StartLevel1 = 0f;
    public float ramp2EndLevel1 = 0f;
    public float ramp2StartLevel0 = 0f;
    public float ramp2EndLevel0 = 0f;

    public float ramp3StartLevel2 = 0f;
    public float ramp3EndLevel2 = 0f;
    public float ramp3StartLevel1 = 0f;
    public float ramp3EndLevel1 = 0f;
    public float ramp3StartLevel0 = 0f;
    public float ramp3EndLevel0 = 0f;
    public float ramp4StartLevel2 = 0f;
    public float ramp4EndLevel2 = 0f;
    public float ramp4StartLevel1 = 0f;
    public float ramp4EndLevel1 = 0f;
    public float ramp4StartLevel0 = 0f;
    public float ramp4EndLevel0 = 0f;
    public float ramp5StartLevel2 = 0f;
    public float ramp5EndLevel2 = 0f;
    public float ramp5StartLevel1 = 0f;
    public float ramp5EndLevel1 = 0f;
    public float ramp5StartLevel0 = 0f;
    public float ramp5EndLevel0 = 0f;
    public float ramp6StartLevel2 = 0f;
    public float ramp6EndLevel2 = 0f;
    public float ramp6StartLevel1 = 0f;
    public float ramp6EndLevel1 = 0f;
    public float ramp6StartLevel0 = 0f;
    public float ramp6EndLevel0 = 0f;
    public float ramp7StartLevel2 = 0f;
    public float ramp7EndLevel2 = 0f;
    public float ramp7StartLevel1 = 0f;
    public float ramp7EndLevel0 = 0f;
    public float ramp7EndLevel1 = 0f;
    public float ramp7StartLevel0 = 0f;
    public float ramp8StartLevel2 = 0f;
    public float ramp8EndLevel2 = 0f;
    public float ramp8StartLevel1 = 0f;
    public float ramp8EndLevel1 = 0f;
    public float ramp8StartLevel0 = 0f;
    public float ramp8EndLevel0 = 0f;
    public float ramp9StartLevel2 = 0f;
    public float ramp9EndLevel2 = 0f;
    public float ramp9StartLevel1 = 0f;
    public float ramp9EndLevel1 = 0f;
    public float ramp9StartLevel0 = 0f;
    public float ramp9EndLevel0 = 0f;
    public float ramp10StartLevel2 = 0f;
    public float ramp10EndLevel2 = 0f;
    public float ramp10StartLevel1 = 0f;
    public float ramp10EndLevel1 = 0f;
    public float ramp10StartLevel0 = 0f;
    public float ramp10EndLevel0 = 0f;
    public float ramp11StartLevel2 = 0f;
    public float ramp11EndLevel2 = 0f;
    public float ramp11StartLevel1 = 0f;
    public float ramp11EndLevel1 = 0f;
    public float ramp11StartLevel0 = 0f;
    public float ramp11EndLevel0 = 0f;
    public float ramp12StartLevel2 = 0f;
    public float ramp12EndLevel2 = 0f;
    public float ramp12StartLevel1 = 0f;
    public float ramp12EndLevel1 = 0f;
    public float ramp12StartLevel0 = 0f;
    public float ramp12EndLevel0 = 0f;
    public float ramp13StartLevel2 = 0f;
    public float ramp13EndLevel2 = 0f;
    public float ramp13StartLevel1 = 0f;
    public float ramp13EndLevel1 = 0f;
    public float ramp13StartLevel0 = 0f;
    public float ramp13EndLevel0 = 0f;
    public float ramp14StartLevel2 = 0f;
    public float ramp14EndLevel2 = 0f;
    public float ramp14StartLevel1 = 0f;
    public float ramp14EndLevel1 = 0f;
    public float ramp14StartLevel0 = 0f;
    public float ramp14EndLevel0 = 0f;

    // Image file names for unit views
    public String imageAllied = "";
    /**
     * imageAllied is empty for the torpedo and depth charge. imageEnemy is also empty for both
     * U-boats.
     */
    public String imageEnemy = "";
    /**
     * Set only for merchants.
     */
    public String imageNeutral = "";

    // Cached bitmaps (null until loaded)
    public Bitmap bitmapAllied = null;
    public Bitmap bitmapEnemy = null;
    public Bitmap bitmapNeutral = null;

    /**
     * Defaults to 1, but the part arrays stay null until initUnits allocates them from partCount.
     * A freshly built UnitInfo therefore has a count with no arrays behind it.
     */
    public int partCount = 1;      // Number of parts of the unit

    // Per-part data (indexed by unit parts)
    public int[]   partTypes;
    /**
     * Every part in this table has a link of -1.
     */
    public int[]   partLinks;
    public String[] partNames;
    /**
     * initUnits never writes this, so every entry keeps 0.
     */
    public int[]   partIds;
    // Part positions, one x, y and z value per part
    public float[]  partX;
    public float[]  partY;
    public float[]  partZ;

    // Sample offsets along the unit length, filled by samplePoints
    public ArrayList<Float> sampleOffsets = new ArrayList<>();
}
}
