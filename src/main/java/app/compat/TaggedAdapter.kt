/*
 * Bundles many small adapters into one class: each constructor stores an integer tag and a
 * payload, and each interface method casts that payload to the type it needs. A method therefore
 * works only on an instance whose constructor stored a payload of the matching type; otherwise the
 * cast throws ClassCastException. accept is the only method that branches on the tag, while the
 * constructors taking quirks or a bare tag use it to choose the payload. Several constructors pick
 * payload factories by Build.VERSION.SDK_INT, and the companion builds an instance from camera
 * characteristics or returns x.d_2.a.
 */
package app.compat

import A1.z_2

import I2.g6_2
import I2.h6_2
import I2.s6

import J2.F2_2

import U0.B_2
import U0.E_2

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk

import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.Objects

import kotlin.coroutines.coroutineContext

import s4.q_2
import s4.t_2

import t2.n_2

import v.o0_2
import v.r0

import x1.o_2
import x1.r_2
import x1.s_2

open class TaggedAdapter : n.j_2, q4.b_2, q7.b_2, t0.a_2, O1.a_2, r0, H.c_2, s2.h_2, w0.c_2, s_2, x1.a_2 {

    /**
     * Set by every constructor, either from the caller or as a fixed number; accept reads it to
     * choose between its two branches.
     */
    val tag: Int
    /**
     * Its type depends on the constructor used; it is nullable because the direct, quirk, tag-25
     * and content-provider constructors can store null.
     */
    val payload: Any?

    constructor(tag: Int, payload: Any?) {
        this.tag = tag
        this.payload = payload
    }

    constructor(g: x2.g_2, a: x2.a_2) {
        tag = 20
        payload = a
    }

    constructor(context: Context) {
        tag = 10
        payload = A2.b_2(context, 2)
    }

