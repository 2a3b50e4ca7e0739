/*
 * Supplies the ProfileView$$State instance that Moxy uses as the view state of ProfilePresenter.
 */
package ua.zenvazo.mvp.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ua.zenvazo.mvp.view.ProfileView$$State;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }
}
