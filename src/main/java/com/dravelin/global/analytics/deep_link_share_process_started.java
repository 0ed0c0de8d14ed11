/*
 * Defines an Avro record for an analytics event that marks the start of a deep-link share. It
 * carries the share's own fields (process, shared object, source) and the common app, device,
 * session and subscription context. Values sit in public fields. Avro's datum reader and writer
 * reach them by schema position through put and get, while callers fill them through the
 * LTBaseEvent setters. The schema, SpecificData, raw encoder and decoder, and the datum writer and
 * reader are static, built once at class load, and shared by every instance. A record leaves and
 * enters as raw Avro bytes through toByteBuffer and fromByteBuffer, or through Java
 * externalization with writeExternal and readExternal.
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
 * Each instance is one mutable event whose fields are read and written by schema position.
 * Required string fields start as null and primitive fields start at zero or false until a setter
 * or put assigns them, so the encoder may fail on a record with unset required strings.
 */
@AvroGenerated
public class deep_link_share_process_started extends SpecificRecordBase implements LTBaseEvent {
   /**
    * Fixed so that Java serialization of this class stays compatible while the field layout is
    * unchanged.
    */
   private static final long serialVersionUID = -6545132050160897192L;
   /**
    * The record has 27 fields, and the position of each in the JSON fields array is the index that
    * put, get and CONVERSIONS use. Reordering, inserting or removing a field here means updating
    * all three together. Union fields with "null" default to null, and the uuid and
    * timestamp-millis logical types are the only ones that need conversions.
    */
   public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"deep_link_share_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a user starts a flow of sharing an object from the app using a deep-link (as opposed to sharing the asset itself which is reported in export flow)\",\"fields\":[{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"UUID that links between deep_link_share_process_started and deep_link_share_process_ended\"},{\"name\":\"shared_object_id\",\"type\":\"string\",\"doc\":\"Unique identifier of the object that's being shared.\"},{\"name\":\"shared_object_name\",\"type\":\"string\",\"doc\":\"Name of the object thats being shared. e.g. post, account.\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"the place from where the user started the share\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"a unique id of the flow that initiated the share process. Null if irrelevant.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. photoapp2, photoapp2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
   /**
    * A private SpecificData instance that all the static encoders, decoders, writers and readers
    * below share. It is declared before the static block, so it is already initialized when that
    * block runs.
    */
   public static final SpecificData SPECIFIC_DATA = new SpecificData();
   /**
    * These five constants are final but are assigned in the static block, which runs after SCHEMA
    * and SPECIFIC_DATA because Java runs static initializers in textual order.
    */
   public static final RawMessageEncoder<deep_link_share_process_started> ENCODER;
   public static final RawMessageDecoder<deep_link_share_process_started> DECODER;
   public static final Conversion<?>[] CONVERSIONS;
   public static final SpecificDatumWriter WRITER;
   public static final SpecificDatumReader READER;
   /**
    * The public fields are declared in a different order from the schema (sessionId here is schema
    * index 25). Only the switch statements in put and get tie a field to its position.
    */
   public CharSequence sessionId;
   public CharSequence webSubscriptionId;
   public CharSequence processId;
   public CharSequence sharedObjectId;
   public CharSequence sharedObjectName;
   public CharSequence source;
   public CharSequence sourceFlowId;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Logical uuid at schema index 8, so CONVERSIONS holds a UUIDConversion there that turns it
    * into and out of its string form.
    */
   public UUID deviceInfoId;
   /**
    * Logical timestamp-millis at schema index 9, encoded as a long of epoch milliseconds.
    * Sub-millisecond precision is dropped by setDeviceTimestamp.
    */
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public CharSequence firstInstallationId;
   /**
    * A primitive long, so it reads 0 rather than null until set, and put cannot accept null for
    * it.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   /**
    * A primitive boolean that defaults to false until set.
    */
   public boolean isSubscriber;
   public CharSequence ltId;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;

