/*
 * Holds one shared static table of unit records and the code that fills it and keeps it current.
 * Rows are kinds, following the section headings (U-boats, war ships, merchants, aircraft,
 * torpedoes, depth charges), and columns are variants within a kind. initUnits clears every slot
 * and writes the fixed values of sixteen units. It calls samplePoints for each unit it builds
 * except the two aircraft, then ends with computeDerived, so bounds, turn rates and hull points
 * are ready when it returns. interpolate is then called with a blend factor. It rewrites only the
 * current range fields of rows 0 to 3, picking direct remap, inverse remap or one of the two snaps
 * from static flags on MainActivity. It records in dayValuesApplied and nightValuesApplied which
 * snapshot it last wrote, and it reads those flags on its next call to decide whether to do any
 * work.
 */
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
	 * Indexed as units[row][column]: the row is the kind of unit and the column the variant within
	 * it. The array object is created once here, and this class only replaces its elements, never
	 * the array. Of the 36 slots, initUnits fills 16: two U-boats, five war ships, five merchants,
	 * two aircraft, one torpedo and one depth charge. It leaves the rest null, which is why every
	 * loop over the table skips null entries. Column 5 is null in every row, and column 0 is the
	 * only one filled in rows 4 and 5.
	 */
	public static UnitInfo[][] units=new UnitInfo[6][6];
	
	/**
	 * Snapshot flags for the hold modes. dayValuesApplied means the stored start (day) values are
	 * in place; nightValuesApplied means the end (night) values are. This class only ever assigns
	 * them as a pair (true/false, false/true or false/false), so here they are never both true.
	 */
	public static boolean dayValuesApplied=false;
    /**
     * Both flags are read only at the start of interpolate, in its two early returns. They are
     * written inside the unit loop, so a value set there takes effect from the next call, not for
     * the rest of the current pass. They are public and static, so a write from outside this class
     * changes whether the next call does any work at all.
     */
    public static boolean nightValuesApplied=false;	
	
	/**
	 * Updates the current ramp values of every U-boat, ship and aircraft for the blend factor
	 * alpha. The mode flags live in MainActivity and are applied per unit in a fixed order: direct
	 * remap, inverse remap, snap to start, snap to end. When several flags are on, each later step
	 * overwrites the earlier one, so snap to end wins. With detailedDetection, the per level
	 * fields visualRangeShipSize2..visualRangeAircraftSize0 are written from the level chosen by
	 * rampLevel, plus the periscopeRange fields for U-boats. Otherwise only the single visualRange
	 * field is written. A rampLevel outside 0..2 matches no case and leaves the per level values
	 * as they were. A pending reset request is cleared at
	 * the end only once MainActivity.rampResetDone is also true; until then every call clears both
	 * snapshot flags again.
	 */
	public static void interpolate(float alpha)
	{
		//****INTERPOLATION OF RAMPED UNIT VALUES********
		if (!MainActivity.rampActive&!MainActivity.rampResetRequested) return;
		else if (MainActivity.rampResetRequested) { dayValuesApplied=false; nightValuesApplied=false; } //a reset clears both snapshot flags
		
        // While holding at start with the start values already applied, the whole pass is skipped,
        // so the snap happens once and is not redone on every call. Changing rampLevel or the
        // stored start values meanwhile has no effect until dayValuesApplied is cleared, either by
        // a reset request or by the end snap.
        if(MainActivity.isDay&dayValuesApplied) return;
        // The same applies to the end hold. If both hold flags are on, the pass that snaps to
        // start is followed in the same unit by the end snap. That leaves nightValuesApplied set,
        // so later calls stop here.
        if(MainActivity.isNight&nightValuesApplied) return;		
        
		// The row loop stops at 3, so rows 4 and 5 (torpedo and depth charge) are never ramped.
		// Their current range fields keep their default 0 for as long as the records exist. The
		// column loop covers all six variants of each of the four rows.
		for (int q=0;q<=3;q++) //U-boats, ships and aircrafts  
         for (int k=0;k<6;k++)  //entities
         {
            // Of the 24 slots in rows 0 to 3, initUnits fills 14. If interpolate runs before
            // initUnits, every slot is still null and no unit changes. Because the snap blocks are
            // reached only for a non-null unit, the snapshot flags then also stay as they were,
            // apart from the clearing done at the top for a reset request.
            if (units[q][k]==null) continue; //skip empty object
					             
            // Direct remap block. Each call passes, in order, the start (Day) value, the end
            // (Night) value, the constant 3600, alpha and then the end value once more. The
            // inverse block passes the start value as that last argument instead. alpha is handed
            // to remap unchanged; no clamping or check of its range happens here. The stored Day
            // and Night fields are only read, here and in every other block, so repeated passes
            // never drift from the values set by initUnits.
            if(MainActivity.isDawn)
             {
              // The else below pairs with this if, not with the switch. With detailedDetection
              // off, it writes only visualRange from visualRangeDay and visualRangeNight, and the
              // per level and periscope fields keep whatever they last held. With
              // detailedDetection on and rampLevel outside 0..2, the switch matches nothing and no
              // range is written for this unit in this block.
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                 // Level 0: each range is recomputed from its own DayLevel0 (start) and
                 // NightLevel0 (end) pair. The three cases differ only in the level suffix. A new
                 // ramp field has to be added to every case here, in the inverse block and in both
                 // snap blocks.
                 case  0: units[q][k].visualRangeShipSize2=StringUtil.remap(units[q][k].visualRangeShipSize2DayLevel0,units[q][k].visualRangeShipSize2NightLevel0,3600,alpha,units[q][k].visualRangeShipSize2NightLevel0);
                          // For the VII-C at level 0 this pair runs from a start of 4 to an end of
                          // 1.5.
                          units[q][k].visualRangeShipSize1=StringUtil.remap(units[q][k].visualRangeShipSize1DayLevel0,units[q][k].visualRangeShipSize1NightLevel0,3600,alpha,units[q][k].visualRangeShipSize1NightLevel0);
                          units[q][k].visualRangeShipSize0=StringUtil.remap(units[q][k].visualRangeShipSize0DayLevel0,units[q][k].visualRangeShipSize0NightLevel0,3600,alpha,units[q][k].visualRangeShipSize0NightLevel0);
                          // visualRangeSubmarine and visualRangeOther have no size suffix, but
                          // they are ramped exactly like the sized fields. For the frigate at
                          // level 0 the submarine pair is 2 (start) and 0.5 (end).
                          units[q][k].visualRangeSubmarine=StringUtil.remap(units[q][k].visualRangeSubmarineDayLevel0,units[q][k].visualRangeSubmarineNightLevel0,3600,alpha,units[q][k].visualRangeSubmarineNightLevel0);
                          units[q][k].visualRangeOther=StringUtil.remap(units[q][k].visualRangeOtherDayLevel0,units[q][k].visualRangeOtherNightLevel0,3600,alpha,units[q][k].visualRangeOtherNightLevel0);
                          units[q][k].visualRangeAircraftSize2=StringUtil.remap(units[q][k].visualRangeAircraftSize2DayLevel0,units[q][k].visualRangeAircraftSize2NightLevel0,3600,alpha,units[q][k].visualRangeAircraftSize2NightLevel0);
                          // Aircraft ranges exist only as Size2 and Size0; UnitInfo has no Size1
                          // aircraft field. Each level therefore writes seven visual fields and,
                          // for U-boats, seven periscope fields. A new size added to UnitInfo
                          // needs a line in all twelve cases of this method.
                          units[q][k].visualRangeAircraftSize0=StringUtil.remap(units[q][k].visualRangeAircraftSize0DayLevel0,units[q][k].visualRangeAircraftSize0NightLevel0,3600,alpha,units[q][k].visualRangeAircraftSize0NightLevel0);
                          // The periscope ranges are written only for U-boats. For rows 1 to 3 they keep
                          // their default 0.
                          if(q==0) {
                                    // Only the two U-boats have periscope start and end values set
                                    // in initUnits, and this q==0 test keeps rows 1 to 3 out of
                                    // the branch. Their current periscope fields are therefore
                                    // never written by any mode.
                                    units[q][k].periscopeRangeShipSize2=StringUtil.remap(units[q][k].periscopeRangeShipSize2DayLevel0,units[q][k].periscopeRangeShipSize2NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize2NightLevel0);
                                    units[q][k].periscopeRangeShipSize1=StringUtil.remap(units[q][k].periscopeRangeShipSize1DayLevel0,units[q][k].periscopeRangeShipSize1NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize1NightLevel0);
                                    units[q][k].periscopeRangeShipSize0=StringUtil.remap(units[q][k].periscopeRangeShipSize0DayLevel0,units[q][k].periscopeRangeShipSize0NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize0NightLevel0);
                                    units[q][k].periscopeRangeSubmarine=StringUtil.remap(units[q][k].periscopeRangeSubmarineDayLevel0,units[q][k].periscopeRangeSubmarineNightLevel0,3600,alpha,units[q][k].periscopeRangeSubmarineNightLevel0);
                                    units[q][k].periscopeRangeOther=StringUtil.remap(units[q][k].periscopeRangeOtherDayLevel0,units[q][k].periscopeRangeOtherNightLevel0,3600,alpha,units[q][k].periscopeRangeOtherNightLevel0);
                                    units[q][k].periscopeRangeAircraftSize2=StringUtil.remap(units[q][k].periscopeRangeAircraftSize2DayLevel0,units[q][k].periscopeRangeAircraftSize2NightLevel0,3600,alpha,units[q][k].periscopeRangeAircraftSize2NightLevel0);
                                    units[q][k].periscopeRangeAircraftSize0=StringUtil.remap(units[q][k].periscopeRangeAircraftSize0DayLevel0,units[q][k].periscopeRangeAircraftSize0NightLevel0,3600,alpha,units[q][k].periscopeRangeAircraftSize0NightLevel0);
                                   }
                          // Without this break, case 0 would fall through into case 1 and
                          // overwrite every level 0 result with the level 1 result for the same
                          // unit.
                          break;

                 // Level 1 example: the VII-C ShipSize2 pair is 8 (start) and 4 (end). The same
                 // range has 5 and 2 at level 0 and 9 and 7 at level 2, so the chosen level
                 // changes both ends of the ramp.
                 case  1: units[q][k].visualRangeShipSize2=StringUtil.remap(units[q][k].visualRangeShipSize2DayLevel1,units[q][k].visualRangeShipSize2NightLevel1,3600,alpha,units[q][k].visualRangeShipSize2NightLevel1);
                          units[q][k].visualRangeShipSize1=StringUtil.remap(units[q][k].visualRangeShipSize1DayLevel1,units[q][k].visualRangeShipSize1NightLevel1,3600,alpha,units[q][k].visualRangeShipSize1NightLevel1);
                          units[q][k].visualRangeShipSize0=StringUtil.remap(units[q][k].visualRangeShipSize0DayLevel1,units[q][k].visualRangeShipSize0NightLevel1,3600,alpha,units[q][k].visualRangeShipSize0NightLevel1);
                          units[q][k].visualRangeSubmarine=StringUtil.remap(units[q][k].visualRangeSubmarineDayLevel1,units[q][k].visualRangeSubmarineNightLevel1,3600,alpha,units[q][k].visualRangeSubmarineNightLevel1);
                          units[q][k].visualRangeOther=StringUtil.remap(units[q][k].visualRangeOtherDayLevel1,units[q][k].visualRangeOtherNightLevel1,3600,alpha,units[q][k].visualRangeOtherNightLevel1);
                          units[q][k].visualRangeAircraftSize2=StringUtil.remap(units[q][k].visualRangeAircraftSize2DayLevel1,units[q][k].visualRangeAircraftSize2NightLevel1,3600,alpha,units[q][k].visualRangeAircraftSize2NightLevel1);
                          units[q][k].visualRangeAircraftSize0=StringUtil.remap(units[q][k].visualRangeAircraftSize0DayLevel1,units[q][k].visualRangeAircraftSize0NightLevel1,3600,alpha,units[q][k].visualRangeAircraftSize0NightLevel1);
                          if(q==0) {
                                    units[q][k].periscopeRangeShipSize2=StringUtil.remap(units[q][k].periscopeRangeShipSize2DayLevel1,units[q][k].periscopeRangeShipSize2NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize2NightLevel1);
                                    units[q][k].periscopeRangeShipSize1=StringUtil.remap(units[q][k].periscopeRangeShipSize1DayLevel1,units[q][k].periscopeRangeShipSize1NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize1NightLevel1);
                                    units[q][k].periscopeRangeShipSize0=StringUtil.remap(units[q][k].periscopeRangeShipSize0DayLevel1,units[q][k].periscopeRangeShipSize0NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize0NightLevel1);
                                    // For the VII-C the periscope submarine pair at level 1 is 2
                                    // and 0.75, against 3 and 1 for the visual submarine pair at
                                    // the same level.
                                    units[q][k].periscopeRangeSubmarine=StringUtil.remap(units[q][k].periscopeRangeSubmarineDayLevel1,units[q][k].periscopeRangeSubmarineNightLevel1,3600,alpha,units[q][k].periscopeRangeSubmarineNightLevel1); 
                                    units[q][k].periscopeRangeOther=StringUtil.remap(units[q][k].periscopeRangeOtherDayLevel1,units[q][k].periscopeRangeOtherNightLevel1,3600,alpha,units[q][k].periscopeRangeOtherNightLevel1);
                                    units[q][k].periscopeRangeAircraftSize2=StringUtil.remap(units[q][k].periscopeRangeAircraftSize2DayLevel1,units[q][k].periscopeRangeAircraftSize2NightLevel1,3600,alpha,units[q][k].periscopeRangeAircraftSize2NightLevel1);
                                    units[q][k].periscopeRangeAircraftSize0=StringUtil.remap(units[q][k].periscopeRangeAircraftSize0DayLevel1,units[q][k].periscopeRangeAircraftSize0NightLevel1,3600,alpha,units[q][k].periscopeRangeAircraftSize0NightLevel1);
                                   }
                          // Same fall-through guard as in case 0: dropping it would let the level
                          // 2 writes replace the level 1 results.
                          break;

                 // Level 2 example: for the fighter airplane the ShipSize2 pair is 11 (start) and
                 // 9 (end). The same range has 10 and 6 at level 1 and 7 and 4 at level 0.
                 case  2: units[q][k].visualRangeShipSize2=StringUtil.remap(units[q][k].visualRangeShipSize2DayLevel2,units[q][k].visualRangeShipSize2NightLevel2,3600,alpha,units[q][k].visualRangeShipSize2NightLevel2);
                          units[q][k].visualRangeShipSize1=StringUtil.remap(units[q][k].visualRangeShipSize1DayLevel2,units[q][k].visualRangeShipSize1NightLevel2,3600,alpha,units[q][k].visualRangeShipSize1NightLevel2);
                          units[q][k].visualRangeShipSize0=StringUtil.remap(units[q][k].visualRangeShipSize0DayLevel2,units[q][k].visualRangeShipSize0NightLevel2,3600,alpha,units[q][k].visualRangeShipSize0NightLevel2);
                          units[q][k].visualRangeSubmarine=StringUtil.remap(units[q][k].visualRangeSubmarineDayLevel2,units[q][k].visualRangeSubmarineNightLevel2,3600,alpha,units[q][k].visualRangeSubmarineNightLevel2);
                          units[q][k].visualRangeOther=StringUtil.remap(units[q][k].visualRangeOtherDayLevel2,units[q][k].visualRangeOtherNightLevel2,3600,alpha,units[q][k].visualRangeOtherNightLevel2);
                          units[q][k].visualRangeAircraftSize2=StringUtil.remap(units[q][k].visualRangeAircraftSize2DayLevel2,units[q][k].visualRangeAircraftSize2NightLevel2,3600,alpha,units[q][k].visualRangeAircraftSize2NightLevel2);
                          units[q][k].visualRangeAircraftSize0=StringUtil.remap(units[q][k].visualRangeAircraftSize0DayLevel2,units[q][k].visualRangeAircraftSize0NightLevel2,3600,alpha,units[q][k].visualRangeAircraftSize0NightLevel2);
                          if(q==0) {
                                    units[q][k].periscopeRangeShipSize2=StringUtil.remap(units[q][k].periscopeRangeShipSize2DayLevel2,units[q][k].periscopeRangeShipSize2NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize2NightLevel2);
                                    units[q][k].periscopeRangeShipSize1=StringUtil.remap(units[q][k].periscopeRangeShipSize1DayLevel2,units[q][k].periscopeRangeShipSize1NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize1NightLevel2);
                                    units[q][k].periscopeRangeShipSize0=StringUtil.remap(units[q][k].periscopeRangeShipSize0DayLevel2,units[q][k].periscopeRangeShipSize0NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize0NightLevel2);
                                    units[q][k].periscopeRangeSubmarine=StringUtil.remap(units[q][k].periscopeRangeSubmarineDayLevel2,units[q][k].periscopeRangeSubmarineNightLevel2,3600,alpha,units[q][k].periscopeRangeSubmarineNightLevel2);
                                    units[q][k].periscopeRangeOther=StringUtil.remap(units[q][k].periscopeRangeOtherDayLevel2,units[q][k].periscopeRangeOtherNightLevel2,3600,alpha,units[q][k].periscopeRangeOtherNightLevel2);
                                    units[q][k].periscopeRangeAircraftSize2=StringUtil.remap(units[q][k].periscopeRangeAircraftSize2DayLevel2,units[q][k].periscopeRangeAircraftSize2NightLevel2,3600,alpha,units[q][k].periscopeRangeAircraftSize2NightLevel2);
                                    units[q][k].periscopeRangeAircraftSize0=StringUtil.remap(units[q][k].periscopeRangeAircraftSize0DayLevel2,units[q][k].periscopeRangeAircraftSize0NightLevel2,3600,alpha,units[q][k].periscopeRangeAircraftSize0NightLevel2);
                                   }
                          // This is the last case, so this break changes nothing today. It keeps
                          // any case added after it from being reached by fall through.
                          break;
               }
               else //single ramp value
                units[q][k].visualRange=StringUtil.remap(units[q][k].visualRangeDay,units[q][k].visualRangeNight,3600,alpha,units[q][k].visualRangeNight);
             }
			
             // Inverse remap block. The arguments match the direct block except the last one,
             // which is the start (Day) value instead of the end value. Like the direct block it
             // changes only current fields. When isDawn is also on, this block runs second for the
             // same unit, so its values are the ones left after both.
             if(MainActivity.isDusk)
             {
              // As in the direct block, the else below pairs with this if. With detailedDetection
              // on, a rampLevel outside 0..2 leaves every field of this unit untouched here.
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                 // For the battleship at level 0 the ShipSize2 pair is 6 (start) and 3 (end). Here
                 // the start value 6 is also passed as the last argument.
                 case  0: units[q][k].visualRangeShipSize2=StringUtil.remapInverse(units[q][k].visualRangeShipSize2DayLevel0,units[q][k].visualRangeShipSize2NightLevel0,3600,alpha,units[q][k].visualRangeShipSize2DayLevel0);
					      units[q][k].visualRangeShipSize1=StringUtil.remapInverse(units[q][k].visualRangeShipSize1DayLevel0,units[q][k].visualRangeShipSize1NightLevel0,3600,alpha,units[q][k].visualRangeShipSize1DayLevel0);
					      units[q][k].visualRangeShipSize0=StringUtil.remapInverse(units[q][k].visualRangeShipSize0DayLevel0,units[q][k].visualRangeShipSize0NightLevel0,3600,alpha,units[q][k].visualRangeShipSize0DayLevel0);
					      units[q][k].visualRangeSubmarine=StringUtil.remapInverse(units[q][k].visualRangeSubmarineDayLevel0,units[q][k].visualRangeSubmarineNightLevel0,3600,alpha,units[q][k].visualRangeSubmarineDayLevel0);
					      units[q][k].visualRangeOther=StringUtil.remapInverse(units[q][k].visualRangeOtherDayLevel0,units[q][k].visualRangeOtherNightLevel0,3600,alpha,units[q][k].visualRangeOtherDayLevel0);
					      units[q][k].visualRangeAircraftSize2=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize2DayLevel0,units[q][k].visualRangeAircraftSize2NightLevel0,3600,alpha,units[q][k].visualRangeAircraftSize2DayLevel0);
					      units[q][k].visualRangeAircraftSize0=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize0DayLevel0,units[q][k].visualRangeAircraftSize0NightLevel0,3600,alpha,units[q][k].visualRangeAircraftSize0DayLevel0);
					      // As in direct mode, only U-boats get the periscope ranges.
					      if(q==0) {
                                    // Same q==0 guard as in the direct block: rows 1 to 3 receive
                                    // no periscope values in either remap mode.
                                    units[q][k].periscopeRangeShipSize2=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize2DayLevel0,units[q][k].periscopeRangeShipSize2NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize2DayLevel0);
					                units[q][k].periscopeRangeShipSize1=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize1DayLevel0,units[q][k].periscopeRangeShipSize1NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize1DayLevel0);
					                units[q][k].periscopeRangeShipSize0=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize0DayLevel0,units[q][k].periscopeRangeShipSize0NightLevel0,3600,alpha,units[q][k].periscopeRangeShipSize0DayLevel0);
					                units[q][k].periscopeRangeSubmarine=StringUtil.remapInverse(units[q][k].periscopeRangeSubmarineDayLevel0,units[q][k].periscopeRangeSubmarineNightLevel0,3600,alpha,units[q][k].periscopeRangeSubmarineDayLevel0);
						            units[q][k].periscopeRangeOther=StringUtil.remapInverse(units[q][k].periscopeRangeOtherDayLevel0,units[q][k].periscopeRangeOtherNightLevel0,3600,alpha,units[q][k].periscopeRangeOtherDayLevel0);
						            units[q][k].periscopeRangeAircraftSize2=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize2DayLevel0,units[q][k].periscopeRangeAircraftSize2NightLevel0,3600,alpha,units[q][k].periscopeRangeAircraftSize2DayLevel0);
                                    units[q][k].periscopeRangeAircraftSize0=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize0DayLevel0,units[q][k].periscopeRangeAircraftSize0NightLevel0,3600,alpha,units[q][k].periscopeRangeAircraftSize0DayLevel0);
						           }
                          // Stops case 0 from falling into the level 1 writes of case 1.
                          break;

				// For the destroyer at level 1 the ShipSize0 pair is 5 (start) and 1.5 (end).
				case  1: units[q][k].visualRangeShipSize2=StringUtil.remapInverse(units[q][k].visualRangeShipSize2DayLevel1,units[q][k].visualRangeShipSize2NightLevel1,3600,alpha,units[q][k].visualRangeShipSize2DayLevel1);
					     units[q][k].visualRangeShipSize1=StringUtil.remapInverse(units[q][k].visualRangeShipSize1DayLevel1,units[q][k].visualRangeShipSize1NightLevel1,3600,alpha,units[q][k].visualRangeShipSize1DayLevel1);
					     units[q][k].visualRangeShipSize0=StringUtil.remapInverse(units[q][k].visualRangeShipSize0DayLevel1,units[q][k].visualRangeShipSize0NightLevel1,3600,alpha,units[q][k].visualRangeShipSize0DayLevel1);
					     units[q][k].visualRangeSubmarine=StringUtil.remapInverse(units[q][k].visualRangeSubmarineDayLevel1,units[q][k].visualRangeSubmarineNightLevel1,3600,alpha,units[q][k].visualRangeSubmarineDayLevel1);
					     units[q][k].visualRangeOther=StringUtil.remapInverse(units[q][k].visualRangeOtherDayLevel1,units[q][k].visualRangeOtherNightLevel1,3600,alpha,units[q][k].visualRangeOtherDayLevel1);
					     units[q][k].visualRangeAircraftSize2=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize2DayLevel1,units[q][k].visualRangeAircraftSize2NightLevel1,3600,alpha,units[q][k].visualRangeAircraftSize2DayLevel1);
				         units[q][k].visualRangeAircraftSize0=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize0DayLevel1,units[q][k].visualRangeAircraftSize0NightLevel1,3600,alpha,units[q][k].visualRangeAircraftSize0DayLevel1);
				         if(q==0) {
                                   units[q][k].periscopeRangeShipSize2=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize2DayLevel1,units[q][k].periscopeRangeShipSize2NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize2DayLevel1);
                                   units[q][k].periscopeRangeShipSize1=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize1DayLevel1,units[q][k].periscopeRangeShipSize1NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize1DayLevel1);
				                   units[q][k].periscopeRangeShipSize0=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize0DayLevel1,units[q][k].periscopeRangeShipSize0NightLevel1,3600,alpha,units[q][k].periscopeRangeShipSize0DayLevel1);
				                   units[q][k].periscopeRangeSubmarine=StringUtil.remapInverse(units[q][k].periscopeRangeSubmarineDayLevel1,units[q][k].periscopeRangeSubmarineNightLevel1,3600,alpha,units[q][k].periscopeRangeSubmarineDayLevel1);
				                   units[q][k].periscopeRangeOther=StringUtil.remapInverse(units[q][k].periscopeRangeOtherDayLevel1,units[q][k].periscopeRangeOtherNightLevel1,3600,alpha,units[q][k].periscopeRangeOtherDayLevel1);
				                   units[q][k].periscopeRangeAircraftSize2=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize2DayLevel1,units[q][k].periscopeRangeAircraftSize2NightLevel1,3600,alpha,units[q][k].periscopeRangeAircraftSize2DayLevel1);
					               units[q][k].periscopeRangeAircraftSize0=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize0DayLevel1,units[q][k].periscopeRangeAircraftSize0NightLevel1,3600,alpha,units[q][k].periscopeRangeAircraftSize0DayLevel1);
                                  }
				         // Keeps level 1 results from being overwritten by the level 2 case below.
				         break;

				// Level 2 example: for the aircraft carrier the submarine pair is 7 and 3, and the
				// other pair is 4 and 1.5.
				case  2: units[q][k].visualRangeShipSize2=StringUtil.remapInverse(units[q][k].visualRangeShipSize2DayLevel2,units[q][k].visualRangeShipSize2NightLevel2,3600,alpha,units[q][k].visualRangeShipSize2DayLevel2);
					     units[q][k].visualRangeShipSize1=StringUtil.remapInverse(units[q][k].visualRangeShipSize1DayLevel2,units[q][k].visualRangeShipSize1NightLevel2,3600,alpha,units[q][k].visualRangeShipSize1DayLevel2);
					     units[q][k].visualRangeShipSize0=StringUtil.remapInverse(units[q][k].visualRangeShipSize0DayLevel2,units[q][k].visualRangeShipSize0NightLevel2,3600,alpha,units[q][k].visualRangeShipSize0DayLevel2);
					     units[q][k].visualRangeSubmarine=StringUtil.remapInverse(units[q][k].visualRangeSubmarineDayLevel2,units[q][k].visualRangeSubmarineNightLevel2,3600,alpha,units[q][k].visualRangeSubmarineDayLevel2);
					     units[q][k].visualRangeOther=StringUtil.remapInverse(units[q][k].visualRangeOtherDayLevel2,units[q][k].visualRangeOtherNightLevel2,3600,alpha,units[q][k].visualRangeOtherDayLevel2);
					     units[q][k].visualRangeAircraftSize2=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize2DayLevel2,units[q][k].visualRangeAircraftSize2NightLevel2,3600,alpha,units[q][k].visualRangeAircraftSize2DayLevel2);
					     units[q][k].visualRangeAircraftSize0=StringUtil.remapInverse(units[q][k].visualRangeAircraftSize0DayLevel2,units[q][k].visualRangeAircraftSize0NightLevel2,3600,alpha,units[q][k].visualRangeAircraftSize0DayLevel2);
					     if(q==0) {
                                   units[q][k].periscopeRangeShipSize2=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize2DayLevel2,units[q][k].periscopeRangeShipSize2NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize2DayLevel2);
                                   units[q][k].periscopeRangeShipSize1=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize1DayLevel2,units[q][k].periscopeRangeShipSize1NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize1DayLevel2);
                                   units[q][k].periscopeRangeShipSize0=StringUtil.remapInverse(units[q][k].periscopeRangeShipSize0DayLevel2,units[q][k].periscopeRangeShipSize0NightLevel2,3600,alpha,units[q][k].periscopeRangeShipSize0DayLevel2);
                                   units[q][k].periscopeRangeSubmarine=StringUtil.remapInverse(units[q][k].periscopeRangeSubmarineDayLevel2,units[q][k].periscopeRangeSubmarineNightLevel2,3600,alpha,units[q][k].periscopeRangeSubmarineDayLevel2);
                                   units[q][k].periscopeRangeOther=StringUtil.remapInverse(units[q][k].periscopeRangeOtherDayLevel2,units[q][k].periscopeRangeOtherNightLevel2,3600,alpha,units[q][k].periscopeRangeOtherDayLevel2);
                                   units[q][k].periscopeRangeAircraftSize2=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize2DayLevel2,units[q][k].periscopeRangeAircraftSize2NightLevel2,3600,alpha,units[q][k].periscopeRangeAircraftSize2DayLevel2);
                                   units[q][k].periscopeRangeAircraftSize0=StringUtil.remapInverse(units[q][k].periscopeRangeAircraftSize0DayLevel2,units[q][k].periscopeRangeAircraftSize0NightLevel2,3600,alpha,units[q][k].periscopeRangeAircraftSize0DayLevel2);
                                  }
                          // Last case of the inverse switch; the break only guards a case added
                          // later.
                          break;
				}
				else
				 units[q][k].visualRange=StringUtil.remapInverse(units[q][k].visualRangeDay,units[q][k].visualRangeNight,3600,alpha,units[q][k].visualRangeDay);
             }
						 
             //snap to start values
            if(MainActivity.isDay)
             {
              // Snap to start copies the stored Day values of the selected level straight into the
              // current fields. There is no call to StringUtil, so alpha plays no part here. With
              // detailedDetection off, the else below copies visualRangeDay into visualRange; for
              // the VII-C that is 7.5.
              if(MainActivity.detailedDetection)
               switch (MainActivity.rampLevel)
               {
                // At level 0 the VII-C gets visual ShipSize2 5 and, through the q==0 branch,
                // periscope ShipSize2 4. A war ship gets its visual values only.
                case  0: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2DayLevel0;
						 units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1DayLevel0;
				         units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0DayLevel0;
				         units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineDayLevel0;
				         units[q][k].visualRangeOther=units[q][k].visualRangeOtherDayLevel0;
				         units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2DayLevel0;
				         units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0DayLevel0;
				         // Periscope snaps are limited to U-boats as well, so rows 1 to 3 keep
				         // current periscope fields of 0.
				         if(q==0) {
                                   units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2DayLevel0;
                                   units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1DayLevel0;
				                   units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0DayLevel0;
				                   units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineDayLevel0;
				                   units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherDayLevel0;
				                   units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2DayLevel0;
					               units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0DayLevel0;
                                  }
                         // Prevents the level 0 snap from continuing into the level 1 copies.
                         break;
				// Level 1 start values; for the light merchant this gives ShipSize2 7 and
				// Submarine 3.
				case  1: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2DayLevel1;
					     units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1DayLevel1;
					     units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0DayLevel1;
				         units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineDayLevel1;
				         units[q][k].visualRangeOther=units[q][k].visualRangeOtherDayLevel1;
				         units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2DayLevel1;
				         units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0DayLevel1;
				         if(q==0) {
                                   units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2DayLevel1;
                                   units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1DayLevel1;
				                   units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0DayLevel1;
				                   units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineDayLevel1;
				                   units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherDayLevel1;
				                   units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2DayLevel1;
					               units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0DayLevel1;
                                  }
                         // Keeps level 1 start values from being replaced by level 2 ones.
                         break;
				// Level 2 start values; for the sea patrol airplane this gives ShipSize2 12 and
				// Submarine 9.
				case  2: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2DayLevel2;
					     units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1DayLevel2;
					     units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0DayLevel2;
				         units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineDayLevel2;
				         units[q][k].visualRangeOther=units[q][k].visualRangeOtherDayLevel2;
				         units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2DayLevel2;
				         units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0DayLevel2;
				         if(q==0) {
                                   units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2DayLevel2;
                                   units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1DayLevel2;
				                   units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0DayLevel2;
				                   units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineDayLevel2;
				                   units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherDayLevel2;
				                   units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2DayLevel2;
					               units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0DayLevel2;
                                  }
                         // Last case of the start snap; the break only guards a case added later.
                         break;
			   }
               else
					 units[q][k].visualRange=units[q][k].visualRangeDay;
				 
				 //marks which snapshot is currently applied
				 dayValuesApplied=true; 
				 // The flags are written for every non-null unit, even when rampLevel matched no
				 // case and nothing was copied. They are set per unit rather than once after the
				 // loop, so a pass that reaches no non-null unit leaves them unchanged.
				 nightValuesApplied=false;
             }				
             //snap to end values
             if(MainActivity.isNight)
             {
			 // Hold at end runs last, so with both hold flags on, the end values are what remain
			 // and nightValuesApplied is the flag left set.
			 if(MainActivity.detailedDetection)
				 switch (MainActivity.rampLevel)
					 {
					 // Level 0 end values; the VII-C gets visual ShipSize2 2 and periscope
					 // ShipSize2 1.5.
					 case  0: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2NightLevel0;
							 units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1NightLevel0;
							 units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0NightLevel0;
							 units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineNightLevel0;
							 units[q][k].visualRangeOther=units[q][k].visualRangeOtherNightLevel0;
				             units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2NightLevel0;
							 units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0NightLevel0;
							 // Periscope end values, again written only for the two U-boats.
							 if(q==0) {
                                       units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2NightLevel0;
                                       units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1NightLevel0;
							           units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0NightLevel0;
							           units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineNightLevel0;
						               units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherNightLevel0;
						               units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2NightLevel0;
							           units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0NightLevel0;
                                      }
							// Keeps the level 0 end snap from continuing into the level 1 copies.
							break;
					 // Level 1 end values; the heavy cruiser gets ShipSize2 4 and Submarine 1.5.
					 case  1: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2NightLevel1;
							 units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1NightLevel1;
							 units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0NightLevel1;
							 units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineNightLevel1;
							 units[q][k].visualRangeOther=units[q][k].visualRangeOtherNightLevel1;
							 units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2NightLevel1;
							 units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0NightLevel1;
							 if(q==0) {
                                       units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2NightLevel1;
                                       units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1NightLevel1;
							           units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0NightLevel1;
							           units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineNightLevel1;
						               units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherNightLevel1;
						               units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2NightLevel1;
							           units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0NightLevel1;
                                      }
							// Keeps level 1 end values from being replaced by level 2 ones.
							break;
					 // Level 2 end values; the fighter airplane gets ShipSize2 9 here. With
					 // detailedDetection off it would instead get visualRangeNight, 2.5, in
					 // visualRange.
					 case  2: units[q][k].visualRangeShipSize2=units[q][k].visualRangeShipSize2NightLevel2;
							 units[q][k].visualRangeShipSize1=units[q][k].visualRangeShipSize1NightLevel2;
							 units[q][k].visualRangeShipSize0=units[q][k].visualRangeShipSize0NightLevel2;
							 units[q][k].visualRangeSubmarine=units[q][k].visualRangeSubmarineNightLevel2;
							 units[q][k].visualRangeOther=units[q][k].visualRangeOtherNightLevel2;
							 units[q][k].visualRangeAircraftSize2=units[q][k].visualRangeAircraftSize2NightLevel2;
							 units[q][k].visualRangeAircraftSize0=units[q][k].visualRangeAircraftSize0NightLevel2;
							 if(q==0) {
                                       units[q][k].periscopeRangeShipSize2=units[q][k].periscopeRangeShipSize2NightLevel2;
                                       units[q][k].periscopeRangeShipSize1=units[q][k].periscopeRangeShipSize1NightLevel2;
							           units[q][k].periscopeRangeShipSize0=units[q][k].periscopeRangeShipSize0NightLevel2;
							           units[q][k].periscopeRangeSubmarine=units[q][k].periscopeRangeSubmarineNightLevel2;
						               units[q][k].periscopeRangeOther=units[q][k].periscopeRangeOtherNightLevel2;
						               units[q][k].periscopeRangeAircraftSize2=units[q][k].periscopeRangeAircraftSize2NightLevel2;
							           units[q][k].periscopeRangeAircraftSize0=units[q][k].periscopeRangeAircraftSize0NightLevel2;
						              }
							// Last case of the end snap; the break only guards a case added later.
							break;
					 }
				 else
					units[q][k].visualRange=units[q][k].visualRangeNight;
				 
				 //marks which snapshot is currently applied
				 dayValuesApplied=false;
				 // The flags are static, so the pair written by the last non-null unit of the pass
				 // is what the next call sees. With both hold modes on, that pair is always the
				 // end snapshot.
				 nightValuesApplied=true;
             }				 
         }   //units loop	
		 //end interpolation
		 if (MainActivity.rampResetRequested&MainActivity.rampResetDone) MainActivity.rampResetRequested=false; //reset request handled
	}

	//set unit parameters
	public static void initUnits() 
	{
// Clears all 36 slots first, so a second call rebuilds every unit as a new record. Values written
// into the old records since the last call, such as current ranges, loaded bitmaps and part
// buffers, are not carried over to the new ones. Any slot this method does not fill stays null.
for (int q=0;q<6;q++)
 for (int k=0;k<6;k++)
  units[q][k]=null;

	//******************** U-boats **********************************************************************	
units[0][0]= new UnitInfo(); //U-Boat VII-C
// length and width are read by samplePoints and computeDerived, so both must be set before
// samplePoints(0,0) below. For the VII-C, length 0.0362311 gives boundHalfLength 0.01811555 and
// scaledLength 134.
units[0][0].length=        0.0362311f;
units[0][0].width=         0.0033477321f;
// turnFactor is a factor in the divisor of turnRate, so a larger value gives a smaller turnRate.
// The two U-boats use 3.75, war ships 3 and merchants 4. The aircraft, torpedo and depth charge
// set none and keep 0.
units[0][0].turnFactor=    3.75f;
// U-boats set only the allied image, so imageEnemy and imageNeutral stay empty strings for them.
// War ships and aircraft set allied and enemy names, and only merchants set all three.
units[0][0].imageAllied=   "unit_s5_UbootVIIC.png";
// The VII-C sets no category and keeps the empty string. Every other ship and aircraft in the
// table sets one, while the torpedo and depth charge set none.
units[0][0].name=          "U-Boat VII-C";
// tonnage feeds maxHull in computeDerived: for the VII-C it gives 100 + 2 * sqrt(1070), about
// 165.4. tonnageLabel is a separate string, not built from tonnage, so the two are edited
// independently. For the sea patrol airplane they differ: tonnage is 25 and the label is "24.950".
units[0][0].tonnage=       1070;
units[0][0].tonnageLabel=  "1070";
// Both speeds are ints. Only the two U-boats and the torpedo set cruiseSpeed, and for the torpedo
// it equals its maxSpeed of 30.
units[0][0].maxSpeed=      18;
units[0][0].cruiseSpeed=   8;
// Reverse speed limits are set only for the VII-C, and both are negative. Every other unit keeps 0.
units[0][0].minSurfaceSpeed=      -12;
units[0][0].minSubmergedSpeed=   -5;
// Here safeDepth 250 is below maxDepth 300. The torpedo and depth charge are the only units where
// the two are equal (50 and 200).
units[0][0].safeDepth= 250;
units[0][0].maxDepth=300;
//ship parts
units[0][0].partCount=     6; //Number of parts for selected unit
// The part arrays are sized from partCount, so partCount must be assigned before this line. Every
// index written below must stay under it; a part added without raising partCount throws
// ArrayIndexOutOfBoundsException. partTriangleCounts is allocated here but never written in this
// method, so every entry stays 0.
units[0][0].partTypes= new int   [units[0][0].partCount]; units[0][0].partBuffers= new int   [units[0][0].partCount]; 
// partNames has the same length as the other part arrays. Two parts may share a name, as both
// VII-C rudders do, so only the index tells such parts apart.
units[0][0].partNames= new String[units[0][0].partCount]; units[0][0].partTriangleCounts= new int   [units[0][0].partCount];
// partX, partY and partZ hold one offset per part. Any part whose offset is not written, such as
// every hull, keeps 0 on all three axes.
units[0][0].partX= new float [units[0][0].partCount]; units[0][0].partY= new float [units[0][0].partCount];
units[0][0].partZ= new float [units[0][0].partCount];
        // Part 0 is the hull. No position is written for it, so its x, y and z keep the array
        // default of 0. Every part in this table has a buffer of -1 (none loaded yet).
        units[0][0].partTypes[0]= 0;  units[0][0].partBuffers[0]= -1; units[0][0].partNames[0]= "U-Boat_VIIC"; //hull
        // Across this table partTypes is 0 for hulls and bodies and 1 only for this periscope. It
        // is 2 for rudders and 4 for left screws. Type 3 covers right, single and centre screws
        // and all aircraft propellers.
        units[0][0].partTypes[1]= 1;  units[0][0].partBuffers[1]= -1; units[0][0].partNames[1]= "U-Boat_VIIC_Periscopio_attacco"; units[0][0].partX[1]= 0.0f ; units[0][0].partY[1]= 0.0006479482f ; units[0][0].partZ[1]= 0.0021598272f ; //attack periscope
        // The two rudders share one name and type. Their x offsets are mirror images,
        // +0.0003239741 and -0.0003239741, while y and z match.
        units[0][0].partTypes[2]= 2;  units[0][0].partBuffers[2]= -1; units[0][0].partNames[2]= "U-Boat_VIIC_Timone";       units[0][0].partX[2]= 0.0003239741f ; units[0][0].partY[2]= -0.016198704f ; units[0][0].partZ[2]= -0.0008639309f ; //right rudder
        units[0][0].partTypes[3]= 2;  units[0][0].partBuffers[3]= -1; units[0][0].partNames[3]= "U-Boat_VIIC_Timone";       units[0][0].partX[3]= -0.0003239741f ; units[0][0].partY[3]= -0.016198704f ; units[0][0].partZ[3]= -0.0008639309f ; //left rudder
        // The screws are mirrored in x the same way, but unlike the rudders they differ in name
        // and type (4 for the left, 3 for the right).
        units[0][0].partTypes[4]= 4;  units[0][0].partBuffers[4]= -1; units[0][0].partNames[4]= "U-Boat_VIIC_Elica_sx";     units[0][0].partX[4]= -0.0005939525f ; units[0][0].partY[4]= -0.0148488125f ; units[0][0].partZ[4]= -0.001511879f ; //left screw
        units[0][0].partTypes[5]= 3;  units[0][0].partBuffers[5]= -1; units[0][0].partNames[5]= "U-Boat_VIIC_Elica_dx";     units[0][0].partX[5]= 0.0005939525f ; units[0][0].partY[5]= -0.0148488125f ; units[0][0].partZ[5]= -0.001511879f ; //right screw
// visualRangeDay and visualRangeNight feed the single visualRange value, which interpolate uses
// only when per level ranges are off. In every unit of this table visualRangeNight is below
// visualRangeDay.
units[0][0].visualRangeDay=         7.5f;
// With visualRangeDay 7.5 and visualRangeNight 2, snap to start writes 7.5 into visualRange and
// snap to end writes 2. Only the two remap modes produce values computed from both.
units[0][0].visualRangeNight=           2;
// These detection values are set for the U-boats and war ships, with the battleship and carrier
// leaving some of them out. Both aircraft set only hearingRange, at 20.
units[0][0].sensorRange=     2;
units[0][0].hearingDepthRange=     250;
units[0][0].alarmSpeed=        35;
units[0][0].sensorDepthRange= 350;
units[0][0].hearingRange=      10;
// weaponRange 7 is shared by both U-boats, the frigate and the destroyer. The heavy cruiser and
// battleship use 9, and the carrier sets none. Among merchants only the medium merchant, big
// merchant and oiler set it, with 4, 5 and 5.
units[0][0].weaponRange= 7;
// bearingPrecision is set only for the VII-C and both aircraft, all at 0.5; every other unit keeps
// 0.
units[0][0].bearingPrecision=  0.5f;
// attackPersistence takes only 0, 1 and 2 in this table. It is 0 for both U-boats, the frigate,
// the destroyer, the light and medium merchants and the fighter, and also by default for the
// torpedo and depth charge. It is 1 for the heavy cruiser, big merchant and oiler. It is 2 for the
// battleship, carrier, liner and sea patrol airplane.
units[0][0].attackPersistence= 0;
//ramp values, start and end for each level
units[0][0].visualRangeSubmarineDayLevel2=    5;
units[0][0].visualRangeOtherDayLevel2=    2;
units[0][0].visualRangeShipSize2DayLevel2=    9;
units[0][0].visualRangeShipSize1DayLevel2=    8;
units[0][0].visualRangeShipSize0DayLevel2=    7;
units[0][0].visualRangeAircraftSize2DayLevel2=    6;
units[0][0].visualRangeAircraftSize0DayLevel2=    5;
units[0][0].visualRangeSubmarineDayLevel1=    3;
units[0][0].visualRangeOtherDayLevel1=    1.5f;
units[0][0].visualRangeShipSize2DayLevel1=    8;
units[0][0].visualRangeShipSize1DayLevel1=    7;
units[0][0].visualRangeShipSize0DayLevel1=    5;
units[0][0].visualRangeAircraftSize2DayLevel1=    4;
units[0][0].visualRangeAircraftSize0DayLevel1=    3;
units[0][0].visualRangeSubmarineDayLevel0=    1.5f;
units[0][0].visualRangeOtherDayLevel0=    0.75f;
units[0][0].visualRangeShipSize2DayLevel0=    5;
units[0][0].visualRangeShipSize1DayLevel0=    4;
units[0][0].visualRangeShipSize0DayLevel0=    3;
units[0][0].visualRangeAircraftSize2DayLevel0=    2;
units[0][0].visualRangeAircraftSize0DayLevel0=    1;
// End values start here. At level 2 the VII-C ShipSize2 range only falls from 9 to 7, while at
// level 0 it falls from 5 to 2, so the day-night gap is larger at the low level.
units[0][0].visualRangeSubmarineNightLevel2=      1.5f;
units[0][0].visualRangeOtherNightLevel2=      0.75f;
units[0][0].visualRangeShipSize2NightLevel2=      7;
units[0][0].visualRangeShipSize1NightLevel2=      5;
units[0][0].visualRangeShipSize0NightLevel2=      4;
units[0][0].visualRangeAircraftSize2NightLevel2=      3;
units[0][0].visualRangeAircraftSize0NightLevel2=      2;
units[0][0].visualRangeSubmarineNightLevel1=      1;
units[0][0].visualRangeOtherNightLevel1=      0.75f;
units[0][0].visualRangeShipSize2NightLevel1=      4;
units[0][0].visualRangeShipSize1NightLevel1=      3;
units[0][0].visualRangeShipSize0NightLevel1=      1.5f;
units[0][0].visualRangeAircraftSize2NightLevel1=      1;
units[0][0].visualRangeAircraftSize0NightLevel1=      0.75f;
units[0][0].visualRangeSubmarineNightLevel0=      0.4f;
units[0][0].visualRangeOtherNightLevel0=      0.2f;
units[0][0].visualRangeShipSize2NightLevel0=      2;
units[0][0].visualRangeShipSize1NightLevel0=      1.5f;
units[0][0].visualRangeShipSize0NightLevel0=      1;
units[0][0].visualRangeAircraftSize2NightLevel0=      0.4f;
units[0][0].visualRangeAircraftSize0NightLevel0=      0.2f;
//ramp values used by U-boats only
units[0][0].periscopeRangeSubmarineDayLevel2=   4;
units[0][0].periscopeRangeOtherDayLevel2=   2;
units[0][0].periscopeRangeShipSize2DayLevel2=    8;
units[0][0].periscopeRangeShipSize1DayLevel2=    7;
units[0][0].periscopeRangeShipSize0DayLevel2=   6;
units[0][0].periscopeRangeAircraftSize2DayLevel2=   5;
units[0][0].periscopeRangeAircraftSize0DayLevel2=   4;
units[0][0].periscopeRangeSubmarineDayLevel1=   2;
units[0][0].periscopeRangeOtherDayLevel1=   1.5f;
units[0][0].periscopeRangeShipSize2DayLevel1=    7;
units[0][0].periscopeRangeShipSize1DayLevel1=    6;
units[0][0].periscopeRangeShipSize0DayLevel1=   4;
units[0][0].periscopeRangeAircraftSize2DayLevel1=   3;
units[0][0].periscopeRangeAircraftSize0DayLevel1=   2;
units[0][0].periscopeRangeSubmarineDayLevel0=   1;
units[0][0].periscopeRangeOtherDayLevel0=   0.75f;
units[0][0].periscopeRangeShipSize2DayLevel0=    4;
units[0][0].periscopeRangeShipSize1DayLevel0=    3;
units[0][0].periscopeRangeShipSize0DayLevel0=   2;
units[0][0].periscopeRangeAircraftSize2DayLevel0=   1;
units[0][0].periscopeRangeAircraftSize0DayLevel0=   0.75f;
// Periscope end values. At level 0 the submarine, other and both aircraft entries equal their
// visual counterparts (0.4, 0.2, 0.4 and 0.2); only the three ship sizes are lower.
units[0][0].periscopeRangeSubmarineNightLevel2=     1.5f;
units[0][0].periscopeRangeOtherNightLevel2=     0.75f;
units[0][0].periscopeRangeShipSize2NightLevel2=      6;
units[0][0].periscopeRangeShipSize1NightLevel2=      4;
units[0][0].periscopeRangeShipSize0NightLevel2=     3;
units[0][0].periscopeRangeAircraftSize2NightLevel2=     2;
units[0][0].periscopeRangeAircraftSize0NightLevel2=     1;
units[0][0].periscopeRangeSubmarineNightLevel1=     0.75f;
units[0][0].periscopeRangeOtherNightLevel1=     0.5f;
units[0][0].periscopeRangeShipSize2NightLevel1=      3.5f;
units[0][0].periscopeRangeShipSize1NightLevel1=      2;
units[0][0].periscopeRangeShipSize0NightLevel1=     1;
units[0][0].periscopeRangeAircraftSize2NightLevel1=     0.75f;
units[0][0].periscopeRangeAircraftSize0NightLevel1=     0.5f;
units[0][0].periscopeRangeSubmarineNightLevel0=     0.4f;
units[0][0].periscopeRangeOtherNightLevel0=     0.2f;
units[0][0].periscopeRangeShipSize2NightLevel0=      1.5f;
units[0][0].periscopeRangeShipSize1NightLevel0=      1;
units[0][0].periscopeRangeShipSize0NightLevel0=     0.5f;
units[0][0].periscopeRangeAircraftSize2NightLevel0=     0.4f;
units[0][0].periscopeRangeAircraftSize0NightLevel0=     0.2f;

//initialize ship points sampling table
samplePoints(0,0);
        
// The VII-F reuses the VII-C hull name, dimensions and screws but has no periscope part, so its
// parts are numbered 0 to 4. The same part index therefore means a different part in the two
// U-boats (here part 1 is a rudder). It sets no reverse speed limits or bearingPrecision, so those
// stay 0.
units[0][1]= new UnitInfo(); //U-Boat VII-F
units[0][1].length=        0.0362311f;
units[0][1].width=         0.0033477321f;
units[0][1].turnFactor=    3.75f;
units[0][1].imageAllied=   "unit_s5_UbootVIIF.png";
units[0][1].category=      "torpedoes transporter";
units[0][1].name=          "U-Boat VII-F";
// tonnage 1345 gives maxHull 100 + 2 * sqrt(1345), about 173.3, a little above the VII-C at about
// 165.4.
units[0][1].tonnage=       1345;
units[0][1].tonnageLabel=  "1345";
units[0][1].maxSpeed=      18;
units[0][1].cruiseSpeed=   8;
units[0][1].safeDepth= 250;
units[0][1].maxDepth=300;
//ship parts
units[0][1].partCount=     5; //Number of parts for selected unit
units[0][1].partTypes= new int   [units[0][1].partCount]; units[0][1].partBuffers= new int   [units[0][1].partCount]; 
units[0][1].partNames= new String[units[0][1].partCount]; units[0][1].partTriangleCounts= new int   [units[0][1].partCount];
units[0][1].partX= new float [units[0][1].partCount]; units[0][1].partY= new float [units[0][1].partCount];
units[0][1].partZ= new float [units[0][1].partCount];
        units[0][1].partTypes[0]= 0;  units[0][1].partBuffers[0]= -1; units[0][1].partNames[0]= "U-Boat_VIIC"; //hull
        units[0][1].partTypes[1]= 2;  units[0][1].partBuffers[1]= -1; units[0][1].partNames[1]= "U-Boat_VIIC_Timone";       units[0][1].partX[1]= 0.0003239741f  ; units[0][1].partY[1]= -0.016198704f   ; units[0][1].partZ[1]= -0.0008639309f ; //right rudder
        units[0][1].partTypes[2]= 2;  units[0][1].partBuffers[2]= -1; units[0][1].partNames[2]= "U-Boat_VIIC_Timone";       units[0][1].partX[2]= -0.0003239741f ; units[0][1].partY[2]= -0.016198704f   ; units[0][1].partZ[2]= -0.0008639309f ; //left rudder
        // The left screw sits at index 3 and the right at 4, one index below their VII-C places,
        // with identical offsets and types.
        units[0][1].partTypes[3]= 4;  units[0][1].partBuffers[3]= -1; units[0][1].partNames[3]= "U-Boat_VIIC_Elica_sx";     units[0][1].partX[3]=-0.0005939525f ; units[0][1].partY[3]= -0.0148488125f     ; units[0][1].partZ[3]= -0.001511879f  ; //left screw
        units[0][1].partTypes[4]= 3;  units[0][1].partBuffers[4]= -1; units[0][1].partNames[4]= "U-Boat_VIIC_Elica_dx";     units[0][1].partX[4]= 0.0005939525f  ; units[0][1].partY[4]= -0.0148488125f     ; units[0][1].partZ[4]= -0.001511879f  ; //right screw
// The single day and night values match the VII-C: visualRange snaps to 7.5 by day and 2 by night.
units[0][1].visualRangeDay=         7.5f;
units[0][1].visualRangeNight=           2;
units[0][1].sensorRange=     2;
units[0][1].hearingDepthRange=     250;
units[0][1].alarmSpeed=        35;
units[0][1].sensorDepthRange= 350;
units[0][1].hearingRange=      10;
units[0][1].weaponRange= 7;
units[0][1].attackPersistence= 0;

//ramp values, start and end for each level
units[0][1].visualRangeSubmarineDayLevel2=    5;
units[0][1].visualRangeOtherDayLevel2=    2;
units[0][1].visualRangeShipSize2DayLevel2=    9;
units[0][1].visualRangeShipSize1DayLevel2=    8;
units[0][1].visualRangeShipSize0DayLevel2=    7;
units[0][1].visualRangeAircraftSize2DayLevel2=    6;
units[0][1].visualRangeAircraftSize0DayLevel2=    5;
units[0][1].visualRangeSubmarineDayLevel1=    3;
units[0][1].visualRangeOtherDayLevel1=    1.5f;
units[0][1].visualRangeShipSize2DayLevel1=    8;
units[0][1].visualRangeShipSize1DayLevel1=    7;
units[0][1].visualRangeShipSize0DayLevel1=    5;
units[0][1].visualRangeAircraftSize2DayLevel1=    4;
units[0][1].visualRangeAircraftSize0DayLevel1=    3;
units[0][1].visualRangeSubmarineDayLevel0=    1.5f;
units[0][1].visualRangeOtherDayLevel0=    0.75f;
units[0][1].visualRangeShipSize2DayLevel0=    5;
units[0][1].visualRangeShipSize1DayLevel0=    4;
units[0][1].visualRangeShipSize0DayLevel0=    3;
units[0][1].visualRangeAircraftSize2DayLevel0=    2;
units[0][1].visualRangeAircraftSize0DayLevel0=    1;
units[0][1].visualRangeSubmarineNightLevel2=      1.5f;
units[0][1].visualRangeOtherNightLevel2=      0.75f;
units[0][1].visualRangeShipSize2NightLevel2=      7;
units[0][1].visualRangeShipSize1NightLevel2=      5;
units[0][1].visualRangeShipSize0NightLevel2=      4;
units[0][1].visualRangeAircraftSize2NightLevel2=      3;
units[0][1].visualRangeAircraftSize0NightLevel2=      2;
units[0][1].visualRangeSubmarineNightLevel1=      1;
units[0][1].visualRangeOtherNightLevel1=      0.75f;
units[0][1].visualRangeShipSize2NightLevel1=      4;
units[0][1].visualRangeShipSize1NightLevel1=      3;
units[0][1].visualRangeShipSize0NightLevel1=      1.5f;
units[0][1].visualRangeAircraftSize2NightLevel1=      1;
units[0][1].visualRangeAircraftSize0NightLevel1=      0.75f;
units[0][1].visualRangeSubmarineNightLevel0=      0.4f;
units[0][1].visualRangeOtherNightLevel0=      0.2f;
units[0][1].visualRangeShipSize2NightLevel0=      2;
units[0][1].visualRangeShipSize1NightLevel0=      1.5f;
units[0][1].visualRangeShipSize0NightLevel0=      1;
units[0][1].visualRangeAircraftSize2NightLevel0=      0.4f;
units[0][1].visualRangeAircraftSize0NightLevel0=      0.2f;
//ramp values used by U-boats only
units[0][1].periscopeRangeSubmarineDayLevel2=   4;
units[0][1].periscopeRangeOtherDayLevel2=   2;
units[0][1].periscopeRangeShipSize2DayLevel2=    8;
units[0][1].periscopeRangeShipSize1DayLevel2=    7;
units[0][1].periscopeRangeShipSize0DayLevel2=   6;
units[0][1].periscopeRangeAircraftSize2DayLevel2=   5;
units[0][1].periscopeRangeAircraftSize0DayLevel2=   4;
units[0][1].periscopeRangeSubmarineDayLevel1=   2;
units[0][1].periscopeRangeOtherDayLevel1=   1.5f;
units[0][1].periscopeRangeShipSize2DayLevel1=    7;
units[0][1].periscopeRangeShipSize1DayLevel1=    6;
units[0][1].periscopeRangeShipSize0DayLevel1=   4;
units[0][1].periscopeRangeAircraftSize2DayLevel1=   3;
units[0][1].periscopeRangeAircraftSize0DayLevel1=   2;
units[0][1].periscopeRangeSubmarineDayLevel0=   1;
units[0][1].periscopeRangeOtherDayLevel0=   0.75f;
units[0][1].periscopeRangeShipSize2DayLevel0=    4;
units[0][1].periscopeRangeShipSize1DayLevel0=    3;
units[0][1].periscopeRangeShipSize0DayLevel0=   2;
units[0][1].periscopeRangeAircraftSize2DayLevel0=   1;
units[0][1].periscopeRangeAircraftSize0DayLevel0=   0.75f;
units[0][1].periscopeRangeSubmarineNightLevel2=     1.5f;
units[0][1].periscopeRangeOtherNightLevel2=     0.75f;
units[0][1].periscopeRangeShipSize2NightLevel2=      6;
units[0][1].periscopeRangeShipSize1NightLevel2=      4;
units[0][1].periscopeRangeShipSize0NightLevel2=     3;
units[0][1].periscopeRangeAircraftSize2NightLevel2=     2;
units[0][1].periscopeRangeAircraftSize0NightLevel2=     1;
units[0][1].periscopeRangeSubmarineNightLevel1=     0.75f;
units[0][1].periscopeRangeOtherNightLevel1=     0.5f;
units[0][1].periscopeRangeShipSize2NightLevel1=      3.5f;
units[0][1].periscopeRangeShipSize1NightLevel1=      2;
units[0][1].periscopeRangeShipSize0NightLevel1=     1;
units[0][1].periscopeRangeAircraftSize2NightLevel1=     0.75f;
units[0][1].periscopeRangeAircraftSize0NightLevel1=     0.5f;
units[0][1].periscopeRangeSubmarineNightLevel0=     0.4f;
units[0][1].periscopeRangeOtherNightLevel0=     0.2f;
units[0][1].periscopeRangeShipSize2NightLevel0=      1.5f;
units[0][1].periscopeRangeShipSize1NightLevel0=      1;
units[0][1].periscopeRangeShipSize0NightLevel0=     0.5f;
units[0][1].periscopeRangeAircraftSize2NightLevel0=     0.4f;
units[0][1].periscopeRangeAircraftSize0NightLevel0=     0.2f;

//initialize ship points sampling table
samplePoints(0,1);
        
            //******************** war ships *************
            units[1][0]= new UnitInfo(); //Frigate
// War ships set no cruiseSpeed, reverse speed limits or periscope ranges; those stay 0.
units[1][0].length=        0.049676027f;
// Width 0.0059395246 gives a sampling step of about 0.0014849, a quarter of the width. The sampled
// half span, half length minus half width, is about 0.021868. samplePoints therefore adds 14
// symmetric pairs plus the centre and both ends, 31 entries.
units[1][0].width=         0.0059395246f;
// turnFactor 3 gives turnRate 1 / (0.049676027 * 6.2831855 * 3 * 10), about 0.1068, a bit below
// the VII-C at about 0.1171.
units[1][0].turnFactor=    3f;
units[1][0].imageAllied=   "unit_s5_Frigate_allied.png";
units[1][0].imageEnemy=    "unit_s5_Frigate_enemy.png";
units[1][0].category=      "war ship";
units[1][0].name=          "Frigate";
// tonnage 1370 gives maxHull about 174.0.
units[1][0].tonnage=       1370;
units[1][0].tonnageLabel=  "1370";
units[1][0].maxSpeed=      20;
units[1][0].safeDepth= 100;
units[1][0].maxDepth=300;
//ship parts
units[1][0].partCount=     4; //Number of parts for selected unit
units[1][0].partTypes= new int   [units[1][0].partCount]; units[1][0].partBuffers=new int   [units[1][0].partCount]; 
units[1][0].partNames= new String[units[1][0].partCount]; units[1][0].partTriangleCounts=new int   [units[1][0].partCount];
units[1][0].partX= new float [units[1][0].partCount]; units[1][0].partY=new float [units[1][0].partCount];
units[1][0].partZ= new float [units[1][0].partCount];
        // Part 0 of every unit in the table is the hull or body. It has type 0 and no written
        // offset, so it sits at the unit's origin.
        units[1][0].partTypes[0]= 0;  units[1][0].partBuffers[0]= -1; units[1][0].partNames[0]= "Frigate"; //hull
        // Every war ship and merchant has a single rudder on the centre line, at x 0.
        units[1][0].partTypes[1]= 2;  units[1][0].partBuffers[1]= -1; units[1][0].partNames[1]= "Frigate_Timone";  units[1][0].partX[1]= 0.0f      ; units[1][0].partY[1]= -0.023434127f ; units[1][0].partZ[1]= -0.0003239741f ; //rudder
        units[1][0].partTypes[2]= 4;  units[1][0].partBuffers[2]= -1; units[1][0].partNames[2]= "Frigate_Elica_sx"; units[1][0].partX[2]= -0.0005939525f ; units[1][0].partY[2]= -0.022948164f ; units[1][0].partZ[2]= -0.0008099352f ; //left screw
        units[1][0].partTypes[3]= 3;  units[1][0].partBuffers[3]= -1; units[1][0].partNames[3]= "Frigate_Elica_dx"; units[1][0].partX[3]= +0.0005939525f ; units[1][0].partY[3]= -0.022948164f ; units[1][0].partZ[3]= -0.0008099352f ; //right screw
// The frigate has the same single day and night values as both U-boats, 7.5 and 2.
units[1][0].visualRangeDay=         7.5f;
units[1][0].visualRangeNight=           2;
units[1][0].sensorRange=     2;
units[1][0].hearingDepthRange=     250;
// alarmSpeed 25 against 35 for the U-boats. The destroyer uses 20 and the heavy cruiser 10.
units[1][0].alarmSpeed=        25;
units[1][0].sensorDepthRange= 250;
units[1][0].hearingRange=      6;
units[1][0].weaponRange= 7;
units[1][0].attackPersistence= 0;
//ramp values, start and end for each level
units[1][0].visualRangeSubmarineDayLevel2=    6;
units[1][0].visualRangeOtherDayLevel2=    3;
units[1][0].visualRangeShipSize2DayLevel2=    9;
units[1][0].visualRangeShipSize1DayLevel2=    8;
units[1][0].visualRangeShipSize0DayLevel2=    7;
units[1][0].visualRangeAircraftSize2DayLevel2=    6;
units[1][0].visualRangeAircraftSize0DayLevel2=    5;
units[1][0].visualRangeSubmarineDayLevel1=    4;
units[1][0].visualRangeOtherDayLevel1=    2;
units[1][0].visualRangeShipSize2DayLevel1=    8;
units[1][0].visualRangeShipSize1DayLevel1=    7;
units[1][0].visualRangeShipSize0DayLevel1=    5;
units[1][0].visualRangeAircraftSize2DayLevel1=    4;
units[1][0].visualRangeAircraftSize0DayLevel1=    3;
units[1][0].visualRangeSubmarineDayLevel0=    2;
units[1][0].visualRangeOtherDayLevel0=    1;
units[1][0].visualRangeShipSize2DayLevel0=    5;
units[1][0].visualRangeShipSize1DayLevel0=    4;
units[1][0].visualRangeShipSize0DayLevel0=    3;
units[1][0].visualRangeAircraftSize2DayLevel0=    2;
units[1][0].visualRangeAircraftSize0DayLevel0=    1;
units[1][0].visualRangeSubmarineNightLevel2=      2;
units[1][0].visualRangeOtherNightLevel2=      1;
units[1][0].visualRangeShipSize2NightLevel2=      7;
units[1][0].visualRangeShipSize1NightLevel2=      5;
units[1][0].visualRangeShipSize0NightLevel2=      4;
units[1][0].visualRangeAircraftSize2NightLevel2=      3;
units[1][0].visualRangeAircraftSize0NightLevel2=      2;
units[1][0].visualRangeSubmarineNightLevel1=      1.5f;
units[1][0].visualRangeOtherNightLevel1=      0.75f;
units[1][0].visualRangeShipSize2NightLevel1=      4;
units[1][0].visualRangeShipSize1NightLevel1=      3;
units[1][0].visualRangeShipSize0NightLevel1=      1.5f;
units[1][0].visualRangeAircraftSize2NightLevel1=      1;
units[1][0].visualRangeAircraftSize0NightLevel1=      0.75f;
units[1][0].visualRangeSubmarineNightLevel0=      0.5f;
units[1][0].visualRangeOtherNightLevel0=      0.25f;
units[1][0].visualRangeShipSize2NightLevel0=      2;
units[1][0].visualRangeShipSize1NightLevel0=      1.5f;
units[1][0].visualRangeShipSize0NightLevel0=      1;
units[1][0].visualRangeAircraftSize2NightLevel0=      0.4f;
units[1][0].visualRangeAircraftSize0NightLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(1,0);

// The destroyer differs from the frigate mainly in size, speed and detection values; its ramp
// table is the frigate's.
units[1][1]= new UnitInfo(); //Destroyer class
units[1][1].length=        0.05777538f;
units[1][1].width=         0.0056695463f;
units[1][1].turnFactor=    3f;
units[1][1].imageAllied=   "unit_s5_Destroyer_allied.png";
units[1][1].imageEnemy=    "unit_s5_Destroyer_enemy.png";
units[1][1].category=      "war ship";
units[1][1].name=          "Destroyer";
// tonnage 1692 gives maxHull 100 + 2 * sqrt(1692), about 182.3.
units[1][1].tonnage=       1692;
units[1][1].tonnageLabel=  "1692";
// maxSpeed 37 is the highest of rows 0 to 2. Only the two aircraft are faster.
units[1][1].maxSpeed=      37;
units[1][1].safeDepth= 100;
units[1][1].maxDepth=300;
// destroyer ship parts
units[1][1].partCount=     4; //Number of parts for selected unit
units[1][1].partTypes= new int   [units[1][1].partCount]; units[1][1].partBuffers=new int   [units[1][1].partCount]; 
units[1][1].partNames= new String[units[1][1].partCount]; units[1][1].partTriangleCounts=new int   [units[1][1].partCount];
units[1][1].partX= new float [units[1][1].partCount]; units[1][1].partY=new float [units[1][1].partCount];
units[1][1].partZ= new float [units[1][1].partCount];
        units[1][1].partTypes[0]= 0;  units[1][1].partBuffers[0]= -1; units[1][1].partNames[0]= "Destroyer"; //hull
        units[1][1].partTypes[1]= 2;  units[1][1].partBuffers[1]= -1; units[1][1].partNames[1]= "Destroyer_Timone";  units[1][1].partX[1]= 0.0f      ; units[1][1].partY[1]= -0.026457883f ; units[1][1].partZ[1]= -0.00043196545f ; //rudder
        // The destroyer's screws are mirrored at x -0.0010799136 and +0.0010799136, with equal y
        // and z.
        units[1][1].partTypes[2]= 4;  units[1][1].partBuffers[2]= -1; units[1][1].partNames[2]= "Destroyer_Elica_sx"; units[1][1].partX[2]= -0.0010799136f ; units[1][1].partY[2]= -0.02575594f  ; units[1][1].partZ[2]= -0.0009449244f ; //left screw
        units[1][1].partTypes[3]= 3;  units[1][1].partBuffers[3]= -1; units[1][1].partNames[3]= "Destroyer_Elica_dx"; units[1][1].partX[3]= +0.0010799136f ; units[1][1].partY[3]= -0.02575594f  ; units[1][1].partZ[3]= -0.0009449244f ; //right screw
units[1][1].visualRangeDay=         8;
units[1][1].visualRangeNight=           2;
// sensorRange 1.5, between the frigate at 2 and the big war ships at 1.
units[1][1].sensorRange=     1.5f;
units[1][1].hearingDepthRange=     200;
units[1][1].alarmSpeed=        20;
units[1][1].sensorDepthRange= 200;
units[1][1].hearingRange=      7;
units[1][1].weaponRange= 7;
units[1][1].attackPersistence= 0;
//ramp values, start and end for each level
units[1][1].visualRangeSubmarineDayLevel2=    6;
units[1][1].visualRangeOtherDayLevel2=    3;
units[1][1].visualRangeShipSize2DayLevel2=    9;
units[1][1].visualRangeShipSize1DayLevel2=    8;
units[1][1].visualRangeShipSize0DayLevel2=    7;
units[1][1].visualRangeAircraftSize2DayLevel2=    6;
units[1][1].visualRangeAircraftSize0DayLevel2=    5;
units[1][1].visualRangeSubmarineDayLevel1=    4;
units[1][1].visualRangeOtherDayLevel1=    2;
units[1][1].visualRangeShipSize2DayLevel1=    8;
units[1][1].visualRangeShipSize1DayLevel1=    7;
units[1][1].visualRangeShipSize0DayLevel1=    5;
units[1][1].visualRangeAircraftSize2DayLevel1=    4;
units[1][1].visualRangeAircraftSize0DayLevel1=    3;
units[1][1].visualRangeSubmarineDayLevel0=    2;
units[1][1].visualRangeOtherDayLevel0=    1;
units[1][1].visualRangeShipSize2DayLevel0=    5;
units[1][1].visualRangeShipSize1DayLevel0=    4;
units[1][1].visualRangeShipSize0DayLevel0=    3;
units[1][1].visualRangeAircraftSize2DayLevel0=    2;
units[1][1].visualRangeAircraftSize0DayLevel0=    1;
units[1][1].visualRangeSubmarineNightLevel2=      2;
units[1][1].visualRangeOtherNightLevel2=      1;
units[1][1].visualRangeShipSize2NightLevel2=      7;
units[1][1].visualRangeShipSize1NightLevel2=      5;
units[1][1].visualRangeShipSize0NightLevel2=      4;
units[1][1].visualRangeAircraftSize2NightLevel2=      3;
units[1][1].visualRangeAircraftSize0NightLevel2=      2;
units[1][1].visualRangeSubmarineNightLevel1=      1.5f;
units[1][1].visualRangeOtherNightLevel1=      0.75f;
units[1][1].visualRangeShipSize2NightLevel1=      4;
units[1][1].visualRangeShipSize1NightLevel1=      3;
units[1][1].visualRangeShipSize0NightLevel1=      1.5f;
units[1][1].visualRangeAircraftSize2NightLevel1=      1;
units[1][1].visualRangeAircraftSize0NightLevel1=      0.75f;
units[1][1].visualRangeSubmarineNightLevel0=      0.5f;
units[1][1].visualRangeOtherNightLevel0=      0.25f;
units[1][1].visualRangeShipSize2NightLevel0=      2;
units[1][1].visualRangeShipSize1NightLevel0=      1.5f;
units[1][1].visualRangeShipSize0NightLevel0=      1;
units[1][1].visualRangeAircraftSize2NightLevel0=      0.4f;
units[1][1].visualRangeAircraftSize0NightLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(1,1);	         
	        
units[1][2]= new UnitInfo(); //Heavy cruiser class
units[1][2].length=        0.104211666f;
units[1][2].width=         0.010853132f;
units[1][2].turnFactor=    3f;
// sizeClass is 1 for the heavy cruiser, battleship, carrier, big merchant, oiler, liner and sea
// patrol airplane. Every other unit keeps 0.
units[1][2].sizeClass=     1;
units[1][2].imageAllied=   "unit_s5_HeavyCruiser_allied.png";
units[1][2].imageEnemy=    "unit_s5_HeavyCruiser_enemy.png";
units[1][2].category=      "big war ship";
units[1][2].name=          "Heavy Cruiser";
// tonnage 9850 gives maxHull about 298.5.
units[1][2].tonnage=       9850;
units[1][2].tonnageLabel=  "9850";
units[1][2].maxSpeed=      32;
units[1][2].safeDepth= 100;
units[1][2].maxDepth=300;
//heavy cruiser ship parts
units[1][2].partCount=     4; //Number of parts for selected unit
units[1][2].partTypes= new int   [units[1][2].partCount]; units[1][2].partBuffers=new int   [units[1][2].partCount]; 
units[1][2].partNames= new String[units[1][2].partCount]; units[1][2].partTriangleCounts=new int   [units[1][2].partCount];
units[1][2].partX= new float [units[1][2].partCount]; units[1][2].partY=new float [units[1][2].partCount];
units[1][2].partZ= new float [units[1][2].partCount];
        units[1][2].partTypes[0]= 0;  units[1][2].partBuffers[0]= -1; units[1][2].partNames[0]= "HeavyCruiser"; //hull
        units[1][2].partTypes[1]= 2;  units[1][2].partBuffers[1]= -1; units[1][2].partNames[1]= "HeavyCruiser_Timone";  units[1][2].partX[1]= 0.0f               ; units[1][2].partY[1]= -0.048056155f ; units[1][2].partZ[1]= -0.0006479482f  ; //rudder
        units[1][2].partTypes[2]= 4;  units[1][2].partBuffers[2]= -1; units[1][2].partNames[2]= "HeavyCruiser_Elica_sx"; units[1][2].partX[2]= -0.0016198704f ; units[1][2].partY[2]= -0.046436284f ; units[1][2].partZ[2]= -0.0016198704f  ; //left screw
        units[1][2].partTypes[3]= 3;  units[1][2].partBuffers[3]= -1; units[1][2].partNames[3]= "HeavyCruiser_Elica_dx"; units[1][2].partX[3]= +0.0016198704f ; units[1][2].partY[3]= -0.046436284f ; units[1][2].partZ[3]= -0.0016198704f  ; //right screw
// The big war ships use a single day value of 10. The heavy cruiser and battleship have a night
// value of 2.5, the carrier 2.
units[1][2].visualRangeDay=         10;
units[1][2].visualRangeNight=           2.5f;
units[1][2].sensorRange=     1;
units[1][2].hearingDepthRange=     150;
units[1][2].alarmSpeed=        10;
units[1][2].sensorDepthRange= 150;
units[1][2].hearingRange=      8;
units[1][2].weaponRange= 9;
units[1][2].attackPersistence= 1;

//ramp values, start and end for each level
units[1][2].visualRangeSubmarineDayLevel2=    6;
units[1][2].visualRangeOtherDayLevel2=    3;
units[1][2].visualRangeShipSize2DayLevel2=    9;
units[1][2].visualRangeShipSize1DayLevel2=    8;
units[1][2].visualRangeShipSize0DayLevel2=    7;
units[1][2].visualRangeAircraftSize2DayLevel2=    6;
units[1][2].visualRangeAircraftSize0DayLevel2=    5;
units[1][2].visualRangeSubmarineDayLevel1=    4;
units[1][2].visualRangeOtherDayLevel1=    2;
units[1][2].visualRangeShipSize2DayLevel1=    8;
units[1][2].visualRangeShipSize1DayLevel1=    7;
units[1][2].visualRangeShipSize0DayLevel1=    5;
units[1][2].visualRangeAircraftSize2DayLevel1=    4;
units[1][2].visualRangeAircraftSize0DayLevel1=    3;
units[1][2].visualRangeSubmarineDayLevel0=    2;
units[1][2].visualRangeOtherDayLevel0=    1;
units[1][2].visualRangeShipSize2DayLevel0=    5;
units[1][2].visualRangeShipSize1DayLevel0=    4;
units[1][2].visualRangeShipSize0DayLevel0=    3;
units[1][2].visualRangeAircraftSize2DayLevel0=    2;
units[1][2].visualRangeAircraftSize0DayLevel0=    1;
units[1][2].visualRangeSubmarineNightLevel2=      2;
units[1][2].visualRangeOtherNightLevel2=      1;
units[1][2].visualRangeShipSize2NightLevel2=      7;
units[1][2].visualRangeShipSize1NightLevel2=      5;
units[1][2].visualRangeShipSize0NightLevel2=      4;
units[1][2].visualRangeAircraftSize2NightLevel2=      3;
units[1][2].visualRangeAircraftSize0NightLevel2=      2;
units[1][2].visualRangeSubmarineNightLevel1=      1.5f;
units[1][2].visualRangeOtherNightLevel1=      0.75f;
units[1][2].visualRangeShipSize2NightLevel1=      4;
units[1][2].visualRangeShipSize1NightLevel1=      3;
units[1][2].visualRangeShipSize0NightLevel1=      1.5f;
units[1][2].visualRangeAircraftSize2NightLevel1=      1;
units[1][2].visualRangeAircraftSize0NightLevel1=      0.75f;
units[1][2].visualRangeSubmarineNightLevel0=      0.5f;
units[1][2].visualRangeOtherNightLevel0=      0.25f;
units[1][2].visualRangeShipSize2NightLevel0=      2;
units[1][2].visualRangeShipSize1NightLevel0=      1.5f;
units[1][2].visualRangeShipSize0NightLevel0=      1;
units[1][2].visualRangeAircraftSize2NightLevel0=      0.4f;
units[1][2].visualRangeAircraftSize0NightLevel0=      0.2f;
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
units[1][3].safeDepth= 100;
units[1][3].maxDepth=300;
//battleship ship parts
units[1][3].partCount=     6; //Number of parts for selected unit
units[1][3].partTypes= new int   [units[1][3].partCount]; units[1][3].partBuffers=new int   [units[1][3].partCount]; 
units[1][3].partNames= new String[units[1][3].partCount]; units[1][3].partTriangleCounts=new int   [units[1][3].partCount];
units[1][3].partX= new float [units[1][3].partCount]; units[1][3].partY=new float [units[1][3].partCount];
units[1][3].partZ= new float [units[1][3].partCount];
        units[1][3].partTypes[0]= 0;  units[1][3].partBuffers[0]= -1; units[1][3].partNames[0]= "Battleship"; //hull
        units[1][3].partTypes[1]= 2;  units[1][3].partBuffers[1]= -1; units[1][3].partNames[1]= "Battleship_Timone";  units[1][3].partX[1]= 0.0f               ; units[1][3].partY[1]= -0.05561555f ; units[1][3].partZ[1]= -0.0018898488f ; //rudder
        units[1][3].partTypes[2]= 4;  units[1][3].partBuffers[2]= -1; units[1][3].partNames[2]= "Battleship_Elica_sx"; units[1][3].partX[2]= -0.0037796977f ; units[1][3].partY[2]= -0.048596114f ; units[1][3].partZ[2]= -0.0021598272f ; //left screw
        units[1][3].partTypes[3]= 3;  units[1][3].partBuffers[3]= -1; units[1][3].partNames[3]= "Battleship_Elica_dx"; units[1][3].partX[3]= 0.0037796977f  ; units[1][3].partY[3]= -0.048596114f ; units[1][3].partZ[3]= -0.0021598272f ; //right screw
        // The inner screws sit closer to the centre line (x ±0.0021598272 against ±0.0037796977)
        // and further aft and lower than the outer pair.
        units[1][3].partTypes[4]= 4;  units[1][3].partBuffers[4]= -1; units[1][3].partNames[4]= "Battleship_Elica_sx"; units[1][3].partX[4]= -0.0021598272f ; units[1][3].partY[4]= -0.05399568f  ; units[1][3].partZ[4]= -0.002699784f  ; //inner left screw
        units[1][3].partTypes[5]= 3;  units[1][3].partBuffers[5]= -1; units[1][3].partNames[5]= "Battleship_Elica_dx"; units[1][3].partX[5]= 0.0021598272f  ; units[1][3].partY[5]= -0.05399568f  ; units[1][3].partZ[5]= -0.002699784f  ; //inner right screw
units[1][3].visualRangeDay=         10;
units[1][3].visualRangeNight=           2.5f;
units[1][3].sensorRange=     1;
// The battleship sets no alarmSpeed or sensorDepthRange, so both stay 0.
units[1][3].hearingDepthRange=     150;
units[1][3].hearingRange=      8;
units[1][3].weaponRange= 9;
units[1][3].attackPersistence= 2;
//ramp values, start and end for each level
units[1][3].visualRangeSubmarineDayLevel2=    7;
units[1][3].visualRangeOtherDayLevel2=    4;
units[1][3].visualRangeShipSize2DayLevel2=    10;
units[1][3].visualRangeShipSize1DayLevel2=    9;
units[1][3].visualRangeShipSize0DayLevel2=    8;
units[1][3].visualRangeAircraftSize2DayLevel2=    7;
units[1][3].visualRangeAircraftSize0DayLevel2=    6;
units[1][3].visualRangeSubmarineDayLevel1=    5;
units[1][3].visualRangeOtherDayLevel1=    3;
units[1][3].visualRangeShipSize2DayLevel1=    9;
units[1][3].visualRangeShipSize1DayLevel1=    8;
units[1][3].visualRangeShipSize0DayLevel1=    6;
units[1][3].visualRangeAircraftSize2DayLevel1=    5;
units[1][3].visualRangeAircraftSize0DayLevel1=    4;
units[1][3].visualRangeSubmarineDayLevel0=    3;
units[1][3].visualRangeOtherDayLevel0=    2;
units[1][3].visualRangeShipSize2DayLevel0=    6;
units[1][3].visualRangeShipSize1DayLevel0=    5;
units[1][3].visualRangeShipSize0DayLevel0=    4;
units[1][3].visualRangeAircraftSize2DayLevel0=    3;
units[1][3].visualRangeAircraftSize0DayLevel0=    2;
units[1][3].visualRangeSubmarineNightLevel2=      3;
units[1][3].visualRangeOtherNightLevel2=      1.5f;
units[1][3].visualRangeShipSize2NightLevel2=      8;
units[1][3].visualRangeShipSize1NightLevel2=      6;
units[1][3].visualRangeShipSize0NightLevel2=      5;
units[1][3].visualRangeAircraftSize2NightLevel2=      4;
units[1][3].visualRangeAircraftSize0NightLevel2=      3;
units[1][3].visualRangeSubmarineNightLevel1=      2;
units[1][3].visualRangeOtherNightLevel1=      1;
units[1][3].visualRangeShipSize2NightLevel1=      5;
units[1][3].visualRangeShipSize1NightLevel1=      4;
units[1][3].visualRangeShipSize0NightLevel1=      2;
units[1][3].visualRangeAircraftSize2NightLevel1=      1.5f;
units[1][3].visualRangeAircraftSize0NightLevel1=      1;
units[1][3].visualRangeSubmarineNightLevel0=      0.75f;
units[1][3].visualRangeOtherNightLevel0=      0.5f;
units[1][3].visualRangeShipSize2NightLevel0=      3;
units[1][3].visualRangeShipSize1NightLevel0=      2;
units[1][3].visualRangeShipSize0NightLevel0=      1.5f;
units[1][3].visualRangeAircraftSize2NightLevel0=      0.75f;
units[1][3].visualRangeAircraftSize0NightLevel0=      0.5f;
//initialize ship points sampling table
samplePoints(1,3);	
	         
// The carrier shares the battleship's ramp table and sizeClass. It differs in its night single
// value, 2 instead of 2.5, and in the fields it leaves at 0.
units[1][4]= new UnitInfo(); //Aircraft Carrier class
units[1][4].length=        0.11447084f;
units[1][4].width=         0.018574515f;
units[1][4].turnFactor=    3f;
units[1][4].sizeClass=     1;
units[1][4].imageAllied=   "unit_s5_AircraftCarrier_allied.png";
units[1][4].imageEnemy=    "unit_s5_AircraftCarrier_enemy.png";
units[1][4].category=      "big war ship";
units[1][4].name=          "Aircraft Carrier";
// tonnage 13190 gives maxHull about 329.7.
units[1][4].tonnage=       13190;
units[1][4].tonnageLabel=  "13190";
units[1][4].maxSpeed=      25;
units[1][4].safeDepth= 100;
units[1][4].maxDepth=300;
//aircraft carrier ship parts
units[1][4].partCount=     4; //Number of parts for selected unit
units[1][4].partTypes= new int   [units[1][4].partCount]; units[1][4].partBuffers=new int   [units[1][4].partCount]; 
units[1][4].partNames= new String[units[1][4].partCount]; units[1][4].partTriangleCounts=new int   [units[1][4].partCount];
units[1][4].partX= new float [units[1][4].partCount]; units[1][4].partY=new float [units[1][4].partCount];
units[1][4].partZ= new float [units[1][4].partCount];
        units[1][4].partTypes[0]= 0;  units[1][4].partBuffers[0]= -1; units[1][4].partNames[0]= "AircraftCarrier"; //hull
        units[1][4].partTypes[1]= 2;  units[1][4].partBuffers[1]= -1; units[1][4].partNames[1]= "AircraftCarrier_Timone";  units[1][4].partX[1]= 0.0f               ; units[1][4].partY[1]= -0.049676027f ; units[1][4].partZ[1]= -0.0016198704f ; //rudder
        units[1][4].partTypes[2]= 4;  units[1][4].partBuffers[2]= -1; units[1][4].partNames[2]= "AircraftCarrier_Elica_sx"; units[1][4].partX[2]= -0.002699784f ; units[1][4].partY[2]= -0.04508639f ; units[1][4].partZ[2]= -0.0021598272f ; //left screw
        units[1][4].partTypes[3]= 3;  units[1][4].partBuffers[3]= -1; units[1][4].partNames[3]= "AircraftCarrier_Elica_dx"; units[1][4].partX[3]= 0.002699784f  ; units[1][4].partY[3]= -0.04508639f ; units[1][4].partZ[3]= -0.0021598272f ; //right screw
// The carrier sets no alarmSpeed, sensorDepthRange or weaponRange; all three stay 0.
units[1][4].visualRangeDay=         10;
units[1][4].visualRangeNight=           2;
units[1][4].sensorRange=     1;
units[1][4].hearingDepthRange=     150;
units[1][4].hearingRange=      8;
units[1][4].attackPersistence= 2;

//ramp values, start and end for each level
units[1][4].visualRangeSubmarineDayLevel2=    7;
units[1][4].visualRangeOtherDayLevel2=    4;
units[1][4].visualRangeShipSize2DayLevel2=    10;
units[1][4].visualRangeShipSize1DayLevel2=    9;
units[1][4].visualRangeShipSize0DayLevel2=    8;
units[1][4].visualRangeAircraftSize2DayLevel2=    7;
units[1][4].visualRangeAircraftSize0DayLevel2=    6;
units[1][4].visualRangeSubmarineDayLevel1=    5;
units[1][4].visualRangeOtherDayLevel1=    3;
units[1][4].visualRangeShipSize2DayLevel1=    9;
units[1][4].visualRangeShipSize1DayLevel1=    8;
units[1][4].visualRangeShipSize0DayLevel1=    6;
units[1][4].visualRangeAircraftSize2DayLevel1=    5;
units[1][4].visualRangeAircraftSize0DayLevel1=    4;
units[1][4].visualRangeSubmarineDayLevel0=    3;
units[1][4].visualRangeOtherDayLevel0=    2;
units[1][4].visualRangeShipSize2DayLevel0=    6;
units[1][4].visualRangeShipSize1DayLevel0=    5;
units[1][4].visualRangeShipSize0DayLevel0=    4;
units[1][4].visualRangeAircraftSize2DayLevel0=    3;
units[1][4].visualRangeAircraftSize0DayLevel0=    2;
units[1][4].visualRangeSubmarineNightLevel2=      3;
units[1][4].visualRangeOtherNightLevel2=      1.5f;
units[1][4].visualRangeShipSize2NightLevel2=      8;
units[1][4].visualRangeShipSize1NightLevel2=      6;
units[1][4].visualRangeShipSize0NightLevel2=      5;
units[1][4].visualRangeAircraftSize2NightLevel2=      4;
units[1][4].visualRangeAircraftSize0NightLevel2=      3;
units[1][4].visualRangeSubmarineNightLevel1=      2;
units[1][4].visualRangeOtherNightLevel1=      1;
units[1][4].visualRangeShipSize2NightLevel1=      5;
units[1][4].visualRangeShipSize1NightLevel1=      4;
units[1][4].visualRangeShipSize0NightLevel1=      2;
units[1][4].visualRangeAircraftSize2NightLevel1=      1.5f;
units[1][4].visualRangeAircraftSize0NightLevel1=      1;
units[1][4].visualRangeSubmarineNightLevel0=      0.75f;
units[1][4].visualRangeOtherNightLevel0=      0.5f;
units[1][4].visualRangeShipSize2NightLevel0=      3;
units[1][4].visualRangeShipSize1NightLevel0=      2;
units[1][4].visualRangeShipSize0NightLevel0=      1.5f;
units[1][4].visualRangeAircraftSize2NightLevel0=      0.75f;
units[1][4].visualRangeAircraftSize0NightLevel0=      0.5f;
//initialize ship points sampling table
samplePoints(1,4);	
			
        //******************** merchants **********************************************************************	
        units[2][0]= new UnitInfo(); //Light merchant
units[2][0].length=        0.056695465f;
units[2][0].width=         0.0075593954f;
// turnFactor 4 is the largest in the table. For the light merchant it gives turnRate 1 /
// (0.056695465 * 6.2831855 * 4 * 10), about 0.0702.
units[2][0].turnFactor=    4f;
units[2][0].imageAllied=   "unit_s5_LightMerchant_allied.png";
units[2][0].imageEnemy=    "unit_s5_LightMerchant_enemy.png";
units[2][0].imageNeutral=  "unit_s5_LightMerchant_neutral.png";
units[2][0].category=      "merchant ship";
units[2][0].name=          "Light Merchant";
// tonnage 2490 gives maxHull about 199.8.
units[2][0].tonnage=       2490;
units[2][0].tonnageLabel=  "2490";
units[2][0].maxSpeed=      21;
units[2][0].safeDepth= 100;
units[2][0].maxDepth=300;
//light merchant ship parts
units[2][0].partCount=     4; //Number of parts for selected unit
units[2][0].partTypes= new int   [units[2][0].partCount]; units[2][0].partBuffers=new int   [units[2][0].partCount]; 
units[2][0].partNames= new String[units[2][0].partCount]; units[2][0].partTriangleCounts=new int   [units[2][0].partCount];
units[2][0].partX= new float [units[2][0].partCount]; units[2][0].partY=new float [units[2][0].partCount];
units[2][0].partZ= new float [units[2][0].partCount];
        // Merchant parts follow the war ship pattern of hull, centre rudder and mirrored screws.
        // The exceptions are the medium merchant, with one screw, and the liner, with three.
        units[2][0].partTypes[0]= 0;  units[2][0].partBuffers[0]= -1; units[2][0].partNames[0]= "Light_Merchant"; //hull
        units[2][0].partTypes[1]= 2;  units[2][0].partBuffers[1]= -1; units[2][0].partNames[1]= "Light_Merchant_Timone";  units[2][0].partX[1]= 0.0f      ; units[2][0].partY[1]= -0.026457883f ; units[2][0].partZ[1]=  -0.0010799136f ; //rudder
        units[2][0].partTypes[2]= 4;  units[2][0].partBuffers[2]= -1; units[2][0].partNames[2]= "Light_Merchant_Elica_sx"; units[2][0].partX[2]= -0.0016198704f ; units[2][0].partY[2]= -0.024838014f ; units[2][0].partZ[2]= -0.0014038876f ; //left screw
        units[2][0].partTypes[3]= 3;  units[2][0].partBuffers[3]= -1; units[2][0].partNames[3]= "Light_Merchant_Elica_dx"; units[2][0].partX[3]= 0.0016198704f  ; units[2][0].partY[3]= -0.024838014f ; units[2][0].partZ[3]= -0.0014038876f ; //right screw
// Merchants set no sensor, alarm or hearing values, so those stay 0.
units[2][0].visualRangeDay=         5;
units[2][0].visualRangeNight=           1;
units[2][0].attackPersistence= 0;
//ramp values, start and end for each level
units[2][0].visualRangeSubmarineDayLevel2=    5;
units[2][0].visualRangeOtherDayLevel2=    2;
units[2][0].visualRangeShipSize2DayLevel2=    8;
units[2][0].visualRangeShipSize1DayLevel2=    7;
units[2][0].visualRangeShipSize0DayLevel2=    6;
units[2][0].visualRangeAircraftSize2DayLevel2=    5;
units[2][0].visualRangeAircraftSize0DayLevel2=    4;
units[2][0].visualRangeSubmarineDayLevel1=    3;
units[2][0].visualRangeOtherDayLevel1=    1.5f;
units[2][0].visualRangeShipSize2DayLevel1=    7;
units[2][0].visualRangeShipSize1DayLevel1=    6;
units[2][0].visualRangeShipSize0DayLevel1=    4;
units[2][0].visualRangeAircraftSize2DayLevel1=    3;
units[2][0].visualRangeAircraftSize0DayLevel1=    2;
units[2][0].visualRangeSubmarineDayLevel0=    1.5f;
units[2][0].visualRangeOtherDayLevel0=    0.75f;
units[2][0].visualRangeShipSize2DayLevel0=    4;
units[2][0].visualRangeShipSize1DayLevel0=    3;
units[2][0].visualRangeShipSize0DayLevel0=    2;
units[2][0].visualRangeAircraftSize2DayLevel0=    1;
units[2][0].visualRangeAircraftSize0DayLevel0=    0.75f;
units[2][0].visualRangeSubmarineNightLevel2=      1.5f;
units[2][0].visualRangeOtherNightLevel2=      0.75f;
units[2][0].visualRangeShipSize2NightLevel2=      6;
units[2][0].visualRangeShipSize1NightLevel2=      4;
units[2][0].visualRangeShipSize0NightLevel2=      3;
units[2][0].visualRangeAircraftSize2NightLevel2=      2;
units[2][0].visualRangeAircraftSize0NightLevel2=      1;
units[2][0].visualRangeSubmarineNightLevel1=      1;
units[2][0].visualRangeOtherNightLevel1=      0.75f;
units[2][0].visualRangeShipSize2NightLevel1=      3;
units[2][0].visualRangeShipSize1NightLevel1=      2;
units[2][0].visualRangeShipSize0NightLevel1=      1;
units[2][0].visualRangeAircraftSize2NightLevel1=      0.75f;
units[2][0].visualRangeAircraftSize0NightLevel1=      0.5f;
units[2][0].visualRangeSubmarineNightLevel0=      0.4f;
units[2][0].visualRangeOtherNightLevel0=      0.2f;
units[2][0].visualRangeShipSize2NightLevel0=      1.5f;
units[2][0].visualRangeShipSize1NightLevel0=      1;
units[2][0].visualRangeShipSize0NightLevel0=      0.75f;
units[2][0].visualRangeAircraftSize2NightLevel0=      0.4f;
units[2][0].visualRangeAircraftSize0NightLevel0=      0.2f;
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
// tonnage 14474 gives maxHull about 340.6.
units[2][1].tonnage=       14474;
units[2][1].tonnageLabel=  "14474";
// maxSpeed 11 is the lowest of any ship or aircraft in the table.
units[2][1].maxSpeed=      11;
units[2][1].safeDepth= 100;
units[2][1].maxDepth=300;
//merchant ship parts
units[2][1].partCount=     3; //Number of parts for selected unit
units[2][1].partTypes= new int   [units[2][1].partCount]; units[2][1].partBuffers=new int   [units[2][1].partCount]; 
units[2][1].partNames= new String[units[2][1].partCount]; units[2][1].partTriangleCounts=new int   [units[2][1].partCount];
units[2][1].partX= new float [units[2][1].partCount]; units[2][1].partY=new float [units[2][1].partCount];
units[2][1].partZ= new float [units[2][1].partCount];
        units[2][1].partTypes[0]= 0;  units[2][1].partBuffers[0]= -1; units[2][1].partNames[0]= "Merchant"; //hull
        units[2][1].partTypes[1]= 2;  units[2][1].partBuffers[1]= -1; units[2][1].partNames[1]= "Merchant_Timone";  units[2][1].partX[1]= 0.0f      ; units[2][1].partY[1]= -0.03347732f ; units[2][1].partZ[1]= -0.0f  ; //rudder
        units[2][1].partTypes[2]= 3;  units[2][1].partBuffers[2]= -1; units[2][1].partNames[2]= "Merchant_Elica"; units[2][1].partX[2]= 0.0f               ; units[2][1].partY[2]= -0.032538153f  ; units[2][1].partZ[2]= -0.00092647946f ; //screw
units[2][1].visualRangeDay=         5;
units[2][1].visualRangeNight=           1.5f;
// The medium merchant sets weaponRange 4 although it has no detection values, so those stay 0.
units[2][1].weaponRange= 4;
units[2][1].attackPersistence= 0;
//ramp values, start and end for each level
units[2][1].visualRangeSubmarineDayLevel2=    5;
units[2][1].visualRangeOtherDayLevel2=    2;
units[2][1].visualRangeShipSize2DayLevel2=    8;
units[2][1].visualRangeShipSize1DayLevel2=    7;
units[2][1].visualRangeShipSize0DayLevel2=    6;
units[2][1].visualRangeAircraftSize2DayLevel2=    5;
units[2][1].visualRangeAircraftSize0DayLevel2=    4;
units[2][1].visualRangeSubmarineDayLevel1=    3;
units[2][1].visualRangeOtherDayLevel1=    1.5f;
units[2][1].visualRangeShipSize2DayLevel1=    7;
units[2][1].visualRangeShipSize1DayLevel1=    6;
units[2][1].visualRangeShipSize0DayLevel1=    4;
units[2][1].visualRangeAircraftSize2DayLevel1=    3;
units[2][1].visualRangeAircraftSize0DayLevel1=    2;
units[2][1].visualRangeSubmarineDayLevel0=    1.5f;
units[2][1].visualRangeOtherDayLevel0=    0.75f;
units[2][1].visualRangeShipSize2DayLevel0=    4;
units[2][1].visualRangeShipSize1DayLevel0=    3;
units[2][1].visualRangeShipSize0DayLevel0=    2;
units[2][1].visualRangeAircraftSize2DayLevel0=    1;
units[2][1].visualRangeAircraftSize0DayLevel0=    0.75f;
units[2][1].visualRangeSubmarineNightLevel2=      1.5f;
units[2][1].visualRangeOtherNightLevel2=      0.75f;
units[2][1].visualRangeShipSize2NightLevel2=      6;
units[2][1].visualRangeShipSize1NightLevel2=      4;
units[2][1].visualRangeShipSize0NightLevel2=      3;
units[2][1].visualRangeAircraftSize2NightLevel2=      2;
units[2][1].visualRangeAircraftSize0NightLevel2=      1;
units[2][1].visualRangeSubmarineNightLevel1=      1;
units[2][1].visualRangeOtherNightLevel1=      0.75f;
units[2][1].visualRangeShipSize2NightLevel1=      3;
units[2][1].visualRangeShipSize1NightLevel1=      2;
units[2][1].visualRangeShipSize0NightLevel1=      1;
units[2][1].visualRangeAircraftSize2NightLevel1=      0.75f;
units[2][1].visualRangeAircraftSize0NightLevel1=      0.5f;
units[2][1].visualRangeSubmarineNightLevel0=      0.4f;
units[2][1].visualRangeOtherNightLevel0=      0.2f;
units[2][1].visualRangeShipSize2NightLevel0=      1.5f;
units[2][1].visualRangeShipSize1NightLevel0=      1;
units[2][1].visualRangeShipSize0NightLevel0=      0.75f;
units[2][1].visualRangeAircraftSize2NightLevel0=      0.4f;
units[2][1].visualRangeAircraftSize0NightLevel0=      0.2f;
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
// tonnage 22850 gives maxHull about 402.3.
units[2][2].tonnage=       22850;
units[2][2].tonnageLabel=  "22850";
units[2][2].maxSpeed=      21;
units[2][2].safeDepth= 100;
units[2][2].maxDepth=300;
//big merchant ship parts
units[2][2].partCount=     4; //Number of parts for selected unit
units[2][2].partTypes= new int   [units[2][2].partCount]; units[2][2].partBuffers=new int   [units[2][2].partCount]; 
units[2][2].partNames= new String[units[2][2].partCount]; units[2][2].partTriangleCounts=new int   [units[2][2].partCount];
units[2][2].partX= new float [units[2][2].partCount]; units[2][2].partY=new float [units[2][2].partCount];
units[2][2].partZ= new float [units[2][2].partCount];
        units[2][2].partTypes[0]= 0;  units[2][2].partBuffers[0]= -1; units[2][2].partNames[0]= "Big_Merchant"; //hull
        units[2][2].partTypes[1]= 2;  units[2][2].partBuffers[1]= -1; units[2][2].partNames[1]= "Big_Merchant_Timone";  units[2][2].partX[1]= 0.0f                ; units[2][2].partY[1]= -0.044006478f  ; units[2][2].partZ[1]= -0.0029697623f ; //rudder
        units[2][2].partTypes[2]= 4;  units[2][2].partBuffers[2]= -1; units[2][2].partNames[2]= "Big_Merchant_Elica_sx";  units[2][2].partX[2]= -0.002699784f  ; units[2][2].partY[2]= -0.04211663f  ; units[2][2].partZ[2]= -0.0035097192f ; //left screw
        units[2][2].partTypes[3]= 3;  units[2][2].partBuffers[3]= -1; units[2][2].partNames[3]= "Big_Merchant_Elica_dx";  units[2][2].partX[3]= 0.002699784f  ; units[2][2].partY[3]= -0.04211663f  ; units[2][2].partZ[3]= -0.0035097192f ; //right screw
units[2][2].visualRangeDay=         6;
units[2][2].visualRangeNight=           1.75f;
// The big merchant and oiler share weaponRange 5, attackPersistence 1 and the single ranges 6 and
// 1.75.
units[2][2].weaponRange= 5;
units[2][2].attackPersistence= 1;

//ramp values, start and end for each level
units[2][2].visualRangeSubmarineDayLevel2=    6;
units[2][2].visualRangeOtherDayLevel2=    3;
units[2][2].visualRangeShipSize2DayLevel2=    9;
units[2][2].visualRangeShipSize1DayLevel2=    8;
units[2][2].visualRangeShipSize0DayLevel2=    7;
units[2][2].visualRangeAircraftSize2DayLevel2=    6;
units[2][2].visualRangeAircraftSize0DayLevel2=    5;
units[2][2].visualRangeSubmarineDayLevel1=    4;
units[2][2].visualRangeOtherDayLevel1=    2;
units[2][2].visualRangeShipSize2DayLevel1=    8;
units[2][2].visualRangeShipSize1DayLevel1=    7;
units[2][2].visualRangeShipSize0DayLevel1=    5;
units[2][2].visualRangeAircraftSize2DayLevel1=    4;
units[2][2].visualRangeAircraftSize0DayLevel1=    3;
units[2][2].visualRangeSubmarineDayLevel0=    2;
units[2][2].visualRangeOtherDayLevel0=    1;
units[2][2].visualRangeShipSize2DayLevel0=    5;
units[2][2].visualRangeShipSize1DayLevel0=    4;
units[2][2].visualRangeShipSize0DayLevel0=    3;
units[2][2].visualRangeAircraftSize2DayLevel0=    2;
units[2][2].visualRangeAircraftSize0DayLevel0=    1;
units[2][2].visualRangeSubmarineNightLevel2=      2;
units[2][2].visualRangeOtherNightLevel2=      1;
units[2][2].visualRangeShipSize2NightLevel2=      7;
units[2][2].visualRangeShipSize1NightLevel2=      5;
units[2][2].visualRangeShipSize0NightLevel2=      4;
units[2][2].visualRangeAircraftSize2NightLevel2=      3;
units[2][2].visualRangeAircraftSize0NightLevel2=      2;
units[2][2].visualRangeSubmarineNightLevel1=      1.5f;
units[2][2].visualRangeOtherNightLevel1=      0.75f;
units[2][2].visualRangeShipSize2NightLevel1=      4;
units[2][2].visualRangeShipSize1NightLevel1=      3;
units[2][2].visualRangeShipSize0NightLevel1=      1.5f;
units[2][2].visualRangeAircraftSize2NightLevel1=      1;
units[2][2].visualRangeAircraftSize0NightLevel1=      0.75f;
units[2][2].visualRangeSubmarineNightLevel0=      0.5f;
units[2][2].visualRangeOtherNightLevel0=      0.25f;
units[2][2].visualRangeShipSize2NightLevel0=      2;
units[2][2].visualRangeShipSize1NightLevel0=      1.5f;
units[2][2].visualRangeShipSize0NightLevel0=      1;
units[2][2].visualRangeAircraftSize2NightLevel0=      0.5f;
units[2][2].visualRangeAircraftSize0NightLevel0=      0.2f;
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
// tonnage 10160 gives maxHull about 301.6.
units[2][3].tonnage=       10160;
units[2][3].tonnageLabel=  "10160";
units[2][3].maxSpeed=      20;
units[2][3].safeDepth= 100;
units[2][3].maxDepth=300;
//oiler ship parts
units[2][3].partCount=     4; //Number of parts for selected unit
units[2][3].partTypes= new int   [units[2][3].partCount]; units[2][3].partBuffers=new int   [units[2][3].partCount]; 
units[2][3].partNames= new String[units[2][3].partCount]; units[2][3].partTriangleCounts=new int   [units[2][3].partCount];
units[2][3].partX= new float [units[2][3].partCount]; units[2][3].partY=new float [units[2][3].partCount];
units[2][3].partZ= new float [units[2][3].partCount];
        units[2][3].partTypes[0]= 0;  units[2][3].partBuffers[0]= -1; units[2][3].partNames[0]= "Oiler"; //hull
        units[2][3].partTypes[1]= 2;  units[2][3].partBuffers[1]= -1; units[2][3].partNames[1]= "Oiler_Timone";   units[2][3].partX[1]= 0.0f                     ; units[2][3].partY[1]= -0.037392013f ; units[2][3].partZ[1]= -0.0032397409f ; //rudder
        units[2][3].partTypes[2]= 4;  units[2][3].partBuffers[2]= -1; units[2][3].partNames[2]= "Oiler_Elica_sx"; units[2][3].partX[2]= -0.002699784f  ; units[2][3].partY[2]= -0.035637148f ; units[2][3].partZ[2]= -0.0035097192f ; //left screw
        units[2][3].partTypes[3]= 3;  units[2][3].partBuffers[3]= -1; units[2][3].partNames[3]= "Oiler_Elica_dx"; units[2][3].partX[3]= 0.002699784f   ; units[2][3].partY[3]= -0.035637148f ; units[2][3].partZ[3]= -0.0035097192f ; //right screw
units[2][3].visualRangeDay=         6;
units[2][3].visualRangeNight=           1.75f;
units[2][3].weaponRange= 5;
units[2][3].attackPersistence= 1;

//ramp values, start and end for each level
units[2][3].visualRangeSubmarineDayLevel2=    6;
units[2][3].visualRangeOtherDayLevel2=    3;
units[2][3].visualRangeShipSize2DayLevel2=    9;
units[2][3].visualRangeShipSize1DayLevel2=    8;
units[2][3].visualRangeShipSize0DayLevel2=    7;
units[2][3].visualRangeAircraftSize2DayLevel2=    6;
units[2][3].visualRangeAircraftSize0DayLevel2=    5;
units[2][3].visualRangeSubmarineDayLevel1=    4;
units[2][3].visualRangeOtherDayLevel1=    2;
units[2][3].visualRangeShipSize2DayLevel1=    8;
units[2][3].visualRangeShipSize1DayLevel1=    7;
units[2][3].visualRangeShipSize0DayLevel1=    5;
units[2][3].visualRangeAircraftSize2DayLevel1=    4;
units[2][3].visualRangeAircraftSize0DayLevel1=    3;
units[2][3].visualRangeSubmarineDayLevel0=    2;
units[2][3].visualRangeOtherDayLevel0=    1;
units[2][3].visualRangeShipSize2DayLevel0=    5;
units[2][3].visualRangeShipSize1DayLevel0=    4;
units[2][3].visualRangeShipSize0DayLevel0=    3;
units[2][3].visualRangeAircraftSize2DayLevel0=    2;
units[2][3].visualRangeAircraftSize0DayLevel0=    1;
units[2][3].visualRangeSubmarineNightLevel2=      2;
units[2][3].visualRangeOtherNightLevel2=      1;
units[2][3].visualRangeShipSize2NightLevel2=      7;
units[2][3].visualRangeShipSize1NightLevel2=      5;
units[2][3].visualRangeShipSize0NightLevel2=      4;
units[2][3].visualRangeAircraftSize2NightLevel2=      3;
units[2][3].visualRangeAircraftSize0NightLevel2=      2;
units[2][3].visualRangeSubmarineNightLevel1=      1.5f;
units[2][3].visualRangeOtherNightLevel1=      0.75f;
units[2][3].visualRangeShipSize2NightLevel1=      4;
units[2][3].visualRangeShipSize1NightLevel1=      3;
units[2][3].visualRangeShipSize0NightLevel1=      1.5f;
units[2][3].visualRangeAircraftSize2NightLevel1=      1;
units[2][3].visualRangeAircraftSize0NightLevel1=      0.75f;
units[2][3].visualRangeSubmarineNightLevel0=      0.5f;
units[2][3].visualRangeOtherNightLevel0=      0.25f;
units[2][3].visualRangeShipSize2NightLevel0=      2;
units[2][3].visualRangeShipSize1NightLevel0=      1.5f;
units[2][3].visualRangeShipSize0NightLevel0=      1;
units[2][3].visualRangeAircraftSize2NightLevel0=      0.5f;
units[2][3].visualRangeAircraftSize0NightLevel0=      0.2f;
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
// tonnage 48158 is the largest in the table and gives maxHull 100 + 2 * sqrt(48158), about 538.9,
// above the battleship.
units[2][4].tonnage=       48158;
units[2][4].tonnageLabel=  "48158";
units[2][4].maxSpeed=      22;
units[2][4].safeDepth= 100;
units[2][4].maxDepth=300;
//liner ship parts
units[2][4].partCount=     5;    //Number of ship parts
units[2][4].partTypes= new int   [units[2][4].partCount]; units[2][4].partBuffers=new int   [units[2][4].partCount]; 
units[2][4].partNames= new String[units[2][4].partCount]; units[2][4].partTriangleCounts=new int   [units[2][4].partCount];
units[2][4].partX= new float [units[2][4].partCount]; units[2][4].partY=new float [units[2][4].partCount];
units[2][4].partZ= new float [units[2][4].partCount];
        units[2][4].partTypes[0]= 0;  units[2][4].partBuffers[0]= -1; units[2][4].partNames[0]= "Liner"; //hull
        units[2][4].partTypes[1]= 2;  units[2][4].partBuffers[1]= -1; units[2][4].partNames[1]= "Liner_Timone";   units[2][4].partX[1]= 0.0f                     ; units[2][4].partY[1]= -0.06911447f ; units[2][4].partZ[1]=  0.0f ; //rudder
        units[2][4].partTypes[2]= 4;  units[2][4].partBuffers[2]= -1; units[2][4].partNames[2]= "Liner_Elica_sx"; units[2][4].partX[2]= -0.004049676f  ; units[2][4].partY[2]= -0.06344493f ; units[2][4].partZ[2]= -0.0035097192f ; //left screw
        units[2][4].partTypes[3]= 3;  units[2][4].partBuffers[3]= -1; units[2][4].partNames[3]= "Liner_Elica_dx"; units[2][4].partX[3]= 0.004049676f   ; units[2][4].partY[3]= -0.06344493f ; units[2][4].partZ[3]= -0.0035097192f ; //right screw
        units[2][4].partTypes[4]= 3;  units[2][4].partBuffers[4]= -1; units[2][4].partNames[4]= "Liner_Elica_c"; units[2][4].partX[4]= 0.0f                      ; units[2][4].partY[4]= -0.06776458f ; units[2][4].partZ[4]= -0.0035097192f ; //center screw
// The liner uses the light merchant's single day and night values, 5 and 1, although its ramp
// table is the big merchant one.
units[2][4].visualRangeDay=         5;
units[2][4].visualRangeNight=           1;
units[2][4].attackPersistence= 2;
//ramp values, start and end for each level
units[2][4].visualRangeSubmarineDayLevel2=    6;
units[2][4].visualRangeOtherDayLevel2=    3;
units[2][4].visualRangeShipSize2DayLevel2=    9;
units[2][4].visualRangeShipSize1DayLevel2=    8;
units[2][4].visualRangeShipSize0DayLevel2=    7;
units[2][4].visualRangeAircraftSize2DayLevel2=    6;
units[2][4].visualRangeAircraftSize0DayLevel2=    5;
units[2][4].visualRangeSubmarineDayLevel1=    4;
units[2][4].visualRangeOtherDayLevel1=    2;
units[2][4].visualRangeShipSize2DayLevel1=    8;
units[2][4].visualRangeShipSize1DayLevel1=    7;
units[2][4].visualRangeShipSize0DayLevel1=    5;
units[2][4].visualRangeAircraftSize2DayLevel1=    4;
units[2][4].visualRangeAircraftSize0DayLevel1=    3;
units[2][4].visualRangeSubmarineDayLevel0=    2;
units[2][4].visualRangeOtherDayLevel0=    1;
units[2][4].visualRangeShipSize2DayLevel0=    5;
units[2][4].visualRangeShipSize1DayLevel0=    4;
units[2][4].visualRangeShipSize0DayLevel0=    3;
units[2][4].visualRangeAircraftSize2DayLevel0=    2;
units[2][4].visualRangeAircraftSize0DayLevel0=    1;
units[2][4].visualRangeSubmarineNightLevel2=      2;
units[2][4].visualRangeOtherNightLevel2=      1;
units[2][4].visualRangeShipSize2NightLevel2=      7;
units[2][4].visualRangeShipSize1NightLevel2=      5;
units[2][4].visualRangeShipSize0NightLevel2=      4;
units[2][4].visualRangeAircraftSize2NightLevel2=      3;
units[2][4].visualRangeAircraftSize0NightLevel2=      2;
units[2][4].visualRangeSubmarineNightLevel1=      1.5f;
units[2][4].visualRangeOtherNightLevel1=      0.75f;
units[2][4].visualRangeShipSize2NightLevel1=      4;
units[2][4].visualRangeShipSize1NightLevel1=      3;
units[2][4].visualRangeShipSize0NightLevel1=      1.5f;
units[2][4].visualRangeAircraftSize2NightLevel1=      1;
units[2][4].visualRangeAircraftSize0NightLevel1=      0.75f;
units[2][4].visualRangeSubmarineNightLevel0=      0.5f;
units[2][4].visualRangeOtherNightLevel0=      0.25f;
units[2][4].visualRangeShipSize2NightLevel0=      2;
units[2][4].visualRangeShipSize1NightLevel0=      1.5f;
units[2][4].visualRangeShipSize0NightLevel0=      1;
units[2][4].visualRangeAircraftSize2NightLevel0=      0.5f;
units[2][4].visualRangeAircraftSize0NightLevel0=      0.2f;
//initialize ship points sampling table
samplePoints(2,4);
       
//******************** aircrafts **********************************************************************
units[3][0]= new UnitInfo(); //fighter airplane
// Both aircraft are wider than they are long. Neither is passed to samplePoints, so their
// sampleOffsets lists stay empty. Neither sets turnFactor, so computeDerived gives them a turnRate
// of positive Infinity.
units[3][0].length=        0.005399568f;
units[3][0].width=         0.0059395246f;
units[3][0].imageAllied=   "unit_s5_Air_Seafire_allied.png";
units[3][0].imageEnemy=    "unit_s5_Air_Seafire_enemy.png";
units[3][0].category=      "fighter airplane";
units[3][0].name=          "Fighter Airplane";
// tonnage 3 gives maxHull 100 + 2 * sqrt(3), about 103.5.
units[3][0].tonnage=       3;
units[3][0].tonnageLabel=  "3";
// maxSpeed 300, double the sea patrol airplane and the highest in the table.
units[3][0].maxSpeed=      300;
// Aircraft use safeDepth 10 and maxDepth 100, the smallest pair in the table.
units[3][0].safeDepth= 10;
units[3][0].maxDepth=100;
// visualRangeDay 15 is the highest single day value in the table, shared by both aircraft.
units[3][0].visualRangeDay=     15;
units[3][0].visualRangeNight=       2.5f;
units[3][0].hearingRange=  20;
units[3][0].bearingPrecision=0.5f;
// base aircraft parts
units[3][0].partCount=     2; //Number of parts for selected unit
units[3][0].partTypes= new int   [units[3][0].partCount]; units[3][0].partBuffers=new int   [units[3][0].partCount]; 
units[3][0].partNames= new String[units[3][0].partCount]; units[3][0].partTriangleCounts=new int   [units[3][0].partCount];
units[3][0].partX= new float [units[3][0].partCount]; units[3][0].partY=new float [units[3][0].partCount];
units[3][0].partZ= new float [units[3][0].partCount];
        units[3][0].partTypes[0]= 0;      units[3][0].partBuffers[0]= -1; units[3][0].partNames[0]= "Air_Fighter"; //body
        // Aircraft propellers have positive y offsets, while every ship rudder and screw in the
        // table has a negative y.
        units[3][0].partTypes[1]= 3;      units[3][0].partBuffers[1]= -1; units[3][0].partNames[1]= "Air_Fighter_Elica"; units[3][0].partX[1]= 0.f                          ; units[3][0].partY[1]= 0.0024298057f ; units[3][0].partZ[1]=  0.0f ; //propeller
units[3][0].attackPersistence= 0;
//ramp values, start and end for each level
units[3][0].visualRangeSubmarineDayLevel2=    8;
units[3][0].visualRangeOtherDayLevel2=    4;
units[3][0].visualRangeShipSize2DayLevel2=    11;
units[3][0].visualRangeShipSize1DayLevel2=    10;
units[3][0].visualRangeShipSize0DayLevel2=    9;
units[3][0].visualRangeAircraftSize2DayLevel2=    8;
units[3][0].visualRangeAircraftSize0DayLevel2=    7;
units[3][0].visualRangeSubmarineDayLevel1=    6;
units[3][0].visualRangeOtherDayLevel1=    3;
units[3][0].visualRangeShipSize2DayLevel1=    10;
units[3][0].visualRangeShipSize1DayLevel1=    9;
units[3][0].visualRangeShipSize0DayLevel1=    7;
units[3][0].visualRangeAircraftSize2DayLevel1=    6;
units[3][0].visualRangeAircraftSize0DayLevel1=    5;
units[3][0].visualRangeSubmarineDayLevel0=    4;
units[3][0].visualRangeOtherDayLevel0=    2;
units[3][0].visualRangeShipSize2DayLevel0=    7;
units[3][0].visualRangeShipSize1DayLevel0=    6;
units[3][0].visualRangeShipSize0DayLevel0=    5;
units[3][0].visualRangeAircraftSize2DayLevel0=    4;
units[3][0].visualRangeAircraftSize0DayLevel0=    3;
units[3][0].visualRangeSubmarineNightLevel2=      5;
units[3][0].visualRangeOtherNightLevel2=      2;
units[3][0].visualRangeShipSize2NightLevel2=      9;
units[3][0].visualRangeShipSize1NightLevel2=      7;
units[3][0].visualRangeShipSize0NightLevel2=      6;
units[3][0].visualRangeAircraftSize2NightLevel2=      5;
units[3][0].visualRangeAircraftSize0NightLevel2=      4;
units[3][0].visualRangeSubmarineNightLevel1=      3;
units[3][0].visualRangeOtherNightLevel1=      1;
units[3][0].visualRangeShipSize2NightLevel1=      6;
units[3][0].visualRangeShipSize1NightLevel1=      5;
units[3][0].visualRangeShipSize0NightLevel1=      4;
units[3][0].visualRangeAircraftSize2NightLevel1=      3;
units[3][0].visualRangeAircraftSize0NightLevel1=      2;
units[3][0].visualRangeSubmarineNightLevel0=      1;
units[3][0].visualRangeOtherNightLevel0=      0.75f;
units[3][0].visualRangeShipSize2NightLevel0=      4;
units[3][0].visualRangeShipSize1NightLevel0=      3;
units[3][0].visualRangeShipSize0NightLevel0=      2;
units[3][0].visualRangeAircraftSize2NightLevel0=      1;
units[3][0].visualRangeAircraftSize0NightLevel0=      0.5f;

units[3][1]= new UnitInfo();////////////////// BIGGER AIRPLANE (SEA PATROL) ////////////////////////
units[3][1].length=        0.011339093f;
units[3][1].width=         0.016198704f;
units[3][1].imageAllied=   "unit_s5_Air_Halifax_allied.png";
units[3][1].imageEnemy=    "unit_s5_Air_Halifax_enemy.png";
units[3][1].category=      "big sea patrol airplane";
units[3][1].name=          "Sea patrol Airplane";
// tonnage 25 gives maxHull exactly 110, since sqrt(25) is 5.
units[3][1].tonnage=       25;
units[3][1].tonnageLabel=  "24.950";
units[3][1].maxSpeed=      150;
units[3][1].safeDepth= 10;
units[3][1].maxDepth=100;
units[3][1].visualRangeDay=     15;
units[3][1].visualRangeNight=       2.5f;
units[3][1].bearingPrecision=0.5f;
units[3][1].hearingRange=  20;
units[3][1].sizeClass=     1;
// patrol airplane parts
units[3][1].partCount=     5; //Number of parts for selected unit
units[3][1].partTypes= new int   [units[3][1].partCount]; units[3][1].partBuffers=new int   [units[3][1].partCount]; 
units[3][1].partNames= new String[units[3][1].partCount]; units[3][1].partTriangleCounts=new int   [units[3][1].partCount];
units[3][1].partX= new float [units[3][1].partCount]; units[3][1].partY=new float [units[3][1].partCount];
units[3][1].partZ= new float [units[3][1].partCount];
        units[3][1].partTypes[0]= 0;  units[3][1].partBuffers[0]= -1; units[3][1].partNames[0]= "Air_Patrol"; //body
        units[3][1].partTypes[1]= 3;  units[3][1].partBuffers[1]= -1; units[3][1].partNames[1]= "Air_Patrol_Elica";       units[3][1].partX[1]= 0.003887689f  ; units[3][1].partY[1]= 0.0027807776f; units[3][1].partZ[1]= 0.0003239741f  ; //outer right propeller
        units[3][1].partTypes[2]= 3;  units[3][1].partBuffers[2]= -1; units[3][1].partNames[2]= "Air_Patrol_Elica";       units[3][1].partX[2]= 0.0018898488f ; units[3][1].partY[2]= 0.003212743f ; units[3][1].partZ[2]= 0.00016198705f ; //inner right propeller
        units[3][1].partTypes[3]= 3;  units[3][1].partBuffers[3]= -1; units[3][1].partNames[3]= "Air_Patrol_Elica";       units[3][1].partX[3]= -0.0018898488f; units[3][1].partY[3]= 0.003212743f ; units[3][1].partZ[3]= 0.00016198705f ; //inner left propeller
        units[3][1].partTypes[4]= 3;  units[3][1].partBuffers[4]= -1; units[3][1].partNames[4]= "Air_Patrol_Elica";       units[3][1].partX[4]= -0.003887689f ; units[3][1].partY[4]= 0.0027807776f; units[3][1].partZ[4]= 0.0003239741f ; //outer left propeller
units[3][1].attackPersistence= 2;
//ramp values, start and end for each level
units[3][1].visualRangeSubmarineDayLevel2=    9;
units[3][1].visualRangeOtherDayLevel2=    5;
units[3][1].visualRangeShipSize2DayLevel2=    12;
units[3][1].visualRangeShipSize1DayLevel2=    11;
units[3][1].visualRangeShipSize0DayLevel2=    10;
units[3][1].visualRangeAircraftSize2DayLevel2=    9;
units[3][1].visualRangeAircraftSize0DayLevel2=    8;
units[3][1].visualRangeSubmarineDayLevel1=    7;
units[3][1].visualRangeOtherDayLevel1=    4;
units[3][1].visualRangeShipSize2DayLevel1=    11;
units[3][1].visualRangeShipSize1DayLevel1=    10;
units[3][1].visualRangeShipSize0DayLevel1=    8;
units[3][1].visualRangeAircraftSize2DayLevel1=    7;
units[3][1].visualRangeAircraftSize0DayLevel1=    6;
units[3][1].visualRangeSubmarineDayLevel0=    5;
units[3][1].visualRangeOtherDayLevel0=    3;
units[3][1].visualRangeShipSize2DayLevel0=    8;
units[3][1].visualRangeShipSize1DayLevel0=    7;
units[3][1].visualRangeShipSize0DayLevel0=    6;
units[3][1].visualRangeAircraftSize2DayLevel0=    5;
units[3][1].visualRangeAircraftSize0DayLevel0=    4;
units[3][1].visualRangeSubmarineNightLevel2=      6;
units[3][1].visualRangeOtherNightLevel2=      3;
units[3][1].visualRangeShipSize2NightLevel2=      10;
units[3][1].visualRangeShipSize1NightLevel2=      8;
units[3][1].visualRangeShipSize0NightLevel2=      7;
units[3][1].visualRangeAircraftSize2NightLevel2=      6;
units[3][1].visualRangeAircraftSize0NightLevel2=      5;
units[3][1].visualRangeSubmarineNightLevel1=      4;
units[3][1].visualRangeOtherNightLevel1=      2;
units[3][1].visualRangeShipSize2NightLevel1=      7;
units[3][1].visualRangeShipSize1NightLevel1=      6;
units[3][1].visualRangeShipSize0NightLevel1=      5;
units[3][1].visualRangeAircraftSize2NightLevel1=      4;
units[3][1].visualRangeAircraftSize0NightLevel1=      3;
units[3][1].visualRangeSubmarineNightLevel0=      2;
units[3][1].visualRangeOtherNightLevel0=      1;
units[3][1].visualRangeShipSize2NightLevel0=      5;
units[3][1].visualRangeShipSize1NightLevel0=      4;
units[3][1].visualRangeShipSize0NightLevel0=      3;
units[3][1].visualRangeAircraftSize2NightLevel0=      2;
units[3][1].visualRangeAircraftSize0NightLevel0=      1;

//******************** torpedoes **********************************************************************
units[4][0]= new UnitInfo();
units[4][0].length=        0.0038660907f;
units[4][0].width=         0.00028779698f;
// The torpedo sets no turnFactor, images, category or detection values. Row 4 is also outside
// interpolate's loop, so its ranges stay 0.
units[4][0].name=          "Torpedo G7e/T2";
// tonnage 0 makes maxHull exactly 100; tonnageLabel shows "1.6" regardless.
units[4][0].tonnage=       0;
units[4][0].tonnageLabel=  "1.6";
units[4][0].maxSpeed=      30;
// cruiseSpeed equals maxSpeed here, both 30.
units[4][0].cruiseSpeed=   30;
units[4][0].safeDepth= 50;
units[4][0].maxDepth=50;
// torpedo part
units[4][0].partCount=     1; //single part
units[4][0].partTypes= new int   [units[4][0].partCount]; units[4][0].partBuffers=new int   [units[4][0].partCount]; 
units[4][0].partNames= new String[units[4][0].partCount]; units[4][0].partTriangleCounts=new int   [units[4][0].partCount];
units[4][0].partX= new float [units[4][0].partCount]; units[4][0].partY=new float [units[4][0].partCount];
units[4][0].partZ= new float [units[4][0].partCount];
        units[4][0].partTypes[0]= 0;  units[4][0].partBuffers[0]= -1; units[4][0].partNames[0]= "Torpedo"; //body
//initialize points sampling table
samplePoints(4,0);

//******************** depth charges **********************************************************************
units[5][0]= new UnitInfo();
// Length equals width, so samplePoints gets a sampled half span of 0 and the list ends as three
// zero entries. computeDerived also ignores these sizes for the bounds and uses 0.025 for both
// halves.
units[5][0].length=        0.0005399568f;
units[5][0].width=         0.0005399568f;
units[5][0].name=          "Deep Charge Mark VII";
units[5][0].tonnage=       0;
units[5][0].tonnageLabel=  "0.1";
units[5][0].safeDepth= 200;
units[5][0].maxDepth=200;
// One part. Like the torpedo, the depth charge sets no turnFactor, so its turnRate is positive
// Infinity.
units[5][0].partCount=     1;    //single part
units[5][0].partTypes= new int   [units[5][0].partCount]; units[5][0].partBuffers=new int   [units[5][0].partCount]; 
units[5][0].partNames= new String[units[5][0].partCount]; units[5][0].partTriangleCounts=new int   [units[5][0].partCount];
units[5][0].partX= new float [units[5][0].partCount]; units[5][0].partY=new float [units[5][0].partCount];
units[5][0].partZ= new float [units[5][0].partCount];
        units[5][0].partTypes[0]= 0;  units[5][0].partBuffers[0]= -1; units[5][0].partNames[0]= "DepthCharge"; //body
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
	// i is a float counter that grows by repeated addition, so each offset carries the rounding of
	// every step before it rather than being an exact multiple of the step.
	float i;
	// Half the width. It is subtracted from the half length so the outermost offsets stop half a
	// width short of each end.
	float bounding_limit =(units[q][k].width/2);
	// This can be zero or negative when width reaches or exceeds length. For the depth charge,
	// with length equal to width, it is exactly 0, so the loop below never runs.
	Float  bounding_edge =(units[q][k].length/2)-bounding_limit;
	
	// Clearing first means a repeated call for the same unit replaces its offsets instead of
	// adding a second set. The list is created with each UnitInfo, so it is never null here, but
	// units[q][k] itself must be non-null or this line throws.
	units[q][k].sampleOffsets.clear(); //clear  previous points
		
	// The centre offset is always the first entry.
	units[q][k].sampleOffsets.add(0.0f); //center
	// A quarter of the width. width must be positive: with 0 the step is 0, i never grows, and the
	// loop does not end while bounding_edge is positive.
	float steps =bounding_limit/2;
	
	// VII-C example: step about 0.000837 and bounding_edge about 0.016442. Nineteen steps fit
	// below the edge, so the loop adds 19 pairs, and the list ends with 41 entries.
	for (i=0+steps; i < bounding_edge; i=i+steps) 
	{
	   // Entries are added as +i then -i, moving outward from the centre, so the list is ordered
	   // by distance from the centre, not by value.
	   units[q][k].sampleOffsets.add(i);
       units[q][k].sampleOffsets.add(-i);
	}
	
	// Both ends are added unconditionally, even when the last loop offset lies close to them. With
	// bounding_edge 0 they duplicate the centre, the second as negative zero.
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
        // Only the 16 slots filled by initUnits are processed; the null ones are skipped.
        if (units[q][k]==null) continue;

        // Rows are matched by index: row 5 gets fixed half bounds of 0.025 each, far larger than
        // the depth charge's own half size of about 0.00027.
        if (q==5)
         { //fixed bounds for depth charges
           units[q][k].boundHalfLength=0.050f / 2;
           units[q][k].boundHalfWidth=0.050f / 2;
         }
        else
         {
           // For the VII-C this gives half bounds of 0.01811555 and about 0.0016739.
           units[q][k].boundHalfLength=units[q][k].length / 2;
           units[q][k].boundHalfWidth=units[q][k].width / 2;
         }
        
       // The product is truncated toward zero by the int cast even though the field is a float.
       // For the VII-C, 0.0362311 * 3704 is about 134.2 and is stored as 134; for the torpedo,
       // about 14.32 becomes 14.
       units[q][k].scaledLength=(int)(units[q][k].length * 3704);
       
       // For the VII-C: 0.0362311 * 6.2831855 * 3.75 * 10 is about 8.537, so turnRate is about
       // 0.1171. With turnFactor 0, as for both aircraft, the torpedo and the depth charge, the
       // divisor is 0 and float division gives positive Infinity instead of throwing.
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
     * name and the other strings start as empty strings, not null, so a unit that sets none of
     * them still reads "" for each.
     */
    public String name = "";       // Unit name
    /**
     * Sizes are small fractions in the same units as part offsets and bounds, e.g. 0.0362311 for
     * the VII-C.
     */
    public float length = 0f;
    public float width = 0f;
    /**
     * Read only by computeDerived; changing it later has no effect on turnRate until
     * computeDerived runs again.
     */
    public float turnFactor = 0f;
    /**
     * Positive Infinity when turnFactor or length is 0.
     */
    public float turnRate = 0f;    // Derived: 1/(length * 2*PI * turnFactor * 10)
    /**
     * 0 or 1 in this table; interpolate does not read it.
     */
    public int   sizeClass = 0;
    /**
     * An int, so fractional weights exist only in tonnageLabel.
     */
    public int   tonnage = 0;
    public float maxHull = 0f;     // Derived: hull points, 100 + 2 * sqrt(tonnage)
    public String tonnageLabel = ""; // Tonnage as displayed text
    /**
     * Always a whole number, because computeDerived truncates it with an int cast before storing
     * it.
     */
    public float scaledLength = 0f;  // Derived: length * 3704
    /**
     * Set for every unit except the depth charge, which keeps 0.
     */
    public int   maxSpeed = 0;
    /**
     * Set only for the two U-boats and the torpedo.
     */
    public int   cruiseSpeed = 0;

    /**
     * Only the VII-C sets reverse speed limits, and both are negative.
     */
    public int   minSurfaceSpeed = 0;
    /**
     * Both reverse limits are 0 for every unit except the VII-C.
     */
    public int   minSubmergedSpeed = 0;
    /**
     * Equal to maxDepth only for the torpedo and the depth charge; every other unit has a smaller
     * safeDepth.
     */
    public int   safeDepth = 0;
    public int   maxDepth = 0;

    // Derived bounds
    public float boundHalfLength = 0;
    /**
     * Written only by computeDerived: half the length and half the width, or 0.025 each for row 5.
     * It stays 0 until computeDerived runs.
     */
    public float boundHalfWidth = 0;

    // Single visual range, by day (start) and by night (end), used when per level ranges are
    // disabled
    public float visualRangeDay = 0f;
    public float visualRangeNight = 0f;
    /**
     * Written by interpolate only while detailedDetection is off. It is 0 until the first pass and
     * for every row interpolate does not visit.
     */
    public float visualRange = 0f;         // Current value
    /**
     * These detection values are fixed by initUnits; interpolate never writes them.
     */
    public float sensorRange = 0f;
    public float hearingDepthRange = 0f;
    public float alarmSpeed = 0f;
    public float sensorDepthRange = 0f;
    public float hearingRange = 0f;
    public float weaponRange = 0f;
    public float bearingPrecision = 0f;

    /**
     * Only 0, 1 and 2 occur in this table.
     */
    public int   attackPersistence = 0;

    // Current values of the per level visual ranges by target kind and size class (the periscope
    // ranges, for a submerged observer, used by U-boats only)
    public float visualRangeShipSize2 = 0f;
    /**
     * The current per level fields are written only by interpolate and stay 0 until its first pass
     * with detailedDetection on.
     */
    public float visualRangeShipSize1 = 0f;
    public float visualRangeShipSize0 = 0f;
    public float visualRangeSubmarine = 0f;
    public float visualRangeOther = 0f;
    public float visualRangeAircraftSize2 = 0f;
    public float visualRangeAircraftSize0 = 0f;
    /**
     * The current periscope fields are written only for row 0; every other unit keeps 0.
     */
    public float periscopeRangeShipSize2 = 0f;
    public float periscopeRangeShipSize1 = 0f;
    public float periscopeRangeShipSize0 = 0f;
    public float periscopeRangeSubmarine = 0f;
    public float periscopeRangeOther = 0f;
    public float periscopeRangeAircraftSize2 = 0f;
    public float periscopeRangeAircraftSize0 = 0f;

    // Day (start) and night (end) values of each range for levels 0, 1 and 2
    public float visualRangeShipSize2DayLevel2 = 0f;
    /**
     * The stored Day and Night fields are written only by initUnits. interpolate only reads them,
     * so they hold their table values for the life of each record.
     */
    public float visualRangeShipSize2NightLevel2 = 0f;
    public float visualRangeShipSize2DayLevel1 = 0f;
    public float visualRangeShipSize2NightLevel1 = 0f;
    public float visualRangeShipSize2DayLevel0 = 0f;
    public float visualRangeShipSize2NightLevel0 = 0f;
    public float visualRangeShipSize1DayLevel2 = 0f;
    public float visualRangeShipSize1NightLevel2 = 0f;
    public float visualRangeShipSize1DayLevel1 = 0f;
    public float visualRangeShipSize1NightLevel1 = 0f;
    public float visualRangeShipSize1DayLevel0 = 0f;
    public float visualRangeShipSize1NightLevel0 = 0f;

    public float visualRangeShipSize0DayLevel2 = 0f;
    public float visualRangeShipSize0NightLevel2 = 0f;
    public float visualRangeShipSize0DayLevel1 = 0f;
    public float visualRangeShipSize0NightLevel1 = 0f;
    public float visualRangeShipSize0DayLevel0 = 0f;
    public float visualRangeShipSize0NightLevel0 = 0f;
    public float visualRangeSubmarineDayLevel2 = 0f;
    public float visualRangeSubmarineNightLevel2 = 0f;
    public float visualRangeSubmarineDayLevel1 = 0f;
    public float visualRangeSubmarineNightLevel1 = 0f;
    public float visualRangeSubmarineDayLevel0 = 0f;
    public float visualRangeSubmarineNightLevel0 = 0f;
    public float visualRangeOtherDayLevel2 = 0f;
    public float visualRangeOtherNightLevel2 = 0f;
    public float visualRangeOtherDayLevel1 = 0f;
    public float visualRangeOtherNightLevel1 = 0f;
    public float visualRangeOtherDayLevel0 = 0f;
    public float visualRangeOtherNightLevel0 = 0f;
    public float visualRangeAircraftSize2DayLevel2 = 0f;
    public float visualRangeAircraftSize2NightLevel2 = 0f;
    public float visualRangeAircraftSize2DayLevel1 = 0f;
    public float visualRangeAircraftSize2NightLevel1 = 0f;
    public float visualRangeAircraftSize2DayLevel0 = 0f;
    public float visualRangeAircraftSize2NightLevel0 = 0f;
    public float visualRangeAircraftSize0DayLevel2 = 0f;
    public float visualRangeAircraftSize0NightLevel2 = 0f;
    public float visualRangeAircraftSize0DayLevel1 = 0f;
    /**
     * The declaration order of these fields varies, but each name is used on its own and order has
     * no effect.
     */
    public float visualRangeAircraftSize0NightLevel0 = 0f;
    public float visualRangeAircraftSize0NightLevel1 = 0f;
    public float visualRangeAircraftSize0DayLevel0 = 0f;
    public float periscopeRangeShipSize2DayLevel2 = 0f;
    public float periscopeRangeShipSize2NightLevel2 = 0f;
    public float periscopeRangeShipSize2DayLevel1 = 0f;
    public float periscopeRangeShipSize2NightLevel1 = 0f;
    public float periscopeRangeShipSize2DayLevel0 = 0f;
    public float periscopeRangeShipSize2NightLevel0 = 0f;
    public float periscopeRangeShipSize1DayLevel2 = 0f;
    public float periscopeRangeShipSize1NightLevel2 = 0f;
    public float periscopeRangeShipSize1DayLevel1 = 0f;
    public float periscopeRangeShipSize1NightLevel1 = 0f;
    public float periscopeRangeShipSize1DayLevel0 = 0f;
    public float periscopeRangeShipSize1NightLevel0 = 0f;
    public float periscopeRangeShipSize0DayLevel2 = 0f;
    public float periscopeRangeShipSize0NightLevel2 = 0f;
    public float periscopeRangeShipSize0DayLevel1 = 0f;
    public float periscopeRangeShipSize0NightLevel1 = 0f;
    public float periscopeRangeShipSize0DayLevel0 = 0f;
    public float periscopeRangeShipSize0NightLevel0 = 0f;
    public float periscopeRangeSubmarineDayLevel2 = 0f;
    public float periscopeRangeSubmarineNightLevel2 = 0f;
    public float periscopeRangeSubmarineDayLevel1 = 0f;
    public float periscopeRangeSubmarineNightLevel1 = 0f;
    public float periscopeRangeSubmarineDayLevel0 = 0f;
    public float periscopeRangeSubmarineNightLevel0 = 0f;
    public float periscopeRangeOtherDayLevel2 = 0f;
    public float periscopeRangeOtherNightLevel2 = 0f;
    public float periscopeRangeOtherDayLevel1 = 0f;
    public float periscopeRangeOtherNightLevel1 = 0f;
    public float periscopeRangeOtherDayLevel0 = 0f;
    public float periscopeRangeOtherNightLevel0 = 0f;
    public float periscopeRangeAircraftSize2DayLevel2 = 0f;
    public float periscopeRangeAircraftSize2NightLevel2 = 0f;
    public float periscopeRangeAircraftSize2DayLevel1 = 0f;
    public float periscopeRangeAircraftSize2NightLevel1 = 0f;
    public float periscopeRangeAircraftSize2DayLevel0 = 0f;
    public float periscopeRangeAircraftSize2NightLevel0 = 0f;
    public float periscopeRangeAircraftSize0DayLevel2 = 0f;
    public float periscopeRangeAircraftSize0NightLevel2 = 0f;
    public float periscopeRangeAircraftSize0DayLevel1 = 0f;
    public float periscopeRangeAircraftSize0NightLevel1 = 0f;
    public float periscopeRangeAircraftSize0DayLevel0 = 0f;
    public float periscopeRangeAircraftSize0NightLevel0 = 0f;

    // Image file names for unit views
    public String imageAllied = "";
    /**
     * Empty for U-boats, the torpedo and the depth charge, which set no enemy image.
     */
    public String imageEnemy = "";
    public String imageNeutral = "";

    // Cached bitmaps (null until loaded)
    public Bitmap bitmapAllied = null;
    /**
     * No method here assigns the bitmaps. initUnits leaves them null in every new record, so a
     * rebuild discards any bitmap loaded into an old one.
     */
    public Bitmap bitmapEnemy = null;
    public Bitmap bitmapNeutral = null;

    /**
     * Defaults to 1, but the part arrays below start null. initUnits sets partCount and then
     * allocates each array from it, and every unit it builds has at least one part.
     */
    public int partCount = 1;      // Number of parts of the unit

    // Per-part data (indexed by unit parts)
    public int[]   partTypes;
    /**
     * Every part in this table has a buffer of -1 (none loaded yet).
     */
    public int[]   partBuffers;
    /**
     * One name per part; parts that repeat a shape repeat its name.
     */
    public String[] partNames;
    /**
     * initUnits never writes this, so every entry keeps 0 until SceneRenderer.loadModel.
     */
    public int[]   partTriangleCounts;
    // Part positions, one x, y and z value per part
    public float[]  partX;
    /**
     * partY is negative for every ship rudder and screw and positive for the VII-C periscope and
     * all aircraft propellers.
     */
    public float[]  partY;
    /**
     * partZ is negative or 0 for every ship part and positive or 0 for every aircraft propeller.
     */
    public float[]  partZ;

    // Sample offsets along the unit length, filled by samplePoints
    public ArrayList<Float> sampleOffsets = new ArrayList<>();
}
}
