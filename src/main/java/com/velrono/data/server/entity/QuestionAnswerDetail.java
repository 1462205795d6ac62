package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * A question's answer detail; its callers only hold it and read none of its fields.
 */
public class QuestionAnswerDetail implements Serializable {
}
