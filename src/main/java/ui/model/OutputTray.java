/*
 * Holds one output tray's state: package code calls setState, which stores a new state and passes
 * it to every registered listener; the copy-on-write list lets listeners be added while an event
 * is going out.
 */
package ui.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An output tray of a finisher; its state changes come from the printer.
 */
public class OutputTray {
    private final List<OutputTrayListener> listeners = new CopyOnWriteArrayList<OutputTrayListener>();
    private volatile OutputTrayState state = OutputTrayState.READY;

    OutputTray() {
    }

    public void addOutputTrayListener(OutputTrayListener l) {
        listeners.add(l);
    }

    void setState(OutputTrayState s) {
        // Repeats are dropped, so listeners hear only real changes; since the tray starts READY, a
        // first setState(READY) tells no one.
        if (s == state) {
            return;
        }
        state = s;
        for (OutputTrayListener l : listeners) {
            l.stateChanged(s);
        }
    }

    public static enum OutputTrayState {
        READY, FULL;
    }
}
