package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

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
 * Report every time a screen of the Feed Component is dismissed.
 */
@AvroGenerated
public class feed_screen_dismissed extends SpecificRecordBase implements LTBaseEvent
{
	/**
	 * Java serialization checks this value when reading. The record content itself goes through
	 * writeExternal and readExternal.
	 */
	private static final long serialVersionUID = -6098911039167945706L;

	/**
	 * Field order in this schema defines the indexes used by put, get and CONVERSIONS. Fields are
	 * listed alphabetically, so adding one shifts every index after it. Fields whose type is a
	 * union with null and a null default are the ones that may stay unset.
	 */
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Report every time a screen of the Feed Component is dismissed.\",\"fields\":[{\"name\":\"action_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The action_id that triggers the screen dismiss; report only if the screen dismiss is triggered by an action, null elsewhere. This ID is used to join this event to feed_user_action tables.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feed_screen_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen ID, from opening to closing. alias to feed_id\",\"default\":null},{\"name\":\"feed_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: main_feed, profile, preview\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A screen presentation ID, from presentation to dismiss\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"launch_source\",\"type\":\"string\",\"doc\":\"What was the trigger for opening the app i.e. app_launcher, deep_link, push_notification. This field must include a value when event_name is foreground\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for dismiss the screen; possible values: background, external (bottom bar, app screen presented), use_template, open_post_details (remakes screen button), open_profile, open_original, feed_screen_dismissed (back button), thumbnail_clicked, open_followers, open_following, get_started (collab).\",\"default\":null},{\"name\":\"remote_feed_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A sorting ID of the main feed, sent from BE according to RecSys settings; null if screen_name is not main feed (for_you).\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Possible values: for_you (main feed), post_details (remake screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed), user_list, collab (collab with brands), category.% (main feed), edit_profile (profile editing), edit_profile_field (profile editing).\",\"default\":null},{\"name\":\"screen_position\",\"type\":[\"null\",\"long\"],\"doc\":\"Report for main_feed Feed type only, null for other Feed types; The position of the screen in screen tabs top bar.\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"total_feed_session_foreground_time\",\"type\":[\"null\",\"double\"],\"doc\":\"A time aggregator - from screen opening (is_launch = true) to feed_screen_dismissed (i.e feed_id duration).\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

	@Override
	public final org.apache.avro.Schema getSchema()
	{
		return SCHEMA;
	}

	/**
	 * A dedicated SpecificData instance rather than a shared one. ENCODER, DECODER, WRITER, READER
	 * and the Builder all work through it.
	 */
	public static final SpecificData MODEL = new SpecificData();

	/**
	 * A raw message holds only the Avro binary body, with no header or schema fingerprint. Bytes
	 * from toByteBuffer can therefore only be read back against a schema matching SCHEMA, which is
	 * what DECODER uses.
	 */
	public static final RawMessageEncoder<feed_screen_dismissed> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

	public static final RawMessageDecoder<feed_screen_dismissed> DECODER =
			new RawMessageDecoder<>(MODEL, SCHEMA);

	/**
	 * Serializes this feed_screen_dismissed to a ByteBuffer.
	 *
	 * @return a buffer holding the serialized data for this instance
	 *
	 * @throws java.io.IOException
	 * 		if this instance could not be serialized
	 */
	@Override
	public final ByteBuffer toByteBuffer() throws IOException
	{
		// Fields the schema does not mark nullable, such as app_name, run_id or session_id, must
		// be set before calling this, because a null there cannot be encoded.
		return ENCODER.encode(this);
	}

	/**
	 * Deserializes a feed_screen_dismissed from a ByteBuffer.
	 *
	 * @param b
	 * 		a byte buffer holding serialized data for an instance of this class
	 *
	 * @return a feed_screen_dismissed instance decoded from the given buffer
	 *
	 * @throws java.io.IOException
	 * 		if the given bytes could not be deserialized into an instance of this class
	 */
	public static feed_screen_dismissed fromByteBuffer(ByteBuffer b) throws IOException
	{
		// The buffer must hold a raw message written against this schema. The bytes carry nothing
		// that identifies the schema, so no check or resolution takes place.
		return DECODER.decode(b);
	}

