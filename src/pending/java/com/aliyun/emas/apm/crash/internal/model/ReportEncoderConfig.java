/*
 * Builds the encoding setup for a crash report: a table from each report model type to an encoder
 * object, plus those encoders, each of which copies one model object into an EncoderContext field
 * by field. The configure method of the outer configurator fills an EncoderRegistry and encodes
 * nothing itself. Each nested encoder pairs a typed encode method with an untyped encode(Object,
 * Object). The typed method reads the model's getters and passes each value to the context under a
 * FieldKey. The untyped one casts both arguments and delegates. Nested values such as the report's
 * sdk, a session's events or a thread's frames are passed whole to add, and their model types are
 * among those registered in configure. The encoders share no state beyond their own static final
 * keys.
 */
package com.aliyun.emas.apm.crash.internal.model;

import encoderconfig.EncoderConfigurator;
import encoderconfig.EncoderRegistry;
import encoders.EncoderContext;
import encoders.FieldKey;
import encoders.ModelEncoder;

import java.io.IOException;

/**
 * Registers the encoders for CrashAnalysisReport and its nested types.
 */
public final class ReportEncoderConfig implements EncoderConfigurator {
    /**
     * The single configurator object callers use. The class has no instance fields, so there is
     * nothing that could differ between instances anyway.
     */
    public static final EncoderConfigurator INSTANCE = new ReportEncoderConfig();

    /**
     * Private so that INSTANCE stays the only way to obtain this configurator.
     */
    private ReportEncoderConfig() {
    }

