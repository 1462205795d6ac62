/*
 * Binds chat users into recycler rows, with one row marked selected and, in consult mode, a status
 * badge per user. The popup sets the row layout, item type and selected position before supplying
 * data. onBindItemViewHolder resets each row through bind, then marks it selected if its position
 * matches. The badge shows unread, online or offline in that priority.
 */
package app.chat.userlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;

import base.widget.recycler.BaseRecyclerAdapter;
import im.user.ChatUser;
import im.user.FeedbackManager;

public class UserListAdapter extends BaseRecyclerAdapter<ChatUser> {

    /**
     * Defaults to 0, so the first row is highlighted until set otherwise.
     */
    public int selectedPosition;

    public int itemType;
    /**
     * Must be set before rows are created; every view type inflates this one layout.
     */
    public int layoutRes;


    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_CONSULT = 1;

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutRes, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ChatUser item) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = ((UserViewHolder) holder);
            userViewHolder.bind(position, item, itemType);
            // bind has already cleared selection, so only the matching row needs handling.
            if (position == selectedPosition) {
                userViewHolder.setSelected(true);
            }
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView userIcon;
        public TextView userName;
        public View divider;
        public ImageView redDot;
        public TextView userStatus;

        /**
         * Starts true and only bind's offline branch sets it false; setSelected uses it to choose
         * the grey color when deselecting.
         */
        public boolean canConsult = true;

        public UserViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.rootView);
            userIcon = v.findViewById(R.id.lc_listitem_im_user_icon);
            userName = v.findViewById(R.id.lc_listitem_im_user_name);
            userStatus = v.findViewById(R.id.lc_listitem_im_user_status);
            divider = v.findViewById(R.id.lc_listitem_im__user_divider);
            redDot = v.findViewById(R.id.lc_p_consultation_red_dot);
        }

        public void setSelected(boolean selected) {
            rootLayout.setSelected(selected);
            if (selected) {
                userName.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color2));
            } else {
                if (!canConsult) {
                    userName.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                } else {
                    userName.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));
                }
            }
            // The icon is optional in the layout and is shown only on the selected row.
            if (userIcon != null) {
                userIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }

        public void bind(int position, ChatUser item, int itemType) {
            setSelected(false);
            userName.setText(item.getName());

            // Resets the color in case an earlier offline bind on this holder left the name grey.
            userName.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color1));

            // Badge views are touched only in consult mode; in the default mode userStatus stays
            // as the layout has it.
            if (itemType == VIEW_TYPE_CONSULT) {
                //消息状态
                if (redDot != null) {
                    redDot.setVisibility(View.GONE);
                }

                String statusText;
                int textColor;
                int bgResId;
                // Unread wins over status: an online user with unread messages still gets the
                // unread badge and red dot.
                if (item.hasUnread()) {
                    //未读消息
                    statusText = "未读";
                    textColor = -4182739;
                    bgResId = R.drawable.lc_im_unread_bg_1;
                    if (redDot != null) {
                        redDot.setVisibility(View.VISIBLE);
                    }
                } else if (item.getStatus() == FeedbackManager.ONLINE) {
                    statusText = "咨询";
                    textColor = -13389463;
                    bgResId = R.drawable.lc_im_unread_bg_2;
                } else {
                    statusText = "留言";
                    canConsult = false;
                    userName.setText(item.getName() + "（离线，请留言）");
                    userName.setTextColor(itemView.getContext().getResources().getColor(R.color.lc_text_color3));
                    textColor = -1084360;
                    bgResId = R.drawable.lc_im_unread_bg_3;
                }

                userStatus.setText(statusText);
                userStatus.setTextColor(textColor);
                userStatus.setBackgroundResource(bgResId);
            }

            if (divider != null) {
                // The first row has no divider, so dividers appear only between rows.
                divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
