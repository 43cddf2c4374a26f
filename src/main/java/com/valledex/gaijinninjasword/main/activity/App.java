package com.valledex.gaijinninjasword.main.activity;

import android.app.Application;
import android.content.Context;

/**
 * The application; its context is what every loader decodes resources through.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
