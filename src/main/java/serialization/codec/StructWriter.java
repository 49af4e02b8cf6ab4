/*
 * A writer contract for primitives, chars, names and strategy-driven objects. It also has
 * descriptor-based calls that open child encoders or writers, a field-count write, and separate
 * flush and finish calls. getDescriptor returns a SerializerRegistry rather than a descriptor.
 */
package serialization.codec;

import descriptors.StructDescriptor;

import modules.SerializerRegistry;

import serializers.WriteStrategy;

public interface StructWriter {
    void flush();

    ValueEncoder openChild(StructDescriptor descriptor);

    void writeFieldCount(int count);

    void writeIntField(StructDescriptor descriptor, int index);

    void writeName(String value);

    ValueEncoder openStruct(StructDescriptor descriptor);

    SerializerRegistry getDescriptor();

    void writeDouble(double value);

    void writeByte(byte value);

    void writeLong(long value);

    void finish();

    void writeShort(short value);

    StructWriter withChild(StructDescriptor descriptor);

    void writeBoolean(boolean value);

    void writeFloat(float value);

    void writeChar(char value);

    void writeObject(WriteStrategy serializer, Object value);
}
