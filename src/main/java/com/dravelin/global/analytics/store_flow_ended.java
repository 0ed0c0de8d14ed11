/*
 * Holds one store-flow-ended analytics event as an Avro specific record and converts it to and
 * from Avro binary. The public fields are filled either through the setters of the implemented
 * event interface or, while decoding, through put by field index. get reads them back by the same
 * index while encoding. The field order in SCHEMA$ ties get, put and CONVERSIONS together, and
 * CONVERSIONS maps the two uuid fields to UUID and the timestamp-millis field to Instant. Records
 * leave as raw message bytes through toByteBuffer or Java externalization, and come back through
 * fromByteBuffer or readExternal, both of which decode with SCHEMA$ alone.
 */
package com.dravelin.global.analytics;

import unnamed.CompatHelpers;

/**
 * Each instance is one event: the twenty-three public fields carry the data, while the static
 * schema, data model, encoder, decoder, reader and writer are shared by every instance.
 */
@org.apache.avro.specific.AvroGenerated
public class store_flow_ended extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Identifies this class version in Java serialization streams; changing it makes instances
   * serialized under the old value unreadable.
   */
  private static final long serialVersionUID = -7576646093008054176L;


  /**
   * Field positions in this schema, counted from zero, are the indexes used by get, put and
   * CONVERSIONS, so reordering or inserting a field here requires the same change in all three.
   * Fields typed as a union with null and a default of null are the only ones that may be left
   * null when writing. The extra clustering attribute is kept by Avro as a schema property and
   * does not affect encoding.
   */
  public static final org.apache.avro.Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a store flow has ended. Meaning that the last store view was dismissed\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the store events. Resets at store_flow_started\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One data model per class, passed to the encoder, decoder, reader and writer so that all of
   * them resolve this record the same way.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * A raw message encoder writes only the Avro binary body, with no header or schema fingerprint,
   * so the resulting bytes do not say which schema produced them.
   */
  public static final org.apache.avro.message.RawMessageEncoder<store_flow_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA$);

  /**
   * Uses SCHEMA$ as both writer and reader schema, so the input must have been written with
   * exactly this field layout; no schema resolution takes place.
   */
  public static final org.apache.avro.message.RawMessageDecoder<store_flow_ended> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA$);


  /**
   * Indexed by field position: slots 4 (device_info_id) and 7 (event_id) map uuid strings to
   * java.util.UUID, slot 5 (device_timestamp) maps epoch milliseconds to Instant, and a null slot
   * passes the value through unchanged.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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
   * The specific reader and writer look up each field's conversion here by index; an index past
   * the end of the array throws ArrayIndexOutOfBoundsException.
   */
  @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }


  /** Flow identifier */
    public CharSequence flow_id;
  /** Uniquely identifies a single application. iOS: bundleIdentifier -> Android: package_name */
    public CharSequence app_bundle_id;
  /** The internal Dravelin name for the event producer */
    public CharSequence app_name;
  /** The software version of the event producer that created this event */
    public CharSequence app_version_code;
  /** Unique identifier corresponding to the device information in the device_info_log table */
    public java.util.UUID device_info_id;
  /** The local wall clock time as seen by the event producer the moment the event was created */
    public java.time.Instant device_timestamp;
  /** A unique identifier for editing session (either image/video) */
    public CharSequence editing_session_id;
  /** A unique identifier for the specific event instance */
    public java.util.UUID event_id;
  /** The first installation_id value that was assigned to the user on that device.
                    Does not change over reinstalls.
                    Note: In Android this fields should be equal to installation_id  */
    public CharSequence first_installation_id;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
    public long foreground_count;
  /** Time spent in foreground since app started at the time the event is generated */
    public double foreground_run_time;
  /** Identifier denoting the installation */
    public CharSequence installation_id;
  /** Indicating whether the user has an active subscription */
    public boolean is_subscriber;
  /** The LT id of the current signed in user */
    public CharSequence lt_id;
  /** The id of the project the user is working on */
    public CharSequence open_project_id;
  /** The type of platform the event producer or app is running on */
    public CharSequence platform;
  /**  Android: android_id
   IOS: IDFV */
    public CharSequence platform_device_id;
  /** android: purchase token
   ios: original transaction id */
    public CharSequence platform_subscription_id;
  /** android: no value
   ios: icloud id */
    public CharSequence platform_user_id;
  /** A unique identifier of single application run, resets upon reinstall or fresh launch */
    public CharSequence run_id;
  /** A counter that show how many new sessions did the app generate, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
    public long session_count;
  /** A unique identifier of single application session, resets upon inactivity */
    public CharSequence session_id;
  /** Griffin subscription id */
    public CharSequence web_subscription_id;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
  public store_flow_ended() {}

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }

  /**
   * Returns the shared static schema, so every instance reports the same field layout regardless
   * of how it was built.
   */
  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA$; }

  // Used by DatumWriter.  Applications should not call.
  @Override
    public final java.lang.Object get(int field$) {
    // Case numbers follow the field order in SCHEMA$. The long, double and boolean fields come
    // back boxed; for example, a foreground_count of 3 is returned as a Long with value 3.
    switch (field$) {
            case 0: return flow_id;
            case 1: return app_bundle_id;
            case 2: return app_name;
            case 3: return app_version_code;
            case 4: return device_info_id;
            case 5: return device_timestamp;
            case 6: return editing_session_id;
            case 7: return event_id;
            case 8: return first_installation_id;
            case 9: return foreground_count;
            case 10: return foreground_run_time;
            case 11: return installation_id;
            case 12: return is_subscriber;
            case 13: return lt_id;
            case 14: return open_project_id;
            case 15: return platform;
            case 16: return platform_device_id;
            case 17: return platform_subscription_id;
            case 18: return platform_user_id;
            case 19: return run_id;
            case 20: return session_count;
            case 21: return session_id;
            case 22: return web_subscription_id;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Each case casts and assigns. A value of the wrong type throws ClassCastException, and a null
    // passed for foreground_count, foreground_run_time, is_subscriber or session_count throws
    // NullPointerException on unboxing.
    switch (field$) {
        case 0:
            // Casting to CharSequence accepts both String and Avro's Utf8, whichever the decoder
            // produces.
            flow_id = (CharSequence) value$;
            break;
        case 1:
            app_bundle_id = (CharSequence) value$;
            break;
        case 2:
            app_name = (CharSequence) value$;
            break;
        case 3:
            app_version_code = (CharSequence) value$;
            break;
        case 4:
            // This cast works only because CONVERSIONS slot 4 has already turned the uuid string
            // into a UUID; without that slot the decoder would pass a string and the cast would
            // fail.
            device_info_id = (java.util.UUID) value$;
            break;
        case 5:
            // Likewise depends on CONVERSIONS slot 5 having turned the stored epoch milliseconds
            // into an Instant.
            device_timestamp = (java.time.Instant) value$;
            break;
        case 6:
            editing_session_id = (CharSequence) value$;
            break;
        case 7:
            event_id = (java.util.UUID) value$;
            break;
        case 8:
            first_installation_id = (CharSequence) value$;
            break;
        case 9:
            // Unboxes to the primitive field, so a later get returns a fresh Long with the same
            // value rather than this object.
            foreground_count = (Long) value$;
            break;
        case 10:
            foreground_run_time = (Double) value$;
            break;
        case 11:
            installation_id = (CharSequence) value$;
            break;
        case 12:
            is_subscriber = (Boolean) value$;
            break;
        case 13:
            lt_id = (CharSequence) value$;
            break;
        case 14:
            open_project_id = (CharSequence) value$;
            break;
        case 15:
            platform = (CharSequence) value$;
            break;
        case 16:
            platform_device_id = (CharSequence) value$;
            break;
        case 17:
            platform_subscription_id = (CharSequence) value$;
            break;
        case 18:
            platform_user_id = (CharSequence) value$;
            break;
        case 19:
            run_id = (CharSequence) value$;
            break;
        case 20:
            session_count = (Long) value$;
            break;
        case 21:
            session_id = (CharSequence) value$;
            break;
        case 22:
            web_subscription_id = (CharSequence) value$;
            break;
        default:
      throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }


  /**
   * The interface setters store the given reference directly, without copying it or checking it
   * for null.
   */
  @Override
  public final void setAppName(CharSequence value) { this.app_name = value; }

  @Override
  public final void setAppVersionCode(CharSequence value) { this.app_version_code = value; }

  @Override
  public final void setDeviceInfoId(java.util.UUID value) { this.device_info_id = value; }

  /**
   * When set through setDeviceTimestamp, the value returned here already has millisecond
   * precision, matching what an encode-and-decode round trip yields.
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() { return device_timestamp; }

  @Override
  public final void setFirstInstallationId(CharSequence value) { this.first_installation_id = value; }

  @Override
  public final void setInstallationId(CharSequence value) { this.installation_id = value; }

  @Override
  public final void setIsSubscriber(boolean value) { this.is_subscriber = value; }

  @Override
  public final void setEditingSessionId(CharSequence value) { this.editing_session_id = value; }

  /**
   * Truncating keeps the in-memory value equal to what the timestamp-millis field can hold; for
   * example, an Instant with 123456789 nanoseconds past the second is stored as 123 milliseconds
   * past it. A null value throws NullPointerException here, instead of being stored.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) { this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS); }

  @Override
  public final void setLtId(CharSequence value) { this.lt_id = value; }

  @Override
  public final void setPlatformDeviceId(CharSequence value) { this.platform_device_id = value; }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) { this.platform_subscription_id = value; }

  @Override
  public final void setOpenProjectId(CharSequence value) { this.open_project_id = value; }

  /**
   * foreground_count is a required long, so it encodes even if never set, as 0 from the
   * constructor.
   */
  @Override
  public final void setForegroundCount(long value) { this.foreground_count = value; }

  @Override
  public final void setWebSubscriptionId(CharSequence value) { this.web_subscription_id = value; }

  @Override
  public final void setForegroundRunTime(double value) { this.foreground_run_time = value; }

  /**
   * Writes the fixed lowercase value "android" into the required platform field; no setter in this
   * class takes a platform value.
   */
  @Override
  public final void setPlatformAndroid() { this.platform = "android"; }

  @Override
  public final void setRunId(CharSequence value) { this.run_id = value; }

  @Override
  public final void setSessionId(CharSequence value) { this.session_id = value; }

  /**
   * session_count likewise defaults to 0 when not set.
   */
  @Override
  public final void setSessionCount(long value) { this.session_count = value; }

  /**
   * event_id is a required uuid field, so it must be set before writing; the UUID is stored as
   * given.
   */
  @Override
  public final void setEventId(java.util.UUID value) { this.event_id = value; }

  @Override
  public final void setAppBundleId(CharSequence value) { this.app_bundle_id = value; }

  /**
   * Returns the same UUID object that was set or decoded.
   */
  @Override
  public final java.util.UUID getEventId() { return event_id; }

  /**
   * Allowed because platform_user_id is a union with null in SCHEMA$; a null value encodes as the
   * null branch of that union.
   */
  @Override
  public final void clearPlatformUserId() { this.platform_user_id = null; }

  /**
   * RecordBuilder for store_flow_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<store_flow_ended> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the base builder to this record's schema and data model.
      super(SCHEMA$, SPECIFIC_DATA);
    }
  }

  /**
   * Shared writer that uses the per-class data model; while encoding it reads each field through
   * get and its logical conversion through getConversion.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter
    WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, SPECIFIC_DATA);

  /**
   * Makes Java serialization of an instance produce the record's Avro binary body rather than
   * Java's field-by-field format.
   */
  @Override public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The encoder wraps the object stream, so the Avro bytes are written directly into it.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * Like DECODER, this reader uses SCHEMA$ as both writer and reader schema, so it reads only
   * bytes in exactly this layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader
    READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, SPECIFIC_DATA);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Decodes into this existing instance and assigns every field through put; the stream must
    // hold bytes written by writeExternal under the same schema.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Returns a new buffer holding the raw body, without a schema header, encoded through the
    // shared ENCODER.
    return ENCODER.encode(this);
  }

  public static store_flow_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Builds a new instance from one raw body; a buffer written under a different layout can fail
    // to decode or can produce wrong field values, because no schema identifier is checked.
    return DECODER.decode(b);
  }
}
