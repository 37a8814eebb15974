/*
 * Stores each post's like string in the private "post_like" preferences under its feed id,
 * overwriting any earlier value.
 */
package com.zalrito.ZAKER_Phone.view.post;

import android.content.Context;
import android.content.SharedPreferences;

public class PostLikeManager {
    private final SharedPreferences preferences;

    private PostLikeManager(Context context) {
        preferences = context.getSharedPreferences("post_like", Context.MODE_PRIVATE);
    }

    public static PostLikeManager getInstance(Context context) {
        return new PostLikeManager(context);
    }

    public void saveLikeState(String feedId, String like) {
        // apply returns before the disk write, but later reads in this process see the value at
        // once.
        preferences.edit().putString(feedId, like).apply();
    }
}
