/*
 * Opens a model's url through an ACTION_VIEW intent tagged with source_name and source_id extras.
 * The url must be non-null, because Uri.parse rejects null.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ContentOpener {
    private final Context context;

    public ContentOpener(Context context) {
        this.context = context;
    }

    public void openContent(OpenInfoProModel model, String sourceName, String sourceId) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())).putExtra("source_name", sourceName).putExtra("source_id", sourceId));
    }
}
