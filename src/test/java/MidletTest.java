/*
 * Launches the MIDlet in a headless emulator before each test and checks its first form, that its
 * send command raises an emulator message naming a file URL, and that exit replaces the current
 * MIDlet. waitFor polls because these effects may arrive asynchronously.
 */
import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class MidletTest {

    Midlet midlet;

    /**
     * Polls up to 100 times at 50 ms (about five seconds) and returns silently on timeout, leaving
     * the caller's assertion to report failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "Midlet"});
        midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        // Waits until the MIDlet has set a screen, since startup may finish after main returns.
        waitFor(() -> Display.getDisplay(midlet).getCurrent() != null);
    }

    @Test
    public void startShowsForm() {
        assertSame(midlet.form, Display.getDisplay(midlet).getCurrent());
        assertEquals("打开文件", midlet.form.getTitle());
        assertTrue(((StringItem) midlet.form.get(0)).getText().contains("1.jpg"));
    }

    @Test
    public void openAsksPhoneForPicture() throws Exception {
        // Vector synchronizes adds, as the listener may run on another thread.
        List<String> messages = new Vector<String>();
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        midlet.commandAction(midlet.send, midlet.form);
        waitFor(() -> !messages.isEmpty());
        assertTrue(messages.toString(), messages.toString().contains("file:///e:/1.jpg"));
    }

    @Test
    public void exitEndsMidlet() {
        midlet.commandAction(midlet.exit, midlet.form);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
