package app.ui.common;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter of the looping view pagers. With more than one real page it adds a copy of the last
 * page before the first and of the first after the last (inner pages 0 and count - 1), so a swipe
 * past either end shows the page it loops to; the pagers then jump to the real page.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount + 2 : realCount;
    }

    /**
     * The real page an inner page shows.
     */
    public int toRealPosition(int innerPosition) {
        int realCount = getRealCount();
        if (realCount <= 1) {
            return 0;
        }
        return ((innerPosition - 1) % realCount + realCount) % realCount;
    }

    /**
     * The inner page that shows a real page without the added copies.
     */
    public int toInnerPosition(int realPosition) {
        return getRealCount() > 1 ? realPosition + 1 : realPosition;
    }
}
