package it.lanvania.U_BoatSimulator;

import it.lanvania.U_BoatSimulator.MainActivity.Boat;

/**
 * Per-tick physics over MainActivity.unitList: pairwise collisions, ground contact, bounds
 * removal, hit rolls and damage. Every method is synchronized on this instance.
 */
public final class BoatPhysics implements Runnable {

    public volatile boolean running = false;
    public double elapsedTime = 0.0;
    public float accumulator = 0.0F;

    //***************************************************

    public final synchronized void resolveCollisions() {
      double margin=0.1f;
      // Starts as the altitude limit for the type rules; a detected contact overwrites it
      float collisionAltitudeThreshold = 30f;

      //Reset "will collide" list
      for (int i = 0; i < MainActivity.unitList.size(); i++) {
        Boat u1 = MainActivity.unitList.get(i);
        u1.collisionChecked = false;
      }

      //Check each pair of units for a collision
      for (int i = 0; i < MainActivity.unitList.size(); i++) {
        // Both orders (i,j) and (j,i) are tried and the type rules below are not symmetric, so a
        // pair collides if either order's rules allow it. A unit marked collisionChecked is
        // skipped for the rest of this pass, so each unit takes at most one contact per pass.
        for (int j = 0; j < MainActivity.unitList.size(); j++) {
          if (i != j) {
            Boat u1 = MainActivity.unitList.get(i);
            // u1's flag is tested inside the inner loop because a contact with an earlier j can
            // set it partway through the row.
            if (u1.collisionChecked == false && u1.destroyed == false) {
              Boat u2 = MainActivity.unitList.get(j);
              if (u2.collisionChecked == false && u2.destroyed == false) {
                if (!(Math.abs(u1.posX - u2.posX) > 1.0)) {
                  if (!(Math.abs(u1.posY - u2.posY) > 1.0)) {
                    if (!(Math.abs(u1.altitude - u2.altitude) > margin)) {
                      boolean collision_ruleset = true;
                      switch (u1.type) {
                        case 0:
                          // Index 0 is exempt in both directions: a type 0 unit at index 0 ignores
                          // type 4 units, and case 4 below ignores the unit at index 0.
                          if (u2.type != 0 && ! ( i == 0 & u2.type == 4 )) {
                            if (u1.altitude <= collisionAltitudeThreshold) {
                              if (u2.type != 0 & u2.type != 1 & u2.type != 2 & u2.type != 5) {
                                collision_ruleset = false;
                              }
                            } else {
                              if (u2.type != 0 | u2.type != 5) {
                                collision_ruleset = false;
                              }
                            }
                          } else {
                            collision_ruleset = false;
                          }
                          break;
                        case 1:
                          // Types 1 and 2 ignore type 3 and type 5 units, and type 0 units at or
                          // above the threshold.
                          if ((u2.altitude >= collisionAltitudeThreshold & u2.type == 0) || u2.type == 3 || u2.type == 5) {
                            collision_ruleset = false;
                          }
                          break;
                        case 2:
                          if ((u2.altitude >= collisionAltitudeThreshold & u2.type == 0) || u2.type == 3 || u2.type == 5) {
                            collision_ruleset = false;
                          }
                          break;
                        case 4:
                          if (j == 0 || u2.type == 4 || (u2.altitude >= collisionAltitudeThreshold & u2.type == 0)
                              || u2.type == 3 || u2.type == 5) {
                            collision_ruleset = false;
                          }
                          break;
                        case 5:
                          if (u2.type != 0) {
                            collision_ruleset = false;
                          }
                          break;
                      }

                      if (collision_ruleset) {
                        //Check,when boats are near,if bounding circles collide
                        float rq_distance = (float) MainActivity.distance(u1, u2);
                        // A compare result of 0 means circles that only touch also count as
                        // contact.
                        if (Float.compare(rq_distance, u1.spec.collisionRadius + u2.spec.collisionRadius) <= 0 ) {
                          collisionAltitudeThreshold = ((u1.type == 5 | u2.type == 5 ) ? 5f : 10f);
                          if (Math.abs(u1.altitude - u2.altitude) <= collisionAltitudeThreshold) {
                            if (collides(u1, u2)) {
                              u1.collisionChecked = true;
                              u2.collisionChecked = true;
                              u1.collided = true;
                              u2.collided = true;

                              //ADD MESSAGE TO LOG
                              if (u1.type == 4 & u1.armed | u2.type == 4 & u2.armed) {
                                postMessage(MainActivity.eventLog.addSimpleEvent( (short) 176 ));
                              }

                              //APPLY DAMAGE TO UNITS
                              applyHitDamage(u1, u2);
                              applyHitDamage(u2, u1);

                              //RISE UP UNITS ALT.
                              raiseUnitAltitude(u1, u2);
                              raiseUnitAltitude(u2, u1);

                              //A TYPE 4 UNIT IS CONSUMED ON CONTACT
                              if (u1.type == 4) {
                                u1.destroyed = true;
                                MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                                MainActivity.effects.addExplosion(u1);
                                // The ripple's push distance is negated when u1 lies more than 90
                                // degrees off u2's bearing, so the push sign depends on whether
                                // the unit lies ahead or behind.
                                float push_distance = Math.abs(MainActivity.relativeBearing(u2, u1)) > 90
                                    ? -rq_distance : rq_distance;
                                EffectManager.spawnRipple(u2, push_distance, false);
                              }

                              if (u2.type == 4) {
                                u2.destroyed = true;
                                MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                                MainActivity.effects.addExplosion(u2);
                                if (Math.abs(MainActivity.relativeBearing(u1, u2)) > 90) {
                                  // rq_distance is changed in place here. Case 4 never pairs two
                                  // type 4 units, so the two type 4 blocks cannot both run for one
                                  // contact.
                                  rq_distance = -rq_distance;
                                }
                                EffectManager.spawnRipple(u1, rq_distance, false);
                              }

                              //A TYPE 5 UNIT IS CONSUMED ON CONTACT
                              if (u1.type == 5) {
                                u1.destroyed = true;
                                MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                                MainActivity.effects.addMissileBurst(u1);
                                if (u2 == MainActivity.playerUnit ) {
                                  postMessage(MainActivity.eventLog.addSimpleEvent( (short) 210 ));
                                }
                              }

                              if (u2.type == 5) {
                                u2.destroyed = true;
                                MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                                MainActivity.effects.addMissileBurst(u2);
                                if (u1 == MainActivity.playerUnit) {
                                  postMessage(MainActivity.eventLog.addSimpleEvent( (short) 210 ));
                                }
                              }

                              // The contact sound plays only when both types are 3 or lower.
                              if ((u1.type <= 3) & (u2.type <= 3)) {
                                MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 1.0F, 10.0F));
                              }

                              if (MainActivity.stopOnCollision) {
                                if (u1 == MainActivity.playerUnit | u2 == MainActivity.playerUnit) {
                                  MainActivity.timeCompression = false;
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    public final synchronized void updateUnits() {
        for (int i = 0; i < MainActivity.unitList.size(); i++) {
            Boat u1 = MainActivity.unitList.get(i);

            //GROUND LEVEL BELOW THE UNIT
            float p_elev_angle = (float) -MainActivity.terrain.heightAt((float) u1.posX, (float) u1.posY);

            //SKIP UNITS FAR FROM THE GROUND
            float rg = (float) p_elev_angle - u1.altitude;
            // Units with rg above 20 are skipped for every type, and each case below narrows this
            // further (5, 1 or 0).
            if (rg > 20) continue;

            switch (u1.type) {
                case 0:
                    if (rg > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    if(u1==MainActivity.playerUnit) {
                        postAlert("WARNING, you hit ground !!");
                        MainActivity.timeCompression = false;
                    }

                    MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 3.0F, 250.0F));

                    if (!(u1==MainActivity.playerUnit & MainActivity.invulnerable)) {
                        u1.hull = u1.hull - (Math.abs(u1.speed) + MainActivity.random.nextInt(20));
                    }

                    // Non-player type 0 units are always destroyed on ground contact. The player
                    // is destroyed only when hull drops below 0, so exactly 0 survives.
                    if ((u1.hull < 0 | u1 != MainActivity.playerUnit)) {
                        u1.hull = 0;
                        u1.destroyed = true;
                        MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    }
                    // For example, a hull of 300 with maxHull 600 gives 50.
                    u1.hullPercent = u1.hull / u1.spec.maxHull * 100;
                    // When p_elev_angle is above 5, the unit loses 5 altitude, clamped at 0.
                    // Otherwise it is moved 0.01, and the sign of speed picks the angle argument.
                    if (p_elev_angle > 5) {
                        u1.altitude = u1.altitude - (float) 5;
                        if (u1.altitude < 0) {
                            u1.altitude = 0;
                        }
                        u1.targetAltitude = (int) u1.altitude;
                    } else {

                        if (u1.speed >= 0) {
                            u1.posX = MainActivity.moveCoordinate(true
                                        , u1.posX
                                        , u1.course
                                        , 180f
                                        , 0.01f);
                            u1.posY = MainActivity.moveCoordinate(false
                                        , u1.posY
                                        , u1.course
                                        , 180f
                                        , 0.01f);
                        } else {
                            u1.posX = MainActivity.moveCoordinate(true
                                        , u1.posX
                                        , u1.course
                                        , 0
                                        , 0.01f);
                            u1.posY = MainActivity.moveCoordinate(false
                                        , u1.posY
                                        , u1.course
                                        , 0
                                        , 0.01f);
                        }
                    }
                    break;

                case 1:
                    if (rg > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 3.0F, 250.0F));
                    u1.hull = 0;
                    u1.destroyed = true;
                    MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    break;

                case 2:
                    if (rg > 5) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 3.0F, 250.0F));
                    u1.hull = 0;
                    u1.destroyed = true;
                    MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    break;

                case 3:
                    if (rg > 1) {
                        continue;
                    }
                    //GROUND COLLISION
                    MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 3.0F, 250.0F));
                    // Type 3 loses hull but is destroyed whatever remains.
                    u1.hull = u1.hull - (Math.abs(u1.speed) + MainActivity.random.nextInt(20));
                    u1.destroyed = true;
                    MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    continue;

                case 4:
                    if (rg > 0) {
                        continue;
                    }
                    if(u1.armed) {
                        //AMMO EXPLOSION
                        MainActivity.soundPlayer.play(3, MainActivity.soundVolume(u1, 3.0F, 250.0F));
                        MainActivity.effects.addExplosion(u1);

                        //ADD MESSAGE TO LOG
                        postMessage(MainActivity.eventLog.addSimpleEvent( (short) 176 ));
                    }
                    u1.destroyed = true;
                    MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    continue;

                case 5:
                    if (rg > 0) {
                        continue;
                    }
                    MainActivity.soundPlayer.play(5, MainActivity.soundVolume(u1, 3.0F, 250.0F));
                    MainActivity.effects.addExplosion(u1);
                    u1.destroyed = true;
                    MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
                    continue;

                default:
                    continue;
            }

            // Only the cases that break (types 0, 1 and 2) reach this point. Types 3 to 5 continue
            // and keep their speed.
            u1.speed = 0;
            u1.speedOrder = 0;
        }
    }

    //***************************************************

    public final synchronized void checkPlayerDefeat() {

        // Once the player is destroyed, all resources are zeroed, time compression stops and
        // gameOver is set. In mission mode the status also becomes -1.
        if (MainActivity.playerUnit.destroyed ) {
            MainActivity.soundPlayer.play(3
                , MainActivity.soundVolume(MainActivity.playerUnit
                    , ((float) 1)
                    , 10));

            //REMOVE ALL STATS.
            MainActivity.playerUnit.hull = 0;
            MainActivity.playerUnit.hullPercent = 0;
            MainActivity.playerUnit.fuel = 0;
            MainActivity.playerUnit.battery = 0;
            MainActivity.playerUnit.air = 0;

            MainActivity.timeCompression = false;
            MainActivity.gameOver =true;

            postAlert(MainActivity.eventLog.addSimpleEvent( (short) 128 ));
            if (MainActivity.missionMode) {
              MainActivity.missionStatus = -1;
              MainActivity.eventLog.addSimpleEvent( (short) 241 );
              MainActivity.showGameMessage("MISSION FAILED !!\n\rGAME ENDED !");
            }
        }
    }

    public final synchronized boolean hasOrdnance() {
      // Only the first nine ordnance slots are checked.
      for (int i=0; i<9; i++) {
        if( MainActivity.playerUnit.ordnance[ i ] != 0) {
          return true;
        }
      }
      return false;
    }

    public final synchronized void removeOutOfBounds() {
      //RELEASE OUT OF BOUNDS UNITS
      for (int i = 1; i < MainActivity.unitList.size(); i++) {
          Boat u = MainActivity.unitList.get(i);

          if (u.posX > 500) {
              u.destroyed = true;
              MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
          }
          if (u.posX < -500) {
              u.destroyed = true;
              MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
          }
          if (u.posY > 500) {
              u.destroyed = true;
              MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
          }
          if (u.posY < -500) {
              u.destroyed = true;
              MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
          }
      }
    }

    public final synchronized void buildHullPoints(Boat u) {

       int type = u.type;
       int variant = u.variant;
       float p_pox = (float) u.posX;
       float p_poy = (float) u.posY;
       double hull_angle_deg = u.hullAngle;

       // Build rotated hull points
       u.hullPointsX.clear();
       u.hullPointsY.clear();
       for (int j = 0; j < UnitCatalog.specs[type][variant].hullPointOffsets.size(); j++) {
         float px_i = UnitCatalog.specs[type][variant].hullPointOffsets.get(j);

         // Math.cos and Math.sin take radians, so hullAngle is used here as radians. Each offset
         // is a single scalar, so the hull is a line of points along that angle.
         float rx1 = (float) Math.cos(hull_angle_deg) * px_i;
         float ry1 = px_i * (float) Math.sin(hull_angle_deg);

         u.hullPointsX.add(rx1+p_pox);
         u.hullPointsY.add(ry1+p_poy);
       }
    }

    public final synchronized boolean rollHitChance(Boat shooter, Boat target) {

        // Effective range shrinks linearly with shooter speed. For example, at half of maxSpeed a
        // range of 10 becomes 5, and at maxSpeed it becomes 0.
        float shooter_mrange_i = shooter.spec.weaponRange - Math.abs(shooter.speed) / shooter.spec.maxSpeed * shooter.spec.weaponRange;
        float shooter_mrangez_i = shooter.spec.weaponDepthRange - Math.abs(shooter.speed) / shooter.spec.maxSpeed * shooter.spec.weaponDepthRange;

        float distto = (float) MainActivity.distance(shooter, target);
        float distx = Math.abs((float) (shooter.altitude - target.altitude));

        // For example, a range of 10 and a distance of 4 give a score of 0.6, clamped to 0..1
        // below.
        float p_sc1 = 1 - distto / shooter_mrange_i;

        if (p_sc1 > 1) {
            p_sc1 = 1;
        }
        if (p_sc1 < 0) {
            p_sc1 = 0;
        }

        if (p_sc1 == 0) {
            if (target == MainActivity.playerUnit) {
                // hitChance is written only when the player is the target.
                shooter.hitChance =  0;
            }
            return false;
        } else {
            float p_sc2 = 1 - distx / shooter_mrangez_i;

            if (p_sc2 > 1) {
                p_sc2 = 1;
            }

            if (p_sc2 < 0) {
                p_sc2 = 0;
            }

            if (p_sc2 == 0) {
                if (target == MainActivity.playerUnit) {
                    shooter.hitChance = 0;
                }
                return false;
            } else {
                //SPEED PERC
                float target_speed_k = Math.abs(target.speed) / target.spec.maxSpeed;

                //VISIBILITY
                float p_sc5 = target.spec.visibilityClass == 0 ? 0.5f : 1.0f;
                if (shooter != MainActivity.playerUnit && target.type == 4) {
                    p_sc5 = 0.05f;
                }

                float fp_sc4 =  target_speed_k;

                if (fp_sc4 > 1) {
                    fp_sc4 = 1;
                }
                if (fp_sc4 < 0) {
                    fp_sc4 = 0;
                }

                // Target speed is one factor, so a stationary target scores 0 percent unless the
                // player override below applies.
                float p_perc = (float) (p_sc1 * p_sc2 * p_sc5 * fp_sc4 * 100);

                if (p_perc > 100) {
                    p_perc = 100;
                }

                if ( target == MainActivity.playerUnit) {
                  shooter.hitChance =  p_perc;
                }

                // The override comes after hitChance is stored, so the stored value never shows
                // it.
                if (shooter==MainActivity.playerUnit) {
                  if (target.type == 5 | target.type == 4) {
                    p_perc = 100;
                  }
                  if (distto <= 0.5f) {p_perc= 100;}
                }

                // The roll is 1..99 and a hit needs roll < p_perc. For example, 50 percent hits on
                // 49 of 99 rolls, 100 always hits, and 1 never does.
                float hit_success = ((float) (MainActivity.random.nextInt(99) + 1));
                if (hit_success < p_perc) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public final synchronized void applyHitDamage(Boat self, Boat target) {

      // The closing-speed term is the sum of the absolute speeds. For example, speeds 12 and -5
      // give 17, plus 0..19 at random.
      float norm_brake_distance = Math.abs(self.speed)+Math.abs(target.speed);

        // The switch dispatches on the other unit's type. Against type 0, only self types 0 to 2
        // take damage.
        switch (target.type) {
            case 0 :
                switch (self.type) {
                    case 0 :
                      if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (norm_brake_distance + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.unitId;
                      break;
                    case 1 :
                      if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (norm_brake_distance + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.unitId;
                      break;
                    case 2 :
                      if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (norm_brake_distance + MainActivity.random.nextInt(20));}
                      self.lastHitBy = target.unitId;
                      break;
                }
                break;

            case 5:

                // damage falls off with the gap between the hulls
                int hull_gap = (int) (25.0-computeHullGap(self, target)*1852.0/4.0);

                // damage
                if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (float) (hull_gap + MainActivity.random.nextInt(6));}

                // Type 4 and type 5 hits credit launcherId, not unitId.
                self.lastHitBy = target.launcherId;

                MainActivity.soundPlayer.play(3, MainActivity.soundVolume(self, 1.0F, 250.0F));
                break;

            case 4:
              // An unarmed type 4 unit deals no damage.
              if (target.armed) {
                //damage
                  if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (150 + MainActivity.random.nextInt(100));}
                  self.lastHitBy = target.launcherId;

                MainActivity.soundPlayer.play(3, MainActivity.soundVolume(self, 3.0F, 250.0F));

                // turn the hit unit (or its convoy) to a new heading
                if (self!=MainActivity.playerUnit) {
                  if (self.inConvoy) {
                    float p_dav_deg = (float) MainActivity.bearingFromConvoy(self.convoy, target);
                    int rl_diff_from_p_dav = (int) MainActivity.headingDifference(self.convoy.heading, p_dav_deg);
                    // A jitter of -15..14 degrees is added, and a single wrap brings the result
                    // back into 0..359.
                    rl_diff_from_p_dav = (rl_diff_from_p_dav + MainActivity.random.nextInt(30) - 30 / 2);
                    if (rl_diff_from_p_dav >= 360) {
                        rl_diff_from_p_dav = rl_diff_from_p_dav - 360;
                    }
                    if (rl_diff_from_p_dav < 0) {
                        rl_diff_from_p_dav = rl_diff_from_p_dav + 360;
                    }
                    self.convoy.orderedHeading = rl_diff_from_p_dav;

                    ConvoyManager.applyCourseChange(self.convoy);

                    self.convoy.turnPending = true;
                    self.convoy.turnOrderTime = MainActivity.clock.getTimeInMillis();

                } else {
                    float p_dav_deg = (float) MainActivity.relativeBearing(self, target);

                    int p_davR_flag = (int) MainActivity.headingDifference(self.heading, p_dav_deg);

                    p_davR_flag = (p_davR_flag + MainActivity.random.nextInt(30) - 30 / 2);

                    if (p_davR_flag >= 360) {
                        p_davR_flag = p_davR_flag - 360;
                    }
                    if (p_davR_flag < 0) {
                          p_davR_flag = p_davR_flag + 360;
                      } self.orderedHeading = p_davR_flag;
                      self.turnPending = true;
                      self.turnOrderTime = MainActivity.clock.getTimeInMillis();
                  }
                }
              }
            break;

            default:

              //damage
                if(!(self==MainActivity.playerUnit & MainActivity.invulnerable)) {self.hull = self.hull - (norm_brake_distance + MainActivity.random.nextInt(50));}
                self.lastHitBy = target.unitId;
                break;
        }

            if (self.hull <= 0) {
                self.hull = 0;

              // Types 1 to 3 are left at zero hull without being flagged destroyed.
              if (self.type < 1 | self.type > 3) {
                self.destroyed = true;
                MainActivity.destroyedCount = MainActivity.destroyedCount + 1;
              }
                boolean linkedView = MainActivity.linkedViewEnabled;
            }
            // The percentage is taken after the clamp, so it is never negative once hull has
            // reached 0.
            self.hullPercent = self.hull / self.spec.maxHull * 100;
    }

    public final synchronized void raiseUnitAltitude(Boat self, Boat target) {

        //ADJUST ALTITUDE AFTER A COLLISION
        if (self.type == 0) {
            // A type 0 unit rises 30 after hitting type 1 or 2. The player also rises 30 after
            // hitting another type 0. targetAltitude is set to match each time.
            if ((target.type == 1 | target.type == 2)) {
                self.altitude = self.altitude + 30;
                self.targetAltitude = (int) self.altitude;
            }
            if (self == MainActivity.playerUnit & target.type == 0) {
                self.altitude = self.altitude + 30;
                self.targetAltitude = (int) self.altitude;
            }
        }

    }

    public final synchronized double computeHullGap(Boat boatA, Boat boatB) {

      //Circle radii
      double rA = boatA.spec.hullRadius; // hull_radius_nm
      double rB = boatB.spec.hullRadius;
      // Altitude is divided by 1852 to turn meters into nautical miles, so it can be combined with
      // the planar hull-point distance.
      double H_nm = (boatA.altitude - boatB.altitude) / 1852;
      // If either hull has no points, r_min stays 10000 and the gap is huge.
      double r_min=10000;
      double r;

      buildHullPoints(boatA);
      buildHullPoints(boatB);

      //Closest hull point between two units hull
      for (int i = 0; i < boatA.hullPointsX.size(); i++) {
        float ai_px = boatA.hullPointsX.get(i);
        float ai_py = boatA.hullPointsY.get(i);

        for (int j = 0; j < boatB.hullPointsX.size(); j++) {
          float bi_px = boatB.hullPointsX.get(j);
          float bi_py = boatB.hullPointsY.get(j);

          r = MainActivity.pointDistance(ai_px, ai_py, bi_px, bi_py);
          if (r < r_min) {r_min=r;}
        }
      }

      // This is the 3D distance between the closest hull points. For example, a planar r_min of
      // 0.03 and H_nm of 0.04 give 0.05.
      double max = r_min * r_min;
      double center_distance2 = Math.sqrt( H_nm * H_nm + max);

      //Circle surface gap
      double distance_gap = center_distance2 - (rA + rB);
      // Overlapping circles clamp to 0, which gives the highest gap-based damage.
      if (distance_gap < 0) {distance_gap = 0;}

      return (double) distance_gap; // IN NM
    }

}
