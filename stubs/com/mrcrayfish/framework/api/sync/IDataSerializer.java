// Stand-in for the synced-data library: the value type of a key.
package com.mrcrayfish.framework.api.sync;

public record IDataSerializer<T>(Class<T> type) {
}
