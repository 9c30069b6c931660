import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the program's Notes, which also records each call for the tests to read.
 */
class RecordingNotes extends Notes {
    final List<String> calls = new ArrayList<>();

    @Override
    public void play(int n) {
        calls.add("play " + n);
        super.play(n);
    }

    @Override
    public void loop(int n) {
        calls.add("loop " + n);
        super.loop(n);
    }

    @Override
    public void stop() {
        calls.add("stop");
        super.stop();
    }
}
