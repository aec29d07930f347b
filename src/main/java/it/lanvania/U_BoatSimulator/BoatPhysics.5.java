package it.lanvania.U_BoatSimulator;

import android.os.Message;

import java.util.Calendar;

/**
 * Simulation thread body: each pass of run() times one frame, optionally builds the ocean map,
 * updates lighting and the clock, and then either advances the simulation or sleeps 25 ms.
 */
public final class BoatPhysics implements Runnable
{
	/**
	 * Volatile so another thread can stop the loop by clearing it; it is checked once per pass, so
	 * a map generation already started finishes first.
	 */
	public volatile boolean running = false;
	
	/**
	 * Real seconds since the previous frame; after the time-scale multiply it holds game seconds
	 * for the rest of that pass.
	 */
	public float deltaTime;
	/**
	 * Game milliseconds not yet pushed to the calendar; always below 1 after each commit.
	 */
	public double elapsedTime = 0D;
	public int count;
	
	// clock hand angle in degrees
	public float clockAngle = 0F;
	// minutes and seconds (in seconds) of the last ambient light update
	public float accumulator = 0F;
	public int lastSecond = 0;
	
	
	// PROCEDURE FOR DECISION-MAKING
	public final synchronized void updateBoat2(final MainActivity.Boat boat)
	{
		// Decision step: each call runs one state and sets the next, so a full decision takes
		// several calls; a state that picks a heading jumps back to 0.
		float targetSpeed;
		if (MainActivity.useFullSpec) {
			targetSpeed = boat.spec.fastSpeed;
		} else {
			targetSpeed = boat.spec.slowSpeed;
		}
		
		float attackSpeed;
		// attackSpeed is the smaller of targetSpeed and cruiseSpeed.
		if (targetSpeed < boat.spec.cruiseSpeed) {
			attackSpeed = targetSpeed;
		} else {
			attackSpeed = boat.spec.cruiseSpeed;
		}
		
		// A boat in status 4 waits 30000 ms from waitStartTime before waitingTimeout is set; until
		// then state 20 keeps it from moving on.
		if (boat.status == 4 && !boat.waitingTimeout && boat.waitStartTime + 30000L < MainActivity.nowMillis)
		{
			boat.waitingTimeout = true;
		}
		
		switch (boat.state)
		{
			case 0:
				boat.stateTimer = 0;
				boat.state = 10;
				break;
			
			case 10:
				if (!tickElapsed(boat, 5.0F)) break;
				boat.state = 20;
				break;
			
			case 20:
				startTimers(boat);
				updateTracks(boat);
				scanTargets2(boat);
				scanTargets(boat);
				scanNearTargets(boat);
				updateDetections(boat);
				updateContacts(boat);
				updateTargets(boat);
				
				if (boat.status != 4 || boat.waitingTimeout)
				{
					boat.state = 30;
					break;
				}
				break;
			
			case 30:
				if (boat.targets.size() == 0)
				{
					if (!MainActivity.autopilot.isIdle(boat)) MainActivity.autopilot.returnHome(boat);
					boat.state = 0;
				}
				else
				{
					boat.state = 40;
					break;
				}
				break;
			
			case 40:
				MainActivity.Contact nearest = findTarget(boat, 0.3F, true, true, true, true, true, false, false, false, true, true, false, true, false);
				
				if (nearest != null)
				{
					boat.targetHeading = (int) MainActivity.angleDiff(boat.heading, nearest.bearing);
					boat.turnTimer = boat.maxTurn / 4;
					boat.state = 0;
					break;
				}
				else
				{
					boat.state = 50;
					break;
				}
			
			case 50:
				if (boat.speed == 0F & attackSpeed > 0F)
				{
					nearest = findTarget(boat, attackSpeed, false, true, false, false, false, true, false, true, true, false, false, false, false);
				}
				else
				{
					nearest = null;
				}
				
				if (nearest != null)
				{
					// The !(x > 4F) form matches x <= 4F, except that a NaN range or speed also
					// passes.
					if (nearest.kind == 1 || nearest.kind == 0 && !(nearest.range > 4F) && !(MainActivity.boatById(nearest.boatIndex).speed > 4F))
					{
						if ((float) MainActivity.distance(boat, MainActivity.playerBoat) <= 2F)
						{
							MainActivity.soundPlayer.play(1, MainActivity.scaledVolume(boat, 2F, 10F));
						}
						else
						{
							MainActivity.soundPlayer.play(2, MainActivity.scaledVolume(boat, 20F, 10F));
						}
						
						// Holds the class lock while engaging, so it cannot interleave with other
						// code that locks MainActivity.class.
						synchronized (MainActivity.class)
						{
							MainActivity.engage(boat, MainActivity.boatById(nearest.boatIndex));
						}
					}
				}
				
				boat.state = 55;
				break;
			
			case 55:
				if (boat.status != 4 || !MainActivity.isDay || boat.heading != boat.targetHeading || boat.speed != 0F)
				{
					boat.state = 60;
					break;
				}
				
				nearest = findTarget(boat, 100F, false, true, false, true, false, true, false, true, false, false, false, false, false);
				
				// Firing clears waitingTimeout and restarts waitStartTime, so in status 4
				// torpedoes from this state are at least 30 s apart.
				if (nearest != null && nearest.kind == 0 && boat.ammo > 0 && boat.tubesReady < 5 && boat.waitingTimeout)
				{
					boat.waitingTimeout = false;
					boat.waitStartTime = MainActivity.nowMillis;
					MainActivity.fireTorpedo(boat, nearest);
					boat.state = 0;
					break;
				}
				
				boat.state = 60;
				break;
			
			case 60:
				if (boat.speed == 0F)
				{
					nearest = findTarget(boat, 0.25F, false, true, false, true, false, true, false, true, false, false, false, false, false);
				}
				else
				{
					nearest = null;
				}
				
				if (boat.status == 4)
				{
					nearest = null;
				}
				
				if (nearest != null && nearest.kind == 0 && nearest.range >= 8F)
				{
					float distance2 = nearest.range;
					
					// Truncates toward zero, e.g. a range of 12.9 is passed as 12.
					int iDistance2 = (int) distance2;
					MainActivity.launchShot(boat, iDistance2);
					
					MainActivity.soundPlayer.play(4, MainActivity.scaledVolume(boat, 0.5F, 250F));
				}
				
				boat.state = 65;
				break;
			
			case 65:
				if (boat.hasContact)
				{
					nearest = findTarget(boat, 25F, false, true, false, true, false, true, false, true, true, false, false, false, false);
					if (nearest != null)
					{
						MainActivity.autopilot.attackTarget(boat, nearest);
					}
				}
				
				boat.state = 68;
				break;
			
			case 68:
				if (MainActivity.autopilot.isIdle(boat))
				{
					boat.state = 0;
					break;
				}
				else
				{
					boat.state = 70;
					break;
				}
			
			case 70:
				nearest = findTarget(boat, targetSpeed, false, true, false, false, false, true, false, true, true, false, false, false, false);
				if (boat.status == 4)
				{
					nearest = null;
				}
				if (nearest == null)
				{
					boat.state = 80;
					break;
				}
				
				int targetType = nearest.kind;
				if (targetType == 0)
				{
					boat.targetHeading = (int) nearest.courseHeading;
					boat.turnTimer = boat.maxTurn / 4 * 3;
					boat.state = 0;
					break;
				}
				
				if (targetType == 1)
				{
					MainActivity.Boat boat2 = MainActivity.boatById(nearest.boatIndex);
					if ((float) MainActivity.distance(boat, boat2) <= attackSpeed / 2F)
					{
						boat.turnTimer = 0;
					}
					boat.state = 0;
					break;
				}
				
				boat.state = 80;
				break;
			
			case 80:
				nearest = findTarget(boat, 1F, true, false, true, false, false, true, false, true, true, true, false, false, false);
				if (nearest != null && nearest.kind != 5)
				{
					boat.targetHeading = (int) blendAngle(boat.heading, nearest.bearing, nearest.weight);
					boat.turnTimer = boat.maxTurn / 2;
					boat.state = 0;
					break;
				}
				else
				{
					boat.state = 83;
					break;
				}
			
			case 83:
				if (boat.hasContact | boat.status != 4)
				{
					boat.state = 85;
					break;
				}
				
				nearest = findTarget(boat, 9F, false, true, false, true, false, true, false, true, true, false, false, false, false);
				if (nearest != null)
				{
					boat.targetHeading = (int) blendAngle(boat.heading, nearest.bearing, nearest.weight);
					boat.turnTimer = boat.maxTurn;
					boat.state = 0;
					break;
				}
				
				boat.state = 85;
				break;
			
			case 85:
				if (boat.hasContact & boat.status != 4)
				{
					nearest = findTarget(boat, 10F, false, true, false, true, false, true, false, true, true, false, false, false, false);
					if (nearest != null)
					{
						boat.targetHeading = (int) nearest.courseHeading;
						boat.turnTimer = boat.maxTurn / 4 * 3;
						boat.state = 0;
						break;
					}
				}
				
				boat.state = 90;
				break;
			
			case 90:
				if (boat.hasContact)
				{
					boat.state = 100;
					break;
				}
				
				nearest = findTarget(boat, 500F, false, true, false, true, false, true, false, true, true, false, false, false, false);
				if (boat.status == 4)
				{
					nearest = null;
				}
				
				if (nearest != null)
				{
					// A target whose priority exceeds the boat's status only restarts the cycle;
					// the heading is left alone.
					if (nearest.kind == 1 & nearest.priority > boat.status)
					{
						boat.state = 0;
						break;
					}
					
					if (nearest.kind == 1 & attackSpeed == 0F)
					{
						boat.state = 0;
						break;
					}
					
					boat.targetHeading = (int) nearest.courseHeading;
					boat.turnTimer = boat.maxTurn / 4 * 3;
					boat.state = 0;
					break;
				}
				else
				{
					boat.state = 100;
					break;
				}
			
			case 100:
				if (boat.hasContact)
				{
					nearest = null;
				}
				else
				{
					nearest = findTarget(boat, 5F, false, true, false, false, false, true, false, true, true, true, false, true, false);
				}
				
				if (nearest == null)
				{
					if (!MainActivity.autopilot.isIdle(boat)) MainActivity.autopilot.returnHome(boat);
				}
				
				boat.state = 0;
				break;
			
			// Any unknown state restarts the cycle at 0.
			default:
				boat.state = 0;
				break;
		}
	}
	
