/*
 * Shows one social feed entry in a list and handles every tap on it. The constructor inflates the
 * item layout into this view, and onFinishInflate then caches the child views and sends their
 * clicks to onClick, which acts on the view id. The host must call setFeed and
 * setSnsListItemViewListener before the user can tap, because click handling reads both at tap
 * time. Actions that need an account first check login and otherwise hand the tapped view and this
 * row's position to the listener. Liking saves the new state, updates the count and icon at once,
 * starts a background task and then plays an animation.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalrito.tec.R;

import com.zalrito.ZAKER_Phone.view.components.ComponentHelper;
import com.zalrito.ZAKER_Phone.view.components.ImageProgressBar;
import com.zalrito.ZAKER_Phone.view.components.RoundBubbleTextView;
import com.zalrito.ZAKER_Phone.view.post.CountFormatter;
import com.zalrito.ZAKER_Phone.view.post.PostItemImageView;
import com.zalrito.ZAKER_Phone.view.post.PostLikeManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import account.LoginManager;
import bitmap.BitmapUtil;
import util.DisplayUtil;
import util.ImageOptionsBuilder;

public class SnsListItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set through setSnsListItemViewListener; the reply, like and attention paths call it without
     * a null check, so it must be set before those taps can happen.
     */
    private ItemActionListener listener;
    public static final String CLASS_NAME = SnsListItemView.class.getName();
    private TextView timeView;

    /**
     * Callbacks into the hosting list: onLoginRequired receives the tapped view and this row's
     * position, and getReplySource supplies the source string passed to the reply screen.
     */
    public static interface ItemActionListener {
        void onLoginRequired(View view, int position);

        String getReplySource();
    }

    private ImageView topicIcon;
    private TextView topicTitle;
    /* 引用 */
    private View quoteView;
    private SnsAvatarIcon avatarIcon;
    private TextView authorNameView;
    private EllipsizingTextView contentView;
    private TextView likeCountView;
    private AttentionViewHolder attentionHolder;
    private PostItemImageView contentImageOne;
    private ImageView contentImageTwo;
    private ImageView contentImageThree;
    private View contentImageArea;
    private RoundBubbleTextView imageCountView;
    private View commentListView, articleArea, articleFriendsArea;
    private TextView commentLineOne, commentLineTwo, commentLineThree, commentLineFour, commentLineFive, commentLineSix, commentLineMore, articleTitleView;
    private View divider1, divider2, divider3, imgDivider1, imgDivider2;
    private ImageView likeImageView, replyImageView;
    private TextView categoryView, deleteView;
    private ImageProgressBar imageProgressBar;
    /**
     * Read when a click is handled rather than copied, so each action works on the feed most
     * recently passed to setFeed.
     */
    private FeedModel feed;
    private int screenWidth;
    private ComponentHelper componentHelper;
    private String sourceId, deleteSource, sourceName;
    private boolean isHomePage;
    /**
     * Forwarded to onLoginRequired so the host can tell which row asked for login.
     */
    int position;

    public SnsListItemView(Context context, AttributeSet as) {
        super(context, as);
        // Inflating with this view as root adds the layout's children directly to this
        // RelativeLayout, so onFinishInflate can find them by id.
        RelativeLayout.inflate(context, R.layout.sns_list_item_layout, this);
    }

    /**
     * 点赞动画
     */
    private void startLikeAnimation() {
        // The view is null until onFinishInflate has run, so the animation is skipped then.
        if (likeImageView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_post_list_item_like);
            likeImageView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Disabling the icon while the scale animation plays blocks repeated taps, and
                    // onAnimationEnd turns it back on.
                    likeImageView.setEnabled(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    likeImageView.setEnabled(true);
                }
            });
        }
    }

    /**
     * 设置赞的个数
     *
     * @param count
     */
    private void setLikeCount(int count) {
        // Zero or negative counts hide the label. For any positive count, for example 12,
        // CountFormatter shortens the number and the sns_like_count string wraps it.
        if (count <= 0) {
            likeCountView.setVisibility(View.GONE);
        } else {
            likeCountView.setVisibility(View.VISIBLE);
            likeCountView.setText(getResources().getString(R.string.sns_like_count, CountFormatter.formatCount(count)));
        }
    }

    /**
     * 点赞
     */
    public void toggleLike() {
        // Needs a feed with a non-null like list. Only an exact "1" counts as liked, so "0", null
        // or any other value makes this tap a like.
        SnsLikeListModel snsLikeList = feed.getDynamicLikeList();
        String like = "1";
        if ("1".equals(snsLikeList.getIsLiked())) {
            like = "0";
        }
        Context context = getContext();
        // 保存赞的状态
        PostLikeManager.getInstance(context).saveLikeState(feed.getFeed_id(), like);
        // 立即更新UI
        if ("1".equals(like)) {
            snsLikeList.addAvatar(context);
            setLikeCount(snsLikeList.getLikeCount());
            likeImageView.setImageResource(R.drawable.ic_post_list_like_pressed);
            // The icon's tag and the feed go to the task, and the action string chooses between
            // adding and removing the like on the server.
            new SnsLikeTask(getContext(), this.feed, likeImageView.getTag()).execute("sns_add_like_post_type");
        } else if ("0".equals(like)) {
            snsLikeList.removeAvatar(context);
            setLikeCount(snsLikeList.getLikeCount());
            likeImageView.setImageResource(R.drawable.ic_post_list_like_normal);
            new SnsLikeTask(getContext(), this.feed, likeImageView.getTag()).execute("sns_delete_like_post_type");
        }
        // 点赞动画
        startLikeAnimation();
    }

    /**
     * Builds loader options for the quote icon: it shows nothing while loading, shows the default
     * topic drawable for an empty URI and scales each decoded bitmap to a square of
     * sns_edit_icon_width pixels. RGB_565 uses two bytes per pixel but has no alpha channel.
     */
    DisplayImageOptions getQuoteDisplayImageOptions() {
        int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.sns_edit_icon_width);
        return ImageOptionsBuilder.newBuilder().showImageOnLoading(null).showImageForEmptyUri(R.drawable.ic_shareto_topic_default).preProcessor(new BitmapProcessor() {
                    @Override
                    public Bitmap process(Bitmap bitmap) {
                        // screenWidth is read when the bitmap is processed, so it holds the value
                        // set in onFinishInflate.
                        return BitmapUtil.scaleBitmap(bitmap, false, iconSize, iconSize, screenWidth);
                    }
                }).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the tapped view's id. Every navigation call casts the context to
        // Activity, so this view must be inflated with an Activity context.
        switch (v.getId()) {
            case R.id.like_list:
            case R.id.sns_list_like_count_tv:
                // Opening the like list needs both the feed and its like list, and passes the like
                // count shown there.
                if (this.feed != null && this.feed.getDynamicLikeList() != null) {
                    SnsNavigator.openLikeList((Activity) getContext(), "", this.feed.getUserModel().getUid(), this.feed.getFeed_id(), this.feed.getDynamicLikeList().getLikeNum());
                }
                break;
            case R.id.sns_list_content_tv:
                SnsNavigator.openFeedDetail((Activity) getContext(), this.feed);
                break;

            case R.id.ic_sns_list_reply:
                // Only logged-in users can reply; otherwise the host is asked to handle login for
                // this row.
                if (this.isUserLoggedIn(this.getContext())) {
                    SnsNavigator.openReply((Activity) getContext(), this.feed.getUserModel().getUid(), this.feed.getFeed_id(), this.listener.getReplySource());
                } else {
                    this.listener.onLoginRequired(v, this.position);
                }
                break;
            case R.id.comment_list:
                SnsNavigator.openCommentList((Activity) getContext(), this.feed.getFeed_id(), this.feed.getUserModel().getUid());
                break;
            case R.id.ic_sns_list_like:
                if (this.isUserLoggedIn(this.getContext())) {
                    this.toggleLike();
                } else {
                    this.listener.onLoginRequired(v, this.position);
                }
                break;
            case R.id.attention_iv:
                if (this.isUserLoggedIn(this.getContext())) {
                    attentionHolder.onAttentionClick();
                } else {
                    this.listener.onLoginRequired(v, this.position);
                }
                break;
            case R.id.sns_left_source_rtv:
            // The braces scope contentOpener to this case, so the next case can declare its own.
            // Both the source label and the category label open the feed's category, and nothing
            // happens if it has none.
            case R.id.sns_list_category_iv: {
                ContentOpener contentOpener = new ContentOpener(getContext());
                CategoryModel categoryModel = feed.getCategoryModel();
                if (categoryModel != null) {
                    contentOpener.openContent(categoryModel.getOpenInfoProModel(), sourceName, sourceId);
                }
                break;
            }
            // Opens the quoted content with the same source name and id as the category path.
            case R.id.sns_list_item_quote: {
                ContentOpener contentOpener = new ContentOpener(getContext());
                QuoteModel quoteModel = feed.getQuoteModel();
                if (quoteModel != null) {
                    contentOpener.openContent(quoteModel.getOpenInfoProModel(), sourceName, sourceId);
                }
                break;
            }
            case R.id.sns_delete_tv:
                // The delete task receives the feed and the deleteSource field.
                new SnsDeleteTask(getContext(), this.feed, deleteSource).execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every child lookup happens here, after inflation; until this runs, all view fields are
        // null.
        this.avatarIcon = (SnsAvatarIcon) this.findViewById(R.id.sns_list_auther_avatar_iv);
        this.avatarIcon.setOnClickListener(this);
        this.authorNameView = (TextView) this.findViewById(R.id.sns_list_auther_name_tv);
        this.authorNameView.setOnClickListener(this);
        this.timeView = (TextView) this.findViewById(R.id.sns_list_time_tv);

        this.topicIcon = (ImageView) this.findViewById(R.id.shareto_topic_icon);
        this.topicTitle = (TextView) this.findViewById(R.id.shareto_topic_title);
        this.quoteView = this.findViewById(R.id.sns_list_item_quote);
        this.quoteView.setOnClickListener(this);
        this.contentView = (EllipsizingTextView) this.findViewById(R.id.sns_list_content_tv);
        // The movement method lets the clickable span in the ellipsis receive taps inside the text
        // view.
        this.contentView.setMovementMethod(EllipsizingTextView.ClickableMovementMethod.getInstance());
        this.contentView.setOnClickListener(this);
        this.likeCountView = (TextView) this.findViewById(R.id.sns_list_like_count_tv);

        attentionHolder = new AttentionViewHolder(this, getContext());
        attentionHolder.setOnClickListener(this);
        String ellipsis = getResources().getString(R.string.ellipsizing_text_ellipsis);
        SpannableString spannableString = new SpannableString(ellipsis);
        int end = ellipsis.length();
        // Colors and links only the last four characters of the ellipsis string. For a
        // seven-character string the spans cover indices 3 to 7. The resource must be at least
        // four characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue_color)), end - 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            // The empty override stops ClickableSpan from applying its default link color and
            // underline, so the blue ForegroundColorSpan shows.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                SnsNavigator.openFeedDetail((Activity) getContext(), feed);
            }
        }, end - 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text view places this spanned ellipsis after content cut to five lines, and tapping
        // its colored tail opens the feed detail.
        this.contentView.setSpannableEllipsize(spannableString);
        this.contentView.setMaxLines(5);

        this.contentImageOne = (PostItemImageView) this.findViewById(R.id.sns_list_content_iv_01);
        this.contentImageTwo = (ImageView) this.findViewById(R.id.sns_list_content_iv_02);
        this.contentImageThree = (ImageView) this.findViewById(R.id.sns_list_content_iv_03);
        this.contentImageArea = this.findViewById(R.id.sns_list_content_iv);

        this.divider1 = this.findViewById(R.id.divider1);
        this.divider2 = this.findViewById(R.id.divider2);
        this.divider3 = this.findViewById(R.id.divider3);

        this.categoryView = (TextView) this.findViewById(R.id.sns_list_category_iv);
        this.categoryView.setOnClickListener(this);
        this.findViewById(R.id.sns_left_source_rtv).setOnClickListener(this);
        this.likeImageView = (ImageView) this.findViewById(R.id.ic_sns_list_like);
        this.likeImageView.setOnClickListener(this);
        this.replyImageView = (ImageView) this.findViewById(R.id.ic_sns_list_reply);
        this.replyImageView.setOnClickListener(this);

        this.imageProgressBar = (ImageProgressBar) this.findViewById(R.id.sns_list_content_iv_progress);

        // 赞的头像列表
        this.likeCountView.setOnClickListener(this);
        this.findViewById(R.id.like_list).setOnClickListener(this);

        // 评论
        this.commentLineOne = (TextView) this.findViewById(R.id.comment_list_line_one);
        this.commentLineTwo = (TextView) this.findViewById(R.id.comment_list_line_two);
        this.commentLineThree = (TextView) this.findViewById(R.id.comment_list_line_three);
        this.commentLineFour = (TextView) this.findViewById(R.id.comment_list_line_four);
        this.commentLineFive = (TextView) this.findViewById(R.id.comment_list_line_five);
        this.commentLineSix = (TextView) this.findViewById(R.id.comment_list_line_six);
        this.commentLineMore = (TextView) this.findViewById(R.id.comment_list_line_more);
        this.commentListView = this.findViewById(R.id.comment_list);
        this.commentListView.setOnClickListener(this);

        this.componentHelper = ComponentHelper.getInstance();
        this.imageCountView = (RoundBubbleTextView) this.findViewById(R.id.sns_right_image_count_rtv);
        this.imageCountView.setNeedLayoutBottomMargin(false);
        this.imageCountView.setNeedCircle(true);
        this.deleteView = (TextView) this.findViewById(R.id.sns_delete_tv);
        this.deleteView.setOnClickListener(this);
        this.imgDivider1 = this.findViewById(R.id.img_vertical_divider1);
        this.imgDivider2 = this.findViewById(R.id.img_vertical_divider2);

        this.articleArea = this.findViewById(R.id.sns_article_area);
        this.articleFriendsArea = this.findViewById(R.id.sns_article_friends_area);
        this.articleTitleView = (TextView) this.findViewById(R.id.sns_list_article_title_tv);

        // The first element of getScreenSize is the width, which is used only as the scaling bound
        // in getQuoteDisplayImageOptions.
        screenWidth = DisplayUtil.getScreenSize(getContext())[0];
    }

    /**
     * Kept protected so a subclass can supply another login check. The reply, like and attention
     * paths all use it.
     */
    protected boolean isUserLoggedIn(Context context) {
        return LoginManager.getInstance(context).isLoggedIn();
    }

    public void setHomePage(boolean isHomePage) {
        this.isHomePage = isHomePage;
    }

    /**
     * Stores the reference only; the click paths read this field when a tap is handled.
     */
    public void setFeed(FeedModel feed) {
        this.feed = feed;
    }

    /**
     * The listener given here receives onLoginRequired and getReplySource calls from onClick.
     */
    public void setSnsListItemViewListener(ItemActionListener l) {
        this.listener = l;
    }

}