   /**
    * Decodes a raw Avro body with no single-object header, so the bytes must have been written
    * with exactly this SCHEMA, as toByteBuffer does. Malformed or truncated input surfaces as an
    * IOException.
    */
   public static deep_link_share_process_started fromByteBuffer(ByteBuffer b) throws java.io.IOException {
      return DECODER.decode(b);
   }

   @Override
   public final void setEventId(UUID value) {
      this.eventId = value;
   }

   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   /**
    * Called by the datum reader with the schema position of each decoded field, and cast to the
    * matching field type. For fields 13, 14, 16 and 24, the boxed value is unboxed into a
    * primitive, so a null value there throws NullPointerException. A value of the wrong type
    * throws ClassCastException.
    */
   @Override
   public final void put(int field$, Object value$) {
      switch (field$) {
         case 0 -> {
            this.processId = (CharSequence)value$;
         }
         case 1 -> {
            this.sharedObjectId = (CharSequence)value$;
         }
         case 2 -> {
            this.sharedObjectName = (CharSequence)value$;
         }
         case 3 -> {
            this.source = (CharSequence)value$;
         }
         case 4 -> {
            this.sourceFlowId = (CharSequence)value$;
         }
         case 5 -> {
            this.appBundleId = (CharSequence)value$;
         }
         case 6 -> {
            this.appName = (CharSequence)value$;
         }
         case 7 -> {
            this.appVersionCode = (CharSequence)value$;
         }
         case 8 -> {
            this.deviceInfoId = (UUID)value$;
         }
         case 9 -> {
            this.deviceTimestamp = (Instant)value$;
         }
         case 10 -> {
            this.editingSessionId = (CharSequence)value$;
         }
         case 11 -> {
            this.eventId = (UUID)value$;
         }
         case 12 -> {
            this.firstInstallationId = (CharSequence)value$;
         }
         case 13 -> {
            this.foregroundCount = (Long)value$;
         }
         case 14 -> {
            this.foregroundRunTime = (Double)value$;
         }
         case 15 -> {
            this.installationId = (CharSequence)value$;
         }
         case 16 -> {
            this.isSubscriber = (Boolean)value$;
         }
         case 17 -> {
            this.ltId = (CharSequence)value$;
         }
         case 18 -> {
            this.openProjectId = (CharSequence)value$;
         }
         case 19 -> {
            this.platform = (CharSequence)value$;
         }
         case 20 -> {
            this.platformDeviceId = (CharSequence)value$;
         }
         case 21 -> {
            this.platformSubscriptionId = (CharSequence)value$;
         }
         case 22 -> {
            this.platformUserId = (CharSequence)value$;
         }
         case 23 -> {
            this.runId = (CharSequence)value$;
         }
         case 24 -> {
            this.sessionCount = (Long)value$;
         }
         case 25 -> {
            this.sessionId = (CharSequence)value$;
         }
         case 26 -> {
            this.webSubscriptionId = (CharSequence)value$;
         }
         // Any index outside 0 to 26 is rejected rather than ignored.
         default -> throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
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

   /**
    * The datum writer and reader call this per field to pick a logical-type conversion. Fields 8
    * and 11 get UUIDConversion, field 9 gets TimestampMillisConversion, and every other field gets
    * null, meaning it is written as-is. For example, field 9 holding an Instant of 1000 ms past
    * the epoch is written as the long 1000.
    */
   @Override
   public final Conversion<?> getConversion(int field) {
      return CONVERSIONS[field];
   }

   @Override
   public final SpecificData getSpecificData() {
      return SPECIFIC_DATA;
   }

   @Override
   public final Schema getSchema() {
      return SCHEMA;
   }

   /**
    * Truncates to whole milliseconds so the stored value matches what the timestamp-millis
    * encoding keeps. For example, 10:00:00.123456789Z is stored as 10:00:00.123Z. A null argument
    * throws NullPointerException here.
    */
   @Override
   public final void setDeviceTimestamp(Instant value) {
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   /**
    * Writes the literal "android" into the required platform field, since no general platform
    * setter appears here.
    */
   @Override
   public final void setPlatformAndroid() {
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

   /**
    * Mirrors put's index mapping for the datum writer. Primitive fields come back boxed, so
    * foregroundCount 5 is returned as a Long of 5.
    */
   @Override
   public final Object get(int field$) {
      switch (field$) {
         case 0 -> {
            return this.processId;
         }
         case 1 -> {
            return this.sharedObjectId;
         }
         case 2 -> {
            return this.sharedObjectName;
         }
         case 3 -> {
            return this.source;
         }
         case 4 -> {
            return this.sourceFlowId;
         }
         case 5 -> {
            return this.appBundleId;
         }
         case 6 -> {
            return this.appName;
         }
         case 7 -> {
            return this.appVersionCode;
         }
         case 8 -> {
            return this.deviceInfoId;
         }
         case 9 -> {
            return this.deviceTimestamp;
         }
         case 10 -> {
            return this.editingSessionId;
         }
         case 11 -> {
            return this.eventId;
         }
         case 12 -> {
            return this.firstInstallationId;
         }
         case 13 -> {
            return this.foregroundCount;
         }
         case 14 -> {
            return this.foregroundRunTime;
         }
         case 15 -> {
            return this.installationId;
         }
         case 16 -> {
            return this.isSubscriber;
         }
         case 17 -> {
            return this.ltId;
         }
         case 18 -> {
            return this.openProjectId;
         }
         case 19 -> {
            return this.platform;
         }
         case 20 -> {
            return this.platformDeviceId;
         }
         case 21 -> {
            return this.platformSubscriptionId;
         }
         case 22 -> {
            return this.platformUserId;
         }
         case 23 -> {
            return this.runId;
         }
         case 24 -> {
            return this.sessionCount;
         }
         case 25 -> {
            return this.sessionId;
         }
         case 26 -> {
            return this.webSubscriptionId;
         }
         default -> throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
      }
   }

   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   /**
    * Null is allowed here because platform_user_id is a union of null and string in the schema.
    */
   @Override
   public final void clearPlatformUserId() {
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
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   /**
    * Overwrites this instance's fields in place from the Avro binary read off the stream. READER
    * uses SCHEMA as both writer and reader schema, so the stream must have been produced by
    * writeExternal with the same schema.
    */
   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      READER.read(this, SpecificData.getDecoder(in));
   }

   @Override
   public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
   }

   /**
    * Produces only the raw Avro body, without a schema fingerprint, so a reader must already know
    * SCHEMA to decode it.
    */
   @Override
   public final ByteBuffer toByteBuffer() throws java.io.IOException {
      return ENCODER.encode(this);
   }

   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   /**
    * Writes the fields as Avro binary through WRITER, pairing with readExternal for Java
    * externalization.
    */
   @Override
   public final void writeExternal(ObjectOutput out) throws java.io.IOException {
      WRITER.write(this, SpecificData.getEncoder(out));
   }

   static {
      // Builds the raw encoder from the shared SpecificData and SCHEMA, and it requires both to be
      // initialized already.
      ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
      // The decoder is given only SCHEMA, so it reads raw bodies written with this schema and does
      // no schema resolution.
      DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
      // Logical type conversions indexed by field position
      CONVERSIONS = new Conversion[]{null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
      // Used by writeExternal, and it consults getConversion per field while encoding.
      WRITER = new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);
      // Passing SCHEMA as both writer and reader schema means externalized data from a different
      // field layout is not resolved.
      READER = new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);
   }

   /**
    * Holds the record's schema and SpecificData for SpecificRecordBuilderBase. Its constructor is
    * private, so only code inside this class can create one.
    */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<deep_link_share_process_started> {
      private Builder() {
         super(deep_link_share_process_started.SCHEMA, deep_link_share_process_started.SPECIFIC_DATA);
      }
   }
}
