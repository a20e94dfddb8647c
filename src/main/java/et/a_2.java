package et;

/** Hilt's ActivityRetainedLifecycle, under the name the wiring uses. */
public interface a_2 extends dagger.hilt.android.ActivityRetainedLifecycle {}
