package lt;

/** Hilt's marker for a generated component, under the name the wiring uses. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {}
