package com.velrono.data.server.entity;

/**
 * An item of a goods list (a goods or a group-buy child goods).
 */
public class FlowListItemBean {

    /**
     * Whether the item can be picked; subclasses with a state override it.
     */
    public boolean isEnable() {
        return true;
    }
}
