package it.lanvania.U_BoatSimulator;

public final class BoatPhysics implements Runnable {
    public float deltaTime;
    public float accumulator = 0.0F;

    // Moves the boat's speed toward its ordered speed, changing it gradually within the engine limits.
    public final synchronized void updateSpeed(final MainActivity.Boat boat) {
        float rate = boat.speedRate;
        // While followPlayer is set, the player boat's speed and rate are left untouched.
        if (boat == MainActivity.playerBoat & MainActivity.followPlayer) return;
        float targetRate;
        // Submerged boats run on the submerged limits, surfaced ones on the surface limits.
        if (boat.depth > 0) {
            if (boat.targetSpeed > boat.maxSubmergedSpeed) boat.targetSpeed = boat.maxSubmergedSpeed;
            if (boat.targetSpeed < boat.minSubmergedSpeed) boat.targetSpeed = boat.minSubmergedSpeed;
        } else {
            if (boat.targetSpeed > boat.maxSurfaceSpeed) boat.targetSpeed = boat.maxSurfaceSpeed;
            if (boat.targetSpeed < boat.minSurfaceSpeed) boat.targetSpeed = boat.minSurfaceSpeed;
        }
        float target = boat.targetSpeed;
        float speed = boat.speed;
        float maxRate = boat.model.propulsion == 0 ? 1 : .5F;
        // Kind 3 uses 25 for both bounds, so its rate is always plus or minus 25.
        float minRate = boat.kind == 3 ? 25 : .3F;
        if (boat.kind == 3) maxRate = 25;
        // Example: full hull and deltaTime 0.02 give a step of 0.01; the step never exceeds 0.5.
        float step = boat.hullPercent * .5F / 100 * deltaTime;
        if (step > .5F) step = .5F;
        targetRate = (target - speed) / boat.model.maxSpeed * boat.hullPercent / 100;
        if (targetRate > 0 & targetRate < minRate) targetRate = minRate;
        if (targetRate < 0 & targetRate > -minRate) targetRate = -minRate;
        if (targetRate > maxRate) targetRate = maxRate;
        if (targetRate < -maxRate) targetRate = -maxRate;
        if (target > speed) {
            if (rate < targetRate) {
                rate += step;
                if (rate > targetRate) rate = targetRate;
            }
            // When easing off, the rate stays at least minRate and never negative, so the boat
            // keeps closing on its target.
            if (rate > targetRate) {
                rate -= step;
                if (rate < minRate) rate = minRate;
                if (rate < 0) rate = 0;
            }
            speed += rate * deltaTime;
            if (speed > target) speed = target;
        }
        if (target < speed) {
            if (rate > targetRate) {
                rate -= step;
                if (rate < targetRate) rate = targetRate;
            }
            if (rate < targetRate) {
                rate += step;
                if (rate > -minRate) rate = -minRate;
                if (rate > 0) rate = 0;
            }
            speed += rate * deltaTime;
            if (speed < target) speed = target;
        }
        // Resetting the rate once the target is reached makes the next change start from rest.
        if (speed == target) rate = 0;
        boat.speedRate = rate;
        boat.speed = speed;
        // The steer direction follows the sign of the rate and is unchanged when the rate is zero.
        if (boat == MainActivity.playerBoat) {
            if (rate > 0) MainActivity.steerDirection = 1;
            if (rate < 0) MainActivity.steerDirection = -1;
        }
    }