	// MAIN ENGINE
	// -----------
	
	@Override
	public final void run()
	{
		long startTime = System.nanoTime();
		elapsedTime = 0D;
		
		while (running)
		{
			// CALCULATE DELTA TIME
			deltaTime = (System.nanoTime() - startTime) / 1000000000F;
			// Reset right after the measure, so the next delta covers this pass; the sleep path
			// resets it again so paused time is not counted.
			startTime = System.nanoTime();
			
			// GENERATE OCEAN MAP IF REQUESTED
			if (MainActivity.generateRequested)
			{
				MainActivity.generateRequested = false;
				// generating stays false while the map is built and becomes true only after the
				// map is saved.
				MainActivity.generating = false;
				
				OceanMap oceanMap = MainActivity.ocean;
				
				MainActivity.mapProgress = 0F;
				
				oceanMap.heightmap.position(0);
				// 1002001 cells is a 1001 x 1001 grid; nextInt(1001) - 500 picks coordinates from
				// -500 to 500 inclusive.
				for (int cell = 0; cell < 1002001; ++cell)
				{
					oceanMap.heightmap.put((byte) -25);
				}
				oceanMap.heightmap.position(0);
				
				oceanMap.atolls.clear();
				oceanMap.reefs.clear();
				
				for (int cell = 0; cell < 50; ++cell)
				{
					int tmpX = oceanMap.random.nextInt(1001) - 500;
					int tmpY = oceanMap.random.nextInt(1001) - 500;
					oceanMap.setPoint(tmpX, tmpY, (byte) -10);
					oceanMap.fillRadius(tmpX, tmpY, 100, (byte) -10);
					
					// mapProgress totals 100: 50 basins, 10 atolls x 2, 25 reefs, 4 noise marks,
					// and 1 at the end.
					++MainActivity.mapProgress;
				}
				
				for (int i = 0; i < 10; ++i)
				{
					OceanMap.Atoll newAtoll = new OceanMap.Atoll();
					int tmpX = oceanMap.random.nextInt(1001) - 500;
					int tmpY = oceanMap.random.nextInt(1001) - 500;
					newAtoll.x = tmpX;
					newAtoll.y = tmpY;
					
					oceanMap.setPoint(tmpX, tmpY, (byte) 100);
					oceanMap.fillRadius(tmpX, tmpY, 100, (byte) 100);
					
					for (int j = 0; j < 3; ++j)
					{
						OceanMap.Rock newRock = new OceanMap.Rock();
						tmpX = oceanMap.random.nextInt(201) - 100;
						tmpY = oceanMap.random.nextInt(201) - 100;
						int worldX = tmpX + newAtoll.x;
						int worldY = tmpY + newAtoll.y;
						
						oceanMap.setPoint(worldX, worldY, (byte) 75);
						oceanMap.fillRadius(worldX, worldY, 50, (byte) 75);
						oceanMap.setPixel(worldX, worldY, (byte) 50);
						oceanMap.setPixel(worldX, worldY, (byte) 25);
						
						newAtoll.rocks.add(newRock);
					}
					
					oceanMap.atolls.add(newAtoll);
					MainActivity.mapProgress += 2F;
				}
				
				for (int i = 0; i < 25; ++i)
				{
					OceanMap.Reef newReef = new OceanMap.Reef();
					int tmpX = oceanMap.random.nextInt(1001) - 500;
					int tmpY = oceanMap.random.nextInt(1001) - 500;
					newReef.x = tmpX;
					newReef.y = tmpY;
					
					oceanMap.setPoint(tmpX, tmpY, (byte) -100);
					oceanMap.fillRadius(tmpX, tmpY, 100, (byte) -100);
					
					for (int j = 0; j < 10; ++j)
					{
						OceanMap.Pebble newPebble = new OceanMap.Pebble();
						tmpX = oceanMap.random.nextInt(201) - 100;
						tmpY = oceanMap.random.nextInt(201) - 100;
						int worldX = tmpX + newReef.x;
						int worldY = tmpY + newReef.y;
						
						oceanMap.setPoint(worldX, worldY, (byte) -50);
						oceanMap.fillRadius(worldX, worldY, 50, (byte) -50);
						
						newReef.pebbles.add(newPebble);
					}
					
					oceanMap.reefs.add(newReef);
					
					++MainActivity.mapProgress;
				}
				
				for (int y = 0; y < 1002001; ++y)
				{
					// Relative get() moves the buffer position on, so it is set again before put()
					// to write the same cell.
					oceanMap.heightmap.position(y);
					
					byte current = oceanMap.heightmap.get();
					// Noise is -5..5; the sum fits in a byte (at most 105) before the clamp to
					// [-100, 100].
					current += (byte) (oceanMap.random.nextInt(11) - 5);
					
					if (current > 100) current = 100;
					if (current < -100) current = -100;
					
					oceanMap.heightmap.position(y);
					oceanMap.heightmap.put(current);
					
					if (y == 200000) MainActivity.mapProgress += 1F;
					if (y == 400000) MainActivity.mapProgress += 1F;
					if (y == 600000) MainActivity.mapProgress += 1F;
					if (y == 800000) MainActivity.mapProgress += 1F;
				}
				
				++MainActivity.mapProgress;
				
				MainActivity.terrain.saveTerrain(false);
				
				oceanMap.dirty = true;
				oceanMap.rebuilt = true;
				MainActivity.mapReady = true;
				MainActivity.generating = true;
			}
			
			// CALCULATE FRAMES PER SECOND
			MainActivity.fps = 1.0F / deltaTime;
			
			// CALCULATE AMBIENT LIGHT
			int calHours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
			// Seconds within the current hour, 0..3599; the lighting is only recomputed when this
			// changes.
			float calSeconds = MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
			if (calSeconds != accumulator)
			{
				accumulator = calSeconds;
				
				// The hour ranges are disjoint and cover 0..23, so exactly one of the four flags
				// ends up true.
				MainActivity.isDusk = MainActivity.isDawn = MainActivity.isDay = MainActivity.isNight = false;
				if (calHours < 5)
				{
					MainActivity.isNight = true;
					
					MainActivity.daylight.interpolate(calSeconds);
					
					MainActivity.ambientR = 0.95F;
					MainActivity.ambientG = 0.30F;
					MainActivity.ambientB = 0.375F;
				}
				
				if (calHours >= 5 & calHours < 6)
				{
					MainActivity.isDawn = true;
					
					// Over the hour the sky goes from 68,68,68 to 180,200,255 (3600 x 0.031111112
					// = 112); dusk runs the same ramp backwards.
					MainActivity.skyRed = (int) Math.round(calSeconds * 0.031111112F + 68F);
					MainActivity.skyGreen = (int) Math.round(calSeconds * 0.036666665F + 68F);
					MainActivity.skyBlue = (int) Math.round(calSeconds * 0.051944446F + 68F);
					
					MainActivity.daylight.interpolate(calSeconds);
					
					// Dawn takes ambient from 0.95/0.30/0.375 to 1.2/0.6/0.5, e.g. 3600 x
					// 6.944446E-5 = 0.25 added to red.
					MainActivity.ambientR = calSeconds * 6.944446E-5F + 0.95F;
					MainActivity.ambientG = calSeconds * 8.333334E-5F + 0.3F;
					MainActivity.ambientB = calSeconds * 3.4722223E-5F + 0.375F;
				}
				
				if (calHours >= 6 & calHours < 18)
				{
					MainActivity.isDay = true;
					
					MainActivity.daylight.interpolate(calSeconds);
					
					int dayHours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
					if (calHours < 12)
					{
						dayHours -= 6;
						float daySeconds = dayHours * 3600F + MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
						
						// Over 21600 s the morning reaches 2.0/1.0/1.0 at noon; the afternoon
						// mirrors it back to 1.2/0.6/0.5, where dusk starts.
						MainActivity.ambientR = daySeconds * 3.7037036E-5F + 1.2F;
						MainActivity.ambientG = daySeconds * 1.8518518E-5F + 0.6F;
						MainActivity.ambientB = daySeconds * 2.3148148E-5F + 0.5F;
					}
					else
					{
						dayHours -= 12;
						float daySeconds = dayHours * 3600F + MainActivity.calendar.get(Calendar.MINUTE) * 60F + MainActivity.calendar.get(Calendar.SECOND);
						
						MainActivity.ambientR = 2.0F - daySeconds * 3.7037036E-5F;
						MainActivity.ambientG = 1.0F - daySeconds * 1.8518518E-5F;
						MainActivity.ambientB = 1.0F - daySeconds * 2.3148148E-5F;
					}
				}
				
				if (calHours >= 18 & calHours < 19)
				{
					MainActivity.isDusk = true;
					
					MainActivity.skyRed = (int) Math.round(180F - calSeconds * 0.031111112F);
					MainActivity.skyGreen = (int) Math.round(200F - calSeconds * 0.036666665F);
					MainActivity.skyBlue = (int) Math.round(255F - calSeconds * 0.051944446F);
					
					MainActivity.daylight.interpolate(calSeconds);
					
					MainActivity.ambientR = 1.2F - calSeconds * 6.944446E-5F;
					MainActivity.ambientG = 0.6F - calSeconds * 8.333334E-5F;
					MainActivity.ambientB = 0.5F - calSeconds * 3.4722223E-5F;
				}
				
				if (calHours >= 19)
				{
					MainActivity.isNight = true;
					
					MainActivity.daylight.interpolate(calSeconds);
					
					MainActivity.ambientR = 0.95F;
					MainActivity.ambientG = 0.3F;
					MainActivity.ambientB = 0.375F;
				}
			}
			
			// SIMULATION BRANCH
			// -----------------
			
			MainActivity.speedOver100 = MainActivity.speedOver75 = false;
			updateSpawns();
			
			if (!MainActivity.gameOver & MainActivity.clockEnabled)
			{
				int second = MainActivity.calendar.get(Calendar.SECOND);
				if (second != lastSecond)
				{
					lastSecond = second;
					final int minutes = MainActivity.calendar.get(Calendar.MINUTE);
					final int hours = MainActivity.calendar.get(Calendar.HOUR_OF_DAY);
					// Seconds of the day mapped onto 360 degrees, e.g. 12:00:00 is 43200 s, giving
					// 180.
					clockAngle = ((minutes * 60 + second) + (hours * 3600)) * 360F / 86400F;
				}
				
				if (MainActivity.displayDirty) MainActivity.refreshDisplay(false);
				writeFrameBuffers();
			}
			
			if (MainActivity.simulationActive & !MainActivity.gameOver)
			{
				// Scaled after fps is computed, so fps reflects real frame time while the rest
				// runs in game time.
				deltaTime *= MainActivity.timeScale;
				if (deltaTime > 0.75F) MainActivity.speedOver75 = true;
				if (deltaTime > 1.0F) MainActivity.speedOver100 = true;
				
				// Only whole milliseconds reach the calendar and the fraction is carried, e.g.
				// 16.7 ms adds 16 and keeps 0.7.
				elapsedTime += deltaTime * 1000D;
				
				if (elapsedTime >= 1D)
				{
					count = (int) Math.floor(elapsedTime);
					elapsedTime -= count;
					
					MainActivity.calendar.add(Calendar.MILLISECOND, count);
				}
				
				if (MainActivity.missionEnded)
				{
					// A missionResult other than -1 or 1 leaves the game running.
					if (MainActivity.missionResult == -1)
					{
						MainActivity.messageLog.addSimpleEvent((short) 241);
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						MainActivity.logMessage("MISSION FAILED !!\n\rGAME ENDED !");
						
						MainActivity.simulationActive = false;
						MainActivity.gameOver = true;
					}
					
					if (MainActivity.missionResult == 1)
					{
						MainActivity.messageLog.addSimpleEvent((short) 240);
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						MainActivity.logMessage("MISSION SUCCESSFUL !!\n\rGame ended.");
						
						MainActivity.simulationActive = false;
						MainActivity.gameOver = true;
					}
				}
				
				// UPDATE SIMULATION
				update();
				if (MainActivity.displayDirty) MainActivity.refreshDisplay(false);
				MainActivity.frameReady = true;
				
				writeFrameBuffers();
				// Skips the sleep and the timer reset, so the next delta includes the whole
				// simulated frame.
				continue;
			}
			
			try
			{
				Thread.sleep(25L);
			}
			catch (InterruptedException e)
			{
				// An interrupt does not end the thread; only clearing running does.
				boolean debug = MainActivity.debugMode;
			}
			
			startTime = System.nanoTime();
		}
	}
	
	
	// ACTIONS
	// -------
	
