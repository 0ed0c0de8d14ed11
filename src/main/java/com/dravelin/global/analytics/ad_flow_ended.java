package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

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

/** This event is sent when the ad flow has ended */
@AvroGenerated
public class ad_flow_ended extends SpecificRecordBase implements LTBaseEvent
{
	/**
	 * Field order in this schema fixes the indices used by get, put and the conversions array, so
	 * adding, removing or reordering a field means changing all three together. Fields typed as a
	 * union with null and defaulting to null are optional; the rest are required and must be set
	 * before encoding.
	 */
	public static final Schema schema = CompatHelpers.parseSchema( "{\"type\":\"record\",\"name\":\"ad_flow_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the ad flow has ended\",\"fields\":[{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"the error encountered, including ad not shown. null if no error\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}" );
	/**
	 * Java serialization checks this value, so streams written under one value cannot be read
	 * under another.
	 */
	private static final long serialVersionUID = -3110505334107370473L;
	public static final SpecificData specificData = new SpecificData();
	/**
	 * The raw encoder writes only the Avro binary body, with no header or schema fingerprint. A
	 * reader must already know this schema to decode the bytes.
	 */
	public static final RawMessageEncoder<ad_flow_ended> encoder = CompatHelpers.createRawMessageEncoder( ad_flow_ended.specificData, ad_flow_ended.specificData, ad_flow_ended.schema );
	/**
	 * The decoder uses the same schema for reading and writing, so it accepts only bytes produced
	 * with this exact field layout.
	 */
	public static final RawMessageDecoder<ad_flow_ended> decoder = new RawMessageDecoder<ad_flow_ended>( ad_flow_ended.specificData, ad_flow_ended.schema );
	/**
	 * Entries are indexed by field position. Index 5 (device_info_id) and index 8 (event_id) map
	 * strings to UUID, and index 6 (device_timestamp) maps a long of epoch milliseconds to
	 * Instant. Every null entry means the value is stored as-is.
	 */
	public static final Conversion<?>[] conversions = new Conversion<?>[]{ null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
	public static final SpecificDatumWriter writer = new SpecificDatumWriter<ad_flow_ended>( ad_flow_ended.schema, ad_flow_ended.specificData );
	/**
	 * Writer and reader schemas are identical here, so no schema resolution takes place when
	 * reading.
	 */
	public static final SpecificDatumReader reader = new SpecificDatumReader<ad_flow_ended>( ad_flow_ended.schema, ad_flow_ended.schema, ad_flow_ended.specificData );
	/** the error encountered, including ad not shown. null if no error */
	public java.lang.CharSequence error;
	/** This is an identifier of a single ad flow. The Identifier is set on the ad_presented event and will be included in all the flow events. It will be reset when the a new ad is loaded again */
	public java.lang.CharSequence flowId;
	/** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
	public java.lang.CharSequence appBundleId;
	/** The internal name for the event producer e.g. facetune2, facetune2_android */
	public java.lang.CharSequence appName;
	/** The software version of the event producer that created this event e.g. 318 */
	public java.lang.CharSequence appVersionCode;
	/** Unique identifier corresponding to the device information in the device_info_log table */
	public java.util.UUID deviceInfoId;
	/** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
	public java.time.Instant deviceTimestamp;
	/** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
	public java.lang.CharSequence editingSessionId;
	/** A unique identifier for the specific event instance */
	public java.util.UUID eventId;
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
	/** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
	public long sessionCount;
	/** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
	public java.lang.CharSequence sessionId;
	/** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
	public java.lang.CharSequence webSubscriptionId;
	/**
	 * The writer, reader, encoder and decoder all share this instance, so every path sees the same
	 * conversions.
	 */
	@Override public final SpecificData getSpecificData()
	{
		return specificData;
	}
	@Override public final Schema getSchema()
	{
		return schema;
	}
	/**
	 * Indices follow the schema field order. Primitive fields come back boxed, for example
	 * foregroundCount as a Long.
	 */
	@Override public final Object get( int field$ )
	{
		switch ( field$ )
		{
		case 0:
			return error;
		case 1:
			return flowId;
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
			return firstInstallationId;
		case 10:
			return foregroundCount;
		case 11:
			return foregroundRunTime;
		case 12:
			return installationId;
		case 13:
			return isSubscriber;
		case 14:
			return ltId;
		case 15:
			return openProjectId;
		case 16:
			return platform;
		case 17:
			return platformDeviceId;
		case 18:
			return platformSubscriptionId;
		case 19:
			return platformUserId;
		case 20:
			return runId;
		case 21:
			return sessionCount;
		case 22:
			return sessionId;
		case 23:
			return webSubscriptionId;
		default:
			// Any index outside 0 to 23 lands here, including negative ones.
			throw new IndexOutOfBoundsException( Strings.concat( "Invalid index: ", field$ ) );
		}
	}
	/**
	 * Casts are unchecked against the schema. A value of the wrong type throws ClassCastException.
	 */
	@SuppressWarnings( value = "unchecked" )
	@Override public final void put( int field$, Object value$ )
	{
		switch ( field$ )
		{
		case 0:
			error = (java.lang.CharSequence) value$;
			break;
		case 1:
			flowId = (java.lang.CharSequence) value$;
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
			firstInstallationId = (java.lang.CharSequence) value$;
			break;
		case 10:
			// Unboxing a null Long throws NullPointerException. The same holds for indices 11, 13
			// and 21, which back non-nullable schema fields.
			foregroundCount = (java.lang.Long) value$;
			break;
		case 11:
			foregroundRunTime = (java.lang.Double) value$;
			break;
		case 12:
			installationId = (java.lang.CharSequence) value$;
			break;
		case 13:
			isSubscriber = (java.lang.Boolean) value$;
			break;
		case 14:
			ltId = (java.lang.CharSequence) value$;
			break;
		case 15:
			openProjectId = (java.lang.CharSequence) value$;
			break;
		case 16:
			platform = (java.lang.CharSequence) value$;
			break;
		case 17:
			platformDeviceId = (java.lang.CharSequence) value$;
			break;
		case 18:
			platformSubscriptionId = (java.lang.CharSequence) value$;
			break;
		case 19:
			platformUserId = (java.lang.CharSequence) value$;
			break;
		case 20:
			runId = (java.lang.CharSequence) value$;
			break;
		case 21:
			sessionCount = (java.lang.Long) value$;
			break;
		case 22:
			sessionId = (java.lang.CharSequence) value$;
			break;
		case 23:
			webSubscriptionId = (java.lang.CharSequence) value$;
			break;
		default:
			// Rejecting unknown indices keeps a mismatched schema from silently dropping a value.
			throw new IndexOutOfBoundsException( Strings.concat( "Invalid index: ", field$ ) );
		}

	}
	/**
	* RecordBuilder for ad_flow_ended instances.
	*/
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<ad_flow_ended>
	{
		/** Creates a new Builder */
		private Builder()
		{
			// Builders share the record's schema and SpecificData, so defaults and conversions
			// match those of the record.
			super( schema, ad_flow_ended.specificData );
		}
	}
	/**
	 * Expects bytes from toByteBuffer (or any raw encoding of this schema). Bytes that carry a
	 * single-object header will not decode correctly.
	 */
	public static ad_flow_ended fromByteBuffer( ByteBuffer bytes ) throws java.io.IOException
	{
		return decoder.decode( bytes );
	}
	@Override public final Conversion<?> getConversion( int field )
	{
		// The field index must lie within the array bounds. Otherwise
		// ArrayIndexOutOfBoundsException is thrown.
		return conversions[ field ];
	}
	@Override public final ByteBuffer toByteBuffer() throws java.io.IOException
	{
		return encoder.encode( this );
	}
	@Override public final void writeExternal( ObjectOutput out ) throws java.io.IOException
	{
		// The local name encoder below hides the static raw-message encoder within this method.
		GenericDatumWriter datumWriter = writer;
		BinaryEncoder encoder = SpecificData.getEncoder( out );
		// This writes the same Avro binary layout that readExternal expects, so the two methods
		// must stay in step with the schema.
		datumWriter.write(this, encoder );
	}
	@Override public final void readExternal( ObjectInput in ) throws IOException
	{
		// Fields are overwritten in place in schema order. This relies on the stream having been
		// written by writeExternal with this schema.
		reader.read( this, SpecificData.getDecoder( in ) );
	}
	@Override public final void setAppBundleId( java.lang.CharSequence value )
	{
		this.appBundleId = value;
	}
	@Override public final void setAppName( java.lang.CharSequence value )
	{
		this.appName = value;
	}
	@Override public final void setAppVersionCode( java.lang.CharSequence value )
	{
		this.appVersionCode = value;
	}
	@Override public final void setDeviceInfoId( java.util.UUID value )
	{
		this.deviceInfoId = value;
	}
	@Override public final java.time.Instant getDeviceTimestamp()
	{
		return this.deviceTimestamp;
	}
	@Override public final void setDeviceTimestamp( java.time.Instant value )
	{
		// The schema stores timestamp-millis, so anything finer than a millisecond would be lost
		// on encoding anyway. Truncating here keeps the in-memory value equal to what decodes
		// back. For example, 1.234567 s past an epoch second becomes 1.234 s. A null value throws
		// NullPointerException.
		this.deviceTimestamp = value.truncatedTo( ChronoUnit.MILLIS );
	}
	@Override public final void setEditingSessionId( java.lang.CharSequence value )
	{
		this.editingSessionId = value;
	}
	@Override public final java.util.UUID getEventId()
	{
		return this.eventId;
	}
	@Override public final void setEventId( java.util.UUID value )
	{
		this.eventId = value;
	}
	@Override public final void setFirstInstallationId( java.lang.CharSequence value )
	{
		this.firstInstallationId = value;
	}
	@Override public final void setForegroundCount( long value )
	{
		this.foregroundCount = value;
	}
	@Override public final void setForegroundRunTime( double value )
	{
		this.foregroundRunTime = value;
	}
	@Override public final void setInstallationId( java.lang.CharSequence value )
	{
		this.installationId = value;
	}
	@Override public final void setIsSubscriber( boolean value )
	{
		this.isSubscriber = value;
	}
	@Override public final void setLtId( java.lang.CharSequence value )
	{
		this.ltId = value;
	}
	@Override public final void setOpenProjectId( java.lang.CharSequence value )
	{
		this.openProjectId = value;
	}
	@Override public final void setPlatformAndroid()
	{
		// Platform is a required string in the schema, and this is the only setter shown for it,
		// so the value is always "android".
		this.platform = "android";
	}
	@Override public final void setPlatformDeviceId( java.lang.CharSequence value )
	{
		this.platformDeviceId = value;
	}
	@Override public final void setPlatformSubscriptionId( java.lang.CharSequence value )
	{
		this.platformSubscriptionId = value;
	}
	@Override public final void clearPlatformUserId()
	{
		// The schema documents platform_user_id as null on Android, and the field's union type
		// allows null.
		this.platformUserId = null;
	}
	@Override public final void setRunId( java.lang.CharSequence value )
	{
		this.runId = value;
	}
	@Override public final void setSessionCount( long value )
	{
		this.sessionCount = value;
	}
	@Override public final void setSessionId( java.lang.CharSequence value )
	{
		this.sessionId = value;
	}
	@Override public final void setWebSubscriptionId( java.lang.CharSequence value )
	{
		this.webSubscriptionId = value;
	}
}
