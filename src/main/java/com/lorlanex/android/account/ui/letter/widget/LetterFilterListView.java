/*
 * Turns dictionary beans into CatalogItems, each tagged with one uppercase letter or "#", keeps
 * the full sorted set in allItems and hands the adapter either a copy of it or a filtered subset.
 * filter works only on allItems, so it has nothing to show until setFilterData has run. A side-bar
 * letter scrolls the list through the adapter's position lookup and is also passed to
 * onItemClickListener.
 */
package com.lorlanex.android.account.ui.letter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.android.account.entity.UserInfoDicItemBean;

import net.sourceforge.pinyin4j.PinyinHelper;

import app.account.catalog.CatalogAdapter;
import app.account.catalog.CatalogItem;
import app.account.catalog.sort.CatalogComparator;
import app.account.viewbinding.LetterFilterViewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dictionary entries as a list grouped by the first letter of their names (pinyin for Chinese
 * characters, "#" for anything else), with a letter side bar that scrolls to a group and a text
 * filter on the names.
 */
public class LetterFilterListView extends FrameLayout {

    private final LetterFilterViewBinding binding;
    private final LinearLayoutManager layoutManager;
    private final CatalogAdapter sortAdapter;
    /**
     * Master list, sorted once per setFilterData; filter reads it and never changes it.
     */
    private final ArrayList<CatalogItem> allItems = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LetterFilterViewBinding.inflate(LayoutInflater.from(context), this, true);
        layoutManager = new LinearLayoutManager(context);
        binding.sortRecyclerView.setLayoutManager(layoutManager);
        sortAdapter = new CatalogAdapter(context);
        binding.sortRecyclerView.setAdapter(sortAdapter);
        // Shows the letter, then scrolls so the first row with that letter sits at the top; -1
        // means no row has it and the list stays put. The listener hears the letter either way.
        binding.letterSideBar.setOnLetterChangedListener(new LetterSideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                binding.selectLetterShow.setText(letter);
                int position = sortAdapter.getPositionForLetter(letter);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(letter);
                }
            }
        });
    }

    public void setFilterData(List<UserInfoDicItemBean> dicList) {
        // Clearing first makes each call replace the previous data; a null list leaves it empty.
        allItems.clear();
        if (dicList != null) {
            for (UserInfoDicItemBean bean : dicList) {
                CatalogItem item = new CatalogItem();
                item.setName(bean.getDicName());
                item.setLetter(letterOf(bean.getDicName()));
                allItems.add(item);
            }
        }
        Collections.sort(allItems, new CatalogComparator());
        // The adapter gets a separate list, so allItems and the shown list are different objects.
        sortAdapter.setSections(new ArrayList<>(allItems));
    }

    // Shows the entries whose names contain the text; an empty text shows them all.
    public void filter(String text) {
        ArrayList<CatalogItem> items = new ArrayList<>();
        for (CatalogItem item : allItems) {
            // Case-sensitive substring match on the name; the result keeps the sorted order of
            // allItems.
            if (TextUtils.isEmpty(text) || item.getName().contains(text)) {
                items.add(item);
            }
        }
        sortAdapter.setSections(items);
    }

    public CatalogAdapter getSortAdapter() {
        return sortAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        // The first reading is used when the character has several; a character with no pinyin
        // returns null and keeps itself. Example: "张" gives "zhang1", so 'Z'; "apple" gives 'A';
        // "3D" gives "#".
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        // Uppercasing puts lowercase Latin and pinyin output into A to Z; digits, punctuation and
        // other scripts become "#".
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * Called only from the side bar, with the chosen letter.
     */
    public interface OnItemClickListener {
        void onItemClick(String value);
    }
}
