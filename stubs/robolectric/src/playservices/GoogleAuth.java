// Stands in for Google sign-in's token call (play-services-auth-base's GoogleAuthUtil.getToken): on a phone Play
// services asks Google for an OAuth token of the signed-in account, which Robolectric cannot. This Robolectric shadow
// (registered in src/test/resources/robolectric.properties) answers a token made from the account's name, so the same
// Google account is always the same user at the backend stand-in's social-login. With no account name it fails as
// Play services does, on the account it cannot make. Only the member the app calls.
package playservices;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.GoogleAuthUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
public class GoogleAuth {

    @Implementation
    protected static String getToken(Context context, String accountName, String scope) {
        Account account = new Account(accountName, GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
        return "google:" + account.name;
    }
}
