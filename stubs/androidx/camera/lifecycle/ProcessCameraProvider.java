// Stand-in for CameraX's ProcessCameraProvider (CameraX is a device library, not served). The
// "camera" shows a frame a run supplies: supplyFrame(bitmap, rotation), or else the image file
// named by the system property smac.camera.frame. While an ImageAnalysis is bound and its owner is
// started, the frame is handed to the analyzer every FRAME_MS, each time after the previous frame
// was closed (CameraX's keep-only-latest strategy).
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    public static final long FRAME_MS = 100;
    public static final String FRAME_PROPERTY = "smac.camera.frame";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static Bitmap suppliedFrame;
    private static int suppliedRotation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Binding> bound = new ArrayList<>();

    /** Puts a frame in front of the camera (null: nothing to see). */
    public static synchronized void supplyFrame(Bitmap frame, int rotationDegrees) {
        suppliedFrame = frame;
        suppliedRotation = rotationDegrees;
    }

    static synchronized Bitmap currentFrame() {
        if (suppliedFrame == null) {
            String path = System.getProperty(FRAME_PROPERTY);
            if (path != null && !path.isEmpty()) {
                suppliedFrame = BitmapFactory.decodeFile(path);
            }
        }
        return suppliedFrame;
    }

    /**
     * The future is done from the start: addListener runs the listener at once on the given
     * executor, cancel never succeeds and get never waits, whereas CameraX completes it only after
     * initialising.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /**
     * The selector is ignored and nothing is returned, whereas CameraX picks a camera by the
     * selector, throws when none matches, and returns the bound Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase == null) {
                continue;
            }
            if (useCase instanceof androidx.camera.core.ImageCapture) {
                ((androidx.camera.core.ImageCapture) useCase).bound = true;
            }
            Binding binding = new Binding(owner, useCase);
            bound.add(binding);
            owner.getLifecycle().addObserver(binding);
            if (useCase instanceof ImageAnalysis) {
                binding.schedule();
            }
        }
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            for (Binding binding : new ArrayList<>(bound)) {
                if (binding.useCase == useCase) {
                    binding.release();
                }
            }
        }
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bound)) {
            binding.release();
        }
    }

    private final class Binding implements LifecycleEventObserver, Runnable {
        final LifecycleOwner owner;
        final UseCase useCase;
        boolean released;

        Binding(LifecycleOwner owner, UseCase useCase) {
            this.owner = owner;
            this.useCase = useCase;
        }

        void schedule() {
            if (!released) {
                handler.postDelayed(this, FRAME_MS);
            }
        }

        void release() {
            released = true;
            handler.removeCallbacks(this);
            bound.remove(this);
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        }

        @Override
        public void run() {
            ImageAnalysis analysis = (ImageAnalysis) useCase;
            Bitmap frame = currentFrame();
            if (released) {
                return;
            }
            if (frame == null || analysis.analyzer == null
                    || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                schedule();
                return;
            }
            int rotation = suppliedRotation;
            ImageAnalysis.Analyzer analyzer = analysis.analyzer;
            analysis.executor.execute(() -> analyzer.analyze(new ImageProxy() {
                boolean closed;

                @Override
                public int getWidth() {
                    return frame.getWidth();
                }

                @Override
                public int getHeight() {
                    return frame.getHeight();
                }

                @Override
                public ImageInfo getImageInfo() {
                    return () -> rotation;
                }

                // Every call and every delivered frame give the same shared Bitmap, whereas
                // CameraX's toBitmap converts each image into a new one.
                @Override
                public Bitmap toBitmap() {
                    return frame;
                }

                @Override
                public void close() {
                    if (!closed) {
                        closed = true;
                        schedule();
                    }
                }
            }));
        }
    }
}
