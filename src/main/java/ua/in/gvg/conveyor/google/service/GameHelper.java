package ua.in.gvg.conveyor.google.service;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in and out of the game services through one GoogleApiClient, and shows simple
 * message dialogs.
 */
public class GameHelper {
    private final Activity mActivity;
    private final GoogleApiClient mGoogleApiClient;

    public GameHelper(Activity activity) {
        mActivity = activity;
        mGoogleApiClient = new GoogleApiClient(activity);
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mGoogleApiClient.connect();
    }

    public void signOut() {
        mGoogleApiClient.disconnect();
    }

    /**
     * Shows a dialog with the text and an OK button that closes it.
     */
    public void makeSimpleDialog(String text) {
        new AlertDialog.Builder(mActivity).setMessage(text).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
