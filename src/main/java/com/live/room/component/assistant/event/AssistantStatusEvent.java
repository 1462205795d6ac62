package com.live.room.component.assistant.event;

import com.live.room.module.consultation.model.ConsultationStatus;

/**
 * Posted by the assistant component when the room's chat connection changes.
 */
public class AssistantStatusEvent {

    private final ConsultationStatus status;

    public AssistantStatusEvent(ConsultationStatus status) {
        this.status = status;
    }

    public ConsultationStatus getStatus() {
        return status;
    }
}
