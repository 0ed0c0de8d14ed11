/*
 * Holds one asset purchase record of five fields (three text fields, a credit count and a
 * purchased flag) and moves it to and from Avro binary. The static block builds the datum writer
 * and reader from SCHEMA and MODEL$. get and put give the library access to fields by position.
 * Because hasCustomCoders returns true, customEncode and customDecode write and read the fields
 * directly. writeExternal and readExternal send Java serialization through WRITER and READER.
 */
package com.dravelin.global.analytics;

import org.apache.avro.specific.SpecificData;
import org.apache.avro.util.Utf8;

@org.apache.avro.specific.AvroGenerated
public class asset extends org.apache.avro.specific.SpecificRecordBase {
  private static final long serialVersionUID = 3316358616329888524L;


  /**
   * The order of fields in this JSON fixes positions 0 to 4, which get, put, customEncode and
   * customDecode all rely on; reordering the JSON means reordering all four.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"asset\",\"namespace\":\"com.dravelin.global.analytics\",\"fields\":[{\"name\":\"asset_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies the asset being purchased e.g. com.acmesoft.Photons.Ocean.getty.video.e485f341b98e8598ace2e8d706814164\"},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"Type of the asset (video. image, etc.) e.g. PTNOceanAssetTypeVideo, PTNOceanAssetTypePhoto\"},{\"name\":\"credit_required\",\"type\":\"int\",\"doc\":\"The number of credits the user needs to pay for the asset\"},{\"name\":\"is_already_purchased\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user already purchased this asset\"},{\"name\":\"usage_type\",\"type\":\"string\",\"doc\":\"The usage type id of the asset e.g. EVDAssetPurchaseUsageCommercial, EVDAssetPurchaseUsagePersonal\"}]}");
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();
  static {
    // The message encoder and decoder are built but not kept.
    new org.apache.avro.message.RawMessageEncoder<asset>(MODEL$, SCHEMA);
    new org.apache.avro.message.RawMessageDecoder<asset>(MODEL$, SCHEMA);
    // SCHEMA and MODEL$ must stay declared above this block, because static initializers run in
    // textual order; declared below it, the writer and reader would be built with null.
    WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, MODEL$);
    // Writer and reader schemas are the same object, so no resolution between schema versions
    // happens on this path.
    READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);
  }

  /**
   * A text field holds a String when set through put or directly, but a Utf8 after decoding; Utf8
   * and String are not equal to each other, so compare with toString.
   */
  public java.lang.CharSequence assetId;

  public java.lang.CharSequence assetType;

  public int creditRequired;

  public boolean isAlreadyPurchased;

  public java.lang.CharSequence usageType;

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return assetId;
    case 1: return assetType;
    case 2: return creditRequired;
    case 3: return isAlreadyPurchased;
    case 4: return usageType;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER;

  public static final org.apache.avro.specific.SpecificDatumReader READER;

  @Override
  public final boolean hasCustomCoders() { return true; }

  @Override
  public final void customEncode(org.apache.avro.io.Encoder out)
    throws java.io.IOException
  {
    // Values go out in schema order with no field tags, so the bytes can only be read back with
    // this same field order.
    out.writeString(this.assetId);

    out.writeString(this.assetType);

    out.writeInt(this.creditRequired);

    out.writeBoolean(this.isAlreadyPurchased);

    out.writeString(this.usageType);

  }

  @Override
  public final void customDecode(org.apache.avro.io.ResolvingDecoder in)
    throws java.io.IOException
  {
    // readFieldOrder gives the reader's fields in the order the incoming data holds them. If the
    // data held usage_type first, fieldOrder[0].pos() would be 4 and the first value would go into
    // usageType.
    org.apache.avro.Schema.Field[] fieldOrder = in.readFieldOrder();
    if (fieldOrder == null) {
      // Passing the current value when it is already a Utf8 lets the decoder reuse that buffer;
      // any other value, or null, passes null, so a fresh Utf8 is made.
      this.assetId = in.readString(this.assetId instanceof Utf8 ? (Utf8)this.assetId : null);

      this.assetType = in.readString(this.assetType instanceof Utf8 ? (Utf8)this.assetType : null);

      this.creditRequired = in.readInt();

      this.isAlreadyPurchased = in.readBoolean();

      this.usageType = in.readString(this.usageType instanceof Utf8 ? (Utf8)this.usageType : null);

    } else {
      // The count of 5 must match the number of schema fields; a position outside 0 to 4 ends in
      // the IOException below.
      for (int i = 0; i < 5; i++) {
        switch (fieldOrder[i].pos()) {
        case 0:
          this.assetId = in.readString(this.assetId instanceof Utf8 ? (Utf8)this.assetId : null);
          break;

        case 1:
          this.assetType = in.readString(this.assetType instanceof Utf8 ? (Utf8)this.assetType : null);
          break;

        case 2:
          this.creditRequired = in.readInt();
          break;

        case 3:
          this.isAlreadyPurchased = in.readBoolean();
          break;

        case 4:
          this.usageType = in.readString(this.usageType instanceof Utf8 ? (Utf8)this.usageType : null);
          break;

        default:
          throw new java.io.IOException("Corrupt ResolvingDecoder.");
        }
      }
    }
  }




  /**
   * Java serialization and the Avro library need this public no-argument constructor to create an
   * instance before reading into it. The text fields start null, the credit count at 0 and the
   * flag at false.
   */
  public asset() {}


  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: assetId = (java.lang.CharSequence)value$; break;
    case 1: assetType = (java.lang.CharSequence)value$; break;
    // An unboxing cast: passing null throws NullPointerException, and a value of the wrong type
    // throws ClassCastException.
    case 2: creditRequired = (java.lang.Integer)value$; break;
    case 3: isAlreadyPurchased = (java.lang.Boolean)value$; break;
    case 4: usageType = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }


  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<asset>
    {

    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }
}
