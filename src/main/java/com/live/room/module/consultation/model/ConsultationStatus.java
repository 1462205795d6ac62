package com.live.room.module.consultation.model;

import com.live.chat.ConnectionState;

/**
 * The state of the room's chat connection, as the assistant component reports it: the connection, whether it
 * succeeded, and whether a loading mark shows.
 */
public class ConsultationStatus {

    private final ConnectionState state;
    private final boolean result;
    private final boolean loadingVisible;

    public ConsultationStatus(ConnectionState state, boolean result, boolean loadingVisible) {
        this.state = state;
        this.result = result;
        this.loadingVisible = loadingVisible;
    }

    public ConnectionState getState() {
        return state;
    }

    public boolean getResult() {
        return result;
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }
}
