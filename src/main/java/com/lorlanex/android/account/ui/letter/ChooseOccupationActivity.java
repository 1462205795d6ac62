/*
 * Shows a searchable, letter-filtered list of dictionary items passed in by the caller, and
 * returns the name of the item picked. launch stores the type and list in the intent and starts
 * the screen for a result. onCreate reads them back, sets the title and search hint by type, and
 * loads the list into the filter view. Each keystroke in the search box refilters the list.
 * Tapping an item in the sort adapter sets RESULT_OK with its name under "extra_select_name" and
 * finishes.
 */
package com.lorlanex.android.account.ui.letter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.UserInfoDicItemBean;
import com.lorlanex.android.account.ui.letter.widget.LetterFilterListView;
import com.lorlanex.android.account.ui.letter.widget.SearchLayout;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;

import app.account.catalog.CatalogItem;
import app.ui.common.ArticleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseOccupationActivity extends BaseActivity implements TextWatcher, LetterFilterListView.OnItemClickListener {

    public static void launch(Activity activity, String type, ArrayList<UserInfoDicItemBean> dicList) {
        Intent intent = new Intent(activity, ChooseOccupationActivity.class);

        intent.putExtra("extra_type", type);
        // The request code is derived from the type, so the caller's onActivityResult can tell
        // which picker returned.
        int requestCode = requestCodeForType(type);

        intent.putParcelableArrayListExtra("extra_dic_list", dicList);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Maps "4" to 4, "5" to 3, "6" to 5, and anything else to 0; calling equals on the literal
     * means a null type also gives 0.
     */
    public static int requestCodeForType(String type) {
        if ("4".equals(type)) {
            return 4;
        } else if ("5".equals(type)) {
            return 3;
        } else if ("6".equals(type)) {
            return 5;
        }
        return 0;
    }

    public String type;
    public ArrayList<UserInfoDicItemBean> dicList;

    public LetterFilterListView letterFilterListView;
    public EditText searchEditText;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_occupation);

        // Read before initViews, because initViews chooses the title and hint from type.
        type = getIntent().getStringExtra("extra_type");
        dicList = getIntent().getParcelableArrayListExtra("extra_dic_list");

        initViews();
        applyFilterData();

        // Must follow initViews, which assigns letterFilterListView; this adapter listener is the
        // path that returns a result to the caller.
        letterFilterListView.getSortAdapter().setBaseOnItemClickListener(new ArticleListAdapter.ItemClickListener<CatalogItem>() {
            @Override
            public void onItemClick(CatalogItem catalogItem, int position) {
                Intent intent = new Intent();
                intent.putExtra("extra_select_name", catalogItem.getName());

                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void applyFilterData() {
        // The raw List cast lets the bean list compile against whatever element type setFilterData
        // declares.
        letterFilterListView.setFilterData((List) dicList);
    }


    private void initViews() {
        letterFilterListView = (LetterFilterListView) findViewById(R.id.letter_filter_lv);
        SearchLayout searchLayout = (SearchLayout) findViewById(R.id.search_layout);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        searchEditText = searchLayout.getSearchET();
        searchEditText.addTextChangedListener(this);
        letterFilterListView.setOnItemClickListener(this);

        // For any other type, no title or hint is set here.
        if ("4".equals(type)) {
            titleBar.setTitle("专业");
            searchEditText.setHint("请输入专业");
        } else if ("5".equals(type)) {
            titleBar.setTitle("行业");
            searchEditText.setHint("请输入行业");
        } else if ("6".equals(type)) {
            titleBar.setTitle("职业");
            searchEditText.setHint("请输入职业");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change, including with an empty string when the box is cleared.
        letterFilterListView.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(String value) {
        // This LetterFilterListView callback only toasts the value; it sets no result and does not
        // finish.
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }
}
