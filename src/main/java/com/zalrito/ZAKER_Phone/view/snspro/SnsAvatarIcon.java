/*
 * Adds nothing to ImageView beyond the constructor used for inflation from layout XML.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SnsAvatarIcon extends ImageView {

    public SnsAvatarIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
