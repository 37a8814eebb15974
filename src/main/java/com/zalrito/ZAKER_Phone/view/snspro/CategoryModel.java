/*
 * Its OpenInfoProModel is filled by Gson and stays null when the JSON omits it.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

public class CategoryModel {
    private OpenInfoProModel openInfoProModel;

    public OpenInfoProModel getOpenInfoProModel() {
        return openInfoProModel;
    }
}
