/*
 * Drives the organ frame through its main method, as the command line does. The tests check what
 * start-up shows and prints, and that -f sets the menu fonts. Help, an invalid option, the Exit
 * item and closing the window end the process, so those cases run in child JVMs started by child.
 * start calls main, then waits on the event queue before it looks for the visible organ frame. The
 * @After step disposes every frame and waits until the pointer's exit event has been handled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.MenuItem;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

public class OrganTest {
    @After
    public void dispose() throws Exception {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        // the pointer sits over a shown keyboard: its mouseExited must be handled before other tests
        new Robot().waitForIdle();
    }

    /** Runs organ.main as the command line does and answers the frame it shows. */
    static organ start(String... args) throws Exception {
        organ.main(args);
        // An empty task passed to invokeAndWait returns only after the events queued before it,
        // such as those from showing the frame, have been handled.
        EventQueue.invokeAndWait(() -> { });
        for (Frame frame : Frame.getFrames()) {
            // getFrames also returns frames that earlier tests disposed, and these are no longer
            // visible, so checking visibility picks the new frame.
            if (frame instanceof organ && frame.isVisible()) {
                return (organ) frame;
            }
        }
        throw new AssertionError("no organ frame shown");
    }

    static void assertFont(int size, MenuComponent menu) {
        assertEquals(new Font("Dialog", Font.BOLD, size), menu.getFont());
    }

    @Test
    public void startShowsTheFrameFromTheBundle() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is replaced only around start and is put back in finally, so a failing
        // start still leaves the real stream in place.
        System.setOut(new PrintStream(printed, true));
        organ frame;
        try {
            frame = start();
        } finally {
            System.setOut(out);
        }
        // The keyboard is the screen width less 16 wide and half that high. A 1920-pixel screen
        // gives 1904 by 952, which main prints first as "1904,952".
        int w = Toolkit.getDefaultToolkit().getScreenSize().width - 16;
        assertTrue(printed.toString().startsWith(w + "," + w / 2));
        assertEquals("Organ", frame.getTitle());
        assertEquals("File", frame.getMenuBar().getMenu(0).getLabel());
        assertEquals("Exit", frame.getMenuBar().getMenu(0).getItem(0).getLabel());
        Container row = (Container) frame.getComponent(0);
        assertEquals("Play", ((Button) row.getComponent(0)).getLabel());
        assertEquals("File Select", ((Button) row.getComponent(1)).getLabel());
        assertEquals(0, ((Choice) row.getComponent(2)).getItemCount());
        assertEquals(frame.kbd, frame.getComponent(1));
        assertEquals(w, frame.kbd.getWidth());
        assertEquals(w / 2, frame.kbd.getHeight());
        // Without -f the menu bar uses bold Dialog at size 24.
        assertFont(24, frame.getMenuBar());
    }

    @Test
    public void fontSizeOptionSetsTheMenuFonts() throws Exception {
        organ frame = start("-f", "32");
        assertFont(32, frame.getMenuBar());
        assertFont(32, frame.getMenuBar().getMenu(0));
        assertFont(32, frame.getMenuBar().getMenu(0).getItem(0));
    }

    /** Runs a class of the test class path in a child JVM and answers it once it has ended. */
    static Process child(String... args) throws Exception {
        // Three slots come before the arguments: the launcher of the running Java, -cp and the
        // test class path, so the child loads the same classes.
        String[] command = new String[args.length + 3];
        command[0] = System.getProperty("java.home") + "/bin/java";
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        System.arraycopy(args, 0, command, 3, args.length);
        Process process = new ProcessBuilder(command).start();
        // waitFor with a timeout returns false if the child is still running, so a child that does
        // not end fails the test instead of hanging it.
        assertTrue("child JVM still running", process.waitFor(60, TimeUnit.SECONDS));
        return process;
    }

    static String read(java.io.InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void helpPrintsUsageAndEndsWithZero() throws Exception {
        Process help = child("organ", "-h");
        assertEquals(0, help.exitValue());
        assertTrue(read(help.getInputStream()).startsWith("Usage: java -jar orgen.jar [-?] [-h] [-H] [-f fontsize]"));

        // An unknown option writes its error to standard error and the usage to standard output,
        // and still exits with status 0.
        Process unknown = child("organ", "-x");
        assertEquals(0, unknown.exitValue());
        assertTrue(read(unknown.getErrorStream()).contains("invalid option -- x"));
        assertTrue(read(unknown.getInputStream()).startsWith("Usage:"));
    }

    @Test
    public void exitAndClosingTheWindowEndWithZero() throws Exception {
        // Each child runs the main method below. Status 0 shows that the handler ended the JVM
        // before main reached its own System.exit(3).
        assertEquals(0, child("OrganTest", "menu").exitValue());
        assertEquals(0, child("OrganTest", "window").exitValue());
    }

    /** The child JVM of the Exit test: starts the organ, then quits by the menu or the window. */
    public static void main(String[] args) throws Exception {
        organ frame = start();
        if (args[0].equals("menu")) {
            MenuItem exit = frame.getMenuBar().getMenu(0).getItem(0);
            // dispatchEvent runs the item's action listeners on this thread, just as choosing Exit
            // would.
            exit.dispatchEvent(new ActionEvent(exit, ActionEvent.ACTION_PERFORMED, "Exit"));
        } else {
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
        // Reached only if neither event ended the process, and status 3 then fails the assertion
        // in the parent.
        System.exit(3);
    }
}
