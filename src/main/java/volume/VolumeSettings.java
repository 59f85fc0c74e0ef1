package volume;

/** The last volume ratio pushed and the devices it goes to (null: {@link VolumeRegistry#DEFAULT}). */
public class VolumeSettings implements app.util.VolumeListener {
    public float volume;
    public VolumeRegistry registry;
}
