/*
 * Singleton wrapper around Google Sign-In that reports results through an IDYCallBack. Init must
 * run first: it stores the activity and builds the sign-in client with ID-token and email
 * requests. If an account is already signed in and a callback is set, Init reports that account at
 * once. signIn stores the callback and opens the sign-in screen, and the host activity must
 * forward onActivityResult here so the result reaches handleSignInResult. signOut reports through
 * the same stored callback.
 */
package com.solderel.ryzhg.com;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solderel.ryzhg.R;
import com.solderel.ryzhg.itf.IDYCallBack;
import com.solderel.ryzhg.util.LogTools;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.safedk.android.utils.Logger;

public class GoogleLoginSDK {
	/**
	 * Assigned by signIn. Init reports a saved account only when this is already non-null, so on a
	 * first launch Init makes no call.
	 */
	public IDYCallBack _callback;

	private static final String TAG = "IdTokenActivity";
	private static final int RC_SIGN_IN = 9001;
	/**
	 * Request code for the sign-in screen; onActivityResult acts only on this value, 9002.
	 */
	private static final int RC_GET_TOKEN = 9002;

	private GoogleSignInClient mGoogleSignInClient;

	private static GoogleLoginSDK singleInstance;
	private Activity curActivity;

	/**
	 * Creates the instance on the first call; later calls return the same one, which keeps the
	 * last activity passed to Init.
	 */
	public static GoogleLoginSDK getINSTANCE() {
		if(singleInstance == null)
			singleInstance = new GoogleLoginSDK();

		return singleInstance;
	}

	public void Init(Activity act) {
		LogTools.Log("======>>>>>>Init GoogleSDK>>> ");
		this.curActivity = act;
		validateServerClientID();
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(curActivity.getString(R.string.server_client_id))
				.requestEmail()
				.build();
		
		// Build a GoogleSignInClient with the options specified by gso.
		mGoogleSignInClient = GoogleSignIn.getClient(curActivity, gso);

		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(curActivity);
		// A saved account is reported as handleSignInResult reports a login: the account id and
		// the token joined by %%.
		if(account != null && _callback != null){
			String idToken = account.getIdToken();
			String id = account.getId();
			_callback.DYLoginCallBack(id +"%%"+ idToken);
		}
	}

	private void validateServerClientID() {
		String serverClientId = curActivity.getString(R.string.server_client_id);
		String suffix = ".apps.googleusercontent.com";
		// A wrong id only produces a log line and a long toast; Init still goes on to build the
		// client with that id.
		if (!serverClientId.trim().endsWith(suffix)) {
			String message = "Invalid server client ID in strings.xml, must end with " + suffix;

			LogTools.Log("======>>>>>>Invalid server client ID in strings.xml, must end with>>> " + suffix);

			Toast.makeText(curActivity, message, Toast.LENGTH_LONG).show();
		}
	}

	private void refreshIdToken() {
		// Attempt to silently refresh the GoogleSignInAccount.
		mGoogleSignInClient.silentSignIn()
				.addOnCompleteListener(curActivity, new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(Task<GoogleSignInAccount> task) {
						handleSignInResult(task);
					}
				});
	}

	public void signIn(IDYCallBack callback) {
		LogTools.Log("======>>>>>>google login>>> ");
		this._callback = callback;
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		// The result comes back through the host activity's onActivityResult with request code
		// RC_GET_TOKEN.
		safedk_Activity_startActivityForResult(curActivity, signInIntent, RC_GET_TOKEN);
	}

	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			String idToken = account.getIdToken();
			String id = account.getId();
			// For example, id "42" and token "abc" give "42%%abc". A failure instead sends "0%%"
			// followed by the exception's text.
			_callback.DYLoginCallBack(id +"%%"+ idToken);
			LogTools.Log("======>>>>>>google loginCallBack>>> ");
		} catch (ApiException e) {
			_callback.DYLoginCallBack("0"+"%%"+e);
			LogTools.Log("======>>>>>>handleSignInResult:error>>> " + e);
			// The ApiException status code indicates the detailed failure reason.
			// Please refer to the GoogleSignInStatusCodes class reference for more information.
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		LogTools.Log("======>>>>>>google onActivityResult>>> " + requestCode);

		// Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
		if (requestCode == RC_GET_TOKEN) {
			// The Task returned from this call is always completed, no need to attach
			// a listener.
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			LogTools.Log("======>>>>>>google task.size>>> " + task.isComplete());
			handleSignInResult(task);
		}
	}

	public void signOut() {
		LogTools.Log("======>>>>>>google logout>>> ");
		mGoogleSignInClient.signOut()
				.addOnCompleteListener(curActivity, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						// Runs whatever the outcome of the sign-out task, always with the fixed
						// text "Logout"; with no login yet there is no callback, and
						// SDKActivity.doLogout reports instead.
						if (_callback != null) _callback.DYLogoutCallBack("Logout");
						LogTools.Log("======>>>>>>google signout>>> ");
					}
				});
	}

	public void revokeAccess() {
		// Only logs when the task completes; nothing is reported through the callback.
		mGoogleSignInClient.revokeAccess()
				.addOnCompleteListener(curActivity, new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						LogTools.Log("======>>>>>>google revokeAccess>>> ");
					}
				});
	}

	// SafeDK call wrapper around startActivityForResult; a null intent is ignored
	public static void safedk_Activity_startActivityForResult(Activity activity, Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
