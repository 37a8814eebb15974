/*
 * Like state is kept as strings: isLiked is "1" or "0", and likeNum is a decimal count.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;

public class SnsLikeListModel {
    private String isLiked;
    private String likeNum;

    public String getIsLiked() {
        return isLiked;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public int getLikeCount() {
        // Throws NumberFormatException when likeNum is null or not a number.
        return Integer.parseInt(likeNum);
    }

    public void addAvatar(Context context) {
        isLiked = "1";
        // Marks the post liked and raises the count, so "3" becomes "4"; removeAvatar reverses
        // both.
        likeNum = String.valueOf(getLikeCount() + 1);
    }

    public void removeAvatar(Context context) {
        isLiked = "0";
        likeNum = String.valueOf(getLikeCount() - 1);
    }
}
