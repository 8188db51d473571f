/*
 * Thin wrapper over greenrobot EventBus's default instance. register checks first, so a second
 * registration of the same subscriber is skipped instead of hitting the library's error. sendEvent
 * posts to every registered subscriber.
 */
package app.client.core.utils;

public class EventBus {
    public static void register(Object subscriber) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(EventMessage message) {
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }
}
