package event

/**
 * EventBus event addressed to the tracking service. It carries nothing; XTrackingService
 * subscribes to it, which EventBus needs before the service can register itself.
 */
class TrackEvent
