import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CanvasKeyboardTest {
    organ frame;
    CanvasKeyboard kbd;
    RecordingNotes notes;

    @Before
    public void buildTheOrgan() throws Exception {
        EventQueue.invokeAndWait(() -> frame = new organ(24));
        kbd = frame.kbd;
        notes = new RecordingNotes();
        CanvasKeyboard.notes = notes;
    }

    @After
    public void dispose() {
        frame.dispose();
    }

    /** Sends a mouse event to the keyboard at x/16 of its width and y/4 of its height. */
    void mouse(int id, int x, int y) {
        kbd.dispatchEvent(new MouseEvent(kbd, id, 0, 0,
                kbd.getWidth() * x / 16, kbd.getHeight() * y / 4, 1, false, MouseEvent.BUTTON1));
    }

    /** The colour the keyboard paints at x/16 of its width and y/4 of its height. */
    Color painted(int x, int y) throws Exception {
        BufferedImage image = new BufferedImage(kbd.getWidth(), kbd.getHeight(), BufferedImage.TYPE_INT_RGB);
        int unpainted = image.getRGB(0, 0);
        kbd.paint(image.getGraphics());
        for (int i = 0; i < 50 && image.getRGB(1, 1) == unpainted; i++) {
            Thread.sleep(100);    // paint draws nothing until the keyboard's thread has made its buffer
            kbd.paint(image.getGraphics());
        }
        return new Color(image.getRGB(kbd.getWidth() * x / 16, kbd.getHeight() * y / 4));
    }

    @Test
    public void pressPlaysTheKeyAndTintsItUntilRelease() throws Exception {
        int[] whiteIDs = {0, 2, 4, 5, 7, 9, 11, 12};
        for (int k = 0; k < whiteIDs.length; k++) {
            mouse(MouseEvent.MOUSE_PRESSED, 2 * k + 1, 3);
            assertEquals(whiteIDs[k], kbd.NotesFlag);
            assertEquals(new Color(204, 204, 255), painted(2 * k + 1, 3));
            mouse(MouseEvent.MOUSE_RELEASED, 2 * k + 1, 3);
            assertEquals(-1, kbd.NotesFlag);
            assertEquals(Color.WHITE, painted(2 * k + 1, 3));
        }
        // black keys sit over the edges between white keys, in the upper half
        int[][] blackAtEdge = {{1, 2}, {3, 4}, {6, 8}, {8, 10}, {10, 12}};
        for (int[] black : blackAtEdge) {
            mouse(MouseEvent.MOUSE_PRESSED, black[1], 1);
            assertEquals(black[0], kbd.NotesFlag);
            assertEquals(new Color(105, 105, 105), painted(black[1], 1));
            mouse(MouseEvent.MOUSE_RELEASED, black[1], 1);
            assertEquals(Color.BLACK, painted(black[1], 1));
        }
        // the upper half between E and F has no black key
        mouse(MouseEvent.MOUSE_PRESSED, 6, 1);
        assertEquals(-1, kbd.NotesFlag);
        assertEquals(List.of("play 0", "stop", "play 2", "stop", "play 4", "stop", "play 5", "stop",
                "play 7", "stop", "play 9", "stop", "play 11", "stop", "play 12", "stop",
                "play 1", "stop", "play 3", "stop", "play 6", "stop", "play 8", "stop",
                "play 10", "stop"), notes.calls);
    }

    @Test
    public void glideFollowsDragMoveAndExit() {
        mouse(MouseEvent.MOUSE_PRESSED, 1, 3);
        mouse(MouseEvent.MOUSE_DRAGGED, 2, 3);    // still on C
        mouse(MouseEvent.MOUSE_DRAGGED, 3, 3);    // onto D
        assertEquals(2, kbd.NotesFlag);
        mouse(MouseEvent.MOUSE_MOVED, 3, 3);      // over the sounding key
        assertEquals(2, kbd.NotesFlag);
        mouse(MouseEvent.MOUSE_MOVED, 5, 3);      // onto E
        assertEquals(-1, kbd.NotesFlag);
        mouse(MouseEvent.MOUSE_PRESSED, 5, 3);
        mouse(MouseEvent.MOUSE_EXITED, 5, 3);
        assertEquals(-1, kbd.NotesFlag);
        assertEquals(List.of("play 0", "stop", "play 2", "stop", "play 4", "stop"), notes.calls);
    }
}