    /**
     * Registers all 26 encoder classes in this file, each for exactly two classes, for 52
     * registerEncoder calls in total. Adding a model type means writing an encoder class below and
     * adding both of its registration lines here.
     */
    @Override
    public void configure(EncoderRegistry encoderConfig) {
        // Each encoder is registered for the model type and for its implementation class.
        encoderConfig.registerEncoder(CrashAnalysisReport.class, CrashAnalysisReportEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReportImpl.class, CrashAnalysisReportEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Sdk.class, SdkEncoder.INSTANCE);
        encoderConfig.registerEncoder(SdkImpl.class, SdkEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.App.class, AppEncoder.INSTANCE);
        encoderConfig.registerEncoder(AppImpl.class, AppEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Device.class, DeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(DeviceImpl.class, DeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.User.class, UserEncoder.INSTANCE);
        encoderConfig.registerEncoder(UserImpl.class, UserEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Network.class, NetworkEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkImpl.class, NetworkEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.class, SessionEncoder.INSTANCE);
        encoderConfig.registerEncoder(SessionImpl.class, SessionEncoder.INSTANCE);
        // The implementation class for Session.Log is SessionLogImpl. Impl names do not always
        // mirror the nested type's simple name, so check each pair when editing.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Log.class, LogEncoder.INSTANCE);
        encoderConfig.registerEncoder(SessionLogImpl.class, LogEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.class, EventEncoder.INSTANCE);
        encoderConfig.registerEncoder(EventImpl.class, EventEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.class, ApplicationEncoder.INSTANCE);
        encoderConfig.registerEncoder(ApplicationImpl.class, ApplicationEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.class, ExecutionEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExecutionImpl.class, ExecutionEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Thread.class, ThreadEncoder.INSTANCE);
        encoderConfig.registerEncoder(ThreadImpl.class, ThreadEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame.class, FrameEncoder.INSTANCE);
        encoderConfig.registerEncoder(FrameImpl.class, FrameEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Exception.class, ExceptionEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExceptionImpl.class, ExceptionEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.ApplicationExitInfo.class, ApplicationExitInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ApplicationExitInfoImpl.class, ApplicationExitInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch.class, BuildIdMappingForArchEncoder.INSTANCE);
        encoderConfig.registerEncoder(BuildIdMappingForArchImpl.class, BuildIdMappingForArchEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.FilesPayload.class, FilesPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(FilesPayloadImpl.class, FilesPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.FilesPayload.File.class, FileEncoder.INSTANCE);
        encoderConfig.registerEncoder(FileImpl.class, FileEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.AnrPayload.class, AnrPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(AnrPayloadImpl.class, AnrPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.CustomAttribute.class, CustomAttributeEncoder.INSTANCE);
        encoderConfig.registerEncoder(CustomAttributeImpl.class, CustomAttributeEncoder.INSTANCE);
        // ProcessDetails is nested under Session.Event.Application. ApplicationEncoder passes
        // values to the context under two keys, currentProcessDetails and appProcessDetails.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        encoderConfig.registerEncoder(ProcessDetailsImpl.class, ProcessDetailsEncoder.INSTANCE);
        // There are two different Device types. The report-level CrashAnalysisReport.Device is
        // registered above with DeviceEncoder, and the per-event Session.Event.Device is
        // registered here with DeviceEventEncoder and EventDeviceImpl. Swapping the encoders would
        // send a value to an encoder whose untyped encode casts it to the other interface, which
        // throws ClassCastException unless the value also implements that type.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Device.class, DeviceEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(EventDeviceImpl.class, DeviceEventEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Memory.class, MemoryEncoder.INSTANCE);
        encoderConfig.registerEncoder(MemoryImpl.class, MemoryEncoder.INSTANCE);
        // RolloutsState, RolloutAssignment and RolloutVariant form a chain. RolloutsStateEncoder
        // adds the assignments, and RolloutAssignmentEncoder adds a rolloutVariant value, so all
        // three pairs are registered.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutsState.class, RolloutsStateEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutsStateImpl.class, RolloutsStateEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutAssignmentImpl.class, RolloutAssignmentEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant.class, RolloutVariantEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutVariantImpl.class, RolloutVariantEncoder.INSTANCE);
    }

    /**
     * Encodes the root object of the tree. Its sdk, app, device, user and network values are model
     * objects whose types have their own encoders registered in configure.
     */
    public static final class CrashAnalysisReportEncoder implements ModelEncoder {
        /**
         * Package-private and final. Configure and other classes in this package reuse this one
         * instance, which holds no per-call state.
         */
        static final CrashAnalysisReportEncoder INSTANCE = new CrashAnalysisReportEncoder();
        /**
         * Every FieldKey is built once, when the class initializes, and is reused on every encode
         * call. The string passed to FieldKey.of names the field, so renaming it changes the
         * encoded field name without changing any Java reference.
         */
        private static final FieldKey protocolVersionKey = FieldKey.of("protocolVersion");
        private static final FieldKey platformKey = FieldKey.of("platform");
        private static final FieldKey eventIdKey = FieldKey.of("eventId");
        private static final FieldKey utdidKey = FieldKey.of("utdid");
        private static final FieldKey sessionIdKey = FieldKey.of("sessionId");
        private static final FieldKey uuidKey = FieldKey.of("uuid");
        private static final FieldKey sdkKey = FieldKey.of("sdk");
        private static final FieldKey appKey = FieldKey.of("app");
        private static final FieldKey deviceKey = FieldKey.of("device");
        private static final FieldKey userKey = FieldKey.of("user");
        private static final FieldKey networkKey = FieldKey.of("network");
        private static final FieldKey eventTimeKey = FieldKey.of("eventTime");
        private static final FieldKey clientTimeKey = FieldKey.of("clientTime");
        private static final FieldKey payloadKey = FieldKey.of("payload");
        private static final FieldKey sampleRateKey = FieldKey.of("sampleRate");

        private CrashAnalysisReportEncoder() {
        }

        /**
         * Adds the fields to the context in exactly this order, one call per getter. An
         * IOException from any add leaves the method at once, so the later fields are not added. A
         * null report throws NullPointerException at the first getter, before anything is written.
         */
        public void encode(CrashAnalysisReport crashAnalysisReport, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(protocolVersionKey, crashAnalysisReport.getProtocolVersion());
            objectEncoderContext.add(platformKey, crashAnalysisReport.getPlatform());
            objectEncoderContext.add(eventIdKey, crashAnalysisReport.getEventId());
            objectEncoderContext.add(utdidKey, crashAnalysisReport.getUtdid());
            objectEncoderContext.add(sessionIdKey, crashAnalysisReport.getSessionId());
            objectEncoderContext.add(uuidKey, crashAnalysisReport.getUuid());
            objectEncoderContext.add(sdkKey, crashAnalysisReport.getSdk());
            objectEncoderContext.add(appKey, crashAnalysisReport.getApp());
            objectEncoderContext.add(deviceKey, crashAnalysisReport.getDevice());
            objectEncoderContext.add(userKey, crashAnalysisReport.getUser());
            objectEncoderContext.add(networkKey, crashAnalysisReport.getNetwork());
            // eventTime and clientTime go through the generic add, not addLong, so whatever object
            // their getters return is passed on as is.
            objectEncoderContext.add(eventTimeKey, crashAnalysisReport.getEventTime());
            objectEncoderContext.add(clientTimeKey, crashAnalysisReport.getClientTime());
            objectEncoderContext.add(payloadKey, crashAnalysisReport.getPayload());
            // sampleRate is the only field in this file written through addDouble.
            objectEncoderContext.addDouble(sampleRateKey, crashAnalysisReport.getSampleRate());
        }

        /**
         * This is the untyped entry point required by ModelEncoder. A value that is not a
         * CrashAnalysisReport, or a context that is not an EncoderContext, throws
         * ClassCastException before any field is added. A null value passes the casts and then
         * fails at the first getter in the typed method.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the SDK description: name, then version. AppEncoder uses the same key strings, but
     * each encoder owns separate FieldKey objects.
     */
    public static final class SdkEncoder implements ModelEncoder {
        static final SdkEncoder INSTANCE = new SdkEncoder();
        private static final FieldKey nameKey = FieldKey.of("name");
        private static final FieldKey versionKey = FieldKey.of("version");

        private SdkEncoder() {
        }

        /**
         * Reads getName, then getVersion, passing both through the generic add. A null sdk throws
         * NullPointerException at getName.
         */
        public void encode(CrashAnalysisReport.Sdk sdk, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(nameKey, sdk.getName());
            objectEncoderContext.add(versionKey, sdk.getVersion());
        }

        /**
         * Casts and delegates like the report encoder, so any input that is not an Sdk fails with
         * ClassCastException.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Sdk) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the application block. Only debuggable uses a typed overload.
     */
    public static final class AppEncoder implements ModelEncoder {
        static final AppEncoder INSTANCE = new AppEncoder();
        private static final FieldKey nameKey = FieldKey.of("name");
        private static final FieldKey versionKey = FieldKey.of("version");
        private static final FieldKey buildKey = FieldKey.of("build");
        private static final FieldKey channelKey = FieldKey.of("channel");
        private static final FieldKey debuggableKey = FieldKey.of("debuggable");
        private static final FieldKey developmentPlatformKey = FieldKey.of("developmentPlatform");
        private static final FieldKey developmentPlatformVersionKey = FieldKey.of("developmentPlatformVersion");

        private AppEncoder() {
        }

        /**
         * The six fields other than debuggable go through add. debuggable goes through addBoolean,
         * so changing the return type of getDebuggable means revisiting that call.
         */
        public void encode(CrashAnalysisReport.App app, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(nameKey, app.getName());
            objectEncoderContext.add(versionKey, app.getVersion());
            objectEncoderContext.add(buildKey, app.getBuild());
            objectEncoderContext.add(channelKey, app.getChannel());
            objectEncoderContext.addBoolean(debuggableKey, app.getDebuggable());
            objectEncoderContext.add(developmentPlatformKey, app.getDevelopmentPlatform());
            objectEncoderContext.add(developmentPlatformVersionKey, app.getDevelopmentPlatformVersion());
        }

        /**
         * Casts the value to CrashAnalysisReport.App and the context to EncoderContext, then
         * delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.App) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the report-level device description with fifteen fields, the largest key set apart
     * from MemoryEncoder.
     */
    public static final class DeviceEncoder implements ModelEncoder {
        static final DeviceEncoder INSTANCE = new DeviceEncoder();
        private static final FieldKey brandKey = FieldKey.of("brand");
        private static final FieldKey modelKey = FieldKey.of("model");
        private static final FieldKey osKey = FieldKey.of("os");
        private static final FieldKey versionKey = FieldKey.of("version");
        private static final FieldKey languageKey = FieldKey.of("language");
        private static final FieldKey resolutionKey = FieldKey.of("resolution");
        private static final FieldKey archKey = FieldKey.of("arch");
        private static final FieldKey coresKey = FieldKey.of("cores");
        private static final FieldKey ramKey = FieldKey.of("ram");
        private static final FieldKey diskSpaceKey = FieldKey.of("diskSpace");
        private static final FieldKey simulatorKey = FieldKey.of("simulator");
        private static final FieldKey stateKey = FieldKey.of("state");
        private static final FieldKey manufacturerKey = FieldKey.of("manufacturer");
        private static final FieldKey modelClassKey = FieldKey.of("modelClass");
        private static final FieldKey jailbrokenKey = FieldKey.of("jailbroken");

        private DeviceEncoder() {
        }

        /**
         * Numeric and flag fields use typed overloads: arch, cores and state use addInt; ram and
         * diskSpace use addLong; simulator and jailbroken use addBoolean. The other fields go
         * through add. Changing a getter's return type means choosing the matching overload here.
         */
        public void encode(CrashAnalysisReport.Device device, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(brandKey, device.getBrand());
            objectEncoderContext.add(modelKey, device.getModel());
            objectEncoderContext.add(osKey, device.getOs());
            objectEncoderContext.add(versionKey, device.getVersion());
            objectEncoderContext.add(languageKey, device.getLanguage());
            objectEncoderContext.add(resolutionKey, device.getResolution());
            // Here arch is written with addInt, whereas BuildIdMappingForArchEncoder passes its
            // own arch through the generic add. The two keys share a name but carry differently
            // written values.
            objectEncoderContext.addInt(archKey, device.getArch());
            objectEncoderContext.addInt(coresKey, device.getCores());
            objectEncoderContext.addLong(ramKey, device.getRam());
            objectEncoderContext.addLong(diskSpaceKey, device.getDiskSpace());
            // The boolean getters on Device use the is prefix (isSimulator, isJailbroken), while
            // App uses getDebuggable. The calls follow each interface's naming.
            objectEncoderContext.addBoolean(simulatorKey, device.isSimulator());
            objectEncoderContext.addInt(stateKey, device.getState());
            objectEncoderContext.add(manufacturerKey, device.getManufacturer());
            objectEncoderContext.add(modelClassKey, device.getModelClass());
            objectEncoderContext.addBoolean(jailbrokenKey, device.isJailbroken());
        }

        /**
         * Casts to CrashAnalysisReport.Device. Per-event Device values belong to
         * DeviceEventEncoder and do not pass this cast unless they implement both types.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Device) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the user identity fields.
     */
    public static final class UserEncoder implements ModelEncoder {
        static final UserEncoder INSTANCE = new UserEncoder();
        private static final FieldKey idKey = FieldKey.of("id");
        private static final FieldKey nickKey = FieldKey.of("nick");

        private UserEncoder() {
        }

        /**
         * Adds id, then nick, both through the generic add. A null user fails at getId.
         */
        public void encode(CrashAnalysisReport.User user, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(idKey, user.getId());
            objectEncoderContext.add(nickKey, user.getNick());
        }

        /**
         * Casts and delegates. A wrong value type throws ClassCastException before any field is
         * written.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.User) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the network fields: carrier and access.
     */
    public static final class NetworkEncoder implements ModelEncoder {
        static final NetworkEncoder INSTANCE = new NetworkEncoder();
        private static final FieldKey carrierKey = FieldKey.of("carrier");
        private static final FieldKey accessKey = FieldKey.of("access");

        private NetworkEncoder() {
        }

        /**
         * Both values go through the generic add in this order. Nothing here checks or converts
         * them.
         */
        public void encode(CrashAnalysisReport.Network network, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(carrierKey, network.getCarrier());
            objectEncoderContext.add(accessKey, network.getAccess());
        }

        /**
         * Casts to CrashAnalysisReport.Network and delegates to the typed method.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Network) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one session, including its log and its events. Those are passed to add whole, and
     * their types have their own encoders registered in configure.
     */
    public static final class SessionEncoder implements ModelEncoder {
        static final SessionEncoder INSTANCE = new SessionEncoder();
        private static final FieldKey identifierKey = FieldKey.of("identifier");
        private static final FieldKey startedAtKey = FieldKey.of("startedAt");
        private static final FieldKey endedAtKey = FieldKey.of("endedAt");
        private static final FieldKey crashedKey = FieldKey.of("crashed");
        private static final FieldKey logKey = FieldKey.of("log");
        private static final FieldKey eventsKey = FieldKey.of("events");

        private SessionEncoder() {
        }

        /**
         * The identifier field is filled from getIdentifierUtf8Bytes, not from a plain identifier
         * getter. startedAt goes through addLong while endedAt goes through add, so the two
         * timestamps reach the context through different overloads. crashed uses addBoolean.
         */
        public void encode(CrashAnalysisReport.Session session, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(identifierKey, session.getIdentifierUtf8Bytes());
            objectEncoderContext.addLong(startedAtKey, session.getStartedAt());
            objectEncoderContext.add(endedAtKey, session.getEndedAt());
            objectEncoderContext.addBoolean(crashedKey, session.isCrashed());
            // log and events are handed over as whole values. Session.Log and Session.Event are
            // registered types, which is what lets nested encoders exist for them.
            objectEncoderContext.add(logKey, session.getLog());
            objectEncoderContext.add(eventsKey, session.getEvents());
        }

        /**
         * Casts to CrashAnalysisReport.Session and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session) value, (EncoderContext) context);
        }
    }

    /**
     * Writes a session log, which has a single field.
     */
    public static final class LogEncoder implements ModelEncoder {
        static final LogEncoder INSTANCE = new LogEncoder();
        private static final FieldKey contentKey = FieldKey.of("content");

        private LogEncoder() {
        }

        /**
         * Passes getContent under the content key. A null log throws NullPointerException here.
         */
        public void encode(CrashAnalysisReport.Session.Log log, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(contentKey, log.getContent());
        }

        /**
         * Casts to CrashAnalysisReport.Session.Log and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Log) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one session event. Its app, device, memory and rollouts values are nested objects.
     */
    public static final class EventEncoder implements ModelEncoder {
        static final EventEncoder INSTANCE = new EventEncoder();
        private static final FieldKey timestampKey = FieldKey.of("timestamp");
        private static final FieldKey typeKey = FieldKey.of("type");
        private static final FieldKey appKey = FieldKey.of("app");
        private static final FieldKey deviceKey = FieldKey.of("device");
        private static final FieldKey memoryKey = FieldKey.of("memory");
        private static final FieldKey logcatKey = FieldKey.of("logcat");
        private static final FieldKey rolloutsKey = FieldKey.of("rollouts");

        private EventEncoder() {
        }

        /**
         * Only timestamp uses a typed overload (addLong). The event's device key shares its name
         * with the report-level device key, but getDevice here belongs to Session.Event, which
         * configure pairs with DeviceEventEncoder rather than DeviceEncoder.
         */
        public void encode(CrashAnalysisReport.Session.Event event, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.addLong(timestampKey, event.getTimestamp());
            objectEncoderContext.add(typeKey, event.getType());
            objectEncoderContext.add(appKey, event.getApp());
            objectEncoderContext.add(deviceKey, event.getDevice());
            objectEncoderContext.add(memoryKey, event.getMemory());
            objectEncoderContext.add(logcatKey, event.getLogcat());
            objectEncoderContext.add(rolloutsKey, event.getRollouts());
        }

        /**
         * Casts to Session.Event and delegates. The order of fields comes only from the typed
         * method.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the application state captured with an event, with nine fields.
     */
    public static final class ApplicationEncoder implements ModelEncoder {
        static final ApplicationEncoder INSTANCE = new ApplicationEncoder();
        private static final FieldKey executionKey = FieldKey.of("execution");
        private static final FieldKey customAttributesKey = FieldKey.of("customAttributes");
        private static final FieldKey internalKeysKey = FieldKey.of("internalKeys");
        private static final FieldKey backgroundKey = FieldKey.of("background");
        private static final FieldKey currentProcessDetailsKey = FieldKey.of("currentProcessDetails");
        private static final FieldKey appProcessDetailsKey = FieldKey.of("appProcessDetails");
        private static final FieldKey uiOrientationKey = FieldKey.of("uiOrientation");
        private static final FieldKey userKey = FieldKey.of("user");
        private static final FieldKey networkKey = FieldKey.of("network");

        private ApplicationEncoder() {
        }

        /**
         * Only uiOrientation uses a typed overload (addInt). background goes through add rather
         * than addBoolean, so whatever getBackground returns is passed as an object.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application application, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(executionKey, application.getExecution());
            objectEncoderContext.add(customAttributesKey, application.getCustomAttributes());
            objectEncoderContext.add(internalKeysKey, application.getInternalKeys());
            objectEncoderContext.add(backgroundKey, application.getBackground());
            // currentProcessDetails and appProcessDetails are separate getters written under
            // separate keys, one after the other.
            objectEncoderContext.add(currentProcessDetailsKey, application.getCurrentProcessDetails());
            objectEncoderContext.add(appProcessDetailsKey, application.getAppProcessDetails());
            objectEncoderContext.addInt(uiOrientationKey, application.getUiOrientation());
            // user and network repeat key names used by the report encoder. Each encoder holds its
            // own FieldKey instances, so renaming one does not affect the other.
            objectEncoderContext.add(userKey, application.getUser());
            objectEncoderContext.add(networkKey, application.getNetwork());
        }

        /**
         * Casts to Session.Event.Application and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the execution details of an event: threads, exception, exit info and the two payload
     * values.
     */
    public static final class ExecutionEncoder implements ModelEncoder {
        static final ExecutionEncoder INSTANCE = new ExecutionEncoder();
        private static final FieldKey threadsKey = FieldKey.of("threads");
        private static final FieldKey exceptionKey = FieldKey.of("exception");
        private static final FieldKey appExitInfoKey = FieldKey.of("appExitInfo");
        private static final FieldKey ndkPayloadKey = FieldKey.of("ndkPayload");
        private static final FieldKey anrPayloadKey = FieldKey.of("anrPayload");

        private ExecutionEncoder() {
        }

        /**
         * Every field here goes through the generic add, with no typed overloads, so all five
         * values are nested objects or other values handled by the context.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution execution, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(threadsKey, execution.getThreads());
            objectEncoderContext.add(exceptionKey, execution.getException());
            objectEncoderContext.add(appExitInfoKey, execution.getAppExitInfo());
            objectEncoderContext.add(ndkPayloadKey, execution.getNdkPayload());
            objectEncoderContext.add(anrPayloadKey, execution.getAnrPayload());
        }

        /**
         * Casts to Session.Event.Application.Execution and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application.Execution) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one exception: its type, reason, frames, cause and overflow count.
     */
    public static final class ExceptionEncoder implements ModelEncoder {
        static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
        private static final FieldKey typeKey = FieldKey.of("type");
        private static final FieldKey reasonKey = FieldKey.of("reason");
        private static final FieldKey framesKey = FieldKey.of("frames");
        private static final FieldKey causedByKey = FieldKey.of("causedBy");
        private static final FieldKey overflowCountKey = FieldKey.of("overflowCount");

        private ExceptionEncoder() {
        }

        /**
         * overflowCount is the only field written through a typed overload (addInt). causedBy is
         * added like any other value, so a chain of causes reaches the context as a nested value.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Exception exception, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(typeKey, exception.getType());
            objectEncoderContext.add(reasonKey, exception.getReason());
            objectEncoderContext.add(framesKey, exception.getFrames());
            objectEncoderContext.add(causedByKey, exception.getCausedBy());
            objectEncoderContext.addInt(overflowCountKey, exception.getOverflowCount());
        }

        /**
         * The cast here targets the nested Execution.Exception type, not java.lang.Exception. A
         * Throwable passed as the value fails with ClassCastException.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application.Execution.Exception) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one thread: its name, an importance number and its frames.
     */
    public static final class ThreadEncoder implements ModelEncoder {
        static final ThreadEncoder INSTANCE = new ThreadEncoder();
        private static final FieldKey nameKey = FieldKey.of("name");
        private static final FieldKey importanceKey = FieldKey.of("importance");
        private static final FieldKey framesKey = FieldKey.of("frames");

        private ThreadEncoder() {
        }

        /**
         * importance uses addInt. frames is passed to add whole, and Thread.Frame is a registered
         * type.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Thread thread, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(nameKey, thread.getName());
            objectEncoderContext.addInt(importanceKey, thread.getImportance());
            objectEncoderContext.add(framesKey, thread.getFrames());
        }

        /**
         * Casts to Execution.Thread, the model type, not java.lang.Thread, and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application.Execution.Thread) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one stack frame.
     */
    public static final class FrameEncoder implements ModelEncoder {
        static final FrameEncoder INSTANCE = new FrameEncoder();
        private static final FieldKey pcKey = FieldKey.of("pc");
        private static final FieldKey symbolKey = FieldKey.of("symbol");
        private static final FieldKey fileKey = FieldKey.of("file");
        private static final FieldKey offsetKey = FieldKey.of("offset");
        private static final FieldKey importanceKey = FieldKey.of("importance");

        private FrameEncoder() {
        }

        /**
         * pc and offset use addLong and importance uses addInt, while symbol and file go through
         * add. Thread, Frame, ApplicationExitInfo and ProcessDetails each write an importance key
         * through separate FieldKey objects.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame frame, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.addLong(pcKey, frame.getPc());
            objectEncoderContext.add(symbolKey, frame.getSymbol());
            objectEncoderContext.add(fileKey, frame.getFile());
            objectEncoderContext.addLong(offsetKey, frame.getOffset());
            objectEncoderContext.addInt(importanceKey, frame.getImportance());
        }

        /**
         * Casts to Thread.Frame and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the process exit record, which has nine fields.
     */
    public static final class ApplicationExitInfoEncoder implements ModelEncoder {
        static final ApplicationExitInfoEncoder INSTANCE = new ApplicationExitInfoEncoder();
        private static final FieldKey pidKey = FieldKey.of("pid");
        private static final FieldKey processNameKey = FieldKey.of("processName");
        private static final FieldKey reasonCodeKey = FieldKey.of("reasonCode");
        private static final FieldKey importanceKey = FieldKey.of("importance");
        private static final FieldKey pssKey = FieldKey.of("pss");
        private static final FieldKey rssKey = FieldKey.of("rss");
        private static final FieldKey timestampKey = FieldKey.of("timestamp");
        private static final FieldKey traceFileKey = FieldKey.of("traceFile");
        private static final FieldKey buildIdMappingForArchKey = FieldKey.of("buildIdMappingForArch");

        private ApplicationExitInfoEncoder() {
        }

        /**
         * pid, reasonCode and importance use addInt. pss, rss and timestamp use addLong.
         * processName, traceFile and buildIdMappingForArch go through add. The fields come in this
         * fixed order.
         */
        public void encode(CrashAnalysisReport.ApplicationExitInfo applicationExitInfo, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.addInt(pidKey, applicationExitInfo.getPid());
            objectEncoderContext.add(processNameKey, applicationExitInfo.getProcessName());
            objectEncoderContext.addInt(reasonCodeKey, applicationExitInfo.getReasonCode());
            objectEncoderContext.addInt(importanceKey, applicationExitInfo.getImportance());
            objectEncoderContext.addLong(pssKey, applicationExitInfo.getPss());
            objectEncoderContext.addLong(rssKey, applicationExitInfo.getRss());
            objectEncoderContext.addLong(timestampKey, applicationExitInfo.getTimestamp());
            objectEncoderContext.add(traceFileKey, applicationExitInfo.getTraceFile());
            // The build-ID mapping is passed whole. BuildIdMappingForArch has its own encoder
            // registered in configure.
            objectEncoderContext.add(buildIdMappingForArchKey, applicationExitInfo.getBuildIdMappingForArch());
        }

        /**
         * Casts to CrashAnalysisReport.ApplicationExitInfo and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.ApplicationExitInfo) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one build-ID mapping: arch, libraryName, buildId.
     */
    public static final class BuildIdMappingForArchEncoder implements ModelEncoder {
        static final BuildIdMappingForArchEncoder INSTANCE = new BuildIdMappingForArchEncoder();
        private static final FieldKey archKey = FieldKey.of("arch");
        private static final FieldKey libraryNameKey = FieldKey.of("libraryName");
        private static final FieldKey buildIdKey = FieldKey.of("buildId");

        private BuildIdMappingForArchEncoder() {
        }

        /**
         * All three values go through the generic add. arch is not converted with addInt here,
         * unlike in DeviceEncoder.
         */
        public void encode(CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch buildIdMappingForArch, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(archKey, buildIdMappingForArch.getArch());
            objectEncoderContext.add(libraryNameKey, buildIdMappingForArch.getLibraryName());
            objectEncoderContext.add(buildIdKey, buildIdMappingForArch.getBuildId());
        }

        /**
         * Casts to ApplicationExitInfo.BuildIdMappingForArch and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch) value, (EncoderContext) context);
        }
    }

    /**
     * Writes a files payload: its files, then orgId.
     */
    public static final class FilesPayloadEncoder implements ModelEncoder {
        static final FilesPayloadEncoder INSTANCE = new FilesPayloadEncoder();
        private static final FieldKey filesKey = FieldKey.of("files");
        private static final FieldKey orgIdKey = FieldKey.of("orgId");

        private FilesPayloadEncoder() {
        }

        /**
         * files is passed whole, and FilesPayload.File is a registered type. orgId follows it
         * through add.
         */
        public void encode(CrashAnalysisReport.FilesPayload filesPayload, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(filesKey, filesPayload.getFiles());
            objectEncoderContext.add(orgIdKey, filesPayload.getOrgId());
        }

        /**
         * Casts to CrashAnalysisReport.FilesPayload and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.FilesPayload) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one file entry: filename, then contents.
     */
    public static final class FileEncoder implements ModelEncoder {
        static final FileEncoder INSTANCE = new FileEncoder();
        private static final FieldKey filenameKey = FieldKey.of("filename");
        private static final FieldKey contentsKey = FieldKey.of("contents");

        private FileEncoder() {
        }

        /**
         * Both go through add. The encoder neither reads nor changes the contents itself.
         */
        public void encode(CrashAnalysisReport.FilesPayload.File file, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(filenameKey, file.getFilename());
            objectEncoderContext.add(contentsKey, file.getContents());
        }

        /**
         * Casts to the model's FilesPayload.File, not java.io.File, and delegates. A java.io.File
         * value would fail the cast.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.FilesPayload.File) value, (EncoderContext) context);
        }
    }

    /**
     * Writes an ANR payload, which has a single traceFile field.
     */
    public static final class AnrPayloadEncoder implements ModelEncoder {
        static final AnrPayloadEncoder INSTANCE = new AnrPayloadEncoder();
        private static final FieldKey traceFileKey = FieldKey.of("traceFile");

        private AnrPayloadEncoder() {
        }

        /**
         * The key string traceFile is also used by ApplicationExitInfoEncoder, through a separate
         * FieldKey object.
         */
        public void encode(CrashAnalysisReport.AnrPayload anrPayload, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(traceFileKey, anrPayload.getTraceFile());
        }

        /**
         * Casts to CrashAnalysisReport.AnrPayload and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.AnrPayload) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one key and value pair of a custom attribute.
     */
    public static final class CustomAttributeEncoder implements ModelEncoder {
        static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();
        /**
         * The field names are key and value, hence keyKey and valueKey for their FieldKeys.
         */
        private static final FieldKey keyKey = FieldKey.of("key");
        private static final FieldKey valueKey = FieldKey.of("value");

        private CustomAttributeEncoder() {
        }

        /**
         * Writes key before value, both through add.
         */
        public void encode(CrashAnalysisReport.CustomAttribute customAttribute, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(keyKey, customAttribute.getKey());
            objectEncoderContext.add(valueKey, customAttribute.getValue());
        }

        /**
         * The parameter named value here is the object being encoded. It is not related to the
         * attribute's value field.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.CustomAttribute) value, (EncoderContext) context);
        }
    }

    /**
     * Writes process details: name, pid, importance, default flag.
     */
    public static final class ProcessDetailsEncoder implements ModelEncoder {
        static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
        private static final FieldKey processNameKey = FieldKey.of("processName");
        private static final FieldKey pidKey = FieldKey.of("pid");
        private static final FieldKey importanceKey = FieldKey.of("importance");
        private static final FieldKey defaultProcessKey = FieldKey.of("defaultProcess");

        private ProcessDetailsEncoder() {
        }

        /**
         * processName goes first here, whereas ApplicationExitInfoEncoder writes pid first. pid
         * and importance use addInt, and defaultProcess uses addBoolean from isDefaultProcess.
         */
        public void encode(CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(processNameKey, processDetails.getProcessName());
            objectEncoderContext.addInt(pidKey, processDetails.getPid());
            objectEncoderContext.addInt(importanceKey, processDetails.getImportance());
            objectEncoderContext.addBoolean(defaultProcessKey, processDetails.isDefaultProcess());
        }

        /**
         * Casts to Session.Event.Application.ProcessDetails and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Application.ProcessDetails) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the per-event device state. This is distinct from DeviceEncoder's static device
     * description.
     */
    public static final class DeviceEventEncoder implements ModelEncoder {
        static final DeviceEventEncoder INSTANCE = new DeviceEventEncoder();
        private static final FieldKey batteryLevelKey = FieldKey.of("batteryLevel");
        private static final FieldKey batteryVelocityKey = FieldKey.of("batteryVelocity");
        private static final FieldKey proximityOnKey = FieldKey.of("proximityOn");
        private static final FieldKey orientationKey = FieldKey.of("orientation");
        private static final FieldKey ramUsedKey = FieldKey.of("ramUsed");
        private static final FieldKey diskUsedKey = FieldKey.of("diskUsed");

        private DeviceEventEncoder() {
        }

        /**
         * batteryLevel goes through the generic add while batteryVelocity uses addInt. proximityOn
         * uses addBoolean, orientation uses addInt, and ramUsed and diskUsed use addLong.
         */
        public void encode(CrashAnalysisReport.Session.Event.Device deviceEvent, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(batteryLevelKey, deviceEvent.getBatteryLevel());
            objectEncoderContext.addInt(batteryVelocityKey, deviceEvent.getBatteryVelocity());
            objectEncoderContext.addBoolean(proximityOnKey, deviceEvent.isProximityOn());
            objectEncoderContext.addInt(orientationKey, deviceEvent.getOrientation());
            objectEncoderContext.addLong(ramUsedKey, deviceEvent.getRamUsed());
            objectEncoderContext.addLong(diskUsedKey, deviceEvent.getDiskUsed());
        }

        /**
         * Casts to Session.Event.Device. A report-level Device fails this cast unless it also
         * implements the per-event type.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Device) value, (EncoderContext) context);
        }
    }

    /**
     * Writes an event's memory figures across sixteen keys.
     */
    public static final class MemoryEncoder implements ModelEncoder {
        static final MemoryEncoder INSTANCE = new MemoryEncoder();
        private static final FieldKey dalvikPrivateDirtyKey = FieldKey.of("dalvikPrivateDirty");
        private static final FieldKey dalvikPssKey = FieldKey.of("dalvikPss");
        private static final FieldKey dalvikSharedDirtyKey = FieldKey.of("dalvikSharedDirty");
        private static final FieldKey nativePrivateDirtyKey = FieldKey.of("nativePrivateDirty");
        private static final FieldKey nativePssKey = FieldKey.of("nativePss");
        private static final FieldKey nativeSharedDirtyKey = FieldKey.of("nativeSharedDirty");
        private static final FieldKey otherPrivateDirtyKey = FieldKey.of("otherPrivateDirty");
        private static final FieldKey otherPssKey = FieldKey.of("otherPss");
        private static final FieldKey otherSharedDirtyKey = FieldKey.of("otherSharedDirty");
        private static final FieldKey memoryStatKey = FieldKey.of("memoryStat");
        private static final FieldKey totalSwappablePssKey = FieldKey.of("totalSwappablePss");
        private static final FieldKey totalSharedDirtyKey = FieldKey.of("totalSharedDirty");
        private static final FieldKey totalSharedCleanKey = FieldKey.of("totalSharedClean");
        private static final FieldKey totalPssKey = FieldKey.of("totalPss");
        private static final FieldKey totalPrivateDirtyKey = FieldKey.of("totalPrivateDirty");
        private static final FieldKey totalPrivateCleanKey = FieldKey.of("totalPrivateClean");

        private MemoryEncoder() {
        }

        /**
         * Fifteen of the sixteen fields use addInt, and memoryStat alone goes through add. The
         * dalvik, native and other groups come first, then memoryStat, then the totals.
         */
        public void encode(CrashAnalysisReport.Session.Event.Memory memory, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.addInt(dalvikPrivateDirtyKey, memory.getDalvikPrivateDirty());
            objectEncoderContext.addInt(dalvikPssKey, memory.getDalvikPss());
            objectEncoderContext.addInt(dalvikSharedDirtyKey, memory.getDalvikSharedDirty());
            objectEncoderContext.addInt(nativePrivateDirtyKey, memory.getNativePrivateDirty());
            objectEncoderContext.addInt(nativePssKey, memory.getNativePss());
            objectEncoderContext.addInt(nativeSharedDirtyKey, memory.getNativeSharedDirty());
            objectEncoderContext.addInt(otherPrivateDirtyKey, memory.getOtherPrivateDirty());
            objectEncoderContext.addInt(otherPssKey, memory.getOtherPss());
            objectEncoderContext.addInt(otherSharedDirtyKey, memory.getOtherSharedDirty());
            objectEncoderContext.add(memoryStatKey, memory.getMemoryStat());
            objectEncoderContext.addInt(totalSwappablePssKey, memory.getTotalSwappablePss());
            objectEncoderContext.addInt(totalSharedDirtyKey, memory.getTotalSharedDirty());
            objectEncoderContext.addInt(totalSharedCleanKey, memory.getTotalSharedClean());
            objectEncoderContext.addInt(totalPssKey, memory.getTotalPss());
            objectEncoderContext.addInt(totalPrivateDirtyKey, memory.getTotalPrivateDirty());
            objectEncoderContext.addInt(totalPrivateCleanKey, memory.getTotalPrivateClean());
        }

        /**
         * Casts to Session.Event.Memory and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.Memory) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the rollouts state as one assignments field.
     */
    public static final class RolloutsStateEncoder implements ModelEncoder {
        static final RolloutsStateEncoder INSTANCE = new RolloutsStateEncoder();
        private static final FieldKey assignmentsKey = FieldKey.of("assignments");

        private RolloutsStateEncoder() {
        }

        public void encode(CrashAnalysisReport.Session.Event.RolloutsState rolloutsState, EncoderContext objectEncoderContext) throws IOException {
            // The key is assignments while the getter is getRolloutAssignments. The key string is
            // what the context receives, so renaming the getter leaves the field name unchanged.
            objectEncoderContext.add(assignmentsKey, rolloutsState.getRolloutAssignments());
        }

        /**
         * Casts to Session.Event.RolloutsState and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.RolloutsState) value, (EncoderContext) context);
        }
    }

    /**
     * Writes one rollout assignment, including its nested variant.
     */
    public static final class RolloutAssignmentEncoder implements ModelEncoder {
        static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
        private static final FieldKey rolloutVariantKey = FieldKey.of("rolloutVariant");
        private static final FieldKey parameterKeyKey = FieldKey.of("parameterKey");
        private static final FieldKey parameterValueKey = FieldKey.of("parameterValue");
        private static final FieldKey templateVersionKey = FieldKey.of("templateVersion");

        private RolloutAssignmentEncoder() {
        }

        /**
         * rolloutVariant is passed whole, and RolloutVariant has its own registered encoder. The
         * parameter key and value go through add, and templateVersion uses addLong.
         */
        public void encode(CrashAnalysisReport.Session.Event.RolloutAssignment rolloutAssignment, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(rolloutVariantKey, rolloutAssignment.getRolloutVariant());
            objectEncoderContext.add(parameterKeyKey, rolloutAssignment.getParameterKey());
            objectEncoderContext.add(parameterValueKey, rolloutAssignment.getParameterValue());
            objectEncoderContext.addLong(templateVersionKey, rolloutAssignment.getTemplateVersion());
        }

        /**
         * Casts to Session.Event.RolloutAssignment and delegates.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.RolloutAssignment) value, (EncoderContext) context);
        }
    }

    /**
     * Writes the rollout and variant identifiers of one assignment.
     */
    public static final class RolloutVariantEncoder implements ModelEncoder {
        static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
        private static final FieldKey rolloutIdKey = FieldKey.of("rolloutId");
        private static final FieldKey variantIdKey = FieldKey.of("variantId");

        private RolloutVariantEncoder() {
        }

        /**
         * rolloutId comes first, then variantId, both through add. A null rolloutVariant fails at
         * getRolloutId.
         */
        public void encode(CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant rolloutVariant, EncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(rolloutIdKey, rolloutVariant.getRolloutId());
            objectEncoderContext.add(variantIdKey, rolloutVariant.getVariantId());
        }

        /**
         * This is the last of the cast-and-delegate bridges. A wrong value type throws
         * ClassCastException before any field is written.
         */
        @Override
        public void encode(Object value, Object context) throws IOException {
            encode((CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant) value, (EncoderContext) context);
        }
    }
}
