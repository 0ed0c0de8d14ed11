package com.dravelin.global.analytics;

/** This event is sent when a backend process has ended */
@org.apache.avro.specific.AvroGenerated
public class general_backend_process_ended extends org.apache.avro.specific.SpecificRecordBase
    implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Java serialization checks this value against the one in a stream; changing it makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = -8924603875948389739L;

  /**
   * Field order in this schema fixes the indices used by get, put and the conversions array.
   * Reordering, inserting or removing a field means updating all three together. Fields typed as a
   * plain "string", "long", "double" or "boolean" have no null branch. Only the ["null", ...]
   * unions may be left null when the record is written.
   */
  public static final org.apache.avro.Schema SCHEMA$ =
      unnamed.CompatHelpers.parseSchema(
          "{\"type\":\"record\",\"name\":\"general_backend_process_ended\",\"namespace\":\"com.ligh"
              + "tricks.global.analytics\",\"doc\":\"This event is sent when a backend process has"
              + " ended\",\"fields\":[{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\""
              + ":\"Error of the process once it failed. Null if process succeeded or cancelled\""
              + ",\"default\":null},{\"name\":\"process_duration\",\"type\":[\"null\",\"int\"],\""
              + "doc\":\"the duration in milliseconds that took for the process to end, null if "
              + "irrelevant.\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\""
              + "doc\":\"A unique identifier of the process that links between general_backend_pr"
              + "ocess_started and general_backend_process_ended\"},{\"name\":\"process_name\","
              + "\"type\":\"string\",\"doc\":\"The name of the process that has ended.\"},{\"name"
              + "\":\"response_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatt"
              + "ed string containing the returned data from the endpoint\",\"default\":null},{\""
              + "name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the pro"
              + "cess.\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel"
              + "\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifie"
              + "s a single application. bundleIdentifier in iOS. Alias to package_name in Android"
              + ", bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\""
              + ":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. f"
              + "acetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\""
              + ",\"doc\":\"The software version of the event producer that created this event e"
              + ".g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalTyp"
              + "e\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device informatio"
              + "n in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"typ"
              + "e\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock "
              + "time (in UTC, epoch milliseconds) as seen by the event producer the moment the e"
              + "vent was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string"
              + "\"],\"doc\":\"A unique identifier for editing session. It resets every time the"
              + " user starts editing a project (or return to edit an existing project). Alias to"
              + " image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\""
              + ",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique ide"
              + "ntifier for the specific event instance\"},{\"name\":\"first_installation_id\","
              + "\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that w"
              + "as assigned to the user on that device. Does not change over reinstalls. Note: "
              + "In Android this fields should be equal to installation_id\",\"default\":null},{"
              + "\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show h"
              + "ow many times the app/producer was foregrounded until this event, natural numbe"
              + "r. The counter is reset once the app is uninstalled (it will start from 1 on the"
              + " next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":"
              + "\"Time spent (in seconds) in foreground since the app started (in epoch ms), at"
              + " the time the event was created. It resets with run_id. Alias to app_foreground"
              + "_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An applica"
              + "tion generated identifier for this installation, changes upon reinstall\"},{\"na"
              + "me\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the use"
              + "r has access to paid content, also true during trial period\"},{\"name\":\"lt_i"
              + "d\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this speci"
              + "fic user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":"
              + "\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the proje"
              + "ct the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"s"
              + "tring\",\"doc\":\"The type of platform the event producer or app is running on e"
              + ".g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\""
              + "],\"doc\":\"The device issued identifier by the platform for the user. Alias to "
              + "IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subs"
              + "cription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the sub"
              + "scription that the user experiences at the time of the event. Alias to purchase "
              + "token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":"
              + "\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issu"
              + "ed identifier for the user. Alias to icloud_id in iOS, null in Android\",\"defau"
              + "lt\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifie"
              + "r to group all the events sent during the same run of the application. A run is"
              + " reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_coun"
              + "t\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. I"
              + "ncremented every time a new session_id is generated. The counter resets to 1 up"
              + "on install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A"
              + " unique identifier per app session. A session groups user interaction in a give"
              + "n time frame. The session identifier changes if more than 30 min. passed since "
              + "the app has been running in the background or relaunch of the app (new run_id)."
              + " The new identifier will be used the next time the application moves to foregro"
              + "und\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\""
              + ":\"The identifier of the web subscription that the user experiences at the time "
              + "of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\""
              + ":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * Static initializers run in textual order. SCHEMA$ and MODEL$ must stay above the encoder,
   * decoder, writer and reader that are built from them, or those would see null.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ =
      new org.apache.avro.specific.SpecificData();

  /**
   * Raw message encoding writes only the binary datum, with no header or schema fingerprint. A
   * reader must therefore already know this exact schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<
          com.dravelin.global.analytics.general_backend_process_ended>
      ENCODER =
          unnamed.CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);

  /**
   * Reader and writer schema are both SCHEMA$, so only payloads written with this same field
   * layout decode correctly. Bytes from a different layout are not detected by any header check.
   */
  public static final org.apache.avro.message.RawMessageDecoder<
          com.dravelin.global.analytics.general_backend_process_ended>
      DECODER =
          new org.apache.avro.message.RawMessageDecoder<
              com.dravelin.global.analytics.general_backend_process_ended>(MODEL$, SCHEMA$);

  /**
   * Indexed by field position. Index 9 (device_info_id) and index 12 (event_id) map the uuid
   * logical type to java.util.UUID. Index 10 (device_timestamp) maps timestamp-millis to
   * java.time.Instant. Every other position stores its value as is. Entries must move whenever
   * schema fields are reordered.
   */
  public static final org.apache.avro.Conversion<?>[] conversions = {
    null, null, null,
    null, null, null,
    null, null, null,
    new org.apache.avro.Conversions.UUIDConversion(),
    new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
    null, new org.apache.avro.Conversions.UUIDConversion(),
    null, null, null,
    null, null, null,
    null, null, null,
    null, null, null,
    null, null, null, null
  };

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() {
    return MODEL$;
  }

  /**
   * Returns the logical-type conversion for a field position. A position past the end of the array
   * throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder
      extends org.apache.avro.specific.SpecificRecordBuilderBase<
          com.dravelin.global.analytics.general_backend_process_ended> {
    /**
     * Only code inside this class can call this private constructor.
     */
    private Builder() {
      super(SCHEMA$, MODEL$);
    }
  }

  /**
   * Shared by every instance and thread. It writes fields in schema order using get(int).
   */
  public static final org.apache.avro.specific.SpecificDatumWriter<
          com.dravelin.global.analytics.general_backend_process_ended>
      WRITER$ =
          new org.apache.avro.specific.SpecificDatumWriter<
              com.dravelin.global.analytics.general_backend_process_ended>(SCHEMA$, MODEL$);

  /**
   * Externalizable hook. It writes the binary Avro form of this record rather than Java's default
   * field-by-field form. A required field left null makes the write fail.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * Both schemas are SCHEMA$, so no schema resolution happens. The stream must have been written
   * by writeExternal with this same layout.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<
          com.dravelin.global.analytics.general_backend_process_ended>
      READER$ =
          new org.apache.avro.specific.SpecificDatumReader<
              com.dravelin.global.analytics.general_backend_process_ended>(
              SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Fills this existing instance through put(int, Object), overwriting every field in schema
   * order.
   */
  @Override
  public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * Decodes a buffer produced by toByteBuffer with the same schema. Because the raw format has no
   * header, a buffer from another record type is not rejected up front.
   */
  public static com.dravelin.global.analytics.general_backend_process_ended fromByteBuffer(
          java.nio.ByteBuffer b)
      throws java.io.IOException {
    return DECODER.decode(b);
  }

  /**
   * Serializes this event into a ByteBuffer.
   *
   * @return The encoded event.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes all 28 fields in schema order. Required fields must be set first; a
    // default-constructed instance has them null, or 0 and false for primitives.
    return ENCODER.encode(this);
  }

  /**
   * Error of the process once it failed. Null if process succeeded or cancelled.
   */
  public java.lang.CharSequence error;

  /**
   * the duration in milliseconds that took for the process to end, null if irrelevant.
   */
  public java.lang.Integer process_duration;

  /**
   * A unique identifier of the process that links between general_backend_process_started and
   * general_backend_process_ended.
   */
  public java.lang.CharSequence process_id;

  /**
   * The name of the process that has ended.
   */
  public java.lang.CharSequence process_name;

  /**
   * A JSON formatted string containing the returned data from the endpoint.
   */
  public java.lang.CharSequence response_details;

  /**
   * The result of the process.
   */
  public java.lang.CharSequence result;

  /**
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in
   * Android, bundle_id and current_application_bundle_id.
   */
  public java.lang.CharSequence app_bundle_id;

  /**
   * The internal name for the event producer e.g. facetune2, facetune2_android.
   */
  public java.lang.CharSequence app_name;

  /**
   * The software version of the event producer that created this event e.g. 318.
   */
  public java.lang.CharSequence app_version_code;

  /**
   * Unique identifier corresponding to the device information in the device_info_log table.
   */
  public java.util.UUID device_info_id;

  /**
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment
   * the event was created.
   */
  public java.time.Instant device_timestamp;

  /**
   * A unique identifier for editing session. It resets every time the user starts editing a project
   * (or return to edit an existing project). Alias to image_session_id or video_session_id.
   */
  public java.lang.CharSequence editing_session_id;

  /**
   * A unique identifier for the specific event instance.
   */
  public java.util.UUID event_id;

  /**
   * The first installation_id value that was assigned to the user on that device. Does not change
   * over reinstalls. Note: In Android this fields should be equal to installation_id.
   */
  public java.lang.CharSequence first_installation_id;

  /**
   * A counter that show how many times the app/producer was foregrounded until this event, natural
   * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
   * install).
   */
  public long foreground_count;

  /**
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the
   * event was created. It resets with run_id. Alias to app_foreground_time.
   */
  public double foreground_run_time;

  /**
   * An application generated identifier for this installation, changes upon reinstall.
   */
  public java.lang.CharSequence installation_id;

  /**
   * Indicating whether the user has access to paid content, also true during trial period.
   */
  public boolean is_subscriber;

  /**
   * A unique identifier for this specific user, as returned by the login API.
   */
  public java.lang.CharSequence lt_id;

  /**
   * The id of the project the user is working on.
   */
  public java.lang.CharSequence open_project_id;

  /**
   * The type of platform the event producer or app is running on e.g. ios, android.
   */
  public java.lang.CharSequence platform;

  /**
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in
   * Android.
   */
  public java.lang.CharSequence platform_device_id;

  /**
   * The identifier of the subscription that the user experiences at the time of the event. Alias to
   * purchase token in android, original_transaction_id in iOS.
   */
  public java.lang.CharSequence platform_subscription_id;

  /**
   * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android.
   */
  public java.lang.CharSequence platform_user_id;

  /**
   * A unique identifier to group all the events sent during the same run of the application. A run
   * is reset every time the app is relaunch (fresh launch).
   */
  public java.lang.CharSequence run_id;

  /**
   * An incremental counter for the session number. Incremented every time a new session_id is
   * generated. The counter resets to 1 upon install/reinstall.
   */
  public long session_count;

  /**
   * A unique identifier per app session. A session groups user interaction in a given time frame.
   * The session identifier changes if more than 30 min. passed since the app has been running in
   * the background or relaunch of the app (new run_id). The new identifier will be used the next
   * time the application moves to foreground.
   */
  public java.lang.CharSequence session_id;

  /**
   * The identifier of the web subscription that the user experiences at the time of the event.
   * Taken from griffin.
   */
  public java.lang.CharSequence web_subscription_id;

  /**
   * Default constructor. Note that this does not initialize fields to their default values from the
   * schema.
   */
  public general_backend_process_ended() {}

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA$;
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final java.lang.Object get(int field$) {
    // Positions 0 to 27 follow the field order of SCHEMA$. Primitive fields (14, 15, 17, 25) are
    // returned boxed.
    switch (field$) {
      case 0:
        return error;
      case 1:
        return process_duration;
      case 2:
        return process_id;
      case 3:
        return process_name;
      case 4:
        return response_details;
      case 5:
        return result;
      case 6:
        return app_bundle_id;
      case 7:
        return app_name;
      case 8:
        return app_version_code;
      case 9:
        return device_info_id;
      case 10:
        return device_timestamp;
      case 11:
        return editing_session_id;
      case 12:
        return event_id;
      case 13:
        return first_installation_id;
      case 14:
        return foreground_count;
      case 15:
        return foreground_run_time;
      case 16:
        return installation_id;
      case 17:
        return is_subscriber;
      case 18:
        return lt_id;
      case 19:
        return open_project_id;
      case 20:
        return platform;
      case 21:
        return platform_device_id;
      case 22:
        return platform_subscription_id;
      case 23:
        return platform_user_id;
      case 24:
        return run_id;
      case 25:
        return session_count;
      case 26:
        return session_id;
      case 27:
        return web_subscription_id;
      default:
        // Any position outside 0 to 27 is rejected rather than ignored.
        throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  @SuppressWarnings(value = "unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Casts follow the Java type of each field. A value of the wrong type throws
    // ClassCastException.
    switch (field$) {
      case 0:
        error = (java.lang.CharSequence) value$;
        break;
      case 1:
        // Milliseconds held in an int: the largest value, 2147483647 ms, is about 24.8 days. Null
        // is allowed because the schema type is a union with null.
        process_duration = (java.lang.Integer) value$;
        break;
      case 2:
        process_id = (java.lang.CharSequence) value$;
        break;
      case 3:
        process_name = (java.lang.CharSequence) value$;
        break;
      case 4:
        response_details = (java.lang.CharSequence) value$;
        break;
      case 5:
        result = (java.lang.CharSequence) value$;
        break;
      case 6:
        app_bundle_id = (java.lang.CharSequence) value$;
        break;
      case 7:
        app_name = (java.lang.CharSequence) value$;
        break;
      case 8:
        app_version_code = (java.lang.CharSequence) value$;
        break;
      case 9:
        device_info_id = (java.util.UUID) value$;
        break;
      case 10:
        device_timestamp = (java.time.Instant) value$;
        break;
      case 11:
        editing_session_id = (java.lang.CharSequence) value$;
        break;
      case 12:
        event_id = (java.util.UUID) value$;
        break;
      case 13:
        first_installation_id = (java.lang.CharSequence) value$;
        break;
      case 14:
        // Unboxing into a primitive field: a null value$ throws NullPointerException. The same
        // applies to positions 15, 17 and 25.
        foreground_count = (java.lang.Long) value$;
        break;
      case 15:
        // Stored as a double count of seconds. For example, 90.5 means one and a half minutes in
        // the foreground.
        foreground_run_time = (java.lang.Double) value$;
        break;
      case 16:
        installation_id = (java.lang.CharSequence) value$;
        break;
      case 17:
        // Unboxed into a primitive boolean, so null cannot be stored here.
        is_subscriber = (java.lang.Boolean) value$;
        break;
      case 18:
        lt_id = (java.lang.CharSequence) value$;
        break;
      case 19:
        open_project_id = (java.lang.CharSequence) value$;
        break;
      case 20:
        platform = (java.lang.CharSequence) value$;
        break;
      case 21:
        platform_device_id = (java.lang.CharSequence) value$;
        break;
      case 22:
        platform_subscription_id = (java.lang.CharSequence) value$;
        break;
      case 23:
        platform_user_id = (java.lang.CharSequence) value$;
        break;
      case 24:
        run_id = (java.lang.CharSequence) value$;
        break;
      case 25:
        // The schema type is long, so the value cannot be null.
        session_count = (java.lang.Long) value$;
        break;
      case 26:
        session_id = (java.lang.CharSequence) value$;
        break;
      case 27:
        web_subscription_id = (java.lang.CharSequence) value$;
        break;
      default:
        throw new IndexOutOfBoundsException(unnamed.Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field. Uniquely identifies a single application.
   * bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and
   * current_application_bundle_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppBundleId(java.lang.CharSequence value) {
    this.app_bundle_id = value;
  }

  /**
   * Sets the value of the 'app_name' field. The internal name for the event producer
   * e.g. facetune2, facetune2_android.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppName(java.lang.CharSequence value) {
    this.app_name = value;
  }

  /**
   * Sets the value of the 'app_version_code' field. The software version of the event producer that
   * created this event e.g. 318.
   *
   * @param value the value to set.
   */
  @Override
  public final void setAppVersionCode(java.lang.CharSequence value) {
    this.app_version_code = value;
  }

  /**
   * Sets the value of the 'device_info_id' field. Unique identifier corresponding to the device
   * information in the device_info_log table.
   *
   * @param value the value to set.
   */
  @Override
  public final void setDeviceInfoId(java.util.UUID value) {
    this.device_info_id = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field. The local wall clock time (in UTC, epoch
   * milliseconds) as seen by the event producer the moment the event was created.
   *
   * @return The value of the 'device_timestamp' field.
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  /**
   * Sets the value of the 'device_timestamp' field. The local wall clock time (in UTC, epoch
   * milliseconds) as seen by the event producer the moment the event was created.
   *
   * @param value the value to set.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) {
    // Truncates toward the past to whole milliseconds, because timestamp-millis keeps nothing
    // finer. For example, 10:00:00.123987654 is stored as 10:00:00.123, so a write-then-read round
    // trip returns an equal Instant. A null argument throws NullPointerException. Assigning the
    // public field directly skips this truncation.
    this.device_timestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field. A unique identifier for editing session. It
   * resets every time the user starts editing a project (or return to edit an existing project).
   * Alias to image_session_id or video_session_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) {
    this.editing_session_id = value;
  }

  /**
   * Gets the value of the 'event_id' field. A unique identifier for the specific event instance.
   *
   * @return The value of the 'event_id' field.
   */
  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }

  /**
   * Sets the value of the 'event_id' field. A unique identifier for the specific event instance.
   *
   * @param value the value to set.
   */
  @Override
  public final void setEventId(java.util.UUID value) {
    this.event_id = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field. The first installation_id value that was
   * assigned to the user on that device. Does not change over reinstalls. Note: In Android this
   * fields should be equal to installation_id.
   *
   * @param value the value to set.
   */
  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) {
    this.first_installation_id = value;
  }

  /**
   * Sets the value of the 'foreground_count' field. A counter that show how many times the
   * app/producer was foregrounded until this event, natural number. The counter is reset once the
   * app is uninstalled (it will start from 1 on the next install).
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundCount(long value) {
    this.foreground_count = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field. Time spent (in seconds) in foreground since
   * the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias
   * to app_foreground_time.
   *
   * @param value the value to set.
   */
  @Override
  public final void setForegroundRunTime(double value) {
    this.foreground_run_time = value;
  }

  /**
   * Sets the value of the 'installation_id' field. An application generated identifier for this
   * installation, changes upon reinstall.
   *
   * @param value the value to set.
   */
  @Override
  public final void setInstallationId(java.lang.CharSequence value) {
    this.installation_id = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field. Indicating whether the user has access to paid
   * content, also true during trial period.
   *
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {
    this.is_subscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field. A unique identifier for this specific user, as returned by
   * the login API.
   *
   * @param value the value to set.
   */
  @Override
  public final void setLtId(java.lang.CharSequence value) {
    this.lt_id = value;
  }

  /**
   * Sets the value of the 'open_project_id' field. The id of the project the user is working on.
   *
   * @param value the value to set.
   */
  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) {
    this.open_project_id = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public final void setPlatformAndroid() {
    // The platform value is fixed to the literal "android"; this setter takes no argument.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field. The device issued identifier by the platform
   * for the user. Alias to IDFV in iOS, android_id in Android.
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) {
    this.platform_device_id = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field. The identifier of the subscription that
   * the user experiences at the time of the event. Alias to purchase token in android,
   * original_transaction_id in iOS.
   *
   * @param value the value to set.
   */
  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
    this.platform_subscription_id = value;
  }

  /**
   * Clears the 'platform_user_id' field, which is always null on Android.
   */
  @Override
  public final void clearPlatformUserId() {
    // The schema type of platform_user_id is a union with null, so null is a valid value to write.
    this.platform_user_id = null;
  }

  /**
   * Sets the value of the 'run_id' field. A unique identifier to group all the events sent during
   * the same run of the application. A run is reset every time the app is relaunch (fresh launch).
   *
   * @param value the value to set.
   */
  @Override
  public final void setRunId(java.lang.CharSequence value) {
    this.run_id = value;
  }

  /**
   * Sets the value of the 'session_count' field. An incremental counter for the session number.
   * Incremented every time a new session_id is generated. The counter resets to 1 upon
   * install/reinstall.
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionCount(long value) {
    this.session_count = value;
  }

  /**
   * Sets the value of the 'session_id' field. A unique identifier per app session. A session groups
   * user interaction in a given time frame. The session identifier changes if more than 30 min.
   * passed since the app has been running in the background or relaunch of the app (new run_id).
   * The new identifier will be used the next time the application moves to foreground.
   *
   * @param value the value to set.
   */
  @Override
  public final void setSessionId(java.lang.CharSequence value) {
    this.session_id = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field. The identifier of the web subscription that
   * the user experiences at the time of the event. Taken from griffin.
   *
   * @param value the value to set.
   */
  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) {
    this.web_subscription_id = value;
  }
}
