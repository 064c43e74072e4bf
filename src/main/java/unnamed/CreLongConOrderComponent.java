/*
 * Dagger component wiring for the long-contract order screen, CreLongConOrderActivity. The Builder
 * requires both an AppComponent and a DataModule. The constructor then links the providers, from
 * the AppComponent accessors through the order repository to a single cached presenter. inject
 * hands that presenter to the activity through Injector. Each nested provider class wraps one
 * AppComponent accessor and fails fast if the accessor returns null.
 */
package unnamed;

import android.app.Application;

import com.lordera.oileshopbuyer.mine.ui.activity.CreLongConOrderActivity;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires the presenter and its dependencies for CreLongConOrderActivity from an AppComponent and a
 * DataModule.
 */
public final class CreLongConOrderComponent implements ActivityComponent {
  /**
   * This and the next three feed OrderRepositoryFactory, the order repository's constructor
   * dependencies.
   */
  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The contract-side model, adapted by DataModule from the cached order repository.
   */
  private Provider<CreLongConOrderContract.Repository> repositoryProvider;

  /**
   * The screen as held by DataModule, cached once per component.
   */
  private Provider<CreLongConOrderContract.View> viewProvider;

  /**
   * Navigator, Toaster and BackHandler come straight from the AppComponent and are used only to
   * build the presenter.
   */
  private Provider<Navigator> navigatorProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<BackHandler> backHandlerProvider;

  /**
   * Cached, so the presenter is built at most once per component instance.
   */
  private Provider<CreLongConOrderPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: the repository needs the first four providers, and
   * the presenter needs the repository and view.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.apiHelperProvider = new ApiHelperProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches one instance per component. The unwrapped providers ask the AppComponent
    // again on every get().
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(repositoryManagerProvider, apiHelperProvider, gsonProvider, applicationProvider));
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.dataModule, orderRepositoryProvider));
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.dataModule));
    this.navigatorProvider = new NavigatorProvider(builder.appComponent);
    this.toasterProvider = new ToasterProvider(builder.appComponent);
    this.backHandlerProvider = new BackHandlerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(CreLongConOrderPresenterFactory.create(repositoryProvider, viewProvider, navigatorProvider, applicationProvider, toasterProvider, backHandlerProvider));
  }

  @Override
  public void inject(CreLongConOrderActivity activity) {
    injectActivity(activity);
  }

  private CreLongConOrderActivity injectActivity(CreLongConOrderActivity instance) {
    // Every inject from this component receives the same cached presenter.
    Injector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CreLongConOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    /**
     * Both fields stay null until their setters are called. build() checks them.
     */
    private DataModule dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here rather than later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both modules are required, and the exception names whichever one is missing.
     */
    public ActivityComponent build() {
      // dataModule is checked first, so when both are missing the message names DataModule.
      if(dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreLongConOrderComponent(this);
    }

    /**
     * Like appComponent, this rejects null at the call.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. The provider classes below follow the same
   * pattern for their own accessors.
   */
  public static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // Every call goes back to the AppComponent. A null result fails immediately instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for apiHelper().
   */
  public static class ApiHelperProvider implements Provider<ApiHelper> {
    private final AppComponent appComponent;

    public ApiHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiHelper get() {
      return Preconditions.checkNotNull(appComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for gson().
   */
  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for application(). This provider is shared by the order repository and the
   * presenter.
   */
  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for navigator().
   */
  public static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent appComponent;

    public NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(appComponent.navigator(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for toaster().
   */
  public static class ToasterProvider implements Provider<Toaster> {
    private final AppComponent appComponent;

    public ToasterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Toaster get() {
      return Preconditions.checkNotNull(appComponent.toaster(), "Cannot return null from a non-@Nullable component method");    }

  }

  /**
   * Same pattern, for backHandler().
   */
  public static class BackHandlerProvider implements Provider<BackHandler> {
    private final AppComponent appComponent;

    public BackHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BackHandler get() {
      return Preconditions.checkNotNull(appComponent.backHandler(), "Cannot return null from a non-@Nullable component method");    }

  }
}
