/*
 * A Dagger component scoped to one activity. It takes shared bindings from AppComponent and the
 * view from UploadQualiModule, and fills UploadQualiActivity's injected fields through inject.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.UploadQualiActivity;

import dagger.Component;

/** Injects the qualification upload screen's presenter; Dagger writes DaggerUploadQualiComponent. */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UploadQualiModule.class)
public interface UploadQualiComponent {

    void inject(UploadQualiActivity activity);
}
