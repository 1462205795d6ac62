package app.client.base.common;

/**
 * View side of an account contract. The presenter hands itself to the view when it is created
 * and delivers results only while the view reports itself active.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    boolean isActive();
}
