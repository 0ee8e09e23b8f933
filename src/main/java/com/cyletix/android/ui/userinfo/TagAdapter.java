package com.cyletix.android.ui.userinfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.UserScoreRe;

/**
 * Shows each score tag as "name(num)", for example "Kind(3)".
 */
public class TagAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public TagAdapter() {
        // Starts with no items; data is supplied later through the adapter.
        super(R.layout.item_score, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        UserScoreRe.TagsBean tagsBean = (UserScoreRe.TagsBean) o;
        baseViewHolder.setText(R.id.tv_score, tagsBean.name + "(" + tagsBean.num + ")");
    }
}
