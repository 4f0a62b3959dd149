package com.elranix.lib_base.widget.map

import android.util.Log
import kotlin.jvm.internal.Ref
import org.osmdroid.views.overlay.Overlay

/**
 * Matches [InfoDataHolder] overlays of the given [domain] whose payload is null or an
 * instance of [payloadType]; an optional [pred] further narrows the match on the payload.
 * Sets [removed] when an overlay matched.
 *
 * A marker whose payload matches [payloadType] but whose domain was never set is logged,
 * since removal by domain cannot hit it.
 */
internal class PayloadDomainOverlayFilter<T : Any>(
    private val payloadType: Class<out T>,
    private val view: BaseMyMapView,
    private val pred: ((T) -> Boolean)?,
    private val domain: OverlayKind,
    private val removed: Ref.BooleanRef,
) : (Overlay) -> Boolean {
    override fun invoke(overlay: Overlay): Boolean {
        if (overlay !is InfoDataHolder) return false
        val payload = overlay.businessData
        // A null payload passes the type check, so payload-less overlays of the domain still match
        // when no pred is given.
        val typeDec = payload == null || payloadType.isInstance(payload)
        // A null domain can never equal a non-null kind, so such a marker is never hit.
        if (overlay.infoData == null && payload != null && payloadType.isInstance(payload)) {
            Log.w(view.TAG, "===removeOverlaysOf=== 载荷类型匹配 ${payloadType.simpleName} 但漏赋 domain: ${overlay.javaClass.simpleName}（该 marker 不会被域清除命中）")
        }
        // With a pred, a null payload never matches; the cast is reached only after the type check
        // passed.
        val predDec = if (pred == null) true else payload != null && typeDec && pred.invoke(payloadType.cast(payload))
        val hit = overlay.infoData == domain && typeDec && predDec
        // Only ever set to true, so the caller sees whether any overlay in the pass matched.
        if (hit) removed.element = true
        return hit
    }
}
