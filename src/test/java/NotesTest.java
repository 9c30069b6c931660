/*
 * Checks every name in Notes.sounds. Each must resolve to a class resource that readEffectSound
 * loads, stored as mono 8000 Hz mu-law audio of 16000 frames, and a missing name must give null.
 * Through reflection it also checks that play and loop make entry n of the private static clip
 * array the current clip.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.net.URL;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.Test;

public class NotesTest {
    @Test
    public void loadsEveryClipAndAnswersNullForAMissingOne() throws Exception {
        Notes notes = new Notes();
        assertEquals(13, notes.sounds.length);
        for (String sound : notes.sounds) {
            URL url = Notes.class.getResource(sound);
            assertNotNull(sound, notes.readEffectSound(sound));
            AudioFileFormat file = AudioSystem.getAudioFileFormat(url);
            assertEquals(sound, AudioFormat.Encoding.ULAW, file.getFormat().getEncoding());
            assertEquals(sound, 8000f, file.getFormat().getSampleRate(), 0f);
            assertEquals(sound, 1, file.getFormat().getChannels());
            // 16000 frames at 8000 Hz is two seconds for every clip.
            assertEquals(sound, 16000, file.getFrameLength());
        }
        assertNull(notes.readEffectSound("resources/audio/none.au"));
    }

    @Test
    public void playAndLoopTrackClipN() throws Exception {
        Notes notes = new Notes();
        // Both fields are static, so get(null) reads them without an instance.
        Field ac = Notes.class.getDeclaredField("ac");
        Field current = Notes.class.getDeclaredField("currentAC");
        ac.setAccessible(true);
        current.setAccessible(true);
        Object[] clips = (Object[]) ac.get(null);
        // Indexing with 12 - n stays in range only while the clip array has exactly 13 entries.
        for (int n = 0; n < clips.length; n++) {
            notes.play(n);
            assertSame("play " + n, clips[n], current.get(null));
            // Counting down from the other end makes play and loop in one pass use different
            // clips, except at n = 6 where both use clip 6.
            notes.loop(12 - n);
            assertSame("loop " + (12 - n), clips[12 - n], current.get(null));
            notes.stop();
        }
    }
}
