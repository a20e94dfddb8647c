/*
 * The single injection hook that BaseViewBindingFragment calls on its generated component.
 */
package app.requests;

public interface FragmentInjector {

    void inject2();
}
