// Stand-in for CameraX's ImageInfo (not served).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
