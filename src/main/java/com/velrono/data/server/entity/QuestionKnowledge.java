package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * A knowledge point of a question; its callers only hold it and read none of its fields.
 */
public class QuestionKnowledge implements Serializable {
}
