/*
 * Sends a JSON body built from name, value pairs to the server URL in resources and returns the
 * reply's "success" flag. It returns false on I/O or JSON errors, and it blocks, so callers run it
 * on a background thread.
 */
package com.zalrito.ZAKER_Phone.view.snspro;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.zalrito.tec.R;

class SnsPost {

    static boolean post(Context context, Object... namesAndValues) {
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // Names must be Strings at even positions: ("action","delete","feed_id","f1")
                // gives {"action":"delete","feed_id":"f1"}.
                body.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.sns_server_url)).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // The \\A delimiter makes next() return the whole reply as one token.
            return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getBoolean("success");
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
