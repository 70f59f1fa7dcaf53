package com.telbemex.telbemex_player;

import android.app.Application;
import android.content.Context;

import unnamed.CrashHandler;

/**
 * Installs the process-wide crash handler before any activity starts.
 */
public final class SolusApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        /** Install a crash handler in front of the current default one,
         * which it receives so it can pass the crash on. */
        Context applicationContext = getApplicationContext();
        // Read before replacing. After the next line, this call would return the new handler.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(applicationContext, previous));
    }
}
