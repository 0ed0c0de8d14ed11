/*
 * Holds one Avro record about an asset purchase order shown to a user, with device, session and
 * subscription context and a list of nested asset entries, and converts it to and from binary
 * form. Avro's generic machinery reaches the data through get and put by field position, so the
 * case numbers there must follow the field order in SCHEMA, while LTBaseEvent callers use the
 * typed setters. Class initialization builds shared static state once: the parsed schema, a
 * SpecificData model with a UUID conversion, a per-field conversion table, and an encoder,
 * decoder, writer and reader that all use that single schema. toByteBuffer and fromByteBuffer
 * carry raw Avro messages; writeExternal and readExternal write plain Avro binary through Java
 * serialization streams.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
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

@AvroGenerated
public class assets_purchase_order_summary extends SpecificRecordBase implements LTBaseEvent {
   /**
    * Fixes the Java serialization identity of the class, which matters because writeExternal and
    * readExternal route Java serialization through Avro.
    */
   private static final long serialVersionUID = -6901425660031551405L;
   /**
    * Declares 25 top-level fields whose order defines the positions used by get, put and
    * CONVERSIONS; for example event_id is the ninth field, so it is case 8. Only fields typed as a
    * union with null and defaulting to null may be left null; every other field must hold a value
    * before encoding.
    */
   public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"assets_purchase_order_summary\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent after the order is presented on screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"assets\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"asset\",\"fields\":[{\"name\":\"asset_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies the asset being purchased e.g. com.acme.Photons.Ocean.getty.video.e485f341b98e8598ace2e8d706814164\"},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"Type of the asset (video. image, etc.) e.g. PTNOceanAssetTypeVideo, PTNOceanAssetTypePhoto\"},{\"name\":\"credit_required\",\"type\":\"int\",\"doc\":\"The number of credits the user needs to pay for the asset\"},{\"name\":\"is_already_purchased\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user already purchased this asset\"},{\"name\":\"usage_type\",\"type\":\"string\",\"doc\":\"The usage type id of the asset e.g. EVDAssetPurchaseUsageCommercial, EVDAssetPurchaseUsagePersonal\"}]}},\"doc\":\"List of all purchase items\"},{\"name\":\"current_balance\",\"type\":\"int\",\"doc\":\"User current balance in credits\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The purchase id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   /**
    * A model owned by this class rather than the library-wide default, so conversions registered
    * on it affect only the readers and writers built from it below.
    */
   public static final SpecificData DATA_MODEL = new SpecificData();
   // Nullable fields of a logical type are written through the model's conversions.
   static {
     DATA_MODEL.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());
   }
   /**
    * Declared final but assigned in the static block further down, which runs after SCHEMA and
    * DATA_MODEL exist.
    */
   public static final RawMessageEncoder<assets_purchase_order_summary> ENCODER;
   public static final RawMessageDecoder<assets_purchase_order_summary> DECODER;
   public static final Conversion<?>[] CONVERSIONS;
   public static final SpecificDatumWriter WRITER;
   public static final SpecificDatumReader READER;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Each element is a nested asset record carrying its id, type, required credits, an
    * already-purchased flag and a usage type.
    */
   public List<asset> assets;
   public int currentBalance;
   public UUID deviceInfoId;
   /**
    * Encoded as epoch milliseconds, so any precision finer than a millisecond does not survive a
    * round trip.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   /**
    * Optional UUID, encoded as a union with null; its entry in CONVERSIONS is null, so it is
    * converted through the model's registered conversion instead.
    */
   public UUID flowId;
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   /**
    * Maps to the schema field is_subscriber at position 14.
    */
   public boolean subscriber;
   public CharSequence ltId;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;
   public CharSequence sessionId;
   public CharSequence webSubscriptionId;

   @Override
   public final SpecificData getSpecificData() {
      return DATA_MODEL;
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA;
   }

   @Override
   public final Object get(int field$) {
      switch(field$) {
      case 0:
         return this.appBundleId;
      case 1:
         return this.appName;
      case 2:
         return this.appVersionCode;
      case 3:
         return this.assets;
      case 4:
         return this.currentBalance;
      case 5:
         return this.deviceInfoId;
      case 6:
         return this.deviceTimestamp;
      case 7:
         return this.editingSessionId;
      case 8:
         return this.eventId;
      case 9:
         return this.firstInstallationId;
      case 10:
         return this.flowId;
      case 11:
         return this.foregroundCount;
      case 12:
         return this.foregroundRunTime;
      case 13:
         return this.installationId;
      case 14:
         return this.subscriber;
      case 15:
         return this.ltId;
      case 16:
         return this.openProjectId;
      case 17:
         return this.platform;
      case 18:
         return this.platformDeviceId;
      case 19:
         return this.platformSubscriptionId;
      case 20:
         return this.platformUserId;
      case 21:
         return this.runId;
      case 22:
         return this.sessionCount;
      case 23:
         return this.sessionId;
      case 24:
         return this.webSubscriptionId;
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   @Override
   public final void put(int field$, Object value$) {
      switch(field$) {
      case 0:
         this.appBundleId = (CharSequence)value$;
         break;
      case 1:
         this.appName = (CharSequence)value$;
         break;
      case 2:
         this.appVersionCode = (CharSequence)value$;
         break;
      case 3:
         // A raw List cast, so the element type is not checked here; a non-asset element only
         // fails later, when it is read or encoded.
         this.assets = (List)value$;
         break;
      case 4:
         this.currentBalance = (Integer)value$;
         break;
      case 5:
         this.deviceInfoId = (UUID)value$;
         break;
      case 6:
         this.deviceTimestamp = (Instant)value$;
         break;
      case 7:
         this.editingSessionId = (CharSequence)value$;
         break;
      case 8:
         this.eventId = (UUID)value$;
         break;
      case 9:
         this.firstInstallationId = (CharSequence)value$;
         break;
      case 10:
         this.flowId = (UUID)value$;
         break;
      case 11:
         this.foregroundCount = (Long)value$;
         break;
      case 12:
         this.foregroundRunTime = (Double)value$;
         break;
      case 13:
         this.installationId = (CharSequence)value$;
         break;
      case 14:
         this.subscriber = (Boolean)value$;
         break;
      case 15:
         this.ltId = (CharSequence)value$;
         break;
      case 16:
         this.openProjectId = (CharSequence)value$;
         break;
      case 17:
         this.platform = (CharSequence)value$;
         break;
      case 18:
         this.platformDeviceId = (CharSequence)value$;
         break;
      case 19:
         this.platformSubscriptionId = (CharSequence)value$;
         break;
      case 20:
         this.platformUserId = (CharSequence)value$;
         break;
      case 21:
         this.runId = (CharSequence)value$;
         break;
      case 22:
         this.sessionCount = (Long)value$;
         break;
      case 23:
         this.sessionId = (CharSequence)value$;
         break;
      case 24:
         this.webSubscriptionId = (CharSequence)value$;
         break;
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }

   }

   /**
    * Reads a raw Avro message, which carries no schema header, so the bytes must have been written
    * with this exact schema, as toByteBuffer does; malformed input raises IOException.
    */
   public static assets_purchase_order_summary fromByteBuffer(ByteBuffer b) throws java.io.IOException {
      return DECODER.decode(b);
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setDeviceTimestamp(Instant value) {
      // Truncates to whole milliseconds so the stored value matches what survives encoding; for
      // example 10:00:00.123456789 becomes 10:00:00.123. A null argument throws
      // NullPointerException when truncatedTo is called on it.
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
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
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   @Override
   public final void setPlatformAndroid() {
      // Sets a fixed platform value rather than taking one from the caller.
      this.platform = "android";
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void clearPlatformUserId() {
      // Allowed only because platform_user_id is a nullable union in the schema.
      this.platformUserId = null;
   }

   @Override
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.subscriber = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   @Override
   public final Instant getDeviceTimestamp() {
      // Returns the stored Instant as is; it is truncated to milliseconds only if it was set
      // through setDeviceTimestamp, not through put.
      return this.deviceTimestamp;
   }

   @Override
   public final UUID getEventId() {
      return this.eventId;
   }

   @Override
   public final ByteBuffer toByteBuffer() throws java.io.IOException {
      // Produces raw message bytes with no header or schema fingerprint, which fromByteBuffer
      // decodes when given the same schema.
      return ENCODER.encode(this);
   }

   @Override
   public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      // Writes plain Avro binary of this record onto the Java object stream, so the stream holds
      // Avro bytes rather than default Java field serialization.
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      // Overwrites this instance's fields in place from the stream, using the same schema as both
      // writer and reader schema.
      READER.read(this, SpecificData.getDecoder(in));
   }

   @Override
   public final Conversion<?> getConversion(int field) {
      // The generic reader and writer look up a field's logical-type conversion by position; a
      // null entry means the value is written and read unconverted.
      return CONVERSIONS[field];
   }

   @Override
   public final void setFirstInstallationId(CharSequence value) {
      this.firstInstallationId = value;
   }

   static {
      // Static initializers run in source order, so SCHEMA and DATA_MODEL, together with the UUID
      // conversion registered earlier, are all in place before these objects are built from them.
      ENCODER = CompatHelpers.newRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);
      DECODER = new RawMessageDecoder(DATA_MODEL, SCHEMA);
      // Positions 5 and 8 map between UUID and string, and position 6 maps between Instant and
      // epoch-millisecond long; position 10 is left null because that field is a union.
      CONVERSIONS = new Conversion[]{null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      WRITER = new SpecificDatumWriter(SCHEMA, DATA_MODEL);
      // Passing SCHEMA as both writer and reader schema means no schema resolution takes place, so
      // input written with any other schema is misread rather than adapted.
      READER = new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);
   }

   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<assets_purchase_order_summary> {
      /**
       * The constructor is private, so only code nested inside this record class can create a
       * Builder.
       */
      private Builder() {
         super(assets_purchase_order_summary.SCHEMA, assets_purchase_order_summary.DATA_MODEL);
      }
   }
}
