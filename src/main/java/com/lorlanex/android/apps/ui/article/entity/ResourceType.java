/*
 * Holds three int constants, 1 to 3, naming kinds of resource.
 */
package com.lorlanex.android.apps.ui.article.entity;

public class ResourceType {
    public static final int COMMON = 1;
    public static final int VIDEO = 2;
    public static final int MATERIAL = 3;
}
