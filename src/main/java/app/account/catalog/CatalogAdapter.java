/*
 * Shows CatalogItem rows in a RecyclerView, putting a letter header above the first row of each
 * letter, and maps letters to list positions for a section index. Rows come from the inherited
 * mDatas list, which setSections can replace. Every position lookup scans that list from the
 * start, so rows that share a letter must sit together for one header to head the group. Clicks on
 * a row's title go to the inherited item listener.
 */
package app.account.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.common.ArticleListAdapter;
import ui.indexbar.SectionIndex;

import java.util.ArrayList;

public class CatalogAdapter extends ArticleListAdapter<CatalogItem> implements SectionIndex {


    public CatalogAdapter(Context context, ArrayList<CatalogItem> Datas) {
        super(context, Datas);
    }

    public CatalogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the code of the letter's first character without uppercasing it, so "B" gives
        // 66. An empty or null letter throws.
        return  mDatas.get(position).getLetter().charAt(0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder==null||!(holder instanceof ItemViewHolder)){
            return;
        }
        ((ItemViewHolder)holder).bind(mDatas.get(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accoount_item_recycler_letter, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView letterView;
        public CatalogItem item;
        public int position;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            letterView = view.findViewById(R.id.tv_catalog);
            titleView = view.findViewById(R.id.tv_title);
            // The listener is set once for each holder and reads item and position at click time,
            // so it reports whatever bind stored last.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(item, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public void bind(CatalogItem item1,int pos){
            this.item = item1;
            this.position = pos;
            int selection = getSectionForPosition(position);
            int posn = indexOfLetter(selection);
            // The header shows only on the first row that has this letter. For letters A, A, B,
            // row 1 finds index 0 and hides its header, while row 2 finds index 2 and shows "B".
            // Both branches set visibility because holders are reused. A lowercase letter never
            // matches, because indexOfLetter uppercases the stored letter but not this code.
            if(position == posn ){
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(item1.getLetter());
            }else{
                letterView.setVisibility(View.GONE);
            }
            titleView.setText(item1.getName());
        }
    }


    //顺序搜索，通过字母找首个结果
    private int indexOfLetter(int letter) {
        // Returns -1 when no row matches. Each call walks the list, so binding a row costs time in
        // proportion to the list size.
        for (int i =0;i< getItemCount();i++){
            if(mDatas.get(i).getLetter().toUpperCase().charAt(0) == letter){
                return i;
            }
        }
        return -1;
    }
    @Override
    public void setSections(ArrayList<CatalogItem> sections) {
        // Keeps the given list itself as mDatas and redraws every row.
        this.mDatas = sections;
        notifyDataSetChanged();
    }
    @Override
    public String getLetterForSection(int selection) {
        // Treats selection as a row index. Anything outside 0 to size−1 gives "A".
        return selection<0||selection>=(mDatas.size())?"A":mDatas.get(selection).getLetter();
    }
    @Override
    public int getPositionForLetter(String letter) {
        // Uses only the first character and does not uppercase it, so "b" finds no row while "B"
        // does. An empty string throws.
        int l = letter.charAt(0);
        return indexOfLetter(l);
    }
}
