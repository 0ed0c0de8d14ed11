package com.dravelin.global.analytics;

/** This event is sent when a sub-feature is closed (either by moving to another sub-feature or by closing the root feature) but only if a change to this sub-feature was made. */
@org.apache.avro.specific.AvroGenerated
public class feature_sub_feature_ended_with_change extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Changing this value makes Java serialization reject objects serialized under the previous
   * value.
   */
  private static final long serialVersionUID = -7002163998456146047L;
  /**
   * Parsed once, when the class loads. The record name and namespace must stay equal to this class
   * name and package, since Avro's specific data model finds the generated class by that full
   * name. Fields whose type is not a union with null, such as app_bundle_id, event_id and
   * session_id, must be set before writing, or the Avro writer rejects the record.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_sub_feature_ended_with_change\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a sub-feature is closed (either by moving to another sub-feature or by closing the root feature) but only if a change to this sub-feature was made.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"final_slider_value\",\"type\":[\"null\",\"int\"],\"doc\":\"[deprecated 2022-11-29]\",\"default\":null,\"deprecated\":\"2022-11-29: not in use according to Robin\"},{\"name\":\"final_value_of_slider\",\"type\":[\"null\",\"double\"],\"doc\":\"The final value of this sub-feature's slider. Null if the sub feature doesn't have a unique slider\",\"default\":null},{\"name\":\"final_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the value that was selected for this sub-feature. Null if the sub feature doesn't support choosing a unique value\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"is_vip_feature\",\"type\":\"boolean\",\"doc\":\"True if one of the sub-sub features that were used during the sub feature session was vip\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"sub_feature_name\",\"type\":\"string\",\"doc\":\"The name of the current sub-feature\"},{\"name\":\"sub_feature_usage_duration\",\"type\":\"double\",\"doc\":\"The time in seconds that the app was in foreground since sub_feature_started\"},{\"name\":\"sub_feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a sub-feature flow. It resets at sub_feature_started\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * A single data model instance backs the encoder, decoder, reader, writer and builder, so all of
   * them look up classes and conversions the same way.
   */
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();
  /**
   * These six fields are declared first but sit at positions 25 to 30 in get, put and CONVERSIONS.
   * Only the schema order counts.
   */
  public long sessionCount;
  public java.lang.CharSequence sessionId;
  public java.lang.CharSequence subFeatureName;
  public double subFeatureUsageDuration;
  public java.lang.CharSequence subFeatureUsageId;
  public java.lang.CharSequence webSubscriptionId;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public java.lang.CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public java.lang.CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public java.lang.CharSequence appVersionCode;
  /** The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music */
  public java.lang.CharSequence assetType;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL */
  public java.lang.CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public java.util.UUID eventId;
  /** a unique id to connect all events inside a feature flow. It resets at feature_started */
  public java.lang.CharSequence featureUsageId;
  /** [deprecated 2022-11-29] */
  public java.lang.Integer finalSliderValue;
  /** The final value of this sub-feature's slider. Null if the sub feature doesn't have a unique slider */
  public java.lang.Double finalValueOfSlider;
  /** The name of the value that was selected for this sub-feature. Null if the sub feature doesn't support choosing a unique value */
  public java.lang.CharSequence finalValue;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public java.lang.CharSequence firstInstallationId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public java.lang.CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /** True if one of the sub-sub features that were used during the sub feature session was vip */
  public boolean isVipFeature;
  /** A unique identifier for this specific user, as returned by the login API */
  public java.lang.CharSequence ltId;
  /** The id of the project the user is working on */
  public java.lang.CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public java.lang.CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public java.lang.CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public java.lang.CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public java.lang.CharSequence platformUserId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public java.lang.CharSequence runId;

  /**
   * Expects raw Avro binary for this schema, with no header identifying the schema. Bytes written
   * with any other field layout decode into the wrong fields or fail.
   */
  public static feature_sub_feature_ended_with_change fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return DECODER.decode(b);
  }

  @Override
  public final void setEventId(java.util.UUID value) { this.eventId = value; }

  @Override
  public final void setForegroundCount(long value) { this.foregroundCount = value; }

  @Override
  public final java.time.Instant getDeviceTimestamp() { return deviceTimestamp; }

  @Override
  public final void setDeviceInfoId(java.util.UUID value) { this.deviceInfoId = value; }

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence value) { this.platformDeviceId = value; }

  @Override
  public final void setOpenProjectId(java.lang.CharSequence value) { this.openProjectId = value; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Returns null for a field with no logical type. An index past the end of the array throws
    // ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
  }

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return DATA_MODEL; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  /**
   * The schema stores this field as epoch milliseconds, so finer precision is dropped here rather
   * than on write. That keeps the value in memory equal to what a round trip returns:
   * 10:15:30.123456789Z is kept as 10:15:30.123Z. A null value throws NullPointerException,
   * because truncatedTo is called on it.
   */
  @Override
  public final void setDeviceTimestamp(java.time.Instant value) { this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS); }

  @Override
  public final void setSessionId(java.lang.CharSequence value) { this.sessionId = value; }

  /**
   * Only ever sets the literal "android". Any other platform value has to go through put(20, ...).
   */
  @Override
  public final void setPlatformAndroid(){ this.platform = "android"; }

  @Override
  public final void setSessionCount(long value) { this.sessionCount = value; }

  @Override
  public final void setInstallationId(java.lang.CharSequence value) { this.installationId = value; }

  @Override
  public final void setForegroundRunTime(double value) { this.foregroundRunTime = value; }

  @Override
  public final java.lang.Object get(int field) {
    // Same positions as put and CONVERSIONS. Primitive fields come back boxed.
    switch (field) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return assetType;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return featureUsageId;
    case 9: return finalSliderValue;
    case 10: return finalValueOfSlider;
    case 11: return finalValue;
    case 12: return firstInstallationId;
    case 13: return foregroundCount;
    case 14: return foregroundRunTime;
    case 15: return installationId;
    case 16: return isSubscriber;
    case 17: return isVipFeature;
    case 18: return ltId;
    case 19: return openProjectId;
    case 20: return platform;
    case 21: return platformDeviceId;
    case 22: return platformSubscriptionId;
    case 23: return platformUserId;
    case 24: return runId;
    case 25: return sessionCount;
    case 26: return sessionId;
    case 27: return subFeatureName;
    case 28: return subFeatureUsageDuration;
    case 29: return subFeatureUsageId;
    case 30: return webSubscriptionId;
    // Any index outside 0 to 30 ends here.
    default: throw new java.lang.IndexOutOfBoundsException("Invalid index: " + field);
    }
  }

  @Override
  public final void setEditingSessionId(java.lang.CharSequence value) { this.editingSessionId = value; }

  /**
   * platform_user_id is a union with null in the schema, so a cleared value can still be written.
   */
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null ; }

  @Override
  public final java.util.UUID getEventId() { return eventId; }

  @Override
  public final void setIsSubscriber(boolean value) { this.isSubscriber = value; }

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence value) { this.firstInstallationId = value; }

  @Override
  public final void setRunId(java.lang.CharSequence value) { this.runId = value; }

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence value) { this.platformSubscriptionId = value; }

  @Override
  public final void setLtId(java.lang.CharSequence value) { this.ltId = value; }

  @Override
  public final void setAppName(java.lang.CharSequence appName) { this.appName = appName; }

  @Override
  public final void setWebSubscriptionId(java.lang.CharSequence value) { this.webSubscriptionId = value; }

  @Override
  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) { this.appVersionCode = appVersionCode; }

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) { this.appBundleId = appBundleId; }

  @Override
  public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Java deserialization goes through Avro binary with SCHEMA instead of default field-by-field
    // serialization.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public final void put(int field, java.lang.Object value) {
    // Positions follow the field order of SCHEMA, not the declaration order of the fields above,
    // and must stay in step with get and CONVERSIONS. Fields 13, 14, 16, 17, 25 and 28 are
    // primitives unboxed from the cast, so a null value for them throws NullPointerException. A
    // value of the wrong type throws ClassCastException.
    switch (field) {
    case 0: appBundleId = (java.lang.CharSequence)value; break;
    case 1: appName = (java.lang.CharSequence)value; break;
    case 2: appVersionCode = (java.lang.CharSequence)value; break;
    case 3: assetType = (java.lang.CharSequence)value; break;
    case 4: deviceInfoId = (java.util.UUID)value; break;
    case 5: deviceTimestamp = (java.time.Instant)value; break;
    case 6: editingSessionId = (java.lang.CharSequence)value; break;
    case 7: eventId = (java.util.UUID)value; break;
    case 8: featureUsageId = (java.lang.CharSequence)value; break;
    case 9: finalSliderValue = (java.lang.Integer)value; break;
    case 10: finalValueOfSlider = (java.lang.Double)value; break;
    case 11: finalValue = (java.lang.CharSequence)value; break;
    case 12: firstInstallationId = (java.lang.CharSequence)value; break;
    case 13: foregroundCount = (java.lang.Long)value; break;
    case 14: foregroundRunTime = (java.lang.Double)value; break;
    case 15: installationId = (java.lang.CharSequence)value; break;
    case 16: isSubscriber = (java.lang.Boolean)value; break;
    case 17: isVipFeature = (java.lang.Boolean)value; break;
    case 18: ltId = (java.lang.CharSequence)value; break;
    case 19: openProjectId = (java.lang.CharSequence)value; break;
    case 20: platform = (java.lang.CharSequence)value; break;
    case 21: platformDeviceId = (java.lang.CharSequence)value; break;
    case 22: platformSubscriptionId = (java.lang.CharSequence)value; break;
    case 23: platformUserId = (java.lang.CharSequence)value; break;
    case 24: runId = (java.lang.CharSequence)value; break;
    case 25: sessionCount = (java.lang.Long)value; break;
    case 26: sessionId = (java.lang.CharSequence)value; break;
    case 27: subFeatureName = (java.lang.CharSequence)value; break;
    case 28: subFeatureUsageDuration = (java.lang.Double)value; break;
    case 29: subFeatureUsageId = (java.lang.CharSequence)value; break;
    case 30: webSubscriptionId = (java.lang.CharSequence)value; break;
    default: throw new java.lang.IndexOutOfBoundsException("Invalid index: " + field);
    }
  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The stream holds only the Avro encoding of the schema fields, matching what readExternal
    // expects.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * RecordBuilder for feature_sub_feature_ended_with_change instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_sub_feature_ended_with_change> {

    /**
     * Creates a new Builder
     */
    private Builder() {
      // Tied to the same schema and data model as the record, so built instances follow the same
      // field positions.
      super(SCHEMA, DATA_MODEL);
    }

  }

  // Creates the encoder for this Avro message type.
  public static final org.apache.avro.message.RawMessageEncoder<feature_sub_feature_ended_with_change> ENCODER =
      unnamed.CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
  /**
   * Static fields are initialized in textual order, so SCHEMA and DATA_MODEL must stay declared
   * above the encoder, decoder, reader and writer that capture them; otherwise those would be
   * built with null. This decoder uses SCHEMA as both writer and reader schema. It therefore only
   * reads bytes written with this exact schema and does no schema resolution.
   */
  public static final org.apache.avro.message.RawMessageDecoder<feature_sub_feature_ended_with_change> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(DATA_MODEL, SCHEMA);
  /**
   * Entry i is the logical-type conversion for schema field i, and getConversion hands it out by
   * that index. Only positions 4 and 7 (uuid strings) and 5 (millisecond timestamp) have one,
   * which is why those three fields are UUID and Instant rather than CharSequence and long. If a
   * field moves in the schema and its entry here does not, reads and writes apply the wrong
   * conversion.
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
  public static final org.apache.avro.specific.SpecificDatumWriter
  WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, DATA_MODEL);
  /**
   * The writer and reader schema are the same, so readExternal only reads streams that
   * writeExternal produced with this same schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader
  READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);

}
