package storage;

/**
 * Where the app keeps its files. rootPath is set once at start (WooApplication); voice playback
 * checks that external storage is mounted when rootPath lies on it.
 */
public class StorageConfig {
    private static final StorageConfig INSTANCE = new StorageConfig();

    public String rootPath;

    public static StorageConfig getInstance() {
        return INSTANCE;
    }
}
