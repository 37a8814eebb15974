/*
 * Adds nothing to ImageView; its single constructor only lets it be inflated from layout XML.
 */
package com.zalrito.ZAKER_Phone.view.post;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PostItemImageView extends ImageView {

    public PostItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
