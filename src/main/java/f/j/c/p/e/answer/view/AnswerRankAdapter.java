/*
 * Binds ranking rows into a recycler list. Each item shows a rank, a nickname and counts; a
 * timestamp replaces the counts when the item carries one. The top three ranks are coloured apart
 * from the rest.
 */
package f.j.c.p.e.answer.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.answercard.model.AnswerRankItem;

import app.live.base.util.TimeUtils;
import app.live.common.widget.recycler.BaseRecyclerAdapter;

public class AnswerRankAdapter extends BaseRecyclerAdapter<AnswerRankItem> {
    /**
     * Delegates unchanged, so every row uses one view type and the single layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup,
                                                      int viewType) {
        View view = inflater.inflate(R.layout.lc_rank_item_view, viewGroup, false);
        return new AnswerRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                                 AnswerRankItem data) {
        // The cast holds because onCreateViewHolder only creates AnswerRankViewHolder.
        AnswerRankViewHolder viewHolder = (AnswerRankViewHolder) holder;
        viewHolder.bind(data);
    }


    public class AnswerRankViewHolder extends RecyclerView.ViewHolder {
        public TextView rankView;
        public TextView nameView;
        public TextView rightView;
        public TextView totalView;


        public AnswerRankViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            rankView = (TextView) itemView.findViewById(R.id.rankTv);
            nameView = (TextView) itemView.findViewById(R.id.nameTv);
            totalView = (TextView) itemView.findViewById(R.id.totalCountTv);
            rightView = (TextView) itemView.findViewById(R.id.rightCountTv);
        }

        public void bind(AnswerRankItem item) {
            rankView.setText(item.index + "");
            nameView.setText(item.nickName);
            // Total is right plus wrong; for example, 7 right and 3 wrong shows 10.
            totalView.setText(String.valueOf(item.rightCount + item.wrongCount));
            rightView.setText(item.rightCount + "");
            // Text colour is reset on every bind because held views are reused and the default
            // rank branch changes it.
            rankView.setTextColor(0xFFFFFFFF);

            // With a positive createTime, the right-count column shows the formatted time and the
            // total is hidden; the else branch restores the total for reused rows.
            if (item.createTime > 0) {
                rightView.setText(TimeUtils.formatTime(item.createTime));
                totalView.setVisibility(View.GONE);
            } else {
                totalView.setVisibility(View.VISIBLE);
            }
            // Ranks 1, 2 and 3 each get their own background; any other index, including 0, gets a
            // shared background and a different text colour.
            switch (item.index) {
                case 1:
                    rankView.setBackgroundColor(0xFFEB7B78);
                    break;
                case 2:
                    rankView.setBackgroundColor(0xFFF6C283);
                    break;
                case 3:
                    rankView.setBackgroundColor(0xFF67DAF5);
                    break;
                default:
                    rankView.setBackgroundColor(0xFFF0F0F0);
                    rankView.setTextColor(0xFFADB0B6);
                    break;
            }
        }
    }
}
