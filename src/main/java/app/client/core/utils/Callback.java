/*
 * Hands one untyped result back to whoever started an operation.
 */
package app.client.core.utils;

public interface Callback {
    void CallBack(Object obj);
}
