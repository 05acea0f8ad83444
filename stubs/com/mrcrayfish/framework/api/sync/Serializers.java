// Stand-in for the synced-data library: the value types the mod's keys use.
package com.mrcrayfish.framework.api.sync;

public class Serializers {
    public static final IDataSerializer<Integer> INTEGER = new IDataSerializer<>(Integer.class);
    public static final IDataSerializer<Boolean> BOOLEAN = new IDataSerializer<>(Boolean.class);
}
