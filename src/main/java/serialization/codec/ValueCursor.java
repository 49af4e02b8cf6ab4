package serialization.codec;

import descriptors.StructDescriptor;

import serializers.ReadStrategy;

/**
 * Reads take no descriptor; only beginChild, readIntField and findChild take one.
 */
public interface ValueCursor {

    boolean readBoolean();

    byte readByte();

    ValueDecoder beginChild(StructDescriptor arg1);

    int readIntField(StructDescriptor arg1);

    int getFieldCount();

    void endChild();

    long readLong();

    ValueCursor findChild(StructDescriptor arg1);

    short readShort();

    Object readObject(ReadStrategy arg1);

    float readFloat();

    double readDouble();

    boolean isNull();

    char readChar();

    String readString();
}
