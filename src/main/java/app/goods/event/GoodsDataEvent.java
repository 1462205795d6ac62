/*
 * Event wrapping one GoodsModel, set at construction and read back through getModel.
 */
package app.goods.event;

import f.j.c.m.b.BaseEvent;
import app.viewstate.goods.model.GoodsModel;

public class GoodsDataEvent extends BaseEvent {

    public GoodsModel model;

    public GoodsDataEvent(GoodsModel model) {
        this.model = model;
    }

    public GoodsModel getModel() {
        return model;
    }
}