	public static void checkOceanFloor()
	{
		OceanMap om = MainActivity.ocean;
		// depthAt is negated, so depth grows downward; subtracting speed looks one step ahead,
		// e.g. depth 25 at speed 6 gives 19 and warns.
		float depth = -om.depthAt((float) MainActivity.playerBoat.posX, (float) MainActivity.playerBoat.posY);
		float predictedDepth = depth - MainActivity.playerBoat.speed;
		
		if (MainActivity.nearFloorWarned)
		{
			// reset flag
			if (predictedDepth >= 20F)
			{
				// Hysteresis: one warning per approach, re-armed only once the predicted depth is
				// back to 20 or more.
				MainActivity.nearFloorWarned = false;
			}
		}
		else if (predictedDepth < 20F)
		{
			// trigger alerts
			MainActivity.nearFloorWarned = true;
			// The alert also pauses the simulation and drops the time scale to 1.
			MainActivity.simulationActive = false;
			MainActivity.timeScale = 1;
			
			final String alertMsg = "WARNING : You are near the ocean floor !!";
			
			postAlert(alertMsg); // SHOW ALERT MESSAGE
		}
	}
	
	public static void checkResourceWarnings()
	{
		// Flags are cleared before the checks, so a resource that recovered past a threshold can
		// warn again the next time it drops.
		if (MainActivity.playerBoat.health >= 50F) MainActivity.warnHealth50 = false;
		if (MainActivity.playerBoat.oxygen >= 50F) MainActivity.warnOxygen50 = false;
		if (MainActivity.playerBoat.battery >= 50F) MainActivity.warnBattery50 = false;
		if (MainActivity.playerBoat.fuel >= 50F) MainActivity.warnFuel50 = false;
		
		if (MainActivity.playerBoat.health >= 25F) MainActivity.warnHealth25 = false;
		if (MainActivity.playerBoat.oxygen >= 25F) MainActivity.warnOxygen25 = false;
		if (MainActivity.playerBoat.battery >= 25F) MainActivity.warnBattery25 = false;
		if (MainActivity.playerBoat.fuel >= 25F) MainActivity.warnFuel25 = false;
		
		if (MainActivity.playerBoat.health >= 5F) MainActivity.warnHealth5 = false;
		if (MainActivity.playerBoat.oxygen >= 5F) MainActivity.warnOxygen5 = false;
		if (MainActivity.playerBoat.battery >= 5F) MainActivity.warnBattery5 = false;
		if (MainActivity.playerBoat.fuel >= 5F) MainActivity.warnFuel5 = false;
		
		// One call can post several alerts, e.g. fuel at 4 fires the 50%, 25% and 5% warnings
		// together.
		MainActivity.warnHealth50 = warnIfBelow(MainActivity.playerBoat.health, 50F, MainActivity.warnHealth50, "health", "50%");
		MainActivity.warnOxygen50 = warnIfBelow(MainActivity.playerBoat.oxygen, 50F, MainActivity.warnOxygen50, "oxygen reserve", "50%");
		MainActivity.warnBattery50 = warnIfBelow(MainActivity.playerBoat.battery, 50F, MainActivity.warnBattery50, "battery value", "50%");
		MainActivity.warnFuel50 = warnIfBelow(MainActivity.playerBoat.fuel, 50F, MainActivity.warnFuel50, "fuel reserve", "50%");
		
		MainActivity.warnHealth25 = warnIfBelow(MainActivity.playerBoat.health, 25F, MainActivity.warnHealth25, "health", "25%");
		MainActivity.warnOxygen25 = warnIfBelow(MainActivity.playerBoat.oxygen, 25F, MainActivity.warnOxygen25, "oxygen reserve", "25%");
		MainActivity.warnBattery25 = warnIfBelow(MainActivity.playerBoat.battery, 25F, MainActivity.warnBattery25, "battery value", "25%");
		MainActivity.warnFuel25 = warnIfBelow(MainActivity.playerBoat.fuel, 25F, MainActivity.warnFuel25, "fuel reserve", "25%");
		
		MainActivity.warnHealth5 = warnIfBelow(MainActivity.playerBoat.health, 5F, MainActivity.warnHealth5, "health", "5%");
		MainActivity.warnOxygen5 = warnIfBelow(MainActivity.playerBoat.oxygen, 5F, MainActivity.warnOxygen5, "oxygen reserve", "5%");
		MainActivity.warnBattery5 = warnIfBelow(MainActivity.playerBoat.battery, 5F, MainActivity.warnBattery5, "battery value", "5%");
		MainActivity.warnFuel5 = warnIfBelow(MainActivity.playerBoat.fuel, 5F, MainActivity.warnFuel5, "fuel reserve", "5%");
	}
	
	/**
	 * Returns the new flag: true if a warning was already given or is posted now, otherwise the
	 * unchanged input.
	 */
	public static boolean warnIfBelow(float value, float threshold, boolean alreadyWarned, String resource, String pct)
	{
		if (alreadyWarned) return alreadyWarned;
		if (value >= threshold) return alreadyWarned;
		
		MainActivity.simulationActive = false;
		MainActivity.timeScale = 1;
		final String alertMsg = "WARNING : Your " + resource + " now is below " + pct;
		
		postAlert(alertMsg);
		return true;
	}
	
	public static void postMessage(final String msg)
	{
		final Message message = new Message();
		// what = 1 marks a plain message; sendMessage queues it for the handler's own thread.
		message.what = 1;
		message.obj = msg;
		MainActivity.uiHandler.sendMessage(message);
	}
	
	public static void postAlert(final String msg)
	{
		final Message message = new Message();
		// what = 2 marks an alert for the UI handler.
		message.what = 2;
		message.obj = msg;
		MainActivity.uiHandler.sendMessage(message);
	}
}
