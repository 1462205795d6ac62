/*
 * Keeps its own list of ChatMessage as the adapter's data. Each method here edits that list and
 * then notifies the adapter, which keeps the list and the rows in step. Rows are plain TextViews
 * built in code. myUid decides which sender shows as "我", and changing it rebinds every row.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's chat list: one row a message, "name: text", the user's own name shown as "我".
 */
public class MessageListView extends RecyclerView {

    public boolean hasReachTop;
    public boolean fillGroupEnabled;

    private final List<ChatMessage> messages = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private long myUid;

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ChatMessage m = messages.get(position);
                // Matches by sender id. Before setMyUid is called, myUid is 0, so only a sender
                // with id 0 shows as "我".
                String name = m.getSenderId() == myUid ? "我" : m.getSenderName();
                ((TextView) holder.itemView).setText(name + ": " + m.getContent());
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Whether new messages go at the top (reverse) and whether the list keeps a fixed size. */
    public void configure(boolean reverse, boolean fixedSize) {
        layoutManager.setReverseLayout(reverse);
        setHasFixedSize(fixedSize);
    }

    public void setMyUid(long uid) {
        myUid = uid;
        getAdapter().notifyDataSetChanged();
    }

    public void addMessages(List<ChatMessage> list) {
        // Appends in order and rebinds all rows; addMessage does the same for one message but
        // notifies only the new row.
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    /** Puts earlier messages (history) at the top. */
    public void insertMessages(List<ChatMessage> list) {
        // Index 0 keeps the given list's order: inserting [a, b] before [c] gives [a, b, c].
        messages.addAll(0, list);
        getAdapter().notifyDataSetChanged();
    }

    public void insertMessage(ChatMessage message) {
        messages.add(0, message);
        getAdapter().notifyItemInserted(0);
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
    }

    public void updateMessage(ChatMessage message) {
        // indexOf compares with ChatMessage's equals, while removeMessage matches by getMessageId.
        // The row is only redrawn; the list keeps the object it already holds.
        int i = messages.indexOf(message);
        if (i >= 0) {
            getAdapter().notifyItemChanged(i);
        }
    }

    public void removeMessage(ChatMessage message) {
        // Walks backwards so that a removal doesn't shift indices still to be checked. Every
        // message with that id is removed, each with its own notify.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMessageId() == message.getMessageId()) {
                messages.remove(i);
                getAdapter().notifyItemRemoved(i);
            }
        }
    }

    public void clear() {
        messages.clear();
        getAdapter().notifyDataSetChanged();
    }

    public boolean isAtBottom() {
        // findLastVisibleItemPosition returns -1 before any row is laid out, which counts as not
        // at the bottom once the list has items.
        return messages.isEmpty() || layoutManager.findLastVisibleItemPosition() >= messages.size() - 1;
    }

    public void scrollToBottom() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }
}
