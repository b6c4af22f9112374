/*
 * Counts seconds on a background thread: each pass calls process, which increments the count and
 * hands it to the TimerProcess, then sleeps for one second. Start, stop, reset and process all
 * share the instance lock.
 */
package ui.view.product.core.timer;

import org.apache.log4j.Logger;

public class Timer {

	static private final Logger logger = Logger.getLogger(Timer.class);

	private TimerProcess timerProcess = null;

	private int time;

	private boolean isRunning = false;

	private TimerThread thread = null;

	public Timer(TimerProcess timerProcess) {
		this.timerProcess = timerProcess;
	}

	public synchronized void reset() {
		time = 0;
	}

	/**
	 * Joins outside the lock because process needs that lock to finish. Skips the join when called
	 * from the timer thread itself, since a thread cannot wait for itself.
	 */
	public void stop() {
		TimerThread stopped;
		synchronized (this) {
			if (thread == null) {
				return;
			}
			isRunning = false;
			stopped = thread;
			thread = null;
			stopped.interrupt();
		}
		try {

			if (stopped != Thread.currentThread()) {
				stopped.join();
			}
		} catch (InterruptedException e) {
			logger.debug(e);
		}
	}

	/**
	 * Always zeroes the count, so calling this on a running timer acts as a reset.
	 */
	public synchronized void start() {
		reset();
		if (thread != null) {
			return;
		}

		isRunning = true;
		thread = new TimerThread();
		thread.start();
	}

	public synchronized void restart() {
		if (thread != null) {
			return;
		}

		try {
			Thread.sleep(1000);

		} catch (InterruptedException e1) {
		}

		isRunning = true;
		thread = new TimerThread();
		thread.start();
	}

	private synchronized void process() {
		// A thread that has already been replaced or stopped leaves without counting.
		if (thread != Thread.currentThread()) {
			return;
		}
		time++;

		timerProcess.process(time);
	}

	private class TimerThread extends Thread {
		public void run() {

			while (isRunning && thread == this) {
				try {
					process();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					logger.debug(e);
				}
			}

		}
	}

}
