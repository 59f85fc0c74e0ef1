package app.util;

/** Where a {@link VolumeObserver} reads the volume for. */
public interface VolumeSource {
}
