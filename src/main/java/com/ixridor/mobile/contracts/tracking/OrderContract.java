/*
 * Defines three protobuf-lite message types for an order: a pair with an int32 key and a double
 * value, a pair with an int32 key and a string value, and an order holding optional scalar fields
 * plus three repeated lists of those pairs. Each message tracks which scalars are present in
 * bitField0_, exposes reads through an OrBuilder interface, and accepts writes only through its
 * Builder, which copies a built instance before changing it. The static parseFrom overloads pass
 * DEFAULT_INSTANCE to the library, which drives dynamicMethod for parsing, merging, building and
 * validation. Both pair types mark their fields required, so any incomplete pair makes the
 * enclosing order fail its initialization check.
 */
package com.ixridor.mobile.contracts.tracking;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Holder with no instances; it only groups the three message classes and their read interfaces
 * under one outer name.
 */
public final class OrderContract {

    /**
     * Private and empty, so the holder can never be instantiated.
     */
    private OrderContract() {
    }

    /**
     * Leaves the registry as it was: none of the messages here declare extensions, so there is
     * nothing to add. It can still be called wherever a program registers extensions for all of
     * its contracts.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code KeyValueInt32Double}
     */
    public static final class KeyValueInt32Double extends
            GeneratedMessageLite<KeyValueInt32Double, KeyValueInt32Double.Builder> implements
            KeyValueInt32DoubleOrBuilder {

        /**
         * Private, so instances come only from the static DEFAULT_INSTANCE, from
         * NEW_MUTABLE_INSTANCE in dynamicMethod, or from parsing. Both fields start at Java's
         * defaults, 0 and 0.0, with no presence bits set.
         */
        private KeyValueInt32Double() {
        }

        /**
         * Presence bits: 0x1 marks key as set and 0x2 marks value as set. These bits, not the
         * stored numbers, decide what hasKey and hasValue report and what writeTo emits. A key
         * explicitly set to 0 is therefore written, while a key never set is skipped even though
         * both read back as 0.
         */
        private int bitField0_;
        /**
         * Field 1 is an int32 sent as a varint (wire type 0), so its tag on the wire is (1 << 3) |
         * 0 = 8, the value MERGE_FROM_STREAM matches.
         */
        public static final int KEY_FIELD_NUMBER = 1;
        private int key_;
        /**
         * <code>required int32 key = 1;</code>
         */
        public boolean hasKey() {
            // Looks only at bit 0x1, so it tells whether key was set or parsed, not whether key_
            // differs from 0.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        public int getKey() {
            // Returns key_ whether or not the field is present; an absent key reads as 0, so pair
            // this with hasKey to tell absence from an explicit 0.
            return key_;
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        private void setKey(int value) {
            // Sets the presence bit along with the value; without the bit, writeTo and
            // getSerializedSize would skip the field and IS_INITIALIZED would treat the required
            // key as missing.
            bitField0_ |= 0x00000001;
            key_ = value;
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        private void clearKey() {
            // Drops bit 0x1 and resets key_ to 0, which is exactly the state of a fresh instance;
            // afterwards hasKey is false and the message fails IS_INITIALIZED until a key is set
            // again.
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = 0;
        }

        /**
         * Field 2 is a double sent as a fixed 64-bit value (wire type 1), so its tag is (2 << 3) |
         * 1 = 17.
         */
        public static final int VALUE_FIELD_NUMBER = 2;
        private double value_;
        /**
         * <code>required double value = 2;</code>
         */
        public boolean hasValue() {
            // Bit 0x2 alone decides presence; a stored 0.0 with the bit clear counts as absent.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required double value = 2;</code>
         */
        public double getValue() {
            // Reads 0.0 when the field was never set; only hasValue separates that from an
            // explicit 0.0.
            return value_;
        }
        /**
         * <code>required double value = 2;</code>
         */
        private void setValue(double value) {
            // Any double is accepted, including NaN and the infinities, because the wire form is
            // the raw 64-bit pattern of the value.
            bitField0_ |= 0x00000002;
            value_ = value;
        }
        /**
         * <code>required double value = 2;</code>
         */
        private void clearValue() {
            // Clears bit 0x2 and resets the number, so writeTo skips field 2 and IS_INITIALIZED
            // reports the message incomplete.
            bitField0_ = (bitField0_ & ~0x00000002);
            value_ = 0D;
        }

        /**
         * Cache for the IS_INITIALIZED case: -1 means not yet checked, 0 means a required field
         * was missing, 1 means both were present. It is written only when the caller asks for the
         * answer to be kept.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields go out in field-number order and only when their presence bit is set. The key
            // uses plain varint encoding, so a negative key takes ten bytes after its tag byte.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, key_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeDouble(2, value_);
            }
            // Writes back any fields that parsing kept but this type does not recognise, so
            // reading and rewriting a message from a newer sender keeps those bytes.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize belongs to the library base class and holds -1 until a size
            // has been computed, so any other value is returned as is. The cache holds because
            // changes go through Builder, which copies a built instance before writing to it.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // For key = 5 this adds 1 tag byte + 1 varint byte = 2; for key = 300 it adds 1 +
                // 2 = 3; for key = -1 it adds 1 + 10 = 11, since negative int32 values are
                // sign-extended to 64 bits on the wire.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, key_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A double always costs 1 tag byte + 8 data bytes = 9, so key = 5 with value = 1.5
                // and no unknown fields totals 2 + 9 = 11 bytes.
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, value_);
            }
            // Unknown fields kept from parsing are counted too, matching what writeTo emits after
            // the known fields.
            size += unknownFields.getSerializedSize();
            // Kept so later calls skip the recount; when this pair sits inside an Order, the size
            // is asked for both when sizing the Order and when writing the length prefix.
            memoizedSerializedSize = size;
            return size;
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Every parseFrom overload hands DEFAULT_INSTANCE to the matching library helper,
            // which fills a new instance through MERGE_FROM_STREAM and then rejects it with
            // InvalidProtocolBufferException if key or value is missing.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Same as the plain overload; the registry travels to MERGE_FROM_STREAM as arg1.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The whole array is one message; if field 1 or field 2 appears twice, the later
            // occurrence overwrites the earlier one.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Array form with a registry; validation of the two required fields still applies to
            // the result.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads the stream to its end as one message; use parseDelimitedFrom when several
            // messages share a stream.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Stream form with a registry; like the plain stream form it consumes everything up to
            // the end of the stream.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Expects a varint length before the message bytes and reads only that many, leaving
            // the stream at the next message; at a clean end of stream the library returns null
            // instead of throwing, so loops over a stream must check for null.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Delimited form with a registry; the same null result marks the end of the stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Parses from the current position of an existing coded stream until it reports no
            // more tags.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Coded-stream form with a registry; the required-field check still runs on the
            // result.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // toBuilder reaches the NEW_BUILDER case in dynamicMethod, so the builder starts on
            // the shared default instance and copies it before the first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double prototype) {
            // Merges prototype into the new builder through the VISIT case with the merge visitor,
            // so only the fields present in prototype are copied and their presence bits carry
            // over.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code KeyValueInt32Double}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double, Builder> implements
                com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32DoubleOrBuilder {
            // Construct using com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double.newBuilder()
            private Builder() {
                // Starts on the shared default; copyOnWrite in each setter replaces it with a
                // private mutable copy before any write, so DEFAULT_INSTANCE is never altered.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>required int32 key = 1;</code>
             */
            @Override
            public boolean hasKey() {
                // Reads come straight from the builder's current instance and never trigger a
                // copy.
                return instance.hasKey();
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            @Override
            public int getKey() {
                // Returns 0 while the key is unset, just as the message getter does.
                return instance.getKey();
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            public Builder setKey(int value) {
                // copyOnWrite must run first: if build() has already returned the current
                // instance, writing to it directly would change a message the caller treats as
                // finished.
                copyOnWrite();
                // Delegates to the message's private setter, which sets bit 0x1 along with the
                // value.
                instance.setKey(value);
                return this;
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            public Builder clearKey() {
                // After this, build() throws until a new key is set, because key is required.
                copyOnWrite();
                instance.clearKey();
                return this;
            }

            /**
             * <code>required double value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                // Presence comes from bit 0x2 of the builder's current instance.
                return instance.hasValue();
            }
            /**
             * <code>required double value = 2;</code>
             */
            @Override
            public double getValue() {
                // Returns 0.0 while the value is unset.
                return instance.getValue();
            }
            /**
             * <code>required double value = 2;</code>
             */
            public Builder setValue(double value) {
                // Copies before writing for the same reason as setKey; the builder is returned so
                // calls can be chained.
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
             * <code>required double value = 2;</code>
             */
            public Builder clearValue() {
                // Leaves the builder unable to build until a value is set again, since value is
                // required.
                copyOnWrite();
                instance.clearValue();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Single entry point the library calls for creating, validating, freezing, merging,
            // parsing and building; each MethodToInvoke case handles one task, and a value with no
            // case reaches the exception at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty, mutable instance for builders and parsers to fill; it shares
                    // nothing with DEFAULT_INSTANCE.
                    return new com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double();
                }
                case IS_INITIALIZED: {
                    // The answer is encoded in the return value: DEFAULT_INSTANCE means
                    // initialized, null means a required field is missing. A cached 1 or 0 skips
                    // the checks.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 says whether the answer may be cached; it must be a Boolean or the cast
                    // throws ClassCastException.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // key is required: an instance built with only setValue(2.0) stops here and
                    // reports not initialized, which makes build() and every parseFrom overload
                    // fail.
                    if (!hasKey()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // value is checked after key, so with both missing the result is the same
                    // null; only the first gap is examined.
                    if (!hasValue()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        // Cached only after both required fields passed.
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: this type holds only two primitive fields and no lists.
                    return null;
                }
                case NEW_BUILDER: {
                    // Creates the builder that toBuilder and newBuilder return.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor that decides, field by field, which of the two values to
                    // keep; arg1 is the other message of the same type.
                    Visitor visitor = (Visitor) arg0;
                    KeyValueInt32Double other = (KeyValueInt32Double) arg1;
                    // Under the merge visitor, if other has key 7 present, key_ becomes 7; if
                    // other lacks key, key_ keeps its current value.
                    key_ = visitor.visitInt(hasKey(), key_,
                            other.hasKey(), other.key_);
                    // The double is chosen the same way, using both presence bits.
                    value_ = visitor.visitDouble(hasValue(), value_,
                            other.hasValue(), other.value_);
                    // Only the merge visitor combines presence bits; ORing them keeps a field
                    // present if either message had it. Any other visitor leaves bitField0_ as it
                    // was.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tags until the input ends or a group ends; fields already present stay
                    // unless the stream sets them again, so this merges into the current content
                    // rather than replacing it.
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 when the input is exhausted, which the case 0
                            // branch turns into the loop exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // The default label sits before the numbered cases, which Java
                                // allows with no effect on matching. parseUnknownField keeps the
                                // field in unknownFields and returns false on an end-group tag,
                                // which also stops the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint. A key sent with any other wire
                                // type misses this case and ends up in unknownFields, leaving
                                // hasKey false. A second tag 8 overwrites the first, so the last
                                // key wins.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    key_ = input.readInt32();
                                    break;
                                }
                                // Tag 17 is field 2 as a fixed 64-bit value; readDouble consumes
                                // exactly 8 bytes.
                                case 17: {
                                    bitField0_ |= 0x00000002;
                                    value_ = input.readDouble();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in a RuntimeException; setUnfinishedMessage attaches this partly
                        // filled instance so a caller can inspect what was read before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // with the same message, so callers unwrapping the RuntimeException see
                        // one exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // MERGE_FROM_STREAM has no return of its own; after its loop ends, control
                    // falls into this case and returns DEFAULT_INSTANCE, which is why fallthrough
                    // warnings are suppressed. The parsed data is in this instance, not in the
                    // returned value.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class object: the volatile PARSER lets the
                    // unlocked check see a parser another thread published, and the second check
                    // inside the lock keeps two threads from each creating one.
                    if (PARSER == null) {    synchronized (com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double.class) {
                        if (PARSER == null) {
                            // The parser builds each new message from DEFAULT_INSTANCE, so every
                            // parse starts from an empty message.
                            PARSER = new DefaultInstanceBasedParser<KeyValueInt32Double>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that has no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared instance with no fields present; it backs getDefaultInstance and parser, is the
         * starting point of every builder and parse, and is the success marker IS_INITIALIZED
         * returns.
         */
        private static final com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new KeyValueInt32Double();
            // makeImmutable runs the MAKE_IMMUTABLE case before the instance is shared by every
            // builder and parser.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32Double getDefaultInstance() {
            // Returns the shared instance itself; it has no fields present and therefore fails
            // IS_INITIALIZED, since key and value are required.
            return DEFAULT_INSTANCE;
        }

        /**
         * Set once by GET_PARSER and read without a lock afterwards; volatile is what makes the
         * unlocked read in the double-checked locking see a fully built parser.
         */
        private static volatile com.google.protobuf.Parser<KeyValueInt32Double> PARSER;

        public static com.google.protobuf.Parser<KeyValueInt32Double> parser() {
            // getParserForType runs the GET_PARSER case, so the first call here creates the shared
            // parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads the
     * pair can accept either one.
     */
    public interface KeyValueInt32DoubleOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>required int32 key = 1;</code>
         */
        boolean hasKey();
        /**
         * <code>required int32 key = 1;</code>
         */
        int getKey();

        /**
         * <code>required double value = 2;</code>
         */
        boolean hasValue();
        /**
         * <code>required double value = 2;</code>
         */
        double getValue();
    }
    /**
     * Protobuf type {@code KeyValueInt32String}
     */
    public static final class KeyValueInt32String extends
            GeneratedMessageLite<KeyValueInt32String, KeyValueInt32String.Builder> implements
            KeyValueInt32StringOrBuilder {

        /**
         * key_ starts at 0 and value_ at its field initializer, with no presence bits set, so a
         * fresh instance fails IS_INITIALIZED.
         */
        private KeyValueInt32String() {
        }

        /**
         * Bit 0x1 tracks key and bit 0x2 tracks value; writeTo and getSerializedSize test these
         * bits rather than comparing fields to defaults.
         */
        private int bitField0_;
        /**
         * Field 1 is a varint int32, giving tag (1 << 3) | 0 = 8 on the wire.
         */
        public static final int KEY_FIELD_NUMBER = 1;
        private int key_;
        /**
         * <code>required int32 key = 1;</code>
         */
        public boolean hasKey() {
            // Tests only bit 0x1, so an explicitly set 0 and an absent key both read 0 from getKey
            // but differ here.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        public int getKey() {
            // Returns key_ with or without presence; check hasKey first where absence matters.
            return key_;
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        private void setKey(int value) {
            // The bit and the value are set together; the required-field check reads the bit, not
            // the number.
            bitField0_ |= 0x00000001;
            key_ = value;
        }
        /**
         * <code>required int32 key = 1;</code>
         */
        private void clearKey() {
            // Resets both bit and value, after which the message is incomplete until a key is set
            // again.
            bitField0_ = (bitField0_ & ~0x00000001);
            key_ = 0;
        }

        /**
         * Field 2 is a length-delimited string (wire type 2), so its tag is (2 << 3) | 2 = 18.
         */
        public static final int VALUE_FIELD_NUMBER = 2;
        /**
         * Held as a Java String; its UTF-8 bytes are produced on demand by getValueBytes and when
         * writing.
         */
        private String value_ = "";
        /**
         * <code>required string value = 2;</code>
         */
        public boolean hasValue() {
            // Bit 0x2 decides presence; the string's content does not.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required string value = 2;</code>
         */
        public String getValue() {
            // Never null: both setters reject null, and clearValue takes its value from the
            // default instance.
            return value_;
        }
        /**
         * <code>required string value = 2;</code>
         */
        public com.google.protobuf.ByteString
        getValueBytes() {
            // Encodes value_ to UTF-8 on every call, allocating a new ByteString each time; keep
            // the result if it is needed more than once.
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }
        /**
         * <code>required string value = 2;</code>
         */
        private void setValue(
                String value) {
            // Null is rejected before bitField0_ is touched, so a failed call leaves the presence
            // bit and the old value as they were.
            if (value == null) {
                throw new NullPointerException();
            }
            // Presence is set only after the null check has passed.
            bitField0_ |= 0x00000002;
            value_ = value;
        }
        /**
         * <code>required string value = 2;</code>
         */
        private void clearValue() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Uses the default instance's value instead of a literal, so a cleared value and a
            // never-set value are identical.
            value_ = getDefaultInstance().getValue();
        }
        /**
         * <code>required string value = 2;</code>
         */
        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            // Same null rule as setValue, checked before any state changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            // Decodes the bytes as UTF-8 and stores the String; output bytes later come from
            // re-encoding that String, not from the ByteString passed in.
            value_ = value.toStringUtf8();
        }

        /**
         * Caches the required-field check: -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Key first, then value, each only when its presence bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, key_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // writeString writes the tag, a varint byte length and the UTF-8 bytes of the
                // string.
                output.writeString(2, getValue());
            }
            // Fields kept from parsing but not recognised here follow the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when one exists; -1 marks it as not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // key = 300 needs two varint bytes, so this adds 1 + 2 = 3; a negative key adds 1
                // + 10 = 11.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, key_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // The cost is tag + length varint + UTF-8 byte count: "abc" gives 1 + 1 + 3 = 5,
                // while "é" gives 1 + 1 + 2 = 4 because it is two bytes in UTF-8.
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(2, getValue());
            }
            // Unknown fields are counted so the total matches writeTo's output exactly.
            size += unknownFields.getSerializedSize();
            // Cached because an Order asks for each pair's size both when sizing itself and when
            // writing the pair's length prefix.
            memoizedSerializedSize = size;
            return size;
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Passes DEFAULT_INSTANCE to the library helper, which parses into a new instance and
            // throws InvalidProtocolBufferException if key or value is missing.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The registry travels to MERGE_FROM_STREAM as arg1.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The array holds exactly one message; repeated occurrences of a field overwrite
            // earlier ones.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Array form with a registry, with the same required-field check on the result.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Consumes the stream to its end as a single message.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Stream form with a registry.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length and then only that many bytes; at a clean end of stream the
            // library returns null rather than throwing.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Delimited form with a registry; a null result still marks the end of the stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Parses from the coded stream's current position until it reports no more tags.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Coded-stream form with a registry.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // NEW_BUILDER creates the builder over the shared default instance.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String prototype) {
            // Copies only the fields present in prototype, through the VISIT case with the merge
            // visitor.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code KeyValueInt32String}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String, Builder> implements
                com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32StringOrBuilder {
            // Construct using com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String.newBuilder()
            private Builder() {
                // The builder starts on DEFAULT_INSTANCE and copies it on its first write.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>required int32 key = 1;</code>
             */
            @Override
            public boolean hasKey() {
                // Reads presence from the builder's current instance without copying.
                return instance.hasKey();
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            @Override
            public int getKey() {
                // Returns 0 while the key is unset.
                return instance.getKey();
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            public Builder setKey(int value) {
                // Copies a built instance before the change, so messages already returned by
                // build() keep their key.
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            /**
             * <code>required int32 key = 1;</code>
             */
            public Builder clearKey() {
                // After clearing, build() throws until a key is set again.
                copyOnWrite();
                instance.clearKey();
                return this;
            }

            /**
             * <code>required string value = 2;</code>
             */
            @Override
            public boolean hasValue() {
                // Presence of the string comes from bit 0x2.
                return instance.hasValue();
            }
            /**
             * <code>required string value = 2;</code>
             */
            @Override
            public String getValue() {
                // Returns the instance's String without copying.
                return instance.getValue();
            }
            /**
             * <code>required string value = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                // Encodes afresh on each call, like the message method it delegates to.
                return instance.getValueBytes();
            }
            /**
             * <code>required string value = 2;</code>
             */
            public Builder setValue(
                    String value) {
                // copyOnWrite runs before the null check in the instance setter, so a null
                // argument still throws NullPointerException but leaves the builder's values
                // unchanged.
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
            /**
             * <code>required string value = 2;</code>
             */
            public Builder clearValue() {
                // Restores the default string and clears the bit; the builder cannot build until a
                // value is set again.
                copyOnWrite();
                instance.clearValue();
                return this;
            }
            /**
             * <code>required string value = 2;</code>
             */
            public Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                // The ByteString is decoded to a String by the instance setter; a null argument
                // throws there after the copy.
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Dispatch point the library calls for each internal task on this type; unmatched
            // values throw at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Empty mutable instance for builders and parsers.
                    return new com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    // A cached result skips the field checks; DEFAULT_INSTANCE signals complete
                    // and null signals incomplete.
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 must be a Boolean saying whether to cache the result.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // key is required; its absence alone makes build() and parsing fail.
                    if (!hasKey()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // value is required as well; a pair with only a key set fails here.
                    if (!hasValue()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        // The success is cached only when both checks passed and caching was
                        // requested.
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, as the type holds no lists.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder returned by toBuilder and newBuilder.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 the other pair whose fields may be taken.
                    Visitor visitor = (Visitor) arg0;
                    KeyValueInt32String other = (KeyValueInt32String) arg1;
                    key_ = visitor.visitInt(hasKey(), key_,
                            other.hasKey(), other.key_);
                    // Under the merge visitor, other's string replaces this one only when other
                    // has it present; the String reference is shared, which is harmless because
                    // String is immutable.
                    value_ = visitor.visitString(hasValue(), value_,
                            other.hasValue(), other.value_);
                    // Presence bits are ORed only when merging, so a field present in either
                    // message stays present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tag after tag into this instance until the input ends or a group ends.
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A returned tag of 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags this type does not handle go to unknownFields; an end-group
                                // tag makes parseUnknownField return false and stops the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1 as a varint; the last occurrence in the stream wins.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    key_ = input.readInt32();
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited. readString runs before the
                                // bit is set, so if decoding fails the presence bit is left
                                // unchanged.
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    value_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException because dynamicMethod declares
                        // no checked exceptions; the partly read instance is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // I/O failures are recast as InvalidProtocolBufferException so callers
                        // unwrap a single exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also reached by fallthrough from MERGE_FROM_STREAM after a normal parse; the
                    // parsed content stays in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking; the volatile PARSER field is what lets the first,
                    // unlocked check see a parser created by another thread.
                    if (PARSER == null) {    synchronized (com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String.class) {
                        if (PARSER == null) {
                            // The parser starts each parse from DEFAULT_INSTANCE.
                            PARSER = new DefaultInstanceBasedParser<KeyValueInt32String>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value with no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty instance used as the start of every builder and parse and as the success
         * marker of IS_INITIALIZED.
         */
        private static final com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new KeyValueInt32String();
            // Runs MAKE_IMMUTABLE before the instance is shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.KeyValueInt32String getDefaultInstance() {
            // The shared instance, with neither required field present.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled in lazily by GET_PARSER under the class lock.
         */
        private static volatile com.google.protobuf.Parser<KeyValueInt32String> PARSER;

        public static com.google.protobuf.Parser<KeyValueInt32String> parser() {
            // The first call creates the parser through GET_PARSER; later calls get the same
            // object.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by both the message and its Builder; it adds a byte form of the string
     * value.
     */
    public interface KeyValueInt32StringOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>required int32 key = 1;</code>
         */
        boolean hasKey();
        /**
         * <code>required int32 key = 1;</code>
         */
        int getKey();

        /**
         * <code>required string value = 2;</code>
         */
        boolean hasValue();
        /**
         * <code>required string value = 2;</code>
         */
        String getValue();
        /**
         * <code>required string value = 2;</code>
         */
        com.google.protobuf.ByteString
        getValueBytes();
    }
    /**
     * Protobuf type {@code Order}
     */
    public static final class Order extends
            GeneratedMessageLite<Order, Order.Builder> implements
            OrderOrBuilder {

        /**
         * Each repeated field starts as the library's shared empty list, which cannot be modified;
         * the ensure...IsMutable helpers swap in a mutable copy before the first write.
         */
        private Order() {
            customVariables_ = emptyProtobufList();
            systemVariables_ = emptyProtobufList();
            numericSystemVariables_ = emptyProtobufList();
        }

        /**
         * One presence bit per optional scalar: 0x1 through 0x2000 cover fields 1 to 14 in order,
         * and 0x4000 covers basket_size, field 18. The repeated fields 15 to 17 have no bit; an
         * empty list simply writes nothing.
         */
        private int bitField0_;
        /**
         * Field 1 is a length-delimited string, so its tag is (1 << 3) | 2 = 10.
         */
        public static final int ORDER_ID_FIELD_NUMBER = 1;
        /**
         * Held as a String; its UTF-8 bytes are produced when writing or by getOrderIdBytes.
         */
        private String orderId_ = "";
        /**
         * <code>optional string order_id = 1;</code>
         */
        public boolean hasOrderId() {
            // Bit 0x1 decides presence; the string's content plays no part.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string order_id = 1;</code>
         */
        public String getOrderId() {
            // Returns the current String, which is never null.
            return orderId_;
        }
        /**
         * <code>optional string order_id = 1;</code>
         */
        public com.google.protobuf.ByteString
        getOrderIdBytes() {
            // Encodes to UTF-8 on each call and returns a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
        }
        /**
         * <code>optional string order_id = 1;</code>
         */
        private void setOrderId(
                String value) {
            // Null is rejected before the bit is set, so a failed call changes nothing.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            orderId_ = value;
        }
        /**
         * <code>optional string order_id = 1;</code>
         */
        private void clearOrderId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Takes the value from the default instance, so a cleared field reads the same as one
            // never set.
            orderId_ = getDefaultInstance().getOrderId();
        }
        /**
         * <code>optional string order_id = 1;</code>
         */
        private void setOrderIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Stores the UTF-8 decoding of the bytes; later writes re-encode that String.
            orderId_ = value.toStringUtf8();
        }

        /**
         * sale is a double sent as fixed 64 bits, tag (2 << 3) | 1 = 17.
         */
        public static final int SALE_FIELD_NUMBER = 2;
        private double sale_;
        /**
         * <code>optional double sale = 2;</code>
         */
        public boolean hasSale() {
            // Bit 0x2 distinguishes an explicit 0.0 sale from an absent one.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional double sale = 2;</code>
         */
        public double getSale() {
            // Reads 0.0 when no sale was set.
            return sale_;
        }
        /**
         * <code>optional double sale = 2;</code>
         */
        private void setSale(double value) {
            // Any double is accepted, NaN included, and written as its raw 64-bit pattern.
            bitField0_ |= 0x00000002;
            sale_ = value;
        }
        /**
         * <code>optional double sale = 2;</code>
         */
        private void clearSale() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Clears bit 0x2 and resets the number, so field 2 is no longer written.
            sale_ = 0D;
        }

        /**
         * Field 3, length-delimited string: tag (3 << 3) | 2 = 26.
         */
        public static final int CURRENCY_FIELD_NUMBER = 3;
        private String currency_ = "";
        /**
         * <code>optional string currency = 3;</code>
         */
        public boolean hasCurrency() {
            // Presence of currency is bit 0x4.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string currency = 3;</code>
         */
        public String getCurrency() {
            return currency_;
        }
        /**
         * <code>optional string currency = 3;</code>
         */
        public com.google.protobuf.ByteString
        getCurrencyBytes() {
            // Builds a new UTF-8 ByteString from currency_ on every call.
            return com.google.protobuf.ByteString.copyFromUtf8(currency_);
        }
        /**
         * <code>optional string currency = 3;</code>
         */
        private void setCurrency(
                String value) {
            // Null is refused before any state changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            currency_ = value;
        }
        /**
         * <code>optional string currency = 3;</code>
         */
        private void clearCurrency() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Reset from the default instance and bit 0x4 cleared.
            currency_ = getDefaultInstance().getCurrency();
        }
        /**
         * <code>optional string currency = 3;</code>
         */
        private void setCurrencyBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // Decoded from UTF-8 and stored with bit 0x4 set.
            currency_ = value.toStringUtf8();
        }

        /**
         * Field 4, length-delimited string: tag (4 << 3) | 2 = 34.
         */
        public static final int ORDER_STATUS_FIELD_NUMBER = 4;
        private String orderStatus_ = "";
        /**
         * <code>optional string order_status = 4;</code>
         */
        public boolean hasOrderStatus() {
            // Presence of order_status is bit 0x8.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string order_status = 4;</code>
         */
        public String getOrderStatus() {
            return orderStatus_;
        }
        /**
         * <code>optional string order_status = 4;</code>
         */
        public com.google.protobuf.ByteString
        getOrderStatusBytes() {
            // Encodes orderStatus_ afresh on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(orderStatus_);
        }
        /**
         * <code>optional string order_status = 4;</code>
         */
        private void setOrderStatus(
                String value) {
            // Null is refused before the bit or value changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            orderStatus_ = value;
        }
        /**
         * <code>optional string order_status = 4;</code>
         */
        private void clearOrderStatus() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Returns the field to its never-set state.
            orderStatus_ = getDefaultInstance().getOrderStatus();
        }
        /**
         * <code>optional string order_status = 4;</code>
         */
        private void setOrderStatusBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            // The ByteString is decoded and kept as a String with bit 0x8 set.
            orderStatus_ = value.toStringUtf8();
        }

        /**
         * Field 5, length-delimited string: tag (5 << 3) | 2 = 42.
         */
        public static final int EMAIL_FIELD_NUMBER = 5;
        private String email_ = "";
        /**
         * <code>optional string email = 5;</code>
         */
        public boolean hasEmail() {
            // Presence of email is bit 0x10.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional string email = 5;</code>
         */
        public String getEmail() {
            return email_;
        }
        /**
         * <code>optional string email = 5;</code>
         */
        public com.google.protobuf.ByteString
        getEmailBytes() {
            // New UTF-8 ByteString per call.
            return com.google.protobuf.ByteString.copyFromUtf8(email_);
        }
        /**
         * <code>optional string email = 5;</code>
         */
        private void setEmail(
                String value) {
            // Null check first, so a failed call leaves bit 0x10 as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            email_ = value;
        }
        /**
         * <code>optional string email = 5;</code>
         */
        private void clearEmail() {
            bitField0_ = (bitField0_ & ~0x00000010);
            // Bit 0x10 cleared and the default string restored.
            email_ = getDefaultInstance().getEmail();
        }
        /**
         * <code>optional string email = 5;</code>
         */
        private void setEmailBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            // Bytes are decoded and stored; bit 0x10 marks the field present.
            email_ = value.toStringUtf8();
        }

        /**
         * Field 6, length-delimited string: tag (6 << 3) | 2 = 50.
         */
        public static final int FIRST_NAME_FIELD_NUMBER = 6;
        private String firstName_ = "";
        /**
         * <code>optional string first_name = 6;</code>
         */
        public boolean hasFirstName() {
            // Presence of first_name is bit 0x20.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string first_name = 6;</code>
         */
        public String getFirstName() {
            return firstName_;
        }
        /**
         * <code>optional string first_name = 6;</code>
         */
        public com.google.protobuf.ByteString
        getFirstNameBytes() {
            // Encoded to UTF-8 on demand.
            return com.google.protobuf.ByteString.copyFromUtf8(firstName_);
        }
        /**
         * <code>optional string first_name = 6;</code>
         */
        private void setFirstName(
                String value) {
            // Null refused before any change.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            firstName_ = value;
        }
        /**
         * <code>optional string first_name = 6;</code>
         */
        private void clearFirstName() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Restores the never-set state for field 6.
            firstName_ = getDefaultInstance().getFirstName();
        }
        /**
         * <code>optional string first_name = 6;</code>
         */
        private void setFirstNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            // Decoded string stored with bit 0x20 set.
            firstName_ = value.toStringUtf8();
        }

        /**
         * Field 7, length-delimited string: tag (7 << 3) | 2 = 58.
         */
        public static final int LAST_NAME_FIELD_NUMBER = 7;
        private String lastName_ = "";
        /**
         * <code>optional string last_name = 7;</code>
         */
        public boolean hasLastName() {
            // Presence of last_name is bit 0x40.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string last_name = 7;</code>
         */
        public String getLastName() {
            return lastName_;
        }
        /**
         * <code>optional string last_name = 7;</code>
         */
        public com.google.protobuf.ByteString
        getLastNameBytes() {
            // Encoded to UTF-8 on each call.
            return com.google.protobuf.ByteString.copyFromUtf8(lastName_);
        }
        /**
         * <code>optional string last_name = 7;</code>
         */
        private void setLastName(
                String value) {
            // Null refused before the bit or value changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            lastName_ = value;
        }
        /**
         * <code>optional string last_name = 7;</code>
         */
        private void clearLastName() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Bit 0x40 cleared and the default value restored.
            lastName_ = getDefaultInstance().getLastName();
        }
        /**
         * <code>optional string last_name = 7;</code>
         */
        private void setLastNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            // Decoded string stored with bit 0x40 set.
            lastName_ = value.toStringUtf8();
        }

        /**
         * Field 8, length-delimited string: tag (8 << 3) | 2 = 66.
         */
        public static final int ADDRESS1_FIELD_NUMBER = 8;
        private String address1_ = "";
        /**
         * <code>optional string address1 = 8;</code>
         */
        public boolean hasAddress1() {
            // Presence of address1 is bit 0x80.
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional string address1 = 8;</code>
         */
        public String getAddress1() {
            return address1_;
        }
        /**
         * <code>optional string address1 = 8;</code>
         */
        public com.google.protobuf.ByteString
        getAddress1Bytes() {
            // Encoded on demand into a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(address1_);
        }
        /**
         * <code>optional string address1 = 8;</code>
         */
        private void setAddress1(
                String value) {
            // Null refused before any change.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            address1_ = value;
        }
        /**
         * <code>optional string address1 = 8;</code>
         */
        private void clearAddress1() {
            bitField0_ = (bitField0_ & ~0x00000080);
            // Returns field 8 to its never-set state.
            address1_ = getDefaultInstance().getAddress1();
        }
        /**
         * <code>optional string address1 = 8;</code>
         */
        private void setAddress1Bytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            // Decoded string stored with bit 0x80 set.
            address1_ = value.toStringUtf8();
        }

        /**
         * Field 9, length-delimited string: tag (9 << 3) | 2 = 74.
         */
        public static final int ADDRESS2_FIELD_NUMBER = 9;
        private String address2_ = "";
        /**
         * <code>optional string address2 = 9;</code>
         */
        public boolean hasAddress2() {
            // Presence of address2 is bit 0x100.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional string address2 = 9;</code>
         */
        public String getAddress2() {
            return address2_;
        }
        /**
         * <code>optional string address2 = 9;</code>
         */
        public com.google.protobuf.ByteString
        getAddress2Bytes() {
            // Encoded on demand.
            return com.google.protobuf.ByteString.copyFromUtf8(address2_);
        }
        /**
         * <code>optional string address2 = 9;</code>
         */
        private void setAddress2(
                String value) {
            // Null refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            address2_ = value;
        }
        /**
         * <code>optional string address2 = 9;</code>
         */
        private void clearAddress2() {
            bitField0_ = (bitField0_ & ~0x00000100);
            // Bit 0x100 cleared and the default value restored.
            address2_ = getDefaultInstance().getAddress2();
        }
        /**
         * <code>optional string address2 = 9;</code>
         */
        private void setAddress2Bytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            // Decoded string stored with bit 0x100 set.
            address2_ = value.toStringUtf8();
        }

        /**
         * Field 10, length-delimited string: tag (10 << 3) | 2 = 82.
         */
        public static final int PHONE_FIELD_NUMBER = 10;
        private String phone_ = "";
        /**
         * <code>optional string phone = 10;</code>
         */
        public boolean hasPhone() {
            // Presence of phone is bit 0x200.
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional string phone = 10;</code>
         */
        public String getPhone() {
            return phone_;
        }
        /**
         * <code>optional string phone = 10;</code>
         */
        public com.google.protobuf.ByteString
        getPhoneBytes() {
            // Encoded on demand into a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(phone_);
        }
        /**
         * <code>optional string phone = 10;</code>
         */
        private void setPhone(
                String value) {
            // Null refused before any change.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            phone_ = value;
        }
        /**
         * <code>optional string phone = 10;</code>
         */
        private void clearPhone() {
            bitField0_ = (bitField0_ & ~0x00000200);
            // Returns field 10 to its never-set state.
            phone_ = getDefaultInstance().getPhone();
        }
        /**
         * <code>optional string phone = 10;</code>
         */
        private void setPhoneBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            // Decoded string stored with bit 0x200 set.
            phone_ = value.toStringUtf8();
        }

        /**
         * Field 11, length-delimited string: tag (11 << 3) | 2 = 90.
         */
        public static final int ZIP_FIELD_NUMBER = 11;
        private String zip_ = "";
        /**
         * <code>optional string zip = 11;</code>
         */
        public boolean hasZip() {
            // Presence of zip is bit 0x400.
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <code>optional string zip = 11;</code>
         */
        public String getZip() {
            return zip_;
        }
        /**
         * <code>optional string zip = 11;</code>
         */
        public com.google.protobuf.ByteString
        getZipBytes() {
            // Encoded on demand.
            return com.google.protobuf.ByteString.copyFromUtf8(zip_);
        }
        /**
         * <code>optional string zip = 11;</code>
         */
        private void setZip(
                String value) {
            // Null refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            zip_ = value;
        }
        /**
         * <code>optional string zip = 11;</code>
         */
        private void clearZip() {
            bitField0_ = (bitField0_ & ~0x00000400);
            // Bit 0x400 cleared and the default value restored.
            zip_ = getDefaultInstance().getZip();
        }
        /**
         * <code>optional string zip = 11;</code>
         */
        private void setZipBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            // Decoded string stored with bit 0x400 set.
            zip_ = value.toStringUtf8();
        }

        /**
         * Field 12, length-delimited string: tag (12 << 3) | 2 = 98.
         */
        public static final int COUNTRY_FIELD_NUMBER = 12;
        private String country_ = "";
        /**
         * <code>optional string country = 12;</code>
         */
        public boolean hasCountry() {
            // Presence of country is bit 0x800.
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        /**
         * <code>optional string country = 12;</code>
         */
        public String getCountry() {
            return country_;
        }
        /**
         * <code>optional string country = 12;</code>
         */
        public com.google.protobuf.ByteString
        getCountryBytes() {
            // Encoded on demand into a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(country_);
        }
        /**
         * <code>optional string country = 12;</code>
         */
        private void setCountry(
                String value) {
            // Null refused before any change.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000800;
            country_ = value;
        }
        /**
         * <code>optional string country = 12;</code>
         */
        private void clearCountry() {
            bitField0_ = (bitField0_ & ~0x00000800);
            // Returns field 12 to its never-set state.
            country_ = getDefaultInstance().getCountry();
        }
        /**
         * <code>optional string country = 12;</code>
         */
        private void setCountryBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000800;
            // Decoded string stored with bit 0x800 set.
            country_ = value.toStringUtf8();
        }

        /**
         * Field 13, length-delimited string: tag (13 << 3) | 2 = 106.
         */
        public static final int AGE_GROUP_FIELD_NUMBER = 13;
        private String ageGroup_ = "";
        /**
         * <code>optional string age_group = 13;</code>
         */
        public boolean hasAgeGroup() {
            // Presence of age_group is bit 0x1000.
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        /**
         * <code>optional string age_group = 13;</code>
         */
        public String getAgeGroup() {
            return ageGroup_;
        }
        /**
         * <code>optional string age_group = 13;</code>
         */
        public com.google.protobuf.ByteString
        getAgeGroupBytes() {
            // Encoded on demand.
            return com.google.protobuf.ByteString.copyFromUtf8(ageGroup_);
        }
        /**
         * <code>optional string age_group = 13;</code>
         */
        private void setAgeGroup(
                String value) {
            // Null refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            ageGroup_ = value;
        }
        /**
         * <code>optional string age_group = 13;</code>
         */
        private void clearAgeGroup() {
            bitField0_ = (bitField0_ & ~0x00001000);
            // Bit 0x1000 cleared and the default value restored.
            ageGroup_ = getDefaultInstance().getAgeGroup();
        }
        /**
         * <code>optional string age_group = 13;</code>
         */
        private void setAgeGroupBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            // Decoded string stored with bit 0x1000 set.
            ageGroup_ = value.toStringUtf8();
        }

        /**
         * Field 14, the last string field, tag (14 << 3) | 2 = 114; its bit 0x2000 is the last one
         * used before basket_size.
         */
        public static final int GENDER_FIELD_NUMBER = 14;
        private String gender_ = "";
        /**
         * <code>optional string gender = 14;</code>
         */
        public boolean hasGender() {
            // Presence of gender is bit 0x2000.
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        /**
         * <code>optional string gender = 14;</code>
         */
        public String getGender() {
            return gender_;
        }
        /**
         * <code>optional string gender = 14;</code>
         */
        public com.google.protobuf.ByteString
        getGenderBytes() {
            // Encoded on demand into a new ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(gender_);
        }
        /**
         * <code>optional string gender = 14;</code>
         */
        private void setGender(
                String value) {
            // Null refused before any change.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            gender_ = value;
        }
        /**
         * <code>optional string gender = 14;</code>
         */
        private void clearGender() {
            bitField0_ = (bitField0_ & ~0x00002000);
            // Returns field 14 to its never-set state.
            gender_ = getDefaultInstance().getGender();
        }
        /**
         * <code>optional string gender = 14;</code>
         */
        private void setGenderBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            // Decoded string stored with bit 0x2000 set.
            gender_ = value.toStringUtf8();
        }

        /**
         * Field 15 holds embedded messages, length-delimited: tag (15 << 3) | 2 = 122, still a
         * single varint byte.
         */
        public static final int CUSTOM_VARIABLES_FIELD_NUMBER = 15;
        /**
         * Elements are KeyValueInt32String pairs in insertion order; duplicate keys are allowed,
         * since nothing here checks them.
         */
        private com.google.protobuf.Internal.ProtobufList<KeyValueInt32String> customVariables_;
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        public java.util.List<KeyValueInt32String> getCustomVariablesList() {
            // Returns the backing list itself, not a copy; once MAKE_IMMUTABLE has run on a built
            // Order, the list rejects changes.
            return customVariables_;
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        public java.util.List<? extends KeyValueInt32StringOrBuilder>
        getCustomVariablesOrBuilderList() {
            // Same list as above, typed as the read interface.
            return customVariables_;
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        public int getCustomVariablesCount() {
            // The element count is all there is to presence for a repeated field; 0 means nothing
            // is written for field 15.
            return customVariables_.size();
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        public KeyValueInt32String getCustomVariables(int index) {
            // An index outside 0 to size - 1 throws IndexOutOfBoundsException, as List.get does.
            return customVariables_.get(index);
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        public KeyValueInt32StringOrBuilder getCustomVariablesOrBuilder(
                int index) {
            // Same element as getCustomVariables, typed as the read interface.
            return customVariables_.get(index);
        }
        private void ensureCustomVariablesIsMutable() {
            // Replaces a list that cannot be modified, such as the shared empty list or one frozen
            // by MAKE_IMMUTABLE, with a mutable copy of the same elements; every change below
            // calls this first.
            if (!customVariables_.isModifiable()) {
                customVariables_ =
                        GeneratedMessageLite.mutableCopy(customVariables_);
            }
        }

        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void setCustomVariables(
                int index, KeyValueInt32String value) {
            // Null elements are refused before the list is copied.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCustomVariablesIsMutable();
            // Replaces the element at index; the index must already exist.
            customVariables_.set(index, value);
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void setCustomVariables(
                int index, KeyValueInt32String.Builder builderForValue) {
            ensureCustomVariablesIsMutable();
            // build() throws if the pair builder lacks key or value, so an incomplete pair never
            // enters the list this way; a null builder fails with NullPointerException at build().
            customVariables_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void addCustomVariables(KeyValueInt32String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCustomVariablesIsMutable();
            // Appends after the null check, keeping insertion order.
            customVariables_.add(value);
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void addCustomVariables(
                int index, KeyValueInt32String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCustomVariablesIsMutable();
            // index may equal the current size to append; a larger index throws.
            customVariables_.add(index, value);
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void addCustomVariables(
                KeyValueInt32String.Builder builderForValue) {
            ensureCustomVariablesIsMutable();
            // The pair is built, and so validated, before being appended.
            customVariables_.add(builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void addCustomVariables(
                int index, KeyValueInt32String.Builder builderForValue) {
            ensureCustomVariablesIsMutable();
            // Builds and validates the pair, then inserts it at index.
            customVariables_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void addAllCustomVariables(
                Iterable<? extends KeyValueInt32String> values) {
            ensureCustomVariablesIsMutable();
            // The library helper appends the elements of values in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, customVariables_);
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void clearCustomVariables() {
            // Swaps in the shared empty list instead of clearing in place, so a list already
            // frozen in a built message is left intact.
            customVariables_ = emptyProtobufList();
        }
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        private void removeCustomVariables(int index) {
            ensureCustomVariablesIsMutable();
            // The copy happens before removal, so an out-of-range index fails on the copy and the
            // earlier list is unaffected.
            customVariables_.remove(index);
        }

        /**
         * Field 16 is length-delimited too, tag (16 << 3) | 2 = 130, which needs two varint bytes
         * on the wire.
         */
        public static final int SYSTEM_VARIABLES_FIELD_NUMBER = 16;
        /**
         * Same pair type as custom_variables but kept as a separate list under field 16.
         */
        private com.google.protobuf.Internal.ProtobufList<KeyValueInt32String> systemVariables_;
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        public java.util.List<KeyValueInt32String> getSystemVariablesList() {
            // Backing list, frozen once the Order is built.
            return systemVariables_;
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        public java.util.List<? extends KeyValueInt32StringOrBuilder>
        getSystemVariablesOrBuilderList() {
            // Same list typed as the read interface.
            return systemVariables_;
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        public int getSystemVariablesCount() {
            // Zero elements means field 16 is absent from the output.
            return systemVariables_.size();
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        public KeyValueInt32String getSystemVariables(int index) {
            // Indexes follow List.get rules.
            return systemVariables_.get(index);
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        public KeyValueInt32StringOrBuilder getSystemVariablesOrBuilder(
                int index) {
            // Same element typed as the read interface.
            return systemVariables_.get(index);
        }
        private void ensureSystemVariablesIsMutable() {
            // Copies before the first change, so shared or frozen lists are never modified.
            if (!systemVariables_.isModifiable()) {
                systemVariables_ =
                        GeneratedMessageLite.mutableCopy(systemVariables_);
            }
        }

        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void setSystemVariables(
                int index, KeyValueInt32String value) {
            // Null elements are refused.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSystemVariablesIsMutable();
            // The index must already exist in the list.
            systemVariables_.set(index, value);
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void setSystemVariables(
                int index, KeyValueInt32String.Builder builderForValue) {
            ensureSystemVariablesIsMutable();
            // The pair builder must hold both key and value or build() throws.
            systemVariables_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void addSystemVariables(KeyValueInt32String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSystemVariablesIsMutable();
            // Appended in call order.
            systemVariables_.add(value);
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void addSystemVariables(
                int index, KeyValueInt32String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSystemVariablesIsMutable();
            // index up to the current size is accepted.
            systemVariables_.add(index, value);
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void addSystemVariables(
                KeyValueInt32String.Builder builderForValue) {
            ensureSystemVariablesIsMutable();
            // Validated by build() before being appended.
            systemVariables_.add(builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void addSystemVariables(
                int index, KeyValueInt32String.Builder builderForValue) {
            ensureSystemVariablesIsMutable();
            // Validated by build(), then inserted at index.
            systemVariables_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void addAllSystemVariables(
                Iterable<? extends KeyValueInt32String> values) {
            ensureSystemVariablesIsMutable();
            // Appends every element of values in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, systemVariables_);
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void clearSystemVariables() {
            // Replaces the list with the shared empty one rather than clearing in place.
            systemVariables_ = emptyProtobufList();
        }
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        private void removeSystemVariables(int index) {
            ensureSystemVariablesIsMutable();
            // Removal happens on a private copy.
            systemVariables_.remove(index);
        }

        /**
         * Field 17, length-delimited: tag (17 << 3) | 2 = 138, two varint bytes.
         */
        public static final int NUMERIC_SYSTEM_VARIABLES_FIELD_NUMBER = 17;
        /**
         * Holds KeyValueInt32Double pairs, the only list here with numeric values.
         */
        private com.google.protobuf.Internal.ProtobufList<KeyValueInt32Double> numericSystemVariables_;
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        public java.util.List<KeyValueInt32Double> getNumericSystemVariablesList() {
            // Backing list, frozen after the Order is built.
            return numericSystemVariables_;
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        public java.util.List<? extends KeyValueInt32DoubleOrBuilder>
        getNumericSystemVariablesOrBuilderList() {
            // Same list typed as the read interface.
            return numericSystemVariables_;
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        public int getNumericSystemVariablesCount() {
            // Zero elements means nothing is written for field 17.
            return numericSystemVariables_.size();
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        public KeyValueInt32Double getNumericSystemVariables(int index) {
            // Indexes follow List.get rules.
            return numericSystemVariables_.get(index);
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        public KeyValueInt32DoubleOrBuilder getNumericSystemVariablesOrBuilder(
                int index) {
            // Same element typed as the read interface.
            return numericSystemVariables_.get(index);
        }
        private void ensureNumericSystemVariablesIsMutable() {
            // Replaces a frozen or shared list with a mutable copy before any change.
            if (!numericSystemVariables_.isModifiable()) {
                numericSystemVariables_ =
                        GeneratedMessageLite.mutableCopy(numericSystemVariables_);
            }
        }

        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void setNumericSystemVariables(
                int index, KeyValueInt32Double value) {
            // Null elements are refused.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNumericSystemVariablesIsMutable();
            // The index must already exist.
            numericSystemVariables_.set(index, value);
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void setNumericSystemVariables(
                int index, KeyValueInt32Double.Builder builderForValue) {
            ensureNumericSystemVariablesIsMutable();
            // build() throws if the pair lacks its key or value.
            numericSystemVariables_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void addNumericSystemVariables(KeyValueInt32Double value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNumericSystemVariablesIsMutable();
            // Appended in call order.
            numericSystemVariables_.add(value);
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void addNumericSystemVariables(
                int index, KeyValueInt32Double value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNumericSystemVariablesIsMutable();
            // index up to the current size is accepted.
            numericSystemVariables_.add(index, value);
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void addNumericSystemVariables(
                KeyValueInt32Double.Builder builderForValue) {
            ensureNumericSystemVariablesIsMutable();
            // The pair is validated by build() before being appended.
            numericSystemVariables_.add(builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void addNumericSystemVariables(
                int index, KeyValueInt32Double.Builder builderForValue) {
            ensureNumericSystemVariablesIsMutable();
            // Validated by build(), then inserted at index.
            numericSystemVariables_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void addAllNumericSystemVariables(
                Iterable<? extends KeyValueInt32Double> values) {
            ensureNumericSystemVariablesIsMutable();
            // Appends every element of values in iteration order.
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, numericSystemVariables_);
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void clearNumericSystemVariables() {
            // Replaces the list with the shared empty one.
            numericSystemVariables_ = emptyProtobufList();
        }
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        private void removeNumericSystemVariables(int index) {
            ensureNumericSystemVariablesIsMutable();
            // Removal happens on a private copy.
            numericSystemVariables_.remove(index);
        }

        /**
         * Field 18 is a varint int32, tag (18 << 3) | 0 = 144, which takes two bytes as a varint.
         */
        public static final int BASKET_SIZE_FIELD_NUMBER = 18;
        /**
         * The only scalar field numbered after the lists; its presence bit is 0x4000.
         */
        private int basketSize_;
        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        public boolean hasBasketSize() {
            // Bit 0x4000 separates an explicit 0 from an absent basket size.
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        public int getBasketSize() {
            // Returns 0 while the field is absent.
            return basketSize_;
        }
        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        private void setBasketSize(int value) {
            // Negative values are accepted and cost ten varint bytes when written.
            bitField0_ |= 0x00004000;
            basketSize_ = value;
        }
        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        private void clearBasketSize() {
            bitField0_ = (bitField0_ & ~0x00004000);
            // Clears bit 0x4000, so field 18 is no longer written.
            basketSize_ = 0;
        }

        /**
         * Caches the check over every list element: -1 unknown, 0 some pair incomplete, 1 all
         * complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields 1 to 14 go out in number order when their bits are set, then the three lists,
            // then basket_size, then unknown fields, so the output follows field numbers even
            // though basket_size's bit is the highest one.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getOrderId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // The double is written as its raw 64-bit value.
                output.writeDouble(2, sale_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getCurrency());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getOrderStatus());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getEmail());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getFirstName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeString(7, getLastName());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(8, getAddress1());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(9, getAddress2());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeString(10, getPhone());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeString(11, getZip());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeString(12, getCountry());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeString(13, getAgeGroup());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeString(14, getGender());
            }
            // Each element becomes its own field-15 entry with a length prefix; an empty list
            // writes nothing and has no bit to check.
            for (int i = 0; i < customVariables_.size(); i++) {
                output.writeMessage(15, customVariables_.get(i));
            }
            // Field 16 entries follow all field 15 entries, each with its own tag and length.
            for (int i = 0; i < systemVariables_.size(); i++) {
                output.writeMessage(16, systemVariables_.get(i));
            }
            // Field 17 entries carry KeyValueInt32Double pairs.
            for (int i = 0; i < numericSystemVariables_.size(); i++) {
                output.writeMessage(17, numericSystemVariables_.get(i));
            }
            // Written after the lists because its field number, 18, is the highest.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(18, basketSize_);
            }
            // Unrecognised fields from parsing come last.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Any value other than -1 is a cached size and is returned directly.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // orderId "A-1" costs 1 tag byte + 1 length byte + 3 = 5.
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getOrderId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A sale always costs 1 + 8 = 9 bytes when present.
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, sale_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(3, getCurrency());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(4, getOrderStatus());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getEmail());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getFirstName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getLastName());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getAddress1());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getAddress2());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(10, getPhone());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(11, getZip());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(12, getCountry());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(13, getAgeGroup());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(14, getGender());
            }
            // computeMessageSize adds tag, length varint and the element's own size: a pair with
            // key 1 and value "x" is 2 + 3 = 5 bytes, so the entry costs 1 + 1 + 5 = 7.
            for (int i = 0; i < customVariables_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, customVariables_.get(i));
            }
            // The same pair costs 8 here, because the field 16 tag needs 2 bytes: 2 + 1 + 5.
            for (int i = 0; i < systemVariables_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(16, systemVariables_.get(i));
            }
            // A pair with key 1 and value 2.0 is 2 + 9 = 11 bytes, so its field 17 entry costs 2 +
            // 1 + 11 = 14.
            for (int i = 0; i < numericSystemVariables_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, numericSystemVariables_.get(i));
            }
            // basket_size 3 costs 2 tag bytes + 1 value byte = 3.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(18, basketSize_);
            }
            // Unknown fields are counted so the total matches writeTo.
            size += unknownFields.getSerializedSize();
            // Cached, since writing this Order inside a delimited stream asks for the size again.
            memoizedSerializedSize = size;
            return size;
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The library parses into a new Order and then checks it; any list element lacking its
            // key or value makes this throw InvalidProtocolBufferException, even though all of
            // Order's own fields are optional.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The registry reaches MERGE_FROM_STREAM, which passes it on to each nested
            // readMessage call.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // One whole message per array; scalar fields seen twice keep their last value, while
            // repeated entries accumulate.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Array form with a registry, with the same nested validation.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads to the end of the stream as a single Order.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Stream form with a registry.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            // Reads a varint length and then that many bytes; returns null at a clean end of
            // stream, so callers reading several Orders must check for null.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Delimited form with a registry; the same null end marker applies.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            // Parses from the coded stream's current position until no tags remain.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Coded-stream form with a registry.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Starts a builder over the shared default instance.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(com.ixridor.mobile.contracts.tracking.OrderContract.Order prototype) {
            // Merges prototype through the VISIT case: present scalars are copied with their bits,
            // and prototype's list elements are appended to the builder's empty lists.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code Order}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.ixridor.mobile.contracts.tracking.OrderContract.Order, Builder> implements
                com.ixridor.mobile.contracts.tracking.OrderContract.OrderOrBuilder {
            // Construct using com.ixridor.mobile.contracts.tracking.OrderContract.Order.newBuilder()
            private Builder() {
                // Starts on DEFAULT_INSTANCE; the first write copies it, so the shared default
                // never changes.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional string order_id = 1;</code>
             */
            @Override
            public boolean hasOrderId() {
                // Reads presence from the builder's current instance without copying.
                return instance.hasOrderId();
            }
            /**
             * <code>optional string order_id = 1;</code>
             */
            @Override
            public String getOrderId() {
                // Returns the instance's current order id.
                return instance.getOrderId();
            }
            /**
             * <code>optional string order_id = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getOrderIdBytes() {
                // Encodes a new ByteString on each call.
                return instance.getOrderIdBytes();
            }
            /**
             * <code>optional string order_id = 1;</code>
             */
            public Builder setOrderId(
                    String value) {
                // Copies a built instance first, so an Order already returned by build() keeps its
                // old order id; null throws in the instance setter after the copy.
                copyOnWrite();
                instance.setOrderId(value);
                return this;
            }
            /**
             * <code>optional string order_id = 1;</code>
             */
            public Builder clearOrderId() {
                copyOnWrite();
                // Clears bit 0x1 and restores the default string.
                instance.clearOrderId();
                return this;
            }
            /**
             * <code>optional string order_id = 1;</code>
             */
            public Builder setOrderIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // The bytes are decoded to a String before being stored.
                instance.setOrderIdBytes(value);
                return this;
            }

            /**
             * <code>optional double sale = 2;</code>
             */
            @Override
            public boolean hasSale() {
                // Presence comes from bit 0x2.
                return instance.hasSale();
            }
            /**
             * <code>optional double sale = 2;</code>
             */
            @Override
            public double getSale() {
                // Returns 0.0 while no sale is set.
                return instance.getSale();
            }
            /**
             * <code>optional double sale = 2;</code>
             */
            public Builder setSale(double value) {
                copyOnWrite();
                // Copies before writing, then sets bit 0x2 and the value.
                instance.setSale(value);
                return this;
            }
            /**
             * <code>optional double sale = 2;</code>
             */
            public Builder clearSale() {
                copyOnWrite();
                // Removes field 2 from later output.
                instance.clearSale();
                return this;
            }

            /**
             * <code>optional string currency = 3;</code>
             */
            @Override
            public boolean hasCurrency() {
                // Presence of currency on the current instance.
                return instance.hasCurrency();
            }
            /**
             * <code>optional string currency = 3;</code>
             */
            @Override
            public String getCurrency() {
                // Returns the current currency string.
                return instance.getCurrency();
            }
            /**
             * <code>optional string currency = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getCurrencyBytes() {
                // Encodes a new ByteString on each call.
                return instance.getCurrencyBytes();
            }
            /**
             * <code>optional string currency = 3;</code>
             */
            public Builder setCurrency(
                    String value) {
                copyOnWrite();
                // Copies first; a null value throws without changing the builder's fields.
                instance.setCurrency(value);
                return this;
            }
            /**
             * <code>optional string currency = 3;</code>
             */
            public Builder clearCurrency() {
                copyOnWrite();
                // Restores the never-set state for field 3.
                instance.clearCurrency();
                return this;
            }
            /**
             * <code>optional string currency = 3;</code>
             */
            public Builder setCurrencyBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes the bytes and stores the String.
                instance.setCurrencyBytes(value);
                return this;
            }

            /**
             * <code>optional string order_status = 4;</code>
             */
            @Override
            public boolean hasOrderStatus() {
                // Presence of order_status on the current instance.
                return instance.hasOrderStatus();
            }
            /**
             * <code>optional string order_status = 4;</code>
             */
            @Override
            public String getOrderStatus() {
                // Returns the current order status string.
                return instance.getOrderStatus();
            }
            /**
             * <code>optional string order_status = 4;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getOrderStatusBytes() {
                // Encodes on each call.
                return instance.getOrderStatusBytes();
            }
            /**
             * <code>optional string order_status = 4;</code>
             */
            public Builder setOrderStatus(
                    String value) {
                copyOnWrite();
                // Copies first; a null value throws without changing the fields.
                instance.setOrderStatus(value);
                return this;
            }
            /**
             * <code>optional string order_status = 4;</code>
             */
            public Builder clearOrderStatus() {
                copyOnWrite();
                // Restores the never-set state for field 4.
                instance.clearOrderStatus();
                return this;
            }
            /**
             * <code>optional string order_status = 4;</code>
             */
            public Builder setOrderStatusBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setOrderStatusBytes(value);
                return this;
            }

            /**
             * <code>optional string email = 5;</code>
             */
            @Override
            public boolean hasEmail() {
                // Presence of email on the current instance.
                return instance.hasEmail();
            }
            /**
             * <code>optional string email = 5;</code>
             */
            @Override
            public String getEmail() {
                // Returns the current email string.
                return instance.getEmail();
            }
            /**
             * <code>optional string email = 5;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getEmailBytes() {
                // Encodes on each call.
                return instance.getEmailBytes();
            }
            /**
             * <code>optional string email = 5;</code>
             */
            public Builder setEmail(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setEmail(value);
                return this;
            }
            /**
             * <code>optional string email = 5;</code>
             */
            public Builder clearEmail() {
                copyOnWrite();
                // Restores the never-set state for field 5.
                instance.clearEmail();
                return this;
            }
            /**
             * <code>optional string email = 5;</code>
             */
            public Builder setEmailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setEmailBytes(value);
                return this;
            }

            /**
             * <code>optional string first_name = 6;</code>
             */
            @Override
            public boolean hasFirstName() {
                // Presence of first_name on the current instance.
                return instance.hasFirstName();
            }
            /**
             * <code>optional string first_name = 6;</code>
             */
            @Override
            public String getFirstName() {
                // Returns the current value.
                return instance.getFirstName();
            }
            /**
             * <code>optional string first_name = 6;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getFirstNameBytes() {
                // Encodes on each call.
                return instance.getFirstNameBytes();
            }
            /**
             * <code>optional string first_name = 6;</code>
             */
            public Builder setFirstName(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setFirstName(value);
                return this;
            }
            /**
             * <code>optional string first_name = 6;</code>
             */
            public Builder clearFirstName() {
                copyOnWrite();
                // Restores the never-set state for field 6.
                instance.clearFirstName();
                return this;
            }
            /**
             * <code>optional string first_name = 6;</code>
             */
            public Builder setFirstNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setFirstNameBytes(value);
                return this;
            }

            /**
             * <code>optional string last_name = 7;</code>
             */
            @Override
            public boolean hasLastName() {
                // Presence of last_name on the current instance.
                return instance.hasLastName();
            }
            /**
             * <code>optional string last_name = 7;</code>
             */
            @Override
            public String getLastName() {
                // Returns the current value.
                return instance.getLastName();
            }
            /**
             * <code>optional string last_name = 7;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getLastNameBytes() {
                // Encodes on each call.
                return instance.getLastNameBytes();
            }
            /**
             * <code>optional string last_name = 7;</code>
             */
            public Builder setLastName(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setLastName(value);
                return this;
            }
            /**
             * <code>optional string last_name = 7;</code>
             */
            public Builder clearLastName() {
                copyOnWrite();
                // Restores the never-set state for field 7.
                instance.clearLastName();
                return this;
            }
            /**
             * <code>optional string last_name = 7;</code>
             */
            public Builder setLastNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setLastNameBytes(value);
                return this;
            }

            /**
             * <code>optional string address1 = 8;</code>
             */
            @Override
            public boolean hasAddress1() {
                // Presence of address1 on the current instance.
                return instance.hasAddress1();
            }
            /**
             * <code>optional string address1 = 8;</code>
             */
            @Override
            public String getAddress1() {
                // Returns the current value.
                return instance.getAddress1();
            }
            /**
             * <code>optional string address1 = 8;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAddress1Bytes() {
                // Encodes on each call.
                return instance.getAddress1Bytes();
            }
            /**
             * <code>optional string address1 = 8;</code>
             */
            public Builder setAddress1(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setAddress1(value);
                return this;
            }
            /**
             * <code>optional string address1 = 8;</code>
             */
            public Builder clearAddress1() {
                copyOnWrite();
                // Restores the never-set state for field 8.
                instance.clearAddress1();
                return this;
            }
            /**
             * <code>optional string address1 = 8;</code>
             */
            public Builder setAddress1Bytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setAddress1Bytes(value);
                return this;
            }

            /**
             * <code>optional string address2 = 9;</code>
             */
            @Override
            public boolean hasAddress2() {
                // Presence of address2 on the current instance.
                return instance.hasAddress2();
            }
            /**
             * <code>optional string address2 = 9;</code>
             */
            @Override
            public String getAddress2() {
                // Returns the current value.
                return instance.getAddress2();
            }
            /**
             * <code>optional string address2 = 9;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAddress2Bytes() {
                // Encodes on each call.
                return instance.getAddress2Bytes();
            }
            /**
             * <code>optional string address2 = 9;</code>
             */
            public Builder setAddress2(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setAddress2(value);
                return this;
            }
            /**
             * <code>optional string address2 = 9;</code>
             */
            public Builder clearAddress2() {
                copyOnWrite();
                // Restores the never-set state for field 9.
                instance.clearAddress2();
                return this;
            }
            /**
             * <code>optional string address2 = 9;</code>
             */
            public Builder setAddress2Bytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setAddress2Bytes(value);
                return this;
            }

            /**
             * <code>optional string phone = 10;</code>
             */
            @Override
            public boolean hasPhone() {
                // Presence of phone on the current instance.
                return instance.hasPhone();
            }
            /**
             * <code>optional string phone = 10;</code>
             */
            @Override
            public String getPhone() {
                // Returns the current value.
                return instance.getPhone();
            }
            /**
             * <code>optional string phone = 10;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPhoneBytes() {
                // Encodes on each call.
                return instance.getPhoneBytes();
            }
            /**
             * <code>optional string phone = 10;</code>
             */
            public Builder setPhone(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setPhone(value);
                return this;
            }
            /**
             * <code>optional string phone = 10;</code>
             */
            public Builder clearPhone() {
                copyOnWrite();
                // Restores the never-set state for field 10.
                instance.clearPhone();
                return this;
            }
            /**
             * <code>optional string phone = 10;</code>
             */
            public Builder setPhoneBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setPhoneBytes(value);
                return this;
            }

            /**
             * <code>optional string zip = 11;</code>
             */
            @Override
            public boolean hasZip() {
                // Presence of zip on the current instance.
                return instance.hasZip();
            }
            /**
             * <code>optional string zip = 11;</code>
             */
            @Override
            public String getZip() {
                // Returns the current value.
                return instance.getZip();
            }
            /**
             * <code>optional string zip = 11;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getZipBytes() {
                // Encodes on each call.
                return instance.getZipBytes();
            }
            /**
             * <code>optional string zip = 11;</code>
             */
            public Builder setZip(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setZip(value);
                return this;
            }
            /**
             * <code>optional string zip = 11;</code>
             */
            public Builder clearZip() {
                copyOnWrite();
                // Restores the never-set state for field 11.
                instance.clearZip();
                return this;
            }
            /**
             * <code>optional string zip = 11;</code>
             */
            public Builder setZipBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setZipBytes(value);
                return this;
            }

            /**
             * <code>optional string country = 12;</code>
             */
            @Override
            public boolean hasCountry() {
                // Presence of country on the current instance.
                return instance.hasCountry();
            }
            /**
             * <code>optional string country = 12;</code>
             */
            @Override
            public String getCountry() {
                // Returns the current value.
                return instance.getCountry();
            }
            /**
             * <code>optional string country = 12;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getCountryBytes() {
                // Encodes on each call.
                return instance.getCountryBytes();
            }
            /**
             * <code>optional string country = 12;</code>
             */
            public Builder setCountry(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setCountry(value);
                return this;
            }
            /**
             * <code>optional string country = 12;</code>
             */
            public Builder clearCountry() {
                copyOnWrite();
                // Restores the never-set state for field 12.
                instance.clearCountry();
                return this;
            }
            /**
             * <code>optional string country = 12;</code>
             */
            public Builder setCountryBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setCountryBytes(value);
                return this;
            }

            /**
             * <code>optional string age_group = 13;</code>
             */
            @Override
            public boolean hasAgeGroup() {
                // Presence of age_group on the current instance.
                return instance.hasAgeGroup();
            }
            /**
             * <code>optional string age_group = 13;</code>
             */
            @Override
            public String getAgeGroup() {
                // Returns the current value.
                return instance.getAgeGroup();
            }
            /**
             * <code>optional string age_group = 13;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAgeGroupBytes() {
                // Encodes on each call.
                return instance.getAgeGroupBytes();
            }
            /**
             * <code>optional string age_group = 13;</code>
             */
            public Builder setAgeGroup(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setAgeGroup(value);
                return this;
            }
            /**
             * <code>optional string age_group = 13;</code>
             */
            public Builder clearAgeGroup() {
                copyOnWrite();
                // Restores the never-set state for field 13.
                instance.clearAgeGroup();
                return this;
            }
            /**
             * <code>optional string age_group = 13;</code>
             */
            public Builder setAgeGroupBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setAgeGroupBytes(value);
                return this;
            }

            /**
             * <code>optional string gender = 14;</code>
             */
            @Override
            public boolean hasGender() {
                // Presence of gender on the current instance.
                return instance.hasGender();
            }
            /**
             * <code>optional string gender = 14;</code>
             */
            @Override
            public String getGender() {
                // Returns the current value.
                return instance.getGender();
            }
            /**
             * <code>optional string gender = 14;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getGenderBytes() {
                // Encodes on each call.
                return instance.getGenderBytes();
            }
            /**
             * <code>optional string gender = 14;</code>
             */
            public Builder setGender(
                    String value) {
                copyOnWrite();
                // Copies first; null throws in the instance setter.
                instance.setGender(value);
                return this;
            }
            /**
             * <code>optional string gender = 14;</code>
             */
            public Builder clearGender() {
                copyOnWrite();
                // Restores the never-set state for field 14.
                instance.clearGender();
                return this;
            }
            /**
             * <code>optional string gender = 14;</code>
             */
            public Builder setGenderBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                // Decodes and stores the String.
                instance.setGenderBytes(value);
                return this;
            }

            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            @Override
            public java.util.List<KeyValueInt32String> getCustomVariablesList() {
                // Wraps the instance's list in an unmodifiable view so callers cannot bypass
                // copyOnWrite. The view is tied to the list object of the moment, and the next
                // write may swap in a new list, so take a fresh view after changing the builder.
                return java.util.Collections.unmodifiableList(
                        instance.getCustomVariablesList());
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            @Override
            public int getCustomVariablesCount() {
                // Counts elements on the current instance.
                return instance.getCustomVariablesCount();
            }/**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            @Override
            public KeyValueInt32String getCustomVariables(int index) {
                // Index rules follow List.get.
                return instance.getCustomVariables(index);
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder setCustomVariables(
                    int index, KeyValueInt32String value) {
                copyOnWrite();
                // Copies the instance first; a null value then throws in the instance method.
                instance.setCustomVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder setCustomVariables(
                    int index, KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // The pair builder is built, and so validated, inside the instance method after
                // the copy.
                instance.setCustomVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder addCustomVariables(KeyValueInt32String value) {
                copyOnWrite();
                // Appends after copying; null is refused by the instance method.
                instance.addCustomVariables(value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder addCustomVariables(
                    int index, KeyValueInt32String value) {
                copyOnWrite();
                // Inserts at index; index may equal the count to append.
                instance.addCustomVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder addCustomVariables(
                    KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // An incomplete pair builder makes build() throw, leaving the list unchanged.
                instance.addCustomVariables(builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder addCustomVariables(
                    int index, KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // Builds, validates and inserts at index.
                instance.addCustomVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder addAllCustomVariables(
                    Iterable<? extends KeyValueInt32String> values) {
                copyOnWrite();
                // Appends all values in iteration order after copying.
                instance.addAllCustomVariables(values);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder clearCustomVariables() {
                copyOnWrite();
                // Replaces the list with the shared empty one on the builder's instance.
                instance.clearCustomVariables();
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String custom_variables = 15;</code>
             */
            public Builder removeCustomVariables(int index) {
                copyOnWrite();
                // Removes on the copied instance; an out-of-range index throws.
                instance.removeCustomVariables(index);
                return this;
            }

            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            @Override
            public java.util.List<KeyValueInt32String> getSystemVariablesList() {
                // Unmodifiable view of the instance's list at this moment; take a new view after
                // further writes.
                return java.util.Collections.unmodifiableList(
                        instance.getSystemVariablesList());
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            @Override
            public int getSystemVariablesCount() {
                // Counts the system variables on the current instance.
                return instance.getSystemVariablesCount();
            }/**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            @Override
            public KeyValueInt32String getSystemVariables(int index) {
                // Index rules follow List.get.
                return instance.getSystemVariables(index);
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder setSystemVariables(
                    int index, KeyValueInt32String value) {
                copyOnWrite();
                // Copies first; null is refused by the instance method.
                instance.setSystemVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder setSystemVariables(
                    int index, KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // Builds the pair, which must hold both key and value.
                instance.setSystemVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder addSystemVariables(KeyValueInt32String value) {
                copyOnWrite();
                // Appends after copying.
                instance.addSystemVariables(value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder addSystemVariables(
                    int index, KeyValueInt32String value) {
                copyOnWrite();
                // Inserts at index, which may equal the count.
                instance.addSystemVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder addSystemVariables(
                    KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // build() validates the pair before it is appended.
                instance.addSystemVariables(builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder addSystemVariables(
                    int index, KeyValueInt32String.Builder builderForValue) {
                copyOnWrite();
                // Builds, validates and inserts at index.
                instance.addSystemVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder addAllSystemVariables(
                    Iterable<? extends KeyValueInt32String> values) {
                copyOnWrite();
                // Appends all values in order.
                instance.addAllSystemVariables(values);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder clearSystemVariables() {
                copyOnWrite();
                // Resets field 16 to the shared empty list.
                instance.clearSystemVariables();
                return this;
            }
            /**
             * <code>repeated KeyValueInt32String system_variables = 16;</code>
             */
            public Builder removeSystemVariables(int index) {
                copyOnWrite();
                // Removes on the copied instance.
                instance.removeSystemVariables(index);
                return this;
            }

            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            @Override
            public java.util.List<KeyValueInt32Double> getNumericSystemVariablesList() {
                // Unmodifiable view of the current numeric list; refresh it after writes.
                return java.util.Collections.unmodifiableList(
                        instance.getNumericSystemVariablesList());
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            @Override
            public int getNumericSystemVariablesCount() {
                // Counts numeric pairs on the current instance.
                return instance.getNumericSystemVariablesCount();
            }/**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            @Override
            public KeyValueInt32Double getNumericSystemVariables(int index) {
                // Index rules follow List.get.
                return instance.getNumericSystemVariables(index);
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder setNumericSystemVariables(
                    int index, KeyValueInt32Double value) {
                copyOnWrite();
                // Copies first; null is refused by the instance method.
                instance.setNumericSystemVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder setNumericSystemVariables(
                    int index, KeyValueInt32Double.Builder builderForValue) {
                copyOnWrite();
                // The double pair builder must hold key and value or build() throws.
                instance.setNumericSystemVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder addNumericSystemVariables(KeyValueInt32Double value) {
                copyOnWrite();
                // Appends after copying.
                instance.addNumericSystemVariables(value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder addNumericSystemVariables(
                    int index, KeyValueInt32Double value) {
                copyOnWrite();
                // Inserts at index, which may equal the count.
                instance.addNumericSystemVariables(index, value);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder addNumericSystemVariables(
                    KeyValueInt32Double.Builder builderForValue) {
                copyOnWrite();
                // build() validates the pair before it is appended.
                instance.addNumericSystemVariables(builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder addNumericSystemVariables(
                    int index, KeyValueInt32Double.Builder builderForValue) {
                copyOnWrite();
                // Builds, validates and inserts at index.
                instance.addNumericSystemVariables(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder addAllNumericSystemVariables(
                    Iterable<? extends KeyValueInt32Double> values) {
                copyOnWrite();
                // Appends all values in iteration order.
                instance.addAllNumericSystemVariables(values);
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder clearNumericSystemVariables() {
                copyOnWrite();
                // Resets field 17 to the shared empty list.
                instance.clearNumericSystemVariables();
                return this;
            }
            /**
             * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
             */
            public Builder removeNumericSystemVariables(int index) {
                copyOnWrite();
                // Removes on the copied instance.
                instance.removeNumericSystemVariables(index);
                return this;
            }

            /**
             * <code>optional int32 basket_size = 18;</code>
             */
            @Override
            public boolean hasBasketSize() {
                // Presence from bit 0x4000 on the current instance.
                return instance.hasBasketSize();
            }
            /**
             * <code>optional int32 basket_size = 18;</code>
             */
            @Override
            public int getBasketSize() {
                // Returns 0 while basket_size is absent.
                return instance.getBasketSize();
            }
            /**
             * <code>optional int32 basket_size = 18;</code>
             */
            public Builder setBasketSize(int value) {
                copyOnWrite();
                // Copies first, then sets bit 0x4000 with the value.
                instance.setBasketSize(value);
                return this;
            }
            /**
             * <code>optional int32 basket_size = 18;</code>
             */
            public Builder clearBasketSize() {
                copyOnWrite();
                // Removes field 18 from later output.
                instance.clearBasketSize();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Library dispatch point for Order; every case matches its counterpart in the pair
            // types, plus list handling in MAKE_IMMUTABLE, VISIT and parsing.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh mutable Order whose lists start as the shared empty list.
                    return new com.ixridor.mobile.contracts.tracking.OrderContract.Order();
                }
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    // A cached answer skips walking the lists.
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 must be a Boolean; it decides whether the answer below is cached.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Order's own scalar fields are all optional, so only list elements can fail:
                    // an Order holding one custom variable with no value is reported not
                    // initialized, and build() or parseFrom then throws.
                    for (int i = 0; i < getCustomVariablesCount(); i++) {
                        if (!getCustomVariables(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    // System variables are checked the same way, stopping at the first incomplete
                    // pair.
                    for (int i = 0; i < getSystemVariablesCount(); i++) {
                        if (!getSystemVariables(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    // Numeric pairs are checked last; the result is the same whichever list holds
                    // the first incomplete pair.
                    for (int i = 0; i < getNumericSystemVariablesCount(); i++) {
                        if (!getNumericSystemVariables(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        // Cached as complete only after all three lists passed.
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the three lists so a built Order cannot be changed through its list
                    // getters; any later builder write copies them first through the ensure
                    // helpers.
                    customVariables_.makeImmutable();
                    systemVariables_.makeImmutable();
                    numericSystemVariables_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder returned by toBuilder and newBuilder.
                    return new Builder();
                }
                case VISIT: {
                    // arg0 chooses how fields are combined; arg1 is the other Order.
                    Visitor visitor = (Visitor) arg0;
                    Order other = (Order) arg1;
                    // Under the merge visitor each scalar takes other's value only where other has
                    // it present, so merging an Order with only currency set changes currency and
                    // nothing else.
                    orderId_ = visitor.visitString(hasOrderId(), orderId_,
                            other.hasOrderId(), other.orderId_);
                    sale_ = visitor.visitDouble(hasSale(), sale_,
                            other.hasSale(), other.sale_);
                    currency_ = visitor.visitString(hasCurrency(), currency_,
                            other.hasCurrency(), other.currency_);
                    orderStatus_ = visitor.visitString(hasOrderStatus(), orderStatus_,
                            other.hasOrderStatus(), other.orderStatus_);
                    email_ = visitor.visitString(hasEmail(), email_,
                            other.hasEmail(), other.email_);
                    firstName_ = visitor.visitString(hasFirstName(), firstName_,
                            other.hasFirstName(), other.firstName_);
                    lastName_ = visitor.visitString(hasLastName(), lastName_,
                            other.hasLastName(), other.lastName_);
                    address1_ = visitor.visitString(hasAddress1(), address1_,
                            other.hasAddress1(), other.address1_);
                    address2_ = visitor.visitString(hasAddress2(), address2_,
                            other.hasAddress2(), other.address2_);
                    phone_ = visitor.visitString(hasPhone(), phone_,
                            other.hasPhone(), other.phone_);
                    zip_ = visitor.visitString(hasZip(), zip_,
                            other.hasZip(), other.zip_);
                    country_ = visitor.visitString(hasCountry(), country_,
                            other.hasCountry(), other.country_);
                    ageGroup_ = visitor.visitString(hasAgeGroup(), ageGroup_,
                            other.hasAgeGroup(), other.ageGroup_);
                    gender_ = visitor.visitString(hasGender(), gender_,
                            other.hasGender(), other.gender_);
                    // Under the merge visitor other's elements are appended after this one's, so
                    // merging two Orders with two custom variables each gives four, duplicates
                    // included.
                    customVariables_= visitor.visitList(customVariables_, other.customVariables_);
                    systemVariables_= visitor.visitList(systemVariables_, other.systemVariables_);
                    numericSystemVariables_= visitor.visitList(numericSystemVariables_, other.numericSystemVariables_);
                    // basket_size is chosen by the same presence rule as the strings.
                    basketSize_ = visitor.visitInt(hasBasketSize(), basketSize_,
                            other.hasBasketSize(), other.basketSize_);
                    // Bits are ORed only when merging, keeping a field present if either Order had
                    // it.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads fields into this Order until input ends or a group ends; scalars
                    // present in the stream overwrite current values, list entries are appended.
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unhandled tags go to unknownFields, and an end-group tag stops
                                // the loop. A string field sent with the wrong wire type, say
                                // field 1 as a varint (tag 8), lands here and leaves hasOrderId
                                // false.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1; the string is read before the bit is set, so
                                // a decoding error leaves the bit untouched.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    orderId_ = s;
                                    break;
                                }
                                // Tag 17 is field 2 as 8 fixed bytes.
                                case 17: {
                                    bitField0_ |= 0x00000002;
                                    sale_ = input.readDouble();
                                    break;
                                }
                                // Tag 26, field 3.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    currency_ = s;
                                    break;
                                }
                                // Tag 34, field 4.
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    orderStatus_ = s;
                                    break;
                                }
                                // Tag 42, field 5.
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    email_ = s;
                                    break;
                                }
                                // Tag 50, field 6.
                                case 50: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    firstName_ = s;
                                    break;
                                }
                                // Tag 58, field 7.
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    lastName_ = s;
                                    break;
                                }
                                // Tag 66, field 8.
                                case 66: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    address1_ = s;
                                    break;
                                }
                                // Tag 74, field 9.
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000100;
                                    address2_ = s;
                                    break;
                                }
                                // Tag 82, field 10.
                                case 82: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000200;
                                    phone_ = s;
                                    break;
                                }
                                // Tag 90, field 11.
                                case 90: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000400;
                                    zip_ = s;
                                    break;
                                }
                                // Tag 98, field 12.
                                case 98: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000800;
                                    country_ = s;
                                    break;
                                }
                                // Tag 106, field 13.
                                case 106: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00001000;
                                    ageGroup_ = s;
                                    break;
                                }
                                // Tag 114, field 14, the last string field.
                                case 114: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00002000;
                                    gender_ = s;
                                    break;
                                }
                                // Tag 122: the list is copied first because it may still be the
                                // shared empty list. Each entry is parsed with the pair's parser
                                // and appended; an incomplete pair is accepted here and caught by
                                // the whole-Order check that parseFrom runs afterwards.
                                case 122: {
                                    if (!customVariables_.isModifiable()) {
                                        customVariables_ =
                                                GeneratedMessageLite.mutableCopy(customVariables_);
                                    }
                                    customVariables_.add(
                                            input.readMessage(KeyValueInt32String.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 130 takes two bytes as a varint, but readTag returns the
                                // decoded number, so the case matches 130 directly.
                                case 130: {
                                    if (!systemVariables_.isModifiable()) {
                                        systemVariables_ =
                                                GeneratedMessageLite.mutableCopy(systemVariables_);
                                    }
                                    systemVariables_.add(
                                            input.readMessage(KeyValueInt32String.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 138 holds a numeric pair, read with KeyValueInt32Double's
                                // parser.
                                case 138: {
                                    if (!numericSystemVariables_.isModifiable()) {
                                        numericSystemVariables_ =
                                                GeneratedMessageLite.mutableCopy(numericSystemVariables_);
                                    }
                                    numericSystemVariables_.add(
                                            input.readMessage(KeyValueInt32Double.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 144 is field 18 as a varint; a later occurrence overwrites
                                // the earlier one.
                                case 144: {
                                    bitField0_ |= 0x00004000;
                                    basketSize_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException with the partly read Order
                        // attached, since dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // I/O failures become InvalidProtocolBufferException first, giving callers
                        // one exception type to unwrap.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also reached by fallthrough from MERGE_FROM_STREAM after the loop; the
                    // parsed data stays in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class; the volatile PARSER makes the unlocked
                    // first check see a parser created by another thread.
                    if (PARSER == null) {    synchronized (com.ixridor.mobile.contracts.tracking.OrderContract.Order.class) {
                        if (PARSER == null) {
                            // The parser fills each new Order starting from DEFAULT_INSTANCE.
                            PARSER = new DefaultInstanceBasedParser<Order>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value without a case.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty Order; every builder and parse starts from it, and IS_INITIALIZED returns
         * it to signal success.
         */
        private static final com.ixridor.mobile.contracts.tracking.OrderContract.Order DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Order();
            // MAKE_IMMUTABLE freezes its three empty lists before the instance is shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.ixridor.mobile.contracts.tracking.OrderContract.Order getDefaultInstance() {
            // Returns the shared instance; unlike the pair types it passes IS_INITIALIZED, since
            // its lists are empty and its scalars optional.
            return DEFAULT_INSTANCE;
        }

        /**
         * Created on first use by GET_PARSER; volatile for the double-checked locking there.
         */
        private static volatile com.google.protobuf.Parser<Order> PARSER;

        public static com.google.protobuf.Parser<Order> parser() {
            // The first call creates the parser through GET_PARSER; later calls return the same
            // object.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view implemented by both Order and Order.Builder; the builder's list getters return
     * unmodifiable views, while Order's return its backing lists.
     */
    public interface OrderOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string order_id = 1;</code>
         */
        boolean hasOrderId();
        /**
         * <code>optional string order_id = 1;</code>
         */
        String getOrderId();
        /**
         * <code>optional string order_id = 1;</code>
         */
        com.google.protobuf.ByteString
        getOrderIdBytes();

        /**
         * <code>optional double sale = 2;</code>
         */
        boolean hasSale();
        /**
         * <code>optional double sale = 2;</code>
         */
        double getSale();

        /**
         * <code>optional string currency = 3;</code>
         */
        boolean hasCurrency();
        /**
         * <code>optional string currency = 3;</code>
         */
        String getCurrency();
        /**
         * <code>optional string currency = 3;</code>
         */
        com.google.protobuf.ByteString
        getCurrencyBytes();

        /**
         * <code>optional string order_status = 4;</code>
         */
        boolean hasOrderStatus();
        /**
         * <code>optional string order_status = 4;</code>
         */
        String getOrderStatus();
        /**
         * <code>optional string order_status = 4;</code>
         */
        com.google.protobuf.ByteString
        getOrderStatusBytes();

        /**
         * <code>optional string email = 5;</code>
         */
        boolean hasEmail();
        /**
         * <code>optional string email = 5;</code>
         */
        String getEmail();
        /**
         * <code>optional string email = 5;</code>
         */
        com.google.protobuf.ByteString
        getEmailBytes();

        /**
         * <code>optional string first_name = 6;</code>
         */
        boolean hasFirstName();
        /**
         * <code>optional string first_name = 6;</code>
         */
        String getFirstName();
        /**
         * <code>optional string first_name = 6;</code>
         */
        com.google.protobuf.ByteString
        getFirstNameBytes();

        /**
         * <code>optional string last_name = 7;</code>
         */
        boolean hasLastName();
        /**
         * <code>optional string last_name = 7;</code>
         */
        String getLastName();
        /**
         * <code>optional string last_name = 7;</code>
         */
        com.google.protobuf.ByteString
        getLastNameBytes();

        /**
         * <code>optional string address1 = 8;</code>
         */
        boolean hasAddress1();
        /**
         * <code>optional string address1 = 8;</code>
         */
        String getAddress1();
        /**
         * <code>optional string address1 = 8;</code>
         */
        com.google.protobuf.ByteString
        getAddress1Bytes();

        /**
         * <code>optional string address2 = 9;</code>
         */
        boolean hasAddress2();
        /**
         * <code>optional string address2 = 9;</code>
         */
        String getAddress2();
        /**
         * <code>optional string address2 = 9;</code>
         */
        com.google.protobuf.ByteString
        getAddress2Bytes();

        /**
         * <code>optional string phone = 10;</code>
         */
        boolean hasPhone();
        /**
         * <code>optional string phone = 10;</code>
         */
        String getPhone();
        /**
         * <code>optional string phone = 10;</code>
         */
        com.google.protobuf.ByteString
        getPhoneBytes();

        /**
         * <code>optional string zip = 11;</code>
         */
        boolean hasZip();
        /**
         * <code>optional string zip = 11;</code>
         */
        String getZip();
        /**
         * <code>optional string zip = 11;</code>
         */
        com.google.protobuf.ByteString
        getZipBytes();

        /**
         * <code>optional string country = 12;</code>
         */
        boolean hasCountry();
        /**
         * <code>optional string country = 12;</code>
         */
        String getCountry();
        /**
         * <code>optional string country = 12;</code>
         */
        com.google.protobuf.ByteString
        getCountryBytes();

        /**
         * <code>optional string age_group = 13;</code>
         */
        boolean hasAgeGroup();
        /**
         * <code>optional string age_group = 13;</code>
         */
        String getAgeGroup();
        /**
         * <code>optional string age_group = 13;</code>
         */
        com.google.protobuf.ByteString
        getAgeGroupBytes();

        /**
         * <code>optional string gender = 14;</code>
         */
        boolean hasGender();
        /**
         * <code>optional string gender = 14;</code>
         */
        String getGender();
        /**
         * <code>optional string gender = 14;</code>
         */
        com.google.protobuf.ByteString
        getGenderBytes();

        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        java.util.List<KeyValueInt32String>
        getCustomVariablesList();
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        KeyValueInt32String getCustomVariables(int index);
        /**
         * <code>repeated KeyValueInt32String custom_variables = 15;</code>
         */
        int getCustomVariablesCount();

        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        java.util.List<KeyValueInt32String>
        getSystemVariablesList();
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        KeyValueInt32String getSystemVariables(int index);
        /**
         * <code>repeated KeyValueInt32String system_variables = 16;</code>
         */
        int getSystemVariablesCount();

        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        java.util.List<KeyValueInt32Double>
        getNumericSystemVariablesList();
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        KeyValueInt32Double getNumericSystemVariables(int index);
        /**
         * <code>repeated KeyValueInt32Double numeric_system_variables = 17;</code>
         */
        int getNumericSystemVariablesCount();

        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        boolean hasBasketSize();
        /**
         * <code>optional int32 basket_size = 18;</code>
         */
        int getBasketSize();
    }
}