    // Applies damage, repairs and refuelling, then derives the speed limits from the hull condition.
    public final synchronized void updateCondition(final MainActivity.Boat boat) {
        if (boat.sunk) return;
        if (boat != MainActivity.playerBoat) {
            if (boat.hullPercent <= 25) {
                boat.hull -= deltaTime / 120;
                if (boat.hull <= 0) {
                    boat.hull = 0;
                    if (boat.kind > 3) {
                        boat.sunk = true;
                        MainActivity.defeats++;
                    }
                }
            } else if (boat.kind != 3) {
                // Non-focus boats self-repair only up to three quarters of max hull.
                if (boat.hull <= boat.model.maxHull /4 *3 && (boat.hull += deltaTime / 60) >= boat.model.maxHull /4 *3) boat.hull = boat.model.maxHull /4 *3;
                if (MainActivity.battleActive & boat == MainActivity.focusBoat) {
                    if (MainActivity.phase == 5) {
                        if (boat.hull < boat.model.maxHull && (boat.hull += deltaTime / 60) >= boat.model.maxHull) {
                            boat.hull = boat.model.maxHull;
                            boat.damaged = false;
                        }
                    }
                }
            }
        } else {
            // The player loses hull below 25% only while submerged and not invulnerable.
            if (boat.hullPercent <= 25 & boat.depth != 0 & !MainActivity.invulnerable) {
                MainActivity.engineSound = -1;
                boat.hull -= deltaTime / 120;
                if (boat.hull <= 0) {
                    boat.hull = 0;
                    boat.sunk = true;
                    MainActivity.defeats++;
                }
            }
            if (MainActivity.battleActive) {
                if (MainActivity.phase == 5) {
                    if (boat.hull < boat.model.maxHull) {
                        MainActivity.engineSound = 1;
                        if ((boat.hull += deltaTime / 60) >= boat.model.maxHull) {
                            boat.hull = boat.model.maxHull;
                            boat.damaged = false;
                        }
                    }
                    if (boat.fuel < 100) {
                        MainActivity.steerSound = 1;
                        if ((boat.fuel += deltaTime / 60) >= 100) boat.fuel = 100;
                    }
                } else if (boat.hullPercent > 25 | boat.depth == 0) {
                    if (boat.depth == 0) {
                        if (boat.hull < boat.model.maxHull /4 *3) {
                            MainActivity.engineSound = 1;
                            if ((boat.hull += deltaTime / 60) >= boat.model.maxHull /4 *3) boat.hull = boat.model.maxHull /4 *3;
                        }
                    } else {
                        if (boat.hull < boat.model.maxHull /2) {
                            MainActivity.engineSound = 1;
                            if ((boat.hull += deltaTime / 120) >= boat.model.maxHull /2) boat.hull = boat.model.maxHull /2;
                        }
                    }
                }
            }
        }
        // Below the safe depth the hull takes damage.
        if (boat.depth > boat.model.testDepth) {
            if (boat == MainActivity.playerBoat) MainActivity.engineSound = -1;
            // This loses deltaTime of hull per update, sixty times the surface repair rate, and
            // only an invulnerable player is spared.
            if (boat != MainActivity.playerBoat | !MainActivity.invulnerable) boat.hull -= deltaTime;
            if (boat.hull < 0) boat.hull = 0;
            boat.damaged = true;
        }
        // Past breakDepth a kind 5 boat loses all hull at once and triggers its sound and effect.
        if (boat.kind == 5 & boat.depth > boat.breakDepth) {
            boat.hull = 0;
            boat.damaged = true;
            MainActivity.eventBus.post(5, MainActivity.volumeFor(boat, 1, 300));
            MainActivity.effects.play(boat);
        }
        // Kinds up to 3 are sunk here; kinds above 3 are sunk by the zero-hull check below.
        if (boat != MainActivity.playerBoat | !MainActivity.invulnerable) {
            if (boat.depth > boat.model.crushDepth) {
                boat.hull = 0;
                boat.damaged = true;
                if (boat.kind <= 3) {
                    boat.sunk = true;
                    MainActivity.defeats++;
                }
            }
        }
        if (boat.hull == 0 & boat.kind > 3) {
            boat.sunk = true;
            MainActivity.defeats++;
        }
        boat.hullPercent = boat.hull /boat.model.maxHull *100;
        float factor, limit;
        // Share of full engine power left, from 0 at 25% hull to 1 at 100% hull.
        factor = (boat.hullPercent -25) /75;
        if (boat.kind >= 1 & boat.kind <= 3) if (!MainActivity.boostEnabled) factor /=2;
        if (factor > 1) factor = 1;
        if (factor < 0) factor = 0;
        boat.maxSurfaceSpeed = (int) (boat.model.maxSpeed * factor);
        boat.maxSubmergedSpeed = (int) (boat.model.maxSubmergedSpeed * factor);
        boat.minSurfaceSpeed = (int) (boat.model.maxReverseSpeed * factor);
        boat.minSubmergedSpeed = (int) (boat.model.maxSubmergedReverseSpeed * factor);
        limit = boat.model.maxSpeed;
        if (boat.maxSurfaceSpeed > limit) boat.maxSurfaceSpeed = (int) limit;
        if (boat.maxSurfaceSpeed < 0) boat.maxSurfaceSpeed = 0;
        limit = boat.model.maxSubmergedSpeed;
        if (boat.maxSubmergedSpeed > limit) boat.maxSubmergedSpeed = (int) limit;
        if (boat.maxSubmergedSpeed < 0) boat.maxSubmergedSpeed = 0;
        limit = boat.model.maxReverseSpeed;
        // Reverse speeds are negative, so these keep each reverse limit between the model's
        // reverse speed and zero.
        if (boat.minSurfaceSpeed < limit) boat.minSurfaceSpeed = (int) limit;
        if (boat.minSurfaceSpeed > 0) boat.minSurfaceSpeed = 0;
        limit = boat.model.maxSubmergedReverseSpeed;
        if (boat.minSubmergedSpeed < limit) boat.minSubmergedSpeed = (int) limit;
        if (boat.minSubmergedSpeed > 0) boat.minSubmergedSpeed = 0;
        // This runs before the fuel check, so only hull condition, not an empty tank, can sink a
        // kind 3 boat here.
        if (boat.kind == 3 & boat.maxSurfaceSpeed < 50) {
            boat.sunk = true;
            MainActivity.defeats++;
        }
        // No fuel stops the surface engines, an empty battery the submerged ones.
        if (boat.fuel <= 0) {
            boat.maxSurfaceSpeed = 0;
            boat.minSurfaceSpeed = 0;
        }
        if (boat.battery <= 0) {
            boat.maxSubmergedSpeed = 0;
            boat.minSubmergedSpeed = 0;
        }
    }

