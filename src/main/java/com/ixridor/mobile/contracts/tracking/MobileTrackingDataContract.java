/*
 * Defines the protobuf-lite message for a mobile tracking record: an event string, four singular
 * sub-messages (fields 2, 3, 10 and 50) and a repeated product list (field 11). Presence of each
 * singular field is one bit in bitField0_, and getters of unset message fields return that type's
 * default instance instead of null. Setters are private and are called from the nested Builder,
 * which runs copyOnWrite first so a message already built is not altered in place. writeTo and
 * getSerializedSize emit fields in ascending field-number order. dynamicMethod is the single hook
 * the protobuf runtime calls to create instances and builders, parse, merge, check initialization
 * and fetch the parser. The immutable DEFAULT_INSTANCE is the empty value, the prototype for every
 * parse and the starting point of every new builder.
 */
package com.ixridor.mobile.contracts.tracking;

public  final class MobileTrackingDataContract {
  /**
   * The holder class only groups the message and its interface, so it has no instances.
   */
  private MobileTrackingDataContract() {}
  /**
   * Does nothing: this message declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class MobileTrackingData extends
      com.google.protobuf.GeneratedMessageLite<
          MobileTrackingData, MobileTrackingData.Builder> implements
      MobileTrackingDataOrBuilder {
    /**
     * Starts event_ at the empty string and products_ at the shared empty list, so their getters
     * never return null; the sub-message fields stay null and their getters substitute default
     * instances.
     */
    private MobileTrackingData() {
      event_ = "";
      products_ = emptyProtobufList();
    }
    /**
     * One presence bit per singular field: 0x01 event, 0x02 data, 0x04 device, 0x08 order, 0x10
     * field 50. Products has no bit; an empty list means absent.
     */
    private int bitField0_;
    /**
     * Cached result of the initialization check: -1 not yet computed, 0 not initialized, 1
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Field numbers become part of each wire tag, so changing one breaks compatibility with bytes
     * already written.
     */
    public static final int EVENT_FIELD_NUMBER = 1;
    private java.lang.String event_;
    @java.lang.Override
    public boolean hasEvent() {
      // Tests the presence bit rather than the string, so an event explicitly set to the empty
      // string still reports as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @java.lang.Override
    public java.lang.String getEvent() {
      return event_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEventBytes() {
      // Encodes the string afresh on each call, so each call builds a new ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(event_);
    }
    private void setEvent(
        java.lang.String value) {
      // Rejects null so event_ is never null; clearing is done with clearEvent instead.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      event_ = value;
    }
    private void clearEvent() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets to the default instance's value, which the constructor set to the empty string, and
      // the bit cleared above makes hasEvent false.
      event_ = getDefaultInstance().getEvent();
    }
    private void setEventBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // Decodes the bytes as UTF-8 into the stored String; the presence bit is set just as in
      // setEvent.
      event_ = value.toStringUtf8();
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private SdkDataContract.SdkData data_;
    @java.lang.Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @java.lang.Override
    public SdkDataContract.SdkData getData() {
      // Substitutes the default instance when the field is unset or cleared, so callers can chain
      // getters without null checks and must use hasData to tell absence apart.
      return data_ == null ? SdkDataContract.SdkData.getDefaultInstance() : data_;
    }
    private void setData(SdkDataContract.SdkData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  data_ = value;
  bitField0_ |= 0x00000002;
      }
    private void setData(
        SdkDataContract.SdkData.Builder builderForValue) {
      // Builds the given builder immediately, so later changes to that builder do not affect this
      // field.
      data_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    private void mergeData(SdkDataContract.SdkData value) {
      // When no real value is held yet (null or the shared default instance), the incoming message
      // replaces it outright; otherwise the two are merged field by field.
      if (data_ != null &&
          data_ != SdkDataContract.SdkData.getDefaultInstance()) {
        // buildPartial skips the initialization check, so merging never throws for missing
        // required fields. Example: if data_ has fields A and B set and value sets only B, the
        // result keeps A and takes B from value.
        data_ =
          SdkDataContract.SdkData.newBuilder(data_).mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Sets the field back to null so getData falls back to the default instance again.
     */
    private void clearData() {  data_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int DEVICE_FIELD_NUMBER = 3;
    private DeviceDataContract.DeviceData device_;
    @java.lang.Override
    public boolean hasDevice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @java.lang.Override
    public DeviceDataContract.DeviceData getDevice() {
      // Returns the default instance while unset; hasDevice reports the real presence.
      return device_ == null ? DeviceDataContract.DeviceData.getDefaultInstance() : device_;
    }
    private void setDevice(DeviceDataContract.DeviceData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  device_ = value;
  bitField0_ |= 0x00000004;
      }
    private void setDevice(
        DeviceDataContract.DeviceData.Builder builderForValue) {
      device_ = builderForValue.build();
      bitField0_ |= 0x00000004;
    }
    /**
     * Merges into an existing non-default device message, otherwise adopts value as is; either way
     * the device bit is set afterwards.
     */
    private void mergeDevice(DeviceDataContract.DeviceData value) {
      if (device_ != null &&
          device_ != DeviceDataContract.DeviceData.getDefaultInstance()) {
        device_ =
          DeviceDataContract.DeviceData.newBuilder(device_).mergeFrom(value).buildPartial();
      } else {
        device_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearDevice() {  device_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int ORDER_FIELD_NUMBER = 10;
    private OrderContract.Order order_;
    @java.lang.Override
    public boolean hasOrder() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @java.lang.Override
    public OrderContract.Order getOrder() {
      // Returns the default instance while unset; hasOrder reports the real presence.
      return order_ == null ? OrderContract.Order.getDefaultInstance() : order_;
    }
    private void setOrder(OrderContract.Order value) {
      if (value == null) {
    throw new NullPointerException();
  }
  order_ = value;
  bitField0_ |= 0x00000008;
      }
    private void setOrder(
        OrderContract.Order.Builder builderForValue) {
      order_ = builderForValue.build();
      bitField0_ |= 0x00000008;
    }
    /**
     * Merges into an existing non-default order message, otherwise adopts value as is; either way
     * the order bit is set.
     */
    private void mergeOrder(OrderContract.Order value) {
      if (order_ != null &&
          order_ != OrderContract.Order.getDefaultInstance()) {
        order_ =
          OrderContract.Order.newBuilder(order_).mergeFrom(value).buildPartial();
      } else {
        order_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearOrder() {  order_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int PRODUCTS_FIELD_NUMBER = 11;
    /**
     * Repeated field; the list may be the shared immutable empty list or a frozen list from a
     * built message, so every mutation first goes through ensureProductsIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<ProductContract.Product> products_;
    @java.lang.Override
    public java.util.List<ProductContract.Product> getProductsList() {
      // Returns the internal list itself; after the message is made immutable this list is frozen,
      // so callers cannot change a built message through it.
      return products_;
    }
    public java.util.List<? extends ProductContract.ProductOrBuilder>
        getProductsOrBuilderList() {
      return products_;
    }
    @java.lang.Override
    public int getProductsCount() {
      return products_.size();
    }
    @java.lang.Override
    public ProductContract.Product getProducts(int index) {
      // Index is not checked here; an out-of-range index throws from the list.
      return products_.get(index);
    }
    public ProductContract.ProductOrBuilder getProductsOrBuilder(
        int index) {
      return products_.get(index);
    }
    /**
     * Replaces an unmodifiable list with a modifiable copy on first change, so the shared empty
     * list and lists frozen in other messages are never touched.
     */
    private void ensureProductsIsMutable() {
      if (!products_.isModifiable()) {
        products_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(products_);
       }
    }

    private void setProducts(
        int index, ProductContract.Product value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProductsIsMutable();
      // Replaces an existing element; unlike add this cannot grow the list, so index must be below
      // getProductsCount.
      products_.set(index, value);
    }
    private void setProducts(
        int index, ProductContract.Product.Builder builderForValue) {
      ensureProductsIsMutable();
      products_.set(index, builderForValue.build());
    }
    private void addProducts(ProductContract.Product value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProductsIsMutable();
      products_.add(value);
    }
    private void addProducts(
        int index, ProductContract.Product value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureProductsIsMutable();
      // Inserts at index and shifts later elements up; index may equal the size to append.
      products_.add(index, value);
    }
    private void addProducts(
        ProductContract.Product.Builder builderForValue) {
      ensureProductsIsMutable();
      products_.add(builderForValue.build());
    }
    private void addProducts(
        int index, ProductContract.Product.Builder builderForValue) {
      ensureProductsIsMutable();
      products_.add(index, builderForValue.build());
    }
    private void addAllProducts(
        java.lang.Iterable<? extends ProductContract.Product> values) {
      ensureProductsIsMutable();
      // Copies each element of values into the list; the library helper rejects null elements, and
      // how it leaves the list when that happens is up to that helper.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, products_);
    }
    private void clearProducts() {
      // Swaps in the shared empty list instead of clearing in place, which leaves any list shared
      // with another message untouched.
      products_ = emptyProtobufList();
    }
    private void removeProducts(int index) {
      ensureProductsIsMutable();
      // Shifts later elements down by one; an out-of-range index throws from the list.
      products_.remove(index);
    }

    public static final int FACEBOOK_DATA_FIELD_NUMBER = 50;
    private FacebookDataContract.FacebookData facebookData_;
    @java.lang.Override
    public boolean hasFacebookData() {
      // Presence of field 50 uses bit 0x10.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    @java.lang.Override
    public FacebookDataContract.FacebookData getFacebookData() {
      // Returns the default instance while unset; hasFacebookData reports the real presence.
      return facebookData_ == null ? FacebookDataContract.FacebookData.getDefaultInstance() : facebookData_;
    }
    private void setFacebookData(FacebookDataContract.FacebookData value) {
      if (value == null) {
    throw new NullPointerException();
  }
  facebookData_ = value;
  bitField0_ |= 0x00000010;
      }
    private void setFacebookData(
        FacebookDataContract.FacebookData.Builder builderForValue) {
      facebookData_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    /**
     * Merges into an existing non-default value, otherwise adopts value as is, then sets bit 0x10.
     */
    private void mergeFacebookData(FacebookDataContract.FacebookData value) {
      if (facebookData_ != null &&
          facebookData_ != FacebookDataContract.FacebookData.getDefaultInstance()) {
        facebookData_ =
          FacebookDataContract.FacebookData.newBuilder(facebookData_).mergeFrom(value).buildPartial();
      } else {
        facebookData_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearFacebookData() {  facebookData_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Only fields whose bit is set are written, so a cleared field produces no bytes at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getEvent());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getData());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, getDevice());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(10, getOrder());
      }
      // Each product is written as its own entry under field 11, in list order; an empty list
      // writes nothing.
      for (int i = 0; i < products_.size(); i++) {
        output.writeMessage(11, products_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(50, getFacebookData());
      }
      // Fields read during parsing that this message does not know are written back out, so they
      // survive a read and re-write.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is computed once and cached; -1 means not yet computed. The cache is only valid
      // because a built message is not changed afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getEvent());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getData());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getDevice());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, getOrder());
      }
      // Every product adds its own tag and length prefix, so the total grows with the count even
      // for empty product messages.
      for (int i = 0; i < products_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, products_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(50, getFacebookData());
      }
      // Must mirror writeTo exactly, including unknown fields, since callers use this size to
      // allocate buffers and write length prefixes.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse overload hands DEFAULT_INSTANCE to the library as the prototype, which calls
      // back into dynamicMethod to create and fill a new instance; malformed input raises
      // InvalidProtocolBufferException.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can be read one after another from the same stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The cast is safe because the runtime creates builders through the NEW_BUILDER case, which
      // always returns this Builder type.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData prototype) {
      // Starts from an empty builder and merges the prototype in, so the builder holds its own
      // copy of the prototype's set fields and products.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a working message in instance; each mutator calls copyOnWrite before delegating to the
     * message's private setter and returns this for chaining, while getters read instance
     * directly.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData, Builder> implements
        com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingDataOrBuilder {
      // Construct using com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasEvent() {
        return instance.hasEvent();
      }
      @java.lang.Override
      public java.lang.String getEvent() {
        return instance.getEvent();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEventBytes() {
        return instance.getEventBytes();
      }
      public Builder setEvent(
          java.lang.String value) {
        // copyOnWrite must come before the setter so a message already returned by build is not
        // modified through this builder.
        copyOnWrite();
        instance.setEvent(value);
        return this;
      }
      public Builder clearEvent() {
        copyOnWrite();
        instance.clearEvent();
        return this;
      }
      public Builder setEventBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEventBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      @java.lang.Override
      public SdkDataContract.SdkData getData() {
        return instance.getData();
      }
      public Builder setData(SdkDataContract.SdkData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          SdkDataContract.SdkData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue);
        return this;
      }
      public Builder mergeData(SdkDataContract.SdkData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() {  copyOnWrite();
        instance.clearData();
        return this;
      }

      @java.lang.Override
      public boolean hasDevice() {
        return instance.hasDevice();
      }
      @java.lang.Override
      public DeviceDataContract.DeviceData getDevice() {
        return instance.getDevice();
      }
      public Builder setDevice(DeviceDataContract.DeviceData value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
        }
      public Builder setDevice(
          DeviceDataContract.DeviceData.Builder builderForValue) {
        copyOnWrite();
        instance.setDevice(builderForValue);
        return this;
      }
      public Builder mergeDevice(DeviceDataContract.DeviceData value) {
        copyOnWrite();
        instance.mergeDevice(value);
        return this;
      }
      public Builder clearDevice() {  copyOnWrite();
        instance.clearDevice();
        return this;
      }

      @java.lang.Override
      public boolean hasOrder() {
        return instance.hasOrder();
      }
      @java.lang.Override
      public OrderContract.Order getOrder() {
        return instance.getOrder();
      }
      public Builder setOrder(OrderContract.Order value) {
        copyOnWrite();
        instance.setOrder(value);
        return this;
        }
      public Builder setOrder(
          OrderContract.Order.Builder builderForValue) {
        copyOnWrite();
        instance.setOrder(builderForValue);
        return this;
      }
      public Builder mergeOrder(OrderContract.Order value) {
        copyOnWrite();
        instance.mergeOrder(value);
        return this;
      }
      public Builder clearOrder() {  copyOnWrite();
        instance.clearOrder();
        return this;
      }

      @java.lang.Override
      public java.util.List<ProductContract.Product> getProductsList() {
        // Wrapped as unmodifiable so callers cannot add to the instance's list without going
        // through copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getProductsList());
      }
      @java.lang.Override
      public int getProductsCount() {
        return instance.getProductsCount();
      }
      @java.lang.Override
      public ProductContract.Product getProducts(int index) {
        return instance.getProducts(index);
      }
      public Builder setProducts(
          int index, ProductContract.Product value) {
        copyOnWrite();
        instance.setProducts(index, value);
        return this;
      }
      public Builder setProducts(
          int index, ProductContract.Product.Builder builderForValue) {
        copyOnWrite();
        instance.setProducts(index, builderForValue);
        return this;
      }
      public Builder addProducts(ProductContract.Product value) {
        copyOnWrite();
        instance.addProducts(value);
        return this;
      }
      public Builder addProducts(
          int index, ProductContract.Product value) {
        copyOnWrite();
        instance.addProducts(index, value);
        return this;
      }
      public Builder addProducts(
          ProductContract.Product.Builder builderForValue) {
        copyOnWrite();
        instance.addProducts(builderForValue);
        return this;
      }
      public Builder addProducts(
          int index, ProductContract.Product.Builder builderForValue) {
        copyOnWrite();
        instance.addProducts(index, builderForValue);
        return this;
      }
      public Builder addAllProducts(
          java.lang.Iterable<? extends ProductContract.Product> values) {
        copyOnWrite();
        instance.addAllProducts(values);
        return this;
      }
      public Builder clearProducts() {
        copyOnWrite();
        instance.clearProducts();
        return this;
      }
      public Builder removeProducts(int index) {
        copyOnWrite();
        instance.removeProducts(index);
        return this;
      }

      @java.lang.Override
      public boolean hasFacebookData() {
        return instance.hasFacebookData();
      }
      @java.lang.Override
      public FacebookDataContract.FacebookData getFacebookData() {
        return instance.getFacebookData();
      }
      public Builder setFacebookData(FacebookDataContract.FacebookData value) {
        copyOnWrite();
        instance.setFacebookData(value);
        return this;
        }
      public Builder setFacebookData(
          FacebookDataContract.FacebookData.Builder builderForValue) {
        copyOnWrite();
        instance.setFacebookData(builderForValue);
        return this;
      }
      public Builder mergeFacebookData(FacebookDataContract.FacebookData value) {
        copyOnWrite();
        instance.mergeFacebookData(value);
        return this;
      }
      public Builder clearFacebookData() {  copyOnWrite();
        instance.clearFacebookData();
        return this;
      }
    }
    /**
     * Single dispatch point the protobuf-lite runtime uses for instance creation, initialization
     * checks, freezing, builders, merging, parsing and parser access; any other request throws
     * UnsupportedOperationException at the end.
     */
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData();
        }
        case IS_INITIALIZED: {
          // A memoized answer short-circuits the check; a non-null return means initialized and
          // null means not.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // The caller decides whether the outcome may be cached in memoizedIsInitialized.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // Only the order and field-50 sub-messages are checked here; event, data, device and
          // products are not examined by this check.
          if (hasOrder() && !getOrder().isInitialized()) {
            if (shouldMemoize) {
              memoizedIsInitialized = 0;
            }
            return null;
          }
          if (hasFacebookData() && !getFacebookData().isInitialized()) {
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
          // Only the product list needs freezing; the other fields hold a String and message
          // references that are not changed in place.
          products_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData other = (com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData) arg1;
          // Combines this message with other field by field; the visitor decides how, for example
          // merging or comparing.
          event_ = visitor.visitString(hasEvent(), event_,
              other.hasEvent(), other.event_);
          data_ = visitor.visitMessage(data_, other.data_);
          device_ = visitor.visitMessage(device_, other.device_);
          order_ = visitor.visitMessage(order_, other.order_);
          products_= visitor.visitList(products_, other.products_);
          facebookData_ = visitor.visitMessage(facebookData_, other.facebookData_);
          // During a merge, presence bits are OR-ed so any field set in other becomes present
          // here. Example: this has 0x01 and other has 0x06, giving 0x07.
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
              // Each tag is (field number << 3) | wire type; tag 0 ends the input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are kept for re-serialization; a false result means an end-group
                  // tag was read, which ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Field 1, wire type 2: (1 << 3) | 2 = 10. A repeated occurrence overwrites the
                // earlier string.
                case 10: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  event_ = s;
                  break;
                }
                // Field 2 length-delimited gives tag 18. If data was already present, the earlier
                // value is merged with the new one instead of being replaced, matching how
                // repeated singular message fields combine on the wire.
                case 18: {
                  SdkDataContract.SdkData.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = data_.toBuilder();
                  }
                  data_ = input.readMessage(SdkDataContract.SdkData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(data_);
                    data_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Field 3 gives tag 26; an earlier device value is merged with the new one in the
                // same way.
                case 26: {
                  DeviceDataContract.DeviceData.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) == 0x00000004)) {
                    subBuilder = device_.toBuilder();
                  }
                  device_ = input.readMessage(DeviceDataContract.DeviceData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(device_);
                    device_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // Field 10 gives (10 << 3) | 2 = 82; an earlier order value is merged with the
                // newly read one.
                case 82: {
                  OrderContract.Order.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    subBuilder = order_.toBuilder();
                  }
                  order_ = input.readMessage(OrderContract.Order.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(order_);
                    order_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000008;
                  break;
                }
                // Field 11 gives tag 90; each occurrence appends one product, copying the list
                // first if it is still the shared immutable one.
                case 90: {
                  if (!products_.isModifiable()) {
                    products_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(products_);
                  }
                  products_.add(
                      input.readMessage(ProductContract.Product.parser(), extensionRegistry));
                  break;
                }
                // Field 50 gives (50 << 3) | 2 = 402; an earlier value is merged with the newly
                // read one.
                case 402: {
                  FacebookDataContract.FacebookData.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = facebookData_.toBuilder();
                  }
                  facebookData_ = input.readMessage(FacebookDataContract.FacebookData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(facebookData_);
                    facebookData_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception and wrapped, so the library's
            // parse entry can unwrap it and report what was read before the failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors are converted to InvalidProtocolBufferException so callers see one
            // exception type, again carrying the partial message.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A successful stream merge has no return of its own and falls through into this case,
        // returning DEFAULT_INSTANCE; keep this case directly after MERGE_FROM_STREAM.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER creates the parser at most once even
          // under concurrent first calls.
          if (PARSER == null) {    synchronized (com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData.class) {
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


    private static final com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData DEFAULT_INSTANCE;
    static {
      // Built once at class load and frozen, so the empty product list it holds can be shared by
      // every new message and builder without copying.
      DEFAULT_INSTANCE = new MobileTrackingData();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.ixridor.mobile.contracts.tracking.MobileTrackingDataContract.MobileTrackingData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MobileTrackingData> PARSER;

    public static com.google.protobuf.Parser<MobileTrackingData> parser() {
      // Goes through the runtime's getParserForType, which reaches the GET_PARSER case and its
      // lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by the message and its Builder, so code can read either one without
   * knowing which it holds.
   */
  public interface MobileTrackingDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
    SdkDataContract.SdkData getData();

    DeviceDataContract.DeviceData getDevice();

    java.lang.String getEvent();

    com.google.protobuf.ByteString getEventBytes();

    FacebookDataContract.FacebookData getFacebookData();

    OrderContract.Order getOrder();

    ProductContract.Product getProducts(int index);

    int getProductsCount();

    java.util.List<ProductContract.Product> getProductsList();

    boolean hasData();

    boolean hasDevice();

    boolean hasEvent();

    boolean hasFacebookData();

    boolean hasOrder();
  }
}
