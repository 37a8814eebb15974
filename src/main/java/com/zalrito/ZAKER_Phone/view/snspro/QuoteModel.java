/*
 * Same shape as CategoryModel: one Gson-filled OpenInfoProModel, null when omitted.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

public class QuoteModel {
    private OpenInfoProModel openInfoProModel;

    public OpenInfoProModel getOpenInfoProModel() {
        return openInfoProModel;
    }
}
