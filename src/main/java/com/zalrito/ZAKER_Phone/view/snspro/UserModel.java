/*
 * Holds the uid that Gson reads from the feed's userModel object.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

public class UserModel {
    private String uid;

    public String getUid() {
        return uid;
    }
}