	/**
	 * Container for action_id; The action_id that triggers the screen dismiss; report only if the
	 * screen dismiss is triggered by an action, null elsewhere. This ID is used to join this event to feed_user_action
	 * tables.
	 */
	public CharSequence actionId;
	/**
	 * Container for app_bundle_id; Uniquely identifies a single application. bundleIdentifier in
	 * iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
	 */
	public CharSequence appBundleId;
	/**
	 * Container for app_name; The internal name for the event producer e.g.
	 * facetune2, facetune2_android
	 */
	public CharSequence appName;
	/**
	 * Container for app_version_code; The software version of the event producer that created
	 * this event e.g. 318
	 */
	public CharSequence appVersionCode;
	/**
	 * Container for device_info_id; Unique identifier corresponding to the device information in
	 * the device_info_log table
	 */
	public UUID deviceInfoId;
	/**
	 * Container for device_timestamp; The local wall clock time (in UTC, epoch milliseconds) as
	 * seen by the event producer the moment the event was created
	 */
	public Instant deviceTimestamp;
	/**
	 * Container for editing_session_id; A unique identifier for editing session. It resets every
	 * time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
	 * and video_session_id in VL
	 */
	public CharSequence editingSessionId;
	/**
	 * Container for event_id; A unique identifier for the specific event instance
	 */
	public UUID eventId;
	/**
	 * Container for feed_screen_id; A screen ID, from opening to closing. alias to feed_id
	 */
	public CharSequence feedScreenId;
	/**
	 * Container for feed_type; Possible values: main_feed, profile, preview
	 */
	public CharSequence feedType;
	/**
	 * Container for first_installation_id; The first installation_id value that was assigned to
	 * the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to
	 * installation_id
	 */
	public CharSequence firstInstallationId;
	/**
	 * Container for flow_id; A screen presentation ID, from presentation to dismiss
	 */
	public CharSequence flowId;
	/**
	 * Container for foreground_count; A counter that show how many times the app/producer was
	 * foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start
	 * from 1 on the next install)
	 */
	public long foregroundCount;
	/**
	 * Container for foreground_run_time; Time spent (in seconds) in foreground since the app
	 * started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
	 */
	public double foregroundRunTime;
	/**
	 * Container for installation_id; An application generated identifier for this installation,
	 * changes upon reinstall
	 */
	public CharSequence installationId;
	/**
	 * Container for is_subscriber; Indicating whether the user has access to paid content, also
	 * true during trial period
	 */
	public boolean isSubscriber;
	/**
	 * Container for launch_source; What was the trigger for opening the app i.e. app_launcher,
	 * deep_link, push_notification. This field must include a value when event_name is foreground
	 */
	public CharSequence launchSource;
	/**
	 * Container for lt_id; A unique identifier for this specific user, as returned by the
	 * login API
	 */
	public CharSequence ltId;
	/**
	 * Container for open_project_id; The id of the project the user is working on
	 */
	public CharSequence openProjectId;
	/**
	 * Container for platform; The type of platform the event producer or app is running on e.g.
	 * ios, android
	 */
	public CharSequence platform;
	/**
	 * Container for platform_device_id; The device issued identifier by the platform for the
	 * user. Alias to IDFV in iOS, android_id in Android
	 */
	public CharSequence platformDeviceId;
	/**
	 * Container for platform_subscription_id; The identifier of the subscription that the user
	 * experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
	 */
	public CharSequence platformSubscriptionId;
	/**
	 * Container for platform_user_id; The platform issued identifier for the user. Alias to
	 * icloud_id in iOS, null in Android
	 */
	public CharSequence platformUserId;
	/**
	 * Container for reason; The reason for dismiss the screen; possible values: background,
	 * external (bottom bar, app screen presented), use_template, open_post_details (remakes screen button),
	 * open_profile, open_original, feed_screen_dismissed (back button), thumbnail_clicked, open_followers,
	 * open_following, get_started (collab).
	 */
	public CharSequence reason;
	/**
	 * Container for remote_feed_id; A sorting ID of the main feed, sent from BE according to
	 * RecSys settings; null if screen_name is not main feed (for_you).
	 */
	public CharSequence remoteFeedId;
	/**
	 * Container for run_id; A unique identifier to group all the events sent during the same run
	 * of the application. A run is reset every time the app is relaunch (fresh launch)
	 */
	public CharSequence runId;
	/**
	 * Container for screen_name; Possible values: for_you (main feed), post_details (remake
	 * screen), remakes (remake feed), profile (profile screen), templates (profile feed), liked (profile feed),
	 * user_list, collab (collab with brands), category.% (main feed), edit_profile (profile editing),
	 * edit_profile_field (profile editing).
	 */
	public CharSequence screenName;
	/**
	 * Container for screen_position; Report for main_feed Feed type only, null for other Feed
	 * types; The position of the screen in screen tabs top bar.
	 */
	public Long screenPosition;
	/**
	 * Container for session_count; An incremental counter for the session number. Incremented
	 * every time a new session_id is generated. The counter resets to 1 upon install/reinstall
	 */
	public long sessionCount;
	/**
	 * Container for session_id; A unique identifier per app session. A session groups user
	 * interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has
	 * been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time
	 * the application moves to foreground
	 */
	public CharSequence sessionId;
	/**
	 * Container for total_feed_session_foreground_time; A time aggregator - from screen opening
	 * (is_launch = true) to feed_screen_dismissed (i.e feed_id duration).
	 */
	public Double totalFeedSessionForegroundTime;
	/**
	 * Container for web_subscription_id; The identifier of the web subscription that the user
	 * experiences at the time of the event. Taken from griffin
	 */
	public CharSequence webSubscriptionId;
	public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);
	/**
	 * The same schema serves as both writer and reader schema, so no schema resolution happens.
	 * Data read through it must have been written with this exact field layout.
	 */
	public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);
	/**
	 * Each entry lines up with the schema field at the same position, and getConversion looks it
	 * up by that position. Index 4 (device_info_id) and index 7 (event_id) turn uuid strings into
	 * UUID, and index 5 (device_timestamp) turns epoch milliseconds into Instant. Every other
	 * field is read and written as is. Reordering fields in SCHEMA without moving these entries
	 * would apply a conversion to the wrong field.
	 */
	public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
			null,
			null,
			null,
			null,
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
			null,
			null,
			null,
			null,
			null,
			null
	};

	@Override
	public final org.apache.avro.specific.SpecificData getSpecificData()
	{
		return MODEL;
	}

	@Override
	public final org.apache.avro.Conversion<?> getConversion(int field)
	{
		// Returns null for fields without a logical type, which makes Avro use the stored value as
		// is.
		return CONVERSIONS[field];
	}

	/**
	 * Default constructor. Note that this does not initialize fields
	 * to their default values from the schema.
	 */
	public feed_screen_dismissed()
	{
	}

	// Used by DatumReader.  Applications should not call.
	@Override
	@SuppressWarnings(value = "unchecked")
	public final void put(int field$, Object value$)
	{
		// Case numbers follow the field order in SCHEMA, which is the same order get and
		// CONVERSIONS use. Values for fields 4, 5 and 7 arrive already converted to UUID and
		// Instant, so the casts there depend on those conversions being in place.
		switch (field$) {
		case 0:
			actionId = (CharSequence) value$;
			break;
		case 1:
			appBundleId = (CharSequence) value$;
			break;
		case 2:
			appName = (CharSequence) value$;
			break;
		case 3:
			appVersionCode = (CharSequence) value$;
			break;
		case 4:
			deviceInfoId = (UUID) value$;
			break;
		case 5:
			deviceTimestamp = (java.time.Instant) value$;
			break;
		case 6:
			editingSessionId = (CharSequence) value$;
			break;
		case 7:
			eventId = (UUID) value$;
			break;
		case 8:
			feedScreenId = (CharSequence) value$;
			break;
		case 9:
			feedType = (CharSequence) value$;
			break;
		case 10:
			firstInstallationId = (CharSequence) value$;
			break;
		case 11:
			flowId = (CharSequence) value$;
			break;
		case 12:
			// foreground_count, foreground_run_time, is_subscriber and session_count are
			// primitives, so a null value here fails with NullPointerException on unboxing. The
			// schema declares these four without a null branch, so decoded data always carries a
			// value for them.
			foregroundCount = (Long) value$;
			break;
		case 13:
			foregroundRunTime = (Double) value$;
			break;
		case 14:
			installationId = (CharSequence) value$;
			break;
		case 15:
			isSubscriber = (Boolean) value$;
			break;
		case 16:
			launchSource = (CharSequence) value$;
			break;
		case 17:
			ltId = (CharSequence) value$;
			break;
		case 18:
			openProjectId = (CharSequence) value$;
			break;
		case 19:
			platform = (CharSequence) value$;
			break;
		case 20:
			platformDeviceId = (CharSequence) value$;
			break;
		case 21:
			platformSubscriptionId = (CharSequence) value$;
			break;
		case 22:
			platformUserId = (CharSequence) value$;
			break;
		case 23:
			reason = (CharSequence) value$;
			break;
		case 24:
			remoteFeedId = (CharSequence) value$;
			break;
		case 25:
			runId = (CharSequence) value$;
			break;
		case 26:
			screenName = (CharSequence) value$;
			break;
		case 27:
			// screen_position and total_feed_session_foreground_time are boxed Long and Double
			// because their schema unions allow null.
			screenPosition = (Long) value$;
			break;
		case 28:
			sessionCount = (Long) value$;
			break;
		case 29:
			sessionId = (CharSequence) value$;
			break;
		case 30:
			totalFeedSessionForegroundTime = (Double) value$;
			break;
		case 31:
			webSubscriptionId = (CharSequence) value$;
			break;
		default:
			// Any index outside 0 to 31 is rejected rather than ignored.
			throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	// Used by DatumWriter.  Applications should not call.
	@Override
	public final Object get(int field$)
	{
		// Must mirror put, returning for each index the field that put writes at that index.
		// Primitive fields come back boxed.
		switch (field$) {
		case 0:
			return actionId;
		case 1:
			return appBundleId;
		case 2:
			return appName;
		case 3:
			return appVersionCode;
		case 4:
			return deviceInfoId;
		case 5:
			return deviceTimestamp;
		case 6:
			return editingSessionId;
		case 7:
			return eventId;
		case 8:
			return feedScreenId;
		case 9:
			return feedType;
		case 10:
			return firstInstallationId;
		case 11:
			return flowId;
		case 12:
			return foregroundCount;
		case 13:
			return foregroundRunTime;
		case 14:
			return installationId;
		case 15:
			return isSubscriber;
		case 16:
			return launchSource;
		case 17:
			return ltId;
		case 18:
			return openProjectId;
		case 19:
			return platform;
		case 20:
			return platformDeviceId;
		case 21:
			return platformSubscriptionId;
		case 22:
			return platformUserId;
		case 23:
			return reason;
		case 24:
			return remoteFeedId;
		case 25:
			return runId;
		case 26:
			return screenName;
		case 27:
			return screenPosition;
		case 28:
			return sessionCount;
		case 29:
			return sessionId;
		case 30:
			return totalFeedSessionForegroundTime;
		case 31:
			return webSubscriptionId;
		default:
			// As in put, any index outside 0 to 31 is rejected.
			throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * Sets the value of the 'app_bundle_id' field. Uniquely identifies a single application.
	 * bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setAppBundleId(CharSequence value)
	{
		this.appBundleId = value;
	}

	/**
	 * Sets the value of the 'app_name' field. The internal name for the event producer
	 * e.g. facetune2, facetune2_android
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setAppName(CharSequence value)
	{
		this.appName = value;
	}

	/**
	 * Sets the value of the 'app_version_code' field. The software version of the event producer
	 * that created this event e.g. 318
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setAppVersionCode(CharSequence value)
	{
		this.appVersionCode = value;
	}

	/**
	 * Sets the value of the 'device_info_id' field. Unique identifier corresponding to the device
	 * information in the device_info_log table
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setDeviceInfoId(UUID value)
	{
		this.deviceInfoId = value;
	}

	/**
	 * Gets the value of the 'device_timestamp' field.
	 *
	 * @return The value of the 'device_timestamp' field. The local wall clock time (in UTC, epoch
	 * milliseconds) as seen by the event producer the moment the event was created
	 */
	@Override
	public final Instant getDeviceTimestamp()
	{
		return deviceTimestamp;
	}

	/**
	 * Sets the value of the 'device_timestamp' field, truncated to milliseconds. The local wall clock
	 * time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setDeviceTimestamp(Instant value)
	{
		// device_timestamp is a timestamp-millis field, so anything below a millisecond would be
		// lost on encoding anyway. Truncating here keeps the in-memory value equal to what decodes
		// back. For example, 1.123456789 seconds after the epoch becomes 1.123 seconds, stored as
		// 1123. A null value throws NullPointerException, so this setter cannot clear the field.
		this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
	}

	/**
	 * Sets the value of the 'editing_session_id' field. A unique identifier for editing session. It
	 * resets every time the user starts editing a project (or return to edit an existing project). Alias to
	 * image_session_id and video_session_id in VL
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setEditingSessionId(CharSequence value)
	{
		this.editingSessionId = value;
	}

	/**
	 * Gets the value of the 'event_id' field.
	 *
	 * @return The value of the 'event_id' field. A unique identifier for the specific event instance
	 */
	@Override
	public final UUID getEventId()
	{
		return eventId;
	}

	/**
	 * Sets the value of the 'event_id' field. A unique identifier for the specific event instance
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setEventId(UUID value)
	{
		this.eventId = value;
	}

	/**
	 * Sets the value of the 'first_installation_id' field. The first installation_id value that was
	 * assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be
	 * equal to installation_id
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setFirstInstallationId(CharSequence value)
	{
		this.firstInstallationId = value;
	}

	/**
	 * Sets the value of the 'foreground_count' field. A counter that show how many times the
	 * app/producer was foregrounded until this event, natural number. The counter is reset once the app is
	 * uninstalled (it will start from 1 on the next install)
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setForegroundCount(long value)
	{
		this.foregroundCount = value;
	}

	/**
	 * Sets the value of the 'foreground_run_time' field. Time spent (in seconds) in foreground since
	 * the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to
	 * app_foreground_time
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setForegroundRunTime(double value)
	{
		this.foregroundRunTime = value;
	}

	/**
	 * Sets the value of the 'installation_id' field. An application generated identifier for this
	 * installation, changes upon reinstall
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setInstallationId(CharSequence value)
	{
		this.installationId = value;
	}

	/**
	 * Sets the value of the 'is_subscriber' field. Indicating whether the user has access to paid
	 * content, also true during trial period
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setIsSubscriber(boolean value)
	{
		this.isSubscriber = value;
	}

	/**
	 * Sets the value of the 'lt_id' field. A unique identifier for this specific user, as returned
	 * by the login API
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setLtId(CharSequence value)
	{
		this.ltId = value;
	}

	/**
	 * Sets the value of the 'open_project_id' field. The id of the project the user is working on
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setOpenProjectId(CharSequence value)
	{
		this.openProjectId = value;
	}

	/**
	 * Sets the 'platform' field to "android".
	 */
	@Override
	public final void setPlatformAndroid()
	{
		// Always the literal "android". platform has no null branch in the schema, so it must hold
		// a value before encoding.
		this.platform = "android";
	}

	/**
	 * Sets the value of the 'platform_device_id' field. The device issued identifier by the platform
	 * for the user. Alias to IDFV in iOS, android_id in Android
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setPlatformDeviceId(CharSequence value)
	{
		this.platformDeviceId = value;
	}

	/**
	 * Sets the value of the 'platform_subscription_id' field. The identifier of the subscription that
	 * the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in
	 * iOS
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setPlatformSubscriptionId(CharSequence value)
	{
		this.platformSubscriptionId = value;
	}

	/**
	 * Clears the 'platform_user_id' field, which is null in Android.
	 */
	@Override
	public final void clearPlatformUserId()
	{
		// The schema union for platform_user_id allows null, so a record with this field cleared
		// can still be encoded.
		this.platformUserId = null;
	}

	/**
	 * Sets the value of the 'run_id' field. A unique identifier to group all the events sent during
	 * the same run of the application. A run is reset every time the app is relaunch (fresh launch)
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setRunId(CharSequence value)
	{
		this.runId = value;
	}

	/**
	 * Sets the value of the 'session_count' field. An incremental counter for the session number.
	 * Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setSessionCount(long value)
	{
		this.sessionCount = value;
	}

	/**
	 * Sets the value of the 'session_id' field. A unique identifier per app session. A session
	 * groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since
	 * the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used
	 * the next time the application moves to foreground
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setSessionId(CharSequence value)
	{
		this.sessionId = value;
	}

	/**
	 * Sets the value of the 'web_subscription_id' field. The identifier of the web subscription that
	 * the user experiences at the time of the event. Taken from griffin
	 *
	 * @param value
	 * 		the value to set.
	 */
	@Override
	public final void setWebSubscriptionId(CharSequence value)
	{
		this.webSubscriptionId = value;
	}

	/**
	 * RecordBuilder for feed_screen_dismissed instances.
	 */
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<feed_screen_dismissed>
	{

		/**
		 * Creates a new Builder
		 */
		private Builder()
		{
			// Binds the builder to the same schema and data model as the record, so defaults and
			// field positions match.
			super(SCHEMA, MODEL);
		}

	}

	@Override
	public final void readExternal(java.io.ObjectInput in) throws java.io.IOException
	{
		// Reads the Avro binary body straight from the stream, overwriting this instance's fields
		// in schema order. The stream must have been produced by writeExternal with the same field
		// layout.
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
	{
		// Writes the fields as Avro binary with no schema in front of them, so readExternal must
		// read them back with the same schema.
		WRITER.write(this, SpecificData.getEncoder(out));
	}

}
