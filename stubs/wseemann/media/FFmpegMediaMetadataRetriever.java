// Stand-in for FFmpegMediaMetadataRetriever (not served by Maven Central): only the members this app calls.
package wseemann.media;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Reads a media file's metadata, here through the platform's MediaMetadataRetriever. */
public class FFmpegMediaMetadataRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) throws IllegalArgumentException {
        retriever.setDataSource(path);
    }

    /**
     * The value of a metadata key ("date", "duration", "title", "artist", "album", "creation_time"),
     * or null when the file has none.
     */
    public String extractMetadata(String key) {
        int platformKey;
        switch (key) {
            case "date":
            case "creation_time":
                platformKey = MediaMetadataRetriever.METADATA_KEY_DATE;
                break;
            case "duration":
                platformKey = MediaMetadataRetriever.METADATA_KEY_DURATION;
                break;
            case "title":
                platformKey = MediaMetadataRetriever.METADATA_KEY_TITLE;
                break;
            case "artist":
                platformKey = MediaMetadataRetriever.METADATA_KEY_ARTIST;
                break;
            case "album":
                platformKey = MediaMetadataRetriever.METADATA_KEY_ALBUM;
                break;
            default:
                return null;
        }
        return retriever.extractMetadata(platformKey);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
            // already released
        }
    }
}
