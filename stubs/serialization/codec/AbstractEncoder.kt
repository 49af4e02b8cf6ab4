// Stand-in for kotlinx-serialization's AbstractEncoder in the renamed codec (serialization.codec):
// subclasses write the kotlinx-named calls (encodeString, beginStructure ...), and the renamed
// StructWriter / ValueEncoder calls (writeName, openChild ...) hand on to them.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package serialization.codec

import descriptors.StructDescriptor
import generated.GeneratedDescriptor
import modules.SerializerRegistry
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.SerializationStrategy
import serializers.WriteStrategy

/**
 * Every encode call is abstract here. kotlinx-serialization's AbstractEncoder has defaults:
 * primitives and enums go to encodeValue, which throws SerializationException; encodeNull throws;
 * beginStructure and encodeInline return the encoder itself; endStructure does nothing; and
 * shouldEncodeElementDefault answers true.
 */
abstract class AbstractEncoder : StructWriter, ValueEncoder {
    abstract val serializersModule: SerializerRegistry

    /**
     * Returns nothing here, so every element write goes on to write its value;
     * kotlinx-serialization's encodeElement returns a Boolean, true by default, and each element
     * write skips the value when it is false.
     */
    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)
    abstract fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean
    abstract fun encodeNull()
    abstract fun encodeBoolean(value: Boolean)
    abstract fun encodeByte(value: Byte)
    abstract fun encodeShort(value: Short)
    abstract fun encodeInt(value: Int)
    abstract fun encodeLong(value: Long)
    abstract fun encodeFloat(value: Float)
    abstract fun encodeDouble(value: Double)
    abstract fun encodeChar(value: Char)
    abstract fun encodeString(value: String)
    abstract fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    abstract fun encodeInline(descriptor: SerialDescriptor): ValueEncoder
    abstract fun beginStructure(descriptor: SerialDescriptor): StructWriter
    abstract fun endStructure(descriptor: SerialDescriptor)

    @Suppress("UNCHECKED_CAST")
    open fun encodeSerializableValue(serializer: SerializationStrategy<*>, value: Any?) {
        (serializer as SerializationStrategy<Any?>).serialize(this, value)
    }

    open fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    // StructWriter: one value at a time
    override fun flush() {}
    override fun finish() = encodeNull()
    override fun writeFieldCount(arg1: Int) = encodeInt(arg1)
    override fun writeIntField(descriptor: StructDescriptor, par2: Int) = encodeEnum(descriptor, par2)
    override fun writeName(arg1: String) = encodeString(arg1)
    override fun openChild(arg1: StructDescriptor) = beginStructure(arg1) as ValueEncoder
    override fun openStruct(arg1: StructDescriptor) = beginStructure(arg1) as ValueEncoder
    override fun getDescriptor(): SerializerRegistry = serializersModule
    override fun writeDouble(par1: Double) = encodeDouble(par1)
    override fun writeByte(par1: Byte) = encodeByte(par1)
    override fun writeLong(par1: Long) = encodeLong(par1)
    override fun writeShort(par1: Short) = encodeShort(par1)
    override fun withChild(arg1: StructDescriptor) = encodeInline(arg1) as StructWriter
    override fun writeBoolean(arg1: Boolean) = encodeBoolean(arg1)
    override fun writeFloat(arg1: Float) = encodeFloat(arg1)
    override fun writeChar(arg1: Char) = encodeChar(arg1)
    override fun writeObject(arg1: WriteStrategy<*>, arg2: Any?) = encodeSerializableValue(arg1, arg2)

    // ValueEncoder: element index of a structure, then its value
    override fun writeString(arg1: Int, arg2: String, arg3: StructDescriptor) { encodeElement(arg3, arg1); encodeString(arg2) }
    override fun writeInt(arg1: Int, arg2: Int, arg3: StructDescriptor) { encodeElement(arg3, arg1); encodeInt(arg2) }
    override fun beginWrite(arg1: StructDescriptor) = endStructure(arg1)
    override fun writeFloat(arg1: StructDescriptor, arg2: Int, arg3: Float) { encodeElement(arg1, arg2); encodeFloat(arg3) }
    override fun writeChar(arg1: GeneratedDescriptor, arg2: Int, arg3: Char) { encodeElement(arg1, arg2); encodeChar(arg3) }
    override fun writeByte(arg1: GeneratedDescriptor, arg2: Int, arg3: Byte) { encodeElement(arg1, arg2); encodeByte(arg3) }
    override fun writeObject(arg1: StructDescriptor, arg2: Int, arg3: WriteStrategy<*>, arg4: Any?) =
        encodeSerializableElement(arg1, arg2, arg3, arg4)
    override fun writeBoolean(arg1: StructDescriptor, arg2: Int, arg3: Boolean) { encodeElement(arg1, arg2); encodeBoolean(arg3) }
    override fun getChildWriter(arg1: GeneratedDescriptor, arg2: Int): StructWriter {
        encodeElement(arg1, arg2)
        return encodeInline(arg1.getElementDescriptor(arg2)) as StructWriter
    }
    override fun writeNullableObject(arg1: StructDescriptor, arg2: Int, arg3: WriteStrategy<*>, arg4: Any?) {
        if (arg4 == null) { encodeElement(arg1, arg2); encodeNull() } else encodeSerializableElement(arg1, arg2, arg3, arg4)
    }
    override fun writeLong(arg1: StructDescriptor, arg2: Int, arg3: Long) { encodeElement(arg1, arg2); encodeLong(arg3) }
    override fun writeShort(arg1: GeneratedDescriptor, arg2: Int, arg3: Short) { encodeElement(arg1, arg2); encodeShort(arg3) }
    override fun writeDouble(arg1: GeneratedDescriptor, arg2: Int, arg3: Double) { encodeElement(arg1, arg2); encodeDouble(arg3) }
    override fun shouldWrite(arg1: StructDescriptor): Boolean = shouldEncodeElementDefault(arg1, 0)
}
