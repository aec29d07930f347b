/*
 * Keeps the sea map as signed byte heights in one flat buffer, along with the lists of generated
 * features and the flags telling the views to redraw. Writers set single cells or filled discs and
 * skip anything off the map. The reader rounds to the nearest cell and clamps to the border. Both
 * use absolute indexing, so the buffer's position never matters to them.
 */
package it.lanvania.U_BoatSimulator;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;


/**
 * The sea map: 1001 x 1001 cells, one per nautical mile from -500 to 500 on both axes. A cell
 * holds the height of the ground in units of 10 m, negative below sea level, so -25 is a sea floor
 * 250 m deep. BoatPhysics.run generates it (heights clamped to [-100, 100]) and SceneRenderer draws
 * it as height * 10 / 1852 scene units. The cell of map point (x, y) is at index
 * (y + 500) * 1001 + (x + 500).
 */
public final class OceanMap {

    /**
     * An island raised by the map generator, with the hills (rocks) placed around it.
     */
    public static final class Atoll {

        public int x = 0, y = 0;

        public List<Rock> rocks = new ArrayList<>();
    }

    public static final class Rock {
    }

    /**
     * A deep trench cut by the map generator, with the deep spots (pebbles) placed around it.
     */
    public static final class Reef {

        public int x = 0, y = 0;

        public List<Pebble> pebbles = new ArrayList<>();
    }

    public static final class Pebble {
    }

    // Array-backed, since SceneRenderer and SaveGame.saveTerrain read heightmap.array()
    public ByteBuffer heightmap = ByteBuffer.allocate(1002001);

    public List<Atoll> atolls = new ArrayList<>();
    public List<Reef> reefs = new ArrayList<>();

    public Random random = new Random();

    // Both are set when the heights have been generated or loaded: dirty for the 2-D map to be
    // redrawn, rebuildPending for the 3-D terrain to be rebuilt. Whoever redraws clears its flag. A
    // new map's open sea is built for the 3-D view too, in place of the last map's terrain.
    public boolean dirty = false;
    public boolean rebuildPending = true;

    public OceanMap() {
        // A new map is open sea 250 m deep, the level the generator starts from. With all zeros
        // the sea floor would lie at the surface, where BoatPhysics.checkGrounding grounds every ship.
        Arrays.fill(heightmap.array(), (byte) -25);
    }

    /**
     * Sets the centre cell of a feature. fillRadius leaves the centre out, so its callers set it
     * here first. A point off the map is ignored.
     */
    public final void setPoint(int x, int y, byte value) {
        // Shares setPixel's bounds check, so calling setPoint and then fillRadius with the same
        // value fills the whole disc, centre included.
        setPixel(x, y, value);
    }

    /**
     * Sets every cell within radius of (x, y), except the centre cell itself, to value. Cells off
     * the map are skipped, so a feature near the border is cut off there.
     */
    public final void fillRadius(int x, int y, int radius, byte value) {
        // Walks the bounding square of side 2 * radius + 1; a negative radius runs no pass, and a
        // zero radius reaches only the skipped centre.
        for (int dy = -radius; dy <= radius; ++dy) {
            for (int dx = -radius; dx <= radius; ++dx) {
                if (dx == 0 && dy == 0) {
                    continue;
                }

                // Keeps only points no further than radius from the centre: with radius 2, (2, 1)
                // gives 5 > 4 and is skipped while (2, 0) is kept, so 12 cells change.
                if (dx * dx + dy * dy > radius * radius) {
                    continue;
                }

                int cellX = x + dx;
                int cellY = y + dy;
                if (cellX < -500 || cellX > 500 || cellY < -500 || cellY > 500) {
                    continue;
                }

                // Row-major index: (-500, -500) is 0 and (500, 500) is 1000 * 1001 + 1000 =
                // 1002000, the last of the 1002001 cells.
                heightmap.put((cellY + 500) * 1001 + (cellX + 500), value);
            }
        }
    }

    /**
     * Sets one detail cell; a later call on the same cell replaces the value. A point off the map
     * is ignored.
     */
    public final void setPixel(int x, int y, byte value) {
        if (x < -500 || x > 500 || y < -500 || y > 500) {
            return;
        }

        // Absolute put, so writing a cell leaves the buffer position unchanged.
        heightmap.put((y + 500) * 1001 + (x + 500), value);
    }

    /**
     * Height of the ground at map point (x, y) in metres, negative below sea level: the nearest
     * cell times 10, so the map spans -1000 to 1000 m. Points beyond the border take the border
     * cell. BoatPhysics negates it into the sea-floor depth (checkGrounding, checkOceanFloor), spawns
     * ships only where it is below 100 and the transporter only where it is below -120.
     */
    public final float heightAt(float x, float y) {
        // Math.round rounds halves upward, so x = 2.5 reads column 503 and x = -2.5 reads column
        // 498.
        int column = Math.round(x) + 500;
        int row = Math.round(y) + 500;
        // Clamping keeps the index inside the buffer for far-off points; for example, x = 700
        // reads the border column 1000 instead of failing.
        if (column < 0) {
            column = 0;
        }

        if (column > 1000) {
            column = 1000;
        }

        if (row < 0) {
            row = 0;
        }

        if (row > 1000) {
            row = 1000;
        }

        // Absolute get, so the buffer position the generator works with is left alone.
        return heightmap.get(row * 1001 + column) * 10.0F;
    }
}
