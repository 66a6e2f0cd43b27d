package app.di;

/**
 * Extended by ActivityRetainedCImpl, which supplies the activity builder and the lifecycle object.
 */
public abstract class ServiceBase implements e4.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, j4.a_2 {
}
