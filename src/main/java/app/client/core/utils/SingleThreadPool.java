/*
 * Runs submitted tasks one at a time, in submission order, on a lazily created single-thread
 * executor.
 */
package app.client.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadPool {
    private ExecutorService threadPoolExecutor;

    public SingleThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {}

    public void execute(Runnable run) {
        // Null tasks are dropped without error.
        if (run == null) {return;}
        // A new executor is created on first use and again after the old one was shut down, so
        // later tasks still run.
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            threadPoolExecutor = Executors.newSingleThreadExecutor();
        }
        threadPoolExecutor.execute(run);
    }
}
