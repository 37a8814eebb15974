/*
 * Drives SnsListActivity under Robolectric against a local SNS server on port 8765. Each test
 * starts the activity with a feed JSON and clicks views of the feed item. It then checks the
 * screens started, the toasts, the saved preferences and the server's like counts.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.ZAKER_Phone.view.post.CountFormatter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cn.zalrito.tec.R;
import sns.SnsServer;

@RunWith(RobolectricTestRunner.class)
public class SnsListItemViewTest {
    private SnsServer server;
    private SnsListActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the activity and stopped in tearDown, so each test can bind the port
        // again.
        server = new SnsServer(8765);
        // Runs doInBackground inline on the calling thread, so a click's request reaches the
        // server before performClick returns. onPostExecute is still posted to the main looper,
        // which is why deleteThenDeleteAgain idles the looper before reading the toast.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Default feed f1 is not liked, has three likes, user u1, category url c and quote url q.
        // Gson accepts the single-quoted JSON with unquoted keys.
        start("{feed_id:'f1',dynamicLikeList:{isLiked:'0',likeNum:'3'},userModel:{uid:'u1'},"
                + "categoryModel:{openInfoProModel:{url:'c'}},quoteModel:{openInfoProModel:{url:'q'}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(String feed) {
        // setup() takes the activity through create, start, resume and visible, so views are
        // attached and measured. Calling start again swaps in a fresh activity with another feed.
        activity = Robolectric.buildActivity(SnsListActivity.class, new Intent().putExtra("feed", feed)).setup().get();
    }

    private void logIn() {
        // LoginManager.isLoggedIn checks the "uid" entry in "account"; commit writes it before the
        // next click.
        activity.getSharedPreferences("account", 0).edit().putString("uid", "u1").commit();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private Intent tap(int id) {
        view(id).performClick();
        // Null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertIntent(Intent intent, String action, String... namesAndValues) {
        assertEquals(action, intent.getAction());
        for (int i = 0; i < namesAndValues.length; i += 2) {
            assertEquals(namesAndValues[i + 1], intent.getStringExtra(namesAndValues[i]));
        }
    }

    @Test
    public void startShowsTheFeedItem() {
        assertTrue(view(R.id.sns_list_item).isShown());
        assertTrue(tap(R.id.sns_list_content_tv).getStringExtra("feed").contains("f1"));
    }

    @Test
    public void likeThenUnlike() {
        logIn();
        ImageView like = view(R.id.ic_sns_list_like);
        // The first pass likes and the second unlikes. The shown count reads 4 then 3, the saved
        // state "1" then "0", and the server's count 1 then 0.
        for (String state : new String[]{"1", "0"}) {
            like.performClick();
            boolean liked = state.equals("1");
            assertEquals(liked ? R.drawable.ic_post_list_like_pressed : R.drawable.ic_post_list_like_normal, shadowOf(like.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(R.string.sns_like_count, liked ? "4" : "3"), this.<TextView>view(R.id.sns_list_like_count_tv).getText());
            assertEquals(state, activity.getSharedPreferences("post_like", 0).getString("f1", null));
            long now = SystemClock.uptimeMillis();
            // The animation is stepped by hand: at its start the button is disabled, and 1000 ms
            // later it is enabled again.
            like.getAnimation().getTransformation(now, new Transformation());
            assertFalse(like.isEnabled());
            like.getAnimation().getTransformation(now + 1000, new Transformation());
            assertTrue(like.isEnabled());
            assertEquals(liked ? 1 : 0, server.likes("f1"));
        }
        // A liked feed with one like: unliking leaves zero, and the count text is expected to
        // hide.
        start("{feed_id:'f2',dynamicLikeList:{isLiked:'1',likeNum:'1'}}");
        view(R.id.ic_sns_list_like).performClick();
        assertEquals(View.GONE, view(R.id.sns_list_like_count_tv).getVisibility());
    }

    @Test
    public void countFormatting() {
        assertEquals("9999", CountFormatter.formatCount(9999));
        assertEquals("1.2万", CountFormatter.formatCount(12345));
    }

    @Test
    public void loggedOutTapsAskToLogIn() {
        for (int id : new int[]{R.id.ic_sns_list_reply, R.id.ic_sns_list_like, R.id.attention_iv}) {
            // While logged out, none of these taps starts a screen, and each shows the
            // login-required toast. reset keeps the next pass from seeing that toast.
            assertNull(tap(id));
            assertEquals(activity.getString(R.string.sns_login_required), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void tapsOpenTheirScreens() {
        logIn();
        // Both the like list and the like count open the like list, and the reply source is the
        // activity's simple class name.
        assertIntent(tap(R.id.like_list), SnsNavigator.ACTION_LIKE_LIST, "uid", "u1", "feed_id", "f1", "like_num", "3");
        assertIntent(tap(R.id.sns_list_like_count_tv), SnsNavigator.ACTION_LIKE_LIST);
        assertIntent(tap(R.id.ic_sns_list_reply), SnsNavigator.ACTION_REPLY, "uid", "u1", "feed_id", "f1", "source", "SnsListActivity");
        assertIntent(tap(R.id.comment_list), SnsNavigator.ACTION_COMMENT_LIST, "feed_id", "f1", "uid", "u1");
    }

    @Test
    public void followFlipsTheFollowedState() {
        logIn();
        ImageView follow = view(R.id.attention_iv);
        // getCurrent picks the state drawable's current child, so a different object shows that
        // the selected state took effect.
        Object notFollowed = follow.getDrawable().getCurrent();
        follow.performClick();
        assertTrue(follow.isSelected());
        assertNotSame(notFollowed, follow.getDrawable().getCurrent());
    }

    @Test
    public void categoryAndQuoteOpenTheirContent() {
        for (int id : new int[]{R.id.sns_left_source_rtv, R.id.sns_list_category_iv, R.id.sns_list_item_quote}) {
            Intent content = tap(id);
            // The source label and the category icon open the category url c, and the quote opens
            // q. A feed with neither starts nothing on those taps.
            assertEquals(id == R.id.sns_list_item_quote ? "q" : "c", content.getDataString());
            assertTrue(content.getAction().equals(Intent.ACTION_VIEW) && content.hasExtra("source_name") && content.hasExtra("source_id"));
        }
        start("{feed_id:'f2'}");
        assertNull(tap(R.id.sns_list_category_iv));
        assertNull(tap(R.id.sns_list_item_quote));
    }

    @Test
    public void deleteThenDeleteAgain() {
        // The first delete of f1 succeeds; the second is expected to be refused and give the
        // failure toast.
        for (int answer : new int[]{R.string.sns_delete_success, R.string.sns_delete_fail}) {
            view(R.id.sns_delete_tv).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(answer), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void longContentEndsWithTheEllipsisLink() {
        TextView content = view(R.id.sns_list_content_tv);
        content.setText("line\n".repeat(20));
        shadowOf(getMainLooper()).idle();
        Spanned text = (Spanned) content.getText();
        // The ellipsis link is expected to cover the last four characters, be coloured theme blue,
        // and open the feed detail when clicked.
        int start = text.length() - 4;
        ForegroundColorSpan blue = text.getSpans(start, start, ForegroundColorSpan.class)[0];
        assertEquals(5, content.getLineCount());
        assertTrue(text.toString().endsWith(activity.getString(R.string.ellipsizing_text_ellipsis)));
        assertEquals(start, text.getSpanStart(blue));
        assertEquals(activity.getColor(R.color.theme_blue_color), blue.getForegroundColor());
        text.getSpans(start, start, ClickableSpan.class)[0].onClick(content);
        assertIntent(shadowOf(activity).getNextStartedActivity(), SnsNavigator.ACTION_FEED_DETAIL);
        // Text that fits within five lines is left as set.
        content.setText("line\nline");
        shadowOf(getMainLooper()).idle();
        assertEquals("line\nline", content.getText().toString());
    }

    @Test
    public void quoteIconOptions() {
        var options = this.<SnsListItemView>view(R.id.sns_list_item).getQuoteDisplayImageOptions();
        // Quote icons get a default drawable for empty uris, RGB_565 decoding, and a preprocessor
        // that turns 200x100 into a square of sns_edit_icon_width.
        assertEquals(R.drawable.ic_shareto_topic_default, shadowOf(options.getImageForEmptyUri(activity.getResources())).getCreatedFromResId());
        assertEquals(Bitmap.Config.RGB_565, options.getDecodingOptions().inPreferredConfig);
        Bitmap icon = options.getPreProcessor().process(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sns_edit_icon_width);
        assertEquals(size + "x" + size, icon.getWidth() + "x" + icon.getHeight());
    }
}
