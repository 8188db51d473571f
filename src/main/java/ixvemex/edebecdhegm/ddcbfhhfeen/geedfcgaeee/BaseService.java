/*
 * Service base class that sends every Logger call to LogUtils tagged with the concrete class name,
 * and stores the application context when the service is created.
 */
package ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.client.core.utils.LogUtils;

public abstract class BaseService extends Service implements Logger {

    protected Context mContext;
    /**
     * Set when the object is constructed, so logging works before onCreate, while mContext stays
     * null until onCreate runs.
     */
    private String logTag = getClass().getName();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void log(String msg) {
        LogUtils.log(logTag, msg);
    }

    @Override
    public void log(String msg, Throwable throwable) {
        LogUtils.log(logTag, msg, throwable);
    }

    @Override
    public void logError(String msg) {
        LogUtils.errorLog(logTag, msg);
    }

    @Override
    public void logError(String msg, Throwable throwable) {
        LogUtils.errorLog(logTag, msg, throwable);
    }

    @Override
    public void logError(Throwable throwable) {
        LogUtils.errorLog(logTag, throwable);
    }
}
