/*
 * Holds one shared cached thread pool whose threads are daemon threads named ads-background, so
 * they don't keep the process alive.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for AdMob's internal background executor.
public final class zg0 {
    public static final Executor b = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        return thread;
    });
}
