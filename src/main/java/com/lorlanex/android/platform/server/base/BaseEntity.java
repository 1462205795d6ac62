package com.lorlanex.android.platform.server.base;

import java.io.Serializable;

/**
 * Base of the server's entities, so that they can travel in intents and bundles.
 */
public class BaseEntity implements Serializable {

    /**
     * Whether the entity holds usable data; subclasses that can tell override it.
     */
    public boolean isValid() {
        return true;
    }
}
