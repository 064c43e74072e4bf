package unnamed;

import dagger.Component;

/** Injects the Mine tab's presenter: params takes the app component, callback the module, execute injects. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineDataCallback.class)
public interface HttpRequest {

    void execute(MineFragment fragment);

    static Builder getInstance() {
        return DaggerHttpRequest.builder();
    }

    @Component.Builder
    interface Builder {
        Builder params(AppComponent appComponent);

        Builder callback(MineDataCallback module);

        HttpRequest build();
    }
}
