package binding;

/**
 * Data-binding property ids (the generated BR) read by the module_shop and module_integral
 * binding classes. _all (0) stands for every property at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickHandler = 1;

    public static final int viewModel = 2;
}
