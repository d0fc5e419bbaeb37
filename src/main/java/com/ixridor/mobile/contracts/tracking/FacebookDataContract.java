/*
 * Defines three protobuf-lite message types that nest into one tree. A FacebookData record holds
 * an optional event and attribution string, two repeated string lists and a list of
 * CustomEventsFile entries. Each entry carries a required event_name, an unsigned 64-bit log_time,
 * a ui string and a list of KeyValueStringString pairs. Every message keeps its fields private,
 * tracks presence in a bit field and exposes only readers, so all writes go through its nested
 * Builder, which calls copyOnWrite and then a private setter on its wrapped instance. Parsing
 * enters through the static parseFrom overloads and ends in the MERGE_FROM_STREAM tag loop of
 * dynamicMethod, while output runs through writeTo and the memoized getSerializedSize.
 */
package com.ixridor.mobile.contracts.tracking;

public final class FacebookDataContract {
  /**
   * Private and not called anywhere in the class, so the holder cannot be instantiated; it only
   * serves as the namespace for the three message types and their OrBuilder interfaces.
   */
  private FacebookDataContract() {}
  /**
   * Leaves the registry unchanged: none of the three messages here declares extensions, so there
   * is nothing to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by FacebookData and its Builder, so code that only inspects fields can
   * accept either. Each string field is offered both as a String and as UTF-8 bytes, and each
   * repeated field by whole list, by count and by index.
   */
  public interface FacebookDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string event = 1;</code>
     */
    boolean hasEvent();
    /**
     * <code>optional string event = 1;</code>
     */
    java.lang.String getEvent();
    /**
     * <code>optional string event = 1;</code>
     */
    com.google.protobuf.ByteString
        getEventBytes();

    /**
     * <code>repeated string extinfo = 2;</code>
     */
    java.util.List<java.lang.String>
        getExtinfoList();
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    int getExtinfoCount();
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    java.lang.String getExtinfo(int index);
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    com.google.protobuf.ByteString
        getExtinfoBytes(int index);

