/*
 * Each getInstance call wraps a new object around the private "account" preferences; a user counts
 * as logged in whenever any "uid" string is stored there.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginManager {
    private final SharedPreferences preferences;

    private LoginManager(Context context) {
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static LoginManager getInstance(Context context) {
        return new LoginManager(context);
    }

    public boolean isLoggedIn() {
        return preferences.getString("uid", null) != null;
    }
}
