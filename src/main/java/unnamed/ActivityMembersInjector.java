/*
 * Injects a fragment injector factory into a DaggerActivity. injectMembers asks the provider for a
 * factory on each call and hands it to the static setter, which other code can also call directly.
 */
package unnamed;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DaggerActivity;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<DaggerActivity> {
  private final Provider<InjectorFactory<Fragment>> injectorProvider;

  public ActivityMembersInjector(Provider<InjectorFactory<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<DaggerActivity> create(
      Provider<InjectorFactory<Fragment>> injectorProvider) {
    return new ActivityMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(DaggerActivity instance) {
    // The provider is queried on every injection, so each activity gets whatever that provider
    // yields at that moment.
    injectFragmentInjector(instance, injectorProvider.get());
  }

  public static void injectFragmentInjector(DaggerActivity instance,
      InjectorFactory<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
