/*
 * Plays two short alert tones through a lazily created singleton, using sound files from the
 * configured sound directory. Each tone is loaded once into a Clip by an inner player when the
 * singleton is built, and playing rewinds and starts that clip. A failure to load a file or open
 * an audio line is only logged at debug level and leaves that player silent rather than throwing.
 */
package ui.view.product.core.utils;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.product.core.configuration.ConfigurationToolKit;

/**
 * UI sound utility.
 *
 */
public class SoundUtils {
    
    
    /**
     * The common log file. Used when exception is caught.
     */
    private static final Log log = LogFactory.getLog(SoundUtils.class);

    /**
     * Both players are built with the singleton, so the first getInstance call reads and opens
     * both files.
     */
    private SoundPlayer invalidPlayer = new SoundPlayer("Invalid_Tone.wav");

    private SoundPlayer conflictPlayer = new SoundPlayer("Conflict_Tone.wav");
    
    /** 
     * unique instance.
     */
    private static SoundUtils instance = null;
    
    /**
     * Private constructor; use getInstance().
     */
    private SoundUtils() {

    }
    
    
    /**
     * @return SoundUtils.
     */
    public static SoundUtils getInstance() {

        if (null == instance) {
            synchronized (SoundUtils.class) {
                // The second null test inside the lock stops two threads that both saw null from
                // each building an instance.
                if (null == instance) {
                    instance = new SoundUtils();
                }
            }
        }

        return instance;
    }
    
    /**
     * Play the invalid tone.
     */
    public void soundInvalidTone() {
        invalidPlayer.play();
    }

    /**
     * Play the conflict tone.
     */
    public void soundConflictTone() {
        conflictPlayer.play();
    }
    
    /**
     * Sound Player class for Short Frequency sound(<3s).
     */
    private class SoundPlayer {

        /** AudioInputStream. */
        private AudioInputStream audioInputStream = null;

        /** Clip. */
        private Clip clip = null;

        /**
         * Constructor.
         * 
         * @param file
         *            Audio File
         */
        public SoundPlayer(final String file) {
            try {
                String dir = ConfigurationToolKit.getInstance().
                        getResourcePath().getSoundDir();
                // The file name is appended directly to the directory string, so the configured
                // directory must end with a separator.
                audioInputStream = AudioSystem.getAudioInputStream(new File(dir + file));
            } catch (Exception e) {
                log.debug(e);
            }

            // Any exception above, such as a missing file or an unsupported format, leaves both
            // the stream and the clip null, so play only logs.
            if (audioInputStream == null) {
                return;
            }

            AudioFormat audioFormat = audioInputStream.getFormat();
            DataLine.Info info = new DataLine.Info(Clip.class, audioFormat);
            try {
                clip = (Clip) AudioSystem.getLine(info);
                clip.open(audioInputStream);
            } catch (LineUnavailableException e) {
                log.debug(e);
            } catch (Exception e) {
                log.debug(e);
            }

        }

        /**
         * Play The sound Clip.
         */
        public void play() {

            if (clip == null) {
                log.debug("sound clip is null");
                return;
            }

            // Rewinding to frame 0 is needed because a finished clip stays at its end position,
            // and start alone would play nothing.
            clip.setFramePosition(0);
            clip.start();
        }
    }
}
