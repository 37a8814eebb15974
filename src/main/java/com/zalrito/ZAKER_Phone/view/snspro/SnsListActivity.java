/*
 * Shows one feed item. Gson parses the JSON in the "feed" extra into a FeedModel and hands it to
 * the layout's SnsListItemView, which calls back through this activity's listener methods.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import cn.zalrito.tec.R;

public class SnsListActivity extends Activity implements SnsListItemView.ItemActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_list_activity);
        SnsListItemView itemView = (SnsListItemView) findViewById(R.id.sns_list_item);
        // With no "feed" extra, Gson returns null, and setFeed receives that null.
        itemView.setFeed(new Gson().fromJson(getIntent().getStringExtra("feed"), FeedModel.class));
        itemView.setSnsListItemViewListener(this);
    }

    @Override
    public void onLoginRequired(View view, int position) {
        Toast.makeText(this, R.string.sns_login_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getReplySource() {
        // Yields "SnsListActivity", the source that the reply screen receives.
        return getClass().getSimpleName();
    }
}
