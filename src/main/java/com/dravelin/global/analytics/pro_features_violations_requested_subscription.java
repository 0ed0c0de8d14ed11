/*
 * Defines an Avro record for one analytics event with 24 fields and moves it to and from Avro
 * binary. The static schema and a shared SpecificData back every codec: the raw message encoder
 * and decoder serve toByteBuffer and fromByteBuffer, and the datum writer and reader serve
 * writeExternal and readExternal. The codecs read and set fields through get and put by schema
 * position, applying the per-position conversions for the UUID and timestamp fields. The setters,
 * getters, setPlatformAndroid and clearPlatformUserId let the event interface fill the common
 * fields directly.
 */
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

import unnamed.Strings;
import unnamed.CompatHelpers;

@AvroGenerated
public class pro_features_violations_requested_subscription extends SpecificRecordBase implements LTBaseEvent {
   /**
    * Fixed so Java serialization keeps treating instances as the same class even if members
    * change.
    */
   private static final long serialVersionUID = -8788233898001505296L;
   /**
    * Field order in this schema defines the index used by get, put and getConversion, so
    * reordering fields here means changing all three together. Static initializers run in textual
    * order, so this is parsed before the static block uses it.
    */
   public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"pro_features_violations_requested_subscription\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the user presses on the button to see subscription plans, from the violations screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An id that links all pro-features violations events. Resets at pro_features_violations_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"subscription_flow_id\",\"type\":\"string\",\"doc\":\"The id of the subscription screen that is opened after this\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   /**
    * One SpecificData instance is shared by the encoder, decoder, writer, reader and builder, so
    * they all resolve types and conversions the same way.
    */
   public static final SpecificData specificData;
   /**
    * Raw message encoding writes the bare Avro binary body without a schema fingerprint header, so
    * a reader must already know this exact schema.
    */
   public static final RawMessageEncoder<pro_features_violations_requested_subscription> encoder;
   /**
    * Decodes raw bodies against the same schema as both writer and reader schema, so bytes written
    * with a different field layout are not resolved.
    */
   public static final RawMessageDecoder<pro_features_violations_requested_subscription> decoder;
   /**
    * Indexed by field position. A null entry means the field is stored as its plain Avro type.
    */
   public static final Conversion<?>[] conversions;
   public static final SpecificDatumWriter writer;
   public static final SpecificDatumReader reader;
   /**
    * Public fields are read and written directly by the codecs via get and put. Fields whose
    * schema type is a plain string, long, double or boolean must hold a value before encoding,
    * while the union-with-null fields may stay null.
    */
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Held as a UUID in memory but stored as a uuid-typed string, via the UUIDConversion at
    * position 3.
    */
   public UUID deviceInfoId;
   /**
    * Stored as epoch milliseconds through the timestamp-millis conversion at position 4.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   public CharSequence flowId;
   /**
    * Primitive fields cannot hold null. put unboxes into them, so passing null at their index
    * throws NullPointerException.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   public boolean isSubscriber;
   public CharSequence ltId;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;
   public CharSequence sessionId;
   public CharSequence subscriptionFlowId;
   public CharSequence webSubscriptionId;

   /**
    * Expects a buffer holding only the raw Avro body produced by toByteBuffer on the same schema.
    * A header or another layout makes decoding fail or misread fields.
    */
   public static pro_features_violations_requested_subscription fromByteBuffer(ByteBuffer b) throws IOException {
      return decoder.decode(b);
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
   public final void put(int field$, Object value$) {
      // Each case index must match the field's position in the schema, since the datum reader
      // fills the record by calling put with that position.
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
         this.deviceInfoId = (UUID)value$;
         break;
      case 4:
         this.deviceTimestamp = (Instant)value$;
         break;
      case 5:
         this.editingSessionId = (CharSequence)value$;
         break;
      case 6:
         this.eventId = (UUID)value$;
         break;
      case 7:
         this.firstInstallationId = (CharSequence)value$;
         break;
      case 8:
         this.flowId = (CharSequence)value$;
         break;
      case 9:
         // Unboxing cast: a value that is not a Long throws ClassCastException, and null throws
         // NullPointerException. The same holds for positions 10, 12 and 20.
         this.foregroundCount = (Long)value$;
         break;
      case 10:
         this.foregroundRunTime = (Double)value$;
         break;
      case 11:
         this.installationId = (CharSequence)value$;
         break;
      case 12:
         this.isSubscriber = (Boolean)value$;
         break;
      case 13:
         this.ltId = (CharSequence)value$;
         break;
      case 14:
         this.openProjectId = (CharSequence)value$;
         break;
      case 15:
         this.platform = (CharSequence)value$;
         break;
      case 16:
         this.platformDeviceId = (CharSequence)value$;
         break;
      case 17:
         this.platformSubscriptionId = (CharSequence)value$;
         break;
      case 18:
         this.platformUserId = (CharSequence)value$;
         break;
      case 19:
         this.runId = (CharSequence)value$;
         break;
      case 20:
         this.sessionCount = (Long)value$;
         break;
      case 21:
         this.sessionId = (CharSequence)value$;
         break;
      case 22:
         this.subscriptionFlowId = (CharSequence)value$;
         break;
      case 23:
         this.webSubscriptionId = (CharSequence)value$;
         break;
      default:
         // Indices outside 0 to 23 have no field, so they fail instead of being silently ignored.
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }

   }

