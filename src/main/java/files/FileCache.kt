package files

/** The file cache FilesViewModel holds its files through. */
interface FileCache

/** The app's file cache, handed to FilesViewModel by ViewModelFactory. */
class FileCacheImpl : FileCache
