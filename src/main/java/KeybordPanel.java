/*
 * Builds one octave of AWT buttons laid out as piano keys and plays notes from the computer
 * keyboard while one of those buttons has the focus. initComponents stacks two rows in a
 * two-by-one grid: black-key buttons mixed with empty spacer panels on top, and eight white-key
 * buttons below. Each button gets only a key listener. A key press loops the note for the button
 * that fired it, and any key release stops the sound on the panel's own Notes object.
 */
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * 
 * Keybord Panel class.
 * Black and white keys are buttons; playing from the keyboard works while a key button has the focus.
 */

@SuppressWarnings("serial")
public class KeybordPanel extends Panel{

	/**
	 * Names give octave then pitch: button4C is the lowest key, and button5C is the C above
	 * button4B.
	 */
	private Button button4A;
	private Button button4Asharp;
	private Button button4B;
	private Button button4C;
	private Button button4Csharp;
	private Button button4D;
	private Button button4Dsharp;
	private Button button4E;
	private Button button4F;
	private Button button4Fsharp;
	private Button button4G;
	private Button button4Gsharp;
	private Button button5C;
	/**
	 * panel1 to panel8 are empty spacers, all placed in the black-key row.
	 */
	private Panel panel1;
	private Panel panel2;
	private Panel panel3;
	private Panel panel4;
	private Panel panel5;
	private Panel panel6;
	private Panel panel7;
	private Panel panel8;
	private Panel panelBlackKeys;
	private Panel panelWhiteKeys;
	
	/**
	 * Owned by this panel, separate from the static Notes shared by CanvasKeyboard instances.
	 */
	Notes notes;

	public KeybordPanel() {
		initComponents();
		// Assigned after initComponents, which only registers listeners; notes is first read when
		// a key event arrives.
		notes = new Notes();
	}
    
