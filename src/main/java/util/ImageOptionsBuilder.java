/*
 * Starts Universal Image Loader options with memory and disk caching on; callers add the remaining
 * options.
 */
package util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionsBuilder {

    public static DisplayImageOptions.Builder newBuilder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }
}
