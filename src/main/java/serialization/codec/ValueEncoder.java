package serialization.codec;

import descriptors.StructDescriptor;

import generated.GeneratedDescriptor;

import serializers.WriteStrategy;

/**
 * writeString and writeInt put the descriptor last; every other writer takes it first. Short,
 * char, byte, double and child writes take a GeneratedDescriptor.
 */
public interface ValueEncoder {

    void writeString(int arg1, String arg2, StructDescriptor arg3);

    void writeInt(int arg1, int arg2, StructDescriptor arg3);

    void beginWrite(StructDescriptor arg1);

    void writeFloat(StructDescriptor arg1, int arg2, float arg3);

    void writeChar(GeneratedDescriptor arg1, int arg2, char arg3);

    void writeByte(GeneratedDescriptor arg1, int arg2, byte arg3);

    void writeObject(StructDescriptor arg1, int arg2, WriteStrategy arg3, Object arg4);

    void writeBoolean(StructDescriptor arg1, int arg2, boolean arg3);

    /**
     * Returns a StructWriter instead of writing a value.
     */
    StructWriter getChildWriter(GeneratedDescriptor arg1, int arg2);

    /**
     * Shares writeObject's parameters.
     */
    void writeNullableObject(StructDescriptor arg1, int arg2, WriteStrategy arg3, Object arg4);

    void writeLong(StructDescriptor arg1, int arg2, long arg3);

    void writeShort(GeneratedDescriptor arg1, int arg2, short arg3);

    void writeDouble(GeneratedDescriptor arg1, int arg2, double arg3);

    boolean shouldWrite(StructDescriptor arg1);
}