    /**
     * Tag 24 stores the CaptureSessionOnClosedNotCalledQuirk returned by quirks.g, possibly null;
     * every other tag stores field a of the returned AeFpsRangeLegacyQuirk, or null when quirks.g
     * gives null.
     */
    constructor(quirks: E.o0_2, tag: Int) {
        this.tag = tag
        when (tag) {
            24 -> payload = quirks.g(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
            else -> {
                val quirk = quirks.g(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                payload = quirk?.a
            }
        }
    }

    /**
     * On SDK 28 and above the handler is not used and null is passed; below 28 it is wrapped by
     * w.g_2 and passed along with the session.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        tag = 12
        payload = if (Build.VERSION.SDK_INT >= 28) {
            w.f(session, null)
        } else {
            p4.g_2(session, w.g_2(handler))
        }
    }

    /**
     * There are three SDK tiers: 28 and above passes null instead of the handler, while 24 to 27
     * and below 24 both wrap the handler with w.m_2 but hand it to different factories.
     */
    constructor(device: CameraDevice, handler: Handler) {
        tag = 13
        val sdk = Build.VERSION.SDK_INT
        payload = if (sdk >= 28) {
            w.l_2(Objects.requireNonNull(device), null)
        } else if (sdk >= 24) {
            w.k_2(device, w.m_2(handler))
        } else {
            p4.g_2(device, w.m_2(handler))
        }
    }

    /**
     * Tag 17 passes this to x0.h_2 on SDK 26 and above or to x0.g_2 below; any tag not listed gets
     * an empty ArrayDeque, which obtain and release use as a pool.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            17 -> payload = if (Build.VERSION.SDK_INT >= 26) x0.h_2(this) else x0.g_2(this)
            19 -> payload = o_2(500L)
            21 -> payload = B7.n_2(A7.f.i_2)
            25 -> payload = y.a_2.a.g(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            else -> payload = ArrayDeque<Any?>()
        }
    }

    /**
     * SDK 25 and above uses y0.f, older releases use p3.f, both with the same three arguments;
     * linkUri may be null.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        tag = 22
        payload = if (Build.VERSION.SDK_INT >= 25) {
            y0.f(uri, description, linkUri)
        } else {
            p3.f(uri, description, linkUri)
        }
    }

    /**
     * Tag 2; the block is run later by h with a wrapped collector as its receiver.
     */
    constructor(block: suspend q7.c_2.() -> Unit) {
        tag = 2
        payload = block
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches uri, so payload
     * may be null; in that case e returns null and close does nothing.
     */
    constructor(context: Context, uri: Uri) {
        tag = 4
        payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Tag 14; the payload comes from e3.a_2.f, which t, n, setExtras and build then expect to be a
     * ContentInfo.Builder.
     */
    constructor(data: ClipData, flags: Int) {
        tag = 14
        payload = e3.a_2.f(data, flags)
    }

    /**
     * Requires a C7.h_2 payload; its c and d fields are cast and passed on in that order.
     */
    override fun b(): Any {
        val h = (payload as C7.h_2)
        return t1.h_2(h.c as q2.h_2, h.d as z_2)
    }

    /**
     * Missing or below-one readings are raised to 1: null gives 1, 0.5 gives 1, and 4.0 stays 4.0.
     */
    override fun i(): Float {
        return ((payload as w.i).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?).let {
            if (it == null) 1f else (if (it < 1f) 1f else it)
        }
    }

    // Takes a pooled item, or a new one when the pool is empty
    fun obtain(): v1.b_2 {
        // Locking the deque itself keeps poll and offer from running at once on different threads;
        // poll yields null on an empty deque, and that null leads to a new instance.
        synchronized(payload as ArrayDeque<v1.b_2>) {
            val cursor = payload.poll()
            return cursor ?: v1.b_2()
        }
    }

    // Returns an item to the pool, keeping at most 10
    fun release(b: v1.b_2) {
        synchronized(payload as ArrayDeque<v1.b_2>) {
            // Once ten items are held, the released item is dropped: with size 10 the check fails
            // and b is not kept.
            if (payload.size < 10) payload.offer(b)
        }
    }

    /**
     * Runs a query on the stored client with projection ss and selection "query = ?" bound to ss1.
     * A null client gives null, a RemoteException is logged and gives null, and other exceptions
     * propagate.
     */
    override fun e(uri: Uri, ss: Array<String>?, ss1: Array<String>?): Cursor? {
        val client = payload as ContentProviderClient? ?: return null
        return try {
            client.query(uri, ss, "query = ?", ss1, null, null)

        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Does nothing when no client was acquired; otherwise it releases the client.
     */
    override fun close() {
        (payload as ContentProviderClient?)?.release()
    }

    override fun m(g: B.g_2) {}

    override fun q(l: n.l_2) {}

    override fun r() {}

    /**
     * The throwable is ignored. The stored o0_2 goes through q, u.l and b.j in that order, and is
     * then removed from b.f_2 while holding b.c.
     */
    override fun w(e1: Throwable) {
        val o0 = payload as o0_2
        o0.q()
        o0.u.l()

        val b = o0.b
        b.j(o0)

        synchronized(b.c) { (b.f_2 as LinkedHashSet<Any?>).remove(o0) }
    }

    override fun a(result: TotalCaptureResult) {}

    override fun d(o: Any?) {}

    /**
     * Tag 11 sends the payload in a parcel with transaction code 1 and FLAG_ONEWAY, recycles the
     * parcel in finally even if transact throws, and then completes g with null. Every other tag
     * writes a callback binder, the payload and a null binder, and passes the parcel to service.d
     * with 2.
     */
    override fun accept(o: Any?, o1: Any?) {
        when (tag) {
            11 -> {
                val e = (o as v2.c_2)
                val g = (o1 as V2.g_2)
                val service = e.t() as v2.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.d)
                E2.c_2.c(parcel, payload as n_2)
                try {
                    // The one-way flag makes transact return without waiting for a reply, so g is
                    // completed right after sending.
                    service.c.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                g.b(null)
            }

            else -> {
                val e = (o as x2.h_2)
                val g = (o1 as V2.g_2)
                val callback = x2.f(g, 1)
                val service = e.t() as x2.e_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.d)
                // The receiving side must read the values in the order they are written here:
                // callback, payload, then a null binder.
                parcel.writeStrongBinder(callback)
                E2.c_2.c(parcel, payload as x2.a_2)
                parcel.writeStrongBinder(null)
                service.d(parcel, 2)
            }
        }
    }

    override fun t(i1: Int) {
        e3.a_2.k((payload as ContentInfo.Builder), i1)
    }

    override fun n(uri: Uri) {
        e3.a_2.l((payload as ContentInfo.Builder), uri)
    }

    override fun setExtras(bundle: Bundle?) {
        e3.a_2.m((payload as ContentInfo.Builder), bundle)
    }

    /**
     * Builds the platform ContentInfo and wraps it through q6.l_2 and then w0.f.
     */
    override fun build(): w0.f {
        return w0.f(q6.l_2((payload as ContentInfo.Builder).build()))
    }

    override fun o(): Float {
        return 1.0f
    }

    override fun j(): Boolean {
        return false
    }

    /**
     * These node methods report nothing: no focused node, no node info and no handled action.
     */
    fun findFocusedNode(i1: Int): x0.f? {
        return null
    }

    fun createNodeInfo(i1: Int): x0.f? {
        return null
    }

    fun performAction(i1: Int, i2: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * Replaces one child in a node and records the change. The payload must be the same object as
     * node.Z, compared by identity through o4.g_2.b. Nothing changes unless the old and new child
     * differ in i(path) or in emptiness. When they differ and an accumulator is given, an event is
     * added: 1 with the old child when newChild is empty and snap.v(key) holds, 2 with the new
     * child when only the old child is empty, and 4 with both children otherwise.
     */
    override fun c(
        node: s4.m_2,
        key: s4.c_2,
        newChild: t_2,
        path: l4.e_2,
        source: q4.a_2,
        accumulator: com.bumptech.glide.f?
    ): s4.m_2 {
        val index = payload as s4.l_2
        o4.g_2.b("The index must match the filter", node.Z === index)
        val snap = node.X
        val oldChild = snap.y(key)
        if (!oldChild.i(path).equals(newChild.i(path)) || oldChild.isEmpty() != newChild.isEmpty()) {
            if (accumulator != null) {
                if (newChild.isEmpty()) {
                    if (snap.v(key)) {
                        accumulator.a(p4.c_2(1, s4.m_2.b(oldChild), key, null))
                    } else {
                        o4.g_2.b("A child remove without an old child only makes sense on a leaf node", snap.n())
                    }
                } else if (oldChild.isEmpty()) {
                    accumulator.a(p4.c_2(2, s4.m_2.b(newChild), key, null))
                } else {
                    accumulator.a(p4.c_2(4, s4.m_2.b(newChild), key, s4.m_2.b(oldChild)))
                }
            }
            // The node is rebuilt through node.c unless snap.n() holds and newChild is empty; in
            // that case the original node is returned, with any event already recorded.
            if (!snap.n() || !newChild.isEmpty()) {
                return node.c(key, newChild)
            }
        }
        return node
    }

    /**
     * Compares whole nodes and always returns newNode unchanged; events are produced only when an
     * accumulator is given. Each old entry for which newSnap.v fails gives event 1. Then, unless
     * newSnap.n() holds, each new entry gives event 4 with both children when oldSnap.v holds and
     * the children differ by equals, or event 2 when oldSnap.v fails.
     */
    override fun f(oldNode: s4.m_2, newNode: s4.m_2, accumulator: com.bumptech.glide.f?): s4.m_2 {
        val index = payload as s4.l_2
        // newNode must carry this filter's index object, compared by identity; oldNode is not
        // checked.
        val sameIndex = newNode.Z === index
        val newSnap = newNode.X
        o4.g_2.b("Can't use IndexedNode that doesn't have filter's index", sameIndex)
        if (accumulator != null) {
            val oldSnap = oldNode.X
            for (entry in oldSnap as Iterable<q_2>) {
                if (!newSnap.v(entry.a)) {
                    val key = entry.a
                    accumulator.a(p4.c_2(1, s4.m_2.b(entry.b), key, null))
                }
            }
            if (!newSnap.n()) {
                for (entry in newSnap as Iterable<q_2>) {
                    val key = entry.a
                    val child = entry.b
                    if (oldSnap.v(key)) {
                        val oldChild = oldSnap.y(key)
                        if (!oldChild.equals(child)) {
                            accumulator.a(p4.c_2(4, s4.m_2.b(child), key, s4.m_2.b(oldChild)))
                        }
                    } else {
                        accumulator.a(p4.c_2(2, s4.m_2.b(child), key, null))
                    }
                }
            }
        }
        return newNode
    }

    override fun g(): TaggedAdapter {
        return this
    }

    override fun getIndex(): s4.l_2 {
        return payload as s4.l_2
    }

    /**
     * Wraps collector with the caller's coroutine context and runs the stored block with the
     * wrapper as receiver; o() is called in finally, so it runs even when the block throws or is
     * cancelled.
     */
    override suspend fun h(collector: q7.c_2) {
        val safeCollector = r7.k_2(collector, coroutineContext)
        try {
            (payload as suspend q7.c_2.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.o()
        }
    }

    override fun k(manager: AssetManager, s: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, s, 1)
    }

    /**
     * An empty X returns the node itself; otherwise a new node is made from X.t(priority), keeping
     * Z and Y.
     */
    override fun l(node: s4.m_2, priority: t_2): s4.m_2 {
        if (node.X.isEmpty()) {
            return node
        }
        return s4.m_2(node.X.t(priority), node.Z, node.Y)
    }

    /**
     * Needs an AssetManager payload and passes this as the third argument, so the result refers
     * back to this adapter.
     */
    override fun s(factory: x1.x_2): r_2 {
        return x1.b_2(payload as AssetManager, 0, this)
    }

    /**
     * Navigates to the menu item's destination through the listener stored on the
     * BottomNavigationView payload, and returns false when there is no listener. current and its
     * parent are read with !!, so a missing current destination or parent throws
     * NullPointerException.
     */
    override fun p(menu: n.l_2, item: MenuItem): Boolean {
        val listener = (payload as BottomNavigationView).f0
        if (listener != null) {
            val navController = (listener as C.z_2).Y as B_2
            val controllerImpl = navController.b
            val current = controllerImpl.f()!!
            val parent = current.Z!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Activity destinations take animation resources, all others animator resources
            if (parent.w(item.itemId) is U0.b_2) {
                enterAnim = 2130772012
                exitAnim = 2130772013
                popEnterAnim = 2130772014
                popExitAnim = 2130772015
            } else {
                enterAnim = 2130837538
                exitAnim = 2130837539
                popEnterAnim = 2130837540
                popExitAnim = 2130837541
            }
            val popUpToId: Int
            val saveState: Boolean
            // Bits 0x30000 of item.order choose the pop behaviour. Order 0x10000 masks to 0x10000,
            // so popUpToId is -1 and state is not saved. Order 3 masks to 0, so the target comes
            // from h6_2.a(controllerImpl.g()) and state is saved.
            if ((item.order and 0x30000) == 0) {
                popUpToId = h6_2.a(controllerImpl.g()).Y.b
                saveState = true
            } else {
                popUpToId = -1
                saveState = false
            }
            val options = E_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            try {
                // The destination is read again after this call, so the check below sees where
                // navigation ended rather than where it started.
                navController.b(item.itemId, null, options)
                val destination = controllerImpl.f()
                // Returns true only when there is a current destination and s6.a holds for the
                // item.
                return destination != null && s6.a(item.itemId, destination)
            } catch (e1: IllegalArgumentException) {
                Log.i(
                    "NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem " +
                        g6_2.a(G1.n_2(navController.a, 2, false), item.itemId) +
                        " as it cannot be found from the current destination " +
                        controllerImpl.f(),
                    e1
                )
                // An item that cannot be reached from the current destination is logged and
                // reported as not handled.
                return false
            }
        }
        return false
    }

    companion object {
        /**
         * A new tag-16 adapter wrapping x.c_2(profiles) is returned only on SDK 33 and above when
         * characteristics.a gives non-null profiles; in every other case x.d_2.a is returned.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: w.i): TaggedAdapter {
            val sdk = Build.VERSION.SDK_INT
            var adapter: TaggedAdapter? = null
            if (sdk >= 33) {
                val profiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    F2_2.f(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    adapter = TaggedAdapter(16, x.c_2(profiles))
                }
            }
            if (adapter == null) {
                return x.d_2.a
            }
            return adapter
        }
    }

}
