package com.velrono.data.server.cspro.entity;

/**
 * A task message of an incomplete study day; its callers only hold it and read none of its fields.
 */
public class CSProCutTaskMsg {
}
