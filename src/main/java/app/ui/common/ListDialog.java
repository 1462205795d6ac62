/*
 * Shows DialogButton items as text rows in a dialog placed at the bottom or the center of the
 * screen. onCreate fills the title and message, then feeds the adapter from the list or the array
 * set earlier, preferring the list. Each row takes its color and bold style from its item. A tap
 * closes the dialog and then passes the item and its position to ItemClickListener. The dialog
 * layout and the row layout come from overridable methods.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;

import java.util.List;

import app.http.state.DialogButton;

public class ListDialog<T extends DialogButton> extends Dialog {
    public RecyclerView recyclerView;

    public TextView titleView;

    public TextView messageView;

    public CharSequence title;

    public CharSequence message;

    public T[] items;

    public List<T> itemList;

    public ItemClickListener onItemClickListener;

    public ListAdapter adapter;

    public int getLayoutResId() {
        return R.layout.platform_dialog_common_list;
    }

    public ListDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void showAtBottom() {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(this.getLayoutResId());
        recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        // The title view is null-checked because the layout may lack it. The message view is not
        // checked, so the layout must contain dialog_message.
        if (null != titleView) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }

        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ListAdapter(getContext());
        // The list wins when it has items. The array is used only when the list is null or empty,
        // and with neither the adapter gets no data.
        if (itemList != null && itemList.size() > 0) {
            adapter.setData(itemList);
        } else if (items != null && items.length > 0) {
            adapter.setData(items);
        }


        recyclerView.setAdapter(adapter);
        // The window wraps its content in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Unlike showAtBottom, this changes gravity after show; setAttributes then updates the window
     * that is already shown.
     */
    public void showAtCenter() {
        show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * A title set after onCreate also makes the view visible again, even for an empty value.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setItems(T[] items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.itemList = items;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (null != messageView) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(ItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void applyButtonColor(TextView textView, DialogButton item) {
        try {
            // Without a button type the text keeps its current color. Any exception, such as a
            // missing color resource, is printed and ignored so binding carries on.
            if (null == textView || item.getButtonType() == null) {
                return;
            }
            textView.setTextColor(textView.getContext().getColor(item.getButtonType().getColorResId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemLayoutResId() {
        return R.layout.platform_layout_dialog_common_list_item;
    }

    public class ListAdapter extends ArticleListAdapter<T> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.nameView.setText(getItem(position).getName());
            // Stores the position on the row view, using R.id.text_item_name as the key. The click
            // listener, created once per holder, reads it back, so a click always uses the latest
            // bound position.
            viewHolder.itemView.setTag(R.id.text_item_name, position);

            TextPaint textPaint = viewHolder.nameView.getPaint();
            applyButtonColor(viewHolder.nameView, getItem(position));
            // Bold is set on every bind, so a recycled row never keeps the previous item's style.
            textPaint.setFakeBoldText(getItem(position).isBoldText());


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the row layout from getItemLayoutResId, so a subclass can swap it.
            View view = LayoutInflater.from(mContext).inflate(ListDialog.this.getItemLayoutResId(), null);
            return new ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.text_item_name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss comes before the callback, so the dialog is already closing when
                        // the listener runs.
                        int position = (int) v.getTag(R.id.text_item_name);
                        dismiss();
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemClick(getItem(position), position);
                        }
                    }
                });
            }
        }
    }

    public interface ItemClickListener<T extends DialogButton> {
        void onItemClick(T t, int position);
    }


}
