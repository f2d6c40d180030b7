/*
 * Worker that appends a line about once per second while active. pause and restart toggle active,
 * and kill clears both flags so run returns. The flags are volatile so changes made by the
 * scheduling thread reach the worker.
 */
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class RunnableTwo implements Runnable {
  private JTextArea textArea;
  private volatile boolean active;
  private volatile boolean alive;
  private Thread thread = new Thread(this);
  public RunnableTwo(JTextArea textArea) {
 	 this.textArea = textArea;
   	 active=true;
   	 alive=true;
   	 // Starting only after both flags are set matters: otherwise run could read alive as false and
   	 // exit at once.
   	 thread.start();
  }
  public void kill() {
    active=false;
    alive=false;
  }
  public void pause() {
    active=false;
  }
  public  void restart() {
    active=true;
  }
  public void run() {
    // while paused the outer loop spins until restarted or killed
    while (alive) {
      // After pause, this loop exits at its next check, up to one second later.
      while (active) {
        SwingUtilities.invokeLater(() -> {
        textArea.append("Thread 2\n");
		textArea.setCaretPosition(textArea.getText().length());
        });
	   try {Thread.sleep(1000);}
         catch (InterruptedException e) {};
      }
    }
  }
}
