package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads, which the data-binding compiler writes per app: it merges
 * the mappers of the library and of every package that has layouts with bindings. Each package mapper is added
 * by its package name and loaded when it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String[] PACKAGES = {
        "org.kp.app", "org.kp.app.messages", "org.kp.app.navigation", "org.kp.designsystem",
        "org.kp.consumer.android.ivvsharedlibrary", "org.kp.mdk.kpmario.library", "org.kp.mobile.core",
        "org.kp.mobile.session", "org.kp.m.analytics", "org.kp.m.appflow", "org.kp.m.appts", "org.kp.m.auditlogging",
        "org.kp.m.billpay", "org.kp.m.carecompanion", "org.kp.m.commons", "org.kp.m.configuration",
        "org.kp.m.contactus", "org.kp.m.coverageandcosts", "org.kp.m.dataprovider", "org.kp.m.devtools",
        "org.kp.m.dmc", "org.kp.m.domain", "org.kp.m.dynatrace", "org.kp.m.epicmychart", "org.kp.m.finddoctor",
        "org.kp.m.findurgentcare", "org.kp.m.getadvice", "org.kp.m.gmw", "org.kp.m.linkaccount",
        "org.kp.m.locationsprovider", "org.kp.m.locator", "org.kp.m.login", "org.kp.m.medicalrecords",
        "org.kp.m.memberchatprovider", "org.kp.m.memberserviceschat", "org.kp.m.network",
        "org.kp.m.notificationsettingsprovider", "org.kp.m.pharmacy", "org.kp.m.qualtrics",
        "org.kp.m.remindertotakeprovider", "org.kp.m.rxtransfer", "org.kp.m.settings", "org.kp.m.sharedfeatures",
        "org.kp.m.whatsnew", "org.kp.m.widget",
    };

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        for (String name : PACKAGES) {
            addMapper(name);
        }
    }
}
