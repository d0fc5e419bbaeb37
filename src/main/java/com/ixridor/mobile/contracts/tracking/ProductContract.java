/*
 * Defines a protocol buffers lite message, Product, together with its read interface and its
 * builder. The message has eight optional fields: a string id; int32 weight, step and
 * productCount; a double sale; and three strings for category id, category name and product name.
 * One bit of bitField0_ tracks whether each field is present, and writeTo, getSerializedSize and
 * the stream parser all read those same bits, so a field is written only when its bit is set.
 * Callers can change instances only through Builder, whose setters call copyOnWrite before
 * delegating to the message's private setters. The protobuf runtime reaches parsing, merging,
 * builder creation and the parser singleton through dynamicMethod, keyed by MethodToInvoke.
 */
package com.ixridor.mobile.contracts.tracking;

/**
 * Holder class with a private constructor; it is never instantiated and only nests the message
 * types.
 */
public final class ProductContract {
  private ProductContract() {}
  /**
   * No extensions are declared here, so the body leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by Product and Product.Builder, so code that only reads fields can
   * accept either. For each field, hasX reports presence and getX returns the stored value, which
   * is the default ("" or 0) when the field is absent.
   */
  public interface ProductOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    boolean hasWeight();
    int getWeight();

    boolean hasStep();
    int getStep();

    boolean hasSale();
    double getSale();

    boolean hasCategoryId();
    java.lang.String getCategoryId();
    com.google.protobuf.ByteString
        getCategoryIdBytes();

    boolean hasCategoryName();
    java.lang.String getCategoryName();
    com.google.protobuf.ByteString
        getCategoryNameBytes();

    boolean hasProductName();
    java.lang.String getProductName();
    com.google.protobuf.ByteString
        getProductNameBytes();

