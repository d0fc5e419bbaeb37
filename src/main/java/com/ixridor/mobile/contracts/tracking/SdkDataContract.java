/*
 * Holds a message of ten optional fields (nine strings and one 32-bit integer) and converts it to
 * and from the protocol buffer wire format. SdkData stores the values and uses one bitmask to
 * record which fields were explicitly set. Its own setters are private, so changes go through
 * SdkData.Builder: the builder copies its wrapped message before each change and then calls those
 * setters. Serialization writes only fields whose bit is set, in ascending field number order,
 * followed by any unknown fields read earlier. Parsing runs through the MERGE_FROM_STREAM case of
 * dynamicMethod, which maps each wire tag back to a field and its bit. A single immutable default
 * instance is the starting point for every builder and parser.
 */
package com.ixridor.mobile.contracts.tracking;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Only a namespace for the message class and its read interface; the private constructor keeps it
 * from being instantiated.
 */
public final class SdkDataContract {
  private SdkDataContract() {}
  /**
   * Left empty because the message declares no extensions, so any registry passed in is returned
   * to the caller unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code SdkData}
   */
  public static final class SdkData extends
      com.google.protobuf.GeneratedMessageLite<SdkData, SdkData.Builder> implements
      SdkDataOrBuilder {
    /**
     * Every string field starts as the empty string, so a getter never returns null, even for a
     * field that was never set. gdpr_ and bitField0_ keep Java's default of 0, which means no
     * field is present. The static initializer, dynamicMethod and the Builder path are the only
     * places new instances come from.
     */
    private SdkData() {
      advertisingId_ = "";
      tpId_ = "";
      bundleId_ = "";
      applicationPackageName_ = "";
      advertiserTrackingEnabled_ = "";
      bundleVersion_ = "";
      bundleShortVersion_ = "";
      sdk_ = "";
      gdprConsent_ = "";
    }
    /**
     * Presence mask with one bit per field in field-number order: 0x1 for advertising_id through
     * 0x200 for gdprConsent. Setters OR a bit in, clear methods mask it out, has methods test it,
     * and writeTo and getSerializedSize use it to decide what reaches the wire. For example,
     * setting only tp_id and gdpr leaves the mask at 0x002 | 0x100 = 0x102.
     */
    private int bitField0_;
    /**
     * The wire tag is (field number << 3) | wire type. Field 1 is a length-delimited string (wire
     * type 2), so its tag is 1 << 3 | 2 = 10, which is the case label used for it in
     * MERGE_FROM_STREAM.
     */
    public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
    /**
     * Never null: it is initialised to "" and every path that writes it either rejects null or
     * reads a value from the default instance or the input stream.
     */
    private java.lang.String advertisingId_;
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    public boolean hasAdvertisingId() {
      // Tests presence, not content. A field explicitly set to "" reports true and is still
      // written to the wire. An unset field reports false, although its getter also returns "".
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    public java.lang.String getAdvertisingId() {
      return advertisingId_;
    }
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    public com.google.protobuf.ByteString
        getAdvertisingIdBytes() {
      // Encodes the stored String as UTF-8 on every call and returns a new ByteString each time;
      // no encoded form is kept.
      return com.google.protobuf.ByteString.copyFromUtf8(advertisingId_);
    }
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    private void setAdvertisingId(
        java.lang.String value) {
      // The null check runs before the bit is set. A rejected call therefore leaves both the
      // presence bit and the old value unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      advertisingId_ = value;
    }
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    private void clearAdvertisingId() {
      // Both parts of the state are reset together. The bit goes off so writeTo skips the field,
      // and the value goes back to the default instance's "" so a cleared message reads the same
      // as a fresh one.
      bitField0_ = (bitField0_ & ~0x00000001);
      advertisingId_ = getDefaultInstance().getAdvertisingId();
    }
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    private void setAdvertisingIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // The bytes are decoded into a String right away. Later reads return that String, and
      // getAdvertisingIdBytes encodes it again.
      advertisingId_ = value.toStringUtf8();
    }

    /**
     * Length-delimited, so the tag is 2 << 3 | 2 = 18.
     */
    public static final int TP_ID_FIELD_NUMBER = 2;
    private java.lang.String tpId_;
    /**
     * <code>optional string tp_id = 2;</code>
     */
    public boolean hasTpId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string tp_id = 2;</code>
     */
    public java.lang.String getTpId() {
      return tpId_;
    }
    /**
     * <code>optional string tp_id = 2;</code>
     */
    public com.google.protobuf.ByteString
        getTpIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(tpId_);
    }
    /**
     * <code>optional string tp_id = 2;</code>
     */
    private void setTpId(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      // Follows the same pattern as the other string setters: null is rejected before the bit
      // changes, then the bit and the value are updated together.
      tpId_ = value;
    }
    /**
     * <code>optional string tp_id = 2;</code>
     */
    private void clearTpId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      tpId_ = getDefaultInstance().getTpId();
    }
    /**
     * <code>optional string tp_id = 2;</code>
     */
    private void setTpIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      tpId_ = value.toStringUtf8();
    }

    /**
     * Tag 3 << 3 | 2 = 26.
     */
    public static final int BUNDLE_ID_FIELD_NUMBER = 3;
    private java.lang.String bundleId_;
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    public boolean hasBundleId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    public java.lang.String getBundleId() {
      return bundleId_;
    }
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    public com.google.protobuf.ByteString
        getBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleId_);
    }
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    private void setBundleId(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      bundleId_ = value;
    }
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    private void clearBundleId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      bundleId_ = getDefaultInstance().getBundleId();
    }
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    private void setBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      bundleId_ = value.toStringUtf8();
    }

    /**
     * Tag 4 << 3 | 2 = 34.
     */
    public static final int APPLICATION_PACKAGE_NAME_FIELD_NUMBER = 4;
    private java.lang.String applicationPackageName_;
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    public boolean hasApplicationPackageName() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    public java.lang.String getApplicationPackageName() {
      return applicationPackageName_;
    }
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    public com.google.protobuf.ByteString
        getApplicationPackageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(applicationPackageName_);
    }
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    private void setApplicationPackageName(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      applicationPackageName_ = value;
    }
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    private void clearApplicationPackageName() {
      bitField0_ = (bitField0_ & ~0x00000008);
      applicationPackageName_ = getDefaultInstance().getApplicationPackageName();
    }
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    private void setApplicationPackageNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      applicationPackageName_ = value.toStringUtf8();
    }

    /**
     * Tag 5 << 3 | 2 = 42. Although declared as a string, its content is not checked here, so any
     * text is accepted and stored.
     */
    public static final int ADVERTISER_TRACKING_ENABLED_FIELD_NUMBER = 5;
    private java.lang.String advertiserTrackingEnabled_;
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    public boolean hasAdvertiserTrackingEnabled() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    public java.lang.String getAdvertiserTrackingEnabled() {
      return advertiserTrackingEnabled_;
    }
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    public com.google.protobuf.ByteString
        getAdvertiserTrackingEnabledBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(advertiserTrackingEnabled_);
    }
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    private void setAdvertiserTrackingEnabled(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      advertiserTrackingEnabled_ = value;
    }
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    private void clearAdvertiserTrackingEnabled() {
      bitField0_ = (bitField0_ & ~0x00000010);
      advertiserTrackingEnabled_ = getDefaultInstance().getAdvertiserTrackingEnabled();
    }
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    private void setAdvertiserTrackingEnabledBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      advertiserTrackingEnabled_ = value.toStringUtf8();
    }

    /**
     * Tag 6 << 3 | 2 = 50.
     */
    public static final int BUNDLE_VERSION_FIELD_NUMBER = 6;
    private java.lang.String bundleVersion_;
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    public boolean hasBundleVersion() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    public java.lang.String getBundleVersion() {
      return bundleVersion_;
    }
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    public com.google.protobuf.ByteString
        getBundleVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleVersion_);
    }
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    private void setBundleVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      bundleVersion_ = value;
    }
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    private void clearBundleVersion() {
      bitField0_ = (bitField0_ & ~0x00000020);
      bundleVersion_ = getDefaultInstance().getBundleVersion();
    }
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    private void setBundleVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      bundleVersion_ = value.toStringUtf8();
    }

    /**
     * Tag 7 << 3 | 2 = 58.
     */
    public static final int BUNDLE_SHORT_VERSION_FIELD_NUMBER = 7;
    private java.lang.String bundleShortVersion_;
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    public boolean hasBundleShortVersion() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    public java.lang.String getBundleShortVersion() {
      return bundleShortVersion_;
    }
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    public com.google.protobuf.ByteString
        getBundleShortVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleShortVersion_);
    }
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    private void setBundleShortVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      bundleShortVersion_ = value;
    }
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    private void clearBundleShortVersion() {
      bitField0_ = (bitField0_ & ~0x00000040);
      bundleShortVersion_ = getDefaultInstance().getBundleShortVersion();
    }
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    private void setBundleShortVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
      bundleShortVersion_ = value.toStringUtf8();
    }

    /**
     * Tag 8 << 3 | 2 = 66.
     */
    public static final int SDK_FIELD_NUMBER = 8;
    private java.lang.String sdk_;
    /**
     * <code>optional string sdk = 8;</code>
     */
    public boolean hasSdk() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string sdk = 8;</code>
     */
    public java.lang.String getSdk() {
      return sdk_;
    }
    /**
     * <code>optional string sdk = 8;</code>
     */
    public com.google.protobuf.ByteString
        getSdkBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdk_);
    }
    /**
     * <code>optional string sdk = 8;</code>
     */
    private void setSdk(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
      sdk_ = value;
    }
    /**
     * <code>optional string sdk = 8;</code>
     */
    private void clearSdk() {
      bitField0_ = (bitField0_ & ~0x00000080);
      sdk_ = getDefaultInstance().getSdk();
    }
    /**
     * <code>optional string sdk = 8;</code>
     */
    private void setSdkBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
      sdk_ = value.toStringUtf8();
    }

    /**
     * This is the only varint field (wire type 0), so its tag is 9 << 3 | 0 = 72, with no length
     * prefix.
     */
    public static final int GDPR_FIELD_NUMBER = 9;
    /**
     * Defaults to 0, so without hasGdpr an unset field cannot be told apart from an explicit 0.
     */
    private int gdpr_;
    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    public boolean hasGdpr() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    public int getGdpr() {
      return gdpr_;
    }
    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    private void setGdpr(int value) {
      // There is no null check because the parameter is a primitive. Any int is accepted,
      // including negative values.
      bitField0_ |= 0x00000100;
      gdpr_ = value;
    }
    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    private void clearGdpr() {
      bitField0_ = (bitField0_ & ~0x00000100);
      // Resets to the literal 0, which matches the default instance's value for this field.
      gdpr_ = 0;
    }

    /**
     * Tag 10 << 3 | 2 = 82.
     */
    public static final int GDPRCONSENT_FIELD_NUMBER = 10;
    private java.lang.String gdprConsent_;
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    public boolean hasGdprConsent() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    public java.lang.String getGdprConsent() {
      return gdprConsent_;
    }
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    public com.google.protobuf.ByteString
        getGdprConsentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(gdprConsent_);
    }
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    private void setGdprConsent(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
      gdprConsent_ = value;
    }
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    private void clearGdprConsent() {
      bitField0_ = (bitField0_ & ~0x00000200);
      gdprConsent_ = getDefaultInstance().getGdprConsent();
    }
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    private void setGdprConsentBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
      gdprConsent_ = value.toStringUtf8();
    }

    /**
     * Emits fields in ascending field number from 1 to 10, each guarded by its presence bit. The
     * byte count must stay equal to what getSerializedSize reports, because callers size their
     * buffers from it. If a field is added to one method but not the other, the two disagree.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Only the bit is checked, not the value, so an explicitly set empty string is still written
      // as tag 10 followed by a zero length.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getAdvertisingId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getTpId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getBundleId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeString(4, getApplicationPackageName());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getAdvertiserTrackingEnabled());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getBundleVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getBundleShortVersion());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getSdk());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // Written as an int32 varint. Non-negative values take one to five bytes. A negative value
        // is sign-extended and always takes ten bytes.
        output.writeInt32(9, gdpr_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getGdprConsent());
      }
      // Unknown fields kept during parsing are written back last, so fields this class doesn't
      // know survive a parse and re-serialize round trip.
      unknownFields.writeTo(output);
    }

    /**
     * Computes and caches the encoded length. memoizedSerializedSize uses -1 to mean not yet
     * computed.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached size is returned without recomputing. This holds only while the message doesn't
      // change, and its setters are private and reached only through Builder.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Each string costs one tag byte, the varint length and the UTF-8 bytes. For example,
        // "abc" in field 1 costs 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAdvertisingId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getTpId());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getBundleId());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getApplicationPackageName());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getAdvertiserTrackingEnabled());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getBundleVersion());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getBundleShortVersion());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getSdk());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // For example, gdpr = 1 costs one tag byte plus one value byte, 2 in total, while gdpr =
        // -1 costs 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, gdpr_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getGdprConsent());
      }
      // Unknown fields are included so that the total matches exactly what writeTo produces.
      size += unknownFields.getSerializedSize();
      // Caching the size means a later writeTo or another size query doesn't walk the fields
      // again.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands its input to the base class's static parse together with
     * DEFAULT_INSTANCE. The base class uses that prototype to create and fill a new message, so no
     * field parsing happens in these methods.
     */
    public static SdkData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SdkData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SdkData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SdkData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SdkData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SdkData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static SdkData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SdkData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream; the tag-by-tag decoding is in
     * MERGE_FROM_STREAM.
     */
    public static SdkData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SdkData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default instance, so every field begins unset with its bit clear.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SdkData prototype) {
      // Starts from the default instance and merges the prototype into it. Only fields whose
      // presence bit is set in the prototype are carried over, through the VISIT case with the
      // merge visitor.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code SdkData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SdkData, Builder> implements
        SdkDataOrBuilder {
      /**
       * The base builder keeps the message being built in `instance`, starting from
       * DEFAULT_INSTANCE. Each mutating method calls copyOnWrite first, so the shared default or a
       * message already returned by build is not changed in place.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public boolean hasAdvertisingId() {
        // Reads delegate straight to the wrapped instance without copying, so they see every
        // change made through this builder so far.
        return instance.hasAdvertisingId();
      }
      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public java.lang.String getAdvertisingId() {
        return instance.getAdvertisingId();
      }
      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public com.google.protobuf.ByteString
          getAdvertisingIdBytes() {
        return instance.getAdvertisingIdBytes();
      }
      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public Builder setAdvertisingId(
          java.lang.String value) {
        // The copy is taken before the setter runs. A null value therefore throws
        // NullPointerException only after copyOnWrite has already swapped in a private copy, and
        // that copy keeps its earlier values.
        copyOnWrite();
        instance.setAdvertisingId(value);
        return this;
      }
      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public Builder clearAdvertisingId() {
        // Goes through copyOnWrite like the setters, so clearing a field on a builder never clears
        // it in the default instance.
        copyOnWrite();
        instance.clearAdvertisingId();
        return this;
      }
      /**
       * <code>optional string advertising_id = 1;</code>
       */
      public Builder setAdvertisingIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Decoding to a String happens in the message's setter, so the builder keeps no
        // ByteString.
        instance.setAdvertisingIdBytes(value);
        return this;
      }

      /**
       * <code>optional string tp_id = 2;</code>
       */
      public boolean hasTpId() {
        return instance.hasTpId();
      }
      /**
       * <code>optional string tp_id = 2;</code>
       */
      public java.lang.String getTpId() {
        return instance.getTpId();
      }
      /**
       * <code>optional string tp_id = 2;</code>
       */
      public com.google.protobuf.ByteString
          getTpIdBytes() {
        return instance.getTpIdBytes();
      }
      /**
       * <code>optional string tp_id = 2;</code>
       */
      public Builder setTpId(
          java.lang.String value) {
        copyOnWrite();
        instance.setTpId(value);
        return this;
      }
      /**
       * <code>optional string tp_id = 2;</code>
       */
      public Builder clearTpId() {
        copyOnWrite();
        instance.clearTpId();
        return this;
      }
      /**
       * <code>optional string tp_id = 2;</code>
       */
      public Builder setTpIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTpIdBytes(value);
        return this;
      }

      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public boolean hasBundleId() {
        return instance.hasBundleId();
      }
      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public java.lang.String getBundleId() {
        return instance.getBundleId();
      }
      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public com.google.protobuf.ByteString
          getBundleIdBytes() {
        return instance.getBundleIdBytes();
      }
      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public Builder setBundleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleId(value);
        return this;
      }
      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public Builder clearBundleId() {
        copyOnWrite();
        instance.clearBundleId();
        return this;
      }
      /**
       * <code>optional string bundle_id = 3;</code>
       */
      public Builder setBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleIdBytes(value);
        return this;
      }

      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public boolean hasApplicationPackageName() {
        return instance.hasApplicationPackageName();
      }
      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public java.lang.String getApplicationPackageName() {
        return instance.getApplicationPackageName();
      }
      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public com.google.protobuf.ByteString
          getApplicationPackageNameBytes() {
        return instance.getApplicationPackageNameBytes();
      }
      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public Builder setApplicationPackageName(
          java.lang.String value) {
        copyOnWrite();
        instance.setApplicationPackageName(value);
        return this;
      }
      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public Builder clearApplicationPackageName() {
        copyOnWrite();
        instance.clearApplicationPackageName();
        return this;
      }
      /**
       * <code>optional string application_package_name = 4;</code>
       */
      public Builder setApplicationPackageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setApplicationPackageNameBytes(value);
        return this;
      }

      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public boolean hasAdvertiserTrackingEnabled() {
        return instance.hasAdvertiserTrackingEnabled();
      }
      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public java.lang.String getAdvertiserTrackingEnabled() {
        return instance.getAdvertiserTrackingEnabled();
      }
      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public com.google.protobuf.ByteString
          getAdvertiserTrackingEnabledBytes() {
        return instance.getAdvertiserTrackingEnabledBytes();
      }
      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public Builder setAdvertiserTrackingEnabled(
          java.lang.String value) {
        copyOnWrite();
        instance.setAdvertiserTrackingEnabled(value);
        return this;
      }
      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public Builder clearAdvertiserTrackingEnabled() {
        copyOnWrite();
        instance.clearAdvertiserTrackingEnabled();
        return this;
      }
      /**
       * <code>optional string advertiser_tracking_enabled = 5;</code>
       */
      public Builder setAdvertiserTrackingEnabledBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAdvertiserTrackingEnabledBytes(value);
        return this;
      }

      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public boolean hasBundleVersion() {
        return instance.hasBundleVersion();
      }
      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public java.lang.String getBundleVersion() {
        return instance.getBundleVersion();
      }
      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public com.google.protobuf.ByteString
          getBundleVersionBytes() {
        return instance.getBundleVersionBytes();
      }
      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public Builder setBundleVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleVersion(value);
        return this;
      }
      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public Builder clearBundleVersion() {
        copyOnWrite();
        instance.clearBundleVersion();
        return this;
      }
      /**
       * <code>optional string bundle_version = 6;</code>
       */
      public Builder setBundleVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleVersionBytes(value);
        return this;
      }

      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public boolean hasBundleShortVersion() {
        return instance.hasBundleShortVersion();
      }
      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public java.lang.String getBundleShortVersion() {
        return instance.getBundleShortVersion();
      }
      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public com.google.protobuf.ByteString
          getBundleShortVersionBytes() {
        return instance.getBundleShortVersionBytes();
      }
      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public Builder setBundleShortVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleShortVersion(value);
        return this;
      }
      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public Builder clearBundleShortVersion() {
        copyOnWrite();
        instance.clearBundleShortVersion();
        return this;
      }
      /**
       * <code>optional string bundle_short_version = 7;</code>
       */
      public Builder setBundleShortVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleShortVersionBytes(value);
        return this;
      }

      /**
       * <code>optional string sdk = 8;</code>
       */
      public boolean hasSdk() {
        return instance.hasSdk();
      }
      /**
       * <code>optional string sdk = 8;</code>
       */
      public java.lang.String getSdk() {
        return instance.getSdk();
      }
      /**
       * <code>optional string sdk = 8;</code>
       */
      public com.google.protobuf.ByteString
          getSdkBytes() {
        return instance.getSdkBytes();
      }
      /**
       * <code>optional string sdk = 8;</code>
       */
      public Builder setSdk(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdk(value);
        return this;
      }
      /**
       * <code>optional string sdk = 8;</code>
       */
      public Builder clearSdk() {
        copyOnWrite();
        instance.clearSdk();
        return this;
      }
      /**
       * <code>optional string sdk = 8;</code>
       */
      public Builder setSdkBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkBytes(value);
        return this;
      }

      /**
       * <code>optional int32 gdpr = 9;</code>
       */
      public boolean hasGdpr() {
        return instance.hasGdpr();
      }
      /**
       * <code>optional int32 gdpr = 9;</code>
       */
      public int getGdpr() {
        return instance.getGdpr();
      }
      /**
       * <code>optional int32 gdpr = 9;</code>
       */
      public Builder setGdpr(int value) {
        // The int value needs no null check, so this call cannot throw from within the message
        // setter.
        copyOnWrite();
        instance.setGdpr(value);
        return this;
      }
      /**
       * <code>optional int32 gdpr = 9;</code>
       */
      public Builder clearGdpr() {
        copyOnWrite();
        instance.clearGdpr();
        return this;
      }

      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public boolean hasGdprConsent() {
        return instance.hasGdprConsent();
      }
      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public java.lang.String getGdprConsent() {
        return instance.getGdprConsent();
      }
      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public com.google.protobuf.ByteString
          getGdprConsentBytes() {
        return instance.getGdprConsentBytes();
      }
      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public Builder setGdprConsent(
          java.lang.String value) {
        copyOnWrite();
        instance.setGdprConsent(value);
        return this;
      }
      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public Builder clearGdprConsent() {
        copyOnWrite();
        instance.clearGdprConsent();
        return this;
      }
      /**
       * <code>optional string gdprConsent = 10;</code>
       */
      public Builder setGdprConsentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGdprConsentBytes(value);
        return this;
      }
    }
    /**
     * The single entry point the base class calls for type-specific work, chosen by the
     * MethodToInvoke constant. Any constant not handled below reaches the final throw.
     */
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a fresh instance with empty strings and no presence bits, used as the target
          // for building and parsing.
          return new SdkData();
        }
        case IS_INITIALIZED: {
          // A non-null result means initialized. The message has no required fields, so this case
          // always reports initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing, because every field is an immutable String or a primitive int
          // and there are no repeated or map fields.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this message with another field by field. The visitor receives both presence
        // flags and both values, and its return value becomes the new field value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SdkData other = (SdkData) arg1;
          advertisingId_ = visitor.visitString(hasAdvertisingId(), advertisingId_,
              other.hasAdvertisingId(), other.advertisingId_);
          tpId_ = visitor.visitString(hasTpId(), tpId_,
              other.hasTpId(), other.tpId_);
          bundleId_ = visitor.visitString(hasBundleId(), bundleId_,
              other.hasBundleId(), other.bundleId_);
          applicationPackageName_ = visitor.visitString(hasApplicationPackageName(), applicationPackageName_,
              other.hasApplicationPackageName(), other.applicationPackageName_);
          advertiserTrackingEnabled_ = visitor.visitString(hasAdvertiserTrackingEnabled(), advertiserTrackingEnabled_,
              other.hasAdvertiserTrackingEnabled(), other.advertiserTrackingEnabled_);
          bundleVersion_ = visitor.visitString(hasBundleVersion(), bundleVersion_,
              other.hasBundleVersion(), other.bundleVersion_);
          bundleShortVersion_ = visitor.visitString(hasBundleShortVersion(), bundleShortVersion_,
              other.hasBundleShortVersion(), other.bundleShortVersion_);
          sdk_ = visitor.visitString(hasSdk(), sdk_,
              other.hasSdk(), other.sdk_);
          gdpr_ = visitor.visitInt(hasGdpr(), gdpr_,
              other.hasGdpr(), other.gdpr_);
          gdprConsent_ = visitor.visitString(hasGdprConsent(), gdprConsent_,
              other.hasGdprConsent(), other.gdprConsent_);
          // The presence bits are OR-ed in only when the visitor is the merge singleton, compared
          // by identity. With a merge, any field set on either side ends up marked set here; other
          // visitors leave bitField0_ untouched.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            // Reads tags until the input ends or an unknown-field handler signals a stop. Fields
            // may arrive in any order, and unknown ones are kept rather than rejected.
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are stored for writeTo to emit later. A false result, such as for
                  // an end-group tag, stops the loop instead of reading further.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Repeated occurrences of a field simply overwrite the previous value, so the last
                // one wins. For example, "a" followed by "b" for tag 10 leaves advertisingId_ as
                // "b" with bit 0x1 set.
                case 10: {
                  bitField0_ |= 0x00000001;
                  advertisingId_ = input.readString();
                  break;
                }
                case 18: {
                  bitField0_ |= 0x00000002;
                  tpId_ = input.readString();
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  bundleId_ = input.readString();
                  break;
                }
                case 34: {
                  bitField0_ |= 0x00000008;
                  applicationPackageName_ = input.readString();
                  break;
                }
                case 42: {
                  bitField0_ |= 0x00000010;
                  advertiserTrackingEnabled_ = input.readString();
                  break;
                }
                case 50: {
                  bitField0_ |= 0x00000020;
                  bundleVersion_ = input.readString();
                  break;
                }
                case 58: {
                  bitField0_ |= 0x00000040;
                  bundleShortVersion_ = input.readString();
                  break;
                }
                case 66: {
                  bitField0_ |= 0x00000080;
                  sdk_ = input.readString();
                  break;
                }
                // Tag 72 carries a varint, so readInt32 reads the value directly without a length
                // prefix.
                case 72: {
                  bitField0_ |= 0x00000100;
                  gdpr_ = input.readInt32();
                  break;
                }
                case 82: {
                  bitField0_ |= 0x00000200;
                  gdprConsent_ = input.readString();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped in a
            // RuntimeException. The partly filled message is attached, so whatever was decoded
            // before the failure can still be recovered.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are turned into an InvalidProtocolBufferException with the same
            // partial message attached, so callers see a single error type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return statement. After a successful parse, control falls into
        // this case and returns DEFAULT_INSTANCE, while the parsed data stays in `this`.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. The unsynchronized check avoids locking once PARSER
          // exists, and the second check inside the lock stops two threads from each creating one.
          if (PARSER == null) {    synchronized (SdkData.class) {
              if (PARSER == null) {
                // The parser is built around DEFAULT_INSTANCE, so every parse starts from an
                // all-unset message.
                PARSER = new DefaultInstanceBasedParser<SdkData>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * A single shared instance with every field unset. It is the source of the defaults used by
     * the clear methods, the starting point of builders, and the prototype used for parsing.
     */
    private static final SdkData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SdkData();
      // Marked immutable before any caller can obtain it, so builders derived from it must copy
      // before changing anything.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the default instance.
     */
    public static SdkData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so that a thread reading PARSER outside the lock sees a fully constructed parser.
     */
    private static volatile Parser<SdkData> PARSER;

    /**
     * Returns the parser for this type.
     */
    public static Parser<SdkData> parser() {
      // getParserForType reaches the GET_PARSER case, so this returns the same lazily created
      // parser on every call.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * The read-only view shared by SdkData and its Builder. Code that only reads fields can accept
   * either one: the message reads its own fields, and the builder reads its wrapped instance.
   */
  public interface SdkDataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string advertising_id = 1;</code>
     */
    boolean hasAdvertisingId();
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    String getAdvertisingId();
    /**
     * <code>optional string advertising_id = 1;</code>
     */
    com.google.protobuf.ByteString
        getAdvertisingIdBytes();

    /**
     * <code>optional string tp_id = 2;</code>
     */
    boolean hasTpId();
    /**
     * <code>optional string tp_id = 2;</code>
     */
    String getTpId();
    /**
     * <code>optional string tp_id = 2;</code>
     */
    com.google.protobuf.ByteString
        getTpIdBytes();

    /**
     * <code>optional string bundle_id = 3;</code>
     */
    boolean hasBundleId();
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    String getBundleId();
    /**
     * <code>optional string bundle_id = 3;</code>
     */
    com.google.protobuf.ByteString
        getBundleIdBytes();

    /**
     * <code>optional string application_package_name = 4;</code>
     */
    boolean hasApplicationPackageName();
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    String getApplicationPackageName();
    /**
     * <code>optional string application_package_name = 4;</code>
     */
    com.google.protobuf.ByteString
        getApplicationPackageNameBytes();

    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    boolean hasAdvertiserTrackingEnabled();
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    String getAdvertiserTrackingEnabled();
    /**
     * <code>optional string advertiser_tracking_enabled = 5;</code>
     */
    com.google.protobuf.ByteString
        getAdvertiserTrackingEnabledBytes();

    /**
     * <code>optional string bundle_version = 6;</code>
     */
    boolean hasBundleVersion();
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    String getBundleVersion();
    /**
     * <code>optional string bundle_version = 6;</code>
     */
    com.google.protobuf.ByteString
        getBundleVersionBytes();

    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    boolean hasBundleShortVersion();
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    String getBundleShortVersion();
    /**
     * <code>optional string bundle_short_version = 7;</code>
     */
    com.google.protobuf.ByteString
        getBundleShortVersionBytes();

    /**
     * <code>optional string sdk = 8;</code>
     */
    boolean hasSdk();
    /**
     * <code>optional string sdk = 8;</code>
     */
    String getSdk();
    /**
     * <code>optional string sdk = 8;</code>
     */
    com.google.protobuf.ByteString
        getSdkBytes();

    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    boolean hasGdpr();
    /**
     * <code>optional int32 gdpr = 9;</code>
     */
    int getGdpr();

    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    boolean hasGdprConsent();
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    String getGdprConsent();
    /**
     * <code>optional string gdprConsent = 10;</code>
     */
    com.google.protobuf.ByteString
        getGdprConsentBytes();
  }
}
