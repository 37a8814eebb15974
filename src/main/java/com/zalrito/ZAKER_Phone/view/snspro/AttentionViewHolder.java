/*
 * Wraps the attention_iv view found inside a parent. Callers attach the click listener, and
 * onAttentionClick toggles the view's selected state, which its drawable can reflect.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.view.View;

import cn.zalrito.tec.R;

public class AttentionViewHolder {
    private final View attentionView;

    public AttentionViewHolder(View parent, Context context) {
        this.attentionView = parent.findViewById(R.id.attention_iv);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        attentionView.setOnClickListener(listener);
    }

    public void onAttentionClick() {
        attentionView.setSelected(!attentionView.isSelected());
    }
}
