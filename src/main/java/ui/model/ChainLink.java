package ui.model;

/**
 * What a start conflict is chained to; the printer reports none.
 */
public class ChainLink {
}
