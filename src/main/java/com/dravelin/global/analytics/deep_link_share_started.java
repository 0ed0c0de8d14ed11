package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/** [Deprecated 2023-05-02] This event is sent whenever a user start to share the deep link */
@AvroGenerated
public class deep_link_share_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization of this Externalizable record checks this value. Changing it makes
   * previously serialized streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = 8343787340209443956L;
  /**
   * This is field 0 in put, get and CONVERSIONS. The schema declares it as a nullable string
   * defaulting to null.
   */
  public java.lang.CharSequence account_id;
  /** An unique uuid for all feed events for every action a user perform */
  public java.util.UUID action_identifier;
  /** The url of the link itself should be */
  public java.lang.CharSequence deferred_deep_link;
  /** An unique UUID for each deep link */
  public java.util.UUID in_flow_link_id;
  /** Share status of the preset on session started/ended. May be local_only, imported, exported */
  public java.lang.CharSequence preset_share_status;
  /** The place from where the user started the share */
  public java.lang.CharSequence reason;
  /** links between deep_link_share_started and ended */
  public java.lang.CharSequence share_session_id;
  /** Unique identifier of the object that's being shared (post or preset) */
  public java.lang.CharSequence shared_object_id;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in
   * Android, bundle_id and current_application_bundle_id */
  public java.lang.CharSequence app_bundle_id;

  /**
   * app_bundle_id is a plain string in the schema, so passing null here leaves the record
   * unencodable until it is set again.
   */
  @Override
  public final
  void setAppBundleId(java.lang.CharSequence app_bundle_id) { this.app_bundle_id = app_bundle_id; }
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public java.lang.CharSequence app_name;

  @Override
  public final
  void setAppName(java.lang.CharSequence app_name) { this.app_name = app_name; }
  /** The software version of the event producer that created this event e.g. 318 */
  public java.lang.CharSequence app_version_code;

  /**
   * app_version_code is a string in the schema even though its doc example is numeric, so it is
   * kept as text rather than parsed.
   */
  @Override
  public final
  void setAppVersionCode(java.lang.CharSequence app_version_code) { this.app_version_code = app_version_code; }
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID device_info_id;

  /**
   * device_info_id is a uuid field without a null branch, so it must be set before encoding.
   */
  @Override
  public final
  void setDeviceInfoId(java.util.UUID device_info_id) { this.device_info_id = device_info_id; }
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment
   * the event was created */
  public java.time.Instant device_timestamp;

  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return device_timestamp;
  }

  @Override
  public final
  void setDeviceTimestamp(java.time.Instant device_timestamp) {
    // The schema stores this field as timestamp-millis, so anything below a millisecond would be
    // lost on encoding anyway. Truncating here keeps the in-memory value equal to what a round
    // trip returns: for example, 10:15:30.123456789Z becomes 10:15:30.123Z. A null argument throws
    // NullPointerException, so this setter cannot clear the field.
    this.device_timestamp = device_timestamp.truncatedTo(ChronoUnit.MILLIS);
  }
  /** A unique identifier for editing session. It resets every time the user starts editing a project
   * (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public java.lang.CharSequence editing_session_id;

  @Override
  public final
  void setEditingSessionId(java.lang.CharSequence editing_session_id) { this.editing_session_id = editing_session_id; }
  /** A unique identifier for the specific event instance */
  public java.util.UUID event_id;

  @Override
  public final java.util.UUID getEventId() {
    return event_id;
  }

  @Override
  public final
  void setEventId(java.util.UUID event_id) { this.event_id = event_id; }
  /** The first installation_id value that was assigned to the user on that device. Does not change
   * over reinstalls. Note: In Android this fields should be equal to installation_id */
  public java.lang.CharSequence first_installation_id;

  @Override
  public final
  void setFirstInstallationId(java.lang.CharSequence first_installation_id) { this.first_installation_id = first_installation_id; }
  /** A counter that show how many times the app/producer was foregrounded until this event, natural
   * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
   * install) */
  public long foreground_count;

  /**
   * The schema has no null branch or default for this long, so an unset record encodes 0.
   */
  @Override
  public final
  void setForegroundCount(long foreground_count) { this.foreground_count = foreground_count; }
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event
   * was created. It resets with run_id. Alias to app_foreground_time */
  public double foreground_run_time;

  /**
   * The doc gives this in seconds, held as a double. For example, 90.5 means ninety and a half
   * seconds in foreground.
   */
  @Override
  public final
  void setForegroundRunTime(double foreground_run_time) { this.foreground_run_time = foreground_run_time; }
  /** An application generated identifier for this installation, changes upon reinstall */
  public java.lang.CharSequence installation_id;

  @Override
  public final
  void setInstallationId(java.lang.CharSequence installation_id) { this.installation_id = installation_id; }
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean is_subscriber;

  /**
   * is_subscriber is a primitive with no null branch, so an unset record encodes false.
   */
  @Override
  public final
  void setIsSubscriber(boolean is_subscriber) { this.is_subscriber = is_subscriber; }
  /** A unique identifier for this specific user, as returned by the login API */
  public java.lang.CharSequence lt_id;

  @Override
  public final
  void setLtId(java.lang.CharSequence lt_id) { this.lt_id = lt_id; }
  /** The id of the project the user is working on */
  public java.lang.CharSequence open_project_id;

  @Override
  public final
  void setOpenProjectId(java.lang.CharSequence open_project_id) { this.open_project_id = open_project_id; }
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in
   * Android */
  public java.lang.CharSequence platform_device_id;

  @Override
  public final
  void setPlatformDeviceId(java.lang.CharSequence platform_device_id) { this.platform_device_id = platform_device_id; }
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to
   * purchase token in android, original_transaction_id in iOS */
  public java.lang.CharSequence platform_subscription_id;

  @Override
  public final
  void setPlatformSubscriptionId(java.lang.CharSequence platform_subscription_id) { this.platform_subscription_id = platform_subscription_id; }
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public java.lang.CharSequence platform_user_id;
  /** A unique identifier to group all the events sent during the same run of the application. A run is
   * reset every time the app is relaunch (fresh launch) */
  public java.lang.CharSequence run_id;

  @Override
  public final
  void setRunId(java.lang.CharSequence run_id) { this.run_id = run_id; }
  /** An incremental counter for the session number. Incremented every time a new session_id is
   * generated. The counter resets to 1 upon install/reinstall */
  public long session_count;

  /**
   * As with foreground_count, an unset record encodes 0 here.
   */
  @Override
  public final
  void setSessionCount(long session_count) { this.session_count = session_count; }
  /** A unique identifier per app session. A session groups user interaction in a given time frame.
   * The session identifier changes if more than 30 min. passed since the app has been running in the
   * background or relaunch of the app (new run_id). The new identifier will be used the next time the
   * application moves to foreground */
  public java.lang.CharSequence session_id;

  @Override
  public final
  void setSessionId(java.lang.CharSequence session_id) { this.session_id = session_id; }
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken
   * from griffin */
  public java.lang.CharSequence web_subscription_id;

  @Override
  public final
  void setWebSubscriptionId(java.lang.CharSequence web_subscription_id) { this.web_subscription_id = web_subscription_id; }

  /**
   * Static fields initialize in textual order, so SCHEMA must stay above ENCODER, DECODER,
   * WRITER$, READER$ and the Builder, which all read it when built. Its field list fixes the
   * indices 0 to 29 used by put, get and CONVERSIONS. Fields typed ["null","string"] with default
   * null may stay null. The plain string, uuid and timestamp fields have no default, and encoding
   * fails if they are null.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema(
      "{\"type\":\"record\",\"name\":\"deep_link_share_started\",\"namespace\":\"com.dravelin.glob"
      + "al.analytics\",\"doc\":\"[Deprecated 2023-05-02] This event is sent whenever a user start to"
      + " share the deep link\",\"fields\":["
      + "{\"name\":\"account_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the account of"
      + " the user. Null if irrelevant\",\"default\":null},"
      + "{\"name\":\"action_identifier\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"d"
      + "oc\":\"An unique uuid for all feed events for every action a user perform\"},"
      + "{\"name\":\"deferred_deep_link\",\"type\":\"string\",\"doc\":\"The url of the link itself s"
      + "hould be\"},"
      + "{\"name\":\"in_flow_link_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc"
      + "\":\"An unique UUID for each deep link\"},"
      + "{\"name\":\"preset_share_status\",\"type\":[\"null\",\"string\"],\"doc\":\"Share status of "
      + "the preset on session started/ended. May be local_only, imported, exported\",\"default\":nul"
      + "l},"
      + "{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The place from where the user started th"
      + "e share\"},"
      + "{\"name\":\"share_session_id\",\"type\":\"string\",\"doc\":\"links between deep_link_share_"
      + "started and ended\"},"
      + "{\"name\":\"shared_object_id\",\"type\":\"string\",\"doc\":\"Unique identifier of the objec"
      + "t that's being shared (post or preset)\"},"
      + "{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single appl"
      + "ication. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_ap"
      + "plication_bundle_id\"},"
      + "{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the e"
      + "vent producer e.g. facetune2, facetune2_android\"},"
      + "{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the ev"
      + "ent producer that created this event e.g. 318\"},"
      + "{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\""
      + ":\"Unique identifier corresponding to the device information in the device_info_log table\"},"
      + "{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-milli"
      + "s\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event pr"
      + "oducer the moment the event was created\"},"
      + "{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifi"
      + "er for editing session. It resets every time the user starts editing a project (or return to"
      + " edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null}"
      + ","
      + "{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A un"
      + "ique identifier for the specific event instance\"},"
      + "{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first insta"
      + "llation_id value that was assigned to the user on that device. Does not change over reinstall"
      + "s. Note: In Android this fields should be equal to installation_id\",\"default\":null},"
      + "{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many tim"
      + "es the app/producer was foregrounded until this event, natural number. The counter is reset "
      + "once the app is uninstalled (it will start from 1 on the next install)\"},"
      + "{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in f"
      + "oreground since the app started (in epoch ms), at the time the event was created. It resets "
      + "with run_id. Alias to app_foreground_time\"},"
      + "{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identi"
      + "fier for this installation, changes upon reinstall\"},"
      + "{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has a"
      + "ccess to paid content, also true during trial period\"},"
      + "{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this sp"
      + "ecific user, as returned by the Examplesoft login API\",\"default\":null},"
      + "{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project"
      + " the user is working on\",\"default\":null},"
      + "{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event produce"
      + "r or app is running on e.g. ios, android\"},"
      + "{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued "
      + "identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"def"
      + "ault\":null},"
      + "{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifi"
      + "er of the subscription that the user experiences at the time of the event. Alias to purchase"
      + " token in android, original_transaction_id in iOS\",\"default\":null},"
      + "{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued "
      + "identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},"
      + "{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the even"
      + "ts sent during the same run of the application. A run is reset every time the app is relaunc"
      + "h (fresh launch)\"},"
      + "{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the sessi"
      + "on number. Incremented every time a new session_id is generated. The counter resets to 1 upo"
      + "n install/reinstall\"},"
      + "{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. "
      + "A session groups user interaction in a given time frame. The session identifier changes if m"
      + "ore than 30 min. passed since the app has been running in the background or relaunch of the "
      + "app (new run_id). The new identifier will be used the next time the application moves to for"
      + "eground\"},"
      + "{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of"
      + " the web subscription that the user experiences at the time of the event. Taken from griffin"
      + "\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"depr"
      + "ecated\":\"[2023-05-02] renamed as deep_link_share_process_started\"}");
  /**
   * One data model is shared by the encoder, decoder, datum reader and writer and the Builder, so
   * all of them agree on how records of this class are created and converted.
   */
  public static final SpecificData DATA_MODEL = new SpecificData();

  /**
   * A raw message carries no header or schema fingerprint, so bytes from toByteBuffer can only be
   * read by a decoder that assumes this same schema.
   */
  public static final RawMessageEncoder<deep_link_share_started>
      ENCODER = CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

  /**
   * Built with SCHEMA alone, so input is read as if written with exactly this schema. Bytes
   * written under a different field list are not resolved against it and may decode wrongly or
   * fail.
   */
  public static final RawMessageDecoder<deep_link_share_started>
      DECODER = new RawMessageDecoder<>(DATA_MODEL, SCHEMA);

  /**
   * Deserializes a deep_link_share_started from a ByteBuffer.
   * @param b a byte buffer holding serialized data
   * @return a deep_link_share_started instance decoded from the buffer
   */
  public static deep_link_share_started fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects the raw, header-less form produced by toByteBuffer under this schema.
    return DECODER.decode(b);
  }

  /**
   * One entry per schema field, in field order: index i supplies the logical-type conversion for
   * field i, and null means the plain Avro type is used. The uuid entries sit at 1, 3, 11 and 14
   * and the timestamp-millis entry at 12. Adding, removing or reordering a field in SCHEMA without
   * shifting this array makes a conversion apply to the wrong field.
   */
  public static final Conversion<?>[] CONVERSIONS = {
          null, // generic
          new Conversions.UUIDConversion(), // uuid
          null, // generic
          new Conversions.UUIDConversion(), // uuid
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          new Conversions.UUIDConversion(), // uuid
          new TimeConversions.TimestampMillisConversion(), // timestamp-millis
          null, // generic
          new Conversions.UUIDConversion(), // uuid
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null, // generic
          null
  };

  /**
   * Callers pass schema field positions, so each field's conversion is the CONVERSIONS entry at
   * the same index. A negative index throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
      return CONVERSIONS[field];
  }

  @Override
  public final SpecificData getSpecificData() {
    return DATA_MODEL;
  }

  @Override
  public final Schema getSchema() {
    return SCHEMA;
  }

  public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
  /**
   * Writer and reader schema are both SCHEMA, so readExternal performs no schema resolution. The
   * stream must come from writeExternal on this same field layout.
   */
  public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);

  @Override
  public final void readExternal(ObjectInput input) throws IOException {
    // Fills this existing instance instead of creating a new record, as Externalizable reading
    // requires.
    READER$.read(this, SpecificData.getDecoder(input));
  }

  @Override
  public final void writeExternal(ObjectOutput output) throws java.io.IOException {
    GenericDatumWriter writer = WRITER$;
    BinaryEncoder encoder = SpecificData.getEncoder(output);
    // writes this record against the writer's root schema
    writer.write(this, encoder);
  }

  @Override
  public final ByteBuffer toByteBuffer() throws java.io.IOException {
    // Produces the raw form that fromByteBuffer reads back. A null in any non-nullable field makes
    // encoding fail.
    return ENCODER.encode(this);
  }

  /** RecordBuilder for deep_link_share_started instances. */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<deep_link_share_started> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and data model as the record, so field defaults come
      // from SCHEMA.
      super(SCHEMA, DATA_MODEL);
    }
  }

  /** @see org.apache.avro.specific.SpecificRecordBase#put(int, java.lang.Object) */
  @Override
  public final void put(int field$, java.lang.Object value$) {
    // Field numbers follow the field order in SCHEMA and must stay in step with get and
    // CONVERSIONS. A value of the wrong type throws ClassCastException. Cases 16, 17, 19 and 27
    // unbox into primitive fields, so a null there throws NullPointerException instead of clearing
    // the field.
    switch (field$) {
      case 0:this.account_id = (java.lang.CharSequence) value$;
        break;
      case 1:this.action_identifier = (java.util.UUID) value$;
        break;
      case 2:this.deferred_deep_link = (java.lang.CharSequence) value$;
        break;
      case 3:this.in_flow_link_id = (java.util.UUID) value$;
        break;
      case 4:this.preset_share_status = (java.lang.CharSequence) value$;
        break;
      case 5:this.reason = (java.lang.CharSequence) value$;
        break;
      case 6:this.share_session_id = (java.lang.CharSequence) value$;
        break;
      case 7:this.shared_object_id = (java.lang.CharSequence) value$;
        break;
      case 8:this.app_bundle_id = (java.lang.CharSequence) value$;
        break;
      case 9:this.app_name = (java.lang.CharSequence) value$;
        break;
      case 10:this.app_version_code = (java.lang.CharSequence) value$;
        break;
      case 11:this.device_info_id = (java.util.UUID) value$;
        break;
      // Unlike setDeviceTimestamp, this path does not truncate, so a value set through put keeps
      // sub-millisecond precision until it is encoded.
      case 12:this.device_timestamp = (java.time.Instant)value$;
        break;
      case 13:this.editing_session_id = (java.lang.CharSequence) value$;
        break;
      case 14:this.event_id = (java.util.UUID) value$;
        break;
      case 15:this.first_installation_id = (java.lang.CharSequence) value$;
        break;
      case 16:this.foreground_count = (java.lang.Long) value$;
        break;
      case 17:this.foreground_run_time = (java.lang.Double) value$;
        break;
      case 18:this.installation_id = (java.lang.CharSequence) value$;
        break;
      case 19:this.is_subscriber = (java.lang.Boolean) value$;
        break;
      case 20:this.lt_id = (java.lang.CharSequence) value$;
        break;
      case 21:this.open_project_id = (java.lang.CharSequence) value$;
        break;
      case 22:this.platform = (java.lang.CharSequence) value$;
        break;
      case 23:this.platform_device_id = (java.lang.CharSequence) value$;
        break;
      case 24:this.platform_subscription_id = (java.lang.CharSequence) value$;
        break;
      case 25:this.platform_user_id = (java.lang.CharSequence) value$;
        break;
      case 26:this.run_id = (java.lang.CharSequence) value$;
        break;
      case 27:this.session_count = (java.lang.Long) value$;
        break;
      case 28:this.session_id = (java.lang.CharSequence) value$;
        break;
      case 29:this.web_subscription_id = (java.lang.CharSequence) value$;
        break;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** @see org.apache.avro.specific.SpecificRecordBase#get(int) */
  @Override
  public final java.lang.Object get(int field$) {
    // Uses the same numbering as put. The primitive fields at 16, 17, 19 and 27 come back boxed
    // and are never null.
    switch (field$) {
      case 0: return this.account_id;
      case 1: return this.action_identifier;
      case 2: return this.deferred_deep_link;
      case 3: return this.in_flow_link_id;
      case 4: return this.preset_share_status;
      case 5: return this.reason;
      case 6: return this.share_session_id;
      case 7: return this.shared_object_id;
      case 8: return this.app_bundle_id;
      case 9: return this.app_name;
      case 10: return this.app_version_code;
      case 11: return this.device_info_id;
      case 12: return this.device_timestamp;
      case 13: return this.editing_session_id;
      case 14: return this.event_id;
      case 15: return this.first_installation_id;
      case 16: return this.foreground_count;
      case 17: return this.foreground_run_time;
      case 18: return this.installation_id;
      case 19: return this.is_subscriber;
      case 20: return this.lt_id;
      case 21: return this.open_project_id;
      case 22: return this.platform;
      case 23: return this.platform_device_id;
      case 24: return this.platform_subscription_id;
      case 25: return this.platform_user_id;
      case 26: return this.run_id;
      case 27: return this.session_count;
      case 28: return this.session_id;
      case 29: return this.web_subscription_id;
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void clearPlatformUserId(){
      // platform_user_id is a ["null","string"] union in the schema, so null is a valid encoded
      // value here.
      this.platform_user_id = null;
  }

  @Override
  public final void setPlatformAndroid(){
      // Assigns the lowercase literal listed in the schema doc as a platform value, overwriting
      // any earlier value. platform is a non-nullable string, so this also makes it encodable.
      this.platform = "android";
  }
}
