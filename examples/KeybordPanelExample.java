import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Example of the KeybordPanel control: shows it in a Frame and ends when the window is closed.
 * java -cp target/orgen.jar examples/KeybordPanelExample.java
 */
public class KeybordPanelExample {
    public static void main(String[] args) {
        Frame frame = new Frame("KeybordPanel");
        frame.add(new KeybordPanel());
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                System.exit(0);
            }
        });
        frame.setSize(480, 240);
        frame.setVisible(true);
    }
}