   @Override
   public final Instant getDeviceTimestamp() {
      return this.deviceTimestamp;
   }

   @Override
   public final void setDeviceInfoId(UUID value) {
      this.deviceInfoId = value;
   }

   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   @Override
   public final Conversion<?> getConversion(int field) {
      // Returns the UUID conversion for positions 3 and 6, the timestamp-millis conversion for 4,
      // and null elsewhere. An index beyond the array throws ArrayIndexOutOfBoundsException.
      return conversions[field];
   }

   @Override
   public final SpecificData getSpecificData() {
      return specificData;
   }

   @Override
   public final Schema getSchema() {
      return schema;
   }

   @Override
   public final void setDeviceTimestamp(Instant value) {
      // Drops sub-millisecond precision so the in-memory value equals what timestamp-millis
      // encoding can round-trip. For example, 10:00:00.123456789 becomes 10:00:00.123. A null
      // argument throws NullPointerException because truncatedTo is called on it.
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   @Override
   public final void setPlatformAndroid() {
      // Assigns a fixed literal rather than taking a caller value, so the platform field always
      // holds that exact string after this call.
      this.platform = "android";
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
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   @Override
   public final Object get(int field$) {
      // Mirror of put. Primitive fields are autoboxed on return, so callers get Long, Double or
      // Boolean objects for positions 9, 10, 12 and 20.
      switch(field$) {
      case 0:
         return this.appBundleId;
      case 1:
         return this.appName;
      case 2:
         return this.appVersionCode;
      case 3:
         return this.deviceInfoId;
      case 4:
         return this.deviceTimestamp;
      case 5:
         return this.editingSessionId;
      case 6:
         return this.eventId;
      case 7:
         return this.firstInstallationId;
      case 8:
         return this.flowId;
      case 9:
         // Autoboxed to Long here, which the datum writer then writes as an Avro long.
         return this.foregroundCount;
      case 10:
         return this.foregroundRunTime;
      case 11:
         return this.installationId;
      case 12:
         return this.isSubscriber;
      case 13:
         return this.ltId;
      case 14:
         return this.openProjectId;
      case 15:
         return this.platform;
      case 16:
         return this.platformDeviceId;
      case 17:
         return this.platformSubscriptionId;
      case 18:
         return this.platformUserId;
      case 19:
         return this.runId;
      case 20:
         return this.sessionCount;
      case 21:
         return this.sessionId;
      case 22:
         return this.subscriptionFlowId;
      case 23:
         return this.webSubscriptionId;
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
      }
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   @Override
   public final void clearPlatformUserId() {
      // Null is allowed because the schema types platform_user_id as a union with null.
      this.platformUserId = null;
   }

   @Override
   public final UUID getEventId() {
      return this.eventId;
   }

   @Override
   public final void setIsSubscriber(boolean value) {
      this.isSubscriber = value;
   }

   @Override
   public final void setFirstInstallationId(CharSequence value) {
      this.firstInstallationId = value;
   }

   @Override
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      // Fills this instance in place by position through put, using this class's schema as both
      // writer and reader schema. The stream must therefore contain bytes written by writeExternal
      // with the same layout.
      reader.read(this, SpecificData.getDecoder(in));
   }

   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   @Override
   public final ByteBuffer toByteBuffer() throws IOException {
      // Produces the headerless raw body that fromByteBuffer expects. Encoding fails if a field
      // typed as a plain string in the schema is still null.
      return encoder.encode(this);
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   @Override
   public final void writeExternal(ObjectOutput out) throws IOException {
      // Writes the fields in schema order through get, applying the conversions, so the output
      // matches what readExternal expects.
      GenericDatumWriter datumWriter = writer;
      BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
      datumWriter.write(this, binaryEncoder);
   }

   static {
      // Must be created first, because every codec below is constructed with this instance.
      specificData = new SpecificData();
      encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
      decoder = new RawMessageDecoder<>(specificData, schema);
      // Non-null entries sit at positions 3, 4 and 6, matching deviceInfoId, deviceTimestamp and
      // eventId in the schema.
      conversions = new Conversion[]{null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      writer = new SpecificDatumWriter<>(schema, specificData);
      // Passing the same schema twice means reading never needs schema resolution between
      // differing versions.
      reader = new SpecificDatumReader<>(schema, schema, specificData);
   }

   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<pro_features_violations_requested_subscription> {
      private Builder() {
         // Binds the builder to the record's own schema and shared SpecificData, so defaults and
         // field positions match the record class.
         super(pro_features_violations_requested_subscription.schema, pro_features_violations_requested_subscription.specificData);
      }
   }
}
