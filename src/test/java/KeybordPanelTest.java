/*
 * Checks that pressing a key while one of KeybordPanel's note buttons has the event loops that
 * button's note and that releasing it stops the note. RecordingNotes is put into the panel's notes
 * field before the frame is shown, and the test reads the calls it recorded.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.List;
import org.junit.Test;

public class KeybordPanelTest {
    static void key(Button button, int id) {
        // dispatchEvent handles the event on the calling thread, so each call it causes is already
        // recorded when the assertion runs.
        button.dispatchEvent(new KeyEvent(button, id, 0, 0, KeyEvent.VK_A, 'a'));
    }

    @Test
    public void keyOnAKeyButtonLoopsItsNoteUntilReleased() throws Exception {
        Frame frame = new Frame();
        KeybordPanel panel = new KeybordPanel();
        RecordingNotes notes = new RecordingNotes();
        panel.notes = notes;
        EventQueue.invokeAndWait(() -> {
            frame.add(panel);
            frame.setSize(480, 240);
            frame.setVisible(true);
        });
        try {
            // The child indices follow the panel's layout: the expected calls show that the first
            // button of child 1 sounds note 0 and the second button of child 0 sounds note 1.
            Button c4 = (Button) ((Container) panel.getComponent(1)).getComponent(0);
            Button cSharp = (Button) ((Container) panel.getComponent(0)).getComponent(1);
            key(c4, KeyEvent.KEY_PRESSED);
            key(c4, KeyEvent.KEY_RELEASED);
            key(cSharp, KeyEvent.KEY_PRESSED);
            key(cSharp, KeyEvent.KEY_RELEASED);
            assertEquals(List.of("loop 0", "stop", "loop 1", "stop"), notes.calls);
        } finally {
            frame.dispose();
        }
    }
}
