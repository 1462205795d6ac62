/*
 * An event that wraps one PageModel, stored as given and returned by getModel.
 */
package f.j.c.p.i.event;

import f.j.c.m.b.BaseEvent;
import f.j.c.o.d.c.PageModel;

public class ModelEvent extends BaseEvent {

    public PageModel model;

    public ModelEvent(PageModel model) {

        this.model = model;
    }

    public PageModel getModel() {
        return model;
    }
}
