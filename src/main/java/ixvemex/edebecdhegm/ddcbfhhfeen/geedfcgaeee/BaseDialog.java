/*
 * Dialog base class that records its concrete class name as logTag and keeps the creating context;
 * its Logger methods do nothing.
 */
package ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog implements Logger {

    protected String logTag;
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Both constructors call this after super, so subclasses always have logTag and mContext set.
     */
    private void init(Context context) {
        // getClass returns the runtime subclass, so each subclass tags itself with its own name.
        logTag = getClass().getName();

        this.mContext = context;
    }

    @Override
    public void log(String msg) {}

    @Override
    public void log(String msg, Throwable throwable) {}

    @Override
    public void logError(String msg) {}

    @Override
    public void logError(String msg, Throwable throwable) {}

    @Override
    public void logError(Throwable throwable) {}
}
