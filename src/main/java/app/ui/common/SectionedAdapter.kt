/*
 * Flattens a list of sections, each a view type paired with its items, into one RecyclerView
 * position range where sections follow one another in order. Position lookups walk the section
 * sizes cumulatively and treat a null item list as empty. Header, footer, offset, item and
 * view-type queries all derive from getSectionForPosition and getPositionForSection.
 */
package app.ui.common

import android.widget.SectionIndexer

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于[SectionIndexer]的分组适配器，每组由视图类型和该组的数据列表组成
 */
abstract class SectionedAdapter : RecyclerView.Adapter<SectionViewHolder>(), SectionIndexer {

    var sections: List<Pair<Int?, List<*>?>> = mutableListOf()

    open fun getOffsetInSection(position: Int): Int {
        // With section sizes [3,2,4], position 6 falls in section 2, which starts at 5, giving an
        // offset of 1.
        return position - getPositionForSection(getSectionForPosition(position))
    }

    fun isSectionHeader(position: Int): Boolean {
        val sec = getSectionForPosition(position)
        return getPositionForSection(sec) == position
    }

    fun isSectionFooter(position: Int): Boolean {
        val sec: Int = getSectionForPosition(position)
        val size: Int = sections[sec].second?.size ?: 0
        // The footer is the section's last position; with sizes [3,2,4], position 4 is the footer
        // of section 1, since 3+2-1 is 4.
        return position == getPositionForSection(sec) + size - 1
    }

    /**
     * 获取相应位置的item
     */
    fun getItem(position: Int): Any? {
        var p = position
        var j: Int
        var offset = 0
        for (i in sections.indices) {
            j = sections[i].second?.size ?: 0
            if (p in offset until (offset + j))
                return sections[i].second!![p - offset]
            offset += j
        }
        return null
    }

    override fun getItemCount(): Int {
        var count = 0
        val i = sections.iterator()
        while (i.hasNext()) count += i.next().second?.size ?: 0
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return sections[getSectionForPosition(position)].first ?: 0
    }

    override fun getPositionForSection(sec: Int): Int {
        var section = sec
        // Out-of-range sections are clamped, so section 5 with sizes [3,2,4] returns 5, the start
        // of the last section; an empty list also yields 0.
        if (section < 0)
            section = 0
        if (section > sections.size - 1)
            section = sections.size - 1
        if (section == 0)
            return 0
        var position = 0
        for (i in 0 until section)
            position += sections[i].second?.size ?: 0
        return position
    }

    override fun getSectionForPosition(position: Int): Int {
        if (position == 0 && (sections.firstOrNull()?.second?.size ?: 0) > 0)
            return 0
        var m: Int
        var offset = 0
        for (i in sections.indices) {
            m = sections[i].second?.size ?: 0
            if (position in offset until (offset + m))
                return i
            offset += m
        }
        // Positions outside every section fall back to section 0.
        return 0
    }

    override fun getSections(): Array<Any> {
        return arrayOf()
    }
}
