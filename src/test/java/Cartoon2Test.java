/*
 * Launches the Cartoon2 MIDlet headless in MicroEmulator before each test, keeps its canvas and
 * waits until the display shows it. The tests call the canvas key and pointer handlers directly
 * and check curPage after each one, or send the MIDlet's commands to open help, return and exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Cartoon2 in MicroEmulator with no window, as its host does, and drives its jobs.
 */
public class Cartoon2Test {

    Cartoon2        midlet;
    CartoonCanvas2  canvas;

    @Before
    public void start() throws Exception {
        // Set before Headless.main so that AWT starts without needing a screen.
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[]{"--appclassloader", "system", "Cartoon2"});
        midlet = (Cartoon2) MIDletBridge.getCurrentMIDlet();
        canvas = midlet.canvas;
        waitFor(canvas);
    }

    void waitFor(Displayable displayable) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, for about five seconds, and then assertSame fails
        // if the displayable never became current.
        for(int i=0;i<100 && midlet.display.getCurrent()!=displayable;i++){
            Thread.sleep(50);
        }
        assertSame(displayable, midlet.display.getCurrent());
    }

    void press(int keyCode, int page){
        canvas.keyPressed(keyCode);
        assertEquals(page, canvas.curPage);
    }

    void tap(int y, int page){
        canvas.pointerPressed(10, y);
        assertEquals(page, canvas.curPage);
    }

    @Test
    public void startShowsTitlePage(){
        assertEquals(0, canvas.curPage);
        assertNotNull(canvas.imageCopyright);
        assertNotNull(canvas.image[3]);
    }

    @Test
    public void smartKeyPages(){
        press(Canvas.KEY_NUM5, 1);
        press(CartoonCanvas2.DOWN, 2);
        press(CartoonCanvas2.UP, 1);
        // RIGHT from page 1 goes straight to page 4, the last page, as the end checks below
        // confirm.
        press(CartoonCanvas2.RIGHT, 4);
        press(CartoonCanvas2.LEFT, 1);
    }

    @Test
    public void tapPagesForward(){
        for(int page=1;page<=4;page++){
            tap(10, page);
        }
    }

    @Test
    public void pagesStayAtTheirEnds(){
        // A tap below the canvas height leaves the title page at 0.
        tap(canvas.getHeight() + 1, 0);
        press(CartoonCanvas2.UP, 1);
        press(CartoonCanvas2.UP, 1);
        press(CartoonCanvas2.RIGHT, 4);
        press(CartoonCanvas2.DOWN, 4);
        press(CartoonCanvas2.RIGHT, 4);
        tap(10, 4);
    }

    @Test
    public void helpShowsFormAndExitReturns() throws Exception {
        midlet.commandAction(midlet.commandHelp, canvas);
        waitFor(midlet.formHelp);
        midlet.commandAction(midlet.commandExit, midlet.formHelp);
        waitFor(canvas);
    }

    @Test
    public void exitEndsMidlet() throws Exception {
        midlet.commandAction(midlet.commandExit, canvas);
        // Uses the same polling bound as waitFor, and counts the MIDlet as ended once MIDletBridge
        // no longer reports it as current.
        for(int i=0;i<100 && MIDletBridge.getCurrentMIDlet()==midlet;i++){
            Thread.sleep(50);
        }
        assertTrue(MIDletBridge.getCurrentMIDlet()!=midlet);
    }
}
