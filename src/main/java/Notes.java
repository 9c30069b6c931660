import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

/**
 * Both fields are static and shared by every Notes instance, so constructing another Notes
 * replaces the clip table used by all of them.
 */
public class Notes {
    private static AudioClip currentAC;
    private static AudioClip[] ac;
	/**
	 * Thirteen chromatic notes: index 0 is 4C and index 12 is 5C, and the play/loop index n
	 * follows this order. Relative names resolve against this class's package.
	 */
	String[] sounds = { "resources/audio/4C.au",
			"resources/audio/4Cs.au", "resources/audio/4D.au",
			"resources/audio/4Ds.au", "resources/audio/4E.au",
			"resources/audio/4F.au", "resources/audio/4Fs.au",
			"resources/audio/4G.au", "resources/audio/4Gs.au",
			"resources/audio/4A.au", "resources/audio/4As.au",
			"resources/audio/4B.au", "resources/audio/5C.au", };

	public Notes(){
        // A slot stays null when its file is missing or cannot be loaded.
        ac = new AudioClip[sounds.length];
        /*
         * readEffectSoundでNoSuchMethodErrorが発生した場合は読み込みを中断する。
         */
        try {
            // A NoSuchMethodError on one file ends the loop, so that slot and all later slots stay
            // null.
            for (int i = 0; i < sounds.length; i++) {
                    ac[i] = readEffectSound(sounds[i]);
            }

        } catch (NoSuchMethodError nsme) {
            /* can't do anything... */
        }
    }
	/*
	 * JAVA 1.2 未満の JVM では null を返す。
	 * リソースが見つからない場合も null を返す。
	 */
    public AudioClip readEffectSound(String auFile) {
        // Returns null when the Java version string sorts below "1.2", when the resource is
        // missing, or when newAudioClip is unavailable.
        AudioClip theSound = null;
        String vers = System.getProperty("java.version");
        // This is a plain string comparison, not a numeric version comparison.
        if (vers.compareTo("1.2") < 0) {
            return null;
        }
        URL url = this.getClass().getResource(auFile);
        if (null != url) {
            try {
                theSound = Applet.newAudioClip(url);
            } catch (NoSuchMethodError nsme) {
                theSound = null;
            }
        } else {
            theSound = null;
        }
		return theSound;
    }
    /**
     * This stops only the clip last tracked by play or loop. With no tracked clip it does nothing.
     */
    public void stop(){
        if(currentAC!=null){
            currentAC.stop();
        }
    }
    /**
     * Only n from 0 to 12 does anything; any other value is ignored. If ac[n] is null, the
     * previously tracked clip loops instead. If nothing has been tracked yet, this throws
     * NullPointerException.
     */
    public void loop(int n){
    	switch (n) {
			  case 0:
			    if(ac[0]!=null){
		            // Track it
		            currentAC = ac[0];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 1:
			    if(ac[1]!=null){
		            // Track it
		            currentAC = ac[1];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 2:
			    if(ac[2]!=null){
		            // Track it
		            currentAC = ac[2];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 3:
			    if(ac[3]!=null){
		            // Track it
		            currentAC = ac[3];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 4:
			    if(ac[4]!=null){
		            // Track it
		            currentAC = ac[4];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 5:
			    if(ac[5]!=null){
		            // Track it
		            currentAC = ac[5];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 6:
			    if(ac[6]!=null){
		            // Track it
		            currentAC = ac[6];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 7:
			    if(ac[7]!=null){
		            // Track it
		            currentAC = ac[7];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 8:
			    if(ac[8]!=null){
		            // Track it
		            currentAC = ac[8];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 9:
			    if(ac[9]!=null){
		            // Track it
		            currentAC = ac[9];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 10:
			    if(ac[10]!=null){
		            // Track it
		            currentAC = ac[10];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 11:
			    if(ac[11]!=null){
		            // Track it
		            currentAC = ac[11];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			  case 12:
			    if(ac[12]!=null){
		            // Track it
		            currentAC = ac[12];
		        }
		        // Loop it
		        currentAC.loop();
			    break; // 終了します 
			}
    }
    /**
     * Same index rules as loop. A null ac[n] replays the previously tracked clip, and throws
     * NullPointerException if nothing has been tracked yet.
     */
    public void play(int n){
    	switch (n) {
    	case 0:
            if(ac[0]!=null){
                // Track it
                currentAC = ac[0];
            }
            // Play it
            currentAC.play();
	    break; // 終了します 
	  case 1:
          if(ac[1]!=null){
              // Track it
              currentAC = ac[1];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 2:
          if(ac[2]!=null){
              // Track it
              currentAC = ac[2];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 3:
          if(ac[3]!=null){
              // Track it
              currentAC = ac[3];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 4:
          if(ac[4]!=null){
              // Track it
              currentAC = ac[4];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 5:
          if(ac[5]!=null){
              // Track it
              currentAC = ac[5];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 6:
          if(ac[6]!=null){
              // Track it
              currentAC = ac[6];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 7:
          if(ac[7]!=null){
              // Track it
              currentAC = ac[7];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 8:
          if(ac[8]!=null){
              // Track it
              currentAC = ac[8];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 9:
          if(ac[9]!=null){
              // Track it
              currentAC = ac[9];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 10:
          if(ac[10]!=null){
              // Track it
              currentAC = ac[10];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 11:
          if(ac[11]!=null){
              // Track it
              currentAC = ac[11];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	  case 12:
          if(ac[12]!=null){
              // Track it
              currentAC = ac[12];
          }
          // Play it
          currentAC.play();
	    break; // 終了します 
	}
    }

}
