/*
 * A read contract for primitives, chars, strings and strategy-driven objects. isNull reports null
 * values, and descriptors open a child decoder, find a child cursor or read an int field.
 */
package serialization.codec;

import descriptors.StructDescriptor;

import serializers.ReadStrategy;

public interface ValueCursor {

    boolean readBoolean();

    byte readByte();

    ValueDecoder beginChild(StructDescriptor descriptor);

    int readIntField(StructDescriptor descriptor);

    int getFieldCount();

    void endChild();

    long readLong();

    ValueCursor findChild(StructDescriptor descriptor);

    short readShort();

    Object readObject(ReadStrategy deserializer);

    float readFloat();

    double readDouble();

    boolean isNull();

    char readChar();

    String readString();
}
