package outlet;

/** Where an outlet image is served from: the image CDN (IMAGE_KIT) or the DAC store. */
public enum ImageSource {
    IMAGE_KIT,
    DAC
}