    /**
     * <code>optional string attribution = 3;</code>
     */
    boolean hasAttribution();
    /**
     * <code>optional string attribution = 3;</code>
     */
    java.lang.String getAttribution();
    /**
     * <code>optional string attribution = 3;</code>
     */
    com.google.protobuf.ByteString
        getAttributionBytes();

    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    java.util.List<java.lang.String>
        getUrlSchemesList();
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    int getUrlSchemesCount();
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    java.lang.String getUrlSchemes(int index);
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    com.google.protobuf.ByteString
        getUrlSchemesBytes(int index);

    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    java.util.List<CustomEventsFile>
        getCustomEventsFileList();
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    CustomEventsFile getCustomEventsFile(int index);
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    int getCustomEventsFileCount();
  }
  /**
   * Protobuf type {@code FacebookData}
   */
  public  static final class FacebookData extends
      com.google.protobuf.GeneratedMessageLite<
          FacebookData, FacebookData.Builder> implements
      FacebookDataOrBuilder {
    /**
     * Starts every field in its empty state: empty strings for the scalars and the shared empty
     * list for each repeated field. Because of this, getters return empty values rather than null
     * even before anything is set. bitField0_ stays 0, so no optional field counts as present yet.
     */
    private FacebookData() {
      event_ = "";
      extinfo_ = emptyProtobufList();
      attribution_ = "";
      urlSchemes_ = emptyProtobufList();
      customEventsFile_ = emptyProtobufList();
    }
    /**
     * Presence bits for the two optional scalars: 0x1 marks event and 0x2 marks attribution. A
     * field set to the empty string with its bit on is still written to the wire, while a cleared
     * bit leaves the field out entirely.
     */
    private int bitField0_;
    /**
     * Cached result of the required-field check: -1 means not yet computed, 0 means some nested
     * entry is missing a required field, and 1 means all are set. Only the IS_INITIALIZED case
     * writes it, and only when asked to memoize.
     */
    private byte memoizedIsInitialized = -1;
    public static final int EVENT_FIELD_NUMBER = 1;
    /**
     * Kept non-null by the constructor, the setters, clearEvent and the parse loop, which lets
     * getEvent hand it back without a check.
     */
    private java.lang.String event_;
    /**
     * <code>optional string event = 1;</code>
     */
    public boolean hasEvent() {
      // This bit is the only way to tell an unset event from one set to the empty string, since
      // getEvent returns "" in both cases.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string event = 1;</code>
     */
    public java.lang.String getEvent() {
      return event_;
    }
    /**
     * <code>optional string event = 1;</code>
     */
    public com.google.protobuf.ByteString
        getEventBytes() {
      // Builds a fresh ByteString by UTF-8 encoding on every call; nothing is cached, so repeated
      // calls repeat the encoding work.
      return com.google.protobuf.ByteString.copyFromUtf8(event_);
    }
    /**
     * <code>optional string event = 1;</code>
     */
    private void setEvent(
        java.lang.String value) {
      // Null is rejected before the presence bit is touched, so a failed call leaves both the bit
      // and the old value as they were.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      event_ = value;
    }
    /**
     * <code>optional string event = 1;</code>
     */
    private void clearEvent() {
      // Drops the presence bit, then restores the default instance's value, which is the empty
      // string from the constructor; writeTo will then skip field 1.
      bitField0_ = (bitField0_ & ~0x00000001);
      event_ = getDefaultInstance().getEvent();
    }
    /**
     * <code>optional string event = 1;</code>
     */
    private void setEventBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8 once here; getEvent later returns this String unchanged, and
      // getEventBytes re-encodes it on demand.
      event_ = value.toStringUtf8();
    }

    public static final int EXTINFO_FIELD_NUMBER = 2;
    /**
     * Repeated field 2 in insertion order; duplicates and empty strings are kept as separate
     * entries. It may refer to the shared empty list or to a list frozen by makeImmutable, so
     * every writer must call ensureExtinfoIsMutable first.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> extinfo_;
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    public java.util.List<java.lang.String>
        getExtinfoList() {
      // Returns the internal list itself, not a copy. Once makeImmutable has frozen it, attempts
      // to change the message through this reference are rejected by the list.
      return extinfo_;
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    public int getExtinfoCount() {
      return extinfo_.size();
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    public java.lang.String getExtinfo(int index) {
      // Relies on the list's own bounds check: any index outside 0 to count minus 1 throws
      // IndexOutOfBoundsException.
      return extinfo_.get(index);
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    public com.google.protobuf.ByteString
        getExtinfoBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          extinfo_.get(index));
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void ensureExtinfoIsMutable() {
      // isModifiable is false both for the shared empty list and for a list frozen by
      // makeImmutable. In either case the field is swapped for a mutable copy before writing, so
      // the shared list and any message already built from it stay untouched.
      if (!extinfo_.isModifiable()) {
        extinfo_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(extinfo_);
       }
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void setExtinfo(
        int index, java.lang.String value) {
      // Replaces an existing slot only and cannot grow the list: with two entries, index 2 fails
      // in set instead of appending.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtinfoIsMutable();
      extinfo_.set(index, value);
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void addExtinfo(
        java.lang.String value) {
      // The null test runs before ensureExtinfoIsMutable, so a rejected value neither copies the
      // list nor adds anything.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtinfoIsMutable();
      extinfo_.add(value);
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void addAllExtinfo(
        java.lang.Iterable<java.lang.String> values) {
      // Appends each element in iteration order via AbstractMessageLite.addAll. An empty iterable
      // leaves the contents as they were, though the list has by then been made mutable.
      ensureExtinfoIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, extinfo_);
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void clearExtinfo() {
      // Points the field back at the shared empty list instead of emptying it in place, so a list
      // shared with a built message is not touched; the next add copies again.
      extinfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated string extinfo = 2;</code>
     */
    private void addExtinfoBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureExtinfoIsMutable();
      // Stores the UTF-8 decoding of the bytes, so list entries are Strings whichever adder put
      // them there.
      extinfo_.add(value.toStringUtf8());
    }

    public static final int ATTRIBUTION_FIELD_NUMBER = 3;
    private java.lang.String attribution_;
    /**
     * <code>optional string attribution = 3;</code>
     */
    public boolean hasAttribution() {
      // Uses bit 0x2 of the same bitField0_ as event. The repeated fields need no bit, because an
      // empty list already means nothing is written for them.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string attribution = 3;</code>
     */
    public java.lang.String getAttribution() {
      return attribution_;
    }
    /**
     * <code>optional string attribution = 3;</code>
     */
    public com.google.protobuf.ByteString
        getAttributionBytes() {
      // Like getEventBytes, this encodes attribution_ afresh each time it is called.
      return com.google.protobuf.ByteString.copyFromUtf8(attribution_);
    }
    /**
     * <code>optional string attribution = 3;</code>
     */
    private void setAttribution(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      // Setting attribution never touches bit 0x1, so event's presence is independent of this
      // call.
      attribution_ = value;
    }
    /**
     * <code>optional string attribution = 3;</code>
     */
    private void clearAttribution() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // After this call hasAttribution is false and getAttribution returns the empty string, the
      // same state as a freshly constructed message.
      attribution_ = getDefaultInstance().getAttribution();
    }
    /**
     * <code>optional string attribution = 3;</code>
     */
    private void setAttributionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      attribution_ = value.toStringUtf8();
    }

    public static final int URL_SCHEMES_FIELD_NUMBER = 4;
    /**
     * Same layout and rules as extinfo_ but for field 4. The two lists are independent, so writing
     * one never copies the other.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> urlSchemes_;
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    public java.util.List<java.lang.String>
        getUrlSchemesList() {
      // As with getExtinfoList, this is the live internal list, not a snapshot.
      return urlSchemes_;
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    public int getUrlSchemesCount() {
      return urlSchemes_.size();
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    public java.lang.String getUrlSchemes(int index) {
      return urlSchemes_.get(index);
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    public com.google.protobuf.ByteString
        getUrlSchemesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          urlSchemes_.get(index));
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void ensureUrlSchemesIsMutable() {
      // Copy-before-write guard for url_schemes; every mutator of urlSchemes_ below except
      // clearUrlSchemes calls it before changing the list.
      if (!urlSchemes_.isModifiable()) {
        urlSchemes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(urlSchemes_);
       }
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void setUrlSchemes(
        int index, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlSchemesIsMutable();
      urlSchemes_.set(index, value);
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void addUrlSchemes(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlSchemesIsMutable();
      // Appends at the end, so the wire order of field 4 follows the order of these calls.
      urlSchemes_.add(value);
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void addAllUrlSchemes(
        java.lang.Iterable<java.lang.String> values) {
      ensureUrlSchemesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, urlSchemes_);
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void clearUrlSchemes() {
      // Replaces rather than empties the list, for the same reason as clearExtinfo.
      urlSchemes_ = emptyProtobufList();
    }
    /**
     * <code>repeated string url_schemes = 4;</code>
     */
    private void addUrlSchemesBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlSchemesIsMutable();
      urlSchemes_.add(value.toStringUtf8());
    }

    public static final int CUSTOM_EVENTS_FILE_FIELD_NUMBER = 5;
    /**
     * Nested CustomEventsFile messages for field 5, kept in the order they were added or parsed.
     * These entries are the only part of the record that can fail the initialization check, since
     * each carries required fields.
     */
    private com.google.protobuf.Internal.ProtobufList<CustomEventsFile> customEventsFile_;
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    public java.util.List<CustomEventsFile> getCustomEventsFileList() {
      return customEventsFile_;
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    public java.util.List<? extends CustomEventsFileOrBuilder>
        getCustomEventsFileOrBuilderList() {
      // Returns the same list typed as the read-only interface, so readers through it see exactly
      // the entries of getCustomEventsFileList.
      return customEventsFile_;
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    public int getCustomEventsFileCount() {
      return customEventsFile_.size();
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    public CustomEventsFile getCustomEventsFile(int index) {
      return customEventsFile_.get(index);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    public CustomEventsFileOrBuilder getCustomEventsFileOrBuilder(
        int index) {
      // Hands back the same entry object as getCustomEventsFile, seen through the OrBuilder
      // interface.
      return customEventsFile_.get(index);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void ensureCustomEventsFileIsMutable() {
      if (!customEventsFile_.isModifiable()) {
        customEventsFile_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(customEventsFile_);
       }
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void setCustomEventsFile(
        int index, CustomEventsFile value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomEventsFileIsMutable();
      // Replaces the entry at index; the old entry is dropped from this list but is not otherwise
      // changed.
      customEventsFile_.set(index, value);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void setCustomEventsFile(
        int index, CustomEventsFile.Builder builderForValue) {
      // Builds the supplied builder at this moment, so later changes to that builder do not reach
      // this list. build also enforces the entry's required fields, so a builder lacking
      // event_name, log_time or ui throws here.
      ensureCustomEventsFileIsMutable();
      customEventsFile_.set(index,
          builderForValue.build());
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void addCustomEventsFile(CustomEventsFile value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomEventsFileIsMutable();
      customEventsFile_.add(value);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void addCustomEventsFile(
        int index, CustomEventsFile value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomEventsFileIsMutable();
      // Inserts at index and shifts later entries right; index may equal the count to append at
      // the end, while anything larger fails.
      customEventsFile_.add(index, value);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void addCustomEventsFile(
        CustomEventsFile.Builder builderForValue) {
      ensureCustomEventsFileIsMutable();
      // Same as adding a built entry: the builder is built now, and its required fields must
      // already be set.
      customEventsFile_.add(builderForValue.build());
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void addCustomEventsFile(
        int index, CustomEventsFile.Builder builderForValue) {
      ensureCustomEventsFileIsMutable();
      customEventsFile_.add(index,
          builderForValue.build());
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void addAllCustomEventsFile(
        java.lang.Iterable<? extends CustomEventsFile> values) {
      ensureCustomEventsFileIsMutable();
      // Appends in iteration order; entries from the iterable go after any that are already
      // present.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, customEventsFile_);
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void clearCustomEventsFile() {
      // Points back at the shared empty list, so the record then contributes nothing for field 5.
      customEventsFile_ = emptyProtobufList();
    }
    /**
     * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
     */
    private void removeCustomEventsFile(int index) {
      ensureCustomEventsFileIsMutable();
      // Removes the entry and shifts later entries left; with three entries, removing index 0
      // makes the old index 1 the new index 0.
      customEventsFile_.remove(index);
    }

    /**
     * Writes fields in field-number order: each present scalar once, then one tagged record per
     * list entry, where an empty list contributes nothing. Fields not recognised during parsing
     * are kept in unknownFields and written back after the known ones.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getEvent());
      }
      for (int i = 0; i < extinfo_.size(); i++) {
        output.writeString(2, extinfo_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(3, getAttribution());
      }
      for (int i = 0; i < urlSchemes_.size(); i++) {
        output.writeString(4, urlSchemes_.get(i));
      }
      for (int i = 0; i < customEventsFile_.size(); i++) {
        // writeMessage writes the entry's length before its bytes, so it relies on the entry's own
        // getSerializedSize and its memo.
        output.writeMessage(5, customEventsFile_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize starts at -1; any other value is a size computed earlier and is
      // returned at once. Because the setters shown here never reset it, the cached size is only
      // sound once the message has stopped changing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getEvent());
      }
      {
        // The list's size is worked out in two parts. For extinfo = ["ab", "cde"],
        // computeStringSizeNoTag gives 1 length byte + 2 = 3 and 1 + 3 = 4, so dataSize is 7. The
        // line below then adds one tag byte per entry, 2 more, for 9 bytes in total.
        int dataSize = 0;
        for (int i = 0; i < extinfo_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(extinfo_.get(i));
        }
        size += dataSize;
        // Field 2 with the length-delimited wire type has tag (2 << 3) | 2 = 18, which fits in one
        // varint byte; that is why each entry costs exactly 1 tag byte.
        size += 1 * getExtinfoList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // computeStringSize already includes the one-byte tag, unlike the NoTag form used for the
        // lists, so nothing is added separately for it.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAttribution());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < urlSchemes_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeStringSizeNoTag(urlSchemes_.get(i));
        }
        size += dataSize;
        // Field 4's tag is (4 << 3) | 2 = 34, still below 128, so one byte per entry is again
        // exact.
        size += 1 * getUrlSchemesList().size();
      }
      for (int i = 0; i < customEventsFile_.size(); i++) {
        // Each nested entry costs its tag byte, a varint length and the entry's own serialized
        // size, which computeMessageSize takes from that entry's getSerializedSize.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, customEventsFile_.get(i));
      }
      // Unknown fields are counted so the total matches what writeTo emits byte for byte. The sum
      // is then stored, so later calls, including those from an enclosing writer, skip the walk.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
     * prototype, which fills a fresh instance through dynamicMethod's MERGE_FROM_STREAM case. The
     * library then runs the initialization check, so input whose nested entries lack a required
     * field fails with InvalidProtocolBufferException.
     */
    public static FacebookData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed on to the nested CustomEventsFile reads in case 42 as well, though
     * none of these messages declares extensions.
     */
    public static FacebookData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FacebookData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static FacebookData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FacebookData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FacebookData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * records written back to back can be read one at a time; at end of stream it returns null
     * instead of throwing.
     */
    public static FacebookData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FacebookData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position until a zero tag or end of input; the caller keeps
     * the stream and decides when to close it.
     */
    public static FacebookData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static FacebookData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance: toBuilder gets a Builder through the NEW_BUILDER case
     * below, and copyOnWrite in each setter keeps DEFAULT_INSTANCE itself from being changed.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FacebookData prototype) {
      // Merges prototype into a fresh builder through the VISIT case with the merge visitor, so
      // present scalars, every list entry and the presence bits are copied over.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code FacebookData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          FacebookData, Builder> implements
        FacebookDataOrBuilder {
      // Construct using FacebookData.newBuilder()
      private Builder() {
        // Ties the builder to DEFAULT_INSTANCE as its prototype; every mutator below calls
        // copyOnWrite before touching instance, so the builder writes only into its own message.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string event = 1;</code>
       */
      public boolean hasEvent() {
        // Readers forward to the wrapped instance without copyOnWrite, since they change nothing.
        return instance.hasEvent();
      }
      /**
       * <code>optional string event = 1;</code>
       */
      public java.lang.String getEvent() {
        return instance.getEvent();
      }
      /**
       * <code>optional string event = 1;</code>
       */
      public com.google.protobuf.ByteString
          getEventBytes() {
        return instance.getEventBytes();
      }
      /**
       * <code>optional string event = 1;</code>
       */
      public Builder setEvent(
          java.lang.String value) {
        // copyOnWrite must come first: once build has handed instance out, writing to it directly
        // would alter the built message, so a private copy is made before the setter runs.
        // Returning this allows chained calls.
        copyOnWrite();
        instance.setEvent(value);
        return this;
      }
      /**
       * <code>optional string event = 1;</code>
       */
      public Builder clearEvent() {
        copyOnWrite();
        // Clearing goes through copyOnWrite too, so a cleared builder never clears a message it
        // already built.
        instance.clearEvent();
        return this;
      }
      /**
       * <code>optional string event = 1;</code>
       */
      public Builder setEventBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventBytes(value);
        return this;
      }

      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public java.util.List<java.lang.String>
          getExtinfoList() {
        // Wraps the list so callers cannot add to instance's list without copyOnWrite. The wrapper
        // is a live view, so it shows later builder changes until copyOnWrite switches to a new
        // instance; after that it keeps showing the old list.
        return java.util.Collections.unmodifiableList(
            instance.getExtinfoList());
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public int getExtinfoCount() {
        return instance.getExtinfoCount();
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public java.lang.String getExtinfo(int index) {
        return instance.getExtinfo(index);
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public com.google.protobuf.ByteString
          getExtinfoBytes(int index) {
        return instance.getExtinfoBytes(index);
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public Builder setExtinfo(
          int index, java.lang.String value) {
        copyOnWrite();
        // copyOnWrite runs before the index is checked, so a bad index throws while the builder
        // already holds its own unchanged copy.
        instance.setExtinfo(index, value);
        return this;
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public Builder addExtinfo(
          java.lang.String value) {
        copyOnWrite();
        instance.addExtinfo(value);
        return this;
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public Builder addAllExtinfo(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        // One copyOnWrite covers the whole batch, so adding many values through here is cheaper
        // than many single adds.
        instance.addAllExtinfo(values);
        return this;
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public Builder clearExtinfo() {
        copyOnWrite();
        instance.clearExtinfo();
        return this;
      }
      /**
       * <code>repeated string extinfo = 2;</code>
       */
      public Builder addExtinfoBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addExtinfoBytes(value);
        return this;
      }

      /**
       * <code>optional string attribution = 3;</code>
       */
      public boolean hasAttribution() {
        return instance.hasAttribution();
      }
      /**
       * <code>optional string attribution = 3;</code>
       */
      public java.lang.String getAttribution() {
        return instance.getAttribution();
      }
      /**
       * <code>optional string attribution = 3;</code>
       */
      public com.google.protobuf.ByteString
          getAttributionBytes() {
        return instance.getAttributionBytes();
      }
      /**
       * <code>optional string attribution = 3;</code>
       */
      public Builder setAttribution(
          java.lang.String value) {
        copyOnWrite();
        // A null value throws NullPointerException from the private setter, leaving attribution
        // and its presence bit unchanged.
        instance.setAttribution(value);
        return this;
      }
      /**
       * <code>optional string attribution = 3;</code>
       */
      public Builder clearAttribution() {
        copyOnWrite();
        instance.clearAttribution();
        return this;
      }
      /**
       * <code>optional string attribution = 3;</code>
       */
      public Builder setAttributionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAttributionBytes(value);
        return this;
      }

      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public java.util.List<java.lang.String>
          getUrlSchemesList() {
        // Same live, read-only view as getExtinfoList, over field 4.
        return java.util.Collections.unmodifiableList(
            instance.getUrlSchemesList());
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public int getUrlSchemesCount() {
        return instance.getUrlSchemesCount();
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public java.lang.String getUrlSchemes(int index) {
        return instance.getUrlSchemes(index);
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public com.google.protobuf.ByteString
          getUrlSchemesBytes(int index) {
        return instance.getUrlSchemesBytes(index);
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public Builder setUrlSchemes(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setUrlSchemes(index, value);
        return this;
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public Builder addUrlSchemes(
          java.lang.String value) {
        copyOnWrite();
        instance.addUrlSchemes(value);
        return this;
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public Builder addAllUrlSchemes(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllUrlSchemes(values);
        return this;
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public Builder clearUrlSchemes() {
        copyOnWrite();
        instance.clearUrlSchemes();
        return this;
      }
      /**
       * <code>repeated string url_schemes = 4;</code>
       */
      public Builder addUrlSchemesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addUrlSchemesBytes(value);
        return this;
      }

      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public java.util.List<CustomEventsFile> getCustomEventsFileList() {
        // Read-only view of the nested entries; the entries themselves are the stored objects, not
        // copies.
        return java.util.Collections.unmodifiableList(
            instance.getCustomEventsFileList());
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public int getCustomEventsFileCount() {
        return instance.getCustomEventsFileCount();
      }/**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public CustomEventsFile getCustomEventsFile(int index) {
        return instance.getCustomEventsFile(index);
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder setCustomEventsFile(
          int index, CustomEventsFile value) {
        copyOnWrite();
        // A null entry is rejected inside the private setter, after copyOnWrite but before the
        // list is touched.
        instance.setCustomEventsFile(index, value);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder setCustomEventsFile(
          int index, CustomEventsFile.Builder builderForValue) {
        copyOnWrite();
        // The entry builder is built inside the instance method, so its required fields must
        // already be set when this is called.
        instance.setCustomEventsFile(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder addCustomEventsFile(CustomEventsFile value) {
        copyOnWrite();
        instance.addCustomEventsFile(value);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder addCustomEventsFile(
          int index, CustomEventsFile value) {
        copyOnWrite();
        instance.addCustomEventsFile(index, value);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder addCustomEventsFile(
          CustomEventsFile.Builder builderForValue) {
        copyOnWrite();
        instance.addCustomEventsFile(builderForValue);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder addCustomEventsFile(
          int index, CustomEventsFile.Builder builderForValue) {
        copyOnWrite();
        instance.addCustomEventsFile(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder addAllCustomEventsFile(
          java.lang.Iterable<? extends CustomEventsFile> values) {
        copyOnWrite();
        // Appends all given entries after the existing ones, in iteration order.
        instance.addAllCustomEventsFile(values);
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder clearCustomEventsFile() {
        copyOnWrite();
        instance.clearCustomEventsFile();
        return this;
      }
      /**
       * <code>repeated .CustomEventsFile custom_events_file = 5;</code>
       */
      public Builder removeCustomEventsFile(int index) {
        copyOnWrite();
        // Removes one entry by index; an index outside the list throws after copyOnWrite has run.
        instance.removeCustomEventsFile(index);
        return this;
      }
    }
    /**
     * Single entry point the protobuf-lite runtime uses for per-type work: each MethodToInvoke
     * case supplies one operation, and any other value ends in UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Gives the runtime a blank mutable message in the constructor's empty state, to parse
          // or copy into.
          return new FacebookData();
        }
        case IS_INITIALIZED: {
          // A cached 1 returns DEFAULT_INSTANCE, which the runtime reads as true, and a cached 0
          // returns null, read as false; only -1 falls through to the real check.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 carries the memoize flag; when it is false the answer is computed but not stored,
          // so the next call checks again.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // The record's own fields are all optional, so only nested entries can fail. With three
          // entries where the second lacks ui, the loop stops at i = 1 and returns null without
          // looking at the third.
          for (int i = 0; i < getCustomEventsFileCount(); i++) {
            if (!getCustomEventsFile(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes all three lists so any later writer has to copy them first through
          // ensureExtinfoIsMutable and its siblings. The string fields need no freezing because
          // Java strings cannot change.
          extinfo_.makeImmutable();
          urlSchemes_.makeImmutable();
          customEventsFile_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Supplies the Builder that toBuilder and newBuilder hand out.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message. With the merge visitor, a string
          // present in other replaces this one's, and other's list entries are appended after this
          // one's, so merging the same message twice repeats its list entries.
          Visitor visitor = (Visitor) arg0;
          FacebookData other = (FacebookData) arg1;
          event_ = visitor.visitString(
              hasEvent(), event_,
              other.hasEvent(), other.event_);
          extinfo_= visitor.visitList(extinfo_, other.extinfo_);
          attribution_ = visitor.visitString(
              hasAttribution(), attribution_,
              other.hasAttribution(), other.attribution_);
          urlSchemes_= visitor.visitList(urlSchemes_, other.urlSchemes_);
          customEventsFile_= visitor.visitList(customEventsFile_, other.customEventsFile_);
          // Presence bits are combined only for the merge visitor, and other visitors leave
          // bitField0_ alone. ORing marks a field present here whenever it was present in either
          // message.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the input stream and arg1 the extension registry that is passed on to nested
          // reads.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // Reads tag after tag until readTag returns 0, which happens at end of input or at the
            // end of a length-limited nested message.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any tag not matched below is kept as an unknown field. parseUnknownField returns
                // false on an end-group tag, which also stops the loop. A Java switch matches by
                // value, so placing default first does not hide the cases after it.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2. A repeated
                // occurrence simply overwrites event_, so the last value read wins.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  event_ = s;
                  break;
                }
                // Tag 18 = (2 << 3) | 2. Each occurrence appends one entry, copying the list first
                // if it is the shared empty list or a frozen one.
                case 18: {
                  java.lang.String s = input.readString();
                  if (!extinfo_.isModifiable()) {
                    extinfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(extinfo_);
                  }
                  extinfo_.add(s);
                  break;
                }
                // Tag 26 = (3 << 3) | 2; sets presence bit 0x2, and as with event the last
                // occurrence wins.
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  attribution_ = s;
                  break;
                }
                // Tag 34 = (4 << 3) | 2; each occurrence appends one scheme to url_schemes.
                case 34: {
                  java.lang.String s = input.readString();
                  if (!urlSchemes_.isModifiable()) {
                    urlSchemes_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(urlSchemes_);
                  }
                  urlSchemes_.add(s);
                  break;
                }
                // Tag 42 = (5 << 3) | 2. readMessage reads a length prefix, limits the stream to
                // that many bytes and runs CustomEventsFile's own parser inside the limit, so the
                // nested loop ends at that limit with tag 0.
                case 42: {
                  if (!customEventsFile_.isModifiable()) {
                    customEventsFile_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(customEventsFile_);
                  }
                  customEventsFile_.add(
                      input.readMessage(CustomEventsFile.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in
            // RuntimeException. setUnfinishedMessage attaches this message, so whatever was read
            // before the failure stays reachable from the exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException with the
            // same message, so callers meet one exception type with the partial message attached.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // MERGE_FROM_STREAM has no return of its own and falls through to here after the loop, so
        // a finished stream merge returns DEFAULT_INSTANCE while the parsed data sits in this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER field makes a parser created by one thread
          // visible to the others, and the second null test inside the lock keeps two threads from
          // both creating one.
          if (PARSER == null) {    synchronized (FacebookData.class) {
              if (PARSER == null) {
                // The parser creates its messages from DEFAULT_INSTANCE and fills them through
                // this same dynamicMethod.
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty message: the prototype for every parse and newBuilder call, and the source of
     * default values in the clear methods.
     */
    private static final FacebookData DEFAULT_INSTANCE;
    static {
      // Frozen as soon as it is made, so its shared empty lists cannot be changed through the
      // public list getters and every writer must copy them first.
      DEFAULT_INSTANCE = new FacebookData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static FacebookData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FacebookData> PARSER;

    public static com.google.protobuf.Parser<FacebookData> parser() {
      // getParserForType reaches the GET_PARSER case above, so the parser is only created on first
      // use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by CustomEventsFile and its Builder; log_time is offered as a plain
   * long, and each string in String and UTF-8 byte form.
   */
  public interface CustomEventsFileOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string event_name = 1;</code>
     */
    boolean hasEventName();
    /**
     * <code>required string event_name = 1;</code>
     */
    java.lang.String getEventName();
    /**
     * <code>required string event_name = 1;</code>
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    /**
     * <code>required uint64 log_time = 2;</code>
     */
    boolean hasLogTime();
    /**
     * <code>required uint64 log_time = 2;</code>
     */
    long getLogTime();

    /**
     * <code>required string ui = 3;</code>
     */
    boolean hasUi();
    /**
     * <code>required string ui = 3;</code>
     */
    java.lang.String getUi();
    /**
     * <code>required string ui = 3;</code>
     */
    com.google.protobuf.ByteString
        getUiBytes();

    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    java.util.List<KeyValueStringString>
        getCustomParametersList();
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    KeyValueStringString getCustomParameters(int index);
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    int getCustomParametersCount();
  }
  /**
   * Protobuf type {@code CustomEventsFile}
   */
  public  static final class CustomEventsFile extends
      com.google.protobuf.GeneratedMessageLite<
          CustomEventsFile, CustomEventsFile.Builder> implements
      CustomEventsFileOrBuilder {
    /**
     * Empty strings and an empty parameter list, with logTime_ left at Java's 0, and no presence
     * bit set, so a fresh entry fails the required-field check until all three scalars are set.
     */
    private CustomEventsFile() {
      eventName_ = "";
      ui_ = "";
      customParameters_ = emptyProtobufList();
    }
    /**
     * Three presence bits: 0x1 event_name, 0x2 log_time and 0x4 ui. All three fields are required,
     * so only the value 0x7 passes IS_INITIALIZED, given valid parameters.
     */
    private int bitField0_;
    /**
     * Same -1, 0, 1 cache as in FacebookData, holding the result of this entry's own
     * required-field check.
     */
    private byte memoizedIsInitialized = -1;
    public static final int EVENT_NAME_FIELD_NUMBER = 1;
    private java.lang.String eventName_;
    /**
     * <code>required string event_name = 1;</code>
     */
    public boolean hasEventName() {
      // Tells an event_name set to "" apart from one never set; the required-field check relies on
      // this bit, not on the string.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string event_name = 1;</code>
     */
    public java.lang.String getEventName() {
      return eventName_;
    }
    /**
     * <code>required string event_name = 1;</code>
     */
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(eventName_);
    }
    /**
     * <code>required string event_name = 1;</code>
     */
    private void setEventName(
        java.lang.String value) {
      if (value == null) {
        // Null is rejected before the bit changes, so the entry keeps its previous event_name.
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      eventName_ = value;
    }
    /**
     * <code>required string event_name = 1;</code>
     */
    private void clearEventName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // After this the entry fails the required-field check until event_name is set again.
      eventName_ = getDefaultInstance().getEventName();
    }
    /**
     * <code>required string event_name = 1;</code>
     */
    private void setEventNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      eventName_ = value.toStringUtf8();
    }

    public static final int LOG_TIME_FIELD_NUMBER = 2;
    /**
     * Holds the unsigned 64-bit log_time in a signed Java long: values from 2^63 upward read back
     * as negative numbers while the wire bytes stay the same. Zero is the default, so hasLogTime,
     * not the value, tells whether it was set.
     */
    private long logTime_;
    /**
     * <code>required uint64 log_time = 2;</code>
     */
    public boolean hasLogTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint64 log_time = 2;</code>
     */
    public long getLogTime() {
      return logTime_;
    }
    /**
     * <code>required uint64 log_time = 2;</code>
     */
    private void setLogTime(long value) {
      // long is primitive, so there is no null test; any value, including 0 and negatives, is
      // stored and marks the field present.
      bitField0_ |= 0x00000002;
      logTime_ = value;
    }
    /**
     * <code>required uint64 log_time = 2;</code>
     */
    private void clearLogTime() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets straight to 0L rather than reading the default instance, which holds the same 0.
      logTime_ = 0L;
    }

    public static final int UI_FIELD_NUMBER = 3;
    private java.lang.String ui_;
    /**
     * <code>required string ui = 3;</code>
     */
    public boolean hasUi() {
      // Bit 0x4 is the last of the three required bits checked by IS_INITIALIZED.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string ui = 3;</code>
     */
    public java.lang.String getUi() {
      return ui_;
    }
    /**
     * <code>required string ui = 3;</code>
     */
    public com.google.protobuf.ByteString
        getUiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ui_);
    }
    /**
     * <code>required string ui = 3;</code>
     */
    private void setUi(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      // Marks ui present; an empty string still satisfies the required check because only the bit
      // is tested.
      ui_ = value;
    }
    /**
     * <code>required string ui = 3;</code>
     */
    private void clearUi() {
      bitField0_ = (bitField0_ & ~0x00000004);
      ui_ = getDefaultInstance().getUi();
    }
    /**
     * <code>required string ui = 3;</code>
     */
    private void setUiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      ui_ = value.toStringUtf8();
    }

    public static final int CUSTOM_PARAMETERS_FIELD_NUMBER = 4;
    /**
     * Field 4 entries in insertion order. Each pair must have its own key and value set for this
     * entry to pass the check, and duplicate keys are kept as separate entries.
     */
    private com.google.protobuf.Internal.ProtobufList<KeyValueStringString> customParameters_;
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    public java.util.List<KeyValueStringString> getCustomParametersList() {
      return customParameters_;
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    public java.util.List<? extends KeyValueStringStringOrBuilder>
        getCustomParametersOrBuilderList() {
      return customParameters_;
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    public int getCustomParametersCount() {
      return customParameters_.size();
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    public KeyValueStringString getCustomParameters(int index) {
      return customParameters_.get(index);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    public KeyValueStringStringOrBuilder getCustomParametersOrBuilder(
        int index) {
      return customParameters_.get(index);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void ensureCustomParametersIsMutable() {
      // Copy-before-write guard for the parameter list, needed because the list may be the shared
      // empty one or frozen by makeImmutable.
      if (!customParameters_.isModifiable()) {
        customParameters_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(customParameters_);
       }
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void setCustomParameters(
        int index, KeyValueStringString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomParametersIsMutable();
      // Replaces an existing pair; it cannot append, so an index equal to the count fails.
      customParameters_.set(index, value);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void setCustomParameters(
        int index, KeyValueStringString.Builder builderForValue) {
      ensureCustomParametersIsMutable();
      // Builds the pair builder now, so a builder missing key or value throws here, and later
      // changes to it do not reach this entry.
      customParameters_.set(index,
          builderForValue.build());
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void addCustomParameters(KeyValueStringString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomParametersIsMutable();
      customParameters_.add(value);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void addCustomParameters(
        int index, KeyValueStringString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCustomParametersIsMutable();
      // Inserts at index and shifts later pairs right; index may equal the count to append.
      customParameters_.add(index, value);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void addCustomParameters(
        KeyValueStringString.Builder builderForValue) {
      ensureCustomParametersIsMutable();
      customParameters_.add(builderForValue.build());
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void addCustomParameters(
        int index, KeyValueStringString.Builder builderForValue) {
      ensureCustomParametersIsMutable();
      customParameters_.add(index,
          builderForValue.build());
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void addAllCustomParameters(
        java.lang.Iterable<? extends KeyValueStringString> values) {
      ensureCustomParametersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, customParameters_);
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void clearCustomParameters() {
      // Swaps in the shared empty list, after which this entry writes no field 4.
      customParameters_ = emptyProtobufList();
    }
    /**
     * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
     */
    private void removeCustomParameters(int index) {
      ensureCustomParametersIsMutable();
      // Removes the pair and shifts later ones left, reducing the count by one.
      customParameters_.remove(index);
    }

    /**
     * Presence decides what is written, not the required rule: writeTo performs no initialization
     * check, which is left to build and to the parse methods.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getEventName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeUInt64 emits all 64 bits of the long as an unsigned varint, so a negative long
        // takes 10 bytes, while 1000 takes 2.
        output.writeUInt64(2, logTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(3, getUi());
      }
      for (int i = 0; i < customParameters_.size(); i++) {
        output.writeMessage(4, customParameters_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getEventName());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // computeUInt64Size counts one tag byte plus the varint length: a log_time of 1000 costs 1
        // + 2 = 3 bytes, and a set value of 0 costs 1 + 1 = 2.
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, logTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getUi());
      }
      for (int i = 0; i < customParameters_.size(); i++) {
        // Each pair adds its tag byte, a length varint and the pair's own size; a pair "id"/"42"
        // is 8 bytes, so it adds 1 + 1 + 8 = 10.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, customParameters_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * event_name, log_time and ui are required, so the library's parseFrom rejects input lacking
     * any of them with InvalidProtocolBufferException.
     */
    public static CustomEventsFile parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CustomEventsFile parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CustomEventsFile parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CustomEventsFile parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed entry, the same framing readMessage uses when this entry is nested
     * inside a record.
     */
    public static CustomEventsFile parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CustomEventsFile parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CustomEventsFile parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CustomEventsFile parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Same start-from-default route as FacebookData.newBuilder, through this class's NEW_BUILDER
      // case.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CustomEventsFile prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code CustomEventsFile}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CustomEventsFile, Builder> implements
        CustomEventsFileOrBuilder {
      // Construct using CustomEventsFile.newBuilder()
      private Builder() {
        // Ties the builder to this type's DEFAULT_INSTANCE; mutators copy before writing, as in
        // the other builders.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string event_name = 1;</code>
       */
      public boolean hasEventName() {
        return instance.hasEventName();
      }
      /**
       * <code>required string event_name = 1;</code>
       */
      public java.lang.String getEventName() {
        return instance.getEventName();
      }
      /**
       * <code>required string event_name = 1;</code>
       */
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        return instance.getEventNameBytes();
      }
      /**
       * <code>required string event_name = 1;</code>
       */
      public Builder setEventName(
          java.lang.String value) {
        // copyOnWrite first so an entry already built from this builder keeps its event_name.
        copyOnWrite();
        instance.setEventName(value);
        return this;
      }
      /**
       * <code>required string event_name = 1;</code>
       */
      public Builder clearEventName() {
        copyOnWrite();
        instance.clearEventName();
        return this;
      }
      /**
       * <code>required string event_name = 1;</code>
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventNameBytes(value);
        return this;
      }

      /**
       * <code>required uint64 log_time = 2;</code>
       */
      public boolean hasLogTime() {
        return instance.hasLogTime();
      }
      /**
       * <code>required uint64 log_time = 2;</code>
       */
      public long getLogTime() {
        return instance.getLogTime();
      }
      /**
       * <code>required uint64 log_time = 2;</code>
       */
      public Builder setLogTime(long value) {
        // Any long is accepted; pass the bit pattern of the unsigned value if it is 2^63 or more.
        copyOnWrite();
        instance.setLogTime(value);
        return this;
      }
      /**
       * <code>required uint64 log_time = 2;</code>
       */
      public Builder clearLogTime() {
        // Leaves the builder unable to build until log_time is set again, since build checks
        // required fields.
        copyOnWrite();
        instance.clearLogTime();
        return this;
      }

      /**
       * <code>required string ui = 3;</code>
       */
      public boolean hasUi() {
        return instance.hasUi();
      }
      /**
       * <code>required string ui = 3;</code>
       */
      public java.lang.String getUi() {
        return instance.getUi();
      }
      /**
       * <code>required string ui = 3;</code>
       */
      public com.google.protobuf.ByteString
          getUiBytes() {
        return instance.getUiBytes();
      }
      /**
       * <code>required string ui = 3;</code>
       */
      public Builder setUi(
          java.lang.String value) {
        // Sets the third required field; only after event_name, log_time and ui are all set can
        // build succeed.
        copyOnWrite();
        instance.setUi(value);
        return this;
      }
      /**
       * <code>required string ui = 3;</code>
       */
      public Builder clearUi() {
        copyOnWrite();
        instance.clearUi();
        return this;
      }
      /**
       * <code>required string ui = 3;</code>
       */
      public Builder setUiBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUiBytes(value);
        return this;
      }

      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public java.util.List<KeyValueStringString> getCustomParametersList() {
        // Live, read-only view of the current parameter list, valid until the next copyOnWrite
        // swaps the instance.
        return java.util.Collections.unmodifiableList(
            instance.getCustomParametersList());
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public int getCustomParametersCount() {
        return instance.getCustomParametersCount();
      }/**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public KeyValueStringString getCustomParameters(int index) {
        return instance.getCustomParameters(index);
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder setCustomParameters(
          int index, KeyValueStringString value) {
        copyOnWrite();
        // A null pair is rejected inside the private setter after copyOnWrite has run.
        instance.setCustomParameters(index, value);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder setCustomParameters(
          int index, KeyValueStringString.Builder builderForValue) {
        copyOnWrite();
        instance.setCustomParameters(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder addCustomParameters(KeyValueStringString value) {
        copyOnWrite();
        instance.addCustomParameters(value);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder addCustomParameters(
          int index, KeyValueStringString value) {
        copyOnWrite();
        instance.addCustomParameters(index, value);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder addCustomParameters(
          KeyValueStringString.Builder builderForValue) {
        copyOnWrite();
        // The pair builder is built inside the instance method, so its key and value must already
        // be set.
        instance.addCustomParameters(builderForValue);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder addCustomParameters(
          int index, KeyValueStringString.Builder builderForValue) {
        copyOnWrite();
        instance.addCustomParameters(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder addAllCustomParameters(
          java.lang.Iterable<? extends KeyValueStringString> values) {
        copyOnWrite();
        // One copyOnWrite for the whole batch; pairs are appended in iteration order.
        instance.addAllCustomParameters(values);
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder clearCustomParameters() {
        copyOnWrite();
        instance.clearCustomParameters();
        return this;
      }
      /**
       * <code>repeated .KeyValueStringString custom_parameters = 4;</code>
       */
      public Builder removeCustomParameters(int index) {
        copyOnWrite();
        // Index must be within the current list, or the removal throws after copyOnWrite.
        instance.removeCustomParameters(index);
        return this;
      }
    }
    /**
     * Same dispatch as FacebookData.dynamicMethod, adapted to this entry's four fields and its
     * three required ones.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A blank mutable entry in the constructor's state, with no presence bits set.
          return new CustomEventsFile();
        }
        case IS_INITIALIZED: {
          // Cached 1 returns DEFAULT_INSTANCE as true and cached 0 returns null as false; only -1
          // runs the checks.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // Checks run in field order and stop at the first failure: an entry with event_name and
          // log_time but no ui returns null at the hasUi test, before its parameters are looked
          // at.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasEventName()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasLogTime()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasUi()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          // Each pair must in turn report itself initialized, which for a pair means both key and
          // value are present.
          for (int i = 0; i < getCustomParametersCount(); i++) {
            if (!getCustomParameters(i).isInitialized()) {
              if (shouldMemoize) {
                memoizedIsInitialized = 0;
              }
              return null;
            }
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the parameter list needs freezing; the other fields are strings and a long.
          customParameters_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CustomEventsFile other = (CustomEventsFile) arg1;
          eventName_ = visitor.visitString(
              hasEventName(), eventName_,
              other.hasEventName(), other.eventName_);
          // With the merge visitor, a log_time present in other replaces this one even when
          // other's value is 0, because presence, not the value, decides.
          logTime_ = visitor.visitLong(
              hasLogTime(), logTime_,
              other.hasLogTime(), other.logTime_);
          ui_ = visitor.visitString(
              hasUi(), ui_,
              other.hasUi(), other.ui_);
          customParameters_= visitor.visitList(customParameters_, other.customParameters_);
          // Bits are ORed only for the merge visitor, so after a merge a required field counts as
          // set if either side had it.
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
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 = (1 << 3) | 2, event_name; the last occurrence wins.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  eventName_ = s;
                  break;
                }
                // Tag 16 = (2 << 3) | 0, field 2 as a varint. The presence bit is set before the
                // read, so if readUInt64 throws, the attached partial entry already has the bit on
                // while logTime_ keeps its old value.
                case 16: {
                  bitField0_ |= 0x00000002;
                  logTime_ = input.readUInt64();
                  break;
                }
                // Tag 26 = (3 << 3) | 2, ui; sets presence bit 0x4.
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000004;
                  ui_ = s;
                  break;
                }
                // Tag 34 = (4 << 3) | 2. Each occurrence parses one nested pair inside a length
                // limit and appends it, copying the list first if needed.
                case 34: {
                  if (!customParameters_.isModifiable()) {
                    customParameters_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(customParameters_);
                  }
                  customParameters_.add(
                      input.readMessage(KeyValueStringString.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same wrapping as in FacebookData: the exception carries this partially read entry.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by fall-through after a stream merge as well as directly; both return the shared
        // default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, as for the other two types.
          if (PARSER == null) {    synchronized (CustomEventsFile.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty entry used as the parse and builder prototype and as the source of defaults in
     * the clear methods.
     */
    private static final CustomEventsFile DEFAULT_INSTANCE;
    static {
      // Frozen at once so its empty parameter list cannot be changed through
      // getCustomParametersList.
      DEFAULT_INSTANCE = new CustomEventsFile();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CustomEventsFile getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CustomEventsFile> PARSER;

    public static com.google.protobuf.Parser<CustomEventsFile> parser() {
      // Lazily creates the parser through GET_PARSER on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by KeyValueStringString and its Builder, offering key and value as
   * Strings or UTF-8 bytes.
   */
  public interface KeyValueStringStringOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string key = 1;</code>
     */
    boolean hasKey();
    /**
     * <code>required string key = 1;</code>
     */
    java.lang.String getKey();
    /**
     * <code>required string key = 1;</code>
     */
    com.google.protobuf.ByteString
        getKeyBytes();

    /**
     * <code>required string value = 2;</code>
     */
    boolean hasValue();
    /**
     * <code>required string value = 2;</code>
     */
    java.lang.String getValue();
    /**
     * <code>required string value = 2;</code>
     */
    com.google.protobuf.ByteString
        getValueBytes();
  }
  /**
   * Protobuf type {@code KeyValueStringString}
   */
  public  static final class KeyValueStringString extends
      com.google.protobuf.GeneratedMessageLite<
          KeyValueStringString, KeyValueStringString.Builder> implements
      KeyValueStringStringOrBuilder {
    /**
     * Both strings start empty with no presence bits, so a fresh pair fails the required check
     * until key and value are set.
     */
    private KeyValueStringString() {
      key_ = "";
      value_ = "";
    }
    /**
     * Two presence bits, 0x1 key and 0x2 value; both fields are required, so only 0x3 passes
     * IS_INITIALIZED.
     */
    private int bitField0_;
    /**
     * -1, 0, 1 cache of this pair's required-field check.
     */
    private byte memoizedIsInitialized = -1;
    public static final int KEY_FIELD_NUMBER = 1;
    private java.lang.String key_;
    /**
     * <code>required string key = 1;</code>
     */
    public boolean hasKey() {
      // Tells an unset key apart from one set to ""; an empty key with this bit on passes the
      // required check.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string key = 1;</code>
     */
    public java.lang.String getKey() {
      return key_;
    }
    /**
     * <code>required string key = 1;</code>
     */
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void setKey(
        java.lang.String value) {
      if (value == null) {
        // The argument here is named value though it sets the key; a null is rejected before the
        // bit changes.
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      key_ = value;
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // After clearing, the pair fails the required check until a key is set again.
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <code>required string key = 1;</code>
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8 and marks the key present, exactly as setKey would with the
      // decoded String.
      key_ = value.toStringUtf8();
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private java.lang.String value_;
    /**
     * <code>required string value = 2;</code>
     */
    public boolean hasValue() {
      // Bit 0x2 is the second and last required bit for a pair.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string value = 2;</code>
     */
    public java.lang.String getValue() {
      return value_;
    }
    /**
     * <code>required string value = 2;</code>
     */
    public com.google.protobuf.ByteString
        getValueBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>required string value = 2;</code>
     */
    private void setValue(
        java.lang.String value) {
      // The parameter shares the name value with the field, so the null test refers to the
      // argument and the store goes to value_.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      value_ = value;
    }
    /**
     * <code>required string value = 2;</code>
     */
    private void clearValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores the empty default and drops bit 0x2, making the pair fail the required check.
      value_ = getDefaultInstance().getValue();
    }
    /**
     * <code>required string value = 2;</code>
     */
    private void setValueBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      value_ = value.toStringUtf8();
    }

    /**
     * Writes key before value, matching field order, and skips either one whose bit is clear.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeString(2, getValue());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // For key "id" and value "42", each computeStringSize gives 1 tag + 1 length + 2 = 4, for 8
      // bytes before unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getKey());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getValue());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parsing a pair alone through here also runs the required check, so bytes lacking key or
     * value are rejected.
     */
    public static KeyValueStringString parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KeyValueStringString parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static KeyValueStringString parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KeyValueStringString parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValueStringString parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads one length-prefixed pair from the stream, or returns null at end of stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyValueStringString parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValueStringString parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static KeyValueStringString parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the default pair through NEW_BUILDER, like the other two types.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(KeyValueStringString prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code KeyValueStringString}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          KeyValueStringString, Builder> implements
        KeyValueStringStringOrBuilder {
      // Construct using KeyValueStringString.newBuilder()
      private Builder() {
        // Ties the builder to this type's DEFAULT_INSTANCE; mutators copy before writing.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>required string key = 1;</code>
       */
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <code>required string key = 1;</code>
       */
      public java.lang.String getKey() {
        return instance.getKey();
      }
      /**
       * <code>required string key = 1;</code>
       */
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder setKey(
          java.lang.String value) {
        // copyOnWrite first so a pair already built from this builder keeps its key.
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <code>required string key = 1;</code>
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <code>required string value = 2;</code>
       */
      public boolean hasValue() {
        return instance.hasValue();
      }
      /**
       * <code>required string value = 2;</code>
       */
      public java.lang.String getValue() {
        return instance.getValue();
      }
      /**
       * <code>required string value = 2;</code>
       */
      public com.google.protobuf.ByteString
          getValueBytes() {
        return instance.getValueBytes();
      }
      /**
       * <code>required string value = 2;</code>
       */
      public Builder setValue(
          java.lang.String value) {
        // Sets the second required field; once key is also set, build succeeds.
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>required string value = 2;</code>
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }
      /**
       * <code>required string value = 2;</code>
       */
      public Builder setValueBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setValueBytes(value);
        return this;
      }
    }
    /**
     * Same dispatch as the other two types, for a message with two required strings and no lists.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new KeyValueStringString();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          // Cached 1 returns DEFAULT_INSTANCE as true and cached 0 returns null as false; only -1
          // runs the checks.
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Key is tested before value, so a pair with only value set fails at this first test.
          // Empty strings pass, since only the presence bits are read.
          if (!hasKey()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (!hasValue()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (shouldMemoize) {
            memoizedIsInitialized = 1;
          }
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: both fields are strings, so the case returns at once.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          KeyValueStringString other = (KeyValueStringString) arg1;
          // With the merge visitor, key and value present in other replace this pair's values one
          // by one, so a merge can take the key from one pair and the value from the other.
          key_ = visitor.visitString(
              hasKey(), key_,
              other.hasKey(), other.key_);
          value_ = visitor.visitString(
              hasValue(), value_,
              other.hasValue(), other.value_);
          // Bits are ORed only for the merge visitor, so after a merge each field counts as
          // present if either pair had it.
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
            boolean done = false;
            // Loops until readTag returns 0, which for a nested pair happens at the length limit
            // set by the enclosing readMessage.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are kept so they are written back after key and value; an
                  // end-group tag also ends the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 = (1 << 3) | 2, the key; the last occurrence wins.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  key_ = s;
                  break;
                }
                // Tag 18 = (2 << 3) | 2, the value; the last occurrence wins.
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  value_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Same wrapping as the other types, with this partially read pair attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Reached by fall-through after a stream merge as well as directly; both return the shared
        // default pair.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so at most one parser is kept for this
          // type.
          if (PARSER == null) {    synchronized (KeyValueStringString.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared empty pair used as the parse and builder prototype and as the source of defaults in
     * clearKey and clearValue.
     */
    private static final KeyValueStringString DEFAULT_INSTANCE;
    static {
      // Made immutable at once; with no lists to freeze, this only marks the instance as built.
      DEFAULT_INSTANCE = new KeyValueStringString();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static KeyValueStringString getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<KeyValueStringString> PARSER;

    public static com.google.protobuf.Parser<KeyValueStringString> parser() {
      // Lazily creates the parser through GET_PARSER on first use; CustomEventsFile's case 34
      // reaches it the same way.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
