/*
 * Stores the Application statically at startup so code without a Context, like the repositories,
 * reaches resources.
 */
package com.ralrivan.ldpemv.ccday;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
