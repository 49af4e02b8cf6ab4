/*
 * Writes serializable values as JSON text through a JsonComposer, with one encoder instance per
 * WriteMode. beginStructure picks the mode from the descriptor, prints its opening character and
 * hands back an encoder for that mode. encodeElement prints separators and keys in the way that
 * mode needs, and endStructure prints the closing character. The writingKey flag makes numbers and
 * booleans print quoted while they sit in key position. For polymorphic values, pendingKey carries
 * the discriminator name until the next beginStructure writes it.
 */
package json.encoding

import json.Encoder
import json.Json
import json.JsonConfiguration
import json.JsonElement
import json.JsonElementSerializer
import serialization.SerializationStrategy
import serialization.codec.AbstractEncoder
import serialization.codec.StructWriter
import serialization.codec.ValueEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.PolymorphicSerializer
import modules.SerializerRegistry
import serialization.polymorphic.findPolymorphicSerializer
import shared.selectMode

/**
 * modeEncoders is an array indexed by WriteMode ordinal and shared among the encoders of one
 * write. A null array turns off reuse.
 */
internal class StreamJsonEncoder(
    private val composer: JsonComposer,
    override val json: Json,
    private val mode: WriteMode,
    private val modeEncoders: Array<Encoder?>?
) : AbstractEncoder(), Encoder {

    override val serializersModule: SerializerRegistry = json.serializersModule
    private val configuration: JsonConfiguration = json.configuration
    /**
     * Set in encodeSerializableValue and cleared by beginStructure once written, so it covers
     * exactly one structure.
     */
    private var pendingKey: String? = null

    /**
     * True for map keys and for POLY_OBJ index 0. Numeric and boolean encoders then print their
     * text as a quoted string.
     */
    private var writingKey = false

    init {
        // Register this encoder as the reusable one for its mode
        modeEncoders?.let {
            // Puts this encoder in its mode's slot, so later beginStructure calls for that mode
            // reuse it.
            val current = it[mode.ordinal]
            if (current != null || current !== this) {
                it[mode.ordinal] = this
            }
        }
    }

    override fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<*>,
        value: Any?
    ) {
        // A null element is passed on only when explicitNulls is set; otherwise this call writes
        // nothing for it.
        if (value != null || configuration.explicitNulls) {
            super.encodeSerializableElement(descriptor, index, serializer, value)
        }
    }

    override fun encodeSerializableValue(
        serializer: SerializationStrategy<*>,
        value: Any?
    ) {
        // Non-polymorphic serializers, or all serializers when polymorphicEnabled is set,
        // serialize directly with no discriminator step.
        if (serializer !is PolymorphicSerializer<*> || configuration.polymorphicEnabled) {
            @Suppress("UNCHECKED_CAST")
            (serializer as SerializationStrategy<Any?>).serialize(this, value)
            return
        }

        @Suppress("UNCHECKED_CAST")
        var serializer = serializer as PolymorphicSerializer<Any>
        // Resolves the concrete serializer for the runtime value and queues the discriminator. A
        // key k and serialName S then open the object as {"k":"S", ...}.
        val discriminator = PolymorphicChecks.classDiscriminator(serializer.descriptor, json)

        @Suppress("UNCHECKED_CAST")
        val actualSerializer : SerializationStrategy<Any?> = serializer.findPolymorphicSerializer(this, value as Any) as SerializationStrategy<Any?>
        PolymorphicChecks.checkKind(actualSerializer.descriptor.kind)
        pendingKey = discriminator
        actualSerializer.serialize(this, value)
    }

    override fun encodeJsonElement(element: JsonElement) {
        encodeSerializableValue(JsonElementSerializer, element)
    }

    /**
     * In MAP mode, even indexes are keys and odd indexes are values, so entries 0 to 3 print as
     * {"a":1,"b":2}.
     */
    override fun encodeElement(descriptor: SerialDescriptor, index: Int) {
        when (mode) {
            WriteMode.LIST -> {
                if (!composer.firstItem) {
                    composer.print(',')
                }
                composer.nextItem()
            }

            WriteMode.MAP -> {
                if (!composer.firstItem) {
                    // Even indexes are keys, odd indexes are values
                    writingKey = if (index % 2 == 0) {
                        composer.print(',')
                        composer.nextItem()
                        true
                    } else {
                        composer.print(':')
                        composer.space()
                        false
                    }
                } else {
                    writingKey = true
                    composer.nextItem()
                }
            }

            // Index 0 is written in key position, and index 1 is preceded by a comma and a space.
            WriteMode.POLY_OBJ -> {
                if (index == 0) {
                    writingKey = true
                }
                if (index == 1) {
                    composer.print(',')
                    composer.space()
                    writingKey = false
                }
            }

            else -> {
                // Class-like modes print a comma before all but the first element, then the quoted
                // element name and a colon.
                if (!composer.firstItem) {
                    composer.print(',')
                }
                composer.nextItem()
                encodeString(descriptor.getElementName(index))
                composer.print(':')
                composer.space()
            }
        }
    }

    /**
     * The same configuration flag decides for every element, whatever the descriptor or index.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return configuration.encodeDefaults
    }

    override fun encodeByte(value: Byte) = when {
        // As a map key, the byte 5 prints as "5".
        writingKey -> encodeString(value.toString())
        else -> composer.printByte(value)
    }

    override fun encodeNull() {
        composer.printRaw("null")
    }

    override fun encodeShort(value: Short) = when {
        writingKey -> encodeString(value.toString())
        else -> composer.printShort(value)
    }

    override fun encodeString(value: String) = composer.printQuoted(value)

    override fun encodeBoolean(value: Boolean) = when {
        writingKey -> encodeString(value.toString())
        else -> composer.output.write(value.toString())
    }

    override fun encodeFloat(value: Float) {
        if (writingKey) encodeString(value.toString()) else composer.output.write(value.toString())
        // The value is already written when the check fails, so the exception text built from the
        // output includes it.
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite())
            throw JsonExceptions.invalidFloatingPointEncoded(composer.output.toString(), value)
    }

    override fun encodeDouble(value: Double) {
        if (writingKey) encodeString(value.toString()) else composer.output.write(value.toString())
        if (!configuration.allowSpecialFloatingPointValues && !value.isFinite()) {
            throw JsonExceptions.invalidFloatingPointEncoded(composer.output.toString(), value)
        }
    }

    override fun encodeInt(value: Int) = when {
        writingKey -> encodeString(value.toString())
        else -> composer.printInt(value)
    }

    /**
     * Chars are always written as one-character quoted strings.
     */
    override fun encodeChar(value: Char) = encodeString(value.toString())

    override fun encodeLong(value: Long) = when {
        writingKey -> encodeString(value.toString())
        else -> composer.printLong(value)
    }

    /**
     * Enums are written as their element name, not their index.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) =
        encodeString(enumDescriptor.getElementName(index))

    /**
     * Unsigned numbers get a separate encoder over a PrettyComposer that shares the output and
     * carries writingKey, and it uses no mode cache. Other inline descriptors use this encoder.
     */
    override fun encodeInline(descriptor: SerialDescriptor): ValueEncoder = when {
        descriptor.isUnsignedNumber -> {
            val composer = when (composer) {
                is PrettyComposer -> composer
                else -> PrettyComposer(composer.output, writingKey)
            }
            StreamJsonEncoder(
                composer = composer,
                json = json,
                mode = mode,
                modeEncoders = null
            )
        }

        else -> this
    }

    override fun beginStructure(descriptor: SerialDescriptor): StructWriter {
        val mode = selectMode(descriptor, json)
        if (mode.begin != '\u0000') {
            composer.print(mode.begin)
            composer.indent()
        }
        // The queued discriminator becomes the first entry, right after the opening bracket.
        pendingKey?.let { key ->
            composer.nextItem()
            encodeString(key)
            composer.print(':')
            composer.space()
            encodeString(descriptor.serialName)
            pendingKey = null
        }
        // A different mode gets its cached encoder, or a new one that registers itself in init.
        if (this.mode == mode) return this
        return modeEncoders?.get(mode.ordinal) ?: StreamJsonEncoder(composer, json, mode, modeEncoders)
    }

    /**
     * Uses the mode of the encoder that beginStructure returned, and prints the closing character
     * on a fresh item after dedenting.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
        mode.end.let { end ->
            if (end != '\u0000') {
                composer.dedent()
                composer.nextItem()
                composer.print(end)
            }
        }
    }
}
