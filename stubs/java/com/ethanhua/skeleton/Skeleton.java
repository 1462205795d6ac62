// Stand-in for the ethanhua Skeleton library (com.ethanhua.skeleton), which no registry serves: builds a skeleton for
// a RecyclerView. show() swaps the list's adapter for one that repeats a placeholder layout; hide() puts the real
// adapter back. The shimmer settings are kept but not animated.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static Builder bind(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int count = 10;
        private int layoutRes;
        private boolean shimmer = true;
        private int color;
        private int angle = 20;
        private int duration = 1000;
        private boolean frozen = true;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** How many placeholder rows to show. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Layout of one placeholder row. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int colorRes) {
            this.color = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Whether the list stays frozen (no scrolling) while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public SkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    static class RecyclerViewSkeletonScreen implements SkeletonScreen {
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> actualAdapter;
        private final PlaceholderAdapter placeholderAdapter;
        private final boolean frozen;
        private boolean wasLayoutFrozen;

        RecyclerViewSkeletonScreen(Builder builder) {
            recyclerView = builder.recyclerView;
            actualAdapter = builder.adapter;
            placeholderAdapter = new PlaceholderAdapter(builder.layoutRes, builder.count);
            frozen = builder.frozen;
        }

        @Override
        public void show() {
            if (recyclerView.getAdapter() != placeholderAdapter) {
                recyclerView.setAdapter(placeholderAdapter);
            }
            if (!recyclerView.isComputingLayout()) {
                wasLayoutFrozen = recyclerView.isLayoutSuppressed();
                recyclerView.suppressLayout(frozen);
            }
        }

        @Override
        public void hide() {
            if (!recyclerView.isComputingLayout()) {
                recyclerView.suppressLayout(wasLayoutFrozen);
            }
            if (recyclerView.getAdapter() == placeholderAdapter) {
                recyclerView.setAdapter(actualAdapter);
            }
        }
    }

    static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;

        PlaceholderAdapter(int layoutRes, int count) {
            this.layoutRes = layoutRes;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Without load(), each row is a bare View with no content to give it size, where the
            // library falls back to its own grey placeholder row. Callers that want visible rows
            // here must pass a layout.
            View view = layoutRes != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)
                    : new View(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
