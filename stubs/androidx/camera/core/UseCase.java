// Stand-in for CameraX's UseCase (not served).
package androidx.camera.core;

public abstract class UseCase {
}
