/*
 * Binds an EmptyViewState to a LoadingDataStatusView row so a list can show a hidden, loading,
 * empty or error placeholder. bindItem reads the state code and drives the status view. In the
 * error state, a click sets the shared item to loading, rebinds it and then calls the item's retry
 * listener. The item field holds the last bound state and is what the click handler reads through
 * getItem.
 */
package app.empty.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrono.data.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.http.state.EmptyViewState;
import app.edu.core.base.adapter.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class EmptyStateViewHolder extends BaseViewHolder {

    /**
     * These codes are matched against getEmptyState() in bindItem. STATE_INVALID has no case
     * there, so binding an item carrying it throws IllegalStateException.
     */
    public static final int STATE_INVALID = 9999;
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    public EmptyViewState item;

    public EmptyStateViewHolder(@NotNull View itemView) {
        super(itemView);
        // applyMargins runs only when the view already has margin layout params. With no params,
        // or with plain ones, it is skipped.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
            applyMargins((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
        }
    }

    /**
     * Empty here. bindItem calls it on every non-null bind, before the state is applied, so any
     * styling it does comes first.
     */
    public void prepareStatusView(LoadingDataStatusView statusView){

    }

    public void applyMargins(ViewGroup.MarginLayoutParams lp) {

    }

    @Override
    public void onBindViewHolder(Context context, Object item, int position) {
        super.onBindViewHolder(context, item, position);
        bindItem(item);
    }

    /**
     * A null item hides the row and leaves the item field as it was. The item must be an
     * EmptyViewState and itemView a LoadingDataStatusView, or the casts throw ClassCastException.
     */
    public void bindItem(@NotNull Object item) {
        if (item == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.item = (EmptyViewState) item;

        int state = this.item.getEmptyState();
        LoadingDataStatusView statusView = (LoadingDataStatusView) itemView;

        prepareStatusView(statusView);

        switch (state) {
            case STATE_HIDDEN:
                statusView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                statusView.setVisibility(View.VISIBLE);
                statusView.showLoading();
                break;
            case STATE_ERROR:
                statusView.setVisibility(View.VISIBLE);
                statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The state is set to loading and the row rebound before the retry
                        // callback runs. This makes the loading view show at once, and the
                        // callback can later move the state on.
                        getItem(EmptyStateViewHolder.this).setEmptyState(STATE_LOADING);
                        bindItem(getItem(EmptyStateViewHolder.this));

                        if (getItem(EmptyStateViewHolder.this) != null && getItem(EmptyStateViewHolder.this).getOnRetryClickListener() != null) {
                            getItem(EmptyStateViewHolder.this).getOnRetryClickListener().onClick(v);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                statusView.showThrowableError(getItem(this).getThrowable());
                break;
            case STATE_EMPTY:
                statusView.setVisibility(View.VISIBLE);
                showEmptyContent(statusView);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
    }

    public static EmptyViewState getItem(EmptyStateViewHolder viewHolder) {
        return viewHolder.item;
    }

    /**
     * Shows the platform empty image with the text for "no data yet" on a transparent background.
     */
    public void showEmptyContent(LoadingDataStatusView statusView) {
        statusView.showErrorWithColor(R.mipmap.platform_empty, "暂无数据", android.R.color.transparent);
    }
}
