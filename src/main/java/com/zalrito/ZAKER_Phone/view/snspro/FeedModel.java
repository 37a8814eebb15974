/*
 * Gson fills these fields straight from the feed JSON, so each field name must match its key. Any
 * object the JSON omits stays null, as in a feed carrying only feed_id.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

public class FeedModel {
    private String feed_id;
    private SnsLikeListModel dynamicLikeList;
    private UserModel userModel;
    private CategoryModel categoryModel;
    private QuoteModel quoteModel;

    public String getFeed_id() {
        return feed_id;
    }

    public SnsLikeListModel getDynamicLikeList() {
        return dynamicLikeList;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public QuoteModel getQuoteModel() {
        return quoteModel;
    }
}
