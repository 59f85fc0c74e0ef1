package app.util;

/** Receives the volume ratio a {@link VolumeObserver} pushes. */
public interface VolumeListener {
}
