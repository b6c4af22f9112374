/*
 * Checks how the Model follows its printer link: after the printer drops the connection, the port
 * and model states pass through a fixed order back to READY, and pause and resume reach the
 * printer as pause state changes. Each step is awaited by its text in fixture.events, which the
 * fixture and the listener added here both fill.
 */
package ui.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.ClassRule;
import org.junit.Test;

/** The model started against the printer stand-in: the start-up states, the link and pause. */
public class ModelConnectionTest {
    @ClassRule
    public static StandInFixture fixture = new StandInFixture(true);

    @Test
    public void aDroppedLinkGoesBackToConnectingAndOnToReady() throws Exception {
        // After drop the port goes down, the model reconnects and initializes again, and started
        // must not appear in the events, so a reconnect does not count as a second start.
        fixture.printer.command("drop");
        fixture.await("port DOWN");
        fixture.await("CONNECTING");
        fixture.await("port READY");
        fixture.await("INITIALIZE");
        fixture.await("READY");
        assertFalse("started twice", fixture.events.contains("started"));
    }

    @Test
    public void pauseAndResumeAreToldToThePrinter() throws Exception {
        // A dynamic proxy implements IOTStateListener so only pauseStateChanged needs handling;
        // every other callback is ignored by returning null.
        Model.getInstance().getIOT().addIOTStateListener((IOTStateListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IOTStateListener.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("pauseStateChanged")) {
                            fixture.events.add("printer " + args[0]);
                        }
                        return null;
                    }
                }));
        // The model's own paused flag is set by pause, and the printer's PAUSED report follows on
        // its own; resume reverses both.
        Model.getInstance().pause();
        fixture.await("paused");
        assertTrue(Model.getInstance().isPaused());
        fixture.await("printer PAUSED");
        Model.getInstance().resume();
        fixture.await("resumed");
        assertFalse(Model.getInstance().isPaused());
        fixture.await("printer RUNNING");
    }
}
