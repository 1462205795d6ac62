package com.velrono.data.server.sc.entity;

import java.io.Serializable;

/**
 * A goods the user bought; its callers only hold it and read none of its fields.
 */
public class SCGoodsBean implements Serializable {

    /**
     * A teacher of the goods.
     */
    public static class TeachersBean implements Serializable {
    }
}
