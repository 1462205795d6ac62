/*
 * Shows one interest category in a list. The view binding is made once per holder, and each bind
 * writes the category name and marks the row selected when the category is checked.
 */
package app.interest.exam.item;

import android.content.Context;
import android.view.View;

import app.interest.category.item.InterestCategoryItem;
import app.ui.binding.InterestExamCategoryItemBinding;
import app.edu.core.base.adapter.BaseViewHolder;

public class InterestCategoryViewHolder extends BaseViewHolder<InterestCategoryItem> {

    public InterestExamCategoryItemBinding mBinding;

    public InterestCategoryViewHolder(View itemView) {
        super(itemView);

        mBinding = InterestExamCategoryItemBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, InterestCategoryItem item, int position) {
        mBinding.textCategory.setText(item.getCategory().getName());
        itemView.setSelected(item.getCategory().isChecked());

    }
}
