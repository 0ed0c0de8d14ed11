package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/**
 * Avro record for one feed action-ended analytics event. It also implements LTBaseEvent, so shared
 * event code can fill the common fields through the setters below without knowing this type.
 */
@org.apache.avro.specific.AvroGenerated
public class feed_user_action_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * This value is checked when instances are read back through Java serialization. Changing it
   * makes objects written before the change fail to read.
   */
  private static final long serialVersionUID = -5737837757983574369L;
  /**
   * The order of fields in this schema fixes the position numbers used by get, put and
   * conversions. Fields typed as a union with null are optional and default to null. All other
   * fields are required and have no default.
   */
  public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_user_action_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Report every time a user finishes an action successfully (i.e action occurred).\",\"fields\":[{\"name\":\"action\",\"type\":[\"null\",\"string\"],\"doc\":\"The action type; possible values: like, unlike, follow, unfollow, share_post, report, post_deleted, change_profile_field.\",\"default\":null},{\"name\":\"action_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique ID for each action, it is used to join between user_action_started and user_action_ended.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feed_screen_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen ID, from opening to closing. alias to feed_id\",\"default\":null},{\"name\":\"feed_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: main_feed, profile, preview.\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen presentation ID, from presentation to dismiss.\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"launch_source\",\"type\":\"string\",\"doc\":\"What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"post_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (post); null if the action was not performed on a post.\",\"default\":null},{\"name\":\"post_position_in_feed\",\"type\":[\"null\",\"long\"],\"doc\":\"If it is not a feed but a thumbnail list - report the position in the thumbnail list; Null if there is no post as an object.\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The end result of the action. Possible values: success, failure, cancel\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: for_you (main feed), post_details (remake screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, category.% (main feed), edit_profile (profile editing), edit_profile_field (profile editing).\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"target_account_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (user).\",\"default\":null},{\"name\":\"template_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (post); null if the action was not performed on a post.\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

   /**
    * One shared data model is used by the encoder, decoder, writer, reader and builder, so every
    * path sees the same classes and settings.
    */
   public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();

  /**
   * The raw encoder writes only the binary datum, with no header or schema fingerprint. A reader
   * must already know this exact schema to decode the bytes.
   */
  public static final org.apache.avro.message.RawMessageEncoder<feed_user_action_ended> encoder = CompatHelpers.newRawMessageEncoder(specificData, specificData, schema);

  /**
   * The decoder is given this schema only, so it reads with the same schema it expects the bytes
   * were written with. Bytes written under a different schema layout are not resolved.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feed_user_action_ended> decoder = new org.apache.avro.message.RawMessageDecoder<feed_user_action_ended>(specificData, schema);

  /**
   * Decodes a buffer as a feed_user_action_ended instance.
   * @param b a byte buffer to decode
   * @return the decoded feed_user_action_ended
   */
  public static feed_user_action_ended fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    // Expects bytes produced by toByteBuffer or another raw encoder using this same schema.
    return decoder.decode(b);
  }

  /** content: The action type; possible values: like, unlike, follow, unfollow, share_post, report, post_deleted, change_profile_field. */
   public java.lang.CharSequence action;
  /** content: A unique ID for each action, it is used to join between user_action_started and user_action_ended. */
   public java.lang.CharSequence action_id;
  /** content: Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public java.lang.CharSequence app_bundle_id;
  /** content: The internal name for the event producer e.g. facetune2, facetune2_android */
   public java.lang.CharSequence app_name;
  /** content: The software version of the event producer that created this event e.g. 318 */
   public java.lang.CharSequence app_version_code;
  /** content: Unique identifier corresponding to the device information in the device_info_log table */
   public java.util.UUID device_info_id;
  /** content: The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public java.time.Instant device_timestamp;
  /** content: A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
   public java.lang.CharSequence editing_session_id;
  /** content: A unique identifier for the specific event instance */
   public java.util.UUID event_id;
  /** content: A screen ID, from opening to closing. alias to feed_id */
   public java.lang.CharSequence feed_screen_id;
  /** content: Possible values: main_feed, profile, preview. */
   public java.lang.CharSequence feed_type;
  /** content: The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
   public java.lang.CharSequence first_installation_id;
  /** content: A screen presentation ID, from presentation to dismiss. */
   public java.lang.CharSequence flow_id;
  /** content: A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foreground_count;
  /** content: Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foreground_run_time;
  /** content: An application generated identifier for this installation, changes upon reinstall */
   public java.lang.CharSequence installation_id;
  /** content: Indicating whether the user has access to paid content, also true during trial period */
   public boolean is_subscriber;
  /** content: What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground */
   public java.lang.CharSequence launch_source;
  /** content: A unique identifier for this specific user, as returned by the login API */
   public java.lang.CharSequence lt_id;
  /** content: The id of the project the user is working on */
   public java.lang.CharSequence open_project_id;
  /** content: The type of platform the event producer or app is running on e.g. ios, android */
   public java.lang.CharSequence platform;
  /** content: The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public java.lang.CharSequence platform_device_id;
  /** content: The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public java.lang.CharSequence platform_subscription_id;
  /** content: The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public java.lang.CharSequence platform_user_id;
  /** content: The object of the action (post); null if the action was not performed on a post. */
   public java.lang.CharSequence post_id;
  /** content: If it is not a feed but a thumbnail list - report the position in the thumbnail list; Null if there is no post as an object. */
   public java.lang.Long post_position_in_feed;
  /** content: The end result of the action. Possible values: success, failure, cancel */
   public java.lang.CharSequence reason;
  /** content: A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public java.lang.CharSequence run_id;
  /** content: Possible values: for_you (main feed), post_details (remake screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, category.% (main feed), edit_profile (profile editing), edit_profile_field (profile editing). */
   public java.lang.CharSequence screen_name;
  /** content: An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long session_count;
  /** content: A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
   public java.lang.CharSequence session_id;
  /** content: The object of the action (user). */
   public java.lang.CharSequence target_account_id;
  /** content: The object of the action (post); null if the action was not performed on a post. */
   public java.lang.CharSequence template_id;
  /** content: The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public java.lang.CharSequence web_subscription_id;

  /**
   * Returns the shared model, so generic Avro code handles this record with the same settings as
   * the static encoder and decoder.
   */
  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
  @Override
  public final org.apache.avro.Schema getSchema() { return schema; }
  // Used by DatumWriter.
  @Override
  public final java.lang.Object get(int field$) {
    // Each case number must equal the field's position in the schema. Moving a field in the schema
    // without moving its case makes values land under the wrong field. Primitive fields come back
    // boxed as Long, Double or Boolean.
    switch (field$) {
    case 0: return action;
    case 1: return action_id;
    case 2: return app_bundle_id;
    case 3: return app_name;
    case 4: return app_version_code;
    case 5: return device_info_id;
    case 6: return device_timestamp;
    case 7: return editing_session_id;
    case 8: return event_id;
    case 9: return feed_screen_id;
    case 10: return feed_type;
    case 11: return first_installation_id;
    case 12: return flow_id;
    case 13: return foreground_count;
    case 14: return foreground_run_time;
    case 15: return installation_id;
    case 16: return is_subscriber;
    case 17: return launch_source;
    case 18: return lt_id;
    case 19: return open_project_id;
    case 20: return platform;
    case 21: return platform_device_id;
    case 22: return platform_subscription_id;
    case 23: return platform_user_id;
    case 24: return post_id;
    case 25: return post_position_in_feed;
    case 26: return reason;
    case 27: return run_id;
    case 28: return screen_name;
    case 29: return session_count;
    case 30: return session_id;
    case 31: return target_account_id;
    case 32: return template_id;
    case 33: return web_subscription_id;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * This array is indexed by schema field position, the same as get and put. Only device_info_id
   * (5), device_timestamp (6) and event_id (8) carry logical types. Through these conversions they
   * are exposed as UUID and Instant rather than as the string and long stored on the wire.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
   * Writes this record using this schema and the shared model. Used by writeExternal.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter writer = new org.apache.avro.specific.SpecificDatumWriter<>(schema, specificData);

  /**
   * Both the writer schema and the reader schema are this schema, so no schema resolution takes
   * place when reading.
   */
  public static final org.apache.avro.specific.SpecificDatumReader reader = new org.apache.avro.specific.SpecificDatumReader<>(schema, schema, specificData);

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // The field number is the schema position. A null result means the field is read and written
    // as its plain Avro type.
    return conversions[field];
  }

  // Used by DatumReader.
  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // Case numbers must follow the schema order, as in get. For the long, double and boolean
    // fields (13, 14, 16, 29), a null value throws a NullPointerException when it is unboxed. Only
    // the union fields can safely be set to null.
    switch (field$) {
    case 0: action = (java.lang.CharSequence)value$; break;
    case 1: action_id = (java.lang.CharSequence)value$; break;
    case 2: app_bundle_id = (java.lang.CharSequence)value$; break;
    case 3: app_name = (java.lang.CharSequence)value$; break;
    case 4: app_version_code = (java.lang.CharSequence)value$; break;
    case 5: device_info_id = (java.util.UUID)value$; break;
    case 6: device_timestamp = (java.time.Instant)value$; break;
    case 7: editing_session_id = (java.lang.CharSequence)value$; break;
    case 8: event_id = (java.util.UUID)value$; break;
    case 9: feed_screen_id = (java.lang.CharSequence)value$; break;
    case 10: feed_type = (java.lang.CharSequence)value$; break;
    case 11: first_installation_id = (java.lang.CharSequence)value$; break;
    case 12: flow_id = (java.lang.CharSequence)value$; break;
    case 13: foreground_count = (java.lang.Long)value$; break;
    case 14: foreground_run_time = (java.lang.Double)value$; break;
    case 15: installation_id = (java.lang.CharSequence)value$; break;
    case 16: is_subscriber = (java.lang.Boolean)value$; break;
    case 17: launch_source = (java.lang.CharSequence)value$; break;
    case 18: lt_id = (java.lang.CharSequence)value$; break;
    case 19: open_project_id = (java.lang.CharSequence)value$; break;
    case 20: platform = (java.lang.CharSequence)value$; break;
    case 21: platform_device_id = (java.lang.CharSequence)value$; break;
    case 22: platform_subscription_id = (java.lang.CharSequence)value$; break;
    case 23: platform_user_id = (java.lang.CharSequence)value$; break;
    case 24: post_id = (java.lang.CharSequence)value$; break;
    // This field is a boxed Long, unlike the session and foreground counters, because its schema
    // type is a union with null.
    case 25: post_position_in_feed = (java.lang.Long)value$; break;
    case 26: reason = (java.lang.CharSequence)value$; break;
    case 27: run_id = (java.lang.CharSequence)value$; break;
    case 28: screen_name = (java.lang.CharSequence)value$; break;
    case 29: session_count = (java.lang.Long)value$; break;
    case 30: session_id = (java.lang.CharSequence)value$; break;
    case 31: target_account_id = (java.lang.CharSequence)value$; break;
    case 32: template_id = (java.lang.CharSequence)value$; break;
    case 33: web_subscription_id = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns null until the timestamp is set or decoded.
    return device_timestamp;
  }


  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance   */
  @Override
  public final java.util.UUID getEventId() {
    // Returns null until the id is set or decoded.
    return event_id;
  }


  /**
   * Serializes this feed_user_action_ended to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encoding fails if any required field, such as app_name, run_id or session_id, is still null.
    // All non-union fields must be set before this call.
    return encoder.encode(this);
  }

    @Override
    public final void setRunId(final CharSequence runId) {
        // run_id is required by the schema, so a null here makes toByteBuffer fail.
        this.run_id = runId;
    }

    @Override
    public final void setSessionCount(final long counter) {
        // Per the field doc this counter starts at 1 after an install. Nothing here checks the
        // range.
        this.session_count = counter;
    }

    @Override
    public final void setForegroundCount(final long counter) {
        this.foreground_count = counter;
    }

    /**
     * Time is truncated to milliseconds.
     */
    @Override
    public final void setDeviceTimestamp(final Instant time) {
        // The schema stores epoch milliseconds, so sub-millisecond precision would be lost on the
        // wire anyway. Truncating here keeps the in-memory value equal to what a round trip
        // returns. For example, 10:00:00.123456789 becomes 10:00:00.123. A null time throws a
        // NullPointerException.
        this.device_timestamp = time.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setForegroundRunTime(final double time) {
        // Per the field doc the value is in seconds and resets with run_id. Nothing here converts
        // it.
        this.foreground_run_time = time;
    }

    @Override
    public final void setPlatformAndroid() {
        // The platform is always the fixed value "android". This setter takes no input.
        this.platform = "android";
    }

    @Override
    public final void clearPlatformUserId() {
        // platform_user_id is a union with null, so clearing it leaves the record encodable.
        this.platform_user_id = null;
    }

    @Override
    public final void setIsSubscriber(final boolean isSubscriber) {
        this.is_subscriber = isSubscriber;
    }

    @Override
    public final void setSessionId(final CharSequence sessionId) {
        this.session_id = sessionId;
    }

    @Override
    public final void setEventId(final UUID eventId) {
        // event_id is a required UUID field. Leaving it null makes encoding fail.
        this.event_id = eventId;
    }

    @Override
    public final void setDeviceInfoId(final UUID deviceInfoId) {
        // device_info_id is required like event_id, so it must be non-null before encoding.
        this.device_info_id = deviceInfoId;
    }

    @Override
    public final void setOpenProjectId(final CharSequence openProjectId) {
        this.open_project_id = openProjectId;
    }

    @Override
    public final void setInstallationId(final CharSequence installationId) {
        // installation_id is required. The first-installation id set below is optional.
        this.installation_id = installationId;
    }

    @Override
    public final void setLtId(final CharSequence ltId) {
        this.lt_id = ltId;
    }

    @Override
    public final void setFirstInstallationId(final CharSequence firstInstallationId) {
        this.first_installation_id = firstInstallationId;
    }

    @Override
    public final void setWebSubscriptionId(final CharSequence webSubscriptionId) {
        this.web_subscription_id = webSubscriptionId;
    }

    @Override
    public final void setAppBundleId(final CharSequence appBundleId) {
        // app_bundle_id, app_name and app_version_code are all required strings and must be set
        // before encoding.
        this.app_bundle_id = appBundleId;
    }

    @Override
    public final void setAppName(final CharSequence appName) {
        this.app_name = appName;
    }

    @Override
    public final void setAppVersionCode(final CharSequence appVersionCode) {
        this.app_version_code = appVersionCode;
    }

    @Override
    public final void setEditingSessionId(final CharSequence editingSessionId) {
        this.editing_session_id = editingSessionId;
    }

    @Override
    public final void setPlatformSubscriptionId(final CharSequence platformSubscriptionId) {
        this.platform_subscription_id = platformSubscriptionId;
    }

    @Override
    public final void setPlatformDeviceId(final CharSequence platformDeviceId) {
        this.platform_device_id = platformDeviceId;
    }


  /**
   * RecordBuilder for feed_user_action_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feed_user_action_ended> {

    /** Creates a new Builder */
    private Builder() {
      // The constructor is private, so builders are made only from within feed_user_action_ended.
      // Passing the record's schema and shared model keeps field defaults consistent with the
      // static encoder.
      super(feed_user_action_ended.schema, feed_user_action_ended.specificData);
    }

}

/**
 * Java serialization writes the Avro binary datum for this record through the shared writer. No
 * schema goes into the stream, so readExternal must use this same schema.
 */
@Override
public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
  writer.write(this, SpecificData.getEncoder(out));
}

/**
 * Fills this existing instance in place from the stream, using this schema as both the writer and
 * the reader schema.
 */
@Override
public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
  // Fields are assigned through put, so the same position rules and unboxing rules apply.
  reader.read(this, SpecificData.getDecoder(in));
}

}
