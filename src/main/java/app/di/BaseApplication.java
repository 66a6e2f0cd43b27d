package app.di;

import android.app.Application;

import com.example.cityguard.utils.G;

public abstract class BaseApplication extends Application implements j4.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 hiltManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object j() {
        return hiltManager.j();
    }

    @Override
    public void onCreate() {
        ((AppInjector) j()).inject((G) this);
        super.onCreate();
    }
}
