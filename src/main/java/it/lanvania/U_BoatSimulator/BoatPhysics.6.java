package it.lanvania.U_BoatSimulator;

/**
 * Every public method is synchronized on the instance, so rolls and contact updates made through
 * one instance never interleave.
 */
public final class BoatPhysics implements Runnable {
        public double elapsedTime = 0;
        public float accumulator = 0;

        /**
         * This is the sighting roll used by scanNearTargets: range factor times size factor times
         * aspect factor, as a percent. A distance of 2 with visualRange 8 gives 0.75, and a
         * full-size target seen beam-on then scores 75.
         */
        public final synchronized boolean rollShot(MainActivity.Boat shooter, MainActivity.Boat target) {
            double Distance = MainActivity.distance(shooter, target);
            float perc = (float) ((float) Distance / shooter.spec.visualRange);
            perc = 1 - perc;

            float chance1 = 0;
            float chance2 = 0;
            float chance3 = 0;
            float totalchance = 0;

            if (perc>1) perc=1;
            if (perc<0) perc=0;

            // Zeroing visualChance before each early return stops the player's displayed odds from
            // keeping a figure from an earlier roll.
            if (perc==0){
                if (target == MainActivity.playerBoat) shooter.visualChance=(float)0;
                return false;}
            chance1 = perc;

            // Size 0 halves the odds and type 3 doubles them; the product is capped at 100 below.
            if (target.spec.size==0)chance2 = (float) 0.5;else
                chance2 = 1;
            if (target.type==3) chance2 = 2;

            // A raised periscope at depth 8 caps the total at 2.5, so only rolls of 1 or 2
            // succeed.
            if (target.type==0 & target.depth==8 & target.periscopeUp) chance2 = (float) 0.025;


            // This is the aspect factor. The gap between bearing and heading is folded into 0..90,
            // so beam-on (90) scores (90+10)/100 = 1.0 and bow- or stern-on (0) scores 0.1. For
            // example, bearing 30 and heading 300 give 270, which folds to 90 and a chance of 1.0.
            // The folding holds while the absolute gap stays below 540.
            float angle = Math.abs(MainActivity.trueBearing(shooter,target)-target.heading);
            if (angle>=360) angle=angle-360;
            if (angle>=180) angle=angle-180;

            if (angle>90) angle=180 - angle;

            angle += 10; chance3 = angle; chance3 = chance3 /100;
            if (chance3>1) chance3 =1;
            if (chance3<=0) chance3 =0;

            if (chance3==0){
                if (target == MainActivity.playerBoat) shooter.visualChance=(float)0;
                return false;}

            totalchance = chance1 * chance2 * chance3;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;

            if (target == MainActivity.playerBoat) shooter.visualChance=(float)totalchance;

            // nextInt(99) gives 0..98, so rand runs 1..99 and the test is strict. A totalchance of
            // 100 always passes, 50 passes on rolls 1..49 (49 in 99), and anything at or below 1
            // never passes.
            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        /**
         * A side's spotted flag is cleared once the sighting is older than sightingTimeout; an age
         * exactly equal to it keeps the flag.
         */
        public final synchronized void expireSightings() {
            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat boat = MainActivity.boats.get(i);
                if (boat.side0Spotted)
                    if (MainActivity.gameTime - boat.side0SpotTime > MainActivity.sightingTimeout) boat.side0Spotted = false;
                if (boat.side1Spotted)
                    if (MainActivity.gameTime - boat.side1SpotTime > MainActivity.sightingTimeout) boat.side1Spotted = false;
            }
        }

        /**
         * Dead or submerged boats report nothing, and only sides 0 and 1 are updated. The report
         * stores the boat's own unblurred values and marks it as a self-report.
         */
        public final synchronized void reportOwnPosition(MainActivity.Boat t) {
            if (t.health <= 0) return;
            if (t.depth > 0) return;

            // a surfaced boat reveals itself to its own side
            if (t.side == 0) {
                t.side0Spotted = true;
                t.side0SelfReport = true;
                t.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                t.side0SpotterId = t.id;
                t.side0Longitude = t.longitude;
                t.side0Latitude = t.latitude;
                t.side0Speed = t.speed;
                t.side0Heading = t.heading;
                t.side0Depth = t.depth;
            } else if (t.side == 1) {
                t.side1Spotted = true;
                t.side1SelfReport = true;
                t.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                t.side1SpotterId = t.id;
                t.side1Longitude = t.longitude;
                t.side1Latitude = t.latitude;
                t.side1Speed = t.speed;
                t.side1Heading = t.heading;
                t.side1Depth = t.depth;
            }
        }

