/*
 * Stand-in for Google Sign-In's GoogleSignInClient: the account picker's intent, and sign-out,
 * revoke and silent sign-in on the account that GoogleSignIn keeps.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.sSignedInAccount = null;
        return new Task<>(null, null);
    }

    public Task<Void> revokeAccess() {
        return signOut();
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.sSignedInAccount == null) {
            return new Task<>(null, new ApiException(4));
        }
        return new Task<>(GoogleSignIn.sSignedInAccount, null);
    }
}
