/*
 * Builds an AWT window with a top panel of Play and Select buttons around a choice list, a File
 * menu with Exit, and a CanvasKeyboard that fills most of the screen width. main reads an optional
 * font size from the command line, then creates and shows the frame on the AWT event thread. The
 * constructor calls initComponents first, then adds the keyboard and starts it on its own thread,
 * then retitles the frame and applies the font size. Labels and the title come from the
 * "resources/organ" resource bundle.
 */
import gnu.getopt.Getopt;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

public class organ extends Frame {
    CanvasKeyboard kbd;
    Thread thread;
	/**
     * Creates new form Organ
	 * @param fontsize フォントのピクセルサイズ
     */
    public organ(int fontsize) {
        /*
         * フレーム初期化。
         */
        initComponents();
        /*
         * スクリーンのサイズ取得
         */
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        /*
         * 最大ウィンドウ幅のセット
         */
        int w = screenSize.width - 16;
        // The keyboard is twice as wide as it is tall. For example, a 1920-pixel-wide screen gives
        // w = 1904 and h = 952.
        int h = w / 2;
        System.out.println(w + "," + h);
        /*
         * キーボードの生成
         */
        kbd = new CanvasKeyboard(w, h);
        /*
         *フレームへ配置
         */
        this.add(kbd);
        // The keyboard is passed to a Thread, so CanvasKeyboard must be Runnable. It starts
        // running before the frame is packed or shown.
        thread = new Thread(kbd);
        thread.start();
        /*
         * フレームタイトルの設定
         */
        this.setTitle(ResourceBundle.getBundle("resources/organ").getString("TITLE"));
        /*
         * フォントの設定
         */
        resizeFont(fontsize);
        // Packing again after resizeFont lets the frame size take the new menu fonts into account.
        pack();
    }
    /**
     * フォントの設定
	 * @param fontsize フォントのピクセルサイズ
     */
    public void resizeFont(int fontsize){
        // menuBar, menuFile and menuItemExit are created in initComponents, so this method fails
        // with a NullPointerException if it runs before that call.
        menuBar.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, fontsize));
        menuFile.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, fontsize));
        menuItemExit.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, fontsize));
    }
    
	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
            panelFileSelect = new Panel();
            buttonPlay = new Button();
            buttonSelect = new Button();
            choiceFile = new Choice();
            menuBar = new MenuBar();
            menuFile = new Menu();
            menuItemExit = new MenuItem();

            setIconImage(getIconImage());
            // This title is replaced by the bundle's TITLE string once the constructor returns
            // from initComponents.
            setTitle("Organ Ver1.0.0");
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent evt) {
                    // Closing the window ends the whole JVM with status 0, the same as the Exit
                    // menu item.
                    exitForm(evt);
                }
            });

            panelFileSelect.setLayout(new java.awt.BorderLayout());

            buttonPlay.setLabel(ResourceBundle.getBundle("resources/organ").getString("BUTTON_Play"));
            buttonPlay.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    buttonPlayActionPerformed(evt);
                }
            });
            panelFileSelect.add(buttonPlay, java.awt.BorderLayout.WEST);

            buttonSelect.setLabel(ResourceBundle.getBundle("resources/organ").getString("File_Select"));
            panelFileSelect.add(buttonSelect, java.awt.BorderLayout.EAST);

            panelFileSelect.add(choiceFile, java.awt.BorderLayout.CENTER);

            add(panelFileSelect, java.awt.BorderLayout.NORTH);

            menuFile.setLabel(ResourceBundle.getBundle("resources/organ").getString("MENU_File"));
            menuItemExit.setLabel(ResourceBundle.getBundle("resources/organ").getString("MENUITEM_Exit"));
            menuItemExit.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    menuItemExitActionPerformed(evt);
                }
            });

            menuFile.add(menuItemExit);

            menuBar.add(menuFile);

            setMenuBar(menuBar);

            pack();

	}
	
	private void buttonPlayActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void menuItemExitActionPerformed(java.awt.event.ActionEvent evt) {
	System.exit(0);
	}
	
	/** Exit the Application */
	private void exitForm(java.awt.event.WindowEvent evt) {
	System.exit(0);
	}
    
    /**
     * Prints the help text and exits at once, so any options after the help flag are never read.
     */
    static void usage() {
        System.out.println("Usage: java -jar orgen.jar [-?] [-h] [-H] [-f fontsize]\n" +
                           "       -H,-h,-? ヘルプの表示\n"+
                           "       -f fontsize フォントサイズの指定\n" +
                           ">java -jar orgen.jar -f 32\n");
        System.exit(0);
    }
	
    // Variables declaration
    private Button buttonPlay;
    private Button buttonSelect;
    private Choice choiceFile;
    private MenuBar menuBar;
    private Menu menuFile;
    private MenuItem menuItemExit;
    private Panel panelFileSelect;
    // End of variables declaration

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
        final int w, f;
        int fontsize = 24;

        // コマンドライン解析
        Getopt g = new Getopt("Timer", args, "f:?hH;");
        int c;
        while ((c = g.getopt()) != -1)
        {
            switch(c) {
                case 'f':
                    // フォントサイズ指定
                    fontsize = Integer.valueOf(g.getOptarg());
                    break;

                // Getopt also returns '?' for an unknown option or a -f with no argument, so those
                // cases print usage and exit too.
                case '?':
                case 'H':
                case 'h':
                    usage();
                    break;

                default:
                    break;
            }
        }
 
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        w = screenSize.width;
        // The value is copied into a final local so the anonymous Runnable below can capture it.
        f = fontsize;
		// The frame is built and shown on the AWT event dispatch thread, not on the main thread.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new organ(f).setVisible(true);
			}
		});
	}
}
