package com.velrono.data.server.entity;

/**
 * An app event shown with the new-user gift; its callers only hold it and read none of its fields.
 */
public class AppActivity {
}
