/*
 * One class that plays many unrelated roles across its interfaces. The int type set at
 * construction records the role, and value holds the object that role works on. Each method casts
 * value to the type its role needs, without checking type, so a method must be called only on an
 * instance built for its role. Roles shown include wrapping a ContentInfo (type 10), querying and
 * closing a content provider client (type 2), copying a stream to a file with a pooled buffer,
 * deciding torch use from a quirk (type 21), choosing a loader in s by type, and handling a failed
 * receipt photo capture.
 */
package app.dialog.nav;

import A1.z_2;

import E.o0_2;

import I2.q6_2;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.core.ImageCaptureException;

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import o.g1_2;

import v.Z_2;

import x1.C_2;
import x1.D_2;

public class ObjectWrapper implements t0.a_2, O1.a_2, H.c_2, w0.e_2, x1.s_2, x1.a_2, r1.b_2, C_2, s2.h_2 {

    /**
     * Fixed at construction; s and toString branch on it, and it tells which cast of value is
     * valid.
     */
    public final int type;

    /**
     * Its meaning depends on type. Some roles allow null, and e, close and shouldUseFlashModeTorch
     * check for it.
     */
    public final Object value;

    public ObjectWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 k(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 0);
    }

    public final boolean shouldUseFlashModeTorch() {
        TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) this.value;
        // True only when a quirk is present and either the API level is below 28 or
        // v.k_2.k(quirk.a, 5) is not 5. For example, a null quirk gives false, and a quirk on API
        // 27 gives true without calling k.
        boolean useTorch = quirk != null && (Build.VERSION.SDK_INT < 28 || v.k_2.k(quirk.a, 5) != 5);
        // The result is logged on every call.
        F7.d_2.a("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    @Override
    public final x1.r_2 s(x1.x_2 factory) {
        // Case 15 comes after default in the source, but a switch matches labels, not order: type
        // 15 still reaches its own case, and only types other than 11, 12, 13 and 15 reach
        // default. Type 13 asks the factory for a Uri-to-InputStream loader to pass on.
        switch (this.type) {
            case 11:
                return new x1.b_2((AssetManager) this.value, 0, this);
            case 12:
                return new x1.c_2(1, (x1.z_2) this.value);
            case 13:
                return new x1.b_2((Resources) this.value, factory.c(Uri.class, InputStream.class));
            default:
                return new y1.a_2((q3.i) this.value);
            case 15:
                return new D_2(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 c(Uri uri) {
        // Each call casts value to a ContentResolver and wraps it with the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public final void d(Object obj) {
        // The result is discarded; the cast only accepts a Void, which can only be null.
        Void ignored = (Void) obj;
    }

    @Override
    public final void w(Throwable th) {
        // The whole handling runs while holding the lock on the value's a field, so the state read
        // and the possible call to d do not interleave with other code locking the same object.
        synchronized (((Z_2) this.value).a) {
            ((Z_2) this.value).d.u();
            int state = v.t_2.i(((Z_2) this.value).i);
            // Acts only for state codes 3, 5 or 6 and only when the failure is not a cancellation.
            // A cancellation still runs the u() call above.
            if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
                F7.d_2.h("CaptureSession", "Opening session with fail ".concat(v.t_2.k(((Z_2) this.value).i)), th);
                ((Z_2) this.value).d();
            }
        }
    }

    @Override
    public final boolean n(Object obj, File file, r1.h_2 options) {
        InputStream inputStream = (InputStream) obj;
        u1.f arrayPool = (u1.f) this.value;
        // The 64 KiB buffer is borrowed from the pool and given back on every path, including the
        // rethrow below.
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    // Copies until read returns -1, writing only the bytes read each time. For
                    // example, a 100000-byte stream is written as 65536 bytes, then 34464 bytes,
                    // then the loop ends.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Closing inside the try means a failure while flushing on close is caught and
                // makes the method return false.
                fileOutputStream.close();
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for the tag. The method then returns false instead of throwing.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            arrayPool.h(buffer);
            return success;
        } catch (Throwable th) {
            // For any other throwable, the stream is closed and the buffer returned before the
            // throwable is rethrown unchanged.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
            throw th;
        }
    }

    @Override
    public Object b() {
        g1_2 holder = (g1_2) this.value;
        // Builds a new object on each call from seven fields of the holder, passed in this order.
        return new t1.o_2((w1.d_2) holder.X, (w1.d_2) holder.Y, (w1.d_2) holder.Z, (w1.d_2) holder.b0, (t1.k_2) holder.c0, (t1.k_2) holder.d0, (z_2) holder.e0);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        t2.e_2 client = (x2.h_2) obj;
        V2.g_2 taskSource = (V2.g_2) obj2;
        // The parcel carries the service's interface token, then the callback as a binder, then
        // the request held in value. It is handed to service.d together with 1.
        x2.f callback = new x2.f(taskSource, 0);
        E2.a_2 service = (x2.e_2) client.t();
        x2.a_2 request = (x2.a_2) this.value;
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(service.d);
        int unused = E2.c_2.a;
        parcelObtain.writeStrongBinder(callback);
        E2.c_2.c(parcelObtain, request);
        service.d(parcelObtain, 1);
    }

    @Override
    public Cursor e(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        // A null client means no provider was found when this instance was built, so the query
        // yields no cursor rather than an error.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection "query = ?" binds its placeholder from selectionArgs. A
            // RemoteException from the provider is logged and turned into a null result.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // The writer takes four settings from value and writes into a StringWriter, so nothing
            // touches a file or stream.
            z4.d_2 writer = new z4.d_2(stringWriter, ((z4.c_2) this.value).X, ((z4.c_2) this.value).Y, ((z4.c_2) this.value).Z, ((z4.c_2) this.value).b0);
            writer.h(obj);
            writer.j();
            writer.b.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public final int f() {
        // f, a, g and h delegate directly to the wrapped ContentInfo, a platform class available
        // from API 31. The type 10 constructor guarantees it is non-null.
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final ClipData a() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public ContentInfo g() {
        return (ContentInfo) this.value;
    }

    @Override
    public final int h() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            // ContentProviderClient.close exists only from API 24, so older devices call release
            // instead. A null client is left alone.
            if (Build.VERSION.SDK_INT >= 24) {
                contentProviderClient.close();
                return;
            }
            contentProviderClient.release();
        }
    }

    public void onPhotoCaptureFailed(ImageCaptureException exception) {
        Log.e("CameraXLivePreview", "Photo capture failed: " + exception.getMessage(), exception);

        // Requires value to be the receipt fragment. The fragment hides its scanning indicator,
        // and the message comes from a string resource; the dialog config's other three fields are
        // null.
        MiSmaccoFragment fragment = (MiSmaccoFragment) value;


        fragment.setScanningVisible(false);

        String msg = fragment.q(2132017606);
        e7.i.e(msg, "getString(...)");
        GenericDialogConfig info = new GenericDialogConfig(msg, null, null, null);

        MiSmaccoToInfoDialogAction nav = new MiSmaccoToInfoDialogAction(info);
        q6_2.a(fragment).c(nav);
    }

    @Override
    public String toString() {
        // Only the ContentInfo role (type 10) has its own text; every other type uses
        // Object.toString.
        switch (this.type) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public ObjectWrapper(x2.g_2 api, x2.a_2 request) {
        this.type = 16;
        // Type 16 keeps only the request, which accept later writes into the outgoing parcel.
        this.value = request;
    }

    public ObjectWrapper(o0_2 quirks) {
        this.type = 21;
        // Type 21 stores the quirk looked up from quirks, for shouldUseFlashModeTorch to read.
        this.value = (TorchFlashRequiredFor3aUpdateQuirk) quirks.g(TorchFlashRequiredFor3aUpdateQuirk.class);
    }

    public ObjectWrapper(int type) {
        this.type = type;
        // The value is chosen to match the cast in s. For example, ObjectWrapper(12) falls to
        // default and gets an x1.z_2, matching s case 12, and ObjectWrapper(17) gets a q3.i,
        // matching s's default branch. Types 18 to 20 look up their quirk from y.a_2.a.
        switch (type) {
            case 17:
                this.value = new q3.i(19);
                return;
            case 18:
                this.value = (SmallDisplaySizeQuirk) y.a_2.a.g(SmallDisplaySizeQuirk.class);
                return;
            case 19:
                this.value = (ExtraSupportedSurfaceCombinationsQuirk) y.a_2.a.g(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 20:
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) y.a_2.a.g(ExtraCroppingQuirk.class);
                this.value = quirk;
                return;
            default:
                this.value = new x1.z_2(7);
                return;
        }
    }

    public ObjectWrapper(Context context, Uri uri) {
        this.type = 2;
        // Type 2 acquires an unstable client for the uri's provider, which is null when no
        // provider matches. e and close handle that null, and close releases the client.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ObjectWrapper(ContentInfo info) {
        this.type = 10;
        // Throws NullPointerException for a null info, so the ContentInfo delegations never see
        // null.
        Objects.requireNonNull(info);
        this.value = info;
    }

}
