package ft;

/** Hilt's ActivityRetainedComponent marker, under the name the wiring uses. */
public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {}
