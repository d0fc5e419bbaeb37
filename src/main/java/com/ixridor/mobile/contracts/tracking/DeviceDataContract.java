/*
 * Defines a protocol buffers lite message holding six optional device properties (OS version,
 * language, model, an integer device type, user agent and make), plus a read-only view interface
 * and a Builder. Each field's presence is tracked by one bit in bitField0_, and getSerializedSize
 * and writeTo handle only fields whose bit is set, in field-number order from 1 to 6. The static
 * parseFrom and parseDelimitedFrom overloads pass DEFAULT_INSTANCE to the library. The library
 * then drives dynamicMethod, whose MERGE_FROM_STREAM case reads tags into a fresh mutable
 * instance. Builders call copyOnWrite before every private setter or clear, so a previously built
 * message is not altered.
 */
package com.ixridor.mobile.contracts.tracking;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder only: the private constructor prevents instances, and all content lives in the nested
 * types.
 */
public final class DeviceDataContract {
    private DeviceDataContract() {
    }

    /**
     * No extensions are declared here, so calling this adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by DeviceData and its Builder, so reading code can accept either one.
     */
    public interface DeviceDataOrBuilder
            extends MessageLiteOrBuilder {

        /**
         * getOsVersion returns "" when the field is unset, so this check is the only way to tell
         * an unset field from an explicitly set empty string; the same pairing holds for every
         * has/get pair below.
         */
        boolean hasOsVersion();

        String getOsVersion();

        /**
         * The bytes form is the UTF-8 encoding of the same string value, not a separately stored
         * field.
         */
        ByteString
        getOsVersionBytes();

        boolean hasLanguage();

        String getLanguage();

        ByteString
        getLanguageBytes();

        boolean hasModel();

        String getModel();

        ByteString
        getModelBytes();

        /**
         * getDeviceType returns 0 when unset, so use this to tell an absent value from an explicit
         * 0.
         */
        boolean hasDeviceType();

        int getDeviceType();

        boolean hasUserAgent();

        String getUserAgent();

        ByteString
        getUserAgentBytes();

        boolean hasMake();

        String getMake();

        ByteString
        getMakeBytes();
    }

    public static final class DeviceData extends
            GeneratedMessageLite<
                    DeviceData, DeviceData.Builder> implements
            DeviceDataOrBuilder {
        /**
         * Every string starts as "", never null, so getters are null-free even on the default
         * instance; deviceType_ keeps Java's default of 0 and bitField0_ starts at 0, meaning
         * nothing is present.
         */
        private DeviceData() {
            osVersion_ = "";
            language_ = "";
            model_ = "";
            userAgent_ = "";
            make_ = "";
        }

        /**
         * Presence bits: 0x01 osVersion, 0x02 language, 0x04 model, 0x08 deviceType, 0x10
         * userAgent, 0x20 make; for example 0x05 means only osVersion and model are set.
         */
        private int bitField0_;
        public static final int OS_VERSION_FIELD_NUMBER = 1;
        private String osVersion_;

        @Override
        public boolean hasOsVersion() {
            // With bitField0_ = 0x05, 0x05 & 0x01 = 0x01, so this returns true; with 0x04 it
            // yields 0 and returns false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public String getOsVersion() {
            return osVersion_;
        }

        @Override
        public ByteString
        getOsVersionBytes() {
            // Encodes a new ByteString on every call rather than caching one, so repeated calls
            // repeat the UTF-8 encoding.
            return ByteString.copyFromUtf8(osVersion_);
        }

        /**
         * Private setters are reached only through Builder; the null check runs before the bit is
         * set, so a rejected call leaves both the value and its presence bit unchanged.
         */
        private void setOsVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            osVersion_ = value;
        }

        private void clearOsVersion() {
            // Clearing the bit drops the field from writeTo and getSerializedSize, and the value
            // goes back to the default instance's "".
            bitField0_ = (bitField0_ & ~0x00000001);
            osVersion_ = getDefaultInstance().getOsVersion();
        }

