package serialization.codec;

import descriptors.StructDescriptor;

import generated.GeneratedDescriptor;

import modules.SerializerRegistry;

import serializers.ReadStrategy;
import serializers.WriteStrategy;

/**
 * readShort, readChar, readByte, readDouble and readNullableObject take a GeneratedDescriptor; the
 * other reads take a StructDescriptor. Callers need the matching descriptor type.
 */
public interface ValueDecoder {

    short readShort(GeneratedDescriptor arg1, int arg2);

    char readChar(GeneratedDescriptor arg1, int arg2);

    float readFloat(StructDescriptor arg1, int arg2);

    String readString(StructDescriptor arg1, int arg2);

    byte readByte(GeneratedDescriptor arg1, int arg2);

    SerializerRegistry getDescriptor();

    void beginRead(StructDescriptor arg1);

    int readInt(StructDescriptor arg1, int arg2);

    /**
     * Takes a ReadStrategy, unlike readNestedObject, which takes a WriteStrategy.
     */
    Object readObject(StructDescriptor arg1, int arg2, ReadStrategy arg3, Object arg4);

    void endRead();

    /**
     * Returns a cursor instead of a value.
     */
    ValueCursor readNullableObject(GeneratedDescriptor arg1, int arg2);

    Object readNestedObject(StructDescriptor arg1, int arg2, WriteStrategy arg3, Object arg4);

    int readFieldCount(StructDescriptor arg1);

    double readDouble(GeneratedDescriptor arg1, int arg2);

    long readLong(StructDescriptor arg1, int arg2);

    boolean readBoolean(StructDescriptor arg1, int arg2);
}
