/*
 * Holds the url that ContentOpener parses as an ACTION_VIEW intent's data.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

public class OpenInfoProModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
