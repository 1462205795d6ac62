package app.rank.event;

/**
 * Asks the rank panel to show.
 */
public class RankPanelEvent {
}
