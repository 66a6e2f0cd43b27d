package app.di;

/**
 * Extended by ViewModelCImpl, which supplies the view model provider map.
 */
public abstract class ViewModelBase implements h4.b_2.b_3, j4.a_2 {
}
