package permissions;

/** Hilt's PermissionsFragment_GeneratedInjector: the fragment component injects PermissionsFragment through it. */
public interface PermissionsFragmentInjector {
  void injectPermissionsFragment();
}
