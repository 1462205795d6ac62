/*
 * Shows a list of DialogButton items in a bottom-styled dialog with a cancel button. The
 * constructor inflates the layout and attaches a vertical RecyclerView backed by the inner
 * SelectAdapter. setData hands the items to that adapter, and each row shows its item's getName. A
 * row click passes the item and its position to the ItemClickListener, then dismisses the dialog
 * when dismissOnClick is true. The inner classes are non-static so they can reach the dialog's
 * listener, flag and createItemView.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Context;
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

import app.http.state.DialogButton;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectDialog<T extends DialogButton> extends Dialog {
    public SelectAdapter adapter;
    public RecyclerView recyclerView;
    public TextView cancelButton;

    public Context context;
    public ItemClickListener listener;

    public boolean dismissOnClick = true;

    public SelectDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        // The content view must be set before the findViewById calls below, which look up views
        // inside it.
        setContentView(R.layout.platform_dialog_list_select);
        this.context = context;
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SelectAdapter(context);
        recyclerView.setAdapter(adapter);

        cancelButton = findViewById(R.id.text_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Window window = getWindow();
        // The window matches its parent's width, and its height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity is changed before show, so the window opens anchored to the bottom edge.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        show();
    }

    public void showAtBottomFullWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Sets an explicit pixel width from DisplayUtils.getScreenWidth in place of the
        // MATCH_PARENT set in the constructor.
        params.width = DisplayUtils.getScreenWidth(context);
        window.setAttributes(params);
        show();
    }

    public SelectAdapter getAdapter() {
        return adapter;
    }

    public View createItemView() {
        // Inflated with no parent, so layout params declared on the item's root are not applied;
        // subclasses can override this to supply a different row view.
        View view = LayoutInflater.from(context).inflate(R.layout.platform_dialog_item_select, null);
        return view;
    }

    public boolean isDismissOnClick() {
        return dismissOnClick;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void setData(List<T> data) {
        // A full refresh rebinds every visible row, so the position tags stay in step with the new
        // list.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener<T extends DialogButton> {
        void onItemClick(T data, int position);
    }

    /**
     * Its type parameter T is separate from the dialog's T, and the dialog holds the adapter as a
     * raw type.
     */
    public class SelectAdapter<T extends DialogButton> extends ArticleListAdapter<T> {

        public SelectAdapter(Context mContext) {
            super(mContext);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = SelectDialog.this.createItemView();
            return new SelectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectViewHolder holder1 = (SelectViewHolder) holder;
            // A row view without text_item_name gets no text and no position tag.
            if (holder1.label != null) {
                T data = getItem(position);
                holder1.label.setText(data.getName());
                // Stores the adapter position on the row under the text_item_name key; the click
                // listener reads it back to find the item.
                holder1.itemView.setTag(R.id.text_item_name, position);
            }
        }

        public class SelectViewHolder extends RecyclerView.ViewHolder {

            public TextView label;

            public SelectViewHolder(@NonNull View itemView) {
                super(itemView);
                this.label = (TextView) itemView.findViewById(R.id.text_item_name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int position = (int) v.getTag(R.id.text_item_name);
                        if (SelectDialog.this.listener != null) {
                            // The listener runs before any dismiss, so it sees the dialog still
                            // showing.
                            SelectDialog.this.listener.onItemClick((T) getItem(position), position);
                        }
                        if (SelectDialog.this.dismissOnClick) {
                            SelectDialog.this.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

}
