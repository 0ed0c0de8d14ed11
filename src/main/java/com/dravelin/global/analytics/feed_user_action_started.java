/*
 * Holds one analytics event record, describing a user starting an action in a feed, as a mutable
 * Avro specific record that can be serialized as raw Avro bytes or through Java externalization.
 * Static setup first parses the schema. It then builds the encoder, decoder, datum writer and
 * reader from that schema and the shared MODEL$ instance, so the order of those declarations
 * matters. Avro reaches the 35 fields by position through get and put, whose indices follow the
 * schema's field order. It also calls getConversion, which supplies the UUID and timestamp
 * conversions for positions 5, 6 and 8. The overriding setters and getters read or fill single
 * fields directly, without index lookups.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Extends SpecificRecordBase, so Avro's specific readers and writers handle it as a generated
 * record through get, put, getSchema and getSpecificData, while the LTBaseEvent overrides give
 * typed access to a subset of the fields.
 */
@AvroGenerated
public class feed_user_action_started extends SpecificRecordBase implements LTBaseEvent {

  /**
   * Identifies the class form for Java serialization; the bytes themselves come from readExternal
   * and writeExternal.
   */
  private static final long serialVersionUID = 5389378153645611293L;
  /**
   * Parsed once at class load from the JSON literal. Its field positions are the indices that get,
   * put and CONVERSIONS use, so reordering fields here without updating both switches and the
   * array breaks reads and writes. Fields whose type is a union with null may stay null; the
   * others, such as app_name, run_id and device_timestamp, have no default and no null branch.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_user_action_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Report every time a user starts an action (i.e an action attempt).\",\"fields\":[{\"name\":\"action\",\"type\":[\"null\",\"string\"],\"doc\":\"The action type; possible values: use_template, like, unlike, follow, unfollow, menu_button_pressed, share_post, report, open_profile, open_original (original creator's profile clicked), open_in_feed (thumbnail clicked), open_post_details (remake screen button clicked), post_deleted, dixie_song_tapped, start_collab, open_following, open_followers, change_profile_field, open_edit_profile_field, open_edit_profile, open_use_template_onboarding.\",\"default\":null},{\"name\":\"action_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique ID for each action, it is used to join between user_action_started and user_action_ended.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"external_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the feed session. This id is given from the app and represents the flow in the app from which feed was opened. Should be different each time feed module is re-opened from the app.\",\"default\":null},{\"name\":\"feed_screen_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen ID, from opening to closing. alias to feed_id\",\"default\":null},{\"name\":\"feed_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: main_feed, profile, preview.\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen presentation ID, from presentation to dismiss.\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"launch_source\",\"type\":\"string\",\"doc\":\"What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"post_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (post); null if the action was not performed on a post.\",\"default\":null},{\"name\":\"post_position_in_feed\",\"type\":[\"null\",\"long\"],\"doc\":\"If it is not a feed but a thumbnail list - report the position in the thumbnail list; Null if there is no post as an object.\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: for_you (main feed), post_details (remake screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, category.% (main feed), edit_profile (profile editing), edit_profile_field (profile editing).\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"target_account_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (user).\",\"default\":null},{\"name\":\"template_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The object of the action (post); null if the action was not performed on a post.\",\"default\":null},{\"name\":\"total_post_visible_time_until_action\",\"type\":[\"null\",\"double\"],\"doc\":\"A time aggregator (seconds) that counts how much time has elapsed from the first presentation of the post in the screen (feed_id) until the action is performed; Null if there is no post as an object.\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A single SpecificData instance shared by ENCODER, DECODER, WRITER, READER and getSpecificData,
   * so all of them resolve this record the same way; it must be initialized before those fields,
   * which is why it sits above them.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Used by toByteBuffer to write raw Avro binary, which carries no schema fingerprint, so whoever
   * reads the bytes must already know SCHEMA.
   */
  public static final RawMessageEncoder<feed_user_action_started> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Uses SCHEMA as both writer and reader schema, so bytes written with any other field layout
   * decode incorrectly or fail.
   */
  public static final RawMessageDecoder<feed_user_action_started> DECODER = new RawMessageDecoder<>(MODEL$, SCHEMA);
  /**
   * Indexed by field position. Only device_info_id (5), device_timestamp (6) and event_id (8) get
   * a logical-type conversion, turning the wire string into a java.util.UUID and the wire long of
   * epoch milliseconds into an Instant; for example a wire value of 1500 becomes an Instant 1.5
   * seconds after the epoch.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
    null,
    null,
    null,
    null,
    null,
    new Conversions.UUIDConversion(), // device_info_id
    new TimeConversions.TimestampMillisConversion(), // device_timestamp
    null,
    new Conversions.UUIDConversion(), // event_id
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
    null,
    null,
  };

  @Override
  public final SpecificData getSpecificData() {
    // Hands the shared MODEL$ to Avro so datum readers and writers use the same data model as the
    // static encoder and decoder.
    return MODEL$;
  }

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Returns the field at a schema position, autoboxing the primitive fields so foregroundCount
   * comes back as a Long. Avro's writer reads records through this method, so each case must match
   * the field order in SCHEMA.
   */
  @Override
  public final java.lang.Object get(int field$) {
    switch (field$) {
      case 0:
        return action;
      case 1:
        return actionId;
      case 2:
        return appBundleId;
      case 3:
        return appName;
      case 4:
        return appVersionCode;
      case 5:
        return deviceInfoId;
      case 6:
        return deviceTimestamp;
      case 7:
        return editingSessionId;
      case 8:
        return eventId;
      case 9:
        return externalFlowId;
      case 10:
        return feedScreenId;
      case 11:
        return feedType;
      case 12:
        return firstInstallationId;
      case 13:
        return flowId;
      case 14:
        return foregroundCount;
      case 15:
        return foregroundRunTime;
      case 16:
        return installationId;
      case 17:
        return isSubscriber;
      case 18:
        return launchSource;
      case 19:
        return ltId;
      case 20:
        return openProjectId;
      case 21:
        return platform;
      case 22:
        return platformDeviceId;
      case 23:
        return platformSubscriptionId;
      case 24:
        return platformUserId;
      case 25:
        return postId;
      case 26:
        return postPositionInFeed;
      case 27:
        return runId;
      case 28:
        return screenName;
      case 29:
        return sessionCount;
      case 30:
        return sessionId;
      case 31:
        return targetAccountId;
      case 32:
        return templateId;
      case 33:
        return totalPostVisibleTimeUntilAction;
      case 34:
        return webSubscriptionId;
      // Any index outside 0 to 34, negative ones included, ends here rather than returning null.
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Stores a value at a schema position, as Avro readers do while decoding. Each case casts, so a
   * value of the wrong Java type throws ClassCastException; the UUID and Instant cases expect
   * values already converted through CONVERSIONS, not the raw string or long.
   */
  @Override
  public final void put(int field$, java.lang.Object value$) {
    switch (field$) {
      case 0:
        action = (java.lang.CharSequence) value$;
        break;
      case 1:
        actionId = (java.lang.CharSequence) value$;
        break;
      case 2:
        appBundleId = (java.lang.CharSequence) value$;
        break;
      case 3:
        appName = (java.lang.CharSequence) value$;
        break;
      case 4:
        appVersionCode = (java.lang.CharSequence) value$;
        break;
      case 5:
        deviceInfoId = (java.util.UUID) value$;
        break;
      case 6:
        deviceTimestamp = (java.time.Instant) value$;
        break;
      case 7:
        editingSessionId = (java.lang.CharSequence) value$;
        break;
      case 8:
        eventId = (java.util.UUID) value$;
        break;
      case 9:
        externalFlowId = (java.lang.CharSequence) value$;
        break;
      case 10:
        feedScreenId = (java.lang.CharSequence) value$;
        break;
      case 11:
        feedType = (java.lang.CharSequence) value$;
        break;
      case 12:
        firstInstallationId = (java.lang.CharSequence) value$;
        break;
      case 13:
        flowId = (java.lang.CharSequence) value$;
        break;
      // Cases 14, 15, 17 and 29 unbox into primitive fields, so a null value$ throws
      // NullPointerException here; their schema types have no null branch.
      case 14:
        foregroundCount = (java.lang.Long) value$;
        break;
      case 15:
        foregroundRunTime = (java.lang.Double) value$;
        break;
      case 16:
        installationId = (java.lang.CharSequence) value$;
        break;
      case 17:
        isSubscriber = (java.lang.Boolean) value$;
        break;
      case 18:
        launchSource = (java.lang.CharSequence) value$;
        break;
      case 19:
        ltId = (java.lang.CharSequence) value$;
        break;
      case 20:
        openProjectId = (java.lang.CharSequence) value$;
        break;
      case 21:
        platform = (java.lang.CharSequence) value$;
        break;
      case 22:
        platformDeviceId = (java.lang.CharSequence) value$;
        break;
      case 23:
        platformSubscriptionId = (java.lang.CharSequence) value$;
        break;
      case 24:
        platformUserId = (java.lang.CharSequence) value$;
        break;
      case 25:
        postId = (java.lang.CharSequence) value$;
        break;
      // postPositionInFeed is a boxed Long because its schema type is a union with null, so a null
      // value$ is stored as is, unlike case 14.
      case 26:
        postPositionInFeed = (java.lang.Long) value$;
        break;
      case 27:
        runId = (java.lang.CharSequence) value$;
        break;
      case 28:
        screenName = (java.lang.CharSequence) value$;
        break;
      case 29:
        sessionCount = (java.lang.Long) value$;
        break;
      case 30:
        sessionId = (java.lang.CharSequence) value$;
        break;
      case 31:
        targetAccountId = (java.lang.CharSequence) value$;
        break;
      case 32:
        templateId = (java.lang.CharSequence) value$;
        break;
      case 33:
        totalPostVisibleTimeUntilAction = (java.lang.Double) value$;
        break;
      case 34:
        webSubscriptionId = (java.lang.CharSequence) value$;
        break;
      // Same bound as get: positions outside 0 to 34 are rejected, not ignored.
      default:
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  @Override
  public final void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets null, which the union type of platform_user_id allows, so a written record carries the
   * null branch for it.
   */
  @Override
  public final void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public final void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public final void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public final void setLtId(CharSequence value) {
    this.ltId = value;
  }

  @Override
  public final void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Assigns a fixed literal; the class has no other platform setter, so any other value goes
   * through the public field or put(21, ...).
   */
  @Override
  public final void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    this.appName = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public final void setDeviceInfoId(java.util.UUID uuid) {
    this.deviceInfoId = uuid;
  }

  @Override
  public final UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(UUID value) {
    this.eventId = value;
  }

  /**
   * Truncates to whole milliseconds because the field is encoded as timestamp-millis, so what
   * getDeviceTimestamp returns matches what survives a write and read. For example, an Instant
   * 1.2345678 seconds after the epoch is stored as 1.234 seconds. A null value throws
   * NullPointerException and leaves the field unchanged.
   */
  @Override
  public final void setDeviceTimestamp(Instant value) {
    this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Avro asks for a conversion by field position; a null entry means the value is written as its
   * plain schema type, and a position past the array's end throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Public fields in schema order. Fields whose schema type is a union with null use reference
   * types so null is allowed; the remaining reference fields, such as appName or eventId, must be
   * non-null when written, since Avro rejects null for a non-union type.
   */
  public CharSequence action;
  public CharSequence actionId;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  public java.util.UUID deviceInfoId;
  public Instant deviceTimestamp;
  public CharSequence editingSessionId;
  public java.util.UUID eventId;
  public CharSequence externalFlowId;
  public CharSequence feedScreenId;
  public CharSequence feedType;
  public CharSequence firstInstallationId;
  public CharSequence flowId;
  /**
   * Primitive because foreground_count, foreground_run_time, is_subscriber and session_count have
   * no null branch; they hold zero or false until set.
   */
  public long foregroundCount;
  public double foregroundRunTime;
  public CharSequence installationId;
  public boolean isSubscriber;
  public CharSequence launchSource;
  public CharSequence ltId;
  public CharSequence openProjectId;
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence postId;
  /**
   * Boxed so that null can mean there is no post position, matching the union with null in the
   * schema; totalPostVisibleTimeUntilAction is boxed for the same reason.
   */
  public Long postPositionInFeed;
  public CharSequence runId;
  public CharSequence screenName;
  public long sessionCount;
  public CharSequence sessionId;
  public CharSequence targetAccountId;
  public CharSequence templateId;
  public Double totalPostVisibleTimeUntilAction;
  public CharSequence webSubscriptionId;

  /**
   * Decodes Avro binary from the stream with READER straight into this instance, overwriting its
   * fields; the stream must have been produced by writeExternal with the same schema.
   */
  @Override
  public final void readExternal(ObjectInput in)
    throws IOException {
    READER.read(this, SpecificData.getDecoder(in));
  }

  /**
   * Writes the fields as Avro binary through WRITER instead of default Java field serialization,
   * so the externalized form follows SCHEMA.
   */
  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Produces the raw encoding through ENCODER; fromByteBuffer reverses it into a new record.
   */
  @Override
  public final ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  /**
   * Static factory that decodes a new record from bytes written with this schema, such as the
   * output of toByteBuffer; malformed input surfaces as an IOException or a runtime error from the
   * decoder.
   */
  public static feed_user_action_started fromByteBuffer(
    ByteBuffer byteBuffer) throws IOException {
    return DECODER.decode(byteBuffer);
  }

  /**
   * Declared after SCHEMA and MODEL$, so both are set when this static initializer runs; moving
   * WRITER or READER above them would pass null into these constructors.
   */
  public static final SpecificDatumWriter WRITER =
    new SpecificDatumWriter(feed_user_action_started.SCHEMA, MODEL$);
  /**
   * Uses SCHEMA as both the writer and reader schema, so no schema resolution happens and
   * readExternal can only read data written with this exact layout.
   */
  public static final SpecificDatumReader READER =
    new SpecificDatumReader(feed_user_action_started.SCHEMA, feed_user_action_started.SCHEMA, MODEL$);

  /**
   * Abstract builder base bound to SCHEMA and MODEL$; because its constructor is private, only
   * classes nested inside this class can extend it.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<feed_user_action_started>{

    private Builder() {
      super(SCHEMA, MODEL$);
    }
  }

}
