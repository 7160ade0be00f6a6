// Stand-in for CameraX's ImageAnalysis (not served). Frames come from ProcessCameraProvider's
// frame source while the use case is bound.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public final Size targetResolution;
    public Executor executor;
    public Analyzer analyzer;

    ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /**
     * Only stores the executor and analyzer in public fields; in CameraX the use case itself feeds
     * camera frames to the analyzer.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }
}
