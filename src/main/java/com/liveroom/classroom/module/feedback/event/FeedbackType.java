package com.liveroom.classroom.module.feedback.event;

import com.zaltenex.edu.module.assist.AssistData;

/**
 * Posted when the user taps to add the teaching assistant.
 */
public class FeedbackType {

    public final AssistData assistData;

    public FeedbackType(AssistData assistData) {
        this.assistData = assistData;
    }
}
