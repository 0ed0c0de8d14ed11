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

/** This event is sent when a main feature is opened on the camera screen. In FT2 - adjust or filters bar, in FTV - one of the face features. */
@AvroGenerated
public class camera_feature_started extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value against the one in the stream. Changing it stops
   * previously serialized instances from being read back.
   */
  private static final long serialVersionUID = 6645947010520468617L;
    

  /**
   * The field order in this schema fixes the indices used by get, put and CONVERSIONS. Reordering,
   * inserting or removing a field shifts all three and changes the binary layout. Only the
   * ["null","string"] fields default to null. Every other field must hold a value before encoding.
   */
  public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_feature_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a main feature is opened on the camera screen. In FT2 - adjust or filters bar, in FTV - one of the face features.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the selected feature\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"is_vip_feature\",\"type\":\"boolean\",\"doc\":\"True if this feature is a pro feature\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"toolbar_item_index\",\"type\":\"int\",\"doc\":\"The position of the feature in the main toolbar, starting from 0\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");


  @Override
  public final void setAppBundleId(CharSequence value) { this.appBundleId = value; }
  @Override
  public final void setAppName(CharSequence value) { this.appName = value; }
  @Override
  public final void setAppVersionCode(CharSequence value) { this.appVersionCode = value; }
  @Override
  public final void setWebSubscriptionId(CharSequence value) { this.webSubscriptionId = value; }
  @Override
  public final void setEventId(UUID value) { this.eventId = value; }
  @Override
  public final void setForegroundCount(long value) { this.foregroundCount = value; }
  @Override
  public final void setDeviceInfoId(UUID value) { this.deviceInfoId = value; }
  @Override
  public final void setPlatformDeviceId(CharSequence value) { this.platformDeviceId = value; }
  @Override
  public final void setOpenProjectId(CharSequence value) { this.openProjectId = value; }
  @Override
  public final void setDeviceTimestamp(Instant value) { this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS); }
  @Override
  public final void setSessionId(CharSequence value) { this.sessionId = value; }
  @Override
  public final void setPlatformAndroid() { this.platform = "android"; }
  @Override
  public final void setSessionCount(long value) { this.sessionCount = value; }
  @Override
  public final void setInstallationId(CharSequence value) { this.installationId = value; }
  @Override
  public final void setForegroundRunTime(double value) { this.foregroundRunTime = value; }
  @Override
  public final void setEditingSessionId(CharSequence value) { this.editingSessionId = value; }
  @Override
  public final void clearPlatformUserId() { this.platformUserId = null; }
  @Override
  public final void setIsSubscriber(boolean value) { this.isSubscriber = value; }
  @Override
  public final void setFirstInstallationId(CharSequence value) { this.firstInstallationId = value; }
  @Override
  public final void setRunId(CharSequence value) { this.runId = value; }
  @Override
  public final void setPlatformSubscriptionId(CharSequence value) { this.platformSubscriptionId = value; }
  @Override
  public final void setLtId(CharSequence value) { this.ltId = value; }
  public static final SpecificData SPECIFIC_DATA = new SpecificData();

  /**
   * ENCODER and DECODER share SPECIFIC_DATA and SCHEMA, so a buffer from one is always readable by
   * the other.
   */
  public static final RawMessageEncoder<camera_feature_started> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
    /**
     * Raw messages carry no schema header or fingerprint. Bytes decode correctly only if they were
     * written with this same schema, as ENCODER does.
     */
    public static final RawMessageDecoder<camera_feature_started> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
  /**
   * Index i holds the conversion for schema field i, so this order must follow the field order in
   * SCHEMA. Slots 3, 4 and 7 turn uuid strings into UUID, slot 5 turns epoch-millis longs into
   * Instant, and a null slot means the value is written as stored.
   */
  public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
      null,
      null,
      null,
      new Conversions.UUIDConversion(),
      new Conversions.UUIDConversion(),
      new TimeConversions.TimestampMillisConversion(),
      null,
      new Conversions.UUIDConversion(),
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
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA,SPECIFIC_DATA);
  /**
   * The same schema is passed as both writer and reader schema, so no schema resolution happens.
   * readExternal can only read streams that writeExternal produced with this exact schema.
   */
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA,SCHEMA,SPECIFIC_DATA);

  /**
   * Returning the shared instance makes reader and writer use one SpecificData for every record of
   * this class.
   */
  @Override public final SpecificData getSpecificData() { return SPECIFIC_DATA; }
  /**
   * The index comes from the datum reader or writer. Slots with no logical type return null, which
   * leaves the value unconverted.
   */
  @Override public final Conversion<?> getConversion(int field) {
    return CONVERSIONS[field];
  }

  /**
   * Converts a raw byte buffer written using the message encoder into an instance.
   * @param b a byte buffer holding the encoded event
   * @return an instance decoded from the buffer
   * @throws IOException if the buffer cannot be decoded
   */
    public static camera_feature_started

 fromByteBuffer(ByteBuffer b) throws IOException {
      // This is the inverse of toByteBuffer. It fails with IOException when the buffer was not
      // written with this schema's raw encoding.
      return DECODER.decode(b);
    }



   /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
   public CharSequence appBundleId;
   /** The internal name for the event producer e.g. facetune2, facetune2_android */
   public CharSequence appName;
   /** The software version of the event producer that created this event e.g. 318 */
   public CharSequence appVersionCode;
   /** A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened */
   public UUID cameraSessionId;
   /** Unique identifier corresponding to the device information in the device_info_log table */
   public UUID deviceInfoId;
   /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
   public Instant deviceTimestamp;
   /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
   public CharSequence editingSessionId;
   /** A unique identifier for the specific event instance */
   public UUID eventId;
   /** The name of the selected feature */
   public CharSequence featureName;
   /** a unique id to connect all events inside a feature flow. It resets at feature_started */
   public CharSequence featureUsageId;
   /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
   public CharSequence firstInstallationId;
   /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
   public long foregroundCount;
   /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
   public double foregroundRunTime;
   /** An application generated identifier for this installation, changes upon reinstall */
   public CharSequence installationId;
   /** Indicating whether the user has access to paid content, also true during trial period */
   public boolean isSubscriber;
   /** True if this feature is a pro feature */
   public boolean isVipFeature;
   /** A unique identifier for this specific user, as returned by the login API */
   public CharSequence ltId;
   /** The id of the project the user is working on */
   public CharSequence openProjectId;
   /** The type of platform the event producer or app is running on e.g. ios, android */
   public CharSequence platform;
   /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
   public CharSequence platformDeviceId;
   /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
   public CharSequence platformSubscriptionId;
   /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
   public CharSequence platformUserId;
   /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
   public CharSequence runId;
   /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
   public long sessionCount;
   /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
   public CharSequence sessionId;
   /** The position of the feature in the main toolbar, starting from 0 */
   public int toolbarItemIndex;
   /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
   public CharSequence webSubscriptionId;

  @Override
  public final void

 writeExternal(ObjectOutput out)
    throws IOException {
    // This writes plain Avro binary with no schema in front. Required string and uuid fields that
    // are still null make the write fail.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void

 readExternal(ObjectInput in)
    throws IOException {
    // This reads fields in schema order into this instance, overwriting every field. A stream
    // written with a different field layout is misread or fails.
    READER.read(this, SpecificData.getDecoder(in));
  }


  @Override
  public final Schema getSchema() { return SCHEMA; }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Case numbers must match the schema field positions. The writer reads fields by index, so a
    // mismatch puts values in the wrong slots without any error.
    switch (field$) {
      case 0: return appBundleId;
      case 1: return appName;
      case 2: return appVersionCode;
      case 3: return cameraSessionId;
      case 4: return deviceInfoId;
      case 5: return deviceTimestamp;
      case 6: return editingSessionId;
      case 7: return eventId;
      case 8: return featureName;
      case 9: return featureUsageId;
      case 10: return firstInstallationId;
      case 11: return foregroundCount;
      case 12: return foregroundRunTime;
      case 13: return installationId;
      case 14: return isSubscriber;
      case 15: return isVipFeature;
      case 16: return ltId;
      case 17: return openProjectId;
      case 18: return platform;
      case 19: return platformDeviceId;
      case 20: return platformSubscriptionId;
      case 21: return platformUserId;
      case 22: return runId;
      case 23: return sessionCount;
      case 24: return sessionId;
      case 25: return toolbarItemIndex;
      case 26: return webSubscriptionId;
      // Any index outside 0 to 26 ends here instead of returning a value.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void

 put(int field$, Object value$) {
    // This unboxes into primitive fields for cases 11, 12, 14, 15, 23 and 25, so a null there
    // throws NullPointerException. A value of the wrong type throws ClassCastException, and the
    // field keeps its old value.
    switch (field$) {
      case 0:
        appBundleId = (CharSequence)(value$);
        break;
      case 1:
        appName = (CharSequence)(value$);
        break;
      case 2:
        appVersionCode = (CharSequence)(value$);
        break;
      case 3:
        cameraSessionId = (UUID)(value$);
        break;
      case 4:
        deviceInfoId = (UUID)(value$);
        break;
      case 5:
        deviceTimestamp = (Instant)(value$);
        break;
      case 6:
        editingSessionId = (CharSequence)(value$);
        break;
      case 7:
        eventId = (UUID)(value$);
        break;
      case 8:
        featureName = (CharSequence)(value$);
        break;
      case 9:
        featureUsageId = (CharSequence)(value$);
        break;
      case 10:
        firstInstallationId = (CharSequence)(value$);
        break;
      case 11:
        foregroundCount = (Long)(value$);
        break;
      case 12:
        foregroundRunTime = (Double)(value$);
        break;
      case 13:
        installationId = (CharSequence)(value$);
        break;
      case 14:
        isSubscriber = (Boolean)(value$);
        break;
      case 15:
        isVipFeature = (Boolean)(value$);
        break;
      case 16:
        ltId = (CharSequence)(value$);
        break;
      case 17:
        openProjectId = (CharSequence)(value$);
        break;
      case 18:
        platform = (CharSequence)(value$);
        break;
      case 19:
        platformDeviceId = (CharSequence)(value$);
        break;
      case 20:
        platformSubscriptionId = (CharSequence)(value$);
        break;
      case 21:
        platformUserId = (CharSequence)(value$);
        break;
      case 22:
        runId = (CharSequence)(value$);
        break;
      case 23:
        sessionCount = (Long)(value$);
        break;
      case 24:
        sessionId = (CharSequence)(value$);
        break;
      case 25:
        toolbarItemIndex = (Integer)(value$);
        break;
      case 26:
        webSubscriptionId = (CharSequence)(value$);
        break;
      // Any index outside 0 to 26 ends here, and no field is changed.
      default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }


  /**
    * Converts this instance to a raw byte buffer.
    * @return a raw {@link ByteBuffer} of the serialized event
    */
    @Override
    public final ByteBuffer

 toByteBuffer() throws IOException {
      // The output has no header, so only fromByteBuffer or a decoder built on the same schema can
      // read it back.
      return ENCODER.encode(this);
    }



  /**
    * Gets the value of the 'device_timestamp' field.
    * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @return The value of the 'device_timestamp' field.
   */
  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }



  /**
    * Gets the value of the 'event_id' field.
    * A unique identifier for the specific event instance
   * @return The value of the 'event_id' field.
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }



  /**
   * RecordBuilder for camera_feature_started

 instances.
   */
  @AvroGenerated
public static abstract class Builder extends SpecificRecordBuilderBase<camera_feature_started> {



    
    /**
     * The constructor is private, so only code inside camera_feature_started can create a Builder.
     * The builder is bound to the same schema and SpecificData as the record.
     */
    private Builder() {
      super(SCHEMA, SPECIFIC_DATA);
    }
  

  

  }
}
