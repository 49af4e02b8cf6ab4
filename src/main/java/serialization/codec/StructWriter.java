package serialization.codec;

import descriptors.StructDescriptor;

import modules.SerializerRegistry;

import serializers.WriteStrategy;

/**
 * Primitive writes take a bare value. openChild, openStruct and withChild take a descriptor and
 * return a writer.
 */
public interface StructWriter {
    void flush();

    ValueEncoder openChild(StructDescriptor arg1);

    void writeFieldCount(int arg1);

    /**
     * Takes a descriptor together with the int.
     */
    void writeIntField(StructDescriptor descriptor, int par2);

    void writeName(String arg1);

    ValueEncoder openStruct(StructDescriptor arg1);

    SerializerRegistry getDescriptor();

    void writeDouble(double par1);

    void writeByte(byte par1);

    void writeLong(long par1);

    void finish();

    void writeShort(short par1);

    StructWriter withChild(StructDescriptor arg1);

    void writeBoolean(boolean arg1);

    void writeFloat(float arg1);

    void writeChar(char arg1);

    void writeObject(WriteStrategy arg1, Object arg2);
}