    // Animates the boat's moving parts: rudder (type 2) and the two counter-rotating propellers (types 3 and 4).
    public final void updateRudderAndPropellers(final MainActivity.Boat boat) {
        for (int i = 0, count = boat.model.partCount; i < count; i++) {
            if (boat.model.partTypes[i] == 2) {
                if (boat.rudderDirection != 0) {
                    // The rudder is drawn at up to 30 degrees, flipped when reversing; with no
                    // rudder direction the last angle stays.
                    float rom = boat.rudder / boat.maxRudder *30;
                    if (boat.rudderDirection < 0) rom = -rom;
                    if (boat.speed < 0) rom = -rom;
                    boat.rudderAngle = rom;
                }
            }
            if (boat.model.partTypes[i] == 3) {
                float angle = boat.leftPropellerAngle;
                if (boat.speed != 0 & MainActivity.rotorsSpin) {
                    // Turning is capped at 72 degrees, a fifth of a turn, per update.
                    float motionDelta = (deltaTime *boat.speed *360);
                    float justnice = 72;
                    if (motionDelta > justnice) motionDelta = justnice;
                    angle += motionDelta;
                    // The halving steps bring any angle below 23040 down to at most 360, so 800
                    // becomes 800 - 720 = 80.
                    float max = 11520;
                    if (angle > max) angle -= max;
                    max = 5760;
                    if (angle > max) angle -= max;
                    max = 2880;
                    if (angle > max) angle -= max;
                    max = 1440;
                    if (angle > max) angle -= max;
                    max = 720;
                    if (angle > max) angle -= max;
                    max = 360;
                    if (angle > max) angle -= max;
                    boat.leftPropellerAngle = angle;
                }
            }
            if (boat.model.partTypes[i] == 4) {
                // The right propeller turns the opposite way, so its wrapping mirrors the left one
                // with negative bounds.
                float angle = boat.rightPropellerAngle;
                if (boat.speed != 0 & MainActivity.rotorsSpin) {
                    float motionDelta = (deltaTime *boat.speed *360);
                    float justnice = 72;
                    if (motionDelta > justnice) motionDelta = justnice;
                    angle -= motionDelta;
                    float max = -11520;
                    if (angle < max) angle += 11520;
                    max = -5760;
                    if (angle < max) angle += 5760;
                    max = -2880;
                    if (angle < max) angle += 2880;
                    max = -1440;
                    if (angle < max) angle += 1440;
                    max = -720;
                    if (angle < max) angle += 720;
                    max = -360;
                    if (angle < max) angle += 360;
                    boat.rightPropellerAngle = angle;
                }
            }
        }
    }

    public final synchronized float resolveBearing(final float bearing, float bearingOther, float romDegree) {
        float result = bearing;
        if (romDegree > 0) {
            // add the reverse of the other bearing, wrapped to 0..360
            bearingOther = bearingOther >= 0 ? bearingOther - 180:bearingOther + 180;
            result += bearingOther;
            if (result >= 360) result -= 360;
            if (result < 0) result += 360;
        } else {
            result = MainActivity.angleDelta(bearing, bearingOther);
        }
        return result;
    }

}
