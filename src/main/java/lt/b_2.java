package lt;

/** Hilt's GeneratedComponentManagerHolder, under the name the fragments use. */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManagerHolder {}
