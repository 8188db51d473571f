/*
 * Event sent over EventBus: an int code that tells receivers what happened, and optional data,
 * which is null when only the code is given.
 */
package app.client.core.utils;

public class EventMessage<T> {
    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
