// Stand-in for the Processing Sound library's SoundFile, which no package registry serves.
// Only the members that GameProject calls. It decodes the file with javax.sound.sampled
// (MP3 through mp3spi) and plays it on a Clip; on a machine without an audio output it keeps
// only the state, so isPlaying() still answers as long as the sound would play.
package processing.sound;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import processing.core.PApplet;

public class SoundFile {

    Clip clip;
    long lengthNanos;
    long startNanos;
    boolean playing = false;

    public SoundFile(PApplet parent, String path) {
        //loadBytes opens the file through the sketch and reports a missing one
        byte[] data = parent.loadBytes(path);
        if (data == null) {
            return;
        }
        try {
            AudioInputStream in = AudioSystem.getAudioInputStream(new ByteArrayInputStream(data));
            AudioFormat from = in.getFormat();
            AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, from.getSampleRate(), 16,
                    from.getChannels(), from.getChannels() * 2, from.getSampleRate(), false);
            ByteArrayOutputStream samples = new ByteArrayOutputStream();
            AudioSystem.getAudioInputStream(pcm, in).transferTo(samples);
            lengthNanos = (long) (samples.size() / pcm.getFrameSize() / pcm.getFrameRate() * 1e9);
            try {
                clip = AudioSystem.getClip();
                clip.open(pcm, samples.toByteArray(), 0, samples.size());
            } catch (Exception noOutput) {
                //no audio output on this machine: keep only the state
                clip = null;
            }
        } catch (Exception e) {
            System.err.println("SoundFile: could not decode \"" + path + "\": " + e);
        }
    }

    public void play() {
        playing = true;
        startNanos = System.nanoTime();
        if (clip != null) {
            clip.stop();
            clip.setFramePosition(0);
            clip.start();
        }
    }

    public void stop() {
        playing = false;
        if (clip != null) {
            clip.stop();
        }
    }

    public void amp(float amp) {
        if (clip != null && clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            float decibels = 20 * (float) Math.log10(PApplet.constrain(amp, 0, 1));
            gain.setValue(PApplet.constrain(decibels, gain.getMinimum(), gain.getMaximum()));
        }
    }

    //true from play() until stop() or until the sound has played to its end
    public boolean isPlaying() {
        return playing && System.nanoTime() - startNanos < lengthNanos;
    }
}
