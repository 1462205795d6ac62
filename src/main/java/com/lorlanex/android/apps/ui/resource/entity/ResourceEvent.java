/*
 * Holds string keys for the reply-comment and like-comment events.
 */
package com.lorlanex.android.apps.ui.resource.entity;

public class ResourceEvent {
    public static final String ON_REPLY_COMMENT = "reply_comment";
    public static final String ON_LIKE_COMMENT = "like_comment";
}
