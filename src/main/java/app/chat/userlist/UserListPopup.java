/*
 * Shows a full-width popup listing chat users and tracks which one is selected. The constructor
 * inflates the given content layout, finds the recycler view in it and wires an adapter that uses
 * the given item layout and reports clicks back here. setUsers clamps the saved selection into
 * range before passing it and the list to the adapter. On a click the old and new rows are
 * restyled in place and the listener gets the chosen user.
 */
package app.chat.userlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.WrapLinearLayoutManager;

import base.widget.BasePopupWindow;
import base.widget.recycler.BaseRecyclerAdapter;
import im.user.ChatUser;

import java.util.List;

public class UserListPopup extends BasePopupWindow implements BaseRecyclerAdapter.OnAdapterItemClickListener {
    public static final String TAG = "LC:UserListPopup";

    public OnItemClickListener listener;

    public RecyclerView recyclerView;
    public UserListAdapter adapter;
    public int selectedPosition = 0;

    public UserListPopup(Context context, int contentLayoutResId, int itemLayoutResId) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View popupView = layoutInflater.inflate(contentLayoutResId, null, false);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(popupView);

        recyclerView = popupView.findViewById(R.id.lc_popup_im_user_list);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));

        adapter = new UserListAdapter();
        adapter.setLayoutRes(itemLayoutResId);
        adapter.setItemClickEnabled(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setItemType(int itemType) {
        if (adapter != null) {
            adapter.setItemType(itemType);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setUsers(List<ChatUser> users) {
        // An out-of-range selection falls back to the first row, e.g. index 5 with 3 users becomes
        // 0; an empty list also gives 0.
        if (selectedPosition >= users.size()) {
            selectedPosition = 0;
        }
        adapter.setSelectedPosition(selectedPosition);
        // The selection is passed on before the data, so it is in place when the new rows are
        // bound.
        adapter.setData(users);
    }

    @Override
    public void onAdapterItemClick(int position, View target) {
        // With no listener set, clicks neither change the selection nor restyle rows.
        if (listener != null) {
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, and
            // those are skipped.
            UserListAdapter.UserViewHolder oldViewHolder = (UserListAdapter.UserViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (oldViewHolder != null) {
                oldViewHolder.setSelected(false);
            }
            // Only the popup's copy changes here; the adapter keeps the position it got from
            // setUsers.
            selectedPosition = position;

            UserListAdapter.UserViewHolder newViewHolder = (UserListAdapter.UserViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (newViewHolder != null) {
                newViewHolder.setSelected(true);
            }

            ChatUser user = adapter.getItem(position);
            listener.onItemClick(user, position);
        }
    }

    public interface OnItemClickListener {
        /**
         * 选中用户切换回调
         *
         * @param user     下一个用户
         * @param position 下一个用户index
         */
        void onItemClick(ChatUser user, int position);
    }
}
