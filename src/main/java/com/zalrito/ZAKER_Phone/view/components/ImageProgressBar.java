/*
 * Adds nothing to ProgressBar; its single constructor only lets it be inflated from layout XML.
 */
package com.zalrito.ZAKER_Phone.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ImageProgressBar extends ProgressBar {

    public ImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
