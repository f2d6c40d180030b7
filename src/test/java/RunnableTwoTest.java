/*
 * Runs a RunnableTwo that writes "Thread 2" lines into a text area, checking that output stops
 * after pause, resumes after restart and stops again after kill, while a caret listener flags any
 * change made off the event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RunnableTwoTest {
  private final JTextArea textArea = new JTextArea();

  private void waitForMoreThan(int lines) throws InterruptedException {
    // Polls up to 100 times at 100 ms, about ten seconds, before failing.
    for (int i = 0; i < 100 && textArea.getLineCount() <= lines; i++) Thread.sleep(100);
    assertTrue(textArea.getLineCount() > lines);
  }

  // A line under way at the command may still land within the settle.
  private void assertStillAfterSettle() throws InterruptedException {
    Thread.sleep(1500);
    int lines = textArea.getLineCount();
    // No new line during two further seconds counts as stopped.
    Thread.sleep(2000);
    assertEquals(lines, textArea.getLineCount());
  }

  @Test
  public void pausesRestartsAndStopsWhenKilled() throws InterruptedException {
    AtomicBoolean offEventThread = new AtomicBoolean();
    textArea.addCaretListener(e -> offEventThread.compareAndSet(false, !SwingUtilities.isEventDispatchThread()));
    RunnableTwo runner2 = new RunnableTwo(textArea);
    // Two lines ending in newlines give a line count of 3.
    waitForMoreThan(2);
    assertTrue(textArea.getText().startsWith("Thread 2\nThread 2\n"));
    runner2.pause();
    assertStillAfterSettle();
    runner2.restart();
    // Passing the current count waits for at least one new line after restart.
    waitForMoreThan(textArea.getLineCount());
    runner2.kill();
    assertStillAfterSettle();
    // the text area is only changed on the event thread
    assertFalse(offEventThread.get());
  }
}
