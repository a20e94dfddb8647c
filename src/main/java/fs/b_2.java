package fs;

import com.quasavik.androidapp.utils.classes.broadcastReceiver.ShareReceiver;

/** Hilt's ShareReceiver_GeneratedInjector: the application component injects ShareReceiver through it. */
public interface b_2 {
    void injectShareReceiver(ShareReceiver receiver);
}