    private void initComponents() {
        panelBlackKeys = new Panel();
        panel1 = new Panel();
        button4Csharp = new Button();
        panel2 = new Panel();
        button4Dsharp = new Button();
        panel3 = new Panel();
        panel4 = new Panel();
        button4Fsharp = new Button();
        panel5 = new Panel();
        button4Gsharp = new Button();
        panel6 = new Panel();
        button4Asharp = new Button();
        panel7 = new Panel();
        panel8 = new Panel();
        panelWhiteKeys = new Panel();
        button4C = new Button();
        button4D = new Button();
        button4E = new Button();
        button4F = new Button();
        button4G = new Button();
        button4A = new Button();
        button4B = new Button();
        button5C = new Button();

        // Two rows of equal height; the black-key row is added first, so it lands on top.
        setLayout(new GridLayout(2, 1));

        panelBlackKeys.setName(""); // NOI18N
        // One row whose column count follows the components added. Here that is 13 equally wide
        // cells: eight spacers and five black buttons.
        panelBlackKeys.setLayout(new GridLayout(1, 0));
        // Spacers fill the cells with no black key, shifting each black button toward its place
        // between two white keys.
        panelBlackKeys.add(panel1);

        button4Csharp.setBackground(new java.awt.Color(0, 0, 0));
        button4Csharp.setLabel("[192,192,192]");
        button4Csharp.setName(""); // NOI18N
        // Black buttons and most white buttons share keyPressedMain and keyReleasedMain, which
        // find the note from the event source rather than from the listener.
        button4Csharp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelBlackKeys.add(button4Csharp);
        panelBlackKeys.add(panel2);

        button4Dsharp.setBackground(new java.awt.Color(0, 0, 0));
        button4Dsharp.setLabel("[192,192,192]");
        button4Dsharp.setName(""); // NOI18N
        button4Dsharp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelBlackKeys.add(button4Dsharp);
        panelBlackKeys.add(panel3);
        // Two spacers in a row leave room for the E–F gap, where there is no black key.
        panelBlackKeys.add(panel4);

        button4Fsharp.setBackground(new java.awt.Color(0, 0, 0));
        button4Fsharp.setLabel("[192,192,192]");
        button4Fsharp.setName(""); // NOI18N
        button4Fsharp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelBlackKeys.add(button4Fsharp);
        panelBlackKeys.add(panel5);

        button4Gsharp.setBackground(new java.awt.Color(0, 0, 0));
        button4Gsharp.setLabel("[192,192,192]");
        button4Gsharp.setName(""); // NOI18N
        button4Gsharp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelBlackKeys.add(button4Gsharp);
        panelBlackKeys.add(panel6);

        button4Asharp.setBackground(new java.awt.Color(0, 0, 0));
        button4Asharp.setLabel("[192,192,192]");
        button4Asharp.setName(""); // NOI18N
        button4Asharp.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelBlackKeys.add(button4Asharp);


        // The only spacer given a colour; the others keep whatever background they inherit.
        panel7.setBackground(new java.awt.Color(255, 255, 255));
        panelBlackKeys.add(panel7);
        panelBlackKeys.add(panel8);
        
        add(panelBlackKeys);

        // Eight equal columns with 2 px horizontal gaps, where the panel's background shows
        // between the white keys.
        panelWhiteKeys.setLayout(new GridLayout(1, 8, 2, 0));

        button4C.setBackground(new java.awt.Color(255, 255, 255));
        // Only the low C has its own handlers, which hard-code note 0, so its slot in
        // keyPressedMain's list is never reached.
        button4C.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                button4CKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                button4CKeyReleased(evt);
            }
            // Key-typed events follow the key press for keys that produce a character, so such a
            // key calls loop(0) twice per stroke.
            public void keyTyped(java.awt.event.KeyEvent evt) {
                button4CKeyTyped(evt);
            }
        });
        panelWhiteKeys.add(button4C);

        button4D.setBackground(new java.awt.Color(255, 255, 255));
        button4D.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4D);

        button4E.setBackground(new java.awt.Color(255, 255, 255));
        button4E.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4E);

        button4F.setBackground(new java.awt.Color(255, 255, 255));
        button4F.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4F);

        button4G.setBackground(new java.awt.Color(255, 255, 255));
        button4G.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4G);

        button4A.setBackground(new java.awt.Color(255, 255, 255));
        button4A.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4A);

        button4B.setBackground(new java.awt.Color(255, 255, 255));
        button4B.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button4B);

        button5C.setBackground(new java.awt.Color(255, 255, 255));
        button5C.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                keyPressedMain(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                keyReleasedMain(evt);
            }
        });
        panelWhiteKeys.add(button5C);

        add(panelWhiteKeys);
    }                   

    private void button4CKeyTyped(java.awt.event.KeyEvent evt) {                                  
    	System.out.println("loop()");
    	// Typing a character on the low C restarts the loop on note 0.
    	notes.loop(0);
    }                                 

    private void button4CKeyPressed(java.awt.event.KeyEvent evt) {                                    
    	System.out.println("loop()");
    	notes.loop(0);
    }                                   

    private void button4CKeyReleased(java.awt.event.KeyEvent evt) {                                     
    	System.out.println("loop()");
    	// Releasing stops the sound, though the printed message is the same as for a press.
    	notes.stop();
    }                                    

    private void keyReleasedMain(java.awt.event.KeyEvent evt) {                                 
    	// Stops the sound without checking which key or button was released.
    	notes.stop();
    }                                

    /**
     * Ignores which key fired the event; the button that has the focus loops its own note, from
     * C# 1 up to 5C 12.
     */
    private void keyPressedMain(java.awt.event.KeyEvent evt) {                                
    	System.out.println("loop()");
    	// The list is built on every press, and its order is the note numbering, matching the kNum
    	// values of CanvasKeyboard's keys. A source not in the list would give -1.
    	notes.loop(java.util.Arrays.asList(button4C, button4Csharp, button4D, button4Dsharp, button4E,
    			button4F, button4Fsharp, button4G, button4Gsharp, button4A, button4Asharp, button4B,
    			button5C).indexOf(evt.getSource()));
    }                               
}
