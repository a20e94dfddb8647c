/*
 * Builder for the ViewModel-level component. It takes a SavedStateHandle and then creates a
 * ViewModelFactory over the app component and retained component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Preconditions;

public final class ViewModelFactoryImpl implements ht.a_2 {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelFactoryImpl(AppComponent singletonCImpl,
      ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelFactoryImpl savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelFactory build() {
    // savedStateHandle() must be called first: a missing handle makes this throw
    // IllegalStateException, and a null handle fails earlier with NullPointerException.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    return new ViewModelFactory(singletonCImpl, retainedComponent);
  }
}
