/*
 * Renders the simulator's 3D view through OpenGL ES 2.0 as a GLSurfaceView renderer. For each new
 * context, onSurfaceCreated builds the static meshes, particle seed buffers, terrain index strip,
 * textures, unit part models and eight shader programs, and onSurfaceChanged sets the viewport and
 * a default projection. Each onDrawFrame may first rebuild the 100 terrain chunks from
 * MainActivity.ocean. It then reads one of three stream slots picked by MainActivity.renderRead
 * (scene, boats, cursor, wakes, bow, flash) strictly in layout order, and draws the sky, sun, sea
 * wall, own-boat arrow, objects with their parts, markers, terrain, particles and sea surface. The
 * draw helpers take no argument beyond one flag. They share the current program's locations, the
 * matrices and the object, part, marker and particle fields last read, so each expects its caller
 * to have picked the program and filled those fields first.
 */
package it.lanvania.U_BoatSimulator;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * All renderer state sits in public fields. Every method that issues GL calls needs a current
 * OpenGL ES 2.0 context, which GLSurfaceView provides on its render thread when it invokes the
 * three Renderer callbacks.
 */
public final class SceneRenderer implements GLSurfaceView.Renderer {

    /**
     * Program ids from onSurfaceCreated. They belong to the context that created them and are
     * rebuilt whenever a new one is created.
     */
    public int litProgram, solidProgram, vertexColorProgram, texturedProgram, colorProgram,
            arcSprayProgram, emberProgram, sparkProgram;
    /**
     * Locations for whichever program was made current last. Each pass queries them again after
     * glUseProgram. Helpers such as drawObject and drawMarker read them as their caller left them,
     * so switching programs without a new query would feed them another program's indices.
     */
    public int mvpLocation, positionLocation, normalLocation, colorLocation, ambientLightLocation,
            lightPosLocation, mvMatrixLocation;
    /**
     * Texture ids from loadTexture, or 0 if glGenTextures returned no name. fireTexture feeds all
     * three particle passes and terrainTexture the terrain pass.
     */
    public int fireTexture, terrainTexture;
    /**
     * Uniform and attribute locations of the three particle programs. They are fetched again at
     * the start of drawArcSprays, drawEmbers and drawSparks.
     */
    public int arcSprayAgeLocation, arcSprayDistLocation, arcSpraySpeedLocation, arcSprayDelayLocation;
    public int emberAgeLocation, emberDistLocation, emberSpeedLocation, emberDelayLocation;
    public int sparkAgeLocation, sparkDistLocation, sparkSpeedLocation, sparkDelayLocation;
    /**
     * Values of the particle record being drawn, read from the wake, bow and flash streams. Each
     * record overwrites them, and they only mean something inside the draw method that read them.
     */
    public float arcSprayAge, arcSprayPosX, arcSprayPosY, arcSprayPosZ;
    public double emberDist;
    public float emberAge, emberPosX, emberPosY, emberPosZ;
    public double sparkDist;
    public float sparkAge, sparkPosX, sparkPosY, sparkPosZ;
    /**
     * Loop flags for the flagged lists in the bow, flash and cursor streams. Each is true while
     * the stream announces another record.
     */
    public boolean embersPending, sparksPending, markersPending, markersStretched;
    /**
     * Fields of the marker being drawn. They are refilled for each of the 54 entries in a cursor
     * group before drawMarker reads them.
     */
    public double markerX, markerZ;
    public boolean markerReached, markerSelected, markerCurrent;
    /**
     * Eye position that onDrawFrame sets from the track values or from the ship. The terrain pass
     * uses cameraX and cameraZ to choose chunks.
     */
    public float cameraX, cameraY, cameraZ;
    /**
     * Own-ship position and attitude, read each frame from sceneBuffers. When freeCamera is false,
     * shipX and shipZ also centre the sky, the sea wall and the sea.
     */
    public double shipX, shipZ;
    public float shipDepth, shipYaw;
    public double shipHeadingRadians;
    /**
     * Direct buffer in native byte order that exists only while a mesh is built and is then set to
     * null. Its byte size must equal the number of floats written times 4, because uploadVertices
     * sends the full capacity.
     */
    public FloatBuffer scratchBuffer;
    /**
     * Terrain strip index buffer and its length, 20398. It is built once per context and shared by
     * all 100 chunks.
     */
    public int indexBufferId, indexCount;
    /**
     * Loop flag shared by the object loop in onDrawFrame and the group loop in drawArcSprays. The
     * two loops run one after the other and are never nested.
     */
    public boolean drawPending;
    /**
     * Fields of the object from the boat stream that is being drawn. They stay set while its parts
     * are read, so drawObject, drawBlueMarker and drawYellowMarker take position and angles from
     * here rather than from arguments.
     */
    public int objectType;
    public boolean objectDetected;
    public double objectX, objectZ;
    public float objectDepth, objectYaw, objectRoll;
    public boolean objectPeriscopeUp;
    public float rudderAngle, leftPropellerAngle, rightPropellerAngle;
    /**
     * The object's current part. partType chooses the extra transform in drawObject, while the
     * buffer id and triangle count come straight from the stream.
     */
    public int partType, partBuffer, partTriangleCount;
    public float partOffsetX, partOffsetY, partOffsetZ;
    /**
     * Index 0 to 2 of the stream slot read this frame. After the frame it is advanced and offered
     * to MainActivity.renderRead.
     */
    public int bufferSlot = 0;
    /**
     * Track values keep these defaults until the first frame with data is read. trackHeight also
     * sets the height of the rings and the arrow.
     */
    public double trackX = 0.0;
    public double trackHeight = 0.0;
    public double trackZ = 0.25;
    public double trackYaw = 0.0;
    public double trackPitch = 0.0;
    /**
     * View yaw, view pitch and the sun angle, all in degrees, read from sceneBuffers.
     */
    public float viewYaw = 0.0F;
    public float viewPitch = 0.0F;
    public float clockAngle = 0.0F;
    /**
     * Whether the eye is above sea level. It flips the flat rings and the arrow upside down, and
     * it sets the order of the particle passes around the sea surface.
     */
    public boolean cameraAboveWater = true;
    /**
     * Column-major 4x4 matrices in android.opengl.Matrix form. mvMatrix is scratch space: it holds
     * the model-view matrix, then the full MVP, and every draw reuses it.
     */
    public float[] modelMatrix, viewMatrix, projectionMatrix, mvMatrix, sunMatrix;
    /**
     * One vertex buffer id per terrain chunk, at index row * 10 + column.
     */
    public int[] chunkBuffers;
    /**
     * Two-entry mesh arrays. Entry [0] is the GL buffer id; entry [1] is the triangle count, or
     * the number of points for the three particle arrays.
     */
    public int[] skyBuffers, seaBuffers, seaWallBuffers, markerBuffers, blueRingBuffers, yellowRingBuffers,
            arrowBuffers, arcSprayBuffers, emberBuffers, sparkBuffers;
    /**
     * Homogeneous origin with w 1, so multiplyMV applies the matrix's translation. The sun pass
     * also uses it as the point's constant position.
     */
    public final float[] originPoint;
    public final float[] transformedOrigin;
    /**
     * Sun position in eye space. drawObject passes its first three entries as u_LightPos.
     */
    public final float[] lightPosition;

    /**
     * Allocates matrices and id arrays only. It makes no GL calls, since no context exists before
     * onSurfaceCreated.
     */
    public SceneRenderer() {
        modelMatrix = new float[16];
        viewMatrix = new float[16];
        projectionMatrix = new float[16];
        mvMatrix = new float[16];
        sunMatrix = new float[16];
        chunkBuffers = new int[100];
        skyBuffers = new int[2];
        seaBuffers = new int[2];
        seaWallBuffers = new int[2];
        markerBuffers = new int[2];
        blueRingBuffers = new int[2];
        yellowRingBuffers = new int[2];
        arrowBuffers = new int[2];
        arcSprayBuffers = new int[2];
        emberBuffers = new int[2];
        sparkBuffers = new int[2];
        originPoint = new float[]{0.0F, 0.0F, 0.0F, 1.0F};
        transformedOrigin = new float[4];
        lightPosition = new float[4];

        // no terrain chunk buffers allocated yet
        chunkBuffers[0] = -1;
    }

    /**
     * Builds a flat ring in the y = 0 plane, from radius size down to size - 0.005, and stores its
     * buffer id and 72 triangles in buffers before freeing the scratch buffer. The upload needs a
     * current context. For size 0.05 the ring spans radius 0.045 to 0.05, and its triangles face
     * up.
     */
    public final void buildRingMesh(int[] buffers, float size) {
        float innerSize = size - 0.005F;
        buffers[1] = 72;
        // 36 segments × 2 triangles × 9 floats × 4 bytes = 2592 bytes, exactly the mesh, since
        // uploadVertices sends the whole capacity.
        scratchBuffer = ByteBuffer.allocateDirect(2592).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);

        // The first segment runs from -10 to 0 degrees and the last from 340 to 350, so the 36
        // segments close the circle. z is the negated sine, so a growing angle turns from +x
        // toward -z.
        for (int i = 0; i < 360; i += 10) {
            double outer = size;
            double negOuter = -size;
            double inner = innerSize;
            double negInner = -innerSize;
            double previous = i - 10;
            double current = i;
            addQuad(scratchBuffer,
                    (float) (Math.cos(Math.toRadians(previous)) * outer), 0.0F, (float) (Math.sin(Math.toRadians(previous)) * negOuter),
                    (float) (Math.cos(Math.toRadians(current)) * outer), 0.0F, (float) (Math.sin(Math.toRadians(current)) * negOuter),
                    (float) (Math.cos(Math.toRadians(current)) * inner), 0.0F, (float) (Math.sin(Math.toRadians(current)) * negInner),
                    (float) (inner * Math.cos(Math.toRadians(previous))), 0.0F, (float) (Math.sin(Math.toRadians(previous)) * negInner));
        }

