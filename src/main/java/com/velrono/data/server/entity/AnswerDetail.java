package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Detail of an answer to a question; its callers only hold it and read none of its fields.
 */
public class AnswerDetail implements Serializable {
}
