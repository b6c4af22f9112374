package ui.model;

import java.io.Serializable;

/**
 * Why the printer refused to start a job; the id names the cause (e.g. "NoPaper", "Running").
 */
public interface StartConflict extends Serializable {
    /**
     * Implementations are Serializable, so every non-transient field they keep must be
     * serializable too.
     */
    String getId();
    ChainLink getChainLink();
}
