package analytics;

/** Listens to playback analytics events. */
public interface AnalyticsListener {
    /** When an event happened. */
    final class EventTime {
    }
}