        /**
         * This is the damage roll: five factors multiplied and scaled to a percent. Any factor
         * that reaches zero returns false at once.
         */
        public final synchronized boolean rollDamage(MainActivity.Boat shooter, MainActivity.Boat target) {
            float vr = shooter.spec.attackRange;
            float hr = shooter.spec.attackDepthRange;

            double Distance = MainActivity.distance(shooter, target);
            float Height = (float) Math.abs(shooter.depth-target.depth);

            float chance1 = 0;
            float chance2 = 0;
            float chance3 = 0;
            float chance4 = 0;
            float chance5 = 0;
            float totalchance = 0;

            // The first factor falls linearly with distance. At 3 with attackRange 4 it is 0.25,
            // and at or beyond the range it clamps to 0 and the roll fails.
            chance1 = (float) Distance; chance1 /= vr; chance1 = 1 - chance1;
            if (chance1>1) chance1=1;
            if (chance1<0) chance1=0;

            if (shooter == MainActivity.playerBoat & target.type == 4) chance1 = 1;

            if (chance1==0){
                if (target == MainActivity.playerBoat) shooter.attackChance = 0;
                return false;
            }

            float perperc = vr /4;
            float perv = perperc;
            float perc = (float) Distance;

            // This is a minimum-range ramp: zero inside 0.075, linear up to a quarter of
            // attackRange, and full beyond that. With attackRange 4, perv is 1, and a distance of
            // 0.5 gives (0.5-0.075)/(1-0.075), about 0.46.
            if (perc>perv) chance2 = 1; else
                if (perc<0.075f) chance2 = 0;else
            {chance2 = perc-0.075f; chance2 /= (perv-0.075f);}
            if (chance2>1) chance2=1;
            if (chance2<0) chance2=0;

            if (shooter == MainActivity.playerBoat & target.type == 4) chance2 = 1;

            if (chance2==0){
                if (target == MainActivity.playerBoat) shooter.attackChance = 0;
                return false;
            }

            // The same falloff applies over the depth gap: a gap of 20 with attackDepthRange 40
            // gives 0.5.
            chance3 = Height; chance3 = chance3 /hr; chance3 = 1 - chance3;
            if (chance3>1) chance3 =1;
            if (chance3<0) chance3 =0;

            if (shooter == MainActivity.playerBoat & target.type == 4) chance3 = 1;

            // This runs after the type 4 override above, so two boats both at depth 0 still get
            // zero here and return false, even when the player shoots.
            if (shooter.depth==0 & target.depth==0) chance3 =0;

            if (chance3==0){
                if (target == MainActivity.playerBoat) shooter.attackChance = 0;
                return false;
            }

            if (target.spec.size==0)chance4 = (float) 0.5;else
                chance4 = 1;

            // Shooters other than the player get a tenth of the odds against type 4.
            if (shooter != MainActivity.playerBoat & target.type == 4) chance4 = (float) 0.1;

            // This uses the same aspect folding as rollShot, so beam-on scores 1.0 and end-on
            // scores 0.1.
            float angle = Math.abs(MainActivity.trueBearing(shooter,target)-target.heading);
            if (angle>=360) angle=angle-360;
            if (angle>=180) angle=angle-180;


            if (angle>90) angle=180 - angle;

            angle += 10; chance5 = angle; chance5 = chance5 /100;
            if (chance5>1) chance5 =1;
            if (chance5<=0) chance5 =0;

            if (shooter == MainActivity.playerBoat & target.type == 4) chance5 =1;

            if (chance5==0){
                if (target == MainActivity.playerBoat) shooter.attackChance = 0;
                return false;
            }

            totalchance = chance1 * chance2 * chance3 * chance4 * chance5;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;
            if (target == MainActivity.playerBoat) shooter.attackChance = totalchance;

            // the player never misses type 4 and 5 targets, nor anything within 0.5
            if (shooter == MainActivity.playerBoat & (target.type == 5 | target.type == 4)) totalchance=100;
            // These guarantees are reached only when no factor above was zero, because those paths
            // have already returned. A player shooting from closer than 0.075 at anything but type
            // 4 still returns false before this point.
            if (shooter == MainActivity.playerBoat & (float) Distance <= 0.5) totalchance=100;

            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        public final synchronized void updateContactPositions(MainActivity.Boat t) {
            // At gameTime 0 the contacts are left where they were last set.
            if (MainActivity.gameTime == 0) return;

            // dead-reckon every contact from its last fix
            for (int i = 0; i < t.contacts.size(); i++) {
                MainActivity.Contact Temp = t.contacts.get(i);
                // Each estimate is projected from the stored fix, not from the previous estimate,
                // so repeated calls do not build on earlier projections.
                long elapsed = MainActivity.gameTime - Temp.lastSeen;
                Temp.longitude = MainActivity.deadReckonCoordinate(true, Temp.fixLongitude, Temp.speed, Temp.heading, elapsed);
                Temp.latitude = MainActivity.deadReckonCoordinate(false, Temp.fixLatitude, Temp.speed, Temp.heading, elapsed);
            }
        }

        /**
         * This hit roll works against a range supplied by the caller, using only the range and
         * size factors with no aspect factor.
         */
        public final synchronized boolean rollHitWithRange(MainActivity.Boat shooter, MainActivity.Boat target, float range) {
            double Distance = MainActivity.distance(shooter, target);
            float perc = (float) ((float) Distance / range);
            perc = 1 - perc;

            float chance1 = 0;
            float chance2 = 0;
            float totalchance = 0;

            if (perc>1) perc=1;
            if (perc<0) perc=0;

            if (perc==0){
                if (target == MainActivity.playerBoat) shooter.rangedChance=(float)0;
                return false;}
            chance1 = perc;

            if (target.spec.size==0)chance2 = (float) 0.5;else
                chance2 = 1;

            // A raised periscope in low visibility caps the total at 0.5, which is below the
            // smallest roll of 1, so this case never hits.
            if (target.type==0 & target.depth==8 & target.periscopeUp & MainActivity.lowVisibility) chance2 = (float) 0.005;

            // This caps the total at 5, so only rolls 1..4 succeed.
            if (shooter != MainActivity.playerBoat & target.type == 4) chance2 = (float) 0.05;

            totalchance = chance1 * chance2;
            totalchance *=100;
            if (totalchance>100) totalchance=100;
            if (totalchance<0) totalchance=0;
            if (target == MainActivity.playerBoat) shooter.rangedChance=totalchance;

            // the player never misses type 4 and 5 targets
            if (shooter == MainActivity.playerBoat & (target.type == 5 | target.type == 4) ) totalchance = 100;

            int rand =  1 + MainActivity.random.nextInt(99);
            return rand < totalchance;
        }

        public final synchronized void scanTargets(MainActivity.Boat t)
        {
            // Scan for other boats and populate t.contacts with what is found
            if (t.health <= 0) return;

            float radarScanRange = t.spec.sensorRange;
            if (radarScanRange == 0) return;

            // Speed shrinks both scan ranges linearly. A sensorRange of 10 at speed 5 of maxSpeed
            // 10 gives 5, and at full speed both ranges reach 0.
            float speedPenaltyRN = Math.abs(t.speed) / t.spec.maxSpeed; // 0 at rest, 1 at full speed
            float rangeScanRange = radarScanRange - (speedPenaltyRN * radarScanRange);
            float engageScanRange = t.spec.sensorDepthRange;
            float engageScanRange1 = engageScanRange - (Math.abs(t.speed) / t.spec.maxSpeed) * engageScanRange;

            // The reset comes before the type and depth checks, so a boat that returns early is
            // left with sensorChance 0.
            t.sensorChance = 0;
            // Types 1 and 2 scan only at depth 5 or shallower; type 3 only at the surface or
            // above.
            if (t.type == 1 | t.type==2) {
                if (t.depth > 5) return;
            } else if (t.type == 3) {
                if (t.depth > 0) return;
            }

            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat target = MainActivity.boats.get(i);
                if (target != t) // avoid self first
                    if (target.sunk == false) // boat not sunk
                    {
                        // Targets with negative depth are skipped here; a NaN depth still passes.
                        if (!(target.depth < 0)) {
                            float Distance = (float) MainActivity.distance(t, target);
                            float Height = Math.abs(t.depth - target.depth);
                            int x = -1;
                            for (int y = 0; y < t.contacts.size(); y++) {
                                MainActivity.Contact Temp = t.contacts.get(y);
                                if (Temp.targetId == target.id) {
                                    x = y;
                                    break;
                                }
                            }
                            // Float.compare treats a distance equal to the range as in range, and
                            // a NaN distance compares greater, so it counts as out of range.
                            if (Float.compare(Distance, rangeScanRange) > 0) {
                                if (target == MainActivity.playerBoat) t.sensorChance = 0;
                            } else
                            if (Float.compare(Height, engageScanRange1) > 0) {
                                if (target == MainActivity.playerBoat) t.sensorChance = 0;
                            } else // boat is in range, now roll to see if it is detected
                                if (rollHitChance(t, target))
                                {
                                    MainActivity.Contact Temp;
                                    boolean NewContact = false;
                                    if (x == -1) // new contact
                                    {
                                        Temp = new MainActivity.Contact();
                                        Temp.targetId = target.id;
                                        Temp.type = target.type;
                                        Temp.model = target.model;
                                        if (Temp.type == 5 | Temp.type == 4)
                                            Temp.side = target.side;
                                        NewContact = true;
                                    } else // known contact
                                        Temp = t.contacts.get(x);
                                    Temp.longitude = target.longitude;
                                    Temp.latitude = target.latitude;
                                    Temp.speed = target.speed;
                                    Temp.heading = target.heading;
                                    Temp.depth = target.depth;
                                    Temp.lastSeen = MainActivity.calendar.getTimeInMillis();
                                    Temp.detected = true;
                                    Temp.lost = false;
                                    Temp.stale = false;
                                    Temp.sensorContact = true;
                                    Temp.relayed = false;
                                    Temp.visualContact = false;
                                    Temp.relativeBearing = MainActivity.relativeBearing(t, target);
                                    Temp.trueBearing = MainActivity.trueBearing(t, target);
                                    // blur the readings, keeping the bounds of each estimate
                                    if (MainActivity.fuzzyContacts) {
                                        Distance = (float) MainActivity.fuzzDistance(Distance);
                                        Temp.distanceLow = MainActivity.fuzzLow;
                                        Temp.distanceHigh = MainActivity.fuzzHigh;
                                        Temp.trueBearing = (float) MainActivity.fuzz(Temp.trueBearing, 2, true);
                                        Temp.bearingLow = MainActivity.fuzzLow;
                                        Temp.bearingHigh = MainActivity.fuzzHigh;
                                        Temp.relativeBearing = (float) MainActivity.fuzz(Temp.relativeBearing, 2, true);
                                        // Heading is blurred relative to the already blurred true
                                        // bearing. It and its bounds are then shifted back by
                                        // adding trueBearing and wrapped once into [0, 360), so a
                                        // bound of 30 with bearing 350 becomes 20.
                                        Temp.heading = (float) MainActivity.fuzz(Temp.heading - Temp.trueBearing, 45, true);
                                        Temp.headingLow = MainActivity.fuzzLow + Temp.trueBearing;
                                        Temp.headingHigh = MainActivity.fuzzHigh + Temp.trueBearing;
                                        if (Temp.headingLow >= 360)
                                            Temp.headingLow = Temp.headingLow - 360;
                                        if (Temp.headingLow < 0)
                                            Temp.headingLow = Temp.headingLow + 360;
                                        if (Temp.headingHigh >= 360)
                                            Temp.headingHigh = Temp.headingHigh - 360;
                                        if (Temp.headingHigh < 0)
                                            Temp.headingHigh = Temp.headingHigh + 360;
                                        Temp.heading = Temp.heading + Temp.trueBearing;
                                        if (Temp.heading >= 360)
                                            Temp.heading = Temp.heading - 360;
                                        if (Temp.heading < 0)
                                            Temp.heading = Temp.heading + 360;
                                        Temp.speed = (float) MainActivity.fuzz(Temp.speed, 5, false);
                                        Temp.speedLow = MainActivity.fuzzLow;
                                        Temp.speedHigh = MainActivity.fuzzHigh;
                                        Temp.depth = (float) MainActivity.fuzz(Temp.depth, 50, false);
                                        Temp.depthLow = MainActivity.fuzzLow;
                                        Temp.depthHigh = MainActivity.fuzzHigh;
                                        // Position is rebuilt from the blurred bearing and
                                        // distance, so it agrees with the noisy readings rather
                                        // than with the target's real spot.
                                        Temp.longitude = MainActivity.projectCoordinate(true, t.longitude, 0, Temp.trueBearing, Distance);
                                        Temp.latitude = MainActivity.projectCoordinate(false, t.latitude, 0, Temp.trueBearing, Distance);
                                    }
                                    // This divides by 3600, so a speed of 18 gives 0.005.
                                    Temp.speedPerSecond = Temp.speed / 3600;
                                    // Heading 90 gives 0 radians, and heading 0 gives -π/2.
                                    Temp.headingRadians = (float) Math.toRadians(Temp.heading - 90);
                                    // The fix is the base that updateContactPositions projects
                                    // from.
                                    Temp.fixLongitude = (float) Temp.longitude;
                                    Temp.fixLatitude = (float) Temp.latitude; // rounds lon and lat
                                    // This reads the previous distance, so it must run before
                                    // distance is overwritten below. A new contact keeps its
                                    // default distanceChange.
                                    if (NewContact == false)
                                        Temp.distanceChange = Temp.distance - Distance; // positive while closing
                                    Temp.distance = Distance;

                                    // share the sighting with the observer's side
                                    if (t.depth <= 0) {
                                        if (t.side == 0) {
                                            target.side0Spotted = true;
                                            target.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                                            target.side0SpotterId = t.id;
                                            target.side0Longitude = Temp.longitude;
                                            target.side0Latitude = Temp.latitude;
                                            target.side0Speed = Temp.speed;
                                            target.side0Heading = Temp.heading;
                                            target.side0Depth = Temp.depth;
                                        } else if (t.side == 1) {
                                            target.side1Spotted = true;
                                            target.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                                            target.side1SpotterId = t.id;
                                            target.side1Longitude = Temp.longitude;
                                            target.side1Latitude = Temp.latitude;
                                            target.side1Speed = Temp.speed;
                                            target.side1Heading = Temp.heading;
                                            target.side1Depth = Temp.depth;
                                        }
                                    }

                                    // The contact is appended only after every field is set. The
                                    // alert, pause and time-compression reset fire only on the
                                    // player's first detection of a type 0..3 boat.
                                    if (NewContact)
                                    {
                                        t.contacts.add(Temp);
                                        if (t == MainActivity.playerBoat)
                                            if ( Temp.type <= 3 & Temp.type >= 0)
                                            {
                                                postAlert(MainActivity.alertFormatter.addTorpedoEvent((short) 48, Temp.type, Temp.model, (short) 32, Temp.trueBearing, Temp.distance));
                                                if (MainActivity.pauseOnContact) MainActivity.running = false;
                                                if (MainActivity.resetSpeedOnContact) MainActivity.timeCompression = 1;
                                            }
                                    }
                                }
                        }
                    }
            }
        }

