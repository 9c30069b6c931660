/*
 * Draws a one-octave piano keyboard of 13 keys on an AWT canvas and turns mouse presses and drags
 * into calls on a shared Notes object. The constructor lays out the key rectangles and registers
 * the mouse listeners. Each listener hit-tests the pointer against those rectangles, records the
 * sounding key in NotesFlag, and calls play or stop. run() must be started on its own thread once
 * the canvas is displayable: it creates the off-screen image that paint() needs, then requests a
 * repaint every 200 ms, which is how highlight changes reach the screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

@SuppressWarnings("serial")
public class CanvasKeyboard extends Canvas implements Runnable {
	private Image mOffScrImage = null;
	private Graphics mOffScrGraphics = null;
	int Width;
	int Height;
	/**
	 * Static, so all instances share one Notes; each new CanvasKeyboard replaces it for the others
	 * too.
	 */
	static Notes notes;
	int Unit;
	
	/**
	 * Index into key[] of the key whose note is playing and which paint() highlights, or -1 when
	 * none is.
	 */
	int NotesFlag = -1;
	
	static final int BLACK = 0;
	static final int WHITE = 1;
	/**
	 * Indexed by note number: each Key's kNum equals its slot, from 0 for the low C up to 12 for
	 * the high C.
	 */
	Key key[] = new Key[13];

	/**
	 * White keys cover only the lower half of the canvas and black keys only the upper half, so no
	 * two rectangles overlap and a point matches at most one key.
	 */
	class Key extends Rectangle{
		final int ON = 0;
		final int OFF = 1;
		
		int noteState = OFF;	//ON or OFF
		int kNum;			//Notes number into Notes Object
		int color;
		
		public Key(int x, int y, int width, int height,int num, int c)
		{
			super(x, y, width,height);
			kNum  = num;
			color = c;
		}
	
		public int getColor(){
			return color;
		}
	
		public int getNotes(){
			return kNum;
		}
	}
	
	boolean playFlag = false;

	public CanvasKeyboard(int w, int h) {
		super();
		
		notes = new Notes();
		
		Cursor c = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
		this.setCursor(c);
		
		Width  = w;
		Height = h;
		
		int h_half = Height/2;
		
		// Eight white keys of three units each fill 24 units; a width of 240 gives Unit 10, white
		// keys 30 px and black keys 20 px. Integer division leaves any remainder blank on the
		// right, and a width under 24 gives zero-size keys.
		Unit = Width/24;
		int wkey_width = Unit * 3;
		int bkey_width = (Unit*2);
		
		key[0]  = new Key(0,          h_half, wkey_width, h_half,  0, WHITE); //C
		// Each black key starts one unit before a white-key boundary and ends one unit after it:
		// C# spans Unit*2 to Unit*4 around the C/D boundary at Unit*3.
		key[1]  = new Key(Unit*2,     0,      bkey_width, h_half,  1, BLACK); // #
		key[2]  = new Key(Unit*3,     h_half, wkey_width, h_half,  2, WHITE); //D
		key[3]  = new Key(Unit*5,     0,      bkey_width, h_half,  3, BLACK); // #
		key[4]  = new Key(Unit*6,     h_half, wkey_width, h_half,  4, WHITE); //E
		key[5]  = new Key(Unit*9,     h_half, wkey_width, h_half,  5, WHITE); //F
		key[6]  = new Key(Unit*11,    0,      bkey_width, h_half,  6, BLACK);   // #
		key[7]  = new Key(Unit*12,    h_half, wkey_width, h_half,  7, WHITE); //G
		key[8]  = new Key(Unit*14,    0,      bkey_width, h_half,  8, BLACK);   // #
		key[9]  = new Key(Unit*15,    h_half, wkey_width, h_half,  9, WHITE); //A
		key[10] = new Key(Unit*17,    0,      bkey_width, h_half, 10, BLACK);   // #
		key[11] = new Key(Unit*18,    h_half, wkey_width, h_half, 11, WHITE); //B
		key[12] = new Key(Unit*21,    h_half, wkey_width, h_half, 12, WHITE); //C

		setSize(Width, Height);
		
        addMouseMotionListener(new MouseMotionAdapter() { // Anonymous inner-class listener
          public void mouseMoved(MouseEvent e) {
        	  	Point p = e.getPoint();
        		System.out.println("mouseMoved " + p.toString() );
        		for(int i=0; i<key.length; i++){
        			System.out.print(" " + i );
        			// With no button held, moving onto any key other than NotesFlag stops the
        			// sound; after a release NotesFlag is already -1, so this stop runs on every
        			// move over a key.
        			if (true == key[i].contains(p)) {
        				playFlag  =true;
      				if(NotesFlag != i){
      					NotesFlag = -1;		//OFF
      					notes.stop();
      					break;
      				}
        			}
        		}
        		System.out.print("\n");
          }
          public void mouseDragged(MouseEvent e) {
    	  	Point p = e.getPoint();
    		System.out.println("mouseDragged " + p.toString() );
    		for(int i=0; i<key.length; i++){
    			System.out.print(" " + i );
    			if (true == key[i].contains(p)) {
    				playFlag  =true;
    				// Staying on the same key keeps the note going, and a new key stops the old
    				// note before starting its own. Dragging where no key lies, such as the upper
    				// half of a white key beside a black key, leaves the last note playing.
    				if(NotesFlag==i)break;
    				notes.stop();    				
    				NotesFlag = i;
    				notes.play(key[i].getNotes());
    				repaint();
    				
    				System.out.print(" " + p.toString());
    			}
    		}
    		System.out.print("\n");
          }
        });
        addMouseListener (new MouseAdapter() {		// Anonymous inner-class listener
        	public void mouseEntered(MouseEvent e){
        	}
        	public void mouseExited(MouseEvent e){
        	  	Point p = e.getPoint();
        		System.out.println("mouseExited " + p.toString() );
        			// Leaving the canvas ends the note and clears the highlight, as a release
        			// does.
        			playFlag  =false;        						
    					NotesFlag = -1;
    					notes.stop();
        		System.out.print("\n");
        	}
        	public void mousePressed(MouseEvent e) {
        	  	Point p = e.getPoint();
        		System.out.println("mousePressed " + p.toString() );
        		for(int i=0; i<key.length; i++){
        			System.out.print(" " + i );
        			if (true == key[i].contains(p)) {
        				playFlag  =true;
        				// Unlike a drag, a press plays without stopping first and does not
        				// repaint; the highlight appears on the next periodic repaint from run().
        				if(NotesFlag==i) 
        					break;
        				NotesFlag = i;
        				notes.play(key[i].getNotes());
        				
        				System.out.print(" " + p.toString());
        			}
        		}
        		System.out.print("\n");
        	}
        	public void mouseReleased(MouseEvent e) {
	      	  	Point p = e.getPoint();
	      		System.out.println("mouseReleased " + p.toString() );
	      			playFlag = false;
      				NotesFlag = -1;
      				notes.stop();
        	}
        });
	}

	public void paint(Graphics g) {
		// Nothing is drawn until run() has created the off-screen buffer.
		if(mOffScrGraphics==null ){
			return;
		}

	    // These lists must match the WHITE and BLACK keys built in the constructor.
	    int[] whiteIDs = {0,2,4,5,7,9,11,12};
	    int[] blackIDs = {1,3,6,8,10};

		// white keys span the full height; black keys are drawn over them
		for(int i=0;i<whiteIDs.length;i++) {
			int n = whiteIDs[i];
			int x = key[n].x;
			// White keys are drawn over the full height, not just their lower-half rectangle, so
			// they show beneath the black keys drawn next.
			int y = 0;
			int w = key[n].width;
			int h = Height;
			if(NotesFlag==n)
				mOffScrGraphics.setColor(new Color(204, 204, 255));
			else
				mOffScrGraphics.setColor(new Color(255, 255, 255));
			mOffScrGraphics.fillRect(x,y,w,h);
			mOffScrGraphics.setColor(new Color(0, 0, 0));
			mOffScrGraphics.drawRect(x,y,w,h);
		}
		
		for(int i=0;i<blackIDs.length;i++) {
			int n = blackIDs[i];
			int x = key[n].x;
			int y = key[n].y;		    			
			int w = key[n].width;
			int h = key[n].height;		    			
			if(NotesFlag==n)
				mOffScrGraphics.setColor(new Color(105, 105, 105));
			else
				mOffScrGraphics.setColor(new Color(0, 0, 0));
			mOffScrGraphics.fillRect(x,y,w,h);
		}
		
		// Drawing into the image first and copying it in one step keeps partly drawn keys off the
		// screen.
		g.drawImage(mOffScrImage, 0, 0, this);
	}

	public void run() {
		
		// createImage returns null while the canvas is not displayable; getGraphics then throws,
		// the handler prints the exception, and paint() keeps returning early.
		mOffScrImage = createImage(getSize().width, getSize().height);
		try {
			mOffScrGraphics = mOffScrImage.getGraphics();
		} catch (NullPointerException e) {
			System.out.println("OffImageCanvas.run()" + e.toString());
		}
		// Never returns, so run() needs its own thread; an interruption during the sleep is
		// swallowed and the loop goes on.
		while(true){
			repaint();	
			try {
				Thread.sleep(200);
			} catch (Exception e) {
			};
		}
	}
}
