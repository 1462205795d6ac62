package app.ads;

import java.util.ArrayList;
import java.util.List;

import app.live.notice.NoticeItem;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's pop-up ads: the ads of the class, first one first. The stand-in class server sends none.
 */
public class AdComponent extends BaseComponent {

    private final List<NoticeItem> ads = new ArrayList<>();

    @Override
    public ComponentType getType() {
        return ComponentType.Ad;
    }

    public List<NoticeItem> getAdList2() {
        return ads;
    }
}
