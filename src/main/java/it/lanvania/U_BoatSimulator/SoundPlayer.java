/*
 * Plays the game's short sounds through one Android SoundPool. The constructor loads each resource
 * under a small game id, and playSound maps that id to the pool's sample, scales the volume and
 * remembers the stream it starts. stopSound stops only the most recently started stream.
 */
package it.lanvania.U_BoatSimulator;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundPlayer {
    public AudioManager audioManager;
    public Context context;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;
    public float volume = 0f;
    public int streamId = 0;
    public boolean playing = false;
    public boolean ready = false;

    public SoundPlayer(Context context) {
        super();
        this.context = context;
        // Up to 20 sounds can play at once on the music stream.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        this.soundIds = new HashMap<>();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // The six game sounds from res/raw, by the ids playSound is called with: 0 a boat has
        // detected the player, 1 and 2 gunfire near and far, 3 an explosion or impact, 4 a depth
        // charge launched, 5 a depth charge exploding.
        this.loadSound(0, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_detected);
        this.loadSound(1, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_gun_near);
        this.loadSound(2, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_gun_far);
        this.loadSound(3, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_explosion);
        this.loadSound(4, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_dc_launch);
        this.loadSound(5, it.lanvania.U_BoatSimulatorDemo.R.raw.snd_dc_explode);
    }

    public final void loadSound(int soundId, int resourceId) {
        // SoundPool.load returns its own sample id, which is stored under the game's id.
        this.soundIds.put(soundId, this.soundPool.load(this.context, resourceId, 1));
    }

    public final void playSound(int soundId, float volume) {
        if(!MainActivity.soundEnabled) {
            return;
        }

        if(volume == 0f) {
            return;
        }

        // The requested volume is scaled by the device's music volume; for example level 5 of 15
        // with 0.6 gives 0.2, and results of 1 or more are held at 0.99.
        volume = (((float) this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))) * volume;
        if(volume >= 1f) {
            volume = 0.99f;
        }

        if(this.soundIds.containsKey(soundId)) {
            // Ids that were never loaded play nothing, and each play overwrites streamId.
            this.streamId = this.soundPool.play(this.soundIds.get(soundId), volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Does nothing while streamId is 0, its value before any play and after each stop.
     */
    public final synchronized void stopSound() {
        if(this.streamId != 0) {
            this.soundPool.stop(this.streamId);
            this.streamId = 0;
            this.playing = false;
            this.ready = false;
        }
    }
}
