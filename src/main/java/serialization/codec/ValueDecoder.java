/*
 * A contract for reading fields of a described structure by index. Each typed read takes a
 * descriptor plus a field index, and beginRead, endRead and readFieldCount work on the descriptor
 * as a whole. Short, char, byte and double reads take a GeneratedDescriptor, while the other reads
 * take a StructDescriptor, so callers must supply the matching descriptor type.
 */
package serialization.codec;

import descriptors.StructDescriptor;

import generated.GeneratedDescriptor;

import modules.SerializerRegistry;

import serializers.ReadStrategy;
import serializers.WriteStrategy;

public interface ValueDecoder {

    short readShort(GeneratedDescriptor descriptor, int index);

    char readChar(GeneratedDescriptor descriptor, int index);

    float readFloat(StructDescriptor descriptor, int index);

    String readString(StructDescriptor descriptor, int index);

    byte readByte(GeneratedDescriptor descriptor, int index);

    SerializerRegistry getDescriptor();

    void beginRead(StructDescriptor descriptor);

    int readInt(StructDescriptor descriptor, int index);

    Object readObject(StructDescriptor descriptor, int index, ReadStrategy deserializer, Object previousValue);

    void endRead();

    /**
     * Returns a ValueCursor for the field rather than the value itself.
     */
    ValueCursor readNullableObject(GeneratedDescriptor descriptor, int index);

    /**
     * Takes a WriteStrategy, unlike readObject, which takes a ReadStrategy; both also receive a
     * previous value.
     */
    Object readNestedObject(StructDescriptor descriptor, int index, WriteStrategy serializer, Object previousValue);

    int readFieldCount(StructDescriptor descriptor);

    double readDouble(GeneratedDescriptor descriptor, int index);

    long readLong(StructDescriptor descriptor, int index);

    boolean readBoolean(StructDescriptor descriptor, int index);
}
