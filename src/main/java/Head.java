/*
 * Opens a window holding a scrolling text area, then runs a fixed schedule on the calling thread
 * that creates, pauses, restarts and stops two background workers that print into that area. The
 * constructor calls runSchedule itself, so it returns only after the last step. Workers share the
 * text area, and every write to it goes through the Swing event thread.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Head extends JFrame {
  private JTextArea textArea = new JTextArea();
  public static void main(String[] args) {
    new Head("ThreadTester");
  }
  public Head(String title) {
    super(title);
    JScrollPane sp = new JScrollPane(textArea);
    sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    this.getContentPane().add(sp,BorderLayout.CENTER);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setSize(500,400);
    this.show();
  runSchedule();
  }
  /**
   * Each pass sleeps one second, acts on the current step, then increments it, so step n fires
   * about n+1 seconds after start; steps without a case do nothing.
   */
  public void runSchedule() {

    int step = 0;
    boolean running = true;
    ThreadOne thread1 = null;
    RunnableTwo runner2 = null;
    // one step per second; the threads are driven at fixed steps
    while (running) {

      try {Thread.sleep(1000);}
      catch (InterruptedException e) {};

      switch (step) {
        case 0:
        	// Moving the caret to the end keeps the newest line scrolled into view.
        	SwingUtilities.invokeLater(() -> {
        	textArea.append("\nCreating and starting thread 1\n\n");
          		textArea.setCaretPosition(textArea.getText().length());
        	});
          		thread1 = new ThreadOne(textArea);
          		break;
        case 5:
            SwingUtilities.invokeLater(() -> {
            textArea.append("\nCreating and starting thread 2\n\n");
	            	textArea.setCaretPosition(textArea.getText().length());
            });
		        runner2 = new RunnableTwo(textArea);
		        break;
       case 10:
		      // runner2 is only assigned at step 5, so steps 10, 15 and 25 depend on that earlier
		      // step having run.
		      runner2.pause();
      			SwingUtilities.invokeLater(() -> {
      			textArea.append("\nPausing thread 2\n\n");
				textArea.setCaretPosition(textArea.getText().length());
      			});
				break;
	case 15:
			SwingUtilities.invokeLater(() -> {
			textArea.append("\nRestarting thread 2\n\n");
				textArea.setCaretPosition(textArea.getText().length());
			});
		      runner2.restart();
		      break;
      case 20:
			thread1.kill();
	    		SwingUtilities.invokeLater(() -> {
	    		textArea.append("\nKilling thread 1\n\n");
	    			textArea.setCaretPosition(textArea.getText().length());
	    		});
	    			break;
       case 25:
	    		runner2.kill();
				SwingUtilities.invokeLater(() -> {
				textArea.append("\nKilling thread 2\n\n");
				textArea.setCaretPosition(textArea.getText().length());
				});
				// Clearing the flag ends the loop after this pass, letting the constructor return.
				running = false;
       }
       step++;
     }
   }
}
