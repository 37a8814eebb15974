/*
 * A TextView that, once its text runs past its max lines, replaces the text with a shortened copy
 * ending in a caller-supplied spannable ellipsis. The ellipsis keeps its spans, such as a click
 * link. Nothing is cut until setSpannableEllipsize has been called.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizingTextView extends TextView {
    private SpannableString ellipsis;

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpannableEllipsize(SpannableString ellipsis) {
        this.ellipsis = ellipsis;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (ellipsis != null && layout != null && layout.getLineCount() > getMaxLines()) {
            int end = layout.getLineEnd(getMaxLines() - 1);
            SpannableStringBuilder cut;
            do {
                // end-- tries the current cut first, then one character shorter. With max 5 lines
                // of "line\n", cutting at 25 still needs a sixth line, so the cut at 24 puts the
                // ellipsis after the fifth "line".
                cut = new SpannableStringBuilder(getText(), 0, end--).append(ellipsis);
            } while (new StaticLayout(cut, getPaint(), layout.getWidth(), Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount() > getMaxLines());
            // The cut text is kept for good, and the second measure sizes the view for it. Because
            // the new text fits, the next pass leaves it alone.
            setText(cut);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    static class ClickableMovementMethod extends LinkMovementMethod {
        private static ClickableMovementMethod instance;

        /**
         * Created on the first call and shared after that.
         */
        public static ClickableMovementMethod getInstance() {
            if (instance == null) {
                instance = new ClickableMovementMethod();
            }
            return instance;
        }
    }
}
