import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ThreadOneTest {
  @Test
  public void writesLinesUntilKilled() throws InterruptedException {
    JTextArea textArea = new JTextArea();
    AtomicBoolean offEventThread = new AtomicBoolean();
    textArea.addCaretListener(e -> offEventThread.compareAndSet(false, !SwingUtilities.isEventDispatchThread()));
    ThreadOne thread1 = new ThreadOne(textArea);
    for (int i = 0; i < 100 && textArea.getLineCount() < 3; i++) Thread.sleep(100);
    assertTrue(textArea.getText().startsWith("Thread 1\nThread 1\n"));
    thread1.kill();
    int lines = textArea.getLineCount();
    thread1.join(10000);
    assertFalse(thread1.isAlive());
    // at most the one line under way at the kill
    assertTrue(textArea.getLineCount() <= lines + 1);
    // the text area is only changed on the event thread
    assertFalse(offEventThread.get());
  }
}
