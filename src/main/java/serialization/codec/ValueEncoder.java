/*
 * A contract for writing fields of a described structure by index. Char, byte, short and double
 * writes take a GeneratedDescriptor, and the rest take a StructDescriptor. getChildWriter yields a
 * StructWriter for one field, and shouldWrite answers per descriptor.
 */
package serialization.codec;

import descriptors.StructDescriptor;

import generated.GeneratedDescriptor;

import serializers.WriteStrategy;

public interface ValueEncoder {

    /**
     * Here and in writeInt the index comes first and the descriptor last, the reverse of every
     * other write in this interface.
     */
    void writeString(int index, String value, StructDescriptor descriptor);

    void writeInt(int index, int value, StructDescriptor descriptor);

    void beginWrite(StructDescriptor descriptor);

    void writeFloat(StructDescriptor descriptor, int index, float value);

    void writeChar(GeneratedDescriptor descriptor, int index, char value);

    void writeByte(GeneratedDescriptor descriptor, int index, byte value);

    void writeObject(StructDescriptor descriptor, int index, WriteStrategy serializer, Object value);

    void writeBoolean(StructDescriptor descriptor, int index, boolean value);

    StructWriter getChildWriter(GeneratedDescriptor descriptor, int index);

    void writeNullableObject(StructDescriptor descriptor, int index, WriteStrategy serializer, Object value);

    void writeLong(StructDescriptor descriptor, int index, long value);

    void writeShort(GeneratedDescriptor descriptor, int index, short value);

    void writeDouble(GeneratedDescriptor descriptor, int index, double value);

    boolean shouldWrite(StructDescriptor descriptor);
}