        public final synchronized void scanNearTargets(MainActivity.Boat t)
        {
            // Scan for nearby boats at or near the surface and populate t.contacts with what is found
            if (t.health <= 0) return;

            float radarScanRange = t.spec.visualRange;
            if (radarScanRange == 0) return;

            // A type 0 observer deeper than 2 cannot look, and it returns before visualChance is
            // reset.
            if (t.depth>2 & t.type==0) return;

            t.visualChance = 0;

            for (int i = 0; i < MainActivity.boats.size(); i++) {
                MainActivity.Boat target = MainActivity.boats.get(i);
                if (target != t) // avoid self first
                    if (target.sunk == false) {
                        // Type 0 targets are visible down to depth 8 with periscope up, or depth 2
                        // without it; all other types are visible only at depth 0 or above.
                        if (target.type == 0) {
                            if (target.depth>8 & target.periscopeUp==true ||
                                    target.depth>2 & target.periscopeUp==false) continue;
                        } else
                            if (target.depth>0) continue;

                        float Distance = (float) MainActivity.distance(t, target);
                        int x = -1;
                        for (int y = 0; y < t.contacts.size(); y++) {
                            MainActivity.Contact Temp = t.contacts.get(y);
                            if (Temp.targetId == target.id) {
                                x = y;
                                break;
                            }
                        }
                        if (Float.compare(Distance, radarScanRange) > 0) {
                            if (target == MainActivity.playerBoat) t.visualChance = 0;
                        }
                        else // boat is in range, now roll to see if it is sighted
                            if (rollShot(t, target)) {
                                MainActivity.Contact Temp;
                                boolean NewContact = false;
                                if (x == -1) // new contact
                                {
                                    Temp = new MainActivity.Contact();
                                    Temp.targetId = target.id;
                                    Temp.type = target.type;
                                    Temp.model = target.model;
                                    NewContact = true;
                                } else // known contact
                                    Temp = t.contacts.get(x);
                                Temp.longitude = target.longitude;
                                Temp.latitude = target.latitude;
                                Temp.speed = target.speed;
                                Temp.heading = target.heading;
                                Temp.depth = target.depth;
                                Temp.lastSeen = MainActivity.calendar.getTimeInMillis();
                                Temp.detected = true;
                                Temp.lost = false;
                                Temp.stale = false;
                                Temp.sensorContact = false;
                                Temp.relayed = false;
                                Temp.visualContact = true;
                                Temp.relativeBearing = MainActivity.relativeBearing(t, target);
                                Temp.trueBearing = MainActivity.trueBearing(t, target);
                                // blur the readings, keeping the bounds of each estimate
                                if (MainActivity.fuzzyContacts) {
                                    // The visual blur is tighter than the sensor blur in
                                    // scanTargets, and heading is blurred directly rather than
                                    // relative to the bearing.
                                    Distance = (float) MainActivity.fuzz(Distance, 0.1, false);
                                    Temp.distanceLow = MainActivity.fuzzLow;
                                    Temp.distanceHigh = MainActivity.fuzzHigh;
                                    Temp.trueBearing = (float) MainActivity.fuzz(Temp.trueBearing, 2, true);
                                    Temp.bearingLow = MainActivity.fuzzLow;
                                    Temp.bearingHigh = MainActivity.fuzzHigh;
                                    Temp.relativeBearing = (float) MainActivity.fuzz(Temp.relativeBearing, 2, true);
                                    Temp.heading = (float) MainActivity.fuzz(Temp.heading, 2, true);
                                    Temp.headingLow = MainActivity.fuzzLow;
                                    Temp.headingHigh = MainActivity.fuzzHigh;
                                    Temp.speed = (float) MainActivity.fuzz(Temp.speed, 1, false);
                                    Temp.speedLow = MainActivity.fuzzLow;
                                    Temp.speedHigh = MainActivity.fuzzHigh;
                                    Temp.depth = (float) MainActivity.fuzz(Temp.depth, 5, false);
                                    Temp.depthLow = MainActivity.fuzzLow;
                                    Temp.depthHigh = MainActivity.fuzzHigh;
                                    Temp.longitude = MainActivity.projectCoordinate(true, t.longitude, 0, Temp.trueBearing, Distance);
                                    Temp.latitude = MainActivity.projectCoordinate(false, t.latitude, 0, Temp.trueBearing, Distance);
                                }
                                Temp.speedPerSecond = Temp.speed / 3600;
                                Temp.headingRadians = (float) Math.toRadians(Temp.heading - 90);
                                Temp.fixLongitude = (float) Temp.longitude;
                                Temp.fixLatitude = (float) Temp.latitude; // rounds lon and lat
                                if (NewContact == false)
                                    Temp.distanceChange = Temp.distance - Distance; // positive while closing
                                Temp.distance = Distance;

                                // share the sighting with the observer's side
                                if (t.depth <= 0) {
                                    if (t.side == 0) {
                                        target.side0Spotted = true;
                                        target.side0SpotTime = MainActivity.calendar.getTimeInMillis();
                                        target.side0SpotterId = t.id;
                                        target.side0Longitude = Temp.longitude;
                                        target.side0Latitude = Temp.latitude;
                                        target.side0Speed = Temp.speed;
                                        target.side0Heading = Temp.heading;
                                        target.side0Depth = Temp.depth;
                                    } else if (t.side == 1) {
                                        target.side1Spotted = true;
                                        target.side1SpotTime = MainActivity.calendar.getTimeInMillis();
                                        target.side1SpotterId = t.id;
                                        target.side1Longitude = Temp.longitude;
                                        target.side1Latitude = Temp.latitude;
                                        target.side1Speed = Temp.speed;
                                        target.side1Heading = Temp.heading;
                                        target.side1Depth = Temp.depth;
                                    }
                                }

                                if (NewContact)
                                {
                                    t.contacts.add(Temp);
                                    if (t == MainActivity.playerBoat)
                                        if ( Temp.type <= 3 & Temp.type >= 0)
                                        {
                                            postAlert(MainActivity.alertFormatter.addTorpedoEvent((short) 48, Temp.type, Temp.model, (short) 48, Temp.trueBearing, Temp.distance));
                                            if (MainActivity.pauseOnContact) MainActivity.running = false;
                                            if (MainActivity.resetSpeedOnContact) MainActivity.timeCompression = 1;
                                        }
                                }
                            }
                    }
            }
        }
}
