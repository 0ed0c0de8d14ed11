/*
 * Holds one analytics event, that a store purchase process has started, as an Avro specific record
 * with 27 public fields, and converts it to and from Avro binary. The schema, the positional get
 * and put switches and the conversions table all share one field order, so Avro readers and
 * writers reach the public fields by index. Callers fill the event through the fields or the
 * overriding setters, then serialize with toByteBuffer or Java externalization; fromByteBuffer and
 * readExternal go the other way. Every instance shares the static schema, SpecificData, raw codecs
 * and datum reader and writer.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

@org.apache.avro.specific.AvroGenerated
public class store_purchase_process_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  private static final long serialVersionUID = 2169458716054686755L;

  /**
   * Nullable fields are unions of null and string with default null; device_info_id and event_id
   * carry the uuid logical type over string, and device_timestamp carries timestamp-millis over
   * long. The field order here fixes the indices used by get, put and conversions.
   */
  public static final org.apache.avro.Schema schema =
    unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_purchase_process_started\",\"namespace\":" +
        "\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a purchase process has started\"" +
        ",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in a" +
        "ll the store events. initialized at store_flow_started and resets at store_flow_ended\"},{\"name\":\"prese" +
        "ntation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the specific view. Resets at " +
        "store_view_presented\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique ide" +
        "ntifier UUID,  that links between purchase_started, purchase_ended\"},{\"name\":\"product_id\",\"type\":\"str" +
        "ing\",\"doc\":\"The id of the product that is being purchased\"},{\"name\":\"promotional_offer_id\",\"type\":" +
        "[\"null\",\"string\"],\"doc\":\"Identifier for the promotional discount given for the purchase\",\"default" +
        "\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application." +
        " bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{" +
        "\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g" +
        ". facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software " +
        "version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"t" +
        "ype\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device informati" +
        "on in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalTyp" +
        "e\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the e" +
        "vent producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"stri" +
        "ng\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a proj" +
        "ect (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":nul" +
        "l},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identif" +
        "ier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"]," +
        "\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over" +
        " reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"" +
        "foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was fore" +
        "grounded until this event, natural number. The counter is reset once the app is uninstalled (it will start" +
        " from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent " +
        "(in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It reset" +
        "s with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"do" +
        "c\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_" +
        "subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true " +
        "during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for t" +
        "his specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\"," +
        "\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{" +
        "\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is runni" +
        "ng on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The de" +
        "vice issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"defau" +
        "lt\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of" +
        " the subscription that the user experiences at the time of the event. Alias to purchase token in android, " +
        "original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"strin" +
        "g\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"de" +
        "fault\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events" +
        " sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"" +
        "},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. In" +
        "cremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"na" +
        "me\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups us" +
        "er interaction in a given time frame. The session identifier changes if more than 30 min. passed since th" +
        "e app has been running in the background or relaunch of the app (new run_id). The new identifier will be u" +
        "sed the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\"" +
        ",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the " +
        "event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_a" +
        "t\"]}}");

  /**
   * This one instance is passed to the raw codecs, WRITER$, READER$ and the builder, and is
   * returned by getSpecificData, so all of them resolve classes and data through the same object.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();

  /**
   * A RawMessageEncoder writes the bare Avro binary body with no single-object header or schema
   * fingerprint, so the bytes carry nothing that names their schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<store_purchase_process_started> rawEncoder =
    unnamed.CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

  /**
   * Uses schema as both writer and reader schema, so bytes must have been written with this exact
   * field layout; no schema resolution takes place.
   */
  public static final org.apache.avro.message.RawMessageDecoder<store_purchase_process_started> rawDecoder =
    new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);

  /**
   * Indexed by field position: entries 8, 9 and 11 match device_info_id, device_timestamp and
   * event_id, turning uuid strings into UUID and epoch-millisecond longs into Instant (1500
   * becomes 1.5 seconds after the epoch). A null entry means the value is used as read. Moving a
   * schema field requires moving its entry here.
   */
  public static final Conversion<?>[] conversions = new Conversion<?>[] {
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
      null,
      new org.apache.avro.Conversions.UUIDConversion(),
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
  };

  /**
   * Used by writeExternal; it reads fields through get and getConversion.
   */
  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(schema, specificData);

  /**
   * Used by readExternal; with identical writer and reader schemas, it expects exactly the layout
   * that WRITER$ produces.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(schema, schema, specificData);

  @Override
  public final Conversion<?> getConversion(int field) {
    // An index outside the array throws ArrayIndexOutOfBoundsException rather than returning null.
    return conversions[field];
  }

  /**
   * Fields whose schema type is plain string, not a union with null, must be non-null by the time
   * the record is written, or writing fails.
   */
  public CharSequence flow_id;
  /**
   * Union with null: it may stay null and then encodes as the null branch.
   */
  public CharSequence presentation_id;
  public CharSequence process_id;
  public CharSequence product_id;
  public CharSequence promotional_offer_id;
  public CharSequence app_bundle_id;
  public CharSequence app_name;
  public CharSequence app_version_code;
  /**
   * Kept as a UUID in memory; conversion entry 8 maps it to and from the uuid string on the wire.
   */
  public java.util.UUID device_info_id;
  /**
   * Only millisecond precision survives encoding; direct assignment bypasses the truncation that
   * setDeviceTimestamp applies.
   */
  public java.time.Instant device_timestamp;
  public CharSequence editing_session_id;
  public java.util.UUID event_id;
  public CharSequence first_installation_id;
  /**
   * Primitive, so it cannot be null and stays 0 if never set; the same holds for
   * foreground_run_time, is_subscriber and session_count.
   */
  public long foreground_count;
  public double foreground_run_time;
  public CharSequence installation_id;
  public boolean is_subscriber;
  public CharSequence lt_id;
  public CharSequence open_project_id;
  public CharSequence platform;
  public CharSequence platform_device_id;
  public CharSequence platform_subscription_id;
  public CharSequence platform_user_id;
  public CharSequence run_id;
  public long session_count;
  public CharSequence session_id;
  public CharSequence web_subscription_id;

  /**
   * Leaves every reference field null and every primitive at zero or false, so required string and
   * UUID fields need values before encoding.
   */
  public store_purchase_process_started() {}

  /**
   * Decodes a headerless body written by toByteBuffer under the same schema; a truncated or
   * malformed buffer raises an IOException or an Avro runtime exception.
   */
  public static store_purchase_process_started fromByteBuffer(ByteBuffer buffer) throws IOException {
    return rawDecoder.decode(buffer);
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }

  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }

  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed (Long, Double, Boolean); case numbers must stay equal to
    // schema positions.
    switch (field$) {
    case 0: return this.flow_id;
    case 1: return this.presentation_id;
    case 2: return this.process_id;
    case 3: return this.product_id;
    case 4: return this.promotional_offer_id;
    case 5: return this.app_bundle_id;
    case 6: return this.app_name;
    case 7: return this.app_version_code;
    case 8: return this.device_info_id;
    case 9: return this.device_timestamp;
    case 10: return this.editing_session_id;
    case 11: return this.event_id;
    case 12: return this.first_installation_id;
    case 13: return this.foreground_count;
    case 14: return this.foreground_run_time;
    case 15: return this.installation_id;
    case 16: return this.is_subscriber;
    case 17: return this.lt_id;
    case 18: return this.open_project_id;
    case 19: return this.platform;
    case 20: return this.platform_device_id;
    case 21: return this.platform_subscription_id;
    case 22: return this.platform_user_id;
    case 23: return this.run_id;
    case 24: return this.session_count;
    case 25: return this.session_id;
    case 26: return this.web_subscription_id;
    // Any index outside 0 to 26 fails fast instead of silently returning null.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  @Override
  public final void put(int field$, java.lang.Object value$) {
    // Each case casts to the field's Java type, so a wrong type throws ClassCastException. For the
    // primitive cases 13, 14, 16 and 24, a null value throws NullPointerException when it is
    // unboxed.
    switch (field$) {
    case 0: flow_id = (CharSequence)value$; break;
    case 1: presentation_id = (CharSequence)value$; break;
    case 2: process_id = (CharSequence)value$; break;
    case 3: product_id = (CharSequence)value$; break;
    case 4: promotional_offer_id = (CharSequence)value$; break;
    case 5: app_bundle_id = (CharSequence)value$; break;
    case 6: app_name = (CharSequence)value$; break;
    case 7: app_version_code = (CharSequence)value$; break;
    case 8: device_info_id = (java.util.UUID)value$; break;
    case 9: device_timestamp = (java.time.Instant)value$; break;
    case 10: editing_session_id = (CharSequence)value$; break;
    case 11: event_id = (java.util.UUID)value$; break;
    case 12: first_installation_id = (CharSequence)value$; break;
    // Requires a boxed Long exactly; an Integer such as 5 fails the cast even though its value
    // would fit.
    case 13: foreground_count = (java.lang.Long)value$; break;
    case 14: foreground_run_time = (java.lang.Double)value$; break;
    case 15: installation_id = (CharSequence)value$; break;
    case 16: is_subscriber = (java.lang.Boolean)value$; break;
    case 17: lt_id = (CharSequence)value$; break;
    case 18: open_project_id = (CharSequence)value$; break;
    case 19: platform = (CharSequence)value$; break;
    case 20: platform_device_id = (CharSequence)value$; break;
    case 21: platform_subscription_id = (CharSequence)value$; break;
    case 22: platform_user_id = (CharSequence)value$; break;
    case 23: run_id = (CharSequence)value$; break;
    case 24: session_count = (java.lang.Long)value$; break;
    case 25: session_id = (CharSequence)value$; break;
    case 26: web_subscription_id = (CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /** @param value the value to set. */
  @Override
  public final void setAppBundleId(CharSequence value) {
    this.app_bundle_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setAppName(CharSequence value) {
    this.app_name = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.app_version_code = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.device_info_id = value;
  }

  /** @return The value of the 'device_timestamp' field. */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /** @param value the value to set, truncated to milliseconds. */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Drops sub-millisecond digits, so an Instant ending in .123456789 seconds is stored as .123,
    // matching what timestamp-millis can hold. A null value throws NullPointerException from
    // truncatedTo.
    this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /** @param value the value to set. */
  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editing_session_id = value;
  }

  /** @return The value of the 'event_id' field. */
  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }

  /** @param value the value to set. */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.event_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.first_installation_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setInstallationId(CharSequence value) {
    this.installation_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setLtId(CharSequence value) {
    this.lt_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.open_project_id = value;
  }

  @Override
  public final void setPlatformAndroid() {
    // Writes a fixed lowercase literal, taking no argument, so the platform field can only be set
    // to this one value through the setters.
    this.platform = "android";
  }

  /** @param value the value to set. */
  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platform_device_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platform_subscription_id = value;
  }

  @Override
  public final void clearPlatformUserId() {
    // Null is allowed here because platform_user_id is a union with null; it encodes as the null
    // branch.
    this.platform_user_id = null;
  }

  /** @param value the value to set. */
  @Override
  public final void setRunId(CharSequence value) {
    this.run_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setSessionId(CharSequence value) {
    this.session_id = value;
  }

  /** @param value the value to set. */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.web_subscription_id = value;
  }

  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    // Produces the same headerless layout that fromByteBuffer expects, so the two round-trip only
    // under an identical schema.
    return rawEncoder.encode(this);
  }

  /**
   * RecordBuilder for store_purchase_process_started instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<store_purchase_process_started> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the record's static schema and shared SpecificData.
      super(schema, specificData);
    }
  }

  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java externalization is routed through Avro binary, not default field-by-field
    // serialization.
    GenericDatumWriter writer = WRITER$;
    // Wraps the ObjectOutput so the Avro encoder writes straight into the Java serialization
    // stream.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    // Writes the fields in schema order, applying the conversions table to UUID and Instant
    // values.
    writer.write(this, encoder);
  }

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Wraps the ObjectInput so Avro reads the body that writeExternal wrote.
    org.apache.avro.io.Decoder decoder =
      SpecificData.getDecoder(in);
    // Fills this existing instance in place, overwriting every field from the stream; a stream
    // written under a different layout misreads or fails.
    READER$.read(this, decoder);
  }
}
