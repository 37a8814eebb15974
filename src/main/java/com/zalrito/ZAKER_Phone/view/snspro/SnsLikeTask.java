/*
 * Posts the first string given to execute as the action, together with the feed id and a
 * caller-chosen tag, through SnsPost off the main thread.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.os.AsyncTask;

public class SnsLikeTask extends AsyncTask<String, Void, Boolean> {
    private final Context context;
    private final FeedModel feed;
    private final Object tag;

    public SnsLikeTask(Context context, FeedModel feed, Object tag) {
        this.context = context.getApplicationContext();
        this.feed = feed;
        this.tag = tag;
    }

    @Override
    protected Boolean doInBackground(String... action) {
        // If execute gets no string, action[0] throws ArrayIndexOutOfBoundsException.
        return SnsPost.post(context, "action", action[0], "feed_id", feed.getFeed_id(), "tag", tag);
    }
}
