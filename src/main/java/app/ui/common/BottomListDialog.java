/*
 * Shows a list of DialogButton entries, one text row each, in a full-width dialog with a title, a
 * cancel button and dividers between rows. Builder gathers settings into Params, and build passes
 * them to the dialog through its setters before the dialog is shown. onCreate later reads those
 * stored fields to fill the layout. Setters that touch a view update it only once onCreate has
 * found that view, so values set earlier are picked up there. Row taps go to OnItemClickListener
 * with the item and its position.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;

import java.util.List;

import app.http.state.DialogButton;

public class BottomListDialog<T extends DialogButton> extends BaseDialog {

    public List<T> items;

    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public View container;
    public TextView cancelButton;
    public TextView titleView;

    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Zero means keep the layout's own background; onCreate applies only a non-zero color.
     */
    public int backgroundColor;

    public String title;


    public OnItemClickListener onItemClickListener;

    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.platform_dialog_bottom_list);
        titleView = findViewById(R.id.text_title);
        // An empty or null title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        container = findViewById(R.id.container);

        if (backgroundColor != 0) {
            container.setBackgroundColor(backgroundColor);
        }


        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A decoration supplied by the caller replaces the default divider rather than adding to
        // it. The default draws a 1-pixel line in divider_color_dbdbdb below each row.
        if (itemDecoration != null) {

            recyclerView.addItemDecoration(itemDecoration);

        } else {
            recyclerView.addItemDecoration(new DividerDecoration(getContext(),
                    getContext().getResources().getColor(R.color.divider_color_dbdbdb), 1));
        }
        adapter = new ItemAdapter();
        // Hands over the list as it stands at this moment, so items must be set before the dialog
        // is first shown; a null list gives zero rows.
        adapter.setData(items);

        recyclerView.setAdapter(adapter);

        cancelButton = findViewById(R.id.text_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and as tall as
        // its content.
        getWindow().setLayout(-1, -2);

    }

    public void setTitleText(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Only stores the list; the adapter receives it in onCreate, so a call after that does not
     * change the rows.
     */
    public void setItems(List<T> items) {
        this.items = items;

    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        if (container != null) {
            container.setBackgroundColor(color);
        }
    }

    /**
     * Private, yet Params.apply can call it because a nested class may use its outer class's
     * private members.
     */
    private void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public ItemAdapter getItemAdapter() {
        return this.adapter;
    }


    /**
     * Extends the raw RecyclerView.Adapter, so each holder is cast back to ItemViewHolder in
     * onBindViewHolder.
     */
    public class ItemAdapter extends RecyclerView.Adapter {

        public List<T> items;

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.nameView.setText(items.get(position).getName());
            // The click uses the position captured at bind time. Tapping a row does not dismiss
            // the dialog; the listener must do that if needed.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(items.get(position), position);
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.platform_dialog_item_bottom_list, parent, false));
        }

        public void setData(List<T> data) {
            items = data;
        }

        public List<T> getItems() {
            return items;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.text_item_name);
            }
        }
    }


    public interface OnItemClickListener {

        /**
         * Receives the item typed as DialogButton, so a caller that wants T must cast it.
         */
        void onItemClick(DialogButton item, int position);
    }

    public static class Builder {

        public final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        public Builder setTitle(CharSequence title) {
            this.params.title = title;
            return this;
        }

        public Builder setItems(List item) {
            this.params.items = item;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration decoration) {
            this.params.itemDecoration = decoration;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.params.backgroundColor = color;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.params.onItemClickListener = listener;
            return this;
        }


        /**
         * Returns a raw BottomListDialog; Params.apply runs before the dialog is shown, so
         * onCreate sees the stored values.
         */
        public BottomListDialog build() {
            BottomListDialog customDialog = new BottomListDialog(params.context);
            this.params.apply(customDialog);
            return customDialog;
        }
    }


    public static class Params {
        public RecyclerView.ItemDecoration itemDecoration;

        public BottomListDialog.OnItemClickListener onItemClickListener;

        public int backgroundColor;

        public final Context context;

        public CharSequence title;

        public List<DialogButton> items;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * Title and items are forwarded only when non-empty, leaving the dialog's fields null
         * otherwise. Decoration, color and listener are always forwarded. An unset color passes 0
         * and an unset decoration passes null, and onCreate falls back to its defaults for both.
         */
        public void apply(BottomListDialog dialog) {

            if (!TextUtils.isEmpty(title)) {
                dialog.setTitleText(title.toString());
            }
            if (items != null && items.size() > 0) {
                dialog.setItems(items);
            }
            dialog.setItemDecoration(itemDecoration);

            dialog.setBackgroundColor(backgroundColor);

            dialog.setOnItemClickListener(onItemClickListener);

        }
    }
}
