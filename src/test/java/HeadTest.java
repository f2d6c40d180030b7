/*
 * Checks that a Head window, given a title, writes the thread schedule's messages into the text
 * area inside its first content component, in order and interleaved with the worker lines, and
 * that repaint requests for that text area while it is showing come only from the event dispatch
 * thread. A replacement RepaintManager records any off-thread request, and the default manager is
 * restored at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HeadTest {
  @Test
  public void runsTheWholeScheduleInOrder() throws InterruptedException {
    AtomicBoolean offEventThread = new AtomicBoolean();
    RepaintManager.setCurrentManager(new RepaintManager() {
      @Override
      public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
        // The flag only moves from false to true, so after one off-thread call, later event-thread
        // calls cannot clear it.
        if (c instanceof JTextArea && c.isShowing()) offEventThread.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
        super.addDirtyRegion(c, x, y, w, h);
      }
    });
    Head head = new Head("ThreadTester");
    // The cast assumes the content pane's first child is a scroll pane whose view is the text
    // area.
    JScrollPane sp = (JScrollPane) head.getContentPane().getComponent(0);
    JTextArea textArea = (JTextArea) sp.getViewport().getView();
    // a "Thread 2" line under way at the kill may still land
    Thread.sleep(1500);
    String text = textArea.getText();
    assertEquals("ThreadTester", head.getTitle());
    String[] events = {"Creating and starting thread 1", "Creating and starting thread 2",
        "Pausing thread 2", "Restarting thread 2", "Killing thread 1", "Killing thread 2"};
    int[] at = new int[events.length];
    for (int i = 0; i < events.length; i++) {
      at[i] = text.indexOf(events[i]);
      // Each message must be present and lie after the previous one, so the positions are strictly
      // increasing.
      assertTrue(events[i], at[i] >= 0 && (i == 0 || at[i] > at[i - 1]));
    }
    int thread1 = text.indexOf("Thread 1\n");
    assertTrue(thread1 > at[0] && thread1 < at[4]);
    // Searching from the thread 2 start finds a line written before the pause.
    int thread2 = text.indexOf("Thread 2\n", at[1]);
    assertTrue(thread2 > at[1] && thread2 < at[2]);
    thread2 = text.indexOf("Thread 2\n", at[3]);
    assertTrue(thread2 > at[3] && thread2 < at[5]);
    // Nothing may follow the final kill message except one late thread 2 line.
    assertTrue(text.endsWith("Killing thread 2\n\n") || text.endsWith("Killing thread 2\n\nThread 2\n"));
    assertEquals(text.length(), textArea.getCaretPosition());
    // the text area is only changed on the event thread
    assertFalse(offEventThread.get());
    head.dispose();
    // Null makes Swing fall back to its default manager for later tests.
    RepaintManager.setCurrentManager(null);
  }
}