        private void setOsVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded to a String on entry, so this field is always stored as a
            // String whichever setter was used.
            osVersion_ = value.toStringUtf8();
        }

        public static final int LANGUAGE_FIELD_NUMBER = 2;
        private String language_;

        @Override
        public boolean hasLanguage() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public String getLanguage() {
            return language_;
        }

        @Override
        public ByteString
        getLanguageBytes() {
            return ByteString.copyFromUtf8(language_);
        }

        private void setLanguage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            // Stores the caller's String reference directly; Java strings are immutable, so later
            // use by the caller cannot alter it.
            language_ = value;
        }

        private void clearLanguage() {
            bitField0_ = (bitField0_ & ~0x00000002);
            language_ = getDefaultInstance().getLanguage();
        }

        private void setLanguageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            language_ = value.toStringUtf8();
        }

        public static final int MODEL_FIELD_NUMBER = 3;
        private String model_;

        @Override
        public boolean hasModel() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public String getModel() {
            return model_;
        }

        @Override
        public ByteString
        getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }

        private void setModel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            // Setting an empty string still sets bit 0x04, so "" is then written to the output and
            // counted in the size.
            model_ = value;
        }

        private void clearModel() {
            bitField0_ = (bitField0_ & ~0x00000004);
            model_ = getDefaultInstance().getModel();
        }

        private void setModelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            model_ = value.toStringUtf8();
        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
        private int deviceType_;

        @Override
        public boolean hasDeviceType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getDeviceType() {
            return deviceType_;
        }

        private void setDeviceType(int value) {
            bitField0_ |= 0x00000008;
            // Any int is accepted, including negatives; no range check is applied to the device
            // type.
            deviceType_ = value;
        }

        private void clearDeviceType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Reset to the literal 0, which is the same value the default instance holds, because
            // deviceType_ is never assigned in the constructor.
            deviceType_ = 0;
        }

        public static final int USER_AGENT_FIELD_NUMBER = 5;
        private String userAgent_;

        @Override
        public boolean hasUserAgent() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public String getUserAgent() {
            return userAgent_;
        }

        @Override
        public ByteString
        getUserAgentBytes() {
            return ByteString.copyFromUtf8(userAgent_);
        }

        private void setUserAgent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            userAgent_ = value;
        }

        private void clearUserAgent() {
            bitField0_ = (bitField0_ & ~0x00000010);
            // Like the other string clears, this reads the default instance, which is built in the
            // static block before any Builder can run.
            userAgent_ = getDefaultInstance().getUserAgent();
        }

        private void setUserAgentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            userAgent_ = value.toStringUtf8();
        }

        public static final int MAKE_FIELD_NUMBER = 6;
        private String make_;

        @Override
        public boolean hasMake() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public String getMake() {
            return make_;
        }

        @Override
        public ByteString
        getMakeBytes() {
            return ByteString.copyFromUtf8(make_);
        }

        private void setMake(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            make_ = value;
        }

        private void clearMake() {
            bitField0_ = (bitField0_ & ~0x00000020);
            make_ = getDefaultInstance().getMake();
        }

        private void setMakeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            make_ = value.toStringUtf8();
        }

        /**
         * Fields are written in ascending field number and only when their bit is set, so an unset
         * field costs no bytes at all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getOsVersion());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getLanguage());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getModel());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // writeInt32 encodes negative values as ten-byte varints, so a negative device
                // type makes the output noticeably larger.
                output.writeInt32(4, deviceType_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getUserAgent());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getMake());
            }
            // Unknown fields kept from an earlier parse are written after the known ones, so
            // fields this class does not recognize survive a parse-then-write round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A cached value of -1 means the size has not been computed yet. The private setters
            // do not reset the cache, so it relies on a message being measured only after its
            // fields are final. Builder edits a freshly copied instance, whose cache starts
            // uncomputed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Worked example: osVersion "14" costs 1 tag byte, 1 length byte and 2 data bytes,
                // adding 4 to size.
                size += CodedOutputStream
                        .computeStringSize(1, getOsVersion());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getLanguage());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getModel());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // deviceType 3 adds 2 bytes (tag and one varint byte); deviceType -1 adds 11 (tag
                // and ten varint bytes).
                size += CodedOutputStream
                        .computeInt32Size(4, deviceType_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getUserAgent());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeStringSize(6, getMake());
            }
            // Unknown fields are included so that the total matches what writeTo actually emits.
            size += unknownFields.getSerializedSize();
            // Cached so that repeated size queries, for example from delimited writes, skip the
            // recount.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse overload passes DEFAULT_INSTANCE as the prototype; the library creates a new
         * instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
         */
        public static DeviceData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceData parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes; it returns null if the stream
         * is already at its end before any prefix.
         */
        public static DeviceData parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceData parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default instance, so every field is unset; toBuilder obtains the Builder
         * via the NEW_BUILDER case.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceData prototype) {
            // The merge copies only fields present in the prototype and ORs in their presence
            // bits, so the prototype's unset fields stay unset.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable wrapper around an instance held by the library base class; each getter reads
         * that instance directly, and each setter or clear copies it first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceData, Builder> implements
                DeviceDataOrBuilder {
            // Construct using com.ixridor.mobile.contracts.tracking.DeviceDataContract.DeviceData.newBuilder()
            private Builder() {
                // The builder starts out sharing the immutable default instance; the first
                // copyOnWrite replaces it with a mutable copy.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasOsVersion() {
                // Reads need no copy, because they never change the shared instance.
                return instance.hasOsVersion();
            }

            @Override
            public String getOsVersion() {
                return instance.getOsVersion();
            }

            @Override
            public ByteString
            getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }

            public Builder setOsVersion(
                    String value) {
                // copyOnWrite must run before the private setter; otherwise the write would hit an
                // instance that a built message or the default instance may still share.
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }

            public Builder clearOsVersion() {
                copyOnWrite();
                instance.clearOsVersion();
                return this;
            }

            public Builder setOsVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsVersionBytes(value);
                return this;
            }

            @Override
            public boolean hasLanguage() {
                return instance.hasLanguage();
            }

            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }

            @Override
            public ByteString
            getLanguageBytes() {
                return instance.getLanguageBytes();
            }

            /**
             * A null value throws from the private setter after copyOnWrite has already run, so
             * the builder keeps its copied, unchanged instance.
             */
            public Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            @Override
            public boolean hasModel() {
                return instance.hasModel();
            }

            @Override
            public String getModel() {
                return instance.getModel();
            }

            @Override
            public ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }

            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }

            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }

            public Builder setModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            @Override
            public boolean hasDeviceType() {
                return instance.hasDeviceType();
            }

            @Override
            public int getDeviceType() {
                return instance.getDeviceType();
            }

            /**
             * Returns this for chaining, like the other setters.
             */
            public Builder setDeviceType(int value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }

            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            @Override
            public boolean hasUserAgent() {
                return instance.hasUserAgent();
            }

            @Override
            public String getUserAgent() {
                return instance.getUserAgent();
            }

            @Override
            public ByteString
            getUserAgentBytes() {
                return instance.getUserAgentBytes();
            }

            public Builder setUserAgent(
                    String value) {
                copyOnWrite();
                instance.setUserAgent(value);
                return this;
            }

            public Builder clearUserAgent() {
                copyOnWrite();
                instance.clearUserAgent();
                return this;
            }

            public Builder setUserAgentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserAgentBytes(value);
                return this;
            }

            @Override
            public boolean hasMake() {
                return instance.hasMake();
            }

            @Override
            public String getMake() {
                return instance.getMake();
            }

            @Override
            public ByteString
            getMakeBytes() {
                return instance.getMakeBytes();
            }

            public Builder setMake(
                    String value) {
                copyOnWrite();
                instance.setMake(value);
                return this;
            }

            public Builder clearMake() {
                copyOnWrite();
                instance.clearMake();
                return this;
            }

            public Builder setMakeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMakeBytes(value);
                return this;
            }
        }

        /**
         * Single entry point through which the library asks for instances, builders, merging,
         * parsing and the parser; each case answers one MethodToInvoke request.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh instance from the private constructor, with all strings "" and no
                    // bits set, ready to be filled.
                    return new DeviceData();
                }
                case IS_INITIALIZED: {
                    // No field is required, so there is nothing to check, and the default instance
                    // is always returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or nested fields to freeze, so nothing needs to be
                    // done here.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // Visitors are used for both merging and equality; each visit pairs this
                    // message's presence and value with those of other.
                    Visitor visitor = (Visitor) arg0;
                    DeviceData other = (DeviceData) arg1;
                    osVersion_ = visitor.visitString(
                            hasOsVersion(), osVersion_,
                            other.hasOsVersion(), other.osVersion_);
                    language_ = visitor.visitString(
                            hasLanguage(), language_,
                            other.hasLanguage(), other.language_);
                    model_ = visitor.visitString(
                            hasModel(), model_,
                            other.hasModel(), other.model_);
                    deviceType_ = visitor.visitInt(
                            hasDeviceType(), deviceType_,
                            other.hasDeviceType(), other.deviceType_);
                    userAgent_ = visitor.visitString(
                            hasUserAgent(), userAgent_,
                            other.hasUserAgent(), other.userAgent_);
                    make_ = visitor.visitString(
                            hasMake(), make_,
                            other.hasMake(), other.make_);
                    // Only a merge copies presence; ORing the masks marks every field that other
                    // had set as present here too, and other visitors leave the bits alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads one tag per pass until the end of input or an end-group tag; fields
                    // may arrive in any order, and a repeated field number overwrites the earlier
                    // value.
                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type
                            int tag = input.readTag();
                            // Worked tags: 10 = (1 << 3) | 2, a length-delimited field 1; 32 = (4
                            // << 3) | 0, a varint field 4.
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the
                                // message normally.
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unrecognized tags are stored as unknown fields so that
                                    // writeTo can re-emit them; a false return, as on an end-group
                                    // tag, stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // OS version, field 1; the string is read before the bit is set,
                                // so a read failure leaves the field marked absent.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    osVersion_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    language_ = s;
                                    break;
                                }
                                // Model, field 3, tag 26 = (3 << 3) | 2.
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    model_ = s;
                                    break;
                                }
                                // Device type, field 4, is the only varint field; here the bit is
                                // set before the read.
                                case 32: {
                                    bitField0_ |= 0x00000008;
                                    deviceType_ = input.readInt32();
                                    break;
                                }
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    userAgent_ = s;
                                    break;
                                }
                                // Make, field 6, tag 50 = (6 << 3) | 2.
                                case 50: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    make_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so parse errors are
                            // wrapped in a RuntimeException with the partly filled message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, keeping their message, so callers
                            // see one exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // The merge case has no return of its own; once the loop ends, control falls
                // through to here and the default instance is returned, while the parsed values
                // remain in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the volatile field is read once without a lock, and
                    // the lock is taken only while the parser is still missing, so at most one
                    // parser is created.
                    if (PARSER == null) {
                        synchronized (DeviceData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<DeviceData>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any request kind not handled above is refused with an exception.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, immutable, all-fields-unset instance; parsing, builders and clears all start
         * from or read it.
         */
        private static final DeviceData DEFAULT_INSTANCE;

        static {
            DeviceData defaultInstance = new DeviceData();
            DEFAULT_INSTANCE = defaultInstance;
            // Made immutable only after the field is assigned and all strings are set to "", so
            // clear methods that read it see the final defaults.
            defaultInstance.makeImmutable();
        }

        public static DeviceData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Created lazily in the GET_PARSER case and volatile, so other threads see a fully built
         * parser.
         */
        private static volatile Parser<DeviceData> PARSER;

        public static Parser<DeviceData> parser() {
            // Goes through the library's getParserForType, which ends in the GET_PARSER case
            // above.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
