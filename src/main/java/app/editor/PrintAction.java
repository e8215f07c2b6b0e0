/*
 * Swing action that prints the owning GraphView, either on a new thread or after the user confirms
 * the print dialog, as chosen by isPrintInBackground.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.AbstractAction;

final class PrintAction extends AbstractAction {
    private final GraphView owner;
    public PrintAction(GraphView owner) {
	super("Print ...");
	this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
	if (owner.isPrintInBackground()) {
	    printInBackground();
	} else {
	    printWithDialog();
	}
    }

    private void printInBackground() {
	// The printable and page format are set on the calling thread before the worker starts, so the
	// worker only has to run print.
	GraphView.getPrinterJob(owner).setPrintable(GraphView.getPrintable(owner),GraphView.getPageFormat(owner));
	final PrintProgress printing = GraphView.getPrintProgress(owner);
	Thread job = new Thread(new Runnable() {
		public void run() {
		    try {
			GraphView.getPrinterJob(owner).print();
		    } catch(PrinterException ex) {
			ex.printStackTrace();
		    }
		    // finish and repaint run even when print threw, because the catch only logs the
		    // exception.
		    printing.finish();
		    owner.repaint();
		}
	    });
	job.start();
    }

    private void printWithDialog() {
	GraphView.getPrinterJob(owner)
	    .setPrintable(GraphView.getPrintable(owner),GraphView.getPageFormat(owner));
	if (GraphView.getPrinterJob(owner).printDialog()) {
	    try {
		GraphView.getPrinterJob(owner).print();
	    } catch(PrinterException ex) {
		ex.printStackTrace();
	    }
	    // As in the background job, finish and repaint run even when print threw; nothing runs
	    // when the dialog is cancelled.
	    GraphView.getPrintProgress(owner).finish();
	    owner.repaint();
	}
    }

}
