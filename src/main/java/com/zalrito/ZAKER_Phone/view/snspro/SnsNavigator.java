/*
 * Starts the SNS screens through implicit intents named by the custom actions below, passing ids
 * as string extras. If no activity handles an action, startActivity throws
 * ActivityNotFoundException.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

public class SnsNavigator {
    public static final String ACTION_LIKE_LIST = "cn.zalrito.tec.SNS_LIKE_LIST";
    public static final String ACTION_FEED_DETAIL = "cn.zalrito.tec.SNS_FEED_DETAIL";
    public static final String ACTION_REPLY = "cn.zalrito.tec.SNS_REPLY";
    public static final String ACTION_COMMENT_LIST = "cn.zalrito.tec.SNS_COMMENT_LIST";

    public static void openLikeList(Activity activity, String title, String uid, String feedId, String likeNum) {
        // like_num travels as the string the feed holds, for example "3".
        activity.startActivity(new Intent(ACTION_LIKE_LIST).putExtra("title", title).putExtra("uid", uid).putExtra("feed_id", feedId).putExtra("like_num", likeNum));
    }

    public static void openFeedDetail(Activity activity, FeedModel feed) {
        // The whole feed goes as Gson JSON under "feed", the same key that SnsListActivity parses
        // back.
        activity.startActivity(new Intent(ACTION_FEED_DETAIL).putExtra("feed", new Gson().toJson(feed)));
    }

    public static void openReply(Activity activity, String uid, String feedId, String source) {
        // source names the screen that asked for the reply.
        activity.startActivity(new Intent(ACTION_REPLY).putExtra("uid", uid).putExtra("feed_id", feedId).putExtra("source", source));
    }

    public static void openCommentList(Activity activity, String feedId, String uid) {
        activity.startActivity(new Intent(ACTION_COMMENT_LIST).putExtra("feed_id", feedId).putExtra("uid", uid));
    }
}
