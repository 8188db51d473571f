/*
 * Logging contract with plain and error levels, each with variants that take a Throwable.
 */
package ixvemex.edebecdhegm.ddcbfhhfeen.geedfcgaeee;

public interface Logger {
    void log(String msg);
    void log(String msg, Throwable throwable);

    void logError(String msg);
    void logError(String msg, Throwable throwable);
    void logError(Throwable throwable);
}
