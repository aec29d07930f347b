package it.lanvania.U_BoatSimulator;

import java.util.ArrayList;

// EffectManager — ripple, trail and flash effects of a boat.
 public final class EffectManager {

    /**
     * A single ripple. spawnRipple() creates it, tickRipples() ages it:
     * it starts once the boat is deeper than 10 or the water level reaches its alpha,
     * and expires 10 time units after it started.
     */
    public static final class Ripple {

        public boolean expired = false;
        public boolean active = false;
        public boolean started = false;
        public float age = 0.0f;
        public float fadeLimit = 0.0f;
        public float offsetX = 0.0f;
        public float offsetZ = 0.0f;
        public float offsetY = 0.0f;

        public float level = 100.0f;

        // kept between 5 and 100
        public float alpha = 100.0f;
    }

    /**
     * A single underwater burst of a depth charge.
     */
    public static final class Trail {

        public float x = 0.0f, y = 0.0f, age = 0.0f, height = 0.0f;

        public boolean active = false;

        public boolean expired = false;
    }

    /**
     * A single flash data.
     */
    public static final class Flash {

        public float x = 0.0f, y = 0.0f, age = 0.0f, height = 0.0f;

        public boolean active = false;

        public boolean expired = false;
    }

    public ArrayList<Trail> trails = new ArrayList<>();
    public ArrayList<Flash> flashes = new ArrayList<>();

    /**
     * Shifts the alpha of the boat's existing ripples by the change in water level,
     * then adds a new ripple.
     *
     * @param boat boat to add the ripple to
     * @param x offset of the new ripple
     * @param random whether to use a random offset instead of x
     */
    public static void spawnRipple(final MainActivity.Boat boat, final float x, final boolean random) {
        if (boat == null) {
            return;
        }

        for (int k = 0; k < boat.ripples.size(); k++) {

            final Ripple ripple = boat.ripples.get(k);

            // Shifts alpha by the water-level change since the ripple last saw it: level 80 with
            // waterLevel 70 lowers alpha by 10, and alpha is then clamped to 5..100.
            ripple.alpha -= (ripple.level - boat.waterLevel);
            ripple.level = boat.waterLevel;

            if (ripple.alpha > 100.0F) {
                ripple.alpha = 100.0F;
            }

            if (ripple.alpha < 5.0F) {
                ripple.alpha = 5.0F;
            }

        }

        final Ripple ripple = new Ripple();

        ripple.offsetZ = x;

        if (random) {
            final float qx = (MainActivity.random.nextFloat() - 0.5f);
            // The offset lies in [-0.5, 0.5) times deltaTime, and x is then ignored.
            ripple.offsetZ = qx * MainActivity.physics.deltaTime;
        }

        // metres to nautical miles
        final float offsetMetres = boat.depth - 10;
        // A depth of 1862 gives an offsetY of 1.0; depths under 10 make it negative.
        ripple.offsetY = offsetMetres / 1852.0F;

        // level records the water level for the next spawnRipple shift; alpha starts 5 above it,
        // capped at 100.
        ripple.alpha = ripple.level = boat.waterLevel;
        ripple.alpha += 5.0F;

        if (ripple.alpha > 100.0F) {
            ripple.alpha = 100.0F;
        }

        ripple.age = 0.0F;
        ripple.started = false;
        ripple.active = true;

        boat.ripples.add(ripple);
    }

    /**
     * Advance all ripples that have not expired by dt, start them and expire them.
     */
    public static void tickRipples(final MainActivity.Boat boat, final float dt) {

        boolean executed = false;

        while (executed == false) {
            executed = true;

            for (int k = 0; k < boat.ripples.size(); k++) {

                final Ripple ripple = boat.ripples.get(k);
                // Expired ripples stay in the list and are skipped, so expiredRipples counts each
                // one only once.
                if (ripple.expired) {
                    continue;
                }

                if (ripple.active && !ripple.expired) {
                    ripple.age += dt;
                }

                if (!ripple.started) {
                    // Either condition starts the ripple, and both are checked on every tick until
                    // one holds.
                    final boolean depthready = 10.0F < boat.depth;
                    final boolean waterready = boat.waterLevel >= ripple.alpha;

                    if (waterready | depthready) {
                        ripple.started = true;
                        // Age grows from spawn, so expiry comes 10 time units after the tick the
                        // ripple started, whatever age it had already reached.
                        ripple.fadeLimit = ripple.age + 10.0f;

                    }

                } else {
                    if (ripple.age >= ripple.fadeLimit) {
                        ripple.expired = true;
                        MainActivity.expiredRipples++;
                    }
                }
            }
        }
    }

    /**
     * Add one trail point at the boat's position: the underwater burst of a depth charge that
     * hits a unit.
     */
    public final void addMissileBurst(final MainActivity.Boat boat) {
        if (boat == null) {
            return;
        }

        final Trail v = new Trail();

        v.x = (float) boat.posX;
        v.y = (float) boat.posY;
        float metre = boat.depth / 1852.0F;

        // height holds the depth in nautical miles, negated: a depth of 926 gives -0.5.
        v.height = -metre;
        v.age = 0.0F;
        v.active = true;

        trails.add(v);
    }

    /**
     * Add one flash at the boat's position: the explosion of a torpedo, or of a depth charge at
     * its set depth or on the sea floor.
     */
    public final void addExplosion(final MainActivity.Boat boat) {

        final Flash f = new Flash();
        f.x = (float) boat.posX;
        f.y = (float) boat.posY;

        float metre = boat.depth / 1852.0F;
        f.height = -metre;
        f.age = 0.0F;
        f.active = true;

        flashes.add(f);
    }

}
