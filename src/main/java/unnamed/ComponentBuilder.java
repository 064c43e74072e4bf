/*
 * Gives two screens one entry point to their generated Dagger builders. The AppComponent is stored
 * first. A module method then starts the matching generated builder, passes it both the
 * AppComponent and the module, and returns it for the caller to build().
 */
package unnamed;

/**
 * The one builder two screens name for their injection: given the AppComponent and a screen's
 * module, it hands on to that screen's component (RegisterModule: the registration screen's
 * RegisterComponent; CompanyModule: the company authentication screen's CompanyComponent).
 */
public final class ComponentBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private AppComponent appComponent;

        /**
         * Must be called before registerModule or companyModule, because those pass on whatever
         * this field holds at that moment.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public DaggerRegisterComponent.Builder registerModule(RegisterModule registerModule) {
            return DaggerRegisterComponent.builder().appComponent(appComponent).registerModule(registerModule);
        }

        public DaggerCompanyComponent.Builder companyModule(CompanyModule companyModule) {
            return DaggerCompanyComponent.builder().appComponent(appComponent).companyModule(companyModule);
        }
    }
}
