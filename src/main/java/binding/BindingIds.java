package binding;

/**
 * Data-binding property ids (the generated BR) read by the module_login and shop binding
 * classes. all (0) stands for every property at once.
 */
public class BindingIds {
    public static final int all = 0;

    public static final int viewModel = 1;
}