        buffers[0] = uploadVertices(scratchBuffer);
        // limit(0) and the null reference drop the client copy; the vertex data now lives in the
        // GL buffer.
        scratchBuffer.limit(0);
        scratchBuffer = null;
    }

    /**
     * Splits the quad into triangles (0,1,2) and (0,2,3), keeping the input winding. With
     * GL_CULL_FACE on and the default counter-clockwise front face, a quad shows only from the
     * side where its corners run counter-clockwise, so callers choose the visible side by vertex
     * order. Writes 42 floats.
     */
    public static void addColoredQuad(FloatBuffer buffer, float[] color,
                                      float x0, float y0, float z0,
                                      float x1, float y1, float z1,
                                      float x2, float y2, float z2,
                                      float x3, float y3, float z3) {
        addColoredTriangle(buffer, color,
                x0, y0, z0,
                x1, y1, z1,
                x2, y2, z2);
        addColoredTriangle(buffer, color,
                x0, y0, z0,
                x2, y2, z2,
                x3, y3, z3);
    }

    /**
     * Same split as addColoredQuad, for position-only meshes. Writes 18 floats.
     */
    public static void addQuad(FloatBuffer buffer,
                               float x0, float y0, float z0,
                               float x1, float y1, float z1,
                               float x2, float y2, float z2,
                               float x3, float y3, float z3) {
        addTriangle(buffer,
                x0, y0, z0,
                x1, y1, z1,
                x2, y2, z2);
        addTriangle(buffer,
                x0, y0, z0,
                x2, y2, z2,
                x3, y3, z3);
    }

    /**
     * Writes three vertices of 7 floats each, position then RGBA, 84 bytes in all. This
     * interleaving is what the stride 28 and colour offset 12 in the vertex-colour passes expect.
     * Throws BufferOverflowException if fewer than 21 floats remain in the buffer.
     */
    public static void addColoredTriangle(FloatBuffer buffer, float[] color,
                                          float x0, float y0, float z0,
                                          float x1, float y1, float z1,
                                          float x2, float y2, float z2) {
        buffer.put(new float[]{
                x0, y0, z0,
                color[0], color[1], color[2], color[3],
                x1, y1, z1,
                color[0], color[1], color[2], color[3],
                x2, y2, z2,
                color[0], color[1], color[2], color[3]
        });
    }

    /**
     * Writes three positions, 9 floats or 36 bytes, matching the stride 12 used for the rings and
     * the marker sphere.
     */
    public static void addTriangle(FloatBuffer buffer,
                                   float x0, float y0, float z0,
                                   float x1, float y1, float z1,
                                   float x2, float y2, float z2) {
        buffer.put(new float[]{
                x0, y0, z0,
                x1, y1, z1,
                x2, y2, z2
        });
    }

    // 12-segment band of the given radius between heights top and bottom
    public static void addCircle(FloatBuffer buffer, float[] color, float top, float bottom, float radius) {
        // 12 steps of 30 degrees give 24 triangles, which is 2016 bytes with colour.
        for (int i = 0; i < 12; ++i) {
            double start = Math.toRadians(i * 30);
            double end = Math.toRadians((i + 1) * 30);
            double positive = radius;
            double negative = -radius;
            addColoredQuad(buffer, color,
                    (float) (Math.cos(start) * positive), top, (float) (Math.sin(start) * negative),
                    (float) (Math.cos(end) * positive), top, (float) (Math.sin(end) * negative),
                    (float) (Math.cos(end) * positive), bottom, (float) (Math.sin(end) * negative),
                    (float) (Math.cos(start) * positive), bottom, (float) (Math.sin(start) * negative));
        }
    }

    /**
     * Creates a GL_ARRAY_BUFFER holding capacity() × 4 bytes of vertices, returns its id and
     * leaves no buffer bound. The size comes from the capacity, not from how much was written, so
     * floats never written are uploaded as the zeros that allocateDirect starts with.
     */
    public static int uploadVertices(FloatBuffer vertices) {
        // glBufferData reads from the buffer's current position, and callers hand over buffers
        // left at their end by put calls, so the buffer is rewound first.
        vertices.position(0);
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, ids[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.capacity() * 4, vertices, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return ids[0];
    }

    /**
     * Loads each named part into a GL buffer, stores the buffer id in its partBuffers entry and the
     * triangle count in partTriangleCounts. Each new context calls it again, and the ids of the old one are
     * dropped first. Parts with an empty name or a failed read hold -1.
     */
    public static void loadModel(int faction, int unitClass) {
        // UnitTable.units[faction][unitClass] must exist, and its partNames must hold at least
        // partCount entries.
        int parts = UnitTable.units[faction][unitClass].partCount;
        // Every slot starts at -1, so a skipped or failed part holds -1 rather than an id from an
        // earlier context.
        java.util.Arrays.fill(UnitTable.units[faction][unitClass].partBuffers, -1);

        for (int i = 0; i < parts; ++i) {
            String partName = UnitTable.units[faction][unitClass].partNames[i];
            if (!partName.equals("")) {
                AssetManager assets = MainActivity.instance.getAssets();
                // The .bl file holds two ints, read big-endian by DataInputStream: the size in
                // bytes of the matching .fb data and its triangle count.
                String headerPath = "3D/" + partName + ".bl";
                // break loaded leaves the block on any IOException. That skips the upload and
                // leaves the part at -1.
                loaded:
                {
                    int byteCount;
                    int triangleCount;
                    try {
                        DataInputStream header = new DataInputStream(assets.open(headerPath));
                        byteCount = header.readInt();
                        triangleCount = header.readInt();
                        header.close();
                    } catch (IOException e) {
                        break loaded;
                    }

                    String dataPath = "3D/" + partName + ".fb";
                    byte[] bytes = new byte[byteCount];
                    try {
                        BufferedInputStream data = new BufferedInputStream(assets.open(dataPath));
                        int offset = 0;
                        int read;
                        // read may return fewer bytes than asked for, so the loop runs until
                        // byteCount bytes have arrived or the stream ends. A short file leaves the
                        // rest of the array at zero.
                        while (offset < byteCount && (read = data.read(bytes, offset, byteCount - offset)) != -1) {
                            offset += read;
                        }
                        data.close();
                    } catch (IOException e) {
                        break loaded;
                    }

                    // The bytes are copied unchanged into a native-order buffer, so the .fb floats
                    // must already be stored in the device's byte order. With drawObject's 40-byte
                    // vertices, 100 triangles need 300 vertices, or 12000 bytes.
                    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
                    byteBuffer.put(bytes);
                    byteBuffer.flip();
                    FloatBuffer vertices = byteBuffer.asFloatBuffer();
                    vertices.position(0);

                    int[] ids = new int[1];
                    GLES20.glGenBuffers(1, ids, 0);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, ids[0]);
                    // capacity() × 4 is byteCount rounded down to whole floats.
                    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.capacity() * 4, vertices, GLES20.GL_STATIC_DRAW);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    UnitTable.UnitInfo unit = UnitTable.units[faction][unitClass];
                    unit.partBuffers[i] = ids[0];
                    unit.partTriangleCounts[i] = triangleCount;
                    // Both views are emptied; the GL buffer keeps its own copy.
                    vertices.limit(0);
                    byteBuffer.limit(0);
                    continue;
                }
            }
        }
    }

    /**
     * Returns a compiled shader of the given type or throws RuntimeException. A failed compile
     * deletes the shader before throwing. A 0 from glCreateShader, as happens without a current
     * context, also throws.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                GLES20.glGetShaderInfoLog(shader);

                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }

        if (shader == 0) {
            throw new RuntimeException("Error creating shader.");
        } else {
            return shader;
        }
    }

    /**
     * Attaches both shaders, binds the attributes to indices in array order, links and returns the
     * program. If linking fails it deletes the program and throws RuntimeException. For litProgram
     * this binds a_Position to 0, a_Color to 1 and a_Normal to 2.
     */
    public static int linkProgram(int vertexShader, int fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            int count = attributes.length;

            // glBindAttribLocation only takes effect at the next link, so it has to come before
            // glLinkProgram.
            for (int i = 0; i < count; ++i) {
                GLES20.glBindAttribLocation(program, i, attributes[i]);
            }

            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                GLES20.glGetProgramInfoLog(program);

                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }

        if (program == 0) {
            throw new RuntimeException("Error creating program.");
        } else {
            return program;
        }
    }

    /**
     * Uploads a resource image as a 2D texture and returns its id. When glGenTextures yields 0,
     * nothing is decoded and 0 is returned. The texture is still bound to GL_TEXTURE_2D on return.
     */
    public static int loadTexture(MainActivity activity, int resourceId) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        if (ids[0] != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false keeps the stored pixel size, unaffected by screen density. ARGB_8888
            // keeps the alpha channel that the particle fragment shaders test against 0.5.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId, options);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            // Linear filtering without mipmaps keeps the texture complete without
            // glGenerateMipmap. No wrap mode is set, so the GL default GL_REPEAT applies.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // texImage2D has already copied the pixels into GL, so the bitmap can be recycled at
            // once.
            bitmap.recycle();
        }

        return ids[0];
    }

    /**
     * Draws the 0.05 ring at objectX/objectZ, raised to trackHeight / 100 + 0.0001; for example,
     * trackHeight 2 gives 0.0201. Expects colorProgram active with its locations set.
     */
    public final void drawYellowMarker() {
        // The model and MVP matrices are rebuilt from scratch on each call, because modelMatrix
        // and mvMatrix are shared with every other draw.
        Matrix.setIdentityM(modelMatrix, 0);
        double height = trackHeight / 100.0 + 1.0E-4;
        Matrix.translateM(modelMatrix, 0, (float) objectX, (float) height, (float) objectZ);
        // When cameraAboveWater is false the ring turns 180 degrees about z, which swaps the side
        // facing up; with face culling only one side of each triangle is drawn.
        if (!cameraAboveWater) {
            Matrix.rotateM(modelMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, yellowRingBuffers[0]);
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Position-only vertices with a 12-byte stride, matching addTriangle's layout.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, 0);
        // mvMatrix = view × model, then projection × that result. This is the MVP for column
        // vectors, so the model transform applies first.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
        GLES20.glUniform4f(colorLocation, 1.0f, 1.0f, 0.5f, 1.0f);
        // 72 triangles give 216 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, yellowRingBuffers[1] * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Same steps as drawYellowMarker, using the 0.01 ring in blue. onDrawFrame calls it for
     * objects of type 4 after switching to colorProgram and querying its locations again. For
     * trackHeight 50 the ring sits at y 0.5001.
     */
    public final void drawBlueMarker() {
        Matrix.setIdentityM(modelMatrix, 0);
        double height = trackHeight / 100.0 + 1.0E-4;
        Matrix.translateM(modelMatrix, 0, (float) objectX, (float) height, (float) objectZ);
        if (!cameraAboveWater) {
            Matrix.rotateM(modelMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, blueRingBuffers[0]);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, 0);
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
        GLES20.glUniform4f(colorLocation, 0.0f, 0.0f, 1.0f, 1.0f);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, blueRingBuffers[1] * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Sphere at markerX/markerZ. stretched scales y by 5, then markerReached or markerSelected
     * doubles all axes, so both together give 2, 10, 2. Alpha 0.5 relies on blending enabled by
     * the caller.
     */
    public final void drawMarker(boolean stretched) {
        Matrix.setIdentityM(modelMatrix, 0);
        // The sphere's centre sits at y 0, on the sea plane.
        Matrix.translateM(modelMatrix, 0, (float) markerX, 0.0f, (float) markerZ);
        if (stretched) {
            // Scaling after the translation acts in the sphere's own frame, so it grows in place.
            // With stretched, the radius-0.001 sphere reaches 0.005 up and down; doubled as well,
            // 0.01.
            Matrix.scaleM(modelMatrix, 0, 1.0f, 5.0f, 1.0f);
        }

        // The non-short-circuit | evaluates both plain boolean fields and gives the same result as
        // ||.
        if (markerReached | markerSelected) {
            Matrix.scaleM(modelMatrix, 0, 2.0f, 2.0f, 2.0f);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, markerBuffers[0]);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 12, 0);
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
        // Current takes precedence over selected. A selected marker is green once confirmed and
        // amber before.
        if (markerCurrent) {
            GLES20.glUniform4f(colorLocation, 1.0f, 0.0f, 0.0f, 0.5f);
        } else if (markerSelected) {
            if (MainActivity.selectionConfirmed) {
                GLES20.glUniform4f(colorLocation, 0.0f, 1.0f, 0.0f, 0.5f);
            } else {
                GLES20.glUniform4f(colorLocation, 1.0f, 0.8f, 0.0f, 0.5f);
            }
        } else {
            GLES20.glUniform4f(colorLocation, 1.0f, 1.0f, 1.0f, 0.5f);
        }

        // 120 triangles give 360 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, markerBuffers[1] * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Draws only when activeScreen is 13, rendering is not suspended and frame data is ready; a
     * pending terrain rebuild runs first in any case.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
        // rebuildPending is cleared before the rebuild starts. The rebuild issues GL calls, so it
        // must run inside this callback on the GL thread.
        if (MainActivity.ocean.rebuildPending) {
            MainActivity.ocean.rebuildPending = false;
            // chunkBuffers[0] holds -1 until the first build in a context and a buffer id
            // afterwards. In the second case all 100 old buffers are deleted before new ones are
            // generated.
            if (chunkBuffers[0] > -1) {
                GLES20.glDeleteBuffers(chunkBuffers.length, chunkBuffers, 0);
            }

            // rebuild the 10x10 terrain chunks, 101x101 vertices each, from the height map
            int chunk = 0;
            for (int row = 0; row < 10; ++row) {
                for (int column = 0; column < 10; ++column) {
                    // 101 × 101 vertices × 4 floats × 4 bytes = 163216 bytes, exactly one chunk.
                    FloatBuffer chunkVertices = ByteBuffer.allocateDirect(163216).order(ByteOrder.nativeOrder()).asFloatBuffer();
                    chunkVertices.position(0);
                    int rowStart = row * 100;
                    int columnStart = column * 100;
                    // The heightmap is read as 1001 bytes per row. The chunk at row 1, column 2
                    // starts at 100 × 1001 + 200 = 100300.
                    int heightIndex = rowStart * 1001 + columnStart;
                    byte[] heights = MainActivity.ocean.heightmap.array();

                    // Each chunk covers 101 coordinates, so neighbouring chunks share their edge
                    // row and column. Row 0 spans z -500 to -400, row 1 spans -400 to -300, and
                    // the 10 rows together cover -500 to 500.
                    for (int z = rowStart - 500; z <= rowStart - 400; ++z) {
                        for (int x = columnStart - 500; x <= columnStart - 400; ++x) {
                            chunkVertices.put(x);
                            // Heights are signed bytes from -128 to 127, scaled by 10 / 1852. A
                            // byte of 50 gives about 0.27.
                            chunkVertices.put(heights[heightIndex] * 10.0f / 1852.0f);
                            ++heightIndex;
                            chunkVertices.put(z);
                            // w = 1 completes the 4-float, 16-byte vertex that the terrain pass
                            // reads with size 4.
                            chunkVertices.put(1.0f);
                        }

                        // After 101 bytes, skipping 900 more lands on the same column of the next
                        // row: 101 + 900 = 1001.
                        heightIndex += 900;
                    }

                    chunkVertices.position(0);
                    // chunk counts row by row, so its value equals row × 10 + column, the same
                    // formula the terrain pass uses for cameraChunk.
                    chunkBuffers[chunk] = uploadVertices(chunkVertices);
                    chunkVertices.limit(0);
                    ++chunk;
                }
            }

            // Set after all 100 chunks are uploaded. The terrain pass runs only while this flag is
            // true.
            MainActivity.terrainReady = true;
        }

        // For any other screen, or while rendering is suspended, nothing is drawn and the colour
        // buffer is not even cleared.
        if (MainActivity.activeScreen != 13) {
            MainActivity.drawingFrame = false;
        } else if (MainActivity.renderingSuspended) {
            MainActivity.drawingFrame = false;
        } else {
            // glFinish waits for earlier GL work to complete. renderingSuspended is read again
            // after the wait, before anything is drawn.
            GLES20.glFinish();
            if (MainActivity.renderingSuspended) {
                MainActivity.drawingFrame = false;
            } else {
                MainActivity.drawingFrame = true;
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                // These early returns leave a cleared screen and do not advance renderRead, so the
                // same slot is read when drawing resumes. drawingFrame is reset on every exit
                // path.
                if (MainActivity.bridgeView) {
                    // On the bridge, nothing beyond the cleared screen is drawn while the boat is
                    // not on the surface.
                    if (!MainActivity.playerBoat.onSurface) {
                        MainActivity.drawingFrame = false;
                        return;
                    }
                } else if (MainActivity.observationPeriscope | MainActivity.attackPeriscope && MainActivity.playerBoat.depthBelowPeriscope > 0.0F) {
                    MainActivity.drawingFrame = false;
                    return;
                }

                // Without frame data nothing is read and renderRead stays unchanged.
                if (!MainActivity.frameReady) {
                    MainActivity.drawingFrame = false;
                } else {
                    // All six streams are read from this one slot, so the writer must fill them
                    // for the same frame.
                    bufferSlot = MainActivity.renderRead;
                    // Each stream is read from its start. The code below and the draw methods then
                    // consume the streams with relative gets, so the order of reads must match the
                    // writer's layout exactly.
                    MainActivity.sceneBuffers[bufferSlot].position(0);
                    MainActivity.boatBuffers[bufferSlot].position(0);
                    MainActivity.wakeBuffers[bufferSlot].position(0);
                    MainActivity.bowBuffers[bufferSlot].position(0);
                    MainActivity.flashBuffers[bufferSlot].position(0);
                    MainActivity.cursorBuffers[bufferSlot].position(0);

                    // sceneBuffers layout: five doubles, three floats, two doubles, two floats, one
                    // double, in exactly this order.
                    trackX = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    trackHeight = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    trackZ = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    trackYaw = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    trackPitch = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    viewYaw = MainActivity.sceneBuffers[bufferSlot].getFloat();
                    viewPitch = MainActivity.sceneBuffers[bufferSlot].getFloat();
                    clockAngle = MainActivity.sceneBuffers[bufferSlot].getFloat();
                    shipX = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    shipZ = MainActivity.sceneBuffers[bufferSlot].getDouble();
                    shipDepth = MainActivity.sceneBuffers[bufferSlot].getFloat();
                    shipYaw = MainActivity.sceneBuffers[bufferSlot].getFloat();
                    shipHeadingRadians = MainActivity.sceneBuffers[bufferSlot].getDouble();

                    // the view mode changed: recompute the frustum
                    if (MainActivity.viewChanged) {
                        MainActivity.viewChanged = false;
                        float width;
                        float height;
                        float near;
                        float fieldOfView;
                        // Width and height are the same in every branch; only near and fieldOfView
                        // differ. The checks run in this order: bridge (zoom picks 9.375 or 37.5
                        // degrees), attack periscope, neither periscope flag, then the observation
                        // periscope.
                        if (MainActivity.bridgeView) {
                            if (MainActivity.zoomed) {
                                width = MainActivity.screen.widthPx;
                                height = MainActivity.screen.heightPx;
                                near = 0.001f;
                                fieldOfView = 9.375f;
                            } else {
                                width = MainActivity.screen.widthPx;
                                height = MainActivity.screen.heightPx;
                                near = 0.001f;
                                fieldOfView = 37.5f;
                            }
                        } else if (MainActivity.attackPeriscope) {
                            width = MainActivity.screen.widthPx;
                            height = MainActivity.screen.heightPx;
                            near = 1.0E-4f;
                            fieldOfView = 8.035714f;
                        } else if (!MainActivity.observationPeriscope) {
                            width = MainActivity.screen.widthPx;
                            height = MainActivity.screen.heightPx;
                            near = 0.025f;
                            fieldOfView = 10.25f;
                        } else {
                            width = MainActivity.screen.widthPx;
                            height = MainActivity.screen.heightPx;
                            near = 1.0E-4f;
                            fieldOfView = 56.25f;
                        }

                        updateFrustum(width, height, near, fieldOfView);
                    }

                    // sunMatrix starts at the ship or the external view point, turns by clockAngle
                    // about z, tilts 20 degrees about x, then moves 14.999 down its local y axis.
                    Matrix.setIdentityM(sunMatrix, 0);
                    if (MainActivity.freeCamera) {
                        // In the external view the sun is anchored at MainActivity.cameraX as x
                        // and MainActivity.cameraY as z, at height 0.
                        Matrix.translateM(sunMatrix, 0, (float) MainActivity.cameraX, 0.0f, (float) MainActivity.cameraY);
                    } else {
                        Matrix.translateM(sunMatrix, 0, (float) shipX, 0.0F, (float) shipZ);
                    }

                    Matrix.rotateM(sunMatrix, 0, clockAngle, 0.0F, 0.0F, 1.0F);
                    Matrix.rotateM(sunMatrix, 0, -20.0F, 1.0F, 0.0F, 0.0F);
                    Matrix.translateM(sunMatrix, 0, 0.0F, -14.999F, 0.0F);
                    // lightPosition is the sunMatrix origin taken into eye space. viewMatrix
                    // still holds the previous frame's view here, or the one set in
                    // onSurfaceCreated on the first frame; it is replaced below.
                    Matrix.multiplyMV(transformedOrigin, 0, sunMatrix, 0, originPoint, 0);
                    Matrix.multiplyMV(lightPosition, 0, viewMatrix, 0, transformedOrigin, 0);
                    if (MainActivity.freeCamera) {
                        // In the free camera the eye sits exactly at the track point.
                        cameraX = (float) trackX;
                        cameraY = (float) trackHeight;
                        cameraZ = (float) trackZ;
                        float yaw = (float) Math.toRadians(trackYaw);
                        float pitch = (float) Math.toRadians(trackPitch);
                        // The target lies 5 units from the camera. Yaw 0 and pitch 0 look along
                        // -z; yaw 90 looks along +x.
                        float lookX = (float) Math.sin(yaw) * 5.0F * (float) Math.cos(pitch) + cameraX;
                        // A pitch of 30 degrees raises the target by 5 × sin 30 = 2.5 while the
                        // horizontal reach shrinks to 5 × cos 30 ≈ 4.33.
                        float lookY = (float) Math.sin(pitch) * 5.0F + cameraY;
                        float lookZ = cameraZ - (float) Math.cos(yaw) * 5.0F * (float) Math.cos(pitch);
                        Matrix.setLookAtM(viewMatrix, 0, cameraX, cameraY, cameraZ, lookX, lookY, lookZ, 0.0F, 1.0F, 0.0F);
                    } else {
                        // The eye sits ahead of the ship's centre along its heading: x follows
                        // sin(shipHeadingRadians) and z follows -cos(shipHeadingRadians) with the
                        // same offset. The periscope offset 6.479481817223132E-4 equals 1.2 / 1852
                        // and its eye 9.1 m the raised attack periscope's head (UnitTable 4.0 +
                        // 5.1 m); the bridge offset, 0.002267818432301283, equals 4.2 / 1852.
                        double headingX = Math.sin(shipHeadingRadians);
                        double eyeOffset;
                        float eyeHeight;
                        if (!MainActivity.bridgeView) {
                            eyeOffset = 6.479481817223132E-4;
                            // The offset is applied along the heading. Heading 0 keeps cameraX at
                            // shipX and moves the eye toward -z by eyeOffset.
                            cameraX = (float) (headingX * 6.479481817223132E-4 + shipX);
                            eyeHeight = 9.1F;
                        } else {
                            eyeOffset = 0.002267818432301283;
                            cameraX = (float) (headingX * 0.002267818432301283 + shipX);
                            eyeHeight = 4.2F;
                        }

                        // Eye heights are divided by 1852 to get scene units. For example, periscope
                        // 9.1 with shipDepth 0 gives about 0.004914.
                        cameraY = (eyeHeight - shipDepth) / 1852.0f;
                        cameraZ = (float) (shipZ - Math.cos(shipHeadingRadians) * eyeOffset);
                        // viewYaw is an absolute look direction in degrees: 0 looks toward -z and
                        // 90 toward +x, whatever shipHeadingRadians is.
                        double yaw = Math.toRadians(viewYaw);
                        float lookX = cameraX + (float) (Math.sin(yaw) * 5.0);
                        float lookY;
                        if (MainActivity.bridgeView) {
                            // On the bridge viewPitch is ignored and the look stays level.
                            lookY = cameraY;
                        } else {
                            lookY = cameraY + (float) (Math.sin(Math.toRadians(viewPitch)) * 5.0);
                        }

                        float lookZ = cameraZ - (float) (Math.cos(yaw) * 5.0);
                        Matrix.setLookAtM(viewMatrix, 0, cameraX, cameraY, cameraZ, lookX, lookY, lookZ, 0.0F, 1.0F, 0.0F);
                    }

                    // cameraAboveWater is true when the camera height is above zero: trackHeight in
                    // the external view, otherwise eye height minus shipDepth, which has the
                    // same sign as cameraY above.
                    if (MainActivity.freeCamera) {
                        cameraAboveWater = trackHeight > 0.0;
                    } else if (!MainActivity.bridgeView) {
                        cameraAboveWater = 9.1F - shipDepth > 0.0F;
                    } else {
                        cameraAboveWater = 4.2F - shipDepth > 0.0F;
                    }

                    // The sky is lit with ambientG; the sea wall and later passes use ambientB.
                    GLES20.glUseProgram(vertexColorProgram);
                    // Every pass queries its locations again after glUseProgram, because the
                    // location fields are shared by all programs.
                    ambientLightLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_AmbientLightValue");
                    mvpLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_MVPMatrix");
                    positionLocation = GLES20.glGetAttribLocation(vertexColorProgram, "a_Position");
                    colorLocation = GLES20.glGetAttribLocation(vertexColorProgram, "a_Color");
                    // The sky is centred on the track point or on the ship, so its 15-unit radius
                    // moves with the viewer.
                    Matrix.setIdentityM(modelMatrix, 0);
                    if (MainActivity.freeCamera) {
                        Matrix.translateM(modelMatrix, 0, (float) trackX, 0.0f, (float) trackZ);
                    } else {
                        Matrix.translateM(modelMatrix, 0, (float) shipX, 0.0F, (float) shipZ);
                    }

                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBuffers[0]);
                    // 7-float vertices: position at offset 0, colour at offset 12, stride 28.
                    GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 28, 0);
                    GLES20.glEnableVertexAttribArray(positionLocation);
                    GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 28, 12);
                    GLES20.glEnableVertexAttribArray(colorLocation);
                    Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                    Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                    GLES20.glUniform1f(ambientLightLocation, MainActivity.ambientG);
                    // 26 triangles give 78 vertices.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, skyBuffers[1] * 3);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    // With the depth test off, the sun, a single white point from solidProgram (25
                    // pixels, set in its shader), is drawn over everything before it. The test is
                    // turned back on before the sea wall.
                    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
                    GLES20.glUseProgram(solidProgram);
                    int pointMvpLocation = GLES20.glGetUniformLocation(solidProgram, "u_MVPMatrix");
                    int pointPositionLocation = GLES20.glGetAttribLocation(solidProgram, "a_Position");
                    // With the attribute array disabled, the constant from glVertexAttrib3f feeds
                    // a_Position, so the point sits at the sunMatrix origin without a vertex
                    // buffer.
                    GLES20.glVertexAttrib3f(pointPositionLocation, originPoint[0], originPoint[1], originPoint[2]);
                    GLES20.glDisableVertexAttribArray(pointPositionLocation);
                    // The sun's MVP uses sunMatrix as its model matrix, so the point is drawn at
                    // the same spot lightPosition was taken from.
                    Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, sunMatrix, 0);
                    Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                    GLES20.glUniformMatrix4fv(pointMvpLocation, 1, false, mvMatrix, 0);
                    GLES20.glDrawArrays(GLES20.GL_POINTS, 0, 1);
                    // Depth testing is back on before the sea wall, so the wall's depth values
                    // count against every later pass.
                    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
                    GLES20.glUseProgram(vertexColorProgram);
                    ambientLightLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_AmbientLightValue");
                    // ambientB replaces ambientG for the sea wall and the arrow.
                    GLES20.glUniform1f(ambientLightLocation, MainActivity.ambientB);
                    mvpLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_MVPMatrix");
                    Matrix.setIdentityM(modelMatrix, 0);
                    if (MainActivity.freeCamera) {
                        Matrix.translateM(modelMatrix, 0, (float) trackX, 0.0f, (float) trackZ);
                    } else {
                        Matrix.translateM(modelMatrix, 0, (float) shipX, 0.0F, (float) shipZ);
                    }

                    // The wall hangs from the sea plane at radius 14.999, around the same centre
                    // as the sky.
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, seaWallBuffers[0]);
                    GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 28, 0);
                    GLES20.glEnableVertexAttribArray(positionLocation);
                    GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 28, 12);
                    GLES20.glEnableVertexAttribArray(colorLocation);
                    Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                    Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                    // 24 triangles give 72 vertices.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, seaWallBuffers[1] * 3);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    GLES20.glUseProgram(vertexColorProgram);
                    // The own-boat arrow is drawn only in the external view with shipDepth above
                    // zero. It uses the same trackHeight-based height as the markers and is
                    // turned by -shipYaw.
                    if (MainActivity.freeCamera) {
                        if (shipDepth > 0.0F) {
                            ambientLightLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_AmbientLightValue");
                            GLES20.glUniform1f(ambientLightLocation, MainActivity.ambientB);
                            double arrowHeight = trackHeight / 100.0 + 1.0E-4;
                            Matrix.setIdentityM(modelMatrix, 0);
                            Matrix.translateM(modelMatrix, 0, (float) shipX, (float) arrowHeight, (float) shipZ);
                            // Turning by -shipYaw about y aims the arrow head, which is built
                            // pointing toward -z, along the ship's yaw. Its triangles face up, so
                            // the 180-degree turn below turns them toward an eye under the water.
                            Matrix.rotateM(modelMatrix, 0, -shipYaw, 0.0f, 1.0f, 0.0f);
                            if (!cameraAboveWater) {
                                Matrix.rotateM(modelMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
                            }

                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, arrowBuffers[0]);
                            GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 28, 0);
                            GLES20.glEnableVertexAttribArray(positionLocation);
                            GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 28, 12);
                            GLES20.glEnableVertexAttribArray(colorLocation);
                            Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                            Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                            GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                            // 73 triangles give 219 vertices.
                            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, arrowBuffers[1] * 3);
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                        }
                    }

                    // boatBuffers is a flagged list: an int of 1 announces another object, any
                    // other value ends it. Each object holds type, a skipped int, the detected
                    // flag, x and z (doubles), depth, yaw and roll (floats), the periscope flag,
                    // then the rudder and the two propeller angles.
                    boolean moreObjects = MainActivity.boatBuffers[bufferSlot].getInt() == 1;
                    while (true) {
                        // drawPending serves as the object-loop flag here. drawArcSprays reuses it
                        // later in the same frame.
                        drawPending = moreObjects;
                        if (!drawPending) {
                            break;
                        }

                        objectType = MainActivity.boatBuffers[bufferSlot].getInt();
                        // This int is read only to keep the reads aligned with the layout.
                        MainActivity.boatBuffers[bufferSlot].getInt();
                        objectDetected = MainActivity.boatBuffers[bufferSlot].getInt() == 1;
                        objectX = MainActivity.boatBuffers[bufferSlot].getDouble();
                        objectZ = MainActivity.boatBuffers[bufferSlot].getDouble();
                        objectDepth = MainActivity.boatBuffers[bufferSlot].getFloat();
                        objectYaw = MainActivity.boatBuffers[bufferSlot].getFloat();
                        objectRoll = MainActivity.boatBuffers[bufferSlot].getFloat();
                        objectPeriscopeUp = MainActivity.boatBuffers[bufferSlot].getInt() == 1;
                        rudderAngle = MainActivity.boatBuffers[bufferSlot].getFloat();
                        leftPropellerAngle = MainActivity.boatBuffers[bufferSlot].getFloat();
                        rightPropellerAngle = MainActivity.boatBuffers[bufferSlot].getFloat();
                        // Type 4 objects get the blue ring, and detected objects get the yellow
                        // ring in the external view only. Both switch to colorProgram.
                        if (objectType == 4) {
                            GLES20.glUseProgram(colorProgram);
                            mvpLocation = GLES20.glGetUniformLocation(colorProgram, "u_MVPMatrix");
                            colorLocation = GLES20.glGetUniformLocation(colorProgram, "u_Color");
                            positionLocation = GLES20.glGetAttribLocation(colorProgram, "a_Position");
                            drawBlueMarker();
                        }

                        // & evaluates both plain boolean fields and gives the same result as &&.
                        if (objectDetected & MainActivity.freeCamera) {
                            GLES20.glUseProgram(colorProgram);
                            mvpLocation = GLES20.glGetUniformLocation(colorProgram, "u_MVPMatrix");
                            colorLocation = GLES20.glGetUniformLocation(colorProgram, "u_Color");
                            positionLocation = GLES20.glGetAttribLocation(colorProgram, "a_Position");
                            drawYellowMarker();
                        }

                        boolean moreParts;
                        // Each object carries its own flagged list of parts: a skipped int, part
                        // type, offsets read as X then Z then Y, the GL buffer id and the triangle
                        // count.
                        for (moreParts = MainActivity.boatBuffers[bufferSlot].getInt() == 1; moreParts; moreParts = MainActivity.boatBuffers[bufferSlot].getInt() == 1) {
                            // Skipped int, read to keep alignment.
                            MainActivity.boatBuffers[bufferSlot].getInt();
                            partType = MainActivity.boatBuffers[bufferSlot].getInt();
                            partOffsetX = MainActivity.boatBuffers[bufferSlot].getFloat();
                            // Z is read before Y, so the stream holds the offsets as X, Z, Y.
                            // drawObject negates Z.
                            partOffsetZ = MainActivity.boatBuffers[bufferSlot].getFloat();
                            partOffsetY = MainActivity.boatBuffers[bufferSlot].getFloat();
                            partBuffer = MainActivity.boatBuffers[bufferSlot].getInt();
                            partTriangleCount = MainActivity.boatBuffers[bufferSlot].getInt();
                            // The program and all its locations are fetched again for each part,
                            // because drawBlueMarker and drawYellowMarker above may have left
                            // colorProgram's locations in the shared fields.
                            GLES20.glUseProgram(litProgram);
                            mvpLocation = GLES20.glGetUniformLocation(litProgram, "u_MVPMatrix");
                            mvMatrixLocation = GLES20.glGetUniformLocation(litProgram, "u_MVMatrix");
                            lightPosLocation = GLES20.glGetUniformLocation(litProgram, "u_LightPos");
                            ambientLightLocation = GLES20.glGetUniformLocation(litProgram, "u_AmbientLightValue");
                            positionLocation = GLES20.glGetAttribLocation(litProgram, "a_Position");
                            colorLocation = GLES20.glGetAttribLocation(litProgram, "a_Color");
                            normalLocation = GLES20.glGetAttribLocation(litProgram, "a_Normal");
                            // Parts are lit with ambientR, which the lit shader multiplies into
                            // its clamped diffuse factor.
                            GLES20.glUniform1f(ambientLightLocation, MainActivity.ambientR);
                            drawObject();
                        }

                        // The flag after the part list decides whether another object follows.
                        moreObjects = MainActivity.boatBuffers[bufferSlot].getInt() == 1;
                    }

                    // cursorBuffers starts with one flag; each group then holds a markersStretched
                    // int, exactly 54 markers of two doubles and three ints, and a trailing flag for
                    // the next group.
                    if (MainActivity.cursorBuffers[bufferSlot].getInt() == 1) {
                        markersPending = true;
                        // Blending is enabled for drawMarker's alpha of 0.5 and disabled again
                        // once every group is drawn.
                        GLES20.glEnable(GLES20.GL_BLEND);
                        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                        GLES20.glUseProgram(colorProgram);
                        mvpLocation = GLES20.glGetUniformLocation(colorProgram, "u_MVPMatrix");
                        colorLocation = GLES20.glGetUniformLocation(colorProgram, "u_Color");
                        positionLocation = GLES20.glGetAttribLocation(colorProgram, "a_Position");

                        while (markersPending) {
                            markersStretched = MainActivity.cursorBuffers[bufferSlot].getInt() == 1;

                            // Each group holds exactly 54 records. A different count from the
                            // writer would shift every later read in this stream.
                            for (int marker = 0; marker < 54; ++marker) {
                                markerX = MainActivity.cursorBuffers[bufferSlot].getDouble();
                                markerZ = MainActivity.cursorBuffers[bufferSlot].getDouble();
                                markerReached = MainActivity.cursorBuffers[bufferSlot].getInt() == 1;
                                markerSelected = MainActivity.cursorBuffers[bufferSlot].getInt() == 1;
                                markerCurrent = MainActivity.cursorBuffers[bufferSlot].getInt() == 1;
                                // A stretched group is drawn stretched only outside the external
                                // view.
                                if (markersStretched && !MainActivity.freeCamera) {
                                    drawMarker(true);
                                } else {
                                    drawMarker(false);
                                }
                            }

                            markersPending = MainActivity.cursorBuffers[bufferSlot].getInt() == 1;
                        }

                        GLES20.glDisable(GLES20.GL_BLEND);
                    }

                    if (MainActivity.terrainReady) {
                        GLES20.glUseProgram(texturedProgram);
                        ambientLightLocation = GLES20.glGetUniformLocation(texturedProgram, "u_AmbientLightValue");
                        GLES20.glUniform1f(ambientLightLocation, MainActivity.ambientB);
                        mvpLocation = GLES20.glGetUniformLocation(texturedProgram, "u_MVPMatrix");
                        positionLocation = GLES20.glGetAttribLocation(texturedProgram, "a_Position");
                        Matrix.setIdentityM(modelMatrix, 0);
                        // The chunk vertices were built in world coordinates, so the model matrix
                        // is the identity.
                        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                        // s_texture is never set, so it keeps the default unit 0. That is why the
                        // terrain texture is bound to GL_TEXTURE0.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, terrainTexture);
                        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);

                        // chunk under the camera, plus the neighbours it is close to
                        float gridX = cameraX + 500.0F;
                        float gridZ = cameraZ + 500.0F;
                        // Example: cameraX 123.4 and cameraZ -250.7 give gridX 623.4 and gridZ
                        // 249.3, so chunkX 6, chunkZ 2, offsetX 23 and offsetZ 49, and cameraChunk
                        // is 26. The checks below then add chunks 36, 35 and 25. The index stays
                        // within chunkBuffers while gridX and gridZ lie from 0 up to below 1000.
                        int chunkX = (int) (gridX / 100.0F);
                        int chunkZ = (int) (gridZ / 100.0F);
                        int offsetX = (int) gridX % 100;
                        int offsetZ = (int) gridZ % 100;
                        int cameraChunk = chunkZ * 10 + chunkX;

                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk]);
                        GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                        GLES20.glEnableVertexAttribArray(positionLocation);
                        // A triangle strip from unsigned short indices. The one index
                        // buffer serves every chunk because all chunks share the 101 x 101 layout.
                        GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);

                        // On each axis, an offset below 25 adds the neighbour at the lower index,
                        // any offset above 25 adds the one at the higher index, and exactly 25
                        // adds neither. Diagonal chunks are nested under the z neighbour, so both
                        // axes must qualify.
                        if (chunkZ > 0 && offsetZ < 25) {
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk - 10]);
                            GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                            GLES20.glEnableVertexAttribArray(positionLocation);
                            GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);

                            if (chunkX > 0 && offsetX < 25) {
                                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk - 11]);
                                GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                                GLES20.glEnableVertexAttribArray(positionLocation);
                                GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                            }

                            if (chunkX < 9 && offsetX > 25) {
                                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk - 9]);
                                GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                                GLES20.glEnableVertexAttribArray(positionLocation);
                                GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                            }
                        }

                        if (chunkZ < 9 && offsetZ > 25) {
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk + 10]);
                            GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                            GLES20.glEnableVertexAttribArray(positionLocation);
                            GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);

                            if (chunkX > 0 && offsetX < 25) {
                                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk + 9]);
                                GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                                GLES20.glEnableVertexAttribArray(positionLocation);
                                GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                            }

                            if (chunkX < 9 && offsetX > 25) {
                                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk + 11]);
                                GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                                GLES20.glEnableVertexAttribArray(positionLocation);
                                GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                            }
                        }

                        if (chunkX > 0 && offsetX < 25) {
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk - 1]);
                            GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                            GLES20.glEnableVertexAttribArray(positionLocation);
                            GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                        }

                        if (chunkX < 9 && offsetX > 25) {
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, chunkBuffers[cameraChunk + 1]);
                            GLES20.glVertexAttribPointer(positionLocation, 4, GLES20.GL_FLOAT, false, 16, 0);
                            GLES20.glEnableVertexAttribArray(positionLocation);
                            GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
                        }

                        // Both buffer bindings are cleared so later passes start unbound.
                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
                    }

                    // The sea surface is blended, so the particle kinds are split around it by
                    // cameraAboveWater. The paired conditions are complementary, so each draw method
                    // runs exactly once per frame; a second call would read a stream that is
                    // already consumed.
                    if (!cameraAboveWater) {
                        drawArcSprays();
                    }

                    if (cameraAboveWater) {
                        drawEmbers();
                    }

                    if (!cameraAboveWater) {
                        drawSparks();
                    }

                    // The sea surface comes after the terrain and objects and is blended with
                    // alpha 0.9 over what is already in the colour buffer.
                    drawSeaSurface();
                    if (cameraAboveWater) {
                        drawArcSprays();
                    }

                    if (!cameraAboveWater) {
                        drawEmbers();
                    }

                    if (cameraAboveWater) {
                        drawSparks();
                    }

                    // Slots cycle 0, 1, 2, 0.
                    ++bufferSlot;
                    if (bufferSlot >= 3) {
                        bufferSlot = 0;
                    }

                    // Publish the next slot only when it is not renderWrite, so the reader never
                    // takes the slot being written; otherwise renderRead stays put and the next
                    // frame reads the same slot again.
                    if (bufferSlot != MainActivity.renderWrite) {
                        MainActivity.renderRead = bufferSlot;
                    }

                    // drawingFrame returns to false only after the slot has been handed on.
                    MainActivity.drawingFrame = false;
                }
            }
        }
    }

    /**
     * Runs for each new context, which starts without the old objects, and rebuilds everything in
     * turn: meshes, particle seeds, the terrain index strip, textures, unit models, GL state, the
     * initial view and the programs. Terrain chunks are not built here; they wait for
     * rebuildPending in onDrawFrame. Every step issues GL calls and needs this callback's current
     * context.
     */
    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        // Both textures come from raw resources through loadTexture. The particle shaders later
        // sample fireTexture.
        this.fireTexture = loadTexture(MainActivity.instance, it.lanvania.U_BoatSimulatorDemo.R.raw.text_fire_alpha);
        this.terrainTexture = loadTexture(MainActivity.instance, it.lanvania.U_BoatSimulatorDemo.R.raw.terrain);
        float[] skyColor = {0.714F, 0.976F, 0.957F, 1.0F};
        skyBuffers[1] = 26;
        // The sky is 1 quad plus a 12-segment band, 26 coloured triangles: 26 * 21 floats * 4
        // bytes = 2184. The top at height 5 covers ±15; the band runs from 5 down to 0.001 at
        // radius 15.
        scratchBuffer = ByteBuffer.allocateDirect(2184).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);
        // The top quad's normal works out to (0, -900, 0), so it faces down and, with culling, is
        // visible only from inside the sky.
        addColoredQuad(scratchBuffer, skyColor, 15.0F, 5.0F, 15.0F, -15.0F, 5.0F, 15.0F, -15.0F, 5.0F, -15.0F, 15.0F, 5.0F, -15.0F);
        addCircle(scratchBuffer, skyColor, 5.0F, 0.001F, 15.0F);
        skyBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        // 10 coloured quads make 20 triangles: 20 × 84 = 1680 bytes.
        seaBuffers[1] = 20;
        scratchBuffer = ByteBuffer.allocateDirect(1680).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);

        // Alpha 0.9 lets drawSeaSurface blend the sea over the terrain and objects below it.
        float[] colorSea = new float[]{0.11f, 0.14f, 0.244f, 0.9f};
        // The first five quads cover the 5 × 5 centre and four strips out to ±14.999, facing up.
        // The next five repeat the same areas with reversed winding, facing down, so under culling
        // the sea shows from both above and below.
        addColoredQuad(scratchBuffer, colorSea, 2.5f, 0.0f, -2.5f, -2.5f, 0.0f, -2.5f, -2.5f, 0.0f, 2.5f, 2.5f, 0.0f, 2.5f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, -14.999f, -14.999f, 0.0f, -14.999f, -14.999f, 0.0f, -2.5f, 14.999f, 0.0f, -2.5f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, 2.5f, -14.999f, 0.0f, 2.5f, -14.999f, 0.0f, 14.999f, 14.999f, 0.0f, 14.999f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, -2.5f, 2.5f, 0.0f, -2.5f, 2.5f, 0.0f, 2.5f, 14.999f, 0.0f, 2.5f);
        addColoredQuad(scratchBuffer, colorSea, -2.5f, 0.0f, -2.5f, -14.999f, 0.0f, -2.5f, -14.999f, 0.0f, 2.5f, -2.5f, 0.0f, 2.5f);
        addColoredQuad(scratchBuffer, colorSea, 2.5f, 0.0f, 2.5f, -2.5f, 0.0f, 2.5f, -2.5f, 0.0f, -2.5f, 2.5f, 0.0f, -2.5f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, -2.5f, -14.999f, 0.0f, -2.5f, -14.999f, 0.0f, -14.999f, 14.999f, 0.0f, -14.999f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, 14.999f, -14.999f, 0.0f, 14.999f, -14.999f, 0.0f, 2.5f, 14.999f, 0.0f, 2.5f);
        addColoredQuad(scratchBuffer, colorSea, 14.999f, 0.0f, 2.5f, 2.5f, 0.0f, 2.5f, 2.5f, 0.0f, -2.5f, 14.999f, 0.0f, -2.5f);
        addColoredQuad(scratchBuffer, colorSea, -2.5f, 0.0f, 2.5f, -14.999f, 0.0f, 2.5f, -14.999f, 0.0f, -2.5f, -2.5f, 0.0f, -2.5f);
        seaBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        seaWallBuffers[1] = 24;
        // The sea wall is 24 triangles * 84 = 2016 bytes, a band at radius 14.999 from 0 down to
        // -0.5399568, which equals 1000 / 1852.
        scratchBuffer = ByteBuffer.allocateDirect(2016).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);

        float[] seaWallColor = {0.05f, 0.07f, 0.122f, 1.0f};
        // Passing 0 as top and -0.5399568 as bottom makes the band hang below the sea plane.
        addCircle(scratchBuffer, seaWallColor, 0.0F, -0.5399568F, 14.999F);
        seaWallBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        // small sphere: caps at both poles plus two bands per hemisphere, 30 degree slices
        markerBuffers[1] = 120;
        // 120 triangles: 12 north and 12 south cap triangles, plus 12 longitudes × 2 latitude
        // bands × 2 hemispheres × 2 triangles = 96. 120 × 36 = 4320 bytes.
        scratchBuffer = ByteBuffer.allocateDirect(4320).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);

        double capLongitude = 0.0;
        while (capLongitude < 360.0) {
            double start = Math.toRadians(capLongitude);
            double step = 30;
            capLongitude += step;
            double end = Math.toRadians(capLongitude);
            // The caps run from each pole to latitude 60, where the bands begin.
            double ring = Math.toRadians(60);
            double radius = 0.001F;
            float startX = (float) (Math.cos(ring) * (Math.cos(start) * radius));
            float startZ = (float) (-Math.sin(start) * radius * Math.cos(ring));
            float ringY = (float) (Math.sin(ring) * radius);
            float endX = (float) (Math.cos(end) * radius * Math.cos(ring));
            float endZ = (float) (-Math.sin(end) * radius * Math.cos(ring));
            // North cap: the apex at the pole, y 0.001, then start and end on the 60-degree ring.
            addTriangle(scratchBuffer, 0.0F, 0.001F, 0.0F, startX, ringY, startZ, endX, ringY, endZ);
            float lowerEndX = (float) (Math.cos(ring) * (Math.cos(end) * radius));
            float lowerEndZ = (float) (Math.cos(ring) * (-Math.sin(end) * radius));
            float lowerRingY = (float) (-Math.sin(ring) * radius);
            float lowerStartX = (float) (Math.cos(ring) * (Math.cos(start) * radius));
            float lowerStartZ = (float) (Math.cos(ring) * (-Math.sin(start) * radius));
            // The south cap lists the end point before the start, which mirrors the winding so the
            // triangle faces outward from below.
            addTriangle(scratchBuffer, 0.0F, -0.001F, 0.0F, lowerEndX, lowerRingY, lowerEndZ, lowerStartX, lowerRingY, lowerStartZ);
        }

        double bandLongitude = 0.0;
        while (bandLongitude < 360.0) {
            double start = Math.toRadians(bandLongitude);
            double step = 30;
            bandLongitude += step;
            double end = Math.toRadians(bandLongitude);
            double latitude = 60;
            // Bands run from latitude 60 to 30, then from 30 to 0. The south half reuses upper and
            // lower with negated y and swapped rows.
            while (latitude > 0.0) {
                double upper = Math.toRadians(latitude);
                latitude -= step;
                double lower = Math.toRadians(latitude);
                double radius = 0.001F;
                float upperEndX = (float) (Math.cos(upper) * (Math.cos(end) * radius));
                float upperEndZ = (float) (-Math.sin(end) * radius * Math.cos(upper));
                float upperStartX = (float) (Math.cos(start) * radius * Math.cos(upper));
                float upperEndY = (float) (Math.sin(upper) * radius);
                float upperStartZ = (float) (-Math.sin(start) * radius * Math.cos(upper));
                float upperStartY = (float) (Math.sin(upper) * radius);
                float lowerStartX = (float) (Math.cos(lower) * (Math.cos(start) * radius));
                float lowerStartZ = (float) (-Math.sin(start) * radius * Math.cos(lower));
                float lowerStartY = (float) (Math.sin(lower) * radius);
                float lowerEndX = (float) (Math.cos(end) * radius * Math.cos(lower));
                float lowerEndZ = (float) (-Math.sin(end) * radius * Math.cos(lower));
                addQuad(scratchBuffer, upperEndX, upperEndY, upperEndZ, upperStartX, upperStartY, upperStartZ,
                        lowerStartX, lowerStartY, lowerStartZ, lowerEndX, (float) (Math.sin(lower) * radius), lowerEndZ);

                float southUpperEndX = (float) (Math.cos(lower) * (Math.cos(end) * radius));
                float southUpperEndZ = (float) (Math.cos(lower) * (-Math.sin(end) * radius));
                float southUpperEndY = (float) (-Math.sin(lower) * radius);
                float southUpperStartX = (float) (Math.cos(lower) * (Math.cos(start) * radius));
                float southUpperStartZ = (float) (Math.cos(lower) * (-Math.sin(start) * radius));
                float southUpperStartY = (float) (-Math.sin(lower) * radius);
                float southLowerStartX = (float) (Math.cos(upper) * (Math.cos(start) * radius));
                float southLowerStartZ = (float) (Math.cos(upper) * (-Math.sin(start) * radius));
                float southLowerStartY = (float) (-Math.sin(upper) * radius);
                float southLowerEndX = (float) (Math.cos(end) * radius * Math.cos(upper));
                float southLowerEndZ = (float) (-Math.sin(end) * radius * Math.cos(upper));
                addQuad(scratchBuffer, southUpperEndX, southUpperEndY, southUpperEndZ, southUpperStartX, southUpperStartY, southUpperStartZ,
                        southLowerStartX, southLowerStartY, southLowerStartZ, southLowerEndX, (float) (-Math.sin(upper) * radius), southLowerEndZ);
            }
        }

        markerBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        // arrow head plus a thin ring
        arrowBuffers[1] = 73;
        // 73 triangles: one head plus 36 ring segments of 2 each. 73 × 84 = 6132 bytes.
        scratchBuffer = ByteBuffer.allocateDirect(6132).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);
        float[] arrowColor = {0.0F, 1.0F, 0.0F, 1.0F};
        double arrowAngle = 30.0F;
        double leftAngle = 270.0 - arrowAngle;
        // The base corners lie at 240 and 300 degrees on radius 0.025, about (-0.0125, 0, 0.0217)
        // and (0.0125, 0, 0.0217). With the tip at (0, 0, -0.025), the head points toward -z and
        // faces up.
        float leftX = (float) Math.cos(Math.toRadians(leftAngle)) * 0.025F;
        float leftZ = (float) Math.sin(Math.toRadians(leftAngle)) * -0.025F;
        double rightAngle = arrowAngle + 270.0;
        float rightX = (float) Math.cos(Math.toRadians(rightAngle)) * 0.025F;
        float rightZ = (float) Math.sin(Math.toRadians(rightAngle)) * -0.025F;
        addColoredTriangle(scratchBuffer, arrowColor, 0.0F, 0.0F, -0.025F, leftX, 0.0F, leftZ, rightX, 0.0F, rightZ);
        // Ring from radius 0.021 to 0.025, built in the same segment order as buildRingMesh.
        for (int angle = 0; angle < 360; angle += 10) {
            double outer = 0.025F;
            double negOuter = -0.025F;
            double inner = 0.021F;
            double negInner = -0.021F;
            double previous = angle - 10;
            double current = angle;
            float previousOuterX = (float) (Math.cos(Math.toRadians(previous)) * outer);
            float previousOuterZ = (float) (Math.sin(Math.toRadians(previous)) * negOuter);
            float currentOuterX = (float) (outer * Math.cos(Math.toRadians(current)));
            float currentOuterZ = (float) (negOuter * Math.sin(Math.toRadians(current)));
            float currentInnerX = (float) (Math.cos(Math.toRadians(current)) * inner);
            addColoredQuad(scratchBuffer, arrowColor, previousOuterX, 0.0F, previousOuterZ, currentOuterX, 0.0F, currentOuterZ,
                    currentInnerX, 0.0F, (float) (Math.sin(Math.toRadians(current)) * negInner),
                    (float) (Math.cos(Math.toRadians(previous)) * inner), 0.0F, (float) (Math.sin(Math.toRadians(previous)) * negInner));
        }

        arrowBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        // The blue ring spans radius 0.005 to 0.01 and the yellow one 0.045 to 0.05.
        buildRingMesh(blueRingBuffers, 0.01F);
        buildRingMesh(yellowRingBuffers, 0.05F);

        // particle buffers: speed (x, y, z) and start delay per particle
        arcSprayBuffers[1] = 100;
        float[] arcSpray = new float[4];
        // 100 points × 4 floats × 4 bytes = 1600 bytes. The x and z speeds fall in -1 to 1, y is
        // 0.01, and delays run from 0 to 9.9 in steps of 0.1.
        scratchBuffer = ByteBuffer.allocateDirect(1600).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);
        for (int i = 0; i < 100; i++) {
            // Math.random returns values in [0, 1), so (r - 0.5) × 2 lies in [-1, 1).
            arcSpray[0] = (float) ((Math.random() - 0.5) * 2.0);
            arcSpray[1] = 0.01F;
            arcSpray[2] = (float) ((Math.random() - 0.5) * 2.0);
            arcSpray[3] = i * 0.1F;
            scratchBuffer.put(arcSpray);
        }
        arcSprayBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        emberBuffers[1] = 50;
        float[] ember = new float[4];
        // 50 points take 800 bytes. Speeds lie within ±0.0025 on each axis, and delays run from 0
        // to 0.245 in steps of 0.005.
        scratchBuffer = ByteBuffer.allocateDirect(800).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);
        for (int i = 0; i < 50; i++) {
            double spread = 0.005F;
            ember[0] = (float) ((Math.random() - 0.5) * spread);
            ember[1] = (float) ((Math.random() - 0.5) * spread);
            ember[2] = (float) ((Math.random() - 0.5) * spread);
            ember[3] = i * 0.005F;
            scratchBuffer.put(ember);
        }
        emberBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        sparkBuffers[1] = 50;
        float[] spark = new float[4];
        // 50 points with x and z speeds within ±0.01 and the same delays as the embers.
        scratchBuffer = ByteBuffer.allocateDirect(800).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scratchBuffer.position(0);
        for (int i = 0; i < 50; i++) {
            double spread = 0.02F;
            spark[0] = (float) ((Math.random() - 0.5) * spread);
            // y uses random minus 0.1, so it ranges from -0.002 to 0.018 and most sparks move
            // upward.
            spark[1] = (float) ((Math.random() - 0.10000000149011612) * spread);
            spark[2] = (float) ((Math.random() - 0.5) * spread);
            spark[3] = i * 0.005F;
            scratchBuffer.put(spark);
        }
        sparkBuffers[0] = uploadVertices(scratchBuffer);
        scratchBuffer.limit(0);
        scratchBuffer = null;

        // triangle strip indices for one 101x101 terrain chunk, rows joined by degenerate triangles
        short[] masterIndex = new short[20398];
        int index = 0;
        for (int row = 0; row < 100; row++) {
            if (row > 0) {
                // Repeating the new row's first vertex right after the previous row's last vertex
                // creates zero-area triangles that join the rows into one strip. Every row's main
                // run then starts at an even strip position (0, 204, 408 and so on), so the
                // winding stays consistent.
                masterIndex[index] = (short) (row * 101);
                index++;
            }
            for (int column = 0; column < 101; column++) {
                masterIndex[index++] = (short) (row * 101 + column);
                masterIndex[index++] = (short) ((row + 1) * 101 + column);
            }
            if (row < 99) {
                // (row + 1) × 101 + 100 is the last index the row just emitted, repeated once.
                masterIndex[index] = (short) ((row + 1) * 101 + 100);
                index++;
            }
        }

        // 20398 = 100 rows × 202 indices, plus 99 repeated row starts and 99 repeated row ends.
        // The largest index, 10200, fits in a short.
        this.indexCount = 20398;
        // 20398 shorts × 2 bytes = 40796 bytes.
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(40796).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(masterIndex).position(0);
        int[] indexBufferIds = new int[1];
        GLES20.glGenBuffers(1, indexBufferIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferIds[0]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.capacity() * 2, indexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        this.indexBufferId = indexBufferIds[0];

        indexBuffer.limit(0);
        // The terrain chunks went with the old context: the next rebuild deletes none of their
        // ids, which may now name the buffers made above.
        chunkBuffers[0] = -1;

        // Sixteen unit entries get model buffers: classes 0 and 1 of faction 0, classes 0 to 4 of
        // factions 1 and 2, classes 0 and 1 of faction 3, and class 0 of factions 4 and 5.
        loadModel(0, 0);
        loadModel(0, 1);

        for (int faction = 1; faction <= 2; ++faction) {
            for (int unitClass = 0; unitClass < 5; ++unitClass) {
                loadModel(faction, unitClass);
            }
        }

        loadModel(3, 0);
        loadModel(3, 1);
        loadModel(4, 0);
        loadModel(5, 0);
        // Back-face culling is what makes the winding in every mesh above matter. Depth testing
        // then stays on for every pass except the sun.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glHint(3152, 4354);
        // Six slots for the red, green, blue, alpha, depth and stencil bit counts, written out as
        // a comma-separated list.
        int[] configValues = new int[6];
        StringBuilder configText = new StringBuilder("Using this GL Config : ");
        GLES20.glGetIntegerv(GLES20.GL_RED_BITS, configValues, 0);
        GLES20.glGetIntegerv(GLES20.GL_GREEN_BITS, configValues, 1);
        GLES20.glGetIntegerv(GLES20.GL_BLUE_BITS, configValues, 2);
        GLES20.glGetIntegerv(GLES20.GL_ALPHA_BITS, configValues, 3);
        GLES20.glGetIntegerv(GLES20.GL_DEPTH_BITS, configValues, 4);
        GLES20.glGetIntegerv(GLES20.GL_STENCIL_BITS, configValues, 5);

        // The first five values get a separator each and the sixth is appended after the loop, so
        // there is no trailing comma, as in "8, 8, 8, 8, 24, 8".
        for (int i = 0; i < 5; ++i) {
            configText.append(Integer.toString(configValues[i]));
            configText.append(", ");
        }

        configText.append(Integer.toString(configValues[5]));
        // The same text goes to the storage log with a newline and to MainActivity.log at level
        // "i".
        MainActivity.saveStorage.appendGlLog(configText + "\n");
        MainActivity.log("i", configText.toString());
        // Initial view with the eye at (1, 0.001, 2), looking toward (1, 0, -5). It stays in use
        // until the first frame with data calls setLookAtM.
        Matrix.setLookAtM(viewMatrix, 0, 1.0F, 0.001F, 2.0F, 1.0F, 0.0F, -5.0F, 0.0F, 1.0F, 0.0F);

        // Lit shader. Position and normal go to eye space through u_MVMatrix, and lighting is
        // computed per fragment against u_LightPos, which is also in eye space. The diffuse factor
        // is clamped to 0.5..1, so faces turned away keep half brightness, and is then scaled by
        // the ambient value. An ambient of 0.8 gives 0.4 to 0.8 of the vertex colour.
        litProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nuniform mat4 u_MVPMatrix;\t \nuniform mat4 u_MVMatrix;\t \nuniform float u_AmbientLightValue;\t \nattribute vec4 a_Position;\t\t\nattribute vec4 a_Color;\t\t\t\nattribute vec3 a_Normal;\t\t\nvarying float v_AmbientLightValue;\t \nvarying vec3 v_Position;\t\t\t\nvarying vec4 v_Color;\t\t\t\t\nvarying vec3 v_Normal;\t\t\t\nvoid main()\t\n{\t\t\t\t\t\t\t\n\tv_Position = vec3(u_MVMatrix * a_Position);\t\t\n\tv_Color = a_Color;\t\t\n\tv_Normal = vec3(u_MVMatrix * vec4(a_Normal, 0.0));\t\n\tv_AmbientLightValue = u_AmbientLightValue;\t\t\n   gl_Position = u_MVPMatrix * a_Position;\t\t\n}                                                                     \n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;\t\nuniform vec3 u_LightPos;\t\t \nvarying float v_AmbientLightValue;\t \nvarying vec3 v_Position;\t\t\t\nvarying vec4 v_Color;\t\t\t\t\nvarying vec3 v_Normal;\t\t\t\nvoid main()\t\n{\t\n\tfloat distance = length(u_LightPos - v_Position);\t\t\n\tvec3 lightVector = normalize(u_LightPos - v_Position);\t\t\n   float diffuse = clamp(dot(v_Normal, lightVector), 0.5, 1.0);       \n   diffuse = diffuse * v_AmbientLightValue;       \n   gl_FragColor = v_Color * diffuse;\t\n}                              \n"),
                new String[]{"a_Position", "a_Color", "a_Normal"});

        // Terrain shader: a fixed olive colour scaled by the ambient value, times the texture.
        // Texture coordinates are x and z mod 2. Vertices sit on whole units, so the coordinates
        // there are 0 or 1 and interpolation runs 0 to 1 and then back, which mirrors the texture
        // in alternate cells.
        texturedProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nuniform mat4 u_MVPMatrix;      \nuniform float u_AmbientLightValue;       \nattribute vec4 a_Position;     \nvarying vec4 v_Color;          \nvarying vec2 v_TexCoordinate;\t\nvoid main()                    \n{                              \n\tvec4 color = vec4(0.47, 0.49, 0.22, 1.0);\t\t\n   v_Color = color * u_AmbientLightValue;          \n\t\tv_TexCoordinate.x = mod(a_Position.x, 2.0);\t\t\n\t\tv_TexCoordinate.y = mod(a_Position.z, 2.0);\t\t\n   gl_Position = u_MVPMatrix   \n               * a_Position;   \n}                              \n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;       \nvarying vec4 v_Color;          \nvarying vec2 v_TexCoordinate;\t\nuniform sampler2D s_texture;\t\t\t\t\t\nvoid main()                    \n{                              \n   gl_FragColor = v_Color * texture2D(s_texture, v_TexCoordinate);\t\t\n}                              \n"),
                new String[]{"a_Position"});

        // Arc spray shader. Before its delay a point has size 0. After that, time = (age - delay)
        // mod 10, and x and z move to 0.01 × speed × time / (time + |speed|), scaled by 1 + time /
        // 50, while y rises as speed.y × time. Speed 1 at time 1 gives 0.01 × 0.5 × 1.02 = 0.0051.
        // Point size is 50 / u_Dist. Colour fades after time 0.25 and alpha after 1.
        arcSprayProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nattribute vec3 a_Speed;\t\t\t\t\t\t\t\t\nattribute float a_Delay;\t\t\t\t\t\t\t\t\nuniform mat4 u_MVPMatrix;\t\t\t\t\t\nuniform float u_Age;\t\t\t\t\t\t\t\t\t\t\nuniform float u_Dist;\t\t\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nvec3 newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nif( u_Age > a_Delay)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat time = u_Age - a_Delay;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\ttime = mod(time, 10.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec3 maxOriz = abs(a_Speed) * 0.01;\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec3 parB = maxOriz * a_Speed;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tmaxOriz = maxOriz * sign(a_Speed);\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec3 slopeOriz = abs(a_Speed);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = time + slopeOriz;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = parB / newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = maxOriz - newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = newPos * (1.0 + (time / 50.0));\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos.y = a_Speed.y * time;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat color_rate = max((time / 0.25), 1.0);\t\t\t\t\t\t\t\t\t\t\t\n\tfloat alpha_rate = max(time, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.5, 0.25, 1.0) / color_rate;\t\t\t\t\t\t\t\t\n\tv_Color.a = 1.0 / alpha_rate;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 50.0 / u_Dist;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n} else {\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = vec3(0.0, 0.0, 0.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 0.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.1, 0.1, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.xyz = newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.w = 1.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position = u_MVPMatrix * gl_Position;\t\t\t\t\t\t\t\t\t\t\t\n}                                                                    \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\t\nuniform sampler2D s_texture;\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec4 texture = texture2D(s_texture, gl_PointCoord);\t\t\t\t\t\n\tif(texture.a < 0.5) discard;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n   gl_FragColor = vec4(texture.r, texture.r, texture.r, texture.a) * v_Color;\t\t\n}                              \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                new String[]{"a_Speed", "a_Delay"});

        // Ember shader: points move in a straight line, time × speed, with time = age - delay and
        // no wrap. Colour fades after 0.125 and alpha after 1, and the size is 25 × sin(time +
        // 0.14) / u_Dist. The fragment stage drops texels with alpha below 0.5 and outputs the red
        // channel as grey times v_Color.
        emberProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nattribute vec3 a_Speed;\t\t\t\t\t\t\t\t\nattribute float a_Delay;\t\t\t\t\t\t\t\t\nuniform mat4 u_MVPMatrix;\t\t\t\t\t\nuniform float u_Age;\t\t\t\t\t\t\t\t\t\t\nuniform float u_Dist;\t\t\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nvec3 newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nif( u_Age > a_Delay)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat time = u_Age - a_Delay;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = time * a_Speed;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat color_rate = max((time / 0.125), 1.0);\t\t\t\t\t\t\t\t\t\t\t\n\tfloat alpha_rate = max(time, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.75, 0.5, 1.0) / color_rate;\t\t\t\t\t\t\t\t\n\tv_Color.a = 1.0 / alpha_rate;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 25.0 * sin(time + 0.14) / u_Dist;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n} else {\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = vec3(0.0, 0.0, 0.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 0.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.1, 0.1, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.xyz = newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.w = 1.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position = u_MVPMatrix * gl_Position;\t\t\t\t\t\t\t\t\t\t\t\n}                                                                    \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\t\nuniform sampler2D s_texture;\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec4 texture = texture2D(s_texture, gl_PointCoord);\t\t\t\t\t\n\tif(texture.a < 0.5) discard;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n   gl_FragColor = vec4(texture.r, texture.r, texture.r, texture.a) * v_Color;\t\t\n}                              \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                new String[]{"a_Speed", "a_Delay"});

        // Both sources are identical to emberProgram's; sparks differ only in their seed data.
        sparkProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nattribute vec3 a_Speed;\t\t\t\t\t\t\t\t\nattribute float a_Delay;\t\t\t\t\t\t\t\t\nuniform mat4 u_MVPMatrix;\t\t\t\t\t\nuniform float u_Age;\t\t\t\t\t\t\t\t\t\t\nuniform float u_Dist;\t\t\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nvec3 newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nif( u_Age > a_Delay)\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat time = u_Age - a_Delay;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = time * a_Speed;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tfloat color_rate = max((time / 0.125), 1.0);\t\t\t\t\t\t\t\t\t\t\t\n\tfloat alpha_rate = max(time, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.75, 0.5, 1.0) / color_rate;\t\t\t\t\t\t\t\t\n\tv_Color.a = 1.0 / alpha_rate;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 25.0 * sin(time + 0.14) / u_Dist;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n} else {\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tnewPos = vec3(0.0, 0.0, 0.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tgl_PointSize = 0.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tv_Color = vec4(1.0, 0.1, 0.1, 1.0);\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n}\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.xyz = newPos;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position.w = 1.0;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ngl_Position = u_MVPMatrix * gl_Position;\t\t\t\t\t\t\t\t\t\t\t\n}                                                                    \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;\t\t\t\t\t\t\t\t\t\t\nuniform sampler2D s_texture;\t\t\t\t\t\nvoid main()\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n{\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n\tvec4 texture = texture2D(s_texture, gl_PointCoord);\t\t\t\t\t\n\tif(texture.a < 0.5) discard;\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n   gl_FragColor = vec4(texture.r, texture.r, texture.r, texture.a) * v_Color;\t\t\n}                              \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n"),
                new String[]{"a_Speed", "a_Delay"});

        // Solid shader: the MVP times the position, with every fragment opaque white.
        solidProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nuniform mat4 u_MVPMatrix;      \nattribute vec4 a_Position;     \nvoid main()                    \n{                              \n   gl_Position = u_MVPMatrix   \n               * a_Position;   \n   gl_PointSize = 25.0;         \n}                              \n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;       \nvoid main()                    \n{                              \n   gl_FragColor = vec4(1.0,    \n   1.0, 1.0, 1.0);             \n}                              \n"),
                new String[]{"a_Position"});

        // Vertex-colour shader: the colour times u_AmbientLightValue, computed per vertex. The
        // fragment stage uses high precision where the device supports it.
        vertexColorProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nprecision highp float;       \nuniform highp mat4 u_MVPMatrix;      \nuniform float u_AmbientLightValue;       \nattribute highp vec4 a_Position;     \nattribute vec4 a_Color;        \nvarying vec4 v_Color;          \nvoid main()                    \n{                              \n   v_Color = a_Color * u_AmbientLightValue;          \n   gl_Position = u_MVPMatrix   \n               * a_Position;   \n}                              \n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \n#ifdef GL_FRAGMENT_PRECISION_HIGH\t\t\nprecision highp float;\t\t\t\t\n#else\t\t\t\t\t\t\t\t\t\t\t\t\t\t\nprecision mediump float;       \n#endif\t\t\t\t\t\t\t\t\t\t\t\t\t\nvarying vec4 v_Color;          \nvoid main()                    \n{                              \n   gl_FragColor = v_Color;     \n}                              \n"),
                new String[]{"a_Position", "a_Color"});

        // Uniform-colour shader: every fragment takes u_Color, including its alpha, which
        // drawMarker sets to 0.5.
        colorProgram = linkProgram(
                compileShader(GLES20.GL_VERTEX_SHADER, "#version 100 \nuniform mat4 u_MVPMatrix;      \nuniform vec4 u_Color;        \nattribute vec4 a_Position;     \nvarying vec4 v_Color;          \nvoid main()                    \n{                              \n   v_Color = u_Color;          \n   gl_Position = u_MVPMatrix   \n               * a_Position;   \n}                              \n"),
                compileShader(GLES20.GL_FRAGMENT_SHADER, "#version 100 \nprecision mediump float;       \nvarying vec4 v_Color;          \nvoid main()                    \n{                              \n   gl_FragColor = v_Color;     \n}                              \n"),
                new String[]{"a_Position"});
    }

    /**
     * Sets the viewport to the new surface size and a default projection: near 0.0001, far 25 and
     * half-height 0.00001, so the vertical half-angle is atan(0.1), about 5.7 degrees, and the
     * half-width is ratio × 0.00001. updateFrustum replaces this the next time viewChanged is set.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Float division, so a 1920 × 1080 surface gives a ratio of about 1.78.
        float ratio = (float) width / height;
        Matrix.frustumM(projectionMatrix, 0, -ratio / 100000.0F, ratio / 100000.0F, -1.0E-5F, 1.0E-5F, 1.0E-4F, 25.0F);
    }

    /**
     * Builds a frustum from near and an angle in degrees, with far fixed at 20. The half-width is
     * near × sin(fieldOfView) and the half-height is the half-width × height / width. The unzoomed
     * bridge, near 0.001 and 37.5 degrees, gives a half-width of about 0.000609, a horizontal
     * half-angle of about 31 degrees; on 1920 × 1080 the half-height is about 0.000342.
     */
    public final void updateFrustum(float width, float height, float near, float fieldOfView) {
        float halfWidth = near * (float) Math.sin(Math.toRadians(fieldOfView));
        float halfHeight = halfWidth / (width / height);
        Matrix.frustumM(projectionMatrix, 0, -halfWidth, halfWidth, -halfHeight, halfHeight, near, 20.0F);
    }

    /**
     * Draws each record of the bow stream at its own world position as 50 textured points from
     * emberBuffers with emberProgram, under alpha blending that it turns on and then off. It
     * consumes the stream from its current position, so onDrawFrame calls it once per frame. If
     * the leading flag is not 1, nothing is drawn and blending is left alone.
     */
    public final void drawEmbers() {
        // bowBuffers: a leading flag, then records of distance (double) and age, x, z, y (floats),
        // each followed by a flag that is 1 when another record follows.
        if (MainActivity.bowBuffers[bufferSlot].getInt() == 1) {
            embersPending = true;
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glUseProgram(emberProgram);
            mvpLocation = GLES20.glGetUniformLocation(emberProgram, "u_MVPMatrix");
            emberAgeLocation = GLES20.glGetUniformLocation(emberProgram, "u_Age");
            emberDistLocation = GLES20.glGetUniformLocation(emberProgram, "u_Dist");
            emberSpeedLocation = GLES20.glGetAttribLocation(emberProgram, "a_Speed");
            emberDelayLocation = GLES20.glGetAttribLocation(emberProgram, "a_Delay");

            while (embersPending) {
                // u_Dist divides the point size: a distance of 2 gives at most 25 / 2 = 12.5
                // pixels.
                emberDist = MainActivity.bowBuffers[bufferSlot].getDouble();
                emberAge = MainActivity.bowBuffers[bufferSlot].getFloat();
                emberPosX = MainActivity.bowBuffers[bufferSlot].getFloat();
                emberPosZ = MainActivity.bowBuffers[bufferSlot].getFloat();
                emberPosY = MainActivity.bowBuffers[bufferSlot].getFloat();
                GLES20.glUniform1f(emberDistLocation, (float) emberDist);
                GLES20.glUniform1f(emberAgeLocation, emberAge);
                // The buffer and attribute pointers are set again for each record. The 16-byte
                // stride holds the speed at offset 0 and the delay at 12.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, emberBuffers[0]);
                GLES20.glVertexAttribPointer(emberSpeedLocation, 3, GLES20.GL_FLOAT, false, 16, 0);
                GLES20.glEnableVertexAttribArray(emberSpeedLocation);
                GLES20.glVertexAttribPointer(emberDelayLocation, 1, GLES20.GL_FLOAT, false, 16, 12);
                GLES20.glEnableVertexAttribArray(emberDelayLocation);

                // If building the model matrix throws NullPointerException, the record is not
                // drawn, but its trailing flag is still read below so the stream stays aligned.
                boolean placed = true;
                try {
                    Matrix.setIdentityM(modelMatrix, 0);
                    // Bow records are placed directly at world coordinates, without an object
                    // frame.
                    Matrix.translateM(modelMatrix, 0, emberPosX, emberPosY, emberPosZ);
                } catch (NullPointerException e) {
                    placed = false;
                }

                if (placed) {
                    Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                    Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fireTexture);
                    GLES20.glDrawArrays(GLES20.GL_POINTS, 0, emberBuffers[1]);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                }

                // Any flag other than 1 ends the list.
                if (MainActivity.bowBuffers[bufferSlot].getInt() != 1) {
                    break;
                }

                embersPending = true;
            }

            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Draws the flash stream the way drawEmbers draws the bow stream, using sparkProgram and 50
     * points from sparkBuffers. It consumes the stream, so it is called once per frame.
     */
    public final void drawSparks() {
        // flashBuffers has the same layout as bowBuffers. Sparks are drawn from sparkBuffers, the
        // 50-point buffer.
        if (MainActivity.flashBuffers[bufferSlot].getInt() == 1) {
            sparksPending = true;
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glUseProgram(sparkProgram);
            mvpLocation = GLES20.glGetUniformLocation(sparkProgram, "u_MVPMatrix");
            sparkAgeLocation = GLES20.glGetUniformLocation(sparkProgram, "u_Age");
            sparkDistLocation = GLES20.glGetUniformLocation(sparkProgram, "u_Dist");
            sparkSpeedLocation = GLES20.glGetAttribLocation(sparkProgram, "a_Speed");
            sparkDelayLocation = GLES20.glGetAttribLocation(sparkProgram, "a_Delay");

            while (sparksPending) {
                sparkDist = MainActivity.flashBuffers[bufferSlot].getDouble();
                sparkAge = MainActivity.flashBuffers[bufferSlot].getFloat();
                sparkPosX = MainActivity.flashBuffers[bufferSlot].getFloat();
                sparkPosZ = MainActivity.flashBuffers[bufferSlot].getFloat();
                sparkPosY = MainActivity.flashBuffers[bufferSlot].getFloat();
                GLES20.glUniform1f(sparkDistLocation, (float) sparkDist);
                GLES20.glUniform1f(sparkAgeLocation, sparkAge);
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, sparkBuffers[0]);
                GLES20.glVertexAttribPointer(sparkSpeedLocation, 3, GLES20.GL_FLOAT, false, 16, 0);
                GLES20.glEnableVertexAttribArray(sparkSpeedLocation);
                GLES20.glVertexAttribPointer(sparkDelayLocation, 1, GLES20.GL_FLOAT, false, 16, 12);
                GLES20.glEnableVertexAttribArray(sparkDelayLocation);

                boolean placed = true;
                try {
                    Matrix.setIdentityM(modelMatrix, 0);
                    Matrix.translateM(modelMatrix, 0, sparkPosX, sparkPosY, sparkPosZ);
                } catch (NullPointerException e) {
                    placed = false;
                }

                if (placed) {
                    Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                    Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fireTexture);
                    // 50 points per record, each moving and fading in sparkProgram by its own seed
                    // speed and delay.
                    GLES20.glDrawArrays(GLES20.GL_POINTS, 0, sparkBuffers[1]);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                }

                if (MainActivity.flashBuffers[bufferSlot].getInt() != 1) {
                    break;
                }

                sparksPending = true;
            }

            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Draws wake groups. Each group places its sprays relative to one object's position, depth and
     * yaw, and all sprays in the group share that group's u_Dist. Each spray is 100 textured
     * points from arcSprayBuffers under arcSprayProgram, whose points repeat every 10 time units.
     * It consumes the wake stream, so it is called once per frame.
     */
    public final void drawArcSprays() {
        // wakeBuffers: a leading flag, then groups of x and z (doubles), y and yaw (floats) and a
        // distance (double). Each group has an inner flagged list of age, x, z, y floats, then a
        // flag for the next group. Drawn from arcSprayBuffers, the 100-point buffer.
        if (MainActivity.wakeBuffers[bufferSlot].getInt() == 1) {
            // drawPending is reused as the group-loop flag; the object loop has finished with it
            // by now.
            drawPending = true;
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glUseProgram(arcSprayProgram);
            mvpLocation = GLES20.glGetUniformLocation(arcSprayProgram, "u_MVPMatrix");
            arcSprayAgeLocation = GLES20.glGetUniformLocation(arcSprayProgram, "u_Age");
            arcSprayDistLocation = GLES20.glGetUniformLocation(arcSprayProgram, "u_Dist");
            arcSpraySpeedLocation = GLES20.glGetAttribLocation(arcSprayProgram, "a_Speed");
            arcSprayDelayLocation = GLES20.glGetAttribLocation(arcSprayProgram, "a_Delay");

            while (drawPending) {
                // These reads overwrite objectX, objectZ, objectDepth and objectYaw. The object loop
                // has finished with them by the time this runs.
                objectX = MainActivity.wakeBuffers[bufferSlot].getDouble();
                objectZ = MainActivity.wakeBuffers[bufferSlot].getDouble();
                objectDepth = MainActivity.wakeBuffers[bufferSlot].getFloat();
                objectYaw = MainActivity.wakeBuffers[bufferSlot].getFloat();
                double distance = MainActivity.wakeBuffers[bufferSlot].getDouble();
                GLES20.glUniform1f(arcSprayDistLocation, (float) distance);

                // If the inner list is empty (its first flag is not 1), nothing is drawn for the
                // group, though its distance has already been set.
                for (boolean moreSprays = MainActivity.wakeBuffers[bufferSlot].getInt() == 1; moreSprays; moreSprays = MainActivity.wakeBuffers[bufferSlot].getInt() == 1) {
                    arcSprayAge = MainActivity.wakeBuffers[bufferSlot].getFloat();
                    arcSprayPosX = MainActivity.wakeBuffers[bufferSlot].getFloat();
                    arcSprayPosZ = MainActivity.wakeBuffers[bufferSlot].getFloat();
                    arcSprayPosY = MainActivity.wakeBuffers[bufferSlot].getFloat();
                    GLES20.glUniform1f(arcSprayAgeLocation, arcSprayAge);
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, arcSprayBuffers[0]);
                    GLES20.glVertexAttribPointer(arcSpraySpeedLocation, 3, GLES20.GL_FLOAT, false, 16, 0);
                    GLES20.glEnableVertexAttribArray(arcSpraySpeedLocation);
                    GLES20.glVertexAttribPointer(arcSprayDelayLocation, 1, GLES20.GL_FLOAT, false, 16, 12);
                    GLES20.glEnableVertexAttribArray(arcSprayDelayLocation);

                    boolean placed = true;
                    try {
                        Matrix.setIdentityM(modelMatrix, 0);
                        // A depth of 18.52 puts the group frame at y -0.01. The spray offset is
                        // applied after the yaw turn, so it turns with the object's heading, with
                        // y and z negated.
                        Matrix.translateM(modelMatrix, 0, (float) objectX, -(objectDepth / 1852.0F), (float) objectZ);
                        Matrix.rotateM(modelMatrix, 0, -objectYaw, 0.0F, 1.0F, 0.0F);
                        Matrix.translateM(modelMatrix, 0, arcSprayPosX, -arcSprayPosY, -arcSprayPosZ);
                    } catch (NullPointerException e) {
                        placed = false;
                    }

                    if (placed) {
                        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
                        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fireTexture);
                        // 100 points per spray.
                        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, arcSprayBuffers[1]);
                        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    }
                }

                if (MainActivity.wakeBuffers[bufferSlot].getInt() != 1) {
                    break;
                }

                drawPending = true;
            }

            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Draws the 20-triangle sea with vertexColorProgram at ambient 1.0, so its colours are not
     * dimmed. Like the sky, it is centred on the track point or the ship, and it turns alpha
     * blending on and off around the draw.
     */
    public final void drawSeaSurface() {
        GLES20.glUseProgram(vertexColorProgram);
        ambientLightLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_AmbientLightValue");
        mvpLocation = GLES20.glGetUniformLocation(vertexColorProgram, "u_MVPMatrix");
        positionLocation = GLES20.glGetAttribLocation(vertexColorProgram, "a_Position");
        colorLocation = GLES20.glGetAttribLocation(vertexColorProgram, "a_Color");
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUniform1f(ambientLightLocation, 1.0F);
        Matrix.setIdentityM(modelMatrix, 0);
        if (MainActivity.freeCamera) {
            Matrix.translateM(modelMatrix, 0, (float) trackX, 0.0f, (float) trackZ);
        } else {
            Matrix.translateM(modelMatrix, 0, (float) shipX, 0.0F, (float) shipZ);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, seaBuffers[0]);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 28, 0);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 28, 12);
        GLES20.glEnableVertexAttribArray(colorLocation);
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, seaBuffers[1] * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Transform order: object position (y as -objectDepth / 1852), yaw, roll for type 3 only, lift,
     * part offset, then the part's own rotation. Each step acts in the frame of the steps before
     * it. Expects litProgram and its locations.
     */
    public final void drawObject() {
        Matrix.setIdentityM(modelMatrix, 0);
        // A depth of 37.04 gives y -0.02, so deeper objects sit lower.
        Matrix.translateM(modelMatrix, 0, (float) objectX, -(objectDepth / 1852.0F), (float) objectZ);
        Matrix.rotateM(modelMatrix, 0, -objectYaw, 0.0F, 1.0F, 0.0F);
        if (objectType == 3) {
            // Roll turns about -z after the yaw, in the object's own frame.
            Matrix.rotateM(modelMatrix, 0, objectRoll, 0.0F, 0.0F, -1.0F);
        }

        if (partType == 1 && objectPeriscopeUp) {
            // 0.0027537798 equals 5.1 / 1852. It applies only to part type 1 parts of objects
            // with the periscope up.
            Matrix.translateM(modelMatrix, 0, 0.0F, 0.0027537798F, 0.0F);
        }

        if (partType != 0) {
            // Type 0 parts ignore their offsets and sit at the object origin. Other parts are
            // shifted with z negated, so a positive stream Z moves the part toward -z in the
            // object frame.
            Matrix.translateM(modelMatrix, 0, partOffsetX, partOffsetY, -partOffsetZ);
        }

        if (partType == 2) {
            // The rudder turns about the part's y axis at its offset point; each propeller turns
            // about -z.
            Matrix.rotateM(modelMatrix, 0, rudderAngle, 0.0F, 1.0F, 0.0F);
        }

        if (partType == 3) {
            Matrix.rotateM(modelMatrix, 0, leftPropellerAngle, 0.0F, 0.0F, -1.0F);
        }

        if (partType == 4) {
            Matrix.rotateM(modelMatrix, 0, rightPropellerAngle, 0.0F, 0.0F, -1.0F);
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, partBuffer);
        // 40-byte vertices with position at 0, normal at 12 and colour at 24. This is the layout
        // that loadModel's .fb data must have.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 40, 0);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(normalLocation, 3, GLES20.GL_FLOAT, false, 40, 12);
        GLES20.glEnableVertexAttribArray(normalLocation);
        GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 40, 24);
        GLES20.glEnableVertexAttribArray(colorLocation);
        // The model-view matrix is uploaded as u_MVMatrix before mvMatrix is overwritten with the
        // MVP; swapping these two uploads would send the MVP to both uniforms.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, mvMatrix, 0);
        Matrix.multiplyMM(mvMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvMatrix, 0);
        // lightPosition was computed earlier in this frame by onDrawFrame.
        GLES20.glUniform3f(lightPosLocation, lightPosition[0], lightPosition[1], lightPosition[2]);
        // partTriangleCount × 3 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, partTriangleCount * 3);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}
