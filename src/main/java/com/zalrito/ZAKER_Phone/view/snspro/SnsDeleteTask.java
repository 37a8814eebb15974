/*
 * Sends a feed's delete request off the main thread through SnsPost, then shows a success or
 * failure toast on the main thread.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zalrito.tec.R;

public class SnsDeleteTask extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final FeedModel feed;
    private final String deleteSource;

    public SnsDeleteTask(Context context, FeedModel feed, String deleteSource) {
        // The application context is kept so that a task outliving its screen does not hold on to
        // the Activity.
        this.context = context.getApplicationContext();
        this.feed = feed;
        this.deleteSource = deleteSource;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return SnsPost.post(context, "action", "delete", "feed_id", feed.getFeed_id(), "source", deleteSource);
    }

    @Override
    protected void onPostExecute(Boolean deleted) {
        // deleted cannot be null, because SnsPost.post returns a primitive boolean.
        Toast.makeText(context, deleted ? R.string.sns_delete_success : R.string.sns_delete_fail, Toast.LENGTH_SHORT).show();
    }
}
