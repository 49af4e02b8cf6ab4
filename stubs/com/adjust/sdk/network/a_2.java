// Stands in for the shared string-concatenation helper R8 moved under com.adjust.sdk.network.a_2
// (the data-binding mapper's tag messages, the camera's file names).
package com.adjust.sdk.network;

public final class a_2 {
    private a_2() {
    }

    public static String h(String prefix, Object value) {
        return prefix + value;
    }

    public static String g(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
