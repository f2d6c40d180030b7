/*
 * Background thread that appends a line roughly once a second until kill clears the volatile alive
 * flag, checked after each sleep.
 */
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ThreadOne extends Thread {
  private JTextArea textArea;
  private volatile boolean alive;
  public ThreadOne(JTextArea textArea) {
    	this.textArea = textArea;
   	alive=true;
  	// alive is set before start so run sees it true.
  	start();
  }
  public void kill() {
    alive=false;
  }
  public void run() {
    while (alive) {
      SwingUtilities.invokeLater(() -> {
      textArea.append("Thread 1\n");
      textArea.setCaretPosition(textArea.getText().length());
      });
       try {sleep(1000);}
         catch (InterruptedException e) {};
    }
  }
}
