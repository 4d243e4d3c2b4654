/*
 * Application entry point that installs Loader once per class load, then loads it once the base
 * context exists.
 */
package com.solvoza.mod.loader;

import android.app.Application;
import android.content.Context;

public class InjectApplication extends Application {
    static {
        Loader.install();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super so the base context is already attached.
        Loader.load(context, this, null);
    }
}
