package com.valledex.gaijinninjasword.main.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Base of the app's activities. The games client is built once and shared by all of them; it is
 * never disconnected by one activity while another still uses it.
 */
public class GenericActivity extends Activity {

    public static GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext()).build();
        }
        mGoogleApiClient.connect();
    }
}
