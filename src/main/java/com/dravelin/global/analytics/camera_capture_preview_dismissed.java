/*
 * Holds one analytics event recording that a camera capture preview was dismissed, as an Avro
 * specific record with 27 public fields. The first five fields describe the preview itself: flow,
 * presentation, result and trimmed video timing. The rest is shared app, device and session
 * metadata, which callers fill through the LTBaseEvent setters. The schema is parsed once, and the
 * static block builds the encoder, decoder, writer and reader on it. Avro reads and writes fields
 * by schema position through get and put, converting the UUID and timestamp fields via
 * getConversion.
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

@AvroGenerated
public class camera_capture_preview_dismissed extends SpecificRecordBase implements LTBaseEvent {
				/**
				 * Fixed so that Java serialization through writeExternal/readExternal keeps
				 * treating instances as the same class when the class is recompiled.
				 */
				private static final long serialVersionUID = 5784743417673326210L;
				/**
				 * Initialized before the static block runs because it is declared earlier, so
				 * every codec built there sees a parsed schema. The declared field order is the
				 * position contract behind get, put and CONVERSIONS. The union types with a "null"
				 * branch mark the only fields that may stay null when the record is written.
				 */
				public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_capture_preview_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the preview of the capture process is dismissed\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the camera events. Resets at camera_flow_started\"},{\"name\":\"preview_presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the camera_view_presented event that initiated the preview process, resets at camera_view_presented. can be used to connect between preview presented since preview process can only be triggerd once in a preview_presentation_id's lifetime\"},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the preview. Recommended values: success, failure, cancel\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"video_trimmed_length\",\"type\":[\"null\",\"double\"],\"doc\":\"length (duration) of the trimmed video in seconds, null if photo.\",\"default\":null},{\"name\":\"video_trimmed_start_time\",\"type\":[\"null\",\"double\"],\"doc\":\"start time of the trimmed video in seconds, null if photo.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
				/**
				 * One shared SpecificData instance is passed to every codec below, so all of them
				 * resolve this class and its logical types the same way.
				 */
				public static final SpecificData SPECIFIC_DATA;
				/**
				 * Raw-message codecs carry no schema header, so bytes from toByteBuffer can only
				 * be read back by a decoder with this same schema.
				 */
				public static final RawMessageEncoder<camera_capture_preview_dismissed> ENCODER;
				public static final RawMessageDecoder<camera_capture_preview_dismissed> DECODER;
				public static final Conversion<?>[] CONVERSIONS;
				/**
				 * Used only by the Externalizable path; the reader gets SCHEMA as both writer and
				 * reader schema, so it assumes the stream was written with exactly this layout.
				 */
				public static final SpecificDatumWriter WRITER;
				public static final SpecificDatumReader READER;
				/**
				 * flow_id and preview_presentation_id are schema strings without a null branch, so
				 * they must be set before the record is serialized.
				 */
				public CharSequence flow_id;
				public CharSequence preview_presentation_id;
				/**
				 * Free-form text; the schema only recommends values, and any string or null is
				 * accepted.
				 */
				public CharSequence result;
				/**
				 * Boxed Double because the schema union allows null here, which the schema uses
				 * for photos; both values are in seconds.
				 */
				public Double video_trimmed_length;
				public Double video_trimmed_start_time;
				public CharSequence app_bundle_id;
				public CharSequence app_name;
				public CharSequence app_version_code;
				/**
				 * Stored as UUID rather than text; the UUIDConversion at index 8 maps it to and
				 * from the schema's uuid-typed string.
				 */
				public UUID device_info_id;
				/**
				 * Stored as an Instant; the timestamp-millis conversion at index 9 writes it as
				 * epoch milliseconds.
				 */
				public Instant device_timestamp;
				public CharSequence editing_session_id;
				public UUID event_id;
				public CharSequence first_installation_id;
				/**
				 * Primitive long, so it can never be null; put rejects a null value for index 13
				 * when unboxing.
				 */
				public long foreground_count;
				public double foreground_run_time;
				public CharSequence installation_id;
				public boolean is_subscriber;
				public CharSequence lt_id;
				public CharSequence open_project_id;
				public CharSequence platform;
				public CharSequence platform_device_id;
				public CharSequence platform_subscription_id;
				public CharSequence platform_user_id;
				public CharSequence run_id;
				public long session_count;
				public CharSequence session_id;
				public CharSequence web_subscription_id;

				@Override
				public final SpecificData getSpecificData() {
								// Returns the shared instance so Avro's generic code uses the same
								// conversions as the static codecs.
								return SPECIFIC_DATA;
				}

				@Override
				public final Schema getSchema() {
								return SCHEMA;
				}

				/**
				 * Expects bytes produced by toByteBuffer with this schema; malformed or mismatched
				 * input surfaces as an IOException from the decoder.
				 */
				public static camera_capture_preview_dismissed fromByteBuffer(ByteBuffer b) throws IOException {
								return DECODER.decode(b);
				}

				@Override
				public final ByteBuffer toByteBuffer() throws IOException {
								// Encodes every field in schema order. A null left in a field
								// whose schema has no null branch makes encoding fail.
								return ENCODER.encode(this);
				}

				@Override
				public final void setDeviceInfoId(UUID value) {
								this.device_info_id = value;
				}

				@Override
				public final Instant getDeviceTimestamp() {
								return this.device_timestamp;
				}

				/**
				 * Truncation matches the millisecond precision of the schema. For example, an
				 * Instant at 10:00:00.123456789 is stored as 10:00:00.123, so a read-back value
				 * equals the stored one. A null argument throws NullPointerException from the
				 * truncatedTo call.
				 */
				@Override
				public final void setDeviceTimestamp(Instant value) {
								this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
				}

				/**
				 * This setter and the ones after it fill the shared metadata fields, so common
				 * event code can stamp any LTBaseEvent without knowing this class; each one
				 * assigns the value without checks.
				 */
				@Override
				public final void setPlatformDeviceId(CharSequence value) {
								this.platform_device_id = value;
				}

				/**
				 * Setting null is valid here because platform_user_id is a nullable union in the
				 * schema.
				 */
				@Override
				public final void clearPlatformUserId() {
								this.platform_user_id = null;
				}

				@Override
				public final void setPlatformSubscriptionId(CharSequence value) {
								this.platform_subscription_id = value;
				}

				@Override
				public final void setWebSubscriptionId(CharSequence value) {
								this.web_subscription_id = value;
				}

				@Override
				public final void setEditingSessionId(CharSequence value) {
								this.editing_session_id = value;
				}

				@Override
				public final void setOpenProjectId(CharSequence value) {
								this.open_project_id = value;
				}

				@Override
				public final void setLtId(CharSequence value) {
								this.lt_id = value;
				}

				@Override
				public final void setSessionCount(long value) {
								this.session_count = value;
				}

				@Override
				public final void setInstallationId(CharSequence value) {
								this.installation_id = value;
				}

				@Override
				public final void setSessionId(CharSequence value) {
								this.session_id = value;
				}

				/**
				 * A primitive boolean, so the field defaults to false until this setter or put
				 * index 16 sets it.
				 */
				@Override
				public final void setIsSubscriber(boolean value) {
								this.is_subscriber = value;
				}

				@Override
				public final void setPlatformAndroid() {
								// Writes a fixed literal instead of taking a parameter, so callers
								// cannot set a different spelling of the platform name.
								this.platform = "android";
				}

				@Override
				public final void setFirstInstallationId(CharSequence value) {
								this.first_installation_id = value;
				}

				@Override
				public final void setAppName(CharSequence value) {
								this.app_name = value;
				}

				@Override
				public final void setRunId(CharSequence value) {
								this.run_id = value;
				}

				@Override
				public final void setAppBundleId(CharSequence value) {
								this.app_bundle_id = value;
				}

				@Override
				public final void setAppVersionCode(CharSequence value) {
								this.app_version_code = value;
				}

				@Override
				public final void setForegroundCount(long value) {
								this.foreground_count = value;
				}

				/**
				 * event_id must be set before writing, because its schema type is a uuid string
				 * with no null branch.
				 */
				@Override
				public final void setEventId(UUID value) {
								this.event_id = value;
				}

				@Override
				public final UUID getEventId() {
								return this.event_id;
				}

				@Override
				public final void setForegroundRunTime(double value) {
								this.foreground_run_time = value;
				}

				@Override
				public final void writeExternal(ObjectOutput out) throws IOException {
								// Reuses Avro binary encoding for Java serialization by wrapping
								// the ObjectOutput in an Avro encoder, instead of writing fields
								// one at a time.
								WRITER.write(this, SpecificData.getEncoder(out));
				}

				@Override
				public final void readExternal(ObjectInput in) throws IOException {
								// Fills this existing instance in place, overwriting every field
								// from the stream in schema order.
								READER.read(this, SpecificData.getDecoder(in));
				}

				@Override
				public final Object get(int field$) {
								Object value;
								switch(field$) {
								case 0:
												value = this.flow_id;
												break;
								case 1:
												value = this.preview_presentation_id;
												break;
								case 2:
												value = this.result;
												break;
								case 3:
												value = this.video_trimmed_length;
												break;
								case 4:
												value = this.video_trimmed_start_time;
												break;
								case 5:
												value = this.app_bundle_id;
												break;
								case 6:
												value = this.app_name;
												break;
								case 7:
												value = this.app_version_code;
												break;
								case 8:
												value = this.device_info_id;
												break;
								case 9:
												value = this.device_timestamp;
												break;
								case 10:
												value = this.editing_session_id;
												break;
								case 11:
												value = this.event_id;
												break;
								case 12:
												value = this.first_installation_id;
												break;
								case 13:
												value = this.foreground_count;
												break;
								case 14:
												value = this.foreground_run_time;
												break;
								case 15:
												value = this.installation_id;
												break;
								case 16:
												value = this.is_subscriber;
												break;
								case 17:
												value = this.lt_id;
												break;
								case 18:
												value = this.open_project_id;
												break;
								case 19:
												value = this.platform;
												break;
								case 20:
												value = this.platform_device_id;
												break;
								case 21:
												value = this.platform_subscription_id;
												break;
								case 22:
												value = this.platform_user_id;
												break;
								case 23:
												value = this.run_id;
												break;
								case 24:
												value = this.session_count;
												break;
								case 25:
												value = this.session_id;
												break;
								case 26:
												value = this.web_subscription_id;
												break;
								default:
												// Any index outside 0 to 26 is rejected with a
												// message built from that index, instead of
												// returning null.
												throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
								}

								return value;
				}

				@Override
				public final void put(int field$, Object value$) {
								switch(field$) {
								case 0:
												this.flow_id = (CharSequence)value$;
												break;
								case 1:
												this.preview_presentation_id = (CharSequence)value$;
												break;
								case 2:
												this.result = (CharSequence)value$;
												break;
								case 3:
												this.video_trimmed_length = (Double)value$;
												break;
								case 4:
												this.video_trimmed_start_time = (Double)value$;
												break;
								case 5:
												this.app_bundle_id = (CharSequence)value$;
												break;
								case 6:
												this.app_name = (CharSequence)value$;
												break;
								case 7:
												this.app_version_code = (CharSequence)value$;
												break;
								case 8:
												this.device_info_id = (UUID)value$;
												break;
								case 9:
												this.device_timestamp = (Instant)value$;
												break;
								case 10:
												this.editing_session_id = (CharSequence)value$;
												break;
								case 11:
												this.event_id = (UUID)value$;
												break;
								case 12:
												this.first_installation_id = (CharSequence)value$;
												break;
								case 13:
												// Casting to Long and then unboxing into the
												// primitive means a null value$ throws
												// NullPointerException here; the same holds for
												// indexes 14, 16 and 24.
												this.foreground_count = (Long)value$;
												break;
								case 14:
												this.foreground_run_time = (Double)value$;
												break;
								case 15:
												this.installation_id = (CharSequence)value$;
												break;
								case 16:
												this.is_subscriber = (Boolean)value$;
												break;
								case 17:
												this.lt_id = (CharSequence)value$;
												break;
								case 18:
												this.open_project_id = (CharSequence)value$;
												break;
								case 19:
												this.platform = (CharSequence)value$;
												break;
								case 20:
												this.platform_device_id = (CharSequence)value$;
												break;
								case 21:
												this.platform_subscription_id = (CharSequence)value$;
												break;
								case 22:
												this.platform_user_id = (CharSequence)value$;
												break;
								case 23:
												this.run_id = (CharSequence)value$;
												break;
								case 24:
												this.session_count = (Long)value$;
												break;
								case 25:
												this.session_id = (CharSequence)value$;
												break;
								case 26:
												this.web_subscription_id = (CharSequence)value$;
												break;
								default:
												// Rejects out-of-range indexes the same way get
												// does, so a misaligned schema fails fast instead of
												// silently dropping a value.
												throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
								}

				}

				@Override
				public final Conversion<?> getConversion(int field) {
								// Returns null for fields with no logical type, and Avro then
								// handles them as plain types. A field index beyond the array
								// throws ArrayIndexOutOfBoundsException.
								return CONVERSIONS[field];
				}

				static {
								// Created first because the encoder, decoder, writer and reader
								// below all take it as an argument and would otherwise receive
								// null.
								SPECIFIC_DATA = new SpecificData();
								// Both the write and the read model arguments are the same
								// SpecificData, so encoding uses the UUID and timestamp
								// conversions registered through getConversion.
								ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
								DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
								// Logical-type conversions per field index: device_info_id and event_id are UUIDs, device_timestamp is timestamp-millis
								CONVERSIONS = new Conversion<?>[]{null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
								// Built after SPECIFIC_DATA so that writeExternal and readExternal
								// share the codec configuration used by toByteBuffer.
								WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
								READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);
				}

				@AvroGenerated
				public static abstract class Builder extends SpecificRecordBuilderBase<camera_capture_preview_dismissed> {
								/**
								 * The private constructor means the builder can only be subclassed
								 * or created from within this class.
								 */
								private Builder() {
												super(camera_capture_preview_dismissed.SCHEMA, camera_capture_preview_dismissed.SPECIFIC_DATA);
								}
				}
}
