/*
 * Shrinks to maxWidth while keeping the ratio, in integer math: 200x100 with maxWidth 50 gives
 * 50x25. Sizes no wider than maxWidth pass through unchanged.
 */
package bitmap;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static Bitmap scaleBitmap(Bitmap bitmap, boolean filter, int width, int height, int maxWidth) {
        if (width > maxWidth) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }
}
