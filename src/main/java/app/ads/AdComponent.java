package app.ads;

import java.util.ArrayList;
import java.util.List;

import app.live.notice.NoticeItem;
import com.zaltenex.edu.ad.event.AdShowEvent;
import de.greenrobot.event.EventBus;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;

/**
 * The room's pop-up ads: the ads of the class, first one first; each the class server pushes shows at once.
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

    /** An ad the class server pushes: kept, and shown at once. */
    public void onServerAd(long id, String url) {
        NoticeItem ad = new NoticeItem();
        ad.id = id;
        ad.url = url;
        ad.popup = true;
        ads.add(ad);
        EventBus.getDefault().post(new AdShowEvent(ad));
    }
}
