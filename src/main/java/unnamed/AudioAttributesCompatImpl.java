/*
 * Wraps a platform AudioAttributes for API 21 and up, and prints, compares and hashes by that
 * wrapped object alone.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public final class AudioAttributesCompatImpl implements AudioAttributesWrapper {
    public AudioAttributes attributes;
    /**
     * Starts at -1. equals and hashCode ignore it, so two wrappers that differ only here count as
     * equal.
     */
    public int legacyStreamType = -1;

    @Override
    public final String toString() {
        return StringUtil.newBuilderWith("AudioAttributesCompat: audioattributes=").append(attributes).toString();
    }

    @Override
    public final boolean equals(Object that) {
        if (!(that instanceof AudioAttributesCompatImpl))
            return false;
        AudioAttributesCompatImpl other = (AudioAttributesCompatImpl) that;
        return this.attributes.equals(other.attributes);
    }

    @Override
    public final int hashCode() {
        return this.attributes.hashCode();
    }
}
