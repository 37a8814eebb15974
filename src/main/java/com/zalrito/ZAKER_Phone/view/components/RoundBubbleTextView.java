/*
 * A TextView with setters that switch its round bubble background and its bottom margin.
 */
package com.zalrito.ZAKER_Phone.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalrito.tec.R;

public class RoundBubbleTextView extends TextView {

    public RoundBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedCircle(boolean needCircle) {
        // Resource 0 removes the background instead of loading a drawable.
        setBackgroundResource(needCircle ? R.drawable.round_bubble : 0);
    }

    public void setNeedLayoutBottomMargin(boolean needLayoutBottomMargin) {
        // This only clears the margin, and true keeps whatever margin the layout set. The view
        // must already have MarginLayoutParams.
        if (!needLayoutBottomMargin) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin = 0;
        }
    }
}
