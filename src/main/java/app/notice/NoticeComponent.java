/*
 * Holds the classroom's popup notices in two lists, active and popup, and persists the ids of
 * dismissed notices per user in the default SharedPreferences as a JSON array. The active list
 * holds every popup item, and the popup list leaves out dismissed ids. Full lists arrive through
 * the suite service listener into handleNotices, and single updates arrive through NoticeEvent
 * into handleNotice. Changes are published as NoticeListEvent and NoticeRefreshEvent. ignoredIds
 * starts empty and is replaced from storage only when onDone reports success.
 */
package app.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.zaltenex.liveclass.SuiteService;

import app.notice.event2.NoticeEvent;
import app.notice.event2.NoticeListEvent;
import app.notice.event2.NoticeRefreshEvent;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import lib.live.common.app.AppHolder2;
import app.live.notice.NoticeCallback;
import app.live.notice.NoticeItem;
import app.live.notice.NoticeListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 公告组件
 *
 */
public class NoticeComponent extends BaseComponent {
    public SuiteService suiteService;
    public NoticeListener listener;

    /**
     * Loops here iterate a snapshot, so markPopupRead and handleNotice can remove items while
     * iterating. handleNotices replaces these references with new lists instead of changing them.
     */
    public CopyOnWriteArrayList<NoticeItem> activeNotices = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<NoticeItem> popupNotices = new CopyOnWriteArrayList<>();

    /**
     * Used as a set, with each id as both key and value.
     */
    public Map<Long, Long> ignoredIds = new HashMap<>();

    @Override
    public void onCreate() {
        suiteService = (SuiteService) getComponent(ComponentKey.Suite);
        listener = new NoticeCallback() {
            @Override
            public void onNotices(List<NoticeItem> noticeList, boolean original) {
                handleNotices(noticeList, original);
            }

            @Override
            public void onDone(boolean status, int offset, String msg, long clientId) {
                if (status) {
                    // Replaces the whole map with what storage holds.
                    ignoredIds = loadIgnoredIds();
                }
            }
        };
        suiteService.addListener(listener);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        suiteService.removeListener(listener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从缓存中获取系统公告
     */
    public List<NoticeItem> getActiveNotices() {
        return activeNotices;
    }

    public List<NoticeItem> getPopupNotices() {
        return popupNotices;
    }

    /**
     * 已弹窗标记已读
     */
    public void markPopupRead() {
        // Items that are not popup stay in the list. Storage is rewritten once per removed item,
        // so three popup items mean three writes.
        for (NoticeItem item : popupNotices) {
            if (!item.popup) continue;
            item.active = false;
            ignoredIds.put(item.id, item.id);
            saveIgnoredIds(ignoredIds);
            popupNotices.remove(item);
        }
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Notice;
    }

    public void onEventMainThread(NoticeEvent event) {
        // Passes original false so a NoticeRefreshEvent is always posted for single updates.
        handleNotice(event.getNotice(), false);
    }

    private void handleNotices(List<NoticeItem> noticeItemList, boolean original) {
        CopyOnWriteArrayList<NoticeItem> active = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<NoticeItem> alive = new CopyOnWriteArrayList<>();
        for (NoticeItem item : noticeItemList) {
            // Items that are not popup go into neither list.
            if (!item.popup) continue;
            active.add(item);
            // In an original batch, each popup item is forced inactive, which makes handleNotice
            // record its id as ignored and drop it from popupNotices. The method then returns
            // before replacing any list or posting any event.
            if (original) {
                item.active = false;
                handleNotice(item, true);
                continue;
            }
            // active keeps ignored items and alive leaves them out, so the two lists can differ in
            // length.
            if (!ignoredIds.containsKey(item.id)) {
                alive.add(item);
            }
        }
        if (original) return;
        // Compares only ids in order. Items with the same ids but changed fields keep the old list
        // and post nothing.
        if (!isSameList(activeNotices, active)) {
            activeNotices = active;
            EventBus.getDefault().post(new NoticeListEvent(activeNotices));
        }

        if (!isSameList(popupNotices, alive)) {
            popupNotices = alive;
            EventBus.getDefault().post(new NoticeRefreshEvent(popupNotices));
        }
    }

    private void handleNotice(NoticeItem item, boolean original) {
        if (item == null) return;
        // Once an id is ignored, later updates for it are dropped, so a dismissed notice cannot
        // come back.
        if (ignoredIds.containsKey(item.id)) return;

        if (!item.active) {
            ignoredIds.put(item.id, item.id);
            saveIgnoredIds(ignoredIds);
        }

        // Only notices already in the popup list are updated. An unknown id is not added, but the
        // refresh event is still posted.
        for (NoticeItem exist : popupNotices) {
            if (exist.id == item.id) {
                if (!item.active) {
                    popupNotices.remove(exist);
                }
                exist.active = item.active;
                break;
            }
        }

        if (!original) {
            EventBus.getDefault().post(new NoticeRefreshEvent(popupNotices));
        }
    }

    private Map<Long, Long> loadIgnoredIds() {
        Map<Long, Long> ids = new HashMap<>();
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppHolder2.getContext());
            // The key includes getUserId(), so each user has a separate set.
            String idString = sp.getString("IGNORE_NOTICES_" + getUserId(), "");
            // A missing value gives an empty map. Malformed JSON prints a trace and returns the
            // ids parsed before the error.
            if (TextUtils.isEmpty(idString)) return ids;

            JSONArray array = new JSONArray(idString);
            for (int i = 0; i < array.length(); i++) {
                long j = array.getLong(i);
                ids.put(j, j);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    private void saveIgnoredIds(Map<Long, Long> ids) {
        try {
            JSONArray array = new JSONArray();
            // Ids are written in HashMap key order, so {7, 12} may be stored as "[12,7]" or
            // "[7,12]".
            for (long id : ids.keySet()) {
                array.put(id);
            }
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppHolder2.getContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("IGNORE_NOTICES_" + getUserId(), array.toString());
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by position, so [1,2] and [2,1] count as different and would post an event.
     */
    private boolean isSameList(CopyOnWriteArrayList<NoticeItem> src,
                               CopyOnWriteArrayList<NoticeItem> dst) {
        if (src == null && dst == null) {
            return true;
        }
        if (src == null || dst == null) {
            return false;
        }
        if (src.size() != dst.size()) {
            return false;
        }

        int size = src.size();
        if (size == 0) return true;

        for (int i = 0; i < size; i++) {
            NoticeItem itemSrc = src.get(i);
            NoticeItem itemDst = dst.get(i);
            if (itemSrc.id != itemDst.id) {
                return false;
            }
        }
        return true;
    }
}
