/*
 * Callback given each tick's count since the timer's last reset.
 */
package ui.view.product.core.timer;

public interface TimerProcess{
	public void process(int time);
}
