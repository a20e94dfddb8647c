/*
 * Declares a way to register a callback with the Executor it runs on, and a way to hand over a
 * Firebase RemoteMessage.
 */
package messaging;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.Executor;

public interface MessageReceiver {
    void addListener(Executor executor, MessageCallback callback);

    void dispatchMessage(RemoteMessage message);
}
