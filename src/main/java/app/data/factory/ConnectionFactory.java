/*
 * Declares a factory that builds a Connection from a packet id, an event type and an EnumMap.
 */
package app.data.factory;

import app.data.model.Connection;

import java.util.EnumMap;

public interface ConnectionFactory {
    Connection create(
            String packetId,
            DiscoverEventType discoverEventType,
            EnumMap map
    );
}
