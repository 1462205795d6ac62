package com.zaltenex.edu.base.model;

/**
 * An answer of the room's servers: {status:{code,msg},data}.
 */
public class HTTPBaseModel<T> {

    /** The status of an answer; code 0 is success. */
    public static class Status {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    private Status status;
    private T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
