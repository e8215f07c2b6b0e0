package app.editor;

/**
 * Tells when a print job of a view has finished.
 */
public class PrintProgress
{
	private boolean finished;

	public synchronized void finish()
	{
		finished = true;
		notifyAll();
	}

	/** Waits up to the given milliseconds for finish(); true once it came. */
	public synchronized boolean waitFor(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!finished && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return finished;
	}
}
