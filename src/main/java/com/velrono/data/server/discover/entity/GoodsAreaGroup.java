/*
 * Extends a goods area with a list of GoodsInfo that starts empty and grows through the two add
 * overloads. The getter returns that same list, so callers share and can mutate it.
 */
package com.velrono.data.server.discover.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodsAreaGroup extends GoodsArea {
    public List<GoodsInfo> containGoodsList = new ArrayList<>();

    /**
     * Duplicates are kept, and passing a null list throws NullPointerException from addAll.
     */
    public void addContainGoods(List<GoodsInfo> list) {
        containGoodsList.addAll(list);
    }

    public List<GoodsInfo> getContainGoodsList() {
        return containGoodsList;
    }

    public void addContainGoods(GoodsInfo goods) {
        containGoodsList.add(goods);
    }
}
