/*
 * Turns player callbacks into named StatisticsEvent objects and stores values in event.extras
 * under integer keys. Each event is then handed to the sink. While sink is null, every event is
 * still built but then dropped.
 */
package unnamed;

public class PlayerStatisticsReporter implements PlayerStatistics {

    /**
     * Nothing in this class assigns sink, so reports are discarded until other code sets it.
     */
    public StatisticsSink sink;

    @Override
    public void reportError(int extra, Object extraObject) {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_error");
        // The extra object is stored as text under key 2 and the int code under key 4;
        // String.valueOf turns a null object into the text "null".
        event.extras.put(2, String.valueOf(extraObject));
        event.extras.put(4, extra);
        if (sink != null) {
            sink.dispatch(event);
        }
    }

    @Override
    public void reportInfo(int what, Object extraObject) {
        StatisticsEvent event = null;
        // Only codes 701, 702, 904, 956 and 10009 create an event. For example, 956 falls through
        // to the same first-frame event as 904, while a code such as 703 leaves event null, so
        // nothing is sent.
        switch (what) {
            case 701:
                event = StatisticsEvents.create("statistics_player_buffer_start");
                break;

            case 702:
                event = StatisticsEvents.create("statistics_player_buffer_end");
                break;

            case 904:
            case 956:
                event = StatisticsEvents.create("statistics_player_first_frame_display");
                event.extras.put(2, String.valueOf(extraObject));
                break;

            case 10009:
                event = StatisticsEvents.create("statistics_player_carlton");
                event.extras.put(2, String.valueOf(extraObject));
                break;
            default:
        }
        if (event != null && sink != null) {
            sink.dispatch(event);
        }
    }

    public void reportBackOrForeground(boolean isBackground) {
        StatisticsEvent event = StatisticsEvents.create("statistics_back_or_foreground");
        // The background flag is stored under key 8.
        event.extras.put(8, isBackground);
        if (sink != null) {
            sink.dispatch(event);
        }
    }

    @Override
    public void reportStop(int finishReason) {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_stop");
        // Stop and complete both store the finish reason under key 1.
        event.extras.put(1, finishReason);
        if (sink != null) {
            sink.dispatch(event);
        }
    }

    @Override
    public void reportComplete(int finishReason) {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_complete");
        event.extras.put(1, finishReason);
        if (sink != null) {
            sink.dispatch(event);
        }
    }

    @Override
    public void send(StatisticsEvent event) {
        if (sink != null) {
            sink.dispatch(event);
        }
    }

    @Override
    public void reportPause() {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_pause");
        // Pause, resume and start go through send, which applies the same null-sink check.
        send(event);
    }

    @Override
    public void reportResume() {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_resume");
        send(event);
    }

    @Override
    public void reportStart() {
        StatisticsEvent event = StatisticsEvents.create("statistics_player_start");
        send(event);
    }
}
