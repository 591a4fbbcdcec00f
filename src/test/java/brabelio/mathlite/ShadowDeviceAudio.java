package brabelio.mathlite;

import android.media.AudioManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

/** The device's part of AudioManager.getProperty: its output sample rate and frames per buffer. */
@Implements(AudioManager.class)
public class ShadowDeviceAudio extends ShadowAudioManager {

    @Implementation
    protected String getProperty(String key) {
        if (AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE.equals(key)) {
            return "48000";
        }
        return AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER.equals(key) ? "256" : null;
    }
}