    boolean hasProductCount();
    int getProductCount();
  }
  /**
   * A field's raw value and its presence are stored separately: the value lives in its own field
   * while bitField0_ records whether it was set. A field set to its default value (for example
   * weight 0) therefore still counts as present and is still serialized.
   */
  public static final class Product extends
      com.google.protobuf.GeneratedMessageLite<
          Product, Product.Builder> implements
      ProductOrBuilder {
    /**
     * Strings start as "" rather than null so the string getters never return null; numeric fields
     * rely on Java's zero defaults.
     */
    private Product() {
      id_ = "";
      categoryId_ = "";
      categoryName_ = "";
      productName_ = "";
    }
    /**
     * Presence bits: 0x01 id, 0x02 weight, 0x04 step, 0x08 sale, 0x10 categoryId, 0x20
     * categoryName, 0x40 productName, 0x80 productCount. Each bit is 1 << (field number - 1).
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getId() {
      return id_;
    }
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes id_ into a new UTF-8 ByteString on every call; nothing is cached, so repeated
      // calls repeat the encoding work.
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * Private mutators like this one are reachable only through Builder, which copies the instance
     * first. Null is rejected, so the string fields never hold null.
     */
    private void setId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets to the default instance's value, which is "" because DEFAULT_INSTANCE is built by
      // the no-arg constructor.
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      // Sets the presence bit and stores the decoded text; only the resulting String is kept, not
      // the ByteString.
      id_ = value.toStringUtf8();
    }

    public static final int WEIGHT_FIELD_NUMBER = 2;
    private int weight_;
    public boolean hasWeight() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getWeight() {
      return weight_;
    }
    /**
     * Any int is accepted, including 0 and negatives; setting the bit makes hasWeight true even
     * when the value is 0.
     */
    private void setWeight(int value) {
      bitField0_ |= 0x00000002;
      weight_ = value;
    }
    private void clearWeight() {
      bitField0_ = (bitField0_ & ~0x00000002);
      weight_ = 0;
    }

    public static final int STEP_FIELD_NUMBER = 3;
    private int step_;
    public boolean hasStep() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getStep() {
      return step_;
    }
    private void setStep(int value) {
      bitField0_ |= 0x00000004;
      step_ = value;
    }
    private void clearStep() {
      bitField0_ = (bitField0_ & ~0x00000004);
      step_ = 0;
    }

    public static final int SALE_FIELD_NUMBER = 4;
    private double sale_;
    public boolean hasSale() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public double getSale() {
      return sale_;
    }
    private void setSale(double value) {
      bitField0_ |= 0x00000008;
      sale_ = value;
    }
    private void clearSale() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Zeroing the value and clearing the bit leaves a cleared sale indistinguishable from one
      // that was never set.
      sale_ = 0D;
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 5;
    private java.lang.String categoryId_;
    public boolean hasCategoryId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getCategoryId() {
      return categoryId_;
    }
    public com.google.protobuf.ByteString
        getCategoryIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(categoryId_);
    }
    private void setCategoryId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      categoryId_ = value;
    }
    private void clearCategoryId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      categoryId_ = getDefaultInstance().getCategoryId();
    }
    private void setCategoryIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      categoryId_ = value.toStringUtf8();
    }

    public static final int CATEGORY_NAME_FIELD_NUMBER = 6;
    private java.lang.String categoryName_;
    public boolean hasCategoryName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getCategoryName() {
      return categoryName_;
    }
    public com.google.protobuf.ByteString
        getCategoryNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(categoryName_);
    }
    private void setCategoryName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      categoryName_ = value;
    }
    private void clearCategoryName() {
      bitField0_ = (bitField0_ & ~0x00000020);
      categoryName_ = getDefaultInstance().getCategoryName();
    }
    private void setCategoryNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000020;
      categoryName_ = value.toStringUtf8();
    }

    public static final int PRODUCT_NAME_FIELD_NUMBER = 7;
    private java.lang.String productName_;
    public boolean hasProductName() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getProductName() {
      return productName_;
    }
    public com.google.protobuf.ByteString
        getProductNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productName_);
    }
    private void setProductName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      productName_ = value;
    }
    private void clearProductName() {
      bitField0_ = (bitField0_ & ~0x00000040);
      productName_ = getDefaultInstance().getProductName();
    }
    private void setProductNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      productName_ = value.toStringUtf8();
    }

    public static final int PRODUCT_COUNT_FIELD_NUMBER = 8;
    private int productCount_;
    public boolean hasProductCount() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getProductCount() {
      return productCount_;
    }
    private void setProductCount(int value) {
      bitField0_ |= 0x00000080;
      productCount_ = value;
    }
    private void clearProductCount() {
      bitField0_ = (bitField0_ & ~0x00000080);
      productCount_ = 0;
    }

    /**
     * Writes only fields whose presence bit is set, in ascending field-number order. For example,
     * a message with only weight=5 set produces tag byte 16 then varint 5, two bytes in total.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, weight_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, step_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, sale_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeString(5, getCategoryId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeString(6, getCategoryName());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getProductName());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, productCount_);
      }
      // Fields that parseUnknownField kept during parsing are replayed here, so data with field
      // numbers this class does not know survives a parse and re-serialize.
      unknownFields.writeTo(output);
    }

    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed. The setters
     * here never reset that cache, so the size must only be taken once the fields are final.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Each term counts the tag plus the encoded value. For example, sale always adds 9 bytes
        // (one tag byte plus 8 for the double), and a negative int32 such as weight -1 adds 11,
        // because negative int32 values are written as 10-byte varints.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, weight_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, step_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, sale_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getCategoryId());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getCategoryName());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getProductName());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, productCount_);
      }
      // Unknown fields are counted too, matching what writeTo emits, so the computed size and the
      // written bytes agree.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse entry point hands DEFAULT_INSTANCE to the runtime as a prototype, and the fields
     * are filled through dynamicMethod's MERGE_FROM_STREAM case. Malformed input is reported as
     * InvalidProtocolBufferException.
     */
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Accepts a registry for uniformity, although this message declares no extensions.
     */
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads to the end of the stream, so the stream must hold exactly one message; use
     * parseDelimitedFrom when several messages are written back to back.
     */
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, the format writeDelimitedTo
     * produces, so that several messages can share one stream.
     */
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder over the empty default instance, with every field absent.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into a new builder; fields absent in the prototype
     * stay at their defaults.
     */
    public static Builder newBuilder(com.ixridor.mobile.contracts.tracking.ProductContract.Product prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable wrapper around an instance of Product. Getters read the wrapped instance directly,
     * and every mutator first calls copyOnWrite, so a message already returned from build is not
     * changed by later builder calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.ixridor.mobile.contracts.tracking.ProductContract.Product, Builder>
        implements
        com.ixridor.mobile.contracts.tracking.ProductContract.ProductOrBuilder {
      // Construct using com.ixridor.mobile.contracts.tracking.ProductContract.Product.newBuilder()
      private Builder() {
        // Begins from DEFAULT_INSTANCE; the shared default is not modified because every setter
        // copies before writing.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasId() {
        return instance.hasId();
      }
      public java.lang.String getId() {
        return instance.getId();
      }
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          java.lang.String value) {
        // The copy must come before the write; reversing the two would change a message that may
        // already be shared.
        copyOnWrite();
        // A null value throws NullPointerException after the copy but before any field changes, so
        // presence and value stay as they were.
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      public boolean hasWeight() {
        return instance.hasWeight();
      }
      public int getWeight() {
        return instance.getWeight();
      }
      public Builder setWeight(int value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
      }
      public Builder clearWeight() {
        copyOnWrite();
        instance.clearWeight();
        return this;
      }

      public boolean hasStep() {
        return instance.hasStep();
      }
      public int getStep() {
        return instance.getStep();
      }
      public Builder setStep(int value) {
        copyOnWrite();
        instance.setStep(value);
        return this;
      }
      public Builder clearStep() {
        copyOnWrite();
        instance.clearStep();
        return this;
      }

      public boolean hasSale() {
        return instance.hasSale();
      }
      public double getSale() {
        return instance.getSale();
      }
      public Builder setSale(double value) {
        copyOnWrite();
        instance.setSale(value);
        return this;
      }
      public Builder clearSale() {
        copyOnWrite();
        instance.clearSale();
        return this;
      }

      public boolean hasCategoryId() {
        return instance.hasCategoryId();
      }
      public java.lang.String getCategoryId() {
        return instance.getCategoryId();
      }
      public com.google.protobuf.ByteString
          getCategoryIdBytes() {
        return instance.getCategoryIdBytes();
      }
      public Builder setCategoryId(
          java.lang.String value) {
        copyOnWrite();
        instance.setCategoryId(value);
        return this;
      }
      public Builder clearCategoryId() {
        copyOnWrite();
        instance.clearCategoryId();
        return this;
      }
      public Builder setCategoryIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCategoryIdBytes(value);
        return this;
      }

      public boolean hasCategoryName() {
        return instance.hasCategoryName();
      }
      public java.lang.String getCategoryName() {
        return instance.getCategoryName();
      }
      public com.google.protobuf.ByteString
          getCategoryNameBytes() {
        return instance.getCategoryNameBytes();
      }
      public Builder setCategoryName(
          java.lang.String value) {
        copyOnWrite();
        instance.setCategoryName(value);
        return this;
      }
      public Builder clearCategoryName() {
        copyOnWrite();
        instance.clearCategoryName();
        return this;
      }
      public Builder setCategoryNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCategoryNameBytes(value);
        return this;
      }

      public boolean hasProductName() {
        return instance.hasProductName();
      }
      public java.lang.String getProductName() {
        return instance.getProductName();
      }
      public com.google.protobuf.ByteString
          getProductNameBytes() {
        return instance.getProductNameBytes();
      }
      public Builder setProductName(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductName(value);
        return this;
      }
      public Builder clearProductName() {
        copyOnWrite();
        instance.clearProductName();
        return this;
      }
      public Builder setProductNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductNameBytes(value);
        return this;
      }

      public boolean hasProductCount() {
        return instance.hasProductCount();
      }
      public int getProductCount() {
        return instance.getProductCount();
      }
      public Builder setProductCount(int value) {
        copyOnWrite();
        instance.setProductCount(value);
        return this;
      }
      public Builder clearProductCount() {
        copyOnWrite();
        instance.clearProductCount();
        return this;
      }
    }
    /**
     * Single dispatch point the runtime uses for per-message operations. The "fallthrough"
     * suppression covers MERGE_FROM_STREAM, which falls into GET_DEFAULT_INSTANCE once parsing
     * finishes.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.ixridor.mobile.contracts.tracking.ProductContract.Product();
        }
        case IS_INITIALIZED: {
          // A non-null return reports the message as initialized. No field is required, so every
          // instance qualifies.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no repeated or nested fields that need freezing, so nothing happens here.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message. Each field is passed with both
          // presence flags and both values, and the visitor's result becomes this message's value.
          Visitor visitor = (Visitor) arg0;
          com.ixridor.mobile.contracts.tracking.ProductContract.Product other = (com.ixridor.mobile.contracts.tracking.ProductContract.Product) arg1;
          id_ = visitor.visitString(
              hasId(), id_,
              other.hasId(), other.id_);
          weight_ = visitor.visitInt(
              hasWeight(), weight_,
              other.hasWeight(), other.weight_);
          step_ = visitor.visitInt(
              hasStep(), step_,
              other.hasStep(), other.step_);
          sale_ = visitor.visitDouble(
              hasSale(), sale_,
              other.hasSale(), other.sale_);
          categoryId_ = visitor.visitString(
              hasCategoryId(), categoryId_,
              other.hasCategoryId(), other.categoryId_);
          categoryName_ = visitor.visitString(
              hasCategoryName(), categoryName_,
              other.hasCategoryName(), other.categoryName_);
          productName_ = visitor.visitString(
              hasProductName(), productName_,
              other.hasProductName(), other.productName_);
          productCount_ = visitor.visitInt(
              hasProductCount(), productCount_,
              other.hasProductCount(), other.productCount_);
          // Presence bits are unioned only when merging, so a field set in either message ends up
          // marked present. For any other visitor this message's bits are left as they were.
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
            // Loops until tag 0, which marks the end of input, or until parseUnknownField returns
            // false, which happens on an end-group tag.
            while (!done) {
              // Each tag is (field number << 3) | wire type.
              int tag = input.readTag();
              // Cases match whole tag values. For example, id is 1<<3|2 = 10 (length-delimited),
              // weight is 2<<3|0 = 16 (varint) and sale is 4<<3|1 = 33 (fixed 64-bit). A known
              // field number arriving with an unexpected wire type goes to default and is kept as
              // an unknown field.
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
                case 10: {
                  // The string is read before the presence bit is set, so if the read fails, hasId
                  // stays false.
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  // A field that appears twice simply overwrites the earlier value, so the last
                  // occurrence in the input wins.
                  id_ = s;
                  break;
                }
                case 16: {
                  // For varint fields the bit is set before the read; if readInt32 throws, the
                  // message is marked unfinished and attached to the exception anyway.
                  bitField0_ |= 0x00000002;
                  weight_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000004;
                  step_ = input.readInt32();
                  break;
                }
                case 33: {
                  bitField0_ |= 0x00000008;
                  sale_ = input.readDouble();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  categoryId_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  categoryName_ = s;
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  productName_ = s;
                  break;
                }
                case 64: {
                  bitField0_ |= 0x00000080;
                  productCount_ = input.readInt32();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parsing errors are wrapped in RuntimeException because dynamicMethod cannot throw
            // checked exceptions. The partly filled message is attached through
            // setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is turned into an InvalidProtocolBufferException carrying the
            // original message text, then wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // This case is also reached by fall-through after a successful MERGE_FROM_STREAM, so that
        // case returns DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized read skips the lock once the parser exists,
          // and the second check inside the lock keeps two threads from each creating a parser.
          // Because PARSER is volatile, other threads see a fully published parser.
          if (PARSER == null) {    synchronized (com.ixridor.mobile.contracts.tracking.ProductContract.Product.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          // Any MethodToInvoke not handled above is rejected.
          throw new UnsupportedOperationException();
        }
      }
    }

    /**
     * Shared empty message with every field absent. It serves as the prototype for parsing and
     * builders, and the string clear methods read their defaults from it.
     */
    private static final com.ixridor.mobile.contracts.tracking.ProductContract.Product DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Product();
      // Frozen immediately after construction so the shared instance cannot be altered.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.ixridor.mobile.contracts.tracking.ProductContract.Product getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER case and then reused.
     */
    private static volatile com.google.protobuf.Parser<Product> PARSER;

    public static com.google.protobuf.Parser<Product> parser() {
      // Obtains the parser through the runtime, which ends up in the GET_PARSER case above.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
