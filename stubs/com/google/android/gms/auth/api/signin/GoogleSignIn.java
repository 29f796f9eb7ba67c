/*
 * Stand-in for Google Sign-In's GoogleSignIn, with no Google account service behind it. The sign-in
 * intent stands for the account picker; the result Intent that comes back carries the chosen
 * account's id and ID token as the extras "id" and "idToken". That account stays signed in until
 * signOut or revokeAccess; no account in the result fails with status 12501 (cancelled).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static GoogleSignInAccount sSignedInAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new Task<>(null, new ApiException(12501));
        }
        sSignedInAccount = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("idToken"));
        return new Task<>(sSignedInAccount, null);
    }
}
